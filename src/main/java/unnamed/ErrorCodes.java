package unnamed;

/** The billing logger's last error code. */
public final class ErrorCodes {
	public static int code;
}
