package unnamed;

/** Settings shared by the channels of one factory. */
public class ChannelConfig {
}
