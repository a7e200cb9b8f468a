package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * The consent types of the ads consent mode.
 */
public enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE
}
