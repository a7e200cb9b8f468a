package unnamed;

/** Stand-in for a library internal under its lost name (a thread factory's task: priority and strict-mode policy): only the members TaskRunnable uses. */
public final class PriorityTask {
    public int priority;
    public android.os.StrictMode.ThreadPolicy threadPolicy;
}
