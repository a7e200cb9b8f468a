package unnamed;

import android.widget.CompoundButton;

import quavotro.antispy.ui.activities.PurchaseActivityToggleTrial;

/**
 * PurchaseActivityToggleTrial's trial switch: on picks the yearly trial, off the monthly plan;
 * then the pager turns (the given runnable).
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final PurchaseActivityToggleTrial activity;
    public final Runnable pageTurn;

    public CheckChangeListener(int kind, PurchaseActivityToggleTrial activity, Runnable pageTurn) {
        this.kind = kind;
        this.activity = activity;
        this.pageTurn = pageTurn;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.selectedPlan = isChecked ? 2 : 1;
        activity.updatePlanButtons(false);
        pageTurn.run();
    }
}
