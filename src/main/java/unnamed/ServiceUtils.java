/*
 * Static wrappers over ContextCompat and Context for permission checks, starting and stopping
 * services, and registering receivers. Several methods are exact aliases of one another: the two
 * permission checks match, and all three start methods make the same call.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat under the names the screens and services call.
 */
public final class ServiceUtils {

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static void startServiceCompat(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }

    public static void startForegroundService(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }

    /**
     * Even this plain-named start goes through startForegroundService, so the started service must
     * call startForeground in time, as Android requires for such starts.
     */
    public static void startService(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }

    public static void stopService(Context context, Intent intent) {
        context.stopService(intent);
    }

    /** flags 4 is RECEIVER_NOT_EXPORTED; before Android 13 receivers take no flags. */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter,
                                          String permission, int flags) {
        // From API 33 the flags are passed on; the null scheduler makes the receiver run on the
        // main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.registerReceiver(receiver, filter, permission, null, flags);
        }
        // Older releases drop flags entirely, so an export restriction requested through flags has
        // no effect there.
        return context.registerReceiver(receiver, filter, permission, null);
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter,
                                                String permission, int flags) {
        // A pure alias of registerReceiver, with the same version branching.
        return registerReceiver(context, receiver, filter, permission, flags);
    }
}
