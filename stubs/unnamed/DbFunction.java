package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Stand-in for an internal of Glide, the image library (not served here).
 * Queries the thumbnail of a video.
 */
public interface DbFunction {
    Cursor queryVideoThumbnail(Uri videoUri);
}
