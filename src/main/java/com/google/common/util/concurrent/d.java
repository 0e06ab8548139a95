/*
 * Runnable that runs one of two static actions chosen by the int given at construction. Selector 0
 * casts the stored object to ListenableFutureAdapter, and any other value casts it to the Callable
 * passed to WrappingExecutorService.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;

public final class d implements Runnable {
    public final int a;
    public final Object b;

    public d(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                JdkFutureAdapters.ListenableFutureAdapter.a((JdkFutureAdapters.ListenableFutureAdapter) this.b);
                return;
            default:
                WrappingExecutorService.a((Callable) this.b);
                return;
        }
    }
}
