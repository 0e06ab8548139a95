/*
 * Extends BaseCallback without adding any methods.
 */
package ir.tapsell.plus;

public interface ExtendedListener2 extends BaseCallback {
}
