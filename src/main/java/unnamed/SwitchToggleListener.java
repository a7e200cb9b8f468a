package unnamed;

import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.CompoundButton;

import quavotro.antispy.R;
import quavotro.antispy.ui.activities.CamActivity;

import j$.util.Objects;

public final class SwitchToggleListener implements CompoundButton.OnCheckedChangeListener {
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
                if (isChecked) {
                    activity.activateCameraBlock();
                } else if (activity.billingHelper.isPremium()) {
                    activity.toggleCameraBlock();
                } else {
                    if (activity.appHelper.isRewardActive())
                        activity.toggleCameraBlock();
                    else {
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
                final FirewallConfig config = activity.firewallConfig;
                if (isChecked) {
                    if (Settings.canDrawOverlays(activity)) {
                        PriceLabelFactory.putBoolean(config, activity.alertPrefsEditor, "", true);
                    } else {
                        activity.binding.overlaySwitch.setChecked(false);
                        Objects.requireNonNull(activity.permissionHelper);
                        CamActivityCallback mPermissionGrantedCallback = new CamActivityCallback(activity, 4);
                        PermissionDialog overlayPermission = new PermissionDialog(activity, "", mPermissionGrantedCallback);
                        overlayPermission.show();
                        break;
                    }
                } else
                    PriceLabelFactory.putBoolean(config, activity.alertPrefsEditor, "", false);
                break;
            }
            case 2:
                SharedPreferences.Editor editor = this.activity.settingsPrefsEditor;
                PriceLabelFactory.putBoolean(this.activity.firewallConfig, editor, "", isChecked);
                break;
            case 3:
                SharedPreferences.Editor editor1 = this.activity.settingsPrefsEditor;
                PriceLabelFactory.putBoolean(this.activity.firewallConfig, editor1, "", isChecked);
                break;
            case 4:
                SharedPreferences.Editor editor2 = this.activity.settingsPrefsEditor;
                PriceLabelFactory.putBoolean(this.activity.firewallConfig, editor2, "", isChecked);
                break;
            case 5:
                CamActivity activity = this.activity;
                activity.updateSubOptions();

                SharedPreferences.Editor editor3 = this.activity.settingsPrefsEditor;
                PriceLabelFactory.putBoolean(this.activity.firewallConfig, editor3, "", isChecked);
                break;
            default:
                final CamActivity activity2 = this.activity;
                SharedPreferences prefs = activity2.settingsPrefs;
                Objects.requireNonNull(activity2.firewallConfig);
                if (prefs.getBoolean("", false) && activity2.binding.whitelistSwitch.isChecked()) {
                    if (isChecked) {
                        if (activity2.billingHelper.isPremium()) {
                            // Check usage permission
                            if (activity2.hasUsageStatsPermission())
                                activity2.setWhitelistActive(true);
                            else
                                activity2.showUsagePermissionDialog(false);
                        } else if (activity2.appHelper.cameraWhitelistTime != null
                                && activity2.appHelper.isRewardActiveFor((String) activity2.appHelper.cameraWhitelistTime)) {
                            // Check usage permission
                            if (activity2.hasUsageStatsPermission())
                                activity2.setWhitelistActive(true);
                            else
                                activity2.showUsagePermissionDialog(false);
                        } else {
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
                activity2.binding.whitelistButton.setEnabled(isChecked);
                break;
        }
    }
}
