package unnamed;

/** Full-screen ad formats. */
public enum AdFormat {
    INTERSTITIAL, REWARDED, APP_OPEN_AD
}
