/*
 * Creates a new Intent that carries only the given action string.
 */
package unnamed;

import android.content.Intent;

/**
 * Builds intents.
 */
public final class IntentUtils {

    public static Intent newIntent(String action) {
        return new Intent(action);
    }
}
