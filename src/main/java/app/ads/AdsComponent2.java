/*
 * Builds a fixed graph of providers for ad objects once, in the constructor, and hands objects out
 * of it through the overridden accessors. The inputs are the four constructor arguments. Each
 * provider is created after every provider it takes, so the order in the constructor is the
 * dependency order. Many providers are put behind DoubleCheckProvider, and several listener groups
 * are gathered by SetFactory from providers of single holders plus providers of whole sets. Most
 * accessors return get() of one stored provider. The two assembler methods build a new object on
 * each call from ten providers, and adComposite also reads settings and session straight from the
 * shared AdState.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import app.events.AdEventListener;
import app.factories.TripleFactory;
import app.factories.ViewFactory;
import app.modules.ListenerModule;

import com.google.android.gms.ads.internal.a_2;
import com.google.android.gms.internal.ads.a3_2;
import com.google.android.gms.internal.ads.g7;
import com.google.android.gms.internal.ads.h7;
import com.google.android.gms.internal.ads.i2_2;
import com.google.android.gms.internal.ads.p2_2;
import com.google.android.gms.internal.ads.q2_2;
import com.google.android.gms.internal.ads.t1_2;
import com.google.android.gms.internal.ads.t2_2;
import com.google.android.gms.internal.ads.u4_2;
import com.google.android.gms.internal.ads.v2_2;
import com.google.android.gms.internal.ads.x2_2;
import com.google.android.gms.internal.ads.y2_2;
import com.google.android.gms.internal.ads.z2_2;

public final class AdsComponent2 extends AdsComponent {
    public final AppModule appModule;
    public final AdsDependencies adsDeps;
    /**
     * Shared by the Binder behind getToken, the Binder behind cueInProvider and the CueFactory
     * behind cueProvider, so all three are built on the same ScopeCache instance.
     */
    public final ScopeCache scopeCache;
    /**
     * Read in two ways: through AdSessionFactory, SettingsFactory and SettingsBundleFactory, and
     * directly in adComposite, which casts its settings and session fields and calls getRequestId
     * and getSettingsBundle on it.
     */
    public final AdState adState;
    /**
     * Passed to many unwrapped factories. adComposite also reads its viewability and overlay
     * fields and calls mediaListenersFrom on it.
     */
    public final HostModule hostModule;
    /**
     * Used only by the Collector behind pingCueOutProvider, near the end of the constructor.
     */
    public final t1_2 dataFactory;
    /**
     * Used only by the Forwarder behind pingCueBuilderProvider.
     */
    public final u4_2 sessionFactory;
    /**
     * Built from adState and stored without the DoubleCheckProvider check. The same instance is
     * passed as the session dependency to many of the factories below.
     */
    public final Provider<AdSession> stateModule;
    public final Provider contextProvider;
    public final Provider<TokenHolder<SignalsPayload>> getToken;
    public final Provider<AdConfig> configProvider;
    public final Provider<JSONObject> jsonProvider;
    public final Provider<AdRequest> adRequestProvider;
    public final Provider<AdLoader> adLoaderProvider;
    public final Provider<RequestExecutor> executorProvider;
    public final Provider<q2_2> adResponseProvider;
    public final Provider<Set<TokenHolder<SignalsPayload>>> adSetProvider;
    public final Provider<i2_2> viewabilityProvider;
    public final Provider<AdTracker> trackerProvider;
    public final Provider<TokenHolder<SignalsPayload>> listenerProvider;
    public final Provider<Set<TokenHolder<SignalsPayload>>> listenerSetProvider;
    public final Provider<AdEventEmitter> eventProvider;
    public final Provider<v2_2> statusProvider;
    public final Provider<TokenHolder<VideoListener>> videoProvider;
    public final Provider<AdSettings> settingsProvider;
    public final Provider<SettingsBundle> settingsSetProvider;
    public final Provider<AdViewState> adViewProvider;
    public final Provider<View> viewProvider;
    public final Provider<p2_2> signalsProvider;
    public final Provider<TokenHolder<VideoListener>> videoListProvider;
    public final Provider<WebViewLoader> webViewProvider;
    public final Provider<ContentLoader> loaderProvider;
    public final Provider<TokenHolder<InterstitialListener>> interstitialProvider;
    public final Provider<TokenHolder<InterstitialListener>> rewardProvider;
    public final Provider<TokenHolder<t2_2>> rewardSetProvider;
    public final Provider<Set<TokenHolder<t2_2>>> rewardListProvider;
    public final Provider<AppEventHandler> appProvider;
    public final Provider<TokenHolder<InterstitialListener>> bannerProvider;
    public final Provider<TokenHolder<InterstitialListener>> bannerListProvider;
    public final Provider<Set<TokenHolder<InterstitialListener>>> nativeProvider;
    public final Provider<Set<TokenHolder<InterstitialListener>>> nativeSetProvider;
    public final Provider<EventDispatcher> dispatcherProvider;
    public final Provider<TaskScheduler> schedulerProvider;
    public final Provider<Set<TokenHolder<VideoListener>>> videoSetProvider;
    public final Provider<NetworkState> networkProvider;
    public final Provider<View> viewProvider2;
    public final Provider<a3_2> mediaProvider;
    public final Provider<TokenHolder<VideoListener>> mediaListProvider;
    public final Provider<Set<TokenHolder<VideoListener>>> mediaSetProvider;
    public final Provider<EventsCollector> eventsProvider;
    public final Provider<TokenHolder<HeaderListener>> headerProvider;
    public final Provider<TokenHolder<HeaderListener>> footerProvider;
    public final Provider<TokenHolder<HeaderListener>> bodyProvider;
    public final Provider<Set<TokenHolder<HeaderListener>>> bodySetProvider;
    public final Provider<CookieStore> cookieProvider;
    public final Provider<TokenSource> tokenProvider;
    public final Provider<TokenHolder<TokenSource>> tokenListProvider;
    public final Provider<Set<TokenHolder<TokenSource>>> tokenSetProvider;
    public final Provider<TimerEmitter> timerProvider;
    public final Provider<TokenHolder<TimerListener>> timerListProvider;
    public final Provider<Set<TokenHolder<TimerListener>>> timerSetProvider;
    public final Provider<ClockEmitter> clockProvider;
    public final Provider<TokenHolder<CueListener>> cueProvider;
    public final Provider<TokenHolder<CueListener>> cueListProvider;
    public final Provider<CueSource> cueSetProvider;
    public final Provider<TokenHolder<CueListener>> cueHolderProvider;
    public final Provider<TokenHolder<CueListener>> cueBuilderProvider;
    public final Provider<Set<TokenHolder<CueListener>>> cueSetHolderProvider;
    public final Provider<CueEmitter> cueStateProvider;
    public final Provider<CueOutput> cueOutProvider;
    public final Provider<TokenHolder<AdEventListener>> cueInProvider;
    public final Provider<TokenHolder<AdEventListener>> cueAltProvider;
    public final Provider<Set<TokenHolder<AdEventListener>>> cueAltSetProvider;
    public final Provider<TokenHolder<AdEventListener>> cueFallbackProvider;
    public final Provider<Set<TokenHolder<AdEventListener>>> cueFallbackSetProvider;
    public final Provider<ModuleEmitter> moduleProvider;
    public final Provider<Set<TokenHolder<com.google.android.gms.ads.c_2.a_2>>> moduleListProvider;
    public final Provider<y2_2> moduleStateProvider;
    public final Provider<TokenHolder<ModuleListener>> moduleOutProvider;
    public final Provider<Set<TokenHolder<ModuleListener>>> moduleInProvider;
    public final Provider<Set<TokenHolder<ModuleListener>>> moduleSetProvider;
    public final Provider<ModuleHolder> moduleHolderProvider;
    public final Provider<TokenHolder<PingListener>> pingProvider;
    public final Provider<TokenHolder<PingListener>> pingListProvider;
    public final Provider<Set<TokenHolder<PingListener>>> pingSetProvider;
    public final Provider<Set<TokenHolder<PingListener>>> pingHolderProvider;
    public final Provider<PingEmitter> pingBuilderProvider;
    public final Provider<TokenHolder<PingOutListener>> pingOutProvider;
    public final Provider<Set<TokenHolder<PingOutListener>>> pingInProvider;
    public final Provider<PingState> pingStateProvider;
    public final Provider<PingAltListener> pingAltProvider;
    public final Provider<Set<TokenHolder<PingAltListener>>> pingAltSetProvider;
    public final Provider<Set<TokenHolder<PingAltListener>>> pingFallbackProvider;
    public final Provider<PingFallback> pingFallbackSetProvider;
    public final Provider<PingCue> pingCueProvider;
    public final Provider<Set<TokenHolder<PingCueListener>>> pingCueSetProvider;
    public final Provider<Set<TokenHolder<PingCueListener>>> pingCueListProvider;
    public final Provider<x2_2> pingCueHolderProvider;
    public final Provider<PingCueBuilder> pingCueBuilderProvider;
    public final Provider<a_2> pingCueOutProvider;
    public final Provider<TokenHolder<PingCueInListener>> pingCueInProvider;
    public final Provider<Set<TokenHolder<PingCueInListener>>> pingCueStateProvider;
    public final Provider<PingCueAltEmitter> pingCueAltProvider;
    public final Provider<AdRenderer> pingCueAltSetProvider;

    /**
     * Every field is final and assigned exactly once here. A field read by simple name before its
     * assignment is a compile error, so moving a block above the providers it uses will not build.
     */
    public AdsComponent2(
            AppModule appModule,
            AdsDependencies adsDeps,
            AdState adState,
            HostModule hostModule
    ) {
        this.appModule = appModule;
        this.adsDeps = adsDeps;
        // This cache is created here rather than passed in, so each component instance has its
        // own.
        scopeCache = new ScopeCache(2);
        // Kept as a local because only ListenerFactory uses it. It is not reachable after
        // construction except through listenerProvider.
        ListenerModule listenerModule = new ListenerModule(2);
        this.adState = adState;
        this.hostModule = hostModule;
        dataFactory = new t1_2(5);
        sessionFactory = new u4_2(3);
        // Left unwrapped, so each get() reaches AdSessionFactory directly.
        stateModule = new AdSessionFactory(adState);

        // Each scoped factory is wrapped in a DoubleCheckProvider unless it already is one.
        Provider factory = new TripleFactory(adsDeps.appContext, stateModule, appModule.requestInfo, 18);
        // The ternary is written in the opposite order from the lines that follow, but the effect
        // is the same: wrap only when the factory is not already a DoubleCheckProvider.
        contextProvider = !(factory instanceof DoubleCheckProvider) ? new DoubleCheckProvider<>(factory) : factory;
        // Takes the wrapped contextProvider, not the raw TripleFactory. Every consumer therefore
        // goes through the same wrapper instance.
        factory = new Binder(scopeCache, contextProvider, 1);
        // The factory variable is a raw Provider, so one variable can hold each differently typed
        // factory in turn. Assigning it to a generic field is an unchecked assignment, not a
        // runtime conversion.
        getToken = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        factory = new Transformer(appModule.configSource, 5);
        configProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        factory = new Mapper(stateModule, 6);
        jsonProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // jsonProvider must already be wrapped here, because the Aggregator captures the stored
        // field value.
        factory = new Aggregator(stateModule, appModule.sdkInfo, jsonProvider, RequestBindings.DEFAULT, 0);
        adRequestProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        factory = new Combiner(adsDeps.context, adRequestProvider, 3);
        adLoaderProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // configProvider feeds both this provider and the Builder on the next lines, so they share
        // one wrapper.
        factory = new TripleFactory(adRequestProvider, configProvider, LoaderBindings.DEFAULT, 4);
        executorProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        factory = new Builder(configProvider, adLoaderProvider, appModule.executor, executorProvider, appModule.clock, 1);
        adResponseProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // Read once and reused in many later factory calls, so every one of them gets the same
        // binding object.
        ExecutorBinding executorBinding = ExecutorBindings.DEFAULT;
        // The same three inputs appear again with trailing 5, 8 and 7 for nativeProvider,
        // cueAltSetProvider and pingCueSetProvider. Each call creates a separate provider.
        factory = new TripleFactory(adResponseProvider, executorBinding, jsonProvider, 6);
        adSetProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // This provider and the next two are stored as created, with no DoubleCheckProvider check.
        viewabilityProvider = new ViewabilityFactory(hostModule);
        trackerProvider = new TrackerFactory(viewabilityProvider);
        // The cast to raw Provider lets a ListenerFactory be stored in a field typed as a provider
        // of TokenHolder<SignalsPayload>.
        listenerProvider = (Provider) new ListenerFactory(listenerModule, trackerProvider);

        // Single-holder providers go in listenerElements and set providers go in
        // listenerCollections. The capacities, 2 and 3, match the number of adds. The adds are
        // interleaved, but each list keeps its own order: getToken then listenerProvider, and
        // base, extra, then adSetProvider.
        ArrayList listenerElements = new ArrayList<>(2);
        ArrayList listenerCollections = new ArrayList<>(3);
        listenerCollections.add(adsDeps.baseSignalsListeners);
        listenerCollections.add(adsDeps.extraSignalsListeners);
        listenerElements.add(getToken);
        listenerCollections.add(adSetProvider);
        listenerElements.add(listenerProvider);
        // The Transformer behind eventProvider takes this SetFactory, so it sees both the
        // dependency-supplied listener sets and the ones built here.
        listenerSetProvider = new SetFactory<>(listenerElements, listenerCollections);

        factory = new Transformer(listenerSetProvider, 8);
        eventProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // A shared default instance still goes through the wrapper check, so statusProvider is
        // wrapped unless DEFAULT is already a DoubleCheckProvider.
        factory = StatusBindings.DEFAULT;
        statusProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // Combiner with statusProvider and appModule.executor appears again with trailing 8 for
        // rewardSetProvider. The two calls give different providers.
        factory = new Combiner(statusProvider, appModule.executor, 6);
        videoProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // Both settings providers read adState and are left unwrapped.
        settingsProvider = new SettingsFactory(adState);
        settingsSetProvider = new SettingsBundleFactory(adState);
        factory = new Aggregator(
                appModule.requestRecorder,
                appModule.signalCollector,
                stateModule,
                settingsSetProvider,
                28
        );
        // settingsSetProvider is passed here, and settingsProvider is passed to SignalsFactory and
        // both loader factories below.
        adViewProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        viewProvider = (Provider) new ViewFactory(hostModule);
        // Takes twelve dependencies and a trailing 0. adViewProvider and viewProvider must be
        // assigned before this call.
        factory = new SignalsFactory(
                adsDeps.context,
                executorBinding,
                appModule.executor,
                appModule.scheduler,
                settingsProvider,
                stateModule,
                adsDeps.deviceSignals,
                adViewProvider,
                viewProvider,
                appModule.timingTracker,
                adsDeps.featureFlags,
                appModule.sdkState,
                0
        );
        signalsProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // signalsProvider also feeds bannerListProvider, bodyProvider, cueListProvider and
        // pingListProvider, each with a different class or trailing number.
        videoListProvider = (Provider) new Wrapper(signalsProvider, executorBinding, 3);
        factory = new WebViewLoaderFactory(
                adsDeps.context,
                appModule.requestParams,
                appModule.webViewPool,
                settingsProvider,
                stateModule,
                appModule.requestRecorder,
                1
        );
        webViewProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // Differs from the WebViewLoaderFactory inputs: it has no webViewPool, and it adds
        // adUnitInfo and slotId.
        factory = new ContentLoaderFactory(
                adsDeps.context,
                appModule.requestParams,
                settingsProvider,
                stateModule,
                appModule.requestRecorder,
                appModule.adUnitInfo,
                adsDeps.slotId,
                2
        );
        loaderProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // The inputs webViewProvider, executorBinding and loaderProvider recur with 15, 14 and 13
        // for headerProvider, moduleOutProvider and pingOutProvider. Each is its own wrapped
        // provider.
        factory = new TripleFactory(webViewProvider, executorBinding, loaderProvider, 16);
        interstitialProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // Merger with statusProvider and appModule.executor recurs with 3 for footerProvider.
        // Wrapper with the same inputs recurs with 7, 6 and 5.
        factory = new Merger(statusProvider, appModule.executor, 4);
        rewardProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        factory = new Combiner(statusProvider, appModule.executor, 8);
        rewardSetProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);

        // rewardSetProvider is the only single holder here, combined with the dependency-supplied
        // reward listeners.
        ArrayList rewardElements = new ArrayList<>(1);
        ArrayList rewardCollections = new ArrayList<>(1);
        rewardCollections.add(adsDeps.rewardListeners);
        rewardElements.add(rewardSetProvider);
        rewardListProvider = new SetFactory<>(rewardElements, rewardCollections);

        // appProvider is built from the reward set and then feeds bannerProvider, so it ties the
        // reward listeners into the interstitial listener set.
        factory = new Wrapper(rewardListProvider, stateModule, 8);
        appProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        bannerProvider = (Provider) new Wrapper(appProvider, executorBinding, 1);
        bannerListProvider = (Provider) new Combiner(signalsProvider, executorBinding, 5);
        factory = new TripleFactory(adResponseProvider, executorBinding, jsonProvider, 5);
        nativeProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);

        // Six single holders and three set providers. The capacities 6 and 3 match the adds.
        // nativeProvider is the one locally built set provider among the collections.
        ArrayList nativeElements = new ArrayList<>(6);
        ArrayList nativeCollections = new ArrayList<>(3);
        nativeElements.add(adsDeps.baseInterstitialListener);
        nativeElements.add(adsDeps.extraInterstitialListener);
        nativeCollections.add(adsDeps.baseInterstitialListeners);
        nativeCollections.add(adsDeps.extraInterstitialListeners);
        nativeElements.add(interstitialProvider);
        nativeElements.add(rewardProvider);
        nativeElements.add(bannerProvider);
        nativeElements.add(bannerListProvider);
        nativeCollections.add(nativeProvider);
        nativeSetProvider = new SetFactory<>(nativeElements, nativeCollections);

        // dispatcherProvider wraps this Transformer. It is then reused in schedulerProvider and
        // returned by eventDispatcher.
        factory = new Transformer(nativeSetProvider, 7);
        dispatcherProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // schedulerProvider feeds videoSetProvider, moduleInProvider and pingSetProvider, and is
        // read directly in adComposite.
        factory = new Aggregator(dispatcherProvider, stateModule, appModule.scheduler, executorBinding, 4);
        schedulerProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        videoSetProvider = (Provider) new SetBuilder(hostModule, schedulerProvider, 1);
        // networkProvider and viewProvider2 are left unwrapped and used only by the Builder behind
        // mediaProvider.
        networkProvider = new ScopedFactory(hostModule, adsDeps.context, adsDeps.displayInfo);
        viewProvider2 = new BoundFactory(hostModule);
        // Read once and reused in the Builder behind cueSetProvider.
        MediaBinding mediaBinding = MediaBindings.DEFAULT;
        factory = new Builder(
                networkProvider,
                adsDeps.context,
                appModule.mediaConfig,
                viewProvider2,
                mediaBinding,
                4
        );
        mediaProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        mediaListProvider = (Provider) new Collector(hostModule, mediaProvider, executorBinding);

        // Five single holders and three set providers. videoSetProvider is the locally built set,
        // so the video listener group includes the entries derived from schedulerProvider.
        ArrayList mediaElements = new ArrayList<>(5);
        ArrayList mediaCollections = new ArrayList<>(3);
        mediaElements.add(adsDeps.baseVideoListener);
        mediaCollections.add(adsDeps.baseVideoListeners);
        mediaCollections.add(adsDeps.extraVideoListeners);
        mediaElements.add(adsDeps.extraVideoListener);
        mediaElements.add(videoProvider);
        mediaElements.add(videoListProvider);
        mediaCollections.add(videoSetProvider);
        mediaElements.add(mediaListProvider);
        mediaSetProvider = new SetFactory<>(mediaElements, mediaCollections);

        // eventsProvider, built from this set, is used by cueOutProvider, RendererFactory and both
        // assemblers.
        factory = new Mapper(mediaSetProvider, 11);
        eventsProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        factory = new TripleFactory(webViewProvider, executorBinding, loaderProvider, 15);
        headerProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        factory = new Merger(statusProvider, appModule.executor, 3);
        footerProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        bodyProvider = (Provider) new Combiner(signalsProvider, executorBinding, 4);

        // Five single holders and two dependency-supplied sets. This group has no locally built
        // set provider.
        ArrayList bodyElements = new ArrayList<>(5);
        ArrayList bodyCollections = new ArrayList<>(2);
        bodyElements.add(adsDeps.baseHeaderListener);
        bodyElements.add(adsDeps.extraHeaderListener);
        bodyCollections.add(adsDeps.baseHeaderListeners);
        bodyCollections.add(adsDeps.extraHeaderListeners);
        bodyElements.add(headerProvider);
        bodyElements.add(footerProvider);
        bodyElements.add(bodyProvider);
        bodySetProvider = new SetFactory<>(bodyElements, bodyCollections);

        factory = new Mapper(bodySetProvider, 10);
        cookieProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // Combines stateModule with appModule.signalCollector. tokenListProvider then pairs it
        // with executorBinding as the only single holder in the token set.
        factory = new Merger(stateModule, appModule.signalCollector, 5);
        tokenProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        tokenListProvider = (Provider) new Merger(tokenProvider, executorBinding, 1);

        ArrayList tokenElements = new ArrayList<>(1);
        ArrayList tokenCollections = new ArrayList<>(1);
        tokenCollections.add(adsDeps.tokenListeners);
        tokenElements.add(tokenListProvider);
        tokenSetProvider = new SetFactory<>(tokenElements, tokenCollections);

        factory = new Transformer(tokenSetProvider, 13);
        timerProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        factory = new Wrapper(statusProvider, appModule.executor, 7);
        timerListProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);

        // Same pattern as the token set: one local holder plus the dependency-supplied timer
        // listeners, fed into the Mapper behind clockProvider.
        ArrayList timerElements = new ArrayList<>(1);
        ArrayList timerCollections = new ArrayList<>(1);
        timerCollections.add(adsDeps.timerListeners);
        timerElements.add(timerListProvider);
        timerSetProvider = new SetFactory<>(timerElements, timerCollections);

        factory = new Mapper(timerSetProvider, 17);
        clockProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // Uses the same scopeCache and contextProvider as the Binder behind getToken.
        factory = new CueFactory(scopeCache, contextProvider);
        cueProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        cueListProvider = (Provider) new Wrapper(signalsProvider, executorBinding, 4);
        // cueSetProvider feeds both cueHolderProvider and cueFallbackProvider, which use
        // SetBuilder and ValueFactory respectively.
        factory = new Builder(
                adsDeps.context,
                viewabilityProvider,
                stateModule,
                appModule.sdkInfo,
                mediaBinding,
                3
        );
        cueSetProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // Same SetBuilder class as videoSetProvider, but with cueSetProvider and trailing 0
        // instead of schedulerProvider and 1.
        cueHolderProvider = new SetBuilder(hostModule, cueSetProvider, 0);
        cueBuilderProvider = new Forwarder(
                hostModule,
                adsDeps.appContext,
                appModule.sdkInfo,
                stateModule,
                adsDeps.displayInfo
        );

        // Eight single holders and three dependency-supplied sets. The capacities 8 and 3 match
        // the adds.
        ArrayList cueElements = new ArrayList<>(8);
        ArrayList cueCollections = new ArrayList<>(3);
        cueElements.add(adsDeps.baseCueListener);
        cueElements.add(adsDeps.extraCueListener);
        cueElements.add(adsDeps.optionalCueListener);
        cueCollections.add(adsDeps.baseCueListeners);
        cueCollections.add(adsDeps.extraCueListeners);
        cueCollections.add(adsDeps.optionalCueListeners);
        cueElements.add(adsDeps.lateCueListener);
        cueElements.add(cueProvider);
        cueElements.add(cueListProvider);
        cueElements.add(cueHolderProvider);
        cueElements.add(cueBuilderProvider);
        cueSetHolderProvider = new SetFactory<>(cueElements, cueCollections);

        factory = new Transformer(cueSetHolderProvider, 9);
        cueStateProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // Maps eventsProvider, so cueOutProvider depends on the media listener set.
        factory = new Mapper(eventsProvider, 9);
        cueOutProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // The same Binder class as getToken, with trailing 0 and cueOutProvider instead of
        // contextProvider.
        cueInProvider = new Binder(scopeCache, cueOutProvider, 0);
        factory = new Wrapper(statusProvider, appModule.executor, 6);
        cueAltProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        factory = new TripleFactory(adResponseProvider, executorBinding, jsonProvider, 8);
        cueAltSetProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        cueFallbackProvider = (Provider) new ValueFactory(hostModule, cueSetProvider, 1);

        // Three single holders and two sets: adEventListeners and the locally built
        // cueAltSetProvider.
        ArrayList fallbackElements = new ArrayList<>(3);
        ArrayList fallbackCollections = new ArrayList<>(2);
        fallbackCollections.add(adsDeps.adEventListeners);
        fallbackElements.add(cueInProvider);
        fallbackElements.add(cueAltProvider);
        fallbackCollections.add(cueAltSetProvider);
        fallbackElements.add(cueFallbackProvider);
        cueFallbackSetProvider = new SetFactory<>(fallbackElements, fallbackCollections);

        factory = new Transformer(cueFallbackSetProvider, 11);
        moduleProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);

        // No single holders contribute, so moduleListProvider carries only the dependency-supplied
        // module listeners. Collections.emptyList is immutable, so nothing is added to it later.
        List moduleElements = Collections.emptyList();
        ArrayList moduleCollections = new ArrayList<>(1);
        moduleCollections.add(adsDeps.moduleListeners);
        moduleListProvider = new SetFactory<>(moduleElements, moduleCollections);

        // moduleStateProvider is returned only through the two assembler methods.
        factory = new ModuleStateFactory(moduleListProvider);
        moduleStateProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        factory = new TripleFactory(webViewProvider, executorBinding, loaderProvider, 14);
        moduleOutProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // moduleInProvider is unwrapped and is the only set provider in moduleSetProvider.
        moduleInProvider = new ModuleSetFactory(hostModule, schedulerProvider, 0);

        ArrayList moduleSetElements = new ArrayList<>(1);
        ArrayList moduleSetCollections = new ArrayList<>(1);
        moduleSetElements.add(moduleOutProvider);
        moduleSetCollections.add(moduleInProvider);
        moduleSetProvider = new SetFactory<>(moduleSetElements, moduleSetCollections);

        factory = new Transformer(moduleSetProvider, 12);
        moduleHolderProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        factory = new Wrapper(statusProvider, appModule.executor, 5);
        pingProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        pingListProvider = (Provider) new Merger(signalsProvider, executorBinding, 2);
        // ValueFactory with hostModule and schedulerProvider and trailing 0. Other ValueFactory
        // calls use 1 and 2 with different second inputs.
        pingSetProvider = new ValueFactory(hostModule, schedulerProvider, 0);

        // Two single holders and two sets, one of which is the dependency-supplied ping listeners.
        ArrayList pingElements = new ArrayList<>(2);
        ArrayList pingCollections = new ArrayList<>(2);
        pingCollections.add(adsDeps.pingListeners);
        pingElements.add(pingProvider);
        pingElements.add(pingListProvider);
        pingCollections.add(pingSetProvider);
        pingHolderProvider = new SetFactory<>(pingElements, pingCollections);

        // Left unwrapped. It is only an input to the Aggregator behind pingStateProvider.
        pingBuilderProvider = new PingEmitterFactory(pingHolderProvider);
        factory = new TripleFactory(webViewProvider, executorBinding, loaderProvider, 13);
        pingOutProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);

        // One element and an empty collection list, so pingInProvider holds only the
        // pingOutProvider entry.
        ArrayList pingOutElements = new ArrayList<>(1);
        List pingOutCollections = Collections.emptyList();
        pingOutElements.add(pingOutProvider);
        pingInProvider = new SetFactory<>(pingOutElements, pingOutCollections);

        // pingStateProvider is used by both assemblers and by adComposite.
        factory = new Aggregator(
                pingBuilderProvider,
                pingInProvider,
                executorBinding,
                appModule.scheduler,
                5
        );
        pingStateProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // The second consumer of eventProvider, after the accessor eventEmitter.
        factory = new Transformer(eventProvider, 15);
        pingAltProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        pingAltSetProvider = (Provider) new Mapper(pingAltProvider, 18);

        // No single holders. The only collection is pingAltSetProvider, which is derived from
        // eventProvider.
        List pingAltElements = Collections.emptyList();
        ArrayList pingAltCollections = new ArrayList<>(1);
        pingAltCollections.add(pingAltSetProvider);
        pingFallbackProvider = new SetFactory<>(pingAltElements, pingAltCollections);

        factory = new Mapper(pingFallbackProvider, 16);
        pingFallbackSetProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // pingCueProvider combines moduleProvider with the chain built from eventProvider, and is
        // returned by pingCue.
        factory = new Merger(moduleProvider, pingFallbackSetProvider, 6);
        pingCueProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        factory = new TripleFactory(adResponseProvider, executorBinding, jsonProvider, 7);
        pingCueSetProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);

        // No single holders. The group is the dependency-supplied pingCueListeners plus
        // pingCueSetProvider.
        List pingCueElements = Collections.emptyList();
        ArrayList pingCueCollections = new ArrayList<>(2);
        pingCueCollections.add(adsDeps.pingCueListeners);
        pingCueCollections.add(pingCueSetProvider);
        pingCueListProvider = new SetFactory<>(pingCueElements, pingCueCollections);

        factory = new TripleFactory(adsDeps.appContext, pingCueListProvider, stateModule, 19);
        pingCueHolderProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // Same Forwarder class as cueBuilderProvider, but built on sessionFactory and appInfo
        // instead of hostModule and displayInfo, and this one is wrapped.
        factory = new Forwarder(
                sessionFactory,
                adsDeps.appContext,
                appModule.sdkInfo,
                stateModule,
                appModule.appInfo
        );
        pingCueBuilderProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // pingCueBuilderProvider goes to this Collector and again to RendererFactory, so both
        // share the wrapped instance.
        factory = new Collector(dataFactory, adsDeps.appContext, pingCueBuilderProvider);
        pingCueOutProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // ValueFactory here takes appModule.executor instead of a provider from this component.
        pingCueInProvider = (Provider) new ValueFactory(hostModule, appModule.executor, 2);

        ArrayList pingCueInElements = new ArrayList<>(1);
        ArrayList pingCueInCollections = new ArrayList<>(1);
        pingCueInCollections.add(adsDeps.pingCueInListeners);
        pingCueInElements.add(pingCueInProvider);
        pingCueStateProvider = new SetFactory<>(pingCueInElements, pingCueInCollections);

        factory = new Mapper(pingCueStateProvider, 13);
        pingCueAltProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
        // RendererFactory takes seventeen dependencies and a trailing 1. It is built last because
        // it needs providers from nearly every group above, and it is the only consumer of
        // cookieProvider, clockProvider and pingCueAltProvider among the factories.
        factory = new RendererFactory(
                cookieProvider,
                eventsProvider,
                adsDeps.contentFilter,
                moduleProvider,
                adsDeps.readinessGate,
                appModule.executor,
                pingCueHolderProvider,
                adResponseProvider,
                pingCueOutProvider,
                pingCueBuilderProvider,
                appModule.timingTracker,
                pingCueAltProvider,
                appModule.requestRecorder,
                appModule.signalCollector,
                appModule.webViewPool,
                appModule.adUnitInfo,
                clockProvider,
                1
        );
        // Despite the field name, this holds the AdRenderer returned by adRenderer.
        pingCueAltSetProvider = factory instanceof DoubleCheckProvider ? factory : new DoubleCheckProvider<>(factory);
    }

    @Override
    public final AdEventEmitter eventEmitter() {
        // Returns whatever eventProvider yields. Because it is wrapped, repeated calls go through
        // the same DoubleCheckProvider instance.
        return eventProvider.get();
    }

    @Override
    public final CookieStore cookieStore() {
        return cookieProvider.get();
    }

    @Override
    public final EventDispatcher eventDispatcher() {
        return dispatcherProvider.get();
    }

    @Override
    public final TimerEmitter timerEmitter() {
        return timerProvider.get();
    }

    /**
     * Builds a new NativeAdAssembler on every call. Each of the ten arguments is fetched from its
     * provider at call time, including readinessGate from the dependencies.
     */
    @Override
    public final NativeAdAssembler nativeAdAssembler() {
        return new NativeAdAssembler(
                cookieProvider.get(),
                clockProvider.get(),
                dispatcherProvider.get(),
                eventsProvider.get(),
                cueStateProvider.get(),
                adsDeps.readinessGate.get(),
                moduleProvider.get(),
                moduleStateProvider.get(),
                moduleHolderProvider.get(),
                pingStateProvider.get()
        );
    }

    @Override
    public final AdAssembler adAssembler() {
        // Uses the same ten providers in the same order as nativeAdAssembler. Only the constructed
        // class differs.
        return new AdAssembler(
                cookieProvider.get(),
                clockProvider.get(),
                dispatcherProvider.get(),
                eventsProvider.get(),
                cueStateProvider.get(),
                adsDeps.readinessGate.get(),
                moduleProvider.get(),
                moduleStateProvider.get(),
                moduleHolderProvider.get(),
                pingStateProvider.get()
        );
    }

    @Override
    public final z2_2 adComposite() {
        // adState.settings and adState.session are cast without an instanceof check. Each value
        // read is passed to Checks.checkNotNull before anything is built from it.
        AdSettings settings = (AdSettings) adState.settings;
        Checks.checkNotNull(settings);
        AdSession session = (AdSession) adState.session;
        Checks.checkNotNull(session);
        AdEventEmitter eventEmitter = eventProvider.get();
        CueEmitter cueEmitter = cueStateProvider.get();
        AdOptions options = adsDeps.config.options;
        // Reads adState.session a second time for the RequestDescriptor. It is the same field as
        // session above, checked again separately.
        AdSession requestSession = (AdSession) adState.session;
        Checks.checkNotNull(requestSession);
        String requestId = adState.getRequestId();
        SignalStore signalStore = adsDeps.signalStore.get();
        SettingsBundle settingsBundle = adState.getSettingsBundle();
        // Gathers the request session, the request id, the current SignalStore from the
        // dependencies and the settings bundle into one descriptor for the coordinator.
        RequestDescriptor descriptor = new RequestDescriptor(requestSession, requestId, signalStore, settingsBundle);
        v2_2 status = statusProvider.get();
        // The base listeners from adsDeps.config are handed to the builder before the publisher
        // holder. Its result is then wrapped in ListenerSetHolder.
        g7 listenerBuilder = new g7<>(2);
        listenerBuilder.g(adsDeps.config.baseListeners);
        EventPublisher publisher = adsDeps.eventPublisher.get();
        // AdExecutors.PRIMARY is checked for null before it is paired with the publisher in a
        // TokenHolder.
        ListeningExecutor primaryExecutor = AdExecutors.PRIMARY;
        Checks.checkNotNull(primaryExecutor);
        listenerBuilder.f(new TokenHolder<>(publisher, primaryExecutor));
        h7 listeners = listenerBuilder.h();
        ListenerSetHolder listenerSet = new ListenerSetHolder(listeners);
        // The coordinator gets eight values: settings and session from adState, the event and cue
        // emitters, the config options, the descriptor, the status value and the listener set.
        AdCoordinator coordinator = new AdCoordinator(
                settings,
                session,
                eventEmitter,
                cueEmitter,
                options,
                descriptor,
                status,
                listenerSet
        );
        Context context = adsDeps.appContext.get();
        // hostModule.viewability is cast without a null check, unlike overlay below.
        i2_2 viewability = (i2_2) hostModule.viewability;
        g7 mediaBuilder = new g7<>(2);
        // The listener set is derived from the current schedulerProvider value and checked for
        // null before it is handed to the media builder.
        Set<TokenHolder<MediaListener>> mediaListeners = hostModule.mediaListenersFrom(schedulerProvider.get());
        Checks.checkNotNull(mediaListeners);
        mediaBuilder.g(mediaListeners);
        a3_2 media = mediaProvider.get();
        ListeningExecutor mediaExecutor = AdExecutors.MEDIA;
        // Pairs the media value with AdExecutors.MEDIA. Unlike PRIMARY, this executor is not
        // passed to Checks.checkNotNull.
        mediaBuilder.f(new TokenHolder<>(media, mediaExecutor));
        h7 mediaListenerList = mediaBuilder.h();
        // The list built from the scheduler-derived listeners plus the media holder is wrapped
        // with trailing argument 0.
        MediaListenerSet mediaListenerSet = new MediaListenerSet(mediaListenerList, 0);
        OverlayController overlay = (OverlayController) hostModule.overlay;
        Checks.checkNotNull(overlay);
        CueOutput cueOutput = cueOutProvider.get();
        // externalLauncher is fetched through its provider on each call, so each composite
        // receives the launcher value current at that moment.
        ExternalLauncher launcher = appModule.externalLauncher.get();
        PingState pingState = pingStateProvider.get();
        // Every call builds a new coordinator and composite. The emitters, cue output and
        // pingState passed in come from the stored providers.
        return new z2_2(coordinator, context, viewability, mediaListenerSet, overlay, cueOutput, launcher, pingState);
    }

    @Override
    public final ModuleEmitter moduleEmitter() {
        // moduleProvider is also passed to RendererFactory and to pingCueProvider, so callers
        // share the wrapper used there.
        return moduleProvider.get();
    }

    @Override
    public final PingCue pingCue() {
        return pingCueProvider.get();
    }

    @Override
    public final AdRenderer adRenderer() {
        // Returns the renderer from the RendererFactory built at the end of the constructor.
        return pingCueAltSetProvider.get();
    }
}
