/*
 * Handles clicks on the clipboard-blocking screen; one listener class serves several views, and
 * the action code passed at construction picks the branch. Each branch works through the
 * activity's preferences and binding: 0 starts or stops ClipboardBlockerService, 1 hides the info
 * panel, 2 and 3 step "gjkQGUzbBt" up or down, 4 toggles the whitelist switch, and any other code
 * opens WhitelistActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;

import quavotro.antispy.services.ClipboardBlockerService;
import quavotro.antispy.ui.activities.ClipboardActivity;
import quavotro.antispy.ui.activities.WhitelistActivity;

public final class ClipboardClickListener implements View.OnClickListener {
  
  public final ClipboardActivity activity;
  public final int action;
  
  public ClipboardClickListener(final ClipboardActivity activity, final int action) { this.action = action; this.activity = activity; }
  
  @Override
  public final void onClick(final View view) {
    switch (action) {
      case 0:
        // The "NzRLgfEv0c" flag picks the direction. When it is true, the service is stopped, with
        // AdManager.stopRequested set before stopService is called; when it is false, the service
        // is started.
        if (activity.prefs.getBoolean("NzRLgfEv0c", false)) {
          activity.applyStopped(false);
          AdManager.stopRequested = true;
          activity.stopService(new Intent(activity, ClipboardBlockerService.class));
        } else {
          ServiceUtils.startService(activity, new Intent(activity, ClipboardBlockerService.class));
          activity.applyRunning(false);
        }
        break;
      case 1:
        PriceLabelFactory.putBoolean(activity.prefsLock, activity.prefsEditor, "V1OgpiuZUN", false);
        activity.binding.infoLayout.setVisibility(View.GONE);
        break;
      case 2:
        // The value goes up only while below 5, and case 3 lowers it only while above 1, so it
        // stays within 1..5 with a default of 3. For example, at 5 this press changes nothing and
        // sends no broadcast.
        if (activity.prefs.getInt("gjkQGUzbBt", 3) < 5) {
          activity.prefsEditor.putInt("gjkQGUzbBt", activity.prefs.getInt("gjkQGUzbBt", 3) + 1).apply();
          activity.updateTimeLabel();
          if (AdManager.clipboardWhitelistRunning) {
            final Intent intent = new Intent("action_change_clipboard_blocking_time");
            // Setting the package limits delivery of the broadcast to this app.
            intent.setPackage(activity.getPackageName());
            activity.sendBroadcast(intent);
          }
        }
        break;
      case 3:
        if (activity.prefs.getInt("gjkQGUzbBt", 3) > 1) {
          activity.prefsEditor.putInt("gjkQGUzbBt", activity.prefs.getInt("gjkQGUzbBt", 3) - 1).apply();
          activity.updateTimeLabel();
          if (AdManager.clipboardWhitelistRunning) {
            final Intent intent = new Intent("action_change_clipboard_blocking_time");
            intent.setPackage(activity.getPackageName());
            activity.sendBroadcast(intent);
          }
        }
        break;
      case 4:
        final SwitchMaterial switchView = activity.binding.whitelistSwitch;
        switchView.setChecked(!switchView.isChecked());
        break;
      default:
        final Intent intent = new Intent(activity, WhitelistActivity.class);
        intent.putExtra("extra_apps_list", "extra_clipboard_apps_list");
        activity.startActivity(intent);
        break;
    }
  }
}
