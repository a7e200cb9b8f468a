package unnamed;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for Google Mobile Ads' AdLoadCallback: told that a full-screen ad loaded, or failed.
 */
public abstract class AdLoadCallbackBase {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
