package unnamed;

import org.json.JSONObject;

/**
 * Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails, read from its JSON: the base
 * plan, the offer (null for the plain base plan), its token and its pricing phases.
 */
public final class SubscriptionOffer {
    public final String basePlanId;
    public final String offerId;
    public final String offerToken;
    public final ServiceDispatcher pricingPhases;

    public SubscriptionOffer(JSONObject json) {
        basePlanId = json.optString("basePlanId");
        offerId = json.isNull("offerId") ? null : json.optString("offerId");
        offerToken = json.optString("offerIdToken");
        pricingPhases = new ServiceDispatcher(json.optJSONArray("pricingPhases"));
    }
}
