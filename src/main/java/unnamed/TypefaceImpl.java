package unnamed;

import android.content.Context;
import android.graphics.Typeface;

/** Builds a typeface from fetched fonts; without a font provider there is none. */
public class TypefaceImpl {
    public Typeface createFromFontInfo(Context context, FontFamilyResult[] fonts, int style) {
        return null;
    }
}
