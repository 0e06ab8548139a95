/*
 * Supplier that builds a new lock on every get call: selector 0 yields a
 * Striped.WeakSafeReadWriteLock, and any other value yields a Striped.PaddedLock.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;

public final class f implements Supplier {
    public final int a;

    public f(int i) {
        this.a = i;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.a) {
            case 0:
                return new Striped.WeakSafeReadWriteLock();
            default:
                return new Striped.PaddedLock();
        }
    }
}
