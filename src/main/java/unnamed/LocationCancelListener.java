package unnamed;

import android.content.DialogInterface;

import quavotro.antispy.ui.activities.LocationActivity;

/**
 * The mock-location dialog closed: the mode switch goes back to the stored mode.
 */
public final class LocationCancelListener implements DialogInterface.OnCancelListener {
    public final LocationActivity activity;
    public final int kind;

    public LocationCancelListener(LocationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.binding.switchMode.setCheckedSilently(activity.prefs.getBoolean("HUZlpUCx96", true));
    }
}
