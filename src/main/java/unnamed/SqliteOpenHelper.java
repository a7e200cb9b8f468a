/*
 * Exposes a database's name, a writable handle and a write-ahead logging toggle, and can be
 * closed.
 */
package unnamed;

import java.io.Closeable;

public interface SqliteOpenHelper extends Closeable
{
    String getDatabaseName();
    
    SqlDatabase getWritableDatabase();
    
    void setWriteAheadLoggingEnabled(final boolean enabled);
}
