package unnamed;

import quavotro.antispy.inappbilling.BillingManager;

/**
 * 1: on the UI thread, hands the purchases billing holds to the screen.
 */
public final class PurchasesReadyTask implements Runnable {
    public final BillingManager billing;
    public final int kind;

    public PurchasesReadyTask(BillingManager billing, int kind) {
        this.billing = billing;
        this.kind = kind;
    }

    @Override
    public void run() {
        billing.listener.onPermissionsResult(billing.purchases);
    }
}
