package unnamed;

import android.content.Context;

/** Preloader of one full-screen ad format. */
public final class AdLoaderHolder {
    public final Context context;
    public final AdFormat format;

    public AdLoaderHolder(Context context, AdFormat format) {
        this.context = context;
        this.format = format;
    }
}
