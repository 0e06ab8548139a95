/*
 * A two-argument function whose behaviour is chosen by an integer kind, used as the step of a fold
 * over context elements: each call takes the accumulator so far and one element, and returns the
 * next accumulator. The seven shared instances cover kinds 0 to 6, and any other kind composes
 * like kind 2. Only kinds 0 and 1 null-check their arguments.
 */
package ir.tapsell.plus;

public final class ContextFold extends IndexedSupplier implements BinaryFunction {
    /**
     * Selects the branch of invoke that runs.
     */
    public final int kind;
    public static final ContextFold STRINGIFIER = new ContextFold(2, 0);
    public static final ContextFold MERGER = new ContextFold(2, 1);
    public static final ContextFold REMOVER = new ContextFold(2, 2);
    public static final ContextFold BOOLEAN_FOLDER = new ContextFold(2, 3);
    public static final ContextFold COUNTER = new ContextFold(2, 4);
    public static final ContextFold FINDER = new ContextFold(2, 5);
    public static final ContextFold WRAPPER_FOLDER = new ContextFold(2, 6);

    public ContextFold(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                String str = (String) obj;
                ContextElement element = (ContextElement) obj2;
                Logger2.checkNotNullParameter(str, "acc");
                Logger2.checkNotNullParameter(element, "element");
                // An empty accumulator means this is the first element, so no separator is added:
                // "" then A gives "A", and a later B gives "A, B".
                if (str.length() == 0) {
                    return element.toString();
                }
                return str + ", " + element;
            }
            case 1: {
                CoroutineContextHolder acc = (CoroutineContextHolder) obj;
                ContextElement element = (ContextElement) obj2;
                Logger2.checkNotNullParameter(acc, "acc");
                Logger2.checkNotNullParameter(element, "element");
                // Removes any element with the same key from the accumulator, so the new element
                // replaces it; if nothing else remains, the element alone is the result.
                CoroutineContextHolder remaining = acc.withContext(element.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                if (remaining == emptyCoroutineContext) {
                    return element;
                }
                ContextKey contextKey = ContextKey.KEY;
                // If an element under ContextKey.KEY remains, it is taken out and placed as the
                // first part of the outermost CombinedContext.
                ExtendedListener extendedListener = (ExtendedListener) remaining.createOperator(contextKey);
                if (extendedListener == null) {
                    return new CombinedContext(element, remaining);
                }
                CoroutineContextHolder withoutListener = remaining.withContext(contextKey);
                if (withoutListener == emptyCoroutineContext) {
                    return new CombinedContext(extendedListener, element);
                }
                return new CombinedContext(extendedListener, new CombinedContext(element, withoutListener));
            }
            case 2:
                return ((CoroutineContextHolder) obj).compose((ContextElement) obj2);
            case 3: {
                Boolean flag = (Boolean) obj;
                flag.booleanValue();
                ContextElement element = (ContextElement) obj2;
                // The element is ignored and the flag is returned as given.
                return flag;
            }
            case 4: {
                ContextElement element = (ContextElement) obj2;
                // Only JobElement changes the result. A non-Integer accumulator counts as 1, so 1
                // gives 2. An accumulator of 0 returns the element itself, and the next JobElement
                // then sees a non-Integer and gives 2.
                if (element instanceof JobElement) {
                    Integer num = obj instanceof Integer ? (Integer) obj : null;
                    int count = num != null ? num.intValue() : 1;
                    if (count == 0) {
                        return element;
                    }
                    return Integer.valueOf(count + 1);
                }
                return obj;
            }
            case 5: {
                JobElement jobElement = (JobElement) obj;
                ContextElement element = (ContextElement) obj2;
                // Keeps the first JobElement found; once the accumulator is non-null, later
                // elements are ignored.
                return jobElement == null ? element instanceof JobElement ? (JobElement) element : null : jobElement;
            }
            case 6: {
                ParallelArrayPair state = (ParallelArrayPair) obj;
                ContextElement element = (ContextElement) obj2;
                // The element is ignored and the state is passed through unchanged.
                return state;
            }
            default:
                return ((CoroutineContextHolder) obj).compose((ContextElement) obj2);
        }
    }
}
