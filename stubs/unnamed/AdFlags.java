package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads' signal pipeline; there is no ad service here.
 */
public final class AdFlags {
    public static final String SIGNAL_EXTRAS = "signal_extras";
    public static final String requestCallbackEnabled = "request_callback_enabled";
    public static final String binderTimingEnabled = "binder_timing_enabled";
    public static final String CONNECTIVITY_UPDATES = "connectivity_updates";
    public static final AdFlagKey backgroundInit = new AdFlagKey("backgroundInit");

    public static void initialize(android.content.Context context) {
    }
}
