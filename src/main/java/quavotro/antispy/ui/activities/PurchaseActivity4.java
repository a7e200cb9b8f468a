/*
 * Runs a paywall screen offering three plans (monthly, yearly and lifetime) and a rewarded-ad path
 * that earns coins. onCreate binds every view, creates the BillingManager and ad manager, and sets
 * up the plan pager and discount UI. Billing callbacks then drive the screen: onBillingReady asks
 * for product details, onPurchasesChanged turns the answers into price texts and the skuDetails
 * map, and onPermissionsResult compares owned purchases with the local SKU lists to set or clear
 * premium state. Ad callbacks switch the show-ad button and count rewards in a private preference
 * that onResume shows as coins. Static close flags shared with the sibling purchase activities are
 * reset in onDestroy, and in onBillingError when closeRequested is set.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import quavotro.antispy.customads.AdUnitIdSource;
import quavotro.antispy.inappbilling.BillingManager;
import quavotro.antispy.managers.ContextManager;
import quavotro.antispy.receivers.NotificationCreatorReceiver;

import java.util.Objects;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.PricingPhase;
import unnamed.ProductRequest;
import unnamed.AdManager;
import unnamed.AdSignalHolder;
import unnamed.AppListLoader;
import unnamed.BaseActivity;
import unnamed.BillingCallbacks;
import unnamed.ClickListener;
import unnamed.ConfigValue;
import unnamed.DelayedRunnable;
import unnamed.DiscountTimer;
import unnamed.ErrorReporter;
import unnamed.FirewallConfig;
import unnamed.InsetsHelper;
import unnamed.IntentFactory;
import unnamed.PagerAdapter;
import unnamed.PriceLabel;
import unnamed.PriceLabelFactory;
import unnamed.PricingPhaseItem;
import unnamed.PurchaseBinding;
import unnamed.PurchaseFinishListener;
import unnamed.PurchaseResult;
import unnamed.ScheduledRunnable;
import unnamed.SettingsFetcher;
import unnamed.SkuDetailsListener;
import unnamed.SubscriptionOffer;
import unnamed.ThemeApplier;
import unnamed.TouchListener;
import unnamed.ViewBinder;

/**
 * Implements three callback interfaces, so BillingManager and AdManager report back to this same
 * instance. The fields below are filled in onCreate and are only valid once it has finished
 * binding views.
 */
public class PurchaseActivity4 extends BaseActivity implements BillingCallbacks, SkuDetailsListener, PurchaseFinishListener {

    /**
     * Static, so it is shared by every instance and can be set from outside. onBillingError reads
     * it to decide whether to finish, and both that method and onDestroy reset it to false.
     */
    public static boolean closeRequested = false;

    /**
     * Private preference file named in onCreate; it holds only the coin counter stored under
     * coinKey.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Holds the premium flag: refreshPurchaseState reads it, onPermissionsResult writes it through
     * saveFlags, and onCreate asks it whether to preload an ad.
     */
    public AdSignalHolder purchaseState;
    public BillingManager billingManager;
    public SettingsFetcher analytics;
    public AdManager rewardedAdManager;
    /**
     * Stays null until onCreate creates it for a trial-eligible user; onDestroy checks for null
     * before clearing its callbacks.
     */
    public Handler trialHandler;
    public DiscountTimer trialManager;
    public PurchaseBinding binding;
    public AppListLoader progressDialog;
    /**
     * Set once in onCreate from DiscountTimer.isDiscountAvailable(). It selects which product IDs
     * onBillingReady queries and which offers onPurchasesChanged reads.
     */
    public boolean isTrialEligible;
    /**
     * 1 = monthly, 2 = yearly, 3 = lifetime, as matched by updatePlanSelection. onCreate starts it
     * at 1.
     */
    public int selectedPlan;
    /**
     * Set to true only when an owned SKU is in the one-time in-app lists. When true,
     * onBillingError skips scheduling its alarm and onPermissionsResult keeps the
     * cancel-subscription button hidden.
     */
    public boolean subscribed;

    /**
     * Base64-encoded package names. onCreate decodes each one at runtime and checks whether it is
     * installed.
     */
    public final String[] encodedPackageNames = {"Y29tLmFuZHJvaWQudmVuZGluZy5iaWxsaW5nLkluQXBwQmlsbGluZ1NlcnZpY2UuTE9DSw==",
            "SGFja2luZy5BbWluTENyLkxDUGF0Y2hGdWxsZWQ=",
            "Y29tLmNoZWxwdXMubGFja3lwYXRjaA==",
            "Y29tLmRpbW9udmlkZW8ubHVja3lwYXRjaGVy",
            "Y29tLmFuZHJvaWQudmVuZGluZy5iaWxsaW5nLkluQXBwQmlsbGluZ1NlcnZpY2UuQ09JTg==",
            "Y29tLmFuZHJvaWQudmVuZGluZg=="};
    /**
     * Becomes true in onCreate if any decoded package from encodedPackageNames resolves through
     * PackageManager. It is never reset to false.
     */
    public boolean hasListedPackage = false;

