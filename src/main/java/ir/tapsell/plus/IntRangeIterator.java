/*
 * Iterates an inclusive int progression from first to last by step, positive or negative.
 */
package ir.tapsell.plus;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends kotlin.collections.IntIterator {
    public boolean hasMore;
    public final int last;
    public int nextValue;
    public final int step;

    public IntRangeIterator(int i, int i2, int i3) {
        this.step = i3;
        this.last = i2;
        boolean z = false;
        // Empty when the step points away from last, e.g. (5, 1, 1); then nextValue starts at last
        // and the first nextInt throws.
        if (i3 > 0) {
            if (i <= i2) {
                z = true;
            }
        } else if (i >= i2) {
            z = true;
        }
        this.hasMore = z;
        this.nextValue = z ? i : i2;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final int nextInt() {
        int i = this.nextValue;
        // Reaching last ends iteration: for (1, 5, 2) it returns 1 and 3, then 5 clears hasMore.
        // last must be reachable from first by whole steps, or this check never matches.
        if (i != this.last) {
            this.nextValue = this.step + i;
            return i;
        }
        if (!this.hasMore) {
            throw new NoSuchElementException();
        }
        this.hasMore = false;
        return i;
    }
}
