package unnamed;

/**
 * Stand-in for the Play services Tasks helper: a task failed with an exception.
 */
public final class TaskUtils {

    public static PendingTask forException(Exception exception) {
        return PendingTask.forException(exception);
    }
}
