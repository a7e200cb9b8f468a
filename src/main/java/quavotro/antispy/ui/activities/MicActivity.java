/*
 * Drives a screen that switches between two microphone services, DisableMicService and
 * CheckMicService, and edits their settings, which are kept in two SharedPreferences files.
 * onCreate binds every view, loads stored values into the controls and attaches listeners, and
 * those listeners call back into startMicBlock, stopMicBlock and the view-refresh methods. Two
 * boolean keys in mainPrefs are the shared state. "oyHB1MSYXa" records which service was last
 * started (true for DisableMicService), and "4GmWJPQzva" picks the running or stopped look.
 * refreshViews and updateControlsEnabled work out the enabled state of every control from those
 * keys alone, so a key must be written before they are called.
 */
package quavotro.antispy.ui.activities;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import quavotro.antispy.R;
import quavotro.antispy.customads.AdUnitIdSource;
import quavotro.antispy.services.CheckMicService;
import quavotro.antispy.services.DisableMicService;

import unnamed.PriceLabelFactory;
import unnamed.EventSink;
import unnamed.ConfigCallback;
import unnamed.AdManager;
import unnamed.AdSignalHolder;
import androidx.appcompat.app.ActionBar;
import unnamed.BannerAdLoader;
import unnamed.ActivityPurchaseBinding;
import unnamed.FirewallConfig;
import unnamed.ActivationStateStore;
import unnamed.MessageDialog;
import unnamed.BaseActivity;
import unnamed.AppFlags;
import unnamed.ErrorReporter;
import unnamed.SeekBarListener;
import unnamed.ServiceUtils;
import unnamed.MicPermissionListener;
import unnamed.InsetsListener;
import unnamed.AppBarScaleListener;
import unnamed.MicClickListener;
import unnamed.RequestParams2;
import unnamed.MicCheckListener;
import unnamed.DelayedAction;
import androidx.core.view.ViewCompat;
import unnamed.PermissionDialog;
import unnamed.ConsentManager;
import unnamed.ResultLauncher;
import unnamed.ViewBinder;

public class MicActivity extends BaseActivity {

    /**
     * Each is assigned in onCreate through registerForResult, paired with MicPermissionListener
     * variants 10, 0 and 1 in that order, and is null before then.
     */
    public ResultLauncher resultLauncherFirst, resultLauncherSecond, resultLauncherThird;
    /**
     * Passed together with mainEditor to PriceLabelFactory.putBoolean each time the mode key is
     * written.
     */
    public final FirewallConfig firewallConfig = new FirewallConfig(7);
    /**
     * mainPrefs is the "31VBhR66hv" file, which holds the mode key, the running flag, the
     * notification toggles, the LED colour and the delay. This class reads only the overlay
     * alert-icon toggle from secondaryPrefs ("gsdmqUfRe2"). Both editors are created once in
     * onCreate and reused.
     */
    public SharedPreferences mainPrefs, secondaryPrefs;
    public SharedPreferences.Editor secondaryEditor, mainEditor;
    public final AdManager adManager = new AdManager(22);
    public ActivityPurchaseBinding binding;
    /**
     * Created in onCreate; the result of its isAdsDisabled() decides both whether onCreate sets up
     * ads and whether showInterstitialAd goes past its guard.
     */
    public AdSignalHolder signalHolder;
    public ActivationStateStore activationStore;
    public BannerAdLoader bannerAdLoader;
    /**
     * Non-null only when the ad branch of onCreate ran; showInterstitialAd applies the same
     * isAdsDisabled() check before it touches this field.
     */
    public ConsentManager consentManager;

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Switches to the DisableMicService mode. If RECORD_AUDIO is granted (checkPermission returns
     * 0, PERMISSION_GRANTED), it stops CheckMicService when that service is flagged running,
     * starts DisableMicService, stores true under the mode key and refreshes the screen. Without
     * the permission it only shows the microphone permission dialog, and no service or preference
     * changes.
     */
    public final void startMicBlock() {
        if (ServiceUtils.checkPermission(this, "android.permission.RECORD_AUDIO") == 0) {
            // Stopping CheckMicService here, with AdManager.stopRequested raised before
            // stopService, keeps the two services from being started on top of each other.
            if (AdManager.isMicCheckServiceRunning) {
                AdManager.stopRequested = true;
                stopService(new Intent(this, CheckMicService.class));
            }
            ServiceUtils.startServiceCompat(this, new Intent(this, DisableMicService.class));
            // The mode key is written before showRunningState and updateControlsEnabled, because
            // both read it to decide which group of controls to enable.
            PriceLabelFactory.putBoolean(firewallConfig, mainEditor,
                    "oyHB1MSYXa", true);
            // Passing false takes the full path: the running flag is stored as true and an
            // interstitial may be shown, not just the views redrawn.
            showRunningState(false);
            updateControlsEnabled();
        } else
            new PermissionDialog(MicActivity.this, "dialog_permission_mic",
                    new MicPermissionListener(MicActivity.this, 4)
            ).show();
    }

