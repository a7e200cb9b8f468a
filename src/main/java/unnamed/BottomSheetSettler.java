package unnamed;

import android.view.View;

/** The settle step of a bottom sheet: the behavior, the sheet view and whether a step is pending. */
public final class BottomSheetSettler {
    public Object behavior;
    public View target;
    public boolean pending;

    public void settle(View view) {
        pending = true;
        view.postOnAnimation(new DispatchRunnable4(2, this));
    }
}
