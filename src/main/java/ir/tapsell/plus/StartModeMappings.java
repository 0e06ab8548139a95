/*
 * Maps each CoroutineStart ordinal to a switch case number: DEFAULT 1, ATOMIC 2, UNDISPATCHED 3,
 * LAZY 4. Slots not set stay 0. Each assignment has its own try, so a constant missing at run time
 * leaves only its own slot at 0.
 */
package ir.tapsell.plus;

import kotlinx.coroutines.CoroutineStart;

public abstract class StartModeMappings {
    public static final int[] $SwitchMap$ir$tapsell$plus$CoroutineStartMode;

    static {
        int[] is = new int[CoroutineStart.values().length];
        try {
            is[CoroutineStart.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[CoroutineStart.ATOMIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[CoroutineStart.UNDISPATCHED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[CoroutineStart.LAZY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ir$tapsell$plus$CoroutineStartMode = is;
    }
}
