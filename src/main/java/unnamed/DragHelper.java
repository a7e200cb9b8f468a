package unnamed;

import androidx.customview.widget.ViewDragHelper;

/**
 * A sheet's drag helper (androidx ViewDragHelper): whether a settle animation still runs.
 */
public final class DragHelper {
    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    public boolean continueSettling() {
        return helper.continueSettling(true);
    }

    /** Back to idle (0): a running settle is stopped. */
    public void setDragState(int state) {
        if (state == 0) helper.abort();
    }
}
