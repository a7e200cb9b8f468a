/*
 * Works in two passes. A background instance (kind 0 or 2) reads up to PAGE log rows and all DNS
 * records, then posts a kind-1 copy carrying them to the UI thread. That pass either refreshes the
 * existing adapter or builds and attaches a new one. It then hides the loader, shows the list,
 * stops the refresh spinner and updates the empty state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.ui.activities.FirewallLogsActivity;

/**
 * Loads the first page (100 rows) of the firewall logs and the blocked domains, off the main
 * thread. Kind 0 builds the screen's adapter, kind 2 refills it; kind 1 is the main-thread half.
 */
public final class LoadRunnable implements Runnable {
    public static final int PAGE = 100;
    public final FirewallLogsActivity activity;
    public final int kind;
    public ArrayList rows;
    public List blocked;

    public LoadRunnable(FirewallLogsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 1) {
            rows = DBManager.getFirewallLogsInRange(activity, 0, PAGE);
            blocked = new ArrayList(DBManager.getAllDnsRecords(activity));
            LoadRunnable done = new LoadRunnable(activity, 1);
            done.rows = rows;
            done.blocked = blocked;
            // Decided on the background thread: only a refill whose screen already has an adapter
            // updates it in place, and kind 0 always builds a new adapter.
            done.adapterExists = kind == 2 && activity.adapter != null;
            activity.runOnUiThread(done);
            return;
        }
        if (adapterExists) {
            activity.adapter.updateData(rows, blocked);
            // Set to the number of rows loaded, for example 100 when the page is full or 37 when
            // only 37 logs exist.
            activity.adapter.requestCode = rows.size();
        } else {
            activity.adapter = new FirewallLogAdapter(activity, activity, activity, activity.dbManager, rows, blocked);
            activity.adapter.requestCode = rows.size();
            activity.binding.recyclerView.setAdapter(activity.adapter);
        }
        activity.loader.hide();
        activity.binding.recyclerView.setVisibility(android.view.View.VISIBLE);
        activity.binding.swipeLayout.setRefreshing(false);
        activity.updateEmptyState();
    }

    /**
     * Read only in the kind-1 pass; it stays false on the background instances.
     */
    public boolean adapterExists;
}
