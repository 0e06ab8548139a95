/*
 * Callback contract for a suspended computation: it exposes its coroutine context and is resumed
 * with a single result object.
 */
package ir.tapsell.plus;

public interface Continuation<T> {
    CoroutineContextHolder getContext();

    void resumeWith(Object obj);
}
