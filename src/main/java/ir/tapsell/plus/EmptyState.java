package ir.tapsell.plus;

/**
 * Incomplete state with no list: getList always returns null. toString prints Empty{Active} or
 * Empty{New}.
 */
public final class EmptyState implements kotlinx.coroutines.Incomplete {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final kotlinx.coroutines.NodeList getList() {
        return null;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Empty{");
        sb.append(this.active ? "Active" : "New");
        sb.append('}');
        return sb.toString();
    }
}
