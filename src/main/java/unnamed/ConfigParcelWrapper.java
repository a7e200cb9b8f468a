package unnamed;

/** The ads request configuration as sent to the service. */
public final class ConfigParcelWrapper {
    public final AdRequestConfig config;

    public ConfigParcelWrapper(AdRequestConfig config) {
        this.config = config;
    }
}
