/*
 * Runs one of several unrelated jobs chosen by an integer kind, reading its three inputs from
 * untyped fields that each case casts to the types it expects. The kinds cover starting the ads
 * SDK after a consent check, loading the EmojiCompat font, deleting and counting camera,
 * microphone, location and firewall log rows, a microphone silence probe, billing calls, and
 * starting and finishing tracked work. Several cases do database work on the current thread and
 * then hand results to the UI thread through runOnUiThread or a Handler. The default case launches
 * a work runner and attaches a kind-16 instance as its completion listener, so those two cases
 * must agree on argument layout. Any throwable from a case leaves run() unchanged through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;

import com.google.firebase.messaging.FirebaseMessagingService;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.inappbilling.BillingManager;
import quavotro.antispy.managers.ContextManager;
import quavotro.antispy.ui.activities.DomainInfoActivity;
import quavotro.antispy.ui.activities.FirewallAppLogsActivity;
import quavotro.antispy.ui.activities.SelectEventActivity;
import quavotro.antispy.ui.activities.SplashActivity;
import quavotro.antispy.workers.SecurityEventWorker;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

public final class DispatchRunnable3 implements Runnable {
    /**
     * Selects the case in run(): 0, 8 and 16 call the private helpers, 0 to 18 each have a case,
     * and every other value falls to the default work-starting case.
     */
    public final int kind;
    /**
     * The three argument slots hold different types for each kind, and a mismatch only shows up as
     * a ClassCastException when run() executes.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public DispatchRunnable3(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Starts the ads SDK only when consent allows it. A set misconfigured-publisher flag skips the
     * consent check. Otherwise the stored consent status must be 1 or 3, and 0 is used when no
     * consent info exists. A missing config or any other status sets the web provider flag to
     * false and destroys the adapter listener.
     */
    private final void initializeAds() {
        AdConsentState consent = (AdConsentState) this.primary;
        SplashCallback splashCallback = (SplashCallback) this.secondary;
        AdapterListener adapterListener = (AdapterListener) this.tertiary;
        ConsentConfig configHolder = (ConsentConfig) consent.viewProvider;
        // Breaking out of disableAds falls into the refusal branch below. Breaking out of
        // consentHandled skips that branch and goes straight to the session check at the end.
        consentHandled: {
            disableAds: {
                // A null config takes the refusal branch. So does any status other than 1 or 3;
                // for example, a stored status of 2 is refused.
                if (configHolder != null) {
                    ConsentPrefs prefs = configHolder.store;
                    // Ads are started only for the accepted consent states
                    if (!prefs.preferences.getBoolean("is_pub_misconfigured", false)) {
                        int status;
                        if (!configHolder.hasConsentInfo()) {
                            status = 0;
                        } else {
                            status = prefs.preferences.getInt("consent_status", 0);
                        }
                        if (status != 1 && status != 3) {
                            break disableAds;
                        }
                    }
                    // The flag is set before the start-up checks, so it is already true for
                    // callers that return early because start-up is running or has finished.
                    AdConsentState.webProvider = true;
                    Context applicationContext = ContextManager.context.getApplicationContext();
                    MobileAdsInitializer initializer = MobileAdsInitializer.getInstance();
                    Object lock;
                    lock = initializer.stateLock;
                    // The state lock makes start-up happen once. A caller that arrives while
                    // start-up is running only queues its splash listener. One that arrives after
                    // it finishes gets SplashRunnable kind 3 posted to the splash activity's UI
                    // thread. Only the first caller marks initializing and goes on to the service
                    // setup.
                    synchronized (lock) {
                        if (initializer.initializing) {
                            if (splashCallback != null) {
                                initializer.listeners.add(splashCallback);
                            }
                            break consentHandled;
                        }
                        if (initializer.initialized) {
                            if (splashCallback != null) {
                                initializer.getInitializationStatus();
                                SplashActivity activity = splashCallback.activity;
                                int noAction = SplashActivity.NO_ACTION;
                                activity.runOnUiThread(new SplashRunnable(activity, 3));
                            }
                            break consentHandled;
                        }
                        initializer.initializing = true;
                        if (splashCallback != null) {
                            initializer.listeners.add(splashCallback);
                        }
                    }
                    if (applicationContext != null) {
                        Object serviceLock;
                        serviceLock = initializer.serviceLock;
                        // A RemoteException during service setup is swallowed, so initialization
                        // below still proceeds. The request configuration is pushed to the service
                        // only when its value differs from -1.
                        synchronized (serviceLock) {
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                initializer.ensureService(applicationContext);
                                RemoteAdService service = initializer.adService;
                                if (service != null) {
                                    service.setInitListener(new ListenerWrapper(1, initializer));
                                    initializer.adService.setAdapterProvider(new EmptyRequest());
                                }
                                AdRequestConfig config = initializer.requestConfiguration;
                                if (config.value != -1) {
                                    RemoteAdService service2 = initializer.adService;
                                    if (service2 != null) {
                                        try {
                                            if (false) {
                                                throw (RemoteException) null;
                                            }
                                            service2.setRequestConfiguration(new ConfigParcelWrapper(config));
                                        } catch (RemoteException e) {
                                            int tagValue = AdLog.logLevel;
                                        }
                                    }
                                }
                            } catch (RemoteException e) {
                                int tagValue = AdLog.logLevel;
                            }
                            AdFlags.initialize(applicationContext);
                            // Picks where startInitialization runs. The background executor is
                            // used when the background flag and the backgroundInit setting are
                            // both on. Otherwise, the calling-thread executor is used when the
                            // calling-thread flag and that setting are on. In every other
                            // combination it runs directly on this thread.
                            chooseThread: {
                                if ((Boolean) FlagsHolder.backgroundFlag.get()) {
                                    AdFlagKey flagKey = AdFlags.backgroundInit;
                                    if ((Boolean) AdSettingsHolder.instance.flags.get(flagKey)) {
                                        AdLog.log("Initializing on bg thread");
                                        AdExecutors.background.execute(new InitRunnable(initializer, 1));
                                        break chooseThread;
                                    }
                                }
                                if ((Boolean) FlagsHolder.callingThreadFlag.get()) {
                                    AdFlagKey flagKey = AdFlags.backgroundInit;
                                    if ((Boolean) AdSettingsHolder.instance.flags.get(flagKey)) {
                                        AdExecutors.calling.execute(new InitRunnable(initializer, 0));
                                    } else {
                                        AdLog.log("Initializing on calling thread");
                                        initializer.startInitialization();
                                    }
                                } else {
                                    AdLog.log("Initializing on calling thread");
                                    initializer.startInitialization();
                                }
                            }
                            // The three format loaders are created right after start-up is
                            // dispatched, whichever thread it was sent to.
                            initializer.interstitialLoader = new AdLoaderHolder(applicationContext, AdFormat.INTERSTITIAL);
                            initializer.rewardedLoader = new AdLoaderHolder(applicationContext, AdFormat.REWARDED);
                            initializer.appOpenLoader = new AdLoaderHolder(applicationContext, AdFormat.APP_OPEN_AD);
                            break consentHandled;
                        }
                    }
                    // Reached only when the application context is null. Returning here also skips
                    // the session check below.
                    ErrorReporter.failInvalid("Context cannot be null.");
                    return;
                }
            }
            AdConsentState.webProvider = false;
            adapterListener.onDestroy();
        }
        // Runs on every path except the null-context failure. A set session flag is cleared and
        // the adapter listener destroyed, which on the refusal path is its second onDestroy call.
        if (consent.sessionProvider) {
            consent.sessionProvider = false;
            adapterListener.onDestroy();
        }
    }

    /**
     * Finds the device's EmojiCompat font provider and gives it the executor under the provider's
     * lock. It then starts the load with a callback that carries both the failure callback and the
     * executor.
     */
    private final void initEmojiCompat() {
        EmojiConfigHolder holder = (EmojiConfigHolder) this.primary;
        FipsModeChecker callback = (FipsModeChecker) this.secondary;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) this.tertiary;
        // Any failure, including a missing provider, reaches the catch. The catch reports it to
        // the callback and shuts the executor down, so the pool isn't left running after a failed
        // load.
        try {
            FontRequestResult result = EmojiFontProvider.findProvider(holder.context);
            if (result == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            EmojiCompatImpl impl = (EmojiCompatImpl) (EmojiLoader) result.provider;
            synchronized (impl.lock) {
                impl.executor = executor;
            }
            ((EmojiLoader) result.provider).load(new EmojiLoadCallback(callback, executor));
            return;
        } catch (Throwable e) {
            callback.onFailure(e);
            executor.shutdown();
            return;
        }
    }

    /**
     * Runs on the main executor when a work runner's future completes, as wired up in the default
     * case of run(). It reads the runner's boolean result, unregisters the runner and notifies
     * each completion listener.
     */
    private final void completeWork() {
        WorkProcessor holder = (WorkProcessor) this.primary;
        AdSignalPayload payload = (AdSignalPayload) this.secondary;
        ProbeCallbackResult result = (ProbeCallbackResult) this.tertiary;
        holder.getClass();
        // Starts as true, and an interrupted or failed future leaves it true, so listeners then
        // receive true.
        boolean success = true;
        try {
            if (false) {
                throw (ExecutionException) null;
            }
            success = (Boolean) payload.future.get();
        } catch (InterruptedException | ExecutionException e) {}
        synchronized (holder.lock) {
            WorkId key = WorkIds.fromSpec(result.spec);
            String id = key.workSpecId;
            // Removes the entry only if it still maps to this runner, so a newer runner later
            // registered under the same id stays in place.
            if (holder.findRunner(id) == result) {
                holder.removeRunner(id);
            }
            WorkLogger.get().getClass();
            ArrayList listeners = holder.listeners;
            int size = listeners.size();
            // The size is read once before the loop, so a listener added during a callback is not
            // called in this pass.
            int i = 0;
            while (i < size) {
                Object listener = listeners.get(i);
                i++;
                ((WorkCompletionListener) listener).onWorkFinished(key, success);
            }
        }
    }

    @Override
    public final void run() {
        // The outer catch passes every throwable to rethrow, so checked exceptions from a case
        // leave run() unwrapped.
        try {
            int kind = this.kind;
            AudioRecord record = null;
            // silent stays false; case 6 reports it when the measured peak is above the threshold.
            boolean silent = false;
            switch (kind) {
                case 0:
                    initializeAds();
                    return;
                case 1:
                    {
                        AppEventsAdapter adapter = (AppEventsAdapter) this.primary;
                        ArrayList selected = (ArrayList) this.secondary;
                        ArrayList pending = (ArrayList) this.tertiary;
                        DBManager dbManager = adapter.dbManager;
                        String eventType = adapter.eventType;
                        AdManager adManager = adapter.pool;
                        Activity activity = adapter.activity;
                        int size = selected.size();
                        java.util.List events = adapter.events;
                        // For example, 3 selected out of 3 listed takes the bulk path. 2 of 3 with
                        // a non-empty pending list takes the per-row path. 2 of 3 with nothing
                        // pending changes nothing before the UI post.
                        if (size == events.size()) {
                            Objects.requireNonNull(adManager);
                            // An event type other than these three strings deletes no rows, but
                            // the list is still cleared below.
                            if ("extra_event_camera".equals(eventType)) {
                                String eventId = ((AppEvent) selected.get(0)).packageName;
                                dbManager.getClass();
                                // In this class, runQuery gets the flag pair (false, true) for
                                // deletes and (true, false) for reads that return a value.
                                ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(activity).getCameraEventDao().database, false, true, new WorkSpecQuery(eventId, 1));
                            } else if ("extra_event_microphone".equals(eventType)) {
                                String eventId = ((AppEvent) selected.get(0)).packageName;
                                dbManager.getClass();
                                ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(activity).getMicrophoneEventDao().primary, false, true, new WorkSpecQuery(eventId, 16));
                            } else if ("extra_event_location".equals(eventType)) {
                                String eventId = ((AppEvent) selected.get(0)).packageName;
                                dbManager.getClass();
                                ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(activity).getLocationEventDao().primary, false, true, new WorkSpecQuery(eventId, 14));
                            }
                            events.clear();
                        } else if (!pending.isEmpty()) {
                            Objects.requireNonNull(adManager);
                            if ("extra_event_camera".equals(eventType)) {
                                dbManager.getClass();
                                DBManager.deleteCameraEvents(activity, pending);
                            } else if ("extra_event_microphone".equals(eventType)) {
                                dbManager.getClass();
                                DBManager.deleteMicrophoneEvents(activity, pending);
                            } else if ("extra_event_location".equals(eventType)) {
                                dbManager.getClass();
                                DBManager.deleteLocationEvents(activity, pending);
                            }
                            events.removeAll(selected);
                        }
                        activity.runOnUiThread(new DispatchRunnable(2, adapter));
                        return;
                    }
                case 2:
                    {
                        BillingManager billing = (BillingManager) this.primary;
                        BaseActivity activity = (BaseActivity) this.secondary;
                        BillingCallbacks callbacks = (BillingCallbacks) this.tertiary;
                        int code = BillingManager.DEFAULT_CODE;
                        // Callbacks are posted to the UI, then the owned purchases are asked for.
                        activity.runOnUiThread(new DispatchRunnable(5, callbacks));
                        billing.runWhenReady(new Thread(new BillingTask(billing, 2)));
                        return;
                    }
                case 3:
                    {
                        BillingManager billing = (BillingManager) this.primary;
                        ProductDetails details = (ProductDetails) this.secondary;
                        String offerToken = (String) this.tertiary;
                        int code = BillingManager.DEFAULT_CODE;
                        billing.getClass();
                        // The builder collects the product details and offer token, and its fields
                        // are read back to launch the flow.
                        EmptyStateView builder = new EmptyStateView();
                        builder.setProductDetails(details);
                        // A null or empty offer token fails before the details are checked. In
                        // both failure branches no purchase flow is launched and the connection is
                        // not resumed.
                        if (!TextUtils.isEmpty(offerToken)) {
                            builder.name = offerToken;
                            if ((ProductDetails) builder.details != null) {
                                // The billing stand-in takes the product details and the offer
                                // token; the connection is resumed only after the purchase flow
                                // has been launched.
                                billing.billingClient.launchBillingFlow(builder.details, (String) builder.name);
                                billing.resumeConnection();
                            } else {
                                ErrorReporter.fail("ProductDetails is required for constructing ProductDetailsParams.");
                            }
                        } else {
                            ErrorReporter.failInvalid("offerToken can not be empty");
                        }
                        return;
                    }
                case 4:
                    {
                        WorkDatabase database = (WorkDatabase) this.primary;
                        String workSpecId = (String) this.secondary;
                        SupportLog log = (SupportLog) this.tertiary;
                        AppSetDao dao = AppSetDao.of(database);
                        dao.getClass();
                        workSpecId.getClass();
                        // Looks up the names tied to the work spec id and cancels the work for
                        // each one through the log object. An empty result cancels nothing.
                        for (String name : (List<String>) ViewAnimations.runQuery(dao.db, true, false, new WorkSpecQuery(workSpecId, 23))) {
                            WorkSpecUtils.cancelWork(log, name);
                        }
                        return;
                    }
                case 5:
                    {
                        ViewTransitionHolder holder = (ViewTransitionHolder) this.primary;
                        View view = (View) this.secondary;
                        TransitionTask task = (TransitionTask) this.tertiary;
                        holder.container.endViewTransition(view);
                        task.finish();
                        return;
                    }
                case 6:
                    {
                        // Records a short sample and reports whether the microphone delivers only silence
                        ProbeHost checker = (ProbeHost) this.primary;
                        Handler handler = (Handler) this.secondary;
                        ProbeCallback callback = (ProbeCallback) this.tertiary;
                        // The reporter carries the handler and callback used to deliver the
                        // result. report(true) is used for every failure and for a quiet sample;
                        // report(false) is used only when the peak is above 10.
                        ProbeReporter reporter = new ProbeReporter(checker, handler, callback, 3);
                        // The labelled blocks choose the cleanup. releaseRecorder stops and frees
                        // the recorder after a normal report. releaseAfterError frees it after a
                        // caught Exception. releaseAndThrow frees any recorder and rethrows a
                        // non-Exception throwable.
                        releaseAfterError: {
                            AudioRecord recorder;
                            releaseRecorder: {
                                Throwable e;
                                releaseAndThrow: {
                                    keepRecorder: {
                                        try {
                                            Exception e1;
                                            reportError: {
                                                int minBufferSize;
                                                try {
                                                    // Asks for the minimum buffer at 8000 Hz. A
                                                    // non-positive answer, which is how AudioRecord
                                                    // signals an error here, falls back to 8192.
                                                    minBufferSize = AudioRecord.getMinBufferSize(8000, 16, 2);
                                                    if (minBufferSize <= 0) {
                                                        minBufferSize = 8192;
                                                    }
                                                    // The buffer is twice the minimum; for example, a
                                                    // minimum of 640 gives 1280 bytes. If construction
                                                    // throws, there is no recorder to release.
                                                    recorder = new AudioRecord(1, 8000, 16, 2, minBufferSize * 2);
                                                } catch (Exception e2) {
                                                    e1 = e2;
                                                    break reportError;
                                                }
                                                try {
                                                    // State 1 is AudioRecord's initialized state. Any
                                                    // other state counts as unusable and reports true.
                                                    if (recorder.getState() != 1) {
                                                        reporter.report(true);
                                                        break releaseRecorder;
                                                    }
                                                    recorder.startRecording();
                                                    short[] samples = new short[minBufferSize];
                                                    // The first read is discarded, and the second read,
                                                    // after a 100 ms pause, is the one measured. An
                                                    // interrupted sleep is ignored.
                                                    recorder.read(samples, 0, minBufferSize);
                                                    try {
                                                        Thread.sleep(100L);
                                                    } catch (InterruptedException e2) {}
                                                    int readCount = recorder.read(samples, 0, minBufferSize);
                                                    // A read of zero samples or a negative error code
                                                    // counts as silent.
                                                    if (readCount <= 0) {
                                                        reporter.report(true);
                                                        break releaseRecorder;
                                                    }
                                                    // The peak is the largest absolute sample. For
                                                    // samples -3, 7 and 12 the peak is 12, which is
                                                    // above 10, so false is reported. Any peak of 10 or
                                                    // less reports true.
                                                    int peak = 0;
                                                    for (int index = 0; index < readCount; index++) {
                                                        int abs = Math.abs(samples[index]);
                                                        if (abs > peak) {
                                                            peak = abs;
                                                        }
                                                    }
                                                    reporter.report(peak <= 10 ? true : silent);
                                                    break releaseRecorder;
                                                } catch (Exception e2) {
                                                    e1 = e2;
                                                    record = recorder;
                                                } catch (Throwable e2) {
                                                    e = e2;
                                                    break keepRecorder;
                                                }
                                            }
                                            // The failure is sent to the crash reporter and also
                                            // reported as silent.
                                            CrashReporter.getInstance().recordException(e1);
                                            reporter.report(true);
                                            break releaseAfterError;
                                        } catch (Throwable e1) {
                                            e = e1;
                                            break releaseAndThrow;
                                        }
                                    }
                                    record = recorder;
                                }
                                // record is null when no recorder was built, so there is nothing
                                // to free before rethrowing.
                                if (record != null) {
                                    try {
                                        // stop() can throw on a recorder that never started
                                        // recording, so its failure is ignored and release() still
                                        // runs.
                                        record.stop();
                                    } catch (Exception e1) {}
                                    record.release();
                                }
                                throw e;
                            }
                            try {
                                recorder.stop();
                            } catch (Exception e) {}
                            recorder.release();
                            return;
                        }
                        if (record != null) {
                            try {
                                record.stop();
                            } catch (Exception e) {}
                            record.release();
                        }
                        return;
                    }
                case 7:
                    {
                        DomainInfoActivity activity = (DomainInfoActivity) this.primary;
                        ConfigCallback views = (ConfigCallback) this.secondary;
                        Bitmap bitmap = (Bitmap) this.tertiary;
                        // The combined location, organization and flag line, joined with ", ", is
                        // set only when all three are present. The IP location and the bitmap are
                        // each applied on their own.
                        if (activity.location != null && activity.organization != null && activity.flag != null) {
                            ((TextView) views.second).setText(activity.location + ", " + activity.organization + ", " + activity.flag);
                        }
                        String ipLocation = activity.ipLocation;
                        if (ipLocation != null) {
                            ((TextView) views.third).setText(ipLocation);
                        }
                        if (bitmap != null) {
                            ((ImageView) views.first).setImageBitmap(bitmap);
                        }
                        return;
                    }
                case 8:
                    initEmojiCompat();
                    return;
                case 9:
                    {
                        FirebaseMessagingService service = (FirebaseMessagingService) this.primary;
                        Intent intent = (Intent) this.secondary;
                        AppSetIdCallbacks callbacks = (AppSetIdCallbacks) this.tertiary;
                        // onComplete(null) runs in finally, so the callbacks are told even when
                        // handleIntent throws. The throwable then leaves run() through rethrow.
                        try {
                            service.handleIntent(intent);
                        } finally {
                            callbacks.onComplete(null);
                        }
                        return;
                    }
                case 10:
                    {
                        EventsAdapter holder = (EventsAdapter) this.primary;
                        ArrayList selected = (ArrayList) this.secondary;
                        ArrayList pending = (ArrayList) this.tertiary;
                        DBManager dbManager = holder.dbManager;
                        String eventType = holder.eventType;
                        AdManager adManager = holder.adManager;
                        Activity activity = holder.activity;
                        int size = selected.size();
                        ArrayList items = holder.items;
                        // Same delete logic as kind 1, with two differences. The bulk path runs a
                        // keyless query for each type. The partial path also calls refresh()
                        // before RowUpdater kind 2 is posted to the UI thread.
                        if (size == items.size()) {
                            Objects.requireNonNull(adManager);
                            if ("extra_event_camera".equals(eventType)) {
                                dbManager.getClass();
                                ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(activity).getCameraEventDao().database, false, true, new DatabaseQuery(3));
                            } else if ("extra_event_microphone".equals(eventType)) {
                                dbManager.getClass();
                                ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(activity).getMicrophoneEventDao().primary, false, true, new DatabaseQuery(21));
                            } else if ("extra_event_location".equals(eventType)) {
                                dbManager.getClass();
                                ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(activity).getLocationEventDao().primary, false, true, new DatabaseQuery(18));
                            }
                            items.clear();
                        } else if (!pending.isEmpty()) {
                            Objects.requireNonNull(adManager);
                            if ("extra_event_camera".equals(eventType)) {
                                dbManager.getClass();
                                DBManager.deleteCameraEvents(activity, pending);
                            } else if ("extra_event_microphone".equals(eventType)) {
                                dbManager.getClass();
                                DBManager.deleteMicrophoneEvents(activity, pending);
                            } else if ("extra_event_location".equals(eventType)) {
                                dbManager.getClass();
                                DBManager.deleteLocationEvents(activity, pending);
                            }
                            items.removeAll(selected);
                            holder.refresh();
                        }
                        activity.runOnUiThread(new RowUpdater(holder, 2));
                        return;
                    }
                case 11:
                    {
                        FirewallAppLogsActivity activity = (FirewallAppLogsActivity) this.primary;
                        ArrayList newItems = (ArrayList) this.secondary;
                        java.util.List newPending = (java.util.List) this.tertiary;
                        // The presenter's existing lists are refilled in place, not replaced with
                        // new list objects. The presenter is then refreshed and the
                        // swipe-to-refresh spinner is stopped.
                        AppLogsPresenter presenter = activity.presenter;
                        ArrayList events = presenter.items;
                        events.clear();
                        events.addAll(newItems);
                        java.util.List selected = presenter.selectedItems;
                        selected.clear();
                        selected.addAll(newPending);
                        presenter.refresh();
                        activity.binding.swipeLayout.setRefreshing(false);
                        return;
                    }
                case 12:
                    {
                        AppLogsPresenter presenter = (AppLogsPresenter) this.primary;
                        ArrayList selected = (ArrayList) this.secondary;
                        ArrayList pending = (ArrayList) this.tertiary;
                        DBManager dbManager = presenter.dbManager;
                        Activity activity = presenter.activity;
                        int size = selected.size();
                        java.util.List items = presenter.items;
                        // When all items are selected, one query keyed by the first selected
                        // item's package name runs and the list is cleared. Otherwise the pending
                        // rows are deleted and the selected items dropped. DispatchRunnable kind
                        // 21 is posted to the UI thread either way.
                        if (size == items.size()) {
                            String key = ((FirewallLogItem) selected.get(0)).packageName;
                            dbManager.getClass();
                            ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(activity).getFirewallLogDao().database, false, true, new WorkSpecQuery(key, 8));
                            items.clear();
                        } else if (!pending.isEmpty()) {
                            dbManager.getClass();
                            DBManager.deleteFirewallLogs(activity, pending);
                            items.removeAll(selected);
                        }
                        activity.runOnUiThread(new DispatchRunnable(21, presenter));
                        return;
                    }
                case 13:
                    {
                        AppLogsPresenter presenter = (AppLogsPresenter) this.primary;
                        FirewallLogItem item = (FirewallLogItem) this.secondary;
                        String time = (String) this.tertiary;
                        DBManager dbManager = presenter.dbManager;
                        Activity activity = presenter.activity;
                        String domain = item.details;
                        dbManager.getClass();
                        // Counts logged connections for the item's domain and joins the related
                        // app names. Both are sent to DomainInfoActivity as string extras; for
                        // example, a count of 5 is sent as "5".
                        int connectionCount = (Integer) ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(activity).getFirewallLogDao().database, true, false, new WorkSpecQuery(domain, 9));
                        String ips = DBManager.getJoinedAppNames(activity, item.details);
                        Intent intent = new Intent(activity, DomainInfoActivity.class);
                        // Throws if the presenter has no ad manager, before any extras are added
                        // or the activity is started.
                        Objects.requireNonNull(presenter.adManager);
                        intent.putExtra("extra_domain", item.details);
                        intent.putExtra("extra_ip", item.address);
                        intent.putExtra("extra_time", time);
                        intent.putExtra("extra_connection_count", String.valueOf(connectionCount));
                        intent.putExtra("extra_ips", ips);
                        activity.startActivity(intent);
                        return;
                    }
                case 14:
                    {
                        FirewallLogAdapter adapter = (FirewallLogAdapter) this.primary;
                        DBManager dbManager = (DBManager) this.secondary;
                        Activity activity = (Activity) this.tertiary;
                        dbManager.getClass();
                        // The firewall log count is stored on the adapter as its pending state;
                        // nothing is posted to the UI here.
                        adapter.pendingState = DBManager.getFirewallLogCount(activity);
                        return;
                    }
                case 15:
                    {
                        FirewallLogAdapter adapter = (FirewallLogAdapter) this.primary;
                        FirewallLogItem item = (FirewallLogItem) this.secondary;
                        String time = (String) this.tertiary;
                        DBManager dbManager = adapter.dbManager;
                        Activity activity = adapter.activity;
                        String domain = item.details;
                        dbManager.getClass();
                        // Same lookup and launch as kind 13, but the database, activity and ad
                        // manager come from the adapter instead of the presenter.
                        int connectionCount = (Integer) ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(activity).getFirewallLogDao().database, true, false, new WorkSpecQuery(domain, 9));
                        String ips = DBManager.getJoinedAppNames(activity, item.details);
                        Intent intent = new Intent(activity, DomainInfoActivity.class);
                        Objects.requireNonNull(adapter.adManager);
                        intent.putExtra("extra_domain", item.details);
                        intent.putExtra("extra_ip", item.address);
                        intent.putExtra("extra_time", time);
                        intent.putExtra("extra_connection_count", String.valueOf(connectionCount));
                        intent.putExtra("extra_ips", ips);
                        activity.startActivity(intent);
                        return;
                    }
                case 16:
                    completeWork();
                    return;
                case 17:
                    {
                        SecurityEventWorker worker = (SecurityEventWorker) this.primary;
                        DBManager dbManager = (DBManager) this.secondary;
                        androidx.concurrent.futures.ResolvableFuture notifier = (androidx.concurrent.futures.ResolvableFuture) this.tertiary;
                        Context applicationContext = worker.getApplicationContext();
                        dbManager.getClass();
                        // Reads four counts here in the order firewall, camera, microphone,
                        // location. They are posted to the worker's mainHandler together with the
                        // future that SecurityEventRunnable receives.
                        int intValue = (Integer) ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(applicationContext).getFirewallLogDao().database, true, false,
                                new DatabaseQuery(11));
                        int intValue1 = (Integer) ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(worker.getApplicationContext()).getCameraEventDao().database, true, false,
                                new DatabaseQuery(0));
                        int intValue2 = (Integer) ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(worker.getApplicationContext()).getMicrophoneEventDao().primary, true, false,
                                new DatabaseQuery(20));
                        int intValue3 = (Integer) ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(worker.getApplicationContext()).getLocationEventDao().primary, true, false,
                                new DatabaseQuery(15));
                        worker.mainHandler.post(new SecurityEventRunnable(worker, notifier, intValue, intValue1, intValue2, intValue3));
                        return;
                    }
                case 18:
                    {
                        SelectEventActivity activity = (SelectEventActivity) this.primary;
                        DBManager dbManager = (DBManager) this.secondary;
                        EventCountsView countsView = (EventCountsView) this.tertiary;
                        int code = SelectEventActivity.DEFAULT_VALUE;
                        dbManager.getClass();
                        // Same four counts as kind 17, posted to the activity's UI thread with the
                        // counts view instead of through a handler.
                        int intValue = (Integer) ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(activity).getFirewallLogDao().database, true, false, new DatabaseQuery(11));
                        int intValue1 = (Integer) ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(activity).getCameraEventDao().database, true, false, new DatabaseQuery(0));
                        int intValue2 = (Integer) ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(activity).getMicrophoneEventDao().primary, true, false, new DatabaseQuery(20));
                        int intValue3 = (Integer) ViewAnimations.runQuery((BaseDatabase) DBManager.getDatabase(activity).getLocationEventDao().primary, true, false, new DatabaseQuery(15));
                        activity.runOnUiThread(new SelectEventRunnable(activity, intValue, countsView, intValue1, intValue2, intValue3));
                        return;
                    }
                default:
                    {
                        EmptyStateView builder = (EmptyStateView) this.primary;
                        WorkToken token = (WorkToken) this.secondary;
                        ConfigCallback callbacks = (ConfigCallback) this.tertiary;
                        // Starts tracked work for the token unless its id is already running under
                        // a different generation or the stored spec is missing or from another
                        // generation.
                        WorkProcessor holder = (WorkProcessor) builder.details;
                        holder.getClass();
                        WorkId key = token.id;
                        String keyId = key.workSpecId;
                        ArrayList list = new ArrayList();
                        DatabaseHandle source = holder.database;
                        ProbeResultBuilder probe = new ProbeResultBuilder(holder, list, keyId, 1);
                        // The transaction fills list and returns the stored spec for the id. A
                        // null result rejects the work without taking the lock.
                        WorkSpecRecord spec = (WorkSpecRecord) source.runInTransaction(new ProbeQuery(8, probe));
                        if (spec == null) {
                            WorkLogger logger = WorkLogger.get();
                            key.toString();
                            logger.getClass();
                            holder.rejectWork(key);
                        } else {
                            Object lock;
                            lock = holder.lock;
                            synchronized (lock) {
                                // If the id is already running, a token of the same generation
                                // joins its token set and a different generation is rejected. For
                                // example, a running generation 2 accepts another generation-2
                                // token but rejects generation 3.
                                if (holder.isEnqueued(keyId)) {
                                    Set set = (Set) holder.workTokens.get(keyId);
                                    if (((WorkToken) set.iterator().next()).id.generation == key.generation) {
                                        set.add(token);
                                        WorkLogger logger = WorkLogger.get();
                                        key.toString();
                                        logger.getClass();
                                    } else {
                                        holder.rejectWork(key);
                                    }
                                    return;
                                }
                                // A new run starts only when the stored spec's generation matches
                                // the token's.
                                if (spec.generation != key.generation) {
                                    holder.rejectWork(key);
                                    return;
                                }
                                RunnerBuilder runnerBuilder = new RunnerBuilder(holder.context, holder.configuration, holder.taskExecutor, holder, holder.database, spec, list);
                                if (callbacks != null) {
                                    runnerBuilder.extras = callbacks;
                                }
                                ProbeCallbackResult runner = new ProbeCallbackResult(runnerBuilder);
                                DispatcherContext dispatcher = (DispatcherContext) runner.executors.dispatcher;
                                JobHandle job = WorkSpecUtils.newJob();
                                dispatcher.getClass();
                                // The runner's block is launched on its dispatcher combined with a
                                // fresh job. A kind-16 instance is attached to the returned future
                                // on the main executor, so completeWork runs once the future
                                // completes.
                                AdSignalPayload launched = FutureLauncher.launch(ContextOps.plus(dispatcher, job), new RunnerBlock(runner, null, 1));
                                DispatchRunnable3 onFinished = new DispatchRunnable3(holder, launched, runner, 16);
                                MainExecutor mainExecutor = (MainExecutor) holder.taskExecutor.mainThreadExecutor;
                                launched.future.addListener(onFinished, mainExecutor);
                                // The runner and its one-token set are registered while holding
                                // the lock that completeWork also takes.
                                holder.runners.put(keyId, runner);
                                HashSet set = new HashSet();
                                set.add(token);
                                holder.workTokens.put(keyId, set);
                            }
                            WorkLogger logger = WorkLogger.get();
                            key.toString();
                            logger.getClass();
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
