package com.farsitel.bazaar.core.callback;

import com.farsitel.bazaar.BazaarResponse;

/**
 * Stand-in for the Bazaar sign-in SDK's BazaarSignInCallback (the SDK is not served here): receives
 * the signed-in account (a BazaarSignInAccount) as the response's data.
 */
public interface BazaarSignInCallback {
    void onAccountReceived(BazaarResponse response);
}
