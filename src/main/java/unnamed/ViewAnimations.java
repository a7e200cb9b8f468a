package unnamed;

import android.view.View;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

/**
 * Room's DBUtil.performBlocking: runs the function on a connection of the database, read-only or
 * not, in a transaction or not, and returns its result. animateScaleX/Y scale a view over the
 * given milliseconds.
 */
public final class ViewAnimations {
    public static Object runQuery(RoomDatabase database, boolean readOnly, boolean inTransaction, Executable function) {
        return DBUtil.performBlocking(database, readOnly, inTransaction, connection -> function.execute(new DatabaseConnection(connection)));
    }

    public static void animateScaleX(View view, float scale, long duration) {
        view.animate().scaleX(scale).setDuration(duration);
    }

    public static void animateScaleY(View view, float scale, long duration) {
        view.animate().scaleY(scale).setDuration(duration);
    }
}
