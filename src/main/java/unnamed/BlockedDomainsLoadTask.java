/*
 * Loads in two steps. A kind-0 task reads every DNS record from DBManager into a fresh list and
 * posts a kind-1 task carrying it through runOnUiThread. The kind-1 task builds the adapter,
 * attaches it to the recycler view, hides the loading indicator and reveals the list.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.ui.activities.FirewallBlockedDomainsActivity;

/**
 * Reads the blocked domains off the main thread (kind 0) and shows them on it (kind 1).
 */
public final class BlockedDomainsLoadTask implements Runnable {
    public final FirewallBlockedDomainsActivity activity;
    public final int kind;
    public ArrayList domains;

    public BlockedDomainsLoadTask(FirewallBlockedDomainsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            BlockedDomainsLoadTask show = new BlockedDomainsLoadTask(activity, 1);
            // A copy, so the adapter's removals edit only this list.
            show.domains = new ArrayList(DBManager.getAllDnsRecords(activity));
            activity.runOnUiThread(show);
            return;
        }
        activity.domainAdapter = new BlockedDomainsAdapter(activity, domains, activity.database);
        RecyclerView list = (RecyclerView) activity.binding.recyclerView;
        list.setAdapter(activity.domainAdapter);
        activity.loadingIndicator.hide();
        list.setVisibility(View.VISIBLE);
        // Runs last, after the adapter is attached, so the empty state is judged on the loaded
        // list.
        activity.updateEmptyState();
    }
}
