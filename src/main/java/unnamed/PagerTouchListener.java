package unnamed;

import android.view.MotionEvent;
import android.view.View;

import quavotro.antispy.ui.activities.PurchaseActivity3;

/**
 * 1: while the user touches PurchaseActivity3's benefits pager it does not turn by itself; 5 s
 * after the touch ends it turns again. 3: PurchaseActivityToggleTrial's pager takes no touches.
 */
public final class PagerTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object activity;

    public PagerTouchListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 3) {
            return true;
        }
        PurchaseActivity3 activity = (PurchaseActivity3) this.activity;
        activity.pagerHandler.removeCallbacksAndMessages(null);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            activity.pagerHandler.postDelayed(new PollAction(activity, 0), 5000L);
        }
        return false;
    }
}
