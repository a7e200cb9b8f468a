/*
 * A Runnable that PurchaseActivity3 posts with an action number. run() switches on that number and
 * works on the activity's binding views, its loader and its ad manager. Action 1 chains into
 * action 2 by handing a new instance to the badge animation's end action, so the pulse starts only
 * after the grow finishes. Any number other than 0 to 4 falls to the pager-sizing branch.
 */
package unnamed;

import android.view.View;

import quavotro.antispy.R;
import quavotro.antispy.ui.activities.PurchaseActivity3;

/**
 * PurchaseActivity3's posted steps: 0 reveals the content after the wait (once), 1 grows the
 * discount badge back and 2 then pulses it again, 3 loads the next rewarded ad, 4 keeps the
 * toolbar's top padding, 5 sizes the pager to its tallest page.
 */
public final class DeferredAction implements Runnable {
    public final PurchaseActivity3 activity;
    public final int action;

    /** A pending action run at most once (DispatchRunnable kind 14). */
    public Runnable target;

    public DeferredAction(PurchaseActivity3 activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                // The content is revealed only when the loader reports loaded; otherwise this run
                // does nothing and the content stays hidden.
                if (activity.loader.loaded) {
                    activity.binding.lyPurchaseContainer.setVisibility(View.VISIBLE);
                    activity.loader.hide();
                }
                return;
            case 1:
                // Scale and alpha go back to 1 over 1000 ms, and the end action is a fresh
                // DeferredAction with action 2, not this instance.
                activity.binding.lyPurchaseDiscount.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(1000L)
                        .withEndAction(new DeferredAction(activity, 2));
                return;
            case 2:
                activity.startDiscountPulse();
                return;
            case 3:
                activity.adManager.load(activity);
                return;
            case 4:
                View toolbar = activity.binding.lyToolbar;
                // The toolbar keeps its left, right and bottom padding and takes its top padding
                // from the root view.
                toolbar.setPadding(toolbar.getPaddingLeft(), activity.binding.root.getPaddingTop(), toolbar.getPaddingRight(),
                        toolbar.getPaddingBottom());
                return;
            default:
                // The width is forced to the pager's current width and the height is left
                // unconstrained, so each page reports its natural height at that width. Before
                // layout, getWidth() returns 0.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(activity.binding.viewPager.getWidth(), View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                View trial = activity.getLayoutInflater().inflate(R.layout.fragment_purchase_trial, activity.binding.viewPager, false);
                trial.measure(widthSpec, heightSpec);
                // The static shouldFinish flag decides whether the intro or the plain benefits
                // layout is measured.
                View benefits = activity.getLayoutInflater().inflate(PurchaseActivity3.shouldFinish
                        ? R.layout.fragment_purchase_benefits_intro : R.layout.fragment_purchase_benefits, activity.binding.viewPager, false);
                benefits.measure(widthSpec, heightSpec);
                // Example: a trial page of 420 px and a benefits page of 510 px give a pager
                // height of 510, and requestLayout applies the changed params.
                activity.binding.viewPager.getLayoutParams().height = Math.max(trial.getMeasuredHeight(), benefits.getMeasuredHeight());
                activity.binding.viewPager.requestLayout();
        }
    }
}
