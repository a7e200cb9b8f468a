package unnamed;

/**
 * A channel and the callback bound to it.
 */
public final class ChannelBinding {
    public final Object channel;
    public final Object callback;

    public ChannelBinding(Object channel, Object callback) {
        this.channel = channel;
        this.callback = callback;
    }
}
