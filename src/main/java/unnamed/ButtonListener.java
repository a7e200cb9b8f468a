/*
 * Routes each click on a PurchaseActivity2 button to the one action fixed at construction, reading
 * and changing the activity's fields directly. A plan button must set selectedPlan before the buy
 * button reads it. The coin trade shares ClickHandler's COINS_FOR_REWARD.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import quavotro.antispy.ui.activities.PurchaseActivity2;

/**
 * PurchaseActivity2's buttons: 0 closes, 1/2/3 pick the first, second or lifetime plan, 4 buys the
 * picked plan, 5 opens the store's subscriptions, 6 shows the rewarded ad, 7 trades 25 coins for
 * an ad-free reward. Pay and reward are refused while a known cracking tool is installed.
 */
public final class ButtonListener implements View.OnClickListener {
    public final PurchaseActivity2 activity;
    public final int action;

    public ButtonListener(PurchaseActivity2 activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        PurchaseActivity2 a = activity;
        switch (action) {
            case 0:
                a.finish();
                return;
            case 1:
            case 2:
            case 3:
                // selectedPlan keeps the action number itself, 1 to 3; the buy branch subtracts
                // one to index productDetails, so plan 3 reads entry 2.
                a.selectedPlan = action;
                a.updatePriceSelection();
                return;
            case 4:
                // The get throws if productDetails holds fewer than selectedPlan entries; a null
                // entry or null details makes the click do nothing below.
                PriceLabel label = (PriceLabel) a.productDetails.get(a.selectedPlan - 1);
                if (a.packageInstalled || label == null || label.details == null) {
                    return;
                }
                // With no offer token the details go to queryProducts; with a token, both go to
                // consumePurchase.
                if (label.offerToken == null) {
                    a.billingManager.queryProducts(label.details);
                } else {
                    a.billingManager.consumePurchase(label.details, label.offerToken);
                }
                return;
            case 5:
                a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")));
                return;
            case 6:
                a.interstitialAd.show(a);
                return;
            // Action 7 and any other unlisted number land here.
            default:
                int coins = ConfigValue.readInt(a.prefs, a.prefKey);
                // With 25 needed, 30 coins drop to 5 and the ad-free state is saved; 24 coins
                // change nothing.
                if (!a.packageInstalled && coins >= ClickHandler.COINS_FOR_REWARD) {
                    ConfigValue.writeInt(a.prefsEditor, a.prefKey, coins - ClickHandler.COINS_FOR_REWARD);
                    a.premiumManager.saveAdState(true);
                    // onResume is called directly so the screen redraws with the new balance and
                    // ad state.
                    a.onResume();
                }
        }
    }
}
