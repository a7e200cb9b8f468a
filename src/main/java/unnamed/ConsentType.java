package unnamed;

/**
 * The consent types of the ads consent mode.
 */
public enum ConsentType {
    AD_STORAGE, ANALYTICS_STORAGE
}
