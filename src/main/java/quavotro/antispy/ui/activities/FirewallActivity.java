/*
 * Builds a settings screen, fills its rows and switches from one private SharedPreferences file,
 * and hands each click and switch change to numbered listener objects defined elsewhere. onCreate
 * binds the views and runs all setup, or reports the first view missing from the layout. onResume
 * then redraws the start/stop button from a stored flag that applyActiveState and
 * applyInactiveState write. Three stored check values decide whether a consent manager and a
 * banner ad are created. verifyActivation repeats that test whenever a start or stop is stored,
 * guarded by the static AppSettings.sessionChecked flag that onCreate and onDestroy clear; two
 * helpers enable or disable groups of dependent rows together.
 */
package quavotro.antispy.ui.activities;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import quavotro.antispy.customads.AdUnitIdSource;

import java.util.Objects;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.ViewTagStore;
import unnamed.FirewallBinding;
import unnamed.AdManager;
import unnamed.ActionBarHelper;
import unnamed.BannerAdLoader;
import unnamed.FirewallConfig;
import unnamed.BaseActivity;
import unnamed.AppSettings;
import unnamed.ErrorReporter;
import unnamed.AppBarScaleListener;
import unnamed.RequestParams2;
import unnamed.FirewallClickListener;
import unnamed.FirewallSwitchListener;
import unnamed.InsetsHelper;
import unnamed.FirewallSettings;
import unnamed.InsetsListener;
import unnamed.ConsentManager;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ViewBinder;

/**
 * Call order matters here: binding, preferences and editor are assigned only inside onCreate, so
 * every other method assumes onCreate ran to its normal end. onResume then follows each creation
 * and each return to the foreground.
 */
public class FirewallActivity extends BaseActivity {
   public static final int INITIAL_STATE = 0;
   /**
    * Set once, after every required view was found; it stays null when a lookup fails, and any
    * later method that touches binding would then fail too.
    */
   public FirewallBinding binding;
   public final AdManager adManager = new AdManager(22);
   public final FirewallConfig firewallConfig = new FirewallConfig(7);
   /**
    * Opened in onCreate with the same file name that verifyActivation and the inline check read.
    * So the check values, the on/off flag and all row values live in one file.
    */
   public SharedPreferences preferences;
   /**
    * Created once from preferences and shared by applyActiveState and applyInactiveState. Because
    * it comes from the same SharedPreferences object, apply() updates the in-memory map at once. A
    * getBoolean in onResume therefore sees the new flag even before the disk write completes.
    */
   public SharedPreferences.Editor editor;
   /**
    * Null unless onCreate found the check values mismatched and created it; onDestroy null-checks
    * it for that reason.
    */
   public BannerAdLoader bannerAdLoader;
   /**
    * Created only under the same mismatch condition that verifyActivation tests before touching
    * it, so the two stay consistent while the stored values do not change.
    */
   public ConsentManager consentManager;
   /**
    * Assigned as the last step of onCreate, so it exists only when every view lookup succeeded.
    */
   public ActivityResultLauncher resultLauncher;

   /**
    * Stores the stopped state and redraws the button. With restoreOnly false it writes false under
    * the on/off key and runs verifyActivation; with true it only redraws. Example: onResume reads
    * false and calls this with true, so nothing is written and only the off background and the
    * start label are set. It needs editor and binding, so it must not run before onCreate assigns
    * them.
    */
   public final void applyInactiveState(boolean restoreOnly) {
      // Skipping the write and the check when only restoring means a resume never rewrites the
      // flag. It also never counts as one of verifyActivation's alternating calls, which would
      // otherwise shift whether the next real start or stop shows the consent manager.
      if (!restoreOnly) {
         SharedPreferences.Editor editor = this.editor;
         Objects.requireNonNull(this.firewallConfig);
         // This is the key onResume tests with default false, so a file without it also counts as
         // stopped.
         editor.putBoolean("Rt3Lkfhr8C", false).apply();
         // Runs after the write, so the check follows every stored state change rather than every
         // redraw.
         this.verifyActivation();
      }

      // Background and label are always changed together, here and in applyActiveState. This keeps
      // the button from showing one state's colour with the other state's text.
      this.binding.imgBtnFirewallActivateGradient.setBackgroundResource(quavotro.antispy.R.drawable.shape_btn_round_gradient_bk_off);
      this.binding.tvBtnFirewallActivate.setText(quavotro.antispy.R.string.start);
   }

   /**
    * Mirror of applyInactiveState: the same restoreOnly rule and the same need for editor and
    * binding from onCreate. It stores true and draws the on background with the stop label.
    */
   public final void applyActiveState(boolean restoreOnly) {
      if (!restoreOnly) {
         SharedPreferences.Editor editor = this.editor;
         Objects.requireNonNull(this.firewallConfig);
         // onResume reads this value back, so after the activity is recreated (for example on
         // rotation) the button comes back as active without any new write.
         editor.putBoolean("Rt3Lkfhr8C", true).apply();
         this.verifyActivation();
      }

      // Uses the on drawable; the off drawable is set only in applyInactiveState, so these two
      // methods are the only places that decide the button's look.
      this.binding.imgBtnFirewallActivateGradient.setBackgroundResource(quavotro.antispy.R.drawable.shape_btn_round_gradient_bk_on);
      this.binding.tvBtnFirewallActivate.setText(quavotro.antispy.R.string.stop);
   }

