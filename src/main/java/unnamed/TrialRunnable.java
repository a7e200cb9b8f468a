package unnamed;

import android.view.View;

import java.util.Locale;

import quavotro.antispy.ui.activities.PurchaseActivityToggleTrial;

/**
 * PurchaseActivityToggleTrial: 0 turns the pager to the trial page while the trial switch is on,
 * to the benefits page otherwise; 1 counts the discount down every second and hides the discount
 * when it has run out.
 */
public final class TrialRunnable implements Runnable {
    public final PurchaseActivityToggleTrial activity;
    public final int action;

    public TrialRunnable(PurchaseActivityToggleTrial activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        PurchaseBinding binding = activity.binding;
        if (action == 0) {
            binding.viewPager.setCurrentItem(binding.switchEnableTrial.isChecked() ? 0 : 1, true);
            return;
        }
        long left = activity.purchaseChecker.getRemainingMillis();
        if (left <= 0) {
            binding.lyPurchaseDiscount.setVisibility(View.GONE);
            binding.tvTitle.setVisibility(View.VISIBLE);
            return;
        }
        long seconds = left / 1000;
        binding.tvPurchaseDiscountTimer.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600,
                seconds / 60 % 60, seconds % 60));
        activity.coinHandler.postDelayed(this, 1000L);
    }
}
