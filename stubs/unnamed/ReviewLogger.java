/*
 * Info needs PlayCore INFO loggable; errors always log.
 */
package unnamed;

import android.util.Log;

/**
 * Stand-in for Play in-app update's logger.
 */
public final class ReviewLogger {
    public final String tag;

    public ReviewLogger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", tag + " : " + String.format(format, args));
        }
    }

    public static void logError(String tag, String format, Object[] args) {
        Log.e("PlayCore", tag + " : " + String.format(format, args));
    }
}
