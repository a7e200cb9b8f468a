/*
 * One listener class serves all of the location screen's switches, chosen by kind. Each branch
 * either writes the choice to preferences or sends the user to a permission step. The mode branch
 * starts blocking or monitoring right away only when the stored flag "9apQBmsLpt" is true.
 */
package unnamed;

import android.os.Build;
import android.provider.Settings;
import android.widget.CompoundButton;

import quavotro.antispy.R;
import quavotro.antispy.ui.activities.LocationActivity;

/**
 * The location screen's switches. 0 the mode (checked = block with a mock location, else monitor),
 * each with its permission steps; 1 the alert icon (needs the overlay permission); 2-5 vibrate,
 * message, ring and LED; 6 the whitelist, which needs the full version or an open reward window
 * (else a rewarded-ad offer opens one) and usage access.
 */
public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final LocationActivity activity;
    public final int kind;

    public SwitchChangeListener(LocationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LocationActivity activity = this.activity;
        switch (kind) {
            case 0:
                if (isChecked) {
                    // On API 34 and up, block mode first asks for fine location (dialog 4);
                    // mock-location access is checked only after that.
                    if (Build.VERSION.SDK_INT >= 34 && !activity.hasFineLocationPermission()) {
                        activity.showPermissionDialog(4);
                    } else if (!activity.locationStatus.isMockLocationAllowed()) {
                        activity.showLocationPermissionDialog();
                    } else {
                        // The mode is stored before anything starts, so it persists even when
                        // "9apQBmsLpt" is false and nothing starts now.
                        activity.prefsEditor.putBoolean("HUZlpUCx96", true).apply();
                        if (activity.prefs.getBoolean("9apQBmsLpt", false)) activity.startBlockLocation();
                    }
                } else if (Build.VERSION.SDK_INT < 24) {
                    // Below API 24, unchecking is reverted, so the mode stays on block.
                    activity.binding.switchMode.setCheckedSilently(true);
                } else if (!activity.hasUsageStatsPermission()) {
                    // Monitor mode needs usage access and then fine location (dialog 3), checked
                    // in that order. While either dialog shows, the switch stays unchecked and the
                    // mode is not stored.
                    activity.showUsagePermissionDialog(true);
                } else if (!activity.hasFineLocationPermission()) {
                    activity.showPermissionDialog(3);
                } else {
                    activity.prefsEditor.putBoolean("HUZlpUCx96", false).apply();
                    if (activity.prefs.getBoolean("9apQBmsLpt", false)) activity.startMonitoringLocation();
                }
                return;
            case 1:
                if (isChecked && !Settings.canDrawOverlays(activity)) {
                    // Without overlay permission, the switch is reset and the settings are opened.
                    // The reset calls this listener again with false, which stores false.
                    buttonView.setChecked(false);
                    new LocationActivityCallbacks(activity, 6).openSettings();
                    return;
                }
                // This switch alone is stored in the secondary preferences.
                activity.secondaryPrefsEditor.putBoolean("hYq5kL2tMp", isChecked).apply();
                return;
            case 2:
                activity.prefsEditor.putBoolean("y7hfDjdEXL", isChecked).apply();
                return;
            case 3:
                activity.prefsEditor.putBoolean("nKZzmwtQ2i", isChecked).apply();
                return;
            case 4:
                activity.prefsEditor.putBoolean("4O1WUUuntb", isChecked).apply();
                return;
            case 5:
                activity.prefsEditor.putBoolean("DOF6h6wKuX", isChecked).apply();
                // The LED colour views are refreshed so they follow the LED switch.
                activity.updateLedColorViews();
                return;
            default:
                // Kind 6 and any kind not listed land here. The select-apps button follows the
                // switch state before any check runs.
                activity.binding.btnSelectApps.setEnabled(isChecked);
                if (!isChecked) {
                    activity.setWhitelistActive(false);
                    return;
                }
                ActivationStateStore store = activity.deviceHelper;
                // Access is allowed when adConsentChecker.getTrue() is true or the stored
                // whitelist time is recent; a null time counts as expired.
                if (!activity.adConsentChecker.getTrue() && (store.locationWhitelistTime == null
                        || !store.isRecentTimestamp((String) store.locationWhitelistTime))) {
                    // The ad dialog's two callbacks go to LocationActivityCallbacks kinds 4 and 5;
                    // the switch stays checked while the dialog is open.
                    new AdDialog(activity, activity.getString(R.string.watch_ad_and_activate), true, new FlagConfig(6, activity),
                            (ConfirmDialogListener) new LocationActivityCallbacks(activity, 4)::onEnableLocation,
                            new LocationActivityCallbacks(activity, 5)).show();
                } else if (activity.hasUsageStatsPermission()) {
                    activity.setWhitelistActive(true);
                } else {
                    // The usage-access dialog gets false here, unlike the monitor-mode request,
                    // which passes true.
                    activity.showUsagePermissionDialog(false);
                }
        }
    }
}
