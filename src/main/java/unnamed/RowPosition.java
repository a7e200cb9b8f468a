package unnamed;

/**
 * Where a log row sits in its app's group: firstInGroup 1 shows the app header, lastInGroup 1
 * closes the group.
 */
public final class RowPosition {
    public int firstInGroup;
    public int lastInGroup;
    /** The item-animation role: where the row was laid out. */
    public int left, top;

    public RowPosition(int firstInGroup, byte lastInGroup) {
        this.firstInGroup = firstInGroup;
        this.lastInGroup = lastInGroup;
    }
}
