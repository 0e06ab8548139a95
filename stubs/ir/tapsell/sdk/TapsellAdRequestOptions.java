package ir.tapsell.sdk;

/**
 * Stand-in for the older Tapsell ad SDK's TapsellAdRequestOptions (the SDK is not served here).
 * The app only passes a new one to Tapsell.requestAd.
 */
public class TapsellAdRequestOptions {
}
