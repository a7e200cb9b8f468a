package unnamed;

/**
 * A paywall hears from its rewarded-ad loader: an ad is loaded, or loading failed.
 */
public interface SkuDetailsListener {
    void onLoadSucceeded();

    void onLoadFailed();
}
