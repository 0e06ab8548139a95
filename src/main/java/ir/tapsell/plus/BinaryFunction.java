/*
 * Callback that takes a key and a state object and returns an Object.
 */
package ir.tapsell.plus;

public interface BinaryFunction extends BaseCallback {
	Object invoke(Object key, Object state);
}
