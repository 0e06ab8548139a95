/*
 * Mutable holder for one list reference, which starts as null.
 */
package ir.tapsell.plus;

import java.util.List;

public final class ListHolder {
    public List items;
}
