/*
 * Builds the dependency graph for one ad. The constructor turns an AppModule, a SessionModule, the
 * AdState and an a4_2 binding into a chain of Provider fields. Most factories are wrapped in
 * DoubleCheckProvider, and each event family is gathered through a SetFactory of single-element
 * providers and set providers, then turned into a listeners object. The fields feed one another in
 * constructor order, and scopeCache is shared by the signals, storage and cache bindings. The
 * public methods read from this graph: two getters return listener objects, the two createAdInfo
 * variants bundle the same ten values, and buildRenderer and buildSignalSet assemble by hand what
 * the renderer and output-set providers would produce. A DelegateProvider closes the loop between
 * the renderer factory and the renderer it depends on.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import clock.ClockSource;
import events.CacheEvent;
import factories.TripleDependencyFactory;
import modules.ProviderModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Every field is final and assigned once in the constructor. The constructor itself never calls
 * get() on any provider, so objects are only produced when one of the methods below asks a
 * provider for its value.
 */
public final class AdsComponent extends ComponentBase {
  public final AppModule appModule;
  public final SessionModule sessionModule;
  /**
   * Shared by three scoped bindings: signalsFactory and storageFactory, both over tokenProvider,
   * and cacheHolder over pipelineProvider. Any change to its scoping affects all three together.
   */
  public final ScopeCache scopeCache;
  /**
   * Passed to many binding-based factories (events, view, key holder, key pair, output and set
   * factories). buildRenderer and buildSignalSet also read it directly, so both paths depend on
   * the same instance.
   */
  public final com.google.android.gms.internal.ads.a4_2 adsBinding;
  /**
   * Supplies header, body, label and timing through four factories built in the constructor;
   * buildRenderer reads the same values from adState directly instead of through those providers.
   */
  public final AdState adState;
  /**
   * Consumed only by contextProviderFactory, while eventQueue is consumed only by
   * loaderContextFactory; neither is used elsewhere in this class.
   */
  public final com.google.android.gms.internal.ads.t1_2 executorPool;
  public final com.google.android.gms.internal.ads.u4_2 eventQueue;
  /**
   * Not wrapped in DoubleCheckProvider, so no single-instance caching is added here; it is an
   * input to most factories that need the ad body.
   */
  public final Provider<AdStateBody> dataSource;
  public final Provider tokenProvider;
  public final Provider<TokenHolder<SignalsPayload>> signalsProvider;
  public final Provider<AdConfig> configProvider;
  public final Provider<JSONObject> jsonProvider;
  public final Provider<AdRequestInfo> requestProvider;
  public final Provider<AdSettings> settingsProvider;
  public final Provider<AdHeader> headerProvider;
  public final Provider<com.google.android.gms.internal.ads.q2_2> loaderProvider;
  public final Provider<Set<TokenHolder<SignalsPayload>>> listenersProvider;
  public final Provider<com.google.android.gms.internal.ads.i2_2> eventsProvider;
  public final Provider<AdTasks> tasksProvider;
  public final Provider<TokenHolder<SignalsPayload>> signalsHolder;
  public final Provider<Set<TokenHolder<SignalsPayload>>> signalsSetProvider;
  public final Provider<SignalsPayloadListeners> displayPolicyProvider;
  public final Provider<com.google.android.gms.internal.ads.v2_2> sessionProvider;
  public final Provider<TokenHolder<BridgeEvent>> rendererProvider;
  public final Provider<AdStateHeader> clockProvider;
  public final Provider<AdStateTiming> timerProvider;
  public final Provider<RequestBundle> bundleProvider;
  public final Provider<View> viewProvider;
  public final Provider<com.google.android.gms.internal.ads.p2_2> bridgeProvider;
  public final Provider<TokenHolder<BridgeEvent>> bridgeHolder;
  public final Provider<Set<TokenHolder<BridgeEvent>>> bridgeSetProvider;
  public final Provider<BridgeEventListeners> adRequestProvider;
  public final Provider<AdInfo> infoProvider;
  public final Provider<AdLink> linkProvider;
  public final Provider<TokenHolder<TrackingEvent>> clickProvider;
  public final Provider<TokenHolder<TrackingEvent>> impressionProvider;
  public final Provider<TokenHolder<TrackingEvent>> viewabilityHolder;
  public final Provider<Set<TokenHolder<TrackingEvent>>> viewabilitySetProvider;
  public final Provider<TrackingEventListeners> trackerProvider;
  public final Provider<com.google.android.gms.internal.ads.s2_2> fetchProvider;
  public final Provider<TokenHolder<LogEvent>> loadProvider;
  public final Provider<TokenHolder<LogEvent>> saveProvider;
  public final Provider<TokenHolder<LogEvent>> reportProvider;
  public final Provider<TokenHolder<com.google.android.gms.internal.ads.t2_2>> deliverySetProvider0;
  public final Provider<Set<TokenHolder<com.google.android.gms.internal.ads.t2_2>>> deliverySetProvider;
  public final Provider<CookieListeners> cookieProvider;
  public final Provider<TokenHolder<LogEvent>> pingProvider;
  public final Provider<TokenHolder<LogEvent>> pongProvider;
  public final Provider<Set<TokenHolder<LogEvent>>> logProvider;
  public final Provider<Set<TokenHolder<LogEvent>>> logSetProvider;
  public final Provider<LogEventListeners> logsSetProvider;
  public final Provider<SdkEvent> sdkProvider;
  public final Provider<TokenHolder<SdkEvent>> sdkHolder;
  public final Provider<Set<TokenHolder<SdkEvent>>> sdkSetProvider;
  public final Provider<SdkEventListeners> initProvider;
  public final Provider<TokenHolder<InitEvent>> initHolder;
  public final Provider<Set<TokenHolder<InitEvent>>> initSetProvider;
  public final Provider<InitEventListeners> startProvider;
  public final Provider<TokenHolder<DispatchEvent>> stopProvider;
  public final Provider<TokenHolder<DispatchEvent>> pauseProvider;
  public final Provider<Set<TokenHolder<DispatchEvent>>> resumeSetProvider;
  public final Provider<DispatchEventListeners> dispatchProvider;
  public final Provider<AdRouter> routerProvider;
  public final Provider<TokenHolder<OutputEvent>> storageHolder;
  public final Provider<TaskPipeline> pipelineProvider;
  public final Provider<TokenHolder<CacheEvent>> cacheHolder;
  public final Provider<TokenHolder<CacheEvent>> cacheProvider;
  public final Provider<Set<TokenHolder<CacheEvent>>> cacheSetProvider;
  public final Provider<CacheEventListeners> cacheManagerProvider;
  public final Provider<Set<TokenHolder<com.google.android.gms.ads.c_2.a_2>>> emptySetProvider;
  public final Provider<com.google.android.gms.internal.ads.y2_2> mapProvider;
  public final Provider<TokenHolder<AdapterEvent>> adapterHolder;
  public final Provider<Set<TokenHolder<AdapterEvent>>> adapterSetProvider;
  public final Provider<AdapterEventListeners> adapterProvider;
  public final Provider<TokenHolder<ListenerEvent>> listenerHolder;
  public final Provider<TokenHolder<ListenerEvent>> listenerProviderHolder;
  public final Provider<Set<TokenHolder<ListenerEvent>>> listenerSetProvider;
  public final Provider<ListenerEventListeners> listenerFactory;
  public final Provider<TokenHolder<ObserverEvent>> observerHolder;
  public final Provider<Set<TokenHolder<ObserverEvent>>> observerSetProvider;
  public final Provider<ObserverEventListeners> observerProvider;
  public final Provider<Set<TokenHolder<OutputEvent>>> outputProvider;
  public final Provider<TokenHolder<OutputEvent>> outputHolder;
  public final Provider<TokenHolder<OutputEvent>> outputFactory;
  public final Provider<TokenHolder<OutputEvent>> outputHolderProvider;
  public final Provider<Set<TokenHolder<OutputEvent>>> outputSetProvider;
  public final Provider<OutputEventListeners> outputSetHolder;
  public final Provider<String> keyProvider;
  public final Provider<AdKeyStore> keyStoreProvider;
  public final Provider<Set<TokenHolder<KeyEvent>>> keySetProvider;
  public final Provider<KeyEventListeners> keyManagerProvider;
  public final Provider<RendererInputs> keyManagerFactory;
  public final Provider<KeyHolder> keyHolder;
  public final Provider<AdKeyPair> keyPairProvider;
  /**
   * Created empty and handed to RendererFactory before it has a delegate; setDelegate fills it
   * near the end of the renderer block.
   */
  public final Provider<AdRenderer> delegateSetFactory;
  /**
   * Kept as a raw Provider; delegateHolder wraps it together with adsBinding, and that holder
   * feeds the delegate installed into delegateSetFactory.
   */
  public final Provider delegateFactory;
  public final Provider<Renderer> delegateHolder;
  public final Provider<Set<TokenHolder<DelegateEvent>>> delegateSetProvider;
  public final Provider<InteractionSource> delegateSourceProvider;
  public final Provider<InteractionTracker> delegateSourceHolder;
  public final Provider<TokenHolder<DelegateEvent>> delegateHolderProvider;
  public final Provider<Set<TokenHolder<DelegateEvent>>> delegateSetSourceProvider;
  public final Provider<Set<TokenHolder<DelegateEvent>>> delegateSetMapProvider;
  public final Provider<com.google.android.gms.internal.ads.x2_2> delegateMapProvider;
  public final Provider<LoaderContext> contextHolder;
  public final Provider<com.google.android.gms.ads.internal.a_2> contextProvider;
  public final Provider<TokenHolder<ContextEvent>> contextSetHolder;
  public final Provider<Set<TokenHolder<ContextEvent>>> contextSetProvider;
  public final Provider<ContextEventListeners> contextSetFactory;
  /**
   * Built last because its factory takes seventeen providers from across the graph; nothing in
   * this class reads it after construction.
   */
  public final Provider<RootDispatcher> rootProvider;

