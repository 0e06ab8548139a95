/*
 * Read-only iterator over one of three sources, chosen by which constructor runs. Kind 0 walks a
 * list by index, kind 1 walks an array by index, and kind 2 wraps another iterator after dropping
 * a leading count of items. remove is always refused.
 */
package ir.tapsell.plus;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class MultiSourceIterator implements Iterator, MarkerBase {

    public final int kind;

    public final Object source;
    public int position;

    public MultiSourceIterator(Object[] array) {
        kind = 1;
        source = array;
    }

    public MultiSourceIterator(AbstractList source) {
        kind = 0;
        this.source = source;
    }

    public MultiSourceIterator(RangedCollection collection) {
        kind = 2;
        source = collection.items.iterator();
        // For kind 2, position is the number of items still to skip. The skip happens lazily on
        // the first hasNext or next, so a count of 2 over a, b, c, d returns c first.
        position = collection.count;
    }


    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return position < ((AbstractList) source).size();
            case 1:
                return position < ((Object[]) source).length;
            default:
                while (position > 0 && ((Iterator) source).hasNext()) {
                    ((Iterator) source).next();
                    position--;
                }
                return ((Iterator) source).hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                if (!hasNext()) throw new NoSuchElementException();
                return ((AbstractList) source).get(position++);

            case 1:
                try {
                    return ((Object[]) source)[position++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Undoes the increment so that repeated calls past the end keep position at
                    // the array length.
                    position--;
                    throw new NoSuchElementException(e.getMessage());
                }

            default:
                while (position > 0 && ((Iterator) source).hasNext()) {
                    ((Iterator) source).next();
                    position--;
                }
                return ((Iterator) source).next();

        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException(
                        "Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException(
                        "Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException(
                        "Operation is not supported for read-only collection");
        }
    }
}
