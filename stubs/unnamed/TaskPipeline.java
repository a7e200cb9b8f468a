package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads' signal pipeline; there is no ad service here.
 */
public final class TaskPipeline {
    public static final Object DEFAULT_INPUT = new Object();
    public final TaskExecutor executor = TaskExecutors.SHARED;
}
