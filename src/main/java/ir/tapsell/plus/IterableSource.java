/*
 * Anything that can hand out an iterator; the element type is left raw.
 */
package ir.tapsell.plus;

import java.util.Iterator;

public interface IterableSource {
    Iterator iterator();
}
