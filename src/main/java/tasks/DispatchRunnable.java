package tasks;

import quavotro.antispy.customads.AppOpenAds;

/**
 * 4: when the app comes to the foreground, shows the app-open ad over the current screen, if one
 * is loaded.
 */
public final class DispatchRunnable implements Runnable {
    public final AppOpenAds ads;
    public final int kind;

    public DispatchRunnable(AppOpenAds ads, int kind) {
        this.ads = ads;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (ads.currentActivity != null) {
            ads.showAd(ads.currentActivity, false, () -> {
            });
        }
    }
}
