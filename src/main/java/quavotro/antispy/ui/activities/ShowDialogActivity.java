/*
 * Shows one dialog chosen by the "extra_dialog" intent extra and hosts it. onCreate switches on
 * that string, builds a MessageDialog, PermissionDialog or MockLocationDialog whose button and
 * cancel handlers are bound to this activity, and shows it. With no extras at all the activity
 * finishes at once. requestPermissionOrOpenSettings either asks for a single runtime permission or
 * opens the system details page for this app.
 */
package quavotro.antispy.ui.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import quavotro.antispy.R;

import j$.util.Objects;

import unnamed.TaggedDelegate;
import unnamed.PermissionCompat;
import unnamed.ConfigKeys;
import unnamed.ServiceDispatcher;
import unnamed.AdManager;
import unnamed.MessageDialog;
import unnamed.BaseActivity;
import unnamed.ErrorReporter;
import unnamed.DelegatingHandler;
import unnamed.RequestParams2;
import unnamed.MockLocationDialog;
import unnamed.DialogAction;
import unnamed.CancelAction;
import unnamed.PermissionDialog;
import unnamed.ResultLauncher;

public class ShowDialogActivity extends BaseActivity {

    public final AdManager adManager = new AdManager(22);
    public ResultLauncher settingsLauncher;

    public static final int NO_ACTION = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() is null when the intent carries no extras; that case skips every dialog and
        // ends in finish() below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            final Resources resources = getResources();

            Objects.requireNonNull(adManager);
            String dialogType = extras.getString("extra_dialog");
            // A missing "extra_dialog" value, or one that matches no case, leaves the activity
            // open with no dialog shown.
            if (dialogType != null) {
                switch (dialogType) {
                    case "extra_dialog_not_available":
                        Dialog notAvailableDialog = new MessageDialog(this,
                                getString(R.string.not_available),
                                getString(R.string.not_available_message),
                                new TaggedDelegate(25, this));
                        // A cancel of this dialog goes to CancelAction rather than to the dialog's
                        // button handler; the permission dialogs below follow the same pattern.
                        notAvailableDialog.setOnCancelListener(new CancelAction(this, 3));
                        notAvailableDialog.show();
                        break;
                    // This case reads its strings through the Resources fetched above, while the
                    // other message dialogs use getString; both read the same string table.
                    case "extra_dialog_buy_full_version":
                        new MessageDialog(this,
                                resources.getString(R.string.buyfullversion),
                                resources.getString(R.string.buyfullversion_message),
                                new DelegatingHandler(23, this),
                                new DialogAction(this, 0)).show();
                        break;
                    case "extra_dialog_app_usage_permission":
                        new MessageDialog(this,
                                getString(R.string.permission_needed),
                                getString(R.string.appusage_permission_message),
                                new ConfigKeys(24, this),
                                new DialogAction(this, 0)).show();
                        break;
                    case "extra_dialog_camera_permission":
                        Dialog cameraPermissionDialog;
                        // On API 29 (Q) and later the dialog uses the
                        // "dialog_permission_cam_and_overlay" key with action variant 5; older
                        // versions use the camera-only key with variant 6. Both share one cancel
                        // handler.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            cameraPermissionDialog = new PermissionDialog(this, "dialog_permission_cam_and_overlay",
                                    new DialogAction(this, 5));
                        } else {
                            cameraPermissionDialog = new PermissionDialog(this, "dialog_permission_cam",
                                    new DialogAction(this, 6));
                        }
                        cameraPermissionDialog.setOnCancelListener(new CancelAction(this, 5));
                        cameraPermissionDialog.show();
                        break;
                    case "extra_dialog_overlay_permission":
                        Dialog overlayPermissionDialog = new PermissionDialog(this, "dialog_permission_overlay",
                                new DialogAction(this, 7));
                        overlayPermissionDialog.setOnCancelListener(new CancelAction(this, 6));
                        overlayPermissionDialog.show();
                        break;
                    case "extra_dialog_mic_permission":
                        Dialog micPermissionDialog = new PermissionDialog(this, "dialog_permission_mic",
                                new DialogAction(this, 1));
                        micPermissionDialog.setOnCancelListener(new CancelAction(this, 0));
                        micPermissionDialog.show();
                        break;
                    case "extra_dialog_location_permission":
                        Dialog locationPermissionDialog = new PermissionDialog(this, "dialog_permission_location",
                                new DialogAction(this, 4));
                        locationPermissionDialog.setOnCancelListener(new CancelAction(this, 4));
                        locationPermissionDialog.show();
                        break;
                    case "extra_dialog_mock_location_permission":
                        Dialog mockLocationDialog = new MockLocationDialog(this, false,
                                new DialogAction(this, 2));
                        mockLocationDialog.setOnCancelListener(new CancelAction(this, 1));
                        mockLocationDialog.show();
                        break;
                    case "extra_dialog_firewall_permission":
                        new MessageDialog(this,
                                getString(R.string.allow_vpn),
                                getString(R.string.allow_vpn_message),
                                new ServiceDispatcher(21, this),
                                new DialogAction(this, 0)).show();
                        break;
                    default:
                        break;
                }
            }
        } else
            finish();

        // This runs on every onCreate path, including the one that has just called finish(), so
        // settingsLauncher is assigned whenever onCreate completes.
        settingsLauncher = registerForResult(
                new ErrorReporter(17), new RequestParams2(
                        2));
    }

    /**
     * Takes a request code and one permission name. When PermissionCompat reports that no
     * rationale should be shown, the permission is requested with that code. Otherwise the app
     * details screen in system settings is opened so the user can grant it there.
     */
    public final void requestPermissionOrOpenSettings(int requestCode, String permission) {
        if (!PermissionCompat.shouldShowRationale(this, permission)) {
            PermissionCompat.requestPermissions(this, new String[]{permission}, requestCode);
        } else {
            try {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" scheme plus this app's package name selects which app's details
                // page opens.
                intent.setData(Uri.parse("package:" + getPackageName()));
                // Any exception from startActivity, such as no activity handling the intent, is
                // swallowed, and the call then has no visible effect.
                startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }
}
