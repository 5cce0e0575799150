/*
 * Builds a graph of object providers for one ad request and exposes what they produce through
 * overridden getters and a factory method. The constructor creates every provider after the
 * providers it takes as inputs. Those inputs come mostly from the app-wide and context-wide
 * modules and from the per-request AdState and AdRequestModule. Many single-token and set-valued
 * contributions are merged into SetFactory collections. One ScopeCache is shared by three scoped
 * providers, and the request parameters, session state and view controller providers each feed
 * many branches. Getters read one provider each, while createAdRequest and getSignalsSnapshot pull
 * several providers and combine them into new objects on every call.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import lifecycle.AdLifecycleListener;
import providers.AdViewProvider;
import providers.CompositeProvider;
import scope.ScopeKey;

/**
 * Every provider is a public final field, so other code can read any intermediate provider and not
 * only the getter results. Each field is assigned once, in the constructor, in dependency order.
 */
public final class AdRequestComponent extends BaseAdComponent {
    /**
     * Supplies app-wide providers such as executors, the clock, the event logger, ad metrics and
     * the request queue; they are passed into the graph as references.
     */
    public final AppModule appModule;
    public final ContextModule contextModule;
    /**
     * Shared by scopedSignalsProvider, scopedLoadEventProvider and
     * scopedLifecycleListenerProvider; it is created once in the constructor and never replaced.
     */
    public final ScopeCache scopeCache;
    /**
     * Per-request state read directly by createAdRequest for config, params, request id and size
     * spec, and indirectly through requestParamsProvider, bannerConfigProvider and
     * adSizeSpecProvider.
     */
    public final AdState adState;
    /**
     * Handed to many Module* providers and to AdViewProvider; createAdRequest also reads its
     * params and config fields directly.
     */
    public final AdRequestModule adRequestModule;
    /**
     * Built in the constructor and passed only to the ModuleBoundProvider that becomes
     * internalAdProvider.
     */
    public final com.google.android.gms.internal.ads.t1_2 internalModule;
    /**
     * Built in the constructor and passed only to the ModuleContextProvider that becomes
     * frameworkSignalsProvider.
     */
    public final com.google.android.gms.internal.ads.u4_2 frameworkModule;
    /**
     * Not wrapped in DoubleCheckProvider. It is the most widely shared input, feeding the request
     * context, JSON, response, frame, view controller, render, dispatcher, reporter, gateway, load
     * signal, tracking handler, event store and framework signal providers.
     */
    public final Provider<AdRequestParams> requestParamsProvider;
    /**
     * Declared as a raw Provider, so its result type goes unchecked; scopedSignalsProvider and
     * scopedLoadEventProvider both take it together with scopeCache.
     */
    public final Provider requestContextProvider;
    public final Provider<TokenHolder<SignalsPayload>> scopedSignalsProvider;
    public final Provider<AdConfig> adConfigProvider;
    public final Provider<JSONObject> jsonProvider;
    public final Provider<AdResponse> adResponseProvider;
    public final Provider<AdHtmlLoader> htmlLoaderProvider;
    public final Provider<AdViewSignals> viewSignalsProvider;
    public final Provider<com.google.android.gms.internal.ads.q2_2> responseProcessorProvider;
    public final Provider<Set<TokenHolder<SignalsPayload>>> responseSignalsProvider;
    public final Provider<com.google.android.gms.internal.ads.i2_2> requestConfigProvider;
    public final Provider<SignalCollector> signalCollectorProvider;
    public final Provider<TokenHolder<SignalsPayload>> collectorSignalsProvider;
    /**
     * Like every merged set in this class, the SetFactory is stored directly and not wrapped in
     * DoubleCheckProvider.
     */
    public final Provider<Set<TokenHolder<SignalsPayload>>> signalsSetProvider;
    public final Provider<TrackingData> trackingDataProvider;
    public final Provider<com.google.android.gms.internal.ads.v2_2> sessionStateProvider;
    public final Provider<TokenHolder<AdListener>> sessionListenerProvider;
    public final Provider<BannerConfig> bannerConfigProvider;
    public final Provider<AdSizeSpec> adSizeSpecProvider;
    public final Provider<AdFrame> adFrameProvider;
    public final Provider<View> adViewProvider;
    public final Provider<com.google.android.gms.internal.ads.p2_2> viewControllerProvider;
    public final Provider<TokenHolder<AdListener>> viewListenerProvider;
    public final Provider<RenderFactory> renderFactoryProvider;
    public final Provider<RenderEvents> renderEventsProvider;
    public final Provider<TokenHolder<AdEvent>> renderAdEventProvider;
    public final Provider<TokenHolder<AdEvent>> sessionAdEventProvider;
    public final Provider<TokenHolder<com.google.android.gms.internal.ads.t2_2>> sessionCallbackProvider;
    public final Provider<Set<TokenHolder<com.google.android.gms.internal.ads.t2_2>>> callbackSetProvider;
    public final Provider<AdEventDispatcher> adEventDispatcherProvider;
    public final Provider<TokenHolder<AdEvent>> dispatcherAdEventProvider;
    public final Provider<TokenHolder<AdEvent>> viewAdEventProvider;
    public final Provider<Set<TokenHolder<AdEvent>>> responseAdEventsProvider;
    public final Provider<Set<TokenHolder<AdEvent>>> adEventSetProvider;
    public final Provider<SessionSignals> sessionSignalsProvider;
    public final Provider<AdEventReporter> adEventReporterProvider;
    public final Provider<Set<TokenHolder<AdListener>>> reporterListenersProvider;
    public final Provider<AdWebView> adWebViewProvider;
    public final Provider<View> moduleViewProvider;
    public final Provider<com.google.android.gms.internal.ads.a3_2> webViewControllerProvider;
    public final Provider<TokenHolder<AdListener>> webViewListenerProvider;
    public final Provider<Set<TokenHolder<AdListener>>> adListenerSetProvider;
    public final Provider<TrackingEventsHolder> trackingEventsProvider;
    public final Provider<TokenHolder<PingData>> renderPingProvider;
    public final Provider<TokenHolder<PingData>> sessionPingProvider;
    public final Provider<TokenHolder<PingData>> viewPingProvider;
    public final Provider<Set<TokenHolder<PingData>>> pingSetProvider;
    public final Provider<AdTagHolder> adTagProvider;
    public final Provider<GatewayFactory> gatewayFactoryProvider;
    public final Provider<TokenHolder<GatewayFactory>> gatewayTokenProvider;
    public final Provider<Set<TokenHolder<GatewayFactory>>> gatewaySetProvider;
    public final Provider<GatewayEvents> gatewayEventsProvider;
    public final Provider<TokenHolder<ClientEvent>> clientEventProvider;
    public final Provider<Set<TokenHolder<ClientEvent>>> clientEventSetProvider;
    public final Provider<ClientEvents> clientEventsProvider;
    public final Provider<TokenHolder<LoadEvent>> scopedLoadEventProvider;
    public final Provider<TokenHolder<LoadEvent>> viewLoadEventProvider;
    public final Provider<LoadSignals> loadSignalsProvider;
    public final Provider<TokenHolder<LoadEvent>> moduleLoadEventProvider;
    public final Provider<TokenHolder<LoadEvent>> contextLoadEventProvider;
    public final Provider<Set<TokenHolder<LoadEvent>>> loadEventSetProvider;
    public final Provider<LoadEvents> loadEventsProvider;
    public final Provider<ScriptEvents> scriptEventsProvider;
    public final Provider<TokenHolder<AdLifecycleListener>> scopedLifecycleListenerProvider;
    public final Provider<TokenHolder<AdLifecycleListener>> sessionLifecycleListenerProvider;
    public final Provider<Set<TokenHolder<AdLifecycleListener>>> responseLifecycleListenersProvider;
    public final Provider<TokenHolder<AdLifecycleListener>> moduleLifecycleListenerProvider;
    public final Provider<Set<TokenHolder<AdLifecycleListener>>> lifecycleListenerSetProvider;
    public final Provider<LifecycleSignals> lifecycleSignalsProvider;
    public final Provider<Set<TokenHolder<com.google.android.gms.ads.c_2.a_2>>> externalListenerSetProvider;
    public final Provider<com.google.android.gms.internal.ads.y2_2> externalListenerProvider;
    public final Provider<TokenHolder<PageEvent>> renderPageEventProvider;
    public final Provider<Set<TokenHolder<PageEvent>>> reporterPageEventsProvider;
    public final Provider<Set<TokenHolder<PageEvent>>> pageEventSetProvider;
    public final Provider<PageEvents> pageEventsProvider;
    public final Provider<TokenHolder<ErrorEvent>> sessionErrorEventProvider;
    public final Provider<TokenHolder<ErrorEvent>> viewErrorEventProvider;
    public final Provider<Set<TokenHolder<ErrorEvent>>> reporterErrorEventsProvider;
    public final Provider<Set<TokenHolder<ErrorEvent>>> errorEventSetProvider;
    public final Provider<ErrorEvents> errorEventsProvider;
    public final Provider<TokenHolder<MetaEvent>> renderMetaEventProvider;
    public final Provider<Set<TokenHolder<MetaEvent>>> metaEventSetProvider;
    public final Provider<MetaReporter> metaReporterProvider;
    public final Provider<ScriptSignal> scriptSignalProvider;
    public final Provider<Set<TokenHolder<ScriptSignal>>> scriptSignalTokensProvider;
    public final Provider<Set<TokenHolder<ScriptSignal>>> scriptSignalSetProvider;
    public final Provider<ScriptSource> scriptSourceProvider;
    public final Provider<ScriptStatus> scriptStatusProvider;
    public final Provider<com.google.android.gms.internal.ads.h3_2> trackingHandlerProvider;
    public final Provider<TokenHolder<LogEvent>> logEventProvider;
    public final Provider<Set<TokenHolder<LogEvent>>> logEventSetProvider;
    public final Provider<EventReporter> eventReporterProvider;
    public final Provider<Set<TokenHolder<StoredEvent>>> responseStoredEventsProvider;
    public final Provider<Set<TokenHolder<StoredEvent>>> storedEventSetProvider;
    public final Provider<com.google.android.gms.internal.ads.x2_2> eventStoreProvider;
    public final Provider<FrameworkSignals> frameworkSignalsProvider;
    public final Provider<com.google.android.gms.ads.internal.a_2> internalAdProvider;
    public final Provider<TokenHolder<InitEvent>> initEventProvider;
    public final Provider<Set<TokenHolder<InitEvent>>> initEventSetProvider;
    public final Provider<InitStatus> initStatusProvider;
    public final Provider<SdkStatus> sdkStatusProvider;
    public final Provider<SdkConfig> sdkConfigProvider;

