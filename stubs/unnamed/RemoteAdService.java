package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * The remote ads service.
 */
public interface RemoteAdService {
    void setInitListener(ListenerWrapper listener);

    void setAdapterProvider(EmptyRequest provider);

    void setRequestConfiguration(ConfigParcelWrapper config);
}
