package unnamed;

import android.os.Bundle;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * An ad request as sent to the service.
 */
public final class AdRequestParcel {
	public Bundle extras;
}
