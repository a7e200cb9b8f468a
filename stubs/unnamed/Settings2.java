package unnamed;

import android.os.Bundle;

/**
 * Stand-in for an internal of Google Mobile Ads' signal pipeline; there is no ad service here.
 */
public final class Settings2 {
    public Bundle extras;
}
