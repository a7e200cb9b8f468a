/*
 * Hands the database, shadow-table and view-table maps and the table names unchanged to Room's
 * InvalidationTracker, adding nothing of its own.
 */
package unnamed;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;

/**
 * Room's InvalidationTracker over the given tables.
 */
public final class TableChangeTracker extends InvalidationTracker {
    public TableChangeTracker(RoomDatabase database, Map shadowTables, Map viewTables, String... tableNames) {
        super(database, shadowTables, viewTables, tableNames);
    }
}
