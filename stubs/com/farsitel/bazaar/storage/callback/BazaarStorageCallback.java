package com.farsitel.bazaar.storage.callback;

import com.farsitel.bazaar.BazaarResponse;

/**
 * Stand-in for the Bazaar storage SDK's BazaarStorageCallback (the SDK is not served here): the
 * callback type that receives stored data. Nothing in this build stores or loads any.
 */
public interface BazaarStorageCallback {
    void onDataReceived(BazaarResponse response);
}
