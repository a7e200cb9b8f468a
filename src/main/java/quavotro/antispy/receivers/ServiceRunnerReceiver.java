/*
 * Re-runs a protection service when one of eight broadcast actions arrives, then tries to
 * unregister itself from the application context. So a registration normally handles one
 * broadcast. Each action first checks the permission or VPN consent it needs. On API 31 and above
 * it opens ServiceRunnerActivity in a new task with an action string; below that it starts the
 * matching foreground service directly. registerActionReceiver, also reached through start and
 * reset, registers the receiver for all eight actions through ServiceUtils.
 */
package quavotro.antispy.receivers;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Build;

import quavotro.antispy.managers.ContextManager;
import quavotro.antispy.services.CheckCameraService;
import quavotro.antispy.services.CheckMicService;
import quavotro.antispy.services.ClipboardBlockerService;
import quavotro.antispy.services.DisableCameraService;
import quavotro.antispy.services.DisableMicService;
import quavotro.antispy.services.FakeLocationService;
import quavotro.antispy.services.LocalVpnService;
import quavotro.antispy.services.ScreenshotBlockerService;
import quavotro.antispy.ui.activities.ServiceRunnerActivity;

import unnamed.AdManager;
import unnamed.CrashReporter;
import unnamed.ServiceUtils;

public class ServiceRunnerReceiver extends BroadcastReceiver {

    public final AdManager guard = new AdManager(22);

    /**
     * Opens ServiceRunnerActivity with the given action; FLAG_ACTIVITY_NEW_TASK is needed because
     * the context may be a receiver or service context rather than an activity.
     */
    public static void startServiceRunner(Context context, String action) {
        Intent runner = new Intent(context, ServiceRunnerActivity.class);
        runner.setAction(action);
        runner.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(runner);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        guard.getClass();

        // Actions are matched by exact string; an action that matches none of the eight skips
        // every branch but still reaches the unregister step below.
        if ("checkcam_runagain".equals(intent.getAction())) {

            // Without the camera permission, nothing is started for this action.
            if (ServiceUtils.checkPermission(context,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // The platform restricts starting foreground services from the background from API
                // 31, so the work is routed through ServiceRunnerActivity with
                // action_check_cam_service.
                if (Build.VERSION.SDK_INT >= 31) {
                    Intent check = new Intent(context, ServiceRunnerActivity.class);
                    check.setAction("action_check_cam_service");
                    check.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(check);
                } else {
                    // Below API 31, ServiceUtils starts CheckCameraService as a foreground service
                    // from this receiver.
                    ServiceUtils.startForegroundService(context,
                            new Intent(context, CheckCameraService.class));
                }
            }

        } else if ("blockcam_runagain".equals(intent.getAction())) {

            if (ServiceUtils.checkPermission(context,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= 31) {
                    Intent disable = new Intent(context, ServiceRunnerActivity.class);
                    disable.setAction("action_disable_cam_service");
                    disable.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(disable);
                } else {
                    ServiceUtils.startForegroundService(context,
                            new Intent(context, DisableCameraService.class));
                }
            }

        } else if ("checkmic_runagain".equals(intent.getAction())) {

            if (ServiceUtils.checkPermission(context,
                    Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= 31) {
                    Intent check = new Intent(context, ServiceRunnerActivity.class);
                    check.setAction("action_check_mic_service");
                    check.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(check);
                } else {
                    ServiceUtils.startForegroundService(context,
                            new Intent(context, CheckMicService.class));
                }
            }

        } else if ("blockmic_runagain".equals(intent.getAction())) {

            if (ServiceUtils.checkPermission(context,
                    Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= 31) {
                    Intent disable = new Intent(context, ServiceRunnerActivity.class);
                    disable.setAction("action_disable_mic_service");
                    disable.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(disable);
                } else {
                    ServiceUtils.startForegroundService(context,
                            new Intent(context, DisableMicService.class));
                }
            }

        } else if ("blockloc_runagain".equals(intent.getAction())) {


            // The boolean HUZlpUCx96 in preferences file 31VBhR66hv, which is true when unset,
            // chooses between action_disable_location_service / start_block_location and
            // action_monitor_location_service / start_monitoring_location.
            if (context.getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE)
                    .getBoolean("HUZlpUCx96", true)) {
                // In this branch fine-location permission is required only from API 34
                // (UPSIDE_DOWN_CAKE) on; the other branch requires it on every version.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE ||
                        ServiceUtils.checkPermission(context,
                                Manifest.permission.ACCESS_FINE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= 31) {
                        Intent check = new Intent(context, ServiceRunnerActivity.class);
                        check.setAction("action_disable_location_service");
                        check.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(check);
                    } else {
                        Intent disable = new Intent(context, FakeLocationService.class);
                        disable.setAction("start_block_location");
                        ServiceUtils.startForegroundService(context,
                                disable);
                    }
                }
            } else {
                if (ServiceUtils.checkPermission(context,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= 31) {
                        Intent check = new Intent(context, ServiceRunnerActivity.class);
                        check.setAction("action_monitor_location_service");
                        check.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(check);
                    } else {
                        Intent check = new Intent(context, FakeLocationService.class);
                        check.setAction("start_monitoring_location");
                        ServiceUtils.startForegroundService(context,
                                check);
                    }
                }
            }

        } else if ("block_screenshot_runagain".equals(intent.getAction())) {

            if (Build.VERSION.SDK_INT >= 31) {
                Intent disable = new Intent(context, ServiceRunnerActivity.class);
                disable.setAction("action_screenshot_service");
                disable.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(disable);
            } else {
                ServiceUtils.startForegroundService(context,
                        new Intent(context, ScreenshotBlockerService.class));
            }

        } else if ("blockclipboard_runagain".equals(intent.getAction())) {

            if (Build.VERSION.SDK_INT >= 31) {
                Intent disable = new Intent(context, ServiceRunnerActivity.class);
                disable.setAction("action_clipboard_service");
                disable.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(disable);
            } else {
                ServiceUtils.startForegroundService(context,
                        new Intent(context, ClipboardBlockerService.class));
            }

        } else if ("block_vpn".equals(intent.getAction())) {

            // VpnService.prepare returns null only when VPN consent was already given; otherwise
            // it returns an intent needing user action, and nothing is started here.
            if (VpnService.prepare(context) == null) {
                if (Build.VERSION.SDK_INT >= 31) {
                    Intent disable = new Intent(context, ServiceRunnerActivity.class);
                    disable.setAction("action_vpn_service");
                    disable.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(disable);
                } else {
                    ServiceUtils.startForegroundService(context,
                            new Intent(context, LocalVpnService.class));
                }
            }

        }

