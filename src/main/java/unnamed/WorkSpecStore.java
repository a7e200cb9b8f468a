package unnamed;

/** Stand-in for a library internal under its lost name (WorkManager, the processor that cancels work): only the members TaskRunnable uses. */
public class WorkSpecStore {
    public final java.util.ArrayList<String> cancelled = new java.util.ArrayList<>();

    public void cancel(String workSpecId) {
        cancelled.add(workSpecId);
    }
}
