/*
 * Runs the app's main screen. On creation it looks up every view the layout must have and reports
 * an error and stops if one is missing. It then restores the saved order of the six protection
 * cards, switches off timed activations whose periods have lapsed when the full version is absent,
 * starts an asynchronous review-service request, and wires the drawer, click listeners and back
 * handling. Each resume refreshes the upgrade or full-version area, may start a discount countdown
 * on the shared handler, and shows at most one first-run step. One-shot flags in the settings
 * preferences make each step appear once, in a fixed order.
 */
package quavotro.antispy.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

import quavotro.antispy.R;
import quavotro.antispy.database.DBManager;
import quavotro.antispy.services.CheckCameraService;
import quavotro.antispy.ui.views.MultiSectionCircularChartView;

import java.util.WeakHashMap;

import appguard.loader.SecurityChecker;

import unnamed.ActivationRunnable;
import unnamed.ActivationStateStore;
import unnamed.AdManager;
import unnamed.AdSignalHolder;
import unnamed.AppSettings;
import unnamed.ArrowDrawable;
import unnamed.BackPressCallback;
import unnamed.BaseActivity;
import unnamed.BatteryOptimizationDialog;
import unnamed.ConsentManager;
import unnamed.ContextHolder;
import unnamed.PermissionRequestAction;
import unnamed.DiscountTimer;
import unnamed.DispatchRunnable4;
import unnamed.DrawerToggleHelper;
import unnamed.ErrorReporter;
import unnamed.FirewallConfig;
import unnamed.InsetsListener;
import unnamed.MainClickListener;
import unnamed.MainContentBinding;
import unnamed.MainTask;
import unnamed.MessageDialog;
import unnamed.MultiRoleWrapper;
import unnamed.NavigationItemListener;
import unnamed.PendingTask;
import unnamed.ResolutionHandler;
import unnamed.ReviewException;
import unnamed.ReviewExecutor;
import unnamed.ReviewLogger;
import unnamed.ReviewManagerFactory;
import unnamed.ReviewManagerHolder;
import unnamed.ReviewManagerImpl;
import unnamed.ReviewManagerProvider;
import unnamed.ReviewRequestTask;
import unnamed.ReviewService;
import unnamed.ServiceConnector;
import unnamed.ServiceUtils;
import unnamed.TaskSource;
import unnamed.TaskUtils;
import unnamed.TipDialog;
import unnamed.ToolbarDelegate;
import unnamed.ViewBinder;
import unnamed.ViewTagStore;
import unnamed.WindowInsetsSupport;

/**
 * Also receives the drawer's item selections through NavigationItemListener, registered on the
 * navigation view during onCreate.
 */
public class MainActivity extends BaseActivity implements NavigationItemListener {

    /**
     * Set to true in onCreate when the first-run flag is not yet stored, so onResume asks for the
     * notification permission only after the first-run step and every tip are done; cleared once
     * the request has been made.
     */
    public boolean pendingNotificationCheck;
    /**
     * Both files are opened in onCreate and are null before it; prefs holds the flag that
     * suppresses the battery prompt, settingsPrefs holds the card order and the one-shot tip
     * flags.
     */
    public SharedPreferences prefs, settingsPrefs;
    /**
     * Created only in onResume, when a discount is available and no handler exists yet; the null
     * check there keeps a second countdown from being posted, and onDestroy drops whatever is
     * still queued on it.
     */
    public Handler handler;
    /**
     * Each editor is obtained once in onCreate and reused for every later write, and each write is
     * committed with apply.
     */
    public SharedPreferences.Editor prefsEditor, settingsEditor;
    public static final int DEFAULT_STATE;
    /**
     * Replaced by a new, started instance on every resume while the full version is absent.
     */
    public DiscountTimer discountManager;
    public ConsentManager permissionHelper;
    /**
     * Its getTrue result decides between the full-version and upgrade layouts, and its isExpired
     * result decides whether applyExpiredStates runs.
     */
    public AdSignalHolder featureChecker;
    public final MultiRoleWrapper mainLock;
    public final FirewallConfig prefKeys;
    public AppSettings binding;
    public DBManager dbManager;

    static {
        DEFAULT_STATE = 0;
    }

    public MainActivity() {
        // Both final helpers are built per instance in the constructor, so they exist before
        // onCreate runs.
        mainLock = new MultiRoleWrapper(9);
        prefKeys = new FirewallConfig(7);
    }

