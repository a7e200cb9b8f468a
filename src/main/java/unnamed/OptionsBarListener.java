/*
 * Handles a selection-bar button. The activity type picks the branch and kind picks the action: 0
 * clears, 1 runs the handler object, and any other value selects all.
 */
package unnamed;

import android.view.View;

import quavotro.antispy.ui.activities.AppEventsActivity;
import quavotro.antispy.ui.activities.EventsActivity;

/**
 * The selection bar's buttons of EventsActivity and AppEventsActivity: 0 closes selection mode, 1
 * deletes the checked events, 2 checks them all.
 */
public final class OptionsBarListener implements View.OnClickListener {
    public final Object activity;
    public final int kind;

    public OptionsBarListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Anything that is not an EventsActivity is cast to AppEventsActivity.
        if (activity instanceof EventsActivity) {
            EventsActivity events = (EventsActivity) activity;
            // Before the adapter exists, a click does nothing.
            if (events.adapter == null) {
                return;
            }
            if (kind == 0) {
                events.adapter.clearSelection();
            } else if (kind == 1) {
                new DelegatingHandler(13, events).handleAction();
            } else {
                events.adapter.selectAll();
            }
            return;
        }
        AppEventsActivity events = (AppEventsActivity) activity;
        AppEventsAdapter adapter = events.presenter;
        // With no adapter, the click is ignored.
        if (adapter == null) {
            return;
        }
        if (kind == 0) {
            adapter.clearSelection();
        } else if (kind == 1) {
            new TaggedDelegate(3, events).handleAction();
        } else {
            // Select-all is done here by marking every event. notifyDataSetChanged redraws the
            // rows, and then the activity is told the selection changed.
            for (Object item : adapter.events) {
                ((AppEvent) item).selected = true;
            }
            adapter.notifyDataSetChanged();
            events.onSelectionChanged();
        }
    }
}
