package unnamed;

import quavotro.antispy.inappbilling.BillingManager;

/**
 * 2: asks billing for the purchases the user owns, one-time products and subscriptions, and hands
 * those with a valid signature to the screen's onPermissionsResult.
 */
public final class BillingTask implements Runnable {
    public final BillingManager billing;
    public final int kind;

    public BillingTask(BillingManager billing, int kind) {
        this.billing = billing;
        this.kind = kind;
    }

    @Override
    public void run() {
        billing.markPending();
        billing.purchases.clear();
        for (String type : new String[]{"inapp", "subs"}) {
            for (PurchaseResult purchase : billing.billingClient.queryPurchases(type)) {
                if (billing.isValid(purchase)) {
                    billing.purchases.add(purchase);
                }
            }
        }
        billing.resumeConnection();
        billing.activity.runOnUiThread(() -> billing.listener.onPermissionsResult(billing.purchases));
    }
}
