/*
 * Runs a purchase screen that offers monthly, yearly and lifetime plans and keeps a stored coin
 * counter that onRewardEarned raises by one. onCreate binds every required view and creates the
 * billing, ad, loader and discount-timer helpers, then marks the yearly plan as selected.
 * onBillingReady requests product details, and onPurchasesChanged fills in the prices and stores
 * one priceLabels entry per plan; the discountActive flag chooses between the discounted layout
 * and the regular one. onPermissionsResult compares owned products with the known ids and switches
 * the screen into its full-version state when one matches. onDestroy clears the static flags
 * shared with the other purchase activities, and so does onBillingError before it finishes when
 * shouldFinish is set.
 */
package quavotro.antispy.ui.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import quavotro.antispy.R;
import quavotro.antispy.customads.AdUnitIdSource;
import quavotro.antispy.inappbilling.BillingManager;
import quavotro.antispy.managers.ContextManager;
import quavotro.antispy.receivers.NotificationCreatorReceiver;

import java.util.Objects;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.ProductRequest;
import unnamed.ClickRunnable;
import unnamed.PriceLabelFactory;
import unnamed.PricingPhase;
import unnamed.PricingPhaseItem;
import unnamed.PriceLabel;
import unnamed.SubscriptionOffer;
import unnamed.PurchaseResult;
import unnamed.ServiceDispatcher;
import unnamed.AdManager;
import unnamed.AdSignalHolder;
import unnamed.BaseActivity;
import unnamed.ActivityPurchase3Binding;
import unnamed.InsetsHelper;
import unnamed.ViewBinder;
import unnamed.ErrorReporter;
import unnamed.ConfigValue;
import unnamed.FirewallConfig;
import unnamed.SettingsFetcher;
import unnamed.AppListLoader;
import unnamed.DiscountTimer;
import unnamed.BillingCallbacks;
import unnamed.SkuDetailsListener;
import unnamed.PurchaseFinishListener;
import unnamed.IntentFactory;
import unnamed.ThemeApplier;
import unnamed.PagerTouchListener;
import unnamed.PagerAdapter;
import unnamed.PollAction;
import unnamed.DeferredAction;
import unnamed.ClickHandler;
import unnamed.AnimationEndListener;

/**
 * Implements the three callback interfaces, so BillingManager (built with this activity as both
 * arguments) and AdManager (loaded with this) report back through the overridden methods below.
 */
public class PurchaseActivity3 extends BaseActivity implements BillingCallbacks, SkuDetailsListener, PurchaseFinishListener {

    /**
     * Static, so every instance sees the same value. onCreate hands it to PagerAdapter. When it is
     * true, onBillingError resets the sibling screens' flags and finishes. onDestroy always sets
     * it back to false.
     */
    public static boolean shouldFinish;
    /**
     * Assigned in onCreate only after every required view lookup succeeds. All later methods reach
     * their views through it.
     */
    public ActivityPurchase3Binding binding;
    /**
     * Stores the premium flag through saveFlags. getTrue decides which upgrade views
     * updateFullVersionViews shows, and isAdsDisabled decides whether onCreate calls
     * adManager.load.
     */
    public AdSignalHolder signalHolder;
    /**
     * Overlay with the please_wait text, placed over the purchase container. onCreate shows it
     * when loaded is false, and onPurchasesChanged hides it when loaded is true.
     */
    public AppListLoader loader;
    /**
     * Started in onCreate. Its isDiscountAvailable answer becomes discountActive.
     */
    public DiscountTimer discountTimer;
    /**
     * Created at most once per instance, and only when a discount is active, to run PollAction 1.
     * onDestroy removes everything still queued on it.
     */
    public Handler discountHandler;
    /**
     * Set once in onCreate. It picks the product ids that onBillingReady queries and which of the
     * two branches onPurchasesChanged uses to fill in prices.
     */
    public boolean discountActive;
    /**
     * 1 means monthly, 2 yearly and 3 lifetime, as painted by updatePlanSelection. Any other value
     * leaves the buttons as they are. onCreate starts it at 2.
     */
    public int selectedPlan;
    /**
     * Created in onCreate with this activity as both constructor arguments. onDestroy asks it to
     * end its connection once idle.
     */
    public BillingManager billingManager;
    /**
     * Only the static markPremiumUser and clearPremiumUser are reached through it here. The
     * instance getClass() calls that precede them only fail fast if it is null.
     */
    public SettingsFetcher settingsFetcher;
    /**
     * Built in onCreate for the ad unit returned by adUnitIdSource.getAdUnit(25). onAdClosed calls
     * load(this) on it again.
     */
    public AdManager adManager;
    /**
     * Private preference file opened in onCreate. It holds the coin counter that onResume reads
     * and onRewardEarned raises.
     */
    public SharedPreferences preferences;
    /**
     * Editor for preferences. It is passed to ConfigValue.writeInt each time the coin counter
     * grows.
     */
    public SharedPreferences.Editor editor;
    /**
     * Set in onPermissionsResult when an owned product is one of the primary or secondary ids.
     * While it stays false, onBillingError schedules the notification alarm.
     */
    public boolean ownsFullVersion;
    /**
     * Regular lifetime price in micros (millionths of the currency unit). It is filled only in the
     * discounted branch of onPurchasesChanged and stays 0 until that product arrives.
     */
    public long lifetimePriceMicros;
    /**
     * Discounted lifetime price in micros. Like lifetimePriceMicros, it is filled only when the
     * discounted lifetime product arrives. Both feed the lifetime saved percentage.
     */
    public long discountedLifetimePriceMicros;
    public int pagePosition;
    /**
     * Base64-encoded package names. onCreate decodes each as UTF-8 and asks PackageManager whether
     * it is installed.
     */
    public final String[] checkedPackages = {"Y29tLmFuZHJvaWQudmVuZGluZy5iaWxsaW5nLkluQXBwQmlsbGluZ1NlcnZpY2UuTE9DSw==",
            "SGFja2luZy5BbWluTENyLkxDUGF0Y2hGdWxsZWQ=",
            "Y29tLmNoZWxwdXMubGFja3lwYXRjaA==",
            "Y29tLmRpbW9udmlkZW8ubHVja3lwYXRjaGVy",
            "Y29tLmFuZHJvaWQudmVuZGluZy5iaWxsaW5nLkluQXBwQmlsbGluZ1NlcnZpY2UuQ09JTg==",
            "Y29tLmFuZHJvaWQudmVuZGluZg=="
    };
    /**
     * Becomes true in onCreate when at least one decoded name resolves to an installed package.
     * Nothing here sets it back to false.
     */
    public boolean packageFound = false;

