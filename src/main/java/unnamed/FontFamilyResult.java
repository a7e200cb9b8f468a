package unnamed;

import android.net.Uri;

/** A fetched font: its status (0 OK) and its file. */
public final class FontFamilyResult {
    public int statusCode;
    public Uri uri;
}
