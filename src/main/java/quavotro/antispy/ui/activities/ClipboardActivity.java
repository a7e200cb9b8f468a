/*
 * Clipboard settings screen with a start/stop control, an interval label and an app whitelist that
 * has its own switch. Its state lives in SharedPreferences. onResume reads the running flag and
 * repaints the button through applyRunning or applyStopped with update true. Called with update
 * false, those methods also write the flag and call refreshService. setWhitelistActive stores the
 * whitelist flag and, when AdManager.clipboardWhitelistRunning is set, broadcasts the change to
 * this app. When isAdsDisabled() is true, onCreate creates and loads a ConsentManager, which
 * refreshService uses.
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

import j$.util.Objects;

import java.util.WeakHashMap;

import unnamed.ActionBarHelper;
import unnamed.ActivationStateStore;
import unnamed.ResultLauncher;
import unnamed.AppFlags;
import unnamed.AdManager;
import unnamed.AdSignalHolder;
import unnamed.AppBarScaleListener;
import unnamed.BaseActivity;
import unnamed.ClipboardBinding;
import unnamed.ClipboardClickListener;
import unnamed.ConfigCallback;
import unnamed.ConsentManager;
import unnamed.ErrorReporter;
import unnamed.FirewallConfig;
import unnamed.MessageDialog;
import unnamed.PermissionCallback;
import unnamed.PriceLabelFactory;
import unnamed.RequestParams2;
import unnamed.SettingsOpener;
import unnamed.SwitchCheckedListener;
import unnamed.ViewBinder;
import unnamed.ViewTagStore;
import unnamed.InsetsListener;
import unnamed.WindowInsetsHelper;

public class ClipboardActivity extends BaseActivity {
   public ClipboardBinding binding;
   /**
    * Created once in onCreate and reused for every write. Each write is committed asynchronously
    * through apply().
    */
   public SharedPreferences.Editor prefsEditor;
   public final AdManager broadcastLock = new AdManager(22);
   /**
    * Assigned only in onCreate, and only when isAdsDisabled() returns true there.
    */
   public ConsentManager adController;
   public ActivationStateStore whitelistHelper;
   public ResultLauncher permissionLauncher;
   public SharedPreferences prefs;
   public static final int DEFAULT_FLAG;
   public final FirewallConfig prefsLock = new FirewallConfig(7);
   public AdSignalHolder usageHelper;

   static {
      DEFAULT_FLAG = 0;
   }

   /**
    * Returns true only when the usage-stats app-op mode is AppOpsManager.MODE_ALLOWED (0) for this
    * app's uid and package. Any exception gives false.
    */
   public final boolean hasUsageStatsPermission() {
      try {
         AppOpsManager appOps = (AppOpsManager) this.getSystemService("appops");
         // API 29 and later use unsafeCheckOpNoThrow. Earlier releases fall back to checkOp.
         if (Build.VERSION.SDK_INT >= 29) {
            return appOps.unsafeCheckOpNoThrow("android:get_usage_stats", this.getApplicationInfo().uid, this.getPackageName()) == 0;
         }

         if (appOps.checkOp("android:get_usage_stats", this.getApplicationInfo().uid, this.getPackageName()) == 0) {
            return true;
         }
      } catch (Exception e) {
      }

      return false;
   }

   /**
    * With update true it only repaints. With update false it also stores false under the running
    * key and calls refreshService. Either way the gradient switches to the off drawable and the
    * label to the start text.
    */
   public final void applyStopped(boolean update) {
      if (!update) {
         SharedPreferences.Editor prefs = this.prefsEditor;
         Objects.requireNonNull(this.prefsLock);
         prefs.putBoolean("NzRLgfEv0c", false).apply();
         this.refreshService();
      }

      this.binding.activateGradient.setBackgroundResource(R.drawable.shape_btn_round_gradient_bk_off);
      this.binding.activateText.setText(R.string.start);
   }

   /**
    * Mirror of applyStopped: stores true when update is false, then shows the on drawable and the
    * stop text.
    */
   public final void applyRunning(boolean update) {
      if (!update) {
         SharedPreferences.Editor prefs = this.prefsEditor;
         Objects.requireNonNull(this.prefsLock);
         prefs.putBoolean("NzRLgfEv0c", true).apply();
         this.refreshService();
      }

      this.binding.activateGradient.setBackgroundResource(R.drawable.shape_btn_round_gradient_bk_on);
      this.binding.activateText.setText(R.string.stop);
   }

   /**
    * Maps the stored interval mode, defaulting to 3, to a label. For example, 1 gives "5 / " plus
    * the seconds string and 4 gives "6 / " plus the hour string. Any value outside 1 to 5 leaves
    * the text unchanged.
    */
   public final void updateTimeLabel() {
      SharedPreferences preferences = this.prefs;
      Objects.requireNonNull(this.prefsLock);
      int mask = 5 ^ 3;
      int timeMode = preferences.getInt("gjkQGUzbBt", 3);
      switch (timeMode) {
         case 1 -> this.binding.timeText.setText("5 / " + this.getResources().getString(R.string.seconds));
         case 2 -> this.binding.timeText.setText("1 / " + this.getResources().getString(R.string.minute));
         case 3 -> this.binding.timeText.setText("1 / " + this.getResources().getString(R.string.hour));
         case 4 -> this.binding.timeText.setText("6 / " + this.getResources().getString(R.string.hour));
         case 5 -> this.binding.timeText.setText("1 / " + this.getResources().getString(R.string.day));
      }

   }

   /**
    * The broadcast goes out only when AdManager.clipboardWhitelistRunning is set and is limited to this
    * app's package. The preference is written in either case.
    */
   public final void setWhitelistActive(boolean active) {
      if (AdManager.clipboardWhitelistRunning) {
         Objects.requireNonNull(this.broadcastLock);
         Intent intent = new Intent("action_activate_clipboard_white_list");
         intent.putExtra("extra_whitelist_active_state", active);
         intent.setPackage(this.getPackageName());
         this.sendBroadcast(intent);
      }

      // onCreate reads this same key to restore the switch state.
      PriceLabelFactory.putFlag(this.prefsLock, this.prefsEditor, "YhPvqsKlTJ", active);
   }

   public final void showPermissionDialog() {
      // The dialog offers a route to settings through SettingsOpener and reports back through
      // PermissionCallback mode 1.
      MessageDialog dialog = new MessageDialog(this, this.getString(R.string.permission_needed), this.getString(R.string.appusage_permission_message), new SettingsOpener(8, this), new PermissionCallback(this, 1));
      dialog.show();
   }

   /**
    * Acts only when isRecent(1000) is false, isAdsDisabled() is true and no load is flagged in
    * AppFlags. The shown flag then alternates: one call shows and reloads, the next only clears
    * the flag.
    */
   public final void refreshService() {
      if (!(new ConfigCallback(this)).isRecent(1000) && this.usageHelper.isAdsDisabled() && !AppFlags.adLoading) {
         ConsentManager controller = this.adController;
         // Example: on the first qualifying call shown is false, so the controller shows and loads
         // and shown becomes true. The next qualifying call only resets shown to false.
         if (!controller.shown) {
            controller.show();
            this.adController.load();
            this.adController.shown = true;
            return;
         }
         controller.shown = false;
      }

   }

   @Override
   public final void onCreate(Bundle savedState) {
      super.onCreate(savedState);
      View view = this.getLayoutInflater().inflate(R.layout.activity_clipboard, null, false);
      // Each lookup records its id so a missing view can be reported by name
      int id = R.id.appbarlayout_clipboard;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBinder.findChildViewById(view, R.id.appbarlayout_clipboard);
      if (appBarLayout != null) {
         id = R.id.btn_clipboard_select_whitelist_apps;
         MaterialButton selectWhitelistButton = (MaterialButton) ViewBinder.findChildViewById(view,
               R.id.btn_clipboard_select_whitelist_apps);
         if (selectWhitelistButton != null) {
            id = R.id.btn_clipboard_time_minus;
            ImageView timeMinusButton = (ImageView) ViewBinder.findChildViewById(view, R.id.btn_clipboard_time_minus);
            if (timeMinusButton != null) {
               id = R.id.btn_clipboard_time_plus;
               ImageView timePlusButton = (ImageView) ViewBinder.findChildViewById(view, R.id.btn_clipboard_time_plus);
               if (timePlusButton != null) {
                  id = R.id.btn_close_info;
                  // This view and tv_active_whitelist are only checked for presence and are not
                  // kept in the binding.
                  if ((ImageView) ViewBinder.findChildViewById(view, R.id.btn_close_info) != null) {
                     id = R.id.img_btn_clipboard_block_activate_gradient;
                     ImageView activateGradient = (ImageView) ViewBinder.findChildViewById(view,
                           R.id.img_btn_clipboard_block_activate_gradient);
                     if (activateGradient != null) {
                        id = R.id.ly_active_whitelist;
                        LinearLayout activeWhitelistLayout = (LinearLayout) ViewBinder.findChildViewById(view,
                              R.id.ly_active_whitelist);
                        if (activeWhitelistLayout != null) {
                           id = R.id.ly_ad_clipboard;
                           FrameLayout adLayout = (FrameLayout) ViewBinder.findChildViewById(view,
                                 R.id.ly_ad_clipboard);
                           if (adLayout != null) {
                              id = R.id.ly_info;
                              LinearLayout infoLayout = (LinearLayout) ViewBinder.findChildViewById(view,
                                    R.id.ly_info);
                              if (infoLayout != null) {
                                 id = R.id.switch_active_whitelist;
                                 SwitchMaterial whitelistSwitch = (SwitchMaterial) ViewBinder.findChildViewById(view,
                                       R.id.switch_active_whitelist);
                                 if (whitelistSwitch != null) {
                                    id = R.id.toolbar_clipboard;
                                    MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(view,
                                          R.id.toolbar_clipboard);
                                    if (toolbar != null) {
                                       id = R.id.tv_active_whitelist;
                                       if ((TextView) ViewBinder.findChildViewById(view,
                                             R.id.tv_active_whitelist) != null) {
                                          id = R.id.tv_btn_clipboard_block_activate;
                                          TextView activateText = (TextView) ViewBinder.findChildViewById(view,
                                                R.id.tv_btn_clipboard_block_activate);
                                          if (activateText != null) {
                                             id = R.id.tv_clipboard_time;
                                             TextView timeText = (TextView) ViewBinder.findChildViewById(view,
                                                   R.id.tv_clipboard_time);
                                             if (timeText != null) {
                                                LinearLayout root;
                                                // Built only after every lookup above returned
                                                // non-null. Any null falls through to the error
                                                // report at the end of the method.
                                                this.binding = new ClipboardBinding(root = (LinearLayout) view, appBarLayout,
                                                      selectWhitelistButton, timeMinusButton, timePlusButton, activateGradient,
                                                      activeWhitelistLayout, adLayout, infoLayout, whitelistSwitch, toolbar,
                                                      activateText, timeText);
                                                this.setContentView(root);
                                                LinearLayout rootView = this.binding.root;
                                                InsetsListener insetsCallback = new InsetsListener(0);
                                                WeakHashMap viewMap = ViewTagStore.tags;
                                                WindowInsetsHelper.setInsetsListener(rootView, insetsCallback);
                                                this.setSupportActionBar2(this.binding.toolbar);
                                                ActionBarHelper actionBar = this.getActionBarHelper();
                                                if (actionBar != null) {
                                                   actionBar.setHomeAsUpEnabled(true);
                                                   actionBar.enableHomeButton();
                                                }

                                                this.usageHelper = new AdSignalHolder(this);
                                                this.whitelistHelper = new ActivationStateStore(this);
                                                Objects.requireNonNull(this.prefsLock);
                                                // Mode 0 is Context.MODE_PRIVATE, so the file is
                                                // private to this app.
                                                this.prefs = this.getSharedPreferences("gsdmqUfRe2", 0);
                                                this.prefsEditor = this.prefs.edit();
                                                // Spins the gradient image endlessly, one full turn
                                                // every 2 seconds, restarting at 0 on each cycle.
                                                ObjectAnimator rotate = ObjectAnimator.ofFloat(this.binding.activateGradient, View.ROTATION, 360.0F);
                                                rotate.setRepeatCount(ValueAnimator.INFINITE);
                                                rotate.setRepeatMode(ValueAnimator.RESTART);
                                                rotate.setDuration(2000L);
                                                rotate.start();
                                                // The controller exists only on this branch.
                                                // Clearing AppFlags.adLoading after the load starts
                                                // removes that flag as a block on refreshService.
                                                if (this.usageHelper.isAdsDisabled()) {
                                                   AdUnitIdSource idManager = new AdUnitIdSource();
                                                   this.adController = new ConsentManager(this, idManager.getAdUnit(18));
                                                   this.adController.load();
                                                   AppFlags.adLoading = false;
                                                }

                                                this.binding.appBarLayout.addOnOffsetChangedListener(new AppBarScaleListener(this, 1));
                                                // The info panel is shown by default and hidden only
                                                // once the stored flag under its key is false.
                                                if (!this.prefs.getBoolean("V1OgpiuZUN", true)) {
                                                   this.binding.infoLayout.setVisibility(View.GONE);
                                                }

                                                this.updateTimeLabel();
                                                // One listener class serves six views, told apart by
                                                // the indexes 0 to 5.
                                                this.binding.activateGradient.setOnClickListener(new ClipboardClickListener(this, 0));
                                                this.binding.infoLayout.setOnClickListener(new ClipboardClickListener(this, 1));
                                                this.binding.timePlusButton.setOnClickListener(new ClipboardClickListener(this, 2));
                                                this.binding.timeMinusButton.setOnClickListener(new ClipboardClickListener(this, 3));
                                                this.binding.activeWhitelistLayout.setOnClickListener(new ClipboardClickListener(this, 4));
                                                this.binding.whitelistSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this, 1));
                                                // The change listener is already attached, so
                                                // restoring a stored true state fires it once, just
                                                // as a user toggle would.
                                                this.binding.whitelistSwitch.setChecked(this.prefs.getBoolean("YhPvqsKlTJ", false));
                                                // The whitelist picker is enabled only while the
                                                // switch is on, read after the restore above.
                                                this.binding.selectWhitelistButton.setEnabled(this.binding.whitelistSwitch.isChecked());
                                                this.binding.selectWhitelistButton.setOnClickListener(new ClipboardClickListener(this, 5));
                                                RequestParams2 contract = new RequestParams2(2);
                                                this.permissionLauncher = this.registerForResult(new PermissionCallback(this, 2), contract);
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
      // Reached only when a lookup returned null. id then names the first missing view in the
      // message.
      ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @Override
   public final void onDestroy() {
      // AppFlags.adLoading is static and outlives this instance, so it is cleared here so that
      // the next instance does not see a stale value.
      AppFlags.adLoading = false;
      super.onDestroy();
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == android.R.id.home) {
         this.getBackDispatcher().onBackPressed();
      }

      return super.onOptionsItemSelected(item);
   }

   @Override
   public final void onResume() {
      // Repaints from the stored running flag, default false, with update true, so nothing is
      // written back and refreshService is not called. Because this runs on every resume, the
      // button matches the stored state whenever the screen returns.
      SharedPreferences preferences = this.prefs;
      FirewallConfig config = this.prefsLock;
      Objects.requireNonNull(config);
      Objects.requireNonNull(config);
      boolean running = preferences.getBoolean("NzRLgfEv0c", false);
      if (running) {
         this.applyRunning(true);
      } else {
         this.applyStopped(true);
      }

      super.onResume();
   }
}
