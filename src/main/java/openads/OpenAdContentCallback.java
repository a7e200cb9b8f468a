package openads;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

import quavotro.antispy.customads.AppOpenAds;

/**
 * The shown app-open ad: once it is closed or fails to show it is used up, the caller goes on, and
 * the next ad is loaded.
 */
public final class OpenAdContentCallback extends FullScreenContentCallback {
    public final AppOpenAds ads;
    public final OpenAdShowListener listener;
    public final Activity activity;

    public OpenAdContentCallback(AppOpenAds ads, OpenAdShowListener listener, Activity activity) {
        this.ads = ads;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        ads.loadedAd = null;
        ads.isShowingAd = false;
        listener.onFinished();
        ads.loadAd(activity, null);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        onAdDismissedFullScreenContent();
    }
}