    /**
     * Mirrors startMicBlock for CheckMicService, with one extra precondition: usage access,
     * checked by hasUsageStatsPermission, must be granted before any service is touched.
     */
    public final void stopMicBlock() {
        if (ServiceUtils.checkPermission(this, "android.permission.RECORD_AUDIO") == 0) {
            // Without usage access it shows the explanation dialog and sets the mode switch back
            // to checked, the position onCreate shows for a true mode key. It then returns,
            // leaving both services and the mode key as they were.
            if (!hasUsageStatsPermission()) {
                showUsagePermissionDialog(true);
                ((SwitchCompat) binding.switchMicMode).setChecked(true);
                return;
            }
            if (AdManager.isMicServiceRunning) {
                AdManager.stopRequested = true;
                stopService(new Intent(this, DisableMicService.class));
            }
            ServiceUtils.startServiceCompat(this, new Intent(this, CheckMicService.class));
            // Storing false is what makes updateControlsEnabled switch to the other group of
            // controls below.
            PriceLabelFactory.putBoolean(firewallConfig, mainEditor, "oyHB1MSYXa", false);
            showRunningState(false);
            updateControlsEnabled();
        } else
            new PermissionDialog(MicActivity.this, "dialog_permission_mic",
                    new MicPermissionListener(MicActivity.this, 4)
            ).show();
    }

    /**
     * Reports whether the usage-stats app op is MODE_ALLOWED for this app's uid and package.
     */
    public final boolean hasUsageStatsPermission() {
        try {
            AppOpsManager appOpsManager =
                    (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            // On API 29 and later, unsafeCheckOpNoThrow returns a mode instead of throwing; older
            // releases use checkOp, which can throw SecurityException.
            if (Build.VERSION.SDK_INT >= 29) {
                return appOpsManager.unsafeCheckOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS,
                        getApplicationInfo().uid, getPackageName())
                        == AppOpsManager.MODE_ALLOWED;
            }
            return appOpsManager.checkOp(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    getApplicationInfo().uid, getPackageName())
                    == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            // Any exception, such as that SecurityException or a null service, counts as not
            // granted, so callers show the permission dialog instead of crashing.
            return false;
        }
    }

    /**
     * Shows the idle look: the gradient uses the off shape and the label reads Start. onResume
     * passes onlyViews true, so returning to the screen neither rewrites the flag nor triggers an
     * ad.
     */
    public final void showStoppedState(boolean onlyViews) {
        if (!onlyViews) {
            // apply updates the in-memory preferences at once, so refreshViews at the end reads
            // the value just written.
            mainEditor.putBoolean("4GmWJPQzva", false).apply();
            showInterstitialAd();
        }
        binding.imgBtnMicBlockActivateGradient.setBackgroundResource(R.drawable.shape_btn_round_gradient_bk_off);
        binding.tvBtnMicBlockActivate.setText(R.string.start);
        refreshViews();
    }

    /**
     * Running counterpart of showStoppedState: it uses the on shape and the Stop label, writes
     * true to the flag, and follows the same onlyViews rule.
     */
    public final void showRunningState(boolean onlyViews) {
        if (!onlyViews) {
            mainEditor.putBoolean("4GmWJPQzva", true).apply();
            showInterstitialAd();
        }
        binding.imgBtnMicBlockActivateGradient.setBackgroundResource(R.drawable.shape_btn_round_gradient_bk_on);
        binding.tvBtnMicBlockActivate.setText(R.string.stop);
        refreshViews();
    }

