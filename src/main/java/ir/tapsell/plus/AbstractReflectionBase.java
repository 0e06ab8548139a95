/*
 * Forwards arity, receiver, owner class, name and signature to FunctionReference, swapping owner
 * and receiver into its order, with flags zero.
 */
package ir.tapsell.plus;

public abstract class AbstractReflectionBase extends kotlin.jvm.internal.FunctionReference {
    public AbstractReflectionBase(int i, Class cls, Object obj, String str, String str2) {
        super(i, obj, cls, str, str2, 0);
    }
}
