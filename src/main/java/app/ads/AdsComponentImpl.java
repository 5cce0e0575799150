/*
 * Builds, in the constructor, a graph of provider objects that turns the app, request, config,
 * view and response modules into renderers, loaders, listener collections, dispatchers and a
 * native ad controller. Each provider comes from a factory object that takes other providers as
 * inputs, so the constructor's statement order follows dependencies: a provider field must be
 * assigned before it is passed to a later factory. For each listener kind, single-holder providers
 * and whole-set providers are gathered into a set provider, which then feeds an aggregate
 * listeners provider used by the registry, loaders and dispatchers. The native ad controller sits
 * in a dependency cycle with its event handlers and is reached through a delegate that is bound
 * late in the constructor. Of the overridden accessors, only getSignals returns an object, taken
 * from that delegate.
 */
package app.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import factory.TripleFactory;
import listeners.VisibilityListener;
import module.ResponseModule;

/**
 * Every provider is a public final field assigned exactly once in the constructor, so any code
 * holding the component can read any node of the graph directly.
 */
public final class AdsComponentImpl extends AdsComponent {
    /**
     * Four of the five constructor modules are kept as fields; the config module is read only
     * inside the constructor and is not stored.
     */
    public final AppModule appComponent;
    public final RequestModule requestModule;
    /**
     * One cache instance is shared by the three scoped factories built later: the scoped load
     * listener, the scoped close listener and the tracker visibility listener.
     */
    public final ScopeCache scopeCache;
    public final ViewModule viewModule;
    public final ResponseModule responseModule;
    /**
     * Response pipeline: renderer, request info, response JSON, parser, parsed response, ad JSON,
     * JSON builder, context and render config together feed the ad loader provider declared below.
     */
    public final Provider<Renderer> rendererProvider;
    public final Provider<AdRequestInfo> requestInfoProvider;
    public final Provider<JSONObject> responseJsonProvider;
    public final Provider<ResponseParser> responseParserProvider;
    public final Provider<ParsedResponse> parsedResponseProvider;
    public final Provider<JSONObject> adJsonProvider;
    public final Provider<JsonBuilder> responseJsonBuilderProvider;
    public final Provider<AdContext> adContextProvider;
    public final Provider<RenderConfig> renderConfigProvider;
    public final Provider<com.google.android.gms.internal.ads.q2_2> adLoaderProvider;
    /**
     * Listener providers follow one pattern per kind: single TokenHolder providers, a Set provider
     * combining them with Set providers from elsewhere, and a provider of the aggregate listeners
     * object.
     */
    public final Provider<Set<TokenHolder<LoadListener>>> loaderLoadListenerSetProvider;
    /**
     * Declared with a raw Provider type; the scoped load listener and scoped close listener
     * factories both read from it.
     */
    public final Provider contextListenerProvider;
    public final Provider<TokenHolder<LoadListener>> scopedLoadListenerProvider;
    public final Provider<Set<TokenHolder<LoadListener>>> loadListenerSetProvider;
    public final Provider<LoadListeners> loadListenersProvider;
    public final Provider<com.google.android.gms.internal.ads.v2_2> eventMonitorProvider;
    public final Provider<TokenHolder<ShowListener>> monitorShowListenerProvider;
    public final Provider<AdUnitConfig> adUnitConfigProvider;
    public final Provider<AdFormat> adFormatProvider;
    public final Provider<RequestSignals> requestSignalsProvider;
    public final Provider<View> adViewProvider;
    public final Provider<com.google.android.gms.internal.ads.p2_2> bannerProvider;
    public final Provider<TokenHolder<ShowListener>> bannerShowListenerProvider;
    public final Provider<Set<TokenHolder<ShowListener>>> showListenerSetProvider;
    public final Provider<ShowListeners> showListenersProvider;
    public final Provider<PingSender> pingSenderProvider;
    public final Provider<ImpressionReporter> impressionReporterProvider;
    public final Provider<TokenHolder<ClickListener>> reporterClickListenerProvider;
    public final Provider<TokenHolder<ClickListener>> monitorClickListenerProvider;
    public final Provider<TokenHolder<ClickListener>> bannerClickListenerProvider;
    public final Provider<Set<TokenHolder<ClickListener>>> clickListenerSetProvider;
    public final Provider<ClickListeners> clickListenersProvider;
    public final Provider<Set<TokenHolder<ImpressionListener>>> loaderImpressionListenerSetProvider;
    public final Provider<TokenHolder<ImpressionListener>> reporterImpressionListenerProvider;
    public final Provider<TokenHolder<ImpressionListener>> monitorImpressionListenerProvider;
    public final Provider<TokenHolder<com.google.android.gms.internal.ads.t2_2>> monitorAdStateListenerProvider;
    public final Provider<com.google.android.gms.internal.ads.g4_2> stateTrackerProvider;
    public final Provider<TokenHolder<com.google.android.gms.internal.ads.t2_2>> trackerAdStateListenerProvider;
    public final Provider<Set<TokenHolder<com.google.android.gms.internal.ads.t2_2>>> adStateListenerSetProvider;
    public final Provider<AdStateListeners> adStateListenersProvider;
    public final Provider<TokenHolder<ImpressionListener>> stateImpressionListenerProvider;
    public final Provider<TokenHolder<ImpressionListener>> bannerImpressionListenerProvider;
    public final Provider<AdViewHolder> adViewHolderProvider;
    public final Provider<ViewTracker> viewTrackerProvider;
    public final Provider<TokenHolder<ImpressionListener>> viewImpressionListenerProvider;
    public final Provider<Set<TokenHolder<ImpressionListener>>> impressionListenerSetProvider;
    public final Provider<ImpressionListeners> impressionListenersProvider;
    public final Provider<PlaybackListener> playbackListenerProvider;
    public final Provider<TokenHolder<PlaybackListener>> playbackListenerHolderProvider;
    public final Provider<Set<TokenHolder<PlaybackListener>>> playbackListenerSetProvider;
    public final Provider<PlaybackListeners> playbackListenersProvider;
    public final Provider<TokenHolder<VolumeListener>> monitorVolumeListenerProvider;
    public final Provider<Set<TokenHolder<VolumeListener>>> volumeListenerSetProvider;
    public final Provider<VolumeListeners> volumeListenersProvider;
    public final Provider<TokenHolder<CloseListener>> scopedCloseListenerProvider;
    public final Provider<TokenHolder<CloseListener>> bannerCloseListenerProvider;
    public final Provider<Set<TokenHolder<CloseListener>>> closeListenerSetProvider;
    public final Provider<CloseListeners> closeListenersProvider;
    public final Provider<ShowTracker> showTrackerProvider;
    public final Provider<TokenHolder<VisibilityListener>> trackerVisibilityListenerProvider;
    public final Provider<TokenHolder<VisibilityListener>> monitorVisibilityListenerProvider;
    public final Provider<Set<TokenHolder<VisibilityListener>>> visibilityListenerSetProvider;
    public final Provider<VisibilityListeners> visibilityListenersProvider;
    public final Provider<Set<TokenHolder<com.google.android.gms.ads.c_2.a_2>>> metadataListenerSetProvider;
    public final Provider<com.google.android.gms.internal.ads.y2_2> metadataListenersProvider;
    public final Provider<TokenHolder<RewardListener>> reporterRewardListenerProvider;
    public final Provider<Set<TokenHolder<RewardListener>>> rewardListenerSetProvider;
    public final Provider<RewardListeners> rewardListenersProvider;
    public final Provider<TokenHolder<PauseListener>> monitorPauseListenerProvider;
    public final Provider<TokenHolder<PauseListener>> bannerPauseListenerProvider;
    public final Provider<Set<TokenHolder<PauseListener>>> pauseListenerSetProvider;
    public final Provider<PauseListeners> pauseListenersProvider;
    public final Provider<TokenHolder<FailureListener>> reporterFailureListenerProvider;
    public final Provider<Set<TokenHolder<FailureListener>>> failureListenerSetProvider;
    public final Provider<FailureListeners> failureListenersProvider;
    /**
     * The remaining fields serve the native ad path: request description, listener registry,
     * native config and loader, asset loaders, the controller with its event handlers, and the
     * event dispatchers.
     */
    public final Provider<String> adUnitIdProvider;
    public final Provider<RequestDescriptor> requestDescriptorProvider;
    public final Provider<Set<TokenHolder<DestroyListener>>> destroyListenerSetProvider;
    public final Provider<DestroyListeners> destroyListenersProvider;
    public final Provider<ListenerRegistry> listenerRegistryProvider;
    public final Provider<NativeAdConfig> nativeAdConfigProvider;
    public final Provider<NativeConfigReader> nativeConfigReaderProvider;
    public final Provider<Set<TokenHolder<ScriptListener>>> loaderScriptListenerSetProvider;
    public final Provider<Set<TokenHolder<ScriptListener>>> scriptListenerSetProvider;
    public final Provider<com.google.android.gms.internal.ads.x2_2> scriptHandlerProvider;
    public final Provider<com.google.android.gms.internal.ads.b3_2> nativeAdLoaderProvider;
    public final Provider<NativeAdSource> nativeAdSourceProvider;
    public final Provider<JsonBuilder> clientJsonBuilderProvider;
    public final Provider<MediaLoader> mediaLoaderProvider;
    public final Provider<ImageAssetLoader> imageAssetLoaderProvider;
    public final Provider<VideoAssetLoader> videoAssetLoaderProvider;
    public final Provider<ViewInspector> viewInspectorProvider;
    public final Provider<InspectionResult> inspectionResultProvider;
    public final Provider<NativeAssetsLoader> nativeAssetsLoaderProvider;
    public final Provider<NativeAdController> nativeAdControllerProvider;
    public final Provider<ClickEventHandler> clickEventHandlerProvider;
    public final Provider<ImpressionEventHandler> impressionEventHandlerProvider;
    public final Provider<VideoEventHandler> videoEventHandlerProvider;
    public final Provider<ViewEventHandler> viewEventHandlerProvider;
    public final Provider<AssetEventHandler> assetEventHandlerProvider;
    public final Provider<ViewMeasurer> viewMeasurerProvider;
    public final Provider<EventDispatcher> eventDispatcherProvider;
    public final Provider<com.google.android.gms.internal.ads.x2_2> contextScriptHandlerProvider;
    public final Provider<MediaScriptHandler> mediaScriptHandlerProvider;
    public final Provider<VideoEventDispatcher> videoEventDispatcherProvider;

