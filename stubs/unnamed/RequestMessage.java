package unnamed;

/**
 * Stand-in for an internal of Play Billing's event logger (not served here).
 * A billing log request: the state and one event.
 */
public final class RequestMessage {
	public StateMessage state;
	public BillingEvent billingEvent;
	public PurchaseInfo purchase;
	public TimedEvent timedEvent;
	public QueryInfo query;

	public static RequestMessageBuilder newBuilder() {
		return new RequestMessageBuilder(new RequestMessage());
	}

	public static void setBillingEvent(RequestMessage message, BillingEvent event) {
		message.billingEvent = event;
	}

	public static void setPurchase(RequestMessage message, PurchaseInfo purchase) {
		message.purchase = purchase;
	}

	public static void setTimedEvent(RequestMessage message, TimedEvent event) {
		message.timedEvent = event;
	}

	public static void setQuery(RequestMessage message, QueryInfo query) {
		message.query = query;
	}
}
