/*
 * okio Timeout with no limit: setting a deadline or a timeout changes nothing and returns the same
 * instance, and throwIfReached never throws.
 */
package ir.tapsell.plus;

import java.util.concurrent.TimeUnit;

import okio.Timeout;

public final class UnboundedTimeout extends Timeout {
    @Override // ir.tapsell.plus.Timeout
    public final Timeout deadlineNanoTime(long j) {
        return this;
    }

    @Override // ir.tapsell.plus.Timeout
    public final void throwIfReached() {
    }

    @Override // ir.tapsell.plus.Timeout
    public final Timeout timeout(long j, TimeUnit timeUnit) {
        // The unit is still checked for null before it is ignored.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeUnit, "unit");
        return this;
    }
}
