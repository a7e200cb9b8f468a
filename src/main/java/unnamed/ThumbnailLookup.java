package unnamed;

import android.database.Cursor;
import android.net.Uri;

/** Looks up an image's thumbnail. */
public interface ThumbnailLookup {
    Cursor queryThumbnail(Uri uri);
}
