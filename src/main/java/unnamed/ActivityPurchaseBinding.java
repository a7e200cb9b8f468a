/*
 * Holds two unrelated sets of view fields, one per constructor. The microphone-screen constructor
 * fills only the first forty fields and the paywall constructor only the second forty, leaving the
 * other set null. Java picks the constructor from the argument types; the first parameter already
 * differs, LinearLayout versus FrameLayout. Fields are not final, so they may be reassigned later.
 * Code using an instance must know which constructor made it, since a field from the other set
 * reads as null rather than failing at construction.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * A view binding used by more than one screen. Built with the microphone screen's views it is
 * MicActivity's binding (activity_mic): the root and each view it looks up.
 */
public final class ActivityPurchaseBinding {
    /**
     * Not final, unlike in the other bindings, so it can be assigned after construction; the first
     * constructor sets this field and the thirty-nine after it.
     */
    public LinearLayout rootView;
    public AppBarLayout appbarlayoutMic;
    public MaterialButton btnMicSelectApps;
    public ImageView imgBtnMicBlockActivateGradient;
    /**
     * lyAdMic, lyAdPurchase below and the ad frames of the other bindings are all FrameLayouts.
     */
    public FrameLayout lyAdMic;
    public LinearLayout lyInfo;
    /**
     * The microphone options follow the camera binding's pattern: a ly row, a SwitchMaterial and a
     * tv label for each of ActiveWhitelist, AlertIcon, Led, Message, Ring and Vibrate.
     */
    public LinearLayout lyMicActiveWhitelist;
    public LinearLayout lyMicAlertIcon;
    /**
     * The colour row is two frames, lyMicColor and lyMicColorDark, plus lyMicSelectcolor with its
     * tvMicSelectcolor label.
     */
    public FrameLayout lyMicColor;
    public FrameLayout lyMicColorDark;
    public LinearLayout lyMicLed;
    public LinearLayout lyMicMessage;
    public LinearLayout lyMicRing;
    public FrameLayout lyMicSelectcolor;
    public LinearLayout lyMicVibrate;
    /**
     * The delay setting is a row, an AppCompatSeekBar and two labels, tvMicDelay and
     * tvSettingsMicdelay; this group has no match in the camera binding.
     */
    public LinearLayout lySettingsMicDelay;
    public AppCompatSeekBar seekSettingMicdelay;
    public SwitchMaterial switchMicActiveWhitelist;
    public SwitchMaterial switchMicAlertIcon;
    public SwitchMaterial switchMicLed;
    public SwitchMaterial switchMicMessage;
    /**
     * switchMicMode is the lone SwitchCompat among the SwitchMaterial switches, as in the camera
     * binding.
     */
    public SwitchCompat switchMicMode;
    public SwitchMaterial switchMicRing;
    public SwitchMaterial switchMicVibrate;
    public MaterialToolbar toolbarMic;
    public TextView tvBtnMicBlockActivate;
    public TextView tvMicActiveWhitelist;
    public TextView tvMicAlertIcon;
    public TextView tvMicDelay;
    public TextView tvMicLed;
    public TextView tvMicMessage;
    public TextView tvMicRing;
    public TextView tvMicSelectcolor;
    /**
     * tvMicTowwayssecond keeps its spelling; a search for "Twoways" finds its two siblings but not
     * this field.
     */
    public TextView tvMicTowwayssecond;
    public TextView tvMicTwoways;
    public TextView tvMicTwowaysfirst;
    public TextView tvMicVibrate;
    public TextView tvSettingsMicdelay;
    public TextView tvSwitchMicModeBlock;
    /**
     * tvSwitchMicModeBlock and tvSwitchMicModeMonitoring are plain labels beside switchMicMode in
     * field order; nothing here ties their text to the switch state.
     */
    public TextView tvSwitchMicModeMonitoring;

