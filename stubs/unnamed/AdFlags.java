package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads' signal pipeline; there is no ad service here.
 */
public final class AdFlags {
    public static final String SIGNAL_EXTRAS = "signal_extras";
}
