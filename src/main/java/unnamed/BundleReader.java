/*
 * Returns the nested Bundle stored under key; note that the key comes before the bundle.
 */
package unnamed;

import android.os.Bundle;

/** Bundle helpers. */
public final class BundleReader {
	public static Bundle readBundle(String key, Bundle bundle) {
		return bundle.getBundle(key);
	}
}
