package unnamed;

/**
 * Stand-in for an internal of Firebase Crashlytics (not served here).
 * A crash reporter's core: when it started and the worker that writes its records.
 */
public final class CrashCore {
    public final long startTime = System.currentTimeMillis();
    public final CrashHandler.Worker backgroundWorker = new CrashHandler.Worker();
    public final java.util.ArrayList<String> breadcrumbs = new java.util.ArrayList<>();
}
