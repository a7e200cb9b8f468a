package unnamed;

import java.util.ArrayList;

/**
 * Appends a loaded page of log rows to the adapter on the main thread (kind 4).
 */
public final class UiUpdateRunnable implements Runnable {
    public final int count;
    public final int kind;
    public final FirewallLogAdapter adapter;
    public final ArrayList rows;

    public UiUpdateRunnable(int count, int kind, FirewallLogAdapter adapter, ArrayList rows) {
        this.count = count;
        this.kind = kind;
        this.adapter = adapter;
        this.rows = rows;
    }

    @Override
    public final void run() {
        int start = adapter.items.size();
        adapter.items.addAll(rows);
        adapter.updateRowPositions(start == 0 ? 1 : start);
        adapter.loadingPage = false;
        adapter.notifyDataSetChanged();
    }
}
