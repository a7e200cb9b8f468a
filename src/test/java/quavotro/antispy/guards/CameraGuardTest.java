/*
 * Drives the camera guard end to end under Robolectric: each test builds a real screen, widget or
 * service, then feeds it fake system input (usage-stats foreground events, camera availability
 * changes, permission grants and denials, looper time). It then checks the services started,
 * notifications posted, overlay views added, alarms scheduled and preference flags written. Block
 * mode runs through DisableCameraService and its cameraBlocker. Monitor mode runs through
 * CheckCameraService, whose availability callback alerts and stores an event for the app most
 * recently moved to the foreground. Tests share one preferences file and the static database
 * singleton, so setup resets static flags and teardown closes and deletes the database.
 */
package quavotro.antispy.guards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraManager;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import quavotro.antispy.R;
import quavotro.antispy.appwidgets.CamAppWidget;
import quavotro.antispy.database.DBManager;
import quavotro.antispy.services.CheckCameraService;
import quavotro.antispy.services.DisableCameraService;
import quavotro.antispy.ui.activities.CamActivity;
import quavotro.antispy.ui.activities.CameraBlockActivity;
import quavotro.antispy.ui.activities.ShowDialogActivity;
import unnamed.AdDialog;
import unnamed.AdManager;
import unnamed.AdSignalHolder;
import unnamed.CameraAvailabilityCallback;
import unnamed.ConsentRegistry;
import unnamed.FlagDispatcher;

