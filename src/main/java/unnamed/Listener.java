package unnamed;

/** A listener told that something changed. */
public interface Listener {
    void notifyListener(Object value);
}
