package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * A MessageDialog's OK and Cancel. Kind 16, the notification dialog of the main screen: OK asks
 * for the notification permission (request code 123).
 */
public final class DialogCallback {
    public final int kind;
    public final Object target;

    public DialogCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onConfirm() {
        if (kind == 16) {
            ActivityCompat.requestPermissions((Activity) target, new String[]{"android.permission.POST_NOTIFICATIONS"}, 123);
        }
    }

    public void onCancel() {
    }
}
