package unnamed;

/**
 * Stand-in for an internal of androidx.webkit (not served here).
 * Holds a boundary object (kind 26: a message port).
 */
public final class BoundaryHolder {
    public final int kind;
    public Object delegate;

    public BoundaryHolder(int kind) {
        this.kind = kind;
    }
}
