/*
 * Lets the user switch the camera between block mode, run by DisableCameraService, and monitoring
 * mode, run by CheckCameraService, and edits the alert and whitelist options kept in two private
 * SharedPreferences files. onCreate binds the layout, restores each switch from stored values,
 * attaches listeners, and sets up ads and result launchers; onResume then redraws the start/stop
 * button from the stored activation key. activateCameraBlock and toggleCameraBlock check
 * permissions, may stop the other mode's service, start their own, write the mode key and call
 * setBlockingOn(false), which stores the activation flag and refreshes ads. The enabled state of
 * the options comes from a fixed chain: updateMainControls reads the activation key and, when it
 * is true, hands over to updateCameraControls, which reads the mode key and in monitoring mode
 * calls updateSubOptions for the LED color choice. Static flags on AdManager and AppFlags are
 * shared with code outside this class.
 */
package quavotro.antispy.ui.activities;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import quavotro.antispy.R;
import quavotro.antispy.customads.AdUnitIdSource;
import quavotro.antispy.services.CheckCameraService;
import quavotro.antispy.services.DisableCameraService;

import j$.util.Objects;

import java.util.WeakHashMap;

import unnamed.ActivityCamBinding;
import unnamed.ViewTagStore;
import unnamed.WindowInsetsListener;
import unnamed.PriceLabelFactory;
import unnamed.EventSink;
import unnamed.ConfigCallback;
import unnamed.AdManager;
import unnamed.AdSignalHolder;
import unnamed.ActionBarHelper;
import unnamed.BannerAdLoader;
import unnamed.FirewallConfig;
import unnamed.ActivationStateStore;
import unnamed.MessageDialog;
import unnamed.BaseActivity;
import unnamed.CamActivityCallback;
import unnamed.ButtonClickListener;
import unnamed.SwitchToggleListener;
import unnamed.DelayedRunnable;
import unnamed.AppFlags;
import unnamed.ErrorReporter;
import unnamed.ServiceUtils;
import unnamed.AppBarScaleListener;
import unnamed.RequestParams2;
import androidx.core.view.ViewCompat;
import unnamed.PermissionDialog;
import unnamed.ConsentManager;
import unnamed.ResultLauncher;
import unnamed.ViewBinder;

/**
 * Activity for the camera block/monitor screen; the UI methods use binding and settingsPrefs, both
 * set in onCreate, so they rely on onCreate having completed.
 */
public class CamActivity extends BaseActivity {

    /**
     * Built by bindViews; stays null when a required view is absent, in which case onCreate
     * returns before any other field below is set.
     */
    public ActivityCamBinding binding;

    /**
     * Passed with settingsPrefsEditor to PriceLabelFactory.putFlag whenever the block/monitor mode
     * key is written.
     */
    public final FirewallConfig prefKeys = new FirewallConfig(7);
    /**
     * Main preference file: activation key, mode key, option switches, whitelist flag and the four
     * color channels. Its editor is fetched once in onCreate and reused, each write ending in
     * apply().
     */
    public SharedPreferences settingsPrefs;
    public SharedPreferences.Editor settingsPrefsEditor;
    /**
     * Separate file used here only for the alert icon switch, whose stored value onCreate forces
     * to false when overlay permission is absent.
     */
    public SharedPreferences alertPrefs;
    public SharedPreferences.Editor alertPrefsEditor;
    /**
     * Created and requested in onCreate only inside the isAdsDisabled() branch; refreshAds repeats
     * that check before using it and flips its consentRequested field.
     */
    public ConsentManager interstitialAd;
    /**
     * Assigned only in that same branch, so onDestroy null-checks it before release().
     */
    public BannerAdLoader bannerAd;
    /**
     * Its isAdsDisabled() result gates both the ad setup in onCreate and refreshAds.
     */
    public AdSignalHolder networkHelper;
    public ActivationStateStore appHelper;
    public final AdManager permissionHelper = new AdManager(22);
    /**
     * Result launchers registered at the end of onCreate; activateCameraBlock sends the overlay
     * settings screen through overlayPermissionLauncher.
     */
    public ResultLauncher cameraPermissionLauncher;
    public ResultLauncher usageAccessLauncher;
    public ResultLauncher overlayPermissionLauncher;
    public ResultLauncher notificationLauncher;

    public static final int DEFAULT_FLAG = 0;


