package unnamed;

import quavotro.antispy.inappbilling.BillingManager;

/**
 * 1: on the UI thread after a purchase update, tells the screen that the purchase finished
 * (onBillingError, the no-argument callback; each paywall sets its trial reminder there).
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
        billing.listener.onBillingError();
    }
}