    /**
     * No provider's get() is called here, so construction only wires the graph. Each final field
     * must be assigned before any later statement reads it through this, otherwise the code does
     * not compile, so statements can only be reordered in ways that keep every input ahead of its
     * consumer.
     */
    public AdRequestComponent(AppModule appModule,
                              ContextModule contextModule,
                              AdState adState,
                              AdRequestModule adRequestModule) {
        this.appModule = appModule;
        this.contextModule = contextModule;
        this.scopeCache = new ScopeCache(2);
        // Kept only as a local: it is passed to ScopedSignalProvider for collectorSignalsProvider
        // and stored nowhere else.
        ScopeKey scopeKey = new ScopeKey(2);
        this.adState = adState;
        this.adRequestModule = adRequestModule;
        this.internalModule = new com.google.android.gms.internal.ads.t1_2(5);
        this.frameworkModule = new com.google.android.gms.internal.ads.u4_2(3);
        this.requestParamsProvider = new AdRequestParamsProvider(adState);
        // Providers that are not already caching are wrapped in a DoubleCheckProvider.
        Provider created = new CompositeProvider(contextModule.appContextProvider, this.requestParamsProvider, appModule.sdkEnvironmentProvider, 18);
        Object sentinel = DoubleCheckProvider.SENTINEL;
        // The scratch variable created is raw and is reused for every cached provider below. The
        // instanceof test keeps a provider that is already a DoubleCheckProvider from being
        // wrapped a second time.
        this.requestContextProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        // With the trailing 1 this yields the SignalsPayload token that is later merged into
        // signalsSetProvider; scopedLoadEventProvider uses the same cache and request context but
        // a different class.
        created = new ScopedTokenProvider(this.scopeCache, this.requestContextProvider, 1);
        this.scopedSignalsProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        created = new AggregateProvider(appModule.adConfigSourceProvider, 5);
        this.adConfigProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        created = new DerivedProvider(this.requestParamsProvider, 6);
        this.jsonProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        // Combines the request params, the app's ad runtime, the JSON derived from the params and
        // the context's response id. Both htmlLoaderProvider and viewSignalsProvider read it,
        // which puts it upstream of responseProcessorProvider.
        created = new MultiDependencyProvider(this.requestParamsProvider, appModule.adRuntimeProvider, this.jsonProvider, contextModule.responseIdProvider, 0);
        this.adResponseProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        created = new PairedProvider(contextModule.contextProvider, this.adResponseProvider, 3);
        this.htmlLoaderProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        created = new CompositeProvider(this.adResponseProvider, this.adConfigProvider, ViewSignalsSources.DEFAULT, 4);
        this.viewSignalsProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        // Takes five inputs: ad config, HTML loader, app executor, view signals and clock. Four
        // set-valued providers below are built from it, listenerExecutor and jsonProvider,
        // differing only in the trailing 6, 5, 8 and 7. They become the signals, ad events,
        // lifecycle listeners and stored events sets, so each number has to stay with the field it
        // feeds.
        created = new CompoundProvider(this.adConfigProvider, this.htmlLoaderProvider, appModule.executorProvider, this.viewSignalsProvider, appModule.clockProvider, 1);
        this.responseProcessorProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        // One default executor reused by every listener-style provider in this constructor;
        // createAdRequest uses AdExecutors.LISTENER_EXECUTOR and RENDER_EXECUTOR instead.
        ListenerExecutor listenerExecutor = ListenerExecutors.DEFAULT;
        created = new CompositeProvider(this.responseProcessorProvider, listenerExecutor, this.jsonProvider, 6);
        this.responseSignalsProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        // Reads the request config from adRequestModule and is left unwrapped. It feeds both the
        // signal collector and loadSignalsProvider.
        this.requestConfigProvider = new ModuleRequestConfigProvider(adRequestModule);
        this.signalCollectorProvider = new SignalCollectorProvider(this.requestConfigProvider);
        this.collectorSignalsProvider = (Provider) new ScopedSignalProvider(scopeKey, this.signalCollectorProvider);
        int defaultSize = SetFactory.DEFAULT_SIZE;
        // SetFactory takes two lists: providers of single TokenHolder entries first and providers
        // of whole sets second, as the declared field types show. Each list here is sized to
        // exactly the entries added: 2 tokens (scoped and collector) and 3 sets (context, device
        // and response).
        ArrayList signalTokens = new ArrayList<>(2);
        ArrayList signalSets = new ArrayList<>(3);
        signalSets.add(contextModule.contextSignalsProvider);
        signalSets.add(contextModule.deviceSignalsProvider);
        signalTokens.add(this.scopedSignalsProvider);
        signalSets.add(this.responseSignalsProvider);
        signalTokens.add(this.collectorSignalsProvider);
        this.signalsSetProvider = new SetFactory<>(signalTokens, signalSets);
        created = new AggregateProvider(this.signalsSetProvider, 8);
        // Aggregates the merged signal set. getTrackingData returns it, createAdRequest puts it in
        // the bundle, and scriptSignalProvider is derived from it.
        this.trackingDataProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        created = SessionStateFactory.INSTANCE;
        // Wrapping the singleton factory means every consumer shares the one cached session state.
        // The consumers are seven token providers below and createAdRequest.
        this.sessionStateProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        // sessionStateProvider and the app executor feed seven providers that differ only by
        // wrapper class and trailing number. For example, PairedProvider with 6 is stored as an
        // AdListener token while PairedProvider with 8 is stored as a callback token, so the class
        // and number pair decides which token the field holds.
        created = new PairedProvider(this.sessionStateProvider, appModule.executorProvider, 6);
        this.sessionListenerProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        // Both read adState and stay unwrapped. bannerConfigProvider feeds the view controller and
        // both render providers, and adSizeSpecProvider feeds only adFrameProvider.
        this.bannerConfigProvider = new BannerConfigProvider(adState);
        this.adSizeSpecProvider = new AdSizeSpecProvider(adState);
        created = new MultiDependencyProvider(appModule.eventLoggerProvider, appModule.adMetricsProvider, this.requestParamsProvider, this.adSizeSpecProvider, 28);
        this.adFrameProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        // Raw cast and no caching wrapper; its only consumer is the view controller provider.
        this.adViewProvider = (Provider) new AdViewProvider(adRequestModule);
        // Takes twelve inputs: context, listener executor, app executor, scheduled executor,
        // banner config, request params, click tracker, ad frame, ad view, request queue, ad
        // settings and ad service. Five token providers below wrap it with listenerExecutor:
        // listener (Linked 3), ad event (Paired 5), ping (Paired 4), load event (Linked 4) and
        // error event (Joined 2).
        created = new AdViewControllerProvider(contextModule.contextProvider, listenerExecutor, appModule.executorProvider, appModule.scheduledExecutorProvider, this.bannerConfigProvider, this.requestParamsProvider, contextModule.clickTrackerProvider, this.adFrameProvider, this.adViewProvider, appModule.requestQueueProvider, contextModule.adSettingsProvider, appModule.adServiceProvider, 0);
        this.viewControllerProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        // The view controller behind it is wrapped in DoubleCheckProvider, but this token provider
        // itself is stored without that wrapper.
        this.viewListenerProvider = (Provider) new LinkedProvider(this.viewControllerProvider, listenerExecutor, 3);
        created = new RenderFactoryProvider(contextModule.contextProvider, appModule.sdkInfoProvider, appModule.renderTrackerProvider, this.bannerConfigProvider, this.requestParamsProvider, appModule.eventLoggerProvider, 1);
        this.renderFactoryProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        created = new RenderEventsProvider(contextModule.contextProvider, appModule.sdkInfoProvider, this.bannerConfigProvider, this.requestParamsProvider, appModule.eventLoggerProvider, appModule.taskSchedulerProvider, contextModule.renderIdProvider, 2);
        this.renderEventsProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        // renderFactoryProvider, listenerExecutor and renderEventsProvider build four providers
        // that differ only in the trailing 16, 15, 14 and 13. They are stored as AdEvent,
        // PingData, PageEvent and MetaEvent tokens respectively.
        created = new CompositeProvider(this.renderFactoryProvider, listenerExecutor, this.renderEventsProvider, 16);
        this.renderAdEventProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        created = new JoinedProvider(this.sessionStateProvider, appModule.executorProvider, 4);
        this.sessionAdEventProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        created = new PairedProvider(this.sessionStateProvider, appModule.executorProvider, 8);
        this.sessionCallbackProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        // Merges one token, the session callback, with one set from the context module. The merged
        // set and the request params then build adEventDispatcherProvider.
        ArrayList callbackTokens = new ArrayList<>(1);
        ArrayList callbackSets = new ArrayList<>(1);
        callbackSets.add(contextModule.callbackSetProvider);
        callbackTokens.add(this.sessionCallbackProvider);
        this.callbackSetProvider = new SetFactory<>(callbackTokens, callbackSets);
        created = new LinkedProvider(this.callbackSetProvider, this.requestParamsProvider, 8);
        this.adEventDispatcherProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        this.dispatcherAdEventProvider = (Provider) new LinkedProvider(this.adEventDispatcherProvider, listenerExecutor, 1);
        this.viewAdEventProvider = (Provider) new PairedProvider(this.viewControllerProvider, listenerExecutor, 5);
        created = new CompositeProvider(this.responseProcessorProvider, listenerExecutor, this.jsonProvider, 5);
        this.responseAdEventsProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        // Six tokens (context, device, render, session, dispatcher and view) and three sets
        // (context, device and response). The bare contextModule parameter and this.contextModule
        // name the same object, so the mixed access reads the same providers.
        ArrayList adEventTokens = new ArrayList<>(6);
        ArrayList adEventSets = new ArrayList<>(3);
        adEventTokens.add(contextModule.contextAdEventProvider);
        adEventTokens.add(this.contextModule.deviceAdEventProvider);
        adEventSets.add(this.contextModule.contextAdEventsProvider);
        adEventSets.add(this.contextModule.deviceAdEventsProvider);
        adEventTokens.add(this.renderAdEventProvider);
        adEventTokens.add(this.sessionAdEventProvider);
        adEventTokens.add(this.dispatcherAdEventProvider);
        adEventTokens.add(this.viewAdEventProvider);
        adEventSets.add(this.responseAdEventsProvider);
        this.adEventSetProvider = new SetFactory<>(adEventTokens, adEventSets);
        // Aggregates the ad event set. getSessionSignals returns it, it feeds
        // adEventReporterProvider, and it is one of the eleven parts of the snapshot and the SDK
        // config.
        created = new AggregateProvider(this.adEventSetProvider, 7);
        this.sessionSignalsProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        // This reporter backs three module providers below (listeners, page events and error
        // events) and is fetched again in createAdRequest. While it is cached, all of them share
        // one reporter.
        created = new MultiDependencyProvider(this.sessionSignalsProvider, this.requestParamsProvider, this.appModule.scheduledExecutorProvider, listenerExecutor, 4);
        this.adEventReporterProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        this.reporterListenersProvider = (Provider) new ModuleSetProvider(adRequestModule, this.adEventReporterProvider, 1);
        // adWebViewProvider and moduleViewProvider are unwrapped module lookups.
        // webViewControllerProvider combines them with context, web view settings and display
        // info, and createAdRequest adds its result on RENDER_EXECUTOR.
        this.adWebViewProvider = new ModuleWebViewProvider(adRequestModule, this.contextModule.contextProvider, this.contextModule.deviceConfigProvider);
        this.moduleViewProvider = new ModuleViewProvider(adRequestModule);
        created = new CompoundProvider(this.adWebViewProvider, this.contextModule.contextProvider, this.appModule.webViewSettingsProvider, this.moduleViewProvider, this.contextModule.displayInfoProvider, 4);
        this.webViewControllerProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        this.webViewListenerProvider = (Provider) new ModuleBoundProvider(adRequestModule, this.webViewControllerProvider, listenerExecutor);
        // Five tokens (context, device, session, view and web view) and three sets (context,
        // device and reporter). trackingEventsProvider is derived from the merged set, and
        // scriptEventsProvider, trackingHandlerProvider and the SDK status build on it.
        ArrayList listenerTokens = new ArrayList<>(5);
        ArrayList listenerSets = new ArrayList<>(3);
        listenerTokens.add(this.contextModule.contextListenerProvider);
        listenerSets.add(this.contextModule.contextListenersProvider);
        listenerSets.add(this.contextModule.deviceListenersProvider);
        listenerTokens.add(this.contextModule.deviceListenerProvider);
        listenerTokens.add(this.sessionListenerProvider);
        listenerTokens.add(this.viewListenerProvider);
        listenerSets.add(this.reporterListenersProvider);
        listenerTokens.add(this.webViewListenerProvider);
        this.adListenerSetProvider = new SetFactory<>(listenerTokens, listenerSets);
        created = new DerivedProvider(this.adListenerSetProvider, 11);
        this.trackingEventsProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        created = new CompositeProvider(this.renderFactoryProvider, listenerExecutor, this.renderEventsProvider, 15);
        this.renderPingProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        created = new JoinedProvider(this.sessionStateProvider, this.appModule.executorProvider, 3);
        this.sessionPingProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        this.viewPingProvider = (Provider) new PairedProvider(this.viewControllerProvider, listenerExecutor, 4);
        // Five tokens (context, device, render, session and view) and two context sets. The merged
        // pings derive adTagProvider, which getAdTag, the SDK status, the SDK config and the
        // snapshot read.
        ArrayList pingTokens = new ArrayList<>(5);
        ArrayList pingSets = new ArrayList<>(2);
        pingTokens.add(this.contextModule.contextPingProvider);
        pingTokens.add(this.contextModule.devicePingProvider);
        pingSets.add(this.contextModule.contextPingsProvider);
        pingSets.add(this.contextModule.devicePingsProvider);
        pingTokens.add(this.renderPingProvider);
        pingTokens.add(this.sessionPingProvider);
        pingTokens.add(this.viewPingProvider);
        this.pingSetProvider = new SetFactory<>(pingTokens, pingSets);
        created = new DerivedProvider(this.pingSetProvider, 10);
        this.adTagProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        // The gateway factory, built from request params and ad metrics, is wrapped as a token
        // with listenerExecutor and merged with the context module's gateway set before
        // gatewayEventsProvider aggregates it.
        created = new JoinedProvider(this.requestParamsProvider, this.appModule.adMetricsProvider, 5);
        this.gatewayFactoryProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        this.gatewayTokenProvider = (Provider) new JoinedProvider(this.gatewayFactoryProvider, listenerExecutor, 1);
        ArrayList gatewayTokens = new ArrayList<>(1);
        ArrayList gatewaySets = new ArrayList<>(1);
        gatewaySets.add(this.contextModule.gatewaySetProvider);
        gatewayTokens.add(this.gatewayTokenProvider);
        this.gatewaySetProvider = new SetFactory<>(gatewayTokens, gatewaySets);
        created = new AggregateProvider(this.gatewaySetProvider, 13);
        this.gatewayEventsProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        created = new LinkedProvider(this.sessionStateProvider, this.appModule.executorProvider, 7);
        this.clientEventProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        // The only local token is the session client event. With the context module's set it
        // derives clientEventsProvider, which the SDK status, the SDK config and the snapshot
        // read.
        ArrayList clientTokens = new ArrayList<>(1);
        ArrayList clientSets = new ArrayList<>(1);
        clientSets.add(this.contextModule.clientEventSetProvider);
        clientTokens.add(this.clientEventProvider);
        this.clientEventSetProvider = new SetFactory<>(clientTokens, clientSets);
        created = new DerivedProvider(this.clientEventSetProvider, 17);
        this.clientEventsProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        created = new ScopedLoadEventProvider(this.scopeCache, this.requestContextProvider);
        this.scopedLoadEventProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        this.viewLoadEventProvider = (Provider) new LinkedProvider(this.viewControllerProvider, listenerExecutor, 4);
        // Built from context, request config, params, ad runtime and display info.
        // moduleLoadEventProvider and moduleLifecycleListenerProvider each pair it with
        // adRequestModule.
        created = new CompoundProvider(this.contextModule.contextProvider, this.requestConfigProvider, this.requestParamsProvider, this.appModule.adRuntimeProvider, this.contextModule.displayInfoProvider, 3);
        this.loadSignalsProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        this.moduleLoadEventProvider = new ModuleSetProvider(adRequestModule, this.loadSignalsProvider, 0);
        this.contextLoadEventProvider = new ModuleContextProvider(adRequestModule, this.contextModule.appContextProvider, this.appModule.adRuntimeProvider, this.requestParamsProvider, this.contextModule.deviceConfigProvider);
        // Eight tokens, four from the context module and four built here (scoped, view, module and
        // context), plus three context-module sets. The merge feeds loadEventsProvider, which
        // createAdRequest and the snapshot read.
        ArrayList loadTokens = new ArrayList<>(8);
        ArrayList loadSets = new ArrayList<>(3);
        loadTokens.add(this.contextModule.contextLoadEventProvider);
        loadTokens.add(this.contextModule.deviceLoadEventProvider);
        loadTokens.add(this.contextModule.appLoadEventProvider);
        loadSets.add(this.contextModule.contextLoadEventsProvider);
        loadSets.add(this.contextModule.deviceLoadEventsProvider);
        loadSets.add(this.contextModule.appLoadEventsProvider);
        loadTokens.add(this.contextModule.extraLoadEventProvider);
        loadTokens.add(this.scopedLoadEventProvider);
        loadTokens.add(this.viewLoadEventProvider);
        loadTokens.add(this.moduleLoadEventProvider);
        loadTokens.add(this.contextLoadEventProvider);
        this.loadEventSetProvider = new SetFactory<>(loadTokens, loadSets);
        created = new AggregateProvider(this.loadEventSetProvider, 9);
        this.loadEventsProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        created = new DerivedProvider(this.trackingEventsProvider, 9);
        // Derived from the tracking events. The scoped lifecycle listener reaches it through
        // scopeCache without its own caching wrapper, and createAdRequest passes it straight to
        // AdRenderer.
        this.scriptEventsProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        this.scopedLifecycleListenerProvider = new ScopedTokenProvider(this.scopeCache, this.scriptEventsProvider, 0);
        created = new LinkedProvider(this.sessionStateProvider, this.appModule.executorProvider, 6);
        this.sessionLifecycleListenerProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        created = new CompositeProvider(this.responseProcessorProvider, listenerExecutor, this.jsonProvider, 8);
        this.responseLifecycleListenersProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        this.moduleLifecycleListenerProvider = (Provider) new ModuleEventProvider(adRequestModule, this.loadSignalsProvider, 1);
        // Three tokens (scoped, session and module) and two sets (context and response).
        // lifecycleSignalsProvider aggregates them and is read by getLifecycleSignals,
        // scriptStatusProvider, the SDK status, the SDK config and the snapshot.
        ArrayList lifecycleTokens = new ArrayList<>(3);
        ArrayList lifecycleSets = new ArrayList<>(2);
        lifecycleSets.add(this.contextModule.lifecycleListenersProvider);
        lifecycleTokens.add(this.scopedLifecycleListenerProvider);
        lifecycleTokens.add(this.sessionLifecycleListenerProvider);
        lifecycleSets.add(this.responseLifecycleListenersProvider);
        lifecycleTokens.add(this.moduleLifecycleListenerProvider);
        this.lifecycleListenerSetProvider = new SetFactory<>(lifecycleTokens, lifecycleSets);
        created = new AggregateProvider(this.lifecycleListenerSetProvider, 11);
        this.lifecycleSignalsProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        // The token side is empty, so external listeners come only from the context module's set.
        // Collections.emptyList is immutable, and calling add on it throws
        // UnsupportedOperationException; the same holds for the other empty lists below.
        List externalTokens = Collections.emptyList();
        ArrayList externalSets = new ArrayList<>(1);
        externalSets.add(this.contextModule.externalListenersProvider);
        this.externalListenerSetProvider = new SetFactory<>(externalTokens, externalSets);
        created = new ListenerSetProvider(this.externalListenerSetProvider);
        this.externalListenerProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        created = new CompositeProvider(this.renderFactoryProvider, listenerExecutor, this.renderEventsProvider, 14);
        this.renderPageEventProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        this.reporterPageEventsProvider = new ModulePageProvider(adRequestModule, this.adEventReporterProvider, 0);
        // Merges one render page token and one set from the reporter, then aggregates them into
        // pageEventsProvider.
        ArrayList pageTokens = new ArrayList<>(1);
        ArrayList pageSets = new ArrayList<>(1);
        pageTokens.add(this.renderPageEventProvider);
        pageSets.add(this.reporterPageEventsProvider);
        this.pageEventSetProvider = new SetFactory<>(pageTokens, pageSets);
        created = new AggregateProvider(this.pageEventSetProvider, 12);
        this.pageEventsProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        created = new LinkedProvider(this.sessionStateProvider, this.appModule.executorProvider, 5);
        this.sessionErrorEventProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        this.viewErrorEventProvider = (Provider) new JoinedProvider(this.viewControllerProvider, listenerExecutor, 2);
        this.reporterErrorEventsProvider = new ModuleEventProvider(adRequestModule, this.adEventReporterProvider, 0);
        // Two tokens (session and view) and two sets (context and reporter). errorEventsProvider
        // stays unwrapped and feeds metaReporterProvider.
        ArrayList errorTokens = new ArrayList<>(2);
        ArrayList errorSets = new ArrayList<>(2);
        errorSets.add(this.contextModule.errorEventSetProvider);
        errorTokens.add(this.sessionErrorEventProvider);
        errorTokens.add(this.viewErrorEventProvider);
        errorSets.add(this.reporterErrorEventsProvider);
        this.errorEventSetProvider = new SetFactory<>(errorTokens, errorSets);
        this.errorEventsProvider = new ErrorEventsProvider(this.errorEventSetProvider);
        created = new CompositeProvider(this.renderFactoryProvider, listenerExecutor, this.renderEventsProvider, 13);
        this.renderMetaEventProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        ArrayList metaTokens = new ArrayList<>(1);
        // No set contributions, only the render meta token. metaReporterProvider then combines
        // error events, this set, listenerExecutor and the scheduled executor.
        List metaSets = Collections.emptyList();
        metaTokens.add(this.renderMetaEventProvider);
        this.metaEventSetProvider = new SetFactory<>(metaTokens, metaSets);
        created = new MultiDependencyProvider(this.errorEventsProvider, this.metaEventSetProvider, listenerExecutor, this.appModule.scheduledExecutorProvider, 5);
        this.metaReporterProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        // Starts the script chain: tracking data is aggregated into a script signal, turned into a
        // token set, and merged with no single tokens. That set derives the script source, which
        // is joined with lifecycle signals into the ScriptStatus that getScriptEvents returns.
        created = new AggregateProvider(this.trackingDataProvider, 15);
        this.scriptSignalProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        this.scriptSignalTokensProvider = (Provider) new DerivedProvider(this.scriptSignalProvider, 18);
        List scriptTokens = Collections.emptyList();
        ArrayList scriptSets = new ArrayList<>(1);
        scriptSets.add(this.scriptSignalTokensProvider);
        this.scriptSignalSetProvider = new SetFactory<>(scriptTokens, scriptSets);
        created = new DerivedProvider(this.scriptSignalSetProvider, 16);
        this.scriptSourceProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        created = new JoinedProvider(this.lifecycleSignalsProvider, this.scriptSourceProvider, 6);
        this.scriptStatusProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        // Starts the log chain: the tracking handler joins tracking events and params,
        // adRequestModule turns it into one log token, and the merged set with no set
        // contributions is aggregated into eventReporterProvider.
        created = new JoinedProvider(this.trackingEventsProvider, this.requestParamsProvider, 10);
        this.trackingHandlerProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        this.logEventProvider = (Provider) new ModulePageProvider(adRequestModule, this.trackingHandlerProvider, 1);
        ArrayList logTokens = new ArrayList<>(1);
        List logSets = Collections.emptyList();
        logTokens.add(this.logEventProvider);
        this.logEventSetProvider = new SetFactory<>(logTokens, logSets);
        created = new AggregateProvider(this.logEventSetProvider, 14);
        this.eventReporterProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        // No single tokens are merged for stored events; the context module's set and this
        // response set are combined with app context and params into eventStoreProvider, an input
        // to the SDK status.
        created = new CompositeProvider(this.responseProcessorProvider, listenerExecutor, this.jsonProvider, 7);
        this.responseStoredEventsProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        List storedTokens = Collections.emptyList();
        ArrayList storedSets = new ArrayList<>(2);
        storedSets.add(this.contextModule.storedEventSetProvider);
        storedSets.add(this.responseStoredEventsProvider);
        this.storedEventSetProvider = new SetFactory<>(storedTokens, storedSets);
        created = new CompositeProvider(this.contextModule.appContextProvider, this.storedEventSetProvider, this.requestParamsProvider, 19);
        this.eventStoreProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        // The same provider classes used elsewhere with adRequestModule take frameworkModule and
        // internalModule here. internalAdProvider depends on frameworkSignalsProvider, and both
        // feed the SDK status.
        created = new ModuleContextProvider(this.frameworkModule, this.contextModule.appContextProvider, this.appModule.adRuntimeProvider, this.requestParamsProvider, this.appModule.appInfoProvider);
        this.frameworkSignalsProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        created = new ModuleBoundProvider(this.internalModule, this.contextModule.appContextProvider, this.frameworkSignalsProvider);
        this.internalAdProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        // One token from adRequestModule with the app executor, merged with the context module's
        // init set, derives initStatusProvider for the SDK status.
        this.initEventProvider = (Provider) new ModuleEventProvider(adRequestModule, this.appModule.executorProvider, 2);
        ArrayList initTokens = new ArrayList<>(1);
        ArrayList initSets = new ArrayList<>(1);
        initSets.add(this.contextModule.initEventSetProvider);
        initTokens.add(this.initEventProvider);
        this.initEventSetProvider = new SetFactory<>(initTokens, initSets);
        created = new DerivedProvider(this.initEventSetProvider, 13);
        this.initStatusProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        // Takes seventeen providers from many branches, among them ad tag, tracking events,
        // lifecycle signals, event store, response processor, internal ad, framework signals, init
        // status and client events, plus app and context services.
        created = new SdkStatusProvider(this.adTagProvider, this.trackingEventsProvider, this.contextModule.formatConfigProvider, this.lifecycleSignalsProvider, this.contextModule.renderConfigProvider, this.appModule.executorProvider, this.eventStoreProvider, this.responseProcessorProvider, this.internalAdProvider, this.frameworkSignalsProvider, this.appModule.requestQueueProvider, this.initStatusProvider, this.appModule.eventLoggerProvider, this.appModule.adMetricsProvider, this.appModule.renderTrackerProvider, this.appModule.taskSchedulerProvider,
                this.clientEventsProvider, 1);
        this.sdkStatusProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
        // Takes the same eleven providers, in the same order, whose values getSignalsSnapshot
        // passes to AdTrackingSnapshot. Changing either list without the other makes the two views
        // disagree.
        created = new SdkConfigProvider(this.adTagProvider, this.clientEventsProvider, this.sessionSignalsProvider, this.trackingEventsProvider, this.loadEventsProvider, this.metaReporterProvider, this.contextModule.renderConfigProvider, this.externalListenerProvider, this.lifecycleSignalsProvider, this.eventReporterProvider, this.pageEventsProvider);
        this.sdkConfigProvider = created instanceof DoubleCheckProvider ? created : new DoubleCheckProvider(created);
    }

