/*
 * Routes the many dialog and activity-result callbacks of CamActivity through one class. Each
 * instance is created with a fixed action number, and every callback method switches on that
 * number. Results update switches and a preference. Permission requests either prompt for the
 * camera or open system settings. Confirmations schedule a whitelist stop and then act, and
 * cancellations reset the relevant switch.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import androidx.activity.result.ActivityResult;

import quavotro.antispy.ui.activities.CamActivity;

public final class CamActivityCallback implements DialogActionListener, CancelDialogListener, ConfirmDialogListener, PermissionDialogListener, ActivityResultListener {
    public final int action;
    public final CamActivity activity;

    public CamActivityCallback(CamActivity camActivity, int i) {
        this.action = i;
        this.activity = camActivity;
    }

    @Override
    public final void onResult(Object obj) {
        int action = this.action;
        boolean canDrawOverlays = true;
        CamActivity activity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        switch (action) {
            case 0:
                // Action 0: a granted usage-stats permission turns the camMode switch off.
                if (activity.hasUsageStatsPermission()) {
                    activity.binding.switchCamMode.setChecked(false);
                }
                break;
            case 1:
                // Below API 29 the overlay permission counts as granted without a check.
                if (Build.VERSION.SDK_INT >= 29) {
                    canDrawOverlays = Settings.canDrawOverlays(activity);
                }
                if (canDrawOverlays) {
                    // The no-argument Handler is bound to the calling thread's looper, and the
                    // runnable runs 400 ms later on that thread.
                    Handler handler = new Handler();
                    handler.postDelayed(new CamActivityRunnable(activity, 0), 400L);
                }
                break;
            case 2:
                // Action 2: a granted overlay permission stores a true preference flag and checks
                // the alert icon switch. A denial unchecks the switch.
                if (Settings.canDrawOverlays(activity)) {
                    SharedPreferences.Editor edit = activity.alertPrefsEditor;
                    PriceLabelFactory.putBoolean(activity.prefKeys, edit, "bXcT1pQ9mK", true);
                    activity.binding.switchCamAlertIcon.setChecked(true);
                } else {
                    activity.binding.switchCamAlertIcon.setChecked(false);
                }
                break;
            default:
                // Any action other than 0, 1 and 2 falls here: the whitelist is activated with
                // usage-stats permission, or its switch is unchecked without it.
                if (activity.hasUsageStatsPermission()) {
                    activity.setWhitelistActive(true);
                } else {
                    activity.binding.switchCameraActiveWhitelist.setChecked(false);
                }
                break;
        }
    }

    @Override
    public final void onRequestPermission() {
        int action = this.action;
        CamActivity camActivity = this.activity;
        switch (action) {
            case 3:
                int defaultFlag = CamActivity.DEFAULT_FLAG;
                boolean camPermIsEnabled = PermissionCompat.isPermissionEnabled(camActivity, "android.permission.CAMERA");
                // When the camera check is false, the app requests the permission with code 3, so
                // a result handler can tell this prompt apart from the code 1 request below.
                // Otherwise it opens the app's details screen.
                if (!camPermIsEnabled) {
                    PermissionCompat.requestPermissions(camActivity, new String[]{"android.permission.CAMERA"}, 3);
                } else {
                    try {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.parse("package:" + camActivity.getPackageName()));
                        camActivity.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
                break;
            case 4:
                // Action 4 sends the user to the overlay permission screen for this package
                // through notificationLauncher.
                camActivity.notificationLauncher.launch(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + camActivity.getPackageName())), null);
                break;
            // Same flow as action 3, but the request uses code 1.
            default:
                int defaultFlag2 = CamActivity.DEFAULT_FLAG;
                boolean camPermIsEnabled2 = PermissionCompat.isPermissionEnabled(camActivity, "android.permission.CAMERA");
                if (!camPermIsEnabled2) {
                    PermissionCompat.requestPermissions(camActivity, new String[]{"android.permission.CAMERA"}, 1);
                } else {
                    try {
                        Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent2.setData(Uri.parse("package:" + camActivity.getPackageName()));
                        camActivity.startActivity(intent2);
                    } catch (Exception e) {
                    }
                }
                break;
        }
    }

    @Override
    public final void onConfirm() {
        int action = this.action;
        CamActivity camActivity = this.activity;
        // Every action except 5 schedules a stop under the activate_camera key and then toggles
        // the camera block.
        if (action != 5) {
            camActivity.appHelper.scheduleWhitelistStop("activate_camera");
            camActivity.toggleCameraBlock();
        } else {
            camActivity.appHelper.scheduleWhitelistStop("activate_camera_white_list");
            // Action 5 activates the whitelist only when usage-stats permission is present.
            // Otherwise it shows the usage permission dialog.
            if (camActivity.hasUsageStatsPermission()) {
                camActivity.setWhitelistActive(true);
            } else {
                camActivity.showUsagePermissionDialog(false);
            }
        }
    }

    @Override
    public final void onCancel() {
        int action = this.action;
        CamActivity camActivity = this.activity;
        switch (action) {
            // Actions 6 and 7 uncheck the whitelist switch. Every other action turns the camMode
            // switch back on.
            case 6:
            case 7:
                camActivity.binding.switchCameraActiveWhitelist.setChecked(false);
                break;
            default:
                camActivity.binding.switchCamMode.setChecked(true);
                break;
        }
    }
}
