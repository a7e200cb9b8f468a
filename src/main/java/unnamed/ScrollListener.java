/*
 * Acts only when the host is a FirewallLogsActivity with an adapter. A page loads on a downward
 * scroll that brings the last row into view, while no page is loading and requestCode is below
 * pendingState. It then sets loadingPage and queues DbTaskRunnable kind 2 on DBManager's executor.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.ui.activities.FirewallLogsActivity;

/**
 * Loads the next page of a paged list once its last row scrolls into view.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final Object activity;
    public final LinearLayoutManager layoutManager;

    public ScrollListener(Object activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (activity instanceof FirewallLogsActivity) {
            FirewallLogAdapter adapter = ((FirewallLogsActivity) activity).adapter;
            // dy > 0 skips upward scrolls and layout calls with no movement. For example, with 20
            // rows, position 19 visible meets getItemCount() - 1 = 19.
            if (adapter != null && !adapter.loadingPage && dy > 0
                    && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1
                    && adapter.requestCode < adapter.pendingState) {
                // Set before queuing, so scroll events that arrive during the load cannot queue a
                // second page.
                adapter.loadingPage = true;
                DBManager.executor.execute(new DbTaskRunnable(adapter, 2));
            }
        }
    }
}
