package unnamed;

/** Opens a connection to a named database (androidx.sqlite's SQLiteDriver). */
public interface DatabaseDriver {
    DatabaseConnection openDatabase(String name);
}
