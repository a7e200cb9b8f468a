/*
 * Shows a purchase screen with monthly, yearly and lifetime plans, fills in prices from billing
 * product details, and updates the screen when the owned purchases are known. onCreate binds the
 * layout and builds the billing, ad, progress and discount helpers, then picks the discounted or
 * the regular layout depending on whether DiscountTimer reports a discount. The billing manager
 * calls onBillingReady, which queries the product ids held in skuIds, and onPurchasesChanged,
 * which writes prices into the views and stores each offer in offerMap under key 0, 1 or 2.
 * onPermissionsResult checks owned product ids against the same id arrays to switch between the
 * full-version and upgrade views, while ad callbacks keep a coin count in shared preferences that
 * onResume displays. The static close flags of the related purchase activities are cleared in
 * onDestroy, and in onBillingError when a close was requested.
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

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.PricingPhase;
import unnamed.ProductRequest;
import unnamed.ThemeApplier;
import unnamed.AdManager;
import unnamed.AdSignalHolder;
import unnamed.AppListLoader;
import unnamed.BaseActivity;
import unnamed.BillingCallbacks;
import unnamed.ClickRunnable;
import unnamed.ConfigValue;
import unnamed.DiscountTimer;
import unnamed.DispatchRunnable4;
import unnamed.ErrorReporter;
import unnamed.FirewallConfig;
import unnamed.IntentFactory;
import unnamed.PriceLabel;
import unnamed.PriceLabelFactory;
import unnamed.PricingPhaseItem;
import unnamed.PurchaseClickListener;
import unnamed.PurchaseFinishListener;
import unnamed.PurchaseLayoutTask;
import unnamed.ActivityPurchase3Binding;
import unnamed.PagerAdapter;
import unnamed.PurchaseResult;
import unnamed.AnimationEndListener;
import unnamed.ServiceDispatcher;
import unnamed.SettingsFetcher;
import unnamed.SkuDetailsListener;
import unnamed.SubscriptionOffer;
import unnamed.ViewBinder;
import unnamed.ViewTagStore;
import unnamed.WindowInsetsHelper;

/**
 * The activity is its own billing, product-details and purchase-finish listener, so BillingManager
 * and AdManager report back through the overridden callbacks below rather than through separate
 * listener objects.
 */
public class PurchaseActivityNoTrial extends BaseActivity implements BillingCallbacks, SkuDetailsListener, PurchaseFinishListener {
    /**
     * Static, so the value is shared by every instance and by the other purchase activities; it is
     * passed to PagerAdapter in onCreate and reset to false in onDestroy and, when set, in
     * onBillingError.
     */
    public static boolean closeAllRequested;
    /**
     * Assigned once in onCreate after all required views are found; every other method reads views
     * through it.
     */
    public ActivityPurchase3Binding binding;
    public AdSignalHolder purchaseState;
    public AppListLoader progressOverlay;
    public DiscountTimer promoState;
    public Handler handler;
    /**
     * Set once in onCreate from promoState.isDiscountAvailable(); it decides whether
     * onBillingReady also queries secondaryProductIds and which branch onPurchasesChanged uses to
     * read offers.
     */
    public boolean discountActive;
    /**
     * Holds 1 for monthly, 2 for yearly or 3 for lifetime; selectPlan highlights the matching
     * button and ignores any other value.
     */
    public int selectedPlan;
    public int topInset;
    public BillingManager billingManager;
    public SettingsFetcher analytics;
    public AdManager adManager;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Set in onPermissionsResult when an owned id is in primaryProductIds or secondaryProductIds;
     * while it stays false, onBillingError schedules the alarm and onPermissionsResult shows the
     * cancel-subscription button.
     */
    public boolean lifetimePurchased;
    /**
     * Price in micros of the regular lifetime product, read together with lifetimeDiscountedMicros
     * to compute the lifetime saving label; it stays 0 until that product's details arrive.
     */
    public long lifetimeRegularMicros;
    public long lifetimeDiscountedMicros;
    public int pendingCount;
    public final String[] encodedPackageNames = {"Y29tLmFuZHJvaWQudmVuZGluZy5iaWxsaW5nLkluQXBwQmlsbGluZ1NlcnZpY2UuTE9DSw==",
            "SGFja2luZy5BbWluTENyLkxDUGF0Y2hGdWxsZWQ=", "Y29tLmNoZWxwdXMubGFja3lwYXRjaA==",
            "Y29tLmRpbW9udmlkZW8ubHVja3lwYXRjaGVy",
            "Y29tLmFuZHJvaWQudmVuZGluZy5iaWxsaW5nLkluQXBwQmlsbGluZ1NlcnZpY2UuQ09JTg==", "Y29tLmFuZHJvaWQudmVuZGluZg=="};
    /**
     * Set to true by the package check in onCreate as soon as one listed name resolves through
     * PackageManager; it is never reset.
     */
    public boolean listedPackageInstalled = false;
    /**
     * Offers keyed by plan: 0 monthly, 1 yearly, 2 lifetime, each a PriceLabel holding the product
     * details and, for subscriptions, the offer token; a later product for the same key replaces
     * the earlier entry.
     */
    public final HashMap offerMap = new HashMap<>();
    /**
     * Accumulates every purchase list passed to onPermissionsResult, so repeated callbacks append
     * and can hold duplicates.
     */
    public final ArrayList purchasedItems = new ArrayList<>();
    public final AdUnitIdSource adUnitIdSource = new AdUnitIdSource();
    /**
     * Provides the three product id arrays: primary and secondary ids count as lifetime purchases
     * in onPermissionsResult, and tertiary ids are queried as subscriptions in onBillingReady.
     */
    public final AdManager skuIds = new AdManager(22);
    /**
     * Key under which the coin count is read and written through ConfigValue in prefs.
     */
    public final FirewallConfig coinKey = new FirewallConfig(7);
    public final ConfigValue coinStore = new ConfigValue(26);

