package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for a Firebase Crashlytics internal (not served here): only the members SettingsFetcher calls. */
public final class SettingsV3Parser implements SettingsParser {
    public final int kind;

    public SettingsV3Parser(int kind) {
        this.kind = kind;
    }

    @Override
    public SettingsData parse(FirewallConfig clock, JSONObject json) throws JSONException {
        SettingsData data = new SettingsData();
        data.expiresAtMillis = json.optLong("expires_at", System.currentTimeMillis() + json.optInt("cache_duration", 3600) * 1000L);
        return data;
    }
}
