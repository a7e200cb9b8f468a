package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import quavotro.antispy.inappbilling.BillingManager;

/**
 * Stand-in for Play Billing's BillingClient. There is no store here: it connects, owns no
 * products and makes no purchase. Only a test's own call adds an owned purchase (owned).
 */
public class BillingConnection {
    /** Told when the connection is set up or lost. */
    public interface StateListener {
        void onBillingSetupFinished(BillingResultInfo result);

        void onBillingServiceDisconnected();
    }

    /** Purchases the store reports as owned: "inapp" or "subs" type, then the purchase. */
    public static final List<Object[]> owned = new ArrayList<>();

    public final Context context;
    public final BillingManager updatesListener;
    public boolean ready;

    public BillingConnection(PendingPurchaseSettings settings, Context context, BillingManager updatesListener,
                             ListenerState builder) {
        this.context = context;
        this.updatesListener = updatesListener;
    }

    public BillingConnection(PendingPurchaseSettings settings, Context context, ListenerState builder) {
        this(settings, context, null, builder);
    }

    public void startConnection(StateListener listener) {
        ready = true;
        new Handler(Looper.getMainLooper()).post(() -> listener.onBillingSetupFinished(new BillingResultInfo(0)));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    /** The owned purchases of a type ("inapp" or "subs"). */
    public List<PurchaseResult> queryPurchases(String type) {
        List<PurchaseResult> purchases = new ArrayList<>();
        for (Object[] purchase : owned) {
            if (purchase[0].equals(type)) {
                purchases.add((PurchaseResult) purchase[1]);
            }
        }
        return purchases;
    }

    /** The store knows no products, so no details come back. */
    public List<ProductRequest> queryProductDetails(List productIds, String type) {
        return new ArrayList<>();
    }

    /** With no store no purchase is made: the update says the user cancelled (1). */
    public void launchBillingFlow(Object productDetails, String offerToken) {
        new Handler(Looper.getMainLooper()).post(() -> updatesListener.onPurchasesUpdated(new BillingResultInfo(1), null));
    }

    /** Acknowledging answers OK. */
    public BillingResultInfo acknowledge(String purchaseToken) {
        return new BillingResultInfo(0);
    }
}