    /**
     * Ties the colour picker to the LED switch. With the switch on, the dark overlay is hidden and
     * the picker row and its label are enabled; with it off, the overlay covers the colour and
     * both are disabled.
     */
    public final void updateWhitelistViews() {
        if (((SwitchMaterial) binding.switchMicLed).isChecked()) {
            binding.lyMicColorDark.setVisibility(View.INVISIBLE);
        } else {
            binding.lyMicColorDark.setVisibility(View.VISIBLE);
        }
        binding.tvMicSelectcolor.setEnabled(((SwitchMaterial) binding.switchMicLed).isChecked());
        ((FrameLayout) binding.lyMicSelectcolor).setEnabled(((SwitchMaterial) binding.switchMicLed).isChecked());
    }

    /**
     * Splits the settings into two groups that are never enabled together, chosen by the mode key,
     * which counts as true when missing. For a true key, the whitelist row is enabled and Select
     * apps is enabled only if the whitelist switch is on, while the alert-icon, vibrate, message,
     * ring, LED, delay and colour controls are disabled. A false key reverses this, disables
     * Select apps, and lets the LED switch decide the colour picker.
     */
    public final void updateControlsEnabled() {
        boolean isWhitelistOn = mainPrefs.getBoolean("oyHB1MSYXa", true);
        if (isWhitelistOn) {
            ((FrameLayout) binding.lyMicSelectcolor).setEnabled(false);
            binding.tvMicSelectcolor.setEnabled(false);
            // In this mode the dark overlay covers the colour whatever the LED switch says.
            binding.lyMicColorDark.setVisibility(View.VISIBLE);
            binding.btnMicSelectApps.setEnabled(((SwitchMaterial) binding.switchMicActiveWhitelist).isChecked());
        } else {
            updateWhitelistViews();
            binding.btnMicSelectApps.setEnabled(false);
        }
        // set is the inverse of the mode key; the whitelist row below uses the key itself, so the
        // two groups flip together.
        boolean set = !isWhitelistOn;
        binding.tvMicAlertIcon.setEnabled(set);
        ((SwitchMaterial) binding.switchMicAlertIcon).setEnabled(set);
        binding.lyMicAlertIcon.setEnabled(set);
        binding.tvMicVibrate.setEnabled(set);
        binding.tvMicMessage.setEnabled(set);
        binding.tvMicRing.setEnabled(set);
        binding.tvMicLed.setEnabled(set);
        binding.tvMicDelay.setEnabled(set);
        ((SwitchMaterial) binding.switchMicVibrate).setEnabled(set);
        ((SwitchMaterial) binding.switchMicMessage).setEnabled(set);
        ((SwitchMaterial) binding.switchMicRing).setEnabled(set);
        ((SwitchMaterial) binding.switchMicLed).setEnabled(set);
        binding.lyMicVibrate.setEnabled(set);
        ((AppCompatSeekBar) binding.seekSettingMicdelay).setEnabled(set);
        binding.lyMicMessage.setEnabled(set);
        binding.lyMicRing.setEnabled(set);
        binding.lyMicLed.setEnabled(set);
        binding.lyMicActiveWhitelist.setEnabled(isWhitelistOn);
        binding.tvMicActiveWhitelist.setEnabled(isWhitelistOn);
        ((SwitchMaterial) binding.switchMicActiveWhitelist).setEnabled(isWhitelistOn);
    }

