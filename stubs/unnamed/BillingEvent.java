package unnamed;

/**
 * Stand-in for an internal of Play Billing's event logger (not served here).
 * A billing log event.
 */
public final class BillingEvent {
	public int eventType;
	public BillingActionType actionType;
	public ResultInfoMessage resultInfo;
	public EventStatus status;
	public boolean prepared;

	public static MessageBuilder3 newBuilder() {
		return new MessageBuilder3(new BillingEvent());
	}

	public static void setEventType(BillingEvent event, int type) {
		event.eventType = type;
	}

	public static void setActionType(BillingEvent event, BillingActionType type) {
		event.actionType = type;
	}

	public static void setResultInfo(BillingEvent event, ResultInfoMessage info) {
		event.resultInfo = info;
	}

	public static void prepare(BillingEvent event) {
		event.prepared = true;
	}

	public static void setStatus(BillingEvent event, EventStatus status) {
		event.status = status;
	}
}
