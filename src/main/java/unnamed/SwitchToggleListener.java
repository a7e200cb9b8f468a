/*
 * Handles switch toggles on the camera screen, and mode chooses which switch an instance serves.
 * Mode 0 turns the camera block on, or turns it off either directly or behind an ad dialog. Mode 1
 * saves the alert-icon setting only when overlay permission is held, and modes 2 to 5 save plain
 * boolean settings. Any other mode handles the app whitelist, which may need an ad or usage-access
 * permission first. Settings are written through PriceLabelFactory.putBoolean with the activity's
 * prefKeys and a preferences editor.
 */
package unnamed;

import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.CompoundButton;

import quavotro.antispy.R;
import quavotro.antispy.ui.activities.CamActivity;

import j$.util.Objects;

public final class SwitchToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Values 0 to 5 select their own case, and every other value runs the whitelist branch.
     */
    public final int mode;
    public final CamActivity activity;

    public SwitchToggleListener(CamActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            case 0: {
                final CamActivity activity = this.activity;
                // Turning on needs no check. Turning off goes through directly when
                // networkHelper.getTrue() is true or the camera check is active, and otherwise an
                // ad dialog is shown.
                if (isChecked) {
                    activity.activateCameraBlock();
                } else if (activity.networkHelper.getTrue()) {
                    activity.toggleCameraBlock();
                } else {
                    if (activity.appHelper.isCameraCheckActive())
                        activity.toggleCameraBlock();
                    else {
                        // The dialog gets a FlagDispatcher with code 5 and two CamActivityCallback
                        // objects that differ only by their codes, 10 and 11.
                        FlagDispatcher adAction = new FlagDispatcher(5, activity);
                        CamActivityCallback mFailureCallback = new CamActivityCallback(activity, 10);
                        CamActivityCallback mPositiveCallback = new CamActivityCallback(activity, 11);

                        String text = activity.getString(R.string.watch_ad_and_activate);
                        new AdDialog(activity, text, true, adAction, mFailureCallback, mPositiveCallback).show();
                    }
                }
                break;
            }
            case 1: {
                final CamActivity activity = this.activity;
                final FirewallConfig config = activity.prefKeys;
                if (isChecked) {
                    // Without overlay permission nothing is saved; instead the alert-icon switch
                    // is set back off and a permission dialog is shown with callback code 4.
                    if (Settings.canDrawOverlays(activity)) {
                        PriceLabelFactory.putBoolean(config, activity.alertPrefsEditor, "bXcT1pQ9mK", true);
                    } else {
                        activity.binding.switchCamAlertIcon.setChecked(false);
                        Objects.requireNonNull(activity.permissionHelper);
                        CamActivityCallback mPermissionGrantedCallback = new CamActivityCallback(activity, 4);
                        PermissionDialog overlayPermission = new PermissionDialog(activity, "dialog_permission_overlay", mPermissionGrantedCallback);
                        overlayPermission.show();
                        break;
                    }
                } else
                    PriceLabelFactory.putBoolean(config, activity.alertPrefsEditor, "bXcT1pQ9mK", false);
                break;
            }
            // Modes 2 to 4 each save isChecked under their own key through the settings editor.
            case 2:
                SharedPreferences.Editor editor = this.activity.settingsPrefsEditor;
                PriceLabelFactory.putBoolean(this.activity.prefKeys, editor, "zph9mZDKMM", isChecked);
                break;
            case 3:
                SharedPreferences.Editor editor1 = this.activity.settingsPrefsEditor;
                PriceLabelFactory.putBoolean(this.activity.prefKeys, editor1, "DVwkiGnBHH", isChecked);
                break;
            case 4:
                SharedPreferences.Editor editor2 = this.activity.settingsPrefsEditor;
                PriceLabelFactory.putBoolean(this.activity.prefKeys, editor2, "DKjunVcvoD", isChecked);
                break;
            case 5:
                CamActivity activity = this.activity;
                // Mode 5 refreshes the sub-options first and then saves like modes 2 to 4.
                activity.updateSubOptions();

                SharedPreferences.Editor editor3 = this.activity.settingsPrefsEditor;
                PriceLabelFactory.putBoolean(this.activity.prefKeys, editor3, "dmOLE9mRbS", isChecked);
                break;
            default:
                final CamActivity activity2 = this.activity;
                SharedPreferences prefs = activity2.settingsPrefs;
                Objects.requireNonNull(activity2.prefKeys);
                // The whitelist acts only while the stored boolean under this key is true, and it
                // defaults to false when the key is absent.
                if (prefs.getBoolean("TZMAxIkxS8", false)) {
                    if (isChecked) {
                        // Turning on goes straight to the usage-permission check when
                        // networkHelper.getTrue() is true, or when cameraWhitelistTime is set and
                        // isRecentTimestamp accepts it; otherwise an ad dialog comes first.
                        if (activity2.networkHelper.getTrue()) {
                            // Check usage permission
                            if (activity2.hasUsageStatsPermission())
                                activity2.setWhitelistActive(true);
                            else
                                activity2.showUsagePermissionDialog(false);
                        } else if (activity2.appHelper.cameraWhitelistTime != null
                                && activity2.appHelper.isRecentTimestamp((String) activity2.appHelper.cameraWhitelistTime)) {
                            // Check usage permission
                            if (activity2.hasUsageStatsPermission())
                                activity2.setWhitelistActive(true);
                            else
                                activity2.showUsagePermissionDialog(false);
                        } else {
                            // Here the action carries code 6 and the callbacks carry codes 5 and
                            // 6.
                            FlagConfig adAction = new FlagConfig(6, activity2);
                            CamActivityCallback positiveCallback = new CamActivityCallback(activity2, 5);
                            CamActivityCallback negativeCallback = new CamActivityCallback(activity2, 6);
                            String text = activity2.getString(R.string.watch_ad_and_activate);
                            AdDialog adDialog = new AdDialog(activity2, text, true, adAction, positiveCallback, negativeCallback);
                            adDialog.show();
                        }
                    } else
                        activity2.setWhitelistActive(false);
                }
                // Runs even when the stored flag is false, so the select-apps button always
                // follows the switch state.
                activity2.binding.btnCameraSelectApps.setEnabled(isChecked);
                break;
        }
    }
}
