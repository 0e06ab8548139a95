/*
 * Holds one mutable value, serializable along with it. Its string form is the value's, giving
 * "null" when the value is null.
 */
package ir.tapsell.plus;

import java.io.Serializable;

public final class ValueHolder implements Serializable {
    public Object value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
