package ir.tapsell.plus;

/**
 * Stand-in for the Tapsell Plus ad SDK's TapsellPlusBannerType (the SDK is not served here): the
 * one banner size the app asks for.
 */
public enum TapsellPlusBannerType {
    BANNER_320x50
}
