/*
 * Holds one schema migration's start and end versions. The driver path unwraps a DriverConnection
 * and calls migrate2, which throws unless a subclass overrides it.
 */
package unnamed;

public abstract class Migration {
    public final int endVersion;
    public final int startVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public void migrate2(SupportDatabase db) {
        db.getClass();
        throw new MissingOverrideError("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.");
    }

    public void migrateConnection(DatabaseConnection connection) {
        connection.getClass();
        // Any other connection type throws here, so such connections need a subclass override of
        // this method.
        if (!(connection instanceof DriverConnection)) {
            throw new MissingOverrideError("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.");
        }
        migrate2(((DriverConnection) connection).delegate);
    }
}