    /**
     * Rounds the share saved to a whole percent: full 10,000,000 and discounted 7,000,000 micros
     * give 3,000,000 / 10,000,000 * 100 = 30.0, which returns "30%". When both prices are 0, 0/0
     * is NaN and Math.round gives 0, so the result is "0%".
     */
    public static String discountPercent(long fullPrice, long discountedPrice) {
        return (int) Math.round((double) (fullPrice - discountedPrice) / fullPrice * 100.0D) + "%";
    }

    /**
     * Toggles between the already-full-version text and the upgrade-for-free block based on
     * purchaseState; it is called from onResume and after a matching purchase is found.
     */
    public final void updateFullVersionView() {
        if (this.purchaseState.isFullVersion()) {
            this.binding.tvPurchaseAlreadyFullVersion.setText(this.getString(R.string.already_full_version) + " " + this.getString(R.string.already_full_version2));
            // Visibility 0 is VISIBLE and 8 is GONE, so exactly one of the two views is shown.
            this.binding.tvPurchaseAlreadyFullVersion.setVisibility(0);
            this.binding.lyUpgradeForFree.setVisibility(8);
        } else {
            this.binding.tvPurchaseAlreadyFullVersion.setVisibility(8);
            this.binding.lyUpgradeForFree.setVisibility(0);
        }

    }

    /**
     * Redraws the three price buttons so that only the one matching selectedPlan uses the selected
     * background; the pay button text is the same for all three plans.
     */
    public final void selectPlan(boolean scrollToBottom) {
        if (scrollToBottom) {
            // 130 is View.FOCUS_DOWN, so this scrolls to the bottom of the scroll view, and the
            // free-upgrade block is hidden at the same time.
            this.binding.sv.fullScroll(130);
            this.binding.lyUpgradeForFree.setVisibility(8);
        }

        int plan = this.selectedPlan;
        if (plan == 1) {
            this.binding.btnPriceMonthly.setBackgroundResource(R.drawable.btn_price_selected2);
            this.binding.btnPriceYearly.setBackgroundResource(R.drawable.btn_price_disabled);
            this.binding.btnPriceLifetime.setBackgroundResource(R.drawable.btn_price_disabled);
            this.binding.btnPay.setText(this.getString(R.string.continue_));
        } else if (plan == 2) {
            this.binding.btnPriceMonthly.setBackgroundResource(R.drawable.btn_price_disabled);
            this.binding.btnPriceYearly.setBackgroundResource(R.drawable.btn_price_selected2);
            this.binding.btnPriceLifetime.setBackgroundResource(R.drawable.btn_price_disabled);
            this.binding.btnPay.setText(this.getString(R.string.continue_));
        } else if (plan == 3) {
            this.binding.btnPriceMonthly.setBackgroundResource(R.drawable.btn_price_disabled);
            this.binding.btnPriceYearly.setBackgroundResource(R.drawable.btn_price_disabled);
            this.binding.btnPriceLifetime.setBackgroundResource(R.drawable.btn_price_selected2);
            this.binding.btnPay.setText(this.getString(R.string.continue_));
        }

    }

    /**
     * Scales the discount badge to 60% and fades it to 80% alpha over one second, then runs
     * PurchaseLayoutTask variant 1 as the end action; onCreate calls this once.
     */
    public final void pulseBadge() {
        this.binding.lyPurchaseDiscount.animate().scaleX(0.6F).scaleY(0.6F).alpha(0.8F).setDuration(1000L).withEndAction(new PurchaseLayoutTask(this, 1));
    }

    /**
     * Called when an ad closes: shows the ad progress bar and disables the show-ad button with
     * blank text until onLoadSucceeded re-enables it after the next loadAd.
     */
    @Override
    public final void onAdClosed() {
        this.binding.lyProgressbarAds.setVisibility(0);
        this.binding.buttonShowads.setText(" ");
        this.binding.buttonShowads.setEnabled(false);
        this.adManager.loadAd(this);
    }

