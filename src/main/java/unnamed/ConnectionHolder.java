package unnamed;

/** A client connection and its pending work. */
public abstract class ConnectionHolder {
    public ApiClient client;

    public abstract void handle();
}
