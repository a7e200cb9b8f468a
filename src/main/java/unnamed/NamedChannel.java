package unnamed;

/** A channel with a string value. */
public final class NamedChannel extends Channel {
	public final String value;

	public NamedChannel(String name, ChannelConfig config, String value) {
		super(name, config);
		this.value = value;
	}
}
