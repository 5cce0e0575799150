/*
 * Builds, in one constructor, the dependency graph behind a single ad load future. The graph
 * covers context and package data, a stage router, listener sets merged into an event emitter, a
 * settings cache feeding a load task, and thirty signal sources feeding a signal collector. Each
 * node is a factory object given references to the providers it needs, and values come from
 * calling get() on the public fields, with loadResultFutureProvider at the top. Many nodes share
 * the AppModule's providers and the one ExecutorFactory instance. Factories capture provider
 * references when they are built, so every provider must be assigned before any node that takes it
 * is constructed.
 */
package app.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import client.ClientSettings;
import collect.CollectionSizes;
import loading.ChainFactory;
import loading.CompositeFactory;
import loading.LoadResult;
import loading.LoadTask;
import loading.LoadTaskFactory;
import loading.LoadingModule;
import loading.ModuleStringFactory;
import loading.ModuleValueFactory;
import signals.SignalCollector;
import time.Clock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

// Wires the provider graph of one ad load; a provider is wrapped in a SingletonProvider
// unless it already is one, so each dependency is created only once.
public final class AdsComponent3 {
    /**
     * Source of app-wide providers (context, clock, executors, configs, stores) that many nodes
     * below take directly, without wrapping them.
     */
    public final AppModule module;
    /**
     * Context derived from the module context and the request-cache argument; it is not memoized
     * here, so each get() reaches the ContextFactory itself.
     */
    public final Provider<Context> contextProvider;
    public final Provider<String> packageNameProvider;
    public final Provider<com.google.android.gms.internal.ads.a0_2> moduleValueProvider;
    public final Provider<String> defaultStringProvider;
    public final Provider<com.google.android.gms.internal.ads.z_2> sessionProvider;
    public final Provider<StageHandler> signalsHandlerProvider;
    public final Provider<StageHandler> rendererHandlerProvider;
    /**
     * Holds the two memoized handler providers under the SIGNALS and RENDERER keys, rather than
     * handler instances.
     */
    public final Provider<Map<com.google.android.gms.internal.ads.m5, StageHandler>> stageHandlersProvider;
    public final Provider<StageRouter> stageRouterProvider;
    public final Provider<Set<ListenerPair<EventListener>>> routerListenersProvider;
    public final Provider<RequestConfig> requestConfigProvider;
    public final Provider<LoaderState> loaderStateProvider;
    public final Provider loaderListenersProvider;
    public final Provider<LoaderManager> loaderManagerProvider;
    public final Provider registryListenersProvider;
    public final Provider<EventTracker> eventTrackerProvider;
    public final Provider<ListenerRegistry> listenerRegistryProvider;
    public final Provider<ListenerPair<EventListener>> loaderListenerProvider;
    public final Provider<com.google.android.gms.internal.ads.m3_2> poolEntryProvider;
    public final Provider<Set<ListenerPair<EventListener>>> poolListenersProvider;
    public final Provider<ReporterConfig> reporterConfigProvider;
    public final Provider<Reporter> reporterProvider;
    public final Provider<ListenerPair<EventListener>> reporterListenerProvider;
    /**
     * Merged listener set: two single listener providers plus two providers that each contribute a
     * whole set.
     */
    public final Provider<Set<ListenerPair<EventListener>>> eventListenersProvider;
    public final Provider listenerCollectionProvider;
    public final Provider<EventEmitter> eventEmitterProvider;
    public final Provider<SettingsReader> settingsReaderProvider;
    public final Provider<SettingsCache> settingsCacheProvider;
    public final Provider<com.google.android.gms.internal.ads.a4_2> settingsTaskProvider;
    public final Provider<LoadTask> loadTaskProvider;
    public final Provider<Context> moduleContextProvider;
    public final Provider<ApplicationInfo> applicationInfoProvider;
    public final Provider<PackageInfo> packageInfoProvider;
    public final Provider<ListenableFuture<String>> emitterFutureProvider;
    public final Provider<ClientSettings> clientSettingsProvider;
    public final Provider<RequestParameters> requestParametersProvider;
    public final Provider<com.google.android.gms.internal.ads.u1_2> timedConfigProvider;
    public final Provider<RequestTimer> requestTimerProvider;
    public final Provider<String> adUnitIdProvider;
    public final Provider<com.google.android.gms.internal.ads.g5_2> contextConfigProvider;
    public final Provider<AdUnitSignal> adUnitSignalProvider;
    public final Provider<ParameterSignal> parameterSignalProvider;
    public final Provider<TimedSignal> timedSignalProvider;
    public final Provider<Set<String>> moduleStringsProvider;
    public final Provider<BackgroundSignal> backgroundSignalProvider;
    public final Provider<ParameterSignal> deviceParameterSignalProvider;
    public final Provider<ContextSignal> contextSignalProvider;
    public final Provider stringsSignalProvider;
    public final Provider<Bundle> extrasProvider;
    public final Provider<ContextSignal> extrasSignalProvider;
    public final Provider<DeviceSignal> deviceSignalProvider;
    public final Provider<PackageSignal> packageSignalProvider;
    public final Provider<SignalStatus> signalStatusProvider;
    public final Provider<StatusSignal> statusSignalProvider;
    public final Provider<ParameterSignal> configParameterSignalProvider;
    public final Provider<EnvironmentSignal> environmentSignalProvider;
    public final Provider<ListenableFuture<String>> identifierFutureProvider;
    public final Provider<ContextSignal> identifierSignalProvider;
    public final Provider<BackgroundSignal> versionSignalProvider;
    public final Provider<DisplaySignal> displaySignalProvider;
    public final Provider<ExecutorSignal> executorSignalProvider;
    public final Provider<BackgroundSignal> moduleBackgroundSignalProvider;
    public final Provider<ConfigSignal> configSignalProvider;
    public final Provider<TimedSignal> stateTimedSignalProvider;
    public final Provider<SettingsSignal> clientSettingsSignalProvider;
    public final Provider<String> moduleStringProvider;
    public final Provider<com.google.android.gms.internal.ads.d4_2> networkConfigProvider;
    public final Provider<CompositeSignal> compositeSignalProvider;
    public final Provider<EnvironmentSignal> contextEnvironmentSignalProvider;
    public final Provider<com.google.android.gms.internal.ads.s4_2> optionalConfigProvider;
    public final Provider<InstanceSignal> instanceSignalProvider;
    public final Provider<String> fallbackStringProvider;
    public final Provider<SettingsSignal> fallbackSettingsSignalProvider;
    public final Provider<ParameterSignal> preferenceParameterSignalProvider;
    public final Provider<SettingsSignal> storageSettingsSignalProvider;
    public final Provider<NetworkSignal> networkSignalProvider;
    /**
     * All thirty signal sources, in the form handed to the signal collector.
     */
    public final Provider<Set<SignalEntry<? extends Signal<Bundle>>>> signalSourcesProvider;
    public final Provider<SignalCollector> signalCollectorProvider;
    public final Provider<RequestContext> requestContextProvider;
    /**
     * Top of the graph, built from the emitter, load task and request context providers; it is
     * memoized, so the component yields one future.
     */
    public final Provider<ListenableFuture<LoadResult>> loadResultFutureProvider;

