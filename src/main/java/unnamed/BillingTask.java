package unnamed;

import quavotro.antispy.inappbilling.BillingManager;

/**
 * 2: asks billing for the purchases the user owns, one-time products and subscriptions, and hands
 * them to the screen's onPermissionsResult.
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
        billing.purchases.addAll(billing.billingClient.queryPurchases("inapp"));
        billing.purchases.addAll(billing.billingClient.queryPurchases("subs"));
        billing.resumeConnection();
        billing.activity.runOnUiThread(new PurchasesReadyTask(billing, 1));
    }
}