    /**
     * Builds the screen in a fixed order: bind views, set up toolbar and helpers, open both
     * preference files, start the button animation, set up ads, restore each switch before
     * attaching its listener, and finally register the result launchers.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent and attachToRoot false yields the detached root that
        // bindViews walks and casts to LinearLayout.
        binding = bindViews(getLayoutInflater().inflate(R.layout.activity_cam, null, false));
        // bindViews has already reported the absent view here; returning skips every later step,
        // leaving preferences, helpers and listeners unset.
        if (binding == null) {
            return;
        }
        setContentView(binding.root);

        // Apply window insets to the root layout
        WindowInsetsListener insetsListener = new WindowInsetsListener(27);
        WeakHashMap viewTags = ViewTagStore.tags;
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, insetsListener);

        setActionBarToolbar(binding.toolbarCam);

        ActionBarHelper actionBar = getActionBarHelper();
        // Activate the back navigation
        if (actionBar != null) {
            actionBar.setHomeAsUpEnabled(true);
            actionBar.refreshDisplayOptions();
        }

        networkHelper = new AdSignalHolder(this);
        appHelper = new ActivationStateStore(this);

        Objects.requireNonNull(prefKeys);
        // Both editors are fetched once here and reused by every later write in this class.
        settingsPrefs = getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);
        settingsPrefsEditor = settingsPrefs.edit();
        alertPrefs = getSharedPreferences("gsdmqUfRe2", Context.MODE_PRIVATE);
        alertPrefsEditor = alertPrefs.edit();

        // With a single target value the view rotates from its current angle to 360 degrees; with
        // INFINITE repeats in RESTART mode and a 2000 ms duration it turns once every 2 seconds
        // and jumps back to the start each cycle, for as long as the view lives.
        ObjectAnimator anim = ObjectAnimator.ofFloat(binding.imgBtnCamBlockActivateGradient, View.ROTATION, 360f);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(ValueAnimator.RESTART);
        anim.setDuration(2000);
        anim.start();

        // Initialize the ads only when they are allowed
        if (networkHelper.isAdsDisabled()) {
            AdUnitIdSource adUnitHelper = new AdUnitIdSource();

            // Interstitial ad
            interstitialAd = new ConsentManager(this, adUnitHelper.getAdUnit(13));
            // The interstitial is requested at creation; later requests come only from refreshAds
            // after an activation change.
            interstitialAd.requestConsent();

            String adUnitId = adUnitHelper.getAdUnit(1);

            // The banner goes into the lyAdCam frame and is released in onDestroy.
            bannerAd = new BannerAdLoader(this, binding.lyAdCam, adUnitId);
            bannerAd.load();

            // Reset the ad loading flag
            AppFlags.adLoading = false;
        }

        // AppBarScaleListener is notified on every vertical offset change of the app bar.
        binding.appbarlayoutCam.addOnOffsetChangedListener(new AppBarScaleListener(this, 0));

        // Additional initialization
        if (!settingsPrefs.getBoolean("VN2JXoGZ40", true))
            binding.lyInfo.setVisibility(View.GONE);

        // Restores the saved swatch from four stored channels in argb order; with nothing stored
        // the defaults give alpha 255, red 213, green 0 and blue 0, an opaque red.
        binding.lyCamColor.setBackgroundColor(Color.argb(
                settingsPrefs.getInt("UdakolW9Rb", 255),
                settingsPrefs.getInt("NLDDYd4qtb", 213),
                settingsPrefs.getInt("omg1UcfC5Q", 0),
                settingsPrefs.getInt("hYZuwvrFXM", 0)));

        // Each ButtonClickListener and SwitchToggleListener receives this activity plus its own
        // index; keep each index paired with the view it is attached to here.
        binding.imgBtnCamBlockActivateGradient.setOnClickListener(new ButtonClickListener(this, 0));

        binding.lyInfo.setOnClickListener(new ButtonClickListener(this, 1));

        // Checked means block mode, matching the mode key that activateCameraBlock sets true and
        // toggleCameraBlock sets false; the value is restored before the listener is attached, so
        // restoring it calls no listener.
        binding.switchCamMode.setChecked(settingsPrefs.getBoolean("kvaPuwvqbG", true));
        binding.switchCamMode.setOnCheckedChangeListener(new SwitchToggleListener(this, 0));

        binding.lyCamAlertIcon.setOnClickListener(new ButtonClickListener(this, 2));

        // Turn the alert icon option off if the overlay permission is missing
        if (alertPrefs.getBoolean("bXcT1pQ9mK", true) && !Settings.canDrawOverlays(this)) {
            // Keeps the stored flag in line with a permission revoked in system settings: with the
            // default true and no overlay permission, false is written before the switch is
            // restored, so the switch shows unchecked. Settings.canDrawOverlays needs API 23.
            alertPrefsEditor.putBoolean("bXcT1pQ9mK", false).apply();
        }
        binding.switchCamAlertIcon.setChecked(alertPrefs.getBoolean("bXcT1pQ9mK", true));
        binding.switchCamAlertIcon.setOnCheckedChangeListener(new SwitchToggleListener(this, 1));

        binding.lyCamVibrate.setOnClickListener(new ButtonClickListener(this, 3));

        binding.lyCamMessage.setOnClickListener(new ButtonClickListener(this, 4));

        binding.lyCamRing.setOnClickListener(new ButtonClickListener(this, 6));

        binding.lyCamLed.setOnClickListener(new ButtonClickListener(this, 7));

        binding.lyCamSelectcolor.setOnClickListener(new ButtonClickListener(this, 5));

        binding.lyCameraActiveWhitelist.setOnClickListener(new ButtonClickListener(this, 8));

        // The four alert option switches are restored the same way, each with its own default:
        // vibrate and LED true, message and ring false.
        binding.switchCamVibrate.setChecked(settingsPrefs.getBoolean("zph9mZDKMM", true));
        binding.switchCamVibrate.setOnCheckedChangeListener(new SwitchToggleListener(this, 2));

        binding.switchCamMessage.setChecked(settingsPrefs.getBoolean("DVwkiGnBHH", false));
        binding.switchCamMessage.setOnCheckedChangeListener(new SwitchToggleListener(this, 3));

        binding.switchCamRing.setChecked(settingsPrefs.getBoolean("DKjunVcvoD", false));
        binding.switchCamRing.setOnCheckedChangeListener(new SwitchToggleListener(this, 4));

        binding.switchCamLed.setChecked(settingsPrefs.getBoolean("dmOLE9mRbS", true));
        binding.switchCamLed.setOnCheckedChangeListener(new SwitchToggleListener(this, 5));

        // Here the listener is attached before setChecked, so if the stored value differs from the
        // switch's current state, CompoundButton calls SwitchToggleListener index 6 during
        // onCreate; the other switches do not fire while being restored.
        binding.switchCameraActiveWhitelist.setOnCheckedChangeListener(new SwitchToggleListener(this, 6));
        binding.switchCameraActiveWhitelist.setChecked(settingsPrefs.getBoolean("7y50gpfrNR", false));

        binding.btnCameraSelectApps.setOnClickListener(new ButtonClickListener(this, 9));

        // All four launchers are registered here, each pairing a CamActivityCallback index with
        // the same RequestParams2 argument.
        cameraPermissionLauncher = registerForResult(
                new CamActivityCallback(this, 12),
                new RequestParams2(2));
        usageAccessLauncher = registerForResult(
                new CamActivityCallback(this, 0),
                new RequestParams2(2));
        overlayPermissionLauncher = registerForResult(
                new CamActivityCallback(this, 1),
                new RequestParams2(2));
        notificationLauncher = registerForResult(
                new CamActivityCallback(this, 2),
                new RequestParams2(2));
    }

    // Looks up every view of the layout; reports the first missing one and returns null
    private ActivityCamBinding bindViews(View view) {
        // id holds the resource ID being looked up; each failed lookup breaks out of the labeled
        // block with id still on that view, so the error below names it.
        int id;
        // Break target: leaving this block means a lookup returned null; the normal path returns
        // from inside it.
        missingView:
        {
            id = R.id.appbarlayout_cam;
            AppBarLayout appbarlayoutCam = (AppBarLayout) ViewBinder.findChildViewById(view, id);
            if (appbarlayoutCam == null) break missingView;
            id = R.id.btn_camera_select_apps;
            MaterialButton btnCameraSelectApps = (MaterialButton) ViewBinder.findChildViewById(view, id);
            if (btnCameraSelectApps == null) break missingView;
            id = R.id.btn_close_info;
            // btn_close_info must exist but is not kept in the binding.
            if ((ImageView) ViewBinder.findChildViewById(view, id) == null) break missingView;
            id = R.id.frameLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBinder.findChildViewById(view, id);
            if (frameLayout == null) break missingView;
            id = R.id.img_btn_cam_block_activate_gradient;
            ImageView imgBtnCamBlockActivateGradient = (ImageView) ViewBinder.findChildViewById(view, id);
            if (imgBtnCamBlockActivateGradient == null) break missingView;
            id = R.id.ly_ad_cam;
            FrameLayout lyAdCam = (FrameLayout) ViewBinder.findChildViewById(view, id);
            if (lyAdCam == null) break missingView;
            id = R.id.ly_cam_alert_icon;
            LinearLayout lyCamAlertIcon = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyCamAlertIcon == null) break missingView;
            id = R.id.ly_cam_color;
            FrameLayout lyCamColor = (FrameLayout) ViewBinder.findChildViewById(view, id);
            if (lyCamColor == null) break missingView;
            id = R.id.ly_cam_color_dark;
            FrameLayout lyCamColorDark = (FrameLayout) ViewBinder.findChildViewById(view, id);
            if (lyCamColorDark == null) break missingView;
            id = R.id.ly_cam_led;
            LinearLayout lyCamLed = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyCamLed == null) break missingView;
            id = R.id.ly_cam_message;
            LinearLayout lyCamMessage = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyCamMessage == null) break missingView;
            id = R.id.ly_cam_ring;
            LinearLayout lyCamRing = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyCamRing == null) break missingView;
            id = R.id.ly_cam_selectcolor;
            FrameLayout lyCamSelectcolor = (FrameLayout) ViewBinder.findChildViewById(view, id);
            if (lyCamSelectcolor == null) break missingView;
            id = R.id.ly_cam_vibrate;
            LinearLayout lyCamVibrate = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyCamVibrate == null) break missingView;
            id = R.id.ly_camera_active_whitelist;
            LinearLayout lyCameraActiveWhitelist = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyCameraActiveWhitelist == null) break missingView;
            id = R.id.ly_info;
            LinearLayout lyInfo = (LinearLayout) ViewBinder.findChildViewById(view, id);
            if (lyInfo == null) break missingView;
            id = R.id.switch_cam_alert_icon;
            SwitchMaterial switchCamAlertIcon = (SwitchMaterial) ViewBinder.findChildViewById(view, id);
            if (switchCamAlertIcon == null) break missingView;
            id = R.id.switch_cam_led;
            SwitchMaterial switchCamLed = (SwitchMaterial) ViewBinder.findChildViewById(view, id);
            if (switchCamLed == null) break missingView;
            id = R.id.switch_cam_message;
            SwitchMaterial switchCamMessage = (SwitchMaterial) ViewBinder.findChildViewById(view, id);
            if (switchCamMessage == null) break missingView;
            id = R.id.switch_cam_mode;
            SwitchCompat switchCamMode = (SwitchCompat) ViewBinder.findChildViewById(view, id);
            if (switchCamMode == null) break missingView;
            id = R.id.switch_cam_ring;
            SwitchMaterial switchCamRing = (SwitchMaterial) ViewBinder.findChildViewById(view, id);
            if (switchCamRing == null) break missingView;
            id = R.id.switch_cam_vibrate;
            SwitchMaterial switchCamVibrate = (SwitchMaterial) ViewBinder.findChildViewById(view, id);
            if (switchCamVibrate == null) break missingView;
            id = R.id.switch_camera_active_whitelist;
            SwitchMaterial switchCameraActiveWhitelist = (SwitchMaterial) ViewBinder.findChildViewById(view, id);
            if (switchCameraActiveWhitelist == null) break missingView;
            id = R.id.toolbar_cam;
            MaterialToolbar toolbarCam = (MaterialToolbar) ViewBinder.findChildViewById(view, id);
            if (toolbarCam == null) break missingView;
            id = R.id.tv_btn_cam_block_activate;
            TextView tvBtnCamBlockActivate = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvBtnCamBlockActivate == null) break missingView;
            id = R.id.tv_cam_alert_icon;
            TextView tvCamAlertIcon = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvCamAlertIcon == null) break missingView;
            id = R.id.tv_cam_led;
            TextView tvCamLed = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvCamLed == null) break missingView;
            id = R.id.tv_cam_message;
            TextView tvCamMessage = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvCamMessage == null) break missingView;
            id = R.id.tv_cam_ring;
            TextView tvCamRing = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvCamRing == null) break missingView;
            id = R.id.tv_cam_selectcolor;
            TextView tvCamSelectcolor = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvCamSelectcolor == null) break missingView;
            id = R.id.tv_cam_towwayssecond;
            TextView tvCamTowwayssecond = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvCamTowwayssecond == null) break missingView;
            id = R.id.tv_cam_twoways;
            TextView tvCamTwoways = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvCamTwoways == null) break missingView;
            id = R.id.tv_cam_twowaysfirst;
            TextView tvCamTwowaysfirst = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvCamTwowaysfirst == null) break missingView;
            id = R.id.tv_cam_vibrate;
            TextView tvCamVibrate = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvCamVibrate == null) break missingView;
            id = R.id.tv_camera_active_whitelist;
            TextView tvCameraActiveWhitelist = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvCameraActiveWhitelist == null) break missingView;
            id = R.id.tv_switch_cam_mode_block;
            TextView tvSwitchCamModeBlock = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvSwitchCamModeBlock == null) break missingView;
            id = R.id.tv_switch_cam_mode_monitoring;
            TextView tvSwitchCamModeMonitoring = (TextView) ViewBinder.findChildViewById(view, id);
            if (tvSwitchCamModeMonitoring == null) break missingView;

            // The root is cast to LinearLayout, so the layout's top-level view must be one; the
            // argument order must match the ActivityCamBinding constructor.
            return new ActivityCamBinding((LinearLayout) view, appbarlayoutCam, btnCameraSelectApps,
                    frameLayout, imgBtnCamBlockActivateGradient, lyAdCam, lyCamAlertIcon, lyCamColor,
                    lyCamColorDark, lyCamLed, lyCamMessage, lyCamRing, lyCamSelectcolor, lyCamVibrate,
                    lyCameraActiveWhitelist, lyInfo, switchCamAlertIcon, switchCamLed, switchCamMessage,
                    switchCamMode, switchCamRing, switchCamVibrate, switchCameraActiveWhitelist,
                    toolbarCam, tvBtnCamBlockActivate, tvCamAlertIcon, tvCamLed, tvCamMessage,
                    tvCamRing, tvCamSelectcolor, tvCamTowwayssecond, tvCamTwoways, tvCamTwowaysfirst,
                    tvCamVibrate, tvCameraActiveWhitelist, tvSwitchCamModeBlock,
                    tvSwitchCamModeMonitoring);
        }
        // Example: if tv_cam_led is absent, the message ends with its full resource name of the
        // form package:id/tv_cam_led. When ErrorReporter.raise returns, onCreate gets null and
        // stops.
        ErrorReporter.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Acts only on request codes 1 and 3; any other code, a denial, or an empty grantResults array
     * from an interrupted request does nothing beyond the superclass call. On a grant, the
     * no-argument Handler binds to the calling main-thread looper, so the matching DelayedRunnable
     * (index 0 for code 1, index 1 for code 3) runs there 400 ms later.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Check for the specific callback call
        if (requestCode == 1) {
            // Now check for result
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Continue after a short delay
                new Handler().postDelayed(new DelayedRunnable(this, 0), 400);
            }
        } else if (requestCode == 3) {
            // Now check for result
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Continue after a short delay
                new Handler().postDelayed(new DelayedRunnable(this, 1), 400);
            }
        }
    }

    /**
     * Switches to block mode. With camera permission granted, that permission alone is enough
     * below Android 10 (API 29); from API 29 on, drawing overlays must also be allowed. Example:
     * API 30 with camera granted but no overlay permission opens the overlay settings screen and
     * changes nothing else. Without camera permission a PermissionDialog is shown whose key string
     * depends on the API level, with callback index 8.
     */
    public final void activateCameraBlock() {
        // Check if Camera permission is granted or not
        if (ServiceUtils.checkPermission(CamActivity.this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Settings.canDrawOverlays(this)) {
                // The flag is set before stopService so it is already true when CheckCameraService
                // stops. Nothing is stopped while AdManager.isCamCheckServiceRunning is false.
                if (AdManager.isCamCheckServiceRunning) {
                    AdManager.stopRequested = true;
                    stopService(new Intent(this, CheckCameraService.class));
                }

                // Started only after stopping the monitoring service has been requested, when it
                // was running.
                ServiceUtils.startServiceCompat(CamActivity.this,
                        new Intent(this, DisableCameraService.class));

                // The mode key becomes true (block mode), which updateCameraControls and
                // setWhitelistActive read.
                PriceLabelFactory.putFlag(prefKeys, settingsPrefsEditor, "kvaPuwvqbG", true);

                // false means store the activation key as true and call refreshAds, then redraw
                // the button as Stop through updateMainControls.
                setBlockingOn(false);

                // Now enable/disable required options
                updateCameraControls();
            } else {
                // Asking for the additional permission to draw over other apps
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The SDK check around this always holds, since this branch is reached only on
                    // API 29+ without overlay permission; the package: URI opens this app's entry
                    // directly.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + getPackageName()));
                    overlayPermissionLauncher.launch(intent, null);
                }
            }
        else // Show a dialog asking for the required permissions
        {
            Objects.requireNonNull(permissionHelper);
            (new PermissionDialog(
                    CamActivity.this,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                            ? "dialog_permission_cam_and_overlay"
                            : "dialog_permission_cam",
                    new CamActivityCallback(this, 8))).show();
        }
    }

