/*
 * All of MicActivity's microphone switches share this listener, which branches on kind. Plain
 * option switches only write their new state to a preference. The mode, alert-icon and whitelist
 * switches first check a permission or an unlock condition, then either call back into MicActivity
 * or open a dialog instead of applying the change.
 */
package unnamed;

import android.provider.Settings;
import android.widget.CompoundButton;

import quavotro.antispy.R;
import quavotro.antispy.ui.activities.MicActivity;

/**
 * MicActivity's switches: 0 the mode (checked blocks; monitoring needs the full version or an open
 * reward window), 1 the alert icon (needs the overlay permission), 2 vibrate, 3 message, 4 ring,
 * 5 LED, 6 the whitelist (full version or an open reward window).
 */
public final class MicCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MicActivity activity;
    public final int kind;

    public MicCheckListener(MicActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MicActivity a = activity;
        switch (kind) {
            case 0:
                // Turning blocking on is never gated here; only leaving it for monitoring needs
                // the unlock check, else the rewarded-ad offer opens.
                if (isChecked) {
                    a.startMicBlock();
                } else if (a.signalHolder.getTrue() || isRewardActive((String) a.activationStore.micCheckTime)) {
                    a.stopMicBlock();
                } else {
                    showAdDialog(new MicPermissionListener(a, 5), new MicPermissionListener(a, 6));
                }
                return;
            case 1:
                // Resetting the switch fires this listener again with false, which takes the else
                // branch and stores false, so no true is stored without the overlay permission.
                if (isChecked && !Settings.canDrawOverlays(a)) {
                    a.binding.switchMicAlertIcon.setChecked(false);
                    new PermissionDialog(a, "dialog_permission_overlay", new MicPermissionListener(a, 7)).show();
                } else {
                    a.secondaryEditor.putBoolean("vRw3nF7sJd", isChecked).apply();
                }
                return;
            case 2:
                a.mainEditor.putBoolean("S9mZJeP7jd", isChecked).apply();
                return;
            case 3:
                a.mainEditor.putBoolean("0P8R9Lxx1P", isChecked).apply();
                return;
            case 4:
                a.mainEditor.putBoolean("mDUxSPVMVB", isChecked).apply();
                return;
            case 5:
                a.updateWhitelistViews();
                a.mainEditor.putBoolean("fnAIKEhivi", isChecked).apply();
                return;
            default:
                // The whitelist is only broadcast or unlocked while this flag is set, the same
                // flag that makes MicClickListener's kind 0 stop the service; otherwise only the
                // app-picker button follows the switch.
                if (a.mainPrefs.getBoolean("4GmWJPQzva", false)) {
                    if (!isChecked) {
                        a.broadcastWhitelistState(false);
                    } else if (a.signalHolder.getTrue() || isRewardActive((String) a.activationStore.micWhitelistTime)) {
                        // Even when unlocked, turning the whitelist on needs usage-stats access;
                        // without it the permission dialog opens and nothing is broadcast.
                        if (a.hasUsageStatsPermission()) a.broadcastWhitelistState(true);
                        else a.showUsagePermissionDialog(false);
                    } else {
                        showAdDialog(new MicPermissionListener(a, 7), new MicPermissionListener(a, 2));
                    }
                }
                // Runs on every path of this branch, so the app-picker button's enabled state
                // always matches the switch.
                a.binding.btnMicSelectApps.setEnabled(isChecked);
        }
    }

    public boolean isRewardActive(String time) {
        // A null time returns false without asking activationStore; any other value is judged by
        // isRecentTimestamp.
        return time != null && activity.activationStore.isRecentTimestamp(time);
    }

    /** The rewarded-ad offer: onReward runs once the ad is earned, onCancel's switch goes back on a cancel. */
    public void showAdDialog(final MicPermissionListener onReward, MicPermissionListener onCancel) {
        new AdDialog(activity, activity.getString(R.string.watch_ad_and_activate), true,
                new FlagDispatcher(5, activity), (ConfirmDialogListener) onReward::onActivate, onCancel).show();
    }
}
