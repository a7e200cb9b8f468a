package unnamed;

import android.content.Context;

/**
 * Stand-in for an internal of Google Mobile Ads (not served here).
 * Preloader of one full-screen ad format.
 */
public final class AdLoaderHolder {
    public final Context context;
    public final AdFormat format;

    public AdLoaderHolder(Context context, AdFormat format) {
        this.context = context;
        this.format = format;
    }
}
