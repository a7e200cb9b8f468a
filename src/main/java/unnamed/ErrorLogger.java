package unnamed;

import android.util.Log;

/** Reports a misuse to the log. */
public final class ErrorLogger {
	public static void report(String message) {
		Log.e("ErrorLogger", message);
	}

	public static final ErrorLogger instance = new ErrorLogger();

	public static ErrorLogger getInstance() {
		return instance;
	}

	/** Logs a caught fault (the microphone blocker's). */
	public void log(Throwable error) {
		Log.e("ErrorLogger", "caught", error);
	}
}
