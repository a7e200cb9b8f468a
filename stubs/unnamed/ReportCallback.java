package unnamed;

/**
 * Stand-in for an internal of Firebase Crashlytics (not served here).
 * A crash report's send result (kind 21: nothing to do).
 */
public final class ReportCallback {
    public final int kind;

    public ReportCallback(int kind) {
        this.kind = kind;
    }
}
