package unnamed;

/** The remote ads service. */
public interface RemoteAdService {
    void setInitListener(ListenerWrapper listener);

    void setAdapterProvider(EmptyRequest provider);

    void setRequestConfiguration(ConfigParcelWrapper config);
}
