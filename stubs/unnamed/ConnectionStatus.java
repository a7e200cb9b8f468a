package unnamed;

/**
 * Stand-in for an internal of Play services' client and task library (not served here).
 * A service connection's result.
 */
public final class ConnectionStatus {
}
