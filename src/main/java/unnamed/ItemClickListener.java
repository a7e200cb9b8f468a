package unnamed;

import android.content.Intent;
import android.view.View;

import quavotro.antispy.ui.activities.AppEventsActivity;

/**
 * A tap on an event row. 0: AppEventsAdapter row, checks it in selection mode; 1: its check box;
 * 2: EventsAdapter row, checks it in selection mode, else opens that app's events; 3: its check
 * box.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object adapter;
    public final AppEvent item;
    public final ViewHolderBase holder;
    public final int kind;

    public ItemClickListener(Object adapter, AppEvent item, ViewHolderBase holder, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (kind <= 1) {
            AppEventsAdapter events = (AppEventsAdapter) adapter;
            if (events.selectionMode) {
                events.toggleItem(item, position);
                if (events.selectionMode) {
                    events.selectionListener.onSelectionChanged();
                }
            }
            return;
        }
        EventsAdapter events = (EventsAdapter) adapter;
        if (events.selectionMode) {
            events.toggleItem(item, position);
        } else if (kind == 2) {
            Intent intent = new Intent(events.activity, AppEventsActivity.class);
            intent.putExtra("extra_packageName", item.packageName);
            intent.putExtra("extra_event", events.eventType);
            events.activity.startActivity(intent);
        }
    }
}
