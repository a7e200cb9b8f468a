package unnamed;

/** Stand-in for Play Billing (BillingFlowParams.ProductDetailsParams.Builder) under its lost name; there is no billing service here. */
public final class ProductBuilder {
    public ProductDetails details;

    public void setDetails(ProductDetails details) {
        this.details = details;
    }
}
