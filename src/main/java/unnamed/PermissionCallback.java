package unnamed;

import android.content.Intent;
import android.provider.Settings;

import quavotro.antispy.ui.activities.ClipboardActivity;
import quavotro.antispy.ui.activities.LocationActivity;

/**
 * Permission steps of the guard screens; the argument order tells the screen. (requestCode,
 * LocationActivity): the location PermissionDialog's OK asks for fine location with that request
 * code. (ClipboardActivity, 1): the usage-access dialog was cancelled, so the whitelist switch goes
 * off. (ClipboardActivity, 2): back from the usage-access settings, the whitelist is turned on when
 * access was given, else its switch goes off.
 */
public final class PermissionCallback implements PermissionDialogListener, CancelListener, ResultListener {
    public final Object target;
    public final int kind;

    public PermissionCallback(int requestCode, LocationActivity activity) {
        this.target = activity;
        this.kind = requestCode;
    }

    public PermissionCallback(ClipboardActivity activity, int kind) {
        this.target = activity;
        this.kind = kind;
    }

    @Override
    public final void onRequestPermission() {
        ((LocationActivity) target).requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, kind);
    }

    @Override
    public final void onCancel() {
        ((ClipboardActivity) target).binding.whitelistSwitch.setChecked(false);
    }

    @Override
    public final void onResult(Object value) {
        ClipboardActivity activity = (ClipboardActivity) target;
        if (activity.hasUsageStatsPermission()) {
            activity.setWhitelistActive(true);
        } else {
            activity.binding.whitelistSwitch.setChecked(false);
        }
    }
}
