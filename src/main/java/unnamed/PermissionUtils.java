/*
 * Static wrappers for asking whether to show a rationale and for requesting permissions.
 */
package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** ActivityCompat's permission calls under the names ListenerAdapter uses. */
public final class PermissionUtils {
    public static boolean queryPermission(Activity activity, String permission) {
        // Returns the rationale flag, not whether the permission is granted.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