   /**
    * Enables or greys out the socks5 address, port, username and password rows together with their
    * label and value texts. Each child is set on its own because View.setEnabled on a LinearLayout
    * is not passed down to its children. Setting only the row would leave its texts looking
    * active. onCreate drives it from the same stored flag that checks switchFirewallSocks5.
    */
   public final void setFirstOptionGroupEnabled(boolean enabled) {
      // A disabled row still takes the touch but does not fire the click listener onCreate
      // attaches to it. So turning this group off also stops those values from being opened for
      // editing.
      this.binding.lyFirewallSocks5Address.setEnabled(enabled);
      this.binding.tvFirewallSocks5AddressText.setEnabled(enabled);
      this.binding.tvFirewallSocks5Address.setEnabled(enabled);
      this.binding.lyFirewallSocks5Port.setEnabled(enabled);
      this.binding.tvFirewallSocks5PortText.setEnabled(enabled);
      this.binding.tvFirewallSocks5Port.setEnabled(enabled);
      this.binding.lyFirewallSocks5Username.setEnabled(enabled);
      this.binding.tvFirewallSocks5UsernameText.setEnabled(enabled);
      this.binding.tvFirewallSocks5Username.setEnabled(enabled);
      this.binding.lyFirewallSocks5Password.setEnabled(enabled);
      this.binding.tvFirewallSocks5PasswordText.setEnabled(enabled);
      this.binding.tvFirewallSocks5Password.setEnabled(enabled);
   }

   /**
    * Same pattern for the tethering and LAN rows, their texts, and their switches. onCreate drives
    * it from the stored subnet flag, which is read before the subnet switch is checked.
    */
   public final void setSecondOptionGroupEnabled(boolean enabled) {
      this.binding.lyFirewallTethering.setEnabled(enabled);
      // Disabling the switch as well as the row means a tap on it does nothing while the group is
      // off, so the user cannot change the tethering or LAN flag then.
      this.binding.switchFirewallTethering.setEnabled(enabled);
      this.binding.tvFirewallTethering.setEnabled(enabled);
      this.binding.tvFirewallTetheringAbout.setEnabled(enabled);
      this.binding.lyFirewallLan.setEnabled(enabled);
      this.binding.switchFirewallLan.setEnabled(enabled);
      this.binding.tvFirewallLan.setEnabled(enabled);
      this.binding.tvFirewallLanAbout.setEnabled(enabled);
   }