    /**
     * Applies the running flag "4GmWJPQzva", which counts as false when missing. When it is set,
     * this accents the title, enables the mode switch and its two labels, and hands the rest to
     * updateControlsEnabled. When it is clear, it disables every setting control in both groups,
     * including Select apps, and shows the dark colour overlay, so nothing can be edited while
     * stopped.
     */
    public final void refreshViews() {
        boolean isRunning = mainPrefs.getBoolean("4GmWJPQzva", false);
        if (isRunning) {
            binding.tvMicTwoways.setTextColor(getColor(R.color.colorAccent));
            ((SwitchCompat) binding.switchMicMode).setEnabled(true);
            binding.tvSwitchMicModeBlock.setEnabled(true);
            binding.tvSwitchMicModeMonitoring.setEnabled(true);
            updateControlsEnabled();
        } else {
            binding.tvMicTwoways.setTextColor(getColor(R.color.colorAccentDark3));
            ((SwitchCompat) binding.switchMicMode).setEnabled(false);
            binding.tvSwitchMicModeBlock.setEnabled(false);
            binding.tvSwitchMicModeMonitoring.setEnabled(false);
            binding.tvMicAlertIcon.setEnabled(false);
            ((SwitchMaterial) binding.switchMicAlertIcon).setEnabled(false);
            binding.lyMicAlertIcon.setEnabled(false);
            binding.tvMicVibrate.setEnabled(false);
            binding.tvMicMessage.setEnabled(false);
            binding.tvMicRing.setEnabled(false);
            binding.tvMicDelay.setEnabled(false);
            binding.tvMicLed.setEnabled(false);
            binding.tvMicSelectcolor.setEnabled(false);
            binding.lyMicColorDark.setVisibility(View.VISIBLE);
            ((SwitchMaterial) binding.switchMicVibrate).setEnabled(false);
            ((SwitchMaterial) binding.switchMicMessage).setEnabled(false);
            ((SwitchMaterial) binding.switchMicRing).setEnabled(false);
            ((SwitchMaterial) binding.switchMicLed).setEnabled(false);
            binding.lyMicVibrate.setEnabled(false);
            ((AppCompatSeekBar) binding.seekSettingMicdelay).setEnabled(false);
            binding.lyMicMessage.setEnabled(false);
            binding.lyMicRing.setEnabled(false);
            binding.lyMicLed.setEnabled(false);
            ((FrameLayout) binding.lyMicSelectcolor).setEnabled(false);
            binding.lyMicActiveWhitelist.setEnabled(false);
            binding.tvMicActiveWhitelist.setEnabled(false);
            ((SwitchMaterial) binding.switchMicActiveWhitelist).setEnabled(false);
            binding.btnMicSelectApps.setEnabled(false);
        }
        // The two explanatory texts follow the running flag in both branches.
        binding.tvMicTwowaysfirst.setEnabled(isRunning);
        binding.tvMicTowwayssecond.setEnabled(isRunning);
    }

    /**
     * Acts only while the mode key is true, the only case in which updateControlsEnabled enables
     * the whitelist row. In that case the new state is always saved, but the broadcast goes out
     * only if AdManager.isMicServiceRunning is set.
     */
    public final void broadcastWhitelistState(boolean isChecked) {
        if (mainPrefs.getBoolean("oyHB1MSYXa", true)) {
            if (AdManager.isMicServiceRunning) {
                Intent intent = new Intent("action_activate_mic_white_list");
                // setPackage limits delivery to receivers inside this app.
                intent.setPackage(getPackageName());
                intent.putExtra("extra_whitelist_active_state", isChecked);
                sendBroadcast(intent);
            }
            // onCreate reads this key back into the whitelist switch, so the saved value survives
            // even when no broadcast was sent.
            mainEditor.putBoolean("lIGtbii6Hq", isChecked).apply();
        }
    }

    /**
     * The flag is passed to EventSink, the dialog's first listener; MicPermissionListener variant
     * 2 is its second.
     */
    public final void showUsagePermissionDialog(boolean enableMonitoring) {
        new MessageDialog(this,
                getString(R.string.permission_needed),
                getString(R.string.appusage_permission_message),
                new EventSink(this, enableMonitoring, 5),
                new MicPermissionListener(this, 2)).show();
    }

    /**
     * There are three early exits: ConfigCallback.isThrottled(1000) returns true,
     * signalHolder.isAdsDisabled() returns false (the case in which onCreate never created
     * consentManager), or AppFlags.interstitialBlocked is set. Past them, skipNext alternates.
     * Starting from false, the first call shows, reloads and sets it true, the second only clears
     * it, and the third shows again.
     */
    public final void showInterstitialAd() {
        if (new ConfigCallback(this).isThrottled(1000) || !signalHolder.isAdsDisabled() || AppFlags.interstitialBlocked)
            return;
        // the interstitial is shown on every other call
        if (!consentManager.skipNext)
            consentManager.show();
        else {
            consentManager.skipNext = false;
            return;
        }
        consentManager.load();
        consentManager.skipNext = true;
    }

