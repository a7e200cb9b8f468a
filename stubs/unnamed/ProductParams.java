package unnamed;

/** Stand-in for Play Billing (BillingFlowParams) under its lost name; there is no billing service here. */
public final class ProductParams {
    public final UpdateParams updateParams;
    public final java.util.List productList;

    public ProductParams(UpdateParams updateParams, java.util.List productList) {
        this.updateParams = updateParams;
        this.productList = productList;
    }
}
