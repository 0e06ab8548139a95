package ir.tapsell.plus;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Supplies locks: id 0 delegates to {@link Striped}, any other id creates a new
 * {@link ReentrantReadWriteLock}.
 */
public final class LockSupplier implements Supplier {
    public final int id;

    public LockSupplier(int id) {
        this.id = id;
    }

    @Override
    public Object get() {
        // Each get() with an id other than 0 returns a new lock that nothing else shares. Id 0
        // returns whatever Striped.b() gives.
        switch (this.id) {
            case 0: {
                return Striped.b();
            }
            default: {
                return new ReentrantReadWriteLock();
            }
        }
    }
}
