package unnamed;

import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase;

/** WorkManager's work-name DAO: the database its queries run on. */
public final class AppSetDao {
    public final RoomDatabase db;

    public AppSetDao(RoomDatabase db) {
        this.db = db;
    }

    public static AppSetDao of(WorkDatabase database) {
        return new AppSetDao(database);
    }
}
