package unnamed;

/** Stand-in for a library internal under its lost name (Firebase Crashlytics): only the members TaskRunnable uses. */
public final class ExceptionEvent {
    public CrashController controller;
}