    /**
     * The microphone constructor takes forty parameters matching the first field group in order.
     * The paywall fields stay null after it, and since many parameters share a type, a swapped
     * argument compiles but binds the wrong view.
     */
    public ActivityPurchaseBinding(LinearLayout rootView, AppBarLayout appbarlayoutMic, MaterialButton btnMicSelectApps, ImageView imgBtnMicBlockActivateGradient, FrameLayout lyAdMic, LinearLayout lyInfo, LinearLayout lyMicActiveWhitelist, LinearLayout lyMicAlertIcon, FrameLayout lyMicColor, FrameLayout lyMicColorDark, LinearLayout lyMicLed, LinearLayout lyMicMessage, LinearLayout lyMicRing, FrameLayout lyMicSelectcolor, LinearLayout lyMicVibrate, LinearLayout lySettingsMicDelay, AppCompatSeekBar seekSettingMicdelay, SwitchMaterial switchMicActiveWhitelist, SwitchMaterial switchMicAlertIcon, SwitchMaterial switchMicLed, SwitchMaterial switchMicMessage, SwitchCompat switchMicMode, SwitchMaterial switchMicRing, SwitchMaterial switchMicVibrate, MaterialToolbar toolbarMic, TextView tvBtnMicBlockActivate, TextView tvMicActiveWhitelist, TextView tvMicAlertIcon, TextView tvMicDelay, TextView tvMicLed, TextView tvMicMessage, TextView tvMicRing, TextView tvMicSelectcolor, TextView tvMicTowwayssecond, TextView tvMicTwoways, TextView tvMicTwowaysfirst, TextView tvMicVibrate, TextView tvSettingsMicdelay, TextView tvSwitchMicModeBlock, TextView tvSwitchMicModeMonitoring) {
        // Plain assignment; the view is stored without a copy or null check.
        this.rootView = rootView;
        this.appbarlayoutMic = appbarlayoutMic;
        this.btnMicSelectApps = btnMicSelectApps;
        this.imgBtnMicBlockActivateGradient = imgBtnMicBlockActivateGradient;
        this.lyAdMic = lyAdMic;
        this.lyInfo = lyInfo;
        this.lyMicActiveWhitelist = lyMicActiveWhitelist;
        this.lyMicAlertIcon = lyMicAlertIcon;
        this.lyMicColor = lyMicColor;
        this.lyMicColorDark = lyMicColorDark;
        this.lyMicLed = lyMicLed;
        this.lyMicMessage = lyMicMessage;
        this.lyMicRing = lyMicRing;
        this.lyMicSelectcolor = lyMicSelectcolor;
        this.lyMicVibrate = lyMicVibrate;
        this.lySettingsMicDelay = lySettingsMicDelay;
        this.seekSettingMicdelay = seekSettingMicdelay;
        this.switchMicActiveWhitelist = switchMicActiveWhitelist;
        this.switchMicAlertIcon = switchMicAlertIcon;
        this.switchMicLed = switchMicLed;
        this.switchMicMessage = switchMicMessage;
        this.switchMicMode = switchMicMode;
        this.switchMicRing = switchMicRing;
        this.switchMicVibrate = switchMicVibrate;
        this.toolbarMic = toolbarMic;
        this.tvBtnMicBlockActivate = tvBtnMicBlockActivate;
        this.tvMicActiveWhitelist = tvMicActiveWhitelist;
        this.tvMicAlertIcon = tvMicAlertIcon;
        this.tvMicDelay = tvMicDelay;
        this.tvMicLed = tvMicLed;
        this.tvMicMessage = tvMicMessage;
        this.tvMicRing = tvMicRing;
        this.tvMicSelectcolor = tvMicSelectcolor;
        this.tvMicTowwayssecond = tvMicTowwayssecond;
        this.tvMicTwoways = tvMicTwoways;
        this.tvMicTwowaysfirst = tvMicTwowaysfirst;
        this.tvMicVibrate = tvMicVibrate;
        this.tvSettingsMicdelay = tvSettingsMicdelay;
        this.tvSwitchMicModeBlock = tvSwitchMicModeBlock;
        // After this assignment every microphone field is set and every paywall field below is
        // still null.
        this.tvSwitchMicModeMonitoring = tvSwitchMicModeMonitoring;
    }

