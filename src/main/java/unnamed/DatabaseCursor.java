/*
 * Passes every call straight to one androidx.sqlite statement. Result columns count from 0 and
 * bind parameters from 1, as in SQLite.
 */
package unnamed;

import androidx.sqlite.SQLiteStatement;

/**
 * Hands on to androidx.sqlite's SQLiteStatement. next and readString are other names of step and
 * getText.
 */
public class DatabaseCursor {
    public final SQLiteStatement statement;

    public DatabaseCursor(SQLiteStatement statement) {
        this.statement = statement;
    }

    /**
     * Returns true while a row is available and false once the statement is done, so read columns
     * only after a true.
     */
    public boolean step() {
        return statement.step();
    }

    public boolean next() {
        return statement.step();
    }

    public String getText(int index) {
        return statement.getText(index);
    }

    public String readString(int index) {
        return statement.getText(index);
    }

    public long getLong(int index) {
        return statement.getLong(index);
    }

    public byte[] getBlob(int index) {
        return statement.getBlob(index);
    }

    public boolean isNull(int index) {
        return statement.isNull(index);
    }

    public void bindText(int index, String value) {
        statement.bindText(index, value);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    /**
     * Closing finalizes the statement, so the cursor must not be used afterward.
     */
    public void close() {
        statement.close();
    }
}