    /**
     * Switches to monitoring mode, which needs camera permission and usage access but no overlay
     * check here. Without usage access an explanation dialog is shown and the mode switch is put
     * back to block, matching the unchanged mode key; without camera permission the camera-only
     * PermissionDialog is shown with callback index 3.
     */
    public final void toggleCameraBlock() {
        // Check if Camera permission is granted or not
        if (ServiceUtils.checkPermission(CamActivity.this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            // Check for permission to monitor app usage
            if (hasUsageStatsPermission()) {
                // Stop the disable camera service and start the check camera service
                AdManager.stopRequested = true;
                // Unlike activateCameraBlock, the flag is set and this service stopped without
                // checking AdManager.isCamCheckServiceRunning.
                stopService(new Intent(this, DisableCameraService.class));
                // CheckCameraService starts after DisableCameraService was asked to stop.
                ServiceUtils.startServiceCompat(CamActivity.this,
                        new Intent(this, CheckCameraService.class));

                // The mode key becomes false (monitoring), which enables the alert options in
                // updateCameraControls.
                PriceLabelFactory.putFlag(prefKeys, settingsPrefsEditor, "kvaPuwvqbG", false);

                setBlockingOn(false);

                // Now enable/disable required options
                updateCameraControls();
            } else // Monitoring needs the usage access permission
            {
                // true is the finishOnDismiss value handed to the dialog's EventSink.
                showUsagePermissionDialog(true);

                // Reset the toggle
                binding.switchCamMode.setChecked(true);
            }
        else // Show a dialog asking for the camera permission
        {
            Objects.requireNonNull(permissionHelper);
            (new PermissionDialog(
                    CamActivity.this,
                    "dialog_permission_cam",
                    new CamActivityCallback(this, 3))).show();
        }
    }

    /**
     * Reads the GET_USAGE_STATS app-op for this app's uid. Only MODE_ALLOWED counts: MODE_DEFAULT,
     * MODE_IGNORED and MODE_ERRORED all give false, as does any exception, such as a
     * SecurityException from checkOp or a null AppOpsManager.
     */
    public final boolean hasUsageStatsPermission() {
        try {
            AppOpsManager appOps = (AppOpsManager) getSystemService(
                    APP_OPS_SERVICE);
            int mode;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // unsafeCheckOpNoThrow is the API 29 replacement for checkOp; uid and package name
                // must belong together or the check fails.
                mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        getApplicationInfo().uid, getPackageName());
            } else {
                mode = appOps.checkOp(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        getApplicationInfo().uid, getPackageName());
            }

            return (mode == AppOpsManager.MODE_ALLOWED);
        } catch (Exception exc) {
            return false;
        }
    }

