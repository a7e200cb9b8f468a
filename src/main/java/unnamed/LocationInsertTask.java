package unnamed;

import android.content.Context;

import quavotro.antispy.database.DBManager;

/**
 * What DispatchRunnable kind 10 stores as a location event: the app in front, told by the checker.
 */
public final class LocationInsertTask {
    public final DBManager dbManager;
    public final Context context;
    public final JsContext jsContext;

    public LocationInsertTask(DBManager dbManager, Context context, JsContext jsContext) {
        this.dbManager = dbManager;
        this.context = context;
        this.jsContext = jsContext;
    }
}
