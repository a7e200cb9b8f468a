package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Future helpers. */
public final class FutureUtil {
	/**
	 * The future is already done, so listeners added to it run at once.
	 */
	public static ListenableFuture immediate(Object value) {
		return Futures.immediateFuture(value);
	}
}
