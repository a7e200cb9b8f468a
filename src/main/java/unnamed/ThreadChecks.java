/*
 * Both checks compare the caller's looper with the main looper; a thread without a looper counts
 * as off the main thread, so it fails assertMainThread and passes checkBackground.
 */
package unnamed;

import android.os.Looper;

/** Main-thread and background-thread assertions. */
public final class ThreadChecks {
	public static void assertMainThread() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			throw new IllegalArgumentException("You must call this method on the main thread");
		}
	}

	public static void checkBackground() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new IllegalStateException("Must not be called on the main application thread");
		}
	}
}