    /**
     * With reloadAds false the activation key is stored as false and refreshAds runs; with true,
     * as from onResume, only the UI is redrawn from the value already stored. Either way the
     * button gets the off background and the start text.
     */
    public final void setBlockingOff(boolean reloadAds) {
        // Store the activation state and refresh the ads, unless only the UI is restored
        if (!reloadAds) {
            // apply() updates the in-memory preferences at once, so updateMainControls below
            // already reads false before the disk write finishes.
            settingsPrefsEditor.putBoolean("TZMAxIkxS8", false).apply();

            refreshAds();
        }

        // Change UI elements relevant to Activation state
        binding.imgBtnCamBlockActivateGradient.setBackgroundResource(R.drawable.shape_btn_round_gradient_bk_off);
        binding.tvBtnCamBlockActivate.setText(R.string.start);

        // Now enable/disable required options
        updateMainControls();
    }

    /**
     * Mirror of setBlockingOff: stores true when reloadAds is false, and shows the on background
     * and the stop text.
     */
    public final void setBlockingOn(boolean reloadAds) {
        // Store the activation state and refresh the ads, unless only the UI is restored
        if (!reloadAds) {
            // Written before updateMainControls reads it, which then enables the mode switch and
            // hands over to updateCameraControls.
            settingsPrefsEditor.putBoolean("TZMAxIkxS8", true).apply();

            refreshAds();
        }

        // Change UI elements relevant to Activation state
        binding.imgBtnCamBlockActivateGradient.setBackgroundResource(R.drawable.shape_btn_round_gradient_bk_on);
        binding.tvBtnCamBlockActivate.setText(R.string.stop);

        // Now enable/disable required options
        updateMainControls();
    }

