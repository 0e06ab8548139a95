/*
 * Applies the sequence's transform lazily, one element per next call, to the items of the source's
 * iterator. Removal is rejected as read-only.
 */
package ir.tapsell.plus;

import java.util.Iterator;

public final class MappingIterator implements Iterator, IteratorMarker {
    public final Iterator iterator;
    public final MappedSource sequence;

    public MappingIterator(MappedSource sequence) {
        this.sequence = sequence;
        // The source must be an IterableSource, or construction fails with ClassCastException.
        this.iterator = ((IterableSource) sequence.source).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.sequence.transform.invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
