/*
 * Each createChannel call builds a new FlagChannel from its arguments plus this factory's config.
 */
package unnamed;

/** Makes channels that share one config. */
public final class ChannelFactory {
	public final int kind;
	public final Object config;

	public ChannelFactory(int kind, Object config) {
		this.kind = kind;
		this.config = config;
	}

	public FlagChannel createChannel(String name, boolean flag) {
		// The cast throws ClassCastException if config is not a ChannelConfig.
		return new FlagChannel(name, (ChannelConfig) config, flag);
	}
}
