package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Remote Config container's builder.
 */
public final class ConfigBundleBuilder {
    public JSONObject configs = new JSONObject();
    public long fetchTime;

    /** The configs are copied, so later changes to the builder's object do not reach the bundle. */
    public ConfigBundle build() throws JSONException {
        return new ConfigBundle(new JSONObject(configs.toString()), fetchTime);
    }
}
