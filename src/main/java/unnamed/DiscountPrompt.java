/*
 * A self-reposting Runnable. Each run reads the time left from discountTimer and then either hides
 * the discount, which ends the loop, or writes the countdown and posts itself on discountHandler
 * again one second later. kind and flag are stored, but run() never reads them.
 */
package unnamed;

import android.view.View;

import java.util.Locale;

import quavotro.antispy.ui.activities.PurchaseActivity;

/**
 * PurchaseActivity's discount countdown: the given text and the time left, every second, until the
 * discount has run out; then the discount hides.
 */
public final class DiscountPrompt implements Runnable {
    public final PurchaseActivity activity;
    public final String text;
    public final int kind;
    public final boolean flag;

    public DiscountPrompt(PurchaseActivity activity, String text, int kind, boolean flag) {
        this.activity = activity;
        this.text = text;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        long left = activity.discountTimer.getRemainingMillis();
        // Zero or less ends the loop because nothing is reposted, and the plan prompt is shown in
        // place of the discount.
        if (left <= 0) {
            activity.binding.lyPurchaseDiscountTime.setVisibility(View.GONE);
            activity.binding.tvPurchaseChoosePlan.setVisibility(View.VISIBLE);
            return;
        }
        long seconds = left / 1000;
        // Example: 3,725,000 ms left is 3725 s, shown as 01:02:05. Hours are not wrapped, and
        // Locale.US keeps the digits ASCII.
        activity.binding.tvPurchaseDiscountTime.setText(text + " " + String.format(Locale.US, "%02d:%02d:%02d",
                seconds / 3600, seconds / 60 % 60, seconds % 60));
        activity.discountHandler.postDelayed(this, 1000L);
    }
}
