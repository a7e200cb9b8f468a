package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Stand-in for an internal of Firebase Crashlytics (not served here).
 * Writes a session's crash-report custom keys (internal or user keys) to preferences.
 */
public final class KeyDataStore {
    public final Context context;

    public KeyDataStore(Context context) {
        this.context = context;
    }

    public void writeKeys(String sessionId, Map<String, String> keys, boolean internal) {
        SharedPreferences.Editor editor = context.getSharedPreferences("keys_" + sessionId + (internal ? "_internal" : ""), 0).edit();
        for (Map.Entry<String, String> entry : keys.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
