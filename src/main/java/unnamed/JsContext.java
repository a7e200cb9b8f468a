package unnamed;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Three roles. The foreground-app checker (built with a Context): every second it reads the app in
 * front from the usage events and tells each listener whether that app is on the listener's
 * whitelist (the package set stored under its check type in preferences "31VBhR66hv" by the
 * whitelist screen). The screenshot overlay (built with the service and the watermark option): a
 * secure full-screen window holding the watermark text. The last method is a stand-in for an
 * internal of Google Mobile Ads' signal pipeline; there is no ad service here.
 */
public final class JsContext {
    public Context context;
    public Handler handler;
    public final ArrayList<Object[]> checks = new ArrayList<>();
    public final Runnable tick = this::checkForeground;
    public Object overlayView;
    public Object windowManager;
    public Object viewProvider;
    /** The page-turning role: the pager whose next page is asked for (ModalHolder). */
    public Object target;
    public String lastForeground = "";

    public JsContext() {
    }

    public JsContext(Context context) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper());
    }

    /** The emoji font's metadata role; it holds nothing here. */
    public JsContext(android.graphics.Typeface typeface, Object metadata) {
    }

    public JsContext(Service service, boolean watermark) {
        this.context = service;
        this.windowManager = service.getSystemService(Context.WINDOW_SERVICE);
        FrameLayout frame = new FrameLayout(service);
        TextView text = new TextView(service);
        text.setText("Protected");
        text.setTextColor(Color.argb(96, 128, 128, 128));
        text.setTextSize(28);
        text.setVisibility(watermark ? View.VISIBLE : View.INVISIBLE);
        frame.addView(text, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        this.viewProvider = text;
        this.overlayView = frame;
    }

    public CollectingTask createSignals(Bundle input, Bundle output) {
        return new CollectingTask(FutureList.EMPTY, true, false);
    }

    /** The package of the app in front: the last one moved to the front in the past minute, else the one seen before ("" at first). */
    public String getUserId() {
        UsageStatsManager usage = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        UsageEvents events = usage.queryEvents(now - 60000L, now);
        UsageEvents.Event event = new UsageEvents.Event();
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) lastForeground = event.getPackageName();
        }
        return lastForeground;
    }

    // The checker's listeners: the first runnable runs when a whitelisted app comes to the front,
    // the second when another app does (and at the first check when none is).
    public void watch(String checkType, Runnable whitelistedInFront, Runnable otherInFront) {
        checks.add(new Object[]{checkType, whitelistedInFront, otherInFront, null});
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void checkForeground() {
        String front = getUserId();
        for (Object[] check : checks) {
            Boolean inFront = context.getSharedPreferences("31VBhR66hv", 0)
                    .getStringSet((String) check[0], Collections.emptySet()).contains(front);
            if (!inFront.equals(check[3])) {
                check[3] = inFront;
                ((Runnable) check[inFront ? 1 : 2]).run();
            }
        }
        handler.postDelayed(tick, 1000);
    }

    public void addCheckListener(String checkType, Object listener) {
        if (listener instanceof CameraCheckListener) {
            CameraCheckListener camera = (CameraCheckListener) listener;
            watch(checkType, camera::releaseCamera, camera::stopCameraService);
        } else if (listener instanceof MicReleaseCallback && listener instanceof MicDisableCallback) {
            watch(checkType, ((MicReleaseCallback) listener)::release, ((MicDisableCallback) listener)::disableMic);
        }
    }

    public void addCheckListener(String checkType, ModalHolder listener) {
        watch(checkType, listener::stopBlocking, listener::startBlocking);
    }

    public void registerCheck(String checkType, TaggedDelegate listener) {
        watch(checkType, listener::removeOverlay, listener::restartBlocker);
    }

    public void start(String checkType, ServiceDispatcher listener) {
        watch(checkType, listener::stopService, listener::unbindService);
    }

    public void stop() {
        checks.clear();
        if (handler != null) handler.removeCallbacks(tick);
    }

    public void removeCheckListeners() {
        stop();
    }

    public void cancel() {
        stop();
    }

    /** Puts the secure overlay over the screen unless it is already there; false when the window is refused. */
    public boolean isReady() {
        View view = (View) overlayView;
        if (view.getParent() != null) return true;
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -1, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_SECURE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        try {
            ((WindowManager) windowManager).addView(view, params);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isActive() {
        return isReady();
    }

    public boolean hasPermission() {
        return isReady();
    }

    /** The image loader's model-loader factory role; nothing in the app loads through it. */
    public Object build(Class modelClass, Class dataClass) {
        return null;
    }
}
