package unnamed;

import android.database.Cursor;
import android.net.Uri;

/** A content provider client that can be queried and closed. */
public interface ContentQueryClient {
    Cursor queryContent(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
