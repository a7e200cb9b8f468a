package unnamed;

import quavotro.antispy.inappbilling.BillingManager;

/**
 * The first job once billing is connected: the screen hears that billing is ready, and the
 * purchases the user owns are asked for (BillingTask 2). It stands in for DispatchRunnable3 kind 2,
 * which first ends the connection: that leaves BillingManager.billingClient null for BillingTask.
 */
public final class BillingSetupTask implements Runnable {
    public final BillingManager billing;
    public final BaseActivity activity;
    public final BillingCallbacks callbacks;

    public BillingSetupTask(BillingManager billing, BaseActivity activity, BillingCallbacks callbacks) {
        this.billing = billing;
        this.activity = activity;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        activity.runOnUiThread(callbacks::onBillingReady);
        billing.runWhenReady(new Thread(new BillingTask(billing, 2)));
    }
}
