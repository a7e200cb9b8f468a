/*
 * Exposes Room's builder constructor, passing the context, the database class and the file name
 * unchanged to the superclass.
 */
package unnamed;

import android.content.Context;

import androidx.room.RoomDatabase;

/**
 * Room's RoomDatabase.Builder, as returned by NullChecks.databaseBuilder.
 */
public final class DatabaseBuilder extends RoomDatabase.Builder {
    public DatabaseBuilder(Context context, Class klass, String name) {
        super(context, klass, name);
    }
}
