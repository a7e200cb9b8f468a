package unnamed;

/** Stand-in for a library internal under its lost name (Firebase Crashlytics): only the members TaskRunnable uses. */
public final class CrashEvent {
    public final String sessionId;
    public final long timestampSeconds;
    public final java.util.Map attributes;

    public CrashEvent(String sessionId, long timestampSeconds, java.util.Map attributes) {
        this.sessionId = sessionId;
        this.timestampSeconds = timestampSeconds;
        this.attributes = attributes;
    }
}
