package unnamed;

import android.widget.CompoundButton;

import quavotro.antispy.ui.activities.ClipboardActivity;

/**
 * Kind 1: the clipboard whitelist switch. Turning it on needs the full version or an open reward
 * window (else the switch goes back off) and usage access (else the access dialog opens); the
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
            buttonView.setChecked(false);
        } else if (activity.hasUsageStatsPermission()) {
            activity.setWhitelistActive(true);
        } else {
            activity.showPermissionDialog();
        }
    }
}
