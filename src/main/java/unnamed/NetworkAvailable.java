package unnamed;

/** Stand-in for a WorkManager internal (network state tracking) under its lost name: only the members NetworkCallbackAdapter calls. */
public final class NetworkAvailable {
    public static final NetworkAvailable INSTANCE = new NetworkAvailable();
}
