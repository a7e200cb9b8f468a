/*
 * Hands each click to DBManager.executor as DispatchRunnable3 kind 15, carrying the adapter, row
 * item and time. The work runs on that executor, not inside onClick.
 */
package unnamed;

import android.view.View;

import quavotro.antispy.database.DBManager;

/**
 * A log row's details button: opens DomainInfoActivity for the row (DispatchRunnable3 kind 15).
 */
public final class ShareClickListener implements View.OnClickListener {
    public final FirewallLogAdapter adapter;
    public final FirewallLogItem item;
    public final String time;
    public final int kind;

    public ShareClickListener(FirewallLogAdapter adapter, FirewallLogItem item, String time, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.time = time;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The runnable always gets kind 15, whatever this listener's kind field holds.
        DBManager.executor.execute(new DispatchRunnable3(adapter, item, time, 15));
    }
}
