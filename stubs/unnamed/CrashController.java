package unnamed;

/** Stand-in for a library internal under its lost name (Firebase Crashlytics; nothing is sent): only the members TaskRunnable uses. */
public class CrashController {
    public Session session;
    public ReportWriter reporter = new ReportWriter();
    public final java.util.HashMap<String, Boolean> flags = new java.util.HashMap<>();

    public void setFlag(String key, Boolean value) {
        flags.put(key, value);
    }

    public String sessionId() {
        return session == null ? null : session.id;
    }

    // The data-collection role of SettingsFetcher (kind 3): its arbiter, executors, files and reports.
    public static final SessionFileFilter sessionFileFilter = new SessionFileFilter();
    public DataCollectionArbiter arbiter;
    public CrashExecutors executors;
    public FileStore fileStore;
    public ReportingCoordinator reportingCoordinator;
    public CompletionSource unsentReportsHandled;
}
