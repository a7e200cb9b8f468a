package unnamed;

/**
 * The breadcrumb host of a crash reporter.
 */
public final class Event2 {
    public final CrashCore core;

    public Event2(CrashCore core) {
        this.core = core;
    }
}
