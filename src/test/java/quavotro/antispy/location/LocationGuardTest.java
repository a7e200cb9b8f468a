/*
 * Robolectric tests that drive the location guard through its map screen, its settings screen, its
 * service and its home-screen widget, and check what each leaves in shared preferences, the
 * location manager, the window manager, the event database and posted notifications. The nested
 * shadow turns any location the service feeds to a test provider into that provider's last known
 * location, so a test can read back the point the guard reports. All tests share one preferences
 * file. The static flags on AdManager that the service and widget set are reset after every test.
 */
package quavotro.antispy.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import quavotro.antispy.R;
import quavotro.antispy.appwidgets.LocationAppWidget;
import quavotro.antispy.database.DBManager;
import quavotro.antispy.services.FakeLocationService;
import quavotro.antispy.ui.activities.LocationActivity;
import quavotro.antispy.ui.activities.MapActivity;
import quavotro.antispy.ui.activities.ShowDialogActivity;
import unnamed.AdManager;
import unnamed.AdSignalHolder;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationGuardTest.ShadowTestProviders.class)
public class LocationGuardTest {
    /** The device's test providers: a location set on one is what the provider last reports. */
    @Implements(LocationManager.class)
    public static class ShadowTestProviders extends ShadowLocationManager {
        @Implementation
        protected void setTestProviderLocation(String provider, Location location) {
            // Delegating to setLastKnownLocation is what lets a test read the pushed point back
            // with getLastKnownLocation.
            setLastKnownLocation(provider, location);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

    @Before
    public void allowNotifications() {
        // Granted before each test, since several tests assert on notifications that the service
        // or widget posts.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void clearFlags() {
        // Static fields outlive a single test in the shared sandbox, so flags set by one test's
        // service or widget are cleared before the next test reads them.
        AdManager.stopRequested = false;
        AdManager.locationWhitelistRunning = false;
    }

    private void allowMockLocation() {
        // Allows the mock-location app op for this app's uid and package; every test that starts
        // block mode, or toggles it from the widget, calls this first.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode("android:mock_location", app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    @Test
    public void pointPickedOnTheMapIsWhatGpsReportsInBlockMode() {
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        GoogleMap mapView = ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map_fragment)).map;
        // A fixed 360 x 400 layout gives the map a known size, so the tap below lands on a known
        // coordinate.
        mapView.layout(0, 0, 360, 400);
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 270, 50, 0));
        // The same pixel converted by the map is the point the tap chose; pinning its longitude at
        // 90 makes a change in the map's projection fail here rather than as a GPS mismatch later.
        LatLng picked = mapView.toLatLng(270, 50);
        assertEquals(90.0, picked.longitude, 1e-6);
        // Select confirms the choice and finishes the activity; the block-mode service started
        // below reports this point.
        map.findViewById(R.id.button_map_selectlocation).performClick();
        assertTrue(map.isFinishing());

        allowMockLocation();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Started with the block-mode action as a first start: flags 0 and start id 1.
        Robolectric.buildService(FakeLocationService.class, new Intent("start_block_location")).create().startCommand(0, 1);
        // Runs what the service posted to the main looper, including the update that reaches the
        // shadowed test provider.
        ShadowLooper.idleMainLooper();