    /**
     * Adds one coin per reward: a stored count of 6 becomes 7, and onResume then shows 700 of 2500
     * coins.
     */
    @Override
    public final void onRewardEarned() {
        int coins = ConfigValue.readInt(this.prefs, this.coinKey) + 1;
        ConfigValue.writeInt(this.prefsEditor, this.coinKey, coins);
    }

    @Override
    public final void onLoadFailed() {
        // Posts PurchaseLayoutTask variant 3 to the main looper one second later instead of acting
        // at once.
        new Handler(Looper.getMainLooper()).postDelayed(new PurchaseLayoutTask(this, 3), 1000L);
    }

    @Override
    public final void onPermissionsResult(ArrayList purchases) {
        if (!purchases.isEmpty()) {
            this.purchasedItems.addAll(purchases);
            ArrayList<String> knownSkus = new ArrayList<>();
            // Primary, secondary and tertiary ids together form the set of ids that unlock full
            // version.
            knownSkus.addAll(Arrays.asList((String[]) this.skuIds.primaryProductIds));
            knownSkus.addAll(Arrays.asList((String[]) this.skuIds.secondaryProductIds));
            knownSkus.addAll(Arrays.asList((String[]) this.skuIds.tertiaryProductIds));

            for (Object purchase : purchases) {
                ArrayList productIds = ((PurchaseResult) purchase).getProductIds();
                for (Object productIdItem : productIds) {
                    String productId = (String) productIdItem;
                    for (String sku : knownSkus) {
                        if (productId.equals(sku)) {
                            this.purchaseState.setFullVersion(true);
                            SettingsFetcher.markPremiumUser();
                            this.updateFullVersionView();
                            // Only primary and secondary ids count as lifetime, so a match here
                            // hides the title and plans and shows the full-version panel; a
                            // tertiary-only match leaves lifetimePurchased false.
                            ArrayList<String> lifetimeSkus = new ArrayList<>();
                            lifetimeSkus.addAll(Arrays.asList((String[]) this.skuIds.primaryProductIds));
                            lifetimeSkus.addAll(Arrays.asList((String[]) this.skuIds.secondaryProductIds));
                            for (String lifetimeSku : lifetimeSkus) {
                                if (productId.equals(lifetimeSku)) {
                                    this.binding.tvTitle.setVisibility(8);
                                    this.binding.sv.setVisibility(8);
                                    this.binding.lyPurchaseFullVersion.setVisibility(0);
                                    this.lifetimePurchased = true;
                                }
                            }

                            if (!this.lifetimePurchased) {
                                // Reached only for an owned id that is not a lifetime id, so the
                                // cancel-subscription button appears only for subscription
                                // purchases.
                                this.binding.btnCancelSubscription.setVisibility(0);
                            }

                            // Returns after the first matching product id, so later purchases in
                            // the list are not examined.
                            return;
                        }

                        this.purchaseState.setFullVersion(false);
                        SettingsFetcher.clearPremiumUser();
                    }
                }
            }

            return;
        }

        // Reached only when the purchase list is empty.
        this.purchaseState.setFullVersion(false);
        SettingsFetcher.clearPremiumUser();
    }

    @Override
    public final void onBillingReady() {
        ArrayList<String> inAppList = new ArrayList<>(Arrays.asList((String[]) this.skuIds.primaryProductIds));
        ArrayList<String> subscriptionList = new ArrayList<>(Arrays.asList((String[]) this.skuIds.tertiaryProductIds));
        if (this.discountActive) {
            inAppList.addAll(Arrays.asList((String[]) this.skuIds.secondaryProductIds));
        }

        this.billingManager.queryInAppProducts(inAppList);
        this.billingManager.querySubscriptions(subscriptionList);
    }

