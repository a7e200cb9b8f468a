/*
 * Runs the upgrade screen: it binds the layout's views, loads product prices through
 * BillingManager, shows purchase plans and records which plan the user picks. BillingManager calls
 * back into this activity: onBillingReady asks for product details, onPurchasesChanged turns them
 * into PriceLabel entries keyed 0 to 3, and onPermissionsResult compares owned products with the
 * known SKU lists to save or clear the premium state. Whether a discount is available is read once
 * in onCreate into hasSubscription, and that flag decides which SKUs are queried and which offers
 * are shown. A rewarded-ad button adds coins kept in SharedPreferences, and onResume shows the
 * running total.
 */
package quavotro.antispy.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import quavotro.antispy.R;
import quavotro.antispy.customads.AdUnitIdSource;
import quavotro.antispy.inappbilling.BillingManager;
import quavotro.antispy.services.ScreenshotBlockerService;

import java.util.Objects;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.PricingPhase;
import unnamed.ProductRequest;
import unnamed.PriceLabelFactory;
import unnamed.PricingPhaseItem;
import unnamed.SubscriptionOffer;
import unnamed.PurchaseResult;
import unnamed.DelayedAction;
import unnamed.PriceLabel;
import unnamed.ButtonClickListener;
import unnamed.ServiceDispatcher;
import unnamed.AdManager;
import unnamed.AdSignalHolder;
import unnamed.BannerAdLoader;
import unnamed.ActivityPurchaseBinding;
import unnamed.FirewallConfig;
import unnamed.BaseActivity;
import unnamed.PurchaseFinishListener;
import unnamed.AppListLoader;
import unnamed.SkuDetailsListener;
import unnamed.DiscountPrompt;
import unnamed.ErrorReporter;
import unnamed.ServiceUtils;
import unnamed.ConfigValue;
import unnamed.InsetsHelper;
import unnamed.SettingsFetcher;
import unnamed.BillingCallbacks;
import unnamed.DiscountTimer;
import unnamed.BannerHolder;
import unnamed.ViewBinder;

/**
 * The activity passes itself to BillingManager, AdManager and the helper objects built in
 * onCreate, which report back through the billing, product-detail and purchase callbacks below.
 */
public class PurchaseActivity extends BaseActivity implements BillingCallbacks, SkuDetailsListener, PurchaseFinishListener {
    /**
     * Plan chosen in updateSelectedPlan. It stays 0 until a plan card is tapped.
     */
    public int selectedPlan;
    /**
     * Static, so it is visible to other classes. onBillingError closes the screen only while it is
     * true, and onDestroy and onBillingError both clear it.
     */
    public static boolean purchased;
    public BillingManager billingManager;
    public ActivityPurchaseBinding binding;
    public SettingsFetcher purchaseTracker;
    public AppListLoader loadingOverlay;
    public BannerAdLoader bannerAdLoader;
    public AdSignalHolder purchaseState;
    /**
     * Supplies the three SKU arrays used below: primaryProductIds, secondaryProductIds and
     * tertiaryProductIds.
     */
    public final AdManager skuLists = new AdManager(22);
    public final ConfigValue prefCounter = new ConfigValue(26);
    /**
     * Preference key for the coin count. onRewardEarned increments the value under this key and
     * onResume reads it.
     */
    public final FirewallConfig coinKey = new FirewallConfig(7);
    public AdManager interstitialAd;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public BannerHolder bannerHolder;
    public DiscountTimer discountTimer;
    public Handler discountHandler;
    /**
     * Set in onCreate from discountTimer.isDiscountAvailable(). When true, the secondary SKUs are
     * queried and the discounted offers are parsed instead of the base plans.
     */
    public boolean hasSubscription;
    /**
     * Set only when onCreate stopped the screenshot service, so that onDestroy hands the same
     * service intent to ServiceUtils.
     */
    public boolean screenshotServiceStopped;


    /**
     * Base64-encoded package names. onCreate decodes each entry and asks PackageManager whether it
     * is installed.
     */
    public final String[] encodedPackageNames = {
            "Y29tLmFuZHJvaWQudmVuZGluZy5iaWxsaW5nLkluQXBwQmlsbGluZ1NlcnZpY2UuTE9DSw==",
            "SGFja2luZy5BbWluTENyLkxDUGF0Y2hGdWxsZWQ=",
            "Y29tLmNoZWxwdXMubGFja3lwYXRjaA==",
            "Y29tLmRpbW9udmlkZW8ubHVja3lwYXRjaGVy",
            "Y29tLmFuZHJvaWQudmVuZGluZy5iaWxsaW5nLkluQXBwQmlsbGluZ1NlcnZpY2UuQ09JTg==",
            "Y29tLmFuZHJvaWQudmVuZGluZg=="
    };
    /**
     * Becomes true if at least one decoded package name resolves, and is never set back to false
     * here.
     */
    public boolean listedPackageInstalled = false;
    /**
     * Maps a plan slot to its PriceLabel: 0 monthly, 1 six-month, 2 yearly, 3 lifetime. A later
     * product detail for the same slot replaces the earlier entry.
     */
    public final HashMap priceLabels = new HashMap();
    /**
     * Collects every non-empty result list passed to onPermissionsResult. This class only appends
     * to it.
     */
    public final ArrayList purchaseResults = new ArrayList();
    public final AdUnitIdSource adUnitIds = new AdUnitIdSource();

