package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/**
 * Brings a database of an older version up to the current schema by creating the tables that it
 * lacks; existing tables and their rows stay.
 */
public final class SchemaMigration extends Migration {
    public final int kind;

    public SchemaMigration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SQLiteConnection connection) {
        for (String sql : OpenHelperImpl.CREATE_TABLES) {
            SQLite.execSQL(connection, sql);
        }
    }
}
