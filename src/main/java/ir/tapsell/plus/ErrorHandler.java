/*
 * Single-method callback that receives an AdException to handle.
 */
package ir.tapsell.plus;

public interface ErrorHandler {
    void handle(AdException adException);
}