    /**
     * Sets each option's enabled state from the mode key (default true, block mode). Example: mode
     * false with LED checked gives an enabled color selector with its dark cover hidden, a
     * disabled select-apps button, enabled alert rows and a disabled whitelist row. Mode true
     * disables and covers the color selector, disables the alert rows, enables the whitelist row
     * and lets select-apps follow the whitelist switch.
     */
    public final void updateCameraControls() {
        // True when the camera is blocked, false when it is monitored
        boolean cameraOptionsEnabled = settingsPrefs.getBoolean("kvaPuwvqbG", true);

        if (cameraOptionsEnabled) {
            binding.lyCamSelectcolor.setEnabled(false);
            binding.tvCamSelectcolor.setEnabled(false);

            binding.lyCamColorDark.setVisibility(View.VISIBLE);

            // Follows the whitelist switch on screen, not the stored whitelist key.
            binding.btnCameraSelectApps.setEnabled(binding.switchCameraActiveWhitelist.isChecked());
        } else {
            updateSubOptions();

            // Change the options state as the Camera is being monitored
            binding.btnCameraSelectApps.setEnabled(false);
        }
        // The alert options are only available while the camera is monitored
        binding.tvCamAlertIcon.setEnabled(!cameraOptionsEnabled);
        binding.switchCamAlertIcon.setEnabled(!cameraOptionsEnabled);
        binding.lyCamAlertIcon.setEnabled(!cameraOptionsEnabled);
        binding.tvCamVibrate.setEnabled(!cameraOptionsEnabled);
        binding.tvCamMessage.setEnabled(!cameraOptionsEnabled);
        binding.tvCamRing.setEnabled(!cameraOptionsEnabled);
        binding.tvCamLed.setEnabled(!cameraOptionsEnabled);
        binding.switchCamVibrate.setEnabled(!cameraOptionsEnabled);
        binding.switchCamMessage.setEnabled(!cameraOptionsEnabled);
        binding.switchCamRing.setEnabled(!cameraOptionsEnabled);
        binding.switchCamLed.setEnabled(!cameraOptionsEnabled);
        binding.lyCamVibrate.setEnabled(!cameraOptionsEnabled);
        binding.lyCamMessage.setEnabled(!cameraOptionsEnabled);
        binding.lyCamRing.setEnabled(!cameraOptionsEnabled);
        binding.lyCamLed.setEnabled(!cameraOptionsEnabled);
        // The whitelist options are only available while the camera is blocked
        binding.lyCameraActiveWhitelist.setEnabled(cameraOptionsEnabled);
        binding.tvCameraActiveWhitelist.setEnabled(cameraOptionsEnabled);
        binding.switchCameraActiveWhitelist.setEnabled(cameraOptionsEnabled);
    }

