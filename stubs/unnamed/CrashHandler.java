package unnamed;

/**
 * Stand-in for an internal of Firebase Crashlytics (not served here).
 * A crash reporter's handler of uncaught exceptions and its background worker.
 */
public final class CrashHandler {
    public static final class Worker {
        public final Object worker = new WorkQueue();
    }

    public final Worker backgroundWorker = new Worker();
    public final java.util.ArrayList<String> crashes = new java.util.ArrayList<>();
}