    /**
     * Maps plan slot to PriceLabel: key 0 is monthly, 1 is yearly and 2 is lifetime.
     * onPurchasesChanged fills it; a slot stays empty if no matching product or offer arrives.
     */
    public final HashMap skuDetails = new HashMap();

    /**
     * Collects every purchase passed to onPermissionsResult. Repeated callbacks append to it, so
     * entries can repeat.
     */
    public final ArrayList purchases = new ArrayList();
    public final AdUnitIdSource adUnitIds = new AdUnitIdSource();
    /**
     * Supplies the three SKU arrays: primaryProductIds, secondaryProductIds and
     * tertiaryProductIds. The first two are queried as in-app products and the third as
     * subscriptions.
     */
    public final AdManager skuLists = new AdManager(22);
    /**
     * Key under which the coin counter is read and written in prefs.
     */
    public final FirewallConfig coinKey = new FirewallConfig(7);
    public final ConfigValue coinStore = new ConfigValue(26);

    /**
     * Bound to the thread that creates the activity. It posts the pager's ScheduledRunnable after
     * 5 s; onDestroy does not clear it.
     */
    public final Handler mainHandler = new Handler();

    public PurchaseActivity4() {
    }

    /**
     * Shows the "already full version" text and hides the free-upgrade block when purchaseState
     * reports premium, and does the opposite otherwise. onPermissionsResult and onResume both call
     * it, so the view follows the latest stored flag.
     */
    public final void refreshPurchaseState() {
        if (this.purchaseState.getTrue()) {
            this.binding.tvPurchaseAlreadyFullVersion.setText(this.getString(quavotro.antispy.R.string.already_full_version) + " " + this.getString(quavotro.antispy.R.string.already_full_version2));
            this.binding.tvPurchaseAlreadyFullVersion.setVisibility(View.VISIBLE);
            this.binding.lyUpgradeForFree.setVisibility(View.GONE);
        } else {
            this.binding.tvPurchaseAlreadyFullVersion.setVisibility(View.GONE);
            this.binding.lyUpgradeForFree.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Marks the button for selectedPlan with the selected background and the other two with the
     * disabled one, and sets the pay button text: the trial text for monthly and the continue text
     * for yearly and lifetime. Any selectedPlan other than 1 to 3 leaves the buttons as they were.
     */
    public final void updatePlanSelection(boolean animateScroll) {
        if (animateScroll) {
            // 130 is View.FOCUS_DOWN, so this scrolls the ScrollView to its bottom; the
            // free-upgrade block is hidden at the same time.
            this.binding.sv.fullScroll(130);
            this.binding.lyUpgradeForFree.setVisibility(View.GONE);
        }

        if (this.selectedPlan == 1) {
            this.binding.btnPriceMonthly.setBackgroundResource(quavotro.antispy.R.drawable.btn_price_selected2);
            this.binding.btnPriceYearly.setBackgroundResource(quavotro.antispy.R.drawable.btn_price_disabled);
            this.binding.btnPriceLifetime.setBackgroundResource(quavotro.antispy.R.drawable.btn_price_disabled);
            this.binding.btnPay.setText(this.getString(quavotro.antispy.R.string.start_trial_monthly));
        } else if (this.selectedPlan == 2) {
            this.binding.btnPriceMonthly.setBackgroundResource(quavotro.antispy.R.drawable.btn_price_disabled);
            this.binding.btnPriceYearly.setBackgroundResource(quavotro.antispy.R.drawable.btn_price_selected2);
            this.binding.btnPriceLifetime.setBackgroundResource(quavotro.antispy.R.drawable.btn_price_disabled);
            this.binding.btnPay.setText(this.getString(quavotro.antispy.R.string.continue_));
        } else if (this.selectedPlan == 3) {
            this.binding.btnPriceMonthly.setBackgroundResource(quavotro.antispy.R.drawable.btn_price_disabled);
            this.binding.btnPriceYearly.setBackgroundResource(quavotro.antispy.R.drawable.btn_price_disabled);
            this.binding.btnPriceLifetime.setBackgroundResource(quavotro.antispy.R.drawable.btn_price_selected2);
            this.binding.btnPay.setText(this.getString(quavotro.antispy.R.string.continue_));
        }

    }

    /**
     * Shrinks the discount badge to 60% scale and 80% alpha over 1000 ms, then runs
     * DelayedRunnable with code 3 when the animation ends.
     */
    public final void pulseBadge() {
        this.binding.lyPurchaseDiscount.animate().scaleX(0.6F).scaleY(0.6F).alpha(0.8F).setDuration(1000L).withEndAction(new DelayedRunnable(this, 3));
    }

    /**
     * After a rewarded ad closes, shows the progress bar, blanks and disables the show-ad button,
     * and starts loading the next ad. onLoadSucceeded later brings the button back.
     */
    @Override
    public final void onAdClosed() {
        this.binding.lyProgressbarAds.setVisibility(View.VISIBLE);
        this.binding.buttonShowads.setText(" ");
        this.binding.buttonShowads.setEnabled(false);
        this.rewardedAdManager.loadAd(this);
    }

    /**
     * Adds one to the stored coin counter for each reward. The value is written through
     * prefsEditor; onResume shows it multiplied by 100.
     */
    @Override
    public final void onRewardEarned() {
        SharedPreferences coinPrefs = this.prefs;
        int coins = ConfigValue.readInt(coinPrefs, this.coinKey) + 1;
        ConfigValue.writeInt(this.prefsEditor, this.coinKey, coins);
    }

    /**
     * Posts DelayedRunnable with code 1 to the main looper after 1000 ms instead of updating the
     * button here.
     */
    @Override
    public final void onLoadFailed() {
        (new Handler(Looper.getMainLooper())).postDelayed(new DelayedRunnable(this, 1), 1000L);
    }

    /**
     * Receives the user's owned purchases. An empty list clears premium state at once. Otherwise
     * each purchased SKU is compared against the union of all three local SKU lists, and the first
     * match marks the user premium and returns.
     */
    @Override
    public final void onPermissionsResult(ArrayList purchases) {
        if (purchases.isEmpty()) {
            this.purchaseState.saveFlags(false);
            SettingsFetcher.clearPremiumUser();
        } else {
            // Appends instead of replacing, so the purchases field keeps entries from earlier
            // calls as well.
            this.purchases.addAll(purchases);
            ArrayList skuList = new ArrayList();
            String[] inAppSkuList = (String[]) this.skuLists.primaryProductIds;
            String[] discountedInAppSkuList = (String[]) this.skuLists.secondaryProductIds;
            String[] subscriptionSkuList = (String[]) this.skuLists.tertiaryProductIds;

            // Merges the in-app, discounted in-app and subscription SKUs in that order, so a
            // purchase of any of them counts as premium.
            skuList.addAll(Arrays.asList(inAppSkuList));
            skuList.addAll(Arrays.asList(discountedInAppSkuList));
            skuList.addAll(Arrays.asList(subscriptionSkuList));

            for (Object purchase : purchases) {
                PurchaseResult purchaseResult = (PurchaseResult) purchase;
                ArrayList skus = purchaseResult.getSkus();
                Iterator purchasedSkuIterator = skus.iterator();

                while (purchasedSkuIterator.hasNext()) {
                    String purchasedSku = (String) purchasedSkuIterator.next();
                    Iterator skuIterator = skuList.iterator();

                    while (skuIterator.hasNext()) {
                        String localSku = (String) skuIterator.next();
                        if (purchasedSku.equals(localSku)) {
                            // Matching SKU found: premium is saved and reported before the UI is
                            // refreshed, so refreshPurchaseState reads the new flag.
                            this.purchaseState.saveFlags(true);
                            SettingsFetcher.markPremiumUser();
                            this.refreshPurchaseState();
                            // Rebuilds only the two in-app lists so the loop below can tell a
                            // one-time purchase from a subscription.
                            ArrayList inAppSkus = new ArrayList();
                            inAppSkus.addAll(Arrays.asList((String[]) this.skuLists.primaryProductIds));
                            inAppSkus.addAll(Arrays.asList(discountedInAppSkuList));
                            Iterator inAppSkuIterator = inAppSkus.iterator();

                            // A one-time purchase unlocks everything; otherwise the subscription can be cancelled
                            while (inAppSkuIterator.hasNext()) {
                                String inAppSku = (String) inAppSkuIterator.next();
                                if (purchasedSku.equals(inAppSku)) {
                                    this.binding.tvTitle.setVisibility(View.GONE);
                                    this.binding.sv.setVisibility(View.GONE);
                                    this.binding.lyPurchaseFullVersion.setVisibility(View.VISIBLE);
                                    this.subscribed = true;
                                }
                            }

                            // No one-time SKU matched, so the owned item is a subscription and the
                            // cancel button is shown.
                            if (!this.subscribed) {
                                this.binding.btnCancelSubscription.setVisibility(View.VISIBLE);
                            }

                            // Returning here stops the scan, so later purchases in the list are
                            // not checked once one matches.
                            return;
                        }

                        this.purchaseState.saveFlags(false);
                        SettingsFetcher.clearPremiumUser();
                    }
                }
            }

        }
    }

    /**
     * Runs when billing is connected. It queries one-time products and subscriptions separately.
     * The discounted in-app IDs are added only for trial-eligible users, because only the eligible
     * branch of onPurchasesChanged reads them.
     */
    @Override
    public final void onBillingReady() {
        ArrayList inapp = new ArrayList(Arrays.asList((String[]) this.skuLists.primaryProductIds));
        ArrayList subs = new ArrayList(Arrays.asList((String[]) this.skuLists.tertiaryProductIds));
        if (this.isTrialEligible) {
            inapp.addAll(Arrays.asList((String[]) this.skuLists.secondaryProductIds));
        }

        this.billingManager.queryInAppProducts(inapp);
        this.billingManager.querySubscriptions(subs);
    }

    @Override
    public final void onLoadSucceeded() {
        this.binding.lyProgressbarAds.setVisibility(View.GONE);
        this.binding.buttonShowads.setText(this.getResources().getString(quavotro.antispy.R.string.show_ad));
        this.binding.buttonShowads.setEnabled(true);
    }

    /**
     * If the user has not bought a one-time product, sets a wake-up alarm and stores a trial end
     * time; it then finishes the activity only when closeRequested is set.
     */
    @Override
    public final void onBillingError() {
        if (!this.subscribed) {
            long currentTimeInMillis = (new Date()).getTime();

            Intent trialNotificationIntent = IntentFactory.create("action_create_trial_notification");
            trialNotificationIntent.setClassName(this.getPackageName(), NotificationCreatorReceiver.class.getName());
            // 67108864 is PendingIntent.FLAG_IMMUTABLE. Request code 0 with the same intent makes
            // a repeat call reuse the same PendingIntent, so a new alarm replaces the old one
            // instead of adding a second.
            PendingIntent pendingTrialNotification = PendingIntent.getBroadcast(ContextManager.instance.getApplicationContext(), 0, trialNotificationIntent, 67108864);
            AlarmManager alarmManager = (AlarmManager) this.getSystemService("alarm");

            // Type 0 is AlarmManager.RTC_WAKEUP. 237600000 ms is 66 hours and the 600000 ms window
            // is 10 minutes, so the broadcast fires between now+66h and now+66h10m.
            alarmManager.setWindow(0, currentTimeInMillis + 237600000L, 600000L, pendingTrialNotification);
            SharedPreferences trialPrefs = this.getSharedPreferences("gsdmqUfRe2", 0);
            // 259200000 ms is 72 hours. For example, at currentTimeInMillis = 1,000,000 the stored
            // value is 260,200,000. The key is written with apply(), so it is saved
            // asynchronously.
            long newTrialEndTime = 259200000L + currentTimeInMillis;
            trialPrefs.edit().putLong("grc4ry73Bn", newTrialEndTime).apply();
        }

        if (closeRequested) {
            // Clears the shared flags of every purchase activity before finishing, so a later
            // screen does not start with a stale close request.
            PurchaseActivity.purchased = false;
            PurchaseActivity3.shouldFinish = false;
            closeRequested = false;
            PurchaseActivityNoTrial.closeAllRequested = false;
            PurchaseActivityToggleTrial.finishRequested = false;
            this.finish();
        }

    }

    /**
     * Turns product details into price texts and PriceLabels stored in skuDetails. Trial-eligible
     * users get the discounted offers and the lifetime strike-through price; others get the
     * standard offers. The purchase container is shown at the end if the loader has finished.
     */
    @Override
    public final void onPurchasesChanged(List productDetailsList) {
        if (this.isTrialEligible) {
            for (ProductRequest productInfo : (List<ProductRequest>) productDetailsList) {
                if (productInfo.productType.equals("inapp")) {
                    String productId = productInfo.productId;
                    // Index 5 of each SKU array names the lifetime product. The regular one only
                    // fills the struck-through original price, while the discounted one becomes
                    // the purchasable lifetime label in slot 2.
                    if (productId.equals(((String[]) this.skuLists.primaryProductIds)[5])) {
                        this.binding.tvPriceDiscountLifetime.setText(Objects.requireNonNull(productInfo.oneTimeOffer()).formattedPrice);
                    } else if (productId.equals(((String[]) this.skuLists.secondaryProductIds)[5])) {
                        String lifetimePrice = Objects.requireNonNull(productInfo.oneTimeOffer()).formattedPrice;
                        PriceLabel priceLabel = PriceLabelFactory.create(this.binding.tvPriceLifetime, lifetimePrice);
                        priceLabel.details = productInfo;
                        this.skuDetails.put(2, priceLabel);
                    }
                } else if (productInfo.productType.equals("subs")) {
                    ArrayList subscriptionOffers = productInfo.subscriptionOffers;
                    // Throws a NullPointerException if a subscription product arrives without
                    // offers, instead of skipping it.
                    Objects.requireNonNull(subscriptionOffers);
                    for (Object offerObject : subscriptionOffers) {
                        SubscriptionOffer subscriptionOffer = (SubscriptionOffer) offerObject;
                        String offerId = subscriptionOffer.offerId;
                        ArrayList phases = (ArrayList) subscriptionOffer.pricingPhases.target;
                        // This offer needs at least three pricing phases: phase 2 fills the "then"
                        // price and phase 1 the discount-period price. Fewer phases throw
                        // IndexOutOfBoundsException.
                        if ("monthly".equals(subscriptionOffer.basePlanId) && "monthly-free-trial-discounted".equals(offerId)) {
                            this.binding.tvPriceDiscount1.setText(this.getString(quavotro.antispy.R.string.then) + " " + ((PricingPhaseItem) phases.get(2)).formattedPrice);
                            PriceLabel priceLabel = PriceLabelFactory.create(this.binding.tvPrice1, this.getString(quavotro.antispy.R.string.monthly_days_free) + "\n" + this.getString(quavotro.antispy.R.string.then) + " " + ((PricingPhaseItem) phases.get(1)).formattedPrice + " " + this.getString(quavotro.antispy.R.string.discount_periods));
                            priceLabel.details = productInfo;
                            priceLabel.offerToken = subscriptionOffer.offerToken;
                            this.skuDetails.put(0, priceLabel);
                        } else if ("yearly".equals(subscriptionOffer.basePlanId) && "yearly-discounted-offer".equals(offerId)) {
                            this.binding.tvPriceDiscount2.setText(this.getString(quavotro.antispy.R.string.then) + " " + ((PricingPhaseItem) phases.get(1)).formattedPrice);
                            PriceLabel priceLabel = PriceLabelFactory.create(this.binding.tvPrice2, ((PricingPhaseItem) phases.get(0)).formattedPrice + " " + this.getString(quavotro.antispy.R.string.discount_periods));
                            priceLabel.details = productInfo;
                            priceLabel.offerToken = subscriptionOffer.offerToken;
                            this.skuDetails.put(1, priceLabel);
                        }
                    }
                }
            }
        } else {
            // Non-eligible path: the lifetime slot uses the regular product at index 5, and no
            // strike-through price is set.
            for (ProductRequest productInfo : (List<ProductRequest>) productDetailsList) {
                if (productInfo.productType.equals("inapp")) {
                    if (productInfo.productId.equals(((String[]) this.skuLists.primaryProductIds)[5])) {
                        String lifetimePrice = Objects.requireNonNull(productInfo.oneTimeOffer()).formattedPrice;
                        PriceLabel priceLabel = PriceLabelFactory.create(this.binding.tvPriceLifetime, lifetimePrice);
                        priceLabel.details = productInfo;
                        this.skuDetails.put(2, priceLabel);
                    }
                } else if (productInfo.productType.equals("subs")) {
                    ArrayList subscriptionOffers = productInfo.subscriptionOffers;
                    Objects.requireNonNull(subscriptionOffers);
                    for (Object offerObject : subscriptionOffers) {
                        SubscriptionOffer subscriptionOffer = (SubscriptionOffer) offerObject;
                        String offerId = subscriptionOffer.offerId;
                        ArrayList phases = (ArrayList) subscriptionOffer.pricingPhases.target;
                        if ("monthly".equals(subscriptionOffer.basePlanId) && "monthly-free-trial".equals(offerId)) {
                            // Phase 1 supplies the price after the free period, so at least two
                            // phases are needed. The text is set directly, and the label in slot 0
                            // only carries the details and offer token.
                            this.binding.tvPrice1.setText(this.getString(quavotro.antispy.R.string.monthly_days_free) + "\n" + this.getString(quavotro.antispy.R.string.then) + " " + ((PricingPhaseItem) phases.get(1)).formattedPrice);
                            PriceLabel priceLabel = new PriceLabel();
                            priceLabel.details = productInfo;
                            priceLabel.offerToken = subscriptionOffer.offerToken;
                            this.skuDetails.put(0, priceLabel);
                        } else if ("yearly".equals(subscriptionOffer.basePlanId) && offerId == null) {
                            PriceLabel priceLabel = PriceLabelFactory.create(this.binding.tvPrice2, ((PricingPhaseItem) phases.get(0)).formattedPrice);
                            priceLabel.details = productInfo;
                            priceLabel.offerToken = subscriptionOffer.offerToken;
                            this.skuDetails.put(1, priceLabel);
                        }
                    }
                }
            }
        }

        // The purchase container is revealed only once the loader reports it has loaded; otherwise
        // it stays invisible from onCreate.
        if (this.progressDialog.loaded) {
            this.binding.lyPurchaseContainer.setVisibility(View.VISIBLE);
            this.progressDialog.hide();
        }

    }

    /**
     * Binds views, sets up billing, ads, the loader, the pager and the discount state, then wires
     * the eight click targets. Any missing view ends in ErrorReporter.raise and nothing else is
     * set up.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeApplier.apply(this);

        View view = getLayoutInflater().inflate(quavotro.antispy.R.layout.activity_purchase4, null, false);
        int id;

        // Leaving this block early means a required view is missing from the layout
        bindViews:
        {
            id = quavotro.antispy.R.id.btn_cancel_subscription;
            MaterialButton btnCancelSubscription = (MaterialButton) ViewBinder.findChildViewById(view, id);
            if (btnCancelSubscription == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.btn_pay;
            MaterialButton btnPay = (MaterialButton) ViewBinder.findChildViewById(view, id);
            if (btnPay == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.btn_price_lifetime;
            LinearLayout btnPriceLifetime = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (btnPriceLifetime == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.btn_price_monthly;
            LinearLayout btnPriceMonthly = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (btnPriceMonthly == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.btn_price_yearly;
            LinearLayout btnPriceYearly = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (btnPriceYearly == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.btn_purchase_close;
            ImageView btnPurchaseClose = (ImageView) ViewBinder.findChildViewById(view, id);
            if (btnPurchaseClose == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.button_showads;
            MaterialButton buttonShowads = (MaterialButton) ViewBinder.findChildViewById(view, id);
            if (buttonShowads == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.button_videopay;
            MaterialButton buttonVideopay = (MaterialButton) ViewBinder.findChildViewById(view, id);
            if (buttonVideopay == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.ly_ad_purchase;
            FrameLayout lyAdPurchase = (FrameLayout) ViewBinder.findChildViewById(view, id);
            if (lyAdPurchase == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.ly_progressbar_ads;
            LinearLayout lyProgressbarAds = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyProgressbarAds == null) {
                break bindViews;
            }
            FrameLayout root = (FrameLayout) view;
            id = quavotro.antispy.R.id.ly_purchase_discount;
            LinearLayout lyPurchaseDiscount = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyPurchaseDiscount == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.ly_purchase_full_version;
            LinearLayout lyPurchaseFullVersion = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyPurchaseFullVersion == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.ly_upgrade_for_free;
            LinearLayout lyUpgradeForFree = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyUpgradeForFree == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.pb_coin;
            LinearProgressIndicator pbCoin = (LinearProgressIndicator) ViewBinder.findChildViewById(view, id);
            if (pbCoin == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.sv;
            ScrollView sv = (ScrollView) ViewBinder.findChildViewById(view, id);
            if (sv == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.textView;
            // This view is required to exist but is not passed to the binding.
            if ((TextView) ViewBinder.findChildViewById(view, id) == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.tv_coin;
            TextView tvCoin = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvCoin == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.tv_discounted1;
            TextView tvDiscounted1 = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvDiscounted1 == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.tv_discounted2;
            TextView tvDiscounted2 = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvDiscounted2 == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.tv_discounted_lifetime;
            TextView tvDiscountedLifetime = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvDiscountedLifetime == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.tv_plan_lifetime;
            TextView tvPlanLifetime = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvPlanLifetime == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.tv_price1;
            TextView tvPrice1 = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvPrice1 == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.tv_price2;
            TextView tvPrice2 = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvPrice2 == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.tv_price_discount1;
            TextView tvPriceDiscount1 = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvPriceDiscount1 == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.tv_price_discount2;
            TextView tvPriceDiscount2 = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvPriceDiscount2 == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.tv_price_discount_lifetime;
            TextView tvPriceDiscountLifetime = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvPriceDiscountLifetime == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.tv_price_lifetime;
            TextView tvPriceLifetime = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvPriceLifetime == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.tv_purchase_already_full_version;
            TextView tvPurchaseAlreadyFullVersion = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvPurchaseAlreadyFullVersion == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.tv_purchase_discount_timer;
            TextView tvPurchaseDiscountTimer = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvPurchaseDiscountTimer == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.tv_title;
            TextView tvTitle = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvTitle == null) {
                break bindViews;
            }
            id = quavotro.antispy.R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBinder.findChildViewById(view, id);
            if (viewPager == null) {
                break bindViews;
            }

            // The inflated root is passed twice, once as the binding root and again in a later
            // slot.
            binding = new PurchaseBinding(root, btnCancelSubscription, btnPay, btnPriceLifetime,
                    btnPriceMonthly, btnPriceYearly, btnPurchaseClose, buttonShowads,
                    buttonVideopay, lyAdPurchase, lyProgressbarAds, root,
                    lyPurchaseDiscount, lyPurchaseFullVersion, lyUpgradeForFree, pbCoin,
                    sv, tvCoin, tvDiscounted1, tvDiscounted2, tvDiscountedLifetime,
                    tvPlanLifetime, tvPrice1, tvPrice2, tvPriceDiscount1, tvPriceDiscount2,
                    tvPriceDiscountLifetime, tvPriceLifetime, tvPurchaseAlreadyFullVersion, tvPurchaseDiscountTimer, tvTitle,
                    viewPager);
            setContentView(root);

            View constraintLayout = findViewById(quavotro.antispy.R.id.ly_purchase_container);

            // Insets are applied to the view found by its container ID, not to the binding's root
            // field.
            InsetsHelper.setInsetsListener(constraintLayout, new ErrorReporter(4));

            // Flags whether any package from the encoded list is installed
            for (String encodedPackage : encodedPackageNames) {
                // Decoded as UTF-8 at runtime. A package that is not installed throws
                // NameNotFoundException, which is ignored so the loop checks the next entry.
                String packageName = new String(Base64.decode(encodedPackage, Base64.DEFAULT), StandardCharsets.UTF_8);
                PackageManager packageManager = this.getPackageManager();
                try {
                    packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                    hasListedPackage = true;
                } catch (PackageManager.NameNotFoundException ignored) {

                }

            }

            // Mode 0 is Context.MODE_PRIVATE. prefsEditor is kept as a field so onRewardEarned can
            // write through it later.
            SharedPreferences coinPrefs = this.getSharedPreferences("31VBhR66hv", 0);
            this.prefs = coinPrefs;
            this.prefsEditor = coinPrefs.edit();
            this.purchaseState = new AdSignalHolder(this);
            this.billingManager = new BillingManager(this, this);
            this.analytics = new SettingsFetcher(this);
            String adUnit = this.adUnitIds.getAdUnit(25);
            this.rewardedAdManager = new AdManager(this, adUnit);
            // Preloads a rewarded ad only when purchaseState.isAdsDisabled() returns true.
            if (this.purchaseState.isAdsDisabled()) {
                this.rewardedAdManager.loadAd(this);
            }

            FrameLayout container = this.binding.lyPurchaseContainer;
            String progressText = this.getResources().getString(quavotro.antispy.R.string.please_wait);
            this.progressDialog = new AppListLoader(this, container, progressText);
            // While the loader is not yet loaded, the container is hidden and DelayedRunnable with
            // code 0 is posted after 5000 ms. onPurchasesChanged reveals the container if loading
            // finishes first.
            if (!this.progressDialog.loaded) {
                this.binding.lyPurchaseContainer.setVisibility(View.INVISIBLE);
                this.progressDialog.show();
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, 0), 5000L);
            }

            this.trialManager = new DiscountTimer(this);
            this.trialManager.start();
            this.pulseBadge();
            // The show-ad button starts blank and disabled until onLoadSucceeded enables it.
            this.binding.lyProgressbarAds.setVisibility(View.VISIBLE);
            this.binding.buttonShowads.setText(" ");
            this.binding.buttonShowads.setEnabled(false);
            this.binding.tvPlanLifetime.setText(DecimalFormatSymbols.getInstance().getInfinity() + " " + this.getString(quavotro.antispy.R.string.life_time));
            // Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG, added to the flags read from
            // tvPriceLifetime, so the original lifetime price is drawn struck through.
            this.binding.tvPriceDiscountLifetime.setPaintFlags(this.binding.tvPriceLifetime.getPaintFlags() | 16);
            this.selectedPlan = 1;
            this.updatePlanSelection(false);
            this.binding.btnCancelSubscription.setVisibility(View.GONE);
            PagerAdapter planAdapter = new PagerAdapter(this, closeRequested);
            this.binding.viewPager.setAdapter(planAdapter);
            // 1073741822 is about half of Integer.MAX_VALUE, so the pager starts far from index 0
            // and can page a long way in either direction. This assumes the adapter reports that
            // many items.
            this.binding.viewPager.setCurrentItem(1073741822, false);
            ScheduledRunnable pageScroller = new ScheduledRunnable(this, 0);
            this.mainHandler.postDelayed(pageScroller, 5000L);
            // Child 0 of a ViewPager2 is its internal RecyclerView, so touches on the pages go to
            // TouchListener with code 2.
            this.binding.viewPager.getChildAt(0).setOnTouchListener(new TouchListener(2, this));
            this.isTrialEligible = this.trialManager.isDiscountAvailable();
            if (this.isTrialEligible) {
                // The null check means the discount views and the ScheduledRunnable with code 1
                // are set up once per handler, even if this block is reached again.
                if (this.trialHandler == null) {
                    this.binding.lyPurchaseDiscount.setVisibility(View.VISIBLE);
                    this.binding.tvTitle.setVisibility(View.GONE);
                    this.binding.tvDiscounted1.setVisibility(View.VISIBLE);
                    this.binding.tvDiscounted2.setVisibility(View.VISIBLE);
                    this.binding.tvDiscountedLifetime.setVisibility(View.VISIBLE);
                    (this.trialHandler = new Handler()).post(new ScheduledRunnable(this, 1));
                }
            } else {
                // Not eligible: the title returns and all discount labels and struck-through
                // prices are hidden.
                this.binding.lyPurchaseDiscount.setVisibility(View.GONE);
                this.binding.tvTitle.setVisibility(View.VISIBLE);
                this.binding.tvDiscounted1.setVisibility(View.GONE);
                this.binding.tvDiscounted2.setVisibility(View.GONE);
                this.binding.tvDiscountedLifetime.setVisibility(View.GONE);
                this.binding.tvPriceDiscount1.setVisibility(View.GONE);
                this.binding.tvPriceDiscount2.setVisibility(View.GONE);
                this.binding.tvPriceDiscountLifetime.setVisibility(View.GONE);
            }

            // ClickListener codes 0 to 7 send each view's clicks to separate behaviour inside
            // ClickListener; the codes must stay in step with it.
            this.binding.btnPurchaseClose.setOnClickListener(new ClickListener(this, 0));
            this.binding.btnPriceMonthly.setOnClickListener(new ClickListener(this, 1));
            this.binding.btnPriceYearly.setOnClickListener(new ClickListener(this, 2));
            this.binding.btnPriceLifetime.setOnClickListener(new ClickListener(this, 3));
            this.binding.btnCancelSubscription.setOnClickListener(new ClickListener(this, 4));
            this.binding.btnPay.setOnClickListener(new ClickListener(this, 5));
            this.binding.buttonShowads.setOnClickListener(new ClickListener(this, 6));
            this.binding.buttonVideopay.setOnClickListener(new ClickListener(this, 7));
            return;
        }
        // id still holds the last ID tried, so the message names the first view the layout lacks.
        ErrorReporter.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Stops the trial handler's posted callbacks, lets the billing connection close once idle, and
     * resets the static close flags shared with the other purchase activities before the base
     * class destroys the activity.
     */
    @Override
    public final void onDestroy() {
        if (this.trialHandler != null) {
            this.trialHandler.removeCallbacksAndMessages((Object) null);
        }

        if (this.billingManager != null) {
            this.billingManager.endConnectionWhenIdle();
        }

        PurchaseActivity.purchased = false;
        PurchaseActivity3.shouldFinish = false;
        closeRequested = false;
        PurchaseActivityNoTrial.closeAllRequested = false;
        PurchaseActivityToggleTrial.finishRequested = false;
        super.onDestroy();
    }

    /**
     * Refreshes the coin display and premium state each time the screen returns, so rewards earned
     * while away are shown.
     */
    @Override
    public final void onResume() {
        TextView coinText = this.binding.tvCoin;
        // The stored reward count is shown times 100 against a target of 2500. For example, 7
        // rewards display "700 / 2500", and 25 rewards reach the target.
        int coinCount = ConfigValue.readInt(this.prefs, this.coinKey) * 100;
        coinText.setText(coinCount + " / 2500 " + this.getResources().getString(quavotro.antispy.R.string.coins));
        LinearProgressIndicator coinProgress = this.binding.pbCoin;
        // The progress bar gets the raw reward count, not the ×100 value shown in the text.
        coinProgress.setProgress(ConfigValue.readInt(this.prefs, this.coinKey));
        this.refreshPurchaseState();
        super.onResume();
    }
}
