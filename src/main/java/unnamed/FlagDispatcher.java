package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import quavotro.antispy.customads.AdUnitIdSource;

/**
 * "Watch an ad" of an AdDialog (kind 5 the camera's monitoring): loads and shows the rewarded ad, and its reward
 * activates the offer through onRewardEarned.
 */
public class FlagDispatcher implements AdDialog.AcceptListener {
    public final int kind;
    public final Activity activity;
    public AdDialog dialog;

    public FlagDispatcher(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAccept(AdDialog dialog) {
        this.dialog = dialog;
        RewardedAd.load(activity, new AdUnitIdSource().getAdUnit(25), new AdRequest.Builder().build(), new AdLoadCallbackBase() {
            @Override
            public void onAdLoaded(Object ad) {
                ((RewardedAd) ad).show(activity, reward -> onRewardEarned());
            }
        });
    }

    public void onRewardEarned() {
        dialog.onReward.onConfirm();
        dialog.dismiss();
    }
}
