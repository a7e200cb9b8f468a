/*
 * A Runnable that does one of several small jobs, chosen by the kind set at construction; run
 * casts target to the type that branch needs. The branches drive lifecycle pause and stop events,
 * restart the screenshot-blocker service, save queued strings to preferences, measure a view and
 * launch a showcase screen, grow a spotlight radius, continue a side-sheet settle, stop a refresh
 * spinner, flush consent keys, attach the whitelist adapter, complete an action callback, or
 * repost a scheduled task.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.lifecycle.Lifecycle;

import quavotro.antispy.managers.ContextManager;
import quavotro.antispy.services.ScreenshotBlockerService;
import quavotro.antispy.ui.activities.ScreenshotBlockActivity;
import quavotro.antispy.ui.activities.ShowCaseActivity;
import quavotro.antispy.ui.activities.WhitelistActivity;
import quavotro.antispy.ui.views.ShowCaseView;

import j$.util.Objects;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run; 0 to 10 have their own cases and any other value falls to the
     * default branch.
     */
    public final int kind;
    /**
     * Must be of the type the chosen branch casts to, or run throws ClassCastException.
     */
    public final Object target;

    public DispatchRunnable2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    // Writes the marked key map once and clears its mark.
    private final void flush() {
        // pendingRef is cleared before the lock is taken, so a flush requested while this one runs
        // can set it again and be scheduled anew.
        ConsentManager consentManager = (ConsentManager) this.target;
        Map keys;
        ((AtomicReference) consentManager.pendingRef).set((Object) null);
        // The snapshot and the mark reset happen together under the manager's lock, so an update
        // made after the snapshot marks the map again and is written on the next flush.
        synchronized (consentManager) {
            if (((AtomicMarkableReference) consentManager.keysRef).isMarked()) {
                keys = ((KeyValueMap) ((AtomicMarkableReference) consentManager.keysRef).getReference()).toMap();
                AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) consentManager.keysRef;
                atomicMarkableReference.set((KeyValueMap) atomicMarkableReference.getReference(), false);
            } else {
                keys = null;
            }
        }
        // The store write happens outside the lock, and when nothing was marked no write is made.
        if (keys != null) {
            ObjectTriple writer = (ObjectTriple) consentManager.writer;
            ((KeyDataStore) writer.first).writeKeys((String) writer.third, keys, consentManager.isInternal);
        }
    }

    /**
     * Each branch returns at once; none loops or reschedules itself here.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LifecycleTracker lifecycleTracker = (LifecycleTracker) this.target;
                LifecycleDispatcher dispatcher = (LifecycleDispatcher) lifecycleTracker.lifecycle;
                // With no resumed activity the pause event goes out first, and pauseSent records
                // it.
                if (lifecycleTracker.resumedCount == 0) {
                    lifecycleTracker.pauseSent = true;
                    dispatcher.handleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // Stop is sent only after a pause has been sent, so the events keep their
                // pause-then-stop order; e.g. resumedCount 0 and startedCount 0 send both events
                // in that order.
                if (lifecycleTracker.startedCount == 0 && lifecycleTracker.pauseSent) {
                    dispatcher.handleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleTracker.stopSent = true;
                    return;
                }
                return;
            case 1:
                int activeState = ScreenshotBlockActivity.DEFAULT_VALUE;
                ((ScreenshotBlockActivity) this.target).showActiveState(false);
                return;
            case 2:
                ScreenshotBlockerService screenshotBlockerService = (ScreenshotBlockerService) this.target;
                // stopRequested suppresses exactly one restart. This branch resets it to false and
                // sends no broadcast.
                if (!AdManager.stopRequested) {
                    // Resets the restart receiver with the application context before the restart
                    // broadcast is sent.
                    screenshotBlockerService.serviceRunnerReceiver.reset(ContextManager.context.getApplicationContext());
                    Objects.requireNonNull(screenshotBlockerService.keys);
                    Intent intent = new Intent("block_screenshot_runagain");
                    // Limiting the intent to this app's package keeps the broadcast inside the
                    // app.
                    intent.setPackage(screenshotBlockerService.getPackageName());
                    screenshotBlockerService.sendBroadcast(intent);
                    return;
                }
                int serviceState = ScreenshotBlockerService.defaultFlags;
                AdManager.stopRequested = false;
                return;
            case 3:
                AdSignalHolder adSignalHolder = (AdSignalHolder) this.target;
                // Locking the deque keeps other threads from changing it while it is iterated.
                synchronized ((ArrayDeque) adSignalHolder.third) {
                    SharedPreferences.Editor editor = ((SharedPreferences) adSignalHolder.first).edit();
                    String key = (String) adSignalHolder.fourth;
                    // Each entry is followed by the separator, trailing one included: entries "a"
                    // and "b" with separator ";" give "a;b;".
                    StringBuilder builder = new StringBuilder();
                    for (String entry : (ArrayDeque<String>) adSignalHolder.third) {
                        builder.append(entry);
                        builder.append((String) adSignalHolder.fifth);
                    }
                    editor.putString(key, builder.toString()).apply();
                }
                return;
            case 4:
                ShowCaseRequest showCaseRequest = (ShowCaseRequest) this.target;
                Activity activity2 = showCaseRequest.activity;
                View view = showCaseRequest.anchorView;
                // Size is read when the runnable runs, so the view must already have been laid out
                // for it to be nonzero.
                showCaseRequest.width = view.getWidth();
                showCaseRequest.height = view.getHeight();
                Rect rect = new Rect();
                view.getDrawingRect(rect);
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                // Climb to the topmost ViewGroup; stop once the parent is no longer one.
                while (viewGroup.getParent() != null) {
                    try {
                        viewGroup = (ViewGroup) viewGroup.getParent();
                        continue;
                    } catch (Exception unused) {
                    }
                    break;
                }
                // Turns the drawing rect from the anchor's own coordinates into those of the
                // topmost group reached.
                viewGroup.offsetDescendantRectToMyCoords(view, rect);
                Rect rect2 = new Rect();
                Window window = activity2.getWindow();
                window.getDecorView().getRootView().getWindowVisibleDisplayFrame(rect2);
                int i = rect2.top;
                // The y value moves the rect top into the content area by subtracting the visible
                // frame top: content top 0, frame top 63 and rect top 500 give (0 - 63) + 500 =
                // 437.
                int top = (window.findViewById(16908290).getTop() - i) + (rect.top - 0);
                showCaseRequest.x = rect.left;
                showCaseRequest.y = top;
                if (activity2.isFinishing() && activity2.isDestroyed()) {
                    return;
                }
                // The measured bounds and texts go to the showcase screen as extras.
                Intent intent2 = new Intent(activity2, ShowCaseActivity.class);
                intent2.setFlags(65536);
                intent2.putExtra("extra_width", showCaseRequest.width);
                intent2.putExtra("extra_height", showCaseRequest.height);
                intent2.putExtra("extra_x", showCaseRequest.x);
                intent2.putExtra("extra_y", showCaseRequest.y);
                intent2.putExtra("extra_title", showCaseRequest.title);
                intent2.putExtra("extra_message", showCaseRequest.message);
                activity2.startActivity(intent2);
                return;
            case 5:
                ShowCaseView showCaseView = (ShowCaseView) this.target;
                int i2 = showCaseView.spotlightRadius;
                double d = showCaseView.diagonal;
                // Each run grows the radius by a twenty-fifth of the diagonal until it reaches it:
                // diagonal 1000 adds 40 per run, so a radius starting at 0 needs 25 runs.
                if (i2 < d) {
                    showCaseView.spotlightRadius = i2 + ((int) (d / 25.0d));
                    showCaseView.invalidate();
                    return;
                }
                return;
            case 6:
                SettleTracker settleTracker = (SettleTracker) this.target;
                // Cleared first so settleTo can post this runnable again.
                settleTracker.settlePosted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleTracker.behavior;
                DragHelper dragHelper = sideSheetBehavior.A;
                // While the drag helper still reports settling, settleTo is called again with the
                // same target state.
                if (dragHelper == null || !dragHelper.continueSettling()) {
                    if (sideSheetBehavior.z == 2) {
                        sideSheetBehavior.x(settleTracker.targetState);
                        return;
                    }
                    return;
                }
                settleTracker.settleTo(settleTracker.targetState);
                return;
            case 7:
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.target;
                // Ends the refresh: the spinner animates out and the layout resets.
                swipeRefreshLayout.setRefreshing(false);
                return;
            case 8:
                flush();
                return;
            case 9:
                WhitelistActivity whitelistActivity = (WhitelistActivity) this.target;
                ((RecyclerView) whitelistActivity.binding.recyclerView).setAdapter(whitelistActivity.adapter);
                // The list is shown and the loader hidden only once apps have loaded; otherwise
                // the adapter is set but the list stays as it was.
                if (whitelistActivity.appsLoader.loaded) {
                    ((RecyclerView) whitelistActivity.binding.recyclerView).setVisibility(0);
                    whitelistActivity.appsLoader.hide();
                    return;
                }
                return;
            case 10:
                ActionTask actionTask = (ActionTask) this.target;
                actionTask.request.getAction();
                // The callback is completed with null as its value.
                actionTask.callback.complete(null);
                return;
            default:
                // Rather than run the task here, a TaskRunnable of kind 4 wrapping it is posted to
                // the task's executor.
                ScheduledTask scheduledTask = (ScheduledTask) this.target;
                ((TaskQueue) scheduledTask.executor).post(new TaskRunnable(4, scheduledTask));
                return;
        }
    }
}
