package unnamed;

import android.graphics.Typeface;

/** Told when a font has loaded. */
public interface FontLoadCallback {
    void onFontLoaded(Typeface typeface);
}
