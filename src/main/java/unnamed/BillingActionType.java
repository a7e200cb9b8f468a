package unnamed;

/** Action types of a billing log event. */
public enum BillingActionType {
	IN_APP_BILLING_RESULT_UPDATE_ACTION
}
