/*
 * Holds references to one paywall's views in public fields so the screen can reach them directly;
 * nothing here inflates or finds views. Three constructors cover three layout shapes. The first
 * two take a FrameLayout root and monthly, yearly and lifetime buttons: the first adds trial, chip
 * and saved-amount texts, the second numbered price and discount texts. The third takes a
 * CoordinatorLayout and numbered buttons. A field its constructor doesn't take stays null, so
 * screen code must touch only fields its own constructor fills.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The views of a paywall layout that its screen binds: activity_purchase6_toggle_trial
 * (PurchaseActivityToggleTrial), activity_purchase4 (PurchaseActivity4) or activity_purchase2
 * (PurchaseActivity2). A field that the bound layout lacks stays null.
 */
public final class PurchaseBinding {
    /**
     * Filled by the first two constructors; the third leaves it null and stores its root in
     * rootView.
     */
    public FrameLayout root;
    /**
     * Every constructor fills this field and also btnPay, btnPriceLifetime, btnPurchaseClose,
     * buttonShowads, buttonVideopay, lyAdPurchase, lyProgressbarAds, lyPurchaseContainer,
     * lyPurchaseDiscount, lyPurchaseFullVersion, lyUpgradeForFree, pbCoin, sv, tvCoin,
     * tvPurchaseAlreadyFullVersion, tvPurchaseDiscountTimer and tvTitle.
     */
    public MaterialButton btnCancelSubscription;
    public MaterialButton btnPay;
    /**
     * btnPriceLifetime is always filled, but btnPriceMonthly and btnPriceYearly only by the first
     * two constructors; the third fills btnPrice1 and btnPrice2 in their place.
     */
    public LinearLayout btnPriceLifetime;
    public LinearLayout btnPriceMonthly;
    public LinearLayout btnPriceYearly;
    public ImageView btnPurchaseClose;
    public MaterialButton buttonShowads;
    public MaterialButton buttonVideopay;
    /**
     * The three chips, like imgBk, imgBk2, lyEnableTrial, lyToolbar, shine and switchEnableTrial,
     * are filled only by the first constructor.
     */
    public TextView chipLifetimeDiscounted;
    public TextView chipMonthlyDiscounted;
    public TextView chipYearlyDiscounted;
    public ImageView imgBk;
    public ImageView imgBk2;
    public FrameLayout lyAdPurchase;
    public LinearLayout lyEnableTrial;
    public LinearLayout lyProgressbarAds;
    public FrameLayout lyPurchaseContainer;
    public LinearLayout lyPurchaseDiscount;
    public LinearLayout lyPurchaseFullVersion;
    public LinearLayout lyToolbar;
    public LinearLayout lyUpgradeForFree;
    public LinearProgressIndicator pbCoin;
    public View shine;
    public ScrollView sv;
    public SwitchMaterial switchEnableTrial;
    public TextView tvCoin;
    /**
     * tvLifetime through tvYearlyText are filled only by the first constructor, except
     * tvPurchaseAlreadyFullVersion, tvPurchaseDiscountTimer and tvTitle.
     */
    public TextView tvLifetime;
    public TextView tvLifetimeDiscountedPrice;
    public TextView tvLifetimePrice;
    public TextView tvLifetimeSaved;
    public TextView tvMonthlyDiscountedPrice;
    public TextView tvMonthlySaved;
    public TextView tvMonthlyText;
    /**
     * With tvCoin and tvTitle, these are the text views that every constructor fills.
     */
    public TextView tvPurchaseAlreadyFullVersion;
    public TextView tvPurchaseDiscountTimer;
    public TextView tvTitle;
    public TextView tvTrial;
    public TextView tvYearlyDiscountedPrice;
    public TextView tvYearlyMonthlyPrice;
    public TextView tvYearlySaved;
    public TextView tvYearlyText;
    /**
     * Filled by the first two constructors; null when the third built the binding.
     */
    public ViewPager2 viewPager;
    /**
     * tvDiscounted1 through tvPriceLifetime are filled by the second and third constructors and
     * stay null under the first; tvPlanLifetime is filled only by the second.
     */
    public TextView tvDiscounted1;
    public TextView tvDiscounted2;
    public TextView tvDiscountedLifetime;
    public TextView tvPlanLifetime;
    public TextView tvPrice1;
    public TextView tvPrice2;
    public TextView tvPriceDiscount1;
    public TextView tvPriceDiscount2;
    public TextView tvPriceDiscountLifetime;
    public TextView tvPriceLifetime;
    /**
     * Filled only by the third constructor, which sets coordinatorLayout from a separate argument,
     * so the two may be different views.
     */
    public CoordinatorLayout rootView;
    /**
     * Only the third constructor fills btnPrice1 and btnPrice2, where the others take
     * btnPriceMonthly and btnPriceYearly.
     */
    public LinearLayout btnPrice1;
    public LinearLayout btnPrice2;
    public CoordinatorLayout coordinatorLayout;

