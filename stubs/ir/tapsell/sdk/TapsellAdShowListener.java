package ir.tapsell.sdk;

/**
 * Stand-in for the older Tapsell ad SDK's TapsellAdShowListener (the SDK is not served here).
 */
public abstract class TapsellAdShowListener {
    public void onOpened() {
    }

    public void onClosed() {
    }

    public void onError(String message) {
    }

    public void onRewarded(boolean completed) {
    }
}
