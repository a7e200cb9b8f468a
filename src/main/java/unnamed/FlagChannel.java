package unnamed;

/** A channel with a flag. */
public final class FlagChannel extends Channel {
	public final boolean flag;

	public FlagChannel(String name, ChannelConfig config, boolean flag) {
		super(name, config);
		this.flag = flag;
	}
}
