package unnamed;

/**
 * Stand-in for an internal of Play services' client and task library (not served here).
 * A connection result: its code and details.
 */
public final class ConnectionInfo {
    public final int code;
    public final Object resolution;
    public final Object message;

    public ConnectionInfo(int code, Object resolution, Object message) {
        this.code = code;
        this.resolution = resolution;
        this.message = message;
    }
}
