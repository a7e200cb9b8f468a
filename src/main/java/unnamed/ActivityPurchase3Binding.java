/*
 * Keeps the views of one paywall layout as final fields, each set once in the constructor. Nothing
 * here looks up, checks or updates a view, so the screen reads exactly what its caller passed,
 * null included.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * The views of activity_purchase3 that PurchaseActivity3 binds.
 */
public final class ActivityPurchase3Binding {
    /**
     * A FrameLayout here, unlike the camera binding's LinearLayout root; a layout whose outer
     * element is not a FrameLayout needs this type changed along with the parameter.
     */
    public final FrameLayout root;
    public final MaterialButton btnCancelSubscription;
    public final MaterialButton btnPay;
    /**
     * Lifetime, monthly and yearly plans each have a row here, plus a discount chip and
     * discounted-price and saved labels below. The plans are not symmetric: only lifetime has
     * tvLifetime and tvLifetimePrice, monthly and yearly have a tv*Text label, and only yearly has
     * tvYearlyMonthlyPrice.
     */
    public final LinearLayout btnPriceLifetime;
    public final LinearLayout btnPriceMonthly;
    public final LinearLayout btnPriceYearly;
    public final ImageView btnPurchaseClose;
    /**
     * These two are MaterialButtons here, while PurchaseActivity's binding types the same names as
     * AppCompatButton, so code shared between the two paywalls cannot assume one class for them.
     */
    public final MaterialButton buttonShowads;
    public final MaterialButton buttonVideopay;
    public final TextView chipLifetimeDiscounted;
    public final TextView chipMonthlyDiscounted;
    public final TextView chipYearlyDiscounted;
    public final ImageView imgBk;
    public final ImageView imgBk2;
    public final FrameLayout lyAdPurchase;
    public final LinearLayout lyProgressbarAds;
    public final FrameLayout lyPurchaseContainer;
    public final LinearLayout lyPurchaseDiscount;
    public final LinearLayout lyPurchaseFullVersion;
    public final LinearLayout lyToolbar;
    public final LinearLayout lyUpgradeForFree;
    /**
     * pbCoin and tvCoin are a progress bar and its label; shine is typed only as View, so it
     * offers just View methods without a cast.
     */
    public final LinearProgressIndicator pbCoin;
    public final View shine;
    public final ScrollView sv;
    public final TextView tvCoin;
    public final TextView tvLifetime;
    public final TextView tvLifetimeDiscountedPrice;
    public final TextView tvLifetimePrice;
    public final TextView tvLifetimeSaved;
    public final TextView tvMonthlyDiscountedPrice;
    public final TextView tvMonthlySaved;
    public final TextView tvMonthlyText;
    public final TextView tvPurchaseAlreadyFullVersion;
    public final TextView tvPurchaseDiscountTimer;
    public final TextView tvTitle;
    public final TextView tvYearlyDiscountedPrice;
    public final TextView tvYearlyMonthlyPrice;
    public final TextView tvYearlySaved;
    public final TextView tvYearlyText;
    /**
     * A ViewPager2 shows no pages until an adapter is set, and this binding sets none.
     */
    public final ViewPager2 viewPager;

    /**
     * Takes forty parameters in field order, eighteen of them TextViews with similar names. A
     * swapped pair still compiles but binds the wrong label, so the order must match exactly.
     */
    public ActivityPurchase3Binding(FrameLayout root, MaterialButton btnCancelSubscription, MaterialButton btnPay, LinearLayout btnPriceLifetime, LinearLayout btnPriceMonthly, LinearLayout btnPriceYearly, ImageView btnPurchaseClose, MaterialButton buttonShowads, MaterialButton buttonVideopay, TextView chipLifetimeDiscounted, TextView chipMonthlyDiscounted, TextView chipYearlyDiscounted, ImageView imgBk, ImageView imgBk2, FrameLayout lyAdPurchase, LinearLayout lyProgressbarAds, FrameLayout lyPurchaseContainer, LinearLayout lyPurchaseDiscount, LinearLayout lyPurchaseFullVersion, LinearLayout lyToolbar, LinearLayout lyUpgradeForFree, LinearProgressIndicator pbCoin, View shine, ScrollView sv, TextView tvCoin, TextView tvLifetime, TextView tvLifetimeDiscountedPrice, TextView tvLifetimePrice, TextView tvLifetimeSaved, TextView tvMonthlyDiscountedPrice, TextView tvMonthlySaved, TextView tvMonthlyText, TextView tvPurchaseAlreadyFullVersion, TextView tvPurchaseDiscountTimer, TextView tvTitle, TextView tvYearlyDiscountedPrice, TextView tvYearlyMonthlyPrice, TextView tvYearlySaved, TextView tvYearlyText, ViewPager2 viewPager) {
        // Stored as given, with no copy and no null check.
        this.root = root;
        this.btnCancelSubscription = btnCancelSubscription;
        this.btnPay = btnPay;
        this.btnPriceLifetime = btnPriceLifetime;
        this.btnPriceMonthly = btnPriceMonthly;
        this.btnPriceYearly = btnPriceYearly;
        this.btnPurchaseClose = btnPurchaseClose;
        this.buttonShowads = buttonShowads;
        this.buttonVideopay = buttonVideopay;
        this.chipLifetimeDiscounted = chipLifetimeDiscounted;
        this.chipMonthlyDiscounted = chipMonthlyDiscounted;
        this.chipYearlyDiscounted = chipYearlyDiscounted;
        this.imgBk = imgBk;
        this.imgBk2 = imgBk2;
        this.lyAdPurchase = lyAdPurchase;
        this.lyProgressbarAds = lyProgressbarAds;
        this.lyPurchaseContainer = lyPurchaseContainer;
        this.lyPurchaseDiscount = lyPurchaseDiscount;
        this.lyPurchaseFullVersion = lyPurchaseFullVersion;
        this.lyToolbar = lyToolbar;
        this.lyUpgradeForFree = lyUpgradeForFree;
        this.pbCoin = pbCoin;
        this.shine = shine;
        this.sv = sv;
        this.tvCoin = tvCoin;
        this.tvLifetime = tvLifetime;
        this.tvLifetimeDiscountedPrice = tvLifetimeDiscountedPrice;
        this.tvLifetimePrice = tvLifetimePrice;
        this.tvLifetimeSaved = tvLifetimeSaved;
        this.tvMonthlyDiscountedPrice = tvMonthlyDiscountedPrice;
        this.tvMonthlySaved = tvMonthlySaved;
        this.tvMonthlyText = tvMonthlyText;
        this.tvPurchaseAlreadyFullVersion = tvPurchaseAlreadyFullVersion;
        this.tvPurchaseDiscountTimer = tvPurchaseDiscountTimer;
        this.tvTitle = tvTitle;
        this.tvYearlyDiscountedPrice = tvYearlyDiscountedPrice;
        this.tvYearlyMonthlyPrice = tvYearlyMonthlyPrice;
        this.tvYearlySaved = tvYearlySaved;
        this.tvYearlyText = tvYearlyText;
        // Fields are final, so this constructor is the only place a view can be bound.
        this.viewPager = viewPager;
    }
}
