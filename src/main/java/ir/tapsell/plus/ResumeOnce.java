/*
 * Passes only the first throwable delivered through invoke or handle, from any thread, to the
 * wrapped handler and drops later ones; invoke then returns a shared default value.
 */
package ir.tapsell.plus;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeOnce extends BaseComponent2 {
    /**
     * The updater swaps _invoked from 0 to 1 atomically; it needs that field to be a volatile int
     * with exactly this name.
     */
    public static final AtomicIntegerFieldUpdater invokedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(ResumeOnce.class, "_invoked");
    private volatile int _invoked;
    public final UnaryFunction handler;

    public ResumeOnce(UnaryFunction function) {
        this.handler = function;
    }

    @Override
    public final Object invoke(Object object) {
        handle((Throwable) object);
        return DefaultValues.INSTANCE;
    }

    @Override
    public final void handle(Throwable throwable) {
        // the handler runs at most once
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(throwable);
        }
    }
}
