package unnamed;

/** A service client that can be disconnected with a reason. */
public abstract class BaseClient implements ApiClient {
    public abstract void disconnect(String reason);
}
