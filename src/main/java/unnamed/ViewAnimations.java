package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

/**
 * Room's DBUtil.performBlocking: runs the function on a connection of the database, read-only or
 * not, in a transaction or not, and returns its result.
 */
public final class ViewAnimations {
    public static Object runQuery(RoomDatabase database, boolean readOnly, boolean inTransaction, Executable function) {
        return DBUtil.performBlocking(database, readOnly, inTransaction, connection -> function.execute(new DatabaseConnection(connection)));
    }
}
