/*
 * Runs a purchase screen that offers monthly, yearly and lifetime plans, a switch that turns on
 * the yearly free trial, and a coin counter fed by rewarded ads. onCreate binds the views, creates
 * the billing, ad and discount-timer helpers, and picks the discounted or the regular layout from
 * the timer. The interface callbacks then do the rest: onBillingReady queries products,
 * onPurchasesChanged fills in prices and the purchaseOptions map keyed 0 to 3, and
 * onPermissionsResult turns owned SKUs into the full-version state. Static close flags on this
 * activity and its sibling purchase activities are cleared in onDestroy, and in onBillingError
 * when finishRequested is set.
 */
package quavotro.antispy.ui.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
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
import com.google.android.material.switchmaterial.SwitchMaterial;

import quavotro.antispy.R;
import quavotro.antispy.customads.AdUnitIdSource;
import quavotro.antispy.inappbilling.BillingManager;
import quavotro.antispy.managers.ContextManager;
import quavotro.antispy.receivers.NotificationCreatorReceiver;

import java.util.Objects;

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
import unnamed.AdSignalHolder;
import unnamed.AnimationEndListener;
import unnamed.AppListLoader;
import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.BillingCallbacks;
import unnamed.ButtonClickListener;
import unnamed.CheckChangeListener;
import unnamed.ConfigValue;
import unnamed.DelayedRunnable;
import unnamed.DiscountTimer;
import unnamed.ErrorReporter;
import unnamed.FirewallConfig;
import unnamed.IndexedCallback;
import unnamed.InsetsHelper;
import unnamed.IntentFactory;
import unnamed.PagerTouchListener;
import unnamed.PagerAdapter;
import unnamed.ServiceDispatcher;
import unnamed.PriceLabel;
import unnamed.PriceLabelFactory;
import unnamed.PricingPhaseItem;
import unnamed.PurchaseBinding;
import unnamed.PurchaseFinishListener;
import unnamed.PurchaseResult;
import unnamed.SettingsFetcher;
import unnamed.SkuDetailsListener;
import unnamed.SubscriptionOffer;
import unnamed.ThemeApplier;
import unnamed.TrialRunnable;
import unnamed.ViewBinder;
import unnamed.ViewTagStore;

/**
 * Passes itself as both arguments to BillingManager, so billing results come back through the
 * BillingCallbacks, SkuDetailsListener and PurchaseFinishListener methods below. The ad manager
 * also calls back here through onAdClosed, onRewardEarned and the load callbacks.
 */
public class PurchaseActivityToggleTrial extends BaseActivity implements BillingCallbacks, SkuDetailsListener, PurchaseFinishListener {
    /**
     * Set to true in onCreate if getPackageInfo finds any of the packages in blockedPackages.
     * Nothing resets it afterwards.
     */
    public boolean hasBlockingPackage = false;
    public PurchaseBinding binding;
    public BillingManager billingManager;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public SettingsFetcher skuRepository;
    public AdSignalHolder trialHelper;
    public AppListLoader loadingOverlay;
    public AdManager rewardedAd;
    public long lifetimePriceMicros;
    public long discountedLifetimePriceMicros;
    /**
     * Built and started in onCreate. Its isDiscountAvailable result is copied into
     * hasActiveSubscription once, during onCreate.
     */
    public DiscountTimer purchaseChecker;
    /**
     * Static, so it outlives this instance. It is handed to the PagerAdapter at creation and reset
     * to false in onDestroy and in onBillingError.
     */
    public static boolean finishRequested = false;
    public static boolean trialEnabled;
    /**
     * Despite its name, this holds whether the discount is available, copied from purchaseChecker
     * in onCreate. It selects the discounted layout, the extra in-app SKUs in onBillingReady and
     * the discounted parsing branch in onPurchasesChanged.
     */
    public boolean hasActiveSubscription;
    /**
     * Plan codes used by updatePlanButtons: 1 is monthly, 2 is yearly, 3 is lifetime. onCreate
     * starts it at 2.
     */
    public int selectedPlan;
    /**
     * Becomes true only in onPermissionsResult, when an owned SKU is in the primary or secondary
     * lists, and nothing resets it. While it is false, onBillingError schedules the trial
     * notification alarm.
     */
    public boolean trialUsed;
    /**
     * Created at most once, only on the discount path. onDestroy clears its queue so its posted
     * runnable stops running after the screen goes away.
     */
    public Handler coinHandler;
    public int pagerStartPosition;
    public int lastPageIndex;
    /**
     * Maps a plan key to its PriceLabel: 0 monthly, 1 yearly, 2 yearly trial offer, 3 lifetime.
     * onPurchasesChanged fills it, and a later product with the same key replaces the earlier
     * entry.
     */
    public final HashMap purchaseOptions = new HashMap<>();
    /**
     * Collects every purchase list passed to onPermissionsResult. It is only appended to, so
     * repeated callbacks pile up entries.
     */
    public final ArrayList ownedPurchases = new ArrayList<>();
    public final AdUnitIdSource adUnitIds = new AdUnitIdSource();
    public final AdManager skuLists = new AdManager(22);
    public final ConfigValue prefsHelper = new ConfigValue(26);
    public final FirewallConfig coinsKey = new FirewallConfig(7);
    /**
     * Base64-encoded package names. onCreate decodes each one as UTF-8 before looking it up with
     * the package manager.
     */
    public final String[] blockedPackages = new String[]{"Y29tLmFuZHJvaWQudmVuZGluZy5iaWxsaW5nLkluQXBwQmlsbGluZ1NlcnZpY2UuTE9DSw==", "SGFja2luZy5BbWluTENyLkxDUGF0Y2hGdWxsZWQ=", "Y29tLmNoZWxwdXMubGFja3lwYXRjaA==", "Y29tLmRpbW9udmlkZW8ubHVja3lwYXRjaGVy", "Y29tLmFuZHJvaWQudmVuZGluZy5iaWxsaW5nLkluQXBwQmlsbGluZ1NlcnZpY2UuQ09JTg==", "Y29tLmFuZHJvaWQudmVuZGluZg=="};
    public final Handler mainHandler = new Handler();

