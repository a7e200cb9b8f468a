/*
 * Holds one channel configuration with its callback, both final and set only at construction.
 */
package unnamed;

/**
 * A channel configuration with its callback.
 */
public final class ChannelPair {
    public final ChannelConfig channel;
    public final ConfigCallback callback;

    public ChannelPair(ChannelConfig channel, ConfigCallback callback) {
        this.channel = channel;
        this.callback = callback;
    }
}
