package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * A screen's banner ad in its ad container.
 */
public final class BannerAdLoader {
    public final Activity activity;
    public final FrameLayout container;
    public final String adUnitId;
    public AdView adView;

    public BannerAdLoader(Activity activity, FrameLayout container, String adUnitId) {
        this.activity = activity;
        this.container = container;
        this.adUnitId = adUnitId;
    }

    public void load() {
        adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void destroy() {
        if (adView != null) {
            adView.destroy();
            container.removeView(adView);
            adView = null;
        }
    }
}
