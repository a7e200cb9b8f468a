package unnamed;

import quavotro.antispy.inappbilling.BillingManager;

/**
 * Billing's connection state for BillingManager: once set up (code 0) billing is ready and the
 * waiting job starts, once; when lost it is no longer ready. It does the job of SettingsFetcher
 * kind 2, which is not in the build yet.
 */
public final class BillingStateListener implements BillingConnection.StateListener {
    public final BillingManager billing;
    public final Thread job;

    public BillingStateListener(BillingManager billing, Thread job) {
        this.billing = billing;
        this.job = job;
    }

    @Override
    public void onBillingSetupFinished(BillingResultInfo result) {
        if (result.responseCode == 0) {
            billing.isReady = true;
            if (job.getState() == Thread.State.NEW && billing.billingClient != null) {
                job.start();
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        billing.isReady = false;
    }
}
