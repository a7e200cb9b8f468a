package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** A database connection over a SupportSQLiteOpenHelper's writable database. */
public final class HelperConnection extends DatabaseConnection {
    public final SupportSQLiteDatabase database;

    public HelperConnection(SupportSQLiteDatabase database) {
        super(null);
        this.database = database;
    }
}
