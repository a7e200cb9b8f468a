package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Queries a content provider through a client, which close releases.
 */
public interface ContentQuery {
    Cursor queryProvider(Uri uri, String[] columns, String[] selectionArgs);

    void close();
}
