package unnamed;

/** One part of a channel's configuration. */
public interface ChannelEntry {
}
