/*
 * Routes a paywall screen's clicks by the action code fixed when each listener is built, one
 * listener per button, each holding the activity and its code. Plan clicks write the activity's
 * selectedPlan, which a later buy click uses to pick an entry of its product list. Buying and the
 * coin trade both check the activity's hasListedPackage flag first, and the coin trade writes the
 * reduced balance before saving the ad state.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import quavotro.antispy.ui.activities.PurchaseActivity4;

/**
 * PurchaseActivity4's buttons: 0 closes, 1/2/3 pick the monthly, yearly or lifetime plan, 4 opens
 * the store's subscriptions, 5 buys the picked plan, 6 shows the rewarded ad, 7 trades 25 coins
 * for an ad-free reward. Pay and reward are refused while a known cracking tool is installed.
 */
public final class ClickListener implements View.OnClickListener {
    public final PurchaseActivity4 activity;
    public final int action;

    public ClickListener(PurchaseActivity4 activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        PurchaseActivity4 a = activity;
        switch (action) {
            case 0:
                a.finish();
                return;
            case 1:
            case 2:
            case 3:
                // Codes 1 to 3 double as plan numbers, so the code itself is stored as the plan
                // and updatePlanSelection redraws the choice.
                a.selectedPlan = action;
                a.updatePlanSelection(true);
                return;
            case 4:
                a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")));
                return;
            case 5:
                // Plans count from 1 while the list counts from 0, so plan 2 (yearly) reads entry
                // 1.
                PriceLabel label = (PriceLabel) a.skuDetails.get(a.selectedPlan - 1);
                if (a.hasListedPackage || label == null || label.details == null) {
                    return;
                }
                if (label.offerToken == null) {
                    a.billingManager.queryProducts(label.details);
                } else {
                    a.billingManager.consumePurchase(label.details, label.offerToken);
                }
                return;
            case 6:
                a.rewardedAdManager.show(a);
                return;
            // Any code other than 0 to 6 lands here, not just 7.
            default:
                int coins = ConfigValue.readInt(a.prefs, a.coinKey);
                if (!a.hasListedPackage && coins >= ClickHandler.COINS_FOR_REWARD) {
                    // A balance exactly at the threshold trades down to 0, and a lower balance
                    // leaves the preferences untouched.
                    ConfigValue.writeInt(a.prefsEditor, a.coinKey, coins - ClickHandler.COINS_FOR_REWARD);
                    a.purchaseState.saveAdState(true);
                    a.onResume();
                }
        }
    }
}
