package unnamed;

import android.graphics.Typeface;

/** Takes a loaded font. */
public interface FontTarget {
    void applyTypeface(Typeface typeface);
}
