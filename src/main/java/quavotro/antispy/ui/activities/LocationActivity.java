/*
 * Runs the location protection screen. onCreate checks that every view of the layout exists,
 * restores the switches, colours and delay slider from two SharedPreferences files, and wires
 * numbered listener objects back to this activity. Start and stop send an action Intent to
 * FakeLocationService: block when the stored mode value is true, monitoring when it is false.
 * Permission results and onResume keep that mode value in step with what has been granted. The
 * boolean under key 9apQBmsLpt records whether the stop or start state was last shown. binding,
 * prefs and the editors are set only in onCreate, and every other method here relies on it having
 * completed.
 */
package quavotro.antispy.ui.activities;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import quavotro.antispy.R;
import quavotro.antispy.appwidgets.LocationAppWidget;
import quavotro.antispy.customads.AdUnitIdSource;
import quavotro.antispy.services.FakeLocationService;
import quavotro.antispy.ui.views.SilentSwitch;

import unnamed.ActivationStateStore;
import unnamed.AdSignalHolder;
import unnamed.AdManager;
import unnamed.AppBarScaleListener;
import unnamed.AppFlags;
import unnamed.ResultLauncher;
import unnamed.ActionBarHelper;
import unnamed.BaseActivity;
import unnamed.BannerAdLoader;
import unnamed.ButtonClickListener;
import unnamed.ConsentManager;
import unnamed.DismissListener;
import unnamed.DispatchRunnable;
import unnamed.ErrorReporter;
import unnamed.EventSink;
import unnamed.FirewallConfig;
import unnamed.InsetsListener;
import unnamed.LocationActivityCallbacks;
import unnamed.LocationBinding;
import unnamed.MessageDialog;
import unnamed.MockLocationDialog;
import unnamed.MockLocationManager;
import unnamed.PermissionCallback;
import unnamed.PermissionDialog;
import unnamed.RequestParams2;
import unnamed.SeekListener;
import unnamed.ServiceUtils;
import unnamed.ConfigCallback;
import unnamed.SwitchChangeListener;
import unnamed.ViewBinder;
import unnamed.WindowInsetsHelper;

public class LocationActivity extends BaseActivity
{

    /**
     * Passed as the mode to both getSharedPreferences calls; 0 is Context.MODE_PRIVATE.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * The three launchers are assigned at the end of onCreate. Each gets its own
     * LocationActivityCallbacks variant (1 here, 2 for overlayLauncher, 0 for permissionLauncher)
     * and the same RequestParams2(2).
     */
    public ResultLauncher usageStatsLauncher;
    public ResultLauncher overlayLauncher;
    public ResultLauncher permissionLauncher;

    // ── View binding ─────────────────────────────────────────────────────────────
    public LocationBinding binding;

    // ── Managers / services ──────────────────────────────────────────────────────
    public BannerAdLoader         bannerAd;
    /**
     * Created only in onCreate's ads branch and otherwise null. refreshInterstitialAd repeats the
     * same isAdsDisabled check before touching it, so it never reaches a null reference. Its
     * active flag is toggled there.
     */
    public ConsentManager             interstitialAd;
    public ActivationStateStore           deviceHelper;
    /**
     * Its isMockLocationAllowed answer decides whether block mode can be kept after a permission
     * result or on resume.
     */
    public MockLocationManager     locationStatus;
    public AdSignalHolder adConsentChecker;

    // ── Preference key and action holders ────────────────────────────────────────
    public final FirewallConfig sharedPrefsGuard =
            new FirewallConfig(7);

    public final AdManager broadcastGuard =
            new AdManager(22);

    // ── State ────────────────────────────────────────────────────────────────────
    public boolean pendingPermissionCheck = false;

    /**
     * Main store for the screen's settings: the mode, the stop/start flag, the switch states, the
     * LED colour channels and the delay. It is read both at creation and in the permission paths.
     */
    public SharedPreferences      prefs;
    /**
     * A single Editor is reused for every write, and each write ends in apply(), so changes are
     * committed asynchronously one key at a time.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * In this activity only key hYq5kL2tMp is read or written here, backing the alert-icon switch.
     */
    public SharedPreferences      secondaryPrefs;
    public SharedPreferences.Editor secondaryPrefsEditor;

