package unnamed;

import androidx.room.util.SQLiteConnectionUtil;

public final class DatabaseUtil {
    /**
     * The number of rows that the last statement on this connection changed.
     */
    public static int getChangedRowCount(DatabaseConnection connection) {
        return SQLiteConnectionUtil.getTotalChangedRows(connection.connection);
    }
}
