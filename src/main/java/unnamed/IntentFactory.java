package unnamed;

import android.content.Intent;

/**
 * new Intent(action) under the names the screens call.
 */
public final class IntentFactory {

    public static Intent create(String action) {
        return new Intent(action);
    }

    public static Intent forAction(String action) {
        return new Intent(action);
    }
}
