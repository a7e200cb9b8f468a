package unnamed;

/**
 * Stand-in for Play Billing's ProductDetails: the product id and type.
 */
public final class ProductRequest {
    public final String productId;
    public final String productType;

    public ProductRequest(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