    @Override
    public final TrackingData getTrackingData() {
        // Returns the aggregate of the merged signal set; while the provider caches, this is the
        // same object that createAdRequest places in its bundle.
        return this.trackingDataProvider.get();
    }

    @Override
    public final TrackingEventsHolder getTrackingEvents() {
        // Returns the value derived from the merged listener set. The script events, the tracking
        // handler and the SDK status all build on it.
        return this.trackingEventsProvider.get();
    }

    @Override
    public final AdTagHolder getAdTag() {
        // Returns the tag derived from the merged ping set.
        return this.adTagProvider.get();
    }

    @Override
    public final SessionSignals getSessionSignals() {
        // Returns the aggregate of the merged ad event set, which adEventReporterProvider also
        // consumes.
        return this.sessionSignalsProvider.get();
    }

    /**
     * Unlike the getters, builds a new AdRenderer on every call. It assembles a bundle, a listener
     * set and an event registry from providers plus fresh reads of adState and adRequestModule.
     */
    @Override
    public final AdRenderer createAdRequest() {
        // Config and params are checked first, so a request with either one unset fails before any
        // provider below is called. If adState holds another type, the casts throw
        // ClassCastException.
        BannerConfig bannerConfig = (BannerConfig) this.adState.config;
        Preconditions.checkNotNull(bannerConfig);
        AdRequestParams requestParams = (AdRequestParams) this.adState.params;
        Preconditions.checkNotNull(requestParams);
        TrackingData trackingData = this.trackingDataProvider.get();
        LoadEvents loadEvents = this.loadEventsProvider.get();
        AdOptions adOptions = this.contextModule.baseModule.adOptions;
        // Each read of adState.params is checked on its own; if adState is not changed during the
        // call, requestParams, descriptorParams and rendererParams are the same object.
        AdRequestParams descriptorParams = (AdRequestParams) this.adState.params;
        Preconditions.checkNotNull(descriptorParams);
        String requestId = this.adState.getRequestId();
        SessionInfo sessionInfo = this.contextModule.sessionInfoProvider.get();
        AdSizeSpec adSizeSpec = this.adState.getAdSizeSpec();
        // The descriptor pairs the params with adState's request id and size spec and with the
        // context module's session info.
        RequestDescriptor descriptor = new RequestDescriptor(descriptorParams, requestId, sessionInfo, adSizeSpec);
        com.google.android.gms.internal.ads.v2_2 sessionState = this.sessionStateProvider.get();
        int setMarker = com.google.android.gms.internal.ads.h7.p;
        // The base module's listener set and a click-listener token on
        // AdExecutors.LISTENER_EXECUTOR go into this builder, and what it returns is wrapped in
        // EventListenerSet for the bundle.
        com.google.android.gms.internal.ads.g7 listenerBuilder = new com.google.android.gms.internal.ads.g7<>(2);
        listenerBuilder.g(this.contextModule.baseModule.listenerSet);
        ClickListener clickListener = this.contextModule.clickListenerProvider.get();
        TaskExecutor clickExecutor = AdExecutors.LISTENER_EXECUTOR;
        Preconditions.checkNotNull(clickExecutor);
        listenerBuilder.f(new TokenHolder<>(clickListener, clickExecutor));
        com.google.android.gms.internal.ads.h7 listeners = listenerBuilder.h();
        EventListenerSet eventListeners = new EventListenerSet(listeners);
        // The bundle holds eight parts: banner config, params, tracking data, load events, ad
        // options, descriptor, session state and listeners.
        AdRequestBundle bundle = new AdRequestBundle(bannerConfig, requestParams, trackingData, loadEvents, adOptions, descriptor, sessionState, eventListeners);
        Context context = this.contextModule.appContextProvider.get();
        BaseAdModule module = this.adRequestModule;
        // Only the module's config field is required to be non-null; its params field is cast and
        // passed on as it is.
        com.google.android.gms.internal.ads.i2_2 internalConfig = (com.google.android.gms.internal.ads.i2_2) module.params;
        AdRequestConfig requestConfig = (AdRequestConfig) module.config;
        Preconditions.checkNotNull(requestConfig);
        com.google.android.gms.internal.ads.g7 eventBuilder = new com.google.android.gms.internal.ads.g7<>(2);
        // The reporter and the web view controller both go in on RENDER_EXECUTOR: the reporter as
        // a singleton set and the controller as one token. AdEventRegistry receives the built
        // collection together with 0.
        AdEventReporter reporter = this.adEventReporterProvider.get();
        TaskExecutor renderExecutor = AdExecutors.RENDER_EXECUTOR;
        Set reporters = Collections.singleton(new TokenHolder<>(reporter, renderExecutor));
        Preconditions.checkNotNull(reporters);
        eventBuilder.g(reporters);
        com.google.android.gms.internal.ads.a3_2 webViewController = this.webViewControllerProvider.get();
        eventBuilder.f(new TokenHolder<>(webViewController, renderExecutor));
        com.google.android.gms.internal.ads.h7 events = eventBuilder.h();
        AdEventRegistry eventRegistry = new AdEventRegistry(events, 0);
        MetaReporter metaReporter = this.metaReporterProvider.get();
        FormatConfig formatConfig = this.contextModule.formatConfigProvider.get();
        ScriptEvents scriptEvents = this.scriptEventsProvider.get();
        AdRequestParams rendererParams = (AdRequestParams) this.adState.params;
        Preconditions.checkNotNull(rendererParams);
        // The load tracker comes from the app module and goes, with everything above, into the
        // renderer's ten constructor arguments.
        LoadTracker loadTracker = this.appModule.loadTrackerProvider.get();
        return new AdRenderer(bundle, context, internalConfig, requestConfig, eventRegistry, metaReporter, formatConfig, scriptEvents, rendererParams, loadTracker);
    }

