package unnamed;

/**
 * Stand-in for one Remote Config store (defaults, fetched or active), kept in memory.
 */
public final class ConfigCache {
    public ConfigBundle bundle;

    public PendingTask put(ConfigBundle bundle) {
        this.bundle = bundle;
        return PendingTask.forResult(bundle);
    }

    public PendingTask get() {
        return PendingTask.forResult(bundle);
    }
}
