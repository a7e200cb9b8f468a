package unnamed;

import android.util.Log;

/**
 * Logs a failed remote call.
 */
public final class ExceptionLogger {
    public static void log(Exception exception) {
        Log.e("ExceptionLogger", "Remote call failed", exception);
    }
}
