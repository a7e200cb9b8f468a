/*
 * Builds one ad request's dependency graph inside the constructor. It reads shared providers from
 * the AppComponent and wraps the per-request arguments: context module, config module, release
 * pool and the two option objects. From these it composes keyed maps and sets of signal, setter,
 * renderer and network providers. Every node is created before anything that takes it as an
 * argument, so the statement order in the constructor is the dependency order. Several nodes are
 * handed to many consumers, so all of them share one instance: executorHolder, backgroundProvider,
 * requestCallbacksScoped, versionCache, environmentFactory and contextTransform. The graph ends in
 * loaderProvider, and a set of public final fields exposes individual nodes to callers.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Declares no methods and no mutable state. Every field is final and assigned exactly once, either
 * by an initializer or in the constructor, so after construction callers can only read the exposed
 * providers.
 */
public final class AdRequestComponent {
    /**
     * Field initializers run before the constructor body, so self already refers to this instance
     * when wiring starts. It is the same object that is later wrapped in selfHolder.
     */
    public final AdRequestComponent self = this;
    public final AppComponent appComponent;
    public final ComponentScope appContext;
    /**
     * Wraps the per-request ContextModule. It is assigned before adRequestProvider, keyBase,
     * signalsProvider and the other nodes that read the field, because reading a final field
     * before its assignment in the constructor yields null.
     */
    public final ContextHolder executorHolder;
    /**
     * Each field typed Provider2 holds the object returned by Provider2.cached. Consumers
     * therefore receive that returned object, not the raw provider it was built from.
     */
    public final Provider2 adRequestProvider;
    public final Provider2 signalsProvider;
    public final Provider2 backgroundProvider;
    /**
     * Built from a builder sized for one add, holding DefaultSetProviders.INSTANCE. The same built
     * set also feeds platformSignal in the signal set.
     */
    public final ImmutableMapBuilder platformSet;
    public final Provider2 serviceProvider;
    public final Provider2 paramsProvider;
    public final Provider2 measurementProvider;
    public final Provider2 requestContextProvider;
    public final Provider2 dispatchProvider;
    public final Provider2 executionProvider;
    public final Provider2 loaderProvider;
    /**
     * The fields typed MapProvider, SetProvider, LazyProvider, FactoryProvider, FilterProvider and
     * ContextValueProvider are stored as constructed, without the Provider2.cached wrapping that
     * the Provider2 fields receive.
     */
    public final MapProvider environmentInfoProvider;
    /**
     * The SetProvider fields built from a bare integer (requestFlags, requestMode, requestType,
     * requestOrigin, requestState, requestStatus, requestKind) take no other provider. They depend
     * on nothing else built in the constructor.
     */
    public final SetProvider requestFlagsProvider;
    public final FactoryProvider contextDetailsProvider;
    public final MapProvider environmentStateProvider;
    /**
     * Every LazyProvider field wraps the same appContext scope and differs only by its integer
     * argument. Two fields constructed with equal integers would therefore be interchangeable
     * views of one source.
     */
    public final LazyProvider scopeIdProvider;
    public final FilterProvider defaultFilterProvider;
    public final ContextValueProvider contextValueProvider;
    public final LazyProvider scopeOptionsProvider;
    public final FactoryProvider contextStatusProvider;
    public final Provider2 versionNameProvider;
    public final MapProvider environmentConfigProvider;
    public final LazyProvider scopeTagProvider;
    public final SetProvider requestModeProvider;
    public final FactoryProvider contextInfoProvider;
    public final Provider2 versionCodeProvider;
    public final MapProvider environmentTypeProvider;
    public final LazyProvider scopeNameProvider;
    public final SetProvider requestTypeProvider;
    public final SetProvider requestOriginProvider;
    public final LazyProvider scopeKeyProvider;
    public final Provider2 contextStateProvider;
    public final Provider2 rendererConfigProvider;
    public final Provider2 versionInfoProvider;
    public final Provider2 keyFilterProvider;
    /**
     * The only node that uses the programTable argument. It pairs programTable with the shared
     * environmentFactory instead of an integer.
     */
    public final MapProvider programEnvironmentProvider;
    public final LazyProvider scopeDataProvider;
    public final SetProvider scopeSetProvider;
    public final Provider2 measurementDelegateProvider;
    public final Provider2 requestDelegateProvider;
    public final Provider2 callbackSetProvider;
    public final LazyProvider scopeRootProvider;
    public final SetProvider requestStateProvider;
    public final LazyProvider scopeStateProvider;
    public final Provider2 scopeCallbackProvider;
    public final SetProvider requestStatusProvider;
    public final SetProvider requestKindProvider;

