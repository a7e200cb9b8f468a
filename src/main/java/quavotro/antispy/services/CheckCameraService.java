package quavotro.antispy.services;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.IBinder;

import quavotro.antispy.R;
import quavotro.antispy.appwidgets.CamAppWidget;
import quavotro.antispy.database.DBManager;
import quavotro.antispy.receivers.ServiceRunnerReceiver;
import quavotro.antispy.ui.activities.CamActivity;

import unnamed.AdManager;
import unnamed.CameraAvailabilityCallback;
import unnamed.ConsentRegistry;
import unnamed.CrashReporter;
import unnamed.DeviceInfoProvider;
import unnamed.DispatchRunnable;
import unnamed.FirewallConfig;
import unnamed.JsContext;
import unnamed.MultiRoleWrapper;
import unnamed.NotificationHelper;
import unnamed.PriceLabelFactory;
import unnamed.ServiceUtils;
import unnamed.ViewBinder;

//This class checks device built-in camera in background services
//and notifies user if any app attempts to use the camera
public class CheckCameraService extends Service
{
    //Initialize variables and classes needed by this service
    public final AdManager utils = new AdManager(22);
    public final ServiceRunnerReceiver serviceRunner = new ServiceRunnerReceiver();
    public final MultiRoleWrapper worker = new MultiRoleWrapper(9);
    public final CamAppWidget camAppWidget = new CamAppWidget();
    public final FirewallConfig guard = new FirewallConfig(7);
    public SharedPreferences.Editor prefsEditor;
    public NotificationHelper notifier;
    public ConsentRegistry cameraState;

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

        notifier = new NotificationHelper(this);

        //In this part, we initialize ConsentRegistry
        //which, this service uses it as a monitoring system
        //to detect camera usage
        Context applicationContext = getApplicationContext();
        ConsentRegistry registry = new ConsentRegistry(0);
        registry.worker = new MultiRoleWrapper(9);
        registry.deviceInfoProvider = new DeviceInfoProvider();
        registry.utils = new AdManager(22);
        // onStartCommand looks up the camera manager through this context, so it must be set
        // before any start command arrives.
        registry.context = applicationContext;
        registry.dbManager = DBManager.getDatabase(applicationContext);
        registry.checker = new JsContext(applicationContext);
        registry.notifier = new NotificationHelper(applicationContext);
        cameraState = registry;

        //We use this preferences to store values
        prefsEditor = getSharedPreferences("31VBhR66hv",MODE_PRIVATE).edit();

        // Stays false when startForeground throws; the service then stops itself below.
        boolean isServiceStarted = false;

        try {
            // For android 11 or more, the foreground service type depends on
            // whether the app has the camera permission
            if (Build.VERSION.SDK_INT >= 30) {
                // A camera-type foreground service needs CAMERA on newer Android, where starting
                // without it throws, so that type is used only when granted.
                if (ServiceUtils.checkPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                {
                    // Id 52005 and channel are shared with DisableCameraService, so both services
                    // post into the same notification slot.
                    ViewBinder.startForeground(this,52005,
                            notifier.buildNotification(
                                    R.drawable.camera_green,
                                    getString(R.string.cameraissafe),
                                    "camera_notification_id",
                                    false,
                                    false),
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA);
                } else {
                    // From Android 14 a foreground service must be started with a type, so 0 is
                    // passed only on versions below it.
                    if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                    {
                        ViewBinder.startForeground(this,52005,
                                notifier.buildNotification(
                                        R.drawable.camera_green,
                                        getString(R.string.cameraissafe),
                                        "camera_notification_id",
                                        false,
                                        false),
                                0);
                    } else {
                        // Reached only without CAMERA on Android 14 or later;
                        // disableIfNoPermission then stops the service during this same onCreate.
                        ViewBinder.startForeground(this,52005,
                                notifier.buildNotification(
                                        R.drawable.camera_green,
                                        getString(R.string.cameraissafe),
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
                                getString(R.string.cameraissafe),
                                "camera_notification_id",
                                false,
                                false),
                        0);
            }
            isServiceStarted = true;
        } catch (Exception error)
        {
            // Only recorded, so onCreate still reaches the permission and start checks below.
            CrashReporter.getInstance().recordException(error);
        }

        // Checked before the start flag, so a missing permission always brings the disabled notice
        // and preference change, even when startForeground failed.
        if (disableIfNoPermission()) return;

        if (!isServiceStarted)
        {
            stopSelf();
            return;
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId)
    {
        //Registering camera availability callback
        ConsentRegistry registry = cameraState;
        registry.cameraManager = (CameraManager) ((Context) registry.context).getSystemService(Context.CAMERA_SERVICE);
        if (registry.availabilityCallback != null)
        {
            ((CameraManager) registry.cameraManager).unregisterAvailabilityCallback((CameraAvailabilityCallback) registry.availabilityCallback);
        }
        // Kept in the registry so onDestroy unregisters this same instance; the null handler
        // delivers callbacks on this thread's looper.
        CameraAvailabilityCallback callback = new CameraAvailabilityCallback(0, registry);
        registry.availabilityCallback = callback;
        ((CameraManager) registry.cameraManager).registerAvailabilityCallback(callback, null);

        //Mark the camera check service as running
        AdManager.isCamCheckServiceRunning = true;

        //Run the service check
        worker.vibrateClick();

        //Manage the widget
        camAppWidget.applyEnabledStyle(this);
        camAppWidget.pushUpdate(this);

        // Not recreated after the process is killed; it must be started again explicitly.
        return START_NOT_STICKY;
    }

    @Override
    public final void onDestroy()
    {
        // Rechecked on teardown, so a permission revoked while the service ran still turns the
        // preference off and posts the disabled notice.
        disableIfNoPermission();

        //Stop the foreground service
        ViewBinder.stopForeground(this);

        //Removing camera availability callback
        ConsentRegistry registry = cameraState;
        CameraManager cameraManager = (CameraManager) registry.cameraManager;
        // The camera manager is set only in onStartCommand, so it is null when the service is
        // destroyed before any start command.
        if (cameraManager != null)
        {
            cameraManager.unregisterAvailabilityCallback((CameraAvailabilityCallback) registry.availabilityCallback);
        }

        //Mark the camera check service as not running
        AdManager.isCamCheckServiceRunning = false;

        //Run the shutdown task on a background thread
        new Thread(new DispatchRunnable(9,this)).start();

        //Run the service check
        worker.vibrateClick();

        //Manage the widget
        camAppWidget.applyDisabledStyle(this);
        camAppWidget.pushUpdate(this);

        super.onDestroy();
    }

    /**
     * Returns true when CAMERA is not granted, after notifying, turning the camera preference off,
     * flagging the change and requesting a stop; otherwise returns false with no side effects.
     */
    public final boolean disableIfNoPermission()
    {
        // Posted under id 51785, not the foreground id 52005, so it does not replace the
        // foreground notification.
        if (ServiceUtils.checkPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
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

            return true;
        }

        return false;
    }
}
