/*
 * Tests what ServiceStopperReceiver does when the alarm of a free activation fires: it stops the
 * camera check at once, stops the microphone check a second later, tells a running whitelist to
 * turn off, and leaves full-version activations alone, while a stop_coin intent is handled even
 * with the full version. scheduledStop sets the alarm through ActivationStateStore and returns its
 * saved intent, so each test fires the intent the app itself scheduled. The running-state flags on
 * AdManager are static and are reset after every test.
 */
package quavotro.antispy.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import quavotro.antispy.services.CheckCameraService;
import quavotro.antispy.services.CheckMicService;
import unnamed.ActivationStateStore;
import unnamed.AdManager;

@RunWith(RobolectricTestRunner.class)
public class ServiceStopperReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);

    @After
    public void clearFlags() {
        // The chained assignment clears both stopRequested and isCamCheckServiceRunning.
        AdManager.isCamCheckServiceRunning = AdManager.stopRequested = false;
        AdManager.isMicCheckServiceRunning = false;
        AdManager.isCamServiceRunning = false;
    }

    /** The alarm that a free activation sets, fired into the receiver it names. */
    private Intent scheduledStop(String activation) {
        new ActivationStateStore(app).scheduleWhitelistStop(activation);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // toHours truncates, so an alarm six hours out, read a few milliseconds later, gives 5;
        // the range accepts both.
        long inHours = Duration.ofMillis(alarm.triggerAtTime - System.currentTimeMillis()).toHours();
        assertTrue(inHours >= 5 && inHours <= 6);
        // The alarm's pending intent must target this receiver, and its saved intent is what the
        // tests fire.
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ServiceStopperReceiver.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void fullVersion() {
        // Writes the three stored values that make the receiver treat the app as the full version,
        // as fullVersionActivationIsNotStopped shows.
        prefs.edit().putInt("iYWeGOkaIv", 13552005).putString("qyujNI5JGs", "t/kosnanat")
                .putBoolean("4UTRaq1WyJ", true).commit();
    }

    @Test
    public void freeCameraCheckIsStoppedWhenItsAlarmFires() {
        Intent stop = scheduledStop("activate_camera");
        // Marks the camera check as running so the receiver has something to stop.
        AdManager.isCamCheckServiceRunning = true;
        // The pair starts opposite to how the receiver leaves it, so the asserts below see both
        // values swap.
        prefs.edit().putBoolean("TZMAxIkxS8", true).putBoolean("kvaPuwvqbG", false).commit();
        new ServiceStopperReceiver().onReceive(app, stop);
        assertEquals(CheckCameraService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(AdManager.stopRequested);
        assertFalse(prefs.getBoolean("TZMAxIkxS8", true));
        assertTrue(prefs.getBoolean("kvaPuwvqbG", false));
    }

    @Test
    public void fullVersionActivationIsNotStopped() {
        Intent stop = scheduledStop("activate_camera");
        fullVersion();
        AdManager.isCamCheckServiceRunning = true;
        new ServiceStopperReceiver().onReceive(app, stop);
        assertNull(shadowOf(app).getNextStoppedService());
        assertFalse(AdManager.stopRequested);
    }

    @Test
    public void micCheckStopsASecondLaterAndResetsItsFlags() {
        Intent stop = scheduledStop("activate_microphone");
        AdManager.isMicCheckServiceRunning = true;
        prefs.edit().putBoolean("4GmWJPQzva", true).putBoolean("oyHB1MSYXa", false).commit();
        new ServiceStopperReceiver().onReceive(app, stop);
        // Nothing is stopped yet: the microphone stop is posted one second ahead, and idling one
        // second runs it.
        assertNull(shadowOf(app).getNextStoppedService());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(CheckMicService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("4GmWJPQzva", true));
        assertTrue(prefs.getBoolean("oyHB1MSYXa", false));
    }

    @Test
    public void runningWhitelistIsToldToTurnOff() {
        Intent stop = scheduledStop("activate_camera_white_list");
        AdManager.isCamServiceRunning = true;
        prefs.edit().putBoolean("7y50gpfrNR", true).commit();
        new ServiceStopperReceiver().onReceive(app, stop);
        // The last broadcast sent is the whitelist's turn-off request.
        Intent off = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("action_activate_camera_white_list", off.getAction());
        assertFalse(off.getBooleanExtra("extra_whitelist_active_state", true));
        assertFalse(prefs.getBoolean("7y50gpfrNR", true));
    }

    @Test
    public void stopCoinRunsEvenWithTheFullVersion() {
        fullVersion();
        // stop_coin is handled though the full version is on, unlike the camera stop in
        // fullVersionActivationIsNotStopped.
        new ServiceStopperReceiver().onReceive(app, new Intent("stop_coin"));
        assertEquals("0000-00-00", prefs.getString("56hslvqPNl", null));
    }
}
