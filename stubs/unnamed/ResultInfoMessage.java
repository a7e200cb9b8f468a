package unnamed;

/**
 * Stand-in for an internal of Play Billing's event logger (not served here).
 * A billing result as a log message.
 */
public final class ResultInfoMessage {
	public int responseCode;
	public String debugMessage;

	public static MessageBuilder3 newBuilder() {
		return new MessageBuilder3(new ResultInfoMessage());
	}

	public static void setResponseCode(ResultInfoMessage info, int code) {
		info.responseCode = code;
	}

	public static void setDebugMessage(ResultInfoMessage info, String message) {
		info.debugMessage = message;
	}
}
