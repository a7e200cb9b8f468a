package unnamed;

/**
 * Stand-in for Play Billing's BillingResult: the response code (0 OK, 1 user cancelled).
 */
public final class BillingResultInfo {
    public final int responseCode;

    public BillingResultInfo(int responseCode) {
        this.responseCode = responseCode;
    }
}
