/*
 * Wraps a failure's cause together with a handled flag that is stored as an int: 1 when handled, 0
 * when not.
 */
package ir.tapsell.plus;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class HandledFailure {

    public final Throwable cause;

    private volatile int _handled;

    /**
     * The updater can change _handled atomically, for example compareAndSet from 0 to 1. For that,
     * the field must stay a volatile int with this exact name.
     */
    public static final AtomicIntegerFieldUpdater HANDLED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(HandledFailure.class, "_handled");

    // سازنده، cause شکست رو می‌گیره و flag حل شدن
    public HandledFailure(boolean handled, Throwable cause) {
        this.cause = cause;
        this._handled = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + cause + ']';
    }
}
