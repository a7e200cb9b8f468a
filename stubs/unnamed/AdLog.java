package unnamed;

import android.util.Log;

/** The Ads SDK's logger. */
public final class AdLog {
	public static int level = Log.WARN;
	public static int LEVEL = level;
	public static int logLevel = level;

	public static void warn(String message) {
		Log.w("Ads", message);
	}

	public static void log(String message) {
		Log.d("Ads", message);
	}

	public static void debug(String message) {
		Log.d("Ads", message);
	}

	public static void logFailure() {
		Log.w("Ads", "remote call failed");
	}
}
