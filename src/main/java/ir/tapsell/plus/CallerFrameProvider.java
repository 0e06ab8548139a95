/*
 * Single-method interface whose getCallerFrame returns another instance of the same interface.
 */
package ir.tapsell.plus;

public interface CallerFrameProvider {
    CallerFrameProvider getCallerFrame();
}
