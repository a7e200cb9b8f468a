/*
 * Holds ten untyped fields that each method casts to the types it needs. The constructor fills
 * them with dependency providers built from an app component and module. build2 treats them as the
 * parts of a TransportEvent and checks the required ones. runWithTask keeps a shared future in one
 * of them, and openForRead and writeAtomically use them as parser holder, backend resolver and
 * tracing closer. Reads parse a resolved URI inside a named trace span and fall back to a default
 * value for a missing file; writes go to a temporary sibling file that is synced and then renamed.
 * Whatever either file method throws is rethrown through sneakyThrow, so checked exceptions reach
 * callers without being declared.
 */
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class AppFileStore {

    public Object component;
    public Object name;
    public Object serializer;
    public Object executor;
    public Object storage;
    public Object eventMillis;
    public Object tracer;
    public Object metadata;
    public Object runner;
    public Object cachedFuture;

    /**
     * The entry is added only if the metadata map already exists; otherwise it is dropped and an
     * error is reported, and no map is created.
     */
    public void putAutoMetadata(String key, String value) {
        HashMap hashMap = (HashMap) this.metadata;
        if (hashMap != null) {
            hashMap.put(key, value);
        } else {
            ErrorLogger.report("Property \"autoMetadata\" has not been set");
        }
    }

    /**
     * Each missing required field adds its name with a leading space, so a missing name and
     * eventMillis give "Missing required properties: transportName eventMillis"; the event is
     * built only when nothing is missing.
     */
    public TransportEvent build2() {
        String str;
        if (((String) this.name) == null) {
            str = " transportName";
        } else {
            str = "";
        }
        if (((EncodedPayload) this.storage) == null) {
            str = str.concat(" encodedPayload");
        }
        if (((Long) this.eventMillis) == null) {
            str = str.concat(" eventMillis");
        }
        if (((Long) this.tracer) == null) {
            str = str.concat(" uptimeMillis");
        }
        if (((HashMap) this.metadata) == null) {
            str = str.concat(" autoMetadata");
        }
        if (str.isEmpty()) {
            // serializer, executor, component, runner and cachedFuture are not checked, so they
            // can reach the event as null.
            return new TransportEvent((String) this.name, (Integer) this.serializer, (EncodedPayload) this.storage, (Long) this.eventMillis, (Long) this.tracer, (HashMap) this.metadata, (Integer) this.executor, (String) this.component, (byte[]) this.runner, (byte[]) this.cachedFuture);
        }
        ErrorLogger.report("Missing required properties:".concat(str));
        // After the report the caller gets null, not an exception, so a null result means a
        // required field was unset.
        return null;
    }

    public ListenableFuture runWithTask(AsyncTransform transform, Executor executor) {
        ListenableFuture future;
        // The lock on the metadata field guards the check-and-replace of the cached future, so
        // concurrent callers share one pending future instead of each submitting their own.
        synchronized (this.metadata) {
            ListenableFuture listenableFuture = (ListenableFuture) this.cachedFuture;
            if (listenableFuture != null && listenableFuture.isDone()) {
                // getDone is reached only for a finished future; a failed earlier attempt,
                // surfacing as ExecutionException, clears the cache so this call starts a new one,
                // while a successful result is kept and reused.
                try {
                    FutureUtils.getDone((ListenableFuture) this.cachedFuture);
                } catch (ExecutionException e) {
                    this.cachedFuture = null;
                }
            }
            if (((ListenableFuture) this.cachedFuture) == null) {
                // A fresh IndexedCallable is submitted on the executor field and shielded before
                // caching; later calls reuse this future until it finishes with a failure.
                this.cachedFuture = FutureUtils.shield(((Executor2) this.runner).submitAsync(ListenerWrapper.wrap(new IndexedCallable(5, this)), (TaskExecutor) this.executor));
            }
            future = (ListenableFuture) this.cachedFuture;
        }
        // Each call gets its own future for the caller's transform step, chained through a
        // FileHandle on the shared future and submitted with InlineExecutor.
        return ((Executor2) this.runner).submitAsync(ListenerWrapper.wrap(new FileHandle(this, future, transform, executor, 7)), InlineExecutor.INSTANCE);
    }

    public AppFileStore(AppComponent appComponent, AppModule appModule) {
        this.component = appComponent;
        this.name = appModule;
        ProviderFactory providerFactory = new ProviderFactory(appModule, 0);
        // The first ProviderFactory over the module is shared by serializer, tracer and metadata,
        // and providerFactory4 is shared by storage and metadata, so those fields draw on the same
        // provider instances.
        this.serializer = new DelegateFactory(22, providerFactory);
        Provider2 provider2 = appComponent.contextProvider;
        ConfigProvider2 configProvider2 = appComponent.configProvider;
        this.executor = new ExecutorFactory(provider2, configProvider2, 10);
        ProviderFactory providerFactory2 = new ProviderFactory(appModule, 1);
        ProviderFactory providerFactory3 = new ProviderFactory(appModule, 2);
        ProviderFactory providerFactory4 = new ProviderFactory(appModule, 3);
        this.storage = new ProviderSet(configProvider2, provider2, providerFactory2, providerFactory3, providerFactory4, 17);
        this.eventMillis = new SingleFactory(configProvider2, 9);
        Provider2 provider22 = appComponent.eventProvider;
        this.tracer = new TaskFactory(providerFactory, provider22, provider2, 28);
        ProviderFactory providerFactory5 = new ProviderFactory(appModule, 5);
        this.metadata = new ProviderSet((ProviderCast) provider22, (ProviderCast) providerFactory4, (ProviderCast) providerFactory, (ProviderCast) provider2, (ProviderCast) providerFactory5, 18);
        Provider2 provider23 = appComponent.workProvider;
        this.runner = Provider2.of(new SingleFactory(provider23, 13));
        ProviderFactory providerFactory6 = new ProviderFactory(appModule, 4);
        Provider2 gmsSignals = Provider2.of(GmsSignalsSource.INSTANCE);
        Provider2 buildUrl = Provider2.of(CursorUtil.INSTANCE);
        Provider2 http = Provider2.of(ParcelWriter.INSTANCE);
        Provider2 preProcess = Provider2.of(ObservableUtils.INSTANCE);
        int marker = ProviderMap.MARKER;
        // The four probe providers go into an insertion-ordered map, so iteration follows the
        // order GMS_SIGNALS, BUILD_URL, HTTP, PRE_PROCESS as put here.
        LinkedHashMap map = BundleReader.newLinkedHashMap(4);
        map.put(ProbeType.GMS_SIGNALS, gmsSignals);
        map.put(ProbeType.BUILD_URL, buildUrl);
        map.put(ProbeType.HTTP, http);
        map.put(ProbeType.PRE_PROCESS, preProcess);
        ProviderMap providerMap = new ProviderMap(map);
        ConfigProvider2 configProvider22 = appComponent.configProvider;
        Provider2 probes = Provider2.of(new TaskFactory(providerFactory6, configProvider22, providerMap, 10));
        int version = UnionSetSupplier.VERSION;
        List emptyList = Collections.EMPTY_LIST;
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(probes);
        // The union supplier gets an empty first list and a second list whose only entry is the
        // probe provider.
        UnionSetSupplier unionSetSupplier = new UnionSetSupplier(emptyList, arrayList);
        CallbackFactory callbackFactory = new CallbackFactory(unionSetSupplier, 25);
        this.cachedFuture = Provider2.of(new ScopedProvider(appComponent.contextProvider, callbackFactory));
    }

    public StreamWriter openForRead(Uri uri) {
        try {
            ResourceHolder resourceHolder = (ResourceHolder) this.serializer;
            String str = (String) this.name;
            BackendHolder backendHolder = (BackendHolder) this.storage;
            try {
                Closer closer = (Closer) this.tracer;
                // The builder capacity is the name length plus 5 for the "Read " prefix of the
                // span name.
                StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 5);
                sb.append("Read ");
                sb.append(str);
                Closeable2 span = closer.begin(sb.toString());
                ParsedMessage result;
                try {
                    InputStream stream = ArgChecks.openInputStream(backendHolder.resolve(uri));
                    try {
                        // The parser is looked up from the default value, and the registry comes
                        // from the resource holder.
                        ParserBase parser = (ParserBase) resourceHolder.defaultValue.lookup(7);
                        ParseRegistry registry = resourceHolder.registry;
                        result = ((StreamParser) parser).parse(stream, registry);
                    } catch (Throwable th) {
                        // The stream is closed before rethrowing, so the parse error stays primary
                        // and a close failure is attached as suppressed, as try-with-resources
                        // would do.
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                        }
                        throw th;
                    }
                    if (stream != null) {
                        stream.close();
                    }
                } catch (Throwable th3) {
                    // The trace span is closed on failure too, with its own close error suppressed
                    // onto the original.
                    try {
                        span.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                    throw th3;
                }
                span.close();
                return result;
            } catch (FileNotFoundException notFound) {
                // A missing file yields the default value; an existing but unreadable one is an error.
                try {
                    // Existence is checked on a fresh resolve of the URI. Rethrowing notFound
                    // inside this try sends it to the IOException handler just below, so an
                    // existing but unreadable file leaves wrapped by ExceptionFactory like other
                    // I/O errors.
                    FileHandle handle = backendHolder.resolve(uri);
                    if (!((FileBackend) handle.backend).exists((Uri) handle.uri)) {
                        return resourceHolder.defaultValue;
                    }
                    throw notFound;
                } catch (IOException e) {
                    throw ExceptionFactory.create(backendHolder, uri, e, str);
                }
            } catch (IOException e2) {
                // I/O errors are wrapped together with the backend holder, the URI and the name.
                throw ExceptionFactory.create(backendHolder, uri, e2, str);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Writes to a temporary file, syncs it and then renames it over the target.
    public void writeAtomically(Uri uri, Object streamWriter) {
        try {
            String str = (String) this.name;
            BackendHolder backendHolder = (BackendHolder) this.storage;
            // The temporary URI appends ".tmp" to the path, so /data/x.pb becomes /data/x.pb.tmp;
            // a null path gives "null.tmp" through String.valueOf.
            Uri build = uri.buildUpon().path(String.valueOf(uri.getPath()).concat(".tmp")).build();
            try {
                Closer closer = (Closer) this.tracer;
                StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 6);
                sb.append("Write ");
                sb.append(str);
                Closeable2 span = closer.begin(sb.toString());
                try {
                    StreamRef ref = new StreamRef(23, false);
                    try {
                        StreamRef[] refs = {ref};
                        FileHandle handle = backendHolder.resolve(build);
                        ArrayList streams = handle.applyTransforms(((FileBackend) handle.backend).openForWrite((Uri) handle.uri));
                        // bind hands ref the stream and syncable output that are flushed and
                        // synced below; the writer writes to the first element of the chain
                        // returned by applyTransforms.
                        refs[0].bind(streams);
                        OutputStream outputStream = (OutputStream) streams.get(0);
                        try {
                            ((StreamWriter) streamWriter).writeTo(outputStream);
                            // Without a syncable output the write fails before any rename. flush
                            // pushes buffered bytes and getFD().sync() forces them to storage, so
                            // the rename only ever exposes fully written data.
                            if ((ReusableOutput) ref.syncable == null) {
                                throw new StorageException("Cannot sync underlying stream");
                            }
                            ((OutputStream) ref.stream).flush();
                            ((ReusableOutput) ref.syncable).fileStream.getFD().sync();
                        } catch (Throwable th2) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable th3) {
                                    th2.addSuppressed(th3);
                                }
                            }
                            throw th2;
                        }
                        outputStream.close();
                    } catch (IOException e2) {
                        // Write errors are wrapped with the target URI, not the temporary one.
                        throw ExceptionFactory.create(backendHolder, uri, e2, str);
                    }
                } catch (Throwable th4) {
                    try {
                        span.close();
                    } catch (Throwable th5) {
                        th4.addSuppressed(th5);
                    }
                    throw th4;
                }
                // The rename runs only after the stream and span are closed, and both URIs must
                // resolve to the same backend instance.
                span.close();
                FileHandle source = backendHolder.resolve(build);
                FileHandle target = backendHolder.resolve(uri);
                FileBackend fileBackend = (FileBackend) source.backend;
                if (fileBackend != ((FileBackend) target.backend)) {
                    throw new StorageException("Cannot rename file across backends");
                }
                fileBackend.rename((Uri) source.uri, (Uri) target.uri);
            } catch (IOException iOException) {
                // An IOException arriving here deletes a leftover temporary file if one exists; a
                // failed delete is attached as suppressed, so the original error is what
                // propagates.
                FileHandle handle3 = backendHolder.resolve(build);
                if (((FileBackend) handle3.backend).exists((Uri) handle3.uri)) {
                    try {
                        FileHandle handle4 = backendHolder.resolve(build);
                        ((FileBackend) handle4.backend).delete((Uri) handle4.uri);
                    } catch (IOException e4) {
                        iOException.addSuppressed(e4);
                    }
                }
                throw iOException;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public AppFileStore() {}

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
