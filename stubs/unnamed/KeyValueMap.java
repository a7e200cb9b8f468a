package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for an internal of Firebase Crashlytics (not served here).
 * Crash-report custom keys kept in memory until they are written.
 */
public final class KeyValueMap {
    public final HashMap<String, String> values = new HashMap<>();

    public synchronized Map<String, String> toMap() {
        return new HashMap<>(values);
    }
}
