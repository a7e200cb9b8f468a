/*
 * Sets out a Room schema at version 7. createAllTables runs each CREATE statement and then stores
 * the identity hash in room_master_table. dropAllTables removes the seven entity tables by name.
 * onOpen hands the connection to the database's invalidation tracker. The create, pre-migrate and
 * post-migrate hooks do nothing.
 */
package unnamed;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

/**
 * The schema of the app's database, version 7: three event tables, firewall apps, firewall logs,
 * blocked domains and DNS records.
 */
public final class OpenHelperImpl extends OpenHelper {
    /**
     * Each statement uses IF NOT EXISTS, so running createAllTables on a database that already has
     * these tables leaves them untouched.
     */
    public static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `TableCameraEvents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT, `time` TEXT, `isRead` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `TableMicrophoneEvents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT, `time` TEXT, `isRead` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `TableLocationEvents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT, `time` TEXT, `isRead` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `TableFirewallApps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT, `isWifiDisallowed` INTEGER NOT NULL, `isDataDisallowed` INTEGER NOT NULL, `isWhitelist` INTEGER NOT NULL, `saveLogs` INTEGER NOT NULL, `notify` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `TableFirewallLogs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT, `ip` TEXT, `domain` TEXT, `time` TEXT, `isRead` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `TableFirewallBlockedDomains` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `domain` TEXT)",
            "CREATE TABLE IF NOT EXISTS `TableFirewallDns` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `domain` TEXT, `ip` TEXT, `time` TEXT, `ttl` TEXT)"};

    /**
     * dropAllTables uses this list. It must name the same tables as CREATE_TABLES, or a table will
     * outlive a drop-and-recreate.
     */
    public static final String[] TABLE_NAMES = {"TableCameraEvents", "TableMicrophoneEvents", "TableLocationEvents", "TableFirewallApps", "TableFirewallLogs", "TableFirewallBlockedDomains", "TableFirewallDns"};

    public static final String IDENTITY_HASH = "a5f1c0d2e7b84c3f9e61d0b2c4a7f839";

    public final BaseDatabase database;

    public OpenHelperImpl(BaseDatabase database) {
        // The version and the hash are passed to Room. The same hash serves as both the identity
        // hash and the legacy hash.
        super(7, IDENTITY_HASH, IDENTITY_HASH);
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        for (String sql : CREATE_TABLES) {
            SQLite.execSQL(connection, sql);
        }
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed primary key 42 keeps exactly one row, even after repeated
        // runs. The hash is spliced into the SQL as a quoted literal.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        for (String table : TABLE_NAMES) {
            // room_master_table is not in TABLE_NAMES, so it stays.
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        // Every open registers the connection with the invalidation tracker of the database passed
        // to the constructor.
        database.initInvalidationTracker(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Returns valid without looking at the connection.
        return new ValidationResult(true, null);
    }
}
