package unnamed;

import android.content.Intent;
import android.provider.Settings;

import quavotro.antispy.services.ScreenshotBlockerService;
import quavotro.antispy.ui.activities.ScreenshotBlockActivity;

/**
 * The screenshot screen's permission steps. 3: the usage-access dialog was cancelled, so the
 * whitelist switch goes off. 4: back from the usage-access settings, the whitelist turns on when
 * access was given, else its switch goes off. 5: back from the overlay settings, the guard starts
 * when the permission was given.
 */
public final class ActivityCallback implements CancelListener, ResultListener {
    public final ScreenshotBlockActivity activity;
    public final int kind;

    public ActivityCallback(ScreenshotBlockActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCancel() {
        activity.binding.activeWhitelistSwitch.setChecked(false);
    }

    @Override
    public final void onResult(Object value) {
        if (kind == 4) {
            if (activity.checkUsageStatsPermission()) {
                activity.setWhitelistActive(true);
            } else {
                activity.binding.activeWhitelistSwitch.setChecked(false);
            }
        } else if (Settings.canDrawOverlays(activity)) {
            activity.showActiveState(false);
            ServiceUtils.startServiceCompat(activity, new Intent(activity, ScreenshotBlockerService.class));
        }
    }
}
