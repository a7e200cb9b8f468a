package unnamed;

import android.content.Context;

import quavotro.antispy.inappbilling.BillingManager;

/**
 * Stand-in for Play Billing's client with alternative billing, which is never enabled here.
 */
public final class AlternateBillingConnection extends BillingConnection {

    public AlternateBillingConnection(PendingPurchaseSettings settings, Context context, BillingManager updatesListener,
                                      ListenerState builder) {
        super(settings, context, updatesListener, builder);
    }

    public AlternateBillingConnection(PendingPurchaseSettings settings, Context context, ListenerState builder) {
        super(settings, context, builder);
    }
}
