/*
 * Robolectric tests of the paywall screens: which screen the upgrade button opens for each stored
 * paywall value, how each screen lays out and prices its plans, what it launches on pay, and how
 * it handles missing prices, invalidly signed purchases, rewards, the trial reminder and the trial
 * switch. Products, owned purchases and launched flows live in static lists on BillingConnection
 * that tests fill before a screen queries them and that are emptied after each test. Billing jobs
 * run on the main thread through runBillingJob, and frames stay paused so animations advance only
 * when idle() moves the clock.
 */
package quavotro.antispy.purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import quavotro.antispy.R;
import quavotro.antispy.receivers.NotificationCreatorReceiver;
import quavotro.antispy.ui.activities.MainActivity;
import quavotro.antispy.ui.activities.PurchaseActivity3;
import quavotro.antispy.ui.activities.PurchaseActivityNoTrial;
import quavotro.antispy.ui.activities.PurchaseActivityToggleTrial;
import unnamed.AdSignalHolder;
import unnamed.BillingConnection;
import unnamed.BillingResultInfo;
import unnamed.BillingTask;
import unnamed.ProductQueryRunnable;
import unnamed.ProductRequest;
import unnamed.PurchaseFinishListener;
import unnamed.PurchaseResult;

@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void holdFrames() {
        // The screens animate without end: frames advance only with the test's clock.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void clearStore() {
        // The lists are static and outlive the test, so products, owned purchases and launches
        // from one test would otherwise reach the next.
        BillingConnection.products.clear();
        BillingConnection.owned.clear();
        BillingConnection.launched.clear();
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock by the given seconds and runs every task that falls
        // due, which is how delayed work such as the five-second fallback is reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Billing's jobs run on their own threads, whose posts to the main looper Robolectric drops;
     * the test runs the same jobs on the main thread instead.
     */
    private static void runBillingJob(Runnable job) {
        job.run();
        // The job has already run to completion on the test thread; idle() then runs what it
        // posted to the main looper, such as filling in prices, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachPaywallValueOpensItsScreenFromTheUpgradeButton() {
        // Each pair is a stored value and the screen it should open; z, a value outside a, b and
        // c, opens the same screen as a.
        String[][] cases = {{"a", PurchaseActivity3.class.getName()}, {"b", PurchaseActivityNoTrial.class.getName()},
                {"c", PurchaseActivityToggleTrial.class.getName()}, {"z", PurchaseActivity3.class.getName()}};
        for (String[] c : cases) {
            // Written before the activity is built, so it is in place by the time the button is
            // clicked.
            app.getSharedPreferences("gsdmqUfRe2", Context.MODE_PRIVATE).edit().putString("paywall_a_b_c", c[0]).commit();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // One second lets the start's delayed work open any screens of its own; the loop below
            // discards those intents so that the next one is the button's.
            idle(1);
            while (shadowOf(app).getNextStartedActivity() != null) {
                // screens that the start opened by itself
            }
            main.findViewById(R.id.ly_upgrade_for_free).performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            // c[0] serves as the failure message, naming the case that failed.
            assertEquals(c[0], c[1], opened.getComponent().getClassName());
        }
    }

    @Test
    public void armBOpensFromTheUpgradeBannerAndLaysItsBackgroundBehindTheHeader() {
        app.getSharedPreferences("gsdmqUfRe2", Context.MODE_PRIVATE).edit().putString("paywall_a_b_c", "b").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens that the start opened by itself
        }
        main.findViewById(R.id.ly_upgrade_for_free).performClick();
        PurchaseActivityNoTrial screen = Robolectric.buildActivity(PurchaseActivityNoTrial.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // With frames paused, moving the clock is what lets layout run, so heights are measured
        // only after this.
        idle(1);
        // The background image must cover the toolbar plus the view pager's set height.
        assertEquals(screen.binding.lyToolbar.getHeight() + screen.binding.viewPager.getLayoutParams().height,
                screen.binding.imgBk2.getLayoutParams().height);
    }

    @Test
    public void registeredPricesShowWithTheDiscountAndPayLaunchesTheChosenPlan() throws Exception {
        // Each product is built from store-product JSON: a formatted string for display and the
        // price in micros, where 19990000 micros is 19.99.
        BillingConnection.products.add(new ProductRequest(new JSONObject("{productId:'antispy_lifetime',type:'inapp',"
                + "oneTimePurchaseOfferDetails:{formattedPrice:'€19.99',priceAmountMicros:19990000}}")));
        BillingConnection.products.add(new ProductRequest(new JSONObject("{productId:'antispy_lifetime_discounted',type:'inapp',"
                + "oneTimePurchaseOfferDetails:{formattedPrice:'€9.99',priceAmountMicros:9990000}}")));
        BillingConnection.products.add(new ProductRequest(new JSONObject("{productId:'antispy_subscription_monthly',type:'subs',"
                + "subscriptionOfferDetails:[{basePlanId:'monthly',offerId:'monthly-discounted-offer',offerIdToken:'tok-md',"
                + "pricingPhases:[{formattedPrice:'€1.49',priceAmountMicros:1490000,priceCurrencyCode:'EUR'},"
                + "{formattedPrice:'€2.99',priceAmountMicros:2990000,priceCurrencyCode:'EUR'}]}]}")));
        // A new user's first visit starts the 24 h discount, so the discounted offers show.
        PurchaseActivity3 screen = Robolectric.buildActivity(PurchaseActivity3.class).setup().get();
        // The last argument is 0 for the in-app ids and 1 for the subscription ids, matching each
        // product's type.
        runBillingJob(new ProductQueryRunnable(screen.billingManager,
                new ArrayList<>(List.of("antispy_lifetime", "antispy_lifetime_discounted")), 0));
        runBillingJob(new ProductQueryRunnable(screen.billingManager, new ArrayList<>(List.of("antispy_subscription_monthly")), 1));
        // The monthly text joins the first phase's price, the discount period, then, and the
        // second phase's price.
        assertEquals("€1.49 " + app.getString(R.string.discount_periods) + " " + app.getString(R.string.then) + " €2.99",
                screen.binding.tvMonthlyText.getText().toString());
        // The expected 50% reflects the 1.49 first phase against the 2.99 second phase.
        assertEquals(app.getString(R.string.save) + " 50%", screen.binding.tvMonthlySaved.getText().toString());
        // The discounted lifetime price of 9.99 and the full one of 19.99 both show as their
        // formatted strings.
        assertEquals("€9.99", screen.binding.tvLifetimeDiscountedPrice.getText().toString());
        assertEquals("€19.99", screen.binding.tvLifetimePrice.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.lyPurchaseContainer.getVisibility());

        // Choose the monthly plan, then pay; the launch happens off the test thread, so the loop
        // waits up to 200 × 10 ms for it.
        screen.binding.btnPriceMonthly.performClick();
        screen.binding.btnPay.performClick();
        for (int i = 0; i < 200 && BillingConnection.launched.isEmpty(); i++) {
            Thread.sleep(10);
        }
        // The latest entry holds the product and the offer token; tok-md belongs to the discounted
        // offer, so that offer is the one launched.
        Object[] launched = BillingConnection.launched.get(BillingConnection.launched.size() - 1);
        assertEquals("antispy_subscription_monthly", ((ProductRequest) launched[0]).productId);
        assertEquals("tok-md", launched[1]);
        // The stand-in store makes no purchase: the user is told that it was not made.
        screen.billingManager.onPurchasesUpdated(new BillingResultInfo(1), null);
        // Result code 1 here, against the 0 that delivers a purchase later in this file.
        assertEquals(app.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNoTrialScreenShowsTheYearlyDiscountAndPaysForIt() throws Exception {
        BillingConnection.products.add(new ProductRequest(new JSONObject("{productId:'antispy_subscription_yearly',type:'subs',"
                + "subscriptionOfferDetails:[{basePlanId:'yearly',offerId:'yearly-discounted-offer',offerIdToken:'tok-yd',"
                + "pricingPhases:[{formattedPrice:'€14.99',priceAmountMicros:14990000,priceCurrencyCode:'EUR'},"
                + "{formattedPrice:'€29.99',priceAmountMicros:29990000,priceCurrencyCode:'EUR'}]}]}")));
        // No plan is clicked on this screen: pay launches the yearly offer, whose token is tok-yd.
        PurchaseActivityNoTrial screen = Robolectric.buildActivity(PurchaseActivityNoTrial.class).setup().get();
        runBillingJob(new ProductQueryRunnable(screen.billingManager, new ArrayList<>(List.of("antispy_subscription_yearly")), 1));
        assertEquals("€14.99 " + app.getString(R.string.discount_periods) + " " + app.getString(R.string.then) + " €29.99",
                screen.binding.tvYearlyText.getText().toString());
        assertEquals(app.getString(R.string.save) + " 50%", screen.binding.tvYearlySaved.getText().toString());
        // The per-month figure matches the second phase spread over a year, 29.99 / 12 = 2.499,
        // shown as 2.50 and with the currency code rather than the symbol.
        assertEquals(app.getString(R.string.thats_only) + " EUR 2.50 " + app.getString(R.string.month),
                screen.binding.tvYearlyMonthlyPrice.getText().toString());

        screen.binding.btnPay.performClick();
        for (int i = 0; i < 200 && BillingConnection.launched.isEmpty(); i++) {
            Thread.sleep(10);
        }
        Object[] launched = BillingConnection.launched.get(BillingConnection.launched.size() - 1);
        assertEquals("antispy_subscription_yearly", ((ProductRequest) launched[0]).productId);
        assertEquals("tok-yd", launched[1]);
    }

    @Test
    public void withoutPricesTheContentShowsAfterFiveSeconds() {
        // Only create() runs, so the screen is checked before any prices arrive, and here none
        // ever do.
        PurchaseActivity3 screen = Robolectric.buildActivity(PurchaseActivity3.class).create().get();
        assertEquals(View.INVISIBLE, screen.binding.lyPurchaseContainer.getVisibility());
        // Six seconds passes the five-second fallback with a margin; the content shows while the
        // loader still reports nothing loaded.
        idle(6);
        assertEquals(View.VISIBLE, screen.binding.lyPurchaseContainer.getVisibility());
        assertFalse(screen.loader.loaded);
    }

    @Test
    public void aPurchaseWithoutAValidSignatureLeavesTheFullVersionOff() throws Exception {
        // Owned in the store, but signed with no key that the app holds.
        BillingConnection.owned.add(new Object[]{"inapp", new PurchaseResult(
                "{\"productId\":\"antispy_lifetime\",\"purchaseState\":1,\"purchaseToken\":\"o\"}", "c2lnbmF0dXJl")});
        PurchaseActivity3 screen = Robolectric.buildActivity(PurchaseActivity3.class).setup().get();
        // BillingTask reads the owned purchase from the static list; failing the signature check,
        // it is dropped and nothing is turned on.
        runBillingJob(new BillingTask(screen.billingManager, 2));
        assertTrue(screen.billingManager.purchases.isEmpty());
        assertFalse(new AdSignalHolder(app).getTrue());
        // The full-version section stays hidden.
        assertEquals(View.GONE, screen.binding.lyPurchaseFullVersion.getVisibility());
        // Bought now, with the same invalid signature.
        List<Object> bought = new ArrayList<>();
        bought.add(new PurchaseResult("{\"productId\":\"antispy_lifetime\",\"purchaseState\":1,\"purchaseToken\":\"t\"}", "c2lnbmF0dXJl"));
        // Result code 0 delivers the purchase as bought; idle(1) runs the handling posted from it,
        // which rejects the signature the same way.
        screen.billingManager.onPurchasesUpdated(new BillingResultInfo(0), bought);
        idle(1);
        assertTrue(screen.billingManager.purchases.isEmpty());
        assertFalse(new AdSignalHolder(app).getTrue());
    }

    @Test
    public void aRewardAddsACoin() {
        PurchaseActivity3 screen = Robolectric.buildActivity(PurchaseActivity3.class).setup().get();
        ((PurchaseFinishListener) screen).onRewardEarned();
        ((PurchaseFinishListener) screen).onRewardEarned();
        // onResume is called again so that the coin text and bar refresh after the two rewards.
        screen.onResume();
        // From a fresh start, two rewards read as 200 of 2500 in the text while the bar's progress
        // is 2.
        assertEquals("200 / 2500 " + app.getString(R.string.coins), screen.binding.tvCoin.getText().toString());
        assertEquals(2, screen.binding.pbCoin.getProgress());
    }

    @Test
    public void aPurchaseUpdateSetsTheTrialReminderAndItsReceiverPostsIt() {
        PurchaseActivity3 screen = Robolectric.buildActivity(PurchaseActivity3.class).setup().get();
        // Taken before the call, so an alarm set at least 66 hours after it, 237,600,000 ms,
        // clears the lower bound.
        long before = System.currentTimeMillis();
        screen.onBillingError();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        assertNotNull(alarm);
        assertTrue(alarm.getTriggerAtMs() >= before + 66 * 3600 * 1000L);

        // The receiver is called directly with the reminder action rather than waiting for the
        // alarm to fire.
        new NotificationCreatorReceiver().onReceive(app, new Intent("action_create_trial_notification"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification, titled with the trial-ending string.
        assertEquals(1, shadowOf(manager).size());
        assertEquals(app.getString(R.string.trial_ending_title),
                shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle().toString());
    }

    @Test
    public void theToggleTrialSwitchPicksTheYearlyTrialOrTheMonthlyPlan() {
        PurchaseActivityToggleTrial screen = Robolectric.buildActivity(PurchaseActivityToggleTrial.class).setup().get();
        // Checking the switch selects plan 2 and labels the pay button start trial; unchecking
        // selects plan 1 and continue.
        screen.binding.switchEnableTrial.setChecked(true);
        assertEquals(2, screen.selectedPlan);
        assertEquals(app.getString(R.string.start_trial), screen.binding.btnPay.getText().toString());
        screen.binding.switchEnableTrial.setChecked(false);
        assertEquals(1, screen.selectedPlan);
        assertEquals(app.getString(R.string.continue_), screen.binding.btnPay.getText().toString());
    }
}
