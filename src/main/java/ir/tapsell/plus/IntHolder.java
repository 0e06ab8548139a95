/*
 * Immutable holder for a single int, set once in the constructor.
 */
package ir.tapsell.plus;

public final class IntHolder {

    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
