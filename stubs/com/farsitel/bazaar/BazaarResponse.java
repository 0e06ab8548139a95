package com.farsitel.bazaar;

/**
 * Stand-in for the Bazaar sign-in and storage SDK's BazaarResponse (the SDK is not served here):
 * the answer a callback receives, carrying its data.
 */
public final class BazaarResponse {
    private final Object data;

    public BazaarResponse(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
