/*
 * Wires an ad-serving object graph: the constructor builds one provider per binding, feeds earlier
 * providers into later factories, and keeps the results in final fields. Scoped bindings are
 * wrapped in DoubleCheckProvider. Single-listener providers are merged with listener collections
 * from appComponent through SetFactory, and each set is passed to a manager factory. The getters
 * pull their values from these providers, so construction must finish before any getter runs. A
 * DelegatingProvider breaks the cycle between the tracking-signals binding and the tracker
 * bindings that depend on it, and receives its delegate as the last constructor step.
 */
package app.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class AdServiceComponent extends ComponentBase2 {
    /**
     * Parent component that supplies the application context, the listener collections merged into
     * the sets below, and the adSession provider read by both config getters.
     */
    public final AppComponent appComponent;
    public final AppModule builder;
    public final ScopeCache memoCache;
    /**
     * Raw Provider built from the application context, settings and client config. It is shared by
     * bridgeSignals and sessionProvider, which both combine it with memoCache.
     */
    public final Provider signalProvider;
    public final Provider<SignalReporter> signalReporter;

    public final Provider<JsonStore> jsonStore;

    /**
     * adState feeds settings, webViewFactory, loaderProvider and userAgentProvider. viewModule
     * feeds viewProvider, jsonStore and deviceInfoProvider. loaderModule feeds the JSON listener,
     * the cookie factories, adLoaderFactory and the ad settings bindings.
     */
    public AdServiceComponent(AppModule builder, AppComponent appComponent,
                              AdState adState, ViewModule viewModule, LoaderModule loaderModule) {
        // builder and appComponent are assigned first because many later factories read their
        // fields; reading a field before its assignment would pass null.
        this.builder = builder;
        this.appComponent = appComponent;
        // One ScopeCache instance is shared by the three bindings that take memoCache
        // (bridgeSignals, sessionProvider and inputSignals).
        this.memoCache = new ScopeCache(2);
        // settings is stored without a wrapper, and dozens of later factories read it, so it must
        // be assigned before the first of them at the next statement.
        this.settings = new StateSettingsFactory(adState);
        // Each scoped binding is wrapped in a DoubleCheckProvider unless it already is one.
        Provider signalBinding = new bindings.TripleBindingFactory(appComponent.applicationContext, settings,
                builder.clientConfig, 18);
        // The wrapped instance is the one stored in the field and passed to every later factory,
        // so all consumers go through the same wrapper.
        this.signalProvider = signalBinding instanceof DoubleCheckProvider ? signalBinding
                : new DoubleCheckProvider<>(signalBinding);

        Provider bridgeSignal = new CachedListenerFactory(memoCache, signalProvider, 1);
        // This is the only single-entry provider in listenerSet; the set's other members come from
        // the two signal listener collections of appComponent.
        bridgeSignals = bridgeSignal instanceof DoubleCheckProvider ? bridgeSignal
                : new DoubleCheckProvider<>(bridgeSignal);

        // Each ArrayList is sized to the exact number of elements added below. The capacity is
        // only an initial size, so adding more elements would still work.
        ArrayList signalProviders = new ArrayList<>(1);
        ArrayList signalCollections = new ArrayList<>(2);
        signalCollections.add(appComponent.signalListenersPrimary);
        signalCollections.add(appComponent.signalListenersSecondary);
        signalProviders.add(bridgeSignals);
        // SetFactory receives the single-entry providers as its first list and the collection
        // providers as its second.
        this.listenerSet = new SetFactory<>(signalProviders, signalCollections);

        // signalsProvider is what getSignals returns, and adRequestBuilder also consumes it.
        Provider signalsBinding = new ListenerSetFactory(listenerSet, 8);
        this.signalsProvider = signalsBinding instanceof DoubleCheckProvider ? signalsBinding
                : new DoubleCheckProvider<>(signalsBinding);

        // If the shared INSTANCE is not already a DoubleCheckProvider, each component builds its
        // own wrapper around it. The wrapped clock is then reused by the listener, interstitial,
        // app-event, timer, reward, input-listener, network-listener and adRequestBuilder
        // bindings.
        Provider clockFactory = ClockFactoryHolder.INSTANCE;
        this.clock = clockFactory instanceof DoubleCheckProvider ? clockFactory
                : new DoubleCheckProvider<>(clockFactory);
        Provider listenerBinding = new ExecutorBindingFactory(clock, builder.executor, 6);
        this.listenerProvider = listenerBinding instanceof DoubleCheckProvider ? listenerBinding
                : new DoubleCheckProvider<>(listenerBinding);

        // webViewFactory and loaderProvider are stored without a wrapper and are read by the
        // request, storage, token and network bindings.
        this.webViewFactory = new StateWebViewFactory(adState);
        this.loaderProvider = new StateLoaderInfoFactory(adState);

        // networkProvider reads loaderProvider, so the assignment just above must come first.
        Provider networkBinding = new MultiBindingFactory(builder.requestTracker, builder.scheduler,
                settings, loaderProvider, 28);
        this.networkProvider = networkBinding instanceof DoubleCheckProvider ? networkBinding
                : new DoubleCheckProvider<>(networkBinding);

        // viewProvider is passed, unwrapped, only into the request binding.
        this.viewProvider = new ModuleBindingFactory(viewModule);

        // executorFactory is never wrapped and is passed raw to many bindings below, including
        // stateManager through a cast.
        Provider executorFactory = ExecutorFactoryHolder.INSTANCE;
        // requestProvider reads webViewFactory, settings, networkProvider and viewProvider, all of
        // which are assigned above. It then feeds the callback, rewarded, native-overlay, context
        // and network-interceptor bindings.
        Provider requestBinding = new RequestFactory(appComponent.context, executorFactory,
                builder.executor,
                builder.scheduledExecutor, webViewFactory,
                settings, appComponent.dispatcher,
                networkProvider, viewProvider,
                builder.eventRecorder, appComponent.flags,
                builder.adConfiguration, 0);
        this.requestProvider = requestBinding instanceof DoubleCheckProvider ? requestBinding
                : new DoubleCheckProvider<>(requestBinding);

        // The double cast through raw Provider makes the factory fit the field's generic type. The
        // cast is unchecked, and generic types are erased at run time, so it is not verified then.
        this.callbackProvider = (Provider<TokenHolder<AdCallbackListener>>) (Provider)
                new ListenerBindingFactory(requestProvider, executorFactory, 3);
        // The single-entry list combines appComponent.callbackListener, listenerProvider and
        // callbackProvider in that order, and two callback collections make up the second list.
        ArrayList callbackProviders = new ArrayList<>(3);
        ArrayList callbackCollections = new ArrayList<>(2);
        callbackProviders.add(appComponent.callbackListener);
        callbackCollections.add(appComponent.callbackListenersPrimary);
        callbackCollections.add(appComponent.callbackListenersSecondary);
        callbackProviders.add(listenerProvider);
        callbackProviders.add(callbackProvider);
        this.callbackSet = new SetFactory<>(callbackProviders, callbackCollections);

        // adListenerProvider is returned inside both config objects and also feeds inputProvider.
        Provider adListenerBinding = new ManagerFactory(callbackSet, 11);
        this.adListenerProvider = adListenerBinding instanceof DoubleCheckProvider ? adListenerBinding
                : new DoubleCheckProvider<>(adListenerBinding);

        // storage and tokenProvider share the context, targeting, webViewFactory, settings and
        // requestTracker inputs; the token binding also takes a time source and an identifier.
        Provider storageBinding = new StorageFactory(appComponent.context, builder.targeting,
                builder.history, webViewFactory, settings,
                builder.requestTracker, 1);
        this.storage = storageBinding instanceof DoubleCheckProvider ? storageBinding
                : new DoubleCheckProvider<>(storageBinding);

        Provider quQueryToken = new QueryTokenFactory(appComponent.context, builder.targeting,
                webViewFactory, settings, builder.requestTracker, builder.timeSource, appComponent.identifier, 2
        );
        this.tokenProvider = quQueryToken instanceof DoubleCheckProvider ? quQueryToken
                : new DoubleCheckProvider<>(quQueryToken);

        // This call, with the same factory class and the same three inputs, appears four times
        // (for banner, app-event, data and url), and the four differ only in the trailing integer.
        // Each result gets its own wrapper.
        Provider bannerBinding = new bindings.TripleBindingFactory(storage, executorFactory, tokenProvider, 15);
        this.bannerProvider = bannerBinding instanceof DoubleCheckProvider ? bannerBinding
                : new DoubleCheckProvider<>(bannerBinding);
        // Same factory class and inputs as appEventSet, differing only in the trailing integer.
        Provider interstitialBinding = new PairBindingFactory(clock, builder.executor, 3);
        this.interstitialProvider = interstitialBinding instanceof DoubleCheckProvider ? interstitialBinding
                : new DoubleCheckProvider<>(interstitialBinding);
        this.rewardedProvider = (Provider<TokenHolder<AdEventListener>>) (Provider)
                new ExecutorBindingFactory(requestProvider, executorFactory, 4);

        // Five single entries: two from appComponent, then banner, interstitial and rewarded. The
        // collection list holds two ad event collections.
        ArrayList interstitialProviders = new ArrayList<>(5);
        ArrayList interstitialCollections = new ArrayList<>(2);
        interstitialProviders.add(appComponent.adEventListenerPrimary);
        interstitialProviders.add(appComponent.adEventListenerSecondary);
        interstitialCollections.add(appComponent.adEventListenersPrimary);
        interstitialCollections.add(appComponent.adEventListenersSecondary);
        interstitialProviders.add(bannerProvider);
        interstitialProviders.add(interstitialProvider);
        interstitialProviders.add(rewardedProvider);
        this.interstitialSet = new SetFactory<>(interstitialProviders, interstitialCollections);

        // listenerManager is returned in both config objects and feeds adLoaderProvider.
        Provider listenerManagerBinding = new ManagerFactory(interstitialSet, 10);
        listenerManager = listenerManagerBinding instanceof DoubleCheckProvider ? listenerManagerBinding
                : new DoubleCheckProvider<>(listenerManagerBinding);

        Provider appEventBinding = new bindings.TripleBindingFactory(storage, executorFactory, tokenProvider, 16);
        this.appEventProvider = appEventBinding instanceof DoubleCheckProvider ? appEventBinding
                : new DoubleCheckProvider<>(appEventBinding);
        Provider appEventSetBinding = new PairBindingFactory(clock, builder.executor, 4);
        this.appEventSet = appEventSetBinding instanceof DoubleCheckProvider ? appEventSetBinding
                : new DoubleCheckProvider<>(appEventSetBinding);

        Provider timerBinding = new ExecutorBindingFactory(clock, builder.executor, 8);
        this.timerProvider = timerBinding instanceof DoubleCheckProvider ? timerBinding
                : new DoubleCheckProvider<>(timerBinding);
        // Same pattern as the clock: the shared scheduler INSTANCE is wrapped here. The wrapper is
        // passed to timerSet and to the tracking-signals binding.
        Provider schedulerFactory = SchedulerFactoryHolder.INSTANCE;
        this.executorProvider = schedulerFactory instanceof DoubleCheckProvider ? schedulerFactory
                : new DoubleCheckProvider<>(schedulerFactory);
        this.timerSet = (Provider<TokenHolder<com.google.android.gms.internal.ads.t2_2>>) (Provider)
                new PairBindingFactory(executorProvider, executorFactory, 7);

        // timerSetAll merges the wrapped timer provider and timerSet with
        // appComponent.timerListeners.
        ArrayList timerProviders = new ArrayList<>(2);
        ArrayList timerCollections = new ArrayList<>(1);
        timerCollections.add(appComponent.timerListeners);
        timerProviders.add(timerProvider);
        timerProviders.add(timerSet);
        this.timerSetAll = new SetFactory<>(timerProviders, timerCollections);

        // signalsBundle reads timerSetAll and settings, so both must already exist; nativeProvider
        // then derives from signalsBundle.
        Provider signalsBundleBinding = new ListenerBindingFactory(timerSetAll, settings, 8);
        this.signalsBundle = signalsBundleBinding instanceof DoubleCheckProvider ? signalsBundleBinding
                : new DoubleCheckProvider<>(signalsBundleBinding);

        this.nativeProvider = (Provider<TokenHolder<AppEventListener>>) (Provider)
                new ListenerBindingFactory(signalsBundle, executorFactory, 1);
        this.nativeOverlayProvider = (Provider<TokenHolder<AppEventListener>>) (Provider)
                new ExecutorBindingFactory(requestProvider, executorFactory, 5);

        // Six single entries: two app-event providers from appComponent, then appEventProvider,
        // appEventSet, nativeProvider and nativeOverlayProvider.
        ArrayList nativeProviders = new ArrayList<>(6);
        ArrayList nativeCollections = new ArrayList<>(2);
        nativeProviders.add(appComponent.appEventListenerPrimary);
        nativeProviders.add(appComponent.appEventListenerSecondary);
        nativeCollections.add(appComponent.appEventListenersPrimary);
        nativeCollections.add(appComponent.appEventListenersSecondary);
        nativeProviders.add(appEventProvider);
        nativeProviders.add(appEventSet);
        nativeProviders.add(nativeProvider);
        nativeProviders.add(nativeOverlayProvider);
        this.nativeSet = new SetFactory<>(nativeProviders, nativeCollections);

        // nativeManager is returned in both config objects and feeds adLoaderProvider.
        Provider nativeManagerBinding = new ListenerSetFactory(nativeSet, 7);
        this.nativeManager = nativeManagerBinding instanceof DoubleCheckProvider ? nativeManagerBinding
                : new DoubleCheckProvider<>(nativeManagerBinding);

        // videoProvider is wrapped, and the unwrapped videoListenerProvider built on it is the
        // only single entry of videoSet.
        Provider videoBinding = new PairBindingFactory(settings, builder.scheduler, 5);
        this.videoProvider = videoBinding instanceof DoubleCheckProvider ? videoBinding
                : new DoubleCheckProvider<>(videoBinding);
        this.videoListenerProvider = (Provider<TokenHolder<VideoListener>>) (Provider)
                new PairBindingFactory(videoProvider, executorFactory, 1);

        ArrayList videoProviders = new ArrayList<>(1);
        ArrayList videoCollections = new ArrayList<>(1);
        videoCollections.add(appComponent.videoListeners);
        videoProviders.add(videoListenerProvider);
        this.videoSet = new SetFactory<>(videoProviders, videoCollections);

        // videoManager is built here but is not read by any getter or later factory in this class.
        Provider videoManagerBinding = new ListenerSetFactory(videoSet, 13);
        this.videoManager = videoManagerBinding instanceof DoubleCheckProvider ? videoManagerBinding
                : new DoubleCheckProvider<>(videoManagerBinding);

        // rewardManager, built from this chain, is returned in both config objects and feeds
        // adLoaderProvider.
        Provider rewardBinding = new ListenerBindingFactory(clock, builder.executor, 7);
        this.rewardProvider = rewardBinding instanceof DoubleCheckProvider ? rewardBinding
                : new DoubleCheckProvider<>(rewardBinding);
        ArrayList rewardProviders = new ArrayList<>(1);
        ArrayList rewardCollections = new ArrayList<>(1);
        rewardCollections.add(appComponent.rewardListeners);
        rewardProviders.add(rewardProvider);
        this.rewardSet = new SetFactory<>(rewardProviders, rewardCollections);

        Provider rewardManagerBinding = new ManagerFactory(rewardSet, 17);
        this.rewardManager = rewardManagerBinding instanceof DoubleCheckProvider ? rewardManagerBinding
                : new DoubleCheckProvider<>(rewardManagerBinding);

        // sessionProvider takes the same memoCache and signalProvider inputs as bridgeSignals, but
        // through a different factory class, and it joins contextSet.
        Provider sessionBinding = new CompositeBindingFactory(memoCache, signalProvider);
        this.sessionProvider = sessionBinding instanceof DoubleCheckProvider ? sessionBinding
                : new DoubleCheckProvider<>(sessionBinding);
        this.contextProvider = (Provider<TokenHolder<ContextListener>>) (Provider) new ListenerBindingFactory(
                requestProvider, executorFactory, 4);

        // The single-entry list holds four providers from appComponent, then sessionProvider and
        // contextProvider. contextListenerQuaternary is added after the collections, but it is
        // still the fourth entry in its own list.
        ArrayList contextProviders = new ArrayList<>(6);
        ArrayList contextCollections = new ArrayList<>(3);
        contextProviders.add(appComponent.contextListenerPrimary);
        contextProviders.add(appComponent.contextListenerSecondary);
        contextProviders.add(appComponent.contextListenerTertiary);
        contextCollections.add(appComponent.contextListenersPrimary);
        contextCollections.add(appComponent.contextListenersSecondary);
        contextCollections.add(appComponent.contextListenersTertiary);
        contextProviders.add(appComponent.contextListenerQuaternary);
        contextProviders.add(sessionProvider);
        contextProviders.add(contextProvider);
        this.contextSet = new SetFactory<>(contextProviders, contextCollections);

        // contextManager is returned in both config objects and is also passed to
        // adRequestBuilder.
        Provider contextManagerBinding = new ListenerSetFactory(contextSet, 9);
        this.contextManager = contextManagerBinding instanceof DoubleCheckProvider ? contextManagerBinding
                : new DoubleCheckProvider<>(contextManagerBinding);

        // inputProvider is built on adListenerProvider, so the callback chain above has to be
        // assigned first.
        Provider inputBinding = new ManagerFactory(adListenerProvider, 9);
        this.inputProvider = inputBinding instanceof DoubleCheckProvider ? inputBinding
                : new DoubleCheckProvider<>(inputBinding);
        // inputSignals uses the shared memoCache and is stored without a wrapper.
        this.inputSignals = new CachedListenerFactory(memoCache, inputProvider, 0);
        Provider inputListenerBinding = new ListenerBindingFactory(clock, this.builder.executor, 6);
        this.inputListenerProvider = inputListenerBinding instanceof DoubleCheckProvider ? inputListenerBinding
                : new DoubleCheckProvider<>(inputListenerBinding);
        ArrayList inputProviders = new ArrayList<>(2);
        ArrayList inputCollections = new ArrayList<>(1);
        inputCollections.add(this.appComponent.inputListeners);
        inputProviders.add(inputSignals);
        inputProviders.add(inputListenerProvider);
        this.inputSet = new SetFactory<>(inputProviders, inputCollections);
        Provider inputManagerBinding = new ListenerSetFactory(inputSet, 11);
        this.inputManager = inputManagerBinding instanceof DoubleCheckProvider ? inputManagerBinding
                : new DoubleCheckProvider<>(inputManagerBinding);

        // The JSON chain is unwrapped: store from viewModule, bridge from the store, listener from
        // loaderModule, the bridge and the executor. jsonStore also feeds stateHolder,
        // stateManager and the tracker bindings.
        this.jsonStore = new JsonStoreFactory(viewModule);
        this.jsonBridge = new JsonBridgeFactory(jsonStore);
        this.jsonListener = new JsonListenerFactory(loaderModule, jsonBridge, this.builder.executor);

        ArrayList jsonProviders = new ArrayList<>(1);
        ArrayList jsonCollections = new ArrayList<>(1);
        jsonCollections.add(this.appComponent.jsonListeners);
        jsonProviders.add(jsonListener);
        this.jsonSet = new SetFactory<>(jsonProviders, jsonCollections);

        // JsonListenerSetFactory takes only the set and no trailing integer.
        Provider jsonManagerBinding = new JsonListenerSetFactory(this.jsonSet);
        this.jsonManager = jsonManagerBinding instanceof DoubleCheckProvider ? jsonManagerBinding
                : new DoubleCheckProvider<>(jsonManagerBinding);

        Provider dataBinding = new bindings.TripleBindingFactory(storage, executorFactory, tokenProvider, 14);
        this.dataProvider = dataBinding instanceof DoubleCheckProvider ? dataBinding
                : new DoubleCheckProvider<>(dataBinding);
        ArrayList dataProviders = new ArrayList<>(1);
        // The data set and the url set have no app-level collections, so they get an empty list
        // instead of appComponent providers.
        List dataCollections = Collections.emptyList();
        dataProviders.add(dataProvider);
        this.dataSet = new SetFactory<>(dataProviders, dataCollections);
        Provider dataManagerBinding = new ListenerSetFactory(dataSet, 12);
        this.dataManager = dataManagerBinding instanceof DoubleCheckProvider ? dataManagerBinding
                : new DoubleCheckProvider<>(dataManagerBinding);

        Provider networkListenerBinding = new ListenerBindingFactory(this.clock, this.builder.executor, 5);
        this.networkListenerProvider = networkListenerBinding instanceof DoubleCheckProvider ? networkListenerBinding
                : new DoubleCheckProvider<>(networkListenerBinding);
        this.networkInterceptor = (Provider<TokenHolder<NetworkListener>>) (Provider)
                new PairBindingFactory(this.requestProvider, executorFactory, 2);

        ArrayList networkProviders = new ArrayList<>(2);
        ArrayList networkCollections = new ArrayList<>(1);
        networkCollections.add(this.appComponent.networkListeners);
        networkProviders.add(networkListenerProvider);
        networkProviders.add(this.networkInterceptor);
        this.networkSet = new SetFactory<>(networkProviders, networkCollections);

        // networkHandler is stored unwrapped and feeds urlManager.
        this.networkHandler = new NetworkListenerSetFactory(this.networkSet);

        Provider urlBinding = new bindings.TripleBindingFactory(this.storage, executorFactory, tokenProvider, 13);
        this.urlProvider = urlBinding instanceof DoubleCheckProvider ? urlBinding
                : new DoubleCheckProvider<>(urlBinding);
        ArrayList urlProviders = new ArrayList<>(1);
        List urlCollections = Collections.emptyList();
        urlProviders.add(urlProvider);
        this.urlSet = new SetFactory<>(urlProviders, urlCollections);

        // This is the same factory class as networkProvider and trackerManager, but it receives
        // different inputs here.
        Provider urlManagerBinding = new MultiBindingFactory(networkHandler, urlSet, executorFactory,
                this.builder.scheduledExecutor, 5);
        this.urlManager = urlManagerBinding instanceof DoubleCheckProvider ? urlManagerBinding
                : new DoubleCheckProvider<>(urlManagerBinding);

        // userAgentProvider from adState feeds signalReporter and three tracker bindings.
        this.userAgentProvider = new StateUserAgentFactory(adState);
        signalReporter = new SignalReporterFactory(this.settings, this.userAgentProvider,
                this.appComponent.signalStore, loaderProvider);

        // pixelSet pairs the single pixel listener with the pixel listener collection from
        // appComponent; pixelManager is built from it without a wrapper.
        ArrayList pixelProviders = new ArrayList<>(1);
        ArrayList pixelCollections = new ArrayList<>(1);
        pixelCollections.add(this.appComponent.pixelListeners);
        pixelProviders.add(this.appComponent.pixelListener);
        this.pixelSet = new SetFactory<>(pixelProviders, pixelCollections);
        this.pixelManager = new PixelListenerSetFactory(pixelSet);

        // adRequestBuilder reads signalsProvider, contextManager, signalReporter, the clock and
        // pixelManager, so all of them must be assigned before this line. It feeds the
        // tracking-signals binding.
        this.adRequestBuilder = new AdRequestBuilderFactory(this.webViewFactory, this.settings, signalsProvider,
                contextManager, this.appComponent.requestOverrides, signalReporter, this.clock, pixelManager);

        this.cookieProvider = new CookieSourceFactory(loaderModule);

        this.cookieStore = new CookieStoreFactory(loaderModule);

        this.cookieManager = new CookieManagerFactory(loaderModule);

        // adLoaderProvider reads the three cookie providers and the native, listener and reward
        // managers, all assigned above.
        Provider adLoaderBinding = new AdLoaderProviderFactory(cookieProvider,
                cookieStore, this.cookieManager, nativeManager,
                listenerManager, rewardManager, this.appComponent.applicationContext,
                this.settings, this.builder.logger, this.appComponent.environment, 0
        );
        this.adLoaderProvider = adLoaderBinding instanceof DoubleCheckProvider ? adLoaderBinding
                : new DoubleCheckProvider<>(adLoaderBinding);

        // adLoaderFactory combines loaderModule with the wrapped adLoaderProvider.
        this.adLoaderFactory = (Provider<AdLoaderFactory>) (Provider)
                new CompositeBindingFactory(loaderModule, adLoaderProvider);

        // adLoaderSupplier depends only on settings and is consumed by stateManager and the
        // tracking-signals binding.
        Provider adLoaderSupplierBinding = new ManagerFactory(this.settings, 21);
        this.adLoaderSupplier = adLoaderSupplierBinding instanceof DoubleCheckProvider ? adLoaderSupplierBinding
                : new DoubleCheckProvider<>(adLoaderSupplierBinding);

        this.adSettingsProvider = (Provider<AdSettingsSource>) (Provider)
                new bindings.AdSettingsSourceFactory(loaderModule);

        this.adSettingsFactory = (Provider<AdSettingsFactory>) (Provider) new ModuleBindingFactory(loaderModule);

        // stateHolder reads jsonStore; stateProvider wraps a binding over it and feeds both
        // stateManager and the tracking-signals binding.
        this.stateHolder = new StateHolderFactory(jsonStore);
        Provider stateBinding = new ListenerSetFactory(stateHolder, 16);
        this.stateProvider = stateBinding instanceof DoubleCheckProvider ? stateBinding
                : new DoubleCheckProvider<>(stateBinding);

        this.stateManager = new StateManagerFactory(this.appComponent.clientInfo, this.appComponent.environment,
                adLoaderSupplier, jsonStore, adSettingsProvider, adSettingsFactory, this.builder.executor,
                (Provider) executorFactory, stateProvider);

        // lazyHolder is created empty so that the tracker bindings below can take it as an input
        // before the binding they point to exists.
        this.lazyHolder = new DelegatingProvider<>();

        // The three tracker bindings share their inputs and differ only in the trailing integer.
        // Each of them captures lazyHolder before that holder has a delegate.
        Provider trackerBinding = new bindings.TripleBindingFactory(this.userAgentProvider, lazyHolder, jsonStore, 23);
        this.trackerProvider = trackerBinding instanceof DoubleCheckProvider ? trackerBinding
                : new DoubleCheckProvider<>(trackerBinding);

        Provider trackerFactoryBinding = new bindings.TripleBindingFactory(this.userAgentProvider, lazyHolder,
                jsonStore, 22);
        this.trackerFactory = trackerFactoryBinding instanceof DoubleCheckProvider ? trackerFactoryBinding
                : new DoubleCheckProvider<>(trackerFactoryBinding);

        Provider trackerSupplierBinding = new bindings.TripleBindingFactory(this.userAgentProvider, lazyHolder,
                jsonStore, 24);
        this.trackerSupplier = trackerSupplierBinding instanceof DoubleCheckProvider ? trackerSupplierBinding
                : new DoubleCheckProvider<>(trackerSupplierBinding);

        Provider trackerHolderBinding = new PairBindingFactory(lazyHolder, jsonStore, 9);
        this.trackerHolder = trackerHolderBinding instanceof DoubleCheckProvider ? trackerHolderBinding
                : new DoubleCheckProvider<>(trackerHolderBinding);

        // trackerManager reads stateManager and lazyHolder, so stateManager must be assigned
        // first.
        Provider trackerManagerBinding = new MultiBindingFactory(this.appComponent.context, jsonStore,
                stateManager, lazyHolder, 9);
        this.trackerManager = trackerManagerBinding instanceof DoubleCheckProvider ? trackerManagerBinding
                : new DoubleCheckProvider<>(trackerManagerBinding);

        this.deviceInfoProvider = new DeviceInfoFactory(viewModule, this.appComponent.context,
                this.appComponent.environment);
        // TrackingSignalsFactory consumes the tracker providers, and those read lazyHolder, so
        // this binding cannot be passed to them directly.
        Provider theBuilder = new TrackingSignalsFactory(this.adRequestBuilder,
                this.builder.executor,
                jsonStore, adLoaderFactory,
                stateManager,
                adLoaderSupplier, this.appComponent.trackingConfig,
                trackerProvider, trackerFactory,
                trackerSupplier,
                trackerHolder,
                trackerManager,
                deviceInfoProvider, this.builder.eventRecorder, this.builder.logger,
                this.appComponent.context, stateProvider, executorProvider, this.builder.clickHandler);

        // Installing the delegate last closes the cycle. Anything that calls get on lazyHolder,
        // including getTrackingSignals, goes through this wrapped binding once construction ends.
        DelegatingProvider.setDelegate(lazyHolder,
                theBuilder instanceof DoubleCheckProvider ? theBuilder : new DoubleCheckProvider<>(theBuilder));
    }

    @Override
    public final SignalListenerSet getSignals() {
        // Returns the value of the wrapped binding built over listenerSet.
        return signalsProvider.get();
    }

    @Override
    public final AdRequestConfig getAdRequestConfig() {

        // Makes a new config object on each call from ten values. Nine come from this component's
        // managers, and adSession comes from appComponent. The argument order must match the
        // AdRequestConfig constructor.
        return new AdRequestConfig(listenerManager.get(),
                rewardManager.get(), nativeManager.get(), adListenerProvider.get(), contextManager.get(),
                appComponent.adSession.get(), inputManager.get(), jsonManager.get(),
                dataManager.get(), urlManager.get());
    }

    @Override
    public final AdConfig getAdConfig() {
        // The arguments are the same as in getAdRequestConfig, in the same order, but here they go
        // to the AdConfig constructor.
        return new AdConfig(listenerManager.get(),
                rewardManager.get(), nativeManager.get(), adListenerProvider.get(), contextManager.get(),
                appComponent.adSession.get(), inputManager.get(), jsonManager.get(),
                dataManager.get(), urlManager.get());
    }

    @Override
    public final TrackingSignals getTrackingSignals() {return lazyHolder.get();}
    /**
     * These fields are declared after the methods. Each is final, so Java requires the constructor
     * to assign it exactly once.
     */
    public final Provider<Set<TokenHolder<PixelListener>>> pixelSet;
    public final Provider<AdNetworkInfo> networkProvider;
    public final Provider<AdCookieManager> cookieManager;
    public final Provider<CookieSource> cookieProvider;
    public final Provider<AdLoaderSupplier> adLoaderSupplier;
    public final Provider<TokenHolder<NetworkListener>> networkInterceptor;
    public final Provider<com.google.android.gms.internal.ads.f3_2> adLoaderProvider;
    public final Provider<Set<TokenHolder<NetworkListener>>> networkSet;
    public final Provider<AdLoaderFactory> adLoaderFactory;
    public final Provider<Set<TokenHolder<ContextListener>>> contextSet;
    public final Provider<TokenHolder<com.google.android.gms.ads.c_2.a_2>> jsonListener;
    public final Provider<TokenHolder<ContextListener>> sessionProvider;
    public final Provider<TokenHolder<NetworkListener>> networkListenerProvider;
    public final Provider<Set<TokenHolder<AdEventListener>>> interstitialSet;
    public final Provider<AdCookieStore> cookieStore;
    public final Provider<WebViewFactory> webViewFactory;
    public final Provider<AdLoaderInfo> loaderProvider;
    public final Provider<AdRequestBuilder> adRequestBuilder;
    public final Provider<StateHolder> stateHolder;
    public final Provider<StateSnapshot> stateProvider;
    /**
     * Declared as a plain Provider, but it holds the DelegatingProvider that gets its delegate at
     * the end of the constructor.
     */
    public final Provider<TrackingSignals> lazyHolder;
    public final Provider<AdSettingsFactory> adSettingsFactory;
    public final Provider<TokenHolder<adevents.InputListener>> inputSignals;
    public final Provider<TokenHolder<com.google.android.gms.internal.ads.t2_2>> timerSet;
    public final Provider<Set<TokenHolder<com.google.android.gms.internal.ads.t2_2>>> timerSetAll;
    public final Provider<Set<TokenHolder<adevents.InputListener>>> inputSet;
    public final Provider<com.google.android.gms.internal.ads.y2_2> jsonManager;
    public final Provider<TokenHolder<adevents.InputListener>> inputListenerProvider;
    public final Provider<Set<TokenHolder<UrlListener>>> urlSet;
    public final Provider<Set<TokenHolder<AdCallbackListener>>> callbackSet;
    public final Provider<VideoListener> videoProvider;
    public final Provider<Set<TokenHolder<AppEventListener>>> nativeSet;
    public final Provider<TokenHolder<AdCallbackListener>> callbackProvider;
    /**
     * These set-backed providers (networkHandler, adListenerProvider, listenerManager) are read by
     * later bindings or by the config getters.
     */
    public final Provider<NetworkListenerSet> networkHandler;
    public final Provider<AdCallbackListenerSet> adListenerProvider;
    public final Provider<AdEventListenerSet> listenerManager;
    public final Provider<Set<TokenHolder<DataListener>>> dataSet;
    public final Provider<AdStorage> storage;
    public final Provider<TokenHolder<AdCallbackListener>> listenerProvider;
    public final Provider<VideoListenerSet> videoManager;
    public final Provider<TokenHolder<VideoListener>> videoListenerProvider;
    public final Provider<Set<TokenHolder<RewardListener>>> rewardSet;
    public final Provider<com.google.android.gms.internal.ads.g4_2> executorProvider;
    public final Provider<Set<TokenHolder<VideoListener>>> videoSet;
    public final Provider<QueryTokenSource> tokenProvider;
    public final Provider<com.google.android.gms.internal.ads.p2_2> requestProvider;
    public final Provider<RewardListenerSet> rewardManager;
    public final Provider<TokenHolder<ContextListener>> contextProvider;
    public final Provider<TrackerManager> trackerManager;
    public final Provider<DataListenerSet> dataManager;
    public final Provider<SignalsBundle> signalsBundle;
    public final Provider<TokenHolder<com.google.android.gms.internal.ads.t2_2>> timerProvider;
    public final Provider<UrlListenerSet> urlManager;
    /**
     * settings is built from adState without a wrapper and is read by many bindings, so it is
     * assigned early in the constructor.
     */
    public final Provider<AdSettings> settings;
    public final Provider<ContextListenerSet> contextManager;
    public final Provider<TokenHolder<AppEventListener>> appEventSet;
    public final Provider<InputSource> inputProvider;
    /**
     * The wrapped clock binding, shared by many listener bindings.
     */
    public final Provider<com.google.android.gms.internal.ads.v2_2> clock;
    public final Provider<TokenHolder<AppEventListener>> appEventProvider;
    public final Provider<TokenHolder<AppEventListener>> nativeProvider;
    public final Provider<SignalListenerSet> signalsProvider;
    public final Provider<TokenHolder<AppEventListener>> nativeOverlayProvider;
    public final Provider<PixelListenerSet> pixelManager;
    public final Provider<TokenHolder<AdEventListener>> interstitialProvider;
    public final Provider<TokenHolder<RewardListener>> rewardProvider;
    /**
     * viewProvider comes from viewModule and is used only by the request binding.
     */
    public final Provider<View> viewProvider;
    public final Provider<TokenHolder<AdEventListener>> rewardedProvider;
    public final Provider<TokenHolder<AdEventListener>> bannerProvider;
    public final Provider<DeviceInfo> deviceInfoProvider;
    /**
     * userAgentProvider comes from adState and is shared by signalReporter and three tracker
     * bindings.
     */
    public final Provider<String> userAgentProvider;
    public final Provider<TokenHolder<SignalListener>> bridgeSignals;
    public final Provider<Set<TokenHolder<SignalListener>>> listenerSet;
    public final Provider<AppEventListenerSet> nativeManager;
    public final Provider<InputListenerSet> inputManager;
    public final Provider<JsonBridge> jsonBridge;
    public final Provider<Set<TokenHolder<com.google.android.gms.ads.c_2.a_2>>> jsonSet;
    public final Provider<TokenHolder<DataListener>> dataProvider;
    public final Provider<TokenHolder<UrlListener>> urlProvider;
    public final Provider<AdSettingsSource> adSettingsProvider;
    public final Provider<StateManager> stateManager;
    public final Provider<Tracker> trackerProvider;
    public final Provider<TrackerFactory> trackerFactory;
    public final Provider<TrackerSupplier> trackerSupplier;
    /**
     * Like the other three tracker fields, trackerHolder reads lazyHolder and is passed into the
     * tracking-signals binding.
     */
    public final Provider<TrackerHolder> trackerHolder;
}
