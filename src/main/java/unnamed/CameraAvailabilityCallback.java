package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.widget.Toast;

import quavotro.antispy.R;

/**
 * The camera's availability callback by kind: 0 is the monitor of CheckCameraService (target a
 * ConsentRegistry), which alerts when another app takes a camera; 1 is the blocker (target a
 * BannerAdLoader), which takes a camera back as soon as it is free.
 */
public final class CameraAvailabilityCallback extends CameraManager.AvailabilityCallback {
    public final int kind;
    public final Object target;

    public CameraAvailabilityCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCameraAvailable(String cameraId) {
        if (kind == 1) {
            BannerAdLoader blocker = (BannerAdLoader) target;
            if (blocker.isBlocking && !quavotro.antispy.ui.activities.CameraBlockActivity.isForeground) {
                blocker.listener.run();
            }
        }
    }

    @Override
    public void onCameraUnavailable(String cameraId) {
        if (kind == 0) {
            // Another app opened a camera: alert as the options say and store the event.
            ConsentRegistry registry = (ConsentRegistry) target;
            Context context = (Context) registry.context;
            String packageName = ((JsContext) registry.checker).getUserId();
            if (context.getPackageName().equals(packageName)) return;
            String label = packageName == null ? "?" : packageName;
            try {
                PackageManager pm = context.getPackageManager();
                label = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
            } catch (Exception ignored) {
            }
            SharedPreferences prefs = context.getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);
            String text = context.getString(R.string.camera_used_by, label);
            ((NotificationHelper) registry.notifier).postNotification(text, R.drawable.camera_red, 52006,
                    "camera_notification_id", true, true);
            if (prefs.getBoolean("DVwkiGnBHH", false)) {
                Toast.makeText(context, text, Toast.LENGTH_LONG).show();
            }
            if (context.getSharedPreferences("gsdmqUfRe2", Context.MODE_PRIVATE).getBoolean("bXcT1pQ9mK", true)) {
                ((NotificationHelper) registry.notifier).showAlertIcon(R.drawable.camera_red);
            }
            ((MultiRoleWrapper) registry.worker).vibratePattern();
            new Thread(new DispatchRunnable(8, registry)).start();
        }
    }
}
