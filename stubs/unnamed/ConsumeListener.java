package unnamed;

/** Stand-in for Play Billing (ConsumeResponseListener) under its lost name; there is no billing service here. */
public final class ConsumeListener {
    public final Object billingManager;
    public final int kind;

    public ConsumeListener(Object billingManager, int kind) {
        this.billingManager = billingManager;
        this.kind = kind;
    }
}
