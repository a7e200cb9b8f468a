/*
 * Routes each click on a PurchaseActivity3 button to the one action fixed at construction, working
 * directly on the activity's fields. A plan button must set selectedPlan before the buy button
 * reads it. COINS_FOR_REWARD is also read by ButtonListener, so changing it changes both screens.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import quavotro.antispy.ui.activities.PurchaseActivity3;

/**
 * PurchaseActivity3's buttons: 0 shows the rewarded ad, 1 trades 25 coins for an ad-free reward,
 * 2 closes, 3/4/5 pick the monthly, yearly or lifetime plan, 6 opens the store's subscriptions,
 * 7 buys the picked plan. Pay and reward are refused while a known cracking tool is installed.
 */
public final class ClickHandler implements View.OnClickListener {
    public static final int COINS_FOR_REWARD = 25;
    public final PurchaseActivity3 activity;
    public final int action;

    public ClickHandler(PurchaseActivity3 activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        PurchaseActivity3 a = activity;
        switch (action) {
            case 0:
                a.adManager.show(a);
                return;
            case 1:
                // With 25 needed, 40 coins drop to 15 and the ad-free state is saved; 20 coins
                // leave everything as is.
                int coins = ConfigValue.readInt(a.preferences, a.prefKeys);
                if (!a.packageFound && coins >= COINS_FOR_REWARD) {
                    ConfigValue.writeInt(a.editor, a.prefKeys, coins - COINS_FOR_REWARD);
                    a.signalHolder.saveAdState(true);
                    // onResume is called directly so the screen redraws with the new balance.
                    a.onResume();
                }
                return;
            case 2:
                a.finish();
                return;
            case 3:
            case 4:
            case 5:
                // Subtracting 2 maps actions 3, 4, 5 to plans 1, 2, 3; the buy branch reads
                // priceLabels at selectedPlan - 1, so plan 3 reads entry 2.
                a.selectedPlan = action - 2;
                a.updatePlanSelection(true);
                return;
            case 6:
                a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")));
                return;
            // Action 7 and any unlisted number reach here; a missing list entry throws, while a
            // null entry or null details just returns.
            default:
                PriceLabel label = (PriceLabel) a.priceLabels.get(a.selectedPlan - 1);
                if (a.packageFound || label == null || label.details == null) {
                    return;
                }
                // With no offer token the details go to queryProducts; with a token, both go to
                // consumePurchase.
                if (label.offerToken == null) {
                    a.billingManager.queryProducts(label.details);
                } else {
                    a.billingManager.consumePurchase(label.details, label.offerToken);
                }
        }
    }
}
