package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import quavotro.antispy.inappbilling.BillingManager;

/**
 * Stand-in for Play Billing's BillingClient. There is no store here: it connects, owns no
 * products and makes no purchase. Only a test's own call adds an owned purchase (owned) or a
 * product's details (products); launched records the purchase flows started.
 */
public class BillingConnection {
    /** Told when the connection is set up (onPurchaseResult) or lost (clearBillingFlag). */
    public interface StateListener {
        void onPurchaseResult(BillingResultInfo result);

        void clearBillingFlag();
    }

    /** Purchases the store reports as owned: "inapp" or "subs" type, then the purchase. */
    public static final List<Object[]> owned = new ArrayList<>();
    public static final List<ProductRequest> products = new ArrayList<>();
    public static final List<Object[]> launched = new ArrayList<>();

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
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchaseResult(new BillingResultInfo(0)));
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

    /** The details of the registered products among the ids, of the type. */
    public List<ProductRequest> queryProductDetails(List productIds, String type) {
        List<ProductRequest> details = new ArrayList<>();
        for (ProductRequest p : products) {
            if (productIds.contains(p.productId) && p.productType.equals(type)) {
                details.add(p);
            }
        }
        return details;
    }

    /** With no store no purchase is made: the update says the user cancelled (1). */
    public void launchBillingFlow(Object productDetails, String offerToken) {
        launched.add(new Object[]{productDetails, offerToken});
        new Handler(Looper.getMainLooper()).post(() -> updatesListener.onPurchasesUpdated(new BillingResultInfo(1), null));
    }

    /** The flow built from flow params: recorded, and with no store the user cancelled (1). */
    public void launchBillingFlow(Activity activity, ProductParams params) {
        launchBillingFlow(params, null);
    }

    /** With no store there is nothing to consume. */
    public void consumeAsync(TokenHolder token, ConsumeListener listener) {
    }

    /** Acknowledging answers OK. */
    public BillingResultInfo acknowledge(String purchaseToken) {
        return new BillingResultInfo(0);
    }
}
