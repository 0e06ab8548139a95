package ir.tapsell.plus.model;

/**
 * Stand-in for the Tapsell Plus ad SDK's AdNetworkError (the SDK is not served here). Initialising
 * the stand-in never fails, so it never makes one.
 */
public class AdNetworkError {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
