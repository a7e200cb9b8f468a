package unnamed;

import android.content.Context;

/** The context an emoji font is loaded for. */
public final class EmojiConfigHolder {
    public final Context context;

    public EmojiConfigHolder(Context context) {
        this.context = context;
    }
}
