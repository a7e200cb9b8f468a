/*
 * Runs a started service that either blocks location through a mock provider or monitors location,
 * picking the mode from the start intent's action. onStartCommand reads preferences, switches
 * mode, promotes the service to the foreground with a notification, then marks the app widget
 * enabled. If fine-location permission is needed but missing, or the foreground start fails, it
 * stops instead. onCreate sets the static AdManager.locationWhitelistRunning flag and registers an
 * action receiver, and onDestroy undoes each of these and marks the widget disabled.
 * stopLocationGuard, also reached through StopCallback, clears a stored flag, sets
 * AdManager.stopRequested and stops the service.
 */
package quavotro.antispy.services;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import quavotro.antispy.R;
import quavotro.antispy.appwidgets.LocationAppWidget;
import quavotro.antispy.receivers.ServiceRunnerReceiver;
import quavotro.antispy.ui.activities.LocationActivity;

import unnamed.MockLocationManager;
import unnamed.PriceLabelFactory;
import unnamed.DispatchRunnable;
import unnamed.BroadcastDispatchReceiver;
import unnamed.ServiceDispatcher;
import unnamed.AdManager;
import unnamed.FirewallConfig;
import unnamed.MultiRoleWrapper;
import unnamed.NotificationHelper;
import unnamed.ProcessingContext;
import unnamed.ServiceUtils;
import unnamed.CrashReporter;
import unnamed.JsContext;
import unnamed.StopCallback;
import unnamed.ViewBinder;

public class FakeLocationService extends Service implements StopCallback {

    public NotificationHelper notificationHelper;
    public MockLocationManager locationBlocker;
    public SharedPreferences prefs;
    /**
     * Set true by the block action and false by the monitoring action; together with the stored
     * whitelist flag it decides whether the permission check in onStartCommand applies.
     */
    public boolean locationBlocked;

    /**
     * Created lazily only by the monitoring action; its monitoring is started and stopped only on
     * API N and above.
     */
    public ProcessingContext monitorHelper;
    public BroadcastDispatchReceiver actionReceiver;

    public final AdManager keys = new AdManager(22);
    public final ServiceRunnerReceiver serviceRunnerReceiver = new ServiceRunnerReceiver();
    public final MultiRoleWrapper stateCleaner = new MultiRoleWrapper(9);

    public final LocationAppWidget locationWidget = new LocationAppWidget();

    public static final int STATE_IDLE = 0;

    public JsContext locationChecker;
    public final FirewallConfig settingsHelper = new FirewallConfig(7);

    public FakeLocationService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Raised before the receiver is registered and lowered again in onDestroy, so it stays
        // true for the service's whole lifetime.
        AdManager.locationWhitelistRunning = true;
        // Created here and again lazily in onStartCommand, so either entry path leaves a blocker
        // to disable in onDestroy.
        if (locationBlocker == null)
            locationBlocker = new MockLocationManager(getApplicationContext());

        actionReceiver = new BroadcastDispatchReceiver(7, this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_activate_location_white_list");
        ServiceUtils.registerReceiverCompat(this, actionReceiver, filter, null, 4);
    }

