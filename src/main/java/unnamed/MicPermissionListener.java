/*
 * Serves as one callback object for the microphone screen, with kind choosing what each callback
 * does. Activity results, confirmations, activations and cancellations all act on the same
 * MicActivity, mostly by setting its binding switches to match whether usage-stats or overlay
 * permission is now held. The RECORD_AUDIO request and the settings screens are launched from
 * onConfirm, and whitelist stops are scheduled from onActivate.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.switchmaterial.SwitchMaterial;

import quavotro.antispy.ui.activities.MicActivity;

public final class MicPermissionListener implements ActivityResultCallback, PromptCallback, PromptListener, ConfirmationCallback, DecisionListener, CancelListener {
    public final int kind;
    public final MicActivity activity;

    public MicPermissionListener(MicActivity micActivity, int x) {
        this.kind = x;
        this.activity = micActivity;
    }

    @Override
    public final void onActivityResult(Object o) {
        int i = this.kind;
        MicActivity micActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) o;
        int mode = MicActivity.DEFAULT_MODE;
        switch (i) {
            case 0:
                // Kind 0 turns the mode switch off only when usage-stats permission is now held;
                // otherwise the switch is left as it was.
                if (micActivity.hasUsageStatsPermission()) {
                    ((SwitchCompat) micActivity.binding.switchMicMode).setChecked(false);
                }
                return;
            case 1:
                // Kind 1 records true in firewallConfig under the given key and checks the
                // alert-icon switch when overlay drawing is allowed, else unchecks it.
                if (Settings.canDrawOverlays(micActivity)) {
                    SharedPreferences.Editor editor = micActivity.secondaryEditor;
                    PriceLabelFactory.putBoolean(micActivity.firewallConfig, editor, "vRw3nF7sJd", true);
                    ((SwitchMaterial) micActivity.binding.switchMicAlertIcon).setChecked(true);
                } else {
                    ((SwitchMaterial) micActivity.binding.switchMicAlertIcon).setChecked(false);
                }
                return;
            default:
                // Other kinds broadcast the whitelist as on when permission is held, else uncheck
                // the whitelist switch.
                if (micActivity.hasUsageStatsPermission()) {
                    micActivity.broadcastWhitelistState(true);
                } else {
                    ((SwitchMaterial) micActivity.binding.switchMicActiveWhitelist).setChecked(false);
                }
                return;
        }
    }

    @Override
    public final void onConfirm() {
        int i = this.kind;
        MicActivity micActivity = this.activity;
        switch (i) {
            case 4:
                int mode = MicActivity.DEFAULT_MODE;
                // When no rationale is to be shown, RECORD_AUDIO is requested with request code 1;
                // when a rationale is due, the app's details screen in Settings is opened instead.
                if (!PermissionCompat.shouldShowRequestPermissionRationale(micActivity, "android.permission.RECORD_AUDIO")) {
                    PermissionCompat.requestPermissions(micActivity, new String[]{"android.permission.RECORD_AUDIO"}, 1);
                    return;
                }
                try {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    StringBuilder sb = new StringBuilder();
                    sb.append("package:");
                    sb.append(micActivity.getPackageName());
                    // The data URI is package: followed by this app's package name.
                    intent.setData(Uri.parse(sb.toString()));
                    micActivity.startActivity(intent);
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                StringBuilder sb2 = new StringBuilder();
                sb2.append("package:");
                sb2.append(micActivity.getPackageName());
                Intent intent2 = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Uri.parse(sb2.toString()));

                // Other kinds open the overlay permission screen for this package through
                // resultLauncherThird, whose result is delivered to that launcher's callback.
                micActivity.resultLauncherThird.launch(intent2, null);
                return;
        }
    }

    @Override
    public final void onActivate() {
        int i = this.kind;
        MicActivity micActivity = this.activity;
        switch (i) {
            // Kinds 3 and 5 both stop the mic block; the timed stop is the microphone check's.
            case 3:
                micActivity.activationStore.scheduleWhitelistStop("activate_microphone");
                micActivity.stopMicBlock();
                return;
            case 5:
                micActivity.activationStore.scheduleWhitelistStop("activate_microphone");
                micActivity.stopMicBlock();
                return;
            default:
                // Other kinds schedule the whitelist's own timed stop, then broadcast the
                // whitelist as on if usage-stats permission is held, or ask for it with
                // showUsagePermissionDialog(false).
                micActivity.activationStore.scheduleWhitelistStop("activate_microphone_white_list");
                if (micActivity.hasUsageStatsPermission()) {
                    micActivity.broadcastWhitelistState(true);
                } else {
                    micActivity.showUsagePermissionDialog(false);
                }
                return;
        }
    }

    @Override
    public final void onCancel() {
        // Cancelling reverts a switch: kind 6 puts the mode switch back on, while kind 2 and every
        // other kind turn the whitelist switch off.
        switch (this.kind) {
            case 2:
                ((SwitchMaterial) this.activity.binding.switchMicActiveWhitelist).setChecked(false);
                return;
            case 6:
                ((SwitchCompat) this.activity.binding.switchMicMode).setChecked(true);
                return;
            default:
                ((SwitchMaterial) this.activity.binding.switchMicActiveWhitelist).setChecked(false);
                return;
        }
    }
}
