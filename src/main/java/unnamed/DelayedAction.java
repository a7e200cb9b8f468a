package unnamed;

import quavotro.antispy.ui.activities.MicActivity;

/** MicActivity, after a granted record permission: 0 starts blocking, 1 starts monitoring. */
public final class DelayedAction implements Runnable {
    public final MicActivity activity;
    public final int kind;

    public DelayedAction(MicActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * PurchaseActivity's posted steps: 0 grows the discount badge back and 3 then pulses it again, 1
     * reveals the content after the wait (once), 2 loads the next rewarded ad.
     */
    public quavotro.antispy.ui.activities.PurchaseActivity purchase;

    public DelayedAction(quavotro.antispy.ui.activities.PurchaseActivity purchase, int kind) {
        this.activity = null;
        this.purchase = purchase;
        this.kind = kind;
    }

    private void runForPurchase(quavotro.antispy.ui.activities.PurchaseActivity a) {
        switch (kind) {
            case 0:
                a.binding.lyPurchaseDiscountTime.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(1000L)
                        .withEndAction(new DelayedAction(a, 3));
                return;
            case 1:
                if (a.loadingOverlay.loaded) {
                    a.binding.lyPurchaseCoordinator.setVisibility(android.view.View.VISIBLE);
                    a.loadingOverlay.hide();
                }
                return;
            case 2:
                a.interstitialAd.loadAd(a);
                return;
            default:
                a.startPulseAnimation();
        }
    }

    @Override
    public void run() {
        if (purchase != null) {
            runForPurchase(purchase);
            return;
        }
        if (kind == 0) activity.startMicBlock();
        else activity.stopMicBlock();
    }
}
