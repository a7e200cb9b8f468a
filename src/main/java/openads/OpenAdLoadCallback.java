package openads;

import adload.AdLoadListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import quavotro.antispy.customads.AppOpenAds;

/**
 * The app-open ad's load result: a loaded ad is kept with its load time; either way the load is
 * over and the caller's listener, if any, is told.
 */
public final class OpenAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAds ads;
    public final AdLoadListener listener;

    public OpenAdLoadCallback(AppOpenAds ads, AdLoadListener listener) {
        this.ads = ads;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        ads.loadedAd = ad;
        ads.isLoading = false;
        ads.loadTime = new Date().getTime();
        if (listener != null) {
            listener.onAdLoadFinished(true);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        ads.isLoading = false;
        if (listener != null) {
            listener.onAdLoadFinished(false);
        }
    }
}
