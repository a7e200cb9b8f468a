package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * Looks up an image's thumbnail.
 */
public interface ThumbnailLookup {
    Cursor queryThumbnail(Uri uri);
}
