package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * Full-screen ad formats.
 */
public enum AdFormat {
    INTERSTITIAL, REWARDED, APP_OPEN_AD
}
