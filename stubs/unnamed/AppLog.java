package unnamed;

import android.util.Log;

/** Stand-in for a library's log (not served here). */
public final class AppLog {

    public static void warn(String message, Throwable error) {
        Log.w("AppLog", message, error);
    }

    public static void error(String message) {
        Log.e("AppLog", message);
    }
}
