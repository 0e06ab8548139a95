package allah.reza.portegal.bazaar_login;

import com.farsitel.bazaar.core.model.BazaarSignInAccount;

import ir.tapsell.plus.BazaarData;

/**
 * Receives what the Bazaar sign-in and storage callbacks (BazaarCallbacks) hand on: the signed-in
 * account and the stored data.
 */
public interface AuthResultHandler {
    void onSignedIn(BazaarSignInAccount account);

    void onDataLoaded(BazaarData data);
}