    /**
     * Shows the ad spinner and blanks and disables the show-ad button while an ad loads.
     * onLoadSucceeded reverses each of these steps.
     */
    public final void disableShowAdButton() {
        binding.lyProgressbarAds.setVisibility(View.VISIBLE);
        ((AppCompatButton) binding.buttonShowads).setText(" ");
        ((AppCompatButton) binding.buttonShowads).setBackgroundResource(R.drawable.shape_btn_green_disable);
        ((AppCompatButton) binding.buttonShowads).setEnabled(false);
    }

    /**
     * Does nothing unless purchaseState.getTrue() returns true. Otherwise it moves the banner view
     * into the holder's container and hides the upgrade-for-free row.
     */
    public final void attachBannerAd() {
        if (this.purchaseState.getTrue()) {
            BannerHolder holder = this.bannerHolder;
            View bannerView = (FrameLayout) holder.bannerView;
            // An Android view may have only one parent, and addView throws if the child is still
            // attached. The view is therefore detached first, which also lets this run on every
            // onResume.
            if (bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            ((LinearLayout) holder.container).addView(bannerView, 0);
            binding.lyUpgradeForFree.setVisibility(View.GONE);
        }
    }

    // 1 monthly, 2 six-month, 3 yearly, 4 lifetime
    public final void updateSelectedPlan(int plan) {
        // Collapsing the app bar and hiding the free-upgrade row give room to the plan cards once
        // a choice is made.
        this.binding.appBarLayout.setExpanded(false);
        this.binding.lyUpgradeForFree.setVisibility(View.INVISIBLE);
        ((MaterialButton) this.binding.btnPay).setEnabled(true);
        ((MaterialButton) this.binding.btnPay).setTextColor(this.getColor(R.color.colorWhite));
        // Enabling the pay button above undoes the disabled state set in onCreate. Any plan
        // number, even one outside 1 to 4, is stored.
        this.selectedPlan = plan;
        // The chosen card turns green and the other three turn #121212. A value outside 1 to 4
        // leaves every card colour as it was.
        switch (plan) {
            case 1:
                ((MaterialCardView) this.binding.cardViewPurchaseMonthly).setCardBackgroundColor(this.getColor(R.color.colorGreen));
                ((MaterialCardView) this.binding.cardViewPurchase6month).setCardBackgroundColor(Color.parseColor("#121212"));
                ((MaterialCardView) this.binding.cardViewPurchaseYearly).setCardBackgroundColor(Color.parseColor("#121212"));
                ((MaterialCardView) this.binding.cardViewPurchaseLifetime).setCardBackgroundColor(Color.parseColor("#121212"));
                break;
            case 2:
                ((MaterialCardView) this.binding.cardViewPurchaseMonthly).setCardBackgroundColor(Color.parseColor("#121212"));
                ((MaterialCardView) this.binding.cardViewPurchase6month).setCardBackgroundColor(this.getColor(R.color.colorGreen));
                ((MaterialCardView) this.binding.cardViewPurchaseYearly).setCardBackgroundColor(Color.parseColor("#121212"));
                ((MaterialCardView) this.binding.cardViewPurchaseLifetime).setCardBackgroundColor(Color.parseColor("#121212"));
                break;
            case 3:
                ((MaterialCardView) this.binding.cardViewPurchaseMonthly).setCardBackgroundColor(Color.parseColor("#121212"));
                ((MaterialCardView) this.binding.cardViewPurchase6month).setCardBackgroundColor(Color.parseColor("#121212"));
                ((MaterialCardView) this.binding.cardViewPurchaseYearly).setCardBackgroundColor(this.getColor(R.color.colorGreen));
                ((MaterialCardView) this.binding.cardViewPurchaseLifetime).setCardBackgroundColor(Color.parseColor("#121212"));
                break;
            case 4:
                ((MaterialCardView) this.binding.cardViewPurchaseMonthly).setCardBackgroundColor(Color.parseColor("#121212"));
                ((MaterialCardView) this.binding.cardViewPurchase6month).setCardBackgroundColor(Color.parseColor("#121212"));
                ((MaterialCardView) this.binding.cardViewPurchaseYearly).setCardBackgroundColor(Color.parseColor("#121212"));
                ((MaterialCardView) this.binding.cardViewPurchaseLifetime).setCardBackgroundColor(this.getColor(R.color.colorGreen));
                // Returning here has the same effect as the break in the other cases, since
                // nothing follows the switch.
                return;
        }
    }

    /**
     * Shrinks the discount-timer row to 60% scale and 0.8 alpha over one second. DelayedAction
     * code 0 runs when the animation ends.
     */
    public final void startPulseAnimation() {
        binding.lyPurchaseDiscountTime.animate()
                .scaleX(0.6f)
                .scaleY(0.6f)
                .alpha(0.8f)
                .setDuration(1000)
                .withEndAction(new DelayedAction(this, 0));
    }

    @Override
    public final void onAdClosed() {
        // The show-ad button is disabled before the next load starts, so it cannot be tapped until
        // onLoadSucceeded re-enables it.
        this.disableShowAdButton();
        this.interstitialAd.loadAd(this);
    }

    @Override
    public final void onRewardEarned() {
        // Adds one coin per earned reward. For example, a stored value of 3 becomes 4, which
        // onResume displays as 400.
        SharedPreferences preferences = this.prefs;
        FirewallConfig he = this.coinKey;
        int coins = ConfigValue.readInt(preferences, he) + 1;
        ConfigValue.writeInt(this.prefsEditor, he, coins);
    }

    @Override
    public final void onLoadFailed() {
        (new Handler(Looper.getMainLooper())).postDelayed(new DelayedAction(this, 2), 1000L);
    }

    @Override
    public final void onPermissionsResult(ArrayList list) {
        // An empty result list clears premium state at once, in the else branch below.
        if (!list.isEmpty()) {
            this.purchaseResults.addAll(list);
            // The union of all three SKU arrays. A product id matching any of them counts as an
            // owned product.
            ArrayList knownSkus = new ArrayList();
            String[] inAppSkus = (String[]) this.skuLists.primaryProductIds;
            String[] discountedSkus = (String[]) this.skuLists.secondaryProductIds;
            knownSkus.addAll(Arrays.asList(inAppSkus));
            knownSkus.addAll(Arrays.asList(discountedSkus));
            knownSkus.addAll(Arrays.asList((String[]) this.skuLists.tertiaryProductIds));
            Iterator resultIterator = list.iterator();

            // Scans every product id of every result against every known SKU, and stops at the
            // first match.
            while (resultIterator.hasNext()) {
                ArrayList productIds = ((PurchaseResult) resultIterator.next()).getProductIds();
                Iterator productIterator = productIds.iterator();

                while (productIterator.hasNext()) {
                    String productId = (String) productIterator.next();
                    Iterator skuIterator = knownSkus.iterator();

                    while (skuIterator.hasNext()) {
                        if (productId.equals((String) skuIterator.next())) {
                            // On a match, premium is saved to purchaseState and to
                            // SettingsFetcher, and the banner is attached straight away.
                            this.purchaseState.saveFlags(true);
                            SettingsFetcher.markPremiumUser();
                            this.attachBannerAd();
                            // Only the primary and secondary arrays are checked here, not the
                            // tertiary subscription list. A match in these arrays swaps the plan
                            // list for the full-version panel.
                            ArrayList lifetimeSkus = new ArrayList();
                            lifetimeSkus.addAll(Arrays.asList((String[]) this.skuLists.primaryProductIds));
                            lifetimeSkus.addAll(Arrays.asList(discountedSkus));
                            boolean lifetimePurchase = false;
                            Iterator lifetimeIterator = lifetimeSkus.iterator();


                            while (lifetimeIterator.hasNext()) {
                                if (productId.equals((String) lifetimeIterator.next())) {
                                    this.binding.tvPurchaseChoosePlan.setVisibility(View.GONE);
                                    this.binding.lyPurchaseSvContent.setVisibility(View.GONE);
                                    this.binding.lyPurchaseFullVersion.setVisibility(View.VISIBLE);
                                    lifetimePurchase = true;
                                }
                            }

                            // A subscription can be cancelled, a one-time purchase cannot
                            if (!lifetimePurchase) {
                                this.binding.btnCancelSubscription.setVisibility(View.VISIBLE);
                            }

                            // The method returns after the first matching product, so later
                            // results are not examined.
                            return;
                        }

                        // Each comparison that does not match writes false before the loop
                        // continues. A later match in the same scan overwrites it with true.
                        this.purchaseState.saveFlags(false);
                        SettingsFetcher.clearPremiumUser();
                    }
                }
            }
        } else {
            this.purchaseState.saveFlags(false);
            SettingsFetcher.clearPremiumUser();
        }

    }

    @Override
    public final void onBillingReady() {
        // The primary SKUs are always queried as in-app products. The secondary SKUs are added
        // only while a discount is available, and the tertiary SKUs go to the subscription query.
        ArrayList inAppProducts = new ArrayList(Arrays.asList((String[]) this.skuLists.primaryProductIds));
        ArrayList subscriptionProducts = new ArrayList(Arrays.asList((String[]) this.skuLists.tertiaryProductIds));
        if (this.hasSubscription) {
            inAppProducts.addAll(Arrays.asList((String[]) this.skuLists.secondaryProductIds));
        }

        this.billingManager.queryInAppProducts(inAppProducts);
        this.billingManager.querySubscriptions(subscriptionProducts);
    }

    @Override
    public final void onLoadSucceeded() {
        // Reverses every step of disableShowAdButton once an ad is ready.
        this.binding.lyProgressbarAds.setVisibility(View.GONE);
        ((AppCompatButton) this.binding.buttonShowads).setText(this.getResources().getString(R.string.show_ad));
        ((AppCompatButton) this.binding.buttonShowads).setBackgroundResource(R.drawable.shape_btn_green);
        ((AppCompatButton) this.binding.buttonShowads).setEnabled(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, and the root view is attached later through
        // setContentView.
        View view = this.getLayoutInflater().inflate(R.layout.activity_purchase, null, false);
        ActivityPurchaseBinding purchaseBinding = null;
        // Holds the id of the view being looked up, so after a break it names the first missing
        // view.
        int missingId;

        // Bind the layout's views; stops at the first one that is missing
        bindViews:
        {
            missingId = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBinder.findChildViewById(view, missingId);
            if (appBarLayout == null) break bindViews;
            missingId = R.id.btn_cancel_subscription;
            MaterialButton btnCancelSubscription = (MaterialButton) ViewBinder.findChildViewById(view, missingId);
            if (btnCancelSubscription == null) break bindViews;
            missingId = R.id.btn_pay;
            MaterialButton btnPay = (MaterialButton) ViewBinder.findChildViewById(view, missingId);
            if (btnPay == null) break bindViews;
            missingId = R.id.btn_purchase_close;
            ImageView btnPurchaseClose = (ImageView) ViewBinder.findChildViewById(view, missingId);
            if (btnPurchaseClose == null) break bindViews;
            missingId = R.id.button_showads;
            AppCompatButton buttonShowads = (AppCompatButton) ViewBinder.findChildViewById(view, missingId);
            if (buttonShowads == null) break bindViews;
            missingId = R.id.button_videopay;
            AppCompatButton buttonVideopay = (AppCompatButton) ViewBinder.findChildViewById(view, missingId);
            if (buttonVideopay == null) break bindViews;
            missingId = R.id.cardView_purchase_6month;
            MaterialCardView cardView6month = (MaterialCardView) ViewBinder.findChildViewById(view, missingId);
            if (cardView6month == null) break bindViews;
            missingId = R.id.cardView_purchase_lifetime;
            MaterialCardView cardViewLifetime = (MaterialCardView) ViewBinder.findChildViewById(view, missingId);
            if (cardViewLifetime == null) break bindViews;
            missingId = R.id.cardView_purchase_monthly;
            MaterialCardView cardViewMonthly = (MaterialCardView) ViewBinder.findChildViewById(view, missingId);
            if (cardViewMonthly == null) break bindViews;
            missingId = R.id.cardView_purchase_yearly;
            MaterialCardView cardViewYearly = (MaterialCardView) ViewBinder.findChildViewById(view, missingId);
            if (cardViewYearly == null) break bindViews;
            missingId = R.id.ly_ad_purchase;
            FrameLayout lyAdPurchase = (FrameLayout) ViewBinder.findChildViewById(view, missingId);
            if (lyAdPurchase == null) break bindViews;
            missingId = R.id.ly_progressbar_ads;
            LinearLayout lyProgressbarAds = (LinearLayout) ViewBinder.findChildViewById(view, missingId);
            if (lyProgressbarAds == null) break bindViews;
            missingId = R.id.ly_purchase_6month;
            LinearLayout lyPurchase6month = (LinearLayout) ViewBinder.findChildViewById(view, missingId);
            if (lyPurchase6month == null) break bindViews;
            missingId = R.id.ly_purchase_coordinator;
            CoordinatorLayout lyPurchaseCoordinator = (CoordinatorLayout) ViewBinder.findChildViewById(view, missingId);
            if (lyPurchaseCoordinator == null) break bindViews;
            missingId = R.id.ly_purchase_discount_time;
            LinearLayout lyPurchaseDiscountTime = (LinearLayout) ViewBinder.findChildViewById(view, missingId);
            if (lyPurchaseDiscountTime == null) break bindViews;
            missingId = R.id.ly_purchase_full_version;
            LinearLayout lyPurchaseFullVersion = (LinearLayout) ViewBinder.findChildViewById(view, missingId);
            if (lyPurchaseFullVersion == null) break bindViews;
            missingId = R.id.ly_purchase_lifetime;
            LinearLayout lyPurchaseLifetime = (LinearLayout) ViewBinder.findChildViewById(view, missingId);
            if (lyPurchaseLifetime == null) break bindViews;
            missingId = R.id.ly_purchase_monthly;
            LinearLayout lyPurchaseMonthly = (LinearLayout) ViewBinder.findChildViewById(view, missingId);
            if (lyPurchaseMonthly == null) break bindViews;
            missingId = R.id.ly_purchase_sv_content;
            LinearLayout lyPurchaseSvContent = (LinearLayout) ViewBinder.findChildViewById(view, missingId);
            if (lyPurchaseSvContent == null) break bindViews;
            missingId = R.id.ly_purchase_yearly;
            LinearLayout lyPurchaseYearly = (LinearLayout) ViewBinder.findChildViewById(view, missingId);
            if (lyPurchaseYearly == null) break bindViews;
            // The inflated root is a FrameLayout and is passed to the binding twice, once as its
            // root and once in a later position.
            FrameLayout rootLayout = (FrameLayout) view;
            missingId = R.id.ly_purchases_scrollview_container;
            // This view, like a few others below, is checked only for presence and is not passed
            // to the binding.
            if ((LinearLayout) ViewBinder.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.ly_upgrade_for_free;
            LinearLayout lyUpgradeForFree = (LinearLayout) ViewBinder.findChildViewById(view, missingId);
            if (lyUpgradeForFree == null) break bindViews;
            missingId = R.id.pb_coin;
            LinearProgressIndicator pbCoin = (LinearProgressIndicator) ViewBinder.findChildViewById(view, missingId);
            if (pbCoin == null) break bindViews;
            missingId = R.id.textView;
            if ((TextView) ViewBinder.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.toolbar_purchase;
            if ((MaterialToolbar) ViewBinder.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.tv_coin;
            TextView tvCoin = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvCoin == null) break bindViews;
            missingId = R.id.tv_fifty_off_6month;
            TextView tvFiftyOff6month = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvFiftyOff6month == null) break bindViews;
            missingId = R.id.tv_fifty_off_lifetime;
            TextView tvFiftyOffLifetime = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvFiftyOffLifetime == null) break bindViews;
            missingId = R.id.tv_fifty_off_monthly;
            TextView tvFiftyOffMonthly = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvFiftyOffMonthly == null) break bindViews;
            missingId = R.id.tv_fifty_off_yearly;
            TextView tvFiftyOffYearly = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvFiftyOffYearly == null) break bindViews;
            missingId = R.id.tv_purchase_6month;
            if ((TextView) ViewBinder.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.tv_purchase_6month_price;
            TextView tvPurchase6monthPrice = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvPurchase6monthPrice == null) break bindViews;
            missingId = R.id.tv_purchase_choose_plan;
            TextView tvPurchaseChoosePlan = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvPurchaseChoosePlan == null) break bindViews;
            missingId = R.id.tv_purchase_discount_6month_price;
            TextView tvPurchaseDiscount6monthPrice = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvPurchaseDiscount6monthPrice == null) break bindViews;
            missingId = R.id.tv_purchase_discount_lifetime_price;
            TextView tvPurchaseDiscountLifetimePrice = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvPurchaseDiscountLifetimePrice == null) break bindViews;
            missingId = R.id.tv_purchase_discount_monthly_price;
            TextView tvPurchaseDiscountMonthlyPrice = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvPurchaseDiscountMonthlyPrice == null) break bindViews;
            missingId = R.id.tv_purchase_discount_time;
            TextView tvPurchaseDiscountTime = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvPurchaseDiscountTime == null) break bindViews;
            missingId = R.id.tv_purchase_discount_yearly_price;
            TextView tvPurchaseDiscountYearlyPrice = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvPurchaseDiscountYearlyPrice == null) break bindViews;
            missingId = R.id.tv_purchase_lifetime;
            TextView tvPurchaseLifetime = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvPurchaseLifetime == null) break bindViews;
            missingId = R.id.tv_purchase_lifetime_price;
            TextView tvPurchaseLifetimePrice = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvPurchaseLifetimePrice == null) break bindViews;
            missingId = R.id.tv_purchase_monthly;
            if ((TextView) ViewBinder.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.tv_purchase_monthly_price;
            TextView tvPurchaseMonthlyPrice = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvPurchaseMonthlyPrice == null) break bindViews;
            missingId = R.id.tv_purchase_yearly;
            if ((TextView) ViewBinder.findChildViewById(view, missingId) == null) break bindViews;
            missingId = R.id.tv_purchase_yearly_price;
            TextView tvPurchaseYearlyPrice = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvPurchaseYearlyPrice == null) break bindViews;
            // The arguments must follow the order of ActivityPurchaseBinding's constructor.
            purchaseBinding = new ActivityPurchaseBinding(rootLayout, appBarLayout, btnCancelSubscription, btnPay,
                    btnPurchaseClose, buttonShowads, buttonVideopay, cardView6month, cardViewLifetime,
                    cardViewMonthly, cardViewYearly, lyAdPurchase, lyProgressbarAds, lyPurchase6month,
                    lyPurchaseCoordinator, lyPurchaseDiscountTime, lyPurchaseFullVersion, lyPurchaseLifetime,
                    lyPurchaseMonthly, lyPurchaseSvContent, lyPurchaseYearly, rootLayout,
                    lyUpgradeForFree, pbCoin, tvCoin, tvFiftyOff6month,
                    tvFiftyOffLifetime, tvFiftyOffMonthly, tvFiftyOffYearly, tvPurchase6monthPrice, tvPurchaseChoosePlan,
                    tvPurchaseDiscount6monthPrice, tvPurchaseDiscountLifetimePrice, tvPurchaseDiscountMonthlyPrice,
                    tvPurchaseDiscountTime, tvPurchaseDiscountYearlyPrice,
                    tvPurchaseLifetime, tvPurchaseLifetimePrice, tvPurchaseMonthlyPrice, tvPurchaseYearlyPrice);
        }

        // A missing view is reported with its resource name, and onCreate returns before
        // setContentView. None of the fields set later in onCreate are assigned.
        if (purchaseBinding == null) {
            ErrorReporter.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return;
        }

        this.binding = purchaseBinding;
        this.setContentView((View) this.binding.rootFrame);
        // ErrorReporter code 2 serves as the window-insets listener on the root frame.
        InsetsHelper.setInsetsListener(this.binding.rootFrame, new ErrorReporter(2));
        this.setSupportActionBar((MaterialToolbar) this.findViewById(R.id.toolbar_purchase));
        String[] packageNames = this.encodedPackageNames;

        // Every entry is checked, with no early exit, and each one that is found sets the same
        // flag.
        for (int index = 0; index < packageNames.length; ++index) {
            // Flag 0 is Base64.DEFAULT. The decoded bytes are read as UTF-8.
            String packageNamePlain = new String(Base64.decode(packageNames[index], 0), StandardCharsets.UTF_8);
            PackageManager packageManager = this.getPackageManager();
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // so the next line runs only when the package exists.
                packageManager.getPackageInfo(packageNamePlain, PackageManager.GET_ACTIVITIES);
                this.listedPackageInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                // Package is not installed
            }
        }

        // If the screenshot service is running, the stop request is flagged on AdManager before
        // stopService is called. The fact is kept so that onDestroy can act on it.
        if (AdManager.screenshotWhitelistRunning) {
            AdManager.stopRequested = true;
            Intent stopIntent = new Intent(this, ScreenshotBlockerService.class);
            this.stopService(stopIntent);
            this.screenshotServiceStopped = true;
        }

        this.purchaseState = new AdSignalHolder(this);
        // Mode 0 is MODE_PRIVATE. The editor is kept for onRewardEarned's coin writes.
        this.prefs = this.getSharedPreferences("31VBhR66hv", 0);
        this.prefsEditor = this.prefs.edit();
        this.billingManager = new BillingManager(this, this);
        this.purchaseTracker = new SettingsFetcher(this);
        // Ad unit ids are looked up by index: 25 for the interstitial and 6 for the banner.
        AdUnitIdSource unitIdSource = this.adUnitIds;
        String adUnit = unitIdSource.getAdUnit(25);
        this.interstitialAd = new AdManager(this, adUnit);
        // The banner loader is created and loaded only when purchaseState.isAdsDisabled() returns
        // true. Otherwise bannerAdLoader stays null, which onDestroy checks for.
        if (this.purchaseState.isAdsDisabled()) {
            adUnit = unitIdSource.getAdUnit(6);
            this.bannerAdLoader = new BannerAdLoader(this, this.binding.lyAdPurchase, adUnit);
            this.bannerAdLoader.load();
        }

        String pleaseWait = this.getResources().getString(R.string.please_wait);
        this.loadingOverlay = new AppListLoader(this, this.binding.rootFrame, pleaseWait);
        // While the overlay is not yet loaded, the content is hidden behind it and DelayedAction
        // code 1 is posted to run five seconds later.
        if (!this.loadingOverlay.loaded) {
            ((CoordinatorLayout) this.binding.lyPurchaseCoordinator).setVisibility(View.INVISIBLE);
            this.loadingOverlay.show();
            (new Handler(Looper.getMainLooper())).postDelayed(new DelayedAction(this, 1), 5000L);
        }

        // The banner holder uses the plan-list container, and attachBannerAd inserts the banner
        // into the holder's container.
        this.bannerHolder = new BannerHolder(this, this.binding.lyPurchaseSvContent);
        this.discountTimer = new DiscountTimer(this);
        this.discountTimer.start();
        this.startPulseAnimation();
        this.disableShowAdButton();
        // Puts the locale's infinity symbol before the lifetime label, for example "∞ " followed
        // by the life_time string.
        this.binding.tvPurchaseLifetime.setText(DecimalFormatSymbols.getInstance().getInfinity() + ' ' + this.getString(R.string.life_time));
        ActivityPurchaseBinding binding2 = this.binding;
        TextView textView2 = binding2.tvPurchaseDiscountLifetimePrice;
        // Takes the lifetime title's paint flags and adds STRIKE_THRU_TEXT_FLAG, so the lifetime
        // original price shows as crossed out.
        int originalFlags = binding2.tvPurchaseLifetime.getPaintFlags();
        textView2.setPaintFlags(originalFlags | Paint.STRIKE_THRU_TEXT_FLAG);
        ((MaterialButton) this.binding.btnPay).setEnabled(false);
        ((MaterialButton) this.binding.btnPay).setTextColor(this.getColor(R.color.colorDisabled));
        // The cancel-subscription button stays hidden until onPermissionsResult finds an owned
        // product that is not in the primary or secondary lists.
        this.binding.btnCancelSubscription.setVisibility(View.GONE);
        // Must be set before onBillingReady and onPurchasesChanged run, since both branch on it.
        this.hasSubscription = this.discountTimer.isDiscountAvailable();
        if (this.hasSubscription) {
            // The null check means only one handler and prompt are created while the activity
            // lives.
            if (this.discountHandler == null) {
                this.binding.lyPurchaseDiscountTime.setVisibility(View.VISIBLE);
                this.binding.tvPurchaseChoosePlan.setVisibility(View.GONE);
                this.binding.tvFiftyOffMonthly.setVisibility(View.VISIBLE);
                this.binding.tvFiftyOff6month.setVisibility(View.VISIBLE);
                this.binding.tvFiftyOffYearly.setVisibility(View.VISIBLE);
                this.binding.tvFiftyOffLifetime.setVisibility(View.VISIBLE);
                String discountText = this.getString(R.string.get_discount);
                this.discountHandler = new Handler();
                // DiscountPrompt receives the get_discount text along with code 7 and false.
                // onDestroy removes any of its pending callbacks.
                discountHandler.post(new DiscountPrompt(this, discountText, 7, false));
            }
        } else {
            // Without a discount, the timer, the fifty-off badges and the struck-through prices
            // are all hidden, and the plan heading is shown.
            this.binding.lyPurchaseDiscountTime.setVisibility(View.GONE);
            this.binding.tvPurchaseChoosePlan.setVisibility(View.VISIBLE);
            this.binding.tvFiftyOffMonthly.setVisibility(View.GONE);
            this.binding.tvFiftyOff6month.setVisibility(View.GONE);
            this.binding.tvFiftyOffYearly.setVisibility(View.GONE);
            this.binding.tvFiftyOffLifetime.setVisibility(View.GONE);
            this.binding.tvPurchaseDiscountMonthlyPrice.setVisibility(View.GONE);
            this.binding.tvPurchaseDiscount6monthPrice.setVisibility(View.GONE);
            this.binding.tvPurchaseDiscountYearlyPrice.setVisibility(View.GONE);
            this.binding.tvPurchaseDiscountLifetimePrice.setVisibility(View.GONE);
        }

        // Each clickable view gets a ButtonClickListener with its own code from 0 to 8. The action
        // for each code is chosen inside ButtonClickListener.
        this.binding.btnPurchaseClose.setOnClickListener(new ButtonClickListener(this, 0));
        this.binding.lyPurchaseMonthly.setOnClickListener(new ButtonClickListener(this, 1));
        this.binding.lyPurchase6month.setOnClickListener(new ButtonClickListener(this, 2));
        this.binding.lyPurchaseYearly.setOnClickListener(new ButtonClickListener(this, 3));
        this.binding.lyPurchaseLifetime.setOnClickListener(new ButtonClickListener(this, 4));
        ((MaterialButton) this.binding.btnPay).setOnClickListener(new ButtonClickListener(this, 5));
        this.binding.btnCancelSubscription.setOnClickListener(new ButtonClickListener(this, 6));
        ((AppCompatButton) this.binding.buttonShowads).setOnClickListener(new ButtonClickListener(this, 7));
        ((AppCompatButton) this.binding.buttonVideopay).setOnClickListener(new ButtonClickListener(this, 8));
        // The interstitial load starts last, after every view the ad callbacks update has been set
        // up.
        this.interstitialAd.loadAd(this);
    }

    @Override
    public final void onDestroy() {
        // Passing null removes every pending callback and message, so no DiscountPrompt runs after
        // destruction.
        if (this.discountHandler != null) {
            this.discountHandler.removeCallbacksAndMessages((Object) null);
        }

        // The screenshot service intent goes to ServiceUtils only if onCreate stopped the service.
        if (this.screenshotServiceStopped) {
            Intent intent = new Intent(this, ScreenshotBlockerService.class);
            ServiceUtils.stopService(this, intent);
        }

        // The null checks cover an onCreate that returned early, or ad-free runs where no banner
        // loader was made.
        if (this.billingManager != null) {
            this.billingManager.endConnectionWhenIdle();
        }

        if (this.bannerAdLoader != null) {
            this.bannerAdLoader.destroy();
        }

        // Clears the shared flags of this class and of the other purchase screens before the
        // activity is torn down.
        purchased = false;
        PurchaseActivity3.shouldFinish = false;
        PurchaseActivity4.closeRequested = false;
        PurchaseActivityNoTrial.closeAllRequested = false;
        PurchaseActivityToggleTrial.finishRequested = false;

        super.onDestroy();
    }


    @Override
    public final void onResume() {
        // Shows coins scaled by 100 against 2500. For example, a stored 7 reads "700 / 2500"
        // followed by the coins string, while the progress bar gets the raw 7.
        TextView coinText = this.binding.tvCoin;
        SharedPreferences preferences = this.prefs;
        FirewallConfig he = this.coinKey;
        int coins = ConfigValue.readInt(preferences, he) * 100;
        coinText.setText(coins + " / 2500 " + this.getResources().getString(R.string.coins));
        ((LinearProgressIndicator) this.binding.pbCoin).setProgress(ConfigValue.readInt(this.prefs, he));
        // Reattaching on each resume places the banner again if premium state changed while the
        // activity was paused.
        this.attachBannerAd();
        super.onResume();
    }

    @Override
    public final void onBillingError() {
        // Only closes the screen when the static flag is set, and clears the same flags as
        // onDestroy before finishing.
        if (purchased) {
            purchased = false;
            PurchaseActivity3.shouldFinish = false;
            PurchaseActivity4.closeRequested = false;
            PurchaseActivityNoTrial.closeAllRequested = false;
            PurchaseActivityToggleTrial.finishRequested = false;
            this.finish();
        }

    }

    @Override
    public final void onPurchasesChanged(List productDetailsList) {
        PriceLabel label;
        if (this.hasSubscription) {
            String[] inAppSkus = (String[]) this.skuLists.primaryProductIds;
            String[] discountedSkus = (String[]) this.skuLists.secondaryProductIds;
            Iterator detailsIterator = productDetailsList.iterator();

            while (detailsIterator.hasNext()) {
                ProductRequest details = (ProductRequest) detailsIterator.next();
                if (details.productType.equals("inapp")) {
                    // Index 5 of each SKU array is the lifetime product here, so each array needs
                    // at least six entries. The primary lifetime price becomes the struck-through
                    // original price.
                    if (details.productId.equals(inAppSkus[5])) {
                        TextView originalPriceText = this.binding.tvPurchaseDiscountLifetimePrice;
                        PricingPhase productDetails = details.oneTimeOffer();
                        // requireNonNull throws if the product has no one-time offer, so an in-app
                        // SKU without a price stops this callback.
                        Objects.requireNonNull(productDetails);
                        originalPriceText.setText(productDetails.formattedPrice);
                    } else if (details.productId.equals(discountedSkus[5])) {
                        PricingPhase offer = details.oneTimeOffer();
                        Objects.requireNonNull(offer);
                        PriceLabel lifetimeLabel = PriceLabelFactory.create(this.binding.tvPurchaseLifetimePrice, offer.formattedPrice);
                        lifetimeLabel.details = details;
                        this.priceLabels.put(3, lifetimeLabel);
                    }
                } else if (details.productType.equals("subs")) {
                    Iterator offerIterator = details.subscriptionOffers.iterator();

                    while (offerIterator.hasNext()) {
                        SubscriptionOffer offerDetails = (SubscriptionOffer) offerIterator.next();
                        // Despite its name, this variable holds each offer's base plan id, which
                        // is compared with every plan name below.
                        String monthly = (String) offerDetails.basePlanId;
                        String monthlyOfferToken = (String) offerDetails.offerToken;
                        String monthlyOfferId = (String) offerDetails.offerId;
                        ServiceDispatcher monthlyOfferPricingPhase = offerDetails.pricingPhases;

                        // Phase 0 is the discounted price and phase 1 the price after it. For
                        // example, phases A then B give "A" plus discount_periods on the main
                        // label and then-string plus " B" beneath. The list must hold at least two
                        // phases.
                        if ("monthly".equals(monthly) && "monthly-discounted-offer".equals(monthlyOfferId)) {
                            TextView yearAfterDiscountTextView = binding.tvPurchaseDiscountMonthlyPrice;
                            String afterDiscountText = getString(R.string.then) + ' ' +
                                    ((PricingPhaseItem) ((ArrayList) monthlyOfferPricingPhase.target).get(1)).formattedPrice;
                            yearAfterDiscountTextView.setText(afterDiscountText);

                            String discountPeriodText = ((PricingPhaseItem) ((ArrayList) monthlyOfferPricingPhase.target).get(0)).formattedPrice;
                            String discountLabelText = discountPeriodText + ' ' + getString(R.string.discount_periods);

                            PriceLabel discountedPriceLabel = PriceLabelFactory.create(binding.tvPurchaseMonthlyPrice, discountLabelText);
                            discountedPriceLabel.details = details;
                            // The offer token is kept on the label so the matching discounted
                            // offer can be bought for this slot.
                            discountedPriceLabel.offerToken = monthlyOfferToken;

                            priceLabels.put(0, discountedPriceLabel);

                        } else if ("six-month".equals(monthly) && "six-month-discounted-offer".equals(monthlyOfferId)) {
                            TextView sixMonthThenText = binding.tvPurchaseDiscount6monthPrice;
                            String formattedThenText = getString(R.string.then) + ' ' +
                                    ((PricingPhaseItem) ((ArrayList) monthlyOfferPricingPhase.target).get(1)).formattedPrice;
                            sixMonthThenText.setText(formattedThenText);

                            PriceLabel sixMonthDiscountLabel = PriceLabelFactory.create(
                                    binding.tvPurchase6monthPrice,
                                    ((PricingPhaseItem) ((ArrayList) monthlyOfferPricingPhase.target).get(0)).formattedPrice + ' ' +
                                            getString(R.string.discount_periods)
                            );

                            sixMonthDiscountLabel.details = details;
                            sixMonthDiscountLabel.offerToken = monthlyOfferToken;
                            priceLabels.put(1, sixMonthDiscountLabel);
                        } else if ("yearly".equals(monthly) && "yearly-discounted-offer".equals(monthlyOfferId)) {
                            TextView yearlyDiscountTextView = binding.tvPurchaseDiscountYearlyPrice;
                            String yearlyDiscountText = getString(R.string.then) + ' ' +
                                    ((PricingPhaseItem) ((ArrayList) monthlyOfferPricingPhase.target).get(1)).formattedPrice;
                            yearlyDiscountTextView.setText(yearlyDiscountText);

                            String discountPeriodPrice = ((PricingPhaseItem) ((ArrayList) monthlyOfferPricingPhase.target).get(0)).formattedPrice;
                            String discountPeriodLabel = discountPeriodPrice + ' ' + getString(R.string.discount_periods);

                            PriceLabel yearlyDiscountLabel = PriceLabelFactory.create((TextView) binding.tvPurchaseYearlyPrice, discountPeriodLabel);
                            yearlyDiscountLabel.details = details;
                            yearlyDiscountLabel.offerToken = monthlyOfferToken;

                            priceLabels.put(2, yearlyDiscountLabel);
                        }
                    }
                }
            }
        } else {
            // Without a discount, only the primary lifetime SKU and the base plans with no offer
            // id are used, and only each plan's first pricing phase.
            String[] inAppSkus = (String[]) this.skuLists.primaryProductIds;

            Iterator detailsIterator = productDetailsList.iterator();

            while (detailsIterator.hasNext()) {
                ProductRequest details = (ProductRequest) detailsIterator.next();
                if (details.productType.equals("inapp")) {
                    // Here the primary lifetime price goes straight into the main lifetime label,
                    // since no crossed-out price is shown.
                    if (details.productId.equals(inAppSkus[5])) {
                        TextView lifetimePriceText = this.binding.tvPurchaseLifetimePrice;
                        PricingPhase offer = details.oneTimeOffer();
                        Objects.requireNonNull(offer);
                        PriceLabel lifetimeLabel = PriceLabelFactory.create(lifetimePriceText, offer.formattedPrice);
                        lifetimeLabel.details = details;
                        this.priceLabels.put(3, lifetimeLabel);
                    }
                } else if (details.productType.equals("subs")) {
                    Iterator offerIterator = details.subscriptionOffers.iterator();

                    while (offerIterator.hasNext()) {
                        SubscriptionOffer offerDetails = (SubscriptionOffer) offerIterator.next();
                        String basePlanId = offerDetails.basePlanId;
                        // Holds the same value as basePlanId. The six-month and yearly checks
                        // compare this copy.
                        String basePlanId2 = offerDetails.basePlanId;
                        String offerToken = offerDetails.offerToken;
                        ServiceDispatcher pricingPhase = offerDetails.pricingPhases;
                        String offerId = offerDetails.offerId;
                        // A null offer id picks the base plan itself rather than a promotional
                        // offer attached to it.
                        if ("monthly".equals(basePlanId) && offerId == null) {
                            label = PriceLabelFactory.create(this.binding.tvPurchaseMonthlyPrice, ((PricingPhaseItem) ((ArrayList) pricingPhase.target).get(0)).formattedPrice);
                            label.details = details;
                            label.offerToken = offerToken;
                            this.priceLabels.put(0, label);
                        } else if ("six-month".equals(basePlanId2) && offerId == null) {
                            label = PriceLabelFactory.create(this.binding.tvPurchase6monthPrice, ((PricingPhaseItem) ((ArrayList) pricingPhase.target).get(0)).formattedPrice);
                            label.details = details;
                            label.offerToken = offerToken;
                            this.priceLabels.put(1, label);
                        } else if ("yearly".equals(basePlanId2) && offerId == null) {
                            label = PriceLabelFactory.create((TextView) this.binding.tvPurchaseYearlyPrice, ((PricingPhaseItem) ((ArrayList) pricingPhase.target).get(0)).formattedPrice);
                            label.details = details;
                            label.offerToken = offerToken;
                            this.priceLabels.put(2, label);
                        }
                    }
                }
            }
        }

        // Once the overlay reports loaded, the plan content is shown again and the overlay is
        // hidden.
        if (this.loadingOverlay.loaded) {
            ((CoordinatorLayout) this.binding.lyPurchaseCoordinator).setVisibility(View.VISIBLE);
            this.loadingOverlay.hide();
        }

    }
}