    /**
     * Drives the color selector from the LED switch: checked hides the dark cover and enables the
     * selector row and text, unchecked shows the cover and disables both. Reads the switch, not
     * the stored key, so it reflects the current on-screen state.
     */
    public final void updateSubOptions() {
        if (binding.switchCamLed.isChecked())// SubOptions for the LED switch
        {
            binding.lyCamColorDark.setVisibility(View.INVISIBLE);
        } else {
            binding.lyCamColorDark.setVisibility(View.VISIBLE);
        }
        binding.tvCamSelectcolor.setEnabled(binding.switchCamLed.isChecked());
        binding.lyCamSelectcolor.setEnabled(binding.switchCamLed.isChecked());
    }

    /**
     * Top of the enable chain; reads the activation key (default false). When false every option
     * is disabled and the color cover shown whatever the mode; when true only the mode switch and
     * its two labels are enabled here and the rest is left to updateCameraControls. The info
     * headline switches between two accent colors.
     */
    public final void updateMainControls() {
        // This option should be toggled relative to the activation state of the Camera Block
        boolean mainOptionsEnabled = settingsPrefs.getBoolean("TZMAxIkxS8", false);

        // Change the text color on the Info box. Check if it needed to be highlighted or not
        if (mainOptionsEnabled) {
            binding.tvCamTwoways.setTextColor(getColor(R.color.colorAccent));

            binding.switchCamMode.setEnabled(true);
            binding.tvSwitchCamModeBlock.setEnabled(true);
            binding.tvSwitchCamModeMonitoring.setEnabled(true);

            // When activated the panel option states are handled separately
            updateCameraControls();
        } else {
            binding.tvCamTwoways.setTextColor(getColor(R.color.colorAccentDark3));

            binding.switchCamMode.setEnabled(false);
            binding.tvSwitchCamModeBlock.setEnabled(false);
            binding.tvSwitchCamModeMonitoring.setEnabled(false);

            binding.tvCamAlertIcon.setEnabled(false);
            binding.switchCamAlertIcon.setEnabled(false);
            binding.lyCamAlertIcon.setEnabled(false);
            binding.tvCamVibrate.setEnabled(false);
            binding.tvCamMessage.setEnabled(false);
            binding.tvCamRing.setEnabled(false);
            binding.tvCamLed.setEnabled(false);
            binding.tvCamSelectcolor.setEnabled(false);
            binding.lyCamColorDark.setVisibility(View.VISIBLE);
            binding.switchCamVibrate.setEnabled(false);
            binding.switchCamMessage.setEnabled(false);
            binding.switchCamRing.setEnabled(false);
            binding.switchCamLed.setEnabled(false);
            binding.lyCamVibrate.setEnabled(false);
            binding.lyCamMessage.setEnabled(false);
            binding.lyCamRing.setEnabled(false);
            binding.lyCamLed.setEnabled(false);
            binding.lyCamSelectcolor.setEnabled(false);
            binding.lyCameraActiveWhitelist.setEnabled(false);
            binding.tvCameraActiveWhitelist.setEnabled(false);
            binding.switchCameraActiveWhitelist.setEnabled(false);
            binding.btnCameraSelectApps.setEnabled(false);
        }
        // Now enable/disable required options as defined by the activation state
        binding.tvCamTwowaysfirst.setEnabled(mainOptionsEnabled);
        binding.tvCamTowwayssecond.setEnabled(mainOptionsEnabled);
    }

