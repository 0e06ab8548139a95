/*
 * Contract for a holder that looks up entries by CoroutineContext.Key, composes with another
 * holder and folds using a BinaryFunction.
 */
package ir.tapsell.plus;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineContextHolder {

    ContextElement createOperator(CoroutineContext.Key key);

    CoroutineContextHolder compose(CoroutineContextHolder other);

    Object applyTo(Object left, BinaryFunction operator);

    CoroutineContextHolder withContext(CoroutineContext.Key key);

}
