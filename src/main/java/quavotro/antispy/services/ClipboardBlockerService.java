package quavotro.antispy.services;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import quavotro.antispy.R;
import quavotro.antispy.appwidgets.ClipboardAppWidget;
import quavotro.antispy.receivers.ServiceRunnerReceiver;

import unnamed.AdManager;
import unnamed.BroadcastDispatchReceiver;
import unnamed.ClipboardBlocker;
import unnamed.CrashReporter;
import unnamed.DispatchRunnable;
import unnamed.FirewallConfig;
import unnamed.JsContext;
import unnamed.ModalHolder;
import unnamed.MultiRoleWrapper;
import unnamed.NotificationHelper;
import unnamed.ServiceUtils;
import unnamed.ViewBinder;

//This class monitors and clears clipboard in background services
public class ClipboardBlockerService extends Service
{
    //Initialize utility classes
    public final AdManager utils = new AdManager(22);
    public final MultiRoleWrapper worker = new MultiRoleWrapper(9);
    public final ServiceRunnerReceiver serviceRunner = new ServiceRunnerReceiver();
    public final FirewallConfig guard = new FirewallConfig(7);
    public final ClipboardAppWidget clipboardWidget = new ClipboardAppWidget();
    public BroadcastDispatchReceiver blockReceiver;
    public BroadcastDispatchReceiver settingsReceiver;
    public ClipboardBlocker clipboardBlocker;
    /**
     * Created only in clipboard check mode, so it stays null in blocking mode.
     */
    public JsContext checker;

    public static final int UNSET_VALUE = 0;

    /**
     * Reuses an existing checker; onDestroy removes its listeners.
     */
    public final void registerClipboardCheck()
    {
        //Initialize JsContext
        if (checker == null) checker = new JsContext(this);

        //Register clipboard check listener
        checker.addCheckListener("check_type_clipboard",new ModalHolder(6,this));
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
        //Starting foreground service
        NotificationHelper notifier = new NotificationHelper(getApplicationContext());
        // From Android 14 a foreground service needs a type and none is specific to clipboard
        // work, so special use is passed; older versions get 0.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

            //On android 14 or more, the service is started
            //with the special use foreground service type
            ViewBinder.startForeground(this,696969,
                    notifier.buildNotification(
                            R.drawable.clipboard,
                            getResources().getString(R.string.clipboard_guard),
                            "clipboard_notification_id",
                            false,
                            false),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);

        } else {

            ViewBinder.startForeground(this,696969,
                    notifier.buildNotification(
                            R.drawable.clipboard,
                            getResources().getString(R.string.clipboard_guard),
                            "clipboard_notification_id",
                            false,
                            false),
                    0);

        }

        //We use clipboard blocker to block clipboard if it's set
        clipboardBlocker = new ClipboardBlocker(this);

        //Register a receiver with type 4
        //for listening to clipboard block action
        blockReceiver = new BroadcastDispatchReceiver(
                4,
                clipboardBlocker);

        // A failed registration is only recorded, so the service still runs in whichever mode the
        // preference selects.
        try
        {
            //Now register blockReceiver
            IntentFilter blockIn = new IntentFilter();
            blockIn.addAction("block_clipboard");
            // Flag 4 is the not-exported receiver flag, so only broadcasts from this app are
            // delivered.
            ServiceUtils.registerReceiver(this,
                    blockReceiver,
                    blockIn,null,
                    4);

        }catch (Exception error)
        {
            CrashReporter.getInstance().recordException(error);
        }

        //If the clipboard check is enabled in preferences, we register it,
        //else we block the clipboard
        if (getSharedPreferences(
                "gsdmqUfRe2",
                MODE_PRIVATE)
                .getBoolean("YhPvqsKlTJ",false)) registerClipboardCheck();

        else clipboardBlocker.startBlocking();

        //Run the service check
        worker.vibrateClick();

        //Mark the clipboard service as running
        AdManager.clipboardWhitelistRunning = true;

        //Manage the widget
        clipboardWidget.applyEnabledStyle(this);
        clipboardWidget.pushUpdate(this);

        //Register settingsReceiver
        //It will handle white list and blocking time changes
        settingsReceiver = new BroadcastDispatchReceiver(
                3,
                this);

        IntentFilter settingsIn = new IntentFilter();
        settingsIn.addAction("action_activate_clipboard_white_list");
        settingsIn.addAction("action_change_clipboard_blocking_time");
        ServiceUtils.registerReceiver(this,
                settingsReceiver,
                settingsIn,null,
                4);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // All setup happens in onCreate, so repeated start commands change nothing.
        return START_NOT_STICKY;
    }

    @Override
    public final void onDestroy()
    {
        // Null unless the clipboard check mode was chosen in onCreate.
        if (checker != null) checker.removeCheckListeners();

        if (settingsReceiver != null)
        {
            // Thrown when the receiver is not registered; ignored since there is nothing to undo.
            try {
                unregisterReceiver(settingsReceiver);
            }catch (IllegalArgumentException ignored) {}
        }

        if (blockReceiver != null)
        {
            try {
                // Registration may have failed in onCreate, so a failure here is recorded instead
                // of ending teardown.
                unregisterReceiver(blockReceiver);
            }catch (Exception error)
            {
                CrashReporter.getInstance().recordException(error);
            }
        }

        if (clipboardBlocker != null) clipboardBlocker.stopBlocking();

        ViewBinder.stopForeground(this);

        //Mark the clipboard service as not running
        AdManager.clipboardWhitelistRunning = false;

        //Run the shutdown task on a background thread
        new Thread(new DispatchRunnable(13,this)).start();

        //Run the service check
        worker.vibrateClick();

        //Manage the widget
        clipboardWidget.applyDisabledStyle(this);
        clipboardWidget.pushUpdate(this);

        super.onDestroy();
    }
}
