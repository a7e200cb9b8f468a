package unnamed;

/**
 * Stand-in for the Play services TaskCompletionSource: completes its task.
 */
public final class TaskSource {
    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        task.result = result;
        task.complete = true;
        for (Runnable listener : task.pending) {
            listener.run();
        }
        task.pending.clear();
    }
}