    /**
     * requestOptions and extraOptions are never read directly; they enter the graph only through
     * ValueHolder.ofNullable. configModule reaches a single node (configSet), programTable reaches
     * a single node, and releasePool reaches two PoolProvider entries. contextModule and
     * appContext feed many nodes.
     */
    public AdRequestComponent(AppComponent appComponent, ProgramTable programTable, ComponentScope appContext, ContextModule contextModule, ConfigModule configModule, ReleasePool releasePool, RequestOptions requestOptions, ExtraOptions extraOptions) {
        this.appComponent = appComponent;
        this.appContext = appContext;
        // config and data are read from the AppComponent once and reused. config is the most
        // widely shared input and is passed to dozens of nodes below.
        ConfigProvider2 config = appComponent.configProvider;
        DataProvider data = appComponent.dataProvider;
        // dataFactory is shared. It reaches the param entries through dataDelegate and is also
        // passed directly to dispatchSignal.
        Provider2 dataFactory = Provider2.cached(new ProviderFactory(config, data, 11));
        DelegatingProvider dataDelegate = new DelegatingProvider(dataFactory, 12);
        // configSingle is reused by baseSet and requestAggregate, so both receive the same node.
        SingleProvider configSingle = new SingleProvider(config, 19);
        Provider2 streamSelector = Provider2.cached(StreamSelector.INSTANCE);
        StateHolder state = appComponent.stateHolder;
        SetProvider appSetId = AppSetIdDispatcher.INSTANCE;
        // baseSet feeds versionCache, probeCombined and rendererAggregate, which all see the same
        // instance.
        Provider2 baseSet = Provider2.cached(new ProviderSet(config, configSingle, state, appSetId, streamSelector, 8));
        // The holder is shared by versionCache and requestOptionsSignal. When requestOptions is
        // null, both receive a holder built by ofNullable from null.
        ValueHolder requestOptionsHolder = ValueHolder.ofNullable(requestOptions);
        // versionCache is the single source for six MapProvider views: versionMap, versionDetails,
        // versionSummary and the versionName, versionCode and versionInfo fields. The views differ
        // only by their integer argument (10, 14, 12, 11, 9, 13).
        Provider2 versionCache = Provider2.cached(new CacheProvider(baseSet, requestOptionsHolder, 1));
        Provider2 versionMap = Provider2.cached(new MapProvider(versionCache, 10));
        // Must stay above the first reader of this.executorHolder. adRequestProvider is built on
        // the next statement and already reads the field.
        this.executorHolder = new ContextHolder(contextModule);
        // adRequestProvider is reused by keyBase, signalsProvider, rendererQuad,
        // requestContextProvider and adRequestDelegate, so it is assigned to its field before any
        // of them.
        this.adRequestProvider = Provider2.cached(new ProcessorProvider(this.executorHolder, 2));
        Provider2 logger = appComponent.loggerProvider;
        SetProvider defaultSet = DefaultSetProviders.INSTANCE;
        Provider2 version = appComponent.versionProvider;
        Provider2 executorService = appComponent.executorServiceProvider;
        // keyBase combines eight inputs. It is reused by keyFilter, viewBinder, dispatchSignal,
        // componentProvider, firstPartyRenderer and requestAssembler, which all receive one shared
        // instance.
        Provider2 keyBase = Provider2.cached(new CompositeProvider(config, logger, data, this.executorHolder, this.adRequestProvider, defaultSet, version, executorService));
        // keyFilter in turn feeds keyMap (16), keyFilterMap (15) and the keyFilterProvider field
        // (17).
        Provider2 keyFilter = Provider2.cached(new ProviderCast(keyBase, logger, config, 1));
        Provider2 keyMap = Provider2.cached(new MapProvider(keyFilter, 16));
        Provider2 environment = appComponent.environmentProvider;
        ValueHolder valueHolder = appComponent.valueHolder;
        // environmentFactory is the common source of environmentMap, environmentDetails,
        // environmentCallbacks, environmentDelegate, programEnvironmentProvider and the
        // environment fields. Apart from programEnvironmentProvider, these differ only by their
        // integer argument.
        Provider2 environmentFactory = Provider2.cached(new ProviderFactory(environment, valueHolder, 4));
        MapProvider environmentMap = new MapProvider(environmentFactory, 23);
        LazyProvider scopeLazy = new LazyProvider(appContext, 2);
        Provider2 requestConfig = appComponent.requestConfigProvider;
        // Assigned to the field before signalsDelegate and signalsDetails wrap
        // this.signalsProvider. Both read the field, so it must already be set.
        this.signalsProvider = Provider2.cached(new ProviderMapProvider(requestConfig, this.executorHolder, this.adRequestProvider));
        DelegatingProvider signalsDelegate = new DelegatingProvider(this.signalsProvider, 3);
        Provider2 signalsSource = Provider2.cached(SignalsSource.INSTANCE);
        RendererFactory rendererFactory = RendererDefaults.INSTANCE;
        Provider2 rendererSource = Provider2.cached(rendererFactory);
        int sizeHint = ProviderMap.SIZE_HINT;
        // Sized for exactly its two puts. LinkedHashMap keeps iteration order equal to insertion
        // order, so SIGNALS precedes RENDERER.
        LinkedHashMap probeMap = BundleReader.newLinkedHashMap(2);
        probeMap.put(ProbeType.SIGNALS, signalsSource);
        probeMap.put(ProbeType.RENDERER, rendererSource);
        ProviderMap probeProviders = new ProviderMap(probeMap);
        // probeCombined pairs the same baseSet used elsewhere with the two-entry probe map. It
        // reaches the request entries only through probeDelegate.
        CombinedProvider probeCombined = new CombinedProvider(baseSet, probeProviders, 20);
        Provider2 probeDelegate = Provider2.cached(new DelegateFactory(18, probeCombined));
        // The two arguments to ImmutableMapBuilder.create match the number of add and addAll calls
        // that follow: here two add calls and no addAll. Every builder in this constructor keeps
        // that pairing, so adding or removing an entry means changing the matching count as well.
        MapBuilder entriesBuilder = ImmutableMapBuilder.create(2, 0);
        entriesBuilder.add(BundleReader.DEFAULT_ENTRY);
        entriesBuilder.add(FutureUtils.DEFAULT_ENTRY);
        ImmutableMapBuilder defaultEntries = entriesBuilder.build();
        Provider2 applicationContext = appComponent.applicationContextProvider;
        // viewBinder combines keyBase, the two default entries and the application context. Its
        // only consumer is viewBinderMap, added below with integer 19.
        Provider2 viewBinder = Provider2.cached(new ViewBinderProvider(keyBase, defaultEntries, applicationContext));
        Provider2 viewBinderMap = Provider2.cached(new MapProvider(viewBinder, 19));
        DelegatingProvider environmentDelegate = new DelegatingProvider(environmentFactory, 0);
        Provider2 viewBinderSource = Provider2.cached(ViewBinder.INSTANCE);
        // clientCombined is built in layers: config with clientId, then with recreateState, then
        // with viewBinderSource. The middle layer, clientCombined itself, is reused later in
        // requestSet.
        SingleProvider clientConfig = new SingleProvider(config, 23);
        Provider2 clientId = appComponent.clientIdProvider;
        CombinedProvider clientCombined = new CombinedProvider(clientConfig, clientId, 25);
        RecreateState recreateState = appComponent.recreateState;
        CombinedProvider recreateCombined = new CombinedProvider(clientCombined, recreateState, 27);
        CombinedProvider viewBinderCombined = new CombinedProvider(viewBinderSource, recreateCombined, 28);
        Provider2 viewBinderDelegate = Provider2.cached(new DelegateFactory(20, viewBinderCombined));
        // Two add and two addAll calls, matching create(2, 2). probeDelegate and
        // environmentDelegate go through addAll, and viewBinderMap and viewBinderDelegate through
        // add.
        MapBuilder requestEntriesBuilder = ImmutableMapBuilder.create(2, 2);
        requestEntriesBuilder.addAll(probeDelegate);
        requestEntriesBuilder.add(viewBinderMap);
        requestEntriesBuilder.addAll(environmentDelegate);
        requestEntriesBuilder.add(viewBinderDelegate);
        ImmutableMapBuilder requestEntries = requestEntriesBuilder.build();
        CallbackFactory requestCallbacks = new CallbackFactory(requestEntries, 25);
        Provider2 backgroundExecutor = appComponent.backgroundExecutorProvider;
        // requestCallbacksScoped binds the request callbacks to backgroundExecutor. It is shared
        // by requestPair, requestAggregate, the rtb, third-party and custom renderers,
        // requestAssembler and loaderProvider, so all of them see one instance.
        Provider2 requestCallbacksScoped = Provider2.cached(new ScopedProvider(backgroundExecutor, requestCallbacks));
        // Built only from the per-request contextModule and config. It is assigned before
        // requestPair, timerComposite, backgroundCache, rendererBridge, the other renderers and
        // backgroundDelegate read the field.
        this.backgroundProvider = Provider2.cached(new CombinedProvider(contextModule, config, 9));
        Provider2 requestPair = Provider2.cached(new PairProvider(requestCallbacksScoped, this.backgroundProvider, 11));
        Provider2 adSettings = appComponent.adSettingsProvider;
        Provider2 scheduledExecutor = appComponent.scheduledExecutorProvider;
        // From here up to the signal builder, each signal is built from one or more app-wide
        // providers. Most are wrapped in a ScopedProvider with backgroundExecutor, and the fifteen
        // ScopedProvider wrappers in the signal set use the integers 0 through 14, each exactly
        // once.
        MergeProvider settingsMerge = new MergeProvider(adSettings, this.executorHolder, config, scheduledExecutor);
        ScopedProvider settingsScoped = new ScopedProvider(settingsMerge, backgroundExecutor, 0);
        SingleFactory configSignal = new SingleFactory(config, 6);
        ScopedProvider configSignalScoped = new ScopedProvider(configSignal, backgroundExecutor, 10);
        Provider2 cache = appComponent.cacheProvider;
        Provider2 inspector = appComponent.inspectorProvider;
        Provider2 interaction = appComponent.interactionProvider;
        // cacheSignal draws on the shared cache and inspector providers. inspector is passed again
        // to settings further down.
        TripleProvider cacheSignal = new TripleProvider(cache, inspector, interaction, 1);
        ScopedProvider cacheSignalScoped = new ScopedProvider(cacheSignal, backgroundExecutor, 1);
        SingleFactory configStateSignal = new SingleFactory(config, 2);
        ScopedProvider configStateSignalScoped = new ScopedProvider(configStateSignal, backgroundExecutor, 5);
        TriggerStateProvider triggerState = appComponent.triggerStateProvider;
        Provider2 triggerEvent = appComponent.triggerEventProvider;
        Provider2 listenerExecutor = appComponent.listenerExecutorProvider;
        TripleProvider triggerSignal = new TripleProvider(triggerState, triggerEvent, listenerExecutor, 5);
        FlowSourceProvider flowSource = appComponent.flowSourceProvider;
        Provider2 flowTarget = appComponent.flowTargetProvider;
        // The six FlowProvider signals (flow, listener, watcher, event, key, sessionKey) each take
        // a source and target from the AppComponent plus listenerExecutor and backgroundExecutor.
        // Their integers run 0 through 5, each once.
        FlowProvider flowSignal = new FlowProvider(flowSource, flowTarget, listenerExecutor, backgroundExecutor, 2);
        ListenerSourceProvider listenerSource = appComponent.listenerSourceProvider;
        Provider2 listenerTarget = appComponent.listenerTargetProvider;
        FlowProvider listenerSignal = new FlowProvider(listenerSource, listenerTarget, listenerExecutor, backgroundExecutor, 4);
        // settingsSignal and monitorSignal take backgroundExecutor as a direct argument instead of
        // being wrapped in a ScopedProvider.
        ProviderFactory settingsSignal = new ProviderFactory(adSettings, backgroundExecutor, 8);
        WatcherSourceProvider watcherSource = appComponent.watcherSourceProvider;
        Provider2 watcherTarget = appComponent.watcherTargetProvider;
        FlowProvider watcherSignal = new FlowProvider(watcherSource, watcherTarget, listenerExecutor, backgroundExecutor, 5);
        Provider2 monitor = appComponent.monitorProvider;
        ProviderFactory monitorSignal = new ProviderFactory(monitor, backgroundExecutor, 7);
        Provider2 notifier = appComponent.notifierProvider;
        TripleProvider notifierSignal = new TripleProvider(notifier, listenerExecutor, backgroundExecutor, 4);
        Provider2 observer = appComponent.observerProvider;
        SingleFactory observerSignal = new SingleFactory(observer, 7);
        ScopedProvider observerSignalScoped = new ScopedProvider(observerSignal, backgroundExecutor, 11);
        Provider2 deviceInfo = appComponent.deviceInfoProvider;
        ProviderFactory deviceSignal = new ProviderFactory(deviceInfo, config, 9);
        ScopedProvider deviceSignalScoped = new ScopedProvider(deviceSignal, backgroundExecutor, 13);
        // executorSignal and executorStateSignal are SingleFactory nodes over backgroundExecutor
        // itself, with 1 and 0. Neither is wrapped in a ScopedProvider.
        SingleFactory executorSignal = new SingleFactory(backgroundExecutor, 1);
        Provider2 preferences = appComponent.preferencesProvider;
        SingleFactory preferencesSignal = new SingleFactory(preferences, 5);
        ScopedProvider preferencesSignalScoped = new ScopedProvider(preferencesSignal, backgroundExecutor, 9);
        EventSourceProvider eventSource = appComponent.eventSourceProvider;
        Provider2 eventTarget = appComponent.eventTargetProvider;
        FlowProvider eventSignal = new FlowProvider(eventSource, eventTarget, listenerExecutor, backgroundExecutor, 0);
        SingleFactory configStatusSignal = new SingleFactory(config, 8);
        ScopedProvider configStatusSignalScoped = new ScopedProvider(configStatusSignal, backgroundExecutor, 14);
        ValueHolder extraOptionsHolder = ValueHolder.ofNullable(extraOptions);
        // extraOptions enters the graph only through this binding. It is then scoped to
        // backgroundExecutor like the other signals.
        BindingProvider extraSignal = new BindingProvider(extraOptionsHolder, 2);
        ScopedProvider extraSignalScoped = new ScopedProvider(extraSignal, backgroundExecutor, 3);
        Provider2 requestId = appComponent.requestIdProvider;
        // requestIdSignal mixes the request id with executorHolder and the shared defaultSet.
        // defaultSet is also consumed by keyBase and timerComposite.
        ConfigProvider requestIdSignal = new ConfigProvider(requestId, this.executorHolder, defaultSet, 2);
        ScopedProvider requestIdSignalScoped = new ScopedProvider(requestIdSignal, backgroundExecutor, 4);
        SingleFactory executorStateSignal = new SingleFactory(backgroundExecutor, 0);
        SingleFactory requestConfigSignal = new SingleFactory(requestConfig, 4);
        ScopedProvider requestConfigSignalScoped = new ScopedProvider(requestConfigSignal, backgroundExecutor, 8);
        ProcessorProvider contextSignal = new ProcessorProvider(this.executorHolder, 4);
        ScopedProvider contextSignalScoped = new ScopedProvider(contextSignal, backgroundExecutor, 7);
        Provider2 tracker = appComponent.trackerProvider;
        SetProviderNew trackerSignal = new SetProviderNew(this.executorHolder, tracker, 1);
        // Unlike most signals, trackerSignal is paired with backgroundExecutor through a
        // CombinedProvider instead of a ScopedProvider.
        CombinedProvider trackerSignalCombined = new CombinedProvider(trackerSignal, backgroundExecutor, 29);
        IntervalSourceProvider intervalSource = appComponent.intervalSourceProvider;
        Provider2 intervalTarget = appComponent.intervalTargetProvider;
        TripleProvider intervalSignal = new TripleProvider(intervalSource, intervalTarget, listenerExecutor, 3);
        // stateSignal combines config, executorHolder and the shared stateHolder. The same
        // stateHolder feeds baseSet, requestAggregate, settings, componentProvider and several
        // renderers.
        ConfigProvider stateSignal = new ConfigProvider(config, this.executorHolder, state, 4);
        ScopedProvider stateSignalScoped = new ScopedProvider(stateSignal, backgroundExecutor, 12);
        KeyProvider keySource = appComponent.keySourceProvider;
        Provider2 keyTarget = appComponent.keyTargetProvider;
        FlowProvider keySignal = new FlowProvider(keySource, keyTarget, listenerExecutor, backgroundExecutor, 1);
        SingleFactory configInfoSignal = new SingleFactory(config, 3);
        ScopedProvider configInfoSignalScoped = new ScopedProvider(configInfoSignal, backgroundExecutor, 6);
        SessionKeyProvider sessionKeySource = appComponent.sessionKeySourceProvider;
        Provider2 sessionKeyTarget = appComponent.sessionKeyTargetProvider;
        FlowProvider sessionKeySignal = new FlowProvider(sessionKeySource, sessionKeyTarget, listenerExecutor, backgroundExecutor, 3);
        SingleProvider configSingleSignal = new SingleProvider(config, 29);
        ScopedProvider configSingleSignalScoped = new ScopedProvider(configSingleSignal, backgroundExecutor, 2);
        // contextData and contextTransform both take applicationContext. contextTransform also
        // takes contextData, so contextData has to exist first.
        Provider2 contextData = Provider2.cached(new ConfigProvider(applicationContext, data, this.executorHolder));
        // contextTransform feeds contextFilter, dispatchSignal, contextFactory, contextSizes and
        // the contextDetails, contextStatus, contextInfo and contextState fields, which differ
        // only by integer.
        Provider2 contextTransform = Provider2.cached(new TransformProvider((Provider) applicationContext, contextData, 1));
        // contextFilter is shared by dispatchSignal and the dispatchProvider field.
        FilterProvider contextFilter = new FilterProvider(contextTransform, 13);
        Provider2 clock = appComponent.clockProvider;
        Provider2 eventSink = appComponent.eventSinkProvider;
        Provider2 events = appComponent.eventProvider;
        // One of two DispatchProvider instances, each with its own argument list. This one goes
        // only into the signal set, while dispatchProvider below serves requestAssembler and
        // rendererAssembly.
        DispatchProvider dispatchSignal = new DispatchProvider(config, contextFilter, clock, contextTransform, dataFactory, this.executorHolder, keyBase, eventSink, events);
        ConfigProvider contextEventSignal = new ConfigProvider(applicationContext, this.executorHolder, events, 1);
        MapBuilder defaultSetBuilder = ImmutableMapBuilder.create(1, 0);
        defaultSetBuilder.add(defaultSet);
        // Assigned to a field here because platformSignal, on the next statement, wraps the built
        // set.
        this.platformSet = defaultSetBuilder.build();
        SingleProvider platformSignal = new SingleProvider(this.platformSet, 28);
        ContextFieldProvider contextField = new ContextFieldProvider(contextModule, 0);
        DelegateFactory contextFieldSignal = new DelegateFactory(21, contextField);
        BindingProvider requestOptionsSignal = new BindingProvider(requestOptionsHolder, 3);
        SetProviderNew dataSignal = new SetProviderNew(this.executorHolder, data, 2);
        // versionMerge combines the app version with config, executorHolder and events. It is then
        // bound to backgroundExecutor, cast to Provider, inside versionTransform.
        Provider2 versionMerge = Provider2.cached(new MergeProvider(version, config, this.executorHolder, events));
        TransformProvider versionTransform = new TransformProvider(versionMerge, (Provider) backgroundExecutor, 12);
        // cacheSingle is shared by timerComposite and cacheTransform.
        Provider2 cacheSingle = Provider2.cached(new SingleProvider(cache, 26));
        Provider2 timer = appComponent.timerProvider;
        Provider2 visibility = appComponent.visibilityProvider;
        CompositeProvider timerComposite = new CompositeProvider(backgroundExecutor, defaultSet, timer, this.backgroundProvider, this.executorHolder, cacheSingle, cache, visibility);
        DelegatingProvider adRequestDelegate = new DelegatingProvider(this.adRequestProvider, 10);
        TripleProvider schedulerSignal = new TripleProvider(config, scheduledExecutor, backgroundExecutor, 2);
        // configState is shared by recreateAssembly and the topicsApi setter, so both use one
        // node.
        SingleProvider configState = new SingleProvider(config, 25);
        AssemblyProvider recreateAssembly = new AssemblyProvider(recreateState, config, backgroundExecutor, configState, this.executorHolder, state);

        // Signal sources collected into one set
        MapBuilder signalsBuilder = ImmutableMapBuilder.create(39, 2);
        // 39 add and 2 addAll calls, matching create(39, 2). executorStateSignal and
        // configInfoSignalScoped are the two entries added through addAll.
        signalsBuilder.add(settingsScoped);
        signalsBuilder.add(configSignalScoped);
        signalsBuilder.add(cacheSignalScoped);
        signalsBuilder.add(configStateSignalScoped);
        signalsBuilder.add(triggerSignal);
        signalsBuilder.add(flowSignal);
        signalsBuilder.add(listenerSignal);
        signalsBuilder.add(settingsSignal);
        signalsBuilder.add(watcherSignal);
        signalsBuilder.add(monitorSignal);
        signalsBuilder.add(notifierSignal);
        signalsBuilder.add(observerSignalScoped);
        signalsBuilder.add(deviceSignalScoped);
        signalsBuilder.add(executorSignal);
        signalsBuilder.add(preferencesSignalScoped);
        signalsBuilder.add(eventSignal);
        signalsBuilder.add(configStatusSignalScoped);
        signalsBuilder.add(extraSignalScoped);
        signalsBuilder.add(requestIdSignalScoped);
        signalsBuilder.addAll(executorStateSignal);
        signalsBuilder.add(requestConfigSignalScoped);
        signalsBuilder.add(contextSignalScoped);
        signalsBuilder.add(trackerSignalCombined);
        signalsBuilder.add(intervalSignal);
        signalsBuilder.add(stateSignalScoped);
        signalsBuilder.add(keySignal);
        signalsBuilder.addAll(configInfoSignalScoped);
        signalsBuilder.add(sessionKeySignal);
        signalsBuilder.add(configSingleSignalScoped);
        signalsBuilder.add(dispatchSignal);
        signalsBuilder.add(contextEventSignal);
        signalsBuilder.add(platformSignal);
        signalsBuilder.add(contextFieldSignal);
        signalsBuilder.add(requestOptionsSignal);
        signalsBuilder.add(dataSignal);
        signalsBuilder.add(versionTransform);
        // The only entry taken straight from the AppComponent, with no wrapping.
        signalsBuilder.add(appComponent.extensionProvider);
        signalsBuilder.add(timerComposite);
        signalsBuilder.add(adRequestDelegate);
        signalsBuilder.add(schedulerSignal);
        signalsBuilder.add(recreateAssembly);
        // signalSet has a single consumer, signalBinder, which reaches the graph through
        // requestAggregate.
        ImmutableMapBuilder signalSet = signalsBuilder.build();

        Provider2 response = appComponent.responseProvider;
        // serviceProvider wraps the response provider. It is shared by signalBinder,
        // componentProvider, executionProvider, rendererAssembly, requestAssembler and
        // networkAssembly.
        this.serviceProvider = Provider2.cached(new SingleFactory(response, 13));
        ViewBinderProvider signalBinder = new ViewBinderProvider(config, signalSet, this.serviceProvider);
        // rendererQuad feeds both rendererFactoryProvider (22) and the rendererConfigProvider
        // field (21).
        Provider2 rendererQuad = Provider2.cached(new QuadProvider(applicationContext, eventSink, this.executorHolder, this.adRequestProvider, 6));
        Provider2 rendererFactoryProvider = Provider2.cached(new FactoryProvider(rendererQuad, 22));
        // One addAll and no add, matching create(0, 1).
        MapBuilder rendererEntriesBuilder = ImmutableMapBuilder.create(0, 1);
        rendererEntriesBuilder.addAll(rendererFactoryProvider);
        ImmutableMapBuilder rendererEntries = rendererEntriesBuilder.build();
        Provider2 rendererCallbacks = Provider2.cached(new CallbackFactory(rendererEntries, 16));
        Provider2 instanceId = appComponent.instanceIdProvider;
        Provider2 parser = appComponent.parserProvider;
        // requestAggregate takes eleven inputs, with state, instanceId, parser and recreateState
        // cast to Provider. It is reused by requestSet and loaderProvider, so both receive the
        // same node.
        AggregateProvider requestAggregate = new AggregateProvider(requestCallbacksScoped, (Provider) state, (Provider) instanceId, configSingle, (Provider) parser, requestPair, (Provider) recreateState, streamSelector, signalBinder, this.executorHolder, rendererCallbacks);
        ProviderSet requestSet = new ProviderSet(config, requestAggregate, viewBinderSource, clientCombined, recreateState, 10);
        // requestCombined feeds requestDelegate (8), used in the param entries, and the
        // requestDelegateProvider field (9).
        Provider2 requestCombined = Provider2.cached(new CombinedProvider(requestSet, recreateState, 26));
        Provider2 requestDelegate = Provider2.cached(new DelegatingProvider(requestCombined, 8));
        // Five add and two addAll calls, matching create(5, 2). environmentMap and scopeLazy are
        // the addAll entries.
        MapBuilder paramEntriesBuilder = ImmutableMapBuilder.create(5, 2);
        paramEntriesBuilder.add(dataDelegate);
        paramEntriesBuilder.add(versionMap);
        paramEntriesBuilder.add(keyMap);
        paramEntriesBuilder.addAll(environmentMap);
        paramEntriesBuilder.addAll(scopeLazy);
        paramEntriesBuilder.add(signalsDelegate);
        paramEntriesBuilder.add(requestDelegate);
        ImmutableMapBuilder paramEntries = paramEntriesBuilder.build();
        // paramsProvider joins appContext with the seven param entries. Its only consumer is
        // requestAssembler.
        this.paramsProvider = Provider2.cached(new CombinedProvider(appContext, paramEntries, 10));
        FactoryProvider contextFactory = new FactoryProvider(contextTransform, 19);
        Provider2 versionDetails = Provider2.cached(new MapProvider(versionCache, 14));
        // settings draws on seven inputs, including inspector and response, which are also used by
        // cacheSignal and serviceProvider. Only settingsFilter consumes it.
        Provider2 settings = Provider2.cached(new SettingsProvider(config, this.executorHolder, state, recreateState, inspector, response, requestConfig));
        Provider2 settingsFilter = Provider2.cached(new FilterProvider(settings, 10));
        Provider2 debug = appComponent.debugProvider;
        Provider2 debugSingle = Provider2.cached(new SingleProvider(debug, 15));
        Provider2 keyFilterMap = Provider2.cached(new MapProvider(keyFilter, 15));
        MapProvider environmentDetails = new MapProvider(environmentFactory, 26);
        LazyProvider scopeDetails = new LazyProvider(appContext, 11);
        DelegatingProvider signalsDetails = new DelegatingProvider(this.signalsProvider, 2);
        ProviderFactory deviceFactory = new ProviderFactory(config, deviceInfo, 6);
        Provider2 deviceDelegate = Provider2.cached(new DelegateFactory(19, deviceFactory));
        Provider2 metrics = appComponent.metricsProvider;
        // Assigned to the field before measurementDelegate (5) and the measurementDelegateProvider
        // field (4) wrap it.
        this.measurementProvider = Provider2.cached(new ProviderFactory(config, metrics, 5));
        Provider2 measurementDelegate = Provider2.cached(new DelegatingProvider(this.measurementProvider, 5));
        // Eight add and two addAll calls, matching create(8, 2). environmentDetails and
        // scopeDetails are the addAll entries.
        MapBuilder adEntriesBuilder = ImmutableMapBuilder.create(8, 2);
        adEntriesBuilder.add(contextFactory);
        adEntriesBuilder.add(versionDetails);
        adEntriesBuilder.add(settingsFilter);
        adEntriesBuilder.add(debugSingle);
        adEntriesBuilder.add(keyFilterMap);
        adEntriesBuilder.addAll(environmentDetails);
        adEntriesBuilder.addAll(scopeDetails);
        adEntriesBuilder.add(signalsDetails);
        adEntriesBuilder.add(deviceDelegate);
        adEntriesBuilder.add(measurementDelegate);
        ImmutableMapBuilder adEntries = adEntriesBuilder.build();
        // adCallbacks is shared by componentProvider and networkAdCombined.
        CallbackFactory adCallbacks = new CallbackFactory(adEntries, 11);
        Provider2 network = appComponent.networkProvider;
        ComponentProvider componentProvider = new ComponentProvider(valueHolder, config, state, this.executorHolder, defaultSet, this.serviceProvider, keyBase, backgroundExecutor, network, adCallbacks);
        MeasurementSource measurementSource = appComponent.measurementSource;
        SingleProvider measurementNpa = new SingleProvider(measurementSource, 9);
        SingleProvider inspectorServerData = new SingleProvider(requestConfig, 4);
        SingleProvider deviceTier = new SingleProvider(executorService, 7);
        // Sized for its three puts. LinkedHashMap keeps the three flag providers in insertion
        // order.
        LinkedHashMap flagMap = BundleReader.newLinkedHashMap(3);
        flagMap.put("setAppMeasurementNPA", measurementNpa);
        flagMap.put("setInspectorServerData", inspectorServerData);
        flagMap.put("SetDeviceTier", deviceTier);
        ProviderMap flagProviders = new ProviderMap(flagMap);
        FactoryProvider cookieSetter = new FactoryProvider(this.backgroundProvider, 5);
        SingleProvider renderInBrowser = new SingleProvider(preferences, 8);
        Provider2 contentUrlOptOut = Provider2.cached(new SingleProvider(recreateState, 1));
        SingleProvider contentVerticalOptOut = new SingleProvider(recreateState, 2);
        SingleProvider measurementConsentConfig = new SingleProvider(config, 5);
        SingleProvider inspectorGesture = new SingleProvider(requestConfig, 3);
        SingleProvider testMode = new SingleProvider(requestConfig, 11);
        // The only setter built with SingleCheckProvider.of. contentUrlOptOut is the only setter
        // wrapped by Provider2.cached; the rest are used as constructed.
        Provider privacyPreservingConsent = SingleCheckProvider.of(ApiConsentSource.INSTANCE);
        DelegateFactory topicsApi = new DelegateFactory(1, configState);
        // inflightAdLimit and queueCapacity, like contentUrlOptOut and contentVerticalOptOut, are
        // SingleProvider views of recreateState that differ only by integer.
        SingleProvider inflightAdLimit = new SingleProvider(recreateState, 10);
        SingleProvider queueCapacity = new SingleProvider(recreateState, 6);

        // Setter providers keyed by the name of the setting they handle
        ProviderMapBuilder settersBuilder = new ProviderMapBuilder(11);
        // The builder is created with 11, matching the eleven put calls that follow.
        settersBuilder.put("setCookie", cookieSetter);
        settersBuilder.put("setRenderInBrowser", renderInBrowser);
        settersBuilder.put("contentUrlOptedOutSetting", contentUrlOptOut);
        settersBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptOut);
        settersBuilder.put("setAppMeasurementConsentConfig", measurementConsentConfig);
        settersBuilder.put("setInspectorGesture", inspectorGesture);
        settersBuilder.put("setTestMode", testMode);
        settersBuilder.put("setPrivacyPreservingApiConsent", privacyPreservingConsent);
        settersBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsApi);
        settersBuilder.put("setZenithTotalInflightAdLimit", inflightAdLimit);
        settersBuilder.put("setZenithDefaultQueueCapacity", queueCapacity);
        ProviderMap setterProviders = settersBuilder.build();
        // flagsCombined merges the three-entry flag map with the eleven-entry setter map. It
        // reaches the graph only through loaderProvider.
        CombinedProvider flagsCombined = new CombinedProvider(flagProviders, setterProviders, 1);
        Provider2 consentState = appComponent.consentStateProvider;
        Provider2 queue = appComponent.queueProvider;
        TripleProvider consentTriple = new TripleProvider(consentState, queue, metrics, 0);
        // requestContextProvider pairs contextModule with adRequestProvider. It is assigned before
        // configSet, recursiveRenderer, requestAssembler and loaderProvider read the field.
        this.requestContextProvider = Provider2.cached(new CombinedProvider(contextModule, this.adRequestProvider, 8));
        // The only use of the configModule argument. configSet is shared by dispatchProvider,
        // recursiveRenderer, rendererAssembly and requestAssembler.
        Provider2 configSet = Provider2.cached(new ProviderSet(configModule, applicationContext, consentTriple, this.requestContextProvider, network, 14));
        ContextFieldProvider contextOptions = new ContextFieldProvider(contextModule, 1);
        Provider2 staticDefaults = Provider2.cached(StaticProviders.INSTANCE);
        this.dispatchProvider = Provider2.cached(new DispatchProvider(configSet, state, contextFilter, clock, config, contextOptions, staticDefaults, applicationContext, version));
        // Wraps this while the constructor is still running. executionProvider, loaderProvider and
        // every field assigned after them are still null at this point, so a node reading them
        // through selfHolder during construction would see null. selfHolder goes to
        // backgroundCache, rendererBridge, firstPartyRenderer, selfBinding and customTabsRenderer.
        ValueHolder selfHolder = ValueHolder.of(this);
        CacheProvider backgroundCache = new CacheProvider(this.backgroundProvider, selfHolder, 5);
        TransformProvider cacheTransform = new TransformProvider(cacheSingle, (Provider) cache, 11);
        Provider2 rendererExecutor = appComponent.rendererExecutorProvider;
        // The rtb, third-party and custom renderers are all QuadProviders over
        // requestCallbacksScoped and rendererExecutor. They differ in their last two inputs and
        // their integers (7, 14, 15).
        QuadProvider rtbRenderer = new QuadProvider(requestCallbacksScoped, rendererExecutor, backgroundCache, cacheTransform, 7);
        BridgeProvider rendererBridge = new BridgeProvider(this.backgroundProvider, state, selfHolder, 1);
        Provider2 rendererListener = appComponent.rendererListenerProvider;
        QuadProvider thirdPartyRenderer = new QuadProvider(requestCallbacksScoped, rendererExecutor, rendererListener, rendererBridge, 14);
        // Assigned to its field before rendererAggregate, which is its only consumer.
        this.executionProvider = Provider2.cached(new ProviderCast(config, backgroundExecutor, this.serviceProvider));
        LoaderSource loaderSource = appComponent.loaderSource;
        SingleProvider loaderSingle = new SingleProvider(loaderSource, 17);
        RequestSource requestSource = appComponent.requestSource;
        Provider2 output = appComponent.outputProvider;
        Provider2 payload = appComponent.payloadProvider;
        Provider2 nativeAds = appComponent.nativeProvider;
        // rendererAggregate combines eleven inputs and is used only by firstPartyRenderer.
        Provider2 rendererAggregate = Provider2.cached(new AggregateProvider(this.backgroundProvider, version, this.executionProvider, state, requestSource, baseSet, loaderSingle, output, payload, metrics, nativeAds));
        Provider2 callback = appComponent.callbackProvider;
        MultiProvider firstPartyRenderer = new MultiProvider(this.backgroundProvider, state, this.executorHolder, callback, selfHolder, rendererAggregate, output, keyBase, metrics, 1);
        // The two PoolProvider nodes over releasePool (0 and 1) go to the custom and recursive
        // renderers respectively.
        PoolProvider poolEntry = new PoolProvider(releasePool, 0);
        BindingProvider selfBinding = new BindingProvider(selfHolder, 1);
        QuadProvider customRenderer = new QuadProvider(requestCallbacksScoped, rendererExecutor, poolEntry, selfBinding, 15);
        ProviderSet customTabsRenderer = new ProviderSet(this.backgroundProvider, callback, selfHolder, preferences, metrics);
        ContextFieldProvider contextExtras = new ContextFieldProvider(contextModule, 2);
        PoolProvider poolRelease = new PoolProvider(releasePool, 1);
        LazyProvider scopeRecursive = new LazyProvider(appContext, 14);
        // recursiveRenderer draws on configSet and requestContextProvider, so both must exist
        // before it.
        AssemblyProvider recursiveRenderer = new AssemblyProvider(valueHolder, contextExtras, poolRelease, scopeRecursive, configSet, this.requestContextProvider, 6);

        // Renderers keyed by name
        ProviderMapBuilder rendererMapBuilder = ProviderMap.builder(6);
        // ProviderMap.builder is given 6, matching the six putProvider calls.
        rendererMapBuilder.putProvider("RtbRendererInterstitial", rtbRenderer);
        rendererMapBuilder.putProvider("ThirdPartyRenderer", thirdPartyRenderer);
        rendererMapBuilder.putProvider("FirstPartyRenderer", firstPartyRenderer);
        rendererMapBuilder.putProvider("CustomRenderer", customRenderer);
        rendererMapBuilder.putProvider("CustomTabsRenderer", customTabsRenderer);
        rendererMapBuilder.putProvider("RecursiveRenderer", recursiveRenderer);
        ProviderMap rendererProviders = rendererMapBuilder.build();
        // rendererDelegate wraps the six-entry renderer map. It is shared by rendererAssembly and
        // requestAssembler.
        Provider2 rendererDelegate = Provider2.cached(new DelegateFactory(8, rendererProviders));
        AssemblyProvider rendererAssembly = new AssemblyProvider((Provider) config, this.serviceProvider, (Provider) backgroundExecutor, rendererDelegate, configSet, this.dispatchProvider);
        // requestAssembler takes twelve inputs: the param, dispatch, renderer and request-context
        // nodes plus keyBase, serviceProvider, network and backgroundExecutor. Every one of them
        // is created above, so it has to come after them.
        RequestAssembler requestAssembler = new RequestAssembler(config, requestCallbacksScoped, configSet, this.paramsProvider, this.dispatchProvider, network, rendererDelegate, backgroundExecutor, this.requestContextProvider, this.serviceProvider, rendererAssembly, keyBase);
        FactoryProvider contextSizes = new FactoryProvider(contextTransform, 20);
        Provider2 versionSummary = Provider2.cached(new MapProvider(versionCache, 12));
        // Two add calls and no addAll, matching create(2, 0). Both entries are further views of
        // contextTransform and versionCache.
        MapBuilder summaryEntriesBuilder = ImmutableMapBuilder.create(2, 0);
        summaryEntriesBuilder.add(contextSizes);
        summaryEntriesBuilder.add(versionSummary);
        ImmutableMapBuilder summaryEntries = summaryEntriesBuilder.build();
        Provider2 summaryCallbacks = Provider2.cached(new CallbackFactory(summaryEntries, 15));
        // Built from a literal null. It fills one input slot of loaderProvider.
        ValueHolder emptyHolder = ValueHolder.ofNullable(null);
        SingleProvider networkConfig = new SingleProvider(config, 21);
        EventSource eventStream = appComponent.eventSource;
        SingleProvider eventSingle = new SingleProvider(eventStream, 22);
        BackgroundSource backgroundSource = appComponent.backgroundSource;
        Provider2 bid = appComponent.bidProvider;
        // networkSet is shared by networkCombined and backgroundNetwork. In each of the two, it is
        // paired with a different first node.
        ProviderSet networkSet = new ProviderSet((Provider) config, (Provider) backgroundSource, (Provider) eventSingle, (Provider) bid, (Provider) response, 9);
        CombinedProvider networkCombined = new CombinedProvider(networkConfig, networkSet, 24);
        DelegatingProvider backgroundDelegate = new DelegatingProvider(this.backgroundProvider, 7);
        CombinedProvider backgroundNetwork = new CombinedProvider(backgroundDelegate, networkSet, 22);
        AssemblyProvider networkAssembly = new AssemblyProvider(config, this.executorHolder, backgroundNetwork, backgroundExecutor, viewBinderSource, this.serviceProvider);
        // Holds a single "Network" entry, and it is wrapped by ProviderMapFactory rather than
        // ProviderMap.
        LinkedHashMap networkMap = BundleReader.newLinkedHashMap(1);
        networkMap.put("Network", networkAssembly);
        ProviderMapFactory networkProviders = new ProviderMapFactory(networkMap);
        CombinedProvider networkAdCombined = new CombinedProvider(networkProviders, adCallbacks, 23);
        // The final node of the request graph, with eleven inputs. None of the nodes built after
        // this statement is passed to it, so the field views below can change without affecting
        // loaderProvider.
        this.loaderProvider = Provider2.cached(new AggregateProvider(componentProvider, this.executorHolder, requestCallbacksScoped, flagsCombined, requestAssembler, summaryCallbacks, emptyHolder, networkCombined, requestAggregate, networkAdCombined, this.requestContextProvider));
        this.environmentInfoProvider = new MapProvider(environmentFactory, 24);
        this.requestFlagsProvider = new SetProvider(19);
        this.contextDetailsProvider = new FactoryProvider(contextTransform, 16);
        this.environmentStateProvider = new MapProvider(environmentFactory, 22);
        this.scopeIdProvider = new LazyProvider(appContext, 5);
        // defaultValues exists only to feed defaultFilterProvider.
        Provider2 defaultValues = Provider2.cached(DefaultValues.INSTANCE);
        this.defaultFilterProvider = new FilterProvider(defaultValues, 28);
        // The only node built from contextModule alone.
        this.contextValueProvider = new ContextValueProvider(contextModule);
        this.scopeOptionsProvider = new LazyProvider(appContext, 10);
        this.contextStatusProvider = new FactoryProvider(contextTransform, 17);
        this.versionNameProvider = Provider2.cached(new MapProvider(versionCache, 11));
        this.environmentConfigProvider = new MapProvider(environmentFactory, 29);
        this.scopeTagProvider = new LazyProvider(appContext, 4);
        this.requestModeProvider = new SetProvider(21);
        this.contextInfoProvider = new FactoryProvider(contextTransform, 15);
        this.versionCodeProvider = Provider2.cached(new MapProvider(versionCache, 9));
        this.environmentTypeProvider = new MapProvider(environmentFactory, 28);
        this.scopeNameProvider = new LazyProvider(appContext, 1);
        this.requestTypeProvider = new SetProvider(23);
        this.requestOriginProvider = new SetProvider(25);
        this.scopeKeyProvider = new LazyProvider(appContext, 13);
        this.contextStateProvider = Provider2.cached(new FactoryProvider(contextTransform, 18));
        this.rendererConfigProvider = Provider2.cached(new FactoryProvider(rendererQuad, 21));
        this.versionInfoProvider = Provider2.cached(new MapProvider(versionCache, 13));
        this.keyFilterProvider = Provider2.cached(new MapProvider(keyFilter, 17));
        // Unlike the other MapProvider fields, this one takes programTable in place of an integer.
        this.programEnvironmentProvider = new MapProvider(programTable, environmentFactory);
        this.scopeDataProvider = new LazyProvider(appContext, 6);
        // Unlike the integer-only SetProvider fields, this one is built from appContext.
        this.scopeSetProvider = new SetProvider(appContext);
        this.measurementDelegateProvider = Provider2.cached(new DelegatingProvider(this.measurementProvider, 4));
        this.requestDelegateProvider = Provider2.cached(new DelegatingProvider(requestCombined, 9));
        // Two addAll calls and no add, matching create(0, 2).
        MapProvider environmentCallbacks = new MapProvider(environmentFactory, 27);
        LazyProvider scopeCallbacks = new LazyProvider(appContext, 12);
        MapBuilder callbackEntriesBuilder = ImmutableMapBuilder.create(0, 2);
        callbackEntriesBuilder.addAll(environmentCallbacks);
        callbackEntriesBuilder.addAll(scopeCallbacks);
        ImmutableMapBuilder callbackEntries = callbackEntriesBuilder.build();
        // callbackSetProvider combines an environmentFactory view (27) with an appContext view
        // (12).
        this.callbackSetProvider = Provider2.cached(new CallbackFactory(callbackEntries, 14));
        this.scopeRootProvider = new LazyProvider(appContext, 0);
        this.requestStateProvider = new SetProvider(26);
        this.scopeStateProvider = new LazyProvider(appContext, 3);
        LazyProvider scopeEntry = new LazyProvider(appContext, 8);
        // One addAll, matching create(0, 1). Its single entry is the appContext view with integer
        // 8.
        MapBuilder scopeEntriesBuilder = ImmutableMapBuilder.create(0, 1);
        scopeEntriesBuilder.addAll(scopeEntry);
        ImmutableMapBuilder scopeEntries = scopeEntriesBuilder.build();
        this.scopeCallbackProvider = Provider2.cached(new CallbackFactory(scopeEntries, 7));
        this.requestStatusProvider = new SetProvider(24);
        this.requestKindProvider = new SetProvider(22);
    }
}
