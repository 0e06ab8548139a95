/*
 * Pairs a Glide ResourceCallback with an Executor in two final fields.
 */
package ir.tapsell.plus;

import com.bumptech.glide.request.ResourceCallback;

import java.util.concurrent.Executor;

public final class CallbackExecutorPair {
    public final ResourceCallback callback;
    public final Executor executor;

    public CallbackExecutorPair(ResourceCallback itemColor, Executor b) {
        this.callback = itemColor;
        this.executor = b;
    }

    /**
     * Equality and hashCode use only the callback, so pairs that hold the same callback with
     * different executors are equal. A null callback makes both methods throw
     * NullPointerException.
     */
    @Override
    public final boolean equals(Object itemColor) {
        if (itemColor instanceof CallbackExecutorPair) {
            var me = (CallbackExecutorPair) itemColor;
            return this.callback.equals(me.callback);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
