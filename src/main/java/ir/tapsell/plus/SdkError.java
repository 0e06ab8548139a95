/*
 * Unchecked Error whose message and optional cause are passed straight to Error.
 */
package ir.tapsell.plus;

public final class SdkError extends Error {
    public SdkError(String message) {
        super(message);
    }

    public SdkError(String message, Throwable cause) {
        super(message, cause);
    }
}