    /**
     * Only module is kept in a field; dataModule2_fakeClock, timeModule2_realClock and
     * analyticsModule2_mockRequestCache each feed several factories below, while
     * contextModule2_mockStatus and fileHelperModule2_mockFileHelpers are turned into constant
     * providers.
     */
    public AdsComponent3(AppModule module, LoadingModule dataModule2_fakeClock, ObserverModule testViewModule2_mockObserver,
            EventModule contextModule2_preview, RequestModule timeModule2_realClock,
            com.google.android.gms.internal.ads.t1_2 analyticsModule2_mockRequestCache, SignalStatus contextModule2_mockStatus,
            com.google.android.gms.internal.ads.s4_2 fileHelperModule2_mockFileHelpers) {
        this.module = module;
        Provider<Context> appContextProvider = module.contextProvider;
        // Left unwrapped, so any caching of this context is up to ContextFactory; twelve factories
        // below take this provider.
        this.contextProvider = new ContextFactory(analyticsModule2_mockRequestCache, appContextProvider);
        // The package name is derived from this derived context, not from the raw module context,
        // and is reused by the session and the request context.
        this.packageNameProvider = new PackageNameFactory(this.contextProvider);
        // Built with 1 here and with 0 further down, the same factory class yields differently
        // typed values from dataModule2_fakeClock: an a0_2 here and a string set there.
        ModuleValueFactory moduleValue = new ModuleValueFactory(dataModule2_fakeClock, 1);
        Object uninitialized = SingletonProvider.UNINITIALIZED;
        // Casting to Object lets the instanceof test compile whatever ModuleValueFactory's
        // declared type is; the same idiom recurs for the other concretely typed factories below.
        moduleValueProvider = (Object) moduleValue instanceof SingletonProvider ? (Provider<com.google.android.gms.internal.ads.a0_2>) (Provider) moduleValue : new SingletonProvider<>(moduleValue);
        Provider defaultString = DefaultStringFactory.INSTANCE;
        // DefaultStringFactory.INSTANCE is one shared object, so the wrapper made here gives this
        // component its own cached value; the other INSTANCE factories below are handled the same
        // way.
        defaultStringProvider = !(defaultString instanceof SingletonProvider) ? new SingletonProvider<>(defaultString) : defaultString;
        Provider<Context> sessionContextProvider = module.contextProvider;
        Provider<VersionInfo> versionInfoProvider = module.versionInfoProvider;
        // The session combines module context, package name, version info, the module value and
        // the default string, so all five must already be assigned at this point.
        Provider session = new FiveArgFactory(sessionContextProvider, this.packageNameProvider, versionInfoProvider, moduleValueProvider, defaultStringProvider, 6);
        sessionProvider = !(session instanceof SingletonProvider) ? new SingletonProvider<>(session) : session;
        Provider signalsHandler = SignalsHandlerFactory.INSTANCE;
        signalsHandlerProvider = !(signalsHandler instanceof SingletonProvider) ? new SingletonProvider<>(signalsHandler) : signalsHandler;
        Provider rendererHandler = RendererHandlerFactory.INSTANCE;
        rendererHandlerProvider = !(rendererHandler instanceof SingletonProvider) ? new SingletonProvider<>(rendererHandler) : rendererHandler;
        int mapMarker = MapProviderFactory.MARKER;
        // LinkedHashMap keeps insertion order, so the map passed on has SIGNALS entered before
        // RENDERER.
        LinkedHashMap handlers = new LinkedHashMap<>(CollectionSizes.capacity(2));
        handlers.put(com.google.android.gms.internal.ads.m5.SIGNALS, signalsHandlerProvider);
        handlers.put(com.google.android.gms.internal.ads.m5.RENDERER, rendererHandlerProvider);
        // The map factory itself is unwrapped, but each entry is a memoized handler provider, so
        // repeated gets reach the same two handler providers.
        this.stageHandlersProvider = new MapProviderFactory<>(handlers);
        // The router takes the session and the handler map; both are assigned above, because a
        // field read before assignment would be captured as null.
        this.stageRouterProvider = new StageRouterFactory(sessionProvider, this.stageHandlersProvider);
        // This one executor source is passed bare, never wrapped, to many listener, settings and
        // signal nodes below.
        ExecutorFactory executorFactory = ExecutorFactories.INSTANCE;
        // The router listeners yield a whole set of listener pairs, which becomes one of the two
        // set contributions to the merged event listeners.
        Provider routerListeners = new DualFactory(executorFactory, this.stageRouterProvider, 13);
        routerListenersProvider = !(routerListeners instanceof SingletonProvider) ? new SingletonProvider<>(routerListeners) : routerListeners;
        Provider<com.google.android.gms.internal.ads.v1_2> adConfigProvider = module.adConfigProvider;
        // The module ad config read here is read again for client settings, parameter signals and
        // settings signals.
        requestConfigProvider = new RequestConfigFactory(analyticsModule2_mockRequestCache, adConfigProvider);
        Provider<LoaderRegistry> loaderRegistryProvider = module.loaderRegistryProvider;
        // The loader state pairs the module loader registry with the request config and is
        // memoized, so the loader manager built on it sees one state.
        Provider loaderState = new PairFactory(loaderRegistryProvider, requestConfigProvider, 13);
        loaderStateProvider = !(loaderState instanceof SingletonProvider) ? new SingletonProvider<>(loaderState) : loaderState;
        int setMarker = SetProviderFactory.MARKER;
        // One single listener provider and an empty list of set contributions; SetProviderFactory
        // takes both lists, so the empty one is still passed.
        ArrayList loaderListeners = new ArrayList<>(1);
        List loaderListenerSets = Collections.emptyList();
        loaderListeners.add(LoaderListenerFactory.INSTANCE);
        loaderListenersProvider = new SetProviderFactory<>(loaderListeners, loaderListenerSets);
        Provider<Clock> clockProvider = module.clockProvider;
        Provider loaderManager = new TripleFactory(loaderStateProvider, loaderListenersProvider, clockProvider, 1);
        this.loaderManagerProvider = !(loaderManager instanceof SingletonProvider) ? new SingletonProvider<>(loaderManager) : loaderManager;
        // Same one-entry, no-set-contributions shape as the loader listeners above.
        ArrayList registryListeners = new ArrayList<>(1);
        List registryListenerSets = Collections.emptyList();
        registryListeners.add(RegistryListenerFactory.INSTANCE);
        registryListenersProvider = new SetProviderFactory<>(registryListeners, registryListenerSets);
        // The event tracker is built from the default string alone and then feeds the listener
        // registry.
        Provider eventTracker = new SingleFactory(defaultStringProvider, 26);
        this.eventTrackerProvider = !(eventTracker instanceof SingletonProvider) ? new SingletonProvider<>(eventTracker) : eventTracker;
        Provider listenerRegistry = new DualFactory(registryListenersProvider, this.eventTrackerProvider, 20);
        listenerRegistryProvider = !(listenerRegistry instanceof SingletonProvider) ? new SingletonProvider<>(listenerRegistry) : listenerRegistry;
        // The loader listener comes last in this chain because it needs the loader manager, the
        // executor and the listener registry already assigned.
        Provider loaderListener = new TripleFactory(this.loaderManagerProvider, executorFactory, listenerRegistryProvider, 0);
        this.loaderListenerProvider = !(loaderListener instanceof SingletonProvider) ? new SingletonProvider<>(loaderListener) : loaderListener;
        Provider<AdLoaderPool> loaderPoolProvider = module.loaderPoolProvider;
        Provider<com.google.android.gms.internal.ads.n2_2> poolSettingsProvider = module.poolSettingsProvider;
        // The pool entry pairs the module loader pool with the pool settings; the same settings
        // provider is read again by the network signal.
        Provider poolEntry = new DualFactory(loaderPoolProvider, poolSettingsProvider, 16);
        poolEntryProvider = !(poolEntry instanceof SingletonProvider) ? new SingletonProvider<>(poolEntry) : poolEntry;
        // Left unwrapped; the double cast through raw Provider only changes the compile-time type,
        // since erased generics leave nothing to check at run time.
        this.poolListenersProvider = (Provider<Set<ListenerPair<EventListener>>>) (Provider) new ListenerSetFactory(contextModule2_preview, poolEntryProvider, executorFactory, 8);
        Provider reporterConfig = ReporterConfigFactory.INSTANCE;
        reporterConfigProvider = !(reporterConfig instanceof SingletonProvider) ? new SingletonProvider<>(reporterConfig) : reporterConfig;
        // The reporter is left unwrapped; its one consumer in this graph, the reporter listener,
        // is memoized.
        this.reporterProvider = new ReporterFactory(reporterConfigProvider);
        Provider reporterListener = new DualFactory(this.reporterProvider, executorFactory, 21);
        reporterListenerProvider = !(reporterListener instanceof SingletonProvider) ? new SingletonProvider<>(reporterListener) : reporterListener;
        // The adds alternate between the two lists: loader and reporter listeners are single
        // entries, while router and pool listeners are set contributions. Each capacity of 2
        // matches what that list receives.
        ArrayList eventListeners = new ArrayList<>(2);
        ArrayList eventListenerSets = new ArrayList<>(2);
        eventListenerSets.add(routerListenersProvider);
        eventListeners.add(this.loaderListenerProvider);
        eventListenerSets.add(this.poolListenersProvider);
        eventListeners.add(reporterListenerProvider);
        // Left unwrapped; caching happens one level up, in the memoized event emitter built from
        // the listener collection.
        this.eventListenersProvider = new SetProviderFactory<>(eventListeners, eventListenerSets);
        this.listenerCollectionProvider = new ListenerCollectionFactory(this.eventListenersProvider);
        Provider<ScheduledExecutorService> emitterSchedulerProvider = module.scheduledExecutorProvider;
        // The emitter needs the executor, the module scheduler and the listener collection, and is
        // shared later by the emitter future, the request context and the final load result.
        Provider eventEmitter = new TripleFactory(executorFactory, emitterSchedulerProvider, this.listenerCollectionProvider, 17);
        eventEmitterProvider = !(eventEmitter instanceof SingletonProvider) ? new SingletonProvider<>(eventEmitter) : eventEmitter;
        Provider<Context> readerContextProvider = module.contextProvider;
        // The settings reader takes the raw module context, not the derived contextProvider.
        settingsReaderProvider = new SettingsReaderFactory(readerContextProvider);
        Provider<Context> cacheContextProvider = this.module.contextProvider;
        Provider<Executor> executorProvider = this.module.executorProvider;
        SettingsDefaultsFactory settingsDefaults = SettingsDefaultsFactories.INSTANCE;
        Provider<com.google.android.gms.internal.ads.n2_2> cacheSettingsProvider = this.module.cacheSettingsProvider;
        Provider<SettingsStore> settingsStoreProvider = this.module.settingsStoreProvider;
        Provider<HashMap<String, CachedSetting>> cachedSettingsProvider = this.module.cachedSettingsProvider;
        SettingsParserFactory settingsParser = SettingsParserFactories.INSTANCE;
        // The settings cache draws on seven inputs, five of them module providers, plus the shared
        // defaults and parser factories.
        settingsCacheProvider = (Provider<SettingsCache>) (Provider) new MultiFactory(cacheContextProvider, executorProvider, settingsDefaults, cacheSettingsProvider, settingsStoreProvider, cachedSettingsProvider, settingsParser, 1);
        Provider<ScheduledExecutorService> settingsSchedulerProvider = this.module.scheduledExecutorProvider;
        // The settings task needs the reader and the cache, and the load task needs the settings
        // task, so these are assigned in exactly this order.
        settingsTaskProvider = new SettingsTaskFactory(settingsSchedulerProvider, (Provider) executorFactory, settingsReaderProvider, settingsCacheProvider);
        loadTaskProvider = new LoadTaskFactory((Provider) executorFactory, settingsTaskProvider);
        // The module context is memoized. Application info, package info, the emitter future and
        // several signals read this provider rather than contextProvider.
        ModuleContextFactory moduleContext = new ModuleContextFactory(timeModule2_realClock, this.contextProvider);
        moduleContextProvider = (Object) moduleContext instanceof SingletonProvider ? (Provider<Context>) (Provider) moduleContext : new SingletonProvider<>(moduleContext);
        applicationInfoProvider = new ApplicationInfoFactory(moduleContextProvider);
        // Package info takes both the module context and application info, so
        // applicationInfoProvider has to be set on the line before.
        Provider packageInfo = new DualFactory(moduleContextProvider, applicationInfoProvider, 19);
        packageInfoProvider = !(packageInfo instanceof SingletonProvider) ? new SingletonProvider<>(packageInfo) : packageInfo;
        Provider emitterFuture = new PairFactory(eventEmitterProvider, moduleContextProvider, 17);
        emitterFutureProvider = !(emitterFuture instanceof SingletonProvider) ? new SingletonProvider<>(emitterFuture) : emitterFuture;
        Provider<com.google.android.gms.internal.ads.v1_2> clientConfigProvider = this.module.adConfigProvider;
        clientSettingsProvider = new ClientSettingsFactory(analyticsModule2_mockRequestCache, clientConfigProvider);
        // Request parameters come from timeModule2_realClock alone and are left unwrapped, though
        // eight factories below take them.
        requestParametersProvider = new RequestParametersFactory(timeModule2_realClock);
        Provider<Clock> timedConfigClockProvider = this.module.clockProvider;
        // The timed config chains the clock, the request config and the request parameters. The
        // request timer and the ad unit id then build on it in that order.
        Provider timedConfig = new ChainFactory(timedConfigClockProvider, requestConfigProvider, requestParametersProvider, 12);
        timedConfigProvider = !(timedConfig instanceof SingletonProvider) ? new SingletonProvider<>(timedConfig) : timedConfig;
        Provider<Clock> timerClockProvider = this.module.clockProvider;
        BiFactory requestTimer = new BiFactory(timerClockProvider, timedConfigProvider, 2);
        requestTimerProvider = (Object) requestTimer instanceof SingletonProvider ? (Provider<RequestTimer>) (Provider) requestTimer : new SingletonProvider<>(requestTimer);
        adUnitIdProvider = new AdUnitIdFactory(timeModule2_realClock, requestTimerProvider);
        BiFactory contextConfig = new BiFactory(this.contextProvider, requestConfigProvider, 28);
        contextConfigProvider = (Object) contextConfig instanceof SingletonProvider ? (Provider<com.google.android.gms.internal.ads.g5_2>) (Provider) contextConfig : new SingletonProvider<>(contextConfig);
        Provider<String> idStringProvider = this.module.idStringProvider;
        // The ad unit signal combines the ad unit id, the module id string, the timer, the context
        // config and the request parameters.
        adUnitSignalProvider = (Provider<AdUnitSignal>) (Provider) new FiveArgFactory(adUnitIdProvider, idStringProvider, requestTimerProvider, contextConfigProvider, requestParametersProvider, 11);
        Provider<SignalCache<com.google.android.gms.internal.ads.m4_2>> signalCacheProvider = this.module.signalCacheProvider;
        Provider<com.google.android.gms.internal.ads.v1_2> parameterConfigProvider = this.module.adConfigProvider;
        // The module signal cache read here is also added by itself as a signal source further
        // down.
        parameterSignalProvider = (Provider<ParameterSignal>) (Provider) new QuadFactory(signalCacheProvider, requestParametersProvider, this.contextProvider, parameterConfigProvider, 21);
        Provider<Clock> signalClockProvider = this.module.clockProvider;
        timedSignalProvider = (Provider<TimedSignal>) (Provider) new BiFactory(signalClockProvider, requestParametersProvider, 23);
        // The same factory with 0 instead of 1 yields the string set read by the background and
        // strings signals.
        Provider moduleStrings = new ModuleValueFactory(dataModule2_fakeClock, 0);
        moduleStringsProvider = !(moduleStrings instanceof SingletonProvider) ? new SingletonProvider<>(moduleStrings) : moduleStrings;
        Provider<ListeningExecutorService> backgroundExecutorProvider = this.module.listeningExecutorProvider;
        backgroundSignalProvider = (Provider<BackgroundSignal>) (Provider) new TripleFactory(backgroundExecutorProvider, this.contextProvider, moduleStringsProvider, 10);
        Provider<ListeningExecutorService> deviceExecutorProvider = this.module.listeningExecutorProvider;
        Provider<NetworkState> networkStateProvider = this.module.networkStateProvider;
        Provider<DeviceState> deviceStateProvider = this.module.deviceStateProvider;
        // Locals like this one alias fields under the names used when the signal source list is
        // filled, and add no behaviour.
        Provider<BackgroundSignal> backgroundSignal = backgroundSignalProvider;
        Provider<SignalFlags> signalFlagsProvider = this.module.signalFlagsProvider;
        Provider<TimedSignal> timedSignal = timedSignalProvider;
        // The device parameter signal draws only on module state (executor, network state, device
        // state, flags).
        deviceParameterSignalProvider = (Provider<ParameterSignal>) (Provider) new QuadFactory(deviceExecutorProvider, networkStateProvider, deviceStateProvider, signalFlagsProvider, 22);
        contextSignalProvider = (Provider<ContextSignal>) (Provider) new PairFactory(moduleContextProvider, executorFactory, 20);
        stringsSignalProvider = new UnaryFactory(moduleStringsProvider, 23);
        extrasProvider = new ExtrasFactory(timeModule2_realClock);
        extrasSignalProvider = (Provider<ContextSignal>) (Provider) new PairFactory(executorFactory, extrasProvider, 21);
        deviceSignalProvider = (Provider<DeviceSignal>) (Provider) new BiFactory(this.contextProvider, executorFactory, 25);
        this.packageSignalProvider = (Provider<PackageSignal>) (Provider) new BiFactory(applicationInfoProvider, packageInfoProvider, 27);
        // The passed-in status object is exposed as a provider, so the status signal can depend on
        // it like on any other node.
        this.signalStatusProvider = InstanceFactory.create(contextModule2_mockStatus);
        this.statusSignalProvider = (Provider<StatusSignal>) (Provider) new UnaryFactory(this.signalStatusProvider, 25);
        Provider<VersionInfo> configVersionProvider = this.module.versionInfoProvider;
        Provider<StatusSignal> statusSignal = this.statusSignalProvider;
        this.configParameterSignalProvider = (Provider<ParameterSignal>) (Provider) new QuadFactory(executorFactory, requestParametersProvider, configVersionProvider, requestConfigProvider, 23);
        Provider<ParameterSignal> configParameterSignal = this.configParameterSignalProvider;
        this.environmentSignalProvider = (Provider<EnvironmentSignal>) (Provider) new DualFactory(executorFactory, this.contextProvider, 23);
        Provider<IdentifierClient> identifierClientProvider = this.module.identifierClientProvider;
        Provider<EnvironmentSignal> environmentSignal = this.environmentSignalProvider;
        Provider<PackageSignal> packageSignal = this.packageSignalProvider;
        // The identifier future is memoized, so the identifier signal built from it shares one
        // future.
        Provider identifierFuture = new TripleFactory(identifierClientProvider, this.contextProvider, executorFactory, 2);
        identifierFutureProvider = !(identifierFuture instanceof SingletonProvider) ? new SingletonProvider<>(identifierFuture) : identifierFuture;
        this.identifierSignalProvider = (Provider<ContextSignal>) (Provider) new PairFactory(identifierFutureProvider, executorFactory, 19);
        Provider<VersionInfo> signalVersionProvider = this.module.versionInfoProvider;
        Provider<ContextSignal> identifierSignal = this.identifierSignalProvider;
        this.versionSignalProvider = (Provider<BackgroundSignal>) (Provider) new TripleFactory(executorFactory, this.contextProvider, signalVersionProvider, 12);
        this.displaySignalProvider = (Provider<DisplaySignal>) (Provider) new DualFactory(executorFactory, this.contextProvider, 27);
        this.executorSignalProvider = new ExecutorSignalFactory(executorFactory, 0);
        Provider<com.google.android.gms.internal.ads.r1_2> remoteConfigProvider = this.module.remoteConfigProvider;
        Provider<BackgroundSignal> versionSignal = this.versionSignalProvider;
        Provider<ExecutorSignal> executorSignal = this.executorSignalProvider;
        Provider<DisplaySignal> displaySignal = this.displaySignalProvider;
        this.moduleBackgroundSignalProvider = (Provider<BackgroundSignal>) (Provider) new TripleFactory(remoteConfigProvider, executorFactory, this.contextProvider, 11);
        this.configSignalProvider = (Provider<ConfigSignal>) (Provider) new UnaryFactory(executorFactory, 24);
        Provider<com.google.android.gms.internal.ads.d5_2> stateConfigProvider = this.module.stateConfigProvider;
        Provider<ConfigSignal> configSignal = this.configSignalProvider;
        this.stateTimedSignalProvider = (Provider<TimedSignal>) (Provider) new BiFactory(executorFactory, stateConfigProvider, 26);
        Provider<com.google.android.gms.internal.ads.v1_2> settingsConfigProvider = this.module.adConfigProvider;
        Provider<BackgroundSignal> moduleBackgroundSignal = this.moduleBackgroundSignalProvider;
        this.clientSettingsSignalProvider = (Provider<SettingsSignal>) (Provider) new DualFactory(executorFactory, settingsConfigProvider, 22);
        ModuleStringFactory moduleString = new ModuleStringFactory(dataModule2_fakeClock);
        // The memoized module string is shared by the composite, preference and network signals.
        this.moduleStringProvider = (Object) moduleString instanceof SingletonProvider ? moduleString : new SingletonProvider<>(moduleString);
        Provider<NetworkState> configNetworkStateProvider = this.module.networkStateProvider;
        Provider<TimedSignal> stateTimedSignal = this.stateTimedSignalProvider;
        // The network config depends on network state alone and is memoized before the composite
        // signal, its one consumer here.
        Provider networkConfig = new UnaryFactory(configNetworkStateProvider, 21);
        networkConfigProvider = !(networkConfig instanceof SingletonProvider) ? new SingletonProvider<>(networkConfig) : networkConfig;
        Provider<ScheduledExecutorService> compositeSchedulerProvider = this.module.scheduledExecutorProvider;
        Provider<AdIdInfo> adIdInfoProvider = this.module.adIdInfoProvider;
        Provider<NetworkState> compositeNetworkStateProvider = this.module.networkStateProvider;
        Provider<SettingsSignal> clientSettingsSignal = this.clientSettingsSignalProvider;
        Provider<DeviceSignal> deviceSignal = deviceSignalProvider;
        // The composite signal gathers eight providers, including the module scheduler and ad id
        // info, so networkConfigProvider must be built just above.
        compositeSignalProvider = (Provider<CompositeSignal>) (Provider) new CompositeFactory(executorFactory, compositeSchedulerProvider, this.moduleStringProvider, adIdInfoProvider, moduleContextProvider, requestParametersProvider, networkConfigProvider, compositeNetworkStateProvider, 2);
        contextEnvironmentSignalProvider = (Provider<EnvironmentSignal>) (Provider) new DualFactory(executorFactory, this.contextProvider, 26);
        // The optional config argument becomes a constant provider that feeds the instance signal.
        optionalConfigProvider = InstanceFactory.create(fileHelperModule2_mockFileHelpers);
        this.instanceSignalProvider = (Provider<InstanceSignal>) (Provider) new SingleFactory(optionalConfigProvider, 28);
        Provider fallbackString = FallbackStringFactory.INSTANCE;
        fallbackStringProvider = !(fallbackString instanceof SingletonProvider) ? new SingletonProvider<>(fallbackString) : fallbackString;
        Provider<InstanceSignal> instanceSignal = this.instanceSignalProvider;
        // The fallback settings signal pairs the default and fallback strings, both wrapped
        // shared-instance factories.
        this.fallbackSettingsSignalProvider = (Provider<SettingsSignal>) (Provider) new PairFactory(defaultStringProvider, fallbackStringProvider, 22);
        Provider<PreferenceStore> preferenceStoreProvider = this.module.preferenceStoreProvider;
        ExecutorFactory preferenceExecutorFactory;
        // preferenceExecutorFactory is assigned inside the argument list and is the same object as
        // executorFactory; the network signal below reuses it.
        this.preferenceParameterSignalProvider = (Provider<ParameterSignal>) (Provider) new QuadFactory(preferenceExecutorFactory = executorFactory, preferenceStoreProvider, requestParametersProvider, this.moduleStringProvider, 24);
        Provider<ListeningExecutorService> storageExecutorProvider = this.module.listeningExecutorProvider;
        Provider<StorageState> storageStateProvider = this.module.storageStateProvider;
        Provider<ParameterSignal> preferenceParameterSignal = this.preferenceParameterSignalProvider;
        Provider<SettingsSignal> fallbackSettingsSignal = this.fallbackSettingsSignalProvider;
        this.storageSettingsSignalProvider = (Provider<SettingsSignal>) (Provider) new DualFactory(storageExecutorProvider, storageStateProvider, 25);
        Provider<ScheduledExecutorService> networkSchedulerProvider = this.module.scheduledExecutorProvider;
        Provider<com.google.android.gms.internal.ads.n2_2> networkPoolSettingsProvider = this.module.poolSettingsProvider;
        Provider<SettingsSignal> storageSettingsSignal = this.storageSettingsSignalProvider;
        networkSignalProvider = (Provider<NetworkSignal>) (Provider) new WideFactory(preferenceExecutorFactory, networkSchedulerProvider, this.moduleStringProvider, moduleContextProvider, requestParametersProvider, networkPoolSettingsProvider, 4);
        // Capacity 30 matches the thirty adds below; the set-contribution list stays empty because
        // every source is a single provider.
        List signalSources = new ArrayList<>(30);
        List signalSourceSets = Collections.emptyList();
        signalSources.add(adUnitSignalProvider);
        signalSources.add(parameterSignalProvider);
        signalSources.add(timedSignal);
        signalSources.add(backgroundSignal);
        signalSources.add(deviceParameterSignalProvider);
        signalSources.add(contextSignalProvider);
        signalSources.add(stringsSignalProvider);
        signalSources.add(extrasSignalProvider);
        signalSources.add(deviceSignal);
        signalSources.add(packageSignal);
        signalSources.add(statusSignal);
        signalSources.add(configParameterSignal);
        signalSources.add(environmentSignal);
        signalSources.add(identifierSignal);
        signalSources.add(versionSignal);
        // Two module providers join the list directly rather than through a local alias.
        signalSources.add(this.module.signalCacheProvider);
        signalSources.add(displaySignal);
        signalSources.add(this.module.extraSignalProvider);
        signalSources.add(executorSignal);
        signalSources.add(moduleBackgroundSignal);
        signalSources.add(configSignal);
        signalSources.add(stateTimedSignal);
        signalSources.add(clientSettingsSignal);
        signalSources.add(compositeSignalProvider);
        signalSources.add(contextEnvironmentSignalProvider);
        signalSources.add(instanceSignal);
        signalSources.add(fallbackSettingsSignal);
        signalSources.add(preferenceParameterSignal);
        signalSources.add(storageSettingsSignal);
        signalSources.add(networkSignalProvider);
        signalSourcesProvider = new SetProviderFactory<>(signalSources, signalSourceSets);
        // The collector takes the executor and the whole source set; the set is assigned first for
        // the same capture reason as elsewhere.
        signalCollectorProvider = new SignalCollectorFactory<>((Provider) executorFactory, signalSourcesProvider);
        Provider<VersionInfo> requestVersionProvider = this.module.versionInfoProvider;
        ConstantSupplier constantSupplier = ConstantSuppliers.INSTANCE;
        // The request context gathers ten providers, among them the emitter, version, application
        // and package info, client settings, the default string and the signal collector.
        requestContextProvider = new RequestContextFactory(eventEmitterProvider, requestVersionProvider, applicationInfoProvider, this.packageNameProvider, (Provider) constantSupplier, packageInfoProvider, emitterFutureProvider, clientSettingsProvider, defaultStringProvider, signalCollectorProvider);
        // The final node passes emitter, load task and request context to ChainFactory with 0, the
        // same class that built the timed config with 12.
        Provider loadResult = new ChainFactory(eventEmitterProvider, loadTaskProvider, requestContextProvider, 0);
        loadResultFutureProvider = !(loadResult instanceof SingletonProvider) ? new SingletonProvider<>(loadResult) : loadResult;
    }
}
