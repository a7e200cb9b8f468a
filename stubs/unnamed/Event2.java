package unnamed;

/**
 * Stand-in for an internal of Firebase Crashlytics (not served here).
 * The breadcrumb host of a crash reporter.
 */
public final class Event2 {
    public final CrashCore core;

    public Event2(CrashCore core) {
        this.core = core;
    }
}
