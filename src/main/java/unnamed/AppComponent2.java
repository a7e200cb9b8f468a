/*
 * Builds the object graph for one component: the constructor takes module-level providers from an
 * AppComponent, a context, two scope objects and three configuration objects, and turns them into
 * a web of provider objects. It keeps the ones callers need in public final fields. Local
 * providers are made first and passed into later ones, so single instances such as the context
 * holder, wrapperProvider, configProvider, analyticsExecutor and dispatcherScope are shared by
 * many consumers. Groups of providers are collected through ImmutableMapBuilder builders and
 * through LinkedHashMaps wrapped in ProviderMap, and these feed the assemblers that end in
 * rendererProvider. The three interface methods then read from this graph or from the context and
 * scope passed in.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * All wiring runs once, in the constructor, and every field is final, so no field can be pointed
 * at another provider after construction.
 */
public final class AppComponent2 implements ComponentContract {
	/**
	 * Set by a field initializer, which runs before the constructor body, so it already refers to
	 * this instance when the first provider is built.
	 */
	public final AppComponent2 selfComponent = this;
	public final AppComponent moduleParams;
	public final ComponentContext context;
	/**
	 * Holds the ComponentScope argument (scopeRegistry2), not the ScopeRegistry argument; logger()
	 * reads from it.
	 */
	public final ComponentScope scopeRegistry;
	public final ContextHolder contextHolder;
	/**
	 * The same instance goes to requestBinding, the adapter set assembler, outputProvider, the
	 * renderer fetch, interstitialAssembler and networkFetch.
	 */
	public final Provider2 primaryProvider;
	public final Provider2 gateProvider;
	public final Provider2 stateProvider;
	public final Provider2 inputProvider;
	/**
	 * Built from the context and the module's gateProvider. It is read by the setCookie entry,
	 * dispatcherPair, the adapter ConfigProvider, three renderers and networkFetch.
	 */
	public final Provider2 lazyJob;
	public final Provider2 keyProvider;
	/**
	 * The only field of type ImmutableMapBuilder. It holds DefaultValues.INSTANCE alone and is
	 * also added to the adapter set through a SingleProvider.
	 */
	public final ImmutableMapBuilder listProvider;
	public final Provider2 mapProvider;
	public final Provider2 nameProvider;
	public final Provider2 outputProvider;
	public final Provider2 rendererProvider;
	public final MapProvider queueProvider;
	public final SetProvider rootProvider;
	public final FactoryProvider sessionProvider;
	public final MapProvider timerProvider;
	public final LazyProvider urlProvider;
	public final ServiceProvider viewProvider;
	public final LazyProvider webProvider;
	public final FactoryProvider xmlProvider;
	public final Provider2 yieldProvider;
	public final MapProvider zoneProvider;
	public final LazyProvider appLazy;
	public final SetProvider bufferSetProvider;
	public final FactoryProvider clockProvider;
	public final Provider2 dataProvider;
	public final MapProvider eventProvider;
	public final LazyProvider factoryLazy;
	public final SetProvider gridProvider;
	public final SetProvider hostProvider;
	public final LazyProvider itemLazy;
	public final Provider2 jsonProvider;
	public final Provider2 keyedProvider;
	public final Provider2 lookupProvider;
	public final Provider2 matchProvider;
	public final MapProvider nodeProvider;
	public final LazyProvider orderLazy;
	public final SetProvider pathSetProvider;
	public final Provider2 queryProvider;
	public final Provider2 sortProvider;
	public final Provider2 tokenLazy;
	public final LazyProvider unitSetProvider;
	public final SetProvider valueLazy;
	public final LazyProvider writerProvider;
	public final Provider2 xmlSetProvider;
	public final SetProvider yearSetProvider;
	public final SetProvider extraSetProvider;

