package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for an internal of Google Mobile Ads' signal pipeline; there is no ad service here.
 */
public final class AdSettingsHolder {
    public static final AdSettingsHolder instance = new AdSettingsHolder();
    public final Map<String, Object> flags = new HashMap<>();

    public AdSettingsHolder() {
        flags.put(AdFlags.SIGNAL_EXTRAS, false);
        flags.put(AdFlags.CONNECTIVITY_UPDATES, false);
    }
}
