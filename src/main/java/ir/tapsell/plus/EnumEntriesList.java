/*
 * Read-only list view over an array of enum constants, built on Kotlin's AbstractList. Size and
 * get index the array directly. Contains, indexOf and lastIndexOf find a constant through its
 * ordinal instead of scanning the array.
 */
package ir.tapsell.plus;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class EnumEntriesList extends kotlin.collections.AbstractList implements ObservableList, Serializable {
    public final Enum[] entries;

    public EnumEntriesList(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum e = (Enum) element;
        Intrinsics.checkNotNullParameter(e, "element");
        int ordinal = e.ordinal();
        Enum[] entries = this.entries;
        Intrinsics.checkNotNullParameter(entries, "<this>");
        // Found only if the slot at the constant's ordinal holds that same constant. For example,
        // ordinal 5 with 3 entries picks null and gives false, and a constant of another enum
        // fails the identity check.
        return (ordinal >= 0 && ordinal <= entries.length - 1 ? entries[ordinal] : null) == e;
    }

    @Override
    public final Object get(int index) {
        int length = this.entries.length;
        if (index < 0 || index >= length) {
            // For index 5 and 3 entries the message reads "index: 5, size: 3".
            throw new IndexOutOfBoundsException(Helpers.concatIntStringIntString(index, length, "index: ", ", size: "));
        }
        return this.entries[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum e = (Enum) element;
        Intrinsics.checkNotNullParameter(e, "element");
        int ordinal = e.ordinal();
        Enum[] entries = this.entries;
        Intrinsics.checkNotNullParameter(entries, "<this>");
        return (ordinal >= 0 && ordinal <= entries.length - 1 ? entries[ordinal] : null) == e ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum e = (Enum) element;
        Intrinsics.checkNotNullParameter(e, "element");
        // Delegates to indexOf, which yields the one ordinal slot or -1.
        return indexOf(e);
    }
}
