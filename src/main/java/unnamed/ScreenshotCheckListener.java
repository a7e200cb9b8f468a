package unnamed;

import android.content.Intent;
import android.widget.CompoundButton;

import quavotro.antispy.R;
import quavotro.antispy.ui.activities.ScreenshotBlockActivity;

/**
 * The screenshot screen's switches. 0 the watermark: stored and told to a running guard
 * (action_change_watermark). 1 the whitelist: needs the full version or an open reward window
 * (else a rewarded-ad offer, whose reward opens one and whose cancel turns the switch back off)
 * and usage access (else the access dialog opens).
 */
public final class ScreenshotCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ScreenshotBlockActivity activity;
    public final int kind;

    public ScreenshotCheckListener(ScreenshotBlockActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ScreenshotBlockActivity activity = this.activity;
        if (kind == 0) {
            PriceLabelFactory.putFlag(activity.keys, activity.prefsEditor, "9NQFrswjve", isChecked);
            Intent intent = new Intent("action_change_watermark");
            intent.setPackage(activity.getPackageName());
            intent.putExtra("extra_watermark_visibility", isChecked);
            activity.sendBroadcast(intent);
            return;
        }
        activity.updateControlsEnabled();
        if (!isChecked) {
            activity.setWhitelistActive(false);
            return;
        }
        ActivationStateStore store = activity.whitelistManager;
        if (!activity.accessChecker.getTrue() && (store.screenshotWhitelistTime == null
                || !store.isRecentTimestamp((String) store.screenshotWhitelistTime))) {
            new AdDialog(activity, activity.getString(R.string.watch_ad_and_activate), true, new FlagConfig(6, activity), () -> {
                store.scheduleWhitelistStop("activate_screenshot_white_list");
                onCheckedChanged(buttonView, true);
            }, () -> buttonView.setChecked(false)).show();
        } else if (activity.checkUsageStatsPermission()) {
            activity.setWhitelistActive(true);
        } else {
            activity.showUsagePermissionDialog();
        }
    }
}
