package quavotro.antispy.services;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.IBinder;

import quavotro.antispy.R;
import quavotro.antispy.appwidgets.CamAppWidget;
import quavotro.antispy.receivers.ServiceRunnerReceiver;
import quavotro.antispy.ui.activities.CamActivity;
import quavotro.antispy.ui.activities.CameraBlockActivity;

import unnamed.AdManager;
import unnamed.BannerAdLoader;
import unnamed.BroadcastDispatchReceiver;
import unnamed.CameraAvailabilityCallback;
import unnamed.ClickRunnable;
import unnamed.CrashReporter;
import unnamed.DispatchRunnable;
import unnamed.FirewallConfig;
import unnamed.JsContext;
import unnamed.ListenerAdapter;
import unnamed.MultiRoleWrapper;
import unnamed.NotificationHelper;
import unnamed.PriceLabelFactory;
import unnamed.ServiceUtils;
import unnamed.ViewBinder;

//This class blocks device camera in background services
public class DisableCameraService extends Service
{
    //Initialize variables and classes needed by this service
    public final AdManager utils = new AdManager(22);
    public final ServiceRunnerReceiver serviceRunner = new ServiceRunnerReceiver();
    public final MultiRoleWrapper worker = new MultiRoleWrapper(9);
    public final CamAppWidget camAppWidget = new CamAppWidget();
    public final FirewallConfig guard = new FirewallConfig(7);
    /**
     * Assigned in onCreate before the permission check, because showDisabledState writes through
     * it.
     */
    public SharedPreferences.Editor prefsEditor;
    public NotificationHelper notifier;
    /**
     * Registered only at the end of onCreate, so it is null when onCreate returned early;
     * onDestroy checks for that.
     */
    public BroadcastDispatchReceiver whiteListReceiver;
    /**
     * Assigned at the top of onCreate, so onDestroy reads it without a null check.
     */
    public BannerAdLoader cameraBlocker;

    public static final int UNSET_VALUE = 0;

    /**
     * Created only in camera check mode; null in blocking mode.
     */
    public JsContext checker;

    //Registers the camera check listener
    public final void registerCameraCheck()
    {
        //Initialize checker
        if (checker == null) checker = new JsContext(this);

        //Register camera check listener
        checker.addCheckListener("check_type_camera",new ListenerAdapter(11,this));
    }

