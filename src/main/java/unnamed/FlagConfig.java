package unnamed;

import android.app.Activity;

/**
 * "Watch an ad" of an AdDialog (kind 6 the camera's whitelist). There is no ads service, so the rewarded ad never
 * plays and nothing is earned; only onRewardEarned, which the ad would call, activates the offer.
 */
public final class FlagConfig implements AdDialog.AcceptListener {
    public final int kind;
    public final Activity activity;
    public AdDialog dialog;

    public FlagConfig(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAccept(AdDialog dialog) {
        this.dialog = dialog;
    }

    public void onRewardEarned() {
        dialog.onReward.onConfirm();
        dialog.dismiss();
    }
}
