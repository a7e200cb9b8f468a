package unnamed;

/**
 * Stand-in for an internal of Play services' client and task library (not served here).
 * A client connection and its pending work.
 */
public abstract class ConnectionHolder {
    public ApiClient client;

    public abstract void handle();
}
