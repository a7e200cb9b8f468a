/*
 * Bundles several unrelated callbacks into one class whose single state field holds a different
 * object per use: a MeasurementService for saving and aging a screen URI, a ConcurrentHashMap for
 * a cache of entries, an AppFileStore for call, a Supplier for get, a MultiRoleWrapper for then,
 * and a ServiceClient for accept. Each method casts state to the type it needs, so calling a
 * method on an instance built for another role raises ClassCastException. trackScreenView writes
 * the URI and its time, which hasSessionStarted and isSessionExpired later read.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.common.util.concurrent.ListenableFuture;

import j$.util.concurrent.ConcurrentHashMap;
import j$.util.concurrent.ConcurrentMap$_EL;

public final class ScreenViewTracker implements
        Supplier,
        AsyncHandler,
        ResultHandler,
        ValueHandler {

    public final Object state;

    public ScreenViewTracker() {

        this.state = new ConcurrentHashMap<>();
    }

    public ScreenViewTracker(Object value) {
        this.state = value;
    }

    /**
     * The owner argument is not kept; only the client is stored, for accept.
     */
    public ScreenViewTracker(ServiceOwner owner, ServiceClient client) {
        this.state = client;
    }

    public void trackScreenView(String str, Bundle bundle) {
        MeasurementService service;

        service = (MeasurementService)this.state;

        String path;
        TaskQueue scheduler;
        PersistedSettings settings;

        scheduler = service.scheduler;
        settings = service.settings;

        MeasurementService.requireRunning(scheduler);
        scheduler.assertOnWorkerThread();
        // Nothing is stored while the service reports paused.
        if (!service.isPaused()) {
            boolean isEmpty = bundle.isEmpty();
            // An empty bundle yields a null path, which the isEmpty test below skips, so the saved
            // URI and its time keep their old values.
            if (isEmpty) {
                path = null;
            } else {
                // Encode the bundle as query parameters of a URI on the given path
                Uri.Builder builder = new Uri.Builder();
                // For example, path home with bundle {a=1} gives home?a=1; each value is read with
                // getString.
                builder.path(str);
                for (String next : bundle.keySet()) {
                    builder.appendQueryParameter(next, bundle.getString(next));
                }
                path = builder.build().toString();
            }
            boolean isEmpty2 = TextUtils.isEmpty(path);
            if (!isEmpty2) {
                MeasurementService.requireInitialized(settings);

                settings.savedUri.set(path);

                LongPreference time;
                time = settings.savedUriTimestamp;
                service.clock.getClass();
                long currentTimeMillis;
                currentTimeMillis = System.currentTimeMillis();
                time.set(currentTimeMillis);
            }
        }
    }

    public CacheEntry getOrCreate(CacheRequest request, KeyFactory keyFactory) {
        ConcurrentHashMap concurrentHashMap;

        concurrentHashMap = (ConcurrentHashMap)this.state;
        // Below API 24 an entry is built up front and offered with putIfAbsent; only the caller
        // whose entry is inserted registers lifecycle cleanup, and a losing caller gets the
        // existing entry instead of its own.
        if (Build.VERSION.SDK_INT < 24){
            EntryLoader loader;
            loader = new EntryLoader(request, keyFactory);
            CacheEntry created;
            EntryCleanup cleanup;
            created = new CacheEntry(loader);
            CacheEntry existing = (CacheEntry)concurrentHashMap.putIfAbsent(loader.key, created);
            if (existing == null) {
                cleanup = new EntryCleanup(this);
                Lifecycles.register(request.owner, cleanup);
                return created;
            } else {
                return existing;
            }
        } else {
            MutableValue createdFlag;
            // createdFlag starts false and is handed to EntryFactory, which can set it; cleanup is
            // registered only when it is true after computeIfAbsent, so finding an existing entry
            // registers nothing more.
            createdFlag = new MutableValue(10);
            createdFlag.flag = false;

            CacheEntry value;
            value = (CacheEntry) ConcurrentMap$_EL.computeIfAbsent(concurrentHashMap,
                    keyFactory.keyFor(request.owner), new EntryFactory(request, keyFactory, createdFlag));
            if (createdFlag.flag) {
                EntryCleanup cleanup = new EntryCleanup(this);
                Lifecycles.register(request.owner, cleanup);
            }
            return value;
        }
    }

    public boolean isSessionExpired() {
        boolean z = false;
        // Without a saved timestamp the session cannot expire.
        if (hasSessionStarted()) {
            MeasurementService service = (MeasurementService)this.state;

            service.clock.getClass();

            long elapsed;
            elapsed = System.currentTimeMillis();

            PersistedSettings settings = service.settings;
            MeasurementService.requireInitialized(settings);

            long savedTimestamp;
            savedTimestamp = settings.savedUriTimestamp.get();
            // The age is in wall-clock milliseconds since the save; e.g. saved 1000, now 5000 and
            // TTL 3000 give 4000 > 3000, so expired, while an age exactly equal to the TTL is not.
            elapsed -= savedTimestamp;
            long timeout;
            timeout = service.config.getLong(null, FeatureFlag.SAVED_URI_TTL);

            z = elapsed > timeout
                    ? true :
                    z;
        }
         return z;
    }

    @Override
    public ListenableFuture call() {
        AppFileStore appFileStore = (AppFileStore) this.state;
        StoreTask storeTask = new StoreTask(appFileStore, 3);
        AsyncTransform transform = ListenerWrapper.wrap(storeTask);
        // Chains the wrapped StoreTask onto the future held in appContext, using the executor held
        // in priority.
        TaskExecutor executor = (TaskExecutor) appFileStore.priority;
        ListenableFuture g = FutureUtils.transformAsync((ListenableFuture) appFileStore.appContext, transform, executor);
        return FutureUtils.from(g);
    }

    public boolean hasSessionStarted() {
        MeasurementService service = (MeasurementService)this.state;
        PersistedSettings session = service.settings;

        MeasurementService.requireInitialized(session);

        // A timestamp of 0 or below means no URI has been saved.
        return session.savedUriTimestamp.get() > 0L;
    }

    @Override
    public Object get() {
        Object defaultRequest = CacheRequest.DEFAULT;
        // Resolves the LazyValue supplied by the wrapped Supplier and returns the component it
        // yields.
        LazyValue feature = (LazyValue) ((Supplier) this.state).get();
        ResolvedComponent c = (ResolvedComponent) feature.resolve();
        return c;
    }

    @Override
    public Object then(PendingTask task) {
        MultiRoleWrapper multiRoleWrapper;
        multiRoleWrapper = (MultiRoleWrapper)this.state;
        // Successful and cancelled tasks, and failures with any other exception or status code,
        // return the original task unchanged.
        if (task.isSuccessful()) {

        } else if (task.canceled) {

        } else {
            Exception h;

            h = task.getException();
            if (h instanceof ApiError) {
                int i;
                i = ((ApiError) h).status.code;

                // Codes 17, 43003 and 43002 fall through into the 43001 case.
                switch (i) {
                    case 17:

                    case 43003:

                    case 43002:

                    case 43001:
                        // These errors fall back to the secondary source
                        return ((AppSettings) multiRoleWrapper.secondary).fetch();
                    // Codes 43000 and 15 replace the failure with a new failed task carrying a
                    // retry message.
                    case 43000:
                        return TaskFactory.forFailure(new Exception(
                                "Failed to get app set ID due to an internal error. Please try again" +
                                        " " +
                                        "" +
                                        "later."));
                    case 15:
                        return TaskFactory.forFailure(new Exception(
                                "The operation to get app set ID timed out. Please try again later."));
                }
            }
        }
        return task;
    }


    @Override
    public void accept(Object p) {
        ClientListener listener;
        listener = (ClientListener)p;
        // Hands the stored client to the listener; p must be a ClientListener.
        listener.onClientReady((ServiceClient)this.state);
    }
}
