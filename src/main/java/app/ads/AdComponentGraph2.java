/*
 * Builds the whole provider graph for one ad request in a single constructor, then exposes four
 * accessors that pull objects out of it. Inputs come from the parent AppModule (executors, version
 * info, mediation, tracking), the RequestModule, the AdState holding the server response, the
 * ViewModule and AdParams. Most providers are wrapped in CachingProvider. Listener providers are
 * grouped by kind through SetFactory, and each resulting set is passed to exactly one further
 * factory, usually an emitter. adController assembles a new AdController per call from graph
 * providers and request state, while the other three accessors return a provider's current value.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

/**
 * Reklam isteği kapsamındaki sağlayıcıları oluşturan ve birbirine bağlayan bileşen.
 */
public final class AdComponentGraph2 extends AdComponent {
    /**
     * Source of app-wide providers such as executor, scheduledExecutor, versionInfo,
     * requestBridge, backgroundScheduler, mediationRegistry and trackingService. The constructor
     * copies them into locals before wiring, and adController reads mediationRegistry and
     * trackingService from it directly.
     */
    public final AppModule parent;
    /**
     * Request-level inputs: contexts, adUnitId, formatSpec, adTimer, contentFilter, renderPolicy,
     * and the caller-supplied listener and listener-set providers. In every SetFactory list they
     * join, these config entries are added before the providers this graph builds. adController
     * also reads requestConfig, requestTracker and eventPinger from it.
     */
    public final RequestModule config;
    /**
     * ScopeCache built with 2. The ScopedFactory behind configProvider, the ScopedListenerFactory
     * behind scopedLifecycleListener and the ScopedFactory behind scopedClientListener all receive
     * this same instance.
     */
    public final ScopeCache counter;
    /**
     * Per-request state. ResponseInfoFactory, ServerResponseFactory and ResponseMetadataFactory
     * are built over it, and adController reads serverResponse, responseInfo, responseId() and
     * metadata() from it directly.
     */
    public final AdState requestHolder;
    /**
     * Passed as the module to the view-bound factories: AdViewFactory, ViewContextFactory,
     * ContainerViewFactory, WebViewHolderFactory, ContextModuleFactory, ModuleFactory, and the
     * ViewModuleFactory, ViewModuleSetFactory and ViewModuleBinding variants. adController reads
     * webViewHolder and viewBinder from it.
     */
    public final ViewModule settings;
    /**
     * The constructor stores this AdParams but wires nothing from it; adController reads only its
     * requestType.
     */
    public final params.AdParams logger;
    /**
     * Built with 5. Its only use is as the first argument of the ModuleFactory behind
     * overlayHandle.
     */
    public final com.google.android.gms.internal.ads.t1_2 entryPoint;
    /**
     * Built with 3. Its only use is as the first argument of the ContextModuleFactory behind
     * overlayController, in the slot where the lifecycle chain passes settings.
     */
    public final com.google.android.gms.internal.ads.u4_2 overlayModule;
    /**
     * ResponseInfo provider backed by requestHolder. It is left unwrapped and is shared by many
     * factories, from adIdsProvider and sdkParams through the loader, resolver, adapter and
     * timeout monitor to the overlay controller.
     */
    public final Provider<ResponseInfo> requestSource;
    /**
     * Raw-typed provider built from applicationContext, requestSource and parent.sdkConfig.
     * Through counter it feeds both configProvider and scopedLifecycleListener.
     */
    public final Provider adIdsProvider;
    public final Provider<TokenHolder<ImpressionListener>> configProvider;
    public final Provider<EnvironmentInfo> appConfig;
    public final Provider<JSONObject> sdkParams;
    public final Provider<SignalsBundle> jsonProvider;
    public final Provider<SignalsStore> tokenProvider;
    public final Provider<SignalsGenerator> tokenGenerator;
    /**
     * Feeds defaultSignalsSet, l10nAltSourceSet, interactionListeners and adAssembler, so it must
     * exist before any of those blocks.
     */
    public final Provider<com.google.android.gms.internal.ads.q2_2> signalCollector;
    public final Provider<Set<TokenHolder<ImpressionListener>>> defaultSignalsSet;
    /**
     * Impression listener set, holding configProvider plus two config sets and defaultSignalsSet.
     * Its only consumer is the factory behind adRequestSource.
     */
    public final Provider<Set<TokenHolder<ImpressionListener>>> allSignalsSet;
    public final Provider<ImpressionEmitter> adRequestSource;
    /**
     * One shared-listener object. Paired with parent.executor, it becomes a click, load, loader,
     * app-event, reward, client and failure listener entry below, and adController also hands it
     * to AdEventHub.
     */
    public final Provider<com.google.android.gms.internal.ads.v2_2> taskScheduler;
    public final Provider<TokenHolder<ClickListener>> l10nResolver;
    public final Provider<ServerResponse> asset;
    public final Provider<ResponseMetadata> responseProvider;
    public final Provider<ResponseParser> context;
    /**
     * View from AdViewFactory over settings. Its only consumer is the TwelveWayFactory behind
     * adCompositeLoader.
     */
    public final Provider<View> v1ProviderAlt2;
    /**
     * Built from twelve inputs. Combined with uiExecutor, it is turned into click, load,
     * app-event, lifecycle and failure listener entries.
     */
    public final Provider<com.google.android.gms.internal.ads.p2_2> adCompositeLoader;
    public final Provider<TokenHolder<ClickListener>> appLoader;
    public final Provider<RendererResolver> baseResolver;
    public final Provider<RendererAdapter> searchHelper;
    public final Provider<TokenHolder<LoadListener>> appLoaderAlt;
    public final Provider<TokenHolder<LoadListener>> task;
    public final Provider<TokenHolder<com.google.android.gms.internal.ads.t2_2>> responseHandlerFactory;
    public final Provider<Set<TokenHolder<com.google.android.gms.internal.ads.t2_2>>> loaderListenerSet;
    public final Provider<MetadataEmitter> v1ListProvider;
    public final Provider<TokenHolder<LoadListener>> appLoaderAlt2;
    public final Provider<TokenHolder<LoadListener>> v1ProviderAlt3;
    public final Provider<Set<TokenHolder<LoadListener>>> l10nAltSourceSet;
    public final Provider<Set<TokenHolder<LoadListener>>> v3Provider;
    public final Provider<LoadEmitter> appLoaderAlt3;
    /**
     * LoadTimeoutMonitor provider over the load emitter. Three ViewModule-bound providers reuse
     * it: the click set syncListenerSet, visibilityListenerSubset and watchdogFailureListeners.
     */
    public final Provider<LoadTimeoutMonitor> syncProvider;
    public final Provider<Set<TokenHolder<ClickListener>>> syncListenerSet;
    public final Provider<AdViewContext> serviceProvider;
    public final Provider<View> v1ProviderAlt4;
    public final Provider<com.google.android.gms.internal.ads.a3_2> serviceIdProvider;
    public final Provider<TokenHolder<ClickListener>> attributionFactory;
    public final Provider<Set<TokenHolder<ClickListener>>> appLoaderAlt5;
    public final Provider<ClickEmitter> v1ProviderAlt5;
    public final Provider<TokenHolder<AppEventListener>> task2;
    public final Provider<TokenHolder<AppEventListener>> appLoaderAlt6;
    public final Provider<TokenHolder<AppEventListener>> webAppEventListener;
    public final Provider<Set<TokenHolder<AppEventListener>>> appLoaderProvider;
    public final Provider<AppEventEmitter> appMetadataFactory;
    public final Provider<PlaybackListener> playbackListenerProvider;
    public final Provider<TokenHolder<PlaybackListener>> playbackListener;
    public final Provider<Set<TokenHolder<PlaybackListener>>> playbackListenerSet;
    public final Provider<PlaybackEmitter> playbackEmitter;
    public final Provider<TokenHolder<RewardListener>> rewardListener;
    public final Provider<Set<TokenHolder<RewardListener>>> rewardListenerSet;
    public final Provider<RewardEmitter> rewardEmitter;
    public final Provider<TokenHolder<LifecycleListener>> scopedLifecycleListener;
    public final Provider<TokenHolder<LifecycleListener>> webLifecycleListener;
    public final Provider<com.google.android.gms.internal.ads.i2_2> webViewHolderProvider;
    /**
     * Feeds two listener entries, viewLifecycleListener and webClientListener, each bound through
     * settings.
     */
    public final Provider<WebViewController> webViewControllerProvider;
    public final Provider<TokenHolder<LifecycleListener>> viewLifecycleListener;
    public final Provider<TokenHolder<LifecycleListener>> contextLifecycleListener;
    public final Provider<Set<TokenHolder<LifecycleListener>>> lifecycleListenerSet;
    public final Provider<LifecycleEmitter> lifecycleEmitter;
    public final Provider<ClickForwarder> clickForwarder;
    public final Provider<TokenHolder<client.ClientAdListener>> scopedClientListener;
    public final Provider<TokenHolder<client.ClientAdListener>> sharedClientListener;
    public final Provider<TokenHolder<client.ClientAdListener>> webClientListener;
    public final Provider<Set<TokenHolder<client.ClientAdListener>>> clientListenerSet;
    public final Provider<ClientListenerEmitter> clientListenerEmitter;
    public final Provider<Set<TokenHolder<com.google.android.gms.ads.c_2.a_2>>> callbackSet;
    public final Provider<com.google.android.gms.internal.ads.y2_2> callbackEmitter;
    public final Provider<TokenHolder<VisibilityListener>> visibilityListener;
    public final Provider<Set<TokenHolder<VisibilityListener>>> visibilityListenerSubset;
    public final Provider<Set<TokenHolder<VisibilityListener>>> visibilityListenerSet;
    public final Provider<VisibilityEmitter> visibilityEmitter;
    public final Provider<TokenHolder<FailureListener>> sharedFailureListener;
    public final Provider<TokenHolder<FailureListener>> loaderFailureListener;
    public final Provider<Set<TokenHolder<FailureListener>>> watchdogFailureListeners;
    public final Provider<Set<TokenHolder<FailureListener>>> failureListenerSet;
    /**
     * Left unwrapped. Its only consumer is the factory behind dismissMonitor.
     */
    public final Provider<FailureEmitter> failureEmitter;
    public final Provider<TokenHolder<DismissListener>> dismissListener;
    public final Provider<Set<TokenHolder<DismissListener>>> dismissListenerSet;
    public final Provider<DismissMonitor> dismissMonitor;
    public final Provider<Set<TokenHolder<InteractionListener>>> interactionListeners;
    public final Provider<Set<TokenHolder<InteractionListener>>> interactionListenerSet;
    public final Provider<com.google.android.gms.internal.ads.x2_2> interactionEmitter;
    public final Provider<OverlayController> overlayController;
    public final Provider<com.google.android.gms.ads.internal.a_2> overlayHandle;
    public final Provider<TokenHolder<VideoListener>> videoListener;
    public final Provider<Set<TokenHolder<VideoListener>>> videoListenerSet;
    public final Provider<VideoEmitter> videoEmitter;
    /**
     * Assembled from seventeen providers and returned by adAssembler().
     */
    public final Provider<AdAssembler> adAssembler;
    public final Provider<MonitorHandle> monitorHandle;
    public final Provider<Set<TokenHolder<MonitorHandle>>> monitorHandleSet;
    public final Provider<Set<TokenHolder<MonitorHandle>>> monitorHandleSets;
    public final Provider<MonitorRegistry> monitorRegistry;
    /**
     * Depends on both clientListenerEmitter and monitorRegistry, so it is the last provider built.
     */
    public final Provider<ClientMonitor> clientMonitor;

