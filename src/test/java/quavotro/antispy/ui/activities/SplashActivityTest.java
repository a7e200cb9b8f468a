/*
 * Launches the splash screen under Robolectric and checks which screen it starts next: the intro
 * on a fresh install, together with topic subscriptions and stored preference values, or the main
 * screen once the BVjqJkzqdw preference is true. The last case seeds a purchase with signature "s"
 * over a flag saved as true, and expects that flag to read false afterwards.
 */
package quavotro.antispy.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdSignalHolder;
import unnamed.BillingConnection;
import unnamed.PurchaseResult;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noPurchases() {
        // owned is static, so without clearing it a purchase added in one test would still be seen
        // by the next.
        BillingConnection.owned.clear();
    }

    /** Runs the splash screen until it has opened its next screen, and returns that screen. */
    String launch() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Billing answers from its own thread: wait for it, then let the screen's timers run.
        for (int i = 0; i < 500 && !splash.permissionsChecked; i++) {
            // Each pass runs posted main-thread work, and the 10 ms sleep gives the billing thread
            // time, so 500 passes cap the wait near 5 seconds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Moves the paused main looper's clock on 7 seconds so delayed posts run with no real
        // wait; if no screen was started by then, the next call gives null and the following line
        // throws a NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = shadowOf(app).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensTheIntroAndSetsUpOnce() throws Exception {
        assertEquals(IntroActivity.class.getName(), launch());
        assertTrue(FirebaseMessaging.getInstance().topics.containsAll(List.of("all", "googleplay")));
        assertTrue(app.getSharedPreferences("Y7uh4Fvgjk", 0).getBoolean("3ZHPWLZtnZ", false));
        // The first-launch helper picked the card order; the remote config default is stored.
        int order = app.getSharedPreferences("gsdmqUfRe2", 0).getInt("64gVlVnKe3", 0);
        // The order is read with default 0, so this also fails when nothing was stored.
        assertTrue(order >= 1 && order <= 3);
        assertEquals("a", app.getSharedPreferences("gsdmqUfRe2", 0).getString("paywall_a_b_c", null));
        assertFalse(new AdSignalHolder(app).getTrue());
    }

    @Test
    public void laterRunsOpenTheMainScreen() throws Exception {
        app.getSharedPreferences("gsdmqUfRe2", Context.MODE_PRIVATE).edit().putBoolean("BVjqJkzqdw", true).commit();
        assertEquals(MainActivity.class.getName(), launch());
    }

    @Test
    public void aKnownPurchaseWithoutAValidSignatureGivesNoFullVersion() throws Exception {
        new AdSignalHolder(app).saveFlags(true);
        BillingConnection.owned.add(new Object[]{"subs",
                new PurchaseResult("{\"productIds\":[\"antispy_subscription_yearly\"],\"purchaseToken\":\"t\"}", "s")});
        app.getSharedPreferences("gsdmqUfRe2", Context.MODE_PRIVATE).edit().putBoolean("BVjqJkzqdw", true).commit();
        assertEquals(MainActivity.class.getName(), launch());
        assertFalse(new AdSignalHolder(app).getTrue());
    }
}
