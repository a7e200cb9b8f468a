/*
 * Shows the purchase screen: it binds its views, connects billing and ad loaders, and fills in
 * prices as product details arrive. The billing manager calls onBillingReady, which queries
 * product ids. It then calls onPurchasesChanged, which writes formatted prices into the price
 * views and stores each plan's details and offer token in productDetails under keys 0, 1 and 2.
 * onPermissionsResult turns the owned purchases into the full-version state. hasSubscription, read
 * once in onCreate, decides which offers are shown and which ids are queried, while ad callbacks
 * add to a coin count kept in shared preferences.
 */
package quavotro.antispy.ui.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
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

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import quavotro.antispy.R;
import quavotro.antispy.customads.AdUnitIdSource;
import quavotro.antispy.inappbilling.BillingManager;

import java.util.Objects;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.PricingPhase;
import unnamed.ProductRequest;
import unnamed.ActivityRunnable;
import unnamed.ButtonListener;
import unnamed.PriceLabelFactory;
import unnamed.PricingPhaseItem;
import unnamed.SubscriptionOffer;
import unnamed.PurchaseResult;
import unnamed.PriceLabel;
import unnamed.ServiceDispatcher;
import unnamed.AdManager;
import unnamed.AdSignalHolder;
import unnamed.BannerAdLoader;
import unnamed.FirewallConfig;
import unnamed.PurchaseBinding;
import unnamed.BaseActivity;
import unnamed.ThemeApplier;
import unnamed.PurchaseFinishListener;
import unnamed.AppListLoader;
import unnamed.SkuDetailsListener;
import unnamed.ErrorReporter;
import unnamed.ConfigValue;
import unnamed.SettingsFetcher;
import unnamed.NullChecks;
import unnamed.BillingCallbacks;
import unnamed.DiscountTimer;
import unnamed.DispatchRunnable4;
import unnamed.ViewBinder;
import unnamed.InsetsHelper;