    // PurchaseActivity's views.
    public FrameLayout rootFrame;
    /**
     * The paywall group starts at rootFrame; only the second constructor writes rootFrame, this
     * field and the thirty-eight after it.
     */
    public AppBarLayout appBarLayout;
    public MaterialButton btnCancelSubscription;
    public MaterialButton btnPay;
    public ImageView btnPurchaseClose;
    /**
     * These two are AppCompatButton here but MaterialButton in the activity_purchase3 binding, so
     * code common to both paywalls cannot rely on one class for them.
     */
    public AppCompatButton buttonShowads;
    public AppCompatButton buttonVideopay;
    /**
     * Four plans (6month, Lifetime, Monthly, Yearly) each have a MaterialCardView, a ly row, a
     * FiftyOff label, a price label and a discount-price label, and lifetime also has
     * tvPurchaseLifetime. The six-month plan exists only here, not in the activity_purchase3
     * binding.
     */
    public MaterialCardView cardViewPurchase6month;
    public MaterialCardView cardViewPurchaseLifetime;
    public MaterialCardView cardViewPurchaseMonthly;
    public MaterialCardView cardViewPurchaseYearly;
    public FrameLayout lyAdPurchase;
    public LinearLayout lyProgressbarAds;
    public LinearLayout lyPurchase6month;
    public CoordinatorLayout lyPurchaseCoordinator;
    /**
     * lyPurchaseDiscountTime and tvPurchaseDiscountTime are a row and its label; the
     * activity_purchase3 binding names its similar text tvPurchaseDiscountTimer.
     */
    public LinearLayout lyPurchaseDiscountTime;
    public LinearLayout lyPurchaseFullVersion;
    public LinearLayout lyPurchaseLifetime;
    public LinearLayout lyPurchaseMonthly;
    public LinearLayout lyPurchaseSvContent;
    public LinearLayout lyPurchaseYearly;
    public FrameLayout lyPurchasesScrollviewContainer;
    public LinearLayout lyUpgradeForFree;
    /**
     * pbCoin and tvCoin have the same names and types as in the activity_purchase3 binding.
     */
    public LinearProgressIndicator pbCoin;
    public TextView tvCoin;
    public TextView tvFiftyOff6month;
    public TextView tvFiftyOffLifetime;
    public TextView tvFiftyOffMonthly;
    public TextView tvFiftyOffYearly;
    public TextView tvPurchase6monthPrice;
    public TextView tvPurchaseChoosePlan;
    public TextView tvPurchaseDiscount6monthPrice;
    public TextView tvPurchaseDiscountLifetimePrice;
    public TextView tvPurchaseDiscountMonthlyPrice;
    public TextView tvPurchaseDiscountTime;
    public TextView tvPurchaseDiscountYearlyPrice;
    public TextView tvPurchaseLifetime;
    public TextView tvPurchaseLifetimePrice;
    public TextView tvPurchaseMonthlyPrice;
    public TextView tvPurchaseYearlyPrice;

