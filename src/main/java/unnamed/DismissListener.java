package unnamed;

import android.content.DialogInterface;

import quavotro.antispy.ui.activities.LocationActivity;

/**
 * A location permission dialog closed without a grant: the mode switch goes back to the stored
 * mode.
 */
public final class DismissListener implements DialogInterface.OnCancelListener {
    public final LocationActivity activity;
    public final int kind;

    public DismissListener(LocationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.binding.switchMode.setCheckedSilently(activity.prefs.getBoolean("HUZlpUCx96", true));
    }
}