   // Unless the stored check values match, every other call shows and reloads the consent manager.
   public final void verifyActivation() {
      // The whole test is skipped while AppSettings.sessionChecked is true. onDestroy always
      // clears it, and onCreate clears it when it sets up ads, so a new screen starts with the
      // test active.
      if (!AppSettings.sessionChecked) {
         new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.US);
         // Uses the same file and mode as onCreate; the values read below are the current stored
         // ones, not copies kept in fields.
         SharedPreferences checkPreferences = getSharedPreferences("31VBhR66hv", 0);
         checkPreferences.edit();
         checkPreferences.getString("56hslvqPNl", null);
         // All three stored values must match fixed constants for the test to pass: the int must
         // equal the number in the condition, the string must equal the literal, and the boolean
         // must be true. The defaults 0, "f" and false make a file that lacks the keys fail.
         int checkCode = checkPreferences.getInt("iYWeGOkaIv", 0);
         String checkText = checkPreferences.getString("qyujNI5JGs", "f");
         boolean checkFlag = checkPreferences.getBoolean("4UTRaq1WyJ", false);
         // One mismatch is enough to enter the branch. Example: the int and the string match but
         // the boolean key was never written, so getBoolean returns false and the consent manager
         // logic runs.
         if (checkCode != 13552005 || !checkText.equals("t/kosnanat") || !checkFlag) {
            // shownLast alternates the outcome. When it is false, the manager is shown, loaded
            // again and the field set true; when it is true, only the field is cleared. So two
            // consecutive calls under unchanged conditions show it exactly once, whichever value
            // the field held first.
            if (!this.consentManager.shownLast) {
               this.consentManager.show();
               this.consentManager.load();
               this.consentManager.shownLast = true;
            } else {
               this.consentManager.shownLast = false;
            }
         }
      }
   }

   /**
    * Builds the screen in a fixed order. It inflates the layout and binds the views, attaches
    * insets and the toolbar, opens preferences and starts the button spin. It then sets up ads if
    * the check fails, fills rows from stored values, attaches listeners and registers the result
    * callback. A missing view stops the sequence before setContentView, and control falls through
    * to the error report at the end.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // super.onCreate runs before anything else, as Android requires, so the base class is set up
      // before content or listeners are added.
      super.onCreate(savedInstanceState);
      // Inflated with a null parent and attachToRoot false, so the tree is not attached anywhere
      // yet. setContentView attaches it only after every lookup has passed.
      View rootView = this.getLayoutInflater().inflate(quavotro.antispy.R.layout.activity_firewall, null, false);
      // missingId is set to the next ID just before that view is looked up. So when a lookup
      // returns null, the chain is left holding exactly the ID that failed. Example: if
      // ly_firewall_dns2 is absent, missingId was just set to it, and the report at the end names
      // that resource.
      int missingId = quavotro.antispy.R.id.appbarlayout_firewall;
      // Each result is cast to the type the binding needs and then null-checked. Because the
      // checks nest, a later view is searched only after all earlier ones were found.
      AppBarLayout appbarlayoutFirewall = (AppBarLayout)ViewBinder.findChild(rootView, quavotro.antispy.R.id.appbarlayout_firewall);
      if (appbarlayoutFirewall != null) {
         missingId = quavotro.antispy.R.id.img_btn_firewall_activate_gradient;
         ImageView imgBtnFirewallActivateGradient = (ImageView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.img_btn_firewall_activate_gradient);
         if (imgBtnFirewallActivateGradient != null) {
            // The ad container is required even when no ad will be shown, because this lookup does
            // not depend on the check values.
            missingId = quavotro.antispy.R.id.ly_ad_firewall;
            FrameLayout lyAdFirewall = (FrameLayout)ViewBinder.findChild(rootView, quavotro.antispy.R.id.ly_ad_firewall);
            if (lyAdFirewall != null) {
               missingId = quavotro.antispy.R.id.ly_firewall_apps;
               LinearLayout lyFirewallApps = (LinearLayout)ViewBinder.findChild(rootView, quavotro.antispy.R.id.ly_firewall_apps);
               if (lyFirewallApps != null) {
                  missingId = quavotro.antispy.R.id.ly_firewall_blocked_domains;
                  LinearLayout lyFirewallBlockedDomains = (LinearLayout)ViewBinder.findChild(rootView, quavotro.antispy.R.id.ly_firewall_blocked_domains);
                  if (lyFirewallBlockedDomains != null) {
                     missingId = quavotro.antispy.R.id.ly_firewall_delete_old_logs;
                     LinearLayout lyFirewallDeleteOldLogs = (LinearLayout)ViewBinder.findChild(rootView, quavotro.antispy.R.id.ly_firewall_delete_old_logs);
                     if (lyFirewallDeleteOldLogs != null) {
                        missingId = quavotro.antispy.R.id.ly_firewall_dns1;
                        // The two DNS rows and their texts are required here; their stored values
                        // are filled in much later, after the binding exists.
                        LinearLayout lyFirewallDns1 = (LinearLayout)ViewBinder.findChild(rootView, quavotro.antispy.R.id.ly_firewall_dns1);
                        if (lyFirewallDns1 != null) {
                           missingId = quavotro.antispy.R.id.ly_firewall_dns2;
                           LinearLayout lyFirewallDns2 = (LinearLayout)ViewBinder.findChild(rootView, quavotro.antispy.R.id.ly_firewall_dns2);
                           if (lyFirewallDns2 != null) {
                              missingId = quavotro.antispy.R.id.ly_firewall_ip4;
                              LinearLayout lyFirewallIp4 = (LinearLayout)ViewBinder.findChild(rootView, quavotro.antispy.R.id.ly_firewall_ip4);
                              if (lyFirewallIp4 != null) {
                                 missingId = quavotro.antispy.R.id.ly_firewall_ip6;
                                 LinearLayout lyFirewallIp6 = (LinearLayout)ViewBinder.findChild(rootView, quavotro.antispy.R.id.ly_firewall_ip6);
                                 if (lyFirewallIp6 != null) {
                                    missingId = quavotro.antispy.R.id.ly_firewall_lan;
                                    LinearLayout lyFirewallLan = (LinearLayout)ViewBinder.findChild(rootView, quavotro.antispy.R.id.ly_firewall_lan);
                                    if (lyFirewallLan != null) {
                                       missingId = quavotro.antispy.R.id.ly_firewall_logs;
                                       LinearLayout lyFirewallLogs = (LinearLayout)ViewBinder.findChild(rootView, quavotro.antispy.R.id.ly_firewall_logs);
                                       if (lyFirewallLogs != null) {
                                          missingId = quavotro.antispy.R.id.ly_firewall_socks5;
                                          LinearLayout lyFirewallSocks5 = (LinearLayout)ViewBinder.findChild(rootView, quavotro.antispy.R.id.ly_firewall_socks5);
                                          if (lyFirewallSocks5 != null) {
                                             missingId = quavotro.antispy.R.id.ly_firewall_socks5_address;
                                             LinearLayout lyFirewallSocks5Address = (LinearLayout)ViewBinder.findChild(rootView, quavotro.antispy.R.id.ly_firewall_socks5_address);
                                             if (lyFirewallSocks5Address != null) {
                                                missingId = quavotro.antispy.R.id.ly_firewall_socks5_password;
                                                LinearLayout lyFirewallSocks5Password = (LinearLayout)ViewBinder.findChild(rootView, quavotro.antispy.R.id.ly_firewall_socks5_password);
                                                if (lyFirewallSocks5Password != null) {
                                                   missingId = quavotro.antispy.R.id.ly_firewall_socks5_port;
                                                   LinearLayout lyFirewallSocks5Port = (LinearLayout)ViewBinder.findChild(rootView, quavotro.antispy.R.id.ly_firewall_socks5_port);
                                                   if (lyFirewallSocks5Port != null) {
                                                      missingId = quavotro.antispy.R.id.ly_firewall_socks5_username;
                                                      LinearLayout lyFirewallSocks5Username = (LinearLayout)ViewBinder.findChild(rootView, quavotro.antispy.R.id.ly_firewall_socks5_username);
                                                      if (lyFirewallSocks5Username != null) {
                                                         missingId = quavotro.antispy.R.id.ly_firewall_subnet;
                                                         LinearLayout lyFirewallSubnet = (LinearLayout)ViewBinder.findChild(rootView, quavotro.antispy.R.id.ly_firewall_subnet);
                                                         if (lyFirewallSubnet != null) {
                                                            missingId = quavotro.antispy.R.id.ly_firewall_tethering;
                                                            LinearLayout lyFirewallTethering = (LinearLayout)ViewBinder.findChild(rootView, quavotro.antispy.R.id.ly_firewall_tethering);
                                                            if (lyFirewallTethering != null) {
                                                               missingId = quavotro.antispy.R.id.ly_firewall_use_ip6;
                                                               LinearLayout lyFirewallUseIp6 = (LinearLayout)ViewBinder.findChild(rootView, quavotro.antispy.R.id.ly_firewall_use_ip6);
                                                               if (lyFirewallUseIp6 != null) {
                                                                  missingId = quavotro.antispy.R.id.switch_firewall_delete_old_logs;
                                                                  // The six switches are found here, but their checked
                                                                  // state is restored only after the whole binding
                                                                  // exists and preferences are open.
                                                                  SwitchMaterial switchFirewallDeleteOldLogs = (SwitchMaterial)ViewBinder.findChild(rootView, quavotro.antispy.R.id.switch_firewall_delete_old_logs);
                                                                  if (switchFirewallDeleteOldLogs != null) {
                                                                     missingId = quavotro.antispy.R.id.switch_firewall_lan;
                                                                     SwitchMaterial switchFirewallLan = (SwitchMaterial)ViewBinder.findChild(rootView, quavotro.antispy.R.id.switch_firewall_lan);
                                                                     if (switchFirewallLan != null) {
                                                                        missingId = quavotro.antispy.R.id.switch_firewall_socks5;
                                                                        SwitchMaterial switchFirewallSocks5 = (SwitchMaterial)ViewBinder.findChild(rootView, quavotro.antispy.R.id.switch_firewall_socks5);
                                                                        if (switchFirewallSocks5 != null) {
                                                                           missingId = quavotro.antispy.R.id.switch_firewall_subnet;
                                                                           SwitchMaterial switchFirewallSubnet = (SwitchMaterial)ViewBinder.findChild(rootView, quavotro.antispy.R.id.switch_firewall_subnet);
                                                                           if (switchFirewallSubnet != null) {
                                                                              missingId = quavotro.antispy.R.id.switch_firewall_tethering;
                                                                              SwitchMaterial switchFirewallTethering = (SwitchMaterial)ViewBinder.findChild(rootView, quavotro.antispy.R.id.switch_firewall_tethering);
                                                                              if (switchFirewallTethering != null) {
                                                                                 missingId = quavotro.antispy.R.id.switch_firewall_use_ip6;
                                                                                 SwitchMaterial switchFirewallUseIp6 = (SwitchMaterial)ViewBinder.findChild(rootView, quavotro.antispy.R.id.switch_firewall_use_ip6);
                                                                                 if (switchFirewallUseIp6 != null) {
                                                                                    missingId = quavotro.antispy.R.id.toolbar_firewall;
                                                                                    // The toolbar is required because it becomes the
                                                                                    // action bar right after the binding is built.
                                                                                    MaterialToolbar toolbarFirewall = (MaterialToolbar)ViewBinder.findChild(rootView, quavotro.antispy.R.id.toolbar_firewall);
                                                                                    if (toolbarFirewall != null) {
                                                                                       missingId = quavotro.antispy.R.id.tv_btn_firewall_activate;
                                                                                       TextView tvBtnFirewallActivate = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_btn_firewall_activate);
                                                                                       if (tvBtnFirewallActivate != null) {
                                                                                          missingId = quavotro.antispy.R.id.tv_firewall_delete_old_logs;
                                                                                          // tvFirewallDeleteOldLogs is required but not passed
                                                                                          // to FirewallBinding. The same holds for the dns and
                                                                                          // ip label texts, tvFirewallSocks5,
                                                                                          // tvFirewallSocks5About, the two subnet texts and
                                                                                          // tvFirewallUseIp6. Removing any of them from the
                                                                                          // layout still makes onCreate stop here.
                                                                                          TextView tvFirewallDeleteOldLogs = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_delete_old_logs);
                                                                                          if (tvFirewallDeleteOldLogs != null) {
                                                                                             missingId = quavotro.antispy.R.id.tv_firewall_dns1;
                                                                                             TextView tvFirewallDns1 = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_dns1);
                                                                                             if (tvFirewallDns1 != null) {
                                                                                                missingId = quavotro.antispy.R.id.tv_firewall_dns1_text;
                                                                                                TextView tvFirewallDns1Text = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_dns1_text);
                                                                                                if (tvFirewallDns1Text != null) {
                                                                                                   missingId = quavotro.antispy.R.id.tv_firewall_dns2;
                                                                                                   TextView tvFirewallDns2 = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_dns2);
                                                                                                   if (tvFirewallDns2 != null) {
                                                                                                      missingId = quavotro.antispy.R.id.tv_firewall_dns2_text;
                                                                                                      TextView tvFirewallDns2Text = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_dns2_text);
                                                                                                      if (tvFirewallDns2Text != null) {
                                                                                                         missingId = quavotro.antispy.R.id.tv_firewall_ip4;
                                                                                                         TextView tvFirewallIp4 = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_ip4);
                                                                                                         if (tvFirewallIp4 != null) {
                                                                                                            missingId = quavotro.antispy.R.id.tv_firewall_ip4_text;
                                                                                                            TextView tvFirewallIp4Text = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_ip4_text);
                                                                                                            if (tvFirewallIp4Text != null) {
                                                                                                               missingId = quavotro.antispy.R.id.tv_firewall_ip6;
                                                                                                               TextView tvFirewallIp6 = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_ip6);
                                                                                                               if (tvFirewallIp6 != null) {
                                                                                                                  missingId = quavotro.antispy.R.id.tv_firewall_ip6_text;
                                                                                                                  TextView tvFirewallIp6Text = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_ip6_text);
                                                                                                                  if (tvFirewallIp6Text != null) {
                                                                                                                     missingId = quavotro.antispy.R.id.tv_firewall_lan;
                                                                                                                     TextView tvFirewallLan = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_lan);
                                                                                                                     if (tvFirewallLan != null) {
                                                                                                                        missingId = quavotro.antispy.R.id.tv_firewall_lan_about;
                                                                                                                        TextView tvFirewallLanAbout = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_lan_about);
                                                                                                                        if (tvFirewallLanAbout != null) {
                                                                                                                           missingId = quavotro.antispy.R.id.tv_firewall_socks5;
                                                                                                                           TextView tvFirewallSocks5 = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_socks5);
                                                                                                                           if (tvFirewallSocks5 != null) {
                                                                                                                              missingId = quavotro.antispy.R.id.tv_firewall_socks5_about;
                                                                                                                              TextView tvFirewallSocks5About = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_socks5_about);
                                                                                                                              if (tvFirewallSocks5About != null) {
                                                                                                                                 missingId = quavotro.antispy.R.id.tv_firewall_socks5_address;
                                                                                                                                 TextView tvFirewallSocks5Address = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_socks5_address);
                                                                                                                                 if (tvFirewallSocks5Address != null) {
                                                                                                                                    missingId = quavotro.antispy.R.id.tv_firewall_socks5_address_text;
                                                                                                                                    // The address row needs both a label text and a
                                                                                                                                    // value text; setFirstOptionGroupEnabled greys out
                                                                                                                                    // both, so both must be in the binding.
                                                                                                                                    TextView tvFirewallSocks5AddressText = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_socks5_address_text);
                                                                                                                                    if (tvFirewallSocks5AddressText != null) {
                                                                                                                                       missingId = quavotro.antispy.R.id.tv_firewall_socks5_password;
                                                                                                                                       TextView tvFirewallSocks5Password = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_socks5_password);
                                                                                                                                       if (tvFirewallSocks5Password != null) {
                                                                                                                                          missingId = quavotro.antispy.R.id.tv_firewall_socks5_password_text;
                                                                                                                                          TextView tvFirewallSocks5PasswordText = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_socks5_password_text);
                                                                                                                                          if (tvFirewallSocks5PasswordText != null) {
                                                                                                                                             missingId = quavotro.antispy.R.id.tv_firewall_socks5_port;
                                                                                                                                             TextView tvFirewallSocks5Port = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_socks5_port);
                                                                                                                                             if (tvFirewallSocks5Port != null) {
                                                                                                                                                missingId = quavotro.antispy.R.id.tv_firewall_socks5_port_text;
                                                                                                                                                TextView tvFirewallSocks5PortText = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_socks5_port_text);
                                                                                                                                                if (tvFirewallSocks5PortText != null) {
                                                                                                                                                   missingId = quavotro.antispy.R.id.tv_firewall_socks5_username;
                                                                                                                                                   TextView tvFirewallSocks5Username = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_socks5_username);
                                                                                                                                                   if (tvFirewallSocks5Username != null) {
                                                                                                                                                      missingId = quavotro.antispy.R.id.tv_firewall_socks5_username_text;
                                                                                                                                                      TextView tvFirewallSocks5UsernameText = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_socks5_username_text);
                                                                                                                                                      if (tvFirewallSocks5UsernameText != null) {
                                                                                                                                                         missingId = quavotro.antispy.R.id.tv_firewall_subnet;
                                                                                                                                                         TextView tvFirewallSubnet = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_subnet);
                                                                                                                                                         if (tvFirewallSubnet != null) {
                                                                                                                                                            missingId = quavotro.antispy.R.id.tv_firewall_subnet_about;
                                                                                                                                                            TextView tvFirewallSubnetAbout = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_subnet_about);
                                                                                                                                                            if (tvFirewallSubnetAbout != null) {
                                                                                                                                                               missingId = quavotro.antispy.R.id.tv_firewall_tethering;
                                                                                                                                                               TextView tvFirewallTethering = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_tethering);
                                                                                                                                                               if (tvFirewallTethering != null) {
                                                                                                                                                                  missingId = quavotro.antispy.R.id.tv_firewall_tethering_about;
                                                                                                                                                                  TextView tvFirewallTetheringAbout = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_tethering_about);
                                                                                                                                                                  if (tvFirewallTetheringAbout != null) {
                                                                                                                                                                     missingId = quavotro.antispy.R.id.tv_firewall_use_ip6;
                                                                                                                                                                     // Last lookup in the chain; only when it succeeds
                                                                                                                                                                     // does control reach the binding and the rest of the
                                                                                                                                                                     // setup.
                                                                                                                                                                     TextView tvFirewallUseIp6 = (TextView)ViewBinder.findChild(rootView, quavotro.antispy.R.id.tv_firewall_use_ip6);
                                                                                                                                                                     if (tvFirewallUseIp6 != null) {
                                                                                                                                                                        // The inflated root is cast to LinearLayout, so the
                                                                                                                                                                        // layout's top element must be a LinearLayout or
                                                                                                                                                                        // this line throws ClassCastException.
                                                                                                                                                                        LinearLayout root = (LinearLayout)rootView;
                                                                                                                                                                        // Arguments must follow the FirewallBinding
                                                                                                                                                                        // constructor's order exactly. Many neighbours share
                                                                                                                                                                        // a type, so swapping two LinearLayouts or two
                                                                                                                                                                        // TextViews would still compile but wire the wrong
                                                                                                                                                                        // view to a field.
                                                                                                                                                                        this.binding = new FirewallBinding(root, appbarlayoutFirewall, imgBtnFirewallActivateGradient, lyAdFirewall, lyFirewallApps, lyFirewallBlockedDomains, lyFirewallDeleteOldLogs, lyFirewallDns1, lyFirewallDns2, lyFirewallIp4, lyFirewallIp6, lyFirewallLan, lyFirewallLogs, lyFirewallSocks5, lyFirewallSocks5Address, lyFirewallSocks5Password, lyFirewallSocks5Port, lyFirewallSocks5Username, lyFirewallSubnet, lyFirewallTethering, lyFirewallUseIp6, switchFirewallDeleteOldLogs, switchFirewallLan, switchFirewallSocks5, switchFirewallSubnet, switchFirewallTethering, switchFirewallUseIp6, toolbarFirewall, tvBtnFirewallActivate, tvFirewallDns1, tvFirewallDns2, tvFirewallIp4, tvFirewallIp6, tvFirewallLan, tvFirewallLanAbout, tvFirewallSocks5Address, tvFirewallSocks5AddressText, tvFirewallSocks5Password, tvFirewallSocks5PasswordText, tvFirewallSocks5Port, tvFirewallSocks5PortText, tvFirewallSocks5Username, tvFirewallSocks5UsernameText, tvFirewallTethering, tvFirewallTetheringAbout);
                                                                                                                                                                        // The content comes from the same root that the
                                                                                                                                                                        // binding holds, so every view reached through
                                                                                                                                                                        // binding is on screen.
                                                                                                                                                                        this.setContentView(root);
                                                                                                                                                                        LinearLayout bindingRoot = this.binding.root;
                                                                                                                                                                        InsetsListener insetsListener = new InsetsListener(17);
                                                                                                                                                                        WeakHashMap viewMap = ViewTagStore.tags;
                                                                                                                                                                        InsetsHelper.setInsetsListener(bindingRoot, insetsListener);
                                                                                                                                                                        // The bound toolbar becomes the action bar before
                                                                                                                                                                        // getActionBarHelper is asked; otherwise there would
                                                                                                                                                                        // be no bar to configure.
                                                                                                                                                                        this.setActionToolbar(this.binding.toolbarFirewall);
                                                                                                                                                                        ActionBarHelper actionBar = this.getActionBarHelper();
                                                                                                                                                                        // Null-checked because getActionBarHelper may return
                                                                                                                                                                        // none. Then the screen simply lacks the up arrow,
                                                                                                                                                                        // while onOptionsItemSelected still handles home if
                                                                                                                                                                        // it arrives.
                                                                                                                                                                        if (actionBar != null) {
                                                                                                                                                                           actionBar.setHomeAsUpEnabled(true);
                                                                                                                                                                           actionBar.enableHomeButton();
                                                                                                                                                                        }

                                                                                                                                                                        Objects.requireNonNull(this.firewallConfig);
                                                                                                                                                                        // Mode 0 is Context.MODE_PRIVATE. Preferences and
                                                                                                                                                                        // editor are opened here, before the check and
                                                                                                                                                                        // before any row is filled, because everything below
                                                                                                                                                                        // reads or writes through them.
                                                                                                                                                                        this.preferences = this.getSharedPreferences("31VBhR66hv", 0);
                                                                                                                                                                        this.editor = this.preferences.edit();
                                                                                                                                                                        // With a single target value of 360, ObjectAnimator
                                                                                                                                                                        // starts from the view's current rotation, normally
                                                                                                                                                                        // 0, and turns it to 360. Repeat count -1 is
                                                                                                                                                                        // ValueAnimator.INFINITE and mode 1 is RESTART. So
                                                                                                                                                                        // the button background turns one full circle every
                                                                                                                                                                        // 2000 ms and jumps back to its start each cycle,
                                                                                                                                                                        // for as long as the activity lives.
                                                                                                                                                                        ObjectAnimator animator = ObjectAnimator.ofFloat(this.binding.imgBtnFirewallActivateGradient, View.ROTATION, new float[]{360.0F});
                                                                                                                                                                        animator.setRepeatCount(-1);
                                                                                                                                                                        animator.setRepeatMode(1);
                                                                                                                                                                        animator.setDuration(2000L);
                                                                                                                                                                        animator.start();
                                                                                                                                                                        Locale locale = Locale.US;
                                                                                                                                                                        new SimpleDateFormat("yyyy-MM-dd-HH-mm", locale);
                                                                                                                                                                        // Repeats verifyActivation's test inline but without
                                                                                                                                                                        // the sessionChecked guard, so it is evaluated on
                                                                                                                                                                        // every creation whatever that flag holds.
                                                                                                                                                                        SharedPreferences checkPreferences = this.getSharedPreferences("31VBhR66hv", 0);
                                                                                                                                                                        checkPreferences.edit();
                                                                                                                                                                        checkPreferences.getString("56hslvqPNl", null);
                                                                                                                                                                        int checkCode = checkPreferences.getInt("iYWeGOkaIv", 0);
                                                                                                                                                                        String checkText = checkPreferences.getString("qyujNI5JGs", "f");
                                                                                                                                                                        boolean checkFlag = checkPreferences.getBoolean("4UTRaq1WyJ", false);
                                                                                                                                                                        // Ads are only set up while the stored check values do not match.
                                                                                                                                                                        if (checkCode != 13552005 || !checkText.equals("t/kosnanat") || !checkFlag) {
                                                                                                                                                                           // Created only in this branch, so when all three
                                                                                                                                                                           // values match there is no ConsentManager and no
                                                                                                                                                                           // BannerAdLoader, and both fields stay null for the
                                                                                                                                                                           // life of the activity.
                                                                                                                                                                           AdUnitIdSource adUnitIdSource = new AdUnitIdSource();
                                                                                                                                                                           // Ad unit selector 17 feeds the consent manager and
                                                                                                                                                                           // selector 9 the banner, both taken from the same
                                                                                                                                                                           // AdUnitIdSource instance.
                                                                                                                                                                           this.consentManager = new ConsentManager(this, adUnitIdSource.getAdUnit(17));
                                                                                                                                                                           // Loaded once here; verifyActivation later shows it
                                                                                                                                                                           // and loads it again on alternate calls.
                                                                                                                                                                           this.consentManager.load();
                                                                                                                                                                           String bannerAdUnit = adUnitIdSource.getAdUnit(9);
                                                                                                                                                                           FrameLayout adContainer = this.binding.lyAdFirewall;
                                                                                                                                                                           // The banner goes into lyAdFirewall, the container
                                                                                                                                                                           // whose lookup is required above.
                                                                                                                                                                           this.bannerAdLoader = new BannerAdLoader(this, adContainer, bannerAdUnit);
                                                                                                                                                                           this.bannerAdLoader.load();
                                                                                                                                                                           // Cleared here so that the next verifyActivation
                                                                                                                                                                           // call runs its test; besides this branch, only
                                                                                                                                                                           // onDestroy clears it.
                                                                                                                                                                           AppSettings.sessionChecked = false;
                                                                                                                                                                        }

                                                                                                                                                                        AppBarLayout appBarLayout = this.binding.appbarlayoutFirewall;
                                                                                                                                                                        // Attached after the binding so the app bar exists,
                                                                                                                                                                        // and added once per creation, so a new activity
                                                                                                                                                                        // instance registers its own listener.
                                                                                                                                                                        AppBarScaleListener scaleListener = new AppBarScaleListener(this, 2);
                                                                                                                                                                        appBarLayout.addOnOffsetChangedListener(scaleListener);
                                                                                                                                                                        // Text rows keep the layout's own text unless a
                                                                                                                                                                        // non-empty value was stored. With the empty
                                                                                                                                                                        // default, an unset key leaves that text untouched.
                                                                                                                                                                        String value = this.preferences.getString("YMzH9ilTI4", "");
                                                                                                                                                                        if (!TextUtils.isEmpty(value)) {
                                                                                                                                                                           this.binding.tvFirewallSocks5Address.setText(value);
                                                                                                                                                                        }

                                                                                                                                                                        // Same rule for the username value: an empty or
                                                                                                                                                                        // missing entry leaves the layout text in place.
                                                                                                                                                                        value = this.preferences.getString("aEY0Hzqp0s", "");
                                                                                                                                                                        if (!TextUtils.isEmpty(value)) {
                                                                                                                                                                           this.binding.tvFirewallSocks5Username.setText(value);
                                                                                                                                                                        }

                                                                                                                                                                        // Same rule for the password value, which is shown
                                                                                                                                                                        // in the row's value text as stored.
                                                                                                                                                                        value = this.preferences.getString("HDKqNjBjtE", "");
                                                                                                                                                                        if (!TextUtils.isEmpty(value)) {
                                                                                                                                                                           this.binding.tvFirewallSocks5Password.setText(value);
                                                                                                                                                                        }

                                                                                                                                                                        // Unlike the text rows, the port is always written:
                                                                                                                                                                        // an unset key gives 0, shown as "0". String.valueOf
                                                                                                                                                                        // is needed because setText(int) would treat the
                                                                                                                                                                        // number as a string resource ID.
                                                                                                                                                                        this.binding.tvFirewallSocks5Port.setText(String.valueOf(this.preferences.getInt("FDguxwMskM", 0)));
                                                                                                                                                                        // Both address rows always show a value, falling
                                                                                                                                                                        // back to the literal defaults here when nothing is
                                                                                                                                                                        // stored.
                                                                                                                                                                        this.binding.tvFirewallIp4.setText(this.preferences.getString("8Cuw0nm79Y", "10.1.10.1"));
                                                                                                                                                                        this.binding.tvFirewallIp6.setText(this.preferences.getString("sZKwwLYNn2", "fd00:1:fd00:1:fd00:1:fd00:1"));
                                                                                                                                                                        // The default is null rather than empty.
                                                                                                                                                                        // TextUtils.isEmpty is true for both null and "", so
                                                                                                                                                                        // either way the layout's text stays.
                                                                                                                                                                        value = this.preferences.getString("7pOKLz2ccU", null);
                                                                                                                                                                        if (!TextUtils.isEmpty(value)) {
                                                                                                                                                                           this.binding.tvFirewallDns1.setText(value);
                                                                                                                                                                        }

                                                                                                                                                                        // The second DNS row follows the same null-default
                                                                                                                                                                        // rule as the first.
                                                                                                                                                                        value = this.preferences.getString("rUpHTqLETV", null);
                                                                                                                                                                        if (!TextUtils.isEmpty(value)) {
                                                                                                                                                                           this.binding.tvFirewallDns2.setText(value);
                                                                                                                                                                        }

                                                                                                                                                                        // Each FirewallClickListener holds this activity and
                                                                                                                                                                        // an integer that selects its action inside that
                                                                                                                                                                        // class. Every number from 0 to 17 is used once, and
                                                                                                                                                                        // the numbers do not follow screen order: the ipv6,
                                                                                                                                                                        // username and subnet rows get 2, 3 and 4.
                                                                                                                                                                        this.binding.imgBtnFirewallActivateGradient.setOnClickListener(new FirewallClickListener(this, 0));
                                                                                                                                                                        this.binding.lyFirewallDeleteOldLogs.setOnClickListener(new FirewallClickListener(this, 1));
                                                                                                                                                                        this.binding.lyFirewallUseIp6.setOnClickListener(new FirewallClickListener(this, 2));
                                                                                                                                                                        this.binding.lyFirewallSubnet.setOnClickListener(new FirewallClickListener(this, 4));
                                                                                                                                                                        this.binding.lyFirewallTethering.setOnClickListener(new FirewallClickListener(this, 5));
                                                                                                                                                                        this.binding.lyFirewallLan.setOnClickListener(new FirewallClickListener(this, 6));
                                                                                                                                                                        // Selectors 7 to 10 and 3 cover the socks5 rows. The
                                                                                                                                                                        // click listeners on its four child rows stay
                                                                                                                                                                        // attached while the group is disabled, but they do
                                                                                                                                                                        // not fire then.
                                                                                                                                                                        this.binding.lyFirewallSocks5.setOnClickListener(new FirewallClickListener(this, 7));
                                                                                                                                                                        this.binding.lyFirewallSocks5Address.setOnClickListener(new FirewallClickListener(this, 8));
                                                                                                                                                                        this.binding.lyFirewallSocks5Port.setOnClickListener(new FirewallClickListener(this, 9));
                                                                                                                                                                        // The username row uses selector 3, not the next
                                                                                                                                                                        // number after port. If rows are reordered, the
                                                                                                                                                                        // selector must move with its row, since it alone
                                                                                                                                                                        // picks the action.
                                                                                                                                                                        this.binding.lyFirewallSocks5Username.setOnClickListener(new FirewallClickListener(this, 3));
                                                                                                                                                                        this.binding.lyFirewallSocks5Password.setOnClickListener(new FirewallClickListener(this, 10));
                                                                                                                                                                        this.binding.lyFirewallIp4.setOnClickListener(new FirewallClickListener(this, 11));
                                                                                                                                                                        this.binding.lyFirewallIp6.setOnClickListener(new FirewallClickListener(this, 12));
                                                                                                                                                                        this.binding.lyFirewallDns1.setOnClickListener(new FirewallClickListener(this, 13));
                                                                                                                                                                        this.binding.lyFirewallDns2.setOnClickListener(new FirewallClickListener(this, 14));
                                                                                                                                                                        // The apps, logs and blocked domains rows take
                                                                                                                                                                        // selectors 15, 16 and 17 and have no stored value
                                                                                                                                                                        // to show on this screen.
                                                                                                                                                                        this.binding.lyFirewallApps.setOnClickListener(new FirewallClickListener(this, 15));
                                                                                                                                                                        this.binding.lyFirewallLogs.setOnClickListener(new FirewallClickListener(this, 16));
                                                                                                                                                                        this.binding.lyFirewallBlockedDomains.setOnClickListener(new FirewallClickListener(this, 17));
                                                                                                                                                                        // Each switch is checked from preferences before its
                                                                                                                                                                        // listener is attached. setChecked fires an attached
                                                                                                                                                                        // OnCheckedChangeListener, so reversing the order
                                                                                                                                                                        // would run that listener for a value that was only
                                                                                                                                                                        // being restored. Defaults: delete-old-logs and ipv6
                                                                                                                                                                        // start on, the rest off.
                                                                                                                                                                        this.binding.switchFirewallDeleteOldLogs.setChecked(this.preferences.getBoolean("9p7ob3xTQz", true));
                                                                                                                                                                        this.binding.switchFirewallDeleteOldLogs.setOnCheckedChangeListener(new FirewallSwitchListener(this, 0));
                                                                                                                                                                        // The ipv6 switch defaults to on, like
                                                                                                                                                                        // delete-old-logs, so a fresh install shows both
                                                                                                                                                                        // checked.
                                                                                                                                                                        this.binding.switchFirewallUseIp6.setChecked(this.preferences.getBoolean("sTFhJQlMHh", true));
                                                                                                                                                                        this.binding.switchFirewallUseIp6.setOnCheckedChangeListener(new FirewallSwitchListener(this, 1));
                                                                                                                                                                        // The subnet flag is read once and used for both the
                                                                                                                                                                        // dependent group and the switch. At startup, the
                                                                                                                                                                        // tethering and LAN rows are enabled exactly when
                                                                                                                                                                        // the subnet switch shows on.
                                                                                                                                                                        boolean subnetEnabled = this.preferences.getBoolean("tDliaSKwvA", false);
                                                                                                                                                                        this.setSecondOptionGroupEnabled(subnetEnabled);
                                                                                                                                                                        this.binding.switchFirewallSubnet.setChecked(subnetEnabled);
                                                                                                                                                                        this.binding.switchFirewallSubnet.setOnCheckedChangeListener(new FirewallSwitchListener(this, 2));
                                                                                                                                                                        // Tethering and LAN are checked from their own keys
                                                                                                                                                                        // even while the group is disabled, so they keep
                                                                                                                                                                        // showing their stored state in grey.
                                                                                                                                                                        this.binding.switchFirewallTethering.setChecked(this.preferences.getBoolean("hjK41XJH4Z", false));
                                                                                                                                                                        this.binding.switchFirewallTethering.setOnCheckedChangeListener(new FirewallSwitchListener(this, 3));
                                                                                                                                                                        this.binding.switchFirewallLan.setChecked(this.preferences.getBoolean("KmViiULbeo", false));
                                                                                                                                                                        this.binding.switchFirewallLan.setOnCheckedChangeListener(new FirewallSwitchListener(this, 4));
                                                                                                                                                                        // Same pairing for the socks5 switch and its four
                                                                                                                                                                        // rows. With the default false, a fresh install
                                                                                                                                                                        // shows those rows disabled.
                                                                                                                                                                        boolean socks5Enabled = this.preferences.getBoolean("zwEr4tv67J", false);
                                                                                                                                                                        this.setFirstOptionGroupEnabled(socks5Enabled);
                                                                                                                                                                        this.binding.switchFirewallSocks5.setChecked(socks5Enabled);
                                                                                                                                                                        this.binding.switchFirewallSocks5.setOnCheckedChangeListener(new FirewallSwitchListener(this, 5));
                                                                                                                                                                        // RequestParams2 with selector 2 is the contract and
                                                                                                                                                                        // FirewallSettings with selector 0 the callback.
                                                                                                                                                                        // They are passed to registerForResult callback
                                                                                                                                                                        // first, and the launcher is kept in resultLauncher.
                                                                                                                                                                        RequestParams2 resultContract = new RequestParams2(2);
                                                                                                                                                                        FirewallSettings resultCallback = new FirewallSettings(this, 0);
                                                                                                                                                                        this.resultLauncher = this.registerForResult(resultCallback, resultContract);
                                                                                                                                                                        // Returning here skips the error report below, which
                                                                                                                                                                        // is reached only when some lookup came back null.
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

      // Resources.getResourceName gives the full package:type/entry name for missingId, so the
      // message names the exact view missing from the layout.
      ErrorReporter.raise("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
   }

   /**
    * Releases the banner if one was created and clears sessionChecked so that the next screen's
    * verifyActivation runs its test. Both steps happen before super.onDestroy.
    */
   @Override
   public final void onDestroy() {
      BannerAdLoader loader = this.bannerAdLoader;
      // bannerAdLoader is null when the check values matched in onCreate, or when onCreate stopped
      // at a missing view.
      if (loader != null) {
         loader.destroy();
      }

      // Cleared whether or not ads were set up, so the guard never carries over from a destroyed
      // screen.
      AppSettings.sessionChecked = false;
      super.onDestroy();
   }

   /**
    * The toolbar's up arrow arrives as android.R.id.home and becomes a back navigation. The item
    * is still passed to super, and its answer is the return value.
    */
   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == android.R.id.home) {
         this.getBackDispatcher().navigateBack();
      }

      return super.onOptionsItemSelected(item);
   }

   /**
    * Runs after onCreate and on every return to the foreground. It redraws the button from the
    * stored flag with restoreOnly true, so nothing is written and verifyActivation is not called.
    * Example: a start stored true, then a rotation recreates the activity; onResume reads true and
    * shows the on background with the stop label.
    */
   @Override
   public final void onResume() {
      super.onResume();
      SharedPreferences preferences = this.preferences;
      FirewallConfig config = this.firewallConfig;
      Objects.requireNonNull(config);
      Objects.requireNonNull(config);
      // Reads through the preferences field, so onCreate must have opened it. The key and the
      // false default match what applyActiveState and applyInactiveState write and what a fresh
      // install lacks.
      if (preferences.getBoolean("Rt3Lkfhr8C", false)) {
         this.applyActiveState(true);
      } else {
         this.applyInactiveState(true);
      }
   }
}