    //Shows that the camera guard is disabled and stops this service
    public final void showDisabledState()
    {
        //Create and show a notification that the camera guard is disabled
        //because the app camera permission was revoked
        notifier.showNotification(
                "camera_notification_id",
                getString(R.string.camguard),
                51785,
                R.drawable.camera_red,
                getString(R.string.camera_disabled),
                getString(R.string.camera_disabled_message),
                new Intent(getApplicationContext(), CamActivity.class)
        );

        //Since the permission was revoked,
        //we will change our camera preference to false
        PriceLabelFactory.putBoolean(guard, prefsEditor, "TZMAxIkxS8", false);

        //Mark the settings as changed
        AdManager.settingsChanged = true;

        //Now we stop service
        stopSelf();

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

        notifier = new NotificationHelper(getApplicationContext());

        //In this part, we initialize cameraBlocker
        //which, this service uses it to block the camera
        Context applicationContext = getApplicationContext();
        // The blocker gets this service as its listener; its camera manager, callback and blocking
        // flag are read again in onDestroy.
        ClickRunnable blockerListener = new ClickRunnable(7, this);
        BannerAdLoader loader = new BannerAdLoader();
        loader.context = applicationContext;
        loader.listener = blockerListener;
        cameraBlocker = loader;

        //We use this preferences to store values
        SharedPreferences preferences = getSharedPreferences("31VBhR66hv",MODE_PRIVATE);
        prefsEditor = preferences.edit();

        // Stays false when startForeground throws.
        boolean isServiceStarted = false;

        try
        {
            //Opening foreground service
            // For android 11 or more, the foreground service type depends on
            // whether the app has the camera permission
            if (Build.VERSION.SDK_INT >= 30) {
                // A camera-type foreground service needs CAMERA on newer Android, where starting
                // without it throws, so that type is used only when granted.
                if (ServiceUtils.checkPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                {
                    // Id 52005 and channel are shared with CheckCameraService, so both services
                    // post into the same notification slot.
                    ViewBinder.startForeground(this,52005,
                            notifier.buildNotification(
                                    R.drawable.camera_green,
                                    getString(R.string.cameraisblock),
                                    "camera_notification_id",
                                    false,
                                    false),
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA);
                } else {
                    // From Android 14 a type is required, so 0 is passed only below it.
                    if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                    {
                        ViewBinder.startForeground(this,52005,
                                notifier.buildNotification(
                                        R.drawable.camera_green,
                                        getString(R.string.cameraisblock),
                                        "camera_notification_id",
                                        false,
                                        false),
                                0);
                    } else {
                        // Reached only without CAMERA; showDisabledState below stops the service
                        // during this same onCreate.
                        ViewBinder.startForeground(this,52005,
                                notifier.buildNotification(
                                        R.drawable.camera_green,
                                        getString(R.string.cameraisblock),
                                        "camera_notification_id",
                                        false,
                                        false),
                                ServiceInfo.FOREGROUND_SERVICE_TYPE_SHORT_SERVICE);
                    }
                }
            } else {
                ViewBinder.startForeground(this,52005,
                        notifier.buildNotification(
                                R.drawable.camera_green,
                                getString(R.string.cameraisblock),
                                "camera_notification_id",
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

        // If the app doesn't have the camera permission,
        // we show the disabled state and stop the service
        if (ServiceUtils.checkPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            // Checked before the start flag, so a missing permission always shows the disabled
            // state, even when startForeground failed.
            showDisabledState();
            return;
        }

        if (!isServiceStarted)
        {
            // Returns before blocking or registering anything, so onDestroy finds only the fields
            // set at the top of onCreate.
            stopSelf();
            return;
        }

        //We will check which camera checking method is enabled
        boolean isConsentListenerEnabled = preferences.getBoolean("7y50gpfrNR",false);

        //If the camera check is enabled, we use it to detect camera usage,
        //else we block the camera
        if (isConsentListenerEnabled)
        {
            //Register the listener to detect camera usage
            registerCameraCheck();
        } else {
            //Block camera
            cameraBlocker.startBlocking();
        }

        //Mark the camera blocking service as running
        AdManager.isCamServiceRunning = true;

        //Run the service check
        worker.vibrateClick();

        //Manage the widget
        camAppWidget.applyEnabledStyle(this);
        camAppWidget.pushUpdate(this);

        //Register whiteListReceiver
        //It listens to the camera white list activation action
        whiteListReceiver = new BroadcastDispatchReceiver(
                5,
                this);
        IntentFilter whiteIntentFilter = new IntentFilter();
        whiteIntentFilter.addAction("action_activate_camera_white_list");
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
        if (checker != null) checker.removeCheckListeners();

        if (whiteListReceiver != null)
        {
            try {
                unregisterReceiver(whiteListReceiver);
            }catch (IllegalArgumentException ignored) {}
        }

        //Stop the foreground service
        ViewBinder.stopForeground(this);

        //Stop blocking the camera
        if (cameraBlocker.isBlocking)
        {
            CameraBlockActivity.isActive = true;
            //Unregister camera availability callback
            CameraManager cameraManager = (CameraManager) cameraBlocker.cameraManager;
            // Null when the blocker never obtained a camera manager.
            if (cameraManager != null) cameraManager.unregisterAvailabilityCallback(
                    (CameraAvailabilityCallback) cameraBlocker.availabilityCallback);
            // Cleared so the blocker no longer reports itself as blocking.
            cameraBlocker.isBlocking = false;
        }

        //Mark the camera blocking service as not running
        AdManager.isCamServiceRunning = false;

        //Run the shutdown task on a background thread
        new Thread(new DispatchRunnable(17,this)).start();

        //Run the service check
        worker.vibrateClick();

        //Manage the widget
        camAppWidget.applyDisabledStyle(this);
        camAppWidget.pushUpdate(this);

        super.onDestroy();
    }
}
