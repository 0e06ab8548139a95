/*
 * Iterable view over a CharSequence between a start index and an end index, paired with a
 * two-argument function. Each call to iterator creates a fresh MatchIterator over this object, so
 * the sequence can be walked more than once.
 */
package ir.tapsell.plus;

import java.util.Iterator;

public final class MatchSequence implements IterableSource {

    public final CharSequence input;
    public final int startIndex;
    public final int endIndex;
    public final TwoArgAction nextFunction;

    public MatchSequence(CharSequence input,
                      int startIndex,
                      int endIndex,
                      TwoArgAction nextFunction) {
        // Only input is null-checked; the indexes and the function are stored as given.
        KotlinIntrinsics.checkNotNullParameter(input, "input");
        this.input = input;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.nextFunction = nextFunction;
    }

    @Override
    public final Iterator iterator() {
        return new MatchIterator(this);
    }
}
