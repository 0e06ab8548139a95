/*
 * Bridges Bazaar sign-in and storage responses to the handler held by a BazaarLoginHolder: a
 * received account goes to onSignedIn, and stored bytes are parsed as JSON into BazaarData and
 * passed to onDataLoaded.
 */
package ir.tapsell.plus;

import allah.reza.portegal.bazaar_login.AuthResultHandler;

import com.farsitel.bazaar.BazaarResponse;
import com.farsitel.bazaar.core.callback.BazaarSignInCallback;
import com.farsitel.bazaar.core.model.BazaarSignInAccount;
import com.farsitel.bazaar.storage.callback.BazaarStorageCallback;
import com.google.gson.Gson;

public final class BazaarCallbacks implements BazaarStorageCallback, BazaarSignInCallback {
    public BazaarCallbacks(BazaarLoginHolder owner) {
        this.owner = owner;
    }

    public final BazaarLoginHolder owner;

    @Override
    public void onAccountReceived(BazaarResponse response) {
        BazaarLoginHolder holder = this.owner;
        // getClass() throws NullPointerException if owner is null, before the response is read.
        holder.getClass();
        BazaarSignInAccount account = (BazaarSignInAccount) response.getData();
        holder.handler.onSignedIn(account);
    }

    @Override
    public void onDataReceived(BazaarResponse response) {
        BazaarLoginHolder owner = this.owner;
        owner.getClass();
        // A null response or payload is skipped, so the handler hears nothing in that case.
        if (response != null && response.getData() != null) {
            // The bytes are decoded with the platform default charset before Gson parses them.
            String json = new String((byte[]) response.getData());
            BazaarData data = new Gson().fromJson(json, BazaarData.class);
            owner.handler.onDataLoaded(data);
        }
    }
}