    @Override
    public void onDestroy() {
        ViewBinder.stopForegroundCompat(this);

        if (actionReceiver != null) {
            // unregisterReceiver throws IllegalArgumentException if the receiver is not
            // registered; swallowing it lets the rest of the teardown run.
            try {
                unregisterReceiver(actionReceiver);
            } catch (IllegalArgumentException ignored) {
            }
        }

        // Each component is torn down only if it was created, since a service can be destroyed
        // before any start action ran.
        if (locationChecker != null) {
            locationChecker.stop();
        }

        if (locationBlocker != null) {
            locationBlocker.disableMockProvider();
        }

        if (monitorHelper != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            monitorHelper.stopMonitoring();
        }

        AdManager.locationWhitelistRunning = false;

        // Thread.start returns at once, so onDestroy does not wait for this work to finish.
        new Thread(new DispatchRunnable(19, this)).start();

        stateCleaner.vibrateClick();

        // The disabled state is set before pushUpdate sends it to the widget, which is the reverse
        // of what onStartCommand does.
        locationWidget.showDisabledState(this);
        locationWidget.pushUpdate(this);

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // prefs is assigned only here, so stopLocationGuard, which edits prefs, relies on
        // onStartCommand having run first.
        prefs = getSharedPreferences("31VBhR66hv", MODE_PRIVATE);
        notificationHelper = new NotificationHelper(getApplicationContext());

        // Stays a single space when the intent or its action is missing or unknown, and the
        // foreground notification is still built with it.
        String notificationMsg = " ";
        boolean notificationShown = false;

        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals("start_block_location")) {
                notificationMsg = getString(R.string.locisblock);
                if (locationBlocker == null)
                    locationBlocker = new MockLocationManager(getApplicationContext());

                boolean wl = prefs.getBoolean("qj3WOXdXwT", false);

                // Stopping monitoring first keeps monitoring and blocking from running at the same
                // time.
                if (monitorHelper != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    monitorHelper.stopMonitoring();
                }

                if (wl) {
                    startLocationCheck();
                } else {
                    locationBlocker.enableMockProvider(this);
                }
                // Block mode either way, so a later whitelist toggle (receiver kind 7) is applied.
                locationBlocked = true;

            } else if (intent.getAction().equals("start_monitoring_location")) {
                notificationMsg = getString(R.string.location_is_safe);

                // Switching to monitoring stops the whitelist check and the mock provider, so
                // nothing from block mode stays active.
                if (locationChecker != null) {
                    locationChecker.stop();
                }

                if (locationBlocker != null) {
                    locationBlocker.disableMockProvider();
                    locationBlocked = false;
                }

                if (monitorHelper == null)
                    monitorHelper = new ProcessingContext(getApplicationContext());

                // Below API N no monitoring is started, and the guard is stopped instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    monitorHelper.startMonitoring(this);
                } else {
                    stopLocationGuard();
                }
            }
        }

        try {
            // Picks the foreground type. On Q and above with fine location it is LOCATION; without
            // the permission it is 0 below UPSIDE_DOWN_CAKE and SHORT_SERVICE from there on.
            // Before Q it is 0. For example, API 34 without the permission gives SHORT_SERVICE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (ServiceUtils.checkSelfPermission(FakeLocationService.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    ViewBinder.startForegroundCompat(this, 666, notificationHelper.buildNotification(R.drawable.map_marker_green, notificationMsg, "location_notification_id", false, false), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
                } else {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                        ViewBinder.startForegroundCompat(this, 666, notificationHelper.buildNotification(R.drawable.map_marker_green, notificationMsg, "location_notification_id", false, false), 0);
                    else
                        ViewBinder.startForegroundCompat(this, 666, notificationHelper.buildNotification(R.drawable.map_marker_green, notificationMsg, "location_notification_id", false, false), ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE);
                }
            } else {
                ViewBinder.startForegroundCompat(this, 666, notificationHelper.buildNotification(R.drawable.map_marker_green, notificationMsg, "location_notification_id", false, false), 0);
            }
            notificationShown = true;
        } catch (Exception e) {
            // On any exception notificationShown stays false, so the check below stops the
            // service.
            CrashReporter.getInstance().recordException(e);
        }

        // Monitoring and the whitelist branch both need fine location.
        // Without it the user is told, the enabled flag is cleared and the service stops before
        // the widget is marked enabled.
        if ((!locationBlocked || prefs.getBoolean("qj3WOXdXwT", false)) && ServiceUtils.checkSelfPermission(FakeLocationService.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // For example, block mode with the stored flag false skips this check entirely, while
            // monitoring mode without the permission posts notification 37928 with the red marker
            // and stops.
            notificationHelper.showNotification(
                    "location_notification_id",
                    getString(R.string.location_guard),
                    37928,
                    R.drawable.map_marker_red,
                    getString(R.string.location_disabled),
                    getString(R.string.location_disabled_message),
                    new Intent(getApplicationContext(), LocationActivity.class)
            );
            stopLocationGuard();
            return START_NOT_STICKY;
        }

        // A failed foreground start ends here, before the widget is marked enabled.
        if (!notificationShown) {
            stopSelf();
            return START_NOT_STICKY;
        }

        stateCleaner.vibrateClick();

        locationWidget.showEnabledState(this);
        locationWidget.pushUpdate(this);

        return START_NOT_STICKY;
    }


    /**
     * Reuses an existing checker, so repeated block actions restart the same JsContext instead of
     * creating a new one.
     */
    public void startLocationCheck() {
        if (locationChecker == null)
            locationChecker = new JsContext(this);

        locationChecker.start("check_type_location", new ServiceDispatcher(12, this));
    }



    public void stopLocationGuard() {
        SharedPreferences.Editor editor = prefs.edit();
        // Writes false through settingsHelper using the editor taken from prefs, which is the flag
        // the permission branch clears.
        PriceLabelFactory.putBoolean(settingsHelper, editor, "9apQBmsLpt", false);

        // The static flag is raised before stopSelf, so it is already set when onDestroy runs.
        AdManager.stopRequested = true;
        stopSelf();
    }
    /**
     * The StopCallback entry point goes through the same stop path as the in-service callers.
     */
    @Override
    public void stopFromCallback() {
        stopLocationGuard();
    }
}
