package unnamed;

/** A fragment's host view and host. */
public final class FragmentHolder {
    public Object hostView;
    public Object host;

    public Object requireHost() {
        if (host == null) throw new IllegalStateException("Fragment not attached to a host.");
        return host;
    }
}
