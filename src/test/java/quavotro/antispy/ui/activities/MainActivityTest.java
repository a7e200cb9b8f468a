/*
 * Exercises MainActivity with a real database and two preference files, the settings file and the
 * flags file. Each test starts and ends with the database deleted. Most tests mark every
 * onboarding step as done, so that a start opens nothing by itself. start builds the screen and
 * gives it a second of main-looper time, after which the tests read the intents it queued, its
 * views and the stored flags. Together they cover navigation, the chart, the upgrade offer and the
 * order of first-run prompts.
 */
package quavotro.antispy.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import quavotro.antispy.R;
import quavotro.antispy.database.DBManager;
import quavotro.antispy.ui.views.MultiSectionCircularChartView;
import unnamed.AdSignalHolder;
import unnamed.FirewallLogItem;
import unnamed.MessageDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The file the screen reads its onboarding flags and paywall variant from.
     */
    final SharedPreferences settings = app.getSharedPreferences("gsdmqUfRe2", 0);

    /** The database is one instance per process: each test starts and leaves it empty. */
    @Before
    @After
    public void freshDatabase() {
        // Closing before deletion releases the open file; clearing the static field makes the next
        // use open a new instance.
        if (DBManager.instance != null) {
            DBManager.instance.close();
            DBManager.instance = null;
        }
        // Deleting the file as well means no rows outlive a test.
        app.deleteDatabase("AntiSpyDB");
    }

    MainActivity start() {
        // setup runs the screen through resume; the second of clock that follows lets work posted
        // or delayed at start, such as opening the paywall or a tip, run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    String clickAndGetStarted(MainActivity main, int id) {
        // performClick runs the listener at once, so the intent it started is already queued when
        // it is read.
        main.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /** Every onboarding step is done, so a start opens nothing by itself. */
    void onboarded() {
        SharedPreferences.Editor editor = settings.edit();
        // Seven flags in the settings file and one in the flags file. With none set, a start opens
        // the paywall, and the next one opens a tip.
        for (String key : new String[]{"sObHt117Xbx", "vrBU9GzhZg", "mi2cEQ9TSa", "dTiECrVZsk", "tkGStKpR6l", "DXNbQb83Ey", "z5CMZ664Qq"}) {
            editor.putBoolean(key, true);
        }
        editor.commit();
        app.getSharedPreferences("31VBhR66hv", 0).edit().putBoolean("sD4fhgJuRui", true).commit();
    }

    @Test
    public void eachCardAndTheUpgradeButtonOpenTheirScreen() {
        onboarded();
        MainActivity main = start();
        // Null shows that a start after onboarding queued no screen.
        assertNull(shadowOf(app).getNextStartedActivity());
        String screens = "quavotro.antispy.ui.activities.";
        assertEquals(screens + "FirewallActivity", clickAndGetStarted(main, R.id.ly_firewall));
        assertEquals(screens + "CamActivity", clickAndGetStarted(main, R.id.ly_cam));
        assertEquals(screens + "MicActivity", clickAndGetStarted(main, R.id.ly_mic));
        assertEquals(screens + "LocationActivity", clickAndGetStarted(main, R.id.ly_location));
        assertEquals(screens + "ClipboardActivity", clickAndGetStarted(main, R.id.ly_clipboard));
        assertEquals(screens + "ScreenshotBlockActivity", clickAndGetStarted(main, R.id.ly_screenshot));
        assertEquals(screens + "SelectEventActivity", clickAndGetStarted(main, R.id.multiSectionCircularChartView));
        assertEquals(screens + "PurchaseActivity3", clickAndGetStarted(main, R.id.ly_upgrade_for_free));
        // The same instance is clicked again without a restart, so the variant is read at click
        // time.
        settings.edit().putString("paywall_a_b_c", "b").commit();
        assertEquals(screens + "PurchaseActivityNoTrial", clickAndGetStarted(main, R.id.ly_upgrade_for_free));
        settings.edit().putString("paywall_a_b_c", "c").commit();
        assertEquals(screens + "PurchaseActivityToggleTrial", clickAndGetStarted(main, R.id.ly_upgrade_for_free));
    }

    @Test
    public void theChartShowsTheStoredEventsOfEachGuard() throws Exception {
        onboarded();
        // Room refuses the main thread: the rows go in on the database executor, as the app's do.
        DBManager.executor.submit(() -> {
            for (int i = 0; i < 3; i++) {
                FirewallLogItem log = new FirewallLogItem();
                log.packageName = "a.app";
                log.address = "10.0.0.1";
                log.details = "x.example";
                log.time = "5";
                // Each call is expected to store one firewall log row, three in all.
                DBManager.insertFirewallLog(app, log);
            }
        }).get();
        MainActivity main = start();
        MultiSectionCircularChartView chart = main.findViewById(R.id.multiSectionCircularChartView);
        // The chart fills in after main-thread idling; the loop waits at most 300 × 10 ms, about
        // three seconds, and on timeout falls through to the assertions.
        for (int i = 0; i < 300 && chart.sectionCount != 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Three firewall rows and no camera rows give these values.
        assertEquals(3, chart.firewallPercent);
        assertEquals(0, chart.cameraPercent);
        assertEquals(3, chart.sectionCount);

        // The chart follows its window's width when the window is resized.
        View window = main.getWindow().getDecorView();
        int[] chartWidths = new int[2];
        for (int i = 0; i < 2; i++) {
            // At 800 tall, a window 480 and then 360 wide: a 120-pixel narrower window must narrow
            // the chart by the same 120.
            int width = i == 0 ? 480 : 360;
            window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, width, 800);
            chartWidths[i] = chart.getWidth();
        }
        assertEquals(120, chartWidths[0] - chartWidths[1]);
    }

    @Test
    public void theFullVersionDecidesBetweenTheUpgradeAndFullVersionLayouts() {
        onboarded();
        MainActivity free = start();
        assertEquals(View.VISIBLE, free.findViewById(R.id.ly_upgrade_for_free).getVisibility());
        assertEquals(View.GONE, free.findViewById(R.id.ly_main_full_version).getVisibility());
        // A new user has the discount: the countdown runs.
        assertTrue(((android.widget.TextView) free.findViewById(R.id.tv_discount_timer)).getText().toString().matches("23:59:5\\d"));

        // Stored true, so the second start must show the full-version layout.
        new AdSignalHolder(app).saveFlags(true);
        MainActivity full = start();
        assertEquals(View.GONE, full.findViewById(R.id.ly_upgrade_for_free).getVisibility());
        assertEquals(View.VISIBLE, full.findViewById(R.id.ly_main_full_version).getVisibility());
    }

    @Test
    public void theFirstRunOpensThePaywallThenOneTipPerResume() {
        // Nothing is onboarded and no variant is stored, so the first start opens
        // PurchaseActivity3.
        start();
        assertEquals("quavotro.antispy.ui.activities.PurchaseActivity3",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The second start opens the firewall tip and stores its flag, while the next tip's flag
        // stays false, so each start offers one tip.
        start();
        Intent tip = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowCaseActivity.class.getName(), tip.getComponent().getClassName());
        assertEquals(app.getString(R.string.firewall_info), tip.getStringExtra("extra_message"));
        assertTrue(settings.getBoolean("vrBU9GzhZg", false));
        assertFalse(settings.getBoolean("mi2cEQ9TSa", false));
    }

    @Test
    public void anExpiredTimedActivationIsSwitchedOffWithoutTheFullVersionOnly() {
        onboarded();
        // The same pattern the stored timestamp uses, set seven hours in the past.
        String sevenHoursAgo = new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.US)
                .format(new Date(System.currentTimeMillis() - 7 * 3600000L));
        settings.edit().putString("kpn8YYAprM", sevenHoursAgo).commit();
        SharedPreferences flags = app.getSharedPreferences("31VBhR66hv", 0);

        new AdSignalHolder(app).saveFlags(true);
        flags.edit().putBoolean("7y50gpfrNR", true).commit();
        // With the full version stored, the timed activation must stay on.
        start();
        assertTrue(flags.getBoolean("7y50gpfrNR", false));

        new AdSignalHolder(app).saveFlags(false);
        // Without the full version, the same start must switch it off.
        start();
        assertFalse(flags.getBoolean("7y50gpfrNR", true));
    }

    @Test
    public void afterTheTipsTheNotificationDialogAsksForThePermission() {
        onboarded();
        MainActivity main = start();
        // After the tips, the latest dialog is expected to be the notification prompt.
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.notification_permission), dialog.title);
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
        // 123 is the request code this screen uses for the notification permission.
        assertEquals(123, shadowOf(main).getLastRequestedPermission().requestCode);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theDrawerOpensTheSettings() {
        onboarded();
        MainActivity main = start();
        android.view.MenuItem settingsItem = ((com.google.android.material.navigation.NavigationView)
                main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_settings);
        // The listener is called directly, without touching the drawer.
        main.onNavigationItemSelected(settingsItem);
        assertEquals("quavotro.antispy.ui.activities.SettingActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEndedDiscountShowsTheUpgradeOfferWithoutCountdown() {
        onboarded();
        // The discount ended a second ago, so the upgrade text must be the plain offer and the
        // countdown hidden.
        settings.edit().putLong("discount_end", System.currentTimeMillis() - 1000).commit();
        MainActivity main = start();
        assertEquals(app.getString(R.string.upgrade_for_free),
                ((android.widget.TextView) main.findViewById(R.id.tv_main_upgrade)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tv_discount_timer).getVisibility());
    }
}
