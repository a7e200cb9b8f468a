package unnamed;

/**
 * Another name of ColumnLookup.getColumnIndexOrThrow.
 */
public final class e22 {
    public static int g(DatabaseCursor cursor, String name) {
        return ColumnLookup.getColumnIndexOrThrow(cursor, name);
    }
}
