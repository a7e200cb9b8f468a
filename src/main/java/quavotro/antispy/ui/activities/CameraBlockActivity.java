/*
 * Holds the device camera while this activity lives. onCreate opens it, points its preview at an
 * off-screen SurfaceTexture and starts the preview, ignoring failures at each step. It then posts
 * one task at once and another after five seconds, both on the main looper. The window can show
 * over the lock screen and ignores touches. onDestroy stops and releases the camera and drops any
 * pending tasks, and isForeground tracks the span from onResume to onStop.
 */
package quavotro.antispy.ui.activities;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import unnamed.BaseActivity;
import unnamed.DispatchRunnable;
import unnamed.DispatchRunnable4;

public class CameraBlockActivity extends BaseActivity {
    public Camera camera;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler delayHandler = new Handler(Looper.getMainLooper());
    public static boolean isForeground = false;

    public static boolean isActive = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        try {
            // Camera.open with no argument opens the first back-facing camera and can return null
            // or throw, so camera may stay null.
            camera = Camera.open();
        } catch (Exception ignored) {}

        try {
            if (camera != null)
                camera.setPreviewTexture(new SurfaceTexture(0));
        } catch (Exception ignored) {}

        try {
            if (camera != null)
                camera.startPreview();
        } catch (Exception ignored) {}

        mainHandler.post(new DispatchRunnable4(3, this));
        delayHandler.postDelayed(new DispatchRunnable(6, this), 5000);
    }

    @Override
    public final void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    public final void onStop() {
        isForeground = false;
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        if (camera != null) {
            try {
                camera.stopPreview();
                camera.release();
                camera = null;
            } catch (Exception ignored) {}
        }
        // Removing all callbacks keeps the delayed task from running against a destroyed activity.
        mainHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
