/*
 * Receives a dialog's button callbacks through three listener interfaces, all routed to the
 * ShowDialogActivity it was built with. onRequestPermission switches on kind and then finishes the
 * activity. Kind 2 instead goes through openSettings, which finishes the activity itself, so the
 * early return keeps finish from being called twice.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import quavotro.antispy.ui.activities.ShowDialogActivity;

/**
 * The OK of ShowDialogActivity's permission dialogs by kind: 1 microphone, 2 mock location
 * (developer options), 4 location, 5 camera and then the overlay, 6 camera, 7 overlay. Kind 0 is
 * a MessageDialog's cancel. Each closes the dialog activity afterwards.
 */
public final class DialogAction implements PermissionDialogListener, OpenSettingsListener, CancelListener {
    public final ShowDialogActivity activity;
    public final int kind;

    public DialogAction(ShowDialogActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onRequestPermission() {
        ShowDialogActivity activity = this.activity;
        // Kinds not listed here, such as 0 or 3, do nothing in this switch but still finish the
        // activity.
        switch (kind) {
            case 1:
                activity.requestPermissionOrOpenSettings(1, "android.permission.RECORD_AUDIO");
                break;
            case 4:
                activity.requestPermissionOrOpenSettings(4, "android.permission.ACCESS_FINE_LOCATION");
                break;
            case 5:
                // Kind 5 asks for the camera first. Only when the camera is already granted does
                // it open the overlay screen, and when both are granted it just finishes.
                if (!PermissionCompat.isPermissionEnabled(activity, "android.permission.CAMERA")) {
                    activity.requestPermissionOrOpenSettings(5, "android.permission.CAMERA");
                } else if (!Settings.canDrawOverlays(activity)) {
                    openOverlaySettings();
                }
                break;
            case 6:
                activity.requestPermissionOrOpenSettings(6, "android.permission.CAMERA");
                break;
            case 7:
                openOverlaySettings();
                break;
            case 2:
                openSettings();
                return;
        }
        activity.finish();
    }

    private void openOverlaySettings() {
        // The package: URI opens the overlay setting for this app rather than the full list of
        // apps.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }

    @Override
    public void openSettings() {
        // startActivity can throw when no activity handles the intent. The failure is ignored so
        // the dialog still closes.
        try {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
        } catch (Exception ignored) {
        }
        activity.finish();
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
