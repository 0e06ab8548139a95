package ir.tapsell.plus.model;

/**
 * Stand-in for the Tapsell Plus ad SDK's TapsellPlusErrorModel (the SDK is not served here). The
 * app only receives it as a parameter; the stand-in never fails to show an ad, so never makes one.
 */
public class TapsellPlusErrorModel {
}
