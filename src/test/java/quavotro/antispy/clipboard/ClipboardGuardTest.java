/*
 * Drives the clipboard guard through its service, screens, widget and alarm receiver under
 * Robolectric, then checks the results in SharedPreferences and in the shadowed system services.
 * Each test writes its settings before it builds the component it checks. Main-looper time moves
 * only when a test idles the looper, so delayed clipboard clears run only at those points.
 */
package quavotro.antispy.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.Collections;

import quavotro.antispy.R;
import quavotro.antispy.appwidgets.ClipboardAppWidget;
import quavotro.antispy.receivers.ServiceStopperReceiver;
import quavotro.antispy.services.ClipboardBlockerService;
import quavotro.antispy.ui.activities.ClipboardActivity;
import quavotro.antispy.ui.activities.WhitelistActivity;
import unnamed.AdDialog;
import unnamed.AdManager;
import unnamed.AdSignalHolder;
import unnamed.FlagConfig;

@RunWith(RobolectricTestRunner.class)
public class ClipboardGuardTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("gsdmqUfRe2", Context.MODE_PRIVATE);
    private final ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

    @After
    public void clearFlags() {
        // Static fields outlive the test that set them, so without this reset a value set by one
        // test would still be seen by the next.
        AdManager.stopRequested = false;
        AdManager.clipboardWhitelistRunning = false;
    }

    private void copy(String text) {
        clipboard.setPrimaryClip(ClipData.newPlainText("t", text));
    }

    @Test
    public void copiedTextIsGoneAfterTheChosenInterval() {
        // With 1 stored, the clip must survive 4 s of main-looper time and be gone after 2 s more.
        // The clear therefore fires between 4 and 6 s, which matches the 5000 ms delay the
        // interval test asserts for the same value.
        prefs.edit().putInt("gjkQGUzbBt", 1).commit();
        Robolectric.buildService(ClipboardBlockerService.class).create();
        copy("secret");
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(clipboard.hasPrimaryClip());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(clipboard.hasPrimaryClip());
    }

    @Test
    public void textStaysWhileAWhitelistedAppIsInFront() {
        prefs.edit().putInt("gjkQGUzbBt", 1).putBoolean("YhPvqsKlTJ", true).commit();
        app.getSharedPreferences("31VBhR66hv", 0).edit()
                .putStringSet("check_type_clipboard", Collections.singleton("com.example.notes")).commit();
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // The event is stamped 1 s back on the wall clock, which makes notes the last app moved to
        // the front before the copy, so the clip must survive 10 s.
        shadowOf(usage).addEvent("com.example.notes", System.currentTimeMillis() - 1000, UsageEvents.Event.MOVE_TO_FOREGROUND);
        Robolectric.buildService(ClipboardBlockerService.class).create();
        copy("kept");
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(clipboard.hasPrimaryClip());

        // This event is stamped 500 ms back, later than the notes event, so browser becomes the
        // newest app in front and the clip must be cleared within 8 s.
        shadowOf(usage).addEvent("com.example.browser", System.currentTimeMillis() - 500, UsageEvents.Event.MOVE_TO_FOREGROUND);
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertFalse(clipboard.hasPrimaryClip());
    }

    @Test
    public void intervalChangesFromTheScreenReachTheRunningGuard() {
        ClipboardActivity activity = Robolectric.buildActivity(ClipboardActivity.class).setup().get();
        activity.binding.activateGradient.performClick();
        assertTrue(prefs.getBoolean("NzRLgfEv0c", false));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ClipboardBlockerService.class.getName(), started.getComponent().getClassName());

        // Robolectric only records the service start asked for above and never creates the
        // service, so the test creates one itself to see what reaches it.
        ClipboardBlockerService service = Robolectric.buildService(ClipboardBlockerService.class).create().get();
        activity.binding.timeMinusButton.performClick();
        activity.binding.timeMinusButton.performClick();
        // Starting from the default 3 that is read while nothing is stored, two presses on minus
        // leave 1, which the screen shows as 5 seconds.
        assertEquals(1, prefs.getInt("gjkQGUzbBt", 3));
        assertEquals("5 / " + activity.getString(R.string.seconds), activity.binding.timeText.getText().toString());
        // Draining the main looper lets the change made on the screen reach the service that
        // already exists, whose delay must then be 5000 ms.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5000, service.clipboardBlocker.delay);
    }

    @Test
    public void widgetChangesTheIntervalForTheFullVersionOnly() {
        // Before the flags are saved below, plus leaves the stored value at its default 3 and
        // instead starts an activity whose extra_dialog asks for the full version.
        new ClipboardAppWidget().onReceive(app, new Intent("action_widget_clipboard_button_plus"));
        assertEquals(3, prefs.getInt("gjkQGUzbBt", 3));

        assertEquals("extra_dialog_buy_full_version", shadowOf(app).getNextStartedActivity().getStringExtra("extra_dialog"));

        // After saveFlags(true), the same widget actions work: the toggle stores true under
        // NzRLgfEv0c, and plus moves the value from 3 to 4.
        new AdSignalHolder(app).saveFlags(true);
        new ClipboardAppWidget().onReceive(app, new Intent("action_widget_clipboard_button"));
        assertTrue(prefs.getBoolean("NzRLgfEv0c", false));
        new ClipboardAppWidget().onReceive(app, new Intent("action_widget_clipboard_button_plus"));
        assertEquals(4, prefs.getInt("gjkQGUzbBt", 3));
    }

    /**
     * Registers a package with a plain label and a main activity that answers ACTION_MAIN in
     * CATEGORY_LAUNCHER, so it is counted among the launchable apps.
     */
    private void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    @Test
    public void whitelistScreenListsFiltersAndKeepsChecks() throws Exception {
        install("com.example.notes", "Notes");
        install("com.example.browser", "Browser");
        install("com.example.mail", "Mail");
        WhitelistActivity activity = Robolectric.buildActivity(WhitelistActivity.class,
                new Intent(app, WhitelistActivity.class).putExtra("extra_apps_list", "extra_clipboard_apps_list")).setup().get();
        // The adapter is set only once the list has loaded. Each pass sleeps 100 ms of real time
        // and then runs the main looper's queue, for at most 50 passes, about 5 s.
        for (int i = 0; i < 50 && activity.adapter == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.binding.recyclerView;
        // The three installed apps and this app, which has a launcher too.
        assertEquals(4, activity.adapter.getItemCount());

        activity.onQueryTextChange("mai");
        assertEquals(1, activity.adapter.getItemCount());
        // Measuring and laying out the list makes RecyclerView create its row views. In the row,
        // child 1 is the label and child 2 the check box.
        list.measure(480, 800);
        list.layout(0, 0, 480, 800);
        android.view.ViewGroup row = (android.view.ViewGroup) list.getChildAt(0);
        assertEquals("Mail", ((TextView) row.getChildAt(1)).getText().toString());
        ((CheckBox) row.getChildAt(2)).setChecked(true);
        // Checking the box must add the row's package to check_type_clipboard in 31VBhR66hv at
        // once, with no separate save step.
        assertTrue(app.getSharedPreferences("31VBhR66hv", 0).getStringSet("check_type_clipboard", Collections.emptySet())
                .contains("com.example.mail"));
    }

    @Test
    public void aFreeWhitelistIsOfferedForAnAdWhoseRewardOpensItUntilItsAlarm() {
        // Marks the usage-stats app op as allowed for this app before the screen opens, so the
        // screen sees that access as given.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ClipboardActivity screen = Robolectric.buildActivity(ClipboardActivity.class).setup().get();
        screen.binding.whitelistSwitch.setChecked(true);
        // Cancelling the offer that turning the switch on opens must turn the switch back off and
        // leave the whitelist button disabled.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ad_dialog_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(screen.binding.whitelistSwitch.isChecked());
        assertFalse(screen.binding.selectWhitelistButton.isEnabled());

        screen.binding.whitelistSwitch.setChecked(true);
        AdDialog offer = (AdDialog) ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.btn_ad_dialog_watch).performClick();
        ShadowLooper.idleMainLooper();
        // The ads stand-in loads nothing: only the reward's own call opens the window.
        assertFalse(prefs.getBoolean("YhPvqsKlTJ", false));
        ((FlagConfig) offer.listener).onRewardEarned();
        assertTrue(prefs.getBoolean("YhPvqsKlTJ", false));
        assertTrue(screen.binding.selectWhitelistButton.isEnabled());

        // The reward schedules an alarm. Handing the alarm's saved intent to
        // ServiceStopperReceiver acts as if the alarm had fired.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        new ServiceStopperReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        // The default of true makes this pass only if the receiver writes false, since a removed
        // key would read as true and fail.
        assertFalse(prefs.getBoolean("YhPvqsKlTJ", true));
    }
}
