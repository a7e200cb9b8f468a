/*
 * Dispatches a view click to one of four behaviours chosen by kind, casting values and values2 to
 * the types that branch expects. Kind 0 reads a SettingsDialog's text field, checks it and stores
 * it under the preference picked by the dialog's option, updates the matching FirewallActivity
 * label and broadcasts a firewall restart. Kind 1 writes a ToggleDialog's four values under the
 * keys for its type, and kind 2 either handles an AppLogsPresenter's log item or offers access to
 * it. Any other kind flips an AppsListAdapter row's checked flag, so the caller must pair each
 * kind with matching objects or the casts fail.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;

import quavotro.antispy.R;
import quavotro.antispy.ui.activities.FirewallActivity;
import quavotro.antispy.util.VpnUtil;

import java.net.InetAddress;
import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
   public final int kind;
   /**
    * Typed only as Object; onClick casts it per kind, so a wrong pairing throws ClassCastException
    * on click, not at construction.
    */
   public final Object values;
   public final Object values2;

   public ActionClickListener(int kind, Object values, Object values2) {
      this.kind = kind;
      this.values = values;
      this.values2 = values2;
   }

   public final void onClick(View view) {
      int kind = this.kind;
      Object values2 = this.values2;
      Object values = this.values;
      switch(kind) {
      case 0:
         SettingsDialog dialog = (SettingsDialog)values;
         // values2 wraps the input field, and its target is cast to TextInputEditText.
         TextInputEditText input = (TextInputEditText)((TaggedDelegate)values2).target;
         String text;
         // A null Editable is treated as empty input, and trimming makes whitespace-only input
         // count as empty too, so each option's empty branch runs in both cases.
         if (input.getText() != null) {
            text = input.getText().toString().trim();
         } else {
            text = "";
         }

         FirewallSettings settings = dialog.settings;
         int option = settings.option;
         FirewallActivity activity = settings.activity;
         // The labeled block lets each accepted value jump to the shared broadcast-and-dismiss
         // tail below, while rejected input returns early and skips the restart broadcast.
         settingsSaved: {
            switch(option) {
            // The text is stored even when empty, so clearing the field saves an empty string
            // while the label shows a placeholder dash.
            case 1:
               if (!TextUtils.isEmpty(text)) {
                  activity.binding.tvFirewallSocks5Password.setText(text);
               } else {
                  activity.binding.tvFirewallSocks5Password.setText("-");
               }

               activity.editor.putString("HDKqNjBjtE", text).apply();
               break settingsSaved;
            case 2:
               // Empty input stores null under this key, whereas the address option in case 4
               // stores the empty string itself.
               if (TextUtils.isEmpty(text)) {
                  activity.binding.tvFirewallDns1.setText("-");
                  activity.editor.putString("7pOKLz2ccU", null).apply();
               } else if (!VpnUtil.isNumeric(text)) {
                  Toast.makeText(activity, activity.getString(R.string.bad_address), 0).show();
                  dialog.dismiss();
                  return;
               } else {
                  activity.binding.tvFirewallDns1.setText(text);
                  activity.editor.putString("7pOKLz2ccU", text).apply();
               }

               break settingsSaved;
            case 3:
               if (TextUtils.isEmpty(text)) {
                  activity.binding.tvFirewallIp4.setText("10.1.10.1");
                  activity.editor.putString("8Cuw0nm79Y", "10.1.10.1").apply();
               } else if (!VpnUtil.isNumeric(text)) {
                  Toast.makeText(activity, activity.getString(R.string.bad_address), 0).show();
                  dialog.dismiss();
                  return;
               } else {
                  // Any exception thrown while parsing closes the dialog silently, with no toast
                  // and nothing saved.
                  try {
                     InetAddress address = InetAddress.getByName(text);
                     if (!address.isLoopbackAddress() && !address.isAnyLocalAddress()) {
                        activity.binding.tvFirewallIp4.setText(text);
                        activity.editor.putString("8Cuw0nm79Y", text).apply();
                        break settingsSaved;
                     }

                     Toast.makeText(activity, activity.getString(R.string.bad_address), 0).show();
                     dialog.dismiss();
                     return;
                  } catch (Exception e) {
                     dialog.dismiss();
                     return;
                  }
               }

               break settingsSaved;
            case 4:
               if (TextUtils.isEmpty(text)) {
                  activity.binding.tvFirewallSocks5Address.setText("-");
                  activity.editor.putString("YMzH9ilTI4", text).apply();
               } else if (!VpnUtil.isNumeric(text)) {
                  Toast.makeText(activity, activity.getString(R.string.bad_address), 0).show();
                  dialog.dismiss();
                  return;
               } else {
                  activity.binding.tvFirewallSocks5Address.setText(text);
                  activity.editor.putString("YMzH9ilTI4", text).apply();
               }

               break settingsSaved;
            case 5:
               if (TextUtils.isEmpty(text)) {
                  activity.binding.tvFirewallDns2.setText("-");
                  activity.editor.putString("rUpHTqLETV", null).apply();
               } else if (!VpnUtil.isNumeric(text)) {
                  Toast.makeText(activity, activity.getString(R.string.bad_address), 0).show();
                  dialog.dismiss();
                  return;
               } else {
                  activity.binding.tvFirewallDns2.setText(text);
                  activity.editor.putString("rUpHTqLETV", text).apply();
               }

               break settingsSaved;
            case 6:
               // Same flow as case 3 but for the IPv6 field, with the fd00 default restored when
               // the input is empty.
               if (TextUtils.isEmpty(text)) {
                  activity.binding.tvFirewallIp6.setText("fd00:1:fd00:1:fd00:1:fd00:1");
                  activity.editor.putString("sZKwwLYNn2", "fd00:1:fd00:1:fd00:1:fd00:1").apply();
               } else if (!VpnUtil.isNumeric(text)) {
                  Toast.makeText(activity, activity.getString(R.string.bad_address), 0).show();
                  dialog.dismiss();
                  return;
               } else {
                  try {
                     InetAddress address = InetAddress.getByName(text);
                     if (!address.isLoopbackAddress() && !address.isAnyLocalAddress()) {
                        activity.binding.tvFirewallIp6.setText(text);
                        activity.editor.putString("sZKwwLYNn2", text).apply();
                        break settingsSaved;
                     }

                     Toast.makeText(activity, activity.getString(R.string.bad_address), 0).show();
                     dialog.dismiss();
                     return;
                  } catch (Exception e) {
                     dialog.dismiss();
                     return;
                  }
               }

               break settingsSaved;
            case 7:
               // Empty input stores port 0 with a dash label; non-empty text must parse as a
               // decimal int, so "1080" stores 1080 while "10.80" is rejected.
               if (TextUtils.isEmpty(text)) {
                  activity.binding.tvFirewallSocks5Port.setText("-");
                  activity.editor.putInt("FDguxwMskM", 0).apply();
               } else {
                  int port;
                  try {
                     port = Integer.parseInt(text);
                  } catch (NumberFormatException e) {
                     // Text that is not a decimal int, or that falls outside the int range, is
                     // rejected with a toast and nothing is stored.
                     Toast.makeText(activity, activity.getString(R.string.bad_address), 0).show();
                     dialog.dismiss();
                     return;
                  }

                  // The label shows the text as typed while the parsed int is stored, so "+1080"
                  // appears with its plus sign but 1080 is saved.
                  activity.binding.tvFirewallSocks5Port.setText(text);
                  activity.editor.putInt("FDguxwMskM", port).apply();
               }

               break settingsSaved;
            default:
               // Any option not matched above is the username, handled like the password case:
               // stored even when empty.
               if (!TextUtils.isEmpty(text)) {
                  activity.binding.tvFirewallSocks5Username.setText(text);
               } else {
                  activity.binding.tvFirewallSocks5Username.setText("-");
               }

               activity.editor.putString("aEY0Hzqp0s", text).apply();
               break settingsSaved;
            }
         }

         // Limiting the intent to this package delivers it only within the app; this line is
         // reached only after a value was saved.
         activity.sendBroadcast(new Intent("action_restart_firewall").setPackage(activity.getPackageName()));
         dialog.dismiss();
         return;
      case 1:
         ToggleDialog toggleDialog = (ToggleDialog)values;
         // values2 is the editor to write with; each type writes its four values and commits them
         // in one apply call.
         SharedPreferences.Editor editor = (SharedPreferences.Editor)values2;
         String type = toggleDialog.type;
         // A type other than cam, mic or location writes nothing and leaves the dialog open.
         if (type.equals("cam")) {
            editor.putInt("NLDDYd4qtb", toggleDialog.value1);
            editor.putInt("omg1UcfC5Q", toggleDialog.value2);
            editor.putInt("hYZuwvrFXM", toggleDialog.value3);
            editor.putInt("UdakolW9Rb", toggleDialog.value4);
            editor.apply();
            toggleDialog.dismiss();
         } else if (type.equals("mic")) {
            editor.putInt("4x6gB0gE9b", toggleDialog.value1);
            editor.putInt("ScHucv39Bl", toggleDialog.value2);
            editor.putInt("JrCV63cu81", toggleDialog.value3);
            editor.putInt("9XNFAxRdwb", toggleDialog.value4);
            editor.apply();
            toggleDialog.dismiss();
         } else if (type.equals("location")) {
            editor.putInt("10gOFflPNy", toggleDialog.value1);
            editor.putInt("TLZ2PyYoTI", toggleDialog.value2);
            editor.putInt("PVa5P4rdCu", toggleDialog.value3);
            editor.putInt("6hHbfuIwXn", toggleDialog.value4);
            editor.apply();
            toggleDialog.dismiss();
         }

         return;
      case 2:
         AppLogsPresenter presenter = (AppLogsPresenter)values;
         FirewallLogItem scanItem = (FirewallLogItem)values2;
         // The item is handled at once when locked is set or the stored firewallTime counts as
         // recent. Otherwise an AdDialog offers the ad that opens that window.
         if (presenter.locked) {
            presenter.handleItem(scanItem);
            return;
         } else {
            ActivationStateStore store = presenter.store;
            String time = (String)store.firewallTime;
            boolean recent;
            // A missing firewallTime counts as not recent, so the offer is shown.
            if (time != null) {
               recent = store.isRecentTimestamp(time);
            } else {
               recent = false;
            }

            if (recent) {
               presenter.handleItem(scanItem);
               return;
            } else {
               // The offer (watch an ad for the 6-hour window, or the paywall) goes through the
               // same listener as the all-logs screen's block icon.
               new RowClickListener(presenter, scanItem).offer();
               return;
            }
         }
      default:
         AppsListAdapter adapter = (AppsListAdapter)values;
         ListItem listItem = (ListItem)values2;
         // checked holds one Boolean per row, indexed by list position.
         ArrayList checked = adapter.checked;
         boolean isChecked;
         // The new state is the inverse of the stored flag, read before either update; the row
         // view is then set first and the list entry second, so both agree.
         if (!(Boolean)checked.get(listItem.getPosition())) {
            isChecked = true;
         } else {
            isChecked = false;
         }

         AppsListAdapter.setChecked(listItem, isChecked);
         checked.set(listItem.getPosition(), isChecked);
      }

   }
}
