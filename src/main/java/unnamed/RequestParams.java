/*
 * Holds a product's details and name, copied from a builder at construction and fixed after that.
 */
package unnamed;

public final class RequestParams {
    public final String name;

    public final ProductDetails config;

    public RequestParams(EmptyStateView builder) {
        this.config = (ProductDetails) builder.details;
        this.name = (String) builder.name;
    }


}
