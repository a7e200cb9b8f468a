package unnamed;

/**
 * WorkManager's WorkInfo.State, as a work spec row stores it.
 */
public enum WorkState {
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED
}
