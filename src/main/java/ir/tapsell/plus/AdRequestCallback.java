package ir.tapsell.plus;

import ir.tapsell.plus.model.TapsellPlusAdModel;

/**
 * Stand-in for the Tapsell Plus ad SDK's AdRequestCallback (the SDK is not served here): the class
 * that ad request callbacks extend. TapsellPlus answers a request with response or error.
 */
public abstract class AdRequestCallback implements BaseCallback {
    public void response(TapsellPlusAdModel tapsellPlusAdModel) {
    }

    public void error(String message) {
    }
}
