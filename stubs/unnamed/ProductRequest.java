package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for Play Billing's ProductDetails (the fuller of its two stand-ins): the product id and
 * type, and the offers read from the product's JSON (one-time price, subscription offers).
 */
public final class ProductRequest extends ProductDetails {
    public final String productType;
    public final ArrayList subscriptionOffers = new ArrayList<>();
    public PricingPhase oneTimeOffer;

    public ProductRequest(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public ProductRequest(JSONObject json) {
        this(json.optString("productId"), json.optString("type"));
        JSONObject one = json.optJSONObject("oneTimePurchaseOfferDetails");
        if (one != null) {
            oneTimeOffer = new PricingPhase(one);
        }
        JSONArray subs = json.optJSONArray("subscriptionOfferDetails");
        if (subs != null) {
            for (int i = 0; i < subs.length(); i++) {
                subscriptionOffers.add(new SubscriptionOffer(subs.optJSONObject(i)));
            }
        }
    }

    public PricingPhase oneTimeOffer() {
        return oneTimeOffer;
    }
}
