package unnamed;

/**
 * Stand-in for an internal of Play services' client and task library (not served here).
 * A service client.
 */
public interface ApiClient {
}
