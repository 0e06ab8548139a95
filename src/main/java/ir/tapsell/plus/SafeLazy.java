/*
 * Thread-safe lazy value that runs its initializer on first access, using double-checked locking
 * on the object itself.
 */
package ir.tapsell.plus;

import java.io.Serializable;

public final class SafeLazy implements Lazy, Serializable {
    public NoArgAction initializer;
    public volatile Object _value;
    public final Object lock;

    public SafeLazy(NoArgAction initializer) {
        this.initializer = initializer;
        this._value = ContextKey.UNINITIALIZED;
        this.lock = this;
    }

    @Override
    public final Object getValue() {
        Object _v = this._value;
        // Fast path: once the value is set, a volatile read returns it without locking.
        if (_v != ContextKey.UNINITIALIZED) {
            return _v;
        }
        Object _v2;
        synchronized (this.lock) {
            // Re-read under the lock because another thread may have set the value meanwhile.
            _v2 = this._value;
            if (_v2 == ContextKey.UNINITIALIZED) {
                NoArgAction init = this.initializer;
                Logger2.checkNotNull(init);
                _v2 = init.invoke();
                this._value = _v2;
                // Dropped after use so whatever it captures can be collected. If invoke throws,
                // both fields stay unchanged and the next call retries.
                this.initializer = null;
            }
        }
        return _v2;
    }

    @Override
    public final String toString() {
        // Reads the field directly, so toString never triggers initialization.
        return this._value != ContextKey.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
