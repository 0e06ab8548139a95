/*
 * Wraps a source object as an ItemSequence, with mode choosing how the source is read. The source
 * must match its mode, or iterator() throws ClassCastException. Modes 0 and 1 give a fresh
 * iterator on each call. Any other mode returns the same Iterator object every time, so it can be
 * walked only once.
 */
package ir.tapsell.plus;

import java.util.Iterator;

public final class IterableSource3 implements ItemSequence {
    // 0 wraps an Iterable, 1 builds items from a coroutine block, otherwise wraps an Iterator
    public final int mode;
    public final Object source;

    public IterableSource3(Object obj, int i) {
        this.mode = i;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return ((Iterable) this.source).iterator();
            case 1: {
                BinaryFunction binaryFunction = (BinaryFunction) this.source;
                Logger2.checkNotNull(binaryFunction, "block");
                SequenceIterator iterator = new SequenceIterator();
                iterator.nextStep = Logger2.createCoroutine(binaryFunction, iterator, iterator);
                return iterator;
            }
            default:
                return (Iterator) this.source;
        }
    }
}
