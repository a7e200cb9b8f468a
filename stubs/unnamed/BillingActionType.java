package unnamed;

/**
 * Stand-in for an internal of Play Billing's event logger (not served here).
 * Action types of a billing log event.
 */
public enum BillingActionType {
	IN_APP_BILLING_RESULT_UPDATE_ACTION
}
