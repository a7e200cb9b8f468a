package unnamed;

import android.view.View;

import quavotro.antispy.ui.activities.PurchaseActivity2;

/**
 * PurchaseActivity2's posted steps: 0 grows the discount badge back and 2 then pulses it again,
 * 1 reveals the content after the wait (once), 3 loads the next rewarded ad.
 */
public final class ActivityRunnable implements Runnable {
    public final PurchaseActivity2 activity;
    public final int action;

    public ActivityRunnable(PurchaseActivity2 activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                activity.binding.lyPurchaseDiscount.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(1000L)
                        .withEndAction(new ActivityRunnable(activity, 2));
                return;
            case 1:
                if (activity.loadingHelper.loaded) {
                    activity.binding.coordinatorLayout.setVisibility(View.VISIBLE);
                    activity.loadingHelper.hide();
                }
                return;
            case 2:
                activity.startPulseAnimation();
                return;
            default:
                activity.interstitialAd.loadAd(activity);
        }
    }
}