    /**
     * Example: in block mode with AdManager.isCamServiceRunning set, turning whitelisting on
     * broadcasts the extra as true and then stores true; in monitoring mode only the preference is
     * written.
     */
    public final void setWhitelistActive(boolean isActive) {
        boolean isEnabled = settingsPrefs.getBoolean("kvaPuwvqbG", true);

        // The broadcast goes out only while the mode key is true and AdManager.isCamServiceRunning is
        // set, and setPackage limits delivery to receivers in this app. The preference is written
        // either way, so onCreate restores the latest choice.
        if (isEnabled && AdManager.isCamServiceRunning) {
            Objects.requireNonNull(permissionHelper);
            Intent settingChanged = new Intent("action_activate_camera_white_list");
            settingChanged.setPackage(getPackageName());
            settingChanged.putExtra("extra_whitelist_active_state", isActive);
            sendBroadcast(settingChanged);
        }

        settingsPrefsEditor.putBoolean("7y50gpfrNR", isActive).apply();
    }

    /**
     * finishOnDismiss goes to the EventSink, the dialog's first listener, and CamActivityCallback
     * index 7 is its second; toggleCameraBlock passes true.
     */
    public final void showUsagePermissionDialog(boolean finishOnDismiss) {
        // Before monitoring the camera apps, we try to show a dialog explaining the reason of showing
        // App Usage Permission screen
        (new MessageDialog(
                this,
                getString(R.string.permission_needed),
                getString(R.string.appusage_permission_message),
                new EventSink(this, finishOnDismiss, 2),
                new CamActivityCallback(this, 7))).show();
    }

