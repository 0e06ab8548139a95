/*
 * Continuation base that only accepts parents with an empty coroutine context and always reports
 * that context itself.
 */
package ir.tapsell.plus;

public abstract class RestrictedCoroutine extends ContinuationImpl {
    public RestrictedCoroutine(Continuation continuation) {
        super(continuation);
        // A null continuation passes; the check compares by identity with the
        // EmptyCoroutineContext singleton.
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public CoroutineContextHolder getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
