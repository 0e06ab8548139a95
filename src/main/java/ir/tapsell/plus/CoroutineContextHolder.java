package ir.tapsell.plus;

/**
 * Declares lookup and removal by CacheKey, composition, and applying an operator; implementations
 * set the behaviour.
 */
public interface CoroutineContextHolder {

    ContextElement createOperator(CacheKey key);

    CoroutineContextHolder compose(CoroutineContextHolder other);

    Object applyTo(Object left, BinaryFunction operator);

    CoroutineContextHolder withContext(CacheKey key);

}
