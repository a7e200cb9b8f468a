package unnamed;

/**
 * Stand-in for an internal of Play Billing's event logger (not served here).
 * Builder of a StateMessage.
 */
public final class StateMessageBuilder extends MessageBuilder3 {
	public StateMessageBuilder(StateMessage state) {
		super(state);
	}

	public void setTimeMillis(long timeMillis) {
		((StateMessage) instance).timeMillis = timeMillis;
	}
}