    /** PurchaseActivity's binding (activity_purchase). */
    public ActivityPurchaseBinding(FrameLayout rootFrame, AppBarLayout appBarLayout, MaterialButton btnCancelSubscription, MaterialButton btnPay, ImageView btnPurchaseClose, AppCompatButton buttonShowads, AppCompatButton buttonVideopay, MaterialCardView cardViewPurchase6month, MaterialCardView cardViewPurchaseLifetime, MaterialCardView cardViewPurchaseMonthly, MaterialCardView cardViewPurchaseYearly, FrameLayout lyAdPurchase, LinearLayout lyProgressbarAds, LinearLayout lyPurchase6month, CoordinatorLayout lyPurchaseCoordinator, LinearLayout lyPurchaseDiscountTime, LinearLayout lyPurchaseFullVersion, LinearLayout lyPurchaseLifetime, LinearLayout lyPurchaseMonthly, LinearLayout lyPurchaseSvContent, LinearLayout lyPurchaseYearly, FrameLayout lyPurchasesScrollviewContainer, LinearLayout lyUpgradeForFree, LinearProgressIndicator pbCoin, TextView tvCoin, TextView tvFiftyOff6month, TextView tvFiftyOffLifetime, TextView tvFiftyOffMonthly, TextView tvFiftyOffYearly, TextView tvPurchase6monthPrice, TextView tvPurchaseChoosePlan, TextView tvPurchaseDiscount6monthPrice, TextView tvPurchaseDiscountLifetimePrice, TextView tvPurchaseDiscountMonthlyPrice, TextView tvPurchaseDiscountTime, TextView tvPurchaseDiscountYearlyPrice, TextView tvPurchaseLifetime, TextView tvPurchaseLifetimePrice, TextView tvPurchaseMonthlyPrice, TextView tvPurchaseYearlyPrice) {
        // Forty arguments are stored in field order with no null check. The microphone fields stay
        // null here, just as the first constructor leaves these null.
        this.rootFrame = rootFrame;
        this.appBarLayout = appBarLayout;
        this.btnCancelSubscription = btnCancelSubscription;
        this.btnPay = btnPay;
        this.btnPurchaseClose = btnPurchaseClose;
        this.buttonShowads = buttonShowads;
        this.buttonVideopay = buttonVideopay;
        this.cardViewPurchase6month = cardViewPurchase6month;
        this.cardViewPurchaseLifetime = cardViewPurchaseLifetime;
        this.cardViewPurchaseMonthly = cardViewPurchaseMonthly;
        this.cardViewPurchaseYearly = cardViewPurchaseYearly;
        this.lyAdPurchase = lyAdPurchase;
        this.lyProgressbarAds = lyProgressbarAds;
        this.lyPurchase6month = lyPurchase6month;
        this.lyPurchaseCoordinator = lyPurchaseCoordinator;
        this.lyPurchaseDiscountTime = lyPurchaseDiscountTime;
        this.lyPurchaseFullVersion = lyPurchaseFullVersion;
        this.lyPurchaseLifetime = lyPurchaseLifetime;
        this.lyPurchaseMonthly = lyPurchaseMonthly;
        this.lyPurchaseSvContent = lyPurchaseSvContent;
        this.lyPurchaseYearly = lyPurchaseYearly;
        this.lyPurchasesScrollviewContainer = lyPurchasesScrollviewContainer;
        this.lyUpgradeForFree = lyUpgradeForFree;
        this.pbCoin = pbCoin;
        this.tvCoin = tvCoin;
        this.tvFiftyOff6month = tvFiftyOff6month;
        this.tvFiftyOffLifetime = tvFiftyOffLifetime;
        this.tvFiftyOffMonthly = tvFiftyOffMonthly;
        this.tvFiftyOffYearly = tvFiftyOffYearly;
        this.tvPurchase6monthPrice = tvPurchase6monthPrice;
        this.tvPurchaseChoosePlan = tvPurchaseChoosePlan;
        this.tvPurchaseDiscount6monthPrice = tvPurchaseDiscount6monthPrice;
        this.tvPurchaseDiscountLifetimePrice = tvPurchaseDiscountLifetimePrice;
        this.tvPurchaseDiscountMonthlyPrice = tvPurchaseDiscountMonthlyPrice;
        this.tvPurchaseDiscountTime = tvPurchaseDiscountTime;
        this.tvPurchaseDiscountYearlyPrice = tvPurchaseDiscountYearlyPrice;
        this.tvPurchaseLifetime = tvPurchaseLifetime;
        this.tvPurchaseLifetimePrice = tvPurchaseLifetimePrice;
        this.tvPurchaseMonthlyPrice = tvPurchaseMonthlyPrice;
        // This is the last write of the paywall group; for an instance built here, every field
        // from rootView to tvSwitchMicModeMonitoring is still null.
        this.tvPurchaseYearlyPrice = tvPurchaseYearlyPrice;
    }
}
