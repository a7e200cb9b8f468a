package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * A mediation adapter's error: code, message and domain.
 */
public class MediationError {
	public int code;
	public Object message;
	public Object domain;

	public ErrorDetails toDetails() {
		return new ErrorDetails((String) message, code);
	}

	public ErrorDetails toErrorInfo() {
		return toDetails();
	}
}
