/*
 * Runnable that performs one of several UI steps on the purchase activity, chosen by the action
 * code given at construction, so one class can serve as a posted task or as an animation end
 * action. Codes 0 to 4 show the purchase container once loading has finished, animate the discount
 * layout, pulse the badge, load an ad, or apply the top inset to the toolbar. Any other code sizes
 * the view pager and both background images to fit the tallest page.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import quavotro.antispy.R;
import quavotro.antispy.ui.activities.PurchaseActivityNoTrial;

public final class PurchaseLayoutTask implements Runnable {
    public final int action;
    public final PurchaseActivityNoTrial activity;

    public PurchaseLayoutTask(PurchaseActivityNoTrial purchaseActivityNoTrial, int i) {
        this.action = i;
        this.activity = purchaseActivityNoTrial;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                PurchaseActivityNoTrial purchaseActivityNoTrial = this.activity;
                boolean intro = PurchaseActivityNoTrial.closeAllRequested;
                // The overlay is hidden and the container shown only when the overlay reports
                // loaded; otherwise the task does nothing.
                if (purchaseActivityNoTrial.progressOverlay.loaded) {
                    this.activity.binding.lyPurchaseContainer.setVisibility(0);
                    this.activity.progressOverlay.hide();
                    return;
                }
                return;
            case 1:
                // Scales the discount layout to full size and opacity over 1000 ms, then chains
                // action 2 as the end action, so the badge pulse starts only after the animation
                // ends.
                this.activity.binding.lyPurchaseDiscount.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(1000).withEndAction(new PurchaseLayoutTask(this.activity, 2));
                return;
            case 2:
                PurchaseActivityNoTrial purchaseActivityNoTrial2 = this.activity;
                boolean intro2 = PurchaseActivityNoTrial.closeAllRequested;
                purchaseActivityNoTrial2.pulseBadge();
                return;
            case 3:
                this.activity.adManager.loadAd(this.activity);
                return;
            case 4:
                PurchaseActivityNoTrial purchaseActivityNoTrial3 = this.activity;
                View headerView = purchaseActivityNoTrial3.binding.lyToolbar;
                // Only the top padding is replaced with the stored inset; left, right and bottom
                // keep their current values.
                headerView.setPadding(headerView.getPaddingLeft(), purchaseActivityNoTrial3.topInset, purchaseActivityNoTrial3.binding.lyToolbar.getPaddingRight(), purchaseActivityNoTrial3.binding.lyToolbar.getPaddingBottom());
                return;
            default:
                PurchaseActivityNoTrial purchaseActivityNoTrial4 = this.activity;
                // Width is fixed to the pager's current width in EXACTLY mode and height is
                // UNSPECIFIED, so each page measures to its natural height at that width; before
                // the pager is laid out the width is 0.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(purchaseActivityNoTrial4.binding.viewPager.getWidth(), 1073741824);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                View trialView = purchaseActivityNoTrial4.getLayoutInflater().inflate(R.layout.fragment_purchase_trial, purchaseActivityNoTrial4.binding.viewPager, false);
                trialView.measure(widthSpec, heightSpec);
                int measuredHeight = trialView.getMeasuredHeight();
                // The benefits layout measured here is the one the static closeAllRequested flag
                // selects.
                int benefitsLayout = PurchaseActivityNoTrial.closeAllRequested ? R.layout.fragment_purchase_benefits_intro : R.layout.fragment_purchase_benefits;
                View benefitsView = purchaseActivityNoTrial4.getLayoutInflater().inflate(benefitsLayout, purchaseActivityNoTrial4.binding.viewPager, false);
                benefitsView.measure(widthSpec, heightSpec);
                // The pager takes the taller of the two pages; for example, 600 px for trial and
                // 720 px for benefits gives 720, so neither page is clipped.
                int max = Math.max(measuredHeight, benefitsView.getMeasuredHeight());
                purchaseActivityNoTrial4.binding.viewPager.getLayoutParams().height = max;
                purchaseActivityNoTrial4.binding.viewPager.requestLayout();
                // Both background images span the toolbar plus the pager height, pinned to the top
                // (gravity 48 is Gravity.TOP) with no margin and center-cropped.
                int backgroundHeight = purchaseActivityNoTrial4.binding.lyToolbar.getHeight() + max;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) purchaseActivityNoTrial4.binding.imgBk.getLayoutParams();
                layoutParams.height = backgroundHeight;
                layoutParams.gravity = 48;
                layoutParams.topMargin = 0;
                purchaseActivityNoTrial4.binding.imgBk.setLayoutParams(layoutParams);
                ImageView backgroundImage = purchaseActivityNoTrial4.binding.imgBk;
                ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
                backgroundImage.setScaleType(scaleType);
                FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) purchaseActivityNoTrial4.binding.imgBk2.getLayoutParams();
                layoutParams2.height = backgroundHeight;
                layoutParams2.gravity = 48;
                layoutParams2.topMargin = 0;
                purchaseActivityNoTrial4.binding.imgBk2.setLayoutParams(layoutParams2);
                purchaseActivityNoTrial4.binding.imgBk2.setScaleType(scaleType);
                // Only the first background image gets a drawable here; the second keeps whatever
                // image it already has.
                purchaseActivityNoTrial4.binding.imgBk.setImageResource(R.drawable.purchase_bk);
                return;
        }
    }
}
