package unnamed;

/**
 * The network request of a work spec's constraints, kept as the bytes the row stores.
 */
public final class NetworkRequest2 {
    public final byte[] bytes;

    public NetworkRequest2(byte[] bytes) {
        this.bytes = bytes;
    }
}
