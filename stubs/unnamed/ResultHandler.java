package unnamed;

/**
 * Stand-in for Remote Config's activation: the fetched values become the active ones. The result
 * is true when something new was activated.
 */
public final class ResultHandler implements PendingTask.SuccessStep {
    public final FirebaseConfig config;

    public ResultHandler(FirebaseConfig config) {
        this.config = config;
    }

    @Override
    public PendingTask then(Object unused) {
        ConfigBundle fetched = config.fetchedCache.bundle;
        if (fetched == null || fetched == config.activatedCache.bundle) {
            return PendingTask.forResult(false);
        }
        config.activatedCache.put(fetched);
        return PendingTask.forResult(true);
    }
}
