package unnamed;

import android.util.Log;

/** Reports a misuse to the log. */
public final class Log2 {
    public static void reportError(String message) {
        Log.e("Log2", message);
    }
}
