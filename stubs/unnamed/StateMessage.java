package unnamed;

/**
 * Stand-in for an internal of Play Billing's event logger (not served here).
 * The billing logger's client state: a count and a time.
 */
public final class StateMessage {
	public int count;
	public long timeMillis;

	public StateMessageBuilder toBuilder() {
		StateMessage copy = new StateMessage();
		copy.count = count;
		copy.timeMillis = timeMillis;
		return new StateMessageBuilder(copy);
	}

	public static void setCount(StateMessage state, int count) {
		state.count = count;
	}
}
