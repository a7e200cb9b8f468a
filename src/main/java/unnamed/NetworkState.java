package unnamed;

/** Stand-in for a WorkManager internal (network state tracking) under its lost name: only the members NetworkCallbackAdapter calls. */
public final class NetworkState {
    public final boolean connected, validated, metered, notRoaming, blocked;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming, boolean blocked) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
        this.blocked = blocked;
    }
}
