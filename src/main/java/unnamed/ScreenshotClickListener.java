/*
 * Dispatches a click on the screenshot screen by kind. Kind 0 reads the stored running flag to
 * choose among three paths. It can stop ScreenshotBlockerService after showing the inactive state
 * and setting AdManager.stopRequested. It can send the user to the overlay permission page through
 * settingsLauncher. Or it can show the active state and start the service. Kinds 1 to 3 update
 * prefs or views, and kinds 2 and 3 flip a switch only while it is enabled.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import quavotro.antispy.services.ScreenshotBlockerService;
import quavotro.antispy.ui.activities.ScreenshotBlockActivity;
import quavotro.antispy.ui.activities.WhitelistActivity;

/**
 * The screenshot screen's clicks. 0 starts or stops the guard (without the overlay permission the
 * overlay settings open first), 1 closes the info card, 2 and 3 flip the watermark and whitelist
 * switches while the guard runs, 4 opens the whitelist's app list.
 */
public final class ScreenshotClickListener implements View.OnClickListener {
    public final ScreenshotBlockActivity activity;
    public final int kind;

    public ScreenshotClickListener(ScreenshotBlockActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ScreenshotBlockActivity activity = this.activity;
        switch (kind) {
            case 0:
                // 0ziNosk6wR defaults to false, so with no stored value the click takes the start
                // path.
                if (activity.prefs.getBoolean("0ziNosk6wR", false)) {
                    activity.showInactiveState(false);
                    AdManager.stopRequested = true;
                    activity.stopService(new Intent(activity, ScreenshotBlockerService.class));
                } else if (!Settings.canDrawOverlays(activity)) {
                    // The package: URI opens this app's own overlay setting; the service is not
                    // started on this path.
                    activity.settingsLauncher.launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName())), null);
                } else {
                    activity.showActiveState(false);
                    ServiceUtils.startServiceCompat(activity, new Intent(activity, ScreenshotBlockerService.class));
                }
                return;
            case 1:
                PriceLabelFactory.putFlag(activity.keys, activity.prefsEditor, "bxqF3OSrCL", false);
                activity.binding.infoLayout.setVisibility(View.GONE);
                return;
            case 2:
                // toggle() calls setChecked, so the switch's checked-change listener runs just as
                // if the switch itself was tapped.
                if (activity.binding.watermarkSwitch.isEnabled()) activity.binding.watermarkSwitch.toggle();
                return;
            case 3:
                if (activity.binding.activeWhitelistSwitch.isEnabled()) activity.binding.activeWhitelistSwitch.toggle();
                return;
            default:
                // Every kind above 3, not only 4, reaches this branch and opens WhitelistActivity.
                activity.startActivity(new Intent(activity, WhitelistActivity.class)
                        .putExtra("extra_apps_list", "extra_screenshot_apps_list"));
        }
    }
}
