package unnamed;

import android.content.Context;

/** The emoji font loader: its lock, listener, font request and context. */
public final class FontRequestLoader {
    public final Object lock = new Object();
    public FipsModeChecker listener;
    public FontConfig config = new FontConfig();
    public Context context;

    /** Without a font provider no font is found (status 1). */
    public FontFamilyResult fetchResult() {
        FontFamilyResult result = new FontFamilyResult();
        result.statusCode = 1;
        return result;
    }

    public void finish() {
        synchronized (lock) {
            listener = null;
        }
    }
}
