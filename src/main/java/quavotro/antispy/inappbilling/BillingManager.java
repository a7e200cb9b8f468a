/*
 * Wraps a billing connection for one activity. It opens the connection on construction and runs
 * queries, purchase flows and consumption as threads started once a connection is ready. Each
 * reported purchase is checked against a signature before it is kept. A lock guards the pending
 * and retryNeeded flags, so a request to end the connection while work is marked pending is
 * deferred instead of cutting that work off. resumeConnection clears pending and performs any
 * deferred end. The public key for signature checks comes from the native antispy library.
 */
package quavotro.antispy.inappbilling;

import android.widget.Toast;

import quavotro.antispy.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.AlternateBillingConnection;
import unnamed.BaseActivity;
import unnamed.BillingCallbacks;
import unnamed.BillingConnection;
import unnamed.BillingResultInfo;
import unnamed.CrashReporter;
import unnamed.DispatchRunnable3;
import unnamed.ErrorReporter;
import unnamed.ListenerState;
import unnamed.PendingPurchaseSettings;
import unnamed.ProductQueryRunnable;
import unnamed.ProductRequest;
import unnamed.PurchaseFlowRunnable;
import unnamed.PurchaseResult;
import unnamed.PurchasesReadyTask;
import unnamed.SettingsFetcher;
import unnamed.SignatureVerifier;
import unnamed.TaskRunnable;

public class BillingManager {

    public static final int DEFAULT_CODE = 0;

    static {
        // Runs when the class is initialised, so the library providing getPublicKey is loaded
        // before any instance can call it.
        System.loadLibrary("antispy");
    }

    private native String getPublicKey();

    public BillingConnection billingClient;

    public final BillingCallbacks listener;

    /**
     * When true, runWhenReady starts queued work at once instead of going through startConnection
     * first.
     */
    public boolean isReady;

    /**
     * One monitor for pending, retryNeeded and the end of the connection, so checking pending and
     * ending cannot interleave with markPending on another thread.
     */
    public final Object lock = new Object();

    /**
     * A single flag, not a count: after two jobs are queued, one resumeConnection call already
     * clears it. While it is set, endConnection returns without ending.
     */
    public boolean pending;

    /**
     * Records an end request that arrived while pending was set; resumeConnection acts on it.
     */
    public boolean retryNeeded;

    public final BaseActivity activity;

    /**
     * Holds purchases that passed the signature and state checks in onPurchasesUpdated; this class
     * only ever adds to it.
     */
    public final ArrayList purchases = new ArrayList<>();

    public BillingManager(final BaseActivity activity,
                          BillingCallbacks listener) {

        this.activity = activity;

        PendingPurchaseSettings pendingPurchasesParams = new PendingPurchaseSettings(29);

        // The builder gets the pending-purchase settings and this manager as the purchases
        // listener, and the connection is then built from it.
        ListenerState builder = new ListenerState(activity);

        builder.pendingSettings = pendingPurchasesParams;

        builder.listener = this;

        if ((BillingManager) builder.listener == null) {
            ErrorReporter.failInvalid("Please provide a valid listener for purchases updates.");
            throw null;
        }

        if ((PendingPurchaseSettings) builder.pendingSettings == null) {
            ErrorReporter.failInvalid("Pending purchases for one-time products must be supported.");
            throw null;
        }

        ((PendingPurchaseSettings) builder.pendingSettings).getClass();

        BillingManager purchasesListener = (BillingManager) builder.listener;
        PendingPurchaseSettings settings = (PendingPurchaseSettings) builder.pendingSettings;
        BillingConnection connection;
        if (purchasesListener != null) {
            BillingManager updatesListener = (BillingManager) builder.listener;
            // isAlternative chooses the connection class; in both cases this manager is the
            // updates listener.
            connection = builder.isAlternative()
                    ? new AlternateBillingConnection(settings, activity, updatesListener, builder)
                    : new BillingConnection(settings, activity, updatesListener, builder);
        } else {
            connection = builder.isAlternative()
                    ? new AlternateBillingConnection(settings, activity, builder)
                    : new BillingConnection(settings, activity, builder);
        }

        this.billingClient = connection;

        this.listener = listener;

        // This thread is created but not started here; it is handed to the SettingsFetcher given
        // to startConnection, in the same way runWhenReady hands over work when not ready.
        final Thread startConnectionRunnable = new Thread(new DispatchRunnable3(
                this, activity, listener, 2));

        this.billingClient.startConnection(new SettingsFetcher(2, this,
                startConnectionRunnable));

    }

    /**
     * Work arrives as an unstarted Thread. It is started directly when isReady is set; otherwise
     * it goes to a new startConnection call wrapped in a SettingsFetcher.
     */
    public final void runWhenReady(Thread runnable) {
        if (isReady) {
            runnable.start();
        } else {
            billingClient.startConnection(new SettingsFetcher(2, this, runnable));
        }
    }

