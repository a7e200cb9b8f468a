/*
 * Runs the screenshot-blocking screen. onCreate checks every required view, builds
 * ScreenshotBlockBinding, restores the switch states from a private preference file and wires the
 * listeners. The on/off state is the boolean preference "0ziNosk6wR". showActiveState and
 * showInactiveState either write it and refresh the ad (animation false) or only redraw from it
 * (animation true, as onResume does), and both finish in updateControlsEnabled, which reads it
 * back. The whitelist switch state is kept under "5wplDgiqML" by setWhitelistActive. Ad work goes
 * through refreshAd, which is gated by ConfigCallback, AdSignalHolder and the static
 * AppFlags.adLoading flag.
 */
package quavotro.antispy.ui.activities;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import quavotro.antispy.R;
import quavotro.antispy.customads.AdUnitIdSource;

import java.util.WeakHashMap;

import unnamed.ActivityCallback;
import unnamed.ResultLauncher;
import unnamed.ActivationStateStore;
import unnamed.AdManager;
import unnamed.AdSignalHolder;
import unnamed.AppFlags;
import unnamed.ActionBarHelper;
import unnamed.AppBarScaleListener;
import unnamed.BaseActivity;
import unnamed.ConfigCallback;
import unnamed.ConfigKeys;
import unnamed.ConsentManager;
import unnamed.ErrorReporter;
import unnamed.FirewallConfig;
import unnamed.InsetsHelper;
import unnamed.MessageDialog;
import unnamed.PriceLabelFactory;
import unnamed.RequestParams2;
import unnamed.ScreenshotBlockBinding;
import unnamed.ScreenshotCheckListener;
import unnamed.ScreenshotClickListener;
import unnamed.ViewBinder;
import unnamed.ViewTagStore;

