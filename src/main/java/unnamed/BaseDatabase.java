package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

/**
 * Room's RoomDatabase under the name the app's database class extends.
 */
public abstract class BaseDatabase extends RoomDatabase {
    /**
     * Lets the open delegate start change tracking on a newly opened connection.
     */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
