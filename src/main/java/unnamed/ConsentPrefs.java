package unnamed;

import android.content.SharedPreferences;

/** The preferences that hold the consent status. */
public final class ConsentPrefs {
    public final SharedPreferences preferences;

    public ConsentPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
