/*
 * Wraps a coroutine context holder as a scope object whose string form shows that context.
 */
package ir.tapsell.plus;

public final class CoroutineScopeImpl implements CoroutineScopeApi {
   public final CoroutineContextHolder context;

   public CoroutineScopeImpl(CoroutineContextHolder coroutineContextHolder) {
      this.context = coroutineContextHolder;
   }

   @Override
   public String toString() {
      return "CoroutineScope(coroutineContext=" + this.context + ')';
   }

}
