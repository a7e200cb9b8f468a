package unnamed;

/**
 * Stand-in for the Play services Tasks helper: a task completed with a result.
 */
public final class TaskUtil {

    public static PendingTask completed(Object result) {
        return PendingTask.forResult(result);
    }
}
