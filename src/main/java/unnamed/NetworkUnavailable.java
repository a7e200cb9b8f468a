package unnamed;

/** Stand-in for a WorkManager internal (network state tracking) under its lost name: only the members NetworkCallbackAdapter calls. */
public final class NetworkUnavailable {
    public final int reason;

    public NetworkUnavailable(int reason) {
        this.reason = reason;
    }
}
