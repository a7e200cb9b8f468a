package unnamed;

/**
 * Set while a screen's interstitial is loading (read as AppFlags.adLoading by the guard screens).
 */
public final class AppFlags {
    public static boolean adLoading;
    /** Set while MicActivity must not show an interstitial. */
    public static boolean interstitialBlocked;
}
