/*
 * Abstract subclass of AdIdUtils that adds no members of its own.
 */
package ir.tapsell.plus;

public abstract class BaseSdkAdapter extends AdIdUtils {
}
