package unnamed;

/** Stand-in for a WorkManager internal (network state tracking) under its lost name: only the members NetworkCallbackAdapter calls. */
public final class RequestConstraintLog {
    public static final int LOG_ID = 0;
}
