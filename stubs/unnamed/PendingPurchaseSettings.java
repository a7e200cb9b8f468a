package unnamed;

/**
 * Stand-in for Play Billing's PendingPurchasesParams.
 */
public final class PendingPurchaseSettings {
    public final int kind;

    public PendingPurchaseSettings(int kind) {
        this.kind = kind;
    }
}
