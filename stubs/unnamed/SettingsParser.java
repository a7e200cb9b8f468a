package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for a Firebase Crashlytics internal (not served here): only the members SettingsFetcher calls. */
public interface SettingsParser {
    SettingsData parse(FirewallConfig clock, JSONObject json) throws JSONException;
}
