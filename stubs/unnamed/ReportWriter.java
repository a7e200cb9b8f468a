package unnamed;

/** Stand-in for a library internal under its lost name (Firebase Crashlytics; keeps the reports instead of sending them): only the members TaskRunnable uses. */
public class ReportWriter {
    public final java.util.ArrayList<Object[]> reports = new java.util.ArrayList<>();

    public void report(Throwable error, Thread thread, String type, CrashEvent event, boolean fatal) {
        reports.add(new Object[]{error, thread, type, event, fatal});
    }
}