    /**
     * Wires every provider in dependency order. Each factory receives provider objects, not
     * values, so a field or local must be assigned before any factory that takes it, and blocks
     * must stay after the providers they read. The constructor itself never calls get(). Most
     * bindings follow one pattern: build a factory, then either store it as is when it already is
     * a CachingProvider or wrap it. Bindings assigned straight from a factory constructor, such as
     * requestSource, each SetFactory, failureEmitter and several listener tokens, stay unwrapped.
     */
    public AdComponentGraph2(AppModule parent, RequestModule config, AdState requestHolder, ViewModule settings, params.AdParams logger) {
        this.parent = parent;
        this.config = config;
        this.counter = new ScopeCache(2);
        this.requestHolder = requestHolder;
        this.settings = settings;
        this.logger = logger;
        this.entryPoint = new com.google.android.gms.internal.ads.t1_2(5);
        overlayModule = new com.google.android.gms.internal.ads.u4_2(3);
        // Created once and reused everywhere below, so every consumer reads requestHolder through
        // this one ResponseInfoFactory.
        requestSource = new ResponseInfoFactory(requestHolder);
        Provider<Context> applicationContext = config.applicationContext;
        Provider<com.google.android.gms.internal.ads.a2_2> sdkConfig = parent.sdkConfig;
        // First link of the impression chain: applicationContext, requestSource and
        // parent.sdkConfig feed adIdsProvider, which in turn feeds configProvider and
        // scopedLifecycleListener.
        Provider adIdsFactory = new binding.TripleFactory(applicationContext, requestSource, sdkConfig, 18);
        Object uninitialized = CachingProvider.UNINITIALIZED;
        // Sağlayıcı zaten önbellekli değilse önbelleğe sarılır
        this.adIdsProvider = !(adIdsFactory instanceof CachingProvider) ? new CachingProvider<>(adIdsFactory) : adIdsFactory;
        // Pairs counter with adIdsProvider, using last argument 1. The ScopedFactory behind
        // scopedClientListener uses the same counter with last argument 0.
        Provider impressionListenerFactory = new ScopedFactory(this.counter, this.adIdsProvider, 1);
        configProvider = !(impressionListenerFactory instanceof CachingProvider) ? new CachingProvider<>(impressionListenerFactory) : impressionListenerFactory;
        Provider<com.google.android.gms.internal.ads.z0_2> environment = parent.environment;
        UnaryFactory environmentFactory = new UnaryFactory(environment, 5);
        // Upcasting to Object lets the instanceof test compile even when the factory's static
        // class could never be a CachingProvider. The cast through raw Provider then fits the
        // result to the field's generic type. Where the local is already a raw Provider, as for
        // adIdsProvider, no such cast is needed.
        appConfig = (Object) environmentFactory instanceof CachingProvider ? (Provider<EnvironmentInfo>) (Provider) environmentFactory : new CachingProvider<>(environmentFactory);
        SingleFactory jsonFactory = new SingleFactory(requestSource, 6);
        // This one provider object reaches four factories under three names (json, signalsJson and
        // sdkParams itself): bundleFactory, defaultSignalsSet, l10nAltSourceSet and
        // interactionListeners.
        this.sdkParams = (Object) jsonFactory instanceof CachingProvider ? (Provider<JSONObject>) (Provider) jsonFactory : new CachingProvider<>(jsonFactory);
        Provider<VersionInfo> versionInfo = parent.versionInfo;
        SignalsParserFactory signalsParser = SignalsParsers.DEFAULT;
        Provider<JSONObject> json;
        // The assignment inside the argument list stores sdkParams in json for reuse.
        // bundleFactory combines requestSource, parent.versionInfo, sdkParams and the default
        // signals parser.
        Provider bundleFactory = new QuadFactory(requestSource, versionInfo, json = this.sdkParams, signalsParser, 0);
        jsonProvider = !(bundleFactory instanceof CachingProvider) ? new CachingProvider<>(bundleFactory) : bundleFactory;
        Provider<Context> contextProvider = config.context;
        // The signals store joins the request context with the signals bundle, so jsonProvider
        // must already be assigned.
        PairFactory storeFactory = new PairFactory(contextProvider, jsonProvider, 3);
        this.tokenProvider = (Object) storeFactory instanceof CachingProvider ? (Provider<SignalsStore>) (Provider) storeFactory : new CachingProvider<>(storeFactory);
        BackgroundExecutorProvider backgroundExecutor = BackgroundExecutors.PROVIDER;
        // The generator takes the bundle, appConfig and the shared background executor provider.
        Provider generatorFactory = new binding.TripleFactory(jsonProvider, appConfig, backgroundExecutor, 4);
        this.tokenGenerator = !(generatorFactory instanceof CachingProvider) ? new CachingProvider<>(generatorFactory) : generatorFactory;
        Provider<Executor> executor = parent.executor;
        Provider<timing.TimeSource> timeSource = parent.timeSource;
        // Needs appConfig, tokenProvider and tokenGenerator, and through them jsonProvider, so all
        // four are built first. It also takes parent.executor and parent.timeSource.
        QuintFactory collectorFactory = new QuintFactory(appConfig, this.tokenProvider, executor, this.tokenGenerator, timeSource, 1);
        this.signalCollector = (Object) collectorFactory instanceof CachingProvider ? (Provider<com.google.android.gms.internal.ads.q2_2>) (Provider) collectorFactory : new CachingProvider<>(collectorFactory);
        UiExecutorProvider uiExecutor = UiExecutors.PROVIDER;
        Provider<JSONObject> signalsJson;
        // Its field type is a Set of TokenHolder, so this provider goes into the set list of the
        // impression SetFactory, not the single list.
        Provider defaultSignalsFactory = new binding.TripleFactory(this.signalCollector, uiExecutor, signalsJson = json, 6);
        defaultSignalsSet = !(defaultSignalsFactory instanceof CachingProvider) ? new CachingProvider<>(defaultSignalsFactory) : defaultSignalsFactory;
        int setMarker = SetFactory.MARKER;
        // İlk liste tekil sağlayıcıları, ikinci liste küme sağlayıcılarını tutar
        ArrayList impressionListenerProviders = new ArrayList<>(1);
        // Capacities match what is added: configProvider alone in the single list, and two config
        // sets plus defaultSignalsSet in the set list.
        ArrayList impressionListenerSetProviders = new ArrayList<>(3);
        impressionListenerSetProviders.add(config.impressionListenerSet);
        impressionListenerSetProviders.add(config.extraImpressionListenerSet);
        impressionListenerProviders.add(configProvider);
        impressionListenerSetProviders.add(defaultSignalsSet);
        // Left unwrapped. Its only consumer is the factory behind adRequestSource, which
        // adController and monitorHandle read.
        this.allSignalsSet = new SetFactory<>(impressionListenerProviders, impressionListenerSetProviders);
        Provider impressionEmitterFactory = new UnaryFactory(this.allSignalsSet, 8);
        adRequestSource = !(impressionEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(impressionEmitterFactory) : impressionEmitterFactory;
        Provider sharedListenerSource = SharedListeners.PROVIDER;
        // SharedListeners.PROVIDER is used unchanged if it already is a CachingProvider and
        // wrapped otherwise, like the factories.
        taskScheduler = !(sharedListenerSource instanceof CachingProvider) ? new CachingProvider<>(sharedListenerSource) : sharedListenerSource;
        Provider<Executor> clickExecutor = parent.executor;
        PairFactory sharedClickFactory = new PairFactory(taskScheduler, clickExecutor, 6);
        // The same wrapped token is kept as sharedClickListener and added to the click SetFactory
        // further down.
        this.l10nResolver = (Object) sharedClickFactory instanceof CachingProvider ? (Provider<TokenHolder<ClickListener>>) (Provider) sharedClickFactory : new CachingProvider<>(sharedClickFactory);
        // Both are read from requestHolder and left unwrapped. asset is reused as serverResponse
        // for the loader, resolver and adapter factories.
        asset = new ServerResponseFactory(requestHolder);
        responseProvider = new ResponseMetadataFactory(requestHolder);
        Provider<RequestBridge> requestBridge = parent.requestBridge;
        Provider<BackgroundScheduler> backgroundScheduler = parent.backgroundScheduler;
        Provider<ServerResponse> serverResponse = asset;
        Provider<TokenHolder<ClickListener>> sharedClickListener = this.l10nResolver;
        // The ResponseParser provider, stored in the field named context. It needs
        // parent.requestBridge, backgroundScheduler, requestSource and responseProvider, and is
        // one of the loader's inputs.
        Provider parserFactory = new QuadFactory(requestBridge, backgroundScheduler, requestSource, responseProvider, 28);
        context = !(parserFactory instanceof CachingProvider) ? new CachingProvider<>(parserFactory) : parserFactory;
        v1ProviderAlt2 = (Provider<View>) (Provider) new binding.AdViewFactory(settings);
        Provider<Context> loaderContext = config.context;
        Provider<Executor> loaderExecutor = parent.executor;
        Provider<ScheduledExecutorService> scheduledExecutor = parent.scheduledExecutor;
        Provider<AdTimer> adTimer = config.adTimer;
        Provider<EventLogger> eventLogger = parent.eventLogger;
        Provider<LoaderConfig> loaderConfig = config.loaderConfig;
        Provider<com.google.android.gms.internal.ads.l0_2> mediaConfig = parent.mediaConfig;
        Provider<com.google.android.gms.internal.ads.q2_2> collector = this.signalCollector;
        // Its twelve provider inputs mix request context, UI, background and scheduled executors,
        // the server response, requestSource, adTimer, the response parser, the ad view,
        // eventLogger, loaderConfig and parent.mediaConfig. The trailing 0 is not among them.
        Provider loaderFactory = new TwelveWayFactory(loaderContext, uiExecutor, loaderExecutor, scheduledExecutor, serverResponse, requestSource, adTimer, context, v1ProviderAlt2, eventLogger, loaderConfig, mediaConfig, 0);
        adCompositeLoader = !(loaderFactory instanceof CachingProvider) ? new CachingProvider<>(loaderFactory) : loaderFactory;
        // Left unwrapped and typed as a click-listener token. It is kept as loaderClickListener
        // for the click SetFactory.
        appLoader = (Provider<TokenHolder<ClickListener>>) (Provider) new BinaryFactory(adCompositeLoader, uiExecutor, 3);
        Provider<Context> resolverContext = config.context;
        Provider<AdFormatInfo> formatInfo = parent.formatInfo;
        Provider<MediationRegistry> mediationRegistry = parent.mediationRegistry;
        Provider<RequestBridge> resolverBridge = parent.requestBridge;
        // Six inputs: context, format info, mediation registry, server response, requestSource and
        // request bridge.
        Provider resolverFactory = new SixWayFactory(resolverContext, formatInfo, mediationRegistry, serverResponse, requestSource, resolverBridge, 1);
        baseResolver = !(resolverFactory instanceof CachingProvider) ? new CachingProvider<>(resolverFactory) : resolverFactory;
        Provider<Context> adapterContext = config.context;
        Provider<AdFormatInfo> adapterFormatInfo = parent.formatInfo;
        Provider<RequestBridge> adapterBridge = parent.requestBridge;
        Provider<TrackingService> trackingService = parent.trackingService;
        Provider<String> adUnitId = config.adUnitId;
        Provider<TokenHolder<ClickListener>> loaderClickListener = appLoader;
        SevenWayFactory adapterFactory;
        // The chained assignment also keeps the SevenWayFactory in adapterFactory. Its inputs add
        // trackingService and adUnitId to those of the resolver.
        Provider adapterProvider = adapterFactory = new SevenWayFactory(adapterContext, adapterFormatInfo, serverResponse, requestSource, adapterBridge, trackingService, adUnitId, 2);
        searchHelper = !(adapterProvider instanceof CachingProvider) ? new CachingProvider<>(adapterProvider) : adapterProvider;
        // First of four TripleFactory calls over baseResolver, uiExecutor and searchHelper. Only
        // the last argument differs (16, 15, 14, 13), and the fields they fill are the load,
        // app-event, visibility and dismiss listeners.
        Provider rendererLoadFactory = new binding.TripleFactory(baseResolver, uiExecutor, searchHelper, 16);
        appLoaderAlt = !(rendererLoadFactory instanceof CachingProvider) ? new CachingProvider<>(rendererLoadFactory) : rendererLoadFactory;
        Provider<Executor> loadExecutor = parent.executor;
        Provider sharedLoadFactory = new DualFactory(taskScheduler, loadExecutor, 4);
        // Shared-listener entry for the load set. It uses DualFactory where the click entry uses
        // PairFactory.
        task = !(sharedLoadFactory instanceof CachingProvider) ? new CachingProvider<>(sharedLoadFactory) : sharedLoadFactory;
        Provider<Executor> loaderListenerExecutor = parent.executor;
        Provider sharedLoaderListenerFactory = new PairFactory(taskScheduler, loaderListenerExecutor, 8);
        // Shared-listener entry for the loader listener set, paired with parent.executor.
        responseHandlerFactory = !(sharedLoaderListenerFactory instanceof CachingProvider) ? new CachingProvider<>(sharedLoaderListenerFactory) : sharedLoaderListenerFactory;
        ArrayList loaderListenerProviders = new ArrayList<>(1);
        ArrayList loaderListenerSetProviders = new ArrayList<>(1);
        loaderListenerSetProviders.add(config.loaderListenerSet);
        loaderListenerProviders.add(responseHandlerFactory);
        // One config set plus responseHandlerFactory. The set's only consumer is the factory
        // behind v1ListProvider.
        loaderListenerSet = new SetFactory<>(loaderListenerProviders, loaderListenerSetProviders);
        Provider metadataFactory = new BinaryFactory(loaderListenerSet, requestSource, 8);
        // MetadataEmitter built from the loader listener set and requestSource. appLoaderAlt2 then
        // turns it into a load listener.
        v1ListProvider = !(metadataFactory instanceof CachingProvider) ? new CachingProvider<>(metadataFactory) : metadataFactory;
        appLoaderAlt2 = (Provider<TokenHolder<LoadListener>>) (Provider) new BinaryFactory(v1ListProvider, uiExecutor, 1);
        // adCompositeLoader becomes a load listener here, again combined with uiExecutor.
        v1ProviderAlt3 = (Provider<TokenHolder<LoadListener>>) (Provider) new PairFactory(adCompositeLoader, uiExecutor, 5);
        Provider<com.google.android.gms.internal.ads.p2_2> loader = adCompositeLoader;
        // Same three inputs as defaultSignalsSet, but last argument 5 instead of 6, and the field
        // is typed as a load-listener set.
        Provider signalsLoadFactory = new binding.TripleFactory(collector, uiExecutor, signalsJson, 5);
        l10nAltSourceSet = !(signalsLoadFactory instanceof CachingProvider) ? new CachingProvider<>(signalsLoadFactory) : signalsLoadFactory;
        // Capacities match: six single providers (two from config, then renderer, shared, metadata
        // and loader entries) and three sets (two from config, then l10nAltSourceSet).
        ArrayList loadListenerProviders = new ArrayList<>(6);
        ArrayList loadListenerSetProviders = new ArrayList<>(3);
        loadListenerProviders.add(config.loadListener);
        loadListenerProviders.add(config.extraLoadListener);
        loadListenerSetProviders.add(config.loadListenerSet);
        loadListenerSetProviders.add(config.extraLoadListenerSet);
        loadListenerProviders.add(appLoaderAlt);
        loadListenerProviders.add(task);
        loadListenerProviders.add(appLoaderAlt2);
        loadListenerProviders.add(v1ProviderAlt3);
        loadListenerSetProviders.add(l10nAltSourceSet);
        v3Provider = new SetFactory<>(loadListenerProviders, loadListenerSetProviders);
        UnaryFactory loadEmitterFactory = new UnaryFactory(v3Provider, 7);
        // This LoadEmitter is what loadEmitter() returns and what the timeout monitor below wraps.
        appLoaderAlt3 = (Object) loadEmitterFactory instanceof CachingProvider ? (Provider<LoadEmitter>) (Provider) loadEmitterFactory : new CachingProvider<>(loadEmitterFactory);
        Provider<ScheduledExecutorService> timeoutExecutor = parent.scheduledExecutor;
        // The timeout monitor takes the load emitter, so the whole load listener set must be
        // assembled first. It also takes requestSource, the scheduled executor and uiExecutor.
        Provider timeoutFactory = new QuadFactory(appLoaderAlt3, requestSource, timeoutExecutor, uiExecutor, 4);
        syncProvider = !(timeoutFactory instanceof CachingProvider) ? new CachingProvider<>(timeoutFactory) : timeoutFactory;
        // Binds the timeout monitor into a click-listener set through settings. The same monitor
        // later feeds visibility and failure sets.
        syncListenerSet = (Provider<Set<TokenHolder<ClickListener>>>) (Provider) new ViewModuleFactory(settings, syncProvider, 1);
        Provider<Context> viewContextSource = config.context;
        Provider<FormatSpec> formatSpec = config.formatSpec;
        // Left unwrapped. It combines settings, the request context and formatSpec.
        serviceProvider = new ViewContextFactory(settings, viewContextSource, formatSpec);
        v1ProviderAlt4 = new ContainerViewFactory(settings);
        Provider<Context> controllerContext = this.config.context;
        Provider<com.google.android.gms.internal.ads.r1_2> adSettings = this.parent.adSettings;
        DefaultValueProvider defaultValue = DefaultValues.PROVIDER;
        // Five inputs, including the container view and the shared default-value provider.
        Provider serviceIdFactory = new QuintFactory(serviceProvider, controllerContext, adSettings, v1ProviderAlt4, defaultValue, 4);
        serviceIdProvider = !(serviceIdFactory instanceof CachingProvider) ? new CachingProvider<>(serviceIdFactory) : serviceIdFactory;
        // Binds settings and serviceIdProvider with uiExecutor into a click-listener token.
        attributionFactory = (Provider<TokenHolder<ClickListener>>) (Provider) new ModuleFactory(settings, serviceIdProvider, uiExecutor);
        // Capacities match: four single providers (config clickListener, shared, loader and
        // attribution tokens) and three sets (two from config plus syncListenerSet).
        ArrayList clickListenerProviders = new ArrayList<>(4);
        ArrayList clickListenerSetProviders = new ArrayList<>(3);
        clickListenerProviders.add(this.config.clickListener);
        clickListenerSetProviders.add(this.config.clickListenerSet);
        clickListenerSetProviders.add(this.config.extraClickListenerSet);
        clickListenerProviders.add(sharedClickListener);
        clickListenerProviders.add(loaderClickListener);
        clickListenerSetProviders.add(syncListenerSet);
        clickListenerProviders.add(attributionFactory);
        // Left unwrapped. Its only consumer is the ClickEmitter in v1ProviderAlt5, which feeds
        // clickForwarder and adAssembler.
        appLoaderAlt5 = new SetFactory<>(clickListenerProviders, clickListenerSetProviders);
        SingleFactory clickEmitterFactory = new SingleFactory(appLoaderAlt5, 11);
        v1ProviderAlt5 = (Object) clickEmitterFactory instanceof CachingProvider ? (Provider<ClickEmitter>) (Provider) clickEmitterFactory : new CachingProvider<>(clickEmitterFactory);
        Provider rendererAppEventFactory = new binding.TripleFactory(baseResolver, uiExecutor, searchHelper, 15);
        task2 = !(rendererAppEventFactory instanceof CachingProvider) ? new CachingProvider<>(rendererAppEventFactory) : rendererAppEventFactory;
        Provider<Executor> appEventExecutor = this.parent.executor;
        Provider sharedAppEventFactory = new DualFactory(taskScheduler, appEventExecutor, 3);
        appLoaderAlt6 = !(sharedAppEventFactory instanceof CachingProvider) ? new CachingProvider<>(sharedAppEventFactory) : sharedAppEventFactory;
        Provider<com.google.android.gms.internal.ads.p2_2> appEventLoader;
        // appEventLoader is assigned here and refers to the same object as adCompositeLoader.
        // webLifecycleListener reuses it below.
        webAppEventListener = (Provider<TokenHolder<AppEventListener>>) (Provider) new PairFactory(appEventLoader = loader, uiExecutor, 4);
        // Capacities match: five single providers (two config, renderer, shared and loader tokens)
        // and two config sets.
        ArrayList appEventListenerProviders = new ArrayList<>(5);
        ArrayList appEventListenerSetProviders = new ArrayList<>(2);
        appEventListenerProviders.add(this.config.appEventListener);
        appEventListenerProviders.add(this.config.extraAppEventListener);
        appEventListenerSetProviders.add(this.config.appEventListenerSet);
        appEventListenerSetProviders.add(this.config.extraAppEventListenerSet);
        appEventListenerProviders.add(task2);
        appEventListenerProviders.add(appLoaderAlt6);
        appEventListenerProviders.add(webAppEventListener);
        appLoaderProvider = new SetFactory<>(appEventListenerProviders, appEventListenerSetProviders);
        Provider appEventEmitterFactory = new SingleFactory(appLoaderProvider, 10);
        // AppEventEmitter provider, passed as the first input of adAssembler.
        appMetadataFactory = !(appEventEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(appEventEmitterFactory) : appEventEmitterFactory;
        Provider<BackgroundScheduler> playbackScheduler = this.parent.backgroundScheduler;
        // The playback listener is built from requestSource and parent.backgroundScheduler, then
        // wrapped in a token with uiExecutor on the next line.
        Provider playbackFactory = new DualFactory(requestSource, playbackScheduler, 5);
        playbackListenerProvider = !(playbackFactory instanceof CachingProvider) ? new CachingProvider<>(playbackFactory) : playbackFactory;
        playbackListener = (Provider<TokenHolder<PlaybackListener>>) (Provider) new DualFactory(playbackListenerProvider, uiExecutor, 1);
        ArrayList playbackListenerProviders = new ArrayList<>(1);
        ArrayList playbackListenerSetProviders = new ArrayList<>(1);
        playbackListenerSetProviders.add(this.config.playbackListenerSet);
        playbackListenerProviders.add(playbackListener);
        playbackListenerSet = new SetFactory<>(playbackListenerProviders, playbackListenerSetProviders);
        Provider playbackEmitterFactory = new UnaryFactory(playbackListenerSet, 13);
        playbackEmitter = !(playbackEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(playbackEmitterFactory) : playbackEmitterFactory;
        Provider<Executor> rewardExecutor = this.parent.executor;
        // Shared-listener entry for rewards, which sits in a set with the single config reward
        // set.
        Provider rewardFactory = new BinaryFactory(taskScheduler, rewardExecutor, 7);
        rewardListener = !(rewardFactory instanceof CachingProvider) ? new CachingProvider<>(rewardFactory) : rewardFactory;
        ArrayList rewardListenerProviders = new ArrayList<>(1);
        ArrayList rewardListenerSetProviders = new ArrayList<>(1);
        rewardListenerSetProviders.add(this.config.rewardListenerSet);
        rewardListenerProviders.add(rewardListener);
        rewardListenerSet = new SetFactory<>(rewardListenerProviders, rewardListenerSetProviders);
        Provider rewardEmitterFactory = new SingleFactory(rewardListenerSet, 17);
        rewardEmitter = !(rewardEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(rewardEmitterFactory) : rewardEmitterFactory;
        // Second of the three scoped providers sharing counter, built over the same adIdsProvider
        // as configProvider.
        ScopedListenerFactory scopedLifecycleFactory = new ScopedListenerFactory(this.counter, this.adIdsProvider);
        scopedLifecycleListener = (Object) scopedLifecycleFactory instanceof CachingProvider ? (Provider<TokenHolder<LifecycleListener>>) (Provider) scopedLifecycleFactory : new CachingProvider<>(scopedLifecycleFactory);
        // Left unwrapped. It turns the loader into a lifecycle listener with uiExecutor.
        this.webLifecycleListener = (Provider<TokenHolder<LifecycleListener>>) (Provider) new BinaryFactory(appEventLoader, uiExecutor, 4);
        this.webViewHolderProvider = new WebViewHolderFactory(settings);
        Provider<Context> webControllerContext = this.config.context;
        Provider<VersionInfo> webControllerVersion = this.parent.versionInfo;
        // The web view controller combines request context, the web view holder, requestSource,
        // parent.versionInfo and the shared default-value provider.
        QuintFactory webControllerFactory = new QuintFactory(webControllerContext, this.webViewHolderProvider, requestSource, webControllerVersion, defaultValue, 3);
        webViewControllerProvider = (Object) webControllerFactory instanceof CachingProvider ? (Provider<WebViewController>) (Provider) webControllerFactory : new CachingProvider<>(webControllerFactory);
        this.viewLifecycleListener = new ViewModuleFactory(settings, webViewControllerProvider, 0);
        Provider<Context> lifecycleContext = this.config.applicationContext;
        Provider<VersionInfo> lifecycleVersion = this.parent.versionInfo;
        Provider<FormatSpec> lifecycleFormat = this.config.formatSpec;
        Provider<TokenHolder<LifecycleListener>> viewLifecycle = this.viewLifecycleListener;
        // Left unwrapped. ContextModuleFactory is bound to settings here and to overlayModule for
        // overlayController.
        contextLifecycleListener = new ContextModuleFactory(settings, lifecycleContext, lifecycleVersion, requestSource, lifecycleFormat);
        // Capacities match: eight single providers (four from config, then scoped, web, view and
        // context entries) and three config sets.
        ArrayList lifecycleListenerProviders = new ArrayList<>(8);
        ArrayList lifecycleListenerSetProviders = new ArrayList<>(3);
        lifecycleListenerProviders.add(this.config.lifecycleListener);
        lifecycleListenerProviders.add(this.config.secondLifecycleListener);
        lifecycleListenerProviders.add(this.config.thirdLifecycleListener);
        lifecycleListenerSetProviders.add(this.config.lifecycleListenerSet);
        lifecycleListenerSetProviders.add(this.config.secondLifecycleListenerSet);
        lifecycleListenerSetProviders.add(this.config.thirdLifecycleListenerSet);
        lifecycleListenerProviders.add(this.config.fourthLifecycleListener);
        lifecycleListenerProviders.add(scopedLifecycleListener);
        lifecycleListenerProviders.add(this.webLifecycleListener);
        lifecycleListenerProviders.add(viewLifecycle);
        lifecycleListenerProviders.add(contextLifecycleListener);
        lifecycleListenerSet = new SetFactory<>(lifecycleListenerProviders, lifecycleListenerSetProviders);
        Provider lifecycleEmitterFactory = new UnaryFactory(lifecycleListenerSet, 9);
        // Its lifecycle emitter is read in adController.
        this.lifecycleEmitter = !(lifecycleEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(lifecycleEmitterFactory) : lifecycleEmitterFactory;
        // ClickForwarder over the ClickEmitter. It in turn feeds the scoped client listener, so
        // the click chain must be complete first.
        Provider clickForwarderFactory = new SingleFactory(v1ProviderAlt5, 9);
        this.clickForwarder = !(clickForwarderFactory instanceof CachingProvider) ? new CachingProvider<>(clickForwarderFactory) : clickForwarderFactory;
        // Third user of counter, with last argument 0, and left unwrapped.
        this.scopedClientListener = new ScopedFactory(this.counter, this.clickForwarder, 0);
        Provider<Executor> clientExecutor = this.parent.executor;
        Provider sharedClientFactory = new BinaryFactory(taskScheduler, clientExecutor, 6);
        sharedClientListener = !(sharedClientFactory instanceof CachingProvider) ? new CachingProvider<>(sharedClientFactory) : sharedClientFactory;
        // ViewModuleBinding appears three times with last arguments 1, 0 and 2. The fields it
        // fills are a client listener here, a failure-listener set and a video listener.
        webClientListener = (Provider<TokenHolder<client.ClientAdListener>>) (Provider) new ViewModuleBinding(settings, webViewControllerProvider, 1);
        // Capacities match: three single providers (scoped, shared and web client tokens) and one
        // config set.
        ArrayList clientListenerProviders = new ArrayList<>(3);
        ArrayList clientListenerSetProviders = new ArrayList<>(1);
        clientListenerSetProviders.add(this.config.clientListenerSet);
        clientListenerProviders.add(this.scopedClientListener);
        clientListenerProviders.add(sharedClientListener);
        clientListenerProviders.add(webClientListener);
        clientListenerSet = new SetFactory<>(clientListenerProviders, clientListenerSetProviders);
        Provider clientEmitterFactory = new UnaryFactory(clientListenerSet, 11);
        // Read by both adAssembler and clientMonitor.
        clientListenerEmitter = !(clientEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(clientEmitterFactory) : clientEmitterFactory;
        // Callbacks come only from config.callbackSet, so the single list is an empty immutable
        // list.
        List callbackProviders = Collections.emptyList();
        ArrayList callbackSetProviders = new ArrayList<>(1);
        callbackSetProviders.add(this.config.callbackSet);
        callbackSet = new SetFactory<>(callbackProviders, callbackSetProviders);
        Provider callbackEmitterFactory = new CallbackEmitterFactory(callbackSet);
        callbackEmitter = !(callbackEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(callbackEmitterFactory) : callbackEmitterFactory;
        Provider rendererVisibilityFactory = new binding.TripleFactory(baseResolver, uiExecutor, searchHelper, 14);
        visibilityListener = !(rendererVisibilityFactory instanceof CachingProvider) ? new CachingProvider<>(rendererVisibilityFactory) : rendererVisibilityFactory;
        // Binds the timeout monitor into a visibility-listener set through settings.
        visibilityListenerSubset = new ViewModuleSetFactory(settings, syncProvider, 0);
        ArrayList visibilityListenerProviders = new ArrayList<>(1);
        ArrayList visibilityListenerSetProviders = new ArrayList<>(1);
        visibilityListenerProviders.add(visibilityListener);
        visibilityListenerSetProviders.add(visibilityListenerSubset);
        visibilityListenerSet = new SetFactory<>(visibilityListenerProviders, visibilityListenerSetProviders);
        Provider visibilityEmitterFactory = new UnaryFactory(visibilityListenerSet, 12);
        visibilityEmitter = !(visibilityEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(visibilityEmitterFactory) : visibilityEmitterFactory;
        Provider<Executor> failureExecutor = this.parent.executor;
        Provider sharedFailureFactory = new BinaryFactory(taskScheduler, failureExecutor, 5);
        sharedFailureListener = !(sharedFailureFactory instanceof CachingProvider) ? new CachingProvider<>(sharedFailureFactory) : sharedFailureFactory;
        // The loader becomes a failure listener with uiExecutor. It is left unwrapped.
        loaderFailureListener = (Provider<TokenHolder<FailureListener>>) (Provider) new DualFactory(adCompositeLoader, uiExecutor, 2);
        watchdogFailureListeners = new ViewModuleBinding(settings, syncProvider, 0);
        ArrayList failureListenerProviders = new ArrayList<>(2);
        ArrayList failureListenerSetProviders = new ArrayList<>(2);
        failureListenerSetProviders.add(this.config.failureListenerSet);
        failureListenerProviders.add(sharedFailureListener);
        failureListenerProviders.add(loaderFailureListener);
        failureListenerSetProviders.add(watchdogFailureListeners);
        failureListenerSet = new SetFactory<>(failureListenerProviders, failureListenerSetProviders);
        // Left unwrapped. Its only consumer is the dismiss monitor below.
        failureEmitter = new FailureEmitterFactory(failureListenerSet);
        Provider rendererDismissFactory = new binding.TripleFactory(baseResolver, uiExecutor, searchHelper, 13);
        dismissListener = !(rendererDismissFactory instanceof CachingProvider) ? new CachingProvider<>(rendererDismissFactory) : rendererDismissFactory;
        ArrayList dismissListenerProviders = new ArrayList<>(1);
        // Dismiss listeners come only from the renderer token, so the set list is empty.
        List dismissListenerSetProviders = Collections.emptyList();
        dismissListenerProviders.add(dismissListener);
        dismissListenerSet = new SetFactory<>(dismissListenerProviders, dismissListenerSetProviders);
        Provider<ScheduledExecutorService> dismissExecutor = this.parent.scheduledExecutor;
        // Combines the failure emitter, the dismiss set, uiExecutor and the scheduled executor.
        // adController reads it for every AdController it builds.
        Provider dismissMonitorFactory = new QuadFactory(failureEmitter, dismissListenerSet, uiExecutor, dismissExecutor, 5);
        dismissMonitor = !(dismissMonitorFactory instanceof CachingProvider) ? new CachingProvider<>(dismissMonitorFactory) : dismissMonitorFactory;
        // Same signalCollector, uiExecutor and sdkParams trio as defaultSignalsSet and
        // l10nAltSourceSet, here with last argument 7 and typed as an interaction-listener set.
        Provider interactionFactory = new binding.TripleFactory(this.signalCollector, uiExecutor, this.sdkParams, 7);
        interactionListeners = !(interactionFactory instanceof CachingProvider) ? new CachingProvider<>(interactionFactory) : interactionFactory;
        // Interaction listeners come only from sets: the config set and interactionListeners.
        List interactionListenerProviders = Collections.emptyList();
        ArrayList interactionListenerSetProviders = new ArrayList<>(2);
        interactionListenerSetProviders.add(this.config.interactionListenerSet);
        interactionListenerSetProviders.add(interactionListeners);
        interactionListenerSet = new SetFactory<>(interactionListenerProviders, interactionListenerSetProviders);
        Provider<Context> interactionContext = this.config.applicationContext;
        // Combines applicationContext, the interaction set and requestSource. It is one of
        // adAssembler's inputs.
        binding.TripleFactory interactionEmitterFactory = new binding.TripleFactory(interactionContext, interactionListenerSet, requestSource, 19);
        interactionEmitter = (Object) interactionEmitterFactory instanceof CachingProvider ? (Provider<com.google.android.gms.internal.ads.x2_2>) (Provider) interactionEmitterFactory : new CachingProvider<>(interactionEmitterFactory);
        Provider<Context> overlayContext = this.config.applicationContext;
        Provider<VersionInfo> overlayVersion = this.parent.versionInfo;
        Provider<OverlayState> overlayState = this.parent.overlayState;
        // Built on overlayModule, applicationContext, parent.versionInfo, requestSource and
        // parent.overlayState.
        ContextModuleFactory overlayControllerFactory = new ContextModuleFactory(overlayModule, overlayContext, overlayVersion, requestSource, overlayState);
        overlayController = (Object) overlayControllerFactory instanceof CachingProvider ? (Provider<OverlayController>) (Provider) overlayControllerFactory : new CachingProvider<>(overlayControllerFactory);
        Provider<Context> handleContext = this.config.applicationContext;
        // overlayHandle wraps entryPoint, applicationContext and overlayController, so the
        // controller must be assigned first.
        ModuleFactory overlayHandleFactory = new ModuleFactory(this.entryPoint, handleContext, overlayController);
        overlayHandle = (Object) overlayHandleFactory instanceof CachingProvider ? (Provider<com.google.android.gms.ads.internal.a_2>) (Provider) overlayHandleFactory : new CachingProvider<>(overlayHandleFactory);
        Provider<Executor> videoExecutor = this.parent.executor;
        // Takes only settings and parent.executor, with no request inputs.
        videoListener = (Provider<TokenHolder<VideoListener>>) (Provider) new ViewModuleBinding(settings, videoExecutor, 2);
        ArrayList videoListenerProviders = new ArrayList<>(1);
        ArrayList videoListenerSetProviders = new ArrayList<>(1);
        videoListenerSetProviders.add(this.config.videoListenerSet);
        videoListenerProviders.add(videoListener);
        videoListenerSet = new SetFactory<>(videoListenerProviders, videoListenerSetProviders);
        Provider videoEmitterFactory = new SingleFactory(videoListenerSet, 13);
        videoEmitter = !(videoEmitterFactory instanceof CachingProvider) ? new CachingProvider<>(videoEmitterFactory) : videoEmitterFactory;
        Provider<ContentFilter> contentFilter = this.config.contentFilter;
        Provider<RenderPolicy> renderPolicy = this.config.renderPolicy;
        Provider<Executor> assemblerExecutor = this.parent.executor;
        Provider<EventLogger> assemblerLogger = this.parent.eventLogger;
        Provider<RequestBridge> assemblerBridge = this.parent.requestBridge;
        Provider<BackgroundScheduler> assemblerScheduler = this.parent.backgroundScheduler;
        Provider<MediationRegistry> assemblerRegistry = this.parent.mediationRegistry;
        Provider<TrackingService> assemblerTracking = this.parent.trackingService;
        // Every input must already exist here, which is why this block follows the app-event,
        // click, client, interaction, overlay, video and reward chains. The seventeen providers
        // are the app-event, click, client, interaction, video and reward emitters, contentFilter,
        // renderPolicy, parent.executor, signalCollector, overlayHandle, overlayController,
        // eventLogger, requestBridge, backgroundScheduler, mediationRegistry and trackingService.
        Provider assemblerFactory = new SeventeenWayFactory(appMetadataFactory, v1ProviderAlt5, contentFilter, clientListenerEmitter, renderPolicy, assemblerExecutor, interactionEmitter, this.signalCollector, overlayHandle, overlayController, assemblerLogger, videoEmitter, assemblerBridge, assemblerScheduler, assemblerRegistry, assemblerTracking, rewardEmitter, 1);
        adAssembler = !(assemblerFactory instanceof CachingProvider) ? new CachingProvider<>(assemblerFactory) : assemblerFactory;
        // The monitor handle is built over the impression emitter, so the impression chain feeds
        // the monitor registry.
        Provider monitorHandleFactory = new UnaryFactory(adRequestSource, 15);
        monitorHandle = !(monitorHandleFactory instanceof CachingProvider) ? new CachingProvider<>(monitorHandleFactory) : monitorHandleFactory;
        // Left unwrapped and typed as a set, so it goes into the set list of the next SetFactory.
        monitorHandleSet = (Provider<Set<TokenHolder<MonitorHandle>>>) (Provider) new SingleFactory(monitorHandle, 18);
        List monitorHandleProviders = Collections.emptyList();
        ArrayList monitorHandleSetProviders = new ArrayList<>(1);
        monitorHandleSetProviders.add(monitorHandleSet);
        monitorHandleSets = new SetFactory<>(monitorHandleProviders, monitorHandleSetProviders);
        Provider monitorRegistryFactory = new SingleFactory(monitorHandleSets, 16);
        monitorRegistry = !(monitorRegistryFactory instanceof CachingProvider) ? new CachingProvider<>(monitorRegistryFactory) : monitorRegistryFactory;
        // Joins the client listener emitter and the monitor registry.
        Provider clientMonitorFactory = new DualFactory(clientListenerEmitter, monitorRegistry, 6);
        clientMonitor = !(clientMonitorFactory instanceof CachingProvider) ? new CachingProvider<>(clientMonitorFactory) : clientMonitorFactory;
    }

    /**
     * Returns the LoadEmitter built over the load listener set: config listeners plus renderer,
     * shared, metadata, loader and signals entries.
     */
    @Override
    public final LoadEmitter loadEmitter() {
        return appLoaderAlt3.get();
    }

    /**
     * Builds a new AdController on every call; the other accessors only return a provider's value.
     * Request state (server response, response info, response id, metadata) comes from
     * requestHolder. The impression and lifecycle emitters, the shared-listener object and the
     * dismiss monitor come from this graph. Mediation and tracking come from parent, and
     * requestType comes from logger.
     */
    @Override
    public final AdController adController() {
        // serverResponse and responseInfo are each read twice from requestHolder, and every read
        // is passed through Checks.checkNotNull on its own.
        ServerResponse serverResponse = (ServerResponse) requestHolder.serverResponse;
        Checks.checkNotNull(serverResponse);
        ResponseInfo responseInfo = (ResponseInfo) requestHolder.responseInfo;
        Checks.checkNotNull(responseInfo);
        ImpressionEmitter impressionEmitter = adRequestSource.get();
        LifecycleEmitter lifecycle = lifecycleEmitter.get();
        BaseConfig baseConfig = this.config.requestConfig.baseConfig;
        ResponseInfo summaryInfo = (ResponseInfo) requestHolder.responseInfo;
        Checks.checkNotNull(summaryInfo);
        String responseId = requestHolder.responseId();
        RequestTracker requestTracker = this.config.requestTracker.get();
        ResponseMetadata metadata = requestHolder.metadata();
        // The summary combines the response info with responseId(), a fresh value from
        // config.requestTracker and the metadata.
        ResponseSummary summary = new ResponseSummary(summaryInfo, responseId, requestTracker, metadata);
        // The same object that the graph pairs with parent.executor as click, load, reward and
        // other listeners.
        com.google.android.gms.internal.ads.v2_2 sharedListeners = this.taskScheduler.get();
        int presetMarker = com.google.android.gms.internal.ads.h7.p;
        com.google.android.gms.internal.ads.g7 builder = new com.google.android.gms.internal.ads.g7<>(2);
        // Request config listeners are handed to the builder before the event pinger token, and
        // the built result becomes the ListenerGroup passed to AdEventHub.
        builder.g(this.config.requestConfig.listeners);
        EventPinger eventPinger = this.config.eventPinger.get();
        SerialExecutor directExecutor = DirectExecutors.INSTANCE;
        Checks.checkNotNull(directExecutor);
        // The event pinger token uses DirectExecutors.INSTANCE, while the graph's shared-listener
        // tokens are paired with parent.executor.
        builder.f(new TokenHolder<>(eventPinger, directExecutor));
        com.google.android.gms.internal.ads.h7 listeners = builder.h();
        ListenerGroup listenerGroup = new ListenerGroup(listeners);
        // Eight inputs: response, response info, impression and lifecycle emitters, baseConfig,
        // summary, shared listeners and listener group.
        AdEventHub eventHub = new AdEventHub(serverResponse, responseInfo, impressionEmitter, lifecycle, baseConfig, summary, sharedListeners, listenerGroup);
        Context context = this.config.applicationContext.get();
        com.google.android.gms.internal.ads.i2_2 webViewHolder = (com.google.android.gms.internal.ads.i2_2) settings.webViewHolder;
        int requestType = logger.requestType;
        MediationRegistry mediationRegistry = this.parent.mediationRegistry.get();
        ServerResponse trackedResponse = (ServerResponse) requestHolder.serverResponse;
        Checks.checkNotNull(trackedResponse);
        TrackingService trackingService = this.parent.trackingService.get();
        // Built from the mediation registry, the response read again from requestHolder and the
        // tracking service.
        com.google.android.gms.internal.ads.j1_2 tracker = new com.google.android.gms.internal.ads.j1_2(mediationRegistry, trackedResponse, trackingService);
        ViewBinder viewBinder = (ViewBinder) settings.viewBinder;
        Checks.checkNotNull(viewBinder);
        DismissMonitor dismissWatcher = dismissMonitor.get();
        // Argument order: event hub, application context, web view holder, requestType, tracker,
        // viewBinder and dismiss monitor.
        return new AdController(eventHub, context, webViewHolder, requestType, tracker, viewBinder, dismissWatcher);
    }

    /**
     * Returns the AdAssembler value from its provider, built over the seventeen inputs wired in
     * the constructor.
     */
    @Override
    public final AdAssembler adAssembler() {
        return adAssembler.get();
    }

    /**
     * Returns the ClientMonitor value from its provider, which joins the client listener emitter
     * and the monitor registry.
     */
    @Override
    public final ClientMonitor clientMonitor() {
        return clientMonitor.get();
    }
}
