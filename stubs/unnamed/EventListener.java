package unnamed;

import android.os.Bundle;

/**
 * Stand-in for an internal of Firebase Analytics (not served here).
 * Logs an analytics event with its parameters.
 */
public interface EventListener {
    void logEvent(String event, Bundle parameters);
}
