/*
 * Loads one app's events for AppEventsActivity in two hops. Any kind other than 0 reads the
 * events, sorts them newest first, and posts a new kind-0 task with that list to the main thread,
 * where show() puts the list on screen. The loading kinds leave events null, so show() must only
 * run in the posted kind-0 copy. show() builds the adapter on the first result and afterwards
 * replaces its rows in place.
 */
package unnamed;

import android.view.View;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.ui.activities.AppEventsActivity;

import java.util.ArrayList;

/**
 * Loads AppEventsActivity's events: kinds 1 (reload) and 2 (first load) read the app's events of
 * the screen's type on DBManager.executor, newest first, and hand them to the main thread (kind 0),
 * which fills the adapter and ends the wait and refresh indicators.
 */
public final class EventsDbTask implements Runnable {
    public final AppEventsActivity activity;
    public final int kind;
    public final ArrayList events;

    public EventsDbTask(AppEventsActivity activity, int kind) {
        this(activity, kind, null);
    }

    public EventsDbTask(AppEventsActivity activity, int kind, ArrayList events) {
        this.activity = activity;
        this.kind = kind;
        this.events = events;
    }

    @Override
    public void run() {
        if (kind == 0) {
            show();
            return;
        }
        // An event name other than the three known ones yields an empty list, so the screen shows
        // its empty state instead of failing.
        String type = activity.eventName;
        ArrayList loaded;
        if ("extra_event_camera".equals(type)) {
            loaded = DBManager.getCameraEventsByApp(activity, activity.packageName);
        } else if ("extra_event_microphone".equals(type)) {
            loaded = DBManager.getMicrophoneEventsByApp(activity, activity.packageName);
        } else if ("extra_event_location".equals(type)) {
            loaded = DBManager.getLocationEventsByApp(activity, activity.packageName);
        } else {
            loaded = new ArrayList();
        }
        // The comparator is shared with EventsLoadRunnable, so both event screens order their rows
        // the same way.
        EventsLoadRunnable.sortNewestFirst(loaded);
        // A fresh kind-0 task carries the list, because this task's own events field is null.
        activity.runOnUiThread(new EventsDbTask(activity, 0, loaded));
    }

    private void show() {
        if (activity.presenter == null) {
            activity.presenter = new AppEventsAdapter(activity, activity.eventName, activity.database, activity, activity, events);
            activity.binding.recyclerView.setAdapter(activity.presenter);
        } else {
            // On a reload the adapter keeps its list object and is refilled in place. Selection
            // mode and the count bar are dropped so that no selection UI from before the reload
            // stays on screen.
            activity.presenter.events.clear();
            activity.presenter.events.addAll(events);
            activity.presenter.selectionMode = false;
            activity.presenter.notifyDataSetChanged();
            activity.hideCountBar();
        }
        // These steps run after both a first load and a reload. They hide the loader, show the
        // list, stop the swipe spinner and recompute the empty message from the new rows.
        activity.loader.hide();
        activity.binding.recyclerView.setVisibility(View.VISIBLE);
        activity.binding.swipeLayout.setRefreshing(false);
        activity.updateEmptyState();
    }
}
