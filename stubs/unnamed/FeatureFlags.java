package unnamed;

/**
 * Stand-in for the Play services measurement flag registry (not served here); the flags keep
 * their defaults, so there is nothing to load.
 */
public final class FeatureFlags {
    public static void init() {
    }

    /** The WebView feature role: with no WebView provider here, no feature is supported. */
    public static final class Feature {
        public boolean isSupported() {
            return false;
        }
    }

    public static final Feature payloadFeature = new Feature();
}
