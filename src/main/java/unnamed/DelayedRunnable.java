/*
 * A Runnable with three possible owners, chosen by the constructor: PurchaseActivityToggleTrial,
 * PurchaseActivity4 or CamActivity. run() checks purchase4 first, then camActivity, and otherwise
 * treats the owner as the toggle-trial screen. The two purchase screens number their steps
 * differently, so the same action value does different work depending on the owner. On both
 * purchase screens the badge-grow step chains into the pulse step by passing a new instance as the
 * animation's end action.
 */
package unnamed;

import android.view.View;

import quavotro.antispy.R;
import quavotro.antispy.ui.activities.PurchaseActivity4;
import quavotro.antispy.ui.activities.PurchaseActivityToggleTrial;

/**
 * PurchaseActivityToggleTrial's posted steps: 0 reveals the content after the wait (once), 1
 * grows the discount badge back and 2 then pulses it again, 3 loads the next rewarded ad, 4 keeps
 * the toolbar's top padding, 5 sizes the pager to its tallest page. PurchaseActivity4's: 0
 * reveals the content, 1 loads the next rewarded ad, 3 grows the badge back and 2 pulses it again.
 */
public final class DelayedRunnable implements Runnable {
    /**
     * This field is null when the instance is built for PurchaseActivity4 or CamActivity. run()
     * reaches it only after both other owners are ruled out.
     */
    public final PurchaseActivityToggleTrial activity;
    public final int action;

    public quavotro.antispy.ui.activities.CamActivity camActivity;

    public DelayedRunnable(PurchaseActivityToggleTrial activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    public PurchaseActivity4 purchase4;

    public DelayedRunnable(PurchaseActivity4 purchase4, int action) {
        this.activity = null;
        this.purchase4 = purchase4;
        this.action = action;
    }

    /**
     * Action 2, and any number other than 0, 1 or 3, falls to the default branch and pulses the
     * badge.
     */
    private void runForPurchase4(PurchaseActivity4 activity) {
        switch (action) {
            case 0:
                // The content is revealed only once the progress dialog reports loaded; otherwise
                // nothing happens.
                if (activity.progressDialog.loaded) {
                    activity.binding.lyPurchaseContainer.setVisibility(View.VISIBLE);
                    activity.progressDialog.hide();
                }
                return;
            case 1:
                activity.rewardedAdManager.loadAd(activity);
                return;
            case 3:
                // The badge grows to full scale and opacity over 1000 ms. The end action then runs
                // this class with action 2, which lands in the default branch.
                activity.binding.lyPurchaseDiscount.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(1000L)
                        .withEndAction(new DelayedRunnable(activity, 2));
                return;
            default:
                activity.pulseBadge();
        }
    }

    /** CamActivity, after a granted camera permission: 0 starts blocking, 1 starts monitoring. */
    public DelayedRunnable(quavotro.antispy.ui.activities.CamActivity camActivity, int action) {
        this.activity = null;
        this.camActivity = camActivity;
        this.action = action;
    }

    @Override
    public void run() {
        // The owner checks run in this order because the toggle-trial code below dereferences
        // activity, which is null for the other two owners.
        if (purchase4 != null) {
            runForPurchase4(purchase4);
            return;
        }
        if (camActivity != null) {
            // Any action other than 0 goes to toggleCameraBlock.
            if (action == 0) camActivity.activateCameraBlock();
            else camActivity.toggleCameraBlock();
            return;
        }
        PurchaseBinding binding = activity.binding;
        switch (action) {
            case 0:
                if (activity.loadingOverlay.loaded) {
                    binding.lyPurchaseContainer.setVisibility(View.VISIBLE);
                    activity.loadingOverlay.hide();
                }
                return;
            case 1:
                binding.lyPurchaseDiscount.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(1000L)
                        .withEndAction(new DelayedRunnable(activity, 2));
                return;
            case 2:
                activity.animateShine();
                return;
            case 3:
                activity.rewardedAd.load(activity);
                return;
            case 4:
                // The toolbar keeps its left, right and bottom padding and takes its top padding
                // from the root.
                binding.lyToolbar.setPadding(binding.lyToolbar.getPaddingLeft(), binding.root.getPaddingTop(),
                        binding.lyToolbar.getPaddingRight(), binding.lyToolbar.getPaddingBottom());
                return;
            default:
                // EXACTLY at the pager width with an UNSPECIFIED height lets each inflated page
                // measure its full height. Inflating with attachToRoot set to false uses the pager
                // only for the layout params.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(binding.viewPager.getWidth(), View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                View trial = activity.getLayoutInflater().inflate(R.layout.fragment_purchase_trial, binding.viewPager, false);
                trial.measure(widthSpec, heightSpec);
                View benefits = activity.getLayoutInflater().inflate(PurchaseActivityToggleTrial.finishRequested
                        ? R.layout.fragment_purchase_benefits_intro : R.layout.fragment_purchase_benefits, binding.viewPager, false);
                benefits.measure(widthSpec, heightSpec);
                // The taller of the two measured pages wins; for example, 380 px and 460 px give
                // 460.
                binding.viewPager.getLayoutParams().height = Math.max(trial.getMeasuredHeight(), benefits.getMeasuredHeight());
                binding.viewPager.requestLayout();
        }
    }
}
