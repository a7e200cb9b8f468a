/*
 * Ad-load callback with two modes fixed by the constructor. Mode 0 stores the loaded RewardedAd on
 * an AdManager and notifies a SkuDetailsListener. Mode 1 passes outcomes, with an ad unit id, to
 * an AdLoadHandler. target and extra hold differently typed objects in each mode, and each
 * callback switches on mode and casts them back.
 */
package unnamed;

import java.util.Objects;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class ResultCallback extends AdLoadCallbackBase {
    public final Object extra;
    public final Object target;
    public final int mode;

    public ResultCallback(AdManager ad, SkuDetailsListener task) {
        super();
        this.mode = 0;
        this.target = ad;
        this.extra = task;
    }

    public ResultCallback(AdLoadHandler handler, String str) {
        super();
        this.mode = 1;
        this.extra = str;
        // Fails fast on a null handler, so mode 1 can later cast and call it without checks.
        Objects.requireNonNull(handler);
        this.target = handler;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            // The stored ad is cleared before failure is reported, so the manager holds no ad
            // after a failed load.
            case 0:
                ((AdManager) target).loadedAd = null;
                ((SkuDetailsListener) extra).onLoadFailed();
                break;
            // The load error goes through AdLoadHandler.toErrorInfo before it is handed over.
            default:
                ((AdLoadHandler) target).handleFailure(AdLoadHandler.toErrorInfo(error));
                break;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        int mode = this.mode;
        Object extra = this.extra;
        Object target = this.target;
        switch (mode) {
            // The ad is stored before onLoadSucceeded runs, so the listener can already read it
            // from the manager.
            case 0:
                RewardedAd loadedAd = (RewardedAd) obj;
                ((AdManager) target).loadedAd = loadedAd;
                ((SkuDetailsListener) extra).onLoadSucceeded();
                break;
            default:
                AdLoadHandler handler = (AdLoadHandler) target;
                String mAdUnitId = (String) extra;
                RewardedAd loadedAd2 = (RewardedAd) obj;
                handler.handleAdLoaded(loadedAd2, mAdUnitId);
                break;
        }
    }
}
