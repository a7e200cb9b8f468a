/*
 * Drives the microphone guard under Robolectric: screens, widget and services are built for real,
 * while the audio manager's shadow supplies mute state, call mode and active recordings. Block
 * mode runs through DisableMicService, whose micBlocker mutes the microphone and holds a
 * recording, gives both up while the audio mode is in a call, and takes them back afterward.
 * Monitor mode runs through CheckMicService, which alerts and stores an event when another app
 * starts recording. The tests share the preferences file and the static database singleton, so
 * setup resets static state and teardown closes and deletes the database.
 */
package quavotro.antispy.guards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaRecorder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import quavotro.antispy.appwidgets.MicAppWidget;
import quavotro.antispy.database.DBManager;
import quavotro.antispy.services.CheckMicService;
import quavotro.antispy.services.DisableMicService;
import quavotro.antispy.ui.activities.MicActivity;
import unnamed.AdDialog;
import unnamed.AdManager;
import unnamed.AdSignalHolder;

@RunWith(RobolectricTestRunner.class)
public class MicGuardTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One manager serves both sides: tests drive its shadow (call mode, recordings) and read its
     * mute state.
     */
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    private SharedPreferences prefs;

    @Before
    public void newUserWithPermissions() {
        prefs = app.getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);
        // RECORD_AUDIO is granted by default; aRevokedPermissionTurnsTheMonitorOff denies it
        // again. stopRequested is static and may survive from an earlier test, so it is reset.
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.POST_NOTIFICATIONS");
        AdManager.stopRequested = false;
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
     * The value only grows, so the package in the latest foregroundApp call is always the newest
     * foreground event.
     */
    private long eventTime = System.currentTimeMillis();

    private void foregroundApp(String pkg) {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE))
                .addEvent(pkg, eventTime++, UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    @Test
    public void blockModeMutesAndHoldsTheMicrophoneAndLetsGoDuringACall() {
        MicActivity screen = Robolectric.buildActivity(MicActivity.class).setup().get();
        screen.binding.imgBtnMicBlockActivateGradient.performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DisableMicService.class.getName(), started.getComponent().getClassName());

        // The intent the button started is reused, and create() alone must go foreground with id
        // 52005001.
        DisableMicService service = Robolectric.buildService(DisableMicService.class, started).create().get();
        assertEquals(52005001, shadowOf(service).getLastForegroundNotificationId());
        // Idling lets work the service posted on create run before mute state and micRecord are
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(audio.isMicrophoneMute());
        assertNotNull(service.micBlocker.micRecord);

        // Entering MODE_IN_CALL and advancing 3 s must unmute the microphone and drop micRecord.
        // Returning to MODE_NORMAL and another 3 s must restore both.
        audio.setMode(AudioManager.MODE_IN_CALL);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(audio.isMicrophoneMute());
        assertNull(service.micBlocker.micRecord);

        audio.setMode(AudioManager.MODE_NORMAL);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(audio.isMicrophoneMute());
        assertNotNull(service.micBlocker.micRecord);
    }

    @Test
    public void monitorModeAlertsAndStoresTheEventOfTheRecordingApp() throws Exception {
        foregroundApp("com.other.recorder");
        Robolectric.buildService(CheckMicService.class).create().startCommand(0, 1);

        // The shadow reports one active MIC recording owned by com.other.recorder; passing true
        // notifies the registered recording callbacks.
        shadowOf(audio).setActiveRecordingConfigurations(Collections.singletonList(
                shadowOf(audio).createActiveRecordingConfiguration(MediaRecorder.AudioSource.MIC, 1, "com.other.recorder")), true);
        ShadowLooper.idleMainLooper();

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 45044 must be posted. The database is then polled through
        // DBManager.executor up to 50 times, 100 ms apart, until the recorder's event row appears.
        assertNotNull(shadowOf(nm).getNotification(45044));
        List events = Collections.emptyList();
        for (int i = 0; i < 50 && events.isEmpty(); i++) {
            Thread.sleep(100);
            events = DBManager.executor.submit(() -> DBManager.getMicrophoneEventsByApp(app, "com.other.recorder")).get();
        }
        assertEquals(1, events.size());
    }

    @Test
    public void theWhitelistReleasesTheMicrophoneForAListedApp() {
        // lIGtbii6Hq turns the whitelist on and check_type_microphone lists one package. With that
        // app in front, monitoring must be off after 2 s, and back on once an unlisted app comes
        // forward.
        prefs.edit().putBoolean("lIGtbii6Hq", true)
                .putStringSet("check_type_microphone", Collections.singleton("com.listed.app")).apply();
        foregroundApp("com.listed.app");
        DisableMicService service = Robolectric.buildService(DisableMicService.class).create().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(service.micBlocker.monitoring);

        foregroundApp("com.other.app");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(service.micBlocker.monitoring);
    }

    @Test
    public void monitoringNeedsTheFullVersionOrAnEarnedReward() {
        // 4GmWJPQzva is the key the widget sets when it turns the block on; here it is set before
        // the screen is built.
        prefs.edit().putBoolean("4GmWJPQzva", true).apply();
        MicActivity screen = Robolectric.buildActivity(MicActivity.class).setup().get();
        screen.binding.switchMicMode.setChecked(false);

        // With no saveFlags(true) call, unchecking switchMicMode must show an AdDialog, start no
        // service and leave oyHB1MSYXa true.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdDialog);
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(prefs.getBoolean("oyHB1MSYXa", true));
    }

    @Test
    public void theWidgetTogglesTheGuardOnlyInTheFullVersion() {
        // Without saveFlags(true), the tap must launch an activity carrying the buy-full-version
        // extra. After saveFlags(true), a tap on a new widget must set 4GmWJPQzva and start
        // DisableMicService.
        new MicAppWidget().onReceive(app, new Intent("action_widget_mic_button"));
        assertEquals("extra_dialog_buy_full_version", shadowOf(app).getNextStartedActivity().getStringExtra("extra_dialog"));

        new AdSignalHolder(app).saveFlags(true);
        new MicAppWidget().onReceive(app, new Intent("action_widget_mic_button"));
        assertTrue(prefs.getBoolean("4GmWJPQzva", false));
        assertEquals(DisableMicService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aRevokedPermissionTurnsTheMonitorOff() {
        prefs.edit().putBoolean("4GmWJPQzva", true).apply();
        shadowOf(app).denyPermissions("android.permission.RECORD_AUDIO");
        // Only create() runs: with RECORD_AUDIO denied, CheckMicService must clear 4GmWJPQzva and
        // stop itself without any start command.
        CheckMicService service = Robolectric.buildService(CheckMicService.class).create().get();

        assertFalse(prefs.getBoolean("4GmWJPQzva", true));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
