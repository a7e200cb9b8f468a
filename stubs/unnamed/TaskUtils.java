package unnamed;

/**
 * Stand-in for the Play services Tasks helper: a task failed with an exception, and a task that
 * completes once all the given tasks have (failing with the first failure among them).
 */
public final class TaskUtils {

    public static PendingTask whenAll(PendingTask... tasks) {
        TaskSource source = new TaskSource();
        Runnable check = () -> {
            for (PendingTask task : tasks) {
                if (!task.complete) {
                    return;
                }
            }
            if (source.task.complete) {
                return;
            }
            for (PendingTask task : tasks) {
                if (task.exception != null && source.task.exception == null) {
                    source.task.exception = task.exception;
                }
            }
            source.setResult(null);
        };
        for (PendingTask task : tasks) {
            if (!task.complete) {
                task.pending.add(check);
            }
        }
        check.run();
        return source.task;
    }

    public static PendingTask forException(Exception exception) {
        return PendingTask.forException(exception);
    }
}