    public final void resumeConnection() {

        synchronized (lock) {

            // Cleared before the check so that endConnection, which does nothing while pending is
            // set, can proceed; Java monitors are reentrant, so taking the lock again inside
            // endConnection does not block.
            pending = false;

            if (retryNeeded) {
                try {
                    endConnection();
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
            }

        }

    }

    public final void markPending() {

        synchronized (lock) {

            pending = true;

        }

    }

    public final void queryProducts(ProductRequest productDetails) {

        // Every request method uses this order: markPending first, then runWhenReady, so an end
        // requested meanwhile is deferred through retryNeeded.
        markPending();
        runWhenReady(new Thread(new TaskRunnable(
                5, this, productDetails)));

    }

    public final void consumePurchase(ProductRequest productDetails, String purchaseToken) {

        markPending();
        runWhenReady(new Thread(new DispatchRunnable3(
                this, productDetails, purchaseToken, 3)));

    }

    /**
     * Ends the connection at once when nothing is pending; otherwise it only sets retryNeeded, and
     * the end happens in resumeConnection.
     */
    public final void endConnectionWhenIdle() {

        synchronized (lock) {

            if (pending) {

                retryNeeded = true;

            } else {

                try {
                    endConnection();
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }

            }

        }

    }

    /**
     * Does nothing while pending is set or when the client is null or not ready. After ending,
     * billingClient is null, so a second call returns without ending again.
     */
    public final void endConnection() {

        synchronized (lock) {

            if (!pending) {

                if (billingClient != null && billingClient.isReady()) {

                    billingClient.endConnection();
                    billingClient = null;

                }

            }

        }
    }

    public final void onPurchasesUpdated(BillingResultInfo billingResult, List purchases) {

        // Code 0 processes the list, code 1 shows a failure toast, and every other code is
        // ignored.
        if (billingResult.responseCode == 0) {

            if (purchases != null) {

                for (Object purchaseObject : purchases) {

                    PurchaseResult purchase = (PurchaseResult) purchaseObject;

                    String originalJson = purchase.originalJson;
                    JSONObject jsonObject = purchase.json;
                    String signature = purchase.signature;

                    boolean validPurchase;

                    try {
                        // getPublicKey is called once per purchase; an IOException from
                        // verification counts as an invalid signature.
                        validPurchase = SignatureVerifier.verify(getPublicKey(),
                                originalJson, signature);
                    } catch (IOException ex) {
                        validPurchase = false;
                    }

                    // optInt falls back to 1 when purchaseState is missing, so such a purchase is
                    // kept if its signature checks out; only state 4 is dropped.
                    if (validPurchase && jsonObject.optInt(
                            "purchaseState", 1) != 4) {

                        // optBoolean defaults to true, so a purchase without an acknowledged key
                        // queues no task; only an explicit false queues one.
                        if (!jsonObject.optBoolean("acknowledged", true)) {

                            final String purchaseToken = purchase.getPurchaseToken();

                            markPending();
                            runWhenReady(new Thread(new TaskRunnable(
                                    7, this, purchaseToken)));

                        }

                        // Added whether or not an acknowledgement task was queued, and before that
                        // task has run.
                        this.purchases.add(purchase);

                    }

                }

            }

            // Posted to the UI thread after the whole list is handled, even when the list is null
            // or every purchase was rejected.
            activity.runOnUiThread(new PurchasesReadyTask(this, 1));

        } else if (billingResult.responseCode == 1) {

            Toast.makeText(activity, activity.getResources().getString(
                    R.string.purchase_failed), Toast.LENGTH_SHORT).show();

        }

    }

    /** A purchase counts only with a valid signature and a state other than 4, as in onPurchasesUpdated. */
    public final boolean isValid(PurchaseResult purchase) {
        try {
            return SignatureVerifier.verify(getPublicKey(), purchase.originalJson, purchase.signature)
                    && purchase.json.optInt("purchaseState", 1) != 4;
        } catch (IOException e) {
            return false;
        }
    }

    public final void querySubscriptions(final ArrayList productIds) {

        markPending();
        // The two product queries differ only in the last argument to ProductQueryRunnable: 1 here
        // and 0 in queryInAppProducts.
        runWhenReady(new Thread(new ProductQueryRunnable(this, productIds, 1)));

    }

    public final void queryInAppProducts(final ArrayList productIds) {

        markPending();
        runWhenReady(new Thread(new ProductQueryRunnable(this, productIds, 0)));

    }

    public final void launchPurchaseFlow(ProductRequest productDetails, String currentPlanToken,
                                         String userConsentId) {

        markPending();
        runWhenReady(new Thread(new PurchaseFlowRunnable(this, productDetails,
                currentPlanToken, userConsentId, 0)));

    }

}
