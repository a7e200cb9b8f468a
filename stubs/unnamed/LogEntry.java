package unnamed;

/** Stand-in for a logging library's internal (not served here): only the members ServiceDispatcher calls. */
public final class LogEntry {
    public long timestampNanos;
    public LogSite logSite;
}
