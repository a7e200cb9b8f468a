/*
 * Handles taps on the firewall screen, with one listener instance per row chosen by kind. The
 * start/stop kind either broadcasts a stop to the app's own package or, when starting, asks for
 * VPN consent and then continues in FirewallSettings option 0. Switch kinds flip a switch in the
 * binding. Value kinds open a SettingsDialog backed by a FirewallSettings with an option number,
 * and the remaining kinds start another screen.
 */
package unnamed;

import android.content.Intent;
import android.net.VpnService;
import android.view.View;
import android.widget.TextView;

import quavotro.antispy.services.LocalVpnService;
import quavotro.antispy.ui.activities.FirewallActivity;
import quavotro.antispy.ui.activities.FirewallAppsActivity;
import quavotro.antispy.ui.activities.FirewallBlockedDomainsActivity;
import quavotro.antispy.ui.activities.FirewallLogsActivity;

/**
 * The firewall screen's rows: 0 start/stop; 1, 2, 4-7 flip their switch; 3, 8-14 edit a value
 * (SettingsDialog); 15-17 open the apps, logs and blocked-domains screens.
 */
public final class FirewallClickListener implements View.OnClickListener {
    public final FirewallActivity activity;
    public final int kind;

    public FirewallClickListener(FirewallActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FirewallBinding b = activity.binding;
        switch (kind) {
            case 0:
                // A true value under this stored key turns the tap into a stop; a false or missing
                // value turns it into a start.
                if (activity.preferences.getBoolean("Rt3Lkfhr8C", false)) {
                    // The static flag is set before the broadcast is sent. Broadcast delivery is
                    // asynchronous, so the flag is already true by the time any receiver handles
                    // the stop.
                    AdManager.stoppedByUser = true;
                    activity.sendBroadcast(new Intent("action_stop_firewall").setPackage(activity.getPackageName()));
                    activity.applyInactiveState(false);
                } else {
                    // VpnService.prepare returns an Intent only while the user has not yet granted
                    // VPN consent. Null means consent is already in place, so the next step is
                    // called directly with a RESULT_OK result, as if the consent screen had been
                    // accepted.
                    Intent consent = VpnService.prepare(activity);
                    if (consent != null) {
                        activity.resultLauncher.launch(consent);
                    } else {
                        new FirewallSettings(activity, 0).onActivityResult(new androidx.activity.result.ActivityResult(android.app.Activity.RESULT_OK, null));
                    }
                }
                return;
            case 1: b.switchFirewallDeleteOldLogs.toggle(); return;
            case 2: b.switchFirewallUseIp6.toggle(); return;
            case 4: b.switchFirewallSubnet.toggle(); return;
            case 5: b.switchFirewallTethering.toggle(); return;
            case 6: b.switchFirewallLan.toggle(); return;
            case 7: b.switchFirewallSocks5.toggle(); return;
            // Kind numbers and FirewallSettings option numbers differ, so change them together.
            // Kind 3 edits option 8, 8 edits 4, 9 edits 7, 10 edits 1, 11 edits 3, 12 edits 6, 13
            // edits 2 and 14 edits 5.
            case 3: edit(8, b.tvFirewallSocks5UsernameText.getText(), b.tvFirewallSocks5Username); return;
            case 8: edit(4, b.tvFirewallSocks5AddressText.getText(), b.tvFirewallSocks5Address); return;
            case 9: edit(7, b.tvFirewallSocks5PortText.getText(), b.tvFirewallSocks5Port); return;
            case 10: edit(1, b.tvFirewallSocks5PasswordText.getText(), b.tvFirewallSocks5Password); return;
            case 11: edit(3, "IPv4", b.tvFirewallIp4); return;
            case 12: edit(6, "IPv6", b.tvFirewallIp6); return;
            case 13: edit(2, "DNS 1", b.tvFirewallDns1); return;
            case 14: edit(5, "DNS 2", b.tvFirewallDns2); return;
            case 15: activity.startActivity(new Intent(activity, FirewallAppsActivity.class)); return;
            case 16: activity.startActivity(new Intent(activity, FirewallLogsActivity.class)); return;
            // The default branch covers kind 17 and any kind not listed above, and all of them
            // open the blocked-domains screen.
            default: activity.startActivity(new Intent(activity, FirewallBlockedDomainsActivity.class));
        }
    }

    private void edit(int option, CharSequence title, TextView value) {
        // The title and current value are copied to Strings at the moment of the tap, so the
        // dialog starts from what the TextView showed then.
        new SettingsDialog(new FirewallSettings(activity, option), title.toString(), value.getText().toString()).show();
    }
}
