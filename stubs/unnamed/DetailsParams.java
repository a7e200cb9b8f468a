package unnamed;

/** Stand-in for Play Billing (BillingFlowParams.ProductDetailsParams) under its lost name; there is no billing service here. */
public final class DetailsParams {
    public final ProductDetails details;

    public DetailsParams(ProductBuilder builder) {
        this.details = builder.details;
    }
}
