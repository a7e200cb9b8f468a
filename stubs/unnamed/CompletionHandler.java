package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads' signal pipeline; there is no ad service here.
 */
public final class CompletionHandler {
    public final CollectingTask task;
    public final Object function;
    public final TaskExecutor executor;

    public CompletionHandler(CollectingTask task, Object function, TaskExecutor executor) {
        this.task = task;
        this.function = function;
        this.executor = executor;
    }
}
