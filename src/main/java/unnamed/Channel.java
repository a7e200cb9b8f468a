/*
 * Holds a channel's name and config, both fixed at construction.
 */
package unnamed;

/** A named channel. */
public class Channel {
	public final String name;
	public final ChannelConfig config;

	public Channel(String name, ChannelConfig config) {
		this.name = name;
		this.config = config;
	}
}
