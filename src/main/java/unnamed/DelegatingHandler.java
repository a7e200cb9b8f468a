/*
 * Routes many unrelated callback interfaces through one class: the int kind fixed at construction
 * decides what target holds, and each interface method casts target to the type it expects and
 * forwards to it. The one-argument constructor builds a fresh target for some kinds, such as a
 * counter, an atomic reference, maps, lists or a latch. The other constructors take a target or
 * wrap one. A method only works on an instance whose target has the type that method casts to;
 * otherwise the cast fails. Apart from the constructor, handleAction is the only method that
 * switches on kind, choosing which screen to open or which permission path to take.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.services.DisableMicService;
import quavotro.antispy.ui.activities.EventsActivity;
import quavotro.antispy.ui.activities.MicActivity;
import quavotro.antispy.ui.activities.PurchaseActivity3;
import quavotro.antispy.ui.activities.PurchaseActivityNoTrial;
import quavotro.antispy.ui.activities.PurchaseActivityToggleTrial;
import quavotro.antispy.ui.activities.ScreenshotBlockActivity;
import quavotro.antispy.ui.activities.ShowDialogActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingHandler implements ResetListener, MenuActionListener, MenuPresenterCallback, FontLoadCallback, ActionHandler, MicReleaseCallback, SuccessListener, FailureListener, CancelListener, DataLoaderFactory, DbFunction, TaskContinuation, CompleteListener, MicDisableCallback {

    /**
     * Projection for queryVideoThumbnail: each matching row returns only its _data column.
     */
    public static final String[] dataProjection = { "_data" };

    /**
     * Decides which target the one-argument constructor builds and which branch handleAction
     * takes; it is final, so it never changes after construction.
     */
    public final int kind;
    /**
     * The object every callback casts and forwards to; its real type depends on kind and on which
     * constructor ran, and the one-argument constructor leaves it null for kind 26.
     */
    public Object target;

    /**
     * Any kind without its own case falls to the default and gets a CopyOnWriteArrayList, so an
     * unlisted kind still ends up with a list as its target.
     */
    public DelegatingHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2: {
                int defaultLevel = ChannelDefaults.level;
                // Every kind-2 handler passes the same static bufferPool to its factory, so that
                // pool is shared across instances.
                final ChannelEntry[] entries = {ChannelEntries.DEFAULT, bufferPool};
                target = new ChannelFactory(25, entries);
                return;
            }
            case 5:
                target = new AtomicInteger(0);
                return;
            case 9:
                // Kind 9 starts at the INITIAL marker, which keepMinimum treats like an idle entry
                // and replaces on its first call.
                target = new AtomicReference<>(StateMarkers.INITIAL);
                return;
            case 10:
                target = new ConcurrentHashMap<>(16);
                return;
            case 15:
                target = new HashMap<>();
                return;
            case 25:
                target = new ArrayList<>();
                return;
            case 26:
                return;
            case 28:
                // The latch starts at one, so the first of onSuccess, onFailure or onCancel releases
                // waiters. Later calls find it at zero and have no effect.
                target = new CountDownLatch(1);
                return;
            default:
                target = new CopyOnWriteArrayList<>();
                return;
        }
    }

    /**
     * Stores the given target as is; the caller must choose a kind whose methods cast target to
     * that object's type.
     */
    public DelegatingHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always kind 12, with the view held inside a new TextViewWrapper rather than directly.
     */
    public DelegatingHandler(TextView view) {
        kind = 12;
        target = new TextViewWrapper(view);
    }

    /**
     * Always kind 27; only the loader is kept, and the provider set is not stored.
     */
    public DelegatingHandler(BannerAdLoader bannerAdLoader, ProviderSet providerSet) {
        kind = 27;
        target = bannerAdLoader;
    }


    /**
     * One pool for the whole class, used by the channel factory of every kind-2 instance.
     */
    public static final BufferPool bufferPool = new BufferPool(3);

    /**
     * Being volatile, a handler stored here by one thread is seen fully built by other threads.
     */
    public static volatile DelegatingHandler instance;


    /**
     * Lock-free update of the kind-9 reference: it reads the current entry, picks a replacement
     * and retries compareAndSet until no other thread changed the value in between. An idle entry
     * or the INITIAL marker is always replaced by av. A ranked entry is replaced only when
     * av.priority is greater: current 3 and av 5 stores av, while current 5 and av 3 keeps the
     * current one. A terminal entry is kept, and any other state throws UnmatchedStateException.
     */
    @SuppressWarnings("unchecked")
    public void keepMinimum(StateEntry av) {
        // Throws a NullPointerException for a null argument before the shared reference is read.
        av.getClass();
        AtomicReference queue = (AtomicReference) this.target;
        Object current;
        Object next;
        do {
            current = queue.get();
            StateEntry currentEntry = (StateEntry) current;
            next = currentEntry;
            if (next instanceof IdleEntry || Intrinsics.areEqual(next, StateMarkers.INITIAL)) {
                next = av;
            } else if (next instanceof RankedEntry) {
                // keep the entry with the higher priority
                if (av.priority > currentEntry.priority) {
                    next = av;
                }
            } else if (!(next instanceof TerminalEntry)) {
                throw new UnmatchedStateException(4, (byte) 0);
            }
            Symbol nullSymbol = Symbols.NULL;
            if (current == null) {
                current = nullSymbol;
            }
            if (next == null) {
                next = nullSymbol;
            }
        } while (!queue.compareAndSet(current, next));
    }

    private final void doNothing() {
    }

    private final void ignore() {
    }

    private final void skip() {
    }


    private final void idle() {
    }

    private final void noOp() {
    }

    private final void pass() {
    }


    /**
     * Needs target to be the latch built for kind 28, as do onSuccess and onCancel.
     */
    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Closes the panel whose menu matches the closing menu. For a submenu the lookup uses the root
     * menu instead, reports the panel as closed with that root, and then closes it fully. For a
     * root menu it passes the caller's allMenusAreClosing flag through. Only the first matching
     * panel is handled, and a null or empty panels array does nothing.
     */
    @SuppressWarnings("SameParameterValue")
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        CompatDelegate menu2 = (CompatDelegate) this.target;
        MenuBuilder rootMenu = menu.getRootMenu();
        boolean isSubMenu = (rootMenu != menu);
        if (isSubMenu) menu = rootMenu;
        int i = 0;
        PanelState[] panels = menu2.panels;
        int count = panels != null ? panels.length : 0;
        for (; i < count; i++) {
            PanelState panel = panels[i];
            if (panel != null && panel.menu == menu) {
                if (panel != null) {
                    if (isSubMenu) {
                        menu2.callOnPanelClosed(panel.featureId, panel, rootMenu);
                        menu2.closePanel(panel, true);
                    } else {
                        menu2.closePanel(panel, allMenusAreClosing);
                    }
                }
                return;
            }
        }
    }

    /**
     * Returns true as soon as something consumes the item: first each registered menu provider in
     * order, then the toolbar's menu click listener. With no toolbar listener, or when nothing
     * takes the item, the result is false.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        MenuItemClickListener toolbarListener = ((ActionMenuHost) this.target).S;
        if (toolbarListener != null) {
            ToolbarHost toolbar = (ToolbarHost) ((TaggedDelegate) toolbarListener).target;
            // Breaking out of this labeled block skips return false and lands on return true.
            iterator: {
                for (Object listener : (CopyOnWriteArrayList) toolbar.b0.u) {
                    if (((MenuProviderEntry) listener).provider.handle()) {
                        break iterator;
                    }
                }
                ToolbarMenuClickListener menuClickListener = toolbar.d0;
                if (menuClickListener != null && ((ActivityMenuHost) ((MenuClickAdapter) menuClickListener).target).callback.onMenuItemSelected(0, item)) {
                    break iterator;
                }
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onReset() {
        int kind = this.kind;
    }


    /**
     * Passes one batched adapter change to the host's observer, chosen by its cmd code: 1 adds, 2
     * removes, 4 updates and 8 moves items. Any other code is ignored.
     */
    public void dispatchUpdate(AdapterUpdate updateOp) {
        RecyclerHost thisCopy = (RecyclerHost) this.target;
        switch (updateOp.cmd) {
            case 1:
                thisCopy.E.onItemsAdded(updateOp.positionStart, updateOp.itemCount);
                break;
            case 2:
                thisCopy.E.onItemsRemoved(updateOp.positionStart, updateOp.itemCount);
                break;
            case 4:
                thisCopy.E.onItemsUpdated(updateOp.positionStart, updateOp.itemCount);
                break;
            case 8:
                thisCopy.E.onItemsMoved(updateOp.positionStart, updateOp.itemCount);
                break;
        }
    }


    @Override
    public void onFontLoaded(Typeface typeface) {
        FontTarget activity = (FontTarget) this.target;
        activity.applyTypeface(typeface);
    }

    /**
     * Writes obj as JSON using the handlers and null rule in this handler's encoder config and
     * returns the text. An IOException is caught, and the method then returns whatever had been
     * written up to that point.
     */
    public String serialize(Object obj) {
        StringWriter strWriter = new StringWriter();
        try {
            JsonEncoderConfig config = (JsonEncoderConfig) this.target;
            JsonObjectWriter writer = new JsonObjectWriter(strWriter, config.typeHandlers, config.valueHandlers, config.defaultHandler, config.skipNulls);
            writer.add(obj);
            writer.finish();
            writer.out.flush();
        } catch(IOException ex) {
        }
        return strWriter.toString();
    }

    /**
     * Scans every attached child, hidden ones included, for a holder that is not removed and sits
     * at the given position. A match whose view is not hidden ends the loop. A match whose view is
     * hidden is set back to null, and the scan goes on. After the loop viewHolder is therefore
     * non-null only for a visible match, and the repeated check below returns null in every other
     * case.
     */
    public HolderState findViewHolderForPosition(int position) {
        RecyclerHost recyclerview = (RecyclerHost) this.target;

        int childCount = recyclerview.w.getUnfilteredChildCount();
        HolderState viewHolder = null;
        for (int i = 0; i < childCount; i++) {
            View child = recyclerview.w.getUnfilteredChildAt(i);
            viewHolder = RecyclerHost.I(child);
            if (viewHolder != null && !viewHolder.isRemoved() && viewHolder.position == position) {
                ChildList callback = recyclerview.w;
                View view = viewHolder.itemView;
                if (!((ArrayList) callback.hiddenViews).contains(view)) {
                    break;
                }
            }
            viewHolder = null;
        }
        if (viewHolder != null) {
            ChildList callback = recyclerview.w;
            View view = viewHolder.itemView;
            if (!((ArrayList) callback.hiddenViews).contains(view)) {
                return viewHolder;
            }
        }
        return null;
    }


    /**
     * Builds a loader for Android resources whose inner loader comes from the factory context,
     * built for Uri to AssetFileDescriptor.
     */
    @Override
    public DataLoader createModelLoader(JsContext up) {
        return new ResourceDataLoader((Resources) this.target, up.build(Uri.class, AssetFileDescriptor.class));
    }


    /**
     * Kinds 13, 14, 17, 19 and 22 have their own branches. Every other kind takes the default
     * branch, which needs a ShowDialogActivity target.
     */
    @Override
    public void handleAction() {
        switch (kind) {
            case 14:
                AppLogsPresenter appLogsPresenter = (AppLogsPresenter)target;
                Activity activity = appLogsPresenter.activity;

                SharedPreferences prefs = activity.getSharedPreferences("gsdmqUfRe2", Context.MODE_PRIVATE);

                Intent intent = null;

                // The stored paywall_a_b_c value picks the purchase screen. "a", a missing value
                // or any unknown value opens PurchaseActivity3; "b" opens the no-trial screen and
                // "c" the toggle-trial screen.
                if (prefs.getString("paywall_a_b_c", "a").equals("a")) {
                    intent = new Intent(activity, PurchaseActivity3.class);
                } else if (prefs.getString("paywall_a_b_c", "a").equals("b")) {
                    intent = new Intent(activity, PurchaseActivityNoTrial.class);
                } else if (prefs.getString("paywall_a_b_c", "a").equals("c")) {
                    intent = new Intent(activity, PurchaseActivityToggleTrial.class);
                }else {
                    intent = new Intent(activity, PurchaseActivity3.class);
                }

                activity.startActivity(intent);
                break;



            case 13:
                // Kind 13 copies the selected events and their ids, queues them on the database
                // executor, and refreshes the adapter at once.
                EventsActivity eventsActivity = (EventsActivity) this.target;

                EventsAdapter adapter = eventsActivity.adapter;
                // Throws a NullPointerException here if the activity has no adapter yet.
                adapter.getClass();

                ArrayList mapList = adapter.items;
                ArrayList<AppEvent> selectableMapList = new ArrayList<>();
                for (int i = 0; i < mapList.size(); i++) {
                    if (((AppEvent)mapList.get(i)).selected==true) {
                        selectableMapList.add((AppEvent)mapList.get(i));
                    }
                }
                // The background task gets its own copy of the selection.
                final ArrayList<AppEvent> selectedApps = new ArrayList<>(selectableMapList);
                final ArrayList<Integer> packageNames = new ArrayList<>();
                for (int i = 0; i < selectedApps.size(); i++) {
                    packageNames.add(selectedApps.get(i).id);
                }

                DBManager.executor.execute(new DispatchRunnable3(adapter, selectedApps, packageNames, 10));

                // Runs on the calling thread right after queuing, without waiting for the
                // background task to finish.
                eventsActivity.adapter.refresh();
                break;
            case 17:
                // Kind 17 makes the same paywall choice as kind 14 but builds the intent from the
                // application context.
                MicActivity activity2 = (MicActivity) this.target;

                SharedPreferences prefs2 = activity2.getApplicationContext().getSharedPreferences("gsdmqUfRe2", Context.MODE_PRIVATE);

                Intent intent2 = null;

                if (prefs2.getString("paywall_a_b_c", "a").equals("a")) {
                    intent2 = new Intent(activity2.getApplicationContext(), PurchaseActivity3.class);
                } else if (prefs2.getString("paywall_a_b_c", "a").equals("b")) {
                    intent2 = new Intent(activity2.getApplicationContext(), PurchaseActivityNoTrial.class);
                } else if (prefs2.getString("paywall_a_b_c", "a").equals("c")) {
                    intent2 = new Intent(activity2.getApplicationContext(), PurchaseActivityToggleTrial.class);
                }else {
                    intent2 = new Intent(activity2.getApplicationContext(), PurchaseActivity3.class);
                }

                activity2.startActivity(intent2);
                break;

            case 19:
                // Only request permission on Android 13+
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    return;
                }

                PurchaseActivityToggleTrial permissionsManager = (PurchaseActivityToggleTrial)target;
                boolean trialEnabled = PurchaseActivityToggleTrial.trialEnabled;

                Activity activity3 = (Activity) permissionsManager;

                // The rationale check picks the path. False sends a direct permission request that
                // reports back under request code 123; true opens this app's system settings page,
                // where the user can grant it by hand.
                if (!PermissionCompat.shouldShowRationale(activity3, "android.permission.POST_NOTIFICATIONS")) {
                    // Request the permission
                    PermissionCompat.requestPermissions(
                            activity3,
                            new String[]{"android.permission.POST_NOTIFICATIONS"},
                            123);
                } else {
                    // Open the app settings instead
                    try {
                        Intent intent3 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: URI tells the settings screen which app's details page to
                        // show.
                        Uri uri = Uri.parse("package:" + activity3.getPackageName());
                        intent3.setData(uri);
                        activity3.startActivity(intent3);
                    } catch (Exception e) {
                        // Ignore if it fails
                    }
                }
                break;

            // Reached by every kind without its own case. After starting the purchase screen it
            // finishes the dialog activity, so that activity leaves the back stack.
            default:
                ShowDialogActivity options = (ShowDialogActivity) this.target;

                Context context2 = options.getApplicationContext();

                SharedPreferences prefs3 = context2.getSharedPreferences("gsdmqUfRe2", Context.MODE_PRIVATE);

                Intent intent3 = null;

                if (prefs3.getString("paywall_a_b_c", "a").equals("a")) {
                    intent3 = new Intent(context2, PurchaseActivity3.class);
                } else if (prefs3.getString("paywall_a_b_c", "a").equals("b")) {
                    intent3 = new Intent(context2, PurchaseActivityNoTrial.class);
                } else if (prefs3.getString("paywall_a_b_c", "a").equals("c")) {
                    intent3 = new Intent(context2, PurchaseActivityToggleTrial.class);
                }else {
                    intent3 = new Intent(context2, PurchaseActivity3.class);
                }

                options.startActivity(intent3);

                options.finish();
                break;
            case 22:
                // Kind 22 opens the same paywall choice from the application context, without
                // finishing the screenshot activity.
                ScreenshotBlockActivity options2 = (ScreenshotBlockActivity) this.target;
                // The whitelist switch is turned off before the purchase screen opens.
                options2.binding.activeWhitelistSwitch.setChecked(false);

                Context context = options2.getApplicationContext();

                SharedPreferences prefs4 = context.getSharedPreferences("gsdmqUfRe2", Context.MODE_PRIVATE);

                Intent intent4 = null;

                if (prefs4.getString("paywall_a_b_c", "a").equals("a")) {
                    intent4 = new Intent(context, PurchaseActivity3.class);
                } else if (prefs4.getString("paywall_a_b_c", "a").equals("b")) {
                    intent4 = new Intent(context, PurchaseActivityNoTrial.class);
                } else if (prefs4.getString("paywall_a_b_c", "a").equals("c")) {
                    intent4 = new Intent(context, PurchaseActivityToggleTrial.class);
                }else {
                    intent4 = new Intent(context, PurchaseActivity3.class);
                }

                options2.startActivity(intent4);
                break;
        }
    }

    @Override
    public void release() {
        DisableMicService serviceState = (DisableMicService) this.target;
        serviceState.micBlocker.release();
    }

    /**
     * Returns the identity transcoder when from can already be assigned to to; a List target for
     * an ArrayList source is one such case. Otherwise it returns the first registered entry that
     * accepts from and produces something assignable to to, so registration order decides between
     * several matches. It throws IllegalArgumentException when no entry matches, and it holds the
     * same lock as getTranscoders while it reads the list.
     */
    public Transcoder getTranscoder(Class from, Class to) {
        synchronized (this) {
            if (to.isAssignableFrom(from)) {
                return IdentityTranscoder.INSTANCE;
            }

            List<TranscoderEntry> matchingTranscoders = new ArrayList<TranscoderEntry>();
            ArrayList transcoders = (ArrayList) this.target;

            for (Object transcoder1 : transcoders) {
                TranscoderEntry transcoder = (TranscoderEntry) transcoder1;
                if (transcoder.fromClass.isAssignableFrom(from) && to.isAssignableFrom(transcoder.toClass)) {
                    matchingTranscoders.add(transcoder);
                }
            }

            if (matchingTranscoders.isEmpty()) {
                throw new IllegalArgumentException("No transcoder registered to transcode from " + from + " to " + to);
            }

            // The first registered match wins.
            return matchingTranscoders.get(0).transcoder;
        }
    }

    /**
     * Continuation step. A null settings result completes with null right away. Otherwise it
     * prepares the report controller, asks its reporter to send with a null argument on the
     * background executor and sets the controller's completion. In both cases it returns a task
     * already completed with null.
     */
    @Override
    public PendingTask configure(Object obj) {
        SettingsData userConfig = (SettingsData) obj;
        SettingsFetcher configManager = (SettingsFetcher) this.target;

        if (userConfig == null) {
            return PendingTask.forResult(null);
        }

        ReportController currentUser = (ReportController) configManager.secondary;

        ReportController.prepare(currentUser);

        currentUser.reporter.send(null, (WorkerExecutor) currentUser.executors.background);

        currentUser.completion.trySetResult(null);

        return PendingTask.forResult(null);
    }

    @Override
    public void onSuccess(Object o) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public void disableMic() {
        DisableMicService disableFragment = (DisableMicService) this.target;
        disableFragment.micBlocker.disable(disableFragment);

    }

    /**
     * Turns a finished task into a call on the continuation. An exception is wrapped in a
     * FailureResult and passed to resume, a cancelled task cancels it, and any other task resumes
     * it with its result. The exception is checked first, so a cancelled task that also carries an
     * exception resumes with a failure.
     */
    @Override
    public void onComplete(PendingTask si) {
        Exception exception = si.getException();
        if (exception == null) {
            if (si.canceled) {
                ((PendingContinuation) this.target).cancel(null);
            } else {
                ((PendingContinuation) this.target).resume(si.getResult());
            }
        }
        else {
            FailureResult dataSourceException = new FailureResult(exception);
            ((PendingContinuation) this.target).resume(dataSourceException);
        }
    }

    @Override
    public void onCancel() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public Cursor queryVideoThumbnail(Uri videoUri) {
        String videoMediaId = videoUri.getLastPathSegment();
        // The video id from the URI's last path segment is bound as a selection argument, not
        // joined into the query string. As with any ContentResolver.query call, the cursor may be
        // null.
        return ((ContentResolver) target).query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, dataProjection,
                MediaStore.Video.Thumbnails.KIND + " = 1 AND " + MediaStore.Video.Thumbnails.VIDEO_ID
                        + " = ?", new String[] { videoMediaId }, null);
    }

    /**
     * The window callback is told only when a root menu opens, the delegate has an action bar, the
     * callback exists and the delegate is not destroyed.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        CompatDelegate menu = (CompatDelegate) this.target;
        if (subMenu == subMenu.getRootMenu()) {
            if (menu.hasActionBar) {
                Window.Callback cb = menu.window.getCallback();
                if (cb != null && !menu.destroyed) {
                    // 108 is the support action bar feature id
                    cb.onMenuOpened(108, subMenu);
                }
            }
        }

        // Since we handled this submenu by displaying a panel, we should report
        // true.
        return true;

    }

    @Override
    public void onMenuClosed(MenuBuilder menuModel) {
        // Forwards the close to the host's listener when one is set; without one, nothing happens.
        MenuActionListener listener = ((ActionMenuHost) target).N;
        if (listener != null) {
            listener.onMenuClosed(menuModel);
        }
    }

    /**
     * A plain read of the kind-9 reference that keepMinimum updates; another thread may change it
     * right after.
     */
    public StateEntry peekNext() {
        return (StateEntry)((AtomicReference)this.target).get();
    }

    /**
     * Lists the distinct output classes of matching entries in registration order. When from can
     * already be assigned to to, the list is just [to] and no entries are scanned. The contains
     * check drops repeats, so two entries that both produce the same class add it once.
     */
    public ArrayList getTranscoders(Class from, Class to) {
        synchronized (this) {
            List<Class<?>> registeredClasses = new ArrayList<Class<?>>();
            if (to.isAssignableFrom(from)) {
                registeredClasses.add(to);
                return (ArrayList)registeredClasses;
            }
            ArrayList<TranscoderEntry> transcoders = (ArrayList<TranscoderEntry>)this.target;

            for (Object transcoder1 : transcoders) {
                TranscoderEntry transcoder = (TranscoderEntry) transcoder1;
                boolean newTranscoder = transcoder.fromClass.isAssignableFrom(from) && to.isAssignableFrom(transcoder.toClass);
                boolean contained = registeredClasses.contains(transcoder.toClass);
                if (newTranscoder && !contained) {
                    registeredClasses.add(transcoder.toClass);
                }
            }

            return (ArrayList) registeredClasses;
        }
    }



    /**
     * Flags holders in positionStart to positionStart + itemCount, end excluded, as updated; a
     * start of 3 with a count of 2 touches positions 3 and 4. A null payload sets flag 1024, and
     * once that flag is set, later payloads for that holder are not stored. A non-null payload is
     * appended otherwise. Cached holders in the range are flagged and recycled, walking the cache
     * from the end so that removals do not shift entries not yet visited.
     */
    public void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        RecyclerHost outerBase = (RecyclerHost) this.target;
        int childCount = outerBase.w.getUnfilteredChildCount();
        int positionEnd = positionStart + itemCount;

        for (int i = 0; i < childCount; i++) {
            View child = outerBase.w.getUnfilteredChildAt(i);
            HolderState holder = RecyclerHost.I(child);
            if (holder == null || holder.shouldIgnore()) {
                continue;
            }
            if (holder.position >= positionStart && holder.position < positionEnd) {
                holder.addFlags(2);
                if (payload == null) {
                    holder.addFlags(1024);
                }
                else if ((1024 & holder.flags) == 0) {
                    if (holder.payloads == null) {
                        holder.payloads = new ArrayList<>();
                        // The read-only view is made once together with the list and shows entries
                        // added to it later.
                        holder.unmodifiedPayloads = Collections.unmodifiableList(holder.payloads);
                    }
                    holder.payloads.add(payload);
                }
                ((RecyclerLayoutParams) child.getLayoutParams()).insetsDirty = true;
            }
        }
        ViewRecycler recycler = outerBase.t;
        ArrayList cache = (ArrayList) recycler.cachedViews;
        for (int i = cache.size() - 1; i >= 0; i--) {
            HolderState holder = (HolderState) cache.get(i);
            if (holder == null) {
                continue;
            }
            if (holder.position >= positionStart && holder.position < positionEnd) {
                holder.addFlags(2);
                recycler.recycleCachedViewAt(i);
            }
        }
        outerBase.C0 = true;
    }


    /**
     * Shifts every holder at or after positionStart up by itemCount, attached and cached alike,
     * then requests layout. Inserting 2 items at position 5 moves a holder at 5 to 7 and leaves
     * one at 4 where it is. Only attached holders set structureChanged.
     */
    public void offsetPositionsForInsert(int positionStart, int itemCount) {
        int positionEnd;
        RecyclerHost outerBase = (RecyclerHost) this.target;
        int childCount = outerBase.w.getUnfilteredChildCount();

        for (int i = 0; i < childCount; i++) {
            HolderState holder = RecyclerHost.I(outerBase.w.getUnfilteredChildAt(i));
            if (holder == null || holder.shouldIgnore()) {
                continue;
            }
            if (holder.position >= positionStart) {
                holder.offsetPosition(itemCount, false);
                outerBase.y0.structureChanged = true;
            }
        }
        ViewRecycler recycler = outerBase.t;
        ArrayList cache = (ArrayList) recycler.cachedViews;
        positionEnd = cache.size();

        for (int i = 0; i < positionEnd; i++) {
            HolderState holder = (HolderState)cache.get(i);
            if (holder == null) {
                continue;
            }
            if (holder.position >= positionStart) {
                holder.offsetPosition(itemCount, false);
            }
        }
        outerBase.requestLayout();
        outerBase.B0 = true;
    }

    /**
     * Puts the holder at from onto to and shifts the holders in between by one toward the gap.
     * From 2 to 5 sends 2 to 5 and moves 3, 4 and 5 down to 2, 3 and 4. From 5 to 2 sends 5 to 2
     * and moves 2, 3 and 4 up to 3, 4 and 5. Holders outside that range are left alone, and only
     * attached holders set structureChanged.
     */
    public void offsetPositionsForMove(int from, int to) {
        int start;
        int end;
        int inBetweenOffset;
        RecyclerHost outerBase = (RecyclerHost) this.target;
        int childCount = outerBase.w.getUnfilteredChildCount();
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            start = to;
            end = from;
            inBetweenOffset = 1;
        }
        for (int i = 0; i < childCount; i++) {
            HolderState holder = RecyclerHost.I(outerBase.w.getUnfilteredChildAt(i));
            if (holder == null || holder.position < start || holder.position > end) {
                continue;
            }
            if (holder.position == from) {
                holder.offsetPosition(to - from, false);
            }
            else {
                holder.offsetPosition(inBetweenOffset, false);
            }
            outerBase.y0.structureChanged = true;
        }
        ViewRecycler recycler = outerBase.t;
        ArrayList cache = (ArrayList) recycler.cachedViews;
        if (from < to) {
            start = from;
            end = to;
            inBetweenOffset = -1;
        } else {
            start = to;
            end = from;
            inBetweenOffset = 1;
        }
        int n = cache.size();
        for (int i = 0; i < n; i++) {
            HolderState holder = (HolderState) cache.get(i);
            if (holder == null || holder.position < start || holder.position > end) {
                continue;
            }
            if (holder.position == from) {
                holder.offsetPosition(to - from, false);
            }
            else {
                holder.offsetPosition(inBetweenOffset, false);
            }
        }
        outerBase.requestLayout();
        outerBase.B0 = true;
    }

}