    /**
     * Keyed 0 for monthly, 1 for yearly and 2 for lifetime. Each entry carries the product details
     * and, for subscriptions, the token of the offer that was shown. A later product with the same
     * key replaces the earlier entry.
     */
    public final HashMap priceLabels = new HashMap<>();
    /**
     * onPermissionsResult appends every non-empty list it receives, so the same purchase can
     * appear more than once after repeated calls.
     */
    public final ArrayList purchases = new ArrayList<>();
    public final AdUnitIdSource adUnitIdSource = new AdUnitIdSource();
    /**
     * Holds three id arrays. primaryProductIds and secondaryProductIds are queried as in-app
     * products and tertiaryProductIds as subscriptions. Element 5 of the first two arrays is the
     * lifetime product that onPurchasesChanged looks for.
     */
    public final AdManager productIds = new AdManager(22);
    /**
     * Serves as the preference key for the coin counter in every ConfigValue read and write in
     * this class.
     */
    public final FirewallConfig prefKeys = new FirewallConfig(7);
    public final ConfigValue configValue = new ConfigValue(26);
    /**
     * Runs PollAction 0 five seconds after onCreate.
     */
    public final Handler pagerHandler = new Handler();
    /**
     * Computes the share of fullPrice saved, rounded to a whole percent. Example: full 10000000
     * and discounted 7000000 give 3000000 / 10000000 * 100 = 30.0, so the result is "30%". When
     * fullPrice is 0 and discountedPrice is 0 or positive, the double division gives NaN or
     * negative infinity, and the result comes out as "0%".
     */
    public static String discountPercent(long fullPrice, long discountedPrice) {
        return (int) Math.round(
                ((double) (fullPrice - discountedPrice) / fullPrice) * 100.0) + "%";
    }

    /**
     * Switches between two states using signalHolder.getTrue. When it is true, the
     * already-full-version text (two strings joined by a space) is shown and the upgrade-for-free
     * layout is removed. When it is false, the text is removed and the layout is shown. onResume
     * calls it, and so does onPermissionsResult on a match.
     */
    public final void updateFullVersionViews() {
        boolean booleanValue = signalHolder.getTrue();
        ActivityPurchase3Binding currentBinding = binding;
        if (booleanValue) {
            currentBinding.tvPurchaseAlreadyFullVersion.setText(getString(R.string.already_full_version) + " " + getString(R.string.already_full_version2));
            binding.tvPurchaseAlreadyFullVersion.setVisibility(0);
            binding.lyUpgradeForFree.setVisibility(8);
        } else {
            currentBinding.tvPurchaseAlreadyFullVersion.setVisibility(8);
            binding.lyUpgradeForFree.setVisibility(0);
        }
    }

    /**
     * Highlights only the chosen plan button and sets the pay button's label. Example:
     * selectedPlan 2 gives the yearly button the selected drawable, greys out the other two
     * buttons and labels the pay button start_trial. Plans 1 and 3 use the continue_ label.
     */
    public final void updatePlanSelection(boolean scrollToBottom) {
        if (scrollToBottom) {
            // 130 is View.FOCUS_DOWN, so the scroll view jumps to its bottom before the
            // upgrade-for-free layout is removed.
            binding.sv.fullScroll(130);
            binding.lyUpgradeForFree.setVisibility(8);
        }
        int selected = this.selectedPlan;
        if (selected == 1) {
            binding.btnPriceMonthly.setBackgroundResource(R.drawable.btn_price_selected2);
            binding.btnPriceYearly.setBackgroundResource(R.drawable.btn_price_disabled);
            binding.btnPriceLifetime.setBackgroundResource(R.drawable.btn_price_disabled);
            binding.btnPay.setText(getString(R.string.continue_));
        } else if (selected == 2) {
            binding.btnPriceMonthly.setBackgroundResource(R.drawable.btn_price_disabled);
            binding.btnPriceYearly.setBackgroundResource(R.drawable.btn_price_selected2);
            binding.btnPriceLifetime.setBackgroundResource(R.drawable.btn_price_disabled);
            binding.btnPay.setText(getString(R.string.start_trial));
        } else if (selected == 3) {
            binding.btnPriceMonthly.setBackgroundResource(R.drawable.btn_price_disabled);
            binding.btnPriceYearly.setBackgroundResource(R.drawable.btn_price_disabled);
            binding.btnPriceLifetime.setBackgroundResource(R.drawable.btn_price_selected2);
            binding.btnPay.setText(getString(R.string.continue_));
        }
    }

    /**
     * Shrinks the discount banner to 60% scale and 80% opacity over one second. It then runs
     * DeferredAction with code 1 as the end action. onCreate calls it once, right after the
     * discount timer starts.
     */
    public final void startDiscountPulse() {
        binding.lyPurchaseDiscount.animate().scaleX(0.6f).scaleY(0.6f).alpha(0.8f).setDuration(1000L).withEndAction(new DeferredAction(this, 1));
    }

    /**
     * Puts the ad button back into its waiting state (spinner shown, blank label, disabled) and
     * requests the next ad. onLoadSucceeded reverses these three view changes.
     */
    @Override
    public final void onAdClosed() {
        binding.lyProgressbarAds.setVisibility(0);
        binding.buttonShowads.setText(" ");
        binding.buttonShowads.setEnabled(false);
        adManager.load(this);
    }

    /**
     * Reads the coin counter stored under prefKeys and writes it back one higher. Example: a
     * stored 4 becomes 5, which onResume later shows as "500 / 2500".
     */
    @Override
    public final void onRewardEarned() {
        // save coin
        SharedPreferences prefs = this.preferences;
        configValue.getClass();
        FirewallConfig prefKey = this.prefKeys;
        int count = ConfigValue.readInt(prefs, prefKey) + 1;
        ConfigValue.writeInt(editor, prefKey, count);
    }

