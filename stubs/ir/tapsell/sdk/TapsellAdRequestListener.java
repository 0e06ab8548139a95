package ir.tapsell.sdk;

/**
 * Stand-in for the older Tapsell ad SDK's TapsellAdRequestListener (the SDK is not served here).
 */
public abstract class TapsellAdRequestListener {
    public void onAdAvailable(String adId) {
    }

    public void onError(String message) {
    }
}