        // Runs after every branch, unmatched actions included; if the receiver is not registered
        // with this context, unregisterReceiver throws and the exception is recorded rather than
        // rethrown.
        Context appContext = ContextManager.instance.getApplicationContext();
        try {
            appContext.unregisterReceiver(this);
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }

    }

    /** The services' name for registerActionReceiver, on start. */
    public final void start(Context context) {
        registerActionReceiver(context);
    }

    /** The services' name for registerActionReceiver, on a restart of their guard. */
    public final void reset(Context context) {
        registerActionReceiver(context);
    }

    /**
     * Registers for exactly the eight actions onReceive handles; because onReceive unregisters
     * after each broadcast, this must be called again before another broadcast is handled.
     */
    public final void registerActionReceiver(Context
                                                     context) {
        ServiceRunnerReceiver receiver = this;
        try {

            IntentFilter filter = new IntentFilter();

            guard.getClass();
            filter.addAction("blockcam_runagain");
            filter.addAction("blockloc_runagain");
            filter.addAction("blockmic_runagain");
            filter.addAction("checkcam_runagain");
            filter.addAction("checkmic_runagain");

            filter.addAction("block_screenshot_runagain");
            filter.addAction("blockclipboard_runagain");

            filter.addAction("block_vpn");

            // Any exception during registration is recorded, and the receiver then stays
            // unregistered.
            ServiceUtils.registerReceiver(context, receiver,
                    filter, null, 4);

        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
        }
    }
}
