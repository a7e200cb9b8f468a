package unnamed;

import android.content.SharedPreferences;

/**
 * Stand-in for Remote Config's fetch settings, kept in its own preferences file.
 */
public final class ConfigSettings {
    public final SharedPreferences preferences;

    public ConfigSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