    public final LocationAppWidget appWidget = new LocationAppWidget();

    // ── Start / Stop helpers ─────────────────────────────────────────────────────

    public final void showStopState(boolean isResume)
    {
        // isResume is true only when called from onResume, which just redraws the button. A user
        // action also persists the stop-state flag and gives refreshInterstitialAd a turn.
        if (!isResume)
        {
            prefsEditor.putBoolean("9apQBmsLpt", true).apply();
            refreshInterstitialAd();
        }

        binding.imgActivateGradient.setBackgroundResource(
                R.drawable.shape_btn_round_gradient_bk_on);
        binding.tvActivate.setText(R.string.stop);
    }

    /**
     * Mirror of showStopState: the same flag is stored as false, and the off gradient and start
     * label are shown.
     */
    public final void showStartState(boolean isResume)
    {
        if (!isResume)
        {
            prefsEditor.putBoolean("9apQBmsLpt", false).apply();
            refreshInterstitialAd();
        }

        binding.imgActivateGradient.setBackgroundResource(
                R.drawable.shape_btn_round_gradient_bk_off);
        binding.tvActivate.setText(R.string.start);
    }

    /**
     * Both start helpers build an explicit Intent for FakeLocationService and differ only in the
     * action string. The caller picks between them using the stored mode value.
     */
    public final void startBlockLocation()
    {
        Intent serviceIntent = new Intent(this, FakeLocationService.class);
        serviceIntent.setAction("start_block_location");
        ServiceUtils.startServiceCompat(this, serviceIntent);
    }

    public final void startMonitoringLocation()
    {
        Intent serviceIntent = new Intent(this, FakeLocationService.class);
        serviceIntent.setAction("start_monitoring_location");
        ServiceUtils.startServiceCompat(this, serviceIntent);
    }

    // ── Dialogs ──────────────────────────────────────────────────────────────────

    public final void showPermissionDialog(int requestCode)
    {
        // requestCode is carried into PermissionCallback so the grant can later be told apart in
        // onRequestPermissionsResult (3 leads toward monitoring, 4 toward block). Cancelling the
        // dialog goes to DismissListener variant 2.
        Dialog dialog = new PermissionDialog(this, "dialog_permission_location",
                new PermissionCallback(requestCode, this));
        int flags = 4 << 2;
        dialog.setOnCancelListener(new DismissListener(this,2));
        dialog.show();
    }

    /**
     * Shown from the requestCode 4 path when mock locations are not allowed. Cancelling goes to
     * DismissListener variant 0.
     */
    public final void showLocationPermissionDialog()
    {
        Dialog dialog = new MockLocationDialog(this, false,
                new LocationActivityCallbacks(this,3));
        dialog.setOnCancelListener(new DismissListener(this,0));
        dialog.show();
    }

    /**
     * isStart is handed to EventSink variant 4 so the chosen dialog action can resume the same
     * start or stop request.
     */
    public final void showUsagePermissionDialog(boolean isStart)
    {
        new MessageDialog(this,
                getString(R.string.permission_needed),
                getString(R.string.appusage_permission_message),
                new EventSink(this,isStart,4),
                new LocationActivityCallbacks(this,7)).show();
    }

    // ── Permission helpers ───────────────────────────────────────────────────────

    public final boolean hasFineLocationPermission()
    {
        // Only an explicit PERMISSION_GRANTED counts; any other result returns false.
        if (ServiceUtils.checkPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            int flags = 1 | 6;
            return true;
        }
        return false;
    }

    public final boolean hasUsageStatsPermission()
    {
        try
        {
            AppOpsManager appOps = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
            // API 29 and later use unsafeCheckOpNoThrow, older releases use checkOp. A mode of 0
            // is AppOpsManager.MODE_ALLOWED, so ignored or default modes count as not granted.
            return (Build.VERSION.SDK_INT >= 29)
                    ? appOps.unsafeCheckOpNoThrow("android:get_usage_stats",
                    getApplicationInfo().uid, getPackageName()) == 0
                    : appOps.checkOp("android:get_usage_stats",
                    getApplicationInfo().uid, getPackageName()) == 0;
        }
        catch (Exception e)
        {
            // Any failure in the lookup, such as a missing service or a security error, is
            // reported as no permission.
            return false;
        }
    }

