package unnamed;

import android.content.Context;

/**
 * Room.databaseBuilder: a name that is blank is refused, as Room does.
 */
public final class NullChecks {
    public static DatabaseBuilder databaseBuilder(Context context, Class klass, String name) {
        if (name == null || name.trim().isEmpty()) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        return new DatabaseBuilder(context, klass, name);
    }

	public static Object checkNotNull(Object value, String message) {
		if (value == null) {
			throw new NullPointerException(message);
		}
		return value;
	}

    /** Lets a screen's window draw below the system bars (PurchaseActivity2). */
    public static void prepareWindow(android.view.Window window) {
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false);
    }
}
