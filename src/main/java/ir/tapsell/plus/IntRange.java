/*
 * Closed Int range whose equality and hashing look only at its first and last bounds, with all
 * empty ranges treated as equal.
 */
package ir.tapsell.plus;

/**
 * A range of values of type `Int`.
 */
public final class IntRange extends IntProgressionBase implements ClosedRange {
    /**
     * first 1 exceeds last 0, so this range is empty.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntRange)) {
            return false;
        }
        // Any two empty ranges are equal whatever their bounds, and step never takes part.
        if (isEmpty() && ((IntRange) other).isEmpty()) {
            return true;
        }
        return ((IntRange) other).first == this.first && ((IntRange) other).last == this.last;
    }

    @Override
    public final Comparable getEndInclusive() {
        return Integer.valueOf(last);
    }

    @Override
    public final Comparable getStart() {
        return Integer.valueOf(first);
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // One hash for every empty range, matching equals.
            return -1;
        }

        // Example: 1..3 hashes to 1*31+3 = 34.
        return (this.first * 31) + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
