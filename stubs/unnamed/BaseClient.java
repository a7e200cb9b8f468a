package unnamed;

/**
 * Stand-in for an internal of Play services' client and task library (not served here).
 * A service client that can be disconnected with a reason.
 */
public abstract class BaseClient implements ApiClient {
    public abstract void disconnect(String reason);
}
