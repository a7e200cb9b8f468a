package unnamed;

import android.os.Bundle;

/** An ad request as sent to the service. */
public final class AdRequestParcel {
	public Bundle extras;
}
