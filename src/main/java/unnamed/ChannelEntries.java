package unnamed;

/** The channel configuration's default part. */
public final class ChannelEntries {
    public static final ChannelEntry DEFAULT = new ChannelEntry() {
    };
}
