package unnamed;

/** A billing call's response code and debug message. */
public final class BillingResponse {
	public int responseCode;
	public String debugMessage;
}
