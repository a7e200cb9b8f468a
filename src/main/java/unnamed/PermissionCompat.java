/*
 * Thin static wrappers over ActivityCompat permission calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

/**
 * ActivityCompat's permission members under the names the screens call.
 */
public final class PermissionCompat {

    public static boolean isPermissionEnabled(Context context, String permission) {
        // True only for PERMISSION_GRANTED. A denied permission gives false.
        return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Identical to shouldShowRequestPermissionRationale below.
     */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The answer arrives later through the activity's onRequestPermissionsResult, carrying
        // this request code.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
