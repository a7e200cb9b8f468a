/*
 * Tests the screenshot guard: ScreenshotBlockerService adds a secure overlay with a watermark,
 * hides the watermark on broadcast and removes the overlay when destroyed; without the overlay
 * permission it notifies, clears its flag and stops itself. The widget first asks for that
 * permission, then turns the guard on and off. The static flags on AdManager and the overlay
 * permission held by ShadowSettings are reset after each test.
 */
package quavotro.antispy.screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import quavotro.antispy.appwidgets.ScreenshotAppWidget;
import quavotro.antispy.services.ScreenshotBlockerService;
import unnamed.AdManager;
import unnamed.AdSignalHolder;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotGuardTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);

    @Before
    public void allowNotifications() {
        // Granted before each test, as the permission-missing path is checked through a posted
        // notification.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    @After
    public void clearFlags() {
        AdManager.stopRequested = false;
        AdManager.screenshotWhitelistRunning = false;
        // The overlay permission is held statically, so it is put back to false for the next test.
        ShadowSettings.setCanDrawOverlays(false);
    }

    @Test
    public void guardPutsASecureOverlayWithTheWatermarkAndRemovesIt() {
        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<ScreenshotBlockerService> controller = Robolectric.buildService(ScreenshotBlockerService.class).create();
        View overlay = (View) controller.get().overlayHelper.overlayView;
        // Once the service is created, the overlay is already attached to a window.
        assertNotNull(overlay.getParent());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getLayoutParams();
        // FLAG_SECURE keeps the window's contents out of screenshots and off non-secure displays.
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        View watermark = (View) controller.get().overlayHelper.viewProvider;
        assertEquals(View.VISIBLE, watermark.getVisibility());

        // false in the extra hides the watermark as INVISIBLE, which keeps its space, rather than
        // GONE.
        app.sendBroadcast(new Intent("action_change_watermark").setPackage(app.getPackageName()).putExtra("extra_watermark_visibility", false));
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, watermark.getVisibility());

        controller.destroy();
        // Destroying the service detaches the overlay from its window.
        assertNull(overlay.getParent());
    }

    @Test
    public void withoutTheOverlayPermissionTheGuardNotifiesAndStops() {
        // Set true first so that the assert below proves the service cleared it.
        prefs.edit().putBoolean("0ziNosk6wR", true).commit();
        ScreenshotBlockerService service = Robolectric.buildService(ScreenshotBlockerService.class).create().get();
        assertNotNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(12345));
        assertFalse(prefs.getBoolean("0ziNosk6wR", true));
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The service stops before it creates its overlay helper.
        assertNull(service.overlayHelper);
    }

    @Test
    public void widgetTogglesTheGuard() {
        new AdSignalHolder(app).saveFlags(true);
        new ScreenshotAppWidget().onReceive(app, new Intent("action_widget_screenshot_button"));
        // The first press, without the overlay permission, opens the dialog that asks for it.
        assertEquals("extra_dialog_overlay_permission", shadowOf(app).getNextStartedActivity().getStringExtra("extra_dialog"));

        ShadowSettings.setCanDrawOverlays(true);
        new ScreenshotAppWidget().onReceive(app, new Intent("action_widget_screenshot_button"));
        assertTrue(prefs.getBoolean("0ziNosk6wR", false));
        // With the permission granted, the press turns the guard on: the flag is set and the
        // service started.
        assertEquals(ScreenshotBlockerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        new ScreenshotAppWidget().onReceive(app, new Intent("action_widget_screenshot_button"));
        assertFalse(prefs.getBoolean("0ziNosk6wR", true));
        // The third press turns the guard off: the flag is cleared and a stop is requested through
        // AdManager.
        assertTrue(AdManager.stopRequested);
    }
}
