package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.rewarded.RewardedAd;

import quavotro.antispy.R;
import quavotro.antispy.customads.AdUnitIdSource;

/**
 * A log row's buttons: 0 the block icon puts the row's domain on (or off) the blocked list, 1
 * shares the domain. Blocking needs the full version or the 6-hour window that a rewarded ad
 * opens; otherwise an AdDialog offers the ad or the paywall.
 */
public final class RowClickListener implements View.OnClickListener, AdDialog.AcceptListener, AdDialog.Callback, AdDialog.Helper {
    public final FirewallLogAdapter adapter;
    public final AppLogsPresenter presenter;
    public final FirewallLogItem item;
    public final int kind;

    public RowClickListener(FirewallLogAdapter adapter, FirewallLogItem item, int kind) {
        this.adapter = adapter;
        this.presenter = null;
        this.item = item;
        this.kind = kind;
    }

    /** Kind 2: the offer for one app's log screen (ActionClickListener kind 2). */
    public RowClickListener(AppLogsPresenter presenter, FirewallLogItem item) {
        this.adapter = null;
        this.presenter = presenter;
        this.item = item;
        this.kind = 2;
    }

    private android.app.Activity activity() {
        return presenter != null ? presenter.activity : adapter.activity;
    }

    private void grant() {
        if (presenter != null) presenter.handleItem(item); else adapter.toggleSelection(item);
    }

    /** Shows the watch-an-ad / full-version offer. */
    public final void offer() {
        new AdDialog(activity(), activity().getString(R.string.watch_ad_and_activate), true, this, this, this).show();
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, item.details);
            adapter.activity.startActivity(Intent.createChooser(send, null));
            return;
        }
        String time = (String) adapter.helper.firewallTime;
        if (adapter.adsReady || (time != null && adapter.helper.isRecentTimestamp(time))) {
            adapter.toggleSelection(item);
        } else {
            offer();
        }
    }

    /** Watch the ad: its reward opens the 6-hour window (and its stop alarm) and blocks the domain. */
    @Override
    public final void onAccept(AdDialog dialog) {
        RewardedAd.load(activity(), new AdUnitIdSource().getAdUnit(25), new com.google.android.gms.ads.AdRequest.Builder().build(), new AdLoadCallbackBase() {
            @Override
            public void onAdLoaded(Object ad) {
                ((RewardedAd) ad).show(activity(), reward -> {
                    (presenter != null ? presenter.store : adapter.helper).scheduleWhitelistStop("activate_firewall");
                    grant();
                });
                dismiss(dialog);
            }
        });
    }

    @Override
    public final void onConfirm() {
        if (presenter != null) {
            android.content.Context context = activity();
            String choice = context.getSharedPreferences("gsdmqUfRe2", 0).getString("paywall_a_b_c", "a");
            context.startActivity(new Intent(context, "b".equals(choice) ? quavotro.antispy.ui.activities.PurchaseActivityNoTrial.class
                    : "c".equals(choice) ? quavotro.antispy.ui.activities.PurchaseActivityToggleTrial.class : quavotro.antispy.ui.activities.PurchaseActivity3.class));
            return;
        }
        new ServiceDispatcher(13, adapter).launchPaywall();
    }

    @Override
    public final void onDecline() {
    }

    @Override
    public final void dismiss(AdDialog dialog) {
        dialog.dismiss();
    }
}
