/*
 * Loads every event of the screen's type for EventsActivity in two hops. Kinds other than 2 read
 * the events, run a DatabaseQuery on that type's database and sort the list. They then post a new
 * kind-2 runnable carrying the list to the main thread, whose show() fills or refreshes the
 * adapter. sortNewestFirst is static and is also used by EventsDbTask.
 */
package unnamed;

import android.view.View;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.ui.activities.EventsActivity;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Loads EventsActivity's events. Kinds 0 (reload) and 1 (first load) run on DBManager.executor:
 * they read every event of the screen's type, newest first, mark them all read and hand the list
 * to the main thread (kind 2), which fills the adapter and ends the wait and refresh indicators.
 */
public final class EventsLoadRunnable implements Runnable {
    public final EventsActivity activity;
    public final int kind;
    public final ArrayList events;

    public EventsLoadRunnable(EventsActivity activity, int kind) {
        this(activity, kind, null);
    }

    public EventsLoadRunnable(EventsActivity activity, int kind, ArrayList events) {
        this.activity = activity;
        this.kind = kind;
        this.events = events;
    }

    /** Newest first: by time, then by id. */
    public static void sortNewestFirst(ArrayList events) {
        Collections.sort(events, (a, b) -> {
            // a and b are swapped so the order is descending. Timestamps are decimal strings
            // parsed on every comparison, so a non-numeric one throws NumberFormatException.
            // Example: times 2000 and 1000 put 2000 first; with equal times, id 7 comes before id
            // 3.
            int byTime = Long.compare(Long.parseLong(((AppEvent) b).timestamp), Long.parseLong(((AppEvent) a).timestamp));
            return byTime != 0 ? byTime : Integer.compare(((AppEvent) b).id, ((AppEvent) a).id);
        });
    }

    @Override
    public void run() {
        if (kind == 2) {
            show();
            return;
        }
        String type = activity.eventId;
        // db is used only to reach each type's DAO and, through it, the database object handed to
        // runQuery.
        DBManager db = DBManager.getDatabase(activity);
        ArrayList loaded;
        if ("extra_event_camera".equals(type)) {
            loaded = DBManager.getAllCameraEvents(activity);
            // Each type passes its own DAO's database and its own DatabaseQuery kind: 2 for
            // camera, 22 for microphone and 17 for location. The camera DAO exposes that database
            // as database, the other two as primary.
            ViewAnimations.runQuery((BaseDatabase) db.getCameraEventDao().database, false, true, new DatabaseQuery(2));
        } else if ("extra_event_microphone".equals(type)) {
            loaded = DBManager.getAllMicrophoneEvents(activity);
            ViewAnimations.runQuery((BaseDatabase) db.getMicrophoneEventDao().primary, false, true, new DatabaseQuery(22));
        } else if ("extra_event_location".equals(type)) {
            loaded = DBManager.getAllLocationEvents(activity);
            ViewAnimations.runQuery((BaseDatabase) db.getLocationEventDao().primary, false, true, new DatabaseQuery(17));
        } else {
            loaded = new ArrayList();
        }
        sortNewestFirst(loaded);
        // A new kind-2 runnable is posted because this one's events field is null.
        activity.runOnUiThread(new EventsLoadRunnable(activity, 2, loaded));
    }

    private void show() {
        // A null adapter means a first load, and the new adapter takes the loaded list itself as
        // its items.
        if (activity.adapter == null) {
            activity.adapter = new EventsAdapter(activity, activity.eventId, activity.dbManager, events);
            activity.binding.recyclerView.setAdapter(activity.adapter);
        } else {
            // A reload refills the same items list and leaves selection mode, hiding the selection
            // bar, so no checks from before the reload remain on screen.
            activity.adapter.items.clear();
            activity.adapter.items.addAll(events);
            activity.adapter.selectionMode = false;
            activity.adapter.notifyDataSetChanged();
            activity.hideSelectionBar();
        }
        activity.loadingView.hide();
        activity.binding.recyclerView.setVisibility(View.VISIBLE);
        activity.binding.swipeLayout.setRefreshing(false);
        activity.updateEmptyState();
    }
}
