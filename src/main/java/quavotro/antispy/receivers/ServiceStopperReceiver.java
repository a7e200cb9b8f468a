/*
 * Handles stop broadcasts for the app's checks and white lists. If AdSignalHolder.getTrue returns
 * false, the action picks one branch. The camera check is stopped and two flags updated. The mic
 * and firewall stops go to ServiceStopTask on the main looper or DBManager.executor. For each of
 * five white lists, a running service is told by a package-scoped broadcast to deactivate it and
 * its stored flag is cleared. stop_coin is handled whatever getTrue returns; it writes a fixed
 * string and resets ad and activation state.
 */
package quavotro.antispy.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.services.CheckCameraService;

import unnamed.ActivationStateStore;
import unnamed.AdManager;
import unnamed.AdSignalHolder;
import unnamed.FirewallConfig;
import unnamed.ServiceStopTask;

public class ServiceStopperReceiver extends BroadcastReceiver {

    public static final int DEFAULT_CODE = 0;

    public final AdManager guard = new AdManager(22);

    public final FirewallConfig whiteListGuard = new FirewallConfig(7);

    @Override
    public final void onReceive(Context context, Intent intent) {

        // When getTrue returns true, every per-service stop action below is skipped; only the
        // stop_coin check still runs.
        boolean coolDown = new AdSignalHolder(context).getTrue();

        if (!coolDown) {

            guard.getClass();

            if ("stop_check_camera".equals(intent.getAction())) {

                whiteListGuard.getClass();
                SharedPreferences.Editor editor = context.getSharedPreferences("31VBhR66hv",
                        Context.MODE_PRIVATE).edit();

                // The service is stopped only while the camera check runs, but the flag after this block
                // is written either way.
                if (AdManager.isCamCheckServiceRunning) {

                    AdManager.stopRequested = true;

                    context.stopService(new Intent(context,
                            CheckCameraService.class));

                    editor.putBoolean("TZMAxIkxS8", false).apply();

                }

                editor.putBoolean("kvaPuwvqbG", true).apply();

            } else if ("stop_check_mic".equals(intent.getAction())) {

                // The mic stop runs as ServiceStopTask with argument 0 on the main looper after a
                // one-second delay; the firewall stop uses argument 1 on DBManager.executor
                // without a delay.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new ServiceStopTask(this, context
                                , 0),
                        1000L);

            } else if ("stop_block_firewall".equals(intent.getAction())) {

                DBManager.executor.execute(new ServiceStopTask(this, context
                        , 1));

            } else if ("stop_camera_white_list".equals(intent.getAction())) {

                if (AdManager.isCamServiceRunning) {
                    // Sent only while the camera service is running, and setPackage limits
                    // delivery to this app; the stored flag is cleared either way.
                    Intent activateCameraWhiteIntent = new Intent(
                            "action_activate_camera_white_list");
                    activateCameraWhiteIntent.setPackage(context.getPackageName());
                    activateCameraWhiteIntent.putExtra("extra_whitelist_active_state",
                            false);
                    context.sendBroadcast(activateCameraWhiteIntent);
                }

                whiteListGuard.getClass();
                context.getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE)
                        .edit().putBoolean("7y50gpfrNR", false).apply();

            } else if ("stop_mic_white_list".equals(intent.getAction())) {

                // Same steps as the camera white list, with action_activate_mic_white_list and
                // flag lIGtbii6Hq.
                if (AdManager.isMicServiceRunning) {
                    Intent activateCameraWhiteIntent = new Intent(
                            "action_activate_mic_white_list");
                    activateCameraWhiteIntent.setPackage(context.getPackageName());
                    activateCameraWhiteIntent.putExtra("extra_whitelist_active_state",
                            false);
                    context.sendBroadcast(activateCameraWhiteIntent);
                }

                whiteListGuard.getClass();
                context.getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE)
                        .edit().putBoolean("lIGtbii6Hq", false).apply();

            } else if ("stop_location_white_list".equals(intent.getAction())) {
                if (AdManager.locationWhitelistRunning) {
                    Intent activateCameraWhiteIntent = new Intent(
                            "action_activate_location_white_list");
                    activateCameraWhiteIntent.setPackage(context.getPackageName());
                    activateCameraWhiteIntent.putExtra("extra_whitelist_active_state",
                            false);
                    context.sendBroadcast(activateCameraWhiteIntent);
                }

                whiteListGuard.getClass();
                context.getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE)
                        .edit().putBoolean("qj3WOXdXwT", false).apply();
            } else if ("stop_screenshot_white_list".equals(intent.getAction())) {

                if (AdManager.screenshotWhitelistRunning) {
                    Intent activateCameraWhiteIntent = new Intent(
                            "action_activate_screenshot_white_list");
                    activateCameraWhiteIntent.setPackage(context.getPackageName());
                    activateCameraWhiteIntent.putExtra("extra_whitelist_active_state",
                            false);
                    context.sendBroadcast(activateCameraWhiteIntent);
                }

                whiteListGuard.getClass();
                context.getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE)
                        .edit().putBoolean("5wplDgiqML", false).apply();

            } else if ("stop_clipboard_white_list".equals(intent.getAction())) {

                if (AdManager.clipboardWhitelistRunning) {
                    Intent activateCameraWhiteIntent = new Intent(
                            "action_activate_clipboard_white_list");
                    activateCameraWhiteIntent.setPackage(context.getPackageName());
                    activateCameraWhiteIntent.putExtra("extra_whitelist_active_state",
                            false);
                    context.sendBroadcast(activateCameraWhiteIntent);
                }

                whiteListGuard.getClass();
                // Unlike the other four white lists, this flag is stored in preferences file
                // gsdmqUfRe2 rather than 31VBhR66hv.
                context.getSharedPreferences("gsdmqUfRe2", Context.MODE_PRIVATE)
                        .edit().putBoolean("YhPvqsKlTJ", false).apply();

            }
        }

        guard.getClass();

        // Checked after, and apart from, the getTrue result, so stop_coin is handled even when the
        // other actions are skipped.
        if ("stop_coin".equals(intent.getAction())) {
            whiteListGuard.getClass();
            context.getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE)
                    .edit().putString("56hslvqPNl", "0000-00-00").apply();

            // The preference 56hslvqPNl is overwritten first; then ad state is saved as false and
            // ActivationStateStore applies its expired states.
            new AdSignalHolder(context).saveAdState(false);
            new ActivationStateStore(context).applyExpiredStates();
        }

    }
}
