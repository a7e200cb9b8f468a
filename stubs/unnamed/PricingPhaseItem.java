package unnamed;

import org.json.JSONObject;

/**
 * Stand-in for Play Billing's ProductDetails.PricingPhase: one phase of a subscription offer, read
 * from the offer's JSON (formattedPrice, priceAmountMicros, priceCurrencyCode).
 */
public final class PricingPhaseItem {
    public final String formattedPrice;
    public final long priceMicros;
    public final String currencyCode;

    public PricingPhaseItem(JSONObject json) {
        formattedPrice = json.optString("formattedPrice");
        priceMicros = json.optLong("priceAmountMicros");
        currencyCode = json.optString("priceCurrencyCode");
    }
}
