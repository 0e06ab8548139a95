/*
 * IterableSource that can also return a child IterableSource by int index.
 */
package ir.tapsell.plus;

public interface IterableSource2 extends IterableSource {
    IterableSource getItem(final int index);
}
