package unnamed;

/**
 * Stand-in for an internal of Firebase Crashlytics (not served here).
 * Records one breadcrumb with its time relative to the core's start.
 */
public final class BreadcrumbTask implements Runnable {
    public final CrashCore core;
    public final long time;
    public final String message;

    public BreadcrumbTask(CrashCore core, long time, String message) {
        this.core = core;
        this.time = time;
        this.message = message;
    }

    @Override
    public void run() {
        synchronized (core.breadcrumbs) {
            core.breadcrumbs.add(time + " " + message);
        }
    }
}
