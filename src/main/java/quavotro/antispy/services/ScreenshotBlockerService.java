/*
 * Runs a foreground service that keeps screenshot blocking active while the app is allowed to draw
 * overlays. onCreate posts the notification and calls ensureOverlayPermission, which stops the
 * service and returns true when that permission is missing. It then builds overlayHelper and
 * starts the screenshot check when a stored flag is set, or stops if the helper isn't ready.
 * Otherwise it marks the feature running, restyles the widget and registers a receiver for two
 * actions. onDestroy drops the receiver, cancels the checker, detaches the overlay view, clears
 * the running flag and restyles the widget.
 */
package quavotro.antispy.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

import quavotro.antispy.R;
import quavotro.antispy.appwidgets.ScreenshotAppWidget;
import quavotro.antispy.receivers.ServiceRunnerReceiver;
import quavotro.antispy.ui.activities.ScreenshotBlockActivity;

import unnamed.AdManager;
import unnamed.BroadcastDispatchReceiver;
import unnamed.DispatchRunnable2;
import unnamed.FirewallConfig;
import unnamed.JsContext;
import unnamed.MultiRoleWrapper;
import unnamed.NotificationHelper;
import unnamed.PriceLabelFactory;
import unnamed.ServiceUtils;
import unnamed.TaggedDelegate;
import unnamed.ViewBinder;

public class ScreenshotBlockerService extends Service {

    public final ServiceRunnerReceiver serviceRunnerReceiver = new ServiceRunnerReceiver();
    public JsContext screenshotChecker;
    /**
     * Passed as the foreground service type on versions before Android 14.
     */
    public static final int defaultFlags = 0;
    public NotificationHelper notifier;
    public BroadcastDispatchReceiver receiver;
    public SharedPreferences.Editor prefsEditor;
    public final FirewallConfig guard = new FirewallConfig(7);
    public JsContext overlayHelper;
    public final AdManager keys = new AdManager(22);
    /**
     * Set before ensureOverlayPermission runs, because its notification uses this icon.
     */
    public int notificationIcon;
    public final MultiRoleWrapper tasks = new MultiRoleWrapper(9);
    public final ScreenshotAppWidget widget = new ScreenshotAppWidget();


    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // The service can only be started, not bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public final void onCreate() {

        SharedPreferences prefs = this.getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);
        this.prefsEditor = prefs.edit();
        this.notifier = new NotificationHelper(this.getApplicationContext());

        int sdk = Build.VERSION.SDK_INT;

        // On Android 14 and later the notification declares the special-use service type.
        if(sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            notificationIcon = R.drawable.screenshot;
            ViewBinder.startForegroundCompat(
                    this,
                    444,
                    this.notifier.buildNotification(this.notificationIcon, this.getString(R.string.screenshot_is_block), "screenshot_notification_id", false, false),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            );
        }else {
            notificationIcon = R.drawable.screenshot;
            ViewBinder.startForegroundCompat(
                    this,
                    444,
                    this.notifier.buildNotification(this.notificationIcon, this.getString(R.string.screenshot_is_block), "screenshot_notification_id", false, false),
                    defaultFlags
            );
        }

        // When overlays aren't allowed, the service has already been stopped inside the check, so
        // the rest of setup is skipped.
        if (this.ensureOverlayPermission()) {
            return;
        }

        this.overlayHelper = new JsContext(this, prefs.getBoolean("9NQFrswjve", true));

        // When the stored flag is off and the helper isn't ready, the permission is known to be
        // present, so stopIfNoPermission clears the flag and stops without a notification.
        if (prefs.getBoolean("5wplDgiqML", false)) {
            this.startScreenshotCheck();
        } else if(!this.overlayHelper.isReady()){
            this.stopIfNoPermission();
            return;
        }

        AdManager.screenshotWhitelistRunning = true;
        this.tasks.vibrateClick();

        this.widget.applyEnabledStyle(this);
        this.widget.updateWidget(this);

        // The receiver is created only after the checks pass, so it is still null in onDestroy
        // after an early return.
        receiver = new BroadcastDispatchReceiver(8, this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_activate_screenshot_white_list");
        filter.addAction("action_change_watermark");
        ServiceUtils.registerReceiverCompat(this, receiver, filter, null, 4);
    }

    @Override
    public final void onDestroy() {

        ViewBinder.stopForegroundCompat(this);

        // The null check and the caught IllegalArgumentException cover a receiver that was never
        // created or never registered.
        if (this.receiver != null) {
            try {
                this.unregisterReceiver(this.receiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
            if(this.screenshotChecker != null) {
                screenshotChecker.cancel();
            }

            if (overlayHelper != null) {
                View overlayView = (View) overlayHelper.overlayView;
                ViewManager windowManager = (WindowManager) overlayHelper.windowManager;
                // Only a view that still has a parent is removed, so an overlay that was never
                // added or was already detached is skipped.
                if(windowManager != null && overlayView != null && overlayView.getParent() != null) {
                    windowManager.removeView(overlayView);
                }
            }

        AdManager.screenshotWhitelistRunning = false;

        new Thread(new DispatchRunnable2(2, this)).start();

        this.tasks.vibrateClick();

        this.widget.applyDisabledStyle(this);
        this.widget.updateWidget(this);

        super.onDestroy();
    }

    /**
     * Reuses an existing checker and registers the screenshot check again with a delegate bound to
     * this service.
     */
    public final void startScreenshotCheck() {
        if (this.screenshotChecker == null) {
            this.screenshotChecker = new JsContext(this);
        }
        this.screenshotChecker.registerCheck("check_type_screenshot", new TaggedDelegate(24, this));
    }

    /**
     * Does real work only when the permission is present. If it is missing,
     * ensureOverlayPermission has already notified, cleared the flag and stopped the service.
     */
    public final void stopIfNoPermission() {
        if(!this.ensureOverlayPermission()) {
            PriceLabelFactory.putFlag(this.guard, this.prefsEditor, "0ziNosk6wR", false);
            AdManager.stopRequested = true;
            this.stopSelf();
        }
    }

    /**
     * Returns true, after notifying, saving the disabled flag, setting AdManager.stopRequested and
     * stopping the service, when Settings.canDrawOverlays denies the permission; otherwise returns
     * false and changes nothing.
     */
    public final boolean ensureOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            this.notifier.showNotification("screenshot_notification_id", this.getString(R.string.screen_guard), 12345, this.notificationIcon, this.getString(R.string.screenshot_disabled), this.getString(R.string.screenshot_disabled_message), new Intent(this.getApplicationContext(), ScreenshotBlockActivity.class));
            PriceLabelFactory.putFlag(this.guard, this.prefsEditor, "0ziNosk6wR", false);
            AdManager.stopRequested = true;

            this.stopSelf();
            return true;
        } else {
            return false;
        }
    }

}
