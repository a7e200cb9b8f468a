/*
 * Acts on a tap by mode. In selection mode the tap toggles the item at the holder's current
 * adapter position and may notify the selection listener. Outside it, only kind 0 acts: it formats
 * the item's time and queues the follow-up work on DBManager's executor.
 */
package unnamed;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import quavotro.antispy.database.DBManager;

/**
 * A log row (0) or its checkbox (1). In selection mode both flip the row's check; outside it a row
 * tap opens the domain's details.
 */
public final class RowSelectListener implements View.OnClickListener {
    public final FirewallLogAdapter adapter;
    public final FirewallLogItem item;
    public final FirewallLogViewHolder holder;
    public final int kind;

    public RowSelectListener(FirewallLogAdapter adapter, FirewallLogItem item, FirewallLogViewHolder holder, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (adapter.selectionMode) {
            adapter.toggleChecked(item, holder.getAdapterPosition());
            // Checked again because toggleChecked may leave selection mode; the listener is told
            // only if the mode is still on.
            if (adapter.selectionMode) adapter.selectionListener.onSelectionChanged();
        } else if (kind == 0) {
            // item.time must be epoch milliseconds as a decimal string, or parseLong throws
            // NumberFormatException.
            String time = new SimpleDateFormat("HH:mm:ss  dd/MMM/yyyy", Locale.US).format(new Date(Long.parseLong(item.time)));
            // DispatchRunnable3 kind 15 gets the item and the formatted time, and runs off the
            // main thread.
            DBManager.executor.execute(new DispatchRunnable3(adapter, item, time, 15));
        }
    }
}