    /**
     * Takes 43 views in one fixed order, including sixteen TextViews in a row from tvCoin to
     * tvYearlyText, so swapping two of them still compiles and binds the wrong view; callers must
     * follow the parameter order exactly.
     */
    public PurchaseBinding(FrameLayout root, MaterialButton btnCancelSubscription, MaterialButton btnPay, LinearLayout btnPriceLifetime, LinearLayout btnPriceMonthly, LinearLayout btnPriceYearly, ImageView btnPurchaseClose, MaterialButton buttonShowads, MaterialButton buttonVideopay, TextView chipLifetimeDiscounted, TextView chipMonthlyDiscounted, TextView chipYearlyDiscounted, ImageView imgBk, ImageView imgBk2, FrameLayout lyAdPurchase, LinearLayout lyEnableTrial, LinearLayout lyProgressbarAds, FrameLayout lyPurchaseContainer, LinearLayout lyPurchaseDiscount, LinearLayout lyPurchaseFullVersion, LinearLayout lyToolbar, LinearLayout lyUpgradeForFree, LinearProgressIndicator pbCoin, View shine, ScrollView sv, SwitchMaterial switchEnableTrial, TextView tvCoin, TextView tvLifetime, TextView tvLifetimeDiscountedPrice, TextView tvLifetimePrice, TextView tvLifetimeSaved, TextView tvMonthlyDiscountedPrice, TextView tvMonthlySaved, TextView tvMonthlyText, TextView tvPurchaseAlreadyFullVersion, TextView tvPurchaseDiscountTimer, TextView tvTitle, TextView tvTrial, TextView tvYearlyDiscountedPrice, TextView tvYearlyMonthlyPrice, TextView tvYearlySaved, TextView tvYearlyText, ViewPager2 viewPager) {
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
        this.lyEnableTrial = lyEnableTrial;
        this.lyProgressbarAds = lyProgressbarAds;
        this.lyPurchaseContainer = lyPurchaseContainer;
        this.lyPurchaseDiscount = lyPurchaseDiscount;
        this.lyPurchaseFullVersion = lyPurchaseFullVersion;
        this.lyToolbar = lyToolbar;
        this.lyUpgradeForFree = lyUpgradeForFree;
        this.pbCoin = pbCoin;
        this.shine = shine;
        this.sv = sv;
        this.switchEnableTrial = switchEnableTrial;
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
        this.tvTrial = tvTrial;
        this.tvYearlyDiscountedPrice = tvYearlyDiscountedPrice;
        this.tvYearlyMonthlyPrice = tvYearlyMonthlyPrice;
        this.tvYearlySaved = tvYearlySaved;
        this.tvYearlyText = tvYearlyText;
        this.viewPager = viewPager;
    }

