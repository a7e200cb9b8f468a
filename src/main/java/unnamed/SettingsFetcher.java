/*
 * One class plays many unrelated roles. Each constructor sets kind and fills the two untyped slots
 * primary and secondary, and each callback or helper casts those slots to the types its role
 * expects. Only toString and configure switch on kind. Most other methods cast the slots directly,
 * so calling one on an instance built for another role fails with ClassCastException or
 * NullPointerException. Roles include gradient stops, shared-preference storage, billing and map
 * callbacks, extension loading, settings download and chaining of background signal futures.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.WindowInsetsAnimation;

import androidx.appcompat.widget.Toolbar;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.graphics.Insets;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.firebase.messaging.FirebaseMessaging;

import quavotro.antispy.database.DBManager;
import quavotro.antispy.inappbilling.BillingManager;
import quavotro.antispy.ui.activities.SplashActivity;

import java.util.Objects;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsFetcher implements BillingConnection.StateListener, InstanceFactory, PageLoadListener, EngineCallback, CipherProvider, TaskContinuation, ModuleSelector {
    public static SettingsFetcher instance;
    /**
     * Role tag set by the constructor. toString treats 9 as insets bounds. configure treats 3 as a
     * data-collection choice and every other value as settings loading.
     */
    public final int kind;
    /**
     * First untyped slot; its runtime type depends on the role, e.g. a Toolbar for kind 1 or an
     * int[] of colors for kind 5.
     */
    public Object primary;
    /**
     * Second untyped slot paired with primary, e.g. the saved navigation description for kind 1 or
     * the float[] stop positions for kind 5.
     */
    public Object secondary;

    public SettingsFetcher(DBManager primary) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = new IntCache(7);
    }

    public SettingsFetcher(Toolbar primary) {
        this.kind = 1;
        this.primary = primary;
        // The icon result is discarded; only the content description is kept, so
        // setNavigationDescription(0) can restore it later.
        primary.getNavigationIcon();
        this.secondary = primary.getNavigationContentDescription();
    }

    public SettingsFetcher(Object primary, Object secondary, int kind, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Leaves both slots null; methods that read them need an instance from another constructor.
     */
    public SettingsFetcher(int kind) {
        this.kind = kind;
    }

    public SettingsFetcher(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public SettingsFetcher(BaseActivity activity) {
        this.kind = 4;
        // Kind 4 keeps the named preference file and one editor taken from it, so writes through
        // secondary share that editor.
        SharedPreferences prefs = activity.getSharedPreferences("Y7uh4Fvgjk", 0);
        this.primary    = prefs;
        this.secondary = prefs.edit();
    }

    public SettingsFetcher(int first, int second, int third) {
        this.kind = 5;
        // Three color stops spread evenly: the first at 0, the second at 0.5, the third at 1.
        this.primary    = new int[]{first, second, third};
        this.secondary = new float[]{0.0f, 0.5f, 1.0f};
    }

    public SettingsFetcher(int first, int last) {
        this.kind = 5;
        // Two stops at the ends: the first color at 0, the last at 1.
        this.primary    = new int[]{first, last};
        this.secondary = new float[]{0.0f, 1.0f};
    }

    public SettingsFetcher(ArrayList colorsArray, ArrayList positionsArray) {
        this.kind = 5;
        // The length comes from the color list alone. A shorter position list throws
        // IndexOutOfBoundsException, and a null element throws NullPointerException on unboxing.
        int length = colorsArray.size();
        int[]   colorsCopy    = new int[length];
        float[] positionsCopy = new float[length];
        for (int i = 0; i < length; i++) {
            colorsCopy[i]    = (Integer) colorsArray.get(i);
            positionsCopy[i] = (Float)   positionsArray.get(i);
        }
        this.primary    = colorsCopy;
        this.secondary = positionsCopy;
    }

    public SettingsFetcher(WindowInsetsAnimation.Bounds original) {
        this.kind = 9;
        // Converts the platform bound insets to androidx Insets, which toString prints for kind 9.
        this.primary     = Insets.toCompatInsets(original.getLowerBound());
        this.secondary  = Insets.toCompatInsets(original.getUpperBound());
    }

    public SettingsFetcher(ExtensionLoader configExtractorLoader) {
        this.kind = 10;
        this.primary = configExtractorLoader;
        // Starts false; newExtractor sets it once the extension class turns out to be missing, and
        // loading is then skipped.
        this.secondary = new AtomicBoolean(false);
    }

    public SettingsFetcher(SupportMapFragment fragment, MapFragmentDelegate map) {
        this.kind = 11;
        this.secondary = map;
        // Throws NullPointerException for a null fragment before primary is set.
        Preconditions.checkNotNull(fragment);
        this.primary = fragment;
    }

    public SettingsFetcher(EngineHandle settingsCacheManager, EngineConfig javaScriptService, ResolvableFuture returnValueFuture) {
        this.kind = 12;
        // primary receives the outcome; onEngineUnavailable fails it and releases the engine
        // handle held in secondary.
        this.primary = returnValueFuture;
        this.secondary = settingsCacheManager;
    }

    public SettingsFetcher(Context context) {
        this.kind = 18;
        this.primary = context.getPackageName();
        // Kind 18 keeps the package name for log messages and the preference file that storeValue
        // and removeKey edit.
        this.secondary = context.getSharedPreferences("paid_storage_sp", 0);
    }

    public SettingsFetcher() {
        this.kind = 19;
        // Kind 19 holds two maps; registerConstructor stores entries in primary keyed by
        // FactoryKey.
        this.primary    = new HashMap<>();
        this.secondary = new HashMap<>();
    }

    public SettingsFetcher(RegistryBuilder data) {
        this.kind = 19;
        // Copies the builder's maps into new HashMaps, so later changes to the builder's maps
        // don't reach this instance; the values themselves are shared.
        this.primary    = new HashMap<>(data.factories);
        this.secondary = new HashMap<>(data.wrappers);
    }

    public SettingsFetcher(IBinder binder) {
        this.kind = 22;
        try {
            // Kind 22 keeps exactly one messenger, chosen by the binder's interface descriptor: a
            // platform Messenger in primary or a CompatMessenger in secondary. The other slot is
            // null.
            String interfaceToken = binder.getInterfaceDescriptor();
            if (Objects.equals(interfaceToken, "android.os.IMessenger")) {
                this.primary   = new Messenger(binder);
                this.secondary = null;
            } else if (Objects.equals(interfaceToken, "com.google.android.gms.iid.IMessengerCompat")) {
                this.secondary = new CompatMessenger(binder);
                this.primary   = null;
            } else {
                "Invalid interface descriptor: ".concat(String.valueOf(interfaceToken));
                Checks.fail();
                throw null;
            }
        } catch (Throwable th) {
            // This also covers a RemoteException from getInterfaceDescriptor, which is rethrown
            // unchanged without being declared.
            throw sneakyThrow(th);
        }
    }

    public boolean isEnabled() {
        return true;
    }

    @Override
    public String toString() {
        // Only kind 9 has its own text, of the form Bounds{lower=... upper=...}; the others fall
        // back to Object's default.
        switch (this.kind) {
            case 9:
                return "Bounds{lower=" + (Insets) this.primary + " upper=" + (Insets) this.secondary + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void onFailure(Throwable adError) {
        ((AdSignalHolder)this.primary).onFailure(adError);
        // The failure is forwarded first, then a ManagerTask for the manager is queued on the
        // background executor; getClass throws on a null manager before anything is queued.
        SignalManager manager = (SignalManager)this.secondary;
        manager.getClass();
        ExecutorHolder.background.execute(new ManagerTask(4, manager));
    }

    @Override
    public void onEngineUnavailable() {
        AdLog.debug("callJs > getEngine: Promise rejected");
        // The future in primary is failed before the engine handle in secondary is released.
        CodedException e = new CodedException("Unable to obtain a JavascriptEngine.", 1);
        ((ResolvableFuture)this.primary).setException(e);
        ((EngineHandle)this.secondary).release();
    }

    public void registerListener(MapReadyCallback callback) {
        try {
            RemoteProxyBase delegate = (MapFragmentDelegate)this.secondary;
            // Wraps the callback in a binder stub, writes it into a parcel and sends it to the map
            // delegate as transaction 12. A RemoteException goes to RemoteErrors.rethrow.
            MapReadyCallbackStub listener = new MapReadyCallbackStub(this, callback);
            Parcel parcel = delegate.obtainParcel();
            ParcelUtils.writeInterface(parcel, listener);
            delegate.transact(parcel, 12);
        } catch (RemoteException e) {
            RemoteErrors.rethrow(e);
        }
    }

    public void clearBillingFlag() {
        BillingManager bm = (BillingManager)this.secondary;
        // Only clears the ready flag; a product-query thread that is already running is left
        // alone.
        bm.isReady = false;
    }

    public void onPurchaseResult(BillingResultInfo result) {
        Thread queryProductsThread = (Thread)this.primary;
        BillingManager bm = (BillingManager)this.secondary;
        int code = result.responseCode;
        // Only response code 0 marks billing ready; any other code changes nothing.
        if (code == 0) {
            bm.isReady = true;
            // A Thread can be started only once, so the NEW check stops a repeated success
            // callback from throwing IllegalThreadStateException. The thread also waits for a
            // non-null billing client.
            if (queryProductsThread.getState() == Thread.State.NEW && bm.billingClient != null) {
                queryProductsThread.start();
            }
        }
    }

    public void onRegistrationFailed(Throwable e) {
        // Must run on the worker thread. It puts the trigger back on the pending list. It then
        // schedules a retry after the current delay and doubles the delay, unless the delay
        // already exceeds the flag's limit, in which case it resets the delay to 1 without
        // scheduling. With a limit of 8, retries wait 1, 2, 4 and 8 seconds; the next failure sees
        // 16 > 8, logs "May try later" and resets to 1.
        TriggerRegistrar manager = (TriggerRegistrar)this.secondary;
        manager.checkOnWorkerThread();
        MeasurementService app = manager.service;
        manager.registering = false;
        // Requeues the trigger this instance holds in primary.
        manager.pendingTriggers().add((TriggerUri)this.primary);
        final int maxTries = ((Integer)FeatureFlag.triggerRetryLimit.read(null)).intValue();
        final int nextDelaySeconds = manager.retryDelaySeconds;
        if (nextDelaySeconds > maxTries) {
            manager.retryDelaySeconds = 1;
            MeasurementService.ensureInitialized(app.xmlProvider);
            app.xmlProvider.warning.logPair(
                    "registerTriggerAsync failed. May try later. App ID, throwable",
                    Logger.safeValue(app.identity().getAppId()),
                    Logger.safeValue(e.toString())
            );
            return;
        }

        MeasurementService.ensureInitialized(app.xmlProvider);
        app.xmlProvider.warning.logTriple(
                "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                Logger.safeValue(app.identity().getAppId()),
                Logger.safeValue(String.valueOf(manager.retryDelaySeconds)),
                Logger.safeValue(e.toString())
        );
        // Widening to long before the multiply keeps large delays from overflowing int; 4 seconds
        // becomes 4000 ms.
        final long delayMillis = (long)nextDelaySeconds * 1000;
        if (manager.retryTask == null) {
            // The retry task is created once and reused for later failures.
            manager.retryTask = new RetryTask(manager, app, 1);
        }
        manager.retryTask.schedule(delayMillis);
        final int doubledDelay = manager.retryDelaySeconds;
        // Doubles the delay for the next failure, e.g. 4 becomes 8.
        manager.retryDelaySeconds = doubledDelay + doubledDelay;
    }

    public void setNavigationDescription(int resId) {
        Toolbar toolbar = (Toolbar)this.primary;
        // 0 means no resource, so the description saved by the Toolbar constructor is restored.
        if (resId == 0) {
            toolbar.setNavigationContentDescription((CharSequence)this.secondary);
        } else {
            toolbar.setNavigationContentDescription(resId);
        }
    }

    @Override
    public Object get() {
        // Fetches the raw storage from the provider on each call and pairs it with the config
        // currently held in the ValueRef.
        StorageBackend rawStorage = (StorageBackend)((StorageProvider)this.primary).get();
        StorageConfig config = (StorageConfig)((ValueRef)this.secondary).value;
        return new ConfiguredStorage(rawStorage, config);
    }

    public Extractor newExtractor(Object... constructorArgs) {
        AtomicBoolean failed = (AtomicBoolean)this.secondary;
        Constructor constructor = null;
        // Locking on the flag serialises constructor loading. Once a ClassNotFoundException has
        // set the flag, every later call skips loading and returns null.
        synchronized (failed) {
            if (!failed.get()) {
                try {
                    constructor = ((ExtensionLoader)this.primary).loadConstructor();
                } catch (ClassNotFoundException ex) {
                    ((AtomicBoolean)this.secondary).set(true);
                    constructor = null;
                } catch (Exception ex) {
                    // Any other loading error is not remembered: it is wrapped and thrown, and the
                    // next call tries again.
                    throw new RuntimeException("Error instantiating extension", ex);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        // Creation failures are logged and give null instead of propagating.
        try {
            return (Extractor) constructor.newInstance(constructorArgs);
        } catch (Exception baseEx) {
            AppLog.warn("Unexpected error creating extractor", baseEx);
            return null;
        }
    }

    public void scheduleFetch(FetchWorker worker) {
        SchedulerApi schedulerApi = (SchedulerApi)this.primary;
        // Runs the merge task on the listening executor. Once its future completes, the reschedule
        // callback for the worker runs through a ContextTask on the same executor.
        MergeTask mergeTask       = new MergeTask(8, schedulerApi);
        ListeningExecutorService executor = (ListeningExecutorService)this.secondary;
        ListenableFuture future  = executor.submit(mergeTask);
        RescheduleCallback    rescheduler = new RescheduleCallback(14, this, worker);

        future.addListener(new ContextTask(0, future, rescheduler), executor);
    }

    @Override
    public void onValidatorLoaded(String source, int code, String detail, boolean flag) {
        ValidatorPage fragment = (ValidatorPage)this.primary;
        Map<String, String> validators = (Map<String, String>)this.secondary;
        // All four arguments are ignored. The message carries only the type and the id from the
        // map in secondary, which is null if that map has no id.
        Map<String, String> message = new HashMap<>();
        message.put("messageType", "validatorHtmlLoaded");
        message.put("id", validators.get("id"));
        fragment.bridge.postMessage(message);
    }

    @Override
    public PendingTask configure(Object obj) throws InterruptedException, ExecutionException, JSONException {
        switch (this.kind) {
            // Kind 3: obj is the data-collection choice. true completes the arbiter's pending
            // source and chains the stored task on the background executor. false deletes matching
            // session files and every file in the three report directories, then completes
            // unsentReportsHandled.
            case 3:
                boolean enabled = (Boolean) obj;
                CrashController controller = (CrashController)this.secondary;
                if (enabled) {
                    DataCollectionArbiter holder = controller.arbiter;
                    if (enabled) {
                        ((CompletionSource) holder.third).complete(null);
                        PendingTask theTaskWeAreQueryingToBeTrue = ((PendingTask) this.primary).onSuccessTask((ExecutorWrapper) controller.executors.background, new DelegatingHandler(8, this));
                        return theTaskWeAreQueryingToBeTrue;
                    }
                    holder.getClass();
                    Assertions.illegalState("An invalid data collection token was used.");
                    return null;
                }
                FileStore store = controller.fileStore;
                SessionFileFilter filter = CrashController.sessionFileFilter;
                // Only session files accepted by the shared filter are removed from the root
                // directory; the report directories are cleared below.
                for (File file : (List<File>) FileStore.safeList(((File)store.rootDir).listFiles(filter))) {
                    file.delete();
                }
                ReportPersistence myFThing = ((ReportPersistence) controller.reportingCoordinator.persistence);
                FileStore df = (FileStore) myFThing.fileStore;
                List<File> Ilist = FileStore.safeList(((File)df.reportsDir).listFiles());
                ReportPersistence.deleteFiles(Ilist);

                List<File> Jlist = FileStore.safeList(((File)df.priorityReportsDir).listFiles());
                ReportPersistence.deleteFiles(Jlist);

                List<File> Klist = FileStore.safeList(((File)df.nativeReportsDir).listFiles());
                ReportPersistence.deleteFiles(Klist);
                // Signalled only after the deletions above have run.
                controller.unsentReportsHandled.complete(null);
                return PendingTask.forResult(null);
            default:
                Void adInfo = (Void) obj;
                SettingsController cm = (SettingsController) this.secondary;
                // Blocks the calling thread until the settings load task finishes on the executor.
                // An interrupt or a task failure surfaces as InterruptedException or
                // ExecutionException.
                JSONObject settingsJson = (JSONObject) ((ExecutorService) ((ExecutorWrapper) ((ExecutorOwner) this.primary).executorHolder).delegate).submit(new SettingsLoadTask(4, this)).get();
                // A null result skips parsing, caching and publishing; the method still returns a
                // completed task.
                if (settingsJson != null) {
                    SettingsParserHolder adapter = (SettingsParserHolder) cm.parserAdapter;
                    adapter.getClass();
                    // settings_version 3 selects the V3 parser and any other value the default
                    // parser; a missing key throws JSONException from getInt.
                    SettingsData parsedSettingsData = (settingsJson.getInt("settings_version") != 3 ? (SettingsParser) new DefaultSettingsParser(3) : new SettingsV3Parser(7)).parse((FirewallConfig) adapter.target, settingsJson);
                    ValueRef cmti = (ValueRef) cm.cacheFile;
                    long exp = parsedSettingsData.expiresAtMillis;
                    cmti.getClass();
                    FileWriter writer = null;
                    try {
                        // The parsed expiry is written into the JSON so the cached file carries
                        // it. Any write failure is swallowed, and the writer is closed in every
                        // case.
                        settingsJson.put("expires_at", exp);
                        writer = new FileWriter((File) cmti.value);
                        writer.write(settingsJson.toString());
                        writer.flush();
                    } catch (Exception ignored) {
                    } finally {
                        IoUtils.closeQuietly(writer);
                    }
                    settingsJson.toString();
                    // The current install id is saved to preferences first; the parsed settings
                    // are then published through settings and the pending task is completed with
                    // them.
                    String installId = ((InstallIdProvider) cm.idProvider).installId;
                    SharedPreferences.Editor edit = ((Context) cm.context).getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
                    edit.putString("existing_instance_identifier", installId);
                    edit.apply();
                    ((AtomicReference) cm.settings).set(parsedSettingsData);
                    ((CompletionSource) ((AtomicReference) cm.settingsTask).get()).complete(parsedSettingsData);
                }
                return PendingTask.forResult(null);
        }
    }

    public void registerConstructor(PrimitiveConstructor pc) {
        try {
            // A null constructor is reported through ErrorReporter.raise and nothing is stored.
            if (pc == null) {
                ErrorReporter.raise("primitive constructor must be non-null");
                return;
            }
            FactoryKey key = new FactoryKey(pc.keyClass, pc.primitiveClass);
            HashMap map = (HashMap) this.primary;
            // Registering the very same instance again does nothing. Any other object under an
            // existing key, even an equal one, raises GeneralSecurityException, which sneakyThrow
            // rethrows unchecked.
            if (map.containsKey(key)) {
                PrimitiveConstructor pcold = (PrimitiveConstructor) map.get(key);
                if (pcold.equals(pc) && pc == pcold) {
                    return;
                }
                throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ".concat(key.toString()));
            }
            map.put(key, pc);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public String getToken() {
        String token;
        // Reading under the instance lock makes visible any write to secondary done under the same
        // lock.
        synchronized (this) {
            token = (String) this.secondary;
        }
        return token;
    }

    @Override
    public int checkExtension(Object dex) {
        ModuleInfo module = (ModuleInfo)dex;
        HashMap map = ModuleRegistry.modules;
        Context context             = (Context)this.primary;
        ModuleRequest     request     = (ModuleRequest)    this.secondary;
        String str = module.packageName;
        // Returns 0 unless the module's package matches either the request's target package or the
        // package ModuleRegistry resolves for it.
        if (!str.equals(request.targetPackage) && !str.equals(ModuleRegistry.resolvePackage(request))) {
            return 0;
        }
        // A matching module scores 1 only if it is compatible with the context and allowed for the
        // request.
        if (module.isCompatible(context, request, false) && module.isAllowed(request)) {
            return 1;
        }
        return 0;
    }

    public void storeValue(Object value, String key) {
        String appName = (String)this.primary;
        SharedPreferences prefs = (SharedPreferences)this.secondary;
        // Only String, Long, Boolean and Integer values are stored, each with a synchronous
        // commit. A failed commit or any other type falls through to the error log.
        if (value instanceof String) {
            if (prefs.edit().putString(key, (String)value).commit()) {
                return;
            }
        } else if (value instanceof Long) {
            if (prefs.edit().putLong(key, (Long)value).commit()) {
                return;
            }
        } else if (value instanceof Boolean) {
            if (prefs.edit().putBoolean(key, (Boolean)value).commit()) {
                return;
            }
        } else if (value instanceof Integer) {
            if (prefs.edit().putInt(key, (Integer)value).commit()) {
                return;
            }
        } else {
            new StringBuilder(String.valueOf(value.getClass()).length() + 33 + String.valueOf(appName).length());
        }
        // Logs "Failed to store <key> for app <package>"; the builder's capacity only sizes its
        // buffer.
        AppLog.error(PriceLabelFactory.concat(new StringBuilder(key.length() + 25 + String.valueOf(appName).length()), "Failed to store ", key, " for app ", appName));
    }

    public ConsentRegistry createSettingsTask(SplashActivity activity, ConsentListener sig) {
        Application appContext = (Application)this.primary;
        DebugDeviceInfo fpvalueCheck = new DebugDeviceInfo(appContext);
        // Debug mode is on when forced, or when this device's hashed id is among the configured
        // test device ids.
        boolean isPremium = DebugSettings.isForced() || ((ArrayList)fpvalueCheck.testDeviceIds).contains(DeviceIds.hashedId((Context)fpvalueCheck.context));
        ConsentDebugConfig fam = new ConsentDebugConfig(isPremium, fpvalueCheck);
        // Builds the consent request from this fetcher, the activity, the debug config and the
        // listener, and starts it.
        return ConsentRequest.start(new ConsentRequest(this, activity, fam, sig));
    }

    public void removeKey(String str) {
        // Synchronous commit; only a failed commit is logged, with the key and the package name.
        if (((SharedPreferences)this.secondary).edit().remove(str).commit()) {
            return;
        }
        String packageName = (String)this.primary;
        AppLog.error(PriceLabelFactory.concat(new StringBuilder(str.length() + 26 + String.valueOf(packageName).length()), "Failed to remove ", str, " for app ", packageName));
    }

    public static void markPremiumUser() {
        // Subscribes this app instance to the premium_user messaging topic; clearPremiumUser
        // reverses it.
        FirebaseMessaging.getInstance().subscribeToTopic("premium_user");
    }

    public static void clearPremiumUser() {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("premium_user");
    }

    @Override
    public void dispatchCallbacks(Object obj) {
        List futuresList;
        BackgroundSignals backgroundSignals = (BackgroundSignals)obj;
        futuresList = backgroundSignals.futures;
        AdSignalHolder holder = (AdSignalHolder)this.primary;
        SignalManager manager = (SignalManager)this.secondary;
        Executor executor = manager.executor;
        // With no futures, the completion task runs on the manager's executor straight away.
        if (futuresList == null || futuresList.isEmpty()) {
            executor.execute(new CompletionTask(holder, 0));
        } else {
            // Chains the futures one after another, starting from an already-finished future. Each
            // round first catches any failure of the chain so far through ApplyFunction, then runs
            // a SignalStep for the next future. For futures A and B the chain is done, catch, step
            // A, catch, step B, so each failure is handled before the next step starts.
            ListenableFuture chainedFuture = Futures.immediateVoidFuture();
            for (ListenableFuture futureInList : (List<ListenableFuture>) futuresList) {
                ListenableFuture errorHandledFuture = Futures.catching(chainedFuture, Throwable.class, new ApplyFunction(3, holder), executor);
                SignalStep step = new SignalStep(manager, holder, futureInList, 1);
                chainedFuture = Futures.transformAsync(errorHandledFuture, step, executor);
            }
            TaggedHandler cm = new TaggedHandler(manager, holder);
            // The final listener runs the tagged handler once the whole chain has finished.
            chainedFuture.addListener(new ContextTask(0, chainedFuture, cm), executor);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
