package unnamed;

import android.os.Bundle;

/**
 * Logs an analytics event with its parameters.
 */
public interface EventListener {
    void logEvent(String event, Bundle parameters);
}
