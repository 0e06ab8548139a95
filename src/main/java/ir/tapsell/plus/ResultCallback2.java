/*
 * Callback type that adds no members to BaseCallback.
 */
package ir.tapsell.plus;

public interface ResultCallback2 extends BaseCallback {
}
