package unnamed;

/** A channel with a long value. */
public final class TimedChannel extends Channel {
	public final long value;

	public TimedChannel(String name, ChannelConfig config, long value) {
		super(name, config);
		this.value = value;
	}
}
