/*
 * Coroutine context key that wraps a base key together with a callback. The base key must be
 * non-null. Wrapping an already wrapped key keeps the innermost base, so WrappedKey(WrappedKey(K,
 * f), g) has base K.
 */
package ir.tapsell.plus;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class WrappedKey implements CoroutineContext.Key {
    public final CoroutineContext.Key baseKey;
    public final Function1 callback;

    public WrappedKey(CoroutineContext.Key baseKey, Function1 callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        this.callback = callback;
        // A wrapped key is unwrapped to its own base key
        this.baseKey = baseKey instanceof WrappedKey ? ((WrappedKey) baseKey).baseKey : baseKey;
    }
}
