/*
 * Starts one background service chosen by the launching intent's action, then finishes. Each known
 * action maps to one service, and most are guarded by a runtime-permission check. A null or
 * unknown action starts nothing, and finish() is reached on every path.
 */
package quavotro.antispy.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;

import quavotro.antispy.services.CheckCameraService;
import quavotro.antispy.services.CheckMicService;
import quavotro.antispy.services.ClipboardBlockerService;
import quavotro.antispy.services.DisableCameraService;
import quavotro.antispy.services.DisableMicService;
import quavotro.antispy.services.FakeLocationService;
import quavotro.antispy.services.LocalVpnService;
import quavotro.antispy.services.ScreenshotBlockerService;

import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.ServiceUtils;

public class ServiceRunnerActivity extends BaseActivity {

    public final AdManager helper = new AdManager(22);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent triggerIntent = getIntent();
        String action = triggerIntent.getAction();
        if (action != null) {
            if (action.equals("action_disable_cam_service")) {
                // checkPermission returning 0 means PERMISSION_GRANTED. When the permission is not
                // granted, nothing is started and the activity still finishes.
                if (ServiceUtils.checkPermission(this, Manifest.permission.CAMERA) == 0) {
                    ServiceUtils.startServiceCompat(this, new Intent(this, DisableCameraService.class));
                }
            } else if (action.equals("action_check_cam_service")) {
                if (ServiceUtils.checkPermission(this, Manifest.permission.CAMERA) == 0) {
                    ServiceUtils.startServiceCompat(this, new Intent(this, CheckCameraService.class));
                }
            } else if (action.equals("action_disable_mic_service")) {
                if (ServiceUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO) == 0) {
                    ServiceUtils.startServiceCompat(this, new Intent(this, DisableMicService.class));
                }
            } else if (action.equals("action_check_mic_service")) {
                if (ServiceUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO) == 0) {
                    ServiceUtils.startServiceCompat(this, new Intent(this, CheckMicService.class));
                }
            } else if (action.equals("action_disable_location_service")) {
                // Below API 34 the blocking service starts without any permission check, while
                // from 34 on it needs ACCESS_FINE_LOCATION. Both location actions start
                // FakeLocationService and differ only in the intent action it receives.
                boolean canStart = true;
                if (Build.VERSION.SDK_INT >= 34) {
                    canStart = ServiceUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == 0;
                }
                if (canStart) {
                    Intent intent = new Intent(this, FakeLocationService.class);
                    intent.setAction("start_block_location");
                    ServiceUtils.startServiceCompat(this, intent);
                }
            } else if (action.equals("action_monitor_location_service")) {
                // Monitoring always requires ACCESS_FINE_LOCATION, whatever the API level.
                if (ServiceUtils.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == 0) {
                    Intent intent = new Intent(this, FakeLocationService.class);
                    intent.setAction("start_monitoring_location");
                    ServiceUtils.startServiceCompat(this, intent);
                }
            } else if (action.equals("action_clipboard_service")) {
                // The clipboard and screenshot services are started here with no permission check.
                ServiceUtils.startServiceCompat(this, new Intent(this, ClipboardBlockerService.class));
            } else if (action.equals("action_screenshot_service")) {
                ServiceUtils.startServiceCompat(this, new Intent(this, ScreenshotBlockerService.class));
            } else if (action.equals("action_vpn_service")) {
                // VpnService.prepare returns null only when this app already holds the user's VPN
                // consent. Otherwise it returns a consent intent, which is not launched here, so
                // no service starts.
                if (VpnService.prepare(this) == null) {
                    ServiceUtils.startServiceCompat(this, new Intent(this, LocalVpnService.class));
                }
            }
        }
        // Runs for every action, including null and unknown ones.
        finish();
    }
}
