package unnamed;

import android.view.MotionEvent;
import android.view.View;

import quavotro.antispy.ui.activities.PurchaseActivity4;

/**
 * 2: while the user touches PurchaseActivity4's plans pager it does not turn by itself; 5 s after
 * the touch ends it turns again.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final PurchaseActivity4 activity;

    public TouchListener(int kind, PurchaseActivity4 activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.mainHandler.removeCallbacksAndMessages(null);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            activity.mainHandler.postDelayed(new ScheduledRunnable(activity, 0), 5000L);
        }
        return false;
    }
}
