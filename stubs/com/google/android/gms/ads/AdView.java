package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads' banner view. There is no ad service here: a banner needs a size and
 * an ad unit id, and then shows a plain placeholder of that height.
 */
public final class AdView extends TextView {
    public String adUnitId;
    public AdSize adSize;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Shows the placeholder when there is a size and an ad unit id; without them nothing loads. */
    public void loadAd(AdRequest request) {
        if (adSize != null && adUnitId != null && !adUnitId.isEmpty()) {
            setText("Ad");
            setMinHeight(adSize.height);
        }
    }

    public void destroy() {
        setText("");
    }
}
