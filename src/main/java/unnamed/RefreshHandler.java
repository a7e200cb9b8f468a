/*
 * On pull to refresh, a reload task chosen by kind is queued on the database executor.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.ui.activities.AppEventsActivity;
import quavotro.antispy.ui.activities.EventsActivity;

/** Pull to refresh of the event lists: 9 reloads EventsActivity, 0 AppEventsActivity. */
public final class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object activity;

    public RefreshHandler(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Any kind other than 9 takes the AppEventsActivity branch, so the activity passed must
        // match its kind or the cast throws ClassCastException.
        if (kind == 9) {
            DBManager.executor.execute(new EventsLoadRunnable((EventsActivity) activity, 0));
        } else {
            DBManager.executor.execute(new EventsDbTask((AppEventsActivity) activity, 1));
        }
    }
}
