package unnamed;

/** Builder of a RequestMessage. */
public final class RequestMessageBuilder extends MessageBuilder3 {
	public RequestMessageBuilder(RequestMessage message) {
		super(message);
	}

	public void setState(StateMessage state) {
		((RequestMessage) instance).state = state;
	}
}
