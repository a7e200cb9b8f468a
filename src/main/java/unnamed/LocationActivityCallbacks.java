/*
 * Routes dialog and activity-result callbacks into a LocationActivity, with mode selecting what
 * each method does. Results re-check a permission and then apply the setting or reset the switch
 * that asked for it; openSettings opens developer options, the overlay-permission screen or
 * general settings; onCancel resets switches. Preferences are read through activity.prefs after a
 * non-null check on sharedPrefsGuard.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;

import quavotro.antispy.ui.activities.LocationActivity;
import quavotro.antispy.ui.views.SilentSwitch;

import java.util.Objects;

import androidx.activity.result.ActivityResult;

public final class LocationActivityCallbacks implements ResultListener, CancelListener, OpenSettingsListener, EnableListener {
    public final int mode;
    public final LocationActivity activity;


    public LocationActivityCallbacks(LocationActivity activity, int mode) {
        this.mode = mode;

        this.activity = activity;
    }

    @Override
    public void onResult(Object value) {
        LocationActivity activity = this.activity;
        ActivityResult result = (ActivityResult) value;
        switch(this.mode) {
            case 0: {
                int flag = LocationActivity.DEFAULT_FLAG;
                // Mode 0 enables the whitelist only once usage-stats access is granted; otherwise
                // its switch is unchecked to match the missing permission.
                if (activity.hasUsageStatsPermission()) {
                    activity.setWhitelistActive(true);
                } else {
                    activity.binding.switchActiveWhitelist.setChecked(false);
                }
                break;
            }
            case 1: {
                // Mode 1 needs usage-stats access and fine location. With both, monitoring starts
                // only if the stored preference is true, then the mode preference is written
                // false; without location a permission dialog is shown; without usage access the
                // mode switch returns to its stored value, default true.
                if (activity.hasUsageStatsPermission()) {
                    if (activity.hasFineLocationPermission()) {
                        SharedPreferences preferences = activity.prefs;
                        // Throws NullPointerException when the guard is absent, before any
                        // preference is read.
                        Objects.requireNonNull(activity.sharedPrefsGuard);
                        if (preferences.getBoolean("9apQBmsLpt", false)) {
                            activity.startMonitoringLocation();
                        }
                        activity.prefsEditor.putBoolean("HUZlpUCx96", false).apply();
                    } else {
                        activity.showPermissionDialog(3);
                    }
                } else {
                    SilentSwitch silentSwitch = activity.binding.switchMode;
                    SharedPreferences preferences = activity.prefs;
                    Objects.requireNonNull(activity.sharedPrefsGuard);
                    silentSwitch.setCheckedSilently(preferences.getBoolean("HUZlpUCx96", true));
                }
                break;
            }
            default: {
                int flag = LocationActivity.DEFAULT_FLAG;
                // Default mode stores the alert flag and checks the alert switch only if drawing
                // over other apps is now allowed, else unchecks it.
                if (Settings.canDrawOverlays(activity)) {
                    SharedPreferences.Editor editor = activity.secondaryPrefsEditor;
                    PriceLabelFactory.putFlag(activity.sharedPrefsGuard, editor, "hYq5kL2tMp", true);
                    activity.binding.switchAlertIcon.setChecked(true);
                } else {
                    activity.binding.switchAlertIcon.setChecked(false);
                }
            }
        }

    }

    @Override
    public void openSettings() {
        LocationActivity activity = this.activity;
        switch(this.mode) {
            case 3: {
                int flag = LocationActivity.DEFAULT_FLAG;
                ContentResolver resolver = activity.getApplicationContext().getContentResolver();
                // A nonzero value means developer options are on, so their screen is opened
                // directly; otherwise, or if launching throws, a dialog is shown.
                int developmentEnabled = Settings.Secure.getInt(resolver, "development_settings_enabled", 0);
                if (developmentEnabled != 0) {
                    try {
                        activity.startActivity(new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS"));
                        // Set only after startActivity returns without throwing.
                        activity.pendingPermissionCheck = true;
                    } catch (Exception e) {
                        // Mode 8 matches no case, so this callback takes each method's default
                        // branch.
                        Dialog dialog = new MockLocationDialog(activity, true, new LocationActivityCallbacks(activity, 8));
                        dialog.setOnCancelListener(new LocationCancelListener(activity, 3));
                        dialog.show();
                    }
                } else {
                    Dialog dialog = new MockLocationDialog(activity, true, new LocationActivityCallbacks(activity, 8));
                    dialog.setOnCancelListener(new LocationCancelListener(activity, 3));
                    dialog.show();
                }
                break;
            }
            case 6:
                // The package URI narrows the overlay-permission screen to this app; it is
                // launched through overlayLauncher.
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName()));
                activity.overlayLauncher.launch(intent, null);
                break;
            default: {
                int flag = LocationActivity.DEFAULT_FLAG;
                activity.startActivity(new Intent("android.settings.SETTINGS"));
            }
        }

    }

    @Override
    public void onEnableLocation() {
        LocationActivity activity = this.activity;
        // Ignores mode: logs the event, enables the whitelist when usage-stats access exists, and
        // otherwise asks for it.
        activity.deviceHelper.logEvent("activate_location_white_list");
        if (activity.hasUsageStatsPermission()) {
            activity.setWhitelistActive(true);
            return;
        }
        activity.showUsagePermissionDialog(false);
    }

    @Override
    public void onCancel() {
        LocationActivity activity = this.activity;
        switch(this.mode) {
            // Mode 5 only unchecks the whitelist switch; other modes also restore the mode switch
            // from its stored value with setCheckedSilently.
            case 5:
                activity.binding.switchActiveWhitelist.setChecked(false);
                break;
            default:
                SilentSwitch silentSwitch = activity.binding.switchMode;
                SharedPreferences preferences = activity.prefs;
                Objects.requireNonNull(activity.sharedPrefsGuard);
                silentSwitch.setCheckedSilently(preferences.getBoolean("HUZlpUCx96", true));
                activity.binding.switchActiveWhitelist.setChecked(false);
        }

    }
}
