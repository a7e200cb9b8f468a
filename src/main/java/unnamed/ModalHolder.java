/*
 * One class that fills many unrelated roles, chosen by kind and by what value holds. The int
 * constructor builds value for a few kinds, and the other constructors wrap a content provider
 * client, content info, a Bundle copy, a consent map or an EditText. Most methods cast value to
 * the type their role expects without checking kind, so a method must only be called on an
 * instance built for its role. Bundle-backed instances read message extras, with getStringValue at
 * the base of the typed getters. Consent instances map ConsentType to ConsentSource and serialise
 * that map through toString.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.behavior.SwipeDismissBehavior;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.services.ClipboardBlockerService;
import quavotro.antispy.ui.activities.FirewallAppLogsActivity;
import quavotro.antispy.ui.activities.MicActivity;
import quavotro.antispy.ui.activities.PurchaseActivity3;
import quavotro.antispy.ui.activities.PurchaseActivityNoTrial;
import quavotro.antispy.ui.activities.PurchaseActivityToggleTrial;

import j$.util.Objects;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.MissingFormatArgumentException;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ModalHolder implements ContentQuery, LoaderFactory, AssetLoaderFactory, EventListener, InstanceSupplier, AnimationCallback, ViewCommand, DialogCallback, BreadcrumbSource, BlockerControl, SourceResolver, MenuActionListener, RendererListener {

    /**
     * Shared slot, volatile so a write made on one thread is visible to others without locking.
     */
    public static volatile ModalHolder instance;
    /**
     * Fallback used by kind 1 when the reflective factory lookup fails.
     */
    public static final SimpleInfoFactory defaultFactory = new SimpleInfoFactory(1);

    /**
     * The object this holder's role works on; its runtime type depends on kind or on which
     * constructor ran, and some roles replace it later through attach.
     */
    public Object value;
    public final int kind;

    /**
     * Kinds 1, 5, 14 and 29 build a specific value, kind 4 leaves value null, and every other kind
     * gets an empty HashSet, which is what getSnapshot expects.
     */
    public ModalHolder(int i) {
        this.kind = i;
        switch (i) {
            case 1: {
                SchemaRegistry schemaRegistry = SchemaRegistry.instance;
                InfoFactory infoFactory = defaultFactory;
                try {
                    // Reflection lets this work whether or not that class is present; any failure,
                    // including a missing class or method, keeps defaultFactory.
                    Object invoke = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
                    infoFactory = (InfoFactory) invoke;
                } catch (Exception unused) {
                }
                // SimpleInfoFactory.shared comes first, followed by whichever factory the lookup
                // produced.
                InfoFactory[] factories = {SimpleInfoFactory.shared, infoFactory};
                CompositeInfoFactory compositeFactory = new CompositeInfoFactory();
                compositeFactory.factories = factories;
                this.value = compositeFactory;
                Charset charset = TextEncoding.defaultCharset;
                return;
            }
            case 4: {
                return;
            }
            case 5: {
                this.value = new RequestSpec(2);
                return;
            }
            case 14: {
                this.value = new HashMap();
                new HashMap();
                return;
            }
            case 29: {
                // Starts empty; types never set are treated as UNSET by toString.
                this.value = new EnumMap(ConsentType.class);
                return;
            }
            default: {
                this.value = new HashSet();
                return;
            }
        }
    }

    public ModalHolder(Context context, Uri contentUri) {
        this.kind = 11;
        // The Android resolver returns null when no provider matches the URI, which is why close
        // and queryProvider check for null. The client must later be freed through close.
        this.value = context.getContentResolver().acquireUnstableContentProviderClient(contentUri);
    }

    public ModalHolder(Uri parsedUri, ClipDescription clipDescription, Uri linkUri) {
        this.kind = 13;
        // API 25 and later use the platform-backed content info; older releases use ConfigCallback
        // built from the same three arguments.
        this.value = Build.VERSION.SDK_INT >= 25 ? new PlatformContentInfo(parsedUri, clipDescription, linkUri) : new ConfigCallback(parsedUri, clipDescription, linkUri, 16);
    }

    public ModalHolder(Bundle bundle) {
        this.kind = 17;
        // A copy, so later changes to the caller's bundle don't affect the values read here.
        this.value = new Bundle(bundle);
    }

    public ModalHolder(EnumMap enumMap) {
        this.kind = 29;
        // Copies into a new EnumMap rather than keeping the caller's map, so later edits on either
        // side stay separate.
        this.value = new EnumMap(ConsentType.class);
        ((EnumMap) this.value).putAll(enumMap);
    }

    public ModalHolder(EditText editText) {
        this.kind = 8;
        this.value = new BannerHolder(editText);
    }

    public ModalHolder(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    private final void doNothingFirst() {
    }

    private final void doNothingSecond() {
    }

    /**
     * Produces JSON with a "name" string and a "parameters" object holding every bundle entry
     * as-is; for example, name "open" with {count=2} gives name "open" and parameters {"count":2}.
     * JSONObject.put throws JSONException for values it rejects, such as NaN.
     */
    public static String buildEventJson(String str, Bundle bundle) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        for (String key : bundle.keySet()) {
            jSONObject2.put(key, bundle.get(key));
        }
        jSONObject.put("name", str);
        jSONObject.put("parameters", jSONObject2);
        return jSONObject.toString();
    }

    public void onUncaughtException(SettingsSource settings, Thread thread, Throwable throwable) {
        CrashHandler crashHandler = (CrashHandler) this.value;
        // Holding the crash handler's monitor makes concurrent crashes go through one at a time.
        // Each crash submits a CrashTask with the current time, throwable, thread and settings,
        // and this thread then waits for it. Errors while waiting are swallowed so the handler
        // always returns.
        synchronized (crashHandler) {
            Objects.toString(throwable);
            thread.getName();
            ThreadChecks.checkBackground();
            long currentTimeMillis = System.currentTimeMillis();
            java.util.concurrent.Future<?> task = ((WorkQueue) crashHandler.backgroundWorker.worker).submit(new CrashTask(crashHandler, currentTimeMillis, throwable, thread, settings));
            try {
                TaskWaiter.await(task);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Keeps only keys with the prefix tested below plus "from"; for example {from, title} keeps
     * just from. The loop reads the original while removing from the copy, so it never modifies
     * the set it is iterating.
     */
    public Bundle copyFilteredExtras() {
        Bundle original = (Bundle) value;
        Bundle filtered = new Bundle(original);
        for (String key : original.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                filtered.remove(key);
            }
        }
        return filtered;
    }

    public void animateChange(ViewHolderBase oldHolder, RowPosition preLayoutInfo, RowPosition postLayoutInfo) {
        RecyclerView recyclerView = (RecyclerView) this.value;
        // Not recyclable, so the holder isn't reused while its animation runs.
        oldHolder.setRecyclable(false);
        DefaultAnimator animator = (DefaultAnimator) recyclerView.getItemAnimator();
        boolean animationRunning;
        // A move is animated only when pre-layout info exists and the position changed. With no
        // pre-layout info, or the same position, the view starts at alpha 0 and is queued as a
        // pending addition, which always counts as running.
        if (preLayoutInfo != null && (preLayoutInfo.left != postLayoutInfo.left || preLayoutInfo.top != postLayoutInfo.top)) {
            animationRunning = animator.animateMove(oldHolder, preLayoutInfo.left, preLayoutInfo.top, postLayoutInfo.left, postLayoutInfo.top);
        } else {
            animator.resetAnimation(oldHolder);
            oldHolder.itemView.setAlpha(0.0f);
            animator.pendingAdditions.add(oldHolder);
            animationRunning = true;
        }
        if (animationRunning) {
            // Pending animations are posted, so they start on a later main-thread turn rather than
            // inside this callback.
            recyclerView.post(animator::runPendingAnimations);
        }
    }

    public void animatePersistence(ViewHolderBase holder, RowPosition preInfo, RowPosition postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.value;
        holder.setRecyclable(false);
        DefaultAnimator animator = (DefaultAnimator) recyclerView.getItemAnimator();
        int left = preInfo.left;
        int top = preInfo.top;
        View view = holder.itemView;
        // With no post-layout info, the view's current left and top are used as the target.
        int left2 = postInfo == null ? view.getLeft() : postInfo.left;
        int top2 = postInfo == null ? view.getTop() : postInfo.top;
        // An invalid holder, or one that did not move, is queued as a pending removal and always
        // triggers the post. Otherwise the post happens only if animateMove accepted the move.
        if (holder.isInvalid() || (left == left2 && top == top2)) {
            animator.resetAnimation(holder);
            animator.pendingRemovals.add(holder);
        } else {
            // The view is placed at its final bounds first; animateMove then animates it from the
            // old position.
            view.layout(left2, top2, view.getWidth() + left2, view.getHeight() + top2);
            if (!animator.animateMove(holder, left, top, left2, top2)) {
                return;
            }
        }
        recyclerView.post(animator::runPendingAnimations);
    }

    public void onResponseReceived(Object status) {
        HostedFragment fragment;
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) status;
        FragmentCoordinator coordinator = (FragmentCoordinator) this.value;
        // Results are matched to launches first in, first out. If no entry remains, or no fragment
        // is found for the entry's id, the result is dropped.
        LaunchedEntry pollFirst = (LaunchedEntry) coordinator.launchedEntries.pollFirst();
        if (pollFirst == null || (fragment = coordinator.store.findByWho(pollFirst.who)) == null) {
            return;
        }
        fragment.deliverResult(pollFirst.requestCode, activityResult.getResultCode(), activityResult.getData());
    }

    public void setStatusFromCode(ConsentType key, int code) {
        ConsentSource status;
        // Both -20 and 0 map to API, and any unlisted code maps to UNSET; for example 30 gives
        // INITIALIZATION and 10 gives UNSET.
        switch (code) {
            case -30:
                status = ConsentSource.TCF;
                break;
            case -20:
                status = ConsentSource.API;
                break;
            case -10:
                status = ConsentSource.MANIFEST;
                break;
            case 0:
                status = ConsentSource.API;
                break;
            case 30:
                status = ConsentSource.INITIALIZATION;
                break;
            default:
                status = ConsentSource.UNSET;
                break;
        }
        ((EnumMap) this.value).put(key, status);
    }

    public void setStatus(ConsentType category, ConsentSource status) {
        ((EnumMap) this.value).put(category, status);
    }

    @Override
    public void dispatchCallback() {
        // No listener registered means nothing happens.
        WakeupCallback wakeupCallback = ((SurfaceVideoRenderer) this.value).wakeupListener;
        if (wakeupCallback != null) {
            wakeupCallback.onWakeup();
        }
    }

    @Override
    public boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem item) {
        return false;
    }

    @Override
    public void updateSwitch() {
        // Only kind 16 acts, turning the mic-mode switch on; every other kind does nothing.
        switch (this.kind) {
            case 10:
                return;
            case 16:
                ((SwitchCompat) ((MicActivity) this.value).binding.switchMicMode).setChecked(true);
                return;
            default:
                return;
        }
    }

    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.value;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public void notifyRenderedFrame() {
        SurfaceVideoRenderer renderer = (SurfaceVideoRenderer) this.value;
        Surface surface = renderer.displaySurface;
        // Nothing happens without a display surface. The notice carries an elapsed-realtime
        // timestamp and is posted only if the dispatcher has a handler, but the first-frame flag
        // is set either way.
        if (surface != null) {
            Executor2 executor2 = renderer.eventDispatcher;
            Handler handler = (Handler) executor2.handler;
            if (handler != null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                handler.post(new FirstFrameNotice(executor2, surface, elapsedRealtime));
            }
            renderer.renderedFirstFrame = true;
        }
    }

    @Override
    public void attach(Event2 eventHost) {
        // Stores the event host that logEvent later reads.
        this.value = eventHost;
    }

    @Override
    public void onRendererUpdate() {
        SurfaceVideoRenderer scSurfaceView = (SurfaceVideoRenderer) this.value;
        // Counters change only while a display surface exists.
        if (scSurfaceView.displaySurface != null) {
            scSurfaceView.updateDroppedCounters(0, 1);
        }
    }

    @Override
    public boolean onViewAction(View view) {
        switch (this.kind) {
            case 22:
                // Kind 22 moves a dismissible view one full width sideways and makes it
                // transparent, returning true. It returns false if the view can't be
                // swipe-dismissed.
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.value;
                boolean z = false;
                if (swipeDismissBehavior.canSwipeDismissView(view)) {
                    // A layout direction of 1 is right-to-left. The offset is negated when the
                    // direction constant is 0 in right-to-left layouts or 1 in left-to-right ones.
                    boolean z2 = view.getLayoutDirection() == 1;
                    int i = SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END;
                    boolean z3 = i == 0 && z2;
                    boolean z4 = i == 1 && !z2;
                    int width = view.getWidth();
                    if (z3 || z4) {
                        width = -width;
                    }
                    WeakHashMap weakHashMap = ViewTagStore.tags;
                    view.offsetLeftAndRight(width);
                    view.setAlpha(0.0f);
                    z = true;
                }
                return z;
            default:
                ViewPager2 vp2Host = (ViewPager2) view;
                JsContext jsContext = (JsContext) this.value;
                // The next page index comes from the view passed in, but the change is made on the
                // context's target pager. That change is skipped when user input is disabled
                // there, while the method still returns true.
                int currentItem = vp2Host.getCurrentItem() + 1;
                ViewPager2 wrapper = (ViewPager2) jsContext.target;
                if (wrapper.isUserInputEnabled()) {
                    wrapper.setCurrentItem(currentItem, true);
                }
                return true;
        }
    }

    @Override
    public ResourceLoader createAnimator(JsContext context) {
        // The loader reads from the held AssetManager and gets this holder as its factory.
        return new AssetPathLoader(0, (AssetManager) this.value, this);
    }

    @Override
    public Object get() {
        ConfigKeys configKeys;
        // Kind 9 wraps the config's result holder; every other kind asks the lazy provider on each
        // call and wraps whatever it returns.
        switch (this.kind) {
            case 9:
                configKeys = (ConfigKeys) this.value;
                return new HolderResult((ResultHolder) configKeys.holder);
            default:
                Dependency adUnitBundle = (Dependency) ((LazyProvider) this.value).get();
                return new DependencyWrapper(adUnitBundle);
        }
    }

    @Override
    public void runPendingAction() {
        switch (this.kind) {
            case 10:
                // Kind 10 collects the selected log items and their ids in the same order, hands
                // both to the database executor, and calls refresh right away without waiting for
                // that task.
                FirewallAppLogsActivity firewallActivity = (FirewallAppLogsActivity) this.value;
                AppLogsPresenter appLogsPresenter = firewallActivity.presenter;
                ArrayList itemsSnapshot = appLogsPresenter.items;
                ArrayList selectedList = new ArrayList();
                for (int j = 0; j < itemsSnapshot.size(); j++) {
                    FirewallLogItem scanItem = (FirewallLogItem) itemsSnapshot.get(j);
                    if (scanItem.selected) {
                        selectedList.add(scanItem);
                    }
                }
                ArrayList snapshot = new ArrayList(selectedList);
                ArrayList<Integer> idList = new ArrayList();
                for (int i = 0; i < snapshot.size(); i++) {
                    idList.add(Integer.valueOf(((FirewallLogItem) snapshot.get(i)).id));
                }
                DBManager.executor.execute(new DispatchRunnable3(appLogsPresenter, snapshot, idList, 12));
                firewallActivity.presenter.refresh();
                return;
            case 16:
                MicActivity micActivity = (MicActivity) this.value;
                ((SwitchCompat) micActivity.binding.switchMicMode).setChecked(true);
                Context context = micActivity.getApplicationContext();
                Context context2 = context;
                // The stored paywall variant picks the purchase screen: "b" opens
                // PurchaseActivityNoTrial and "c" opens PurchaseActivityToggleTrial. "a", a
                // missing value or anything else opens PurchaseActivity3.
                Intent intent = context2.getSharedPreferences("gsdmqUfRe2", 0).getString("paywall_a_b_c", "a").equals("a") ? new Intent(context2, PurchaseActivity3.class) : context2.getSharedPreferences("gsdmqUfRe2", 0).getString("paywall_a_b_c", "a").equals("b") ? new Intent(context2, PurchaseActivityNoTrial.class) : context2.getSharedPreferences("gsdmqUfRe2", 0).getString("paywall_a_b_c", "a").equals("c") ? new Intent(context2, PurchaseActivityToggleTrial.class) : new Intent(context2, PurchaseActivity3.class);
                micActivity.startActivity(intent);
                return;
            default:
                // The notification permission is a runtime permission only from API 33, so earlier
                // releases do nothing. When no rationale is due, the permission is requested with
                // request code 123.
                if (Build.VERSION.SDK_INT >= 33) {
                    PurchaseActivity3 activity = (PurchaseActivity3) this.value;
                    boolean active = PurchaseActivity3.shouldFinish;
                    if (!PermissionCompat.shouldShowRationale(activity, "android.permission.POST_NOTIFICATIONS")) {
                        PermissionCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 123);
                    } else {
                        // Permission can no longer be requested in-app, so open the app's settings page
                        try {
                            Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            StringBuilder sb = new StringBuilder("package:");
                            sb.append(activity.getPackageName());
                            // The "package:" URI points the settings screen at this app's own
                            // details page; a failure to start it is ignored.
                            intent2.setData(Uri.parse(sb.toString()));
                            activity.startActivity(intent2);
                        } catch (Exception unused) {
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void stopBlocking() {
        ClipboardBlockerService cbService = (ClipboardBlockerService) this.value;
        ClipboardBlocker blocker = cbService.clipboardBlocker;
        // Does nothing if the service has no blocker.
        if (blocker != null) {
            blocker.stop();
        }
    }

    @Override
    public AssetFetcher createTypefaceLoader(AssetManager assets, String fallbackFontFamily) {
        // The loader is built only from the given assets and fallback family name.
        return new AssetFileFetcher(assets, fallbackFontFamily, 1);
    }

    @Override
    public Object resolveSource(SourceKey p0) {
        SourceRegistry activityOwner = (SourceRegistry) this.value;
        // Delegates the lookup to the held registry.
        return activityOwner.resolve(p0);
    }

    @Override
    public void startBlocking() {
        ClipboardBlockerService cbService = (ClipboardBlockerService) this.value;
        ClipboardBlocker blocker = cbService.clipboardBlocker;
        // Does nothing if the service has no blocker.
        if (blocker != null) {
            blocker.start();
        }
    }

    public ViewListener wrapWithOffset(ViewListener preDrawListener) {
        // A FixedListener is returned unchanged. Any other listener is wrapped with the negated
        // current offset; for example offset 40 gives a shift of -40.
        if (preDrawListener instanceof FixedListener) {
            return preDrawListener;
        }
        int currentScrollY = -((OffsetSource) this.value).offset();
        return new ShiftedListener(currentScrollY, preDrawListener);
    }

    public static boolean hasNotificationFlag(Bundle bundle) {
        // True only when the short key or its long "gcm.notification." form holds exactly "1"; a
        // value such as "true" gives false.
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    @Override
    public Cursor queryProvider(Uri uri, String[] columns, String[] selectionArgs) {
        // Returns null when there is no client or the remote call fails. Otherwise it filters on
        // "query = ?" with the given arguments, and the caller must close the cursor.
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.value;
        Cursor cursor = null;
        if (contentProviderClient != null) {
            try {
                cursor = contentProviderClient.query(uri, columns, "query = ?", selectionArgs, null, null);
            } catch (RemoteException unused) {
            }
        }
        return cursor;
    }

    public static void stripNotificationPrefix(String str) {
        if (str.startsWith("gcm.n.")) {
            str.substring(6);
        }
    }

    public boolean getBooleanValue(String key) {
        String stringValue = getStringValue(key);
        // "1" or any case of "true" gives true; a missing key gives false, since
        // parseBoolean(null) is false. For example "TRUE" is true and "yes" is false.
        return "1".equals(stringValue) || Boolean.parseBoolean(stringValue);
    }

    @Override
    public void logEvent(String event, Bundle parameters) {
        try {
            // With no attached host nothing is logged. The message is "$A$:" followed by the event
            // JSON and is stamped with milliseconds since the core started. A JSON failure drops
            // the event silently.
            Event2 eventLogger = (Event2) this.value;
            if (eventLogger != null) {
                String str = "$A$:" + buildEventJson(event, parameters);
                CrashCore v2xHost = eventLogger.core;
                long eventTime = System.currentTimeMillis() - v2xHost.startTime;
                ((WorkQueue) v2xHost.backgroundWorker.worker).submit(new BreadcrumbTask(v2xHost, eventTime, str));
            }
        } catch (JSONException unused) {
        }
    }

    public Integer getIntegerValue(String key) {
        String stringValue = getStringValue(key);
        // Missing or empty values give null, as do values that don't parse; for example "12" gives
        // 12 and "1.5" gives null.
        if (TextUtils.isEmpty(stringValue)) {
            return null;
        }
        try {
            return Integer.parseInt(stringValue);
        } catch (NumberFormatException e) {
            stripNotificationPrefix(key);
            return null;
        }
    }

    @Override
    public void onMenuClosed(androidx.appcompat.view.menu.MenuBuilder menu) {
        ToolbarMenuHost panelHost = (ToolbarMenuHost) this.value;
        boolean overflowShowing = panelHost.decorToolbar.toolbarView.isOverflowMenuShowing();
        Window.Callback callback = panelHost.windowCallback;
        // 108 is the support action bar panel feature id
        if (overflowShowing) {
            callback.onPanelClosed(108, menu);
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu);
        }
    }

    public JSONArray getJsonArrayValue(String key) {
        String stringValue = getStringValue(key);
        // Missing, empty or malformed values give null instead of throwing.
        if (TextUtils.isEmpty(stringValue)) {
            return null;
        }
        try {
            return new JSONArray(stringValue);
        } catch (JSONException unused) {
            stripNotificationPrefix(key);
            return null;
        }
    }

    public String getLocalizedString(Resources resources, String str, String str2) {
        // A literal value for the key wins. Otherwise "<key>_loc_key" names a string resource in
        // package str, and "<key>_loc_args" may hold a JSON array of format arguments. For example
        // loc_key "greeting" with args ["5"] gives getString(id, "5").
        String stringValue = getStringValue(str2);
        if (!TextUtils.isEmpty(stringValue)) {
            return stringValue;
        }
        String stringValue2 = getStringValue(str2.concat("_loc_key"));
        if (TextUtils.isEmpty(stringValue2)) {
            return null;
        }
        int identifier = resources.getIdentifier(stringValue2, "string", str);
        // A zero identifier means the resource name doesn't exist in that package.
        if (identifier == 0) {
            stripNotificationPrefix(str2.concat("_loc_key"));
            return null;
        }
        JSONArray jsonArrayValue = getJsonArrayValue(str2.concat("_loc_args"));
        String[] strArr = null;
        if (jsonArrayValue != null) {
            int length = jsonArrayValue.length();
            strArr = new String[length];
            for (int i = 0; i < length; i++) {
                // optString turns every element into its string form, so numbers in the array
                // still work as format arguments.
                strArr[i] = jsonArrayValue.optString(i);
            }
        }
        if (strArr == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, strArr);
        } catch (MissingFormatArgumentException unused) {
            stripNotificationPrefix(str2);
            Arrays.toString(strArr);
            return null;
        }
    }

    @Override
    public String toString() {
        // Kind 29 produces "1" followed by each ConsentType's source code in enum declaration
        // order; missing entries count as UNSET, so the length is always one plus the number of
        // types.
        switch (this.kind) {
            case 29:
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.value).get(consentType);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public Set getSnapshot() {
        // The copy is made under the lock, so iterating the result later does not touch the
        // shared set.
        synchronized ((HashSet) this.value) {
            // An unmodifiable view over the copy, so callers can't change it.
            return java.util.Collections.unmodifiableSet(new HashSet((HashSet) this.value));
        }
    }

    public String getStringValue(String key) {
        Bundle bundle = (Bundle) this.value;
        // The exact key is tried first. If it is absent and starts with "gcm.n.", the
        // "gcm.notification." form is used when present; for example "gcm.n.title" can fall back
        // to "gcm.notification.title". A non-string value or a missing key gives null.
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String unprefixedKey = key;
            if (unprefixedKey.startsWith("gcm.n.")) {
                unprefixedKey = key.replace("gcm.n.", "gcm.notification.");
            }
            if (bundle.containsKey(unprefixedKey)) {
                key = unprefixedKey;
            }
        }
        return bundle.getString(key);
    }

    public void resetWith(SettingsFetcher settingsFetcher) {
        FetchState fetchState = (FetchState) this.value;
        // The new fetcher is installed before any queued request resumes. Requests resume in queue
        // order, and the queue is cleared only after the loop so the iterator is never
        // invalidated.
        fetchState.fetcher = settingsFetcher;
        Iterator iterator = ((LinkedList) fetchState.pending).iterator();
        while (iterator.hasNext()) {
            ((QueuedRequest) iterator.next()).resume();
        }
        ((LinkedList) fetchState.pending).clear();
        fetchState.current = null;
    }
}
