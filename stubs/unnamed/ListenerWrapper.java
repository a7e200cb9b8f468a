package unnamed;

/** A listener of the ads SDK's start, by kind. */
public final class ListenerWrapper {
    public final int kind;
    public final Object target;

    public ListenerWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
