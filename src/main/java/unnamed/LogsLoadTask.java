/*
 * Reads one app's logs and all DNS records on the calling thread, then posts the UI work. A refill
 * (kind 2) whose screen already has a presenter hands the new rows to DispatchRunnable3 kind 11.
 * Otherwise a new AppLogsPresenter is built and attached, the loading indicator hidden, the list
 * shown and the empty state updated.
 */
package unnamed;

import java.util.ArrayList;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.ui.activities.FirewallAppLogsActivity;

/**
 * Reads one app's logs and the blocked domains off the main thread. Kind 0 builds the screen's
 * list; kind 2 refills it (DispatchRunnable3 kind 11).
 */
public final class LogsLoadTask implements Runnable {
    public final FirewallAppLogsActivity activity;
    public final int kind;

    public LogsLoadTask(FirewallAppLogsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ArrayList rows = DBManager.getFirewallLogsByApp(activity, activity.packageName);
        ArrayList blocked = new ArrayList(DBManager.getAllDnsRecords(activity));
        // The presenter is checked before posting, so kind 0, or kind 2 before any presenter
        // exists, always builds a fresh one.
        if (kind == 2 && activity.presenter != null) {
            activity.runOnUiThread(new DispatchRunnable3(activity, rows, blocked, 11));
            return;
        }
        activity.runOnUiThread(() -> {
            activity.presenter = new AppLogsPresenter(activity, activity.database, rows, blocked);
            activity.binding.recyclerView.setAdapter(activity.presenter);
            activity.loadingIndicator.hide();
            activity.binding.recyclerView.setVisibility(android.view.View.VISIBLE);
            activity.updateEmptyState();
        });
    }
}
