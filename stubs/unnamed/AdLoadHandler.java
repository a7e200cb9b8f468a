package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Stand-in for Google Mobile Ads' internal load handler, which ResultCallback (1) reports to:
 * it keeps the loaded ad of its unit, or the error.
 */
public final class AdLoadHandler {
    public RewardedAd ad;
    public String adUnitId;
    public Object error;

    public static Object toErrorInfo(LoadAdError error) {
        return error;
    }

    public void handleFailure(Object errorInfo) {
        error = errorInfo;
    }

    public void handleAdLoaded(RewardedAd ad, String adUnitId) {
        this.ad = ad;
        this.adUnitId = adUnitId;
    }
}
