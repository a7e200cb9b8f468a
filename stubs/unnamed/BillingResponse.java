package unnamed;

/**
 * Stand-in for an internal of Play Billing (not served here).
 * A billing call's response code and debug message.
 */
public final class BillingResponse {
	public int responseCode;
	public String debugMessage;
}
