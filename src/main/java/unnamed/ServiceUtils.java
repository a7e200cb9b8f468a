package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat under the names the screens call.
 */
public final class ServiceUtils {

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static void startServiceCompat(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }

    public static void stopService(Context context, Intent intent) {
        context.stopService(intent);
    }
}
