/*
 * Adapts a Function1 receiver to ActivityResult callbacks: invoke casts its argument to
 * ActivityResult, null-checks it, passes it to the receiver and returns DefaultValues.INSTANCE.
 */
package ir.tapsell.plus;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultFunction extends AbstractReflectionBase implements Function1 {
    public final int caseIndex;
    public ActivityResultFunction(int arity, Object receiver, Class ownerClass, String str, String str2, int caseIndex) {
        super(arity, ownerClass, receiver, str, str2);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.caseIndex;
        // An argument of any other type fails this cast with ClassCastException before the
        // receiver runs.
        ActivityResult result = (ActivityResult) p1;

        // Both branches do the same work, so the result does not depend on caseIndex.
        switch (i) {
            case 0:
                Intrinsics.checkNotNull(result, "p1");
                ((Function1) this.receiver).invoke(result);
                return DefaultValues.INSTANCE;
            default:
                Intrinsics.checkNotNull(result, "p1");
                ((Function1) this.receiver).invoke(result);
                return DefaultValues.INSTANCE;
        }
    }
}
