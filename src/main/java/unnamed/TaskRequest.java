package unnamed;

/** Stand-in for a library internal under its lost name (a scheduled task's request): only the members TaskRunnable uses. */
public interface TaskRequest extends Runnable {
}
