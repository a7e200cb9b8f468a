package unnamed;

/**
 * Stand-in for a Play services measurement feature flag (not served here): its default value.
 */
public final class FeatureFlag {
    public static final FeatureFlag TRIGGERS_ENABLED = new FeatureFlag(false);

    public final boolean defaultValue;

    public FeatureFlag(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** How many seconds trigger registration retries may wait at most (SettingsFetcher). */
    public static final FeatureFlag triggerRetryLimit = new FeatureFlag((Object) 5);
    public Object value;

    public FeatureFlag(Object value) {
        this(false);
        this.value = value;
    }

    public Object read(Object config) {
        return value;
    }
}
