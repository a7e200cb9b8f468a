package unnamed;

/**
 * Stand-in for an internal of Play services' client and task library (not served here).
 * The next step after a task's success: gets its result, returns the next task.
 */
public interface TaskContinuation extends PendingTask.SuccessStep {
    PendingTask configure(Object result) throws Exception;

    /** As a task's success step, it is configure. */
    @Override
    default PendingTask then(Object result) throws Exception {
        return configure(result);
    }
}
