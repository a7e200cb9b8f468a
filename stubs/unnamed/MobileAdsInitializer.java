package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Start-up state of the ads SDK; there is no ad service here, so none is bound. */
public final class MobileAdsInitializer {
    private static final MobileAdsInitializer INSTANCE = new MobileAdsInitializer();
    public final Object stateLock = new Object();
    public final Object serviceLock = new Object();
    public final List listeners = new ArrayList();
    public boolean initializing;
    public boolean initialized;
    public RemoteAdService adService;
    public AdRequestConfig requestConfiguration = new AdRequestConfig();
    public AdLoaderHolder interstitialLoader;
    public AdLoaderHolder rewardedLoader;
    public AdLoaderHolder appOpenLoader;

    public static MobileAdsInitializer getInstance() {
        return INSTANCE;
    }

    public Object getInitializationStatus() {
        return initialized;
    }

    public void ensureService(Context context) {
    }

    /**
     * Sets both flags at once and notifies no listener, unlike the Mobile Ads SDK, which reports
     * completion to its listeners.
     */
    public void startInitialization() {
        initialized = true;
        initializing = false;
    }
}