@RunWith(RobolectricTestRunner.class)
public class CameraGuardTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;

    @Before
    public void newUserWithPermissions() {
        // Every flag these tests read or write lives in this one private preferences file, so the
        // keys below are all looked up here.
        prefs = app.getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);
        // The test starts with camera, notification and overlay permissions granted;
        // aRevokedPermissionTurnsTheBlockOff takes CAMERA away again after this.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.POST_NOTIFICATIONS");
        ShadowSettings.setCanDrawOverlays(true);
        // These are static fields, which can outlive a single test, so they are reset before any
        // test reads them. The widget test relies on stopRequested changing only through its own
        // second tap.
        AdManager.stopRequested = false;
        CameraBlockActivity.isActive = false;
        CameraBlockActivity.isForeground = false;
    }

    @After
    public void closeTheDatabase() {
        // The database is a static singleton: later tests must not see these events.
        if (DBManager.instance != null) {
            DBManager.instance.close();
            DBManager.instance = null;
        }
        app.deleteDatabase("AntiSpyDB");
    }

    /**
     * The value starts at wall-clock time and only grows, so each added event is newer than the
     * one before. The package passed to the latest foregroundApp call is therefore the newest
     * MOVE_TO_FOREGROUND entry.
     */
    private long eventTime = System.currentTimeMillis();

    private void foregroundApp(String pkg) {
        // Usage-stats access is marked allowed for this app's uid and package before the event is
        // added, so code that checks that access before querying usage events finds it granted.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE))
                .addEvent(pkg, eventTime++, UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    @Test
    public void blockModeFromTheScreenRunsTheServiceAndTakesAFreedCamera() {
        // setup() takes the activity through create, start and resume, so its binding is ready for
        // clicks.
        CamActivity screen = Robolectric.buildActivity(CamActivity.class).setup().get();
        screen.binding.imgBtnCamBlockActivateGradient.performClick();

        // The intent started by the click is passed to buildService, so the service under test is
        // the one the screen asked for.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DisableCameraService.class.getName(), started.getComponent().getClassName());
        assertTrue(prefs.getBoolean("TZMAxIkxS8", false));

        // Only create() is called here: going foreground with id 52005 and setting isBlocking must
        // not wait for a start command.
        DisableCameraService service = Robolectric.buildService(DisableCameraService.class, started).create().get();
        assertEquals(52005, shadowOf(service).getLastForegroundNotificationId());
        assertTrue(service.cameraBlocker.isBlocking);

        // Another app lets go of the camera: the block screen takes it.
        ((CameraAvailabilityCallback) service.cameraBlocker.availabilityCallback).onCameraAvailable("0");
        // Calling onCameraAvailable for camera id "0" must make CameraBlockActivity the next
        // started activity.
        Intent block = shadowOf(app).getNextStartedActivity();
        assertEquals(CameraBlockActivity.class.getName(), block.getComponent().getClassName());
    }

    @Test
    public void monitorModeAlertsAndStoresTheEventOfTheAppInFront() throws Exception {
        foregroundApp("com.other.camera");
        // startCommand(0, 1) runs onStartCommand once, with flags 0 and start id 1, before the
        // callback on cameraState is invoked directly.
        CheckCameraService service = Robolectric.buildService(CheckCameraService.class).create().startCommand(0, 1).get();
        ConsentRegistry registry = service.cameraState;

        ((CameraAvailabilityCallback) registry.availabilityCallback).onCameraUnavailable("0");

        // The single onCameraUnavailable call must post notification 52006 and add exactly one
        // view to the window manager.
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(52006));
        org.robolectric.shadows.ShadowWindowManagerImpl windows =
                org.robolectric.shadow.api.Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        assertEquals(1, windows.getViews().size());
        // The event row may not exist right after the callback, so the query is sent through
        // DBManager.executor and retried: up to 50 tries 100 ms apart, about 5 s, stopping as soon
        // as a row appears.
        List events = Collections.emptyList();
        for (int i = 0; i < 50 && events.isEmpty(); i++) {
            Thread.sleep(100);
            events = DBManager.executor.submit(() -> DBManager.getCameraEventsByApp(app, "com.other.camera")).get();
        }
        assertEquals(1, events.size());
    }

    @Test
    public void aSecondStartLeavesOneCallbackSoACameraUseAlertsOnce() {
        foregroundApp("com.other.camera");
        // This time the change comes through CameraManager's shadow instead of a direct callback
        // call, so every callback the service registered gets notified.
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // The service gets two start commands, ids 1 and 2. If the second registered another
        // callback, removing the camera would add two overlay views instead of one.
        Robolectric.buildService(CheckCameraService.class).create().startCommand(0, 1).startCommand(0, 2);

        // Removing camera "0" makes it unavailable; idling the main looper runs whatever that
        // change posted before the views are counted.
        shadowOf(cameras).removeCamera("0");
        ShadowLooper.idleMainLooper();

        org.robolectric.shadows.ShadowWindowManagerImpl windows =
                org.robolectric.shadow.api.Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        assertEquals(1, windows.getViews().size());
    }

    @Test
    public void theWhitelistLetsAListedAppThroughAndBlocksAgainAfter() {
        // 7y50gpfrNR turns the whitelist on and check_type_camera holds the one allowed package.
        // apply() updates the in-memory values at once, so the service sees them on create.
        prefs.edit().putBoolean("7y50gpfrNR", true)
                .putStringSet("check_type_camera", Collections.singleton("com.listed.app")).apply();
        foregroundApp("com.listed.app");
        DisableCameraService service = Robolectric.buildService(DisableCameraService.class).create().get();
        // Advancing the main looper 2 s lets delayed work posted by the service run; with the
        // listed app in front, blocking must stay off.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(service.cameraBlocker.isBlocking);

        // A newer foreground event for an unlisted app must turn blocking back on within another 2
        // s.
        foregroundApp("com.other.app");
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(service.cameraBlocker.isBlocking);
    }

    @Test
    public void monitoringNeedsTheFullVersionOrAnEarnedReward() {
        // TZMAxIkxS8 is set before the screen is built; it is the same key the block button sets
        // in the first test.
        prefs.edit().putBoolean("TZMAxIkxS8", true).apply();
        CamActivity screen = Robolectric.buildActivity(CamActivity.class).setup().get();
        // Activities launched during setup are discarded, so they are not mistaken for ones
        // launched by the switch.
        shadowOf(app).clearNextStartedActivities();
        screen.binding.switchCamMode.setChecked(false);

        // With no saveFlags(true) call, unchecking the switch shows an AdDialog and starts no
        // service. kvaPuwvqbG is read with a default of true, so a missing key also passes that
        // check.
        AdDialog offer = (AdDialog) ShadowDialog.getLatestDialog();
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(prefs.getBoolean("kvaPuwvqbG", true));

        // Watching asks the ads stand-in, which loads nothing; the reward's own call starts the 6 h monitoring.
        foregroundApp("com.other.camera");
        offer.findViewById(R.id.btn_ad_dialog_watch).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedService());
        ((FlagDispatcher) offer.listener).onRewardEarned();
        // Only the listener's reward call starts CheckCameraService, writes false to kvaPuwvqbG
        // and schedules an alarm whose saved intent carries the stop_check_camera action.
        assertEquals(CheckCameraService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("kvaPuwvqbG", true));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals("stop_check_camera", shadowOf(alarm.operation).getSavedIntent().getAction());
    }

    @Test
    public void theWhitelistSwitchTurnedOffStoresFalse() {
        // saveFlags(true) is the call that, in the widget test, replaces the buy dialog with the
        // real toggle; here it comes before the screen is built.
        new AdSignalHolder(app).saveFlags(true);
        foregroundApp("com.other.app");
        prefs.edit().putBoolean("TZMAxIkxS8", true).putBoolean("7y50gpfrNR", true).apply();
        CamActivity screen = Robolectric.buildActivity(CamActivity.class).setup().get();
        screen.binding.switchCameraActiveWhitelist.setChecked(false);
        // The read defaults to true, so a missing key would fail: the switch must actually write
        // false, and the app picker button must be disabled.
        assertFalse(prefs.getBoolean("7y50gpfrNR", true));
        assertFalse(screen.binding.btnCameraSelectApps.isEnabled());
    }

    @Test
    public void theWidgetTogglesTheGuardOnlyInTheFullVersion() {
        CamAppWidget widget = new CamAppWidget();
        // Before saveFlags(true), a tap must open ShowDialogActivity with the
        // extra_dialog_buy_full_version extra.
        widget.onReceive(app, new Intent("action_widget_cam_button"));
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals("extra_dialog_buy_full_version", dialog.getStringExtra("extra_dialog"));

        // After saveFlags(true), a tap on a new widget must set TZMAxIkxS8 and start
        // DisableCameraService.
        new AdSignalHolder(app).saveFlags(true);
        widget = new CamAppWidget();
        widget.onReceive(app, new Intent("action_widget_cam_button"));
        assertTrue(prefs.getBoolean("TZMAxIkxS8", false));
        assertEquals(DisableCameraService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // A second tap on the same widget turns the flag back off and sets
        // AdManager.stopRequested, which setup had reset to false.
        widget.onReceive(app, new Intent("action_widget_cam_button"));
        assertFalse(prefs.getBoolean("TZMAxIkxS8", true));
        assertTrue(AdManager.stopRequested);
    }

    @Test
    public void aRevokedPermissionTurnsTheBlockOff() {
        // The flag is on but CAMERA is denied. Creating DisableCameraService alone must clear
        // TZMAxIkxS8, stop the service itself and post notification 51785.
        prefs.edit().putBoolean("TZMAxIkxS8", true).apply();
        shadowOf(app).denyPermissions("android.permission.CAMERA");
        DisableCameraService service = Robolectric.buildService(DisableCameraService.class).create().get();

        assertFalse(prefs.getBoolean("TZMAxIkxS8", true));
        assertTrue(shadowOf(service).isStoppedBySelf());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(51785));
    }
}
