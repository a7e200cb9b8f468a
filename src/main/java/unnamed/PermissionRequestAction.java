package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * A MessageDialog's OK by kind. Kind 16, the notification dialog of the main screen: OK asks for
 * the notification permission (request code 123).
 */
public final class PermissionRequestAction implements DialogCallback {
    public final int kind;
    public final Object target;

    public PermissionRequestAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void performAction() {
        if (kind == 16) {
            ActivityCompat.requestPermissions((Activity) target, new String[]{"android.permission.POST_NOTIFICATIONS"}, 123);
        }
    }
}
