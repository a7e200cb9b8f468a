package unnamed;

import j$.util.Objects;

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
        Objects.requireNonNull(handler);
        this.target = handler;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((AdManager) target).loadedAd = null;
                ((SkuDetailsListener) extra).onLoadFailed();
                break;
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
            case 0:
                LoadedAd loadedAd = (LoadedAd) obj;
                ((AdManager) target).loadedAd = loadedAd;
                ((SkuDetailsListener) extra).onLoadSucceeded();
                break;
            default:
                AdLoadHandler handler = (AdLoadHandler) target;
                String mAdUnitId = (String) extra;
                LoadedAd loadedAd2 = (LoadedAd) obj;
                handler.handleAdLoaded(loadedAd2, mAdUnitId);
                break;
        }
    }
}
