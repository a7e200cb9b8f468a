package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads' signal pipeline; there is no ad service here.
 */
public final class TaskExecutors {
    public static final TaskExecutor SHARED = Runnable::run;
}
