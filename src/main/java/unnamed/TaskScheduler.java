package unnamed;

/** Stand-in for a library internal under its lost name (a task scheduler with its executor): only the members TaskRunnable uses. */
public class TaskScheduler {
    public java.util.concurrent.Executor executor;
}
