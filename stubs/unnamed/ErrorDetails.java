package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * An ad error's message and code.
 */
public final class ErrorDetails {
	public final String message;
	public final int code;

	public ErrorDetails(String message, int code) {
		this.message = message;
		this.code = code;
	}
}
