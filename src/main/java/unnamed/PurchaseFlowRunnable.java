/*
 * Launches the billing flow for one product and offer token, then tells the billing manager to
 * resume its connection.
 */
package unnamed;

import quavotro.antispy.inappbilling.BillingManager;

/**
 * Starts the purchase of a product; the result comes back through onPurchasesUpdated.
 */
public final class PurchaseFlowRunnable implements Runnable {
    public final BillingManager billing;
    public final ProductRequest productDetails;
    public final String offerToken;
    public final String userConsentId;
    public final int kind;

    public PurchaseFlowRunnable(BillingManager billing, ProductRequest productDetails, String offerToken,
                                String userConsentId, int kind) {
        this.billing = billing;
        this.productDetails = productDetails;
        this.offerToken = offerToken;
        this.userConsentId = userConsentId;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Launches first and resumes second, on whatever thread runs this; nothing here hands work
        // to the UI thread.
        billing.billingClient.launchBillingFlow(productDetails, offerToken);
        billing.resumeConnection();
    }
}
