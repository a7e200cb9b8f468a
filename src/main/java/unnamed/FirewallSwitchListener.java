package unnamed;

import android.content.Intent;
import android.widget.CompoundButton;

import quavotro.antispy.ui.activities.FirewallActivity;

/**
 * The firewall screen's switches: 0 delete old logs, 1 IPv6, 2 subnet (LAN bypass), 3 tethering,
 * 4 private LAN, 5 SOCKS5. Each stores its flag; all but 0 restart the firewall.
 */
public final class FirewallSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private static final String[] KEYS = {"9p7ob3xTQz", "sTFhJQlMHh", "tDliaSKwvA", "hjK41XJH4Z", "KmViiULbeo", "zwEr4tv67J"};
    public final FirewallActivity activity;
    public final int kind;

    public FirewallSwitchListener(FirewallActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.editor.putBoolean(KEYS[kind], checked).apply();
        if (kind == 2) activity.setSecondOptionGroupEnabled(checked);
        if (kind == 5) activity.setFirstOptionGroupEnabled(checked);
        if (kind != 0) {
            activity.sendBroadcast(new Intent("action_restart_firewall").setPackage(activity.getPackageName()));
        }
    }
}