    /**
     * Posts DeferredAction with code 3 to the main thread after a one-second delay, so the
     * callback itself does no work.
     */
    @Override
    public final void onLoadFailed() {
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(this, 3), 1000L);
    }

    /**
     * An empty list clears the stored premium state. Otherwise the list is kept in purchases, and
     * each owned product id is compared with every known primary, secondary and tertiary id.
     */
    @Override
    public final void onPermissionsResult(ArrayList list) {
        if (list.isEmpty()) {
            signalHolder.saveFlags(false);
            SettingsFetcher eventLogger = this.settingsFetcher;

            Objects.requireNonNull(productIds);
            eventLogger.getClass();
            SettingsFetcher.clearPremiumUser();
        } else {
            purchases.addAll(list);
            // All three id arrays in one list, so a product owned under any of them counts as a
            // match.
            ArrayList list1 = new ArrayList<>();
            AdManager productIds = this.productIds;
            String[] regularIds = (String[]) productIds.primaryProductIds;
            String[] discountedIds = (String[]) productIds.secondaryProductIds;
            list1.addAll(Arrays.asList(regularIds));
            list1.addAll(Arrays.asList(discountedIds));
            list1.addAll(Arrays.asList((String[]) productIds.tertiaryProductIds));
            // A mismatch writes false, but the first match writes true and returns. As a result,
            // the stored flag ends true only when some owned product is a known id, and false when
            // none is.
            for (Object o : list) {
                for (Object o1 : ((PurchaseResult) o).getProducts()) {
                    String s = (String) o1;
                    for (Object o2 : list1) {
                        AdSignalHolder store = signalHolder;
                        if (s.equals((String) o2)) {
                            store.saveFlags(true);
                            settingsFetcher.getClass();
                            SettingsFetcher.markPremiumUser();
                            updateFullVersionViews();
                            ArrayList list3 = new ArrayList<>();
                            // Only primary and secondary ids, the ones onBillingReady queries as
                            // in-app products. A match here turns the screen into the full-version
                            // panel.
                            list3.addAll(Arrays.asList((String[]) productIds.primaryProductIds));
                            list3.addAll(Arrays.asList(discountedIds));
                            for (Object o3 : list3) {
                                if (s.equals((String) o3)) {
                                    // Hides the title and the scroll view with the plan buttons,
                                    // then shows the full-version layout in their place.
                                    binding.tvTitle.setVisibility(8);
                                    binding.sv.setVisibility(8);
                                    binding.lyPurchaseFullVersion.setVisibility(0);
                                    ownsFullVersion = true;
                                }
                            }
                            // A match on a tertiary id (queried as a subscription) leaves
                            // ownsFullVersion false and shows the cancel-subscription button
                            // instead of the full-version panel.
                            if (!ownsFullVersion) {
                                binding.btnCancelSubscription.setVisibility(0);
                                return;
                            }
                            return;
                        }
                        store.saveFlags(false);
                        SettingsFetcher eventLogger = this.settingsFetcher;
                        eventLogger.getClass();
                        SettingsFetcher.clearPremiumUser();
                    }
                }
            }
        }
    }

    /**
     * Queries primary ids as in-app products, adding the secondary ids only while a discount is
     * active, and queries tertiary ids as subscriptions. The two query calls share this one
     * BillingManager.
     */
    @Override
    public final void onBillingReady() {
        AdManager unlocksource2 = this.productIds;
        ArrayList list = new ArrayList<>(Arrays.asList((String[]) unlocksource2.primaryProductIds));
        ArrayList list3 = new ArrayList<>(Arrays.asList((String[]) unlocksource2.tertiaryProductIds));
        if (discountActive) {
            list.addAll(Arrays.asList((String[]) unlocksource2.secondaryProductIds));
        }
        billingManager.queryInAppProducts(list);
        billingManager.querySubscriptions(list3);
    }

    /**
     * Returns the ad button to its ready state once an ad has loaded, undoing what onAdClosed and
     * onCreate set.
     */
    @Override
    public final void onLoadSucceeded() {
        binding.lyProgressbarAds.setVisibility(8);
        binding.buttonShowads.setText(getResources().getString(R.string.show_ad));
        binding.buttonShowads.setEnabled(true);
    }

    /**
     * Binds the layout by hand, wires the billing, ad, loader and discount helpers, and sets the
     * starting plan and visibility state. Any missing view skips all of this and ends at the error
     * report at the bottom.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ThemeApplier.apply(this);
        View rootView = getLayoutInflater().inflate(R.layout.activity_purchase3, null, false);
        // i always holds the id of the view being looked up. When a lookup returns null, the
        // nesting falls through to the end, where i names the missing view.
        int i = R.id.btn_cancel_subscription;
        MaterialButton button = (MaterialButton) ViewBinder.findChildViewById(rootView, R.id.btn_cancel_subscription);
        if (button != null) {
            i = R.id.btn_pay;
            MaterialButton button1 = (MaterialButton) ViewBinder.findChildViewById(rootView, R.id.btn_pay);
            if (button1 != null) {
                i = R.id.btn_price_lifetime;
                LinearLayout layout = (LinearLayout) ViewBinder.findChildViewById(rootView, R.id.btn_price_lifetime);
                if (layout != null) {
                    i = R.id.btn_price_monthly;
                    LinearLayout layout1 = (LinearLayout) ViewBinder.findChildViewById(rootView, R.id.btn_price_monthly);
                    if (layout1 != null) {
                        i = R.id.btn_price_yearly;
                        LinearLayout layout2 = (LinearLayout) ViewBinder.findChildViewById(rootView, R.id.btn_price_yearly);
                        if (layout2 != null) {
                            i = R.id.btn_purchase_close;
                            ImageView view = (ImageView) ViewBinder.findChildViewById(rootView, R.id.btn_purchase_close);
                            if (view != null) {
                                i = R.id.button_showads;
                                MaterialButton button2 = (MaterialButton) ViewBinder.findChildViewById(rootView, R.id.button_showads);
                                if (button2 != null) {
                                    i = R.id.button_videopay;
                                    MaterialButton button3 = (MaterialButton) ViewBinder.findChildViewById(rootView, R.id.button_videopay);
                                    if (button3 != null) {
                                        i = R.id.chip_lifetime_discounted;
                                        TextView view1 = (TextView) ViewBinder.findChildViewById(rootView, R.id.chip_lifetime_discounted);
                                        if (view1 != null) {
                                            i = R.id.chip_monthly_discounted;
                                            TextView view2 = (TextView) ViewBinder.findChildViewById(rootView, R.id.chip_monthly_discounted);
                                            if (view2 != null) {
                                                i = R.id.chip_yearly_discounted;
                                                TextView view3 = (TextView) ViewBinder.findChildViewById(rootView, R.id.chip_yearly_discounted);
                                                if (view3 != null) {
                                                    i = R.id.img_bk;
                                                    ImageView view4 = (ImageView) ViewBinder.findChildViewById(rootView, R.id.img_bk);
                                                    if (view4 != null) {
                                                        i = R.id.img_bk2;
                                                        ImageView view5 = (ImageView) ViewBinder.findChildViewById(rootView, R.id.img_bk2);
                                                        if (view5 != null) {
                                                            i = R.id.ly_ad_purchase;
                                                            FrameLayout layout3 = (FrameLayout) ViewBinder.findChildViewById(rootView, R.id.ly_ad_purchase);
                                                            if (layout3 != null) {
                                                                i = R.id.ly_progressbar_ads;
                                                                LinearLayout layout4 = (LinearLayout) ViewBinder.findChildViewById(rootView, R.id.ly_progressbar_ads);
                                                                if (layout4 != null) {
                                                                    // The inflated root doubles as the container, so the
                                                                    // same FrameLayout is passed to the binding twice.
                                                                    FrameLayout layout5 = (FrameLayout) rootView;
                                                                    i = R.id.ly_purchase_discount;
                                                                    LinearLayout layout6 = (LinearLayout) ViewBinder.findChildViewById(rootView, R.id.ly_purchase_discount);
                                                                    if (layout6 != null) {
                                                                        i = R.id.ly_purchase_full_version;
                                                                        LinearLayout layout7 = (LinearLayout) ViewBinder.findChildViewById(rootView, R.id.ly_purchase_full_version);
                                                                        if (layout7 != null) {
                                                                            i = R.id.ly_toolbar;
                                                                            LinearLayout layout8 = (LinearLayout) ViewBinder.findChildViewById(rootView, R.id.ly_toolbar);
                                                                            if (layout8 != null) {
                                                                                i = R.id.ly_upgrade_for_free;
                                                                                LinearLayout layout9 = (LinearLayout) ViewBinder.findChildViewById(rootView, R.id.ly_upgrade_for_free);
                                                                                if (layout9 != null) {
                                                                                    i = R.id.pb_coin;
                                                                                    LinearProgressIndicator indicator = (LinearProgressIndicator) ViewBinder.findChildViewById(rootView, R.id.pb_coin);
                                                                                    if (indicator != null) {
                                                                                        i = R.id.shine;
                                                                                        View view6 = ViewBinder.findChildViewById(rootView, R.id.shine);
                                                                                        if (view6 != null) {
                                                                                            i = R.id.sv;
                                                                                            ScrollView view7 = (ScrollView) ViewBinder.findChildViewById(rootView, R.id.sv);
                                                                                            if (view7 != null) {
                                                                                                i = R.id.textView;
                                                                                                TextView textView = (TextView) ViewBinder.findChildViewById(rootView, R.id.textView);
                                                                                                if (textView != null) {
                                                                                                    i = R.id.tv_coin;
                                                                                                    TextView view8 = (TextView) ViewBinder.findChildViewById(rootView, R.id.tv_coin);
                                                                                                    if (view8 != null) {
                                                                                                        i = R.id.tv_lifetime;
                                                                                                        TextView view9 = (TextView) ViewBinder.findChildViewById(rootView, R.id.tv_lifetime);
                                                                                                        if (view9 != null) {
                                                                                                            i = R.id.tv_lifetime_discounted_price;
                                                                                                            TextView view10 = (TextView) ViewBinder.findChildViewById(rootView, R.id.tv_lifetime_discounted_price);
                                                                                                            if (view10 != null) {
                                                                                                                i = R.id.tv_lifetime_price;
                                                                                                                TextView view11 = (TextView) ViewBinder.findChildViewById(rootView, R.id.tv_lifetime_price);
                                                                                                                if (view11 != null) {
                                                                                                                    i = R.id.tv_lifetime_saved;
                                                                                                                    TextView view12 = (TextView) ViewBinder.findChildViewById(rootView, R.id.tv_lifetime_saved);
                                                                                                                    if (view12 != null) {
                                                                                                                        i = R.id.tv_monthly_discounted_price;
                                                                                                                        TextView view13 = (TextView) ViewBinder.findChildViewById(rootView, R.id.tv_monthly_discounted_price);
                                                                                                                        if (view13 != null) {
                                                                                                                            i = R.id.tv_monthly_saved;
                                                                                                                            TextView view14 = (TextView) ViewBinder.findChildViewById(rootView, R.id.tv_monthly_saved);
                                                                                                                            if (view14 != null) {
                                                                                                                                i = R.id.tv_monthly_text;
                                                                                                                                TextView view15 = (TextView) ViewBinder.findChildViewById(rootView, R.id.tv_monthly_text);
                                                                                                                                if (view15 != null) {
                                                                                                                                    i = R.id.tv_purchase_already_full_version;
                                                                                                                                    TextView view16 = (TextView) ViewBinder.findChildViewById(rootView, R.id.tv_purchase_already_full_version);
                                                                                                                                    if (view16 != null) {
                                                                                                                                        i = R.id.tv_purchase_discount_timer;
                                                                                                                                        TextView view17 = (TextView) ViewBinder.findChildViewById(rootView, R.id.tv_purchase_discount_timer);
                                                                                                                                        if (view17 != null) {
                                                                                                                                            i = R.id.tv_title;
                                                                                                                                            TextView view18 = (TextView) ViewBinder.findChildViewById(rootView, R.id.tv_title);
                                                                                                                                            if (view18 != null) {
                                                                                                                                                i = R.id.tv_trial;
                                                                                                                                                TextView textView1 = (TextView) ViewBinder.findChildViewById(rootView, R.id.tv_trial);
                                                                                                                                                if (textView1 != null) {
                                                                                                                                                    i = R.id.tv_yearly_discounted_price;
                                                                                                                                                    TextView view19 = (TextView) ViewBinder.findChildViewById(rootView, R.id.tv_yearly_discounted_price);
                                                                                                                                                    if (view19 != null) {
                                                                                                                                                        i = R.id.tv_yearly_monthly_price;
                                                                                                                                                        TextView view20 = (TextView) ViewBinder.findChildViewById(rootView, R.id.tv_yearly_monthly_price);
                                                                                                                                                        if (view20 != null) {
                                                                                                                                                            i = R.id.tv_Yearly_saved;
                                                                                                                                                            TextView view21 = (TextView) ViewBinder.findChildViewById(rootView, R.id.tv_Yearly_saved);
                                                                                                                                                            if (view21 != null) {
                                                                                                                                                                i = R.id.tv_yearly_text;
                                                                                                                                                                TextView view22 = (TextView) ViewBinder.findChildViewById(rootView, R.id.tv_yearly_text);
                                                                                                                                                                if (view22 != null) {
                                                                                                                                                                    i = R.id.viewPager;
                                                                                                                                                                    ViewPager2 pager = (ViewPager2) ViewBinder.findChildViewById(rootView, R.id.viewPager);
                                                                                                                                                                    if (pager != null) {
                                                                                                                                                                        binding = new ActivityPurchase3Binding(layout5, button, button1, layout, layout1, layout2,
                                                                                                                                                                                view, button2, button3,
                                                                                                                                                                                view1, view2, view3,
                                                                                                                                                                                view4, view5,
                                                                                                                                                                                layout3, layout4, layout5,
                                                                                                                                                                                layout6, layout7,
                                                                                                                                                                                layout8, layout9,
                                                                                                                                                                                indicator, view6, view7, view8,
                                                                                                                                                                                view9, view10, view11, view12, view13,
                                                                                                                                                                                view14, view15, view16, view17, view18,
                                                                                                                                                                                view19, view20,
                                                                                                                                                                                view21, view22, pager);
                                                                                                                                                                        setContentView(layout5);
                                                                                                                                                                        // Attaches an insets listener (ClickRunnable with
                                                                                                                                                                        // code 21) to the purchase container, found through
                                                                                                                                                                        // the activity after setContentView.
                                                                                                                                                                        InsetsHelper.setInsetsListener(findViewById(R.id.ly_purchase_container), new ClickRunnable(21, this));

                                                                                                                                                                        // Sets packageFound when any of the encoded packages is installed
                                                                                                                                                                        final String[] packages = checkedPackages;
                                                                                                                                                                        // Each name is decoded with Base64 flag 0 (DEFAULT).
                                                                                                                                                                        // getPackageInfo with flag 1 (GET_ACTIVITIES) throws
                                                                                                                                                                        // NameNotFoundException for a package that is not
                                                                                                                                                                        // installed, and continue then skips setting the
                                                                                                                                                                        // flag.
                                                                                                                                                                        for (String s2 : packages) {
                                                                                                                                                                            String packageName = new String(Base64.decode(s2, 0), StandardCharsets.UTF_8);
                                                                                                                                                                            PackageManager pm = getPackageManager();
                                                                                                                                                                            try {
                                                                                                                                                                                pm.getPackageInfo(packageName, 1);
                                                                                                                                                                            } catch (PackageManager.NameNotFoundException ignored) {
                                                                                                                                                                                continue;
                                                                                                                                                                            }
                                                                                                                                                                            packageFound = true;
                                                                                                                                                                        }

                                                                                                                                                                        Objects.requireNonNull(prefKeys);
                                                                                                                                                                        // Mode 0 is MODE_PRIVATE. Both preferences and
                                                                                                                                                                        // editor must be set before onResume or
                                                                                                                                                                        // onRewardEarned read the coin counter.
                                                                                                                                                                        editor = (preferences = getSharedPreferences("31VBhR66hv", 0)).edit();
                                                                                                                                                                        signalHolder = new AdSignalHolder(this);
                                                                                                                                                                        billingManager = new BillingManager(this, this);
                                                                                                                                                                        settingsFetcher = new SettingsFetcher(this);
                                                                                                                                                                        AdUnitIdSource adUnitIdSource = this.adUnitIdSource;
                                                                                                                                                                        Objects.requireNonNull(adUnitIdSource);
                                                                                                                                                                        String adUnit = adUnitIdSource.getAdUnit(25);
                                                                                                                                                                        adManager = new AdManager(this, adUnit);
                                                                                                                                                                        // Starts the left_right animation on the shine view
                                                                                                                                                                        // and gives AnimationEndListener the same animation
                                                                                                                                                                        // object with code 0.
                                                                                                                                                                        Animation animation = AnimationUtils.loadAnimation(this, R.anim.left_right);
                                                                                                                                                                        binding.shine.startAnimation(animation);
                                                                                                                                                                        animation.setAnimationListener(new AnimationEndListener(this, animation, 0));
                                                                                                                                                                        // The first ad load happens here only when
                                                                                                                                                                        // isAdsDisabled returns true. In every case the ad
                                                                                                                                                                        // button below starts in its waiting state.
                                                                                                                                                                        if (signalHolder.isAdsDisabled()) {
                                                                                                                                                                            adManager.load(this);
                                                                                                                                                                        }
                                                                                                                                                                        FrameLayout overlay = binding.lyPurchaseContainer;
                                                                                                                                                                        String waitText = getResources().getString(R.string.please_wait);
                                                                                                                                                                        loader = new AppListLoader(this, overlay, waitText);
                                                                                                                                                                        // When loaded is false, the container becomes
                                                                                                                                                                        // INVISIBLE (4) rather than GONE, so it keeps its
                                                                                                                                                                        // layout space while the overlay shows.
                                                                                                                                                                        // DeferredAction 0 is posted to run five seconds
                                                                                                                                                                        // later.
                                                                                                                                                                        if (!loader.loaded) {
                                                                                                                                                                            binding.lyPurchaseContainer.setVisibility(4);
                                                                                                                                                                            loader.show();
                                                                                                                                                                            Looper mainLooper = Looper.getMainLooper();
                                                                                                                                                                            new Handler(mainLooper).postDelayed(new DeferredAction(this, 0), 5000L);
                                                                                                                                                                        }
                                                                                                                                                                        // The timer has to be started before
                                                                                                                                                                        // isDiscountAvailable is read further down, where
                                                                                                                                                                        // that answer fixes discountActive.
                                                                                                                                                                        discountTimer = new DiscountTimer(this);
                                                                                                                                                                        discountTimer.start();
                                                                                                                                                                        startDiscountPulse();
                                                                                                                                                                        binding.lyProgressbarAds.setVisibility(0);
                                                                                                                                                                        binding.buttonShowads.setText(" ");
                                                                                                                                                                        binding.buttonShowads.setEnabled(false);
                                                                                                                                                                        // Places the current locale's infinity symbol from
                                                                                                                                                                        // DecimalFormatSymbols before the life_time text.
                                                                                                                                                                        binding.tvLifetime.setText(DecimalFormatSymbols.getInstance().getInfinity() + " " + getString(R.string.life_time));
                                                                                                                                                                        TextView strikeView = binding.tvLifetimePrice;
                                                                                                                                                                        // 16 is Paint.STRIKE_THRU_TEXT_FLAG. ORing it in
                                                                                                                                                                        // keeps the existing paint flags and strikes through
                                                                                                                                                                        // the regular lifetime price.
                                                                                                                                                                        strikeView.setPaintFlags(strikeView.getPaintFlags() | 16);
                                                                                                                                                                        // Yearly is the default plan. Passing false keeps
                                                                                                                                                                        // the scroll position and leaves the
                                                                                                                                                                        // upgrade-for-free layout as it is.
                                                                                                                                                                        selectedPlan = 2;
                                                                                                                                                                        updatePlanSelection(false);
                                                                                                                                                                        binding.btnCancelSubscription.setVisibility(8);
                                                                                                                                                                        boolean finishFlag = shouldFinish;
                                                                                                                                                                        PagerAdapter pagerAdapter = new PagerAdapter(this, finishFlag);
                                                                                                                                                                        binding.viewPager.setAdapter(pagerAdapter);
                                                                                                                                                                        // Jumps without animation to position 1073741822,
                                                                                                                                                                        // one below Integer.MAX_VALUE / 2 (1073741823), so
                                                                                                                                                                        // the pager starts far from index 0 rather than at
                                                                                                                                                                        // its left edge.
                                                                                                                                                                        binding.viewPager.setCurrentItem(1073741822, false);
                                                                                                                                                                        // PollAction 0 runs on pagerHandler after five
                                                                                                                                                                        // seconds. The two posts that follow run once the
                                                                                                                                                                        // toolbar and the pager have been attached.
                                                                                                                                                                        pagerHandler.postDelayed(new PollAction(this, 0), 5000L);
                                                                                                                                                                        binding.lyToolbar.post(new DeferredAction(this, 4));
                                                                                                                                                                        binding.viewPager.post(new DeferredAction(this, 5));
                                                                                                                                                                        // A ViewPager2's first child is its internal
                                                                                                                                                                        // RecyclerView, so PagerTouchListener receives
                                                                                                                                                                        // touches on the pages themselves.
                                                                                                                                                                        binding.viewPager.getChildAt(0).setOnTouchListener(new PagerTouchListener(1, this));
                                                                                                                                                                        // The timer's answer becomes discountActive, which
                                                                                                                                                                        // onBillingReady and onPurchasesChanged read later.
                                                                                                                                                                        boolean hasAds = discountTimer.isDiscountAvailable();
                                                                                                                                                                        discountActive = hasAds;
                                                                                                                                                                        if (hasAds) {
                                                                                                                                                                            // The null check keeps this to one handler and one
                                                                                                                                                                            // PollAction 1 chain per instance. The handler
                                                                                                                                                                            // created here is the one onDestroy clears.
                                                                                                                                                                            if (discountHandler == null) {
                                                                                                                                                                                // Discount layout: the banner, the three discount
                                                                                                                                                                                // chips and the three saved-percent labels are
                                                                                                                                                                                // shown, and the plain title is removed.
                                                                                                                                                                                binding.lyPurchaseDiscount.setVisibility(0);
                                                                                                                                                                                binding.tvTitle.setVisibility(8);
                                                                                                                                                                                binding.chipMonthlyDiscounted.setVisibility(0);
                                                                                                                                                                                binding.chipYearlyDiscounted.setVisibility(0);
                                                                                                                                                                                binding.chipLifetimeDiscounted.setVisibility(0);
                                                                                                                                                                                binding.tvYearlySaved.setVisibility(0);
                                                                                                                                                                                binding.tvLifetimeSaved.setVisibility(0);
                                                                                                                                                                                binding.tvMonthlySaved.setVisibility(0);
                                                                                                                                                                                discountHandler = new Handler();
                                                                                                                                                                                discountHandler.post(new PollAction(this, 1));
                                                                                                                                                                            }
                                                                                                                                                                        } else {
                                                                                                                                                                            // Regular layout: discount views are removed, the
                                                                                                                                                                            // title is shown, and the struck-through regular
                                                                                                                                                                            // lifetime price is also removed, because only one
                                                                                                                                                                            // lifetime price is filled in without a discount.
                                                                                                                                                                            binding.lyPurchaseDiscount.setVisibility(8);
                                                                                                                                                                            binding.tvTitle.setVisibility(0);
                                                                                                                                                                            binding.chipMonthlyDiscounted.setVisibility(8);
                                                                                                                                                                            binding.chipYearlyDiscounted.setVisibility(8);
                                                                                                                                                                            binding.chipLifetimeDiscounted.setVisibility(8);
                                                                                                                                                                            binding.tvLifetimePrice.setVisibility(8);
                                                                                                                                                                            binding.tvYearlySaved.setVisibility(8);
                                                                                                                                                                            binding.tvLifetimeSaved.setVisibility(8);
                                                                                                                                                                            binding.tvMonthlySaved.setVisibility(8);
                                                                                                                                                                        }
                                                                                                                                                                        // ClickHandler codes 0 to 7 are spread over the
                                                                                                                                                                        // close, plan, cancel, pay and two ad buttons. Each
                                                                                                                                                                        // handler gets this activity.
                                                                                                                                                                        binding.btnPurchaseClose.setOnClickListener(new ClickHandler(this, 2));
                                                                                                                                                                        binding.btnPriceMonthly.setOnClickListener(new ClickHandler(this, 3));
                                                                                                                                                                        binding.btnPriceYearly.setOnClickListener(new ClickHandler(this, 4));
                                                                                                                                                                        binding.btnPriceLifetime.setOnClickListener(new ClickHandler(this, 5));
                                                                                                                                                                        binding.btnCancelSubscription.setOnClickListener(new ClickHandler(this, 6));
                                                                                                                                                                        binding.btnPay.setOnClickListener(new ClickHandler(this, 7));
                                                                                                                                                                        binding.buttonShowads.setOnClickListener(new ClickHandler(this, 0));
                                                                                                                                                                        binding.buttonVideopay.setOnClickListener(new ClickHandler(this, 1));
                                                                                                                                                                        return;
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns i into the missing
        // view's resource name for the message.
        ErrorReporter.raise("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Stops whatever PollAction 1 still has queued, lets billing close once idle, and clears the
     * static flags before the superclass teardown.
     */
    @Override
    public final void onDestroy() {
        Handler handler = discountHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        BillingManager billing = billingManager;
        if (billing != null) {
            billing.endConnectionWhenIdle();
        }
        // The same five static resets that onBillingError performs before finishing, so no sibling
        // screen or later instance sees a stale request.
        PurchaseActivity.purchased = false;
        shouldFinish = false;
        PurchaseActivity4.closeRequested = false;
        PurchaseActivityNoTrial.closeAllRequested = false;
        PurchaseActivityToggleTrial.finishRequested = false;
        super.onDestroy();
    }

    /**
     * Refreshes the coin text, the coin progress bar and the full-version views every time the
     * screen returns to the front.
     */
    @Override
    public final void onResume() {
        TextView coinText = binding.tvCoin;
        StringBuilder sb = new StringBuilder();
        SharedPreferences prefs = preferences;
        configValue.getClass();
        FirewallConfig prefKey = prefKeys;
        // The label shows the counter times 100, while the progress bar gets the raw counter.
        // Example: a stored 7 reads "700 / 2500" followed by the coins string, with progress 7, so
        // 25 rewards reach 2500.
        int coins = ConfigValue.readInt(prefs, prefKey) * 100;
        Objects.requireNonNull(productIds);
        sb.append(coins).append(" / 2500 ").append(getResources().getString(R.string.coins));
        coinText.setText(sb.toString());
        binding.pbCoin.setProgress(ConfigValue.readInt(preferences, prefKey));
        updateFullVersionViews();
        super.onResume();
    }

    /**
     * When no full version is owned, schedules a notification broadcast and records a deadline.
     * When shouldFinish is set, it then resets the shared flags and closes the activity.
     */
    @Override
    public final void onBillingError() {
        if (!ownsFullVersion) {
            // Both delays below are measured from this one wall-clock reading, so the alarm and
            // the stored time stay a fixed 6 hours apart.
            long time = new Date().getTime();
            Objects.requireNonNull(productIds);
            String name = NotificationCreatorReceiver.class.getName();
            Intent intent = IntentFactory.create("action_create_trial_notification");
            intent.setClassName(getPackageName(), name);
            // The broadcast targets NotificationCreatorReceiver inside this package with the
            // action_create_trial_notification intent. Request code 0 is used, and FLAG_IMMUTABLE
            // keeps the intent from being changed by whoever fires it.
            PendingIntent broadcast = PendingIntent.getBroadcast(ContextManager.instance.getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // RTC_WAKEUP uses wall-clock time and can wake the device. The window opens 237600000
            // ms (66 hours) after now and lasts 600000 ms (10 minutes), so the broadcast arrives
            // somewhere within those 10 minutes.
            alarmManager.setWindow(AlarmManager.RTC_WAKEUP, time + 237600000, 600000L, broadcast);
            Objects.requireNonNull(prefKeys);
            // Stores now plus 259200000 ms (72 hours, that is 3 days) in a separate private
            // preference file. This lands 6 hours after the alarm window opens.
            getSharedPreferences("gsdmqUfRe2", 0).edit().putLong("grc4ry73Bn", time + 259200000).apply();
        }
        // Clears the same five static flags as onDestroy before finish, so a screen that asked for
        // this finish does not stay flagged.
        if (shouldFinish) {
            PurchaseActivity.purchased = false;
            shouldFinish = false;
            PurchaseActivity4.closeRequested = false;
            PurchaseActivityNoTrial.closeAllRequested = false;
            PurchaseActivityToggleTrial.finishRequested = false;
            finish();
        }
    }

    /**
     * Fills the plan prices from the product details list and records one priceLabels entry per
     * plan. The discounted branch reads discounted offers and computes saved percentages, while
     * the regular branch reads base prices. Either way, the container is shown and the loader
     * hidden afterwards when loader.loaded is true.
     */
    @Override
    public final void onPurchasesChanged(List list) {
        // discountActive must match the flag onBillingReady used, because the secondary ids only
        // appear in the results when they were queried.
        if (discountActive) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ProductRequest details = (ProductRequest) it.next();
                // Only element 5 of the primary and secondary arrays is looked at. Any other
                // in-app product in the list is ignored.
                if (details.productType.equals("inapp")) {
                    String productId = details.productId;
                    AdManager productIds = this.productIds;
                    // The regular lifetime product supplies the struck-through price and the full
                    // price used in the saved percentage. It gets no priceLabels entry in this
                    // branch.
                    if (productId.equals(((String[]) productIds.primaryProductIds)[5])) {
                        TextView view = binding.tvLifetimePrice;
                        PricingPhase phase = details.oneTimeOffer();
                        Objects.requireNonNull(phase);
                        view.setText(phase.formattedPrice);
                        PricingPhase phase2 = details.oneTimeOffer();
                        Objects.requireNonNull(phase2);
                        lifetimePriceMicros = phase2.priceMicros;
                    } else if (productId.equals(((String[]) productIds.secondaryProductIds)[5])) {
                        TextView view = binding.tvLifetimeDiscountedPrice;
                        PricingPhase phase = details.oneTimeOffer();
                        Objects.requireNonNull(phase);
                        view.setText(phase.formattedPrice);
                        PricingPhase phase2 = details.oneTimeOffer();
                        Objects.requireNonNull(phase2);
                        discountedLifetimePriceMicros = phase2.priceMicros;
                        PriceLabel label = new PriceLabel();
                        label.details = details;
                        priceLabels.put(2, label);
                    }
                } else if (details.productType.equals("subs")) {
                    // Each subscription can carry several offers, and only the two matching
                    // base-plan and offer-id pairs are used. A later match for the same plan
                    // overwrites key 0 or 1.
                    Iterator it2 = details.subscriptionOffers.iterator();
                    while (it2.hasNext()) {
                        SubscriptionOffer offer = (SubscriptionOffer) it2.next();
                        AdManager productIds2 = this.productIds;
                        Objects.requireNonNull(productIds2);
                        String basePlanId = offer.basePlanId;
                        String offerToken = offer.offerToken;
                        String offerId = offer.offerId;
                        ServiceDispatcher pricing = offer.pricingPhases;
                        // Monthly discount: phase 0 is the intro price and phase 1 the price that
                        // follows it. The offer needs at least two phases, or get(1) throws.
                        if ("monthly".equals(basePlanId) && "monthly-discounted-offer".equals(offerId)) {
                            TextView view = binding.tvMonthlyText;
                            ArrayList phases = (ArrayList) pricing.target;
                            ArrayList phasesCopy = (ArrayList) pricing.target;
                            view.setText(((PricingPhaseItem) phases.get(0)).formattedPrice + " " + getString(R.string.discount_periods) + " " + getString(R.string.then) + " " + ((PricingPhaseItem) phasesCopy.get(1)).formattedPrice);
                            binding.tvMonthlyDiscountedPrice.setVisibility(8);
                            // The saved percentage compares phase 1 (full) with phase 0 (intro).
                            // Example: 4990000 and 2990000 micros give 2000000 / 4990000 * 100 =
                            // 40.08, which shows as "40%".
                            PriceLabel label = PriceLabelFactory.create(binding.tvMonthlySaved, getString(R.string.save) + " " + discountPercent(((PricingPhaseItem) phasesCopy.get(1)).priceMicros, ((PricingPhaseItem) phasesCopy.get(0)).priceMicros));
                            label.details = details;
                            label.offerToken = offerToken;
                            priceLabels.put(0, label);
                        } else if ("yearly".equals(offer.basePlanId) && "yearly-free-trial-discounted".equals(offerId)) {
                            TextView view = binding.tvYearlyText;
                            ArrayList phases = (ArrayList) pricing.target;
                            ArrayList phasesCopy = (ArrayList) pricing.target;
                            view.setText(((PricingPhaseItem) phases.get(1)).formattedPrice + " " + getString(R.string.discount_periods) + " " + getString(R.string.then) + " " + ((PricingPhaseItem) phasesCopy.get(2)).formattedPrice);
                            binding.tvYearlyDiscountedPrice.setVisibility(8);
                            // The saved percentage compares phase 2 with phase 1. Example:
                            // 39990000 and 23990000 micros give 16000000 / 39990000 * 100 = 40.01,
                            // which shows as "40%".
                            binding.tvYearlySaved.setText(getString(R.string.save) + " " + discountPercent(((PricingPhaseItem) phasesCopy.get(2)).priceMicros, ((PricingPhaseItem) phasesCopy.get(1)).priceMicros));
                            NumberFormat numberInstance = NumberFormat.getNumberInstance();
                            numberInstance.setMinimumFractionDigits(2);
                            numberInstance.setMaximumFractionDigits(2);
                            // Splits the phase 1 yearly price into twelve months with exactly two
                            // decimals in the default locale. Example: 23990000 micros / 1000000 /
                            // 12 = 1.99916, which is shown as 2.00 next to the currency code.
                            binding.tvYearlyMonthlyPrice.setText(getString(R.string.thats_only) + " " + ((PricingPhaseItem) phasesCopy.get(1)).currencyCode + " " + numberInstance.format(((PricingPhaseItem) phasesCopy.get(1)).priceMicros / 1000000.0d / 12.0d) + " " + getString(R.string.month));
                            PriceLabel label = new PriceLabel();
                            label.details = details;
                            label.offerToken = offerToken;
                            priceLabels.put(1, label);
                        }
                    }
                }
            }
            // Runs after every product has been read. If either lifetime product was missing, its
            // price field is still 0, and discountPercent then gives "0%" or a figure from the
            // partial data.
            binding.tvLifetimeSaved.setText(getString(R.string.save) + " " + discountPercent(lifetimePriceMicros, discountedLifetimePriceMicros));
        } else {
            // Without a discount only primary ids were queried, so the base monthly plan and the
            // plain yearly trial offer provide the prices.
            Iterator it3 = list.iterator();
            while (it3.hasNext()) {
                ProductRequest details2 = (ProductRequest) it3.next();
                if (details2.productType.equals("inapp")) {
                    // The regular lifetime price goes into the discounted-price view, which is the
                    // only lifetime price left visible in this layout, and becomes key 2.
                    if (details2.productId.equals(((String[]) productIds.primaryProductIds)[5])) {
                        TextView view = binding.tvLifetimeDiscountedPrice;
                        PricingPhase phase = details2.oneTimeOffer();
                        Objects.requireNonNull(phase);
                        PriceLabel label = PriceLabelFactory.create(view, phase.formattedPrice);
                        label.details = details2;
                        priceLabels.put(2, label);
                    }
                } else if (details2.productType.equals("subs")) {
                    Iterator it4 = details2.subscriptionOffers.iterator();
                    while (it4.hasNext()) {
                        SubscriptionOffer offer2 = (SubscriptionOffer) it4.next();
                        AdManager productIds3 = this.productIds;
                        Objects.requireNonNull(productIds3);
                        String basePlanId = offer2.basePlanId;
                        String offerToken = offer2.offerToken;
                        String offerId = offer2.offerId;
                        ServiceDispatcher pricing = offer2.pricingPhases;
                        // A null offerId selects the monthly base plan itself rather than any of
                        // its offers. Its first phase is the only price shown.
                        if ("monthly".equals(basePlanId) && offerId == null) {
                            binding.tvMonthlyDiscountedPrice.setText(((PricingPhaseItem) ((ArrayList) pricing.target).get(0)).formattedPrice);
                            binding.tvMonthlyText.setVisibility(8);
                            PriceLabel label = new PriceLabel();
                            label.details = details2;
                            label.offerToken = offerToken;
                            priceLabels.put(0, label);
                        } else if ("yearly".equals(offer2.basePlanId) && "yearly-free-trial".equals(offerId)) {
                            TextView view = binding.tvYearlyDiscountedPrice;
                            ArrayList phases = (ArrayList) pricing.target;
                            ArrayList phasesCopy = (ArrayList) pricing.target;
                            view.setText(((PricingPhaseItem) phases.get(1)).formattedPrice + " " + getString(R.string.year));
                            binding.tvYearlyText.setVisibility(8);
                            NumberFormat numberInstance = NumberFormat.getNumberInstance();
                            numberInstance.setMinimumFractionDigits(2);
                            numberInstance.setMaximumFractionDigits(2);
                            // Same per-month figure as in the discounted branch: phase 1 micros
                            // divided by 1000000 and then by 12, shown with two decimals.
                            binding.tvYearlyMonthlyPrice.setText(getString(R.string.thats_only) + " " + ((PricingPhaseItem) phasesCopy.get(1)).currencyCode + " " + numberInstance.format(((PricingPhaseItem) phasesCopy.get(1)).priceMicros / 1000000.0d / 12.0d) + " " + getString(R.string.month));
                            PriceLabel label = new PriceLabel();
                            label.details = details2;
                            label.offerToken = offerToken;
                            priceLabels.put(1, label);
                        }
                    }
                }
            }
        }
        // Reveals the container and hides the overlay only when loaded is true. Otherwise both
        // stay as onCreate left them.
        if (loader.loaded) {
            binding.lyPurchaseContainer.setVisibility(0);
            loader.hide();
        }
    }
}