    /**
     * Takes 32 views; after buttonVideopay its order differs from the first constructor, and
     * fourteen TextViews run from tvCoin to tvTitle, so the same care with argument order applies.
     */
    public PurchaseBinding(FrameLayout root, MaterialButton btnCancelSubscription, MaterialButton btnPay, LinearLayout btnPriceLifetime, LinearLayout btnPriceMonthly, LinearLayout btnPriceYearly, ImageView btnPurchaseClose, MaterialButton buttonShowads, MaterialButton buttonVideopay, FrameLayout lyAdPurchase, LinearLayout lyProgressbarAds, FrameLayout lyPurchaseContainer, LinearLayout lyPurchaseDiscount, LinearLayout lyPurchaseFullVersion, LinearLayout lyUpgradeForFree, LinearProgressIndicator pbCoin, ScrollView sv, TextView tvCoin, TextView tvDiscounted1, TextView tvDiscounted2, TextView tvDiscountedLifetime, TextView tvPlanLifetime, TextView tvPrice1, TextView tvPrice2, TextView tvPriceDiscount1, TextView tvPriceDiscount2, TextView tvPriceDiscountLifetime, TextView tvPriceLifetime, TextView tvPurchaseAlreadyFullVersion, TextView tvPurchaseDiscountTimer, TextView tvTitle, ViewPager2 viewPager) {
        this.root = root;
        this.btnCancelSubscription = btnCancelSubscription;
        this.btnPay = btnPay;
        this.btnPriceLifetime = btnPriceLifetime;
        this.btnPriceMonthly = btnPriceMonthly;
        this.btnPriceYearly = btnPriceYearly;
        this.btnPurchaseClose = btnPurchaseClose;
        this.buttonShowads = buttonShowads;
        this.buttonVideopay = buttonVideopay;
        this.lyAdPurchase = lyAdPurchase;
        this.lyProgressbarAds = lyProgressbarAds;
        this.lyPurchaseContainer = lyPurchaseContainer;
        this.lyPurchaseDiscount = lyPurchaseDiscount;
        this.lyPurchaseFullVersion = lyPurchaseFullVersion;
        this.lyUpgradeForFree = lyUpgradeForFree;
        this.pbCoin = pbCoin;
        this.sv = sv;
        this.tvCoin = tvCoin;
        this.tvDiscounted1 = tvDiscounted1;
        this.tvDiscounted2 = tvDiscounted2;
        this.tvDiscountedLifetime = tvDiscountedLifetime;
        this.tvPlanLifetime = tvPlanLifetime;
        this.tvPrice1 = tvPrice1;
        this.tvPrice2 = tvPrice2;
        this.tvPriceDiscount1 = tvPriceDiscount1;
        this.tvPriceDiscount2 = tvPriceDiscount2;
        this.tvPriceDiscountLifetime = tvPriceDiscountLifetime;
        this.tvPriceLifetime = tvPriceLifetime;
        this.tvPurchaseAlreadyFullVersion = tvPurchaseAlreadyFullVersion;
        this.tvPurchaseDiscountTimer = tvPurchaseDiscountTimer;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    /**
     * Takes 31 views. The first goes to rootView and the thirteenth to coordinatorLayout, both
     * CoordinatorLayout, so passing them swapped compiles. The price buttons come as btnPrice1,
     * btnPrice2 and btnPriceLifetime, in that order.
     */
    public PurchaseBinding(CoordinatorLayout rootView, MaterialButton btnCancelSubscription, MaterialButton btnPay, LinearLayout btnPrice1, LinearLayout btnPrice2, LinearLayout btnPriceLifetime, ImageView btnPurchaseClose, MaterialButton buttonShowads, MaterialButton buttonVideopay, FrameLayout lyAdPurchase, LinearLayout lyProgressbarAds, FrameLayout lyPurchaseContainer, CoordinatorLayout coordinatorLayout, LinearLayout lyPurchaseDiscount, LinearLayout lyPurchaseFullVersion, LinearLayout lyUpgradeForFree, LinearProgressIndicator pbCoin, ScrollView sv, TextView tvCoin, TextView tvDiscounted1, TextView tvDiscounted2, TextView tvDiscountedLifetime, TextView tvPrice1, TextView tvPrice2, TextView tvPriceDiscount1, TextView tvPriceDiscount2, TextView tvPriceDiscountLifetime, TextView tvPriceLifetime, TextView tvPurchaseAlreadyFullVersion, TextView tvPurchaseDiscountTimer, TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancelSubscription = btnCancelSubscription;
        this.btnPay = btnPay;
        this.btnPrice1 = btnPrice1;
        this.btnPrice2 = btnPrice2;
        this.btnPriceLifetime = btnPriceLifetime;
        this.btnPurchaseClose = btnPurchaseClose;
        this.buttonShowads = buttonShowads;
        this.buttonVideopay = buttonVideopay;
        this.lyAdPurchase = lyAdPurchase;
        this.lyProgressbarAds = lyProgressbarAds;
        this.lyPurchaseContainer = lyPurchaseContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.lyPurchaseDiscount = lyPurchaseDiscount;
        this.lyPurchaseFullVersion = lyPurchaseFullVersion;
        this.lyUpgradeForFree = lyUpgradeForFree;
        this.pbCoin = pbCoin;
        this.sv = sv;
        this.tvCoin = tvCoin;
        this.tvDiscounted1 = tvDiscounted1;
        this.tvDiscounted2 = tvDiscounted2;
        this.tvDiscountedLifetime = tvDiscountedLifetime;
        this.tvPrice1 = tvPrice1;
        this.tvPrice2 = tvPrice2;
        this.tvPriceDiscount1 = tvPriceDiscount1;
        this.tvPriceDiscount2 = tvPriceDiscount2;
        this.tvPriceDiscountLifetime = tvPriceDiscountLifetime;
        this.tvPriceLifetime = tvPriceLifetime;
        this.tvPurchaseAlreadyFullVersion = tvPurchaseAlreadyFullVersion;
        this.tvPurchaseDiscountTimer = tvPurchaseDiscountTimer;
        this.tvTitle = tvTitle;
    }
}
