package unnamed;

/**
 * What a paywall's plan slot buys: the product and, for a subscription, the offer and its token.
 */
public final class PriceLabel {
    public ProductRequest details;
    public String offerToken;
    public SubscriptionOffer offer;
}
