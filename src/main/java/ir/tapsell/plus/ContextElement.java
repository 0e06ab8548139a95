/*
 * Coroutine-context element that must report its key through getKey.
 */
package ir.tapsell.plus;

public interface ContextElement extends CoroutineContextHolder {
    kotlin.coroutines.CoroutineContext.Key getKey();
}
