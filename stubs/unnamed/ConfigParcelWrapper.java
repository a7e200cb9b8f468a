package unnamed;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * The ads request configuration as sent to the service.
 */
public final class ConfigParcelWrapper {
    public final AdRequestConfig config;

    public ConfigParcelWrapper(AdRequestConfig config) {
        this.config = config;
    }
}