    // ── Active whitelist ─────────────────────────────────────────────────────────

    public final void setWhitelistActive(boolean active)
    {
        // Nothing happens unless the mode value is true, the same value stored when block mode is
        // chosen. In that case neither the broadcast nor the preference is written.
        if (!prefs.getBoolean("HUZlpUCx96", true))
            return;

        if (AdManager.locationWhitelistRunning)
        {
            // setPackage limits delivery to receivers in this app. The preference below is written
            // even when locationWhitelistRunning is false.
            Intent i = new Intent("action_activate_location_white_list");
            i.setPackage(getPackageName());
            i.putExtra("extra_whitelist_active_state", active);
            sendBroadcast(i);
        }
        prefsEditor.putBoolean("qj3WOXdXwT", active).apply();
    }

    // ── UI sync ──────────────────────────────────────────────────────────────────

    public final void updateLedColorViews()
    {
        // With the LED switch on, the dark overlay is hidden and the colour picker row and label
        // are enabled. With it off, the overlay covers them and both are disabled.
        if (binding.switchLed.isChecked())
        {
            binding.lyColorDark.setVisibility(View.INVISIBLE);
        }
        else
        {
            binding.lyColorDark.setVisibility(View.VISIBLE);
        }

        binding.tvSelectColor.setEnabled(
                binding.switchLed.isChecked());

        binding.lySelectColor.setEnabled(
                binding.switchLed.isChecked());
    }

    // ── Ads ──────────────────────────────────────────────────────────────────────

    public final void refreshInterstitialAd()
    {
        // A turn is taken only when all three hold: ConfigCallback does not report isRecent(1000),
        // isAdsDisabled returns true (the same check that created interstitialAd), and no ad load
        // is flagged in AppFlags.
        if (!(new ConfigCallback(this).isRecent(1000))
                && adConsentChecker.isAdsDisabled()
                && !AppFlags.adLoading)
        {
            // Alternate between showing the ad and skipping one turn
            if (!interstitialAd.active)
            {
                interstitialAd.load();
                interstitialAd.show();
                interstitialAd.active = true;
                return;
            }
            interstitialAd.active = false;
        }
    }

    // ── Lifecycle ────────────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached. The root becomes the content view only after
        // every lookup below succeeds.
        View view = getLayoutInflater().inflate(R.layout.activity_location, null, false);

