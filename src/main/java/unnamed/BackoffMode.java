package unnamed;

/**
 * WorkManager's BackoffPolicy.
 */
public enum BackoffMode {
    EXPONENTIAL, LINEAR
}
