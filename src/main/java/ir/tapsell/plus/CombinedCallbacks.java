package ir.tapsell.plus;

/**
 * Combines both callback contracts and adds nothing.
 */
public interface CombinedCallbacks extends PrimaryCallback, SuccessCallback {
}
