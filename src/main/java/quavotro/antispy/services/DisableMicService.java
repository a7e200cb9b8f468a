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
import quavotro.antispy.appwidgets.MicAppWidget;
import quavotro.antispy.receivers.ServiceRunnerReceiver;
import quavotro.antispy.ui.activities.MicActivity;

import unnamed.AdManager;
import unnamed.BroadcastDispatchReceiver;
import unnamed.CrashReporter;
import unnamed.DelegatingHandler;
import unnamed.DispatchRunnable;
import unnamed.FirewallConfig;
import unnamed.JsContext;
import unnamed.MicBlocker;
import unnamed.MicStateListener;
import unnamed.MultiRoleWrapper;
import unnamed.NotificationHelper;
import unnamed.PriceLabelFactory;
import unnamed.ServiceUtils;
import unnamed.ViewBinder;

//This class blocks device microphone in background services
public class DisableMicService extends Service implements MicStateListener
{
    //Initialize variables and classes needed by this service
    public final AdManager utils = new AdManager(22);
    public final ServiceRunnerReceiver serviceRunner = new ServiceRunnerReceiver();
    public final MultiRoleWrapper worker = new MultiRoleWrapper(9);
    public final MicAppWidget micAppWidget = new MicAppWidget();
    public final FirewallConfig guard = new FirewallConfig(7);
    public BroadcastDispatchReceiver whiteListReceiver;
    /**
     * Assigned in onCreate before the permission check, which writes the microphone preference
     * through it.
     */
    public SharedPreferences prefs;
    public NotificationHelper notifier;
    /**
     * Assigned at the top of onCreate, so onDestroy calls stopBlocking without a null check.
     */
    public MicBlocker micBlocker;

    public static final int UNSET_VALUE = 0;

    /**
     * Created only in microphone check mode; null in blocking mode.
     */
    public JsContext checker;

    //Registers the microphone check listener
    public final void registerMicCheck()
    {
        //Initialize checker
        if (checker == null) checker = new JsContext(this);

        //Register microphone check listener
        checker.addCheckListener("check_type_microphone",new DelegatingHandler(11,this));
    }

    @Override
    public final IBinder onBind(Intent intent)
    {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public final void onCreate()
    {
        super.onCreate();

        // Created before the try block because both the foreground notification and the permission
        // notice use it.
        notifier = new NotificationHelper(getApplicationContext());

        //In this part, we initialize micBlocker
        //which, this service uses it to block the microphone
        micBlocker = new MicBlocker(getApplicationContext());

        //We use this preferences to store values
        prefs = getSharedPreferences("31VBhR66hv",MODE_PRIVATE);

        // Stays false when startForeground throws.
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
                    // Id 52005001 and channel are shared with CheckMicService, so both services
                    // post into the same notification slot.
                    ViewBinder.startForeground(this,52005001,
                            notifier.buildNotification(
                                    R.drawable.microphone_green,
                                    getString(R.string.micisblock),
                                    "microphone_notification_id",
                                    false,
                                    false),
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
                } else {
                    // From Android 14 a type is required, so 0 is passed only below it.
                    if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                    {
                        ViewBinder.startForeground(this,52005001,
                                notifier.buildNotification(
                                        R.drawable.microphone_green,
                                        getString(R.string.micisblock),
                                        "microphone_notification_id",
                                        false,
                                        false),
                                0);
                    } else {
                        // Reached only without RECORD_AUDIO; the permission check below stops the
                        // service during this same onCreate.
                        ViewBinder.startForeground(this,52005001,
                                notifier.buildNotification(
                                        R.drawable.microphone_green,
                                        getString(R.string.micisblock),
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
                                getString(R.string.micisblock),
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
            prefs.edit().putBoolean("4GmWJPQzva",false).apply();

            //Mark the settings as changed
            AdManager.settingsChanged = true;

            //Now we stop service
            stopSelf();


            // A missing permission always ends here, before the start flag is checked, so the
            // notice and preference change happen even when startForeground failed.
            return;
        }

        if (!isServiceStarted)
        {
            // Returns before blocking or registering anything, so onDestroy finds only the fields
            // set at the top of onCreate.
            stopSelf();
            return;
        }

        //We will check which microphone checking method is enabled
        boolean isConsentListenerEnabled = prefs.getBoolean("lIGtbii6Hq",false);

        //If the microphone check is enabled, we use it to detect microphone usage,
        //else we block the microphone
        if (isConsentListenerEnabled)
        {
            //Register the listener to detect microphone usage
            registerMicCheck();
        } else {
            //Block microphone
            micBlocker.startBlocking(this);
        }

        //Mark the microphone blocking service as running
        AdManager.isMicServiceRunning = true;

        //Run the service check
        worker.vibrateClick();

        //Manage the widget
        micAppWidget.applyEnabledStyle(this);
        micAppWidget.updateWidget(this);

        //Register whiteListReceiver
        //It listens to the microphone white list activation action
        whiteListReceiver = new BroadcastDispatchReceiver(
                6,
                this);

        IntentFilter whiteIntentFilter = new IntentFilter();
        whiteIntentFilter.addAction("action_activate_mic_white_list");
        // Flag 4 is the not-exported receiver flag, so only this app's broadcasts reach the
        // receiver.
        ServiceUtils.registerReceiver(this,
                whiteListReceiver,
                whiteIntentFilter,null,
                4);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId)
    {
        // All setup is in onCreate; the service is not recreated after the process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public final void onDestroy()
    {
        //Stop the foreground service
        ViewBinder.stopForeground(this);

        // Null when onCreate returned before registering it.
        if (whiteListReceiver != null)
        {
            try
            {
                unregisterReceiver(whiteListReceiver);
            }catch (IllegalArgumentException ignored) {}
        }

        if (checker != null) checker.removeCheckListeners();

        // Called whichever mode onCreate picked.
        micBlocker.stopBlocking();

        //Mark the microphone blocking service as not running
        AdManager.isMicServiceRunning = false;

        //Run the shutdown task on a background thread
        new Thread(new DispatchRunnable(18,this)).start();

        //Run the service check
        worker.vibrateClick();

        //Manage the widget
        micAppWidget.applyDisabledStyle(this);
        micAppWidget.updateWidget(this);

        super.onDestroy();
    }

    /**
     * Called back through MicStateListener, which startBlocking receives as this service; turns
     * the preference off and stops, leaving teardown to onDestroy.
     */
    @Override
    public final void stopMicMonitoring() {
        //Turn our microphone preference off
        SharedPreferences.Editor editor = prefs.edit();
        PriceLabelFactory.putBoolean(guard, editor, "4GmWJPQzva", false);

        //Mark the settings as changed
        AdManager.settingsChanged = true;

        //Now we stop service
        stopSelf();
    }
}
