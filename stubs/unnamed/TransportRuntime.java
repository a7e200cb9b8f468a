/*
 * Unlike Firebase's runtime, initialize always throws and nothing sets instance, so getInstance
 * always throws.
 */
package unnamed;

import android.content.Context;

/** Data-transport runtime; there is no transport service here. */
public final class TransportRuntime {
	private static TransportRuntime instance;

	public static void initialize(Context context) {
		throw new IllegalStateException("no transport service");
	}

	public static TransportRuntime getInstance() {
		if (instance == null) {
			throw new IllegalStateException("Not initialized!");
		}
		return instance;
	}

	public TransportRuntime newFactory(Object destination) {
		return this;
	}

	public Object getTransport(String name, PayloadEncoding encoding, IntTransformer transformer) {
		return null;
	}
}
