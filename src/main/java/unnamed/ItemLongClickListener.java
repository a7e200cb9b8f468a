/*
 * Turns a long press on a list row into the start of selection mode. The adapter chosen by kind
 * switches on its selectionMode flag, the pressed item is marked selected, the whole list is
 * redrawn and the adapter's listener is told that selection began. Kinds 0 and 1 expect an
 * AppEvent item and kind 3 a FirewallLogItem; any other kind changes nothing.
 */
package unnamed;

import android.view.View;

/**
 * A long press on a list row starts selection mode with that row checked (kind 3: firewall logs).
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    /**
     * The adapter and item are typed Object and cast according to kind, so a kind that does not
     * match the adapter's real class throws ClassCastException.
     */
    public final Object adapter;
    public final Object item;
    public final Object holder;
    public final int kind;

    public ItemLongClickListener(Object adapter, Object item, Object holder, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        // 0: AppEventsAdapter, 1: EventsAdapter (event rows, AppEvent).
        if (kind == 0) {
            AppEventsAdapter events = (AppEventsAdapter) adapter;
            // Only the first long press starts selection; while selection mode is already on,
            // further long presses mark no other row.
            if (!events.selectionMode) {
                events.selectionMode = true;
                ((AppEvent) item).selected = true;
                events.notifyDataSetChanged();
                events.selectionListener.onSelectionStarted();
            }
        } else if (kind == 1) {
            EventsAdapter events = (EventsAdapter) adapter;
            if (!events.selectionMode) {
                events.selectionMode = true;
                ((AppEvent) item).selected = true;
                events.notifyDataSetChanged();
                events.host.onSelectionStarted();
            }
        }
        if (kind == 3) {
            FirewallLogAdapter logs = (FirewallLogAdapter) adapter;
            if (!logs.selectionMode) {
                logs.selectionMode = true;
                ((FirewallLogItem) item).selected = true;
                logs.notifyDataSetChanged();
                logs.selectionListener.onSelectionStarted();
            }
        }
        // Returns true on every path, so the long press always counts as handled.
        return true;
    }
}