        // Read through the shadow above: the provider's last known location is whatever the
        // service last set on it.
        Location reported = locationManager.getLastKnownLocation("gps");
        assertEquals(picked.latitude, reported.getLatitude(), 1e-6);
        assertEquals(picked.longitude, reported.getLongitude(), 1e-6);
    }

    @Test
    public void theRingAndLedRowsEachToggleTheirOwnSwitch() {
        LocationActivity screen = Robolectric.buildActivity(LocationActivity.class).setup().get();
        // Initial states are read rather than assumed, so the test holds for whatever defaults the
        // screen loads and each switch must flip exactly once.
        boolean ring = screen.binding.switchRing.isChecked();
        boolean led = screen.binding.switchLed.isChecked();
        screen.findViewById(R.id.ly_location_ring).performClick();
        screen.findViewById(R.id.ly_location_led).performClick();
        assertEquals(!ring, screen.binding.switchRing.isChecked());
        assertEquals(!led, screen.binding.switchLed.isChecked());
    }

    @Test
    public void monitorModeAlertsAndStoresTheAppThatUsesLocation() throws Exception {
        prefs.edit().putBoolean("nKZzmwtQ2i", true).commit();
        // The overlay permission lets the service show the alert icon that is counted below.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A foreground event one second old makes com.example.maps the app the service finds in
        // use, so its package name is what the notification title must contain.
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE))
                .addEvent("com.example.maps", System.currentTimeMillis() - 1000, UsageEvents.Event.MOVE_TO_FOREGROUND);
        Robolectric.buildService(FakeLocationService.class, new Intent("start_monitoring_location")).create().startCommand(0, 1);

        // A simulated GNSS start is what monitor mode reacts to; idling then runs the service's
        // response on the main thread.
        shadowOf(locationManager).simulateGnssStatusStarted();
        ShadowLooper.idleMainLooper();
        // The alert-icon switch (on by default) shows the icon over other apps.
        org.robolectric.shadows.ShadowWindowManagerImpl windows =
                org.robolectric.shadow.api.Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        assertEquals(1, windows.getViews().size());

        ArrayList events = new ArrayList();
        // The database write lands asynchronously, so the test polls up to 50 times, 100 ms apart,
        // and stops as soon as a row appears; each read runs on its own executor thread instead of
        // the test thread.
        for (int i = 0; i < 50 && events.isEmpty(); i++) {
            SystemClock.sleep(100);
            events = Executors.newSingleThreadExecutor().submit(() -> DBManager.getAllLocationEvents(app)).get();
        }
        // One GNSS start yields exactly one stored event.
        assertEquals(1, events.size());
        assertTrue(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()
                .stream().anyMatch(n -> String.valueOf(n.extras.get("android.title")).contains("com.example.maps")));
    }

    @Test
    public void withoutFineLocationMonitorAndWhitelistModesNotifyAndStop() {
        // No fine-location permission is granted in this test, so the service takes its
        // missing-permission path.
        FakeLocationService service = Robolectric.buildService(FakeLocationService.class, new Intent("start_monitoring_location"))
                .create().startCommand(0, 1).get();
        // The default of true means this passes only if the service wrote false, not merely if the
        // key is absent.
        assertFalse(prefs.getBoolean("9apQBmsLpt", true));
        assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(37928));
        assertTrue(shadowOf(service).isStoppedBySelf());

        // The whitelist branch of block mode needs it too.
        allowMockLocation();
        // Both flags start true so that the block-mode run must clear the first one again for the
        // assert below to pass.
        prefs.edit().putBoolean("9apQBmsLpt", true).putBoolean("qj3WOXdXwT", true).commit();
        service = Robolectric.buildService(FakeLocationService.class, new Intent("start_block_location"))
                .create().startCommand(0, 1).get();
        assertFalse(prefs.getBoolean("9apQBmsLpt", true));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void widgetTogglesTheGuardForTheFullVersion() {
        // saveFlags(true) is what lets the widget act instead of opening the buy dialog, as the
        // next test shows by leaving it out.
        new AdSignalHolder(app).saveFlags(true);
        allowMockLocation();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // First press, with mock and fine location allowed: the widget sets the flag and starts
        // block mode.
        new LocationAppWidget().onReceive(app, new Intent("action_widget_location_button"));
        assertTrue(prefs.getBoolean("9apQBmsLpt", false));
        assertEquals("start_block_location", shadowOf(app).getNextStartedService().getAction());

        // Second press finds the flag set, clears it and stops the service by its class.
        new LocationAppWidget().onReceive(app, new Intent("action_widget_location_button"));
        assertFalse(prefs.getBoolean("9apQBmsLpt", true));
        assertEquals(FakeLocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void widgetAsksTheFreeVersionToBuy() {
        // Without saveFlags(true) the widget opens ShowDialogActivity with the buy extra and
        // leaves the flag unset.
        new LocationAppWidget().onReceive(app, new Intent("action_widget_location_button"));
        Intent dialog = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals("extra_dialog_buy_full_version", dialog.getStringExtra("extra_dialog"));
        assertFalse(prefs.getBoolean("9apQBmsLpt", false));
    }
}
