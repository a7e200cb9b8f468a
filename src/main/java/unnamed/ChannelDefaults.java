package unnamed;

/** The channels' default level. */
public final class ChannelDefaults {
    public static int level = 0;
}