	/**
	 * The second argument, a ScopeRegistry, is used only for nodeProvider. The third, a
	 * ComponentScope, becomes the scopeRegistry field and feeds every LazyProvider built here.
	 * configSource reaches only configBinder, and adConfig and adOptions are each wrapped with
	 * Providers.createNullable.
	 */
	public AppComponent2(AppComponent moduleParams, ScopeRegistry scopeRegistry, ComponentScope scopeRegistry2, ComponentContext context, ConfigSource configSource, AdConfig adConfig, AdOptions adOptions) {
		this.moduleParams = moduleParams;
		this.context = context;
		this.scopeRegistry = scopeRegistry2;
		// Must stay above every provider that takes it. Java's definite-assignment rule rejects a
		// read of this.contextHolder before this assignment, so such providers cannot be moved
		// higher.
		this.contextHolder = new ContextHolder(context);
		this.primaryProvider = Provider2.cached(new FactoryLazyHolder(moduleParams.webProvider, 13));
		// This is the component's own gateProvider, distinct from moduleParams.gateProvider.
		// configProvider, stateProvider, keyProvider, sdkSelector and one adapter entry all take
		// this one.
		this.gateProvider = Provider2.cached(new ContextProvider(this.contextHolder, 2));
		// Shared by bindingProvider, requestBinding, configSet, the adapter ProcessorProvider,
		// firstPartyRenderer and interstitialAssembler. A change here reaches all of them.
		Provider2 configProvider = Provider2.cached(new ConfigProvider(moduleParams.gateProvider, moduleParams.loggingProvider, moduleParams.sizeProvider, this.contextHolder, this.gateProvider, DefaultValues.INSTANCE, moduleParams.jsonProvider, moduleParams.keyProvider));
		Provider2 layoutProvider = Provider2.cached(new LayoutProvider(moduleParams.flagsProvider, moduleParams.sizeProvider, this.contextHolder));
		Provider2 wrapperProvider = Provider2.cached(new WrapperProvider((BaseProvider) moduleParams.flagsProvider, layoutProvider, 1));
		// One instance is used by both viewBinder and resultAssembler.
		SingleProvider gateSingle = new SingleProvider(moduleParams.gateProvider, 19);
		Provider2 callbackDefaults = Provider2.cached(CallbackDefaults.INSTANCE);
		Provider2 viewBinder = Provider2.cached(new ViewBinder(moduleParams.gateProvider, gateSingle, moduleParams.stateProvider, NullChecks.INSTANCE, callbackDefaults, 8));
		// Reused in the adapter set through a BindingProviderHolder, so both paths see the same
		// wrapped adConfig.
		Providers adConfigInstance = Providers.createNullable(adConfig);
		// Each of mainSet, mapSet, wrapperSet, yieldProvider, dataProvider and lookupProvider
		// wraps this same adConfigCache in its own MapProvider with a different int.
		Provider2 adConfigCache = Provider2.cached(new CacheProvider(viewBinder, adConfigInstance, 1));
		Provider2 loaderProvider = Provider2.cached(new LoaderProvider(moduleParams.gateProvider, this.contextHolder, moduleParams.stateProvider, moduleParams.featureProvider, moduleParams.executorProvider, moduleParams.webProvider, moduleParams.clockProvider));
		Provider2 bindingProvider = Provider2.cached(new BindingProvider(configProvider, moduleParams.loggingProvider, moduleParams.gateProvider, 1));
		// The most reused local. Separate MapProviders over it go into the main, map and token
		// sets and back queueProvider, timerProvider, zoneProvider and eventProvider. It also
		// feeds a DelegatingProvider in the secondary set and nodeProvider.
		Provider2 analyticsExecutor = Provider2.cached(new ExecutorFactory(moduleParams.analyticsProvider, moduleParams.instanceProvider, 4));
		this.stateProvider = Provider2.cached(new HolderProvider(moduleParams.clockProvider, this.contextHolder, this.gateProvider));
		this.inputProvider = Provider2.cached(new ExecutorFactory(moduleParams.gateProvider, moduleParams.metricsProvider, 5));
		// In every builder here, the two arguments equal the number of addProvider and
		// addCollectionProvider calls that follow. Here that is 8 and 2, and adapterSetBuilder's
		// 39 and 2 follows the same pattern. Keep the numbers matching when entries are added or
		// removed.
		SetFactoryBuilder mainSetBuilder = ImmutableMapBuilder.builder(8, 2);
		mainSetBuilder.addProvider(new FactoryProvider(wrapperProvider, 19));
		mainSetBuilder.addProvider(Provider2.cached(new MapProvider(adConfigCache, 14)));
		mainSetBuilder.addProvider(Provider2.cached(new FilterProvider(loaderProvider, 10)));
		mainSetBuilder.addProvider(Provider2.cached(new SingleProvider(moduleParams.deviceProvider, 15)));
		mainSetBuilder.addProvider(Provider2.cached(new MapProvider(bindingProvider, 15)));
		mainSetBuilder.addCollectionProvider(new MapProvider(analyticsExecutor, 26));
		// Each LazyProvider in this constructor wraps scopeRegistry2, the ComponentScope, and
		// differs from the others only by its int.
		mainSetBuilder.addCollectionProvider(new LazyProvider(scopeRegistry2, 11));
		mainSetBuilder.addProvider(new DelegatingProvider(this.stateProvider, 2));
		mainSetBuilder.addProvider(Provider2.cached(new DelegateFactory(19, new ExecutorFactory(moduleParams.gateProvider, moduleParams.backgroundProvider, 6))));
		mainSetBuilder.addProvider(Provider2.cached(new DelegatingProvider(this.inputProvider, 5)));
		// One CallbackFactory instance serves both requestBinding and the network entry combined
		// into rendererProvider.
		CallbackFactory mainCallbacks = new CallbackFactory(mainSetBuilder.build(), 11);
		RequestProvider requestBinding = new RequestProvider(moduleParams.instanceProvider, moduleParams.gateProvider, moduleParams.stateProvider, this.contextHolder, DefaultValues.INSTANCE, this.primaryProvider, configProvider, moduleParams.dispatcherProvider, moduleParams.notificationProvider, mainCallbacks);
		Provider2 signalsProvider = Provider2.cached(TopicsHolder.INSTANCE);
		Provider2 rendererDefaults = Provider2.cached(DatabaseUtil.INSTANCE);
		int sizeHint = ProviderMap.SIZE_HINT;
		// LinkedHashMap keeps insertion order, so the probe map yields SIGNALS, then RENDERER. The
		// size passed matches its two entries, as it does for every map built through
		// newLinkedHashMap here.
		LinkedHashMap probeMap = BundleReader.newLinkedHashMap(2);
		probeMap.put(ProbeType.SIGNALS, signalsProvider);
		probeMap.put(ProbeType.RENDERER, rendererDefaults);
		// Joins viewBinder with the probe map. It enters the secondary set as a collection entry,
		// not as a single provider.
		Provider2 probeSwitch = Provider2.cached(new DelegateFactory(18, new CombinedProvider(viewBinder, new ProviderMap(probeMap), 20)));
		SetFactoryBuilder defaultSetBuilder = ImmutableMapBuilder.builder(2, 0);
		defaultSetBuilder.addProvider(BundleReader.DEFAULT_PROVIDER);
		defaultSetBuilder.addProvider(FutureUtils.DEFAULT_PROVIDER);
		// Joins configProvider, a two-entry set of default providers and the module flags.
		Provider2 configSet = Provider2.cached(new SetAssembler(configProvider, defaultSetBuilder.build(), moduleParams.flagsProvider));
		Provider2 requestDefaults = Provider2.cached(RequestDefaults.INSTANCE);
		// The same instance is used in the secondary set and again inside featureResult.
		CombinedProvider eventCombined = new CombinedProvider(new SingleProvider(moduleParams.gateProvider, 23), moduleParams.eventProvider, 25);
		SetFactoryBuilder secondarySetBuilder = ImmutableMapBuilder.builder(2, 2);
		secondarySetBuilder.addCollectionProvider(probeSwitch);
		secondarySetBuilder.addProvider(Provider2.cached(new MapProvider(configSet, 19)));
		secondarySetBuilder.addCollectionProvider(new DelegatingProvider(analyticsExecutor, 0));
		secondarySetBuilder.addProvider(Provider2.cached(new DelegateFactory(20, new CombinedProvider(requestDefaults, new CombinedProvider(eventCombined, moduleParams.featureProvider, 27), 28))));
		// Wraps the module dispatcher with callbacks built from the secondary set. It is shared by
		// dispatcherPair, resultAssembler, two renderers, interstitialAssembler and
		// rendererProvider, so it must exist before all of them.
		Provider2 dispatcherScope = Provider2.cached(new ScopedProvider(moduleParams.dispatcherProvider, new CallbackFactory(secondarySetBuilder.build(), 25)));
		// Three string-keyed entries. The keys are plain strings, so a change in spelling gives a
		// different entry rather than an error. The map is joined with the builder's entries at
		// allSetters.
		LinkedHashMap namedSetters = BundleReader.newLinkedHashMap(3);
		namedSetters.put("setAppMeasurementNPA", new SingleProvider(moduleParams.measurementFactory, 9));
		namedSetters.put("setInspectorServerData", new SingleProvider(moduleParams.clockProvider, 4));
		namedSetters.put("SetDeviceTier", new SingleProvider(moduleParams.keyProvider, 7));
		ProviderMap namedSetterMap = new ProviderMap(namedSetters);
		// Assigned here because its first read is the setCookie entry just below. It must stay
		// above that line.
		this.lazyJob = Provider2.cached(new CombinedProvider(context, moduleParams.gateProvider, 9));
		SingleProvider topicsSingle = new SingleProvider(moduleParams.gateProvider, 25);
		// The 11 passed matches the eleven puts that follow. The values mix SingleProvider,
		// FactoryProvider, a cached SingleProvider, a ProviderFactory.wrap result and a
		// DelegateFactory.
		ParamBuilder setterBuilder = new ParamBuilder(11);
		setterBuilder.put("setCookie", new FactoryProvider(this.lazyJob, 5));
		setterBuilder.put("setRenderInBrowser", new SingleProvider(moduleParams.browserProvider, 8));
		setterBuilder.put("contentUrlOptedOutSetting", Provider2.cached(new SingleProvider(moduleParams.featureProvider, 1)));
		setterBuilder.put("contentVerticalOptedOutSetting", new SingleProvider(moduleParams.featureProvider, 2));
		setterBuilder.put("setAppMeasurementConsentConfig", new SingleProvider(moduleParams.gateProvider, 5));
		setterBuilder.put("setInspectorGesture", new SingleProvider(moduleParams.clockProvider, 3));
		setterBuilder.put("setTestMode", new SingleProvider(moduleParams.clockProvider, 11));
		setterBuilder.put("setPrivacyPreservingApiConsent", ProviderFactory.wrap(StringFormatter.INSTANCE));
		setterBuilder.put("invokeGetTopicsApiWithRecordObservation", new DelegateFactory(1, topicsSingle));
		setterBuilder.put("setZenithTotalInflightAdLimit", new SingleProvider(moduleParams.featureProvider, 10));
		setterBuilder.put("setZenithDefaultQueueCapacity", new SingleProvider(moduleParams.featureProvider, 6));
		// Merges the three named setters with the eleven built above. The result is used only by
		// rendererProvider.
		CombinedProvider allSetters = new CombinedProvider(namedSetterMap, setterBuilder.build(), 1);
		// Unlike lazyJob, this takes the component's own gateProvider. configBinder,
		// interstitialAssembler, recursiveRenderer and rendererProvider read it.
		this.keyProvider = Provider2.cached(new CombinedProvider(context, this.gateProvider, 8));
		// Shared by nameProvider, recursiveRenderer, rendererFetch and interstitialAssembler.
		Provider2 configBinder = Provider2.cached(new ViewBinder(configSource, moduleParams.flagsProvider, new TripleProvider(moduleParams.debugProvider, moduleParams.queueProvider, moduleParams.metricsProvider, 0), this.keyProvider, moduleParams.notificationProvider, 14));
		Provider2 sizeExecutor = Provider2.cached(new ExecutorFactory(moduleParams.gateProvider, moduleParams.sizeProvider, 11));
		Provider2 dispatcherPair = Provider2.cached(new PairProvider(dispatcherScope, this.lazyJob, 11));
		// Not cached. The one instance is handed to both the adapter ProcessorProvider and
		// nameProvider.
		FilterProvider wrapperFilter = new FilterProvider(wrapperProvider, 13);
		SetFactoryBuilder listSetBuilder = ImmutableMapBuilder.builder(1, 0);
		listSetBuilder.addProvider(DefaultValues.INSTANCE);
		this.listProvider = listSetBuilder.build();
		Provider2 routeSingle = Provider2.cached(new SingleProvider(moduleParams.routeProvider, 26));
		// The largest set. Most entries wrap their provider in a ScopedProvider paired with the
		// module dispatcher. The rest add Flow, Triple, Executor and other providers directly.
		SetFactoryBuilder adapterSetBuilder = ImmutableMapBuilder.builder(39, 2);
		adapterSetBuilder.addProvider(new ScopedProvider(new MergeProvider(moduleParams.bidProvider, this.contextHolder, moduleParams.gateProvider, moduleParams.environmentProvider), moduleParams.dispatcherProvider, 0));
		adapterSetBuilder.addProvider(new ScopedProvider(new FactoryLazyHolder(moduleParams.gateProvider, 6), moduleParams.dispatcherProvider, 10));
		adapterSetBuilder.addProvider(new ScopedProvider(new TripleProvider(moduleParams.routeProvider, moduleParams.executorProvider, moduleParams.consentProvider, 1), moduleParams.dispatcherProvider, 1));
		adapterSetBuilder.addProvider(new ScopedProvider(new FactoryLazyHolder(moduleParams.gateProvider, 2), moduleParams.dispatcherProvider, 5));
		adapterSetBuilder.addProvider(new TripleProvider(moduleParams.adapterFactory, moduleParams.adapterConfigProvider, moduleParams.adapterExecutorProvider, 5));
		adapterSetBuilder.addProvider(new FlowProvider(moduleParams.bannerFactory, moduleParams.bannerConfigProvider, moduleParams.adapterExecutorProvider, moduleParams.dispatcherProvider, 2));
		adapterSetBuilder.addProvider(new FlowProvider(moduleParams.interstitialFactory, moduleParams.interstitialConfigProvider, moduleParams.adapterExecutorProvider, moduleParams.dispatcherProvider, 4));
		adapterSetBuilder.addProvider(new ExecutorFactory(moduleParams.bidProvider, moduleParams.dispatcherProvider, 8));
		adapterSetBuilder.addProvider(new FlowProvider(moduleParams.nativeFactory, moduleParams.nativeConfigProvider, moduleParams.adapterExecutorProvider, moduleParams.dispatcherProvider, 5));
		adapterSetBuilder.addProvider(new ExecutorFactory(moduleParams.mediationProvider, moduleParams.dispatcherProvider, 7));
		adapterSetBuilder.addProvider(new TripleProvider(moduleParams.rewardProvider, moduleParams.adapterExecutorProvider, moduleParams.dispatcherProvider, 4));
		adapterSetBuilder.addProvider(new ScopedProvider(new FactoryLazyHolder(moduleParams.offlineProvider, 7), moduleParams.dispatcherProvider, 11));
		adapterSetBuilder.addProvider(new ScopedProvider(new ExecutorFactory(moduleParams.backgroundProvider, moduleParams.gateProvider, 9), moduleParams.dispatcherProvider, 13));
		adapterSetBuilder.addProvider(new FactoryLazyHolder(moduleParams.dispatcherProvider, 1));
		adapterSetBuilder.addProvider(new ScopedProvider(new FactoryLazyHolder(moduleParams.browserProvider, 5), moduleParams.dispatcherProvider, 9));
		adapterSetBuilder.addProvider(new FlowProvider(moduleParams.appOpenFactory, moduleParams.appOpenConfigProvider, moduleParams.adapterExecutorProvider, moduleParams.dispatcherProvider, 0));
		adapterSetBuilder.addProvider(new ScopedProvider(new FactoryLazyHolder(moduleParams.gateProvider, 8), moduleParams.dispatcherProvider, 14));
		// adOptions enters the graph only here, wrapped with Providers.createNullable.
		adapterSetBuilder.addProvider(new ScopedProvider(new BindingProviderHolder(Providers.createNullable(adOptions), 2), moduleParams.dispatcherProvider, 3));
		adapterSetBuilder.addProvider(new ScopedProvider(new LayoutProvider(moduleParams.zoneProvider, this.contextHolder, DefaultValues.INSTANCE, 2), moduleParams.dispatcherProvider, 4));
		adapterSetBuilder.addCollectionProvider(new FactoryLazyHolder(moduleParams.dispatcherProvider, 0));
		adapterSetBuilder.addProvider(new ScopedProvider(new FactoryLazyHolder(moduleParams.clockProvider, 4), moduleParams.dispatcherProvider, 8));
		adapterSetBuilder.addProvider(new ScopedProvider(new ContextProvider(this.contextHolder, 4), moduleParams.dispatcherProvider, 7));
		adapterSetBuilder.addProvider(new CombinedProvider(new ContextBinding(this.contextHolder, moduleParams.trackingProvider, 1), moduleParams.dispatcherProvider, 29));
		adapterSetBuilder.addProvider(new TripleProvider(moduleParams.rewardedFactory, moduleParams.rewardedConfigProvider, moduleParams.adapterExecutorProvider, 3));
		adapterSetBuilder.addProvider(new ScopedProvider(new LayoutProvider(moduleParams.gateProvider, this.contextHolder, moduleParams.stateProvider, 4), moduleParams.dispatcherProvider, 12));
		adapterSetBuilder.addProvider(new FlowProvider(moduleParams.rewardedInterstitialFactory, moduleParams.rewardedInterstitialConfigProvider, moduleParams.adapterExecutorProvider, moduleParams.dispatcherProvider, 1));
		adapterSetBuilder.addCollectionProvider(new ScopedProvider(new FactoryLazyHolder(moduleParams.gateProvider, 3), moduleParams.gateProvider, 6));
		adapterSetBuilder.addProvider(new FlowProvider(moduleParams.signalFactory, moduleParams.signalConfigProvider, moduleParams.adapterExecutorProvider, moduleParams.dispatcherProvider, 3));
		adapterSetBuilder.addProvider(new ScopedProvider(new SingleProvider(moduleParams.gateProvider, 29), moduleParams.dispatcherProvider, 2));
		adapterSetBuilder.addProvider(new ProcessorProvider(moduleParams.gateProvider, wrapperFilter, moduleParams.uiProvider, wrapperProvider, sizeExecutor, this.contextHolder, configProvider, moduleParams.sdkProvider, moduleParams.settingsProvider));
		adapterSetBuilder.addProvider(new LayoutProvider(moduleParams.flagsProvider, this.contextHolder, moduleParams.settingsProvider, 1));
		// Reads this.listProvider, which is why that field is assigned earlier.
		adapterSetBuilder.addProvider(new SingleProvider(this.listProvider, 28));
		adapterSetBuilder.addProvider(new DelegateFactory(21, new ViewHolder(context, 0)));
		adapterSetBuilder.addProvider(new BindingProviderHolder(adConfigInstance, 3));
		adapterSetBuilder.addProvider(new ContextBinding(this.contextHolder, moduleParams.sizeProvider, 2));
		adapterSetBuilder.addProvider(new WrapperProvider(Provider2.cached(new MergeProvider(moduleParams.jsonProvider, moduleParams.gateProvider, this.contextHolder, moduleParams.settingsProvider)), (BaseProvider) moduleParams.dispatcherProvider, 12));
		// Added as given by the module, with no wrapper around it.
		adapterSetBuilder.addProvider(moduleParams.additionalProvider);
		adapterSetBuilder.addProvider(new ConfigProvider(moduleParams.dispatcherProvider, DefaultValues.INSTANCE, moduleParams.timerProvider, this.lazyJob, this.contextHolder, routeSingle, moduleParams.routeProvider, moduleParams.viewProvider));
		adapterSetBuilder.addProvider(new DelegatingProvider(this.gateProvider, 10));
		adapterSetBuilder.addProvider(new TripleProvider(moduleParams.gateProvider, moduleParams.environmentProvider, moduleParams.dispatcherProvider, 2));
		adapterSetBuilder.addProvider(new FetchProvider(moduleParams.featureProvider, moduleParams.gateProvider, moduleParams.dispatcherProvider, topicsSingle, this.contextHolder, moduleParams.stateProvider));
		// Joins the module gate, the 41-entry adapter set and primaryProvider. It is used only
		// inside resultAssembler.
		SetAssembler adapterAssembler = new SetAssembler(moduleParams.gateProvider, adapterSetBuilder.build(), this.primaryProvider);
		Provider2 sdkSelector = Provider2.cached(new SelectorProvider(moduleParams.flagsProvider, moduleParams.sdkProvider, this.contextHolder, this.gateProvider, 6));
		SetFactoryBuilder sdkSetBuilder = ImmutableMapBuilder.builder(0, 1);
		sdkSetBuilder.addCollectionProvider(Provider2.cached(new FactoryProvider(sdkSelector, 22)));
		// Not cached itself. The same instance feeds both featureResult and rendererProvider.
		ResultProvider resultAssembler = new ResultProvider(dispatcherScope, (BaseProvider) moduleParams.stateProvider, (BaseProvider) moduleParams.inputProvider, gateSingle, (BaseProvider) moduleParams.jobProvider, dispatcherPair, (BaseProvider) moduleParams.featureProvider, callbackDefaults, adapterAssembler, this.contextHolder, Provider2.cached(new CallbackFactory(sdkSetBuilder.build(), 16)));
		Provider2 featureResult = Provider2.cached(new CombinedProvider(new ViewBinder(moduleParams.gateProvider, resultAssembler, requestDefaults, eventCombined, moduleParams.featureProvider, 10), moduleParams.featureProvider, 26));
		// Has 5 single and 2 collection entries. Several repeat mainSet's sources (adConfigCache,
		// bindingProvider, analyticsExecutor, scopeRegistry2, stateProvider) with different ints,
		// and one adds featureResult.
		SetFactoryBuilder mapSetBuilder = ImmutableMapBuilder.builder(5, 2);
		mapSetBuilder.addProvider(new DelegatingProvider(sizeExecutor, 12));
		mapSetBuilder.addProvider(Provider2.cached(new MapProvider(adConfigCache, 10)));
		mapSetBuilder.addProvider(Provider2.cached(new MapProvider(bindingProvider, 16)));
		mapSetBuilder.addCollectionProvider(new MapProvider(analyticsExecutor, 23));
		mapSetBuilder.addCollectionProvider(new LazyProvider(scopeRegistry2, 2));
		mapSetBuilder.addProvider(new DelegatingProvider(this.stateProvider, 3));
		mapSetBuilder.addProvider(Provider2.cached(new DelegatingProvider(featureResult, 8)));
		// interstitialAssembler reads this field, so the field must be assigned before that line.
		this.mapProvider = Provider2.cached(new CombinedProvider(scopeRegistry2, mapSetBuilder.build(), 10));
		this.nameProvider = Provider2.cached(new ProcessorProvider(configBinder, moduleParams.stateProvider, wrapperFilter, moduleParams.uiProvider, moduleParams.gateProvider, new ViewHolder(context, 1), Provider2.cached(UnitDefaults.INSTANCE), moduleParams.flagsProvider, moduleParams.jsonProvider));
		// Wraps this while rendererProvider and every field assigned after this line are still
		// null. Nothing built from it should read those fields before the constructor returns.
		Providers selfInstance = Providers.create(this);
		// Takes dispatcherScope and the rtb provider, plus a CacheProvider over lazyJob and this
		// component.
		SelectorProvider rtbRenderer = new SelectorProvider(dispatcherScope, moduleParams.rtbProvider, new CacheProvider(this.lazyJob, selfInstance, 3), new WrapperProvider(routeSingle, (BaseProvider) moduleParams.routeProvider, 11), 3);
		this.outputProvider = Provider2.cached(new BindingProvider(moduleParams.gateProvider, moduleParams.dispatcherProvider, this.primaryProvider));
		Provider2 firstPartyResult = Provider2.cached(new ResultProvider(this.lazyJob, moduleParams.jsonProvider, this.outputProvider, moduleParams.stateProvider, moduleParams.cacheFactory, viewBinder, new SingleProvider(moduleParams.inspectorFactory, 17), moduleParams.outputProvider, moduleParams.preferenceProvider, moduleParams.metricsProvider, moduleParams.networkProvider));
		EventProvider firstPartyRenderer = new EventProvider(selfInstance, this.lazyJob, moduleParams.contentProvider, firstPartyResult, this.contextHolder, moduleParams.stateProvider, moduleParams.outputProvider, configProvider, moduleParams.metricsProvider);
		// Uses a LazyProvider over scopeRegistry2, configBinder and keyProvider. The other three
		// renderers take dispatcherScope or selfInstance instead.
		ViewBinder recursiveRenderer = new ViewBinder(moduleParams.instanceProvider, new ViewHolder(context, 2), new LazyProvider(scopeRegistry2, 14), configBinder, this.keyProvider, 13);
		SelectorProvider thirdPartyRenderer = new SelectorProvider(dispatcherScope, moduleParams.rtbProvider, moduleParams.thirdPartyProvider, new CacheProvider(this.lazyJob, selfInstance, 2), 14);
		// Four string keys, kept in insertion order. Each maps to one of the renderers built just
		// above.
		LinkedHashMap rendererMap = BundleReader.newLinkedHashMap(4);
		rendererMap.put("RtbRendererAppOpenInterstitial", rtbRenderer);
		rendererMap.put("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
		rendererMap.put("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
		rendererMap.put("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
		// The keyed renderer map, wrapped in a DelegateFactory. It goes to both rendererFetch and
		// interstitialAssembler.
		Provider2 rendererSwitch = Provider2.cached(new DelegateFactory(8, new ProviderMap(rendererMap)));
		FetchProvider rendererFetch = new FetchProvider((BaseProvider) moduleParams.gateProvider, this.primaryProvider, (BaseProvider) moduleParams.dispatcherProvider, rendererSwitch, configBinder, this.nameProvider);
		// Combines the config binder, mapProvider, nameProvider, rendererSwitch, rendererFetch and
		// configProvider. All of these must be built first.
		InterstitialAssembler interstitialAssembler = new InterstitialAssembler(moduleParams.gateProvider, dispatcherScope, configBinder, this.mapProvider, this.nameProvider, moduleParams.notificationProvider, rendererSwitch, moduleParams.dispatcherProvider, this.keyProvider, this.primaryProvider, rendererFetch, configProvider);
		// Repeats the first two mainSet sources, wrapperProvider and adConfigCache, with different
		// ints.
		SetFactoryBuilder wrapperSetBuilder = ImmutableMapBuilder.builder(2, 0);
		wrapperSetBuilder.addProvider(new FactoryProvider(wrapperProvider, 20));
		wrapperSetBuilder.addProvider(Provider2.cached(new MapProvider(adConfigCache, 12)));
		Provider2 wrapperCallbacks = Provider2.cached(new CallbackFactory(wrapperSetBuilder.build(), 15));
		SingleProvider webGateSingle = new SingleProvider(moduleParams.gateProvider, 21);
		// One instance serves webViewCombined and the combined provider inside networkFetch.
		ViewBinder webViewBinder = new ViewBinder((BaseProvider) moduleParams.gateProvider, (BaseProvider) moduleParams.webViewFactory, (BaseProvider) new SingleProvider(moduleParams.exchangeFactory, 22), (BaseProvider) moduleParams.displayProvider, (BaseProvider) moduleParams.webProvider, 9);
		CombinedProvider webViewCombined = new CombinedProvider(webGateSingle, webViewBinder, 24);
		FetchProvider networkFetch = new FetchProvider(moduleParams.gateProvider, this.contextHolder, new CombinedProvider(new DelegatingProvider(this.lazyJob, 7), webViewBinder, 22), moduleParams.dispatcherProvider, requestDefaults, this.primaryProvider);
		// The single "Network" entry is wrapped in a LazyProviderMap, unlike the other maps, which
		// use ProviderMap.
		LinkedHashMap networkMap = BundleReader.newLinkedHashMap(1);
		networkMap.put("Network", networkFetch);
		// The last and largest consumer: it needs requestBinding, allSetters,
		// interstitialAssembler, resultAssembler and the network entry, so it must come after all
		// of them. Providers.ABSENT fills one of its slots.
		this.rendererProvider = Provider2.cached(new ResultProvider(requestBinding, this.contextHolder, dispatcherScope, allSetters, interstitialAssembler, wrapperCallbacks, Providers.ABSENT, webViewCombined, resultAssembler, new CombinedProvider(new LazyProviderMap(networkMap), mainCallbacks, 23), this.keyProvider));
		// From here on, each field is a thin wrapper over a source built above (analyticsExecutor,
		// wrapperProvider, adConfigCache, scopeRegistry2, sdkSelector, bindingProvider,
		// inputProvider or featureResult), told apart by an int. Only some are wrapped with
		// Provider2.cached.
		this.queueProvider = new MapProvider(analyticsExecutor, 24);
		this.rootProvider = new SetProvider(19);
		this.sessionProvider = new FactoryProvider(wrapperProvider, 16);
		this.timerProvider = new MapProvider(analyticsExecutor, 22);
		this.urlProvider = new LazyProvider(scopeRegistry2, 5);
		this.viewProvider = new ServiceProvider(context);
		this.webProvider = new LazyProvider(scopeRegistry2, 10);
		this.xmlProvider = new FactoryProvider(wrapperProvider, 17);
		this.yieldProvider = Provider2.cached(new MapProvider(adConfigCache, 11));
		this.zoneProvider = new MapProvider(analyticsExecutor, 29);
		this.appLazy = new LazyProvider(scopeRegistry2, 4);
		this.bufferSetProvider = new SetProvider(21);
		this.clockProvider = new FactoryProvider(wrapperProvider, 15);
		this.dataProvider = Provider2.cached(new MapProvider(adConfigCache, 9));
		this.eventProvider = new MapProvider(analyticsExecutor, 28);
		this.factoryLazy = new LazyProvider(scopeRegistry2, 1);
		this.gridProvider = new SetProvider(23);
		this.hostProvider = new SetProvider(25);
		this.itemLazy = new LazyProvider(scopeRegistry2, 13);
		this.jsonProvider = Provider2.cached(new FactoryProvider(wrapperProvider, 18));
		this.keyedProvider = Provider2.cached(new FactoryProvider(sdkSelector, 21));
		this.lookupProvider = Provider2.cached(new MapProvider(adConfigCache, 13));
		this.matchProvider = Provider2.cached(new MapProvider(bindingProvider, 17));
		// The only use of the ScopeRegistry argument, and the only MapProvider here built from two
		// providers instead of a provider and an int.
		this.nodeProvider = new MapProvider(scopeRegistry, analyticsExecutor);
		this.orderLazy = new LazyProvider(scopeRegistry2, 6);
		// The only SetProvider built from the scope rather than an int.
		this.pathSetProvider = new SetProvider(scopeRegistry2);
		this.queryProvider = Provider2.cached(new DelegatingProvider(this.inputProvider, 4));
		this.sortProvider = Provider2.cached(new DelegatingProvider(featureResult, 9));
		// A collection-only set, 0 and 2, from analyticsExecutor and the scope.
		SetFactoryBuilder tokenSetBuilder = ImmutableMapBuilder.builder(0, 2);
		tokenSetBuilder.addCollectionProvider(new MapProvider(analyticsExecutor, 27));
		tokenSetBuilder.addCollectionProvider(new LazyProvider(scopeRegistry2, 12));
		this.tokenLazy = Provider2.cached(new CallbackFactory(tokenSetBuilder.build(), 14));
		this.unitSetProvider = new LazyProvider(scopeRegistry2, 0);
		this.valueLazy = new SetProvider(26);
		this.writerProvider = new LazyProvider(scopeRegistry2, 3);
		// A single collection entry from the scope, hence the 0 and 1.
		SetFactoryBuilder xmlSetBuilder = ImmutableMapBuilder.builder(0, 1);
		xmlSetBuilder.addCollectionProvider(new LazyProvider(scopeRegistry2, 8));
		this.xmlSetProvider = Provider2.cached(new CallbackFactory(xmlSetBuilder.build(), 7));
		this.yearSetProvider = new SetProvider(24);
		this.extraSetProvider = new SetProvider(22);
	}

	@Override
	public final Renderer renderer() {
		// Each call asks rendererProvider for a value and casts it. A value of another type fails
		// here with ClassCastException.
		return (Renderer) rendererProvider.get();
	}

	@Override
	public final Settings2 settings() {
		// Read directly from the context's settings field, not through a provider. The cast to
		// Settings2 throws ClassCastException if the field holds another type.
		Settings2 settings = (Settings2) context.settings;
		FutureUtils.checkNotNull(settings);
		return settings;
	}

	@Override
	public final Logger logger() {
		// Returns the logger held by the ComponentScope argument, with no provider involved.
		return scopeRegistry.logger;
	}
}
