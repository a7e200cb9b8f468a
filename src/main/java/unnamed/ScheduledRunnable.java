package unnamed;

import android.view.View;

import java.util.Locale;

import quavotro.antispy.ui.activities.PurchaseActivity4;

/**
 * PurchaseActivity4's repeating steps: 0 turns the plans pager to its next page every 5 s, 1
 * counts the discount down every second and hides the discount when it has run out.
 */
public final class ScheduledRunnable implements Runnable {
    public final PurchaseActivity4 activity;
    public final int action;

    public ScheduledRunnable(PurchaseActivity4 activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        if (action == 0) {
            activity.binding.viewPager.setCurrentItem(activity.binding.viewPager.getCurrentItem() + 1, true);
            activity.mainHandler.postDelayed(this, 5000L);
            return;
        }
        long left = activity.trialManager.getRemainingMillis();
        if (left <= 0) {
            activity.binding.lyPurchaseDiscount.setVisibility(View.GONE);
            activity.binding.tvTitle.setVisibility(View.VISIBLE);
            return;
        }
        long seconds = left / 1000;
        activity.binding.tvPurchaseDiscountTimer.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600,
                seconds / 60 % 60, seconds % 60));
        activity.trialHandler.postDelayed(this, 1000L);
    }
}
