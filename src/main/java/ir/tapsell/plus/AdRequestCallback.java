package ir.tapsell.plus;

/**
 * Marker interface adding nothing to BaseCallback.
 */
public interface AdRequestCallback extends BaseCallback {
}
