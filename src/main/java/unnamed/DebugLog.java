package unnamed;

/** Stand-in for a WorkManager internal (network state tracking) under its lost name: only the members NetworkCallbackAdapter calls. */
public final class DebugLog {
    public static final DebugLog INSTANCE = new DebugLog();

    public static DebugLog instance() {
        return INSTANCE;
    }
}
