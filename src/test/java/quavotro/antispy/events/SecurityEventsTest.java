/*
 * Tests the event screens and the daily summary worker on rows written the same way the guards
 * write them. Each test starts from a deleted database, and rows are written on
 * DBManager.executor. Because the screens fill their views asynchronously, waitFor keeps sleeping
 * and draining the main looper until a condition holds. Deletions are checked by counting camera
 * rows on the executor. The worker runs directly with hand-built WorkerParameters, and the last
 * test checks WorkManager's unique scheduling.
 */
package quavotro.antispy.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import quavotro.antispy.R;
import quavotro.antispy.database.DBManager;
import quavotro.antispy.ui.activities.AppEventsActivity;
import quavotro.antispy.ui.activities.EventsActivity;
import quavotro.antispy.ui.activities.SelectEventActivity;
import quavotro.antispy.workers.SecurityEventWorker;
import unnamed.AppEvent;
import unnamed.CameraEvent;
import unnamed.ConfigKeys;
import unnamed.DatabaseQuery;
import unnamed.FirewallLogItem;
import unnamed.InsertTask;
import unnamed.LocationEvent;
import unnamed.MicrophoneEvent;
import unnamed.ServiceDispatcher;
import unnamed.ViewAnimations;

/** The event screens and the daily summary, on events stored the way the guards store them. */
@RunWith(RobolectricTestRunner.class)
public class SecurityEventsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() {
        // A closed, cleared singleton makes the next getDatabase open a new file, so no test sees
        // rows that an earlier one wrote.
        if (DBManager.instance != null) {
            DBManager.instance.close();
            DBManager.instance = null;
        }
        context.deleteDatabase("AntiSpyDB");
    }

    private static <T> T onDb(Callable<T> job) throws Exception {
        return DBManager.executor.submit(job).get();
    }

    /** Lets the database executor and the main thread work until the condition holds. */
    private static void waitFor(BooleanSupplier done) throws Exception {
        // At most 200 passes of a 10 ms sleep plus a main-looper drain, about 2 s of real time.
        // The final assert makes a timeout fail here, instead of letting later checks run on
        // half-loaded screens.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Camera events as CheckCameraService's path stores them (InsertTask 0), one per package, oldest first. */
    private void storeCamera(String... packages) throws Exception {
        onDb(() -> {
            DBManager db = DBManager.getDatabase(context);
            // Times start at 1000 and rise by one per package, so the last package listed is the
            // newest, and the list test expects it on top.
            long time = 1000;
            for (String pkg : packages) {
                CameraEvent event = new CameraEvent();
                event.packageName = pkg;
                event.time = String.valueOf(time++);
                ViewAnimations.runQuery(db, false, true, new InsertTask(0, db.getCameraEventDao(), event));
            }
            return null;
        });
    }

    private void storeMicAndLocationAndLog() throws Exception {
        onDb(() -> {
            DBManager db = DBManager.getDatabase(context);
            MicrophoneEvent mic = new MicrophoneEvent();
            mic.packageName = "m.app";
            mic.time = "5";
            // Writes one row each to the microphone, location and firewall-log tables, under three
            // different packages.
            ViewAnimations.runQuery(db, false, true, new InsertTask(9, db.getMicrophoneEventDao(), mic));
            LocationEvent location = new LocationEvent();
            location.packageName = "l.app";
            location.time = "6";
            ViewAnimations.runQuery(db, false, true, new InsertTask(8, db.getLocationEventDao(), location));
            FirewallLogItem log = new FirewallLogItem();
            log.packageName = "f.app";
            log.details = "x.example";
            log.address = "10.0.0.9";
            log.time = "7";
            DBManager.insertFirewallLog(context, log);
            return null;
        });
    }

    private int unread(int query) throws Exception {
        return onDb(() -> (Integer) ViewAnimations.runQuery(DBManager.getDatabase(context), true, false, new DatabaseQuery(query)));
    }

    private static String badge(SelectEventActivity activity, int id) {
        TextView view = activity.findViewById(id);
        // A hidden badge reads as an empty string, so a count kept out of view never matches an
        // expected number.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    @Test
    public void selectEventBadgesShowTheUnreadCountsAndARowOpensItsList() throws Exception {
        storeCamera("a.app", "b.app");
        storeMicAndLocationAndLog();
        SelectEventActivity activity = Robolectric.buildActivity(SelectEventActivity.class).setup().get();
        // The wait covers the camera badge only, and the other three badges are expected to be
        // filled by the time it shows 2.
        waitFor(() -> badge(activity, R.id.tv_camera_new).equals("2"));
        assertEquals("1", badge(activity, R.id.tv_mic_new));
        assertEquals("1", badge(activity, R.id.tv_location_new));
        assertEquals("1", badge(activity, R.id.tv_firewall_new));

        activity.findViewById(R.id.ly_cam_events).performClick();
        // Robolectric records the started activity without running it, and the camera row must ask
        // EventsActivity for extra_event_camera.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("extra_event_camera", next.getStringExtra("extra_event"));
    }

    private EventsActivity openEvents(int expected) throws Exception {
        Intent intent = new Intent(context, EventsActivity.class).putExtra("extra_event", "extra_event_camera");
        EventsActivity activity = Robolectric.buildActivity(EventsActivity.class, intent).setup().get();
        // Waits until the adapter exists and its list has reached the expected size.
        waitFor(() -> activity.adapter != null && activity.adapter.items.size() == expected);
        return activity;
    }

    @Test
    public void eventsListShowsNewestFirstAndMarksThemRead() throws Exception {
        storeCamera("a.app", "b.app", "c.app");
        EventsActivity activity = openEvents(3);
        // Newest first: c.app, stored last with the highest time, is at the top, and a.app is at
        // the bottom.
        assertEquals("c.app", ((AppEvent) activity.adapter.items.get(0)).packageName);
        assertEquals("a.app", ((AppEvent) activity.adapter.items.get(2)).packageName);
        // Once the list has loaded, query 0 counts no rows.
        assertEquals(0, unread(0));
    }

    @Test
    public void eventsListDeletesTheSelectedThenAllAfterConfirmation() throws Exception {
        storeCamera("a.app", "b.app", "c.app");
        EventsActivity activity = openEvents(3);
        // Selection is set on the adapter directly rather than by long presses. The delete removes
        // only the selected top row, c.app, which leaves two rows in the table and in the list.
        activity.adapter.selectionMode = true;
        ((AppEvent) activity.adapter.items.get(0)).selected = true;
        activity.binding.deleteButton.performClick();
        waitFor(() -> !activity.adapter.selectionMode);
        waitFor(() -> onDbCount() == 2);
        assertEquals(2, activity.adapter.items.size());

        // Code 12 with this activity, run through handleAction, must then empty both the camera
        // table and the list.
        new ConfigKeys(12, activity).handleAction();
        waitFor(() -> onDbCount() == 0 && activity.adapter.items.isEmpty());
    }

    /**
     * Wraps onDb's checked exception in an AssertionError, so the count can be called from
     * BooleanSupplier lambdas, which cannot throw checked exceptions.
     */
    private int onDbCount() {
        try {
            return onDb(() -> DBManager.getAllCameraEvents(context).size());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void appEventsListsOneAppAndDeletesItsEvents() throws Exception {
        storeCamera("a.app", "a.app", "b.app");
        Intent intent = new Intent(context, AppEventsActivity.class)
                .putExtra("extra_packageName", "a.app").putExtra("extra_event", "extra_event_camera");
        AppEventsActivity activity = Robolectric.buildActivity(AppEventsActivity.class, intent).setup().get();
        // Only a.app's two rows belong in the presenter's list, and b.app's row stays out.
        waitFor(() -> activity.presenter != null && activity.presenter.events.size() == 2);

        // A long press starts selection mode and shows how many events are selected.
        activity.binding.recyclerView.measure(480, 800);
        // Layout gives findViewHolderForAdapterPosition a holder for row 0 to press.
        activity.binding.recyclerView.layout(0, 0, 480, 800);
        activity.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertEquals(View.VISIBLE, activity.binding.countText.getVisibility());
        assertTrue(activity.binding.countText.getText().toString().startsWith("1 "));

        activity.presenter.selectionMode = true;
        ((AppEvent) activity.presenter.events.get(0)).selected = true;
        // Deleting the one selected row leaves 2 of the 3 camera rows.
        activity.binding.deleteButton.performClick();
        waitFor(() -> onDbCount() == 2);

        // Code 4 with this activity must remove a.app's remaining row, leaving only b.app's, and
        // must empty the presenter's list.
        new ServiceDispatcher(4, activity).handleAction();
        waitFor(() -> onDbCount() == 1);
        assertTrue(activity.presenter.events.isEmpty());
    }

    private ListenableWorker.Result runWorker() throws Exception {
        // Builds WorkerParameters by hand, with DBManager.executor as the background executor, the
        // default worker factory and nulls for the remaining services. startWork's future is then
        // polled until it is done.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, DBManager.executor, null,
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        ListenableFuture<ListenableWorker.Result> result = new SecurityEventWorker(context, params).startWork();
        waitFor(result::isDone);
        return result.get();
    }

    @Test
    public void workerPostsOneSummaryWithTheUnreadCounts() throws Exception {
        storeCamera("a.app", "b.app");
        storeMicAndLocationAndLog();
        assertEquals(ListenableWorker.Result.success(), runWorker());
        List<Notification> posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, posted.size());
        // The summary string is formatted with 1, 2, 1, 1. The 2 in second place matches the two
        // stored camera rows, and the ones match the single row in each of the other tables.
        assertEquals(context.getString(R.string.security_events_summary, 1, 2, 1, 1),
                shadowOf(posted.get(0)).getContentText().toString());
    }

    @Test
    public void workerPostsNothingWhenNothingIsUnread() throws Exception {
        storeCamera("a.app");
        // Query 2 runs as a write first, which the database tests show drops query 0's count to 0,
        // and the worker must then post nothing.
        onDb(() -> ViewAnimations.runQuery(DBManager.getDatabase(context), false, true, new DatabaseQuery(2)));
        assertEquals(ListenableWorker.Result.success(), runWorker());
        assertTrue(shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().isEmpty());
    }

    @Test
    public void dailySummaryIsScheduledAsOneUniqueWork() throws Exception {
        try {
            WorkManager.initialize(context, new Configuration.Builder().build());
        } catch (IllegalStateException initialisedOnDemandBefore) {
            // The app's Configuration.Provider may already have started it in this process.
        }
        // Scheduling twice must still leave exactly one enqueued entry under the unique name
        // SecurityEventWorker.
        SecurityEventWorker.schedulePeriodicWork(context);
        SecurityEventWorker.schedulePeriodicWork(context);
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("SecurityEventWorker").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }
}
