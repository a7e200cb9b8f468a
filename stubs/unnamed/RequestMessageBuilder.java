package unnamed;

/**
 * Stand-in for an internal of Play Billing's event logger (not served here).
 * Builder of a RequestMessage.
 */
public final class RequestMessageBuilder extends MessageBuilder3 {
	public RequestMessageBuilder(RequestMessage message) {
		super(message);
	}

	public void setState(StateMessage state) {
		((RequestMessage) instance).state = state;
	}
}
