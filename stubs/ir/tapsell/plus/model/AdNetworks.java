package ir.tapsell.plus.model;

/**
 * Stand-in for the Tapsell Plus ad SDK's AdNetworks enum (the SDK is not served here). The
 * stand-in has one network, the one that initialising reports.
 */
public enum AdNetworks {
    TAPSELL
}