  /**
   * Statement order follows dependencies. Each provider is assigned before any factory that takes
   * it, so a binding moved above one of its inputs would no longer compile or would receive an
   * unassigned value.
   */
  public AdsComponent(AppModule appModule, SessionModule sessionModule, AdState adState, com.google.android.gms.internal.ads.a4_2 adsBinding) {
    this.appModule = appModule;
    this.sessionModule = sessionModule;
    // providerModule stays local and is used only by TasksSignalsFactory; scopeCache is kept as a
    // field because three bindings share it.
    this.scopeCache = new ScopeCache(2);
    ProviderModule providerModule = new ProviderModule(2);
    this.adsBinding = adsBinding;
    this.adState = adState;
    this.executorPool = new com.google.android.gms.internal.ads.t1_2(5);
    this.eventQueue = new com.google.android.gms.internal.ads.u4_2(3);
    this.dataSource = new AdStateBodyFactory(adState);
    Provider<Context> appContext = sessionModule.appContextProvider;
    Provider<com.google.android.gms.internal.ads.a2_2> sdkSettings = appModule.sdkSettingsProvider;
    // Combines the app context, the ad body and the SDK settings. Its wrapped form, tokenProvider,
    // is the input for both scoped bindings over scopeCache: signalsFactory here and
    // storageFactory later.
    Provider tokenFactory = new TripleDependencyFactory(appContext, dataSource, sdkSettings, 18);
    Object uninitialized = DoubleCheckProvider.UNINITIALIZED;
    // Unscoped factories are wrapped so that each binding is created only once.
    this.tokenProvider = !(tokenFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(tokenFactory) : tokenFactory;
    // The same ScopedProviderFactory class is reused for cacheHolder with pipelineProvider and a
    // trailing 0 instead of tokenProvider and 1.
    Provider signalsFactory = new ScopedProviderFactory(this.scopeCache, tokenProvider, 1);
    this.signalsProvider = !(signalsFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(signalsFactory) : signalsFactory;
    Provider<com.google.android.gms.internal.ads.z0_2> sdkConfig = appModule.sdkConfigProvider;
    SingleProviderFactory configFactory = new SingleProviderFactory(sdkConfig, 5);
    // The (Object) cast keeps the instanceof test legal whatever the declared factory class is.
    // The branches are swapped compared with the other lines, but the result is the same: an
    // existing DoubleCheckProvider is kept and anything else is wrapped.
    this.configProvider = (Object) configFactory instanceof DoubleCheckProvider ? (Provider<AdConfig>) (Provider) configFactory : new DoubleCheckProvider<>(configFactory);
    SingleSourceFactory jsonFactory = new SingleSourceFactory(dataSource, 6);
    this.jsonProvider = (Object) jsonFactory instanceof DoubleCheckProvider ? (Provider<JSONObject>) (Provider) jsonFactory : new DoubleCheckProvider<>(jsonFactory);
    Provider<ClientInfo> clientInfo = appModule.clientInfoProvider;
    RequestTransform requestTransform = RequestTransforms.DEFAULT;
    Provider<JSONObject> json;
    // The local json aliases jsonProvider and is later copied to requestJson, so every use of json
    // or requestJson below refers to the same wrapped JSON provider. requestProvider must exist
    // before settingsFactory and headerFactory, which both take it.
    Provider requestFactory = new QuadProviderFactory(dataSource, clientInfo, json = this.jsonProvider, requestTransform, 0);
    this.requestProvider = !(requestFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(requestFactory) : requestFactory;
    Provider<Context> context = sessionModule.contextProvider;
    PairProviderFactory settingsFactory = new PairProviderFactory(context, this.requestProvider, 3);
    this.settingsProvider = (Object) settingsFactory instanceof DoubleCheckProvider ? (Provider<AdSettings>) (Provider) settingsFactory : new DoubleCheckProvider<>(settingsFactory);
    HeaderSource headerSource = HeaderSources.DEFAULT;
    Provider headerFactory = new TripleDependencyFactory(this.requestProvider, this.configProvider, headerSource, 4);
    this.headerProvider = !(headerFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(headerFactory) : headerFactory;
    Provider<Executor> executor = appModule.executorProvider;
    Provider<ClockSource> clock = appModule.clockProvider;
    // Pulls in config, settings, header, the shared executor and the clock, so loaderProvider sits
    // on top of the request chain built above. It is later reused by listenersFactory, logFactory,
    // delegateSetSourceFactory and rootFactory.
    QuintProviderFactory loaderFactory = new QuintProviderFactory(this.configProvider, settingsProvider, executor, this.headerProvider, clock, 1);
    this.loaderProvider = (Object) loaderFactory instanceof DoubleCheckProvider ? (Provider<com.google.android.gms.internal.ads.q2_2>) (Provider) loaderFactory : new DoubleCheckProvider<>(loaderFactory);
    BackgroundExecutorProvider backgroundExecutor = BackgroundExecutors.DEFAULT;
    Provider<JSONObject> requestJson;
    // listenersFactory, logFactory and delegateSetSourceFactory take the same three inputs
    // (loaderProvider, backgroundExecutor, the JSON provider) and differ only in the trailing 6, 5
    // and 7. Each is wrapped in its own DoubleCheckProvider, so the three do not share one cached
    // value.
    Provider listenersFactory = new TripleDependencyFactory(this.loaderProvider, backgroundExecutor, requestJson = json, 6);
    this.listenersProvider = !(listenersFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(listenersFactory) : listenersFactory;
    // eventsProvider, tasksProvider and signalsHolder are assigned unwrapped, so no
    // DoubleCheckProvider caching is added for them here.
    this.eventsProvider = new EventSourceFactory(adsBinding);
    this.tasksProvider = new AdTasksFactory(this.eventsProvider);
    this.signalsHolder = (Provider<TokenHolder<SignalsPayload>>) (Provider) new TasksSignalsFactory(providerModule, this.tasksProvider);
    int setSizeHint = SetFactory.DEFAULT_SIZE;
    // SetFactory takes two lists: providers of single TokenHolders and providers of whole sets.
    // The initial capacities match the adds that follow: two single providers (signalsProvider,
    // signalsHolder) and three set providers (two session sets plus listenersProvider).
    ArrayList signalsList = new ArrayList<>(2);
    ArrayList signalsSets = new ArrayList<>(3);
    signalsSets.add(sessionModule.signalsListenerSet);
    signalsSets.add(sessionModule.extraSignalsListenerSet);
    signalsList.add(this.signalsProvider);
    signalsSets.add(this.listenersProvider);
    signalsList.add(signalsHolder);
    this.signalsSetProvider = new SetFactory<>(signalsList, signalsSets);
    // displayPolicyProvider is what getOptionalSignals returns and what buildRenderer passes into
    // RendererInputs.
    Provider displayPolicyFactory = new SingleProviderFactory(signalsSetProvider, 8);
    this.displayPolicyProvider = !(displayPolicyFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(displayPolicyFactory) : displayPolicyFactory;
    // sessionProvider is the shared source for the renderer, impression, report, delivery, init,
    // stop, cache and listener holders and for RendererInputs. The locals session and
    // sessionSource are aliases of it.
    Provider sessionDefaults = SessionProviders.DEFAULT;
    this.sessionProvider = !(sessionDefaults instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(sessionDefaults) : sessionDefaults;
    Provider<Executor> rendererExecutor = appModule.executorProvider;
    Provider rendererFactory = new PairProviderFactory(this.sessionProvider, rendererExecutor, 6);
    this.rendererProvider = !(rendererFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(rendererFactory) : rendererFactory;
    // clockProvider and timerProvider yield adState's AdStateHeader and AdStateTiming. They are
    // unwrapped and feed bridge, info, link, bundle and key-store factories.
    this.clockProvider = new AdStateHeaderFactory(adState);
    this.timerProvider = new AdStateTimingFactory(adState);
    Provider<AdReporter> reporter = appModule.reporterProvider;
    Provider<EventLogger> eventLogger = appModule.eventLoggerProvider;
    Provider<com.google.android.gms.internal.ads.i2_2> events = this.eventsProvider;
    Provider<com.google.android.gms.internal.ads.q2_2> loader = this.loaderProvider;
    // bundleProvider combines the reporter, event logger, body and timing, and is one of the
    // twelve providers given to BridgeFactory below.
    Provider bundleFactory = new QuadProviderFactory(reporter, eventLogger, dataSource, timerProvider, 28);
    this.bundleProvider = !(bundleFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(bundleFactory) : bundleFactory;
    this.viewProvider = new AdViewFactory(adsBinding);
    Provider<Context> bridgeContext = sessionModule.contextProvider;
    Provider<Executor> bridgeExecutor = appModule.executorProvider;
    Provider<ScheduledExecutorService> scheduledExecutor = appModule.scheduledExecutorProvider;
    Provider<RequestScheduler> scheduler = sessionModule.schedulerProvider;
    Provider<AdParser> parser = appModule.parserProvider;
    Provider<FeatureFlags> featureFlags = sessionModule.featureFlagsProvider;
    Provider<com.google.android.gms.internal.ads.v2_2> session = this.sessionProvider;
    Provider<com.google.android.gms.internal.ads.l0_2> adLoaderOptions = appModule.adLoaderOptionsProvider;
    // BridgeFactory receives twelve providers plus a trailing 0. The resulting bridgeProvider is
    // paired with backgroundExecutor by several holders (bridge, viewability, pong, listener and
    // output events) and is read directly in buildSignalSet.
    Provider bridgeFactory = new BridgeFactory(bridgeContext, backgroundExecutor, bridgeExecutor, scheduledExecutor, clockProvider, dataSource, scheduler, bundleProvider, viewProvider, parser, featureFlags, adLoaderOptions, 0);
    this.bridgeProvider = !(bridgeFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(bridgeFactory) : bridgeFactory;
    // Holders that pair a shared provider with backgroundExecutor are left unwrapped; only the
    // provider they draw from is cached.
    this.bridgeHolder = (Provider<TokenHolder<BridgeEvent>>) (Provider) new PairSourceFactory(bridgeProvider, backgroundExecutor, 3);
    // Capacities match the adds: three single providers (the session bridge listener,
    // rendererProvider, bridgeHolder) and two session listener sets.
    ArrayList bridgeList = new ArrayList<>(3);
    ArrayList bridgeSets = new ArrayList<>(2);
    bridgeList.add(sessionModule.bridgeListener);
    bridgeSets.add(sessionModule.bridgeListenerSet);
    bridgeSets.add(sessionModule.extraBridgeListenerSet);
    bridgeList.add(this.rendererProvider);
    bridgeList.add(bridgeHolder);
    this.bridgeSetProvider = new SetFactory<>(bridgeList, bridgeSets);
    Provider adRequestFactory = new SingleSourceFactory(bridgeSetProvider, 11);
    this.adRequestProvider = !(adRequestFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(adRequestFactory) : adRequestFactory;
    Provider<Context> infoContext = sessionModule.contextProvider;
    Provider<RequestContext> requestContext = appModule.requestContextProvider;
    Provider<AdMonitor> monitor = appModule.monitorProvider;
    Provider<AdReporter> infoReporter = appModule.reporterProvider;
    // infoProvider and linkProvider both need clockProvider and dataSource, so they come after
    // those two providers.
    Provider infoFactory = new AdInfoFactory(infoContext, requestContext, monitor, clockProvider, dataSource, infoReporter, 1);
    this.infoProvider = !(infoFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(infoFactory) : infoFactory;
    Provider<Context> linkContext = sessionModule.contextProvider;
    Provider<RequestContext> linkRequestContext = appModule.requestContextProvider;
    Provider<AdReporter> linkReporter = appModule.reporterProvider;
    Provider<AdMetrics> metrics = appModule.metricsProvider;
    Provider<String> label = sessionModule.labelProvider;
    Provider linkFactory = new AdLinkFactory(linkContext, linkRequestContext, clockProvider, dataSource, linkReporter, metrics, label, 2);
    this.linkProvider = !(linkFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(linkFactory) : linkFactory;
    // clickFactory, saveFactory, adapterHolderFactory and observerHolderFactory take the same
    // inputs (infoProvider, backgroundExecutor, linkProvider) and differ only in the trailing 15,
    // 16, 14 and 13. Each is cached on its own.
    Provider clickFactory = new TripleDependencyFactory(infoProvider, backgroundExecutor, linkProvider, 15);
    this.clickProvider = !(clickFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(clickFactory) : clickFactory;
    Provider<Executor> impressionExecutor = appModule.executorProvider;
    Provider<com.google.android.gms.internal.ads.v2_2> sessionSource;
    // sessionSource is assigned inline and reused by the report, delivery, init and stop
    // factories. Each of them pairs it with appModule.executorProvider through a different factory
    // class or trailing value.
    Provider impressionFactory = new DualProviderFactory(sessionSource = session, impressionExecutor, 3);
    this.impressionProvider = !(impressionFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(impressionFactory) : impressionFactory;
    this.viewabilityHolder = (Provider<TokenHolder<TrackingEvent>>) (Provider) new PairProviderFactory(bridgeProvider, backgroundExecutor, 4);
    // Five single providers (two session tracking listeners, click, impression, viewability) and
    // two session sets, matching the capacities.
    ArrayList trackingList = new ArrayList<>(5);
    ArrayList trackingSets = new ArrayList<>(2);
    trackingList.add(sessionModule.trackingListener);
    trackingList.add(sessionModule.extraTrackingListener);
    trackingSets.add(sessionModule.trackingListenerSet);
    trackingSets.add(sessionModule.extraTrackingListenerSet);
    trackingList.add(clickProvider);
    trackingList.add(impressionProvider);
    trackingList.add(viewabilityHolder);
    this.viewabilitySetProvider = new SetFactory<>(trackingList, trackingSets);
    Provider trackerFactory = new SingleSourceFactory(viewabilitySetProvider, 10);
    this.trackerProvider = !(trackerFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(trackerFactory) : trackerFactory;
    Provider<Context> fetchContext = sessionModule.contextProvider;
    Provider<ClientInfo> fetchClientInfo = appModule.clientInfoProvider;
    // fetchProvider feeds three consumers: loadProvider, outputHolder and the fetcher entry in
    // buildSignalSet, which pairs it with AdExecutors.fetchExecutor.
    Provider fetchFactory = new QuadProviderFactory(fetchContext, events, dataSource, fetchClientInfo, 3);
    this.fetchProvider = !(fetchFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(fetchFactory) : fetchFactory;
    this.loadProvider = new BindingProviderFactory(adsBinding, fetchProvider, 0);
    Provider saveFactory = new TripleDependencyFactory(infoProvider, backgroundExecutor, linkProvider, 16);
    this.saveProvider = !(saveFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(saveFactory) : saveFactory;
    Provider<Executor> reportExecutor = appModule.executorProvider;
    Provider reportFactory = new DualProviderFactory(sessionSource, reportExecutor, 4);
    this.reportProvider = !(reportFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(reportFactory) : reportFactory;
    Provider<Executor> deliveryExecutor = this.appModule.executorProvider;
    Provider deliveryFactory = new PairProviderFactory(sessionSource, deliveryExecutor, 8);
    this.deliverySetProvider0 = !(deliveryFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(deliveryFactory) : deliveryFactory;
    // One single provider and one session set. cookieProvider then combines this set with
    // dataSource and in turn feeds pingProvider and pauseProvider, so the delivery set must be
    // ready before both.
    ArrayList deliveryList = new ArrayList<>(1);
    ArrayList deliverySets = new ArrayList<>(1);
    deliverySets.add(this.sessionModule.cookieListenerSet);
    deliveryList.add(deliverySetProvider0);
    this.deliverySetProvider = new SetFactory<>(deliveryList, deliverySets);
    Provider cookieFactory = new PairSourceFactory(deliverySetProvider, dataSource, 8);
    this.cookieProvider = !(cookieFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(cookieFactory) : cookieFactory;
    this.pingProvider = (Provider<TokenHolder<LogEvent>>) (Provider) new PairSourceFactory(cookieProvider, backgroundExecutor, 1);
    this.pongProvider = (Provider<TokenHolder<LogEvent>>) (Provider) new PairProviderFactory(bridgeProvider, backgroundExecutor, 5);
    Provider logFactory = new TripleDependencyFactory(loader, backgroundExecutor, requestJson, 5);
    this.logProvider = !(logFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(logFactory) : logFactory;
    // Seven single providers (two session log listeners, load, save, report, ping, pong) and three
    // set providers (two session sets plus logProvider), matching the capacities.
    ArrayList logList = new ArrayList<>(7);
    ArrayList logSets = new ArrayList<>(3);
    logList.add(this.sessionModule.logListener);
    logList.add(this.sessionModule.extraLogListener);
    logSets.add(this.sessionModule.logListenerSet);
    logSets.add(this.sessionModule.extraLogListenerSet);
    logList.add(loadProvider);
    logList.add(saveProvider);
    logList.add(reportProvider);
    logList.add(pingProvider);
    logList.add(pongProvider);
    logSets.add(logProvider);
    this.logSetProvider = new SetFactory<>(logList, logSets);
    // logsSetProvider is returned by getDisplayPolicy, placed in the createAdInfo bundles and
    // given to routerFactory.
    Provider logsFactory = new SingleProviderFactory(logSetProvider, 7);
    this.logsSetProvider = !(logsFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(logsFactory) : logsFactory;
    Provider<EventLogger> sdkLogger = this.appModule.eventLoggerProvider;
    // SDK chain: sdkProvider (body plus logger) is paired with backgroundExecutor, merged with the
    // session SDK set, and wrapped as initProvider. initProvider is read by buildRenderer and
    // passed to RendererFactory.
    Provider sdkFactory = new DualProviderFactory(dataSource, sdkLogger, 5);
    this.sdkProvider = !(sdkFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(sdkFactory) : sdkFactory;
    this.sdkHolder = (Provider<TokenHolder<SdkEvent>>) (Provider) new DualProviderFactory(sdkProvider, backgroundExecutor, 1);
    ArrayList sdkList = new ArrayList<>(1);
    ArrayList sdkSets = new ArrayList<>(1);
    sdkSets.add(this.sessionModule.sdkListenerSet);
    sdkList.add(sdkHolder);
    this.sdkSetProvider = new SetFactory<>(sdkList, sdkSets);
    Provider initFactory = new SingleProviderFactory(sdkSetProvider, 13);
    this.initProvider = !(initFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(initFactory) : initFactory;
    Provider<Executor> initExecutor = this.appModule.executorProvider;
    // The init chain ends in startProvider, which is used by both createAdInfo variants and by
    // rootFactory.
    Provider initHolderFactory = new PairSourceFactory(sessionSource, initExecutor, 7);
    this.initHolder = !(initHolderFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(initHolderFactory) : initHolderFactory;
    ArrayList initList = new ArrayList<>(1);
    ArrayList initSets = new ArrayList<>(1);
    initSets.add(this.sessionModule.initListenerSet);
    initList.add(initHolder);
    this.initSetProvider = new SetFactory<>(initList, initSets);
    Provider startFactory = new SingleSourceFactory(initSetProvider, 17);
    this.startProvider = !(startFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(startFactory) : startFactory;
    Provider<Executor> stopExecutor = this.appModule.executorProvider;
    Provider stopFactory = new PairProviderFactory(sessionSource, stopExecutor, 7);
    this.stopProvider = !(stopFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(stopFactory) : stopFactory;
    // pauseProvider is unwrapped and draws on cookieProvider, while stopProvider draws on the
    // session source; both are single providers of the dispatch set.
    this.pauseProvider = new DualProviderFactory(cookieProvider, backgroundExecutor, 0);
    ArrayList dispatchList = new ArrayList<>(2);
    ArrayList dispatchSets = new ArrayList<>(1);
    dispatchSets.add(this.sessionModule.dispatchListenerSet);
    dispatchList.add(stopProvider);
    dispatchList.add(pauseProvider);
    this.resumeSetProvider = new SetFactory<>(dispatchList, dispatchSets);
    Provider dispatchFactory = new SingleSourceFactory(resumeSetProvider, 12);
    this.dispatchProvider = !(dispatchFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(dispatchFactory) : dispatchFactory;
    // routerProvider needs logsSetProvider and dispatchProvider, so it must follow both. Its value
    // is reused by outputProvider, delegateSetProvider and buildSignalSet.
    Provider routerFactory = new TripleDependencyFactory(dataSource, logsSetProvider, this.dispatchProvider, 11);
    this.routerProvider = !(routerFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(routerFactory) : routerFactory;
    // Second binding scoped through scopeCache over tokenProvider. Its wrapped form storageHolder
    // is one of the output single providers and is also read in buildSignalSet.
    Provider storageFactory = new StorageOutputFactory(this.scopeCache, tokenProvider);
    this.storageHolder = !(storageFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(storageFactory) : storageFactory;
    Provider pipelineFactory = new SingleSourceFactory(adRequestProvider, 9);
    this.pipelineProvider = !(pipelineFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(pipelineFactory) : pipelineFactory;
    // cacheHolder stays unwrapped but goes through scopeCache. It depends on pipelineProvider,
    // which in turn depends on adRequestProvider from the bridge block.
    this.cacheHolder = new ScopedProviderFactory(this.scopeCache, pipelineProvider, 0);
    Provider<Executor> cacheExecutor = this.appModule.executorProvider;
    Provider cacheFactory = new PairSourceFactory(this.sessionProvider, cacheExecutor, 6);
    this.cacheProvider = !(cacheFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(cacheFactory) : cacheFactory;
    ArrayList cacheList = new ArrayList<>(2);
    ArrayList cacheSets = new ArrayList<>(1);
    cacheSets.add(this.sessionModule.cacheListenerSet);
    cacheList.add(cacheHolder);
    cacheList.add(cacheProvider);
    this.cacheSetProvider = new SetFactory<>(cacheList, cacheSets);
    Provider cacheManagerFactory = new SingleProviderFactory(this.cacheSetProvider, 11);
    this.cacheManagerProvider = !(cacheManagerFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(cacheManagerFactory) : cacheManagerFactory;
    // The single-provider list is empty, so only the session adEventListenerSet contributes
    // elements to emptySetProvider, the input for mapProvider.
    List adEventList = Collections.emptyList();
    ArrayList adEventSets = new ArrayList<>(1);
    adEventSets.add(this.sessionModule.adEventListenerSet);
    this.emptySetProvider = new SetFactory<>(adEventList, adEventSets);
    Provider mapFactory = new AdMapFactory(this.emptySetProvider);
    this.mapProvider = !(mapFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(mapFactory) : mapFactory;
    Provider adapterHolderFactory = new TripleDependencyFactory(infoProvider, backgroundExecutor, linkProvider, 14);
    this.adapterHolder = !(adapterHolderFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(adapterHolderFactory) : adapterHolderFactory;
    ArrayList adapterList = new ArrayList<>(1);
    // The set list is empty, so adapterSetProvider draws only on adapterHolder; the observer set
    // below follows the same shape.
    List adapterSets = Collections.emptyList();
    adapterList.add(adapterHolder);
    this.adapterSetProvider = new SetFactory<>(adapterList, adapterSets);
    Provider adapterFactory = new SingleProviderFactory(adapterSetProvider, 12);
    this.adapterProvider = !(adapterFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(adapterFactory) : adapterFactory;
    Provider<Executor> listenerExecutor = this.appModule.executorProvider;
    Provider listenerHolderFactory = new PairSourceFactory(this.sessionProvider, listenerExecutor, 5);
    this.listenerHolder = !(listenerHolderFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(listenerHolderFactory) : listenerHolderFactory;
    this.listenerProviderHolder = (Provider<TokenHolder<ListenerEvent>>) (Provider) new DualProviderFactory(bridgeProvider, backgroundExecutor, 2);
    ArrayList listenerList = new ArrayList<>(2);
    ArrayList listenerSets = new ArrayList<>(1);
    listenerSets.add(this.sessionModule.listenerEventSet);
    listenerList.add(listenerHolder);
    listenerList.add(listenerProviderHolder);
    this.listenerSetProvider = new SetFactory<>(listenerList, listenerSets);
    // listenerFactory is unwrapped and is itself an input to observerFactory, together with
    // observerSetProvider and both executor kinds.
    this.listenerFactory = new ListenerEventListenersFactory(listenerSetProvider);
    Provider observerHolderFactory = new TripleDependencyFactory(infoProvider, backgroundExecutor, linkProvider, 13);
    this.observerHolder = !(observerHolderFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(observerHolderFactory) : observerHolderFactory;
    ArrayList observerList = new ArrayList<>(1);
    List observerSets = Collections.emptyList();
    observerList.add(observerHolder);
    this.observerSetProvider = new SetFactory<>(observerList, observerSets);
    Provider<ScheduledExecutorService> observerExecutor = this.appModule.scheduledExecutorProvider;
    Provider observerFactory = new QuadProviderFactory(listenerFactory, observerSetProvider, backgroundExecutor, observerExecutor, 5);
    this.observerProvider = !(observerFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(observerFactory) : observerFactory;
    // BindingSetFactory over routerProvider is used twice: with 0 here for output events and with
    // 1 for delegateSetProvider.
    this.outputProvider = new BindingSetFactory(adsBinding, this.routerProvider, 0);
    this.outputHolder = (Provider<TokenHolder<OutputEvent>>) (Provider) new BindingOutputFactory(adsBinding, fetchProvider, 1);
    Provider<Context> outputContext = this.sessionModule.appContextProvider;
    Provider<ClientInfo> outputClientInfo = this.appModule.clientInfoProvider;
    Provider<DeviceInfo> deviceInfo = this.sessionModule.deviceInfoProvider;
    this.outputFactory = new BindingContextFactory(adsBinding, outputContext, outputClientInfo, dataSource, deviceInfo);
    this.outputHolderProvider = (Provider<TokenHolder<OutputEvent>>) (Provider) new PairSourceFactory(bridgeProvider, backgroundExecutor, 4);
    // Eight single providers (four session output listeners, outputHolder, outputFactory,
    // storageHolder, outputHolderProvider) and four set providers (three session sets plus
    // outputProvider). buildSignalSet gathers the same count by hand.
    ArrayList outputList = new ArrayList<>(8);
    ArrayList outputSets = new ArrayList<>(4);
    outputList.add(this.sessionModule.outputListener);
    outputList.add(this.sessionModule.extraOutputListener);
    outputList.add(this.sessionModule.auxOutputListener);
    outputSets.add(this.sessionModule.outputListenerSet);
    outputSets.add(this.sessionModule.extraOutputListenerSet);
    outputSets.add(this.sessionModule.auxOutputListenerSet);
    outputList.add(this.sessionModule.lateOutputListener);
    outputSets.add(outputProvider);
    outputList.add(outputHolder);
    outputList.add(outputFactory);
    outputList.add(storageHolder);
    outputList.add(outputHolderProvider);
    this.outputSetProvider = new SetFactory<>(outputList, outputSets);
    // The same BindingOutputFactory class appears with fetchProvider and 1 for outputHolder, and
    // here with outputSetProvider and 0 for the listener set used by RendererInputs.
    this.outputSetHolder = new BindingOutputFactory(adsBinding, outputSetProvider, 0);
    this.keyProvider = new AdStateLabelFactory(adState);
    Provider<HistoryStore> historyStore = this.sessionModule.historyStoreProvider;
    // Takes the body, label, history store and timing; buildRenderer constructs an AdKeyStore
    // directly from the same four values taken from adState and sessionModule.
    this.keyStoreProvider = new AdKeyStoreFactory(dataSource, keyProvider, historyStore, timerProvider);
    ArrayList keyList = new ArrayList<>(1);
    ArrayList keySets = new ArrayList<>(1);
    keySets.add(this.sessionModule.keyListenerSet);
    keyList.add(this.sessionModule.keyListener);
    this.keySetProvider = new SetFactory<>(keyList, keySets);
    this.keyManagerProvider = new KeyEventListenersFactory(keySetProvider);
    Provider<OverlayConfig> overlayConfig = this.sessionModule.overlayConfigProvider;
    // Eight inputs in this order: header, body, signals listeners, output listeners, overlay
    // config, key store, session, key listeners. buildRenderer builds RendererInputs with
    // arguments in the same order.
    this.keyManagerFactory = new RendererInputsFactory(clockProvider, dataSource, displayPolicyProvider, outputSetHolder, overlayConfig, keyStoreProvider, this.sessionProvider, keyManagerProvider);
    this.keyHolder = new KeyHolderFactory(adsBinding);
    this.keyPairProvider = new AdKeyPairFactory(adsBinding);
    // Breaks the cycle between the renderer factory and the renderer it receives; the delegate is set below.
    this.delegateSetFactory = new DelegateProvider<>();
    Provider<Context> rendererContext = this.sessionModule.appContextProvider;
    Provider<InteractionConfig> interactionConfig = this.sessionModule.interactionConfigProvider;
    Provider<Executor> delegateExecutor = this.appModule.executorProvider;
    // Receives delegateSetFactory while it is still empty. That delegate will depend on
    // delegateHolder, which wraps this factory, so the graph contains a loop through the renderer.
    this.delegateFactory = new RendererFactory(keyManagerFactory, rendererContext, keyHolder, viewProvider, this.eventsProvider, keyPairProvider, interactionConfig, initProvider, delegateSetFactory, delegateExecutor);
    this.delegateHolder = new RendererProviderFactory(adsBinding, delegateFactory);
    Provider<Context> delegateContext = this.sessionModule.appContextProvider;
    Provider<HitConfig> hitConfig = this.sessionModule.hitConfigProvider;
    Provider<DeviceInfo> delegateDeviceInfo = this.sessionModule.deviceInfoProvider;
    // Installs the delegate, whose inputs include delegateHolder, the holder built on
    // delegateFactory. This must stay before anything obtains a value through delegateSetFactory,
    // since until this point it has no delegate.
    DelegateProvider.setDelegate(delegateSetFactory, new QuadProviderFactory(delegateContext, hitConfig, delegateDeviceInfo, delegateHolder, 19));
    this.delegateSetProvider = (Provider<Set<TokenHolder<DelegateEvent>>>) (Provider) new BindingSetFactory(adsBinding, this.routerProvider, 1);
    Provider<Context> interactionContext = this.sessionModule.contextProvider;
    Provider<DeviceInfo> interactionDeviceInfo = this.sessionModule.deviceInfoProvider;
    this.delegateSourceProvider = new InteractionSourceFactory(adsBinding, interactionContext, interactionDeviceInfo);
    Provider interactionTrackerFactory = new SingleSourceFactory(delegateSourceProvider, 7);
    this.delegateSourceHolder = !(interactionTrackerFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(interactionTrackerFactory) : interactionTrackerFactory;
    // Pairs the cached interaction tracker with backgroundExecutor through adsBinding; it is the
    // only single provider of the delegate set.
    this.delegateHolderProvider = new BindingPairFactory(adsBinding, delegateSourceHolder, backgroundExecutor);
    Provider delegateSetSourceFactory = new TripleDependencyFactory(this.loaderProvider, backgroundExecutor, this.jsonProvider, 7);
    this.delegateSetSourceProvider = !(delegateSetSourceFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(delegateSetSourceFactory) : delegateSetSourceFactory;
    // One single provider and three set providers: the session delegate set, delegateSetProvider
    // and delegateSetSourceProvider.
    ArrayList delegateList = new ArrayList<>(1);
    ArrayList delegateSets = new ArrayList<>(3);
    delegateSets.add(this.sessionModule.delegateListenerSet);
    delegateSets.add(delegateSetProvider);
    delegateList.add(delegateHolderProvider);
    delegateSets.add(delegateSetSourceProvider);
    this.delegateSetMapProvider = new SetFactory<>(delegateList, delegateSets);
    Provider<Context> delegateMapContext = this.sessionModule.appContextProvider;
    TripleDependencyFactory delegateMapFactory = new TripleDependencyFactory(delegateMapContext, delegateSetMapProvider, dataSource, 19);
    this.delegateMapProvider = (Object) delegateMapFactory instanceof DoubleCheckProvider ? (Provider<com.google.android.gms.internal.ads.x2_2>) (Provider) delegateMapFactory : new DoubleCheckProvider<>(delegateMapFactory);
    Provider<Context> loaderContext = this.sessionModule.appContextProvider;
    Provider<ClientInfo> loaderClientInfo = this.appModule.clientInfoProvider;
    Provider<LoaderConfig> loaderConfig = this.appModule.loaderConfigProvider;
    // Reuses the BindingContextFactory class from outputFactory, but with eventQueue and a loader
    // config instead of adsBinding and device info.
    BindingContextFactory loaderContextFactory = new BindingContextFactory(eventQueue, loaderContext, loaderClientInfo, dataSource, loaderConfig);
    this.contextHolder = (Object) loaderContextFactory instanceof DoubleCheckProvider ? (Provider<LoaderContext>) (Provider) loaderContextFactory : new DoubleCheckProvider<>(loaderContextFactory);
    Provider<Context> adLoaderContext = this.sessionModule.appContextProvider;
    // contextProvider depends on contextHolder, so the loader context is wrapped first. Both are
    // later given to rootFactory.
    BindingPairFactory contextProviderFactory = new BindingPairFactory(executorPool, adLoaderContext, this.contextHolder);
    this.contextProvider = (Object) contextProviderFactory instanceof DoubleCheckProvider ? (Provider<com.google.android.gms.ads.internal.a_2>) (Provider) contextProviderFactory : new DoubleCheckProvider<>(contextProviderFactory);
    Provider<com.google.android.gms.internal.ads.u2_2> representation = this.sessionModule.representationProvider;
    this.contextSetHolder = (Provider<TokenHolder<ContextEvent>>) (Provider) new BindingProviderFactory(adsBinding, representation, 1);
    ArrayList contextList = new ArrayList<>(1);
    ArrayList contextSets = new ArrayList<>(1);
    contextSets.add(this.sessionModule.contextListenerSet);
    contextList.add(this.contextSetHolder);
    this.contextSetProvider = new SetFactory<>(contextList, contextSets);
    Provider contextListenersFactory = new SingleSourceFactory(contextSetProvider, 13);
    this.contextSetFactory = !(contextListenersFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(contextListenersFactory) : contextListenersFactory;
    Provider<CreativeFormat> creativeFormat = this.sessionModule.creativeFormatProvider;
    Provider<RenderGate> renderGate = this.sessionModule.renderGateProvider;
    Provider<Executor> rootExecutor = this.appModule.executorProvider;
    Provider<AdParser> rootParser = this.appModule.parserProvider;
    Provider<AdReporter> rootReporter = this.appModule.reporterProvider;
    Provider<EventLogger> rootLogger = this.appModule.eventLoggerProvider;
    Provider<AdMonitor> rootMonitor = this.appModule.monitorProvider;
    Provider<AdMetrics> rootMetrics = this.appModule.metricsProvider;
    // Takes seventeen providers plus a trailing 1. Every input listed here must already be
    // assigned, which is why this assignment closes the constructor.
    Provider rootFactory = new RootDispatcherFactory(trackerProvider, adRequestProvider, creativeFormat, this.cacheManagerProvider, renderGate, rootExecutor, delegateMapProvider, this.loaderProvider, this.contextProvider, this.contextHolder, rootParser, contextSetFactory, rootReporter, rootLogger, rootMonitor, rootMetrics,
        startProvider, 1);
    this.rootProvider = !(rootFactory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(rootFactory) : rootFactory;
  }

  @Override
  public final SignalsPayloadListeners getOptionalSignals() {
    // Returns the listeners built from signalsSetProvider, cached by its DoubleCheckProvider.
    return displayPolicyProvider.get();
  }

  @Override
  public final LogEventListeners getDisplayPolicy() {
    // Returns the LogEventListeners built from logSetProvider.
    return logsSetProvider.get();
  }

  @Override
  public final AdInfoBundle createAdInfo() {
    // Ten values. buildSignalSet runs on every call and builds a fresh output listener set, while
    // renderGate is read straight from sessionModule rather than through a field of this class.
    return new AdInfoBundle(trackerProvider.get(), startProvider.get(), logsSetProvider.get(), adRequestProvider.get(), buildSignalSet(), sessionModule.renderGateProvider.get(), cacheManagerProvider.get(), mapProvider.get(), adapterProvider.get(), observerProvider.get());
  }

  @Override
  public final AdInfoBundleLite createAdInfoLite() {
    // Passes the same ten arguments in the same order as createAdInfo; only the bundle type
    // differs.
    return new AdInfoBundleLite(trackerProvider.get(), startProvider.get(), logsSetProvider.get(), adRequestProvider.get(), buildSignalSet(), sessionModule.renderGateProvider.get(), cacheManagerProvider.get(), mapProvider.get(), adapterProvider.get(), observerProvider.get());
  }

  @Override
  public final Renderer buildRenderer() {
    // Assembles the renderer by hand from the same sources RendererFactory uses, reading adState,
    // adsBinding and the modules directly. Each required value goes through Checks.notNull before
    // use.
    AdStateHeader header = (AdStateHeader) adState.header;
    Checks.notNull(header);
    AdStateBody body = (AdStateBody) adState.body;
    Checks.notNull(body);
    SignalsPayloadListeners signalsListeners = displayPolicyProvider.get();
    OutputEventListeners outputListeners = buildSignalSet();
    OverlayConfig overlayConfig = this.sessionModule.configModule.overlayConfig;
    // The body is read a second time for the key store, which takes it together with the label,
    // history store and timing, as keyStoreProvider does.
    AdStateBody keyBody = (AdStateBody) adState.body;
    Checks.notNull(keyBody);
    String label = adState.getLabel();
    HistoryStore historyStore = this.sessionModule.historyStoreProvider.get();
    AdStateTiming timing = adState.getTiming();
    AdKeyStore keyStore = new AdKeyStore(keyBody, label, historyStore, timing);
    com.google.android.gms.internal.ads.v2_2 session = sessionProvider.get();
    // The key listeners come from the same two sources as keySetProvider: the configured session
    // listener set, then the session listener paired with AdExecutors.defaultExecutor.
    com.google.android.gms.internal.ads.g7 keyListeners = new com.google.android.gms.internal.ads.g7<>(2);
    keyListeners.g(this.sessionModule.configModule.sessionListeners);
    SessionListener sessionListener = this.sessionModule.sessionListenerProvider.get();
    ListeningExecutor executor = AdExecutors.defaultExecutor;
    Checks.notNull(executor);
    keyListeners.f(new TokenHolder<>(sessionListener, executor));
    com.google.android.gms.internal.ads.h7 keyListenerSet = keyListeners.h();
    KeyEventListeners keyEventListeners = new KeyEventListeners(keyListenerSet);
    RendererInputs inputs = new RendererInputs(header, body, signalsListeners, outputListeners, overlayConfig, keyStore, session, keyEventListeners);
    Context context = this.sessionModule.appContextProvider.get();
    // Values that keyHolder, viewProvider, eventsProvider and keyPairProvider obtain through
    // factories over adsBinding are read here from adsBinding's fields and cast.
    KeyHolder boundKeyHolder = (KeyHolder) this.adsBinding.q;
    Checks.notNull(boundKeyHolder);
    View view = (View) this.adsBinding.p;
    Checks.notNull(view);
    com.google.android.gms.internal.ads.a4_2 binding = this.adsBinding;
    com.google.android.gms.internal.ads.i2_2 eventSource = (com.google.android.gms.internal.ads.i2_2) binding.r;
    AdKeyPair boundKeyPair = (AdKeyPair) binding.o;
    Checks.notNull(boundKeyPair);
    InteractionConfig interactionConfig = (InteractionConfig) this.sessionModule.interactionModule.interactionConfig;
    Checks.notNull(interactionConfig);
    SdkEventListeners sdkListeners = initProvider.get();
    // The renderer dependency is handed over through DoubleCheckProvider.lazy instead of a get()
    // call. Its delegate leads through delegateHolder back to the renderer factory.
    LazyValue renderer = DoubleCheckProvider.lazy(delegateSetFactory);
    Executor callbackExecutor = appModule.executorProvider.get();
    // Arguments follow RendererFactory's input order: inputs, app context, key holder, view, event
    // source, key pair, interaction config, SDK listeners, the lazy delegate, executor.
    return new NativeRenderer(inputs, context, boundKeyHolder, view, eventSource, boundKeyPair, interactionConfig, sdkListeners, renderer, callbackExecutor);
  }

  /**
   * Gathers output listeners by hand from the same sources as outputSetProvider, in roughly the
   * same order, then hands the result to adsBinding.k, as outputSetHolder does with adsBinding. A
   * new set is built on every call, including from each createAdInfo.
   */
  public final OutputEventListeners buildSignalSet() {
    com.google.android.gms.internal.ads.a4_2 binding = this.adsBinding;
    int initMarker = com.google.android.gms.internal.ads.h7.p;
    // Capacity 12 equals the eight single entries handed in with f (three session listeners, the
    // late listener, fetcher, the a4_2.o result, storage holder, bridge) plus the four sets handed
    // in with g.
    com.google.android.gms.internal.ads.g7 listeners = new com.google.android.gms.internal.ads.g7<>(12);
    listeners.f((TokenHolder<OutputEvent>) this.sessionModule.outputListener.get());
    listeners.f((TokenHolder<OutputEvent>) this.sessionModule.extraOutputListener.get());
    listeners.f((TokenHolder<OutputEvent>) this.sessionModule.auxOutputListener.get());
    com.google.android.gms.internal.ads.m3_2 listenerSource = this.sessionModule.listenerSourceProvider.get();
    ListeningExecutor executor = AdExecutors.defaultExecutor;
    Checks.notNull(executor);
    // The listener source is turned into a set using AdExecutors.defaultExecutor, the same
    // executor that is later paired with the bridge.
    Set sourceListeners = ListenerSets.forSource(listenerSource, executor);
    Checks.notNull(sourceListeners);
    listeners.g(sourceListeners);
    listeners.g(this.sessionModule.configModule.outputListeners);
    Set emptyListeners = Collections.emptySet();
    Checks.notNull(emptyListeners);
    listeners.g(emptyListeners);
    listeners.f((TokenHolder<OutputEvent>) this.sessionModule.lateOutputListener.get());
    // The router is wrapped as a one-element set paired with AdExecutors.routerExecutor, standing
    // where outputProvider's router-based set sits in the provider graph.
    AdRouter router = routerProvider.get();
    Set routerListeners = Collections.singleton(new TokenHolder<>(router, AdExecutors.routerExecutor));
    Checks.notNull(routerListeners);
    listeners.g(routerListeners);
    com.google.android.gms.internal.ads.s2_2 fetcher = fetchProvider.get();
    listeners.f(new TokenHolder<>(fetcher, AdExecutors.fetchExecutor));
    Context context = this.sessionModule.appContextProvider.get();
    ClientInfo clientInfo = appModule.clientModule.clientInfo;
    Checks.notNull(clientInfo);
    AdStateBody body = (AdStateBody) adState.body;
    Checks.notNull(body);
    DeviceInfo deviceInfo = this.sessionModule.deviceModule.deviceInfo;
    Checks.notNull(deviceInfo);
    // Takes the app context, client info, body and device info, the same inputs that outputFactory
    // passes to BindingContextFactory together with adsBinding.
    listeners.f(com.google.android.gms.internal.ads.a4_2.o(context, clientInfo, body, deviceInfo));
    listeners.f((TokenHolder<OutputEvent>) storageHolder.get());
    com.google.android.gms.internal.ads.p2_2 bridge = bridgeProvider.get();
    listeners.f(new TokenHolder<>(bridge, executor));
    // Uses the binding captured at the top of the method, which is the same adsBinding field read
    // throughout this class.
    return binding.k(listeners.h());
  }
}
