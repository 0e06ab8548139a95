package ir.tapsell.plus;

/**
 * Cache key that pairs a base key with a callback.
 */
public final class WrappedKey implements CacheKey {
    public final CacheKey baseKey;
    public final Function1 callback;

    /**
     * Wrapping is flattened one level, so a wrapped base key is stored as its own base key.
     */
    public WrappedKey(CacheKey baseKey, Function1 callback) {
        CommonUtils.checkNotNullParameter(baseKey, "baseKey");
        this.callback = callback;
        // A wrapped key is unwrapped to its own base key
        this.baseKey = baseKey instanceof WrappedKey ? ((WrappedKey) baseKey).baseKey : baseKey;
    }
}
