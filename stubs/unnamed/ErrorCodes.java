package unnamed;

/**
 * Stand-in for an internal of Play Billing's event logger (not served here).
 * The billing logger's last error code.
 */
public final class ErrorCodes {
	public static int code;
}
