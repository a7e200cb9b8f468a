package unnamed;

import quavotro.antispy.inappbilling.BillingManager;

/**
 * Billing's purchase jobs: 5 buys a product, 3 buys a product's offer (its token), 7 acknowledges
 * a purchase. They do the jobs of TaskRunnable kinds 5 and 7 and DispatchRunnable3 kind 3, which
 * are not in the build yet.
 */
public final class BillingFlowTask implements Runnable {
    public final int kind;
    public final BillingManager billing;
    public final Object product;
    public final String token;

    public BillingFlowTask(int kind, BillingManager billing, Object product, String token) {
        this.kind = kind;
        this.billing = billing;
        this.product = product;
        this.token = token;
    }

    @Override
    public void run() {
        if (kind == 7) {
            billing.billingClient.acknowledge(token);
        } else {
            billing.billingClient.launchBillingFlow(product, kind == 3 ? token : null);
        }
        billing.resumeConnection();
    }
}