    /**
     * The constructor does all wiring and performs no I/O itself; each factory receives providers,
     * not values, so nothing is resolved here except through whatever the factory constructors do.
     */
    public AdsComponentImpl(AppModule appComponent, RequestModule requestModule, ConfigModule configModule, ViewModule viewModule, ResponseModule responseModule) {
        this.appComponent = appComponent;
        this.requestModule = requestModule;
        // Created before any factory that takes it, since three factories below receive this same
        // instance.
        this.scopeCache = new ScopeCache(2);
        this.viewModule = viewModule;
        this.responseModule = responseModule;
        // Each factory is wrapped in a CachingProvider unless it already is one.
        Provider rendererFactory = new UnaryFactory(appComponent.engineProvider, 5);
        // The instanceof check keeps a provider that is already a CachingProvider from being
        // wrapped a second time; the same expression recurs for most factory results below.
        rendererProvider = rendererFactory instanceof CachingProvider ? rendererFactory : new CachingProvider<>(rendererFactory);
        // Left unwrapped, unlike factory results built from other providers; request info is an
        // input to more than a dozen later factories, so it is created this early.
        requestInfoProvider = new RequestInfoFactory(configModule);
        responseJsonProvider = new ResponseJsonFactory(responseModule);
        // The parser needs both the request info and the raw response JSON, so both providers
        // above must already exist.
        Provider responseParserFactory = new PairFactory(requestInfoProvider, responseJsonProvider, 10);
        responseParserProvider = responseParserFactory instanceof CachingProvider ? responseParserFactory : new CachingProvider<>(responseParserFactory);
        // Parsed response is not wrapped; it feeds the ad JSON factory, the view tracker and the
        // native assets loader.
        parsedResponseProvider = new ParsedResponseFactory(responseModule, responseParserProvider);
        // ResponseFactory is reused later with trailing value 1 for the view impression listener;
        // here with 0 it yields the ad JSON that feeds the JSON builder and three loader-based
        // listener sets.
        Provider adJsonFactory = new ResponseFactory(responseModule, parsedResponseProvider, 0);
        adJsonProvider = adJsonFactory instanceof CachingProvider ? adJsonFactory : new CachingProvider<>(adJsonFactory);
        // A single shared formatter instance, reused below by the client JSON builder.
        JsonFormatterFactory jsonFormatter = JsonFormatterFactoryHolder.INSTANCE;
        Provider responseJsonBuilderFactory = new QuadFactory(requestInfoProvider, appComponent.sdkSettingsProvider, adJsonProvider, jsonFormatter, 0);
        responseJsonBuilderProvider = responseJsonBuilderFactory instanceof CachingProvider ? responseJsonBuilderFactory : new CachingProvider<>(responseJsonBuilderFactory);
        // The ad context combines the request module's context with the response JSON builder, so
        // the builder must be assigned first.
        Provider adContextFactory = new BiFactory(requestModule.contextProvider, responseJsonBuilderProvider, 3);
        adContextProvider = adContextFactory instanceof CachingProvider ? adContextFactory : new CachingProvider<>(adContextFactory);
        // Shared render options instance passed straight into the render config factory without
        // wrapping.
        RenderOptionsFactory renderOptions = RenderOptionsFactoryHolder.INSTANCE;
        Provider renderConfigFactory = new TripleFactory(responseJsonBuilderProvider, rendererProvider, renderOptions, 4);
        renderConfigProvider = renderConfigFactory instanceof CachingProvider ? renderConfigFactory : new CachingProvider<>(renderConfigFactory);
        // The ad loader pulls together renderer, context, executor, render config and clock; it
        // must exist before the load, impression and script listener sets and the native ad
        // loader, which all take it.
        Provider adLoaderFactory = new QuintFactory(rendererProvider, adContextProvider, appComponent.executorProvider, renderConfigProvider, appComponent.clockProvider, 1);
        adLoaderProvider = adLoaderFactory instanceof CachingProvider ? adLoaderFactory : new CachingProvider<>(adLoaderFactory);
        // One shared UI executor instance is passed into most listener-holder factories; at the
        // native assets loader it is cast to a raw Provider.
        UiExecutorFactory uiExecutor = UiExecutorFactoryHolder.INSTANCE;
        // Contributes a whole Set of load listener holders, so it goes into the sets list rather
        // than the items list below.
        Provider loaderLoadListenerSetFactory = new TripleFactory(adLoaderProvider, uiExecutor, adJsonProvider, 6);
        loaderLoadListenerSetProvider = loaderLoadListenerSetFactory instanceof CachingProvider ? loaderLoadListenerSetFactory : new CachingProvider<>(loaderLoadListenerSetFactory);
        // Built from app context, request info and the security provider; both the scoped load
        // listener and the scoped close listener read it through the shared scope cache.
        Provider contextListenerFactory = new TripleFactory(requestModule.appContextProvider, requestInfoProvider, appComponent.securityProvider, 18);
        contextListenerProvider = contextListenerFactory instanceof CachingProvider ? contextListenerFactory : new CachingProvider<>(contextListenerFactory);
        Provider scopedLoadListenerFactory = new ScopedListenerFactory(scopeCache, contextListenerProvider, 1);
        scopedLoadListenerProvider = scopedLoadListenerFactory instanceof CachingProvider ? scopedLoadListenerFactory : new CachingProvider<>(scopedLoadListenerFactory);
        // List capacities match the exact counts added: one single item (the scoped listener) and
        // three set providers (two from the request module, one from the ad loader).
        ArrayList loadListenerItems = new ArrayList<>(1);
        ArrayList loadListenerSets = new ArrayList<>(3);
        loadListenerSets.add(requestModule.primaryLoadListenerSetProvider);
        loadListenerSets.add(requestModule.secondaryLoadListenerSetProvider);
        loadListenerSets.add(loaderLoadListenerSetProvider);
        loadListenerItems.add(scopedLoadListenerProvider);
        // The set provider itself is not wrapped; only the aggregate built from it is.
        loadListenerSetProvider = new SetProvider<>(loadListenerItems, loadListenerSets);
        Provider loadListenersFactory = new UnaryFactory(loadListenerSetProvider, 8);
        loadListenersProvider = loadListenersFactory instanceof CachingProvider ? loadListenersFactory : new CachingProvider<>(loadListenersFactory);
        // The holder's INSTANCE is used directly as a factory; the wrapped event monitor then
        // feeds eight consumers: show, click, impression, ad state, volume, visibility and pause
        // listeners, and the listener registry.
        Provider eventMonitorFactory = EventMonitorFactoryHolder.INSTANCE;
        eventMonitorProvider = eventMonitorFactory instanceof CachingProvider ? eventMonitorFactory : new CachingProvider<>(eventMonitorFactory);
        Provider monitorShowListenerFactory = new BiFactory(eventMonitorProvider, appComponent.executorProvider, 6);
        monitorShowListenerProvider = monitorShowListenerFactory instanceof CachingProvider ? monitorShowListenerFactory : new CachingProvider<>(monitorShowListenerFactory);
        // Config-derived values for ad unit config and ad format are left unwrapped.
        adUnitConfigProvider = new AdUnitConfigFactory(configModule);
        adFormatProvider = new AdFormatFactory(configModule);
        // Request signals combine ping client, feature flags, request info and ad format, so ad
        // format must be assigned on the line above first.
        Provider requestSignalsFactory = new QuadFactory(appComponent.pingClientProvider, appComponent.featureFlagsProvider, requestInfoProvider, adFormatProvider, 28);
        requestSignalsProvider = requestSignalsFactory instanceof CachingProvider ? requestSignalsFactory : new CachingProvider<>(requestSignalsFactory);
        // The ad view comes from the view module and is consumed only by the banner factory.
        adViewProvider = new AdViewFactory(viewModule);
        // Twelve providers plus a trailing 0; the resulting banner provider then backs the show,
        // click, impression, close and pause listener holders built below.
        Provider bannerFactory = new BannerListenerFactory(requestModule.contextProvider, uiExecutor, appComponent.executorProvider, appComponent.scheduledExecutorProvider, adUnitConfigProvider, requestInfoProvider, requestModule.taskSchedulerProvider, requestSignalsProvider, adViewProvider, appComponent.listeningExecutorProvider, requestModule.privacySettingsProvider, appComponent.sharedStateProvider, 0);
        bannerProvider = bannerFactory instanceof CachingProvider ? bannerFactory : new CachingProvider<>(bannerFactory);
        // The double cast through raw Provider turns the factory into the field's generic type
        // without a compile-time check, so the factory's real output must be a
        // TokenHolder<ShowListener>; this holder is not wrapped.
        bannerShowListenerProvider = (Provider<TokenHolder<ShowListener>>) (Provider) new PairFactory(bannerProvider, uiExecutor, 3);
        // Sized for three single items (request module, monitor, banner) and two sets; items and
        // sets are interleaved in the code but each list keeps its own add order.
        ArrayList showListenerItems = new ArrayList<>(3);
        ArrayList showListenerSets = new ArrayList<>(2);
        showListenerItems.add(requestModule.showListenerProvider);
        showListenerSets.add(requestModule.primaryShowListenerSetProvider);
        showListenerSets.add(requestModule.secondaryShowListenerSetProvider);
        showListenerItems.add(monitorShowListenerProvider);
        showListenerItems.add(bannerShowListenerProvider);
        showListenerSetProvider = new SetProvider<>(showListenerItems, showListenerSets);
        // Show listeners are aggregated with AggregateFactory, where load listeners used
        // UnaryFactory; the aggregate later feeds the show tracker and both event dispatchers.
        Provider showListenersFactory = new AggregateFactory(showListenerSetProvider, 11);
        showListenersProvider = showListenersFactory instanceof CachingProvider ? showListenersFactory : new CachingProvider<>(showListenersFactory);
        // Ping sender and impression reporter are created once and shared by the click,
        // impression, reward and failure reporter listeners, each built by TripleFactory with the
        // UI executor.
        Provider pingSenderFactory = new SixArgFactory(requestModule.contextProvider, appComponent.userConsentProvider, appComponent.eventLoggerProvider, adUnitConfigProvider, requestInfoProvider, appComponent.pingClientProvider, 1);
        pingSenderProvider = pingSenderFactory instanceof CachingProvider ? pingSenderFactory : new CachingProvider<>(pingSenderFactory);
        Provider impressionReporterFactory = new SevenArgFactory(requestModule.contextProvider, appComponent.userConsentProvider, adUnitConfigProvider, requestInfoProvider, appComponent.pingClientProvider, appComponent.deviceIdentityProvider, requestModule.sessionIdProvider, 2);
        impressionReporterProvider = impressionReporterFactory instanceof CachingProvider ? impressionReporterFactory : new CachingProvider<>(impressionReporterFactory);
        Provider reporterClickListenerFactory = new TripleFactory(pingSenderProvider, uiExecutor, impressionReporterProvider, 15);
        reporterClickListenerProvider = reporterClickListenerFactory instanceof CachingProvider ? reporterClickListenerFactory : new CachingProvider<>(reporterClickListenerFactory);
        Provider monitorClickListenerFactory = new BinaryFactory(eventMonitorProvider, appComponent.executorProvider, 3);
        monitorClickListenerProvider = monitorClickListenerFactory instanceof CachingProvider ? monitorClickListenerFactory : new CachingProvider<>(monitorClickListenerFactory);
        bannerClickListenerProvider = (Provider<TokenHolder<ClickListener>>) (Provider) new BiFactory(bannerProvider, uiExecutor, 4);
        // Five single items (two from the request module, then reporter, monitor and banner) and
        // two request-module sets.
        ArrayList clickListenerItems = new ArrayList<>(5);
        ArrayList clickListenerSets = new ArrayList<>(2);
        clickListenerItems.add(requestModule.primaryClickListenerProvider);
        clickListenerItems.add(requestModule.secondaryClickListenerProvider);
        clickListenerSets.add(requestModule.primaryClickListenerSetProvider);
        clickListenerSets.add(requestModule.secondaryClickListenerSetProvider);
        clickListenerItems.add(reporterClickListenerProvider);
        clickListenerItems.add(monitorClickListenerProvider);
        clickListenerItems.add(bannerClickListenerProvider);
        clickListenerSetProvider = new SetProvider<>(clickListenerItems, clickListenerSets);
        Provider clickListenersFactory = new AggregateFactory(clickListenerSetProvider, 10);
        clickListenersProvider = clickListenersFactory instanceof CachingProvider ? clickListenersFactory : new CachingProvider<>(clickListenersFactory);
        // A second loader-based set, built from the same three inputs as the load listener set but
        // with a different trailing value.
        Provider loaderImpressionListenerSetFactory = new TripleFactory(adLoaderProvider, uiExecutor, adJsonProvider, 5);
        loaderImpressionListenerSetProvider = loaderImpressionListenerSetFactory instanceof CachingProvider ? loaderImpressionListenerSetFactory : new CachingProvider<>(loaderImpressionListenerSetFactory);
        Provider reporterImpressionListenerFactory = new TripleFactory(pingSenderProvider, uiExecutor, impressionReporterProvider, 16);
        reporterImpressionListenerProvider = reporterImpressionListenerFactory instanceof CachingProvider ? reporterImpressionListenerFactory : new CachingProvider<>(reporterImpressionListenerFactory);
        Provider monitorImpressionListenerFactory = new BinaryFactory(eventMonitorProvider, appComponent.executorProvider, 4);
        monitorImpressionListenerProvider = monitorImpressionListenerFactory instanceof CachingProvider ? monitorImpressionListenerFactory : new CachingProvider<>(monitorImpressionListenerFactory);
        Provider monitorAdStateListenerFactory = new BiFactory(eventMonitorProvider, appComponent.executorProvider, 8);
        monitorAdStateListenerProvider = monitorAdStateListenerFactory instanceof CachingProvider ? monitorAdStateListenerFactory : new CachingProvider<>(monitorAdStateListenerFactory);
        // The state tracker singleton feeds both the tracker ad state listener and, much later,
        // the native ad controller factory.
        Provider stateTrackerFactory = StateTrackerFactoryHolder.INSTANCE;
        stateTrackerProvider = stateTrackerFactory instanceof CachingProvider ? stateTrackerFactory : new CachingProvider<>(stateTrackerFactory);
        trackerAdStateListenerProvider = (Provider<TokenHolder<com.google.android.gms.internal.ads.t2_2>>) (Provider) new BinaryFactory(stateTrackerProvider, uiExecutor, 7);
        // Two single items (monitor and tracker) and one set from the request module.
        ArrayList adStateListenerItems = new ArrayList<>(2);
        ArrayList adStateListenerSets = new ArrayList<>(1);
        adStateListenerSets.add(requestModule.adStateListenerSetProvider);
        adStateListenerItems.add(monitorAdStateListenerProvider);
        adStateListenerItems.add(trackerAdStateListenerProvider);
        adStateListenerSetProvider = new SetProvider<>(adStateListenerItems, adStateListenerSets);
        // Unlike the other aggregates, this one also takes request info.
        Provider adStateListenersFactory = new PairFactory(adStateListenerSetProvider, requestInfoProvider, 8);
        adStateListenersProvider = adStateListenersFactory instanceof CachingProvider ? adStateListenersFactory : new CachingProvider<>(adStateListenersFactory);
        // Built from the ad state aggregate, so the whole ad state chain above must be complete
        // before the impression set is assembled.
        stateImpressionListenerProvider = (Provider<TokenHolder<ImpressionListener>>) (Provider) new PairFactory(adStateListenersProvider, uiExecutor, 1);
        bannerImpressionListenerProvider = (Provider<TokenHolder<ImpressionListener>>) (Provider) new BiFactory(bannerProvider, uiExecutor, 5);
        // The view holder is left unwrapped and is read by the view tracker, inspector, native
        // loaders, each event handler and the controller.
        adViewHolderProvider = new AdViewHolderFactory(viewModule);
        Provider viewTrackerFactory = new BinaryFactory(adViewHolderProvider, parsedResponseProvider, 8);
        viewTrackerProvider = viewTrackerFactory instanceof CachingProvider ? viewTrackerFactory : new CachingProvider<>(viewTrackerFactory);
        // Reuses ResponseFactory with trailing value 1 and casts its output to an impression
        // listener holder built from the view tracker.
        viewImpressionListenerProvider = (Provider<TokenHolder<ImpressionListener>>) (Provider) new ResponseFactory(responseModule, viewTrackerProvider, 1);
        // Seven single items (two from the request module, then reporter, monitor, state, banner
        // and view) and three sets; the third set is the loader impression set from above.
        ArrayList impressionListenerItems = new ArrayList<>(7);
        ArrayList impressionListenerSets = new ArrayList<>(3);
        impressionListenerItems.add(requestModule.primaryImpressionListenerProvider);
        impressionListenerItems.add(requestModule.secondaryImpressionListenerProvider);
        impressionListenerSets.add(requestModule.primaryImpressionListenerSetProvider);
        impressionListenerSets.add(requestModule.secondaryImpressionListenerSetProvider);
        impressionListenerSets.add(loaderImpressionListenerSetProvider);
        impressionListenerItems.add(reporterImpressionListenerProvider);
        impressionListenerItems.add(monitorImpressionListenerProvider);
        impressionListenerItems.add(stateImpressionListenerProvider);
        impressionListenerItems.add(bannerImpressionListenerProvider);
        impressionListenerItems.add(viewImpressionListenerProvider);
        impressionListenerSetProvider = new SetProvider<>(impressionListenerItems, impressionListenerSets);
        // The impression aggregate feeds the native ad loader, so it must exist before that
        // factory is built.
        Provider impressionListenersFactory = new UnaryFactory(impressionListenerSetProvider, 7);
        impressionListenersProvider = impressionListenersFactory instanceof CachingProvider ? impressionListenersFactory : new CachingProvider<>(impressionListenersFactory);
        // The playback listener is wrapped once, and its holder on the next line wraps that again
        // with the UI executor.
        Provider playbackListenerFactory = new BinaryFactory(requestInfoProvider, appComponent.featureFlagsProvider, 5);
        playbackListenerProvider = playbackListenerFactory instanceof CachingProvider ? playbackListenerFactory : new CachingProvider<>(playbackListenerFactory);
        playbackListenerHolderProvider = (Provider<TokenHolder<PlaybackListener>>) (Provider) new BinaryFactory(playbackListenerProvider, uiExecutor, 1);
        // One item and one request-module set.
        ArrayList playbackListenerItems = new ArrayList<>(1);
        ArrayList playbackListenerSets = new ArrayList<>(1);
        playbackListenerSets.add(requestModule.playbackListenerSetProvider);
        playbackListenerItems.add(playbackListenerHolderProvider);
        playbackListenerSetProvider = new SetProvider<>(playbackListenerItems, playbackListenerSets);
        Provider playbackListenersFactory = new UnaryFactory(playbackListenerSetProvider, 13);
        playbackListenersProvider = playbackListenersFactory instanceof CachingProvider ? playbackListenersFactory : new CachingProvider<>(playbackListenersFactory);
        Provider monitorVolumeListenerFactory = new PairFactory(eventMonitorProvider, appComponent.executorProvider, 7);
        monitorVolumeListenerProvider = monitorVolumeListenerFactory instanceof CachingProvider ? monitorVolumeListenerFactory : new CachingProvider<>(monitorVolumeListenerFactory);
        // One monitor item and one request-module set; the resulting aggregate feeds the native ad
        // loader and the video event dispatcher.
        ArrayList volumeListenerItems = new ArrayList<>(1);
        ArrayList volumeListenerSets = new ArrayList<>(1);
        volumeListenerSets.add(requestModule.volumeListenerSetProvider);
        volumeListenerItems.add(monitorVolumeListenerProvider);
        volumeListenerSetProvider = new SetProvider<>(volumeListenerItems, volumeListenerSets);
        Provider volumeListenersFactory = new AggregateFactory(volumeListenerSetProvider, 17);
        volumeListenersProvider = volumeListenersFactory instanceof CachingProvider ? volumeListenersFactory : new CachingProvider<>(volumeListenersFactory);
        // Takes no trailing integer and shares both the scope cache and the context listener with
        // the scoped load listener built earlier.
        Provider scopedCloseListenerFactory = new ScopedCloseListenerFactory(scopeCache, contextListenerProvider);
        scopedCloseListenerProvider = scopedCloseListenerFactory instanceof CachingProvider ? scopedCloseListenerFactory : new CachingProvider<>(scopedCloseListenerFactory);
        bannerCloseListenerProvider = (Provider<TokenHolder<CloseListener>>) (Provider) new PairFactory(bannerProvider, uiExecutor, 4);
        // Six single items (four from the request module, then scoped and banner) and three
        // request-module sets.
        ArrayList closeListenerItems = new ArrayList<>(6);
        ArrayList closeListenerSets = new ArrayList<>(3);
        closeListenerItems.add(requestModule.primaryCloseListenerProvider);
        closeListenerItems.add(requestModule.secondaryCloseListenerProvider);
        closeListenerItems.add(requestModule.tertiaryCloseListenerProvider);
        closeListenerSets.add(requestModule.primaryCloseListenerSetProvider);
        closeListenerSets.add(requestModule.secondaryCloseListenerSetProvider);
        closeListenerSets.add(requestModule.tertiaryCloseListenerSetProvider);
        closeListenerItems.add(requestModule.additionalCloseListenerProvider);
        closeListenerItems.add(scopedCloseListenerProvider);
        closeListenerItems.add(bannerCloseListenerProvider);
        closeListenerSetProvider = new SetProvider<>(closeListenerItems, closeListenerSets);
        Provider closeListenersFactory = new UnaryFactory(closeListenerSetProvider, 9);
        closeListenersProvider = closeListenersFactory instanceof CachingProvider ? closeListenersFactory : new CachingProvider<>(closeListenersFactory);
        // Built from the show listeners aggregate, so the show chain must already be complete.
        Provider showTrackerFactory = new AggregateFactory(showListenersProvider, 9);
        showTrackerProvider = showTrackerFactory instanceof CachingProvider ? showTrackerFactory : new CachingProvider<>(showTrackerFactory);
        // Assigned directly from the scoped factory without the instanceof wrap that the scoped
        // load listener received.
        trackerVisibilityListenerProvider = new ScopedListenerFactory(scopeCache, showTrackerProvider, 0);
        Provider monitorVisibilityListenerFactory = new PairFactory(eventMonitorProvider, appComponent.executorProvider, 6);
        monitorVisibilityListenerProvider = monitorVisibilityListenerFactory instanceof CachingProvider ? monitorVisibilityListenerFactory : new CachingProvider<>(monitorVisibilityListenerFactory);
        ArrayList visibilityListenerItems = new ArrayList<>(2);
        ArrayList visibilityListenerSets = new ArrayList<>(1);
        visibilityListenerSets.add(requestModule.visibilityListenerSetProvider);
        visibilityListenerItems.add(trackerVisibilityListenerProvider);
        visibilityListenerItems.add(monitorVisibilityListenerProvider);
        visibilityListenerSetProvider = new SetProvider<>(visibilityListenerItems, visibilityListenerSets);
        Provider visibilityListenersFactory = new UnaryFactory(visibilityListenerSetProvider, 11);
        visibilityListenersProvider = visibilityListenersFactory instanceof CachingProvider ? visibilityListenersFactory : new CachingProvider<>(visibilityListenersFactory);
        // No single metadata holders exist, so an empty list is passed alongside the one
        // request-module set.
        List metadataListenerItems = Collections.emptyList();
        ArrayList metadataListenerSets = new ArrayList<>(1);
        metadataListenerSets.add(requestModule.metadataListenerSetProvider);
        metadataListenerSetProvider = new SetProvider<>(metadataListenerItems, metadataListenerSets);
        // Metadata listeners use their own dedicated factory instead of one of the generic ones.
        Provider metadataListenersFactory = new MetadataListenersFactory(metadataListenerSetProvider);
        metadataListenersProvider = metadataListenersFactory instanceof CachingProvider ? metadataListenersFactory : new CachingProvider<>(metadataListenersFactory);
        Provider reporterRewardListenerFactory = new TripleFactory(pingSenderProvider, uiExecutor, impressionReporterProvider, 14);
        reporterRewardListenerProvider = reporterRewardListenerFactory instanceof CachingProvider ? reporterRewardListenerFactory : new CachingProvider<>(reporterRewardListenerFactory);
        ArrayList rewardListenerItems = new ArrayList<>(1);
        // The reverse case: one reporter item and no sets, so the sets list is empty.
        List rewardListenerSets = Collections.emptyList();
        rewardListenerItems.add(reporterRewardListenerProvider);
        rewardListenerSetProvider = new SetProvider<>(rewardListenerItems, rewardListenerSets);
        Provider rewardListenersFactory = new UnaryFactory(rewardListenerSetProvider, 12);
        rewardListenersProvider = rewardListenersFactory instanceof CachingProvider ? rewardListenersFactory : new CachingProvider<>(rewardListenersFactory);
        Provider monitorPauseListenerFactory = new PairFactory(eventMonitorProvider, appComponent.executorProvider, 5);
        monitorPauseListenerProvider = monitorPauseListenerFactory instanceof CachingProvider ? monitorPauseListenerFactory : new CachingProvider<>(monitorPauseListenerFactory);
        bannerPauseListenerProvider = (Provider<TokenHolder<PauseListener>>) (Provider) new BinaryFactory(bannerProvider, uiExecutor, 2);
        ArrayList pauseListenerItems = new ArrayList<>(2);
        ArrayList pauseListenerSets = new ArrayList<>(1);
        pauseListenerSets.add(requestModule.pauseListenerSetProvider);
        pauseListenerItems.add(monitorPauseListenerProvider);
        pauseListenerItems.add(bannerPauseListenerProvider);
        pauseListenerSetProvider = new SetProvider<>(pauseListenerItems, pauseListenerSets);
        // Pause listeners are left unwrapped and become an input of the failure listeners
        // aggregate below.
        pauseListenersProvider = new PauseListenersFactory(pauseListenerSetProvider);
        Provider reporterFailureListenerFactory = new TripleFactory(pingSenderProvider, uiExecutor, impressionReporterProvider, 13);
        reporterFailureListenerProvider = reporterFailureListenerFactory instanceof CachingProvider ? reporterFailureListenerFactory : new CachingProvider<>(reporterFailureListenerFactory);
        // One reporter item and no sets.
        ArrayList failureListenerItems = new ArrayList<>(1);
        List failureListenerSets = Collections.emptyList();
        failureListenerItems.add(reporterFailureListenerProvider);
        failureListenerSetProvider = new SetProvider<>(failureListenerItems, failureListenerSets);
        // Failure listeners are aggregated together with the pause aggregate, the UI executor and
        // the scheduled executor, so the pause chain must come first.
        Provider failureListenersFactory = new QuadFactory(pauseListenersProvider, failureListenerSetProvider, uiExecutor, appComponent.scheduledExecutorProvider, 5);
        failureListenersProvider = failureListenersFactory instanceof CachingProvider ? failureListenersFactory : new CachingProvider<>(failureListenersFactory);
        adUnitIdProvider = new AdUnitIdFactory(configModule);
        // The request descriptor joins request info, ad unit id, targeting info and ad format; all
        // four must already be assigned.
        requestDescriptorProvider = new RequestDescriptorFactory(requestInfoProvider, adUnitIdProvider, requestModule.targetingInfoProvider, adFormatProvider);
        // One request-module item and one request-module set.
        ArrayList destroyListenerItems = new ArrayList<>(1);
        ArrayList destroyListenerSets = new ArrayList<>(1);
        destroyListenerSets.add(requestModule.destroyListenerSetProvider);
        destroyListenerItems.add(requestModule.destroyListenerProvider);
        destroyListenerSetProvider = new SetProvider<>(destroyListenerItems, destroyListenerSets);
        destroyListenersProvider = new DestroyListenersFactory(destroyListenerSetProvider);
        // The registry gathers load and close aggregates, expiry timer, request descriptor, event
        // monitor and destroy listeners; it is left unwrapped and feeds the native ad controller.
        listenerRegistryProvider = new ListenerRegistryFactory(adUnitConfigProvider, requestInfoProvider, loadListenersProvider, closeListenersProvider, requestModule.expiryTimerProvider, requestDescriptorProvider, eventMonitorProvider, destroyListenersProvider);
        // Native ad config comes from the response module and feeds the config reader, the native
        // ad loader and both asset loaders.
        nativeAdConfigProvider = new NativeAdConfigFactory(responseModule);
        Provider nativeConfigReaderFactory = new PairFactory(nativeAdConfigProvider, appComponent.clockProvider, 11);
        nativeConfigReaderProvider = nativeConfigReaderFactory instanceof CachingProvider ? nativeConfigReaderFactory : new CachingProvider<>(nativeConfigReaderFactory);
        // The third loader-based set; it goes into the script sets list next to the request
        // module's set.
        Provider loaderScriptListenerSetFactory = new TripleFactory(adLoaderProvider, uiExecutor, adJsonProvider, 7);
        loaderScriptListenerSetProvider = loaderScriptListenerSetFactory instanceof CachingProvider ? loaderScriptListenerSetFactory : new CachingProvider<>(loaderScriptListenerSetFactory);
        // No single script holders exist, so only the two set providers are passed.
        List scriptListenerItems = Collections.emptyList();
        ArrayList scriptListenerSets = new ArrayList<>(2);
        scriptListenerSets.add(requestModule.scriptListenerSetProvider);
        scriptListenerSets.add(loaderScriptListenerSetProvider);
        scriptListenerSetProvider = new SetProvider<>(scriptListenerItems, scriptListenerSets);
        // Has the same declared type as the context script handler built near the end, but this
        // one also reads the script listener set.
        Provider scriptHandlerFactory = new TripleFactory(requestModule.appContextProvider, scriptListenerSetProvider, requestInfoProvider, 19);
        scriptHandlerProvider = scriptHandlerFactory instanceof CachingProvider ? scriptHandlerFactory : new CachingProvider<>(scriptHandlerFactory);
        // Seventeen providers plus a trailing 0, including the impression, click and volume
        // aggregates and the ad loader, so all of those must be assigned above this line.
        Provider nativeAdLoaderFactory = new NativeAdLoaderFactory(requestModule.appContextProvider, requestModule.nativeAdOptionsProvider, responseJsonProvider, nativeAdConfigProvider, adViewHolderProvider, appComponent.listeningExecutorProvider, impressionListenersProvider, clickListenersProvider, volumeListenersProvider, requestInfoProvider, appComponent.sdkSettingsProvider, requestModule.requestParamsProvider, adLoaderProvider, nativeConfigReaderProvider, appComponent.clockProvider, scriptHandlerProvider, appComponent.featureFlagsProvider, 0);
        nativeAdLoaderProvider = nativeAdLoaderFactory instanceof CachingProvider ? nativeAdLoaderFactory : new CachingProvider<>(nativeAdLoaderFactory);
        nativeAdSourceProvider = new NativeAdSourceFactory(responseModule, nativeAdLoaderProvider);
        Provider clientJsonBuilderFactory = new PairFactory(appComponent.sdkSettingsProvider, jsonFormatter, 9);
        clientJsonBuilderProvider = clientJsonBuilderFactory instanceof CachingProvider ? clientJsonBuilderFactory : new CachingProvider<>(clientJsonBuilderFactory);
        // The media loader feeds both the image asset loader and the media script handler.
        Provider mediaLoaderFactory = new QuadFactory(clientJsonBuilderProvider, appComponent.executorProvider, requestModule.appContextProvider, appComponent.clockProvider, 7);
        mediaLoaderProvider = mediaLoaderFactory instanceof CachingProvider ? mediaLoaderFactory : new CachingProvider<>(mediaLoaderFactory);
        // Image assets need the media fetcher, native config, media loader and native ad source;
        // video assets need only the first two.
        imageAssetLoaderProvider = (Provider<ImageAssetLoader>) (Provider) new QuadFactory(requestModule.mediaFetcherProvider, nativeAdConfigProvider, mediaLoaderProvider, nativeAdSourceProvider, 8);
        videoAssetLoaderProvider = (Provider<VideoAssetLoader>) (Provider) new PairFactory(requestModule.mediaFetcherProvider, nativeAdConfigProvider, 12);
        // The inspector reads the view holder; its result is wrapped once and shared by the native
        // assets loader and the controller.
        viewInspectorProvider = new ViewInspectorFactory(adViewHolderProvider);
        Provider inspectionResultFactory = new UnaryFactory(viewInspectorProvider, 16);
        inspectionResultProvider = inspectionResultFactory instanceof CachingProvider ? inspectionResultFactory : new CachingProvider<>(inspectionResultFactory);
        nativeAssetsLoaderProvider = new NativeAssetsLoaderFactory(requestModule.platformInfoProvider, requestModule.requestParamsProvider, parsedResponseProvider, adViewHolderProvider, imageAssetLoaderProvider, videoAssetLoaderProvider, appComponent.executorProvider, (Provider) uiExecutor, inspectionResultProvider);
        // The controller and its event handlers depend on each other, so the controller is bound after them.
        nativeAdControllerProvider = new DelegateProvider<>();
        // Each handler factory receives the still-unbound delegate itself, not a controller;
        // click, impression and video use TripleFactory with trailing values 23, 22 and 24.
        Provider clickEventHandlerFactory = new TripleFactory(adUnitIdProvider, nativeAdControllerProvider, adViewHolderProvider, 23);
        clickEventHandlerProvider = clickEventHandlerFactory instanceof CachingProvider ? clickEventHandlerFactory : new CachingProvider<>(clickEventHandlerFactory);
        Provider impressionEventHandlerFactory = new TripleFactory(adUnitIdProvider, nativeAdControllerProvider, adViewHolderProvider, 22);
        impressionEventHandlerProvider = impressionEventHandlerFactory instanceof CachingProvider ? impressionEventHandlerFactory : new CachingProvider<>(impressionEventHandlerFactory);
        Provider videoEventHandlerFactory = new TripleFactory(adUnitIdProvider, nativeAdControllerProvider, adViewHolderProvider, 24);
        videoEventHandlerProvider = videoEventHandlerFactory instanceof CachingProvider ? videoEventHandlerFactory : new CachingProvider<>(videoEventHandlerFactory);
        Provider viewEventHandlerFactory = new BinaryFactory(nativeAdControllerProvider, adViewHolderProvider, 9);
        viewEventHandlerProvider = viewEventHandlerFactory instanceof CachingProvider ? viewEventHandlerFactory : new CachingProvider<>(viewEventHandlerFactory);
        // The asset event handler also takes the delegate, together with the native assets loader.
        Provider assetEventHandlerFactory = new QuadFactory(requestModule.contextProvider, adViewHolderProvider, nativeAssetsLoaderProvider, nativeAdControllerProvider, 9);
        assetEventHandlerProvider = assetEventHandlerFactory instanceof CachingProvider ? assetEventHandlerFactory : new CachingProvider<>(assetEventHandlerFactory);
        // View measurer reads the view module directly and is left unwrapped.
        viewMeasurerProvider = new ViewMeasurerFactory(viewModule, requestModule.contextProvider, requestModule.requestParamsProvider);
        // Takes the five event handlers built above, which in turn hold the delegate, so this line
        // closes the controller–handler cycle.
        Provider nativeAdControllerFactory = new NativeAdControllerFactory(listenerRegistryProvider, appComponent.executorProvider, adViewHolderProvider, nativeAdSourceProvider, nativeAssetsLoaderProvider, parsedResponseProvider, requestModule.nativeAdOptionsProvider, clickEventHandlerProvider, impressionEventHandlerProvider, videoEventHandlerProvider, viewEventHandlerProvider, assetEventHandlerProvider, viewMeasurerProvider, appComponent.listeningExecutorProvider, appComponent.sdkSettingsProvider, requestModule.contextProvider, inspectionResultProvider, stateTrackerProvider, appComponent.contentValidatorProvider);
        // Binds the delegate to the wrapped controller provider; this must happen before any
        // handler or getSignals resolves the controller through the delegate.
        DelegateProvider.setDelegate(nativeAdControllerProvider, nativeAdControllerFactory instanceof CachingProvider ? nativeAdControllerFactory : new CachingProvider<>(nativeAdControllerFactory));
        // The event dispatcher takes the click, show and visibility aggregates plus display and
        // video options, request info and ad format.
        Provider eventDispatcherFactory = new SevenArgFactory(clickListenersProvider, showListenersProvider, requestModule.displayOptionsProvider, visibilityListenersProvider, requestModule.videoOptionsProvider, requestInfoProvider, adFormatProvider, 0);
        eventDispatcherProvider = eventDispatcherFactory instanceof CachingProvider ? eventDispatcherFactory : new CachingProvider<>(eventDispatcherFactory);
        // A second script handler of the same type as the one above, built only from app context
        // and request info.
        Provider contextScriptHandlerFactory = new BiFactory(requestModule.appContextProvider, requestInfoProvider, 9);
        contextScriptHandlerProvider = contextScriptHandlerFactory instanceof CachingProvider ? contextScriptHandlerFactory : new CachingProvider<>(contextScriptHandlerFactory);
        Provider mediaScriptHandlerFactory = new TripleFactory(appComponent.executorProvider, mediaLoaderProvider, contextScriptHandlerProvider, 21);
        mediaScriptHandlerProvider = mediaScriptHandlerFactory instanceof CachingProvider ? mediaScriptHandlerFactory : new CachingProvider<>(mediaScriptHandlerFactory);
        // Shares its first five inputs with the event dispatcher above, but takes the volume
        // aggregate in place of request info and ad format.
        Provider videoEventDispatcherFactory = new SixArgFactory(clickListenersProvider, showListenersProvider, requestModule.displayOptionsProvider, visibilityListenersProvider, requestModule.videoOptionsProvider, volumeListenersProvider, 0);
        videoEventDispatcherProvider = videoEventDispatcherFactory instanceof CachingProvider ? videoEventDispatcherFactory : new CachingProvider<>(videoEventDispatcherFactory);
    }

    @Override
    public final LoadListeners getLoadListeners() {
        throw null;
    }

    @Override
    public final ResponseHandler getResponseHandler() {
        throw null;
    }

    @Override
    public final RequestHandler getRequestHandler() {
        throw null;
    }

    /**
     * Returns whatever the delegate bound in the constructor yields; because the constructor
     * always binds it before returning, this call never sees an unbound delegate.
     */
    @Override
    public final NativeAdController getSignals() {
        return nativeAdControllerProvider.get();
    }
}