public class PurchaseActivity2 extends BaseActivity implements BillingCallbacks, SkuDetailsListener, PurchaseFinishListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Base64-encoded package names that onCreate decodes as UTF-8 and looks up with PackageManager
     * to set packageInstalled.
     */
    public final String[] encodedPackageNames = new String[]{ "Y29tLmFuZHJvaWQudmVuZGluZy5iaWxsaW5nLkluQXBwQmlsbGluZ1NlcnZpY2UuTE9DSw==" , "SGFja2luZy5BbWluTENyLkxDUGF0Y2hGdWxsZWQ=" , "Y29tLmNoZWxwdXMubGFja3lwYXRjaA==" , "Y29tLmRpbW9udmlkZW8ubHVja3lwYXRjaGVy" , "Y29tLmFuZHJvaWQudmVuZGluZy5iaWxsaW5nLkluQXBwQmlsbGluZ1NlcnZpY2UuQ09JTg==" , "Y29tLmFuZHJvaWQudmVuZGluZg==" } ;

    /**
     * Holds every required view; it stays null when any lookup in onCreate fails, and onCreate
     * then returns before any other field is set.
     */
    public PurchaseBinding binding;

    public BillingManager billingManager;
    public AdSignalHolder premiumManager;
    public AdManager interstitialAd;
    public BannerAdLoader bannerAd;
    
    public SettingsFetcher purchaseTracker;
    /**
     * Supplies the three product id arrays: primaryProductIds, secondaryProductIds and
     * tertiaryProductIds. Each is cast to String[] where it is read.
     */
    public final AdManager productIds = new AdManager(22);
    /**
     * Collects every purchase passed to onPermissionsResult; entries are only added, never
     * removed.
     */
    public final ArrayList purchasedProducts = new ArrayList();        
    public final AdUnitIdSource adUnitIdSource = new AdUnitIdSource();
    /**
     * Preference key under which the earned coin count is stored; onResume reads it and
     * onRewardEarned writes it.
     */
    public final FirewallConfig prefKey = new FirewallConfig(7);
    public final ConfigValue prefsHelper = new ConfigValue(26);

    /**
     * Private preferences file shared by the coin reads and writes; prefsEditor is created once
     * from it in onCreate and reused for every write.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public AppListLoader loadingHelper;
    public DiscountTimer subscriptionHelper;
    
    public Handler handler;
    public boolean hasSubscription;
    public boolean packageInstalled = false;
    /**
     * Maps plan slot to its PriceLabel. Key 0 is the monthly offer, 1 the yearly offer and 2 the
     * one-time product, and a later callback overwrites the earlier entry for the same key.
     */
    public final HashMap productDetails = new HashMap();

    /**
     * Plan choice read by updatePriceSelection; only 1, 2 and 3 change the button backgrounds.
     */
    public int selectedPlan;    
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window preparation and status bar colour come before theming and inflation so the first
        // frame already uses them.
        NullChecks.prepareWindow(getWindow());
        getWindow().setStatusBarColor(getColor(R.color.colorAccent));
        ThemeApplier.apply(this);

        View view = getLayoutInflater().inflate(R.layout.activity_purchase2, null, false);
        // each required view is looked up in turn; id holds the one that was not found
        int id = R.id.btn_cancel_subscription;
        // Labeled block: the first missing view breaks out with binding still null and id naming
        // the missing view. The error after the block then reports that id, so the order of
        // lookups decides which id is reported.
        bind:
        {
            MaterialButton btnCancelSubscription = (MaterialButton) ViewBinder.findChildViewById(view, id);
            if (btnCancelSubscription == null) break bind;
            id = R.id.btn_pay;
            MaterialButton btnPay = (MaterialButton) ViewBinder.findChildViewById(view, id);
            if (btnPay == null) break bind;
            id = R.id.btn_price1;
            LinearLayout btnPrice1 = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (btnPrice1 == null) break bind;
            id = R.id.btn_price2;
            LinearLayout btnPrice2 = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (btnPrice2 == null) break bind;
            id = R.id.btn_price_lifetime;
            LinearLayout btnPriceLifetime = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (btnPriceLifetime == null) break bind;
            id = R.id.btn_purchase_close;
            ImageView btnPurchaseClose = (ImageView) ViewBinder.findChildViewById(view, id);
            if (btnPurchaseClose == null) break bind;
            id = R.id.button_showads;
            MaterialButton buttonShowads = (MaterialButton) ViewBinder.findChildViewById(view, id);
            if (buttonShowads == null) break bind;
            id = R.id.button_videopay;
            MaterialButton buttonVideopay = (MaterialButton) ViewBinder.findChildViewById(view, id);
            if (buttonVideopay == null) break bind;
            id = R.id.ly_ad_purchase;
            FrameLayout lyAdPurchase = (FrameLayout) ViewBinder.findChildViewById(view, id);
            if (lyAdPurchase == null) break bind;
            id = R.id.ly_progressbar_ads;
            LinearLayout lyProgressbarAds = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyProgressbarAds == null) break bind;
            id = R.id.ly_purchase_container;
            FrameLayout lyPurchaseContainer = (FrameLayout) ViewBinder.findChildViewById(view, id);
            if (lyPurchaseContainer == null) break bind;
            // The inflated root is cast without a check, so the layout's root must be a
            // CoordinatorLayout; the same object is passed to the binding twice, as rootView and
            // as coordinatorLayout.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
            id = R.id.ly_purchase_discount;
            LinearLayout lyPurchaseDiscount = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyPurchaseDiscount == null) break bind;
            id = R.id.ly_purchase_full_version;
            LinearLayout lyPurchaseFullVersion = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyPurchaseFullVersion == null) break bind;
            id = R.id.ly_upgrade_for_free;
            LinearLayout lyUpgradeForFree = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyUpgradeForFree == null) break bind;
            id = R.id.pb_coin;
            LinearProgressIndicator pbCoin = (LinearProgressIndicator) ViewBinder.findChildViewById(view, id);
            if (pbCoin == null) break bind;
            id = R.id.sv;
            ScrollView sv = (ScrollView) ViewBinder.findChildViewById(view, id);
            if (sv == null) break bind;
            id = R.id.textView;
            // This view is only checked for presence; it is not passed into the binding.
            if ((TextView) ViewBinder.findChildViewById(view, id) == null) break bind;
            id = R.id.tv_coin;
            TextView tvCoin = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvCoin == null) break bind;
            id = R.id.tv_discounted1;
            TextView tvDiscounted1 = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvDiscounted1 == null) break bind;
            id = R.id.tv_discounted2;
            TextView tvDiscounted2 = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvDiscounted2 == null) break bind;
            id = R.id.tv_discounted_lifetime;
            TextView tvDiscountedLifetime = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvDiscountedLifetime == null) break bind;
            id = R.id.tv_price1;
            TextView tvPrice1 = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvPrice1 == null) break bind;
            id = R.id.tv_price2;
            TextView tvPrice2 = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvPrice2 == null) break bind;
            id = R.id.tv_price_discount1;
            TextView tvPriceDiscount1 = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvPriceDiscount1 == null) break bind;
            id = R.id.tv_price_discount2;
            TextView tvPriceDiscount2 = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvPriceDiscount2 == null) break bind;
            id = R.id.tv_price_discount_lifetime;
            TextView tvPriceDiscountLifetime = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvPriceDiscountLifetime == null) break bind;
            id = R.id.tv_price_lifetime;
            TextView tvPriceLifetime = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvPriceLifetime == null) break bind;
            id = R.id.tv_purchase_already_full_version;
            TextView tvPurchaseAlreadyFullVersion = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvPurchaseAlreadyFullVersion == null) break bind;
            id = R.id.tv_purchase_discount_timer;
            TextView tvPurchaseDiscountTimer = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvPurchaseDiscountTimer == null) break bind;
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvTitle == null) break bind;
            this.binding = new PurchaseBinding(coordinatorLayout, btnCancelSubscription, btnPay, btnPrice1,
                    btnPrice2, btnPriceLifetime, btnPurchaseClose, buttonShowads,
                    buttonVideopay, lyAdPurchase, lyProgressbarAds, lyPurchaseContainer,
                    coordinatorLayout, lyPurchaseDiscount, lyPurchaseFullVersion, lyUpgradeForFree,
                    pbCoin, sv, tvCoin, tvDiscounted1, tvDiscounted2,
                    tvDiscountedLifetime, tvPrice1, tvPrice2, tvPriceDiscount1, tvPriceDiscount2,
                    tvPriceDiscountLifetime, tvPriceLifetime, tvPurchaseAlreadyFullVersion, tvPurchaseDiscountTimer, tvTitle);
        }
        if (this.binding == null) {
            // getResourceName turns the stored id into its resource name for the message, for
            // example one ending in "tv_coin" if only that view were absent.
            ErrorReporter.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            return;
        }
        setContentView(this.binding.rootView);

        // Registers the window insets listener on the root once it is the content view.
        InsetsHelper.setInsetsListener(this.binding.rootView, new ErrorReporter(3));

        // flags whether any of the listed packages is installed
        for (String base64 : this.encodedPackageNames) {
            byte[] decodedBytes = Base64.decode(base64, 0);
            String decodedString = new String(decodedBytes, StandardCharsets.UTF_8);
            PackageManager pm = getPackageManager();
            try {
                // getPackageInfo throws NameNotFoundException for a package that is not installed;
                // reaching the next line therefore means it exists.
                pm.getPackageInfo(decodedString, PackageManager.GET_ACTIVITIES);
                {
                    this.packageInstalled = true;
                }
            } catch (PackageManager.NameNotFoundException nnfe){
                // not installed
            }

        }
        this.prefs = getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);

        this.prefsEditor = this.prefs.edit();
        
        // These helpers are created after the binding and preferences because their callbacks use
        // both.
        this.premiumManager = new AdSignalHolder(this);
        this.billingManager = new BillingManager(this, this);
        this.purchaseTracker = new SettingsFetcher(this);
        
        // The interstitial loader is created in every case, but loadAd is called here only inside
        // the branch below.
        this.interstitialAd = new AdManager(this, this.adUnitIdSource.getAdUnit(25));
        
        // Banner and interstitial are loaded only when isAdsDisabled() returns true; otherwise
        // bannerAd stays null, which onDestroy checks for.
        if (this.premiumManager.isAdsDisabled()) {
            this.bannerAd = new BannerAdLoader(this, this.binding.lyAdPurchase, this.adUnitIdSource.getAdUnit(6));
            this.bannerAd.load();
            this.interstitialAd.loadAd(this);
        }

        this.loadingHelper = new AppListLoader(this, this.binding.lyPurchaseContainer, getResources().getString(R.string.please_wait));
        // While the loader reports not loaded, the screen is hidden behind the please-wait view
        // and ActivityRunnable case 1 is posted to the main looper 5000 ms later.
        // onPurchasesChanged reveals the screen again only when loaded is true.
        if (!this.loadingHelper.loaded) {
            this.binding.coordinatorLayout.setVisibility(View.INVISIBLE);
            this.loadingHelper.show();
            new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(this,1), 5000);
        }

        this.subscriptionHelper = new DiscountTimer(this);
        this.subscriptionHelper.start();
        // Starts the pulsing scale animation on the discount panel; it reads binding, so it must
        // follow the binding check.
        startPulseAnimation();
        // The ad button starts blank and disabled with its progress shown, until onLoadSucceeded
        // enables it.
        binding.lyProgressbarAds.setVisibility(View.VISIBLE);
        binding.buttonShowads.setText(" ");
        binding.buttonShowads.setEnabled(false);
        // The lifetime label first shows the locale's infinity symbol and the lifetime text;
        // onPurchasesChanged puts the fetched price in front of them.
        binding.tvPriceLifetime.setText(DecimalFormatSymbols.getInstance().getInfinity() + " " + getString(R.string.life_time));
        // Adds strike-through to the lifetime discount label, using tvPriceLifetime's paint flags
        // as the base value.
        binding.tvPriceDiscountLifetime.setPaintFlags(binding.tvPriceLifetime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Pay stays disabled until updatePriceSelection runs, so no payment can start before a
        // plan is chosen.
        binding.btnPay.setEnabled(false);
        binding.btnCancelSubscription.setVisibility(View.GONE);
        // Read once here; onBillingReady and onPurchasesChanged branch on it afterwards, so it
        // decides both which ids are queried and which offers are shown.
        this.hasSubscription = this.subscriptionHelper.isDiscountAvailable();
        if (this.hasSubscription) {
            // The null check means the discount views are switched and DispatchRunnable4 case 17
            // is posted at most once per handler. onDestroy clears anything still queued on this
            // handler.
            if (this.handler == null) {
                this.binding.lyPurchaseDiscount.setVisibility(View.VISIBLE);
                this.binding.tvTitle.setVisibility(View.GONE);
                this.binding.tvDiscounted1.setVisibility(View.VISIBLE);
                this.binding.tvDiscounted2.setVisibility(View.VISIBLE);
                this.binding.tvDiscountedLifetime.setVisibility(View.VISIBLE);
                {
                    this.handler = new Handler();
                    this.handler.post(new DispatchRunnable4(17,this));
                }
            }
        } else {
            // Without a discount, the title is shown and every discount label and struck-through
            // price is hidden.
            this.binding.lyPurchaseDiscount.setVisibility(View.GONE);
            this.binding.tvTitle.setVisibility(View.VISIBLE);
            this.binding.tvDiscounted1.setVisibility(View.GONE);
            this.binding.tvDiscounted2.setVisibility(View.GONE);
            this.binding.tvDiscountedLifetime.setVisibility(View.GONE);
            this.binding.tvPriceDiscount1.setVisibility(View.GONE);
            this.binding.tvPriceDiscount2.setVisibility(View.GONE);
            this.binding.tvPriceDiscountLifetime.setVisibility(View.GONE);
        }

        // One ButtonListener per control, told apart by case numbers 0 through 7.
        binding.btnPurchaseClose.setOnClickListener(new ButtonListener(this, 0));
        binding.btnPrice1.setOnClickListener(new ButtonListener(this, 1));
        binding.btnPrice2.setOnClickListener(new ButtonListener(this, 2));
        binding.btnPriceLifetime.setOnClickListener(new ButtonListener(this, 3));
        binding.btnPay.setOnClickListener(new ButtonListener(this, 4));
        binding.btnCancelSubscription.setOnClickListener(new ButtonListener(this, 5));
        binding.buttonShowads.setOnClickListener(new ButtonListener(this, 6));
        binding.buttonVideopay.setOnClickListener(new ButtonListener(this, 7));
    }

    @Override
    public final void onDestroy() {
        // Passing a null token removes all pending callbacks and messages, so no queued runnable
        // runs after the activity is gone.
        if (this.handler != null) {{
            this.handler.removeCallbacksAndMessages((Object)null);
        }
        }
        if (this.billingManager != null) {{
            // Ends the billing connection opened by the BillingManager created in onCreate.
            this.billingManager.endConnection();
        }
        }
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }
        super.onDestroy();
    }
    
    @Override
    public final void onResume() {
        int temp = 0;
        
        // The stored coin count is scaled by 100 for display; for example, 3 stored coins give
        // temp = 300.
        temp += ConfigValue.readInt(this.prefs, prefKey)*100;

        // The literal 25 followed by "00" concatenates to "2500", so 3 stored coins read "300 /
        // 2500" followed by the coins label. The progress bar below gets the unscaled count.
        this.binding.tvCoin.setText( temp + " / " + 25 + "00 " + getResources().getString(R.string.coins));
        this.binding.pbCoin.setProgress(ConfigValue.readInt(this.prefs, this.prefKey));
        // Re-evaluated on each resume, so the full-version notice follows changes made while the
        // screen was away.
        updateFullVersionUi();
        
        super.onResume();
    }
    
    
    @Override
    public final void onBillingReady() {

        // In-app query ids start with the primary ids; the subscription query uses the tertiary
        // ids.
        ArrayList productList = new ArrayList(Arrays.asList((String[]) this.productIds.primaryProductIds));
        ArrayList lifeTimeList = new ArrayList(Arrays.asList((String[]) this.productIds.tertiaryProductIds));
        if (this. hasSubscription) {
            {
                // Secondary ids are added to the in-app query only when a discount is available,
                // which is when onPurchasesChanged looks for secondaryProductIds[5].
                productList.addAll(Arrays.asList((String[]) this.productIds.secondaryProductIds));
            }
        }
        this.billingManager.queryInAppProducts(productList);
        this.billingManager.querySubscriptions(lifeTimeList);
    }
    
    @Override
    public final void onPermissionsResult(final ArrayList list) {

        // An empty purchase list clears the full-version flag and the premium marker and leaves
        // the UI unchanged.
        if (list.isEmpty()) {

            this.premiumManager.setFullVersion(false);
            SettingsFetcher.clearPremiumUser();
            return;
        }
        
        this.purchasedProducts.addAll(list);
        ArrayList productList = new ArrayList();
        String[] monthlyProducts = (String[]) this.productIds.primaryProductIds;
        String[] yearlyProducts = (String[]) this.productIds.secondaryProductIds;
        String[] lifeTimeProducts = (String[]) this.productIds.tertiaryProductIds;
        // Every known id, from all three arrays, counts as a product that grants the full version.
        productList.addAll(Arrays.asList(monthlyProducts));
        productList.addAll(Arrays.asList(yearlyProducts));
        productList.addAll(Arrays.asList(lifeTimeProducts));
        
        // Each product of each purchase is compared with every known id. The first exact match
        // marks the user premium, updates the UI and returns, so later purchases are not examined.
        for (PurchaseResult result : (List<PurchaseResult>) list) {
            for (String sku : (List<String>) result.getProducts()) {
                for (String str : (List<String>) productList) {
                    if (sku.equals(str)) {
                        this.premiumManager.setFullVersion(true);
                        SettingsFetcher.markPremiumUser();
                        updateFullVersionUi();
                        // On a match, a second check sees whether the matched id is one of the
                        // primary or secondary ids.
                        ArrayList skuList = new ArrayList();
                        skuList.addAll(Arrays.asList((String[]) this.productIds.primaryProductIds));
                        skuList.addAll(Arrays.asList(yearlyProducts));
                        boolean yearlyFound = false;
                        // A primary or secondary match hides the title and plan list and shows the
                        // full-version panel.
                        for (String str1 : (List<String>) skuList) {
                            if (sku.equals(str1)) {
                                yearlyFound = true;
                                this.binding.tvTitle.setVisibility(View.GONE);
                                this.binding.sv.setVisibility(View.GONE);
                                this.binding.lyPurchaseFullVersion.setVisibility(View.VISIBLE);
                            } 
                        }
                        // A match found only among the tertiary ids shows the cancel-subscription
                        // button instead.
                        if (!yearlyFound) {
                            this.binding.btnCancelSubscription.setVisibility(View.VISIBLE);
                        } 
                        return;
                    }
                    // Runs for each known id compared before a match; a later match in the same
                    // call sets the flag back to true.
                    this.premiumManager.setFullVersion(false);
                    SettingsFetcher.clearPremiumUser();
                }
            }
        }
    }
    
    @Override
    public final void onPurchasesChanged(List incomingList) {
        Integer yearlyKey;
        if (this.hasSubscription) {
                // With a discount, the lifetime row shows a struck-through price and a current
                // price, and both subscription offers come from named discount offers.
                for (ProductRequest pd : (List<ProductRequest>) incomingList) {
                    if (pd.productType.equals("inapp")) {
                        // primaryProductIds[5] fills the struck-through lifetime label only; it is
                        // not stored in productDetails.
                        if (pd.productId.equals(((String[]) this.productIds.primaryProductIds)[5])) {                            
                            TextView tv = binding.tvPriceDiscountLifetime;
                            PricingPhase t =  pd.oneTimeOffer();
                            // requireNonNull throws a NullPointerException when the product has no
                            // one-time offer, which ends the callback.
                            Objects.requireNonNull(t);
                            tv.setText(t.formattedPrice);
                        } else if (pd.productId.equals(((String[]) this.productIds.secondaryProductIds)[5])) {
                            
                            TextView tv = binding.tvPriceLifetime;
                            PricingPhase pp =  pd.oneTimeOffer();
                            Objects.requireNonNull(pp);
                            tv = binding.tvPriceLifetime;
                            tv.setText(pp.formattedPrice + " " + DecimalFormatSymbols.getInstance().getInfinity() + " " + getString(R.string.life_time));
                            Integer yearlyKey2 = 2;
                            PriceLabel priceLabel = new PriceLabel();
                            priceLabel.details = pd;
                            this.productDetails.put(yearlyKey2, priceLabel);
                        }
                    } else if (pd.productType.equals("subs")) {
                        ArrayList pdoList = pd.subscriptionOffers;
                        // A subscription product without an offer list throws here.
                        Objects.requireNonNull(pdoList);
                        for (Object obj : pdoList) {
                            SubscriptionOffer pdo = (SubscriptionOffer)obj;
                            String str1 = pdo.basePlanId;
                            String str2 = pdo.offerToken;
                            String str3 = pdo.offerId;
                            ServiceDispatcher pdoServiceDispatcher = pdo.pricingPhases;
                            // Phase index 0 is the first price and index 1 the price that follows;
                            // with phases priced A then B, tvPrice1 shows A with the
                            // discount-period and month labels, and tvPriceDiscount1 shows "then"
                            // followed by B. An offer with fewer than two phases throws
                            // IndexOutOfBoundsException.
                            if ("monthly".equals(str1) && "monthly-discounted-offer".equals(str3)) {
                                TextView tv = binding.tvPriceDiscount1;
                                PricingPhaseItem ppi = ((PricingPhaseItem) ((ArrayList) pdoServiceDispatcher.target).get(1));
                                tv.setText(getString(R.string.then) + " " + ppi.formattedPrice);
                                tv = binding.tvPrice1;
                                ppi = (PricingPhaseItem) ((ArrayList) pdoServiceDispatcher.target).get(0);
                                tv.setText(ppi.formattedPrice + " " + getString(R.string.discount_periods) + " " + getString(R.string.month));                                
                                Integer key = 0;
                                PriceLabel priceLabel = new PriceLabel();
                                priceLabel.details = pd;
                                priceLabel.offerToken = str2;
                                this.productDetails.put(key, priceLabel);

                            } else if ("yearly".equals(pdo.basePlanId) && "yearly-free-trial-discounted".equals(str3)) {
                                TextView yearlyPriceTextView = binding.tvPriceDiscount2;
                                PricingPhaseItem yearlyPhaseItem = (PricingPhaseItem) ((ArrayList) pdoServiceDispatcher.target).get(1);
                                yearlyPriceTextView.setText(getString(R.string.then) + " " + yearlyPhaseItem.formattedPrice);
                                yearlyPriceTextView = binding.tvPrice2;
                                yearlyPhaseItem = (PricingPhaseItem) ((ArrayList) pdoServiceDispatcher.target).get(0);
                                yearlyPriceTextView.setText(yearlyPhaseItem.formattedPrice + " " + getString(R.string.discount_periods) + " " + getString(R.string.year));                                

                                yearlyKey = 1;
                                PriceLabel priceLabel = new PriceLabel();
                                priceLabel.details = pd;
                                priceLabel.offerToken = str2;
                                this.productDetails.put(yearlyKey, priceLabel);

                            }
                        }
                    }
                }
        }
        else {
            
            // Without a discount, primaryProductIds[5] is the purchasable lifetime product rather
            // than the struck-through one.
            for (ProductRequest pd : (List<ProductRequest>) incomingList) {
                if (pd.productType.equals("inapp")) {
                    {
                        if (pd.productId.equals(((String[]) this.productIds.primaryProductIds)[5])) {
                            TextView tv = binding.tvPriceLifetime;
                            PricingPhase t =  pd.oneTimeOffer();
                            Objects.requireNonNull(t);
                            tv.setText(t.formattedPrice + " " + DecimalFormatSymbols.getInstance().getInfinity() + " " + getString(R.string.life_time));
                            Integer yearlyKey3 = 2;
                            PriceLabel priceLabel = new PriceLabel();
                            priceLabel.details = pd;
                            this.productDetails.put(yearlyKey3, priceLabel);

                        }
                    }
                } else if (pd.productType.equals("subs")) {
                    ArrayList pdoList2 = pd.subscriptionOffers;
                    Objects.requireNonNull(pdoList2);
                    for (Object obj : pdoList2) {
                        SubscriptionOffer pdo = (SubscriptionOffer)obj;
                        String str1 = pdo.basePlanId;
                        String str2 = pdo.offerToken;
                        String str3 = pdo.offerId;
                        ServiceDispatcher pdoServiceDispatcher2 = pdo.pricingPhases;
                        // A null offerId selects the monthly base plan itself, so its first
                        // pricing phase is the plain monthly price.
                        if ("monthly".equals(str1) && null == str3) {
                            TextView monthlyPriceTextView = binding.tvPrice1;
                            PricingPhaseItem ppi = (PricingPhaseItem) ((ArrayList) pdoServiceDispatcher2.target).get(0);
                            // The factory builds the PriceLabel from the target view and the price
                            // text; details and offer token are set on it afterwards.
                            PriceLabel priceLabel = PriceLabelFactory.create(monthlyPriceTextView, ppi.formattedPrice + " " + getString(R.string.month));
                            Integer key2 = 0;
                            priceLabel.details = pd;
                            priceLabel.offerToken = str2;
                            this.productDetails.put(key2, priceLabel);
                        } else if ("yearly".equals(pdo.basePlanId) && "yearly-free-trial-discounted".equals(str3)) {
                            TextView yearlyPriceTextView = binding.tvPrice2;
                            PricingPhaseItem yearlyPhaseItem = (PricingPhaseItem) ((ArrayList) pdoServiceDispatcher2.target).get(0);
                            PriceLabel priceLabel = PriceLabelFactory.create(yearlyPriceTextView, yearlyPhaseItem.formattedPrice + " " + getString(R.string.year));
                            yearlyKey = 1;
                            priceLabel.details = pd;
                            priceLabel.offerToken = str2;
                            this.productDetails.put(yearlyKey, priceLabel);

                        }
                    }
                }
            }
        }
        
        // The screen is revealed only when the loader reports loaded; in either branch the price
        // views have been filled by this point.
        if (this.loadingHelper.loaded) {
            this.binding.coordinatorLayout.setVisibility( View.VISIBLE);
            this.loadingHelper.hide();
        }
    }
    
    @Override
    public final void onBillingError() {}
    
    public final void updatePriceSelection() {
        // 130 is View.FOCUS_DOWN, so the scroll view jumps to its bottom, where the pay button is.
        this.binding.sv.fullScroll(130);
        this.binding.lyUpgradeForFree.setVisibility(View.GONE);
        // Pay is enabled for any selectedPlan, including values outside 1 to 3, which leave the
        // backgrounds as they were.
        this.binding.btnPay.setEnabled(true);
        // Exactly one of the three plan buttons gets the selected background and the other two are
        // reset, so only one plan appears selected.
        if (selectedPlan == 1) {
            this.binding.btnPrice1.setBackgroundResource(R.drawable.btn_price_selected);
            this.binding.btnPrice2.setBackgroundResource(R.drawable.btn_price);
            this.binding.btnPriceLifetime.setBackgroundResource(R.drawable.btn_price);
        } else if (selectedPlan == 2) {
            this.binding.btnPrice1.setBackgroundResource(R.drawable.btn_price);
            this.binding.btnPrice2.setBackgroundResource(R.drawable.btn_price_selected);
            this.binding.btnPriceLifetime.setBackgroundResource(R.drawable.btn_price);
        } else if (selectedPlan == 3) {
            this.binding.btnPrice1.setBackgroundResource(R.drawable.btn_price);
            this.binding.btnPrice2.setBackgroundResource(R.drawable.btn_price);
            this.binding.btnPriceLifetime.setBackgroundResource(R.drawable.btn_price_selected);
        }
    }
    
    @Override
    public final void onRewardEarned() {
        // Read, increment and write in one step on the main thread; for example, a stored 24
        // becomes 25.
        int coinCount = ConfigValue.readInt(this.prefs, prefKey);
        coinCount += 1;
        ConfigValue.writeInt(this.prefsEditor, this.prefKey, coinCount);
    }
    
    @Override
    public final void onLoadFailed() {
        // Posts ActivityRunnable case 3 to the main looper 1000 ms after a failed ad load.
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityRunnable(this,3), 1000);
    }
    
    @Override
    public final void onAdClosed() {
        // Puts the ad button back into its loading state before requesting the next interstitial,
        // so it cannot be pressed while nothing is loaded.
        binding.lyProgressbarAds.setVisibility(View.VISIBLE);
        binding.buttonShowads.setText(" ");
        binding.buttonShowads.setEnabled(false);
        interstitialAd.loadAd(this);
    }

    @Override
    public final void onLoadSucceeded() {
        // Only a successful load makes the ad button usable, showing the show-ad text.
        binding.lyProgressbarAds.setVisibility(View.GONE);
        binding.buttonShowads.setText(getResources().getString(R.string.show_ad));
        binding.buttonShowads.setEnabled(true);
    }
    
    public final void updateFullVersionUi() {
        // When getTrue() reports the full version, both notice strings are joined with a space and
        // the upgrade-for-free section is hidden; otherwise the opposite views are shown.
        if (this.premiumManager.getTrue()) {
            this.binding.tvPurchaseAlreadyFullVersion.setText(getString(R.string.already_full_version) + " " + getString(R.string.already_full_version2));
            this.binding.tvPurchaseAlreadyFullVersion.setVisibility(View.VISIBLE);
            this.binding.lyUpgradeForFree.setVisibility(View.GONE);
        } else {
            this.binding.tvPurchaseAlreadyFullVersion.setVisibility(View.GONE);
            this.binding.lyUpgradeForFree.setVisibility(View.VISIBLE);
        }
    }
    
    public final void startPulseAnimation() {
        // Scales the discount panel to 60 percent at 0.8 alpha over 1000 ms, then runs
        // ActivityRunnable case 0 when the animation ends.
        this.binding.lyPurchaseDiscount.animate().scaleX(0.6F).scaleY(0.6F).alpha(0.8F).setDuration(1000).withEndAction(new ActivityRunnable(this,0));
    }
}
