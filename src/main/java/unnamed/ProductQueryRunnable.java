package unnamed;

import java.util.ArrayList;

import quavotro.antispy.inappbilling.BillingManager;

/**
 * Asks billing for the details of the given product ids, one-time products (0) or subscriptions
 * (1), and hands them to the screen on the UI thread.
 */
public final class ProductQueryRunnable implements Runnable {
    public final BillingManager billing;
    public final ArrayList productIds;
    public final int type;

    public ProductQueryRunnable(BillingManager billing, ArrayList productIds, int type) {
        this.billing = billing;
        this.productIds = productIds;
        this.type = type;
    }

    @Override
    public void run() {
        ArrayList details = new ArrayList<>(billing.billingClient.queryProductDetails(productIds, type == 0 ? "inapp" : "subs"));
        billing.resumeConnection();
        billing.activity.runOnUiThread(() -> billing.listener.onPurchasesChanged(details));
    }
}
