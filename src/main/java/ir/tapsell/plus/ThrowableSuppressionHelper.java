/*
 * Finds Throwable's public addSuppressed(Throwable) method once, at class load, by scanning
 * getMethods in order. It stores the first match in addSuppressedMethod, or null when no match is
 * found.
 */
package ir.tapsell.plus;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableSuppressionHelper {
    public static final Method addSuppressedMethod;

    static {
        Object parameterType = null;
        final Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        int length = methods.length;
        int suppressedIndex = 0;
        int index = 0;
        Method method;
        while (true) {
            // method is reset before the bounds check, so a scan with no match leaves null rather
            // than the last method examined.
            method = null;
            if (index >= length) {
                break;
            }
            method = methods[index];
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                final Class[] parameterTypes = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                // Only a one-parameter overload taking Throwable ends the scan; other
                // addSuppressed overloads are passed over.
                if (parameterTypes.length == 1) {
                    parameterType = parameterTypes[0];
                }
                else {
                    parameterType = null;
                }
                if (Intrinsics.areEqual(parameterType, Throwable.class)) {
                    break;
                }
            }
            ++index;
        }
        addSuppressedMethod = method;
        for (int length2 = methods.length; suppressedIndex < length2 && !Intrinsics.areEqual(methods[suppressedIndex].getName(), "getSuppressed"); ++suppressedIndex) {}
    }
}
