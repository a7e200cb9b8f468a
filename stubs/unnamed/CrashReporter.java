package unnamed;

import android.util.Log;

/**
 * Stand-in for Firebase Crashlytics (crash reporting service): recorded exceptions go to the log.
 */
public final class CrashReporter {
    public static final CrashReporter instance = new CrashReporter();

    public static CrashReporter getInstance() {
        return instance;
    }

    public void recordException(Throwable e) {
        Log.e("CrashReporter", "recorded", e);
    }
}
