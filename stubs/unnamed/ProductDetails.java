package unnamed;

/** Stand-in for Play Billing (ProductDetails) under its lost name; there is no billing service here. */
public class ProductDetails {
    public String productId;
}