    /**
     * The system dialog is only needed from API 33 (Tiramisu), and checkPermission returning 0
     * (PERMISSION_GRANTED) means it has already been granted. In either case the battery check
     * follows at once. Otherwise this returns after showing the explanatory dialog, and the
     * battery check runs later from onRequestPermissionsResult when request code 123 comes back.
     */
    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ServiceUtils.checkPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
            checkBatteryOptimization();
            return;
        }
        new MessageDialog(this, getString(R.string.notification_permission), getString(R.string.notification_permission_message), new PermissionRequestAction(16, this), new ResolutionHandler(this)).show();
    }

    /**
     * Returns without a prompt in three cases: the flag in prefs is true, the device runs API 35
     * (Vanilla Ice Cream) or later, or the app is already exempt from battery optimizations. The
     * dialog is shown only if some activity can handle the settings intent, so devices without
     * that screen get no prompt.
     */
    public final void checkBatteryOptimization() {
        if (prefs.getBoolean("sD4fhgJuRui", false)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return;
        }
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (pm.isIgnoringBatteryOptimizations(getPackageName())) {
            return;
        }
        Intent intent = new Intent(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        if (getPackageManager().resolveActivity(intent, 0) != null) {
            new BatteryOptimizationDialog(this).show();
        }
    }

    /**
     * The view shrinks to 60% of its size and 80% opacity over one second, and MainTask with
     * argument 1 runs when the animation ends; the animator starts on its own, with no start call
     * needed.
     */
    public final void animateCenterView() {
        MainContentBinding lMainBinding = (MainContentBinding) binding.contentBinding;
        lMainBinding.upgradeLayout.animate()
                .scaleX(0.6f)                    // Scale down slightly
                .scaleY(0.6f)                    // Scale down slightly
                .alpha(0.8f)                     // Fade slightly
                .setDuration(1000)               // 1 second
                .withEndAction(new MainTask(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so it comes ahead of every other step of the activity's
        // setup.
        SecurityChecker.check(this);
        super.onCreate(savedInstanceState);

        // Inflated without a parent. Later the root itself becomes the content view and is cast to
        // DrawerLayout, so the layout's root must be a DrawerLayout.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        View contentView = ViewBinder.findChildViewById(rootView, R.id.content_main);
        // On a missing view the method returns before setContentView, so binding stays null and
        // nothing below runs.
        if (contentView == null) {
            ErrorReporter.raise("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.content_main)));
            return;
        }

        // Binds the views of the main content; missingId holds the id of the first view not found
        MainContentBinding contentBinding = null;
        int missingId;
        // A trace: if every card up to cv_btn_location is found but cv_btn_mic is not, missingId
        // was set to R.id.cv_btn_mic just before that lookup. The break then leaves contentBinding
        // null, and the report names that view.
        bind:
        {
            missingId = R.id.appBarLayout2;
            // The app bar is only checked for presence; it is not passed into the binding.
            if ((AppBarLayout) ViewBinder.findChildViewById(contentView, R.id.appBarLayout2) == null) {
                break bind;
            }
            missingId = R.id.cv_btn_camera;
            MaterialCardView cameraCard = (MaterialCardView) ViewBinder.findChildViewById(contentView, R.id.cv_btn_camera);
            if (cameraCard == null) {
                break bind;
            }
            missingId = R.id.cv_btn_clipboard;
            MaterialCardView clipboardCard = (MaterialCardView) ViewBinder.findChildViewById(contentView, R.id.cv_btn_clipboard);
            if (clipboardCard == null) {
                break bind;
            }
            missingId = R.id.cv_btn_firewall;
            MaterialCardView firewallCard = (MaterialCardView) ViewBinder.findChildViewById(contentView, R.id.cv_btn_firewall);
            if (firewallCard == null) {
                break bind;
            }
            missingId = R.id.cv_btn_location;
            MaterialCardView locationCard = (MaterialCardView) ViewBinder.findChildViewById(contentView, R.id.cv_btn_location);
            if (locationCard == null) {
                break bind;
            }
            missingId = R.id.cv_btn_mic;
            MaterialCardView micCard = (MaterialCardView) ViewBinder.findChildViewById(contentView, R.id.cv_btn_mic);
            if (micCard == null) {
                break bind;
            }
            missingId = R.id.cv_btn_screen;
            MaterialCardView screenCard = (MaterialCardView) ViewBinder.findChildViewById(contentView, R.id.cv_btn_screen);
            if (screenCard == null) {
                break bind;
            }
            missingId = R.id.img_discount;
            ImageView discountImage = (ImageView) ViewBinder.findChildViewById(contentView, R.id.img_discount);
            if (discountImage == null) {
                break bind;
            }
            missingId = R.id.ly_ad_main;
            FrameLayout adLayout = (FrameLayout) ViewBinder.findChildViewById(contentView, R.id.ly_ad_main);
            if (adLayout == null) {
                break bind;
            }
            missingId = R.id.ly_cam;
            LinearLayout cameraLayout = (LinearLayout) ViewBinder.findChildViewById(contentView, R.id.ly_cam);
            if (cameraLayout == null) {
                break bind;
            }
            missingId = R.id.ly_clipboard;
            LinearLayout clipboardLayout = (LinearLayout) ViewBinder.findChildViewById(contentView, R.id.ly_clipboard);
            if (clipboardLayout == null) {
                break bind;
            }
            missingId = R.id.ly_firewall;
            LinearLayout firewallLayout = (LinearLayout) ViewBinder.findChildViewById(contentView, R.id.ly_firewall);
            if (firewallLayout == null) {
                break bind;
            }
            missingId = R.id.ly_location;
            LinearLayout locationLayout = (LinearLayout) ViewBinder.findChildViewById(contentView, R.id.ly_location);
            if (locationLayout == null) {
                break bind;
            }
            missingId = R.id.ly_main_buttons_container;
            LinearLayout buttonsContainer = (LinearLayout) ViewBinder.findChildViewById(contentView, R.id.ly_main_buttons_container);
            if (buttonsContainer == null) {
                break bind;
            }
            missingId = R.id.ly_main_full_version;
            LinearLayout fullVersionLayout = (LinearLayout) ViewBinder.findChildViewById(contentView, R.id.ly_main_full_version);
            if (fullVersionLayout == null) {
                break bind;
            }
            missingId = R.id.ly_mic;
            LinearLayout micLayout = (LinearLayout) ViewBinder.findChildViewById(contentView, R.id.ly_mic);
            if (micLayout == null) {
                break bind;
            }
            missingId = R.id.ly_screenshot;
            LinearLayout screenshotLayout = (LinearLayout) ViewBinder.findChildViewById(contentView, R.id.ly_screenshot);
            if (screenshotLayout == null) {
                break bind;
            }
            missingId = R.id.ly_upgrade_for_free;
            LinearLayout upgradeLayout = (LinearLayout) ViewBinder.findChildViewById(contentView, R.id.ly_upgrade_for_free);
            if (upgradeLayout == null) {
                break bind;
            }
            missingId = R.id.multiSectionCircularChartView;
            MultiSectionCircularChartView chartView = (MultiSectionCircularChartView) ViewBinder.findChildViewById(contentView, R.id.multiSectionCircularChartView);
            if (chartView == null) {
                break bind;
            }
            missingId = R.id.toolbar_main;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(contentView, R.id.toolbar_main);
            if (toolbar == null) {
                break bind;
            }
            missingId = R.id.tv_discount_timer;
            TextView discountTimerText = (TextView) ViewBinder.findChildViewById(contentView, R.id.tv_discount_timer);
            if (discountTimerText == null) {
                break bind;
            }
            missingId = R.id.tv_main_upgrade;
            TextView upgradeText = (TextView) ViewBinder.findChildViewById(contentView, R.id.tv_main_upgrade);
            if (upgradeText == null) {
                break bind;
            }
            // The argument order must match MainContentBinding's constructor, and contentView must
            // be a FrameLayout, since it is cast here.
            contentBinding = new MainContentBinding((FrameLayout) contentView, cameraCard, clipboardCard, firewallCard,
                    locationCard, micCard, screenCard, discountImage, adLayout, cameraLayout, clipboardLayout,
                    firewallLayout, locationLayout, buttonsContainer, fullVersionLayout, micLayout, screenshotLayout,
                    upgradeLayout, chartView, toolbar, discountTimerText, upgradeText);
        }
        // contentBinding can only still be null here if one of the breaks above was taken.
        if (contentBinding == null) {
            ErrorReporter.raise("Missing required view with ID: ".concat(contentView.getResources().getResourceName(missingId)));
            return;
        }

        // The same root object is passed twice to AppSettings, as both its root and its drawer
        // layout.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        NavigationView navigationView = (NavigationView) ViewBinder.findChildViewById(rootView, R.id.nav_view);
        if (navigationView == null) {
            ErrorReporter.raise("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.nav_view)));
            return;
        }
        // binding is assigned before setContentView, and every later step in this class reads its
        // views through it.
        binding = new AppSettings(drawerLayout, contentBinding, drawerLayout, navigationView);
        setContentView(drawerLayout);

        FrameLayout contentRoot = ((MainContentBinding) binding.contentBinding).root;
        InsetsListener insetsListener = new InsetsListener(17);
        WeakHashMap viewTags = ViewTagStore.animatorMap;
        // The insets listener is attached to the content root rather than to the drawer root.
        WindowInsetsSupport.setOnApplyWindowInsetsListener(contentRoot, insetsListener);

        // Two separate private preference files; their names and keys are used as they stand and
        // must match wherever else they are read.
        prefs = getSharedPreferences("31VBhR66hv", MODE_PRIVATE);
        settingsPrefs = getSharedPreferences("gsdmqUfRe2", MODE_PRIVATE);

        prefsEditor = prefs.edit();
        settingsEditor = settingsPrefs.edit();

        // Created before the card ordering and the activation checks, and kept in a field so
        // onResume can reuse it.
        featureChecker = new AdSignalHolder(this);

        // The stored value picks the card order, with 2 as the default when nothing is stored.
        // Cases 1 and 3 empty the container and add the six cards back in a new order; for
        // example, 3 gives clipboard, screen, firewall, camera, mic, location. Case 2 and any
        // other value keep the order from the layout file.
        int layout = settingsPrefs.getInt("64gVlVnKe3", 2);
        switch (layout) {
            case 1:
                ((MainContentBinding) binding.contentBinding).buttonsContainer.removeAllViews();
                ((MainContentBinding) binding.contentBinding).buttonsContainer.addView(((MainContentBinding) binding.contentBinding).cameraCard);
                ((MainContentBinding) binding.contentBinding).buttonsContainer.addView(((MainContentBinding) binding.contentBinding).micCard);
                ((MainContentBinding) binding.contentBinding).buttonsContainer.addView(((MainContentBinding) binding.contentBinding).locationCard);
                ((MainContentBinding) binding.contentBinding).buttonsContainer.addView(((MainContentBinding) binding.contentBinding).firewallCard);
                ((MainContentBinding) binding.contentBinding).buttonsContainer.addView(((MainContentBinding) binding.contentBinding).clipboardCard);
                ((MainContentBinding) binding.contentBinding).buttonsContainer.addView(((MainContentBinding) binding.contentBinding).screenCard);
                break;
            case 3:
                ((MainContentBinding) binding.contentBinding).buttonsContainer.removeAllViews();
                ((MainContentBinding) binding.contentBinding).buttonsContainer.addView(((MainContentBinding) binding.contentBinding).clipboardCard);
                ((MainContentBinding) binding.contentBinding).buttonsContainer.addView(((MainContentBinding) binding.contentBinding).screenCard);
                ((MainContentBinding) binding.contentBinding).buttonsContainer.addView(((MainContentBinding) binding.contentBinding).firewallCard);
                ((MainContentBinding) binding.contentBinding).buttonsContainer.addView(((MainContentBinding) binding.contentBinding).cameraCard);
                ((MainContentBinding) binding.contentBinding).buttonsContainer.addView(((MainContentBinding) binding.contentBinding).micCard);
                ((MainContentBinding) binding.contentBinding).buttonsContainer.addView(((MainContentBinding) binding.contentBinding).locationCard);
                break;
            default:
                break;
        }

        // The store supplies the context, two editors and the start time of each timed activation
        // as a String, which may be null when that activation was never started.
        ActivationStateStore activationStateStore = new ActivationStateStore(this);
        SharedPreferences.Editor stateEditor = (SharedPreferences.Editor) activationStateStore.activationEditor;
        Context context = (Context) activationStateStore.context;

        // Without the full version, timed activations that have expired are switched off
        if (!new AdSignalHolder(context).getTrue()) {
            // This acts only when a firewall start time is stored and isRecentTimestamp rejects
            // it. The switch-off is handed to the database executor as ActivationRunnable with
            // argument 1, so it runs off the main thread.
            String fireWallStartedAt = (String) activationStateStore.firewallTime;
            if ((fireWallStartedAt == null || !activationStateStore.isRecentTimestamp(fireWallStartedAt))
                    && activationStateStore.firewallTime != null) {
                DBManager.executor.execute(new ActivationRunnable(activationStateStore, 1));
            }
            // The camera check is handled when isCameraCheckActive returns false but a start time
            // is stored. If the service is running, the stop request is marked before stopService,
            // and a false flag is stored. A second flag is set to true whether or not the service
            // was running.
            if (!activationStateStore.isCameraCheckActive() && activationStateStore.cameraCheckTime != null) {
                if (AdManager.isCamCheckServiceRunning) {
                    AdManager.stopRequested = true;
                    context.stopService(new Intent(context, CheckCameraService.class));
                    stateEditor.putBoolean("TZMAxIkxS8", false).apply();
                }
                stateEditor.putBoolean("kvaPuwvqbG", true).apply();
            }
            // The broadcast is limited to this app's package by setPackage and carries false as
            // the active state. It is sent only while the camera service runs and the camera
            // permission is granted, while the stored flag is cleared in every case that reaches
            // this block.
            String cameraWhitelistStartedAt = (String) activationStateStore.cameraWhitelistTime;
            if ((cameraWhitelistStartedAt == null || !activationStateStore.isRecentTimestamp(cameraWhitelistStartedAt))
                    && activationStateStore.cameraWhitelistTime != null) {
                if (AdManager.isCamServiceRunning
                        && ServiceUtils.checkPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent("action_activate_camera_white_list");
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("extra_whitelist_active_state", false);
                    context.sendBroadcast(intent);
                }
                stateEditor.putBoolean("7y50gpfrNR", false).apply();
            }
            // Unlike the other checks, this one does not require a stored start time, so a null
            // time also triggers it. ActivationRunnable with argument 0 is posted to the main
            // looper and runs 1000 ms later.
            String micCheckStartedAt = (String) activationStateStore.micCheckTime;
            if (micCheckStartedAt == null || !activationStateStore.isRecentTimestamp(micCheckStartedAt)) {
                new Handler(Looper.getMainLooper()).postDelayed(new ActivationRunnable(activationStateStore, 0), 1000L);
            }
            // Besides the service running and RECORD_AUDIO being granted, API 34 (Upside Down
            // Cake) and later also need FOREGROUND_SERVICE_MICROPHONE before the broadcast is
            // sent; below 34 that second permission is treated as present.
            String micWhitelistStartedAt = (String) activationStateStore.micWhitelistTime;
            if ((micWhitelistStartedAt == null || !activationStateStore.isRecentTimestamp(micWhitelistStartedAt))
                    && activationStateStore.micWhitelistTime != null) {
                if (AdManager.isMicServiceRunning) {
                    boolean hasMic = ServiceUtils.checkPermission(context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
                    boolean hasService = (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE || ServiceUtils.checkPermission(context, "android.permission.FOREGROUND_SERVICE_MICROPHONE") == PackageManager.PERMISSION_GRANTED);
                    if (hasMic && hasService) {
                        Intent intent = new Intent("action_activate_mic_white_list");
                        intent.setPackage(context.getPackageName());
                        intent.putExtra("extra_whitelist_active_state", false);
                        context.sendBroadcast(intent);
                    }
                }
                stateEditor.putBoolean("lIGtbii6Hq", false).apply();
            }
            // Same pattern as the camera whitelist, but the broadcast here depends only on the
            // running state, with no permission check.
            String locationWhitelistStartedAt = (String) activationStateStore.locationWhitelistTime;
            if ((locationWhitelistStartedAt == null || !activationStateStore.isRecentTimestamp(locationWhitelistStartedAt))
                    && activationStateStore.locationWhitelistTime != null) {
                if (AdManager.locationWhitelistRunning) {
                    Intent intent = new Intent("action_activate_location_white_list");
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("extra_whitelist_active_state", false);
                    context.sendBroadcast(intent);
                }
                stateEditor.putBoolean("qj3WOXdXwT", false).apply();
            }
            // Same pattern for the screenshot whitelist: the broadcast is sent only while it runs,
            // and the flag is cleared either way.
            String screenShotshhitelistStartedAt = (String) activationStateStore.screenshotWhitelistTime;
            if ((screenShotshhitelistStartedAt == null || !activationStateStore.isRecentTimestamp(screenShotshhitelistStartedAt))
                    && activationStateStore.screenshotWhitelistTime != null) {
                if (AdManager.screenshotWhitelistRunning) {
                    Intent intent = new Intent("action_activate_screenshot_white_list");
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("extra_whitelist_active_state", false);
                    context.sendBroadcast(intent);
                }
                stateEditor.putBoolean("5wplDgiqML", false).apply();
            }
            // Same pattern for the clipboard whitelist, except that the flag is written through
            // the store's timeEditor rather than through the activation editor used above.
            String clipboardshhitelistStartedAt = (String) activationStateStore.clipboardWhitelistTime;
            if ((clipboardshhitelistStartedAt == null || !activationStateStore.isRecentTimestamp(clipboardshhitelistStartedAt))
                    && activationStateStore.clipboardWhitelistTime != null) {
                if (AdManager.clipboardWhitelistRunning && AdManager.clipboardWhitelistRunning) {
                    Intent intent = new Intent("action_activate_clipboard_white_list");
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("extra_whitelist_active_state", false);
                    context.sendBroadcast(intent);
                }
                ((SharedPreferences.Editor) activationStateStore.timeEditor).putBoolean("YhPvqsKlTJ", false).apply();
            }
        }

        // This call runs only when isExpired returns false, independently of the full-version
        // branch above.
        if (!featureChecker.isExpired()) {
            activationStateStore.applyExpiredStates();
        }

        // The holder is created once per process under a lock on the factory class, so concurrent
        // callers share one instance. It prefers the application context and falls back to this
        // activity only when that is null.
        ReviewManagerHolder holder;
        synchronized (ReviewManagerFactory.class) {
            if (ReviewManagerFactory.instance == null) {
                Context applicationContext = getApplicationContext();
                ContextHolder contextHolder = new ContextHolder(applicationContext == null ? this : applicationContext, 5);
                ReviewManagerFactory.instance = new ReviewManagerHolder(contextHolder);
            }
            holder = ReviewManagerFactory.instance;
        }
        ReviewManagerImpl manager = (ReviewManagerImpl) ((ReviewManagerProvider) holder.provider).get();
        ReviewService service = manager.service;
        String packageName = manager.context.getPackageName();
        ReviewLogger logger = ReviewService.logger;
        ServiceConnector connector = service.connector;
        PendingTask request;
        // With no service connector, the request becomes an already failed task carrying
        // ReviewException with code -9. The error is logged only when the "PlayCore" tag allows
        // level 6, which is Log.ERROR.
        if (connector == null) {
            Object[] args = {-9};
            if (Log.isLoggable("PlayCore", 6)) {
                ReviewLogger.logError(logger.tag, "onError(%d)", args);
            }
            request = TaskUtils.forException(new ReviewException(-9));
        } else {
            logger.info("requestUpdateInfo(%s)", packageName);
            // Both request tasks share one TaskSource. The outer one, posted to the connector's
            // handler, wraps the inner service request, so request here is a task that completes
            // later on.
            TaskSource taskSource = new TaskSource();
            ReviewRequestTask serviceRequest = new ReviewRequestTask(service, taskSource, packageName, taskSource);
            ReviewRequestTask connectRequest = new ReviewRequestTask(connector, taskSource, taskSource, serviceRequest);
            connector.getHandler().post(connectRequest);
            request = taskSource.task;
        }
        // Whether the task failed at once or completes later, the ResolutionHandler listener
        // receives the result on the main-thread executor.
        request.addListener(ReviewExecutor.mainThread, new ResolutionHandler(this, manager));

        // The toolbar must be the support action bar before the drawer toggle is built on it.
        setSupportActionBar(((MainContentBinding) binding.contentBinding).toolbar);

        // Registering the toggle as a drawer listener keeps its icon in step while the drawer
        // slides.
        DrawerToggleHelper toggle = new DrawerToggleHelper(this, (DrawerLayout) binding.drawerLayout, ((MainContentBinding) binding.contentBinding).toolbar);
        ((DrawerLayout) binding.drawerLayout).addDrawerListener(toggle);

        // Syncs the toggle icon and its description with the current drawer state
        DrawerLayout toggleDrawer = toggle.drawerLayout;
        View startDrawer = (View) binding.navigationView;
        // If the activity is recreated with the drawer open, the toggle is set to position 1.0;
        // otherwise it is set to 0.0. A null navigation view counts as closed.
        if (startDrawer != null ? toggleDrawer.isDrawerOpen(startDrawer) : false) {
            toggle.setPosition(1.0f);
        } else {
            toggle.setPosition(0.0f);
        }
        ArrowDrawable arrowDrawable = toggle.arrowDrawable;
        View currentStartDrawer = (View) binding.navigationView;
        // The same open test picks the content description: the close text while the drawer is
        // open, the open text otherwise.
        int descriptionRes = (currentStartDrawer != null ? toggleDrawer.isDrawerOpen(currentStartDrawer) : false)
                ? toggle.closeDescription : toggle.openDescription;
        ToolbarDelegate delegate = toggle.delegate;
        ((Toolbar) delegate.toolbar).setNavigationIcon(arrowDrawable);
        delegate.setDescription(descriptionRes);

        ((NavigationView) binding.navigationView).setNavigationItemSelectedListener(this);

        // The database handle and the consent helper are created after the UI is wired and stored
        // in fields.
        dbManager = DBManager.getDatabase(this);
        permissionHelper = new ConsentManager(this);

        // Runs on every creation, right after the views are bound.
        animateCenterView();

        // If the first-run flag was already stored on an earlier launch, permissions are asked for
        // now. Otherwise the request waits until onResume has worked through the first-run steps.
        if (settingsPrefs.getBoolean("sObHt117Xbx", false)) {
            requestNotificationPermission();
            pendingNotificationCheck = false;

        } else {
            pendingNotificationCheck = true;
        }

        ((MainContentBinding) binding.contentBinding).chartView.setOnClickListener(new MainClickListener(this, 1));
        ((MainContentBinding) binding.contentBinding).upgradeLayout.setOnClickListener(new MainClickListener(this, 2));
        ((MainContentBinding) binding.contentBinding).cameraLayout.setOnClickListener(new MainClickListener(this, 3));
        ((MainContentBinding) binding.contentBinding).micLayout.setOnClickListener(new MainClickListener(this, 4));
        ((MainContentBinding) binding.contentBinding).locationLayout.setOnClickListener(new MainClickListener(this, 5));
        ((MainContentBinding) binding.contentBinding).clipboardLayout.setOnClickListener(new MainClickListener(this, 6));
        ((MainContentBinding) binding.contentBinding).screenshotLayout.setOnClickListener(new MainClickListener(this, 7));
        ((MainContentBinding) binding.contentBinding).firewallLayout.setOnClickListener(new MainClickListener(this, 0));

        // The back callback is registered with this activity as its owner.
        getBackDispatcher().addCallback(new BackPressCallback(this, 5), this);
    }

    /**
     * The drawer's items open the settings and the privacy policy; the drawer then closes.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any item other than nav_settings opens the privacy policy. The target class name is
        // MainClickListener.SCREENS followed by the screen name.
        String screen = item.getItemId() == R.id.nav_settings ? "SettingActivity" : "PrivacypolicyActivity";
        startActivity(new Intent().setClassName(this, MainClickListener.SCREENS + screen));
        ((DrawerLayout) binding.drawerLayout).closeDrawer(GravityCompat.START);
        // Returning true marks the item as handled.
        return true;
    }

    @Override
    public final void onDestroy() {
        // handler is null when no discount countdown was ever started. Passing null removes every
        // pending callback and message, so nothing queued on it runs after destruction.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 123 the battery check follows whether or not the permission was
        // granted.
        if (requestCode == 123) {
            checkBatteryOptimization();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        // MainTask with argument 2 runs on the database executor on every resume, keeping that
        // work off the main thread.
        DBManager.executor.execute(new MainTask(this, 2));

        boolean hasFullVersion = featureChecker.getTrue();

        // Exactly one of the two areas is shown: the full-version layout when getTrue returns
        // true, the upgrade layout otherwise.
        if (hasFullVersion) {
            ((MainContentBinding) binding.contentBinding).fullVersionLayout.setVisibility(View.VISIBLE);
            ((MainContentBinding) binding.contentBinding).upgradeLayout.setVisibility(View.GONE);
        } else {
            ((MainContentBinding) binding.contentBinding).fullVersionLayout.setVisibility(View.GONE);
            ((MainContentBinding) binding.contentBinding).upgradeLayout.setVisibility(View.VISIBLE);

            // A new timer is created and started on each resume without the full version.
            discountManager = new DiscountTimer(this);
            discountManager.start();

            if (discountManager.isDiscountAvailable()) {
                // Because of this null check, the image, text and countdown are set up only on the
                // first resume with a discount. DispatchRunnable4 with argument 16 is posted once
                // per activity instance.
                if (handler == null) {
                    ((MainContentBinding) binding.contentBinding).discountImage.setImageResource(R.drawable.discount);
                    ((MainContentBinding) binding.contentBinding).upgradeText.setText(R.string.get_discount);
                    handler = new Handler();
                    handler.post(new DispatchRunnable4(16, this));
                }
            } else {
                ((MainContentBinding) binding.contentBinding).discountImage.setImageResource(R.drawable.upgrade);
                ((MainContentBinding) binding.contentBinding).upgradeText.setText(R.string.upgrade_for_free);
                ((MainContentBinding) binding.contentBinding).discountTimerText.setVisibility(View.GONE);
            }
        }


        // On the first resume without the full version, static flags are set on five purchase
        // screens, MainTask with argument 0 runs after 500 ms, and the first-run flag is stored.
        // Each later branch shows one tip and stores its flag, so successive resumes show the
        // firewall, camera, mic, location, screenshot and clipboard tips in that order. With the
        // full version the first branch is skipped, and the tips start at once.
        if ((!settingsPrefs.getBoolean("sObHt117Xbx", false)) && !featureChecker.getTrue()) {
            PurchaseActivity.purchased = true;
            PurchaseActivity3.shouldFinish = true;
            PurchaseActivity4.closeRequested = true;
            PurchaseActivityNoTrial.closeAllRequested = true;
            PurchaseActivityToggleTrial.finishRequested = true;
            new Handler().postDelayed(new MainTask(this, 0), 500);
            settingsEditor.putBoolean("sObHt117Xbx", true).apply();
        } else if (!settingsPrefs.getBoolean("vrBU9GzhZg", false)) {
            new TipDialog(this, ((MainContentBinding) binding.contentBinding).firewallLayout, " ", getString(R.string.firewall_info)).show();
            settingsEditor.putBoolean("vrBU9GzhZg", true).apply();
        } else if (!settingsPrefs.getBoolean("mi2cEQ9TSa", false)) {
            new TipDialog(this, ((MainContentBinding) binding.contentBinding).cameraLayout, getString(R.string.camtwoways),
                    getString(R.string.camtwowaysfirst) + " " + getString(R.string.camtwowayssecond)).show();
            settingsEditor.putBoolean("mi2cEQ9TSa", true).apply();
        } else if (!settingsPrefs.getBoolean("dTiECrVZsk", false)) {
            new TipDialog(this, ((MainContentBinding) binding.contentBinding).micLayout, getString(R.string.mictwoways),
                    getString(R.string.mictwowaysfirst) + " " + getString(R.string.mictwowayssecond)).show();
            settingsEditor.putBoolean("dTiECrVZsk", true).apply();
        } else if (!settingsPrefs.getBoolean("tkGStKpR6l", false)) {
            new TipDialog(this, ((MainContentBinding) binding.contentBinding).locationLayout, getString(R.string.location_Info_1),
                    getString(R.string.location_Info_2) + " " + getString(R.string.location_Info_3)).show();
            settingsEditor.putBoolean("tkGStKpR6l", true).apply();
        } else if (!settingsPrefs.getBoolean("DXNbQb83Ey", false)) {
            new TipDialog(this, ((MainContentBinding) binding.contentBinding).screenshotLayout, " ", getString(R.string.screenshot_Info)).show();
            settingsEditor.putBoolean("DXNbQb83Ey", true).apply();
        } else if (!settingsPrefs.getBoolean("z5CMZ664Qq", false)) {
            new TipDialog(this, ((MainContentBinding) binding.contentBinding).clipboardLayout, " ", getString(R.string.clipboard_blocker_info)).show();
            settingsEditor.putBoolean("z5CMZ664Qq", true).apply();
        } else if (pendingNotificationCheck) {
            requestNotificationPermission();
            pendingNotificationCheck = false;
        }
        // super.onResume is called last, after the UI and dialogs have been set up.
        super.onResume();
    }
}