    @Override
    public final void onLoadSucceeded() {
        this.binding.lyProgressbarAds.setVisibility(8);
        this.binding.buttonShowads.setText(this.getResources().getString(R.string.show_ad));
        this.binding.buttonShowads.setEnabled(true);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ThemeApplier.apply(this);
        View view = this.getLayoutInflater().inflate(R.layout.activity_purchase5_no_trial, null, false);
        int id;
        // Binds every required view; the first missing one ends up in the error report below.
        missingView:
        {
            id = R.id.btn_cancel_subscription;
            MaterialButton btnCancelSubscription = (MaterialButton) ViewBinder.findChildViewById(view, id);
            if (btnCancelSubscription == null) {
                break missingView;
            }
            id = R.id.btn_pay;
            MaterialButton btnPay = (MaterialButton) ViewBinder.findChildViewById(view, id);
            if (btnPay == null) {
                break missingView;
            }
            id = R.id.btn_price_lifetime;
            LinearLayout btnPriceLifetime = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (btnPriceLifetime == null) {
                break missingView;
            }
            id = R.id.btn_price_monthly;
            LinearLayout btnPriceMonthly = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (btnPriceMonthly == null) {
                break missingView;
            }
            id = R.id.btn_price_yearly;
            LinearLayout btnPriceYearly = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (btnPriceYearly == null) {
                break missingView;
            }
            id = R.id.btn_purchase_close;
            ImageView btnPurchaseClose = (ImageView) ViewBinder.findChildViewById(view, id);
            if (btnPurchaseClose == null) {
                break missingView;
            }
            id = R.id.button_showads;
            MaterialButton buttonShowads = (MaterialButton) ViewBinder.findChildViewById(view, id);
            if (buttonShowads == null) {
                break missingView;
            }
            id = R.id.button_videopay;
            MaterialButton buttonVideopay = (MaterialButton) ViewBinder.findChildViewById(view, id);
            if (buttonVideopay == null) {
                break missingView;
            }
            id = R.id.chip_lifetime_discounted;
            TextView chipLifetimeDiscounted = (TextView) ViewBinder.findChildViewById(view, id);
            if (chipLifetimeDiscounted == null) {
                break missingView;
            }
            id = R.id.chip_monthly_discounted;
            TextView chipMonthlyDiscounted = (TextView) ViewBinder.findChildViewById(view, id);
            if (chipMonthlyDiscounted == null) {
                break missingView;
            }
            id = R.id.chip_yearly_discounted;
            TextView chipYearlyDiscounted = (TextView) ViewBinder.findChildViewById(view, id);
            if (chipYearlyDiscounted == null) {
                break missingView;
            }
            id = R.id.img_bk;
            ImageView imgBk = (ImageView) ViewBinder.findChildViewById(view, id);
            if (imgBk == null) {
                break missingView;
            }
            id = R.id.img_bk2;
            ImageView imgBk2 = (ImageView) ViewBinder.findChildViewById(view, id);
            if (imgBk2 == null) {
                break missingView;
            }
            id = R.id.ly_ad_purchase;
            FrameLayout lyAdPurchase = (FrameLayout) ViewBinder.findChildViewById(view, id);
            if (lyAdPurchase == null) {
                break missingView;
            }
            id = R.id.ly_progressbar_ads;
            LinearLayout lyProgressbarAds = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyProgressbarAds == null) {
                break missingView;
            }
            // The inflated root is a FrameLayout and is passed twice to the binding constructor,
            // once as the root and once in the container slot used as lyPurchaseContainer.
            FrameLayout root = (FrameLayout) view;
            id = R.id.ly_purchase_discount;
            LinearLayout lyPurchaseDiscount = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyPurchaseDiscount == null) {
                break missingView;
            }
            id = R.id.ly_purchase_full_version;
            LinearLayout lyPurchaseFullVersion = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyPurchaseFullVersion == null) {
                break missingView;
            }
            id = R.id.ly_toolbar;
            LinearLayout lyToolbar = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyToolbar == null) {
                break missingView;
            }
            id = R.id.ly_upgrade_for_free;
            LinearLayout lyUpgradeForFree = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyUpgradeForFree == null) {
                break missingView;
            }
            id = R.id.pb_coin;
            LinearProgressIndicator pbCoin = (LinearProgressIndicator) ViewBinder.findChildViewById(view, id);
            if (pbCoin == null) {
                break missingView;
            }
            id = R.id.shine;
            View shine = ViewBinder.findChildViewById(view, id);
            if (shine == null) {
                break missingView;
            }
            id = R.id.sv;
            ScrollView sv = (ScrollView) ViewBinder.findChildViewById(view, id);
            if (sv == null) {
                break missingView;
            }
            id = R.id.textView;
            // This view is checked for presence but not passed to the binding.
            if ((TextView) ViewBinder.findChildViewById(view, id) == null) {
                break missingView;
            }
            id = R.id.tv_coin;
            TextView tvCoin = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvCoin == null) {
                break missingView;
            }
            id = R.id.tv_lifetime;
            TextView tvLifetime = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvLifetime == null) {
                break missingView;
            }
            id = R.id.tv_lifetime_discounted_price;
            TextView tvLifetimeDiscountedPrice = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvLifetimeDiscountedPrice == null) {
                break missingView;
            }
            id = R.id.tv_lifetime_price;
            TextView tvLifetimePrice = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvLifetimePrice == null) {
                break missingView;
            }
            id = R.id.tv_lifetime_saved;
            TextView tvLifetimeSaved = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvLifetimeSaved == null) {
                break missingView;
            }
            id = R.id.tv_monthly_discounted_price;
            TextView tvMonthlyDiscountedPrice = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvMonthlyDiscountedPrice == null) {
                break missingView;
            }
            id = R.id.tv_monthly_saved;
            TextView tvMonthlySaved = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvMonthlySaved == null) {
                break missingView;
            }
            id = R.id.tv_monthly_text;
            TextView tvMonthlyText = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvMonthlyText == null) {
                break missingView;
            }
            id = R.id.tv_purchase_already_full_version;
            TextView tvPurchaseAlreadyFullVersion = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvPurchaseAlreadyFullVersion == null) {
                break missingView;
            }
            id = R.id.tv_purchase_discount_timer;
            TextView tvPurchaseDiscountTimer = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvPurchaseDiscountTimer == null) {
                break missingView;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingView;
            }
            id = R.id.tv_yearly_discounted_price;
            TextView tvYearlyDiscountedPrice = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvYearlyDiscountedPrice == null) {
                break missingView;
            }
            id = R.id.tv_yearly_monthly_price;
            TextView tvYearlyMonthlyPrice = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvYearlyMonthlyPrice == null) {
                break missingView;
            }
            id = R.id.tv_Yearly_saved;
            TextView tvYearlySaved = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvYearlySaved == null) {
                break missingView;
            }
            id = R.id.tv_yearly_text;
            TextView tvYearlyText = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvYearlyText == null) {
                break missingView;
            }
            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBinder.findChildViewById(view, id);
            if (viewPager == null) {
                break missingView;
            }

            this.binding = new ActivityPurchase3Binding(root, btnCancelSubscription, btnPay, btnPriceLifetime,
                    btnPriceMonthly, btnPriceYearly, btnPurchaseClose, buttonShowads,
                    buttonVideopay, chipLifetimeDiscounted, chipMonthlyDiscounted, chipYearlyDiscounted, imgBk,
                    imgBk2, lyAdPurchase, lyProgressbarAds, root,
                    lyPurchaseDiscount, lyPurchaseFullVersion, lyToolbar, lyUpgradeForFree,
                    pbCoin, shine, sv, tvCoin, tvLifetime,
                    tvLifetimeDiscountedPrice, tvLifetimePrice, tvLifetimeSaved, tvMonthlyDiscountedPrice, tvMonthlySaved,
                    tvMonthlyText, tvPurchaseAlreadyFullVersion, tvPurchaseDiscountTimer, tvTitle, tvYearlyDiscountedPrice,
                    tvYearlyMonthlyPrice, tvYearlySaved, tvYearlyText, viewPager);
            // setContentView must run before findViewById, because the container is looked up in
            // the activity's window rather than in the inflated view.
            this.setContentView(root);
            View container = this.findViewById(R.id.ly_purchase_container);
            ClickRunnable insetsListener = new ClickRunnable(22, this);
            WeakHashMap insetsMap = ViewTagStore.viewMap;
            WindowInsetsHelper.setInsetsListener(container, insetsListener);

            // Flags whether any of the listed packages is installed
            for (String encodedName : this.encodedPackageNames) {
                // Flag 0 is Base64.DEFAULT; each entry is decoded as UTF-8 and then looked up as a
                // package name.
                byte[] decoded = Base64.decode(encodedName, 0);
                Charset charset = StandardCharsets.UTF_8;
                String packageName = new String(decoded, charset);
                PackageManager packageManager = this.getPackageManager();

                try {
                    // Flag 1 is PackageManager.GET_ACTIVITIES; a NameNotFoundException means the
                    // package is absent, so the loop continues without setting the flag.
                    packageManager.getPackageInfo(packageName, 1);
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }

                this.listedPackageInstalled = true;
            }

            // Mode 0 is MODE_PRIVATE; prefs and prefsEditor must exist before onResume and the
            // reward callbacks read or write the coin count.
            this.prefs = this.getSharedPreferences("31VBhR66hv", 0);
            this.prefsEditor = this.prefs.edit();
            this.purchaseState = new AdSignalHolder(this);
            // The billing manager reports back to this activity through onBillingReady,
            // onPurchasesChanged and the other callbacks.
            this.billingManager = new BillingManager(this, this);
            this.analytics = new SettingsFetcher(this);
            String adUnit = this.adUnitIdSource.getAdUnit(25);
            this.adManager = new AdManager(this, adUnit);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.left_right);
            this.binding.shine.startAnimation(animation);
            // The listener receives the animation itself and is attached after startAnimation.
            animation.setAnimationListener(new AnimationEndListener(this, animation, 1));
            if (this.purchaseState.isAdsDisabled()) {
                this.adManager.loadAd(this);
            }

            this.progressOverlay = new AppListLoader(this, this.binding.lyPurchaseContainer, this.getResources().getString(R.string.please_wait));
            // While the overlay is not yet loaded, the container is hidden with visibility 4
            // (INVISIBLE, which keeps its layout space), the overlay is shown, and
            // PurchaseLayoutTask variant 0 runs after five seconds; onPurchasesChanged reveals the
            // container once loaded is true.
            if (!this.progressOverlay.loaded) {
                this.binding.lyPurchaseContainer.setVisibility(4);
                this.progressOverlay.show();
                new Handler(Looper.getMainLooper()).postDelayed(new PurchaseLayoutTask(this, 0), 5000L);
            }

            // promoState is started before isDiscountAvailable is read further down, so
            // discountActive reflects the started timer.
            this.promoState = new DiscountTimer(this);
            this.promoState.start();
            this.pulseBadge();
            // The show-ad button starts disabled with blank text and the progress bar visible, the
            // same state onAdClosed sets, until onLoadSucceeded runs.
            this.binding.lyProgressbarAds.setVisibility(0);
            this.binding.buttonShowads.setText(" ");
            this.binding.buttonShowads.setEnabled(false);
            // Uses the locale's infinity symbol as a prefix to the lifetime label.
            this.binding.tvLifetime.setText(DecimalFormatSymbols.getInstance().getInfinity() + " " + this.getString(R.string.life_time));
            TextView lifetimePrice = this.binding.tvLifetimePrice;
            // 0x10 is Paint.STRIKE_THRU_TEXT_FLAG, so the regular lifetime price is drawn struck
            // through next to the discounted one.
            lifetimePrice.setPaintFlags(lifetimePrice.getPaintFlags() | 0x10);
            // Yearly is the default choice, and selectPlan(false) highlights it without scrolling.
            this.selectedPlan = 2;
            this.selectPlan(false);
            this.binding.btnCancelSubscription.setVisibility(8);
            PagerAdapter adapter = new PagerAdapter(this, closeAllRequested);
            this.binding.viewPager.setAdapter(adapter);
            // Opens on page 1 without animation, and user swiping is turned off, so only code can
            // change the page.
            this.binding.viewPager.setCurrentItem(1, false);
            this.binding.viewPager.setUserInputEnabled(false);
            // Both tasks are posted so they run after the toolbar and pager have been laid out.
            this.binding.lyToolbar.post(new PurchaseLayoutTask(this, 4));
            this.binding.viewPager.post(new PurchaseLayoutTask(this, 5));
            this.discountActive = this.promoState.isDiscountAvailable();
            if (this.discountActive) {
                // Because handler is only assigned here, the null check keeps the discount views
                // and the runnable from being set up twice; onDestroy removes whatever this
                // handler still has queued.
                if (this.handler == null) {
                    this.binding.lyPurchaseDiscount.setVisibility(0);
                    this.binding.tvTitle.setVisibility(8);
                    this.binding.chipMonthlyDiscounted.setVisibility(0);
                    this.binding.chipYearlyDiscounted.setVisibility(0);
                    this.binding.chipLifetimeDiscounted.setVisibility(0);
                    this.binding.tvYearlySaved.setVisibility(0);
                    this.binding.tvLifetimeSaved.setVisibility(0);
                    this.binding.tvMonthlySaved.setVisibility(0);
                    this.handler = new Handler();
                    // Uses DispatchRunnable4 variant 18 with this activity; the handler is kept so
                    // its callbacks can be cancelled later.
                    this.handler.post(new DispatchRunnable4(18, this));
                }
            } else {
                // Without a discount, every discount chip, saving label and the struck-through
                // lifetime price is hidden and the plain title is shown instead.
                this.binding.lyPurchaseDiscount.setVisibility(8);
                this.binding.tvTitle.setVisibility(0);
                this.binding.chipMonthlyDiscounted.setVisibility(8);
                this.binding.chipYearlyDiscounted.setVisibility(8);
                this.binding.chipLifetimeDiscounted.setVisibility(8);
                this.binding.tvLifetimePrice.setVisibility(8);
                this.binding.tvYearlySaved.setVisibility(8);
                this.binding.tvLifetimeSaved.setVisibility(8);
                this.binding.tvMonthlySaved.setVisibility(8);
            }

            // Each button gets the same listener class with a different selector: 2 close, 3
            // monthly, 4 yearly, 5 lifetime, 6 cancel subscription, 7 pay, 0 show ad, 1 video pay.
            this.binding.btnPurchaseClose.setOnClickListener(new PurchaseClickListener(this, 2));
            this.binding.btnPriceMonthly.setOnClickListener(new PurchaseClickListener(this, 3));
            this.binding.btnPriceYearly.setOnClickListener(new PurchaseClickListener(this, 4));
            this.binding.btnPriceLifetime.setOnClickListener(new PurchaseClickListener(this, 5));
            this.binding.btnCancelSubscription.setOnClickListener(new PurchaseClickListener(this, 6));
            this.binding.btnPay.setOnClickListener(new PurchaseClickListener(this, 7));
            this.binding.buttonShowads.setOnClickListener(new PurchaseClickListener(this, 0));
            this.binding.buttonVideopay.setOnClickListener(new PurchaseClickListener(this, 1));
            return;
        }

        // Reached only through a break above; getResourceName turns the failing id into its
        // resource name for the report.
        ErrorReporter.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        // Passing null removes every pending callback and message on the discount handler, so
        // posted work cannot touch views after destroy.
        Handler pendingHandler = this.handler;
        if (pendingHandler != null) {
            pendingHandler.removeCallbacksAndMessages(null);
        }

        BillingManager manager = this.billingManager;
        if (manager != null) {
            // Asks the billing manager to end its connection once idle rather than cutting it
            // during an ongoing request.
            manager.endConnectionWhenIdle();
        }

        // Clears the static close and purchase flags of all five purchase screens so that a new
        // instance starts from a clean state.
        PurchaseActivity.purchased = false;
        PurchaseActivity3.shouldFinish = false;
        PurchaseActivity4.closeRequested = false;
        PurchaseActivityNoTrial.closeAllRequested = false;
        PurchaseActivityToggleTrial.finishRequested = false;
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // Stores one unit per reward but shows it times 100: a stored 12 reads "1200 / 2500",
        // while the progress bar is set to the raw 12.
        int coins = ConfigValue.readInt(this.prefs, this.coinKey) * 100;
        this.binding.tvCoin.setText(coins + " / 2500 " + this.getResources().getString(R.string.coins));
        this.binding.pbCoin.setProgress(ConfigValue.readInt(this.prefs, this.coinKey));
        // Refreshed on every resume so the full-version view follows purchaseState after returning
        // from billing or another screen.
        this.updateFullVersionView();
        super.onResume();
    }

    @Override
    public final void onBillingError() {
        if (!this.lifetimePurchased) {
            // When no lifetime purchase is known, this schedules a one-time broadcast to
            // NotificationCreatorReceiver and stores a deadline.
            long now = (new Date()).getTime();
            String receiverName = NotificationCreatorReceiver.class.getName();
            Intent intent = IntentFactory.create("action_create_trial_notification");
            intent.setClassName(this.getPackageName(), receiverName);
            // 67108864 is PendingIntent.FLAG_IMMUTABLE; request code 0 with the same intent reuses
            // one pending intent, so a later call replaces the earlier alarm.
            PendingIntent broadcast = PendingIntent.getBroadcast(ContextManager.instance.getApplicationContext(), 0, intent, 67108864);
            ((AlarmManager) this.getSystemService("alarm")).setWindow(0, now + 237600000L, 600000L, broadcast);
            // Saves now plus 259,200,000 ms (72 hours) as an absolute timestamp in milliseconds.
            this.getSharedPreferences("gsdmqUfRe2", 0).edit().putLong("grc4ry73Bn", 259200000L + now).apply();
        }

        // When a close was requested, all static flags are cleared in the same way as in onDestroy
        // before the activity finishes.
        if (PurchaseActivityNoTrial.closeAllRequested) {
            PurchaseActivity.purchased = false;
            PurchaseActivity3.shouldFinish = false;
            PurchaseActivity4.closeRequested = false;
            PurchaseActivityNoTrial.closeAllRequested = false;
            PurchaseActivityToggleTrial.finishRequested = false;
            this.finish();
        }

    }

    @Override
    public final void onPurchasesChanged(List products) {
        if (this.discountActive) {
            for (ProductRequest product : (List<ProductRequest>) products) {
                if (product.productType.equals("inapp")) {
                    String productId = product.productId;
                    // The sixth entry of primaryProductIds is the regular lifetime product, shown
                    // struck through; the sixth entry of secondaryProductIds is the discounted
                    // one, and only it goes into offerMap under 2.
                    if (productId.equals(((String[]) this.skuIds.primaryProductIds)[5])) {
                        this.binding.tvLifetimePrice.setText(product.oneTimeOffer().formattedPrice);
                        this.lifetimeRegularMicros = product.oneTimeOffer().priceMicros;
                    } else if (productId.equals(((String[]) this.skuIds.secondaryProductIds)[5])) {
                        this.binding.tvLifetimeDiscountedPrice.setText(product.oneTimeOffer().formattedPrice);
                        this.lifetimeDiscountedMicros = product.oneTimeOffer().priceMicros;
                        PriceLabel label = new PriceLabel();
                        label.details = product;
                        this.offerMap.put(2, label);
                    }
                } else if (product.productType.equals("subs")) {
                    for (Object offerItem : product.subscriptionOffers) {
                        SubscriptionOffer offer = (SubscriptionOffer) offerItem;
                        String basePlanId = offer.basePlanId;
                        String offerToken = offer.offerToken;
                        String offerId = offer.offerId;
                        ServiceDispatcher phases = offer.pricingPhases;
                        if ("monthly".equals(basePlanId) && "monthly-discounted-offer".equals(offerId)) {
                            // Phase 0 is read as the introductory price and phase 1 as the price
                            // that follows, so the saving compares phase 1 as full against phase 0
                            // as discounted; the offer needs at least two phases, or get(1)
                            // throws.
                            ArrayList phaseList = (ArrayList) phases.target;
                            this.binding.tvMonthlyText.setText(((PricingPhaseItem) phaseList.get(0)).formattedPrice + " " + this.getString(R.string.discount_periods) + " " + this.getString(R.string.then) + " " + ((PricingPhaseItem) phaseList.get(1)).formattedPrice);
                            this.binding.tvMonthlyDiscountedPrice.setVisibility(8);
                            PriceLabel label = PriceLabelFactory.create(this.binding.tvMonthlySaved, this.getString(R.string.save) + " " + discountPercent(((PricingPhaseItem) phaseList.get(1)).priceMicros, ((PricingPhaseItem) phaseList.get(0)).priceMicros));
                            label.details = product;
                            label.offerToken = offerToken;
                            this.offerMap.put(0, label);
                        } else if ("yearly".equals(offer.basePlanId) && "yearly-discounted-offer".equals(offerId)) {
                            ArrayList phaseList = (ArrayList) phases.target;
                            this.binding.tvYearlyText.setText(((PricingPhaseItem) phaseList.get(0)).formattedPrice + " " + this.getString(R.string.discount_periods) + " " + this.getString(R.string.then) + " " + ((PricingPhaseItem) phaseList.get(1)).formattedPrice);
                            this.binding.tvYearlyDiscountedPrice.setVisibility(8);
                            this.binding.tvYearlySaved.setText(this.getString(R.string.save) + " " + discountPercent(((PricingPhaseItem) phaseList.get(1)).priceMicros, ((PricingPhaseItem) phaseList.get(0)).priceMicros));
                            NumberFormat numberFormat = NumberFormat.getNumberInstance();
                            numberFormat.setMinimumFractionDigits(2);
                            numberFormat.setMaximumFractionDigits(2);
                            // Divides the yearly phase-1 price by one million and then by 12:
                            // 29,990,000 micros gives 29.99 / 12 = 2.4991..., shown as "2.50" with
                            // exactly two fraction digits in the locale's number format.
                            this.binding.tvYearlyMonthlyPrice.setText(this.getString(R.string.thats_only) + " " + ((PricingPhaseItem) phaseList.get(1)).currencyCode + " " + numberFormat.format(((PricingPhaseItem) phaseList.get(1)).priceMicros / 1E06 / 12.0) + " " + this.getString(R.string.month));
                            PriceLabel label = new PriceLabel();
                            label.details = product;
                            label.offerToken = offerToken;
                            this.offerMap.put(1, label);
                        }
                    }
                }
            }

            // Runs after the whole list, so both lifetime micros must already have been set by
            // this call or an earlier one; if neither arrived, both are 0 and the label reads
            // "0%".
            this.binding.tvLifetimeSaved.setText(this.getString(R.string.save) + " " + discountPercent(this.lifetimeRegularMicros, this.lifetimeDiscountedMicros));
        } else {
            for (ProductRequest product : (List<ProductRequest>) products) {
                if (product.productType.equals("inapp")) {
                    if (product.productId.equals(((String[]) this.skuIds.primaryProductIds)[5])) {
                        PriceLabel label = PriceLabelFactory.create(this.binding.tvLifetimeDiscountedPrice, product.oneTimeOffer().formattedPrice);
                        label.details = product;
                        this.offerMap.put(2, label);
                    }
                } else if (product.productType.equals("subs")) {
                    for (Object offerItem : product.subscriptionOffers) {
                        SubscriptionOffer offer = (SubscriptionOffer) offerItem;
                        String basePlanId = offer.basePlanId;
                        String offerToken = offer.offerToken;
                        String offerId = offer.offerId;
                        ServiceDispatcher phases = offer.pricingPhases;
                        // A null offerId selects the plain base plan, and its single phase 0 gives
                        // the monthly price.
                        if ("monthly".equals(basePlanId) && offerId == null) {
                            this.binding.tvMonthlyDiscountedPrice.setText(((PricingPhaseItem) ((ArrayList) phases.target).get(0)).formattedPrice);
                            this.binding.tvMonthlyText.setVisibility(8);
                            PriceLabel label = new PriceLabel();
                            label.details = product;
                            label.offerToken = offerToken;
                            this.offerMap.put(0, label);
                        } else if ("yearly".equals(offer.basePlanId) && offerId == null) {
                            ArrayList phaseList = (ArrayList) phases.target;
                            this.binding.tvYearlyDiscountedPrice.setText(((PricingPhaseItem) phaseList.get(0)).formattedPrice + " " + this.getString(R.string.year));
                            this.binding.tvYearlyText.setVisibility(8);
                            NumberFormat numberFormat = NumberFormat.getNumberInstance();
                            numberFormat.setMinimumFractionDigits(2);
                            numberFormat.setMaximumFractionDigits(2);
                            // Same per-month figure as the discount branch, but taken from phase
                            // 0, because a base plan without an offer has only the regular phase.
                            this.binding.tvYearlyMonthlyPrice.setText(this.getString(R.string.thats_only) + " " + ((PricingPhaseItem) phaseList.get(0)).currencyCode + " " + numberFormat.format(((PricingPhaseItem) phaseList.get(0)).priceMicros / 1E06 / 12.0) + " " + this.getString(R.string.month));
                            PriceLabel label = new PriceLabel();
                            label.details = product;
                            label.offerToken = offerToken;
                            this.offerMap.put(1, label);
                        }
                    }
                }
            }
        }

        // Once the overlay reports loaded, the container hidden in onCreate is shown again and the
        // overlay is hidden.
        if (this.progressOverlay.loaded) {
            this.binding.lyPurchaseContainer.setVisibility(0);
            this.progressOverlay.hide();
        }

    }
}
