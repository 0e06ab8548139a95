/*
 * Declares a callback with one no-argument invoke method that returns an Object.
 */
package ir.tapsell.plus;

public interface NoArgAction extends BaseCallback {
   Object invoke();
}
