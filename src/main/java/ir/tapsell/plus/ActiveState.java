/*
 * Marker value shared as the constant ACTIVE; it prints as Active.
 */
package ir.tapsell.plus;

public final class ActiveState {

    public static final ActiveState ACTIVE = new ActiveState();

    @Override
    public final String toString() {
        return "Active";
    }
}
