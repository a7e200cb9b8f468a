/*
 * One listener class serves all of the no-trial paywall's buttons, picking its behaviour from the
 * action number fixed at construction and working on the activity's shared fields.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import quavotro.antispy.ui.activities.PurchaseActivityNoTrial;

/**
 * PurchaseActivityNoTrial's buttons: 0 shows the rewarded ad, 1 trades 25 coins for an ad-free
 * reward, 2 closes, 3/4/5 pick the monthly, yearly or lifetime plan, 6 opens the store's
 * subscriptions, 7 buys the picked plan. Pay and reward are refused while a known cracking tool
 * is installed.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final PurchaseActivityNoTrial activity;
    public final int action;

    public PurchaseClickListener(PurchaseActivityNoTrial activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        PurchaseActivityNoTrial a = activity;
        switch (action) {
            case 0:
                a.adManager.show(a);
                return;
            case 1:
                // Only when the balance is at least COINS_FOR_REWARD and listedPackageInstalled is
                // false does it write the reduced balance, save the ad-free state and call
                // onResume to redraw; with too few coins nothing changes.
                int coins = ConfigValue.readInt(a.prefs, a.coinKey);
                if (!a.listedPackageInstalled && coins >= ClickHandler.COINS_FOR_REWARD) {
                    ConfigValue.writeInt(a.prefsEditor, a.coinKey, coins - ClickHandler.COINS_FOR_REWARD);
                    a.purchaseState.saveAdState(true);
                    a.onResume();
                }
                return;
            case 2:
                a.finish();
                return;
            case 3:
            case 4:
            case 5:
                // Maps actions 3, 4 and 5 to plans 1, 2 and 3; for example, yearly is 4 - 2 = 2.
                a.selectedPlan = action - 2;
                a.selectPlan(true);
                return;
            case 6:
                a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")));
                return;
            default:
                // Actions 7 and up land here. offerMap is keyed from zero, so plan 2 looks up key
                // 1; a missing label or missing details ends the click without feedback.
                PriceLabel label = (PriceLabel) a.offerMap.get(a.selectedPlan - 1);
                if (a.listedPackageInstalled || label == null || label.details == null) {
                    return;
                }
                // Without an offer token only the product details are passed on; with one, the
                // token goes along.
                if (label.offerToken == null) {
                    a.billingManager.queryProducts(label.details);
                } else {
                    a.billingManager.consumePurchase(label.details, label.offerToken);
                }
        }
    }
}
