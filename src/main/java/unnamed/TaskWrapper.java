package unnamed;

/** Stand-in for a library internal under its lost name (a scheduler's running task): only the members TaskRunnable uses. */
public final class TaskWrapper implements Runnable {
    public final TaskRequest request;
    public final TaskScheduler scheduler;

    public TaskWrapper(TaskRequest request, TaskScheduler scheduler) {
        this.request = request;
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        request.run();
    }
}
