/*
 * A two-argument function that checks its first argument is non-null, ignores the rest, and always
 * returns the Bundle it was built with.
 */
package ir.tapsell.plus;

import android.os.Bundle;

public final class BundleFunction extends kotlin.jvm.internal.Lambda implements BinaryFunction {
    public final Bundle bundle;

    public BundleFunction(Bundle bundle) {
        super(2);
        this.bundle = bundle;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        String string = (String) object;
        String string2 = (String) object2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string, "<anonymous parameter 0>");
        return this.bundle;
    }
}
