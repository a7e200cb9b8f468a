package unnamed;

import android.widget.CompoundButton;

import quavotro.antispy.R;
import quavotro.antispy.ui.activities.ClipboardActivity;

/**
 * Kind 1: the clipboard whitelist switch. Turning it on needs the full version or an open reward
 * window (else a rewarded-ad offer, whose reward opens one and whose cancel turns the switch back
 * off) and usage access (else the access dialog opens); the
 * select-apps button follows the switch.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ClipboardActivity activity;
    public final int kind;

    public SwitchCheckedListener(ClipboardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ClipboardActivity activity = this.activity;
        activity.binding.selectWhitelistButton.setEnabled(isChecked);
        if (!isChecked) {
            activity.setWhitelistActive(false);
            return;
        }
        ActivationStateStore store = activity.whitelistHelper;
        if (!activity.usageHelper.getTrue() && (store.clipboardWhitelistTime == null
                || !store.isRecentTimestamp((String) store.clipboardWhitelistTime))) {
            new AdDialog(activity, activity.getString(R.string.watch_ad_and_activate), true, new FlagConfig(6, activity), () -> {
                store.scheduleWhitelistStop("activate_clipboard_white_list");
                onCheckedChanged(buttonView, true);
            }, () -> buttonView.setChecked(false)).show();
        } else if (activity.hasUsageStatsPermission()) {
            activity.setWhitelistActive(true);
        } else {
            activity.showPermissionDialog();
        }
    }
}
