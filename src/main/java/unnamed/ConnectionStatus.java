package unnamed;

/** A service connection's result. */
public final class ConnectionStatus {
}
