package unnamed;

/**
 * A task due on a TaskQueue (DispatchRunnable2's default kind posts it there).
 */
public final class ScheduledTask {
    public final Object executor;
    public final Runnable task;

    public ScheduledTask(TaskQueue executor, Runnable task) {
        this.executor = executor;
        this.task = task;
    }
}
