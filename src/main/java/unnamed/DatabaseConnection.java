/*
 * Wraps an androidx.sqlite connection so that each prepared statement comes back as a
 * DatabaseCursor; query is prepare under another name.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

/**
 * Hands statements on to androidx.sqlite's SQLiteConnection.
 */
public class DatabaseConnection {
    public final SQLiteConnection connection;

    public DatabaseConnection(SQLiteConnection connection) {
        this.connection = connection;
    }

    public DatabaseCursor prepare(String sql) {
        return new DatabaseCursor(connection.prepare(sql));
    }

    public DatabaseCursor query(String sql) {
        return prepare(sql);
    }
}
