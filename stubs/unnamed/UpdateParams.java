package unnamed;

/** Stand-in for Play Billing (BillingFlowParams.SubscriptionUpdateParams) under its lost name; there is no billing service here. */
public final class UpdateParams {
    public int replacementMode;
    public boolean replacementEnabled;
}
