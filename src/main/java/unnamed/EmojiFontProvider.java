package unnamed;

import android.content.Context;

/** Looks up the device's emoji font provider; there is none here. */
public final class EmojiFontProvider {
    public static FontRequestResult findProvider(Context context) {
        return null;
    }
}