        // Look up every view of the layout; the first missing one is reported by its id
        int id = R.id.appbarlayout_loc;
        // Any break leaves the labelled block early, skipping both the binding construction and
        // setContentView, so binding stays null.
        lookup:
        {
            AppBarLayout appBarLayout = (AppBarLayout) ViewBinder.findChildViewById(view, id);
            if (appBarLayout == null)
                break lookup;
            // Views checked with a bare null test, like this one, must exist but are not kept in
            // the binding.
            id = R.id.btn_close_info;
            if (ViewBinder.findChildViewById(view, id) == null)
                break lookup;
            id = R.id.btn_location_select_apps;
            MaterialButton btnSelectApps = (MaterialButton) ViewBinder.findChildViewById(view, id);
            if (btnSelectApps == null)
                break lookup;
            id = R.id.img_btn_location_block_activate_gradient;
            ImageView imgActivateGradient = (ImageView) ViewBinder.findChildViewById(view, id);
            if (imgActivateGradient == null)
                break lookup;
            id = R.id.ly_ad_loc;
            FrameLayout lyAd = (FrameLayout) ViewBinder.findChildViewById(view, id);
            if (lyAd == null)
                break lookup;
            id = R.id.ly_info;
            LinearLayout lyInfo = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyInfo == null)
                break lookup;
            id = R.id.ly_location_active_whitelist;
            LinearLayout lyActiveWhitelist = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyActiveWhitelist == null)
                break lookup;
            id = R.id.ly_location_alert_icon;
            LinearLayout lyAlertIcon = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyAlertIcon == null)
                break lookup;
            id = R.id.ly_location_color;
            FrameLayout lyColor = (FrameLayout) ViewBinder.findChildViewById(view, id);
            if (lyColor == null)
                break lookup;
            id = R.id.ly_location_color_dark;
            FrameLayout lyColorDark = (FrameLayout) ViewBinder.findChildViewById(view, id);
            if (lyColorDark == null)
                break lookup;
            id = R.id.ly_location_led;
            // ly_location_led must exist but is not passed to LocationBinding, so its click
            // listener is attached later through findViewById.
            if (ViewBinder.findChildViewById(view, id) == null)
                break lookup;
            id = R.id.ly_location_message;
            LinearLayout lyMessage = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyMessage == null)
                break lookup;
            id = R.id.ly_location_ring;
            LinearLayout lyRing = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyRing == null)
                break lookup;
            id = R.id.ly_location_selectcolor;
            FrameLayout lySelectColor = (FrameLayout) ViewBinder.findChildViewById(view, id);
            if (lySelectColor == null)
                break lookup;
            id = R.id.ly_location_vibrate;
            LinearLayout lyVibrate = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyVibrate == null)
                break lookup;
            id = R.id.ly_selectlocation;
            LinearLayout lySelectLocation = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lySelectLocation == null)
                break lookup;
            id = R.id.seek_setting_locdelay;
            AppCompatSeekBar seekLocDelay = (AppCompatSeekBar) ViewBinder.findChildViewById(view, id);
            if (seekLocDelay == null)
                break lookup;
            id = R.id.switch_location_active_whitelist;
            SwitchMaterial switchActiveWhitelist = (SwitchMaterial) ViewBinder.findChildViewById(view, id);
            if (switchActiveWhitelist == null)
                break lookup;
            id = R.id.switch_location_alert_icon;
            SwitchMaterial switchAlertIcon = (SwitchMaterial) ViewBinder.findChildViewById(view, id);
            if (switchAlertIcon == null)
                break lookup;
            id = R.id.switch_location_led;
            SwitchMaterial switchLed = (SwitchMaterial) ViewBinder.findChildViewById(view, id);
            if (switchLed == null)
                break lookup;
            id = R.id.switch_location_message;
            SwitchMaterial switchMessage = (SwitchMaterial) ViewBinder.findChildViewById(view, id);
            if (switchMessage == null)
                break lookup;
            id = R.id.switch_location_mode;
            SilentSwitch switchMode = (SilentSwitch) ViewBinder.findChildViewById(view, id);
            if (switchMode == null)
                break lookup;
            id = R.id.switch_location_ring;
            SwitchMaterial switchRing = (SwitchMaterial) ViewBinder.findChildViewById(view, id);
            if (switchRing == null)
                break lookup;
            id = R.id.switch_location_vibrate;
            SwitchMaterial switchVibrate = (SwitchMaterial) ViewBinder.findChildViewById(view, id);
            if (switchVibrate == null)
                break lookup;
            id = R.id.toolbar_loc;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(view, id);
            if (toolbar == null)
                break lookup;
            id = R.id.tv_btn_location_block_activate;
            TextView tvActivate = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvActivate == null)
                break lookup;
            id = R.id.tv_loc_selectlocation;
            if (ViewBinder.findChildViewById(view, id) == null)
                break lookup;
            id = R.id.tv_location_active_whitelist;
            if (ViewBinder.findChildViewById(view, id) == null)
                break lookup;
            id = R.id.tv_location_alert_icon;
            if (ViewBinder.findChildViewById(view, id) == null)
                break lookup;
            id = R.id.tv_location_led;
            if (ViewBinder.findChildViewById(view, id) == null)
                break lookup;
            id = R.id.tv_location_message;
            if (ViewBinder.findChildViewById(view, id) == null)
                break lookup;
            id = R.id.tv_location_ring;
            if (ViewBinder.findChildViewById(view, id) == null)
                break lookup;
            id = R.id.tv_location_selectcolor;
            TextView tvSelectColor = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvSelectColor == null)
                break lookup;
            id = R.id.tv_location_towwayssecond;
            if (ViewBinder.findChildViewById(view, id) == null)
                break lookup;
            id = R.id.tv_location_twoways;
            if (ViewBinder.findChildViewById(view, id) == null)
                break lookup;
            id = R.id.tv_location_twowaysfirst;
            if (ViewBinder.findChildViewById(view, id) == null)
                break lookup;
            id = R.id.tv_location_vibrate;
            if (ViewBinder.findChildViewById(view, id) == null)
                break lookup;
            id = R.id.tv_setting_locdelay;
            TextView tvLocDelay = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvLocDelay == null)
                break lookup;
            id = R.id.tv_switch_location_mode_block;
            if (ViewBinder.findChildViewById(view, id) == null)
                break lookup;
            id = R.id.tv_switch_location_mode_monitoring;
            if (ViewBinder.findChildViewById(view, id) == null)
                break lookup;

            // The layout root must be a LinearLayout; any other root type throws
            // ClassCastException here.
            LinearLayout root = (LinearLayout) view;
            binding = new LocationBinding(root, appBarLayout, btnSelectApps, imgActivateGradient,
                    lyAd, lyInfo, lyActiveWhitelist, lyAlertIcon,
                    lyColor, lyColorDark, lyMessage, lyRing,
                    lySelectColor, lyVibrate, lySelectLocation, seekLocDelay,
                    switchActiveWhitelist, switchAlertIcon, switchLed,
                    switchMessage, switchMode, switchRing, switchVibrate,
                    toolbar, tvActivate, tvSelectColor, tvLocDelay);
            setContentView(root);
        }

        // binding is assigned only at the end of the labelled block, so null here means one of the
        // lookups broke out.
        if (binding == null)
        {
            // Returning right after the report keeps the rest of onCreate, which dereferences
            // binding throughout, from running.
            ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            return;
        }

        // The insets listener is attached to the root view, so it receives insets for the whole
        // screen.
        WindowInsetsHelper.setInsetsListener(binding.root, new InsetsListener(14));

        setSupportToolbar(binding.toolbar);
        // May be null, in which case the up arrow is simply not configured.
        ActionBarHelper actionBar = getActionBarHelper();
        if (actionBar != null)
        {
            actionBar.setHomeAsUpEnabled(true);
            actionBar.apply();
        }

        // These helpers are created before the ad branch and the listeners, because isAdsDisabled
        // is called a few lines below.
        adConsentChecker = new AdSignalHolder(this);
        deviceHelper = new ActivationStateStore(this);
        locationStatus = new MockLocationManager(getApplicationContext());

        // Two separate files are opened, each with its own reused editor.
        prefs = getSharedPreferences(
                "31VBhR66hv", DEFAULT_FLAG);
        prefsEditor = prefs.edit();
        secondaryPrefs = getSharedPreferences(
                "gsdmqUfRe2", DEFAULT_FLAG);
        secondaryPrefsEditor = secondaryPrefs.edit();

        // One full turn every 2000 ms, restarting forever, whether the screen is in the start or
        // the stop state.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(binding.imgActivateGradient, View.ROTATION, 360f);
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        rotation.setRepeatMode(ObjectAnimator.RESTART);
        rotation.setDuration(2000);
        rotation.start();

        // Color.argb takes alpha, red, green, blue. With nothing stored, the swatch becomes alpha
        // 255, red 118, green 255, blue 3.
        binding.lyColor.setBackgroundColor(Color.argb(
                prefs.getInt("6hHbfuIwXn", 255),
                prefs.getInt("10gOFflPNy", 118),
                prefs.getInt("TLZ2PyYoTI", 255),
                prefs.getInt("PVa5P4rdCu", 3)));

        // The only place interstitialAd and bannerAd are created. When isAdsDisabled returns false
        // both stay null, which onDestroy and refreshInterstitialAd account for.
        if (adConsentChecker.isAdsDisabled())
        {
            AdUnitIdSource adUnitIdHelper = new AdUnitIdSource();
            interstitialAd = new ConsentManager(this, adUnitIdHelper.getAdUnit(15));
            interstitialAd.show();

            bannerAd = new BannerAdLoader(this, binding.lyAd,
                    adUnitIdHelper.getAdUnit(3));

            bannerAd.load();
            // Cleared once the banner load is requested, which lets refreshInterstitialAd take its
            // turns afterwards.
            AppFlags.adLoading = false;
        }

        binding.appBarLayout.addOnOffsetChangedListener(
                new AppBarScaleListener(this,3));

        // The info panel shows by default and stays hidden once its stored flag has been written
        // false.
        if (!prefs.getBoolean("LYJCKSjQwI", true))
        {
            binding.lyInfo.setVisibility(View.GONE);
        }

        binding.imgActivateGradient.setOnClickListener(
                new ButtonClickListener(this,0));
        binding.lyInfo.setOnClickListener(
                new ButtonClickListener(this,1));

        // The stored value is applied before the listener is attached, so restoring it does not
        // trigger SwitchChangeListener variant 0. The same order is used for the alert, vibrate,
        // message, ring and LED switches below.
        binding.switchMode.setChecked(
                prefs.getBoolean("HUZlpUCx96", true));
        binding.switchMode.setOnCheckedChangeListener(
                new SwitchChangeListener(this,0));

        binding.lyAlertIcon.setOnClickListener(
                new ButtonClickListener(this,2));

        // If the alert-icon flag is on but the overlay permission is missing, it is stored as
        // false before the switch reads it, so the switch never opens checked without that
        // permission.
        if (secondaryPrefs.getBoolean("hYq5kL2tMp", true) &&
                !Settings.canDrawOverlays(this))
        {
            secondaryPrefsEditor.putBoolean("hYq5kL2tMp", false).apply();
        }

        binding.switchAlertIcon.setChecked(
                secondaryPrefs.getBoolean("hYq5kL2tMp", true));
        binding.switchAlertIcon.setOnCheckedChangeListener(
                new SwitchChangeListener(this,1));

        binding.lyVibrate.setOnClickListener(
                new ButtonClickListener(this,3));
        binding.lyMessage.setOnClickListener(
                new ButtonClickListener(this,4));
        binding.lyRing.setOnClickListener(
                new ButtonClickListener(this,6));
        // Looked up by id because the binding does not hold this view.
        findViewById(R.id.ly_location_led).setOnClickListener(
                new ButtonClickListener(this,7));
        binding.lySelectColor.setOnClickListener(
                new ButtonClickListener(this,5));

        binding.switchVibrate.setChecked(
                prefs.getBoolean("y7hfDjdEXL", true));
        binding.switchVibrate.setOnCheckedChangeListener(
                new SwitchChangeListener(this,2));

        binding.switchMessage.setChecked(
                prefs.getBoolean("nKZzmwtQ2i", false));
        binding.switchMessage.setOnCheckedChangeListener(
                new SwitchChangeListener(this,3));

        binding.switchRing.setChecked(
                prefs.getBoolean("4O1WUUuntb", false));
        binding.switchRing.setOnCheckedChangeListener(
                new SwitchChangeListener(this,4));

        binding.switchLed.setChecked(
                prefs.getBoolean("DOF6h6wKuX", true));
        binding.switchLed.setOnCheckedChangeListener(
                new SwitchChangeListener(this,5));

        // Needed because switchLed was restored before its listener was attached, so nothing else
        // would bring the colour views in line at startup.
        updateLedColorViews();

        binding.lySelectLocation.setOnClickListener(
                new ButtonClickListener(this,8));
        binding.lyActiveWhitelist.setOnClickListener(
                new ButtonClickListener(this,9));

        // Here the listener is attached before setChecked. A stored true changes the switch from
        // unchecked and runs SwitchChangeListener variant 6 during onCreate, while a stored false
        // triggers no call.
        binding.switchActiveWhitelist.setOnCheckedChangeListener(
                new SwitchChangeListener(this,6));
        binding.switchActiveWhitelist.setChecked(
                prefs.getBoolean("qj3WOXdXwT", false));

        // The select-apps button starts enabled only when the whitelist switch ended up checked.
        binding.btnSelectApps.setEnabled(binding.switchActiveWhitelist.isChecked());

        binding.btnSelectApps.setOnClickListener(
                new ButtonClickListener(this,10));

        binding.seekLocDelay.setOnSeekBarChangeListener(
                new SeekListener(this,0));
        // The stored delay is mapped to slider steps of 100 with integer division. The default
        // 2000 gives (2000 - 100) / 100 = 19, a stored 100 gives 0, and 250 gives 1. The listener
        // is already attached, so SeekListener sees this progress if it differs from the current
        // one.
        binding.seekLocDelay.setProgress(
                (prefs.getInt(
                        "zvy24gV7aW",
                        2000) - 100) / 100);

        permissionLauncher = registerForResult(new LocationActivityCallbacks(this,0), new RequestParams2(2));
        usageStatsLauncher = registerForResult(new LocationActivityCallbacks(this,1), new RequestParams2(2));
        overlayLauncher = registerForResult(new LocationActivityCallbacks(this,2), new RequestParams2(2));
    }

    @Override
    public final void onDestroy()
    {
        // Null when the ad branch in onCreate was skipped.
        if (bannerAd != null)
            bannerAd.destroy();

        // Reset on every destroy, whether or not ads were set up.
        AppFlags.adLoading = false;
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // Home closes through the back dispatcher, and the item still goes on to super.
        if (item.getItemId() == android.R.id.home)
            getBackDispatcher().onBackPressed();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // The base class is informed first, then request codes 3 and 4 are handled here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 3 leads to monitoring: on success the mode value is stored as false.
        if (requestCode == 3)
        {
            // On denial or an empty result, the mode switch returns to the stored value without
            // notifying its listener; z simply copies that stored value.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
            {
                SilentSwitch modeSwitch = binding.switchMode;
                SharedPreferences preferences = this.prefs;
                String key = "HUZlpUCx96";
                boolean z = true;
                if (!preferences.getBoolean(key, true))
                    z = false;

                modeSwitch.setCheckedSilently(z);
                return;
            }
            if (hasFineLocationPermission())
            {
                // Monitoring starts only if the stop state was last shown, meaning protection is
                // currently on.
                if (this.prefs.getBoolean("9apQBmsLpt", false))
                    startMonitoringLocation();

                this.prefsEditor.putBoolean("HUZlpUCx96", false).apply();
                return;
            }
            return;
        }
        // Request 4 leads to block. It needs the grant and a positive recheck of fine location; a
        // denial leaves the switch and the stored mode as they are.
        if (requestCode == 4 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && hasFineLocationPermission())
        {
            // Block mode also needs mock locations to be allowed. Without that, the mock location
            // dialog is shown and nothing is stored.
            if (this.locationStatus.isMockLocationAllowed())
            {
                if (this.prefs.getBoolean("9apQBmsLpt", false))
                    startBlockLocation();

                this.prefsEditor.putBoolean("HUZlpUCx96", true).apply();
                return;
            }
            showLocationPermissionDialog();
        }
    }

    @Override
    public final void onResume()
    {
        // When the flag is set, this decides whether block mode can be stored now or whether the
        // switch must fall back to its stored value.
        if (this.pendingPermissionCheck)
        {
            // Below API 34 the fine location check is skipped, so only the mock location allowance
            // decides.
            if ((Build.VERSION.SDK_INT < 34 || ServiceUtils.checkPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) && this.locationStatus.isMockLocationAllowed())
            {
                if (this.prefs.getBoolean("9apQBmsLpt", false))
                {
                    // DispatchRunnable variant 27 is posted 400 ms later on this thread's looper,
                    // and the block service is started right away, but only while the stop state
                    // is the one last shown.
                    new Handler().postDelayed(new DispatchRunnable(27, this), 400);
                    startBlockLocation();
                }
                this.prefsEditor.putBoolean("HUZlpUCx96", true).apply();
            }
            else
            {
                // Fallback: the switch silently shows the stored mode again, so a refused change
                // does not stay visible.
                SilentSwitch modeSwitch = this.binding.switchMode;
                SharedPreferences preferences = this.prefs;
                modeSwitch.setCheckedSilently(preferences.getBoolean("HUZlpUCx96", true));
            }
        }
        // Cleared in every case, so the check runs once each time the flag is set.
        this.pendingPermissionCheck = false;
        // isResume is true, so this only redraws the button without storing the flag or taking an
        // ad turn.
        if (this.prefs.getBoolean("9apQBmsLpt", false))
            showStopState(true);
        else
            showStartState(true);

        // The base onResume runs last, after the mode and the button have been brought up to date.
        super.onResume();
    }
}
