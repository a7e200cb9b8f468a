package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import unnamed.AdLoadCallbackBase;

/**
 * Stand-in for Google Mobile Ads' rewarded ad. There is no ad service here: a load needs an ad
 * unit id, and a loaded ad shows a plain placeholder that the user closes. It grants no reward;
 * only a test's own call to the reward listener does.
 */
public final class RewardedAd {

    /** Told when the user has earned the ad's reward. */
    public interface OnUserEarnedRewardListener {
        void onUserEarnedReward(Object rewardItem);
    }

    public FullScreenContentCallback contentCallback;
    public OnUserEarnedRewardListener rewardListener;

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallbackBase callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "No ad unit id"));
            } else {
                callback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        rewardListener = listener;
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