    @Override
    public final LifecycleSignals getLifecycleSignals() {
        // Returns the aggregate of the three lifecycle tokens and two lifecycle sets.
        return this.lifecycleSignalsProvider.get();
    }

    @Override
    public final ScriptStatus getScriptEvents() {
        // Returns the ScriptStatus joined from lifecycle signals and script source;
        // scriptEventsProvider is a separate provider, used by createAdRequest.
        return this.scriptStatusProvider.get();
    }

    @Override
    public final EventReporter getEventReporter() {
        // Returns the aggregate at the end of the tracking handler and log token chain.
        return this.eventReporterProvider.get();
    }

    @Override
    public final SdkStatus getSdkStatus() {
        // Returns the value built from seventeen providers, the widest set of inputs of any getter
        // here.
        return this.sdkStatusProvider.get();
    }

    @Override
    public final SdkConfig getSdkConfig() {
        // Returns the config built from the eleven providers that getSignalsSnapshot also reads.
        return this.sdkConfigProvider.get();
    }

    @Override
    public final AdTrackingSnapshot getSignalsSnapshot() {
        // Builds a new snapshot per call from the same eleven values, in the same order, that
        // SdkConfigProvider receives. All except renderConfig come from providers wrapped in this
        // constructor.
        return new AdTrackingSnapshot(this.adTagProvider.get(), this.clientEventsProvider.get(), this.sessionSignalsProvider.get(), this.trackingEventsProvider.get(), this.loadEventsProvider.get(), this.metaReporterProvider.get(), this.contextModule.renderConfigProvider.get(), this.externalListenerProvider.get(), this.lifecycleSignalsProvider.get(), this.eventReporterProvider.get(), this.pageEventsProvider.get());
    }
}
