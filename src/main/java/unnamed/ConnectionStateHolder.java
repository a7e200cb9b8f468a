package unnamed;

/** The listener of a connection's result. */
public final class ConnectionStateHolder {
    public interface Listener {
        void onResult(ConnectionInfo info);
    }

    public Listener listener;
}
