package quavotro.antispy.services;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import quavotro.antispy.R;
import quavotro.antispy.appwidgets.MicAppWidget;
import quavotro.antispy.receivers.ServiceRunnerReceiver;
import quavotro.antispy.ui.activities.MicActivity;

import unnamed.AdManager;
import unnamed.CrashReporter;
import unnamed.DispatchRunnable;
import unnamed.MicMonitor;
import unnamed.MicStateListener;
import unnamed.MultiRoleWrapper;
import unnamed.NotificationHelper;
import unnamed.ServiceUtils;
import unnamed.ViewBinder;

//This class checks device microphone in background services
//and notifies user if any app attempts to use the microphone
public class CheckMicService extends Service implements MicStateListener
{
    //Initialize variables and classes needed by this service
    public final AdManager utils = new AdManager(22);
    public final ServiceRunnerReceiver serviceRunner = new ServiceRunnerReceiver();
    public final MultiRoleWrapper worker = new MultiRoleWrapper(9);
    public final MicAppWidget micAppWidget = new MicAppWidget();
    public NotificationHelper notifier;
    /**
     * Assigned first in onCreate, so onStartCommand and onDestroy can use it even when onCreate
     * stopped early.
     */
    public MicMonitor micMonitor;

    public static final int UNSET_VALUE = 0;

    @Override
    public final IBinder onBind(Intent intent)
    {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();

        //In this part, we initialize micMonitor
        //which, this service uses it as a monitoring system
        //to detect microphone usage
        micMonitor = new MicMonitor(getApplicationContext());

        // Created before the try block because both the foreground notification and the permission
        // notice use it.
        notifier = new NotificationHelper(this);

        // Stays false when startForeground throws; the service then stops itself below.
        boolean isServiceStarted = false;

        try
        {
            //Opening foreground service
            // For android 11 or more, the foreground service type depends on
            // whether the app has the microphone permission
            if (Build.VERSION.SDK_INT >= 30) {
                // A microphone-type foreground service needs RECORD_AUDIO on newer Android, where
                // starting without it throws, so that type is used only when granted.
                if (ServiceUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
                {
                    // Id 52005001 and channel are shared with DisableMicService, so both services
                    // post into the same notification slot.
                    ViewBinder.startForeground(this,52005001,
                            notifier.buildNotification(
                                    R.drawable.microphone_green,
                                    getString(R.string.micissafe),
                                    "microphone_notification_id",
                                    false,
                                    false),
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
                } else {
                    // From Android 14 a type is required, so 0 is passed only below it; above it,
                    // short service is used and the permission check below stops the service.
                    if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                    {
                        ViewBinder.startForeground(this,52005001,
                                notifier.buildNotification(
                                        R.drawable.microphone_green,
                                        getString(R.string.micissafe),
                                        "microphone_notification_id",
                                        false,
                                        false),
                                0);
                    } else {
                        ViewBinder.startForeground(this,52005001,
                                notifier.buildNotification(
                                        R.drawable.microphone_green,
                                        getString(R.string.micissafe),
                                        "microphone_notification_id",
                                        false,
                                        false),
                                ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE);
                    }
                }
            } else {
                ViewBinder.startForeground(this,52005001,
                        notifier.buildNotification(
                                R.drawable.microphone_green,
                                getString(R.string.micissafe),
                                "microphone_notification_id",
                                false,
                                false),
                        0);
            }
            isServiceStarted = true;
        }catch (Exception error)
        {
            // Only recorded, so the permission and start checks below still run.
            CrashReporter.getInstance().recordException(error);
        }

        // If the app doesn't have the microphone permission,
        // we show a notification and stop the service
        if (ServiceUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
        {
            //Create and show a notification that the microphone guard is disabled
            //because the app microphone permission was revoked
            notifier.showNotification(
                    "microphone_notification_id",
                    getString(R.string.micguard),
                    45043,
                    R.drawable.microphone_red,
                    getString(R.string.microphone_disabled),
                    getString(R.string.microphone_disabled_message),
                    new Intent(getApplicationContext(), MicActivity.class)
            );

            //Since the permission was revoked,
            //we will change our microphone preference to false
            getSharedPreferences(
                    "31VBhR66hv",
                    MODE_PRIVATE)
                    .edit()
                    .putBoolean("4GmWJPQzva",false)
                    .apply();

            //Mark the settings as changed
            AdManager.settingsChanged = true;

            //Now we stop service
            stopSelf();


            // A missing permission always ends here, before the start flag is checked, so the
            // notice and preference change happen even when startForeground failed.
            return;
        }

        // For checking service errors, we stop service in some conditions
        if (!isServiceStarted)
        {
            stopSelf();
            return;
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId)
    {
        //Start listening to the microphone state
        micMonitor.startListening(this);

        //Mark the microphone check service as running
        AdManager.isMicCheckServiceRunning = true;

        //Run the service check
        worker.vibrateClick();

        //Manage the widget
        micAppWidget.applyEnabledStyle(this);
        micAppWidget.updateWidget(this);

        // Not recreated after the process is killed.
        return START_NOT_STICKY;
    }

    /**
     * micMonitor is set at the top of onCreate, so stopListening is called without a null check.
     */
    @Override
    public final void onDestroy()
    {
        //Stop the foreground service
        ViewBinder.stopForeground(this);

        //Stop listening to the microphone state
        micMonitor.stopListening();

        //Mark the microphone check service as not running
        AdManager.isMicCheckServiceRunning = false;

        //Run the shutdown task on a background thread
        new Thread(new DispatchRunnable(12,this)).start();

        //Run the service check
        worker.vibrateClick();

        //Manage the widget
        micAppWidget.applyDisabledStyle(this);
        micAppWidget.updateWidget(this);

        super.onDestroy();
    }

    /**
     * Called back through MicStateListener; turns the microphone preference off and stops, leaving
     * teardown to onDestroy.
     */
    @Override
    public final void stopMicMonitoring() {
        //Turn our microphone preference off
        getSharedPreferences(
                "31VBhR66hv",
                MODE_PRIVATE)
                .edit()
                .putBoolean("4GmWJPQzva",false)
                .apply();

        //Mark the settings as changed
        AdManager.settingsChanged = true;

        //Now we stop service
        stopSelf();
    }
}
