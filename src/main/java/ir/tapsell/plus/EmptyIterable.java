/*
 * Shared empty sequence: iteration yields nothing, and getItem ignores its count and returns the
 * same instance, so anything derived from it also stays empty.
 */
package ir.tapsell.plus;

import java.util.Iterator;
import kotlin.collections.EmptyIterator;

public final class EmptyIterable implements IterableSource, IterableSource2 {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override // ir.tapsell.plus.IterableSource2
    public final IterableSource getItem(int count) {
        return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