    /**
     * Called from setBlockingOn/Off whenever the activation key is written. All three conditions
     * must hold: ConfigCallback.isDue(1000) false, the same isAdsDisabled check that guarded
     * creation of interstitialAd, and AppFlags.adLoading false. Example: two eligible activations
     * in a row reset and request the interstitial on the first and only clear consentRequested on
     * the second.
     */
    public final void refreshAds() {
        // Determines eligibility and requests ads accordingly
        ConfigCallback adHelper = new ConfigCallback(this);
        // Make sure we are eligible for getting new ads
        if (!adHelper.isDue(1000) && networkHelper.isAdsDisabled() && !AppFlags.adLoading) {
            // Every second call requests the interstitial ad
            if (!interstitialAd.consentRequested) {
                // The interstitial is reset, requested again, and then marked so the next eligible
                // call skips it.
                interstitialAd.reset();

                interstitialAd.requestConsent();

                interstitialAd.consentRequested = true;
            } else {
                interstitialAd.consentRequested = false;
            }
        }
    }

    /**
     * The UI is redrawn before super.onResume so coming back from settings or a permission screen
     * shows the stored activation state; passing true writes nothing and loads no ads.
     */
    @Override
    public final void onResume() {
        // Change UI elements relevant to Activation state at every entry to the Activity
        if (settingsPrefs.getBoolean("TZMAxIkxS8", false)) {
            setBlockingOn(true);
        } else {
            setBlockingOff(true);
        }

        super.onResume();
    }

    /**
     * AppFlags.adLoading is static, so it outlives this instance; it is cleared here even when ads
     * were never set up, so a stale true cannot block refreshAds in a later instance of this
     * activity.
     */
    @Override
    public final void onDestroy() {
        // Release any banner ads if initialized
        if (bannerAd != null) {
            bannerAd.release();
        }

        // Reset the ad loading flag
        AppFlags.adLoading = false;

        super.onDestroy();
    }

    /**
     * The toolbar Up arrow is routed through the back dispatcher so it acts like a back press; the
     * superclass result is still returned for every item.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