    /**
     * Builds the screen in a fixed order. It binds the views, sets the content and toolbar, opens
     * both preference files, starts the animation and sets up ads. It then fills each control from
     * its stored value and attaches listeners, and finally registers the three result launchers.
     * The preference files must be open before any control is filled, because the refresh methods
     * the listeners reach read mainPrefs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root LinearLayout can be passed straight to
        // setContentView below.
        View view = getLayoutInflater().inflate(R.layout.activity_mic, null, false);
        // missingId is set to each ID just before that view is looked up, so when a lookup fails
        // it still names the view that was absent.
        int missingId = R.id.appbarlayout_mic;
        // every view of the layout is looked up; the first missing one is reported below
        lookup:
        {
            AppBarLayout appbarLayout = (AppBarLayout) ViewBinder.findChildViewById(view, missingId);
            // break lookup leaves the block with binding still null, and the check after the block
            // turns that into an error.
            if (appbarLayout == null) break lookup;
            // btn_close_info must exist, but it is not passed to the binding.
            missingId = R.id.btn_close_info;
            if ((ImageView) ViewBinder.findChildViewById(view, missingId) == null) break lookup;
            missingId = R.id.btn_mic_select_apps;
            MaterialButton btnSelectApps = (MaterialButton) ViewBinder.findChildViewById(view, missingId);
            if (btnSelectApps == null) break lookup;
            missingId = R.id.img_btn_mic_block_activate_gradient;
            ImageView imgGradient = (ImageView) ViewBinder.findChildViewById(view, missingId);
            if (imgGradient == null) break lookup;
            missingId = R.id.ly_ad_mic;
            FrameLayout lyAd = (FrameLayout) ViewBinder.findChildViewById(view, missingId);
            if (lyAd == null) break lookup;
            missingId = R.id.ly_info;
            LinearLayout lyInfo = (LinearLayout) ViewBinder.findChildViewById(view, missingId);
            if (lyInfo == null) break lookup;
            missingId = R.id.ly_mic_active_whitelist;
            LinearLayout lyActiveWhitelist = (LinearLayout) ViewBinder.findChildViewById(view, missingId);
            if (lyActiveWhitelist == null) break lookup;
            missingId = R.id.ly_mic_alert_icon;
            LinearLayout lyAlertIcon = (LinearLayout) ViewBinder.findChildViewById(view, missingId);
            if (lyAlertIcon == null) break lookup;
            missingId = R.id.ly_mic_color;
            FrameLayout lyColor = (FrameLayout) ViewBinder.findChildViewById(view, missingId);
            if (lyColor == null) break lookup;
            missingId = R.id.ly_mic_color_dark;
            FrameLayout lyColorDark = (FrameLayout) ViewBinder.findChildViewById(view, missingId);
            if (lyColorDark == null) break lookup;
            missingId = R.id.ly_mic_led;
            LinearLayout lyLed = (LinearLayout) ViewBinder.findChildViewById(view, missingId);
            if (lyLed == null) break lookup;
            missingId = R.id.ly_mic_message;
            LinearLayout lyMessage = (LinearLayout) ViewBinder.findChildViewById(view, missingId);
            if (lyMessage == null) break lookup;
            missingId = R.id.ly_mic_ring;
            LinearLayout lyRing = (LinearLayout) ViewBinder.findChildViewById(view, missingId);
            if (lyRing == null) break lookup;
            missingId = R.id.ly_mic_selectcolor;
            FrameLayout lySelectColor = (FrameLayout) ViewBinder.findChildViewById(view, missingId);
            if (lySelectColor == null) break lookup;
            missingId = R.id.ly_mic_vibrate;
            LinearLayout lyVibrate = (LinearLayout) ViewBinder.findChildViewById(view, missingId);
            if (lyVibrate == null) break lookup;
            missingId = R.id.ly_settings_mic_delay;
            LinearLayout lyDelay = (LinearLayout) ViewBinder.findChildViewById(view, missingId);
            if (lyDelay == null) break lookup;
            missingId = R.id.seek_setting_micdelay;
            AppCompatSeekBar seekDelay = (AppCompatSeekBar) ViewBinder.findChildViewById(view, missingId);
            if (seekDelay == null) break lookup;
            missingId = R.id.switch_mic_active_whitelist;
            SwitchMaterial switchActiveWhitelist = (SwitchMaterial) ViewBinder.findChildViewById(view, missingId);
            if (switchActiveWhitelist == null) break lookup;
            missingId = R.id.switch_mic_alert_icon;
            SwitchMaterial switchAlertIcon = (SwitchMaterial) ViewBinder.findChildViewById(view, missingId);
            if (switchAlertIcon == null) break lookup;
            missingId = R.id.switch_mic_led;
            SwitchMaterial switchLed = (SwitchMaterial) ViewBinder.findChildViewById(view, missingId);
            if (switchLed == null) break lookup;
            missingId = R.id.switch_mic_message;
            SwitchMaterial switchMessage = (SwitchMaterial) ViewBinder.findChildViewById(view, missingId);
            if (switchMessage == null) break lookup;
            missingId = R.id.switch_mic_mode;
            SwitchCompat switchMode = (SwitchCompat) ViewBinder.findChildViewById(view, missingId);
            if (switchMode == null) break lookup;
            missingId = R.id.switch_mic_ring;
            SwitchMaterial switchRing = (SwitchMaterial) ViewBinder.findChildViewById(view, missingId);
            if (switchRing == null) break lookup;
            missingId = R.id.switch_mic_vibrate;
            SwitchMaterial switchVibrate = (SwitchMaterial) ViewBinder.findChildViewById(view, missingId);
            if (switchVibrate == null) break lookup;
            missingId = R.id.toolbar_mic;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(view, missingId);
            if (toolbar == null) break lookup;
            missingId = R.id.tv_btn_mic_block_activate;
            TextView tvBlockActivate = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvBlockActivate == null) break lookup;
            missingId = R.id.tv_mic_active_whitelist;
            TextView tvActiveWhitelist = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvActiveWhitelist == null) break lookup;
            missingId = R.id.tv_mic_alert_icon;
            TextView tvAlertIcon = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvAlertIcon == null) break lookup;
            missingId = R.id.tv_mic_delay;
            TextView tvDelay = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvDelay == null) break lookup;
            missingId = R.id.tv_mic_led;
            TextView tvLed = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvLed == null) break lookup;
            missingId = R.id.tv_mic_message;
            TextView tvMessage = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvMessage == null) break lookup;
            missingId = R.id.tv_mic_ring;
            TextView tvRing = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvRing == null) break lookup;
            missingId = R.id.tv_mic_selectcolor;
            TextView tvSelectColor = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvSelectColor == null) break lookup;
            missingId = R.id.tv_mic_towwayssecond;
            TextView tvTwowaysSecond = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvTwowaysSecond == null) break lookup;
            missingId = R.id.tv_mic_twoways;
            TextView tvTwoways = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvTwoways == null) break lookup;
            missingId = R.id.tv_mic_twowaysfirst;
            TextView tvTwowaysFirst = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvTwowaysFirst == null) break lookup;
            missingId = R.id.tv_mic_vibrate;
            TextView tvVibrate = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvVibrate == null) break lookup;
            missingId = R.id.tv_settings_micdelay;
            TextView tvSettingsDelay = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvSettingsDelay == null) break lookup;
            missingId = R.id.tv_switch_mic_mode_block;
            TextView tvModeBlock = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvModeBlock == null) break lookup;
            missingId = R.id.tv_switch_mic_mode_monitoring;
            TextView tvModeMonitoring = (TextView) ViewBinder.findChildViewById(view, missingId);
            if (tvModeMonitoring == null) break lookup;
            binding = new ActivityPurchaseBinding((LinearLayout) view, appbarLayout, btnSelectApps, imgGradient,
                    lyAd, lyInfo, lyActiveWhitelist, lyAlertIcon,
                    lyColor, lyColorDark, lyLed, lyMessage,
                    lyRing, lySelectColor, lyVibrate, lyDelay,
                    seekDelay, switchActiveWhitelist, switchAlertIcon, switchLed,
                    switchMessage, switchMode, switchRing, switchVibrate,
                    toolbar, tvBlockActivate, tvActiveWhitelist, tvAlertIcon, tvDelay,
                    tvLed, tvMessage, tvRing, tvSelectColor, tvTwowaysSecond,
                    tvTwoways, tvTwowaysFirst, tvVibrate, tvSettingsDelay, tvModeBlock,
                    tvModeMonitoring);
        }
        // ErrorReporter.raise receives the resource name of the first absent view; if ly_ad_mic
        // were the only missing view, its full resource name would be reported. The return stops
        // the rest of onCreate from dereferencing a null binding.
        if (binding == null) {
            ErrorReporter.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return;
        }
        LinearLayout contentRoot = (LinearLayout) view;
        setContentView(contentRoot);
        LinearLayout root = binding.rootView;
        // InsetsListener variant 26 receives the window insets applied to the root.
        ViewCompat.setOnApplyWindowInsetsListener(root, new InsetsListener(26));
        setSupportActionBar((MaterialToolbar) binding.toolbarMic);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        signalHolder = new AdSignalHolder(this);
        activationStore = new ActivationStateStore(this);
        mainPrefs = getSharedPreferences("31VBhR66hv", Context.MODE_PRIVATE);
        mainEditor = mainPrefs.edit();
        secondaryPrefs = getSharedPreferences("gsdmqUfRe2",
                Context.MODE_PRIVATE);
        secondaryEditor = secondaryPrefs.edit();
        // With a single target value, the animator turns the view from its current rotation to 360
        // degrees once every 2000 ms and restarts from the beginning indefinitely.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.imgBtnMicBlockActivateGradient, View.ROTATION, 360.0f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(2000L);
        animator.start();
        // The ad objects exist only inside this branch. consentManager uses ad unit index 14 and
        // loads at once, the banner uses index 2 inside ly_ad_mic, and the static interstitial
        // block flag is cleared.
        if (signalHolder.isAdsDisabled()) {
            AdUnitIdSource sources = new AdUnitIdSource();
            consentManager = new ConsentManager(this, sources.getAdUnit(14));
            consentManager.load();
            String adUnit = sources.getAdUnit(2);
            FrameLayout adLayout = binding.lyAdMic;
            bannerAdLoader = new BannerAdLoader(this, adLayout, adUnit);
            bannerAdLoader.load();
            AppFlags.interstitialBlocked = false;
        }
        AppBarLayout appbar = binding.appbarlayoutMic;
        // AppBarScaleListener variant 4 receives the app bar's collapse offsets.
        appbar.addOnOffsetChangedListener(new AppBarScaleListener(this, 4));

        // The info row is hidden once "qFBBmvhVVJ" is stored as false; when the key is missing,
        // the row stays visible.
        if (!mainPrefs.getBoolean("qFBBmvhVVJ", true))
            binding.lyInfo.setVisibility(View.GONE);
        // The delay row is hidden on API 29 and later, although the seek bar inside it is still
        // filled and wired below.
        if (Build.VERSION.SDK_INT >= 29)
            binding.lySettingsMicDelay.setVisibility(View.GONE);
        // Color.argb takes alpha, red, green and blue. With nothing stored, the defaults give an
        // opaque colour (alpha 255) with red 41, green 98 and blue 255.
        binding.lyMicColor.setBackgroundColor(Color.argb(mainPrefs.getInt("9XNFAxRdwb", 255),
                mainPrefs.getInt("4x6gB0gE9b", 41),
                mainPrefs.getInt("ScHucv39Bl", 98),
                mainPrefs.getInt("JrCV63cu81", 255)));
        // MicClickListener and MicCheckListener each take this activity and a variant number, and
        // each control gets its own number.
        binding.imgBtnMicBlockActivateGradient.setOnClickListener(new MicClickListener(this, 0));
        binding.lyInfo.setOnClickListener(new MicClickListener(this, 1));
        ((SwitchCompat) binding.switchMicMode).setChecked(mainPrefs.getBoolean("oyHB1MSYXa", true));
        ((SwitchCompat) binding.switchMicMode).setOnCheckedChangeListener(new MicCheckListener(this, 0));
        binding.lyMicAlertIcon.setOnClickListener(new MicClickListener(this, 2));
        // A stored true overlay toggle is forced to false when Settings.canDrawOverlays reports no
        // permission, so the alert-icon switch below never starts checked without the overlay
        // permission.
        if (secondaryPrefs.getBoolean("vRw3nF7sJd", true) && !Settings.canDrawOverlays(this))
            secondaryEditor.putBoolean("vRw3nF7sJd", false).apply();
        ((SwitchMaterial) binding.switchMicAlertIcon).setChecked(
                secondaryPrefs.getBoolean("vRw3nF7sJd", true));
        ((SwitchMaterial) binding.switchMicAlertIcon).setOnCheckedChangeListener(new MicCheckListener(this, 1));
        binding.lyMicVibrate.setOnClickListener(new MicClickListener(this, 3));
        binding.lyMicMessage.setOnClickListener(new MicClickListener(this, 4));
        binding.lyMicRing.setOnClickListener(new MicClickListener(this, 5));
        binding.lyMicLed.setOnClickListener(new MicClickListener(this, 7));
        ((FrameLayout) binding.lyMicSelectcolor).setOnClickListener(new MicClickListener(this, 6));
        // The whitelist switch gets its listener before setChecked, unlike the other switches. So
        // if the stored value differs from the layout's initial state, MicCheckListener variant 6
        // runs during onCreate, while the other switches are filled silently.
        binding.lyMicActiveWhitelist.setOnClickListener(new MicClickListener(this, 8));
        ((SwitchMaterial) binding.switchMicVibrate).setChecked(mainPrefs.getBoolean("S9mZJeP7jd", true));
        ((SwitchMaterial) binding.switchMicVibrate).setOnCheckedChangeListener(new MicCheckListener(this, 2));
        ((SwitchMaterial) binding.switchMicMessage).setChecked(mainPrefs.getBoolean("0P8R9Lxx1P", false));
        ((SwitchMaterial) binding.switchMicMessage).setOnCheckedChangeListener(new MicCheckListener(this, 3));
        ((SwitchMaterial) binding.switchMicRing).setChecked(mainPrefs.getBoolean("mDUxSPVMVB", false));
        ((SwitchMaterial) binding.switchMicRing).setOnCheckedChangeListener(new MicCheckListener(this, 4));
        ((SwitchMaterial) binding.switchMicLed).setChecked(mainPrefs.getBoolean("fnAIKEhivi", true));
        ((SwitchMaterial) binding.switchMicLed).setOnCheckedChangeListener(new MicCheckListener(this, 5));
        ((SwitchMaterial) binding.switchMicActiveWhitelist).setOnCheckedChangeListener(new MicCheckListener(this, 6));
        ((SwitchMaterial) binding.switchMicActiveWhitelist).setChecked(mainPrefs.getBoolean("lIGtbii6Hq", false));
        // The delay seek bar below maps the stored milliseconds to progress as (stored - 100) /
        // 100. The default 1500 gives 14 and 100 gives 0, and integer division drops remainders,
        // so 1550 also gives 14. Its listener is attached before setProgress.
        binding.btnMicSelectApps.setOnClickListener(new MicClickListener(this, 9));
        ((AppCompatSeekBar) binding.seekSettingMicdelay)
                .setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        ((AppCompatSeekBar) binding.seekSettingMicdelay).setProgress(
                (mainPrefs.getInt("UQ6TaC7l90", 1500) - 100) / 100);
        // Each launcher gets its own RequestParams2(2) and a MicPermissionListener variant (10, 0
        // or 1) that receives that launcher's result.
        RequestParams2 firstPermissionRequest = new RequestParams2(2),
                secondPermissionRequest = new RequestParams2(2),
                thirdPermissionRequest = new RequestParams2(2);
        resultLauncherFirst = this.registerForResult(new MicPermissionListener(this, 10), firstPermissionRequest);
        resultLauncherSecond = this.registerForResult(new MicPermissionListener(this, 0), secondPermissionRequest);
        resultLauncherThird = this.registerForResult(new MicPermissionListener(this, 1), thirdPermissionRequest);
    }

    /**
     * bannerAdLoader is null when the ad branch of onCreate did not run, hence the check. The
     * static interstitial block flag is also left false when this screen closes.
     */
    @Override
    public final void onDestroy() {
        if (bannerAdLoader != null)
            bannerAdLoader.destroy();
        AppFlags.interstitialBlocked = false;
        super.onDestroy();
    }

    /**
     * The toolbar's up arrow is sent to the back dispatcher, so it acts like the system back
     * action; the item is still passed on to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Acts only on request code 1 with a first result of 0 (PERMISSION_GRANTED); the length check
     * skips the empty result array that a cancelled request delivers. After 400 ms it runs
     * DelayedAction variant 0 when the mode key is true, and variant 1 otherwise.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == 0)
            if (mainPrefs.getBoolean("oyHB1MSYXa", true))
                new Handler().postDelayed(
                        new DelayedAction(this, 0), 400L);
            else
                new Handler().postDelayed(
                        new DelayedAction(this, 1), 400L);
    }

    /**
     * Re-applies the look stored in the running flag with onlyViews true, so each return to the
     * screen matches the flag without rewriting it or showing an ad.
     */
    @Override
    public final void onResume() {
        if (mainPrefs.getBoolean("4GmWJPQzva", false))
            showRunningState(true);
        else showStoppedState(true);
        super.onResume();
    }
}
