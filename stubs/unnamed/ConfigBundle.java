package unnamed;

import org.json.JSONObject;

/**
 * Stand-in for Remote Config's stored container of key/value configs.
 */
public final class ConfigBundle {
    public final JSONObject configs;
    public final long fetchTime;

    public ConfigBundle(JSONObject configs, long fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public static ConfigBundleBuilder builder() {
        return new ConfigBundleBuilder();
    }
}
