/*
 * Adapts a match sequence to Iterable so it can drive a for-each loop; iterator() delegates to the
 * wrapped sequence.
 */
package ir.tapsell.plus;

import java.util.Iterator;

public final class IterableWrapper implements Iterable, MarkerBase {
    public final IterableSource source;

    public IterableWrapper(MatchSequence matchSequence) {
        this.source = matchSequence;
    }

    @Override
    public final Iterator iterator() {
        return this.source.iterator();
    }
}
