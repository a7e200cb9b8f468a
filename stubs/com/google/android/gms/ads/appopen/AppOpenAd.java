/*
 * Without any ad network, a load answers on a later main-looper turn and fails only for a null or
 * empty unit id, and show opens a plain dialog rather than a full-screen ad.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for Google Mobile Ads' app-open ad. There is no ad service here: a load needs an ad
 * unit id, and a loaded ad shows a plain placeholder that the user closes.
 */
public final class AppOpenAd {

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }

    public FullScreenContentCallback contentCallback;

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "No ad unit id"));
            } else {
                callback.onAdLoaded(new AppOpenAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Ad")
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> {
                    if (contentCallback != null) {
                        contentCallback.onAdDismissedFullScreenContent();
                    }
                })
                .show();
        if (contentCallback != null) {
            contentCallback.onAdShowedFullScreenContent();
        }
    }
}
