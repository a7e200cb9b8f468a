package unnamed;

import org.json.JSONObject;

/**
 * Stand-in for Play Billing's ProductDetails.OneTimePurchaseOfferDetails: the price of a one-time
 * product, read from its JSON (formattedPrice, priceAmountMicros).
 */
public final class PricingPhase {
    public final String formattedPrice;
    public final long priceMicros;

    public PricingPhase(JSONObject json) {
        formattedPrice = json.optString("formattedPrice");
        priceMicros = json.optLong("priceAmountMicros");
    }
}