public class ScreenshotBlockActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Passed to PriceLabelFactory.putFlag when setWhitelistActive stores the whitelist flag.
     */
    public final FirewallConfig keys = new FirewallConfig(7);
    public final AdManager helper = new AdManager(22);

    /**
     * Assigned in onCreate only after every view lookup has succeeded. The state and enablement
     * methods read it, so none of them may run before onCreate completes.
     */
    public ScreenshotBlockBinding binding;
    /**
     * Opened in onCreate on the file "31VBhR66hv", the same file SelectEventActivity reads.
     * prefsEditor is a single editor kept for the activity's life and reused by every write in
     * this class.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Created in onCreate only when accessChecker.isAdsDisabled() returns true, so otherwise it
     * stays null. refreshAd checks the same call before touching it.
     */
    public ConsentManager adLoader;
    public AdSignalHolder accessChecker;
    /**
     * Both launchers are registered at the end of onCreate, with ActivityCallback cases 4 and 5
     * respectively.
     */
    public ResultLauncher permissionLauncher;
    public ResultLauncher settingsLauncher;
    public ActivationStateStore whitelistManager;

    @Override
    public final void onDestroy() {
        // Clears the shared AppFlags.adLoading flag. refreshAd skips all ad work while it is true,
        // so a later instance would otherwise inherit a stale true.
        AppFlags.adLoading = false;
        super.onDestroy();
    }

    /**
     * Reports whether usage access (OPSTR_GET_USAGE_STATS) is granted for this app's own uid and
     * package. From Android Q it uses unsafeCheckOpNoThrow, and older releases use the deprecated
     * checkOp. Only MODE_ALLOWED counts as granted, so MODE_DEFAULT or MODE_IGNORED give false,
     * and any exception thrown along the way also ends in false.
     */
    public final boolean checkUsageStatsPermission() {
        try {
            AppOpsManager appOps = (AppOpsManager) getSystemService(APP_OPS_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, getApplicationInfo().uid,
                        getPackageName()) == AppOpsManager.MODE_ALLOWED;
            }
            @SuppressWarnings("deprecation")
            int legacy = appOps.checkOp(AppOpsManager.OPSTR_GET_USAGE_STATS, getApplicationInfo().uid, getPackageName());
            if (legacy == AppOpsManager.MODE_ALLOWED) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public final void setWhitelistActive(boolean active) {
        // The broadcast goes out only when AdManager.screenshotWhitelistRunning is set, but the preference is written
        // either way.
        if (AdManager.screenshotWhitelistRunning) {
            // The intent is limited to this app's package, so only receivers inside the app get
            // it. The new state travels in the "extra_whitelist_active_state" extra.
            Intent intent = new Intent("action_activate_screenshot_white_list");
            intent.setPackage(getPackageName());
            intent.putExtra("extra_whitelist_active_state", active);
            sendBroadcast(intent);
        }
        // Stored under the same key that onCreate reads to restore activeWhitelistSwitch, so the
        // switch comes back in this state on the next launch.
        PriceLabelFactory.putFlag(keys, prefsEditor, "5wplDgiqML", active);
    }

    /**
     * Redraws the start button as off. With animation false it first records the off state and
     * refreshes the ad. With true, as called from onResume, it only mirrors the stored state, so
     * resuming does no write and no ad work.
     */
    public final void showInactiveState(boolean animation) {
        if (!animation) {
            // apply() updates the in-memory preferences at once, so updateControlsEnabled below
            // already reads false even though the disk write happens asynchronously.
            prefsEditor.putBoolean("0ziNosk6wR", false).apply();
            refreshAd();
        }
        binding.activateGradientImage.setBackgroundResource(R.drawable.shape_btn_round_gradient_bk_off);
        binding.activateText.setText(R.string.start);
        updateControlsEnabled();
    }

    /**
     * Mirror of showInactiveState for the on state: the gradient background switches on, the label
     * becomes R.string.stop, and with animation false the flag is stored as true before the ad
     * refresh.
     */
    public final void showActiveState(boolean animation) {
        if (!animation) {
            prefsEditor.putBoolean("0ziNosk6wR", true).apply();
            refreshAd();
        }
        binding.activateGradientImage.setBackgroundResource(R.drawable.shape_btn_round_gradient_bk_on);
        binding.activateText.setText(R.string.stop);
        updateControlsEnabled();
    }

    /**
     * Derives control enablement from the stored flag, not from the button label. When active,
     * every whitelist and watermark control is enabled and the select-apps button follows the
     * whitelist switch. When inactive, all of them are disabled. For example, active with the
     * whitelist unchecked leaves only selectAppsButton disabled.
     */
    public final void updateControlsEnabled() {
        boolean active = prefs.getBoolean("0ziNosk6wR", false);
        if (active) {
            binding.selectAppsButton.setEnabled(binding.activeWhitelistSwitch.isChecked());
        } else {
            binding.selectAppsButton.setEnabled(false);
        }
        binding.activeWhitelistLayout.setEnabled(active);
        binding.activeWhitelistText.setEnabled(active);
        binding.activeWhitelistSwitch.setEnabled(active);
        binding.watermarkLayout.setEnabled(active);
        binding.watermarkText.setEnabled(active);
        binding.watermarkSwitch.setEnabled(active);
    }

    /**
     * Builds and shows a MessageDialog with the permission-needed title and the usage-access
     * message. The ConfigKeys and ActivityCallback objects passed in handle what its buttons do.
     */
    public final void showUsagePermissionDialog() {
        final MessageDialog dialog = new MessageDialog(this,
                getString(R.string.permission_needed),
                getString(R.string.appusage_permission_message),
                new ConfigKeys(23, this),
                new ActivityCallback(this, 3));
        dialog.show();
    }

    /**
     * All three gates must pass: ConfigCallback.shouldShow(1000) must be false, isAdsDisabled must
     * be true, and AppFlags.adLoading must be false. Because adLoader is created in onCreate under
     * the same isAdsDisabled call, this guard also keeps the calls below off a null adLoader as
     * long as that call keeps giving the same answer.
     */
    public final void refreshAd() {
        if (!new ConfigCallback(this).shouldShow(1000) && accessChecker.isAdsDisabled() && !AppFlags.adLoading) {
            // adShown flips on each call that passes the gates, so only every second such call
            // reloads. The first call hides, loads and sets true, the second only resets it to
            // false, and the third loads again.
            if (!adLoader.adShown) {
                adLoader.hide();
                adLoader.load();
                adLoader.adShown = true;
            } else {
                adLoader.adShown = false;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_screenshot_block, null, false);
        // missingId is moved to each view's ID just before that view is looked up. If any lookup
        // returns null, the chain falls through to the final fail call naming that ID; for
        // example, a missing toolbar reports toolbar_screenshot.
        int missingId = R.id.appbarlayout_screenshot;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBinder.findChildViewById(view, R.id.appbarlayout_screenshot);
        if (appBarLayout != null) {
            missingId = R.id.btn_close_info;
            // The close-info image is only checked for presence; it is not kept in the binding.
            if ((ImageView) ViewBinder.findChildViewById(view, R.id.btn_close_info) != null) {
                missingId = R.id.btn_screenshot_select_apps;
                MaterialButton selectAppsButton = (MaterialButton) ViewBinder.findChildViewById(view,
                        R.id.btn_screenshot_select_apps);
                if (selectAppsButton != null) {
                    missingId = R.id.img_btn_screenshot_block_activate_gradient;
                    ImageView activateGradientImage = (ImageView) ViewBinder.findChildViewById(view,
                            R.id.img_btn_screenshot_block_activate_gradient);
                    if (activateGradientImage != null) {
                        missingId = R.id.ly_ad_screenshot;
                        FrameLayout adLayout = (FrameLayout) ViewBinder.findChildViewById(view, R.id.ly_ad_screenshot);
                        if (adLayout != null) {
                            missingId = R.id.ly_info;
                            LinearLayout infoLayout = (LinearLayout) ViewBinder.findChildViewById(view, R.id.ly_info);
                            if (infoLayout != null) {
                                missingId = R.id.ly_screenshot_active_whitelist;
                                LinearLayout activeWhitelistLayout = (LinearLayout) ViewBinder.findChildViewById(view,
                                        R.id.ly_screenshot_active_whitelist);
                                if (activeWhitelistLayout != null) {
                                    missingId = R.id.ly_screenshot_watermark;
                                    LinearLayout watermarkLayout = (LinearLayout) ViewBinder.findChildViewById(view,
                                            R.id.ly_screenshot_watermark);
                                    if (watermarkLayout != null) {
                                        missingId = R.id.switch_screenshot_active_whitelist;
                                        SwitchMaterial activeWhitelistSwitch = (SwitchMaterial) ViewBinder
                                                .findChildViewById(view, R.id.switch_screenshot_active_whitelist);
                                        if (activeWhitelistSwitch != null) {
                                            missingId = R.id.switch_screenshot_watermark;
                                            SwitchMaterial watermarkSwitch = (SwitchMaterial) ViewBinder
                                                    .findChildViewById(view, R.id.switch_screenshot_watermark);
                                            if (watermarkSwitch != null) {
                                                missingId = R.id.toolbar_screenshot;
                                                MaterialToolbar toolbar = (MaterialToolbar) ViewBinder
                                                        .findChildViewById(view, R.id.toolbar_screenshot);
                                                if (toolbar != null) {
                                                    missingId = R.id.tv_btn_screenshot_block_activate;
                                                    TextView activateText = (TextView) ViewBinder.findChildViewById(
                                                            view, R.id.tv_btn_screenshot_block_activate);
                                                    if (activateText != null) {
                                                        missingId = R.id.tv_screenshot_active_whitelist;
                                                        TextView activeWhitelistText = (TextView) ViewBinder
                                                                .findChildViewById(view,
                                                                        R.id.tv_screenshot_active_whitelist);
                                                        if (activeWhitelistText != null) {
                                                            missingId = R.id.tv_screenshot_watermark;
                                                            TextView watermarkText = (TextView) ViewBinder
                                                                    .findChildViewById(view,
                                                                            R.id.tv_screenshot_watermark);
                                                            if (watermarkText != null) {
                                                                // The inflated root must be a LinearLayout,
                                                                // otherwise this cast throws ClassCastException.
                                                                LinearLayout root = (LinearLayout) view;
                                                                binding = new ScreenshotBlockBinding(root,
                                                                        appBarLayout, selectAppsButton,
                                                                        activateGradientImage, adLayout, infoLayout,
                                                                        activeWhitelistLayout, watermarkLayout,
                                                                        activeWhitelistSwitch, watermarkSwitch,
                                                                        toolbar, activateText, activeWhitelistText,
                                                                        watermarkText);
                                                                setContentView(root);
                                                                LinearLayout bindingRoot = binding.root;
                                                                ErrorReporter insetsListener = new ErrorReporter(14);
                                                                WeakHashMap viewTags = ViewTagStore.tags;
                                                                InsetsHelper.setInsetsListener(bindingRoot,
                                                                        insetsListener);
                                                                // Makes the toolbar the action bar and turns on its
                                                                // up arrow. Clicks on the arrow arrive in
                                                                // onOptionsItemSelected as android.R.id.home.
                                                                setToolbar(binding.toolbar);
                                                                ActionBarHelper bar = getActionBarHelper();
                                                                if (bar != null) {
                                                                    bar.setHomeUp(true);
                                                                    bar.apply();
                                                                }
                                                                accessChecker = new AdSignalHolder(this);
                                                                whitelistManager = new ActivationStateStore(this);
                                                                // Must be assigned here because onResume reads
                                                                // prefs, and onCreate always runs before onResume in
                                                                // the activity lifecycle.
                                                                prefs = getSharedPreferences("31VBhR66hv", MODE_PRIVATE);
                                                                prefsEditor = prefs.edit();
                                                                // Spins the start button's gradient image one full
                                                                // turn every 2000 ms, restarting from the start
                                                                // angle each cycle with no end count.
                                                                ObjectAnimator rotate = ObjectAnimator.ofFloat(
                                                                        binding.activateGradientImage, View.ROTATION,
                                                                        360.0f);
                                                                rotate.setRepeatCount(ValueAnimator.INFINITE);
                                                                rotate.setRepeatMode(ValueAnimator.RESTART);
                                                                rotate.setDuration(2000);
                                                                rotate.start();
                                                                // The ad loader is created and loaded only when
                                                                // isAdsDisabled returns true. adLoading is cleared
                                                                // right after so that refreshAd is not blocked by a
                                                                // stale flag.
                                                                if (accessChecker.isAdsDisabled()) {
                                                                    AdUnitIdSource source = new AdUnitIdSource();
                                                                    adLoader = new ConsentManager(this,
                                                                            source.getAdUnit(16));
                                                                    adLoader.load();
                                                                    AppFlags.adLoading = false;
                                                                }
                                                                binding.appBarLayout.addOnOffsetChangedListener(new AppBarScaleListener(this, 5));
                                                                // The info panel is shown by default and is hidden
                                                                // only when "bxqF3OSrCL" has been stored as false.
                                                                if (!prefs.getBoolean("bxqF3OSrCL", true)) {
                                                                    binding.infoLayout.setVisibility(View.GONE);
                                                                }
                                                                // ScreenshotClickListener cases 0 to 4 map, in
                                                                // order, to the start button, the info panel, the
                                                                // watermark row, the whitelist row and the
                                                                // select-apps button.
                                                                binding.activateGradientImage.setOnClickListener(
                                                                        new ScreenshotClickListener(this, 0));
                                                                binding.infoLayout.setOnClickListener(
                                                                        new ScreenshotClickListener(this, 1));
                                                                binding.watermarkLayout.setOnClickListener(
                                                                        new ScreenshotClickListener(this, 2));
                                                                binding.activeWhitelistLayout.setOnClickListener(
                                                                        new ScreenshotClickListener(this, 3));
                                                                // The stored value is applied before the listener is
                                                                // attached, so restoring the watermark state does
                                                                // not fire ScreenshotCheckListener. A missing key
                                                                // means checked.
                                                                binding.watermarkSwitch.setChecked(
                                                                        prefs.getBoolean("9NQFrswjve", true));
                                                                binding.watermarkSwitch.setOnCheckedChangeListener(
                                                                        new ScreenshotCheckListener(this, 0));
                                                                // Here the order is reversed: the listener is
                                                                // attached first. Whenever the stored value differs
                                                                // from the switch's inflated state, setChecked below
                                                                // fires ScreenshotCheckListener case 1 during
                                                                // onCreate.
                                                                binding.activeWhitelistSwitch.setOnCheckedChangeListener(
                                                                        new ScreenshotCheckListener(this, 1));
                                                                binding.activeWhitelistSwitch.setChecked(
                                                                        prefs.getBoolean("5wplDgiqML", false));
                                                                binding.selectAppsButton.setOnClickListener(
                                                                        new ScreenshotClickListener(this, 4));
                                                                // Two result launchers are registered, with
                                                                // different ActivityCallback cases but the same
                                                                // RequestParams2(2).
                                                                permissionLauncher = registerForResult(
                                                                        new ActivityCallback(this, 4),
                                                                        new RequestParams2(2));
                                                                settingsLauncher = registerForResult(
                                                                        new ActivityCallback(this, 5),
                                                                        new RequestParams2(2));
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns missingId into its
        // full resource name for the message.
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Redraws the start button from the stored flag each time the screen returns. It passes
     * animation true, so nothing is written and refreshAd is not called.
     */
    @Override
    public final void onResume() {
        if (prefs.getBoolean("0ziNosk6wR", false)) {
            showActiveState(true);
        } else {
            showInactiveState(true);
        }
        super.onResume();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow navigates up through getNavigator. super is still called for every item,
        // and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            getNavigator().navigateUp();
        }
        return super.onOptionsItemSelected(item);
    }
}