    /**
     * Rounds the share of fullPrice that the discount saves. For example, 10,000,000 and 6,990,000
     * micros give 3,010,000 / 10,000,000 * 100 = 30.1, which rounds to "30%". When both values are
     * 0, 0.0/0 is NaN and Math.round returns 0, so the result is "0%".
     */
    public static String percentOff(long fullPrice, long discountedPrice) {
        return (int) Math.round((double) (fullPrice - discountedPrice) / fullPrice * 100.0D) + "%";
    }

    /**
     * Called from onResume and whenever onPermissionsResult finds an owned SKU, so the banner
     * follows the flag held by trialHelper. When the flag is set, the two strings are joined with
     * a space and the free-upgrade layout is hidden. Otherwise the reverse happens.
     */
    public final void refreshFullVersionState() {
        if (trialHelper.getTrue()) {
            binding.tvPurchaseAlreadyFullVersion.setText(getString(R.string.already_full_version) + ' ' + getString(R.string.already_full_version2));
            binding.tvPurchaseAlreadyFullVersion.setVisibility(View.VISIBLE);
            binding.lyUpgradeForFree.setVisibility(View.GONE);
        } else {
            binding.tvPurchaseAlreadyFullVersion.setVisibility(View.GONE);
            binding.lyUpgradeForFree.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Repaints the three price buttons so only the selected plan uses the selected background, and
     * sets the pay button label. Any selectedPlan other than 1, 2 or 3 leaves the buttons as they
     * were. When forceFocus is true, the scroll view jumps to the bottom and the free-upgrade
     * layout is hidden first.
     */
    public final void updatePlanButtons(boolean forceFocus) {
        if (forceFocus) {
            binding.sv.fullScroll(ScrollView.FOCUS_DOWN);
            binding.lyUpgradeForFree.setVisibility(View.GONE);
        }
        if (selectedPlan == 1) {
            binding.btnPriceMonthly.setBackgroundResource(R.drawable.btn_price_selected2);
            binding.btnPriceYearly.setBackgroundResource(R.drawable.btn_price_disabled);
            binding.btnPriceLifetime.setBackgroundResource(R.drawable.btn_price_disabled);
            binding.btnPay.setText(getString(R.string.continue_));
        } else if (selectedPlan == 2) {
            binding.btnPriceMonthly.setBackgroundResource(R.drawable.btn_price_disabled);
            binding.btnPriceYearly.setBackgroundResource(R.drawable.btn_price_selected2);
            binding.btnPriceLifetime.setBackgroundResource(R.drawable.btn_price_disabled);
            // Only the yearly plan reads the trial switch: checked shows the start-trial label,
            // unchecked shows continue. Toggling the switch therefore needs another call here to
            // refresh the label.
            if (binding.switchEnableTrial.isChecked()) {
                binding.btnPay.setText(getString(R.string.start_trial));
            } else {
                binding.btnPay.setText(getString(R.string.continue_));
            }
        } else if (selectedPlan == 3) {
            binding.btnPriceMonthly.setBackgroundResource(R.drawable.btn_price_disabled);
            binding.btnPriceYearly.setBackgroundResource(R.drawable.btn_price_disabled);
            binding.btnPriceLifetime.setBackgroundResource(R.drawable.btn_price_selected2);
            binding.btnPay.setText(getString(R.string.continue_));
        }
    }

    public final void animateShine() {
        // Shrinks the discount banner to 60% size and 80% opacity over one second. DelayedRunnable
        // case 1 then runs when that animation ends.
        binding.lyPurchaseDiscount.animate().scaleX(0.6f).scaleY(0.6f).alpha(0.8f).setDuration(1000L).withEndAction(new DelayedRunnable(this, 1));
    }

    /**
     * Puts the ad button back into its loading state, showing the spinner, a blank label and
     * disabling the button, then requests a new rewarded ad. onLoadSucceeded reverses this.
     */
    @Override
    public final void onAdClosed() {
        binding.lyProgressbarAds.setVisibility(View.VISIBLE);
        binding.buttonShowads.setText(" ");
        binding.buttonShowads.setEnabled(false);
        rewardedAd.load(this);
    }

    @Override
    public final void onRewardEarned() {
        SharedPreferences prefs = this.prefs;
        prefsHelper.getClass();
        FirewallConfig coinsKey = this.coinsKey;
        int counter = ConfigValue.readInt(prefs, coinsKey) + 1;
        ConfigValue.writeInt(prefsEditor, coinsKey, counter);
    }

    @Override
    public final void onLoadFailed() {
        // Posts DelayedRunnable case 3 on the main looper one second after an ad load fails. The
        // ad button stays in its disabled loading state until then.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, 3), 1000);
    }

    @Override
    public final void onPermissionsResult(ArrayList purchases) {
        boolean empty = purchases.isEmpty();
        AdManager skuLists = this.skuLists;
        if (!empty) {
            ownedPurchases.addAll(purchases);
            // The full set of recognised SKUs: the primary, secondary and tertiary product id
            // lists, in that order.
            ArrayList knownSkus = new ArrayList<>();
            String[] first = (String[]) skuLists.primaryProductIds;
            String[] second = (String[]) skuLists.secondaryProductIds;
            knownSkus.addAll(Arrays.asList(first));
            knownSkus.addAll(Arrays.asList(second));
            knownSkus.addAll(Arrays.asList((String[]) skuLists.tertiaryProductIds));
            int purchaseCount = purchases.size();
            int purchaseIndex = 0;
            while (purchaseIndex < purchaseCount) {
                Object purchaseResult = purchases.get(purchaseIndex);
                purchaseIndex++;
                ArrayList skuIds = ((PurchaseResult) purchaseResult).getSkus();
                int skuCount = skuIds.size();
                int skuIndex = 0;
                while (skuIndex < skuCount) {
                    Object skuObject = skuIds.get(skuIndex);
                    skuIndex++;
                    String sku = (String) skuObject;
                    int knownCount = knownSkus.size();
                    int knownIndex = 0;
                    while (knownIndex < knownCount) {
                        Object knownSku = knownSkus.get(knownIndex);
                        knownIndex++;
                        boolean equals = sku.equals((String) knownSku);
                        AdSignalHolder holder = trialHelper;
                        // On the first match, the premium flag is saved and the banner refreshed.
                        // The SKU is then checked again against only the primary and secondary
                        // lists to choose which full-version view to show.
                        if (equals) {
                            holder.saveFlags(true);
                            this.skuRepository.getClass();
                            SettingsFetcher.markPremiumUser();
                            refreshFullVersionState();
                            ArrayList primarySkus = new ArrayList<>();
                            primarySkus.addAll(Arrays.asList((String[]) skuLists.primaryProductIds));
                            primarySkus.addAll(Arrays.asList(second));
                            int primaryCount = primarySkus.size();
                            int primaryIndex = 0;
                            while (primaryIndex < primaryCount) {
                                Object primarySku = primarySkus.get(primaryIndex);
                                primaryIndex++;
                                // A match here is an owned SKU from the primary or secondary
                                // lists. The plan picker is hidden, the full-version panel is
                                // shown, and trialUsed is set.
                                if (sku.equals((String) primarySku)) {
                                    binding.tvTitle.setVisibility(View.GONE);
                                    binding.sv.setVisibility(View.GONE);
                                    binding.lyPurchaseFullVersion.setVisibility(View.VISIBLE);
                                    trialUsed = true;
                                }
                            }
                            // Reaching this point means the SKU matched only the tertiary list, so
                            // the cancel-subscription button is shown instead. The check reads the
                            // field, so a trialUsed left true by an earlier callback also skips
                            // the button.
                            if (!trialUsed) {
                                binding.btnCancelSubscription.setVisibility(View.VISIBLE);
                                return;
                            }
                            return;
                        }
                        // Runs for every known SKU that does not match. The flags are therefore
                        // cleared repeatedly until a match sets them, or they stay cleared if
                        // nothing matches.
                        holder.saveFlags(false);
                        this.skuRepository.getClass();
                        SettingsFetcher.clearPremiumUser();
                    }
                }
            }
            return;
        }
        // With no purchases at all, the full-version flags are cleared right away.
        trialHelper.saveFlags(false);
        SettingsFetcher skuRepository = this.skuRepository;
        Objects.requireNonNull(skuLists);
        skuRepository.getClass();
        SettingsFetcher.clearPremiumUser();
    }

    @Override
    public final void onBillingReady() {
        ArrayList inAppProducts = new ArrayList(Arrays.asList((String[]) skuLists.primaryProductIds));
        ArrayList subscriptionProducts = new ArrayList(Arrays.asList((String[]) skuLists.tertiaryProductIds));

        if (hasActiveSubscription) {
            inAppProducts.addAll(Arrays.asList((String[]) skuLists.secondaryProductIds));
        }
        billingManager.queryInAppProducts(inAppProducts);
        billingManager.querySubscriptions(subscriptionProducts);
    }

    @Override
    public final void onLoadSucceeded() {
        binding.lyProgressbarAds.setVisibility(View.GONE);
        binding.buttonShowads.setText(this.getResources().getString(R.string.show_ad));
        binding.buttonShowads.setEnabled(true);
    }

    // Builds the views, listeners and state; fails if a required view is missing from the layout.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is applied right after super.onCreate and before the layout is inflated, so
        // the inflated views pick up the styles it sets.
        super.onCreate(savedInstanceState);
        ThemeApplier.apply(this);
        View view = getLayoutInflater().inflate(R.layout.activity_purchase6_toggle_trial, null, false);
        int id;
        // Each lookup stores its id in id before checking for null. When the block is left early,
        // id names the first missing view, and the code after the block reports it.
        missingView:
        {
            id = R.id.btn_cancel_subscription;
            MaterialButton btnCancelSubscription = (MaterialButton) ViewBinder.findChildViewById(view, id);
            if (btnCancelSubscription == null) break missingView;
            id = R.id.btn_pay;
            MaterialButton btnPay = (MaterialButton) ViewBinder.findChildViewById(view, id);
            if (btnPay == null) break missingView;
            id = R.id.btn_price_lifetime;
            LinearLayout btnPriceLifetime = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (btnPriceLifetime == null) break missingView;
            id = R.id.btn_price_monthly;
            LinearLayout btnPriceMonthly = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (btnPriceMonthly == null) break missingView;
            id = R.id.btn_price_yearly;
            LinearLayout btnPriceYearly = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (btnPriceYearly == null) break missingView;
            id = R.id.btn_purchase_close;
            ImageView btnPurchaseClose = (ImageView) ViewBinder.findChildViewById(view, id);
            if (btnPurchaseClose == null) break missingView;
            id = R.id.button_showads;
            MaterialButton buttonShowads = (MaterialButton) ViewBinder.findChildViewById(view, id);
            if (buttonShowads == null) break missingView;
            id = R.id.button_videopay;
            MaterialButton buttonVideopay = (MaterialButton) ViewBinder.findChildViewById(view, id);
            if (buttonVideopay == null) break missingView;
            id = R.id.chip_lifetime_discounted;
            TextView chipLifetimeDiscounted = (TextView) ViewBinder.findChildViewById(view, id);
            if (chipLifetimeDiscounted == null) break missingView;
            id = R.id.chip_monthly_discounted;
            TextView chipMonthlyDiscounted = (TextView) ViewBinder.findChildViewById(view, id);
            if (chipMonthlyDiscounted == null) break missingView;
            id = R.id.chip_yearly_discounted;
            TextView chipYearlyDiscounted = (TextView) ViewBinder.findChildViewById(view, id);
            if (chipYearlyDiscounted == null) break missingView;
            id = R.id.img_bk;
            ImageView imgBk = (ImageView) ViewBinder.findChildViewById(view, id);
            if (imgBk == null) break missingView;
            id = R.id.img_bk2;
            ImageView imgBk2 = (ImageView) ViewBinder.findChildViewById(view, id);
            if (imgBk2 == null) break missingView;
            id = R.id.ly_ad_purchase;
            FrameLayout lyAdPurchase = (FrameLayout) ViewBinder.findChildViewById(view, id);
            if (lyAdPurchase == null) break missingView;
            id = R.id.ly_enable_trial;
            LinearLayout lyEnableTrial = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyEnableTrial == null) break missingView;
            id = R.id.ly_progressbar_ads;
            LinearLayout lyProgressbarAds = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyProgressbarAds == null) break missingView;
            // The root of the inflated layout is the container itself, so no lookup is needed. It
            // goes into the binding twice, as the root and as the named container.
            FrameLayout lyPurchaseContainer = (FrameLayout) view;
            id = R.id.ly_purchase_discount;
            LinearLayout lyPurchaseDiscount = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyPurchaseDiscount == null) break missingView;
            id = R.id.ly_purchase_full_version;
            LinearLayout lyPurchaseFullVersion = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyPurchaseFullVersion == null) break missingView;
            id = R.id.ly_toolbar;
            LinearLayout lyToolbar = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyToolbar == null) break missingView;
            id = R.id.ly_upgrade_for_free;
            LinearLayout lyUpgradeForFree = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyUpgradeForFree == null) break missingView;
            id = R.id.pb_coin;
            LinearProgressIndicator pbCoin = (LinearProgressIndicator) ViewBinder.findChildViewById(view, id);
            if (pbCoin == null) break missingView;
            id = R.id.shine;
            View shine = ViewBinder.findChildViewById(view, id);
            if (shine == null) break missingView;
            id = R.id.sv;
            ScrollView sv = (ScrollView) ViewBinder.findChildViewById(view, id);
            if (sv == null) break missingView;
            id = R.id.switch_enable_trial;
            SwitchMaterial switchEnableTrial = (SwitchMaterial) ViewBinder.findChildViewById(view, id);
            if (switchEnableTrial == null) break missingView;
            id = R.id.textView;
            // This view is only checked for presence and is not stored in the binding.
            if ((TextView) ViewBinder.findChildViewById(view, id) == null) break missingView;
            id = R.id.tv_coin;
            TextView tvCoin = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvCoin == null) break missingView;
            id = R.id.tv_lifetime;
            TextView tvLifetime = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvLifetime == null) break missingView;
            id = R.id.tv_lifetime_discounted_price;
            TextView tvLifetimeDiscountedPrice = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvLifetimeDiscountedPrice == null) break missingView;
            id = R.id.tv_lifetime_price;
            TextView tvLifetimePrice = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvLifetimePrice == null) break missingView;
            id = R.id.tv_lifetime_saved;
            TextView tvLifetimeSaved = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvLifetimeSaved == null) break missingView;
            id = R.id.tv_monthly_discounted_price;
            TextView tvMonthlyDiscountedPrice = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvMonthlyDiscountedPrice == null) break missingView;
            id = R.id.tv_monthly_saved;
            TextView tvMonthlySaved = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvMonthlySaved == null) break missingView;
            id = R.id.tv_monthly_text;
            TextView tvMonthlyText = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvMonthlyText == null) break missingView;
            id = R.id.tv_purchase_already_full_version;
            TextView tvPurchaseAlreadyFullVersion = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvPurchaseAlreadyFullVersion == null) break missingView;
            id = R.id.tv_purchase_discount_timer;
            TextView tvPurchaseDiscountTimer = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvPurchaseDiscountTimer == null) break missingView;
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvTitle == null) break missingView;
            id = R.id.tv_trial;
            TextView tvTrial = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvTrial == null) break missingView;
            id = R.id.tv_yearly_discounted_price;
            TextView tvYearlyDiscountedPrice = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvYearlyDiscountedPrice == null) break missingView;
            id = R.id.tv_yearly_monthly_price;
            TextView tvYearlyMonthlyPrice = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvYearlyMonthlyPrice == null) break missingView;
            id = R.id.tv_Yearly_saved;
            TextView tvYearlySaved = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvYearlySaved == null) break missingView;
            id = R.id.tv_yearly_text;
            TextView tvYearlyText = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvYearlyText == null) break missingView;
            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBinder.findChildViewById(view, id);
            if (viewPager == null) break missingView;

            binding = new PurchaseBinding(lyPurchaseContainer, btnCancelSubscription, btnPay, btnPriceLifetime,
                    btnPriceMonthly, btnPriceYearly, btnPurchaseClose, buttonShowads, buttonVideopay,
                    chipLifetimeDiscounted, chipMonthlyDiscounted, chipYearlyDiscounted, imgBk, imgBk2,
                    lyAdPurchase, lyEnableTrial, lyProgressbarAds, lyPurchaseContainer, lyPurchaseDiscount,
                    lyPurchaseFullVersion, lyToolbar, lyUpgradeForFree, pbCoin, shine, sv, switchEnableTrial,
                    tvCoin, tvLifetime, tvLifetimeDiscountedPrice, tvLifetimePrice, tvLifetimeSaved,
                    tvMonthlyDiscountedPrice, tvMonthlySaved, tvMonthlyText, tvPurchaseAlreadyFullVersion,
                    tvPurchaseDiscountTimer, tvTitle, tvTrial, tvYearlyDiscountedPrice, tvYearlyMonthlyPrice,
                    tvYearlySaved, tvYearlyText, viewPager);
            // Shows the bound root. Later findViewById calls, such as the insets lookup below,
            // depend on this having run.
            setContentView(lyPurchaseContainer);

            View insetsHost = findViewById(R.id.ly_purchase_container);
            IndexedCallback insetsCallback = new IndexedCallback(23, this);
            WeakHashMap views = ViewTagStore.views;
            InsetsHelper.setInsetsListener(insetsHost, insetsCallback);
            // Sets the flag when any of the listed packages is installed.
            for (String encodedName : blockedPackages) {
                // Flag 0 is Base64.DEFAULT. Each name is decoded to bytes and turned into a UTF-8
                // package name before the lookup.
                byte[] decoded = Base64.decode(encodedName, 0);
                Charset charset = StandardCharsets.UTF_8;
                String packageName = new String(decoded, charset);
                PackageManager packageManager = getPackageManager();
                try {
                    // Throws NameNotFoundException when the package is absent, and the catch skips
                    // to the next name. The loop never stops early, so every name is checked and
                    // any one found sets the flag.
                    packageManager.getPackageInfo(packageName, 1);
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }
                hasBlockingPackage = true;
            }

            Objects.requireNonNull(coinsKey);
            // Mode 0 is MODE_PRIVATE. The coin counter that onRewardEarned and onResume use lives
            // in this file, under coinsKey.
            prefs = getSharedPreferences("31VBhR66hv", 0);
            prefsEditor = prefs.edit();
            trialHelper = new AdSignalHolder(this);
            // The activity is both the context and the listener, which is how the billing
            // callbacks in this class get invoked.
            billingManager = new BillingManager(this, this);
            skuRepository = new SettingsFetcher(this);
            AdUnitIdSource adUnitSource = adUnitIds;
            Objects.requireNonNull(adUnitSource);
            String adUnitId = adUnitSource.getAdUnit(25);
            // Builds the rewarded-ad manager from the ad unit id that AdUnitIdSource returns for
            // index 25.
            rewardedAd = new AdManager(this, adUnitId);
            Animation rotatingAnimation = AnimationUtils.loadAnimation(this, R.anim.left_right);
            // Starts the shine animation, then attaches AnimationEndListener case 2 with the same
            // animation object.
            binding.shine.startAnimation(rotatingAnimation);
            rotatingAnimation.setAnimationListener(new AnimationEndListener(this, rotatingAnimation, 2));
            if (trialHelper.isAdsDisabled()) {
                rewardedAd.show(this);
            }
            loadingOverlay = new AppListLoader(this, binding.lyPurchaseContainer, this.getResources().getString(R.string.please_wait));
            // While the overlay is not loaded, the container is made INVISIBLE, which keeps its
            // layout but hides it. DelayedRunnable case 0 is posted five seconds later.
            // onPurchasesChanged makes the container visible again only once the overlay reports
            // loaded.
            if (!loadingOverlay.loaded) {
                binding.lyPurchaseContainer.setVisibility(View.INVISIBLE);
                loadingOverlay.show();
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.postDelayed(new DelayedRunnable(this, 0), 5000);
            }
            purchaseChecker = new DiscountTimer(this);
            purchaseChecker.start();

            animateShine();
            // The ad button starts blank and disabled until onLoadSucceeded sets the label and
            // re-enables it.
            binding.lyProgressbarAds.setVisibility(View.VISIBLE);
            binding.buttonShowads.setText(" ");
            binding.buttonShowads.setEnabled(false);
            DecimalFormatSymbols formatSymbols = DecimalFormatSymbols.getInstance();
            // Puts the locale's infinity symbol from DecimalFormatSymbols in front of the lifetime
            // label.
            binding.tvLifetime.setText(formatSymbols.getInfinity() + " " + this.getString(R.string.life_time));
            // 16 is Paint.STRIKE_THRU_TEXT_FLAG, so the full lifetime price shows crossed out next
            // to the discounted one. The regular path below hides this view.
            binding.tvLifetimePrice.setPaintFlags(binding.tvLifetimePrice.getPaintFlags() | 16);
            // The yearly plan is preselected. Passing false paints the buttons without scrolling
            // or hiding the free-upgrade layout.
            selectedPlan = 2;
            updatePlanButtons(false);
            binding.btnCancelSubscription.setVisibility(View.GONE);
            PagerAdapter adapter = new PagerAdapter(this, finishRequested);
            binding.viewPager.setAdapter(adapter);
            pagerStartPosition = 1073741822;
            // Jumps to page 1 without animation. With user input disabled, pages change only from
            // code or from the touch listener set below.
            binding.viewPager.setCurrentItem(1, false);
            binding.viewPager.setUserInputEnabled(false);
            // This runnable is not posted. It is only handed to the trial switch's change
            // listener.
            TrialRunnable trialRunnable = new TrialRunnable(this, 0);
            binding.lyToolbar.post(new DelayedRunnable(this, 4));
            binding.viewPager.post(new DelayedRunnable(this, 5));
            // The first child of a ViewPager2 is its internal RecyclerView, so touches on the page
            // area go to PagerTouchListener case 3. The index relies on that internal layout.
            binding.viewPager.getChildAt(0).setOnTouchListener(new PagerTouchListener(3, this));
            // The discount decision is read once here, and onBillingReady and onPurchasesChanged
            // later branch on this same value.
            hasActiveSubscription = purchaseChecker.isDiscountAvailable();
            if (hasActiveSubscription) {
                // The null check keeps a second runnable from being posted if this branch runs
                // again while coinHandler already exists.
                if (coinHandler == null) {
                    binding.lyPurchaseDiscount.setVisibility(View.VISIBLE);
                    binding.tvTitle.setVisibility(View.GONE);
                    binding.chipMonthlyDiscounted.setVisibility(View.VISIBLE);
                    binding.chipYearlyDiscounted.setVisibility(View.VISIBLE);
                    binding.chipLifetimeDiscounted.setVisibility(View.VISIBLE);
                    binding.tvYearlySaved.setVisibility(View.VISIBLE);
                    binding.tvLifetimeSaved.setVisibility(View.VISIBLE);
                    binding.tvMonthlySaved.setVisibility(View.VISIBLE);
                    coinHandler = new Handler();
                    coinHandler.post(new TrialRunnable(this, 1));
                }
            } else {
                // On the regular path, all the discount-only views are hidden, including the
                // crossed-out lifetime price, and the plain title is shown.
                binding.lyPurchaseDiscount.setVisibility(View.GONE);
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.chipMonthlyDiscounted.setVisibility(View.GONE);
                binding.chipYearlyDiscounted.setVisibility(View.GONE);
                binding.chipLifetimeDiscounted.setVisibility(View.GONE);
                binding.tvLifetimePrice.setVisibility(View.GONE);
                binding.tvYearlySaved.setVisibility(View.GONE);
                binding.tvLifetimeSaved.setVisibility(View.GONE);
                binding.tvMonthlySaved.setVisibility(View.GONE);
            }
            // Each ButtonClickListener index selects which action runs for that view. The trial
            // switch instead gets a CheckChangeListener that carries trialRunnable.
            binding.btnPurchaseClose.setOnClickListener(new ButtonClickListener(this, 6));
            binding.btnPriceMonthly.setOnClickListener(new ButtonClickListener(this, 7));
            binding.switchEnableTrial.setOnCheckedChangeListener(new CheckChangeListener(0, this, trialRunnable));
            binding.lyEnableTrial.setOnClickListener(new ButtonClickListener(this, 8));
            binding.btnPriceYearly.setOnClickListener(new ButtonClickListener(this, 0));
            binding.btnPriceLifetime.setOnClickListener(new ButtonClickListener(this, 1));
            binding.btnCancelSubscription.setOnClickListener(new ButtonClickListener(this, 2));
            binding.btnPay.setOnClickListener(new ButtonClickListener(this, 3));
            binding.buttonShowads.setOnClickListener(new ButtonClickListener(this, 4));
            binding.buttonVideopay.setOnClickListener(new ButtonClickListener(this, 5));
            return;
        }
        // Reached only by breaking out of the binding block. The message names the missing view by
        // its resource name.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        // Null when the discount path never ran. Removing every callback stops the posted
        // TrialRunnable from touching views after the activity is destroyed.
        if (coinHandler != null) {
            coinHandler.removeCallbacksAndMessages(null);
        }
        if (billingManager != null) {
            // Null if onCreate failed before the billing manager was created.
            billingManager.endConnectionWhenIdle();
        }
        // Clears the static close flags that this activity and its sibling purchase activities
        // share, so the next purchase screen starts with them all false.
        PurchaseActivity.purchased = false;
        PurchaseActivity3.shouldFinish = false;
        PurchaseActivity4.closeRequested = false;
        PurchaseActivityNoTrial.closeAllRequested = false;
        finishRequested = false;
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        // Reads binding straight away, so onCreate must have completed the binding. The label
        // shows the stored coin count times 100 out of 2500, and the progress bar gets the raw
        // count. For example, 7 stored coins show "700 / 2500" and set the progress to 7.
        TextView coinLabel = binding.tvCoin;
        SharedPreferences coinPrefs = prefs;
        prefsHelper.getClass();
        FirewallConfig coinKey = coinsKey;
        int coinCount = ConfigValue.readInt(coinPrefs, coinKey) * 100;
        AdManager settings = skuLists;
        Objects.requireNonNull(settings);
        Resources res = getResources();
        String rewardCoins = res.getString(R.string.coins);
        coinLabel.setText(coinCount + " / 2500 " + rewardCoins);
        binding.pbCoin.setProgress(ConfigValue.readInt(prefs, coinKey));
        refreshFullVersionState();
        // The full-version banner is refreshed on every resume, so changes made to the flag
        // elsewhere show up when the user returns.
        super.onResume();
    }

    @Override
    public final void onBillingError() {
        if (!trialUsed) {
            long now = new Date().getTime();
            AdManager settings = skuLists;
            Objects.requireNonNull(settings);
            String receiverName = NotificationCreatorReceiver.class.getName();
            Intent intent = IntentFactory.create("action_create_trial_notification");
            String packageName = getPackageName();
            intent.setClassName(packageName, receiverName);
            ContextManager manager = ContextManager.instance;
            Context appContext = manager.getApplicationContext();
            // 67108864 is PendingIntent.FLAG_IMMUTABLE. The intent targets
            // NotificationCreatorReceiver explicitly, using this app's package name.
            PendingIntent operation = PendingIntent.getBroadcast(appContext, 0, intent, 67108864);
            AlarmManager alarmManager = (AlarmManager) getSystemService("alarm");
            // Type 0 is RTC_WAKEUP. The window opens 237,600,000 ms (66 hours) after now and lasts
            // 600,000 ms (10 minutes). Request code 0 with the same intent means a later call
            // replaces the earlier alarm rather than adding one.
            alarmManager.setWindow(0, now + 237600000L, 600000L, operation);
            FirewallConfig coinKey2 = coinsKey;
            Objects.requireNonNull(coinKey2);
            SharedPreferences notificationPrefs = getSharedPreferences("gsdmqUfRe2", 0);
            // Stores now plus 259,200,000 ms (72 hours) in a second preferences file, using apply
            // for an asynchronous write.
            notificationPrefs.edit().putLong("grc4ry73Bn", 259200000L + now).apply();
        }
        if (finishRequested) {
            PurchaseActivity.purchased = false;
            PurchaseActivity3.shouldFinish = false;
            PurchaseActivity4.closeRequested = false;
            PurchaseActivityNoTrial.closeAllRequested = false;
            finishRequested = false;
            finish();
        }
    }

    @Override
    public final void onPurchasesChanged(List products) {
        Integer lifetimeKey = 3;
        Integer yearlyTrialKey = 2;
        Integer yearlyKey = 1;
        Integer monthlyKey = 0;
        boolean discounted = hasActiveSubscription;
        HashMap purchaseOptions = this.purchaseOptions;
        AdManager skuLists = this.skuLists;
        if (discounted) {
            for (ProductRequest product : (List<ProductRequest>) products) {
                if (product.productType.equals("inapp")) {
                    String productId = product.productId;
                    // Index 5 of the primary list is the lifetime SKU. Its price goes into the
                    // crossed-out view and its micros are kept for the savings percentage. No
                    // option is stored for it.
                    if (productId.equals(((String[]) skuLists.primaryProductIds)[5])) {
                        TextView priceView = binding.tvLifetimePrice;
                        PricingPhase offer = product.oneTimeOffer();
                        Objects.requireNonNull(offer);
                        priceView.setText(offer.formattedPrice);
                        PricingPhase offer2 = product.oneTimeOffer();
                        Objects.requireNonNull(offer2);
                        lifetimePriceMicros = offer2.priceMicros;
                    } else if (productId.equals(((String[]) skuLists.secondaryProductIds)[5])) {
                        TextView priceView = binding.tvLifetimeDiscountedPrice;
                        PricingPhase offer = product.oneTimeOffer();
                        Objects.requireNonNull(offer);
                        priceView.setText(offer.formattedPrice);
                        PricingPhase offer2 = product.oneTimeOffer();
                        Objects.requireNonNull(offer2);
                        discountedLifetimePriceMicros = offer2.priceMicros;
                        PriceLabel priceLabel = new PriceLabel();
                        priceLabel.details = product;
                        purchaseOptions.put(lifetimeKey, priceLabel);
                    }
                } else if (product.productType.equals("subs")) {
                    ArrayList offers = product.subscriptionOffers;
                    Objects.requireNonNull(offers);
                    int offerCount = offers.size();
                    int offerIndex = 0;
                    while (offerIndex < offerCount) {
                        Object offerObject = offers.get(offerIndex);
                        offerIndex++;
                        SubscriptionOffer offer = (SubscriptionOffer) offerObject;
                        Objects.requireNonNull(skuLists);
                        String basePlanId = offer.basePlanId;
                        String offerToken = offer.offerToken;
                        String offerId = offer.offerId;
                        ServiceDispatcher pricingPhases = offer.pricingPhases;
                        // Phase 0 is read as the discounted introductory price and phase 1 as the
                        // regular price, so this offer must have at least two pricing phases or
                        // get(1) throws. The plain monthly price view is hidden because the text
                        // already carries both prices.
                        if ("monthly".equals(basePlanId) && "monthly-discounted-offer".equals(offerId)) {
                            TextView monthlyText = binding.tvMonthlyText;
                            ArrayList phases = (ArrayList) pricingPhases.target;
                            ArrayList phases1 = (ArrayList) pricingPhases.target;
                            monthlyText.setText(((PricingPhaseItem) phases.get(0)).formattedPrice + " "
                                    + getString(R.string.discount_periods) + " "
                                    + getString(R.string.then) + " " + ((PricingPhaseItem) phases1.get(1)).formattedPrice);
                            binding.tvMonthlyDiscountedPrice.setVisibility(View.GONE);
                            PriceLabel priceLabel = PriceLabelFactory.create(binding.tvMonthlySaved,
                                    getString(R.string.save) + " "
                                    + percentOff(((PricingPhaseItem) phases1.get(1)).priceMicros, ((PricingPhaseItem) phases1.get(0)).priceMicros));
                            priceLabel.details = product;
                            priceLabel.offerToken = offerToken;
                            purchaseOptions.put(monthlyKey, priceLabel);
                        } else if ("yearly".equals(offer.basePlanId)) {
                            // The discounted trial offer is stored under key 2 with the full offer
                            // object, so its phases stay available to whoever reads the map.
                            if ("yearly-free-trial-discounted".equals(offerId)) {
                                PriceLabel priceLabel = new PriceLabel();
                                priceLabel.details = product;
                                priceLabel.offerToken = offerToken;
                                priceLabel.offer = offer;
                                purchaseOptions.put(yearlyTrialKey, priceLabel);
                            } else if ("yearly-discounted-offer".equals(offerId)) {
                                TextView yearlyText = binding.tvYearlyText;
                                ArrayList phases = (ArrayList) pricingPhases.target;
                                ArrayList phases1 = (ArrayList) pricingPhases.target;
                                yearlyText.setText(((PricingPhaseItem) phases.get(0)).formattedPrice + " "
                                        + getString(R.string.discount_periods) + " "
                                        + getString(R.string.then) + " " + ((PricingPhaseItem) phases1.get(1)).formattedPrice);
                                binding.tvYearlyDiscountedPrice.setVisibility(View.GONE);
                                // Savings compare the regular phase with the discounted one. For
                                // example, 39,990,000 and 23,990,000 micros give 40.01, shown as
                                // "40%".
                                binding.tvYearlySaved.setText(getString(R.string.save) + " "
                                        + percentOff(((PricingPhaseItem) phases1.get(1)).priceMicros, ((PricingPhaseItem) phases1.get(0)).priceMicros));
                                NumberFormat numberFormat = NumberFormat.getNumberInstance();
                                numberFormat.setMinimumFractionDigits(2);
                                numberFormat.setMaximumFractionDigits(2);
                                // Divides the first-phase micros by one million and by 12,
                                // formatted to exactly two decimals. For example, 23,990,000
                                // micros gives 23.99 / 12 = 1.99916, which prints as "2.00".
                                binding.tvYearlyMonthlyPrice.setText(getString(R.string.thats_only) + " "
                                        + ((PricingPhaseItem) phases1.get(0)).currencyCode + " "
                                        + numberFormat.format(((PricingPhaseItem) phases1.get(0)).priceMicros / 1E06 / 12.0) + " "
                                        + getString(R.string.month));
                                PriceLabel priceLabel = new PriceLabel();
                                priceLabel.details = product;
                                priceLabel.offerToken = offerToken;
                                priceLabel.offer = offer;
                                purchaseOptions.put(yearlyKey, priceLabel);
                            }
                        }
                    }
                }
            }
            // Runs after the loop, once both lifetime micros should be set. If neither lifetime
            // product arrived, both are still 0 and percentOff returns "0%".
            binding.tvLifetimeSaved.setText(getString(R.string.save) + " " + percentOff(lifetimePriceMicros, discountedLifetimePriceMicros));
        } else {
            for (ProductRequest product : (List<ProductRequest>) products) {
                if (product.productType.equals("inapp")) {
                    // On the regular path, only the primary lifetime SKU is read. Its price goes
                    // into the view used for the discounted price on the other path, because the
                    // crossed-out view is hidden here.
                    if (product.productId.equals(((String[]) skuLists.primaryProductIds)[5])) {
                        TextView priceView = binding.tvLifetimeDiscountedPrice;
                        PricingPhase offer = product.oneTimeOffer();
                        Objects.requireNonNull(offer);
                        PriceLabel priceLabel = PriceLabelFactory.create(priceView, offer.formattedPrice);
                        priceLabel.details = product;
                        purchaseOptions.put(lifetimeKey, priceLabel);
                    }
                } else if (product.productType.equals("subs")) {
                    ArrayList offers = product.subscriptionOffers;
                    Objects.requireNonNull(offers);
                    int offerCount = offers.size();
                    int offerIndex = 0;
                    while (offerIndex < offerCount) {
                        Object offerObject = offers.get(offerIndex);
                        offerIndex++;
                        SubscriptionOffer offer = (SubscriptionOffer) offerObject;
                        Objects.requireNonNull(skuLists);
                        String basePlanId = offer.basePlanId;
                        String offerToken = offer.offerToken;
                        String offerId = offer.offerId;
                        ServiceDispatcher pricingPhases = offer.pricingPhases;
                        // A null offer id marks the monthly base plan with no offer. Its first
                        // phase is the price, and the two-part offer text is hidden.
                        if ("monthly".equals(basePlanId) && offerId == null) {
                            binding.tvMonthlyDiscountedPrice.setText(((PricingPhaseItem) ((ArrayList) pricingPhases.target).get(0)).formattedPrice);
                            binding.tvMonthlyText.setVisibility(View.GONE);
                            PriceLabel priceLabel = new PriceLabel();
                            priceLabel.details = product;
                            priceLabel.offerToken = offerToken;
                            purchaseOptions.put(monthlyKey, priceLabel);
                        } else if ("yearly".equals(offer.basePlanId)) {
                            // The regular trial offer takes key 2 here, just as the discounted
                            // trial offer does on the other path.
                            if ("yearly-free-trial".equals(offerId)) {
                                PriceLabel priceLabel = new PriceLabel();
                                priceLabel.details = product;
                                priceLabel.offerToken = offerToken;
                                priceLabel.offer = offer;
                                purchaseOptions.put(yearlyTrialKey, priceLabel);
                            } else if (offerId == null) {
                                TextView yearlyPrice = binding.tvYearlyDiscountedPrice;
                                ArrayList phases = (ArrayList) pricingPhases.target;
                                ArrayList phases1 = (ArrayList) pricingPhases.target;
                                yearlyPrice.setText(((PricingPhaseItem) phases.get(0)).formattedPrice + " " + getString(R.string.year));
                                binding.tvYearlyText.setVisibility(View.GONE);
                                NumberFormat numberFormat = NumberFormat.getNumberInstance();
                                numberFormat.setMinimumFractionDigits(2);
                                numberFormat.setMaximumFractionDigits(2);
                                binding.tvYearlyMonthlyPrice.setText(getString(R.string.thats_only) + " "
                                        + ((PricingPhaseItem) phases1.get(0)).currencyCode + " "
                                        + numberFormat.format(((PricingPhaseItem) phases1.get(0)).priceMicros / 1E06 / 12.0) + " "
                                        + getString(R.string.month));
                                PriceLabel priceLabel = new PriceLabel();
                                priceLabel.details = product;
                                priceLabel.offerToken = offerToken;
                                priceLabel.offer = offer;
                                purchaseOptions.put(yearlyKey, priceLabel);
                            }
                        }
                    }
                }
            }
        }
        // Shows the container that onCreate hid, but only when the loading overlay reports loaded.
        // The overlay is then hidden.
        if (loadingOverlay.loaded) {
            binding.lyPurchaseContainer.setVisibility(View.VISIBLE);
            loadingOverlay.hide();
        }
    }

}
