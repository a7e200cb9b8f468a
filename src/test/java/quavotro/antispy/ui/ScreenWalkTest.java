/*
 * The walk chains three helpers: tap touches a view, next reads the screen that the touch started,
 * and open builds that screen from the same intent and checks it. open builds the activity, gives
 * the main looper some seconds, lays the window out at a fixed size and walks its view tree. tap
 * scrolls the view into sight, confirms that nothing clickable covers its centre, sends a down and
 * an up event, then checks any new dialog. box, hit and isWithin work in window coordinates that
 * are added up from each view's parents.
 */
package quavotro.antispy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import quavotro.antispy.R;
import quavotro.antispy.ui.activities.SplashActivity;

/**
 * Walks the app by touch from its launcher on a phone of 360 x 740 dp, through the screens within
 * three touches of the start. On each screen and dialog, every control that code listens to and every text
 * must have a size, lie on the screen (or in a scrolling view) and take the touch at its centre.
 * Native graphics (see package-info) measure text as a device does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    /**
     * The window size used for measuring, drawing and the bounds checks; it matches the dp size in
     * the Config qualifiers.
     */
    private static final int WIDTH = 360;
    private static final int HEIGHT = 740;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * getLatestDialog keeps returning the last dialog shown, so this remembers the dialog already
     * checked and stops later taps from checking it again.
     */
    private Dialog lastDialog;

    @Test
    public void everyScreenWithinThreeTouchesOfTheStartCanBeSeenAndTouched() {
        // The paywalls animate without end: frames advance only with the test's clock.
        ShadowChoreographer.setPaused(true);
        // Granted before the walk, so screens that check these permissions find them held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The splash gets ten seconds of main-looper time, so any delayed hand-off to the intro
        // has run before next reads it.
        open(new Intent(app, SplashActivity.class), 10);
        Activity intro = open(next("IntroActivity"), 1);
        tap(intro, intro.findViewById(R.id.btn_intro_start));
        Activity main = open(next("MainActivity"), 1);
        // A first start offers the paywall, then the first tip.
        Activity paywall = open(next("PurchaseActivity3"), 6);
        tap(paywall, paywall.findViewById(R.id.btn_purchase_close));
        assertTrue(paywall.isFinishing());
        // A new main instance runs its start again, which this time offers the first tip instead
        // of the paywall.
        main = open(new Intent(app, main.getClass()), 1);
        Activity tip = open(next("ShowCaseActivity"), 1);
        tap(tip, tip.findViewById(R.id.btn_showCase_ok));
        assertTrue(tip.isFinishing());

        // Each row names the main-screen view to tap, the screen it opens, the view tapped there,
        // and the screen that tap opens, or null when none is read. A fifth entry, when present,
        // is the paywall variant stored first.
        String[][] ways = {{"ly_cam", "CamActivity", "img_btn_cam_block_activate_gradient", null},
                {"ly_mic", "MicActivity", "ly_mic_active_whitelist", null},
                {"ly_location", "LocationActivity", "ly_selectlocation", "MapActivity"},
                {"ly_firewall", "FirewallActivity", "ly_firewall_apps", "FirewallAppsActivity"},
                {"ly_firewall", "FirewallActivity", "ly_firewall_logs", "FirewallLogsActivity"},
                {"ly_firewall", "FirewallActivity", "ly_firewall_blocked_domains", "FirewallBlockedDomainsActivity"},
                {"ly_clipboard", "ClipboardActivity", "ly_active_whitelist", null},
                {"ly_screenshot", "ScreenshotBlockActivity", "ly_screenshot_active_whitelist", null},
                {"multiSectionCircularChartView", "SelectEventActivity", "ly_cam_events", "EventsActivity"},
                {"ly_upgrade_for_free", "PurchaseActivity3", "btn_price_lifetime", null, "a"},
                {"ly_upgrade_for_free", "PurchaseActivityNoTrial", "btn_price_yearly", null, "b"},
                {"ly_upgrade_for_free", "PurchaseActivityToggleTrial", "ly_enable_trial", null, "c"}};
        for (String[] way : ways) {
            // Rows of four write nothing, so the variant that an earlier row stored stays in
            // place.
            if (way.length > 4) {
                // The paywall that the upgrade button opens is chosen by the remote setting.
                app.getSharedPreferences("gsdmqUfRe2", 0).edit().putString("paywall_a_b_c", way[4]).commit();
            }
            // The same main instance serves every row; screens opened along the way are left built
            // and never finished.
            tap(main, main.findViewById(id(way[0])));
            Activity screen = open(next(way[1]), 6);
            tap(screen, screen.findViewById(id(way[2])));
            // With null here no started intent is read, so a screen started by that tap would stay
            // queued and the next row's next would meet it first.
            if (way[3] != null) {
                open(next(way[3]), 3);
            }
        }
        // The drawer: its button, then each of its entries.
        for (String[] way : new String[][]{{"nav_settings", "SettingActivity"}, {"nav_privacy_policy", "PrivacypolicyActivity"}}) {
            // The navigation button has no id here; every ImageButton directly inside the toolbar
            // is tapped.
            ViewGroup toolbar = main.findViewById(R.id.toolbar_main);
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                if (toolbar.getChildAt(i) instanceof ImageButton) {
                    tap(main, toolbar.getChildAt(i));
                }
            }
            // Twenty steps of 20 ms, about 400 ms in all, each followed by a layout and draw, so
            // the drawer's slide completes before its entries are tapped.
            for (int frame = 0; frame < 20; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                layOut(main);
            }
            tap(main, main.findViewById(id(way[0])));
            open(next(way[1]), 1);
            // Main is rebuilt after each entry, so the next pass starts with the drawer closed.
            main = open(new Intent(app, main.getClass()), 1);
        }
    }

    private int id(String name) {
        // getIdentifier returns 0 for a name it doesn't know.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /**
     * Started intents come off Robolectric's queue in order, and ones with no component, such as
     * settings actions, are skipped. The regex keeps only what follows the last dot, so
     * "quavotro.antispy.ui.activities.MainActivity" and ".ui.activities.MainActivity" both compare
     * as "MainActivity".
     */
    private Intent next(String screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(screen, intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        return intent;
    }

    /** Opens the screen that an intent names, lets it settle and checks each of its controls. */
    private Activity open(Intent intent, int seconds) {
        Activity activity;
        try {
            // The class is loaded by the name in the intent, and the intent itself is passed, so
            // the new screen gets the same extras the app put in.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Rethrown as an assertion, so a missing class fails the test as a failed check.
            throw new AssertionError(e);
        }
        // seconds is how much clock the screen gets to run its posted and delayed work before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        View root = layOut(activity);
        check(activity.getClass().getSimpleName(), root, root, false);
        return activity;
    }

    private static View layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Measured at exactly WIDTH by HEIGHT whatever size the window had, and placed at the
        // origin so box results are window coordinates.
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, WIDTH, HEIGHT);
        // Drawing runs what moves on the screen (a drawer's slide, a list's first rows).
        root.draw(new Canvas(Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)));
        return root;
    }

    /**
     * Walks visible views depth first and skips a WebView's contents. Inside a scrolling container
     * a control may lie outside the window until it is scrolled, so from there down only its size
     * is required. The on-screen and cover checks apply elsewhere.
     */
    private void check(String screen, View root, View view, boolean scrolls) {
        if (view.getVisibility() != View.VISIBLE || view instanceof android.webkit.WebView) {
            return;
        }
        String name = screen + " " + describe(view);
        // A TextView (Buttons and EditTexts included) counts only when it holds text; an empty one
        // is not checked.
        boolean control = view.hasOnClickListeners() || (view instanceof TextView && ((TextView) view).length() > 0);
        if (control) {
            assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
            if (!scrolls) {
                Rect box = box(view);
                assertTrue(name + " lies off the screen at " + box, box.left >= 0 && box.top >= 0
                        && box.right <= WIDTH && box.bottom <= HEIGHT);
                if (view.hasOnClickListeners()) {
                    // The topmost clickable view at the centre must be the control, inside it, or
                    // contain it; a clickable row around a clickable icon passes either way.
                    View hit = hit(root, box.centerX(), box.centerY());
                    assertTrue(name + " is covered by " + describe(hit), isWithin(hit, view) || isWithin(view, hit));
                }
            }
        }
        // A RecyclerView's rows are not walked.
        if (view instanceof ViewGroup && !(view instanceof androidx.recyclerview.widget.RecyclerView)) {
            // Once true, scrolling is passed to the whole subtree.
            boolean scrolling = scrolls || view instanceof ScrollView || view instanceof androidx.core.widget.NestedScrollView
                    || view instanceof android.widget.HorizontalScrollView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(screen, root, ((ViewGroup) view).getChildAt(i), scrolling);
            }
        }
    }

    /** Touches the view at its centre, as a finger would, once it is scrolled into sight. */
    private void tap(Activity activity, View view) {
        // isShown also fails when any ancestor is hidden.
        assertTrue(activity.getClass().getSimpleName() + " has no " + view, view != null && view.isShown());
        // With immediate set to true, scrolling parents bring the view's whole rectangle into
        // sight without animating; the layout that follows lets box see the new scroll offsets.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        View root = layOut(activity);
        Rect box = box(view);
        String name = activity.getClass().getSimpleName() + " " + describe(view);
        // Only the centre must lie in the window here, since that is the point the touch lands on.
        assertTrue(name + " can't be touched at " + box, box.width() > 0 && box.height() > 0 && box.centerX() >= 0
                && box.centerY() >= 0 && box.centerX() < WIDTH && box.centerY() < HEIGHT);
        View hit = hit(root, box.centerX(), box.centerY());
        assertTrue(name + " is covered by " + describe(hit), isWithin(hit, view) || isWithin(view, hit));
        // The down and up events share one time, so they make a plain tap rather than a long
        // press.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, box.centerX(), box.centerY(), 0);
            // Sent from the decor view in window coordinates, the frame that box gives.
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        // Half a second lets the click's posted work run, including the showing of any dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A dialog that the touch opened is checked too, at the size its window takes.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
            lastDialog = dialog;
            View window = dialog.getWindow().getDecorView();
            // AT_MOST lets the dialog wrap its content up to the window size, where screens use
            // EXACTLY.
            window.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.AT_MOST));
            // Placed at the origin, so the dialog is checked in its own frame, not centred in the
            // window.
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            check(dialog.getClass().getSimpleName(), window, window, false);
        }
    }

    /** Where the view lies in its window (added up from its parents, as a window not attached here has no place). */
    private static Rect box(View view) {
        // Example: a button at top 500 in a LinearLayout at top 0, inside a ScrollView at top 100
        // that is scrolled down 300. That gives 500, then 0 − 300, then 100 − 0, so a box top of
        // 300. Translations are cut to whole pixels.
        Rect box = new Rect(0, 0, view.getWidth(), view.getHeight());
        // The loop stops at the decor view, whose parent is not a View.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            box.offset(v.getLeft() + (int) v.getTranslationX() - ((View) v.getParent()).getScrollX(),
                    v.getTop() + (int) v.getTranslationY() - ((View) v.getParent()).getScrollY());
        }
        return box;
    }

    /** The topmost clickable view under a point, as touch dispatch would find it. */
    private static View hit(View view, int x, int y) {
        // A view that is not visible or doesn't contain the point ends this branch at once, so its
        // children are not searched either.
        if (view.getVisibility() != View.VISIBLE || !box(view).contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // Children are tried from last to first, since a later child draws over an earlier
            // one; the child order alone decides which view is on top.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = hit(((ViewGroup) view).getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // A view that isn't clickable gives null, so the search falls through to the views below
        // it; only clickable views can cover another.
        return view.isClickable() || view.hasOnClickListeners() ? view : null;
    }

    private static boolean isWithin(View inner, View outer) {
        // Walks up from inner through its parents, so the result is true when outer is inner
        // itself or any ancestor.
        for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == outer) {
                return true;
            }
        }
        return false;
    }

    private static String describe(View view) {
        // hit returns null when no clickable view lies at the point, and the message then reads
        // "nothing".
        if (view == null) {
            return "nothing";
        }
        String id = "";
        try {
            // Throws for a view with no id or with an id made at run time.
            id = "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            // a view with no id, or one made in code
        }
        return view.getClass().getSimpleName() + id + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }
}
