/*
 * Declares no methods, so implementing it only tags a class with this type.
 */
package ir.tapsell.plus;

public interface BaseCallback {
}
