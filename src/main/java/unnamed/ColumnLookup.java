/*
 * Finds a named column's index in a cursor's statement, throwing when the column is absent.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;

public final class ColumnLookup {
    public static int getColumnIndexOrThrow(DatabaseCursor cursor, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(cursor.statement, name);
    }
}
