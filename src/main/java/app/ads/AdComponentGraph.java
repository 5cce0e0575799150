/*
 * Builds, in one constructor, the object graph behind an ad: each public field is a Provider wired
 * from the two passed-in components, an AdState and a Clock. Scoped bindings are wrapped in
 * DoubleCheckProvider, while each listener group is gathered by a SetFactory that merges single
 * providers with whole-set providers and then feeds a notifier binding. Fields are assigned in
 * dependency order, because a factory handed a final field that is not yet assigned receives null.
 * getSignals reads signalsProvider, which sits on the signals listener set and, through it, on the
 * event dispatcher, loader and ad-signals bindings.
 */
package app.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import s2.VideoListener;
import z2.AdViewFactory;
import z2.TripleFactory;

/**
 * Meets the SignalsSupplier contract through getSignals; every other binding is exposed only as a
 * public final field.
 */
public final class AdComponentGraph
extends SignalsSupplier
{
  /**
   * Supplies taskExecutorProvider, reportingServiceProvider, pingSenderProvider,
   * featureFlagsProvider and the other app-wide inputs read throughout the constructor.
   */
  public final AppComponent appComponent;
  /**
   * Supplies the context providers and the externally contributed listener providers and listener
   * sets that each SetFactory below merges in.
   */
  public final AppModule dependencies;
  /**
   * One ScopeCache shared by adRequestProvider, sessionLifecycleListenerProvider and
   * renderVideoListenerProvider, so those three bindings go through the same instance.
   */
  public final ScopeCache bufferPool;
  /**
   * Read only to build signalCollector, viewSignalsHelper and nativeFactory.
   */
  public final AdState signalSource;
  /**
   * Passed to AdViewFactory and to the tracker lifecycle and config listener factories.
   */
  public final Clock clock;
  /**
   * Handed only to InitSourceFactory when initSourceProvider is built.
   */
  public final com.google.android.gms.internal.ads.u4_2 storage;
  /**
   * Handed only to AdInitFactory when adInitProvider is built.
   */
  public final com.google.android.gms.internal.ads.t1_2 bundleCache;
  /**
   * Left unwrapped; an input to many bindings, from sessionProvider and requestProvider to
   * eventTrackerProvider, configAggregateProvider and initSourceProvider.
   */
  public final Provider<SignalCollector> signalCollector;
  /**
   * Raw Provider with no element type; built from the app context, signalCollector and ad
   * settings, then reused by adRequestProvider and sessionLifecycleListenerProvider.
   */
  public final Provider sessionProvider;
  public final Provider<TokenHolder<SignalsPayload>> adRequestProvider;
  public final Provider<AdConfig> configProvider;
  public final Provider<JSONObject> jsonProvider;
  public final Provider<RequestFactory> requestProvider;
  public final Provider<ResponseParser> adLoaderProvider;
  public final Provider<ResponseHandler> responseProvider;
  public final Provider<com.google.android.gms.internal.ads.q2_2> adSignalsProvider;
  /**
   * Feeds listenerSetProvider as one of its whole collections, not as a single element.
   */
  public final Provider<Set<TokenHolder<SignalsPayload>>> signalListProvider;
  public final Provider<Set<TokenHolder<SignalsPayload>>> listenerSetProvider;
  public final Provider<SignalsFactory> adsProvider;
  public final Provider<com.google.android.gms.internal.ads.v2_2> executorProvider;
  public final Provider<TokenHolder<RenderListener>> renderListenerProvider;
  public final Provider<ViewSignalsHelper> viewSignalsHelper;
  public final Provider<NativeFactory> nativeFactory;
  public final Provider<ViewProvider> viewProvider;
  public final Provider<View> adView;
  /**
   * Built by AdPresenterFactory from twelve inputs, then adapted into five listener holders:
   * render, impression, signals, lifecycle and report.
   */
  public final Provider<com.google.android.gms.internal.ads.p2_2> loaderProvider;
  public final Provider<TokenHolder<RenderListener>> loaderRenderListenerProvider;
  public final Provider<Set<TokenHolder<RenderListener>>> renderListenerSetProvider;
  public final Provider<SignalsBuilder> renderProvider;
  /**
   * Paired with frameSourceProvider and commonInstance in four bindings: the impression, signals,
   * app event and failure listeners.
   */
  public final Provider<WebViewSource> webViewProvider;
  public final Provider<FrameSource> frameSourceProvider;
  public final Provider<TokenHolder<ImpressionListener>> webViewImpressionListenerProvider;
  public final Provider<TokenHolder<ImpressionListener>> executorImpressionListenerProvider;
  public final Provider<TokenHolder<ImpressionListener>> loaderImpressionListenerProvider;
  public final Provider<Set<TokenHolder<ImpressionListener>>> impressionListenerSetProvider;
  public final Provider<ImpressionNotifier> impressionNotifierProvider;
  public final Provider<TokenHolder<SignalsListener>> webViewSignalsListenerProvider;
  public final Provider<TokenHolder<SignalsListener>> executorSignalsListenerProvider;
  public final Provider<TokenHolder<com.google.android.gms.internal.ads.t2_2>> eventListenerProvider;
  public final Provider<Set<TokenHolder<com.google.android.gms.internal.ads.t2_2>>> eventListenerSetProvider;
  /**
   * Adapted into both a signals listener holder and a click listener holder.
   */
  public final Provider<EventDispatcher> eventDispatcherProvider;
  public final Provider<TokenHolder<SignalsListener>> dispatcherSignalsListenerProvider;
  public final Provider<TokenHolder<SignalsListener>> loaderSignalsListenerProvider;
  public final Provider<Set<TokenHolder<SignalsListener>>> adSignalsListenerProvider;
  public final Provider<Set<TokenHolder<SignalsListener>>> signalsListenerSetProvider;
  public final Provider<Signals> signalsProvider;
  public final Provider<MetadataListener> metadataListenerProvider;
  public final Provider<TokenHolder<MetadataListener>> metadataListenerHolderProvider;
  public final Provider<Set<TokenHolder<MetadataListener>>> metadataListenerSetProvider;
  public final Provider<MetadataNotifier> metadataNotifierProvider;
  public final Provider<TokenHolder<VisibilityListener>> visibilityListenerProvider;
  public final Provider<Set<TokenHolder<VisibilityListener>>> visibilityListenerSetProvider;
  public final Provider<VisibilityNotifier> visibilityNotifierProvider;
  public final Provider<TokenHolder<ClickListener>> executorClickListenerProvider;
  public final Provider<TokenHolder<ClickListener>> dispatcherClickListenerProvider;
  public final Provider<Set<TokenHolder<ClickListener>>> clickListenerSetProvider;
  public final Provider<ClickNotifier> clickNotifierProvider;
  /**
   * Depends on signalsProvider and clickNotifierProvider, and in turn feeds the tracker lifecycle
   * and config listener sets.
   */
  public final Provider<EventTracker> eventTrackerProvider;
  public final Provider<Set<TokenHolder<LifecycleListener>>> trackerLifecycleListenerSetProvider;
  public final Provider<TokenHolder<LifecycleListener>> sessionLifecycleListenerProvider;
  public final Provider<TokenHolder<LifecycleListener>> loaderLifecycleListenerProvider;
  public final Provider<Set<TokenHolder<LifecycleListener>>> lifecycleListenerSetProvider;
  public final Provider<LifecycleNotifier> lifecycleNotifierProvider;
  public final Provider<RenderState> renderStateProvider;
  public final Provider<TokenHolder<VideoListener>> renderVideoListenerProvider;
  public final Provider<TokenHolder<VideoListener>> executorVideoListenerProvider;
  public final Provider<Set<TokenHolder<VideoListener>>> videoListenerSetProvider;
  public final Provider<VideoNotifier> videoNotifierProvider;
  public final Provider<Set<TokenHolder<com.google.android.gms.ads.c_2.a_2>>> adListenerSetProvider;
  public final Provider<com.google.android.gms.internal.ads.y2_2> adListenerNotifierProvider;
  public final Provider<TokenHolder<AppEventListener>> appEventListenerProvider;
  public final Provider<Set<TokenHolder<AppEventListener>>> appEventListenerSetProvider;
  public final Provider<AppEventNotifier> appEventNotifierProvider;
  public final Provider<TokenHolder<ReportListener>> executorReportListenerProvider;
  public final Provider<TokenHolder<ReportListener>> loaderReportListenerProvider;
  public final Provider<Set<TokenHolder<ReportListener>>> reportListenerSetProvider;
  public final Provider<ReportNotifier> reportNotifierProvider;
  public final Provider<TokenHolder<FailureListener>> failureListenerProvider;
  public final Provider<Set<TokenHolder<FailureListener>>> failureListenerSetProvider;
  public final Provider<FailureNotifier> failureNotifierProvider;
  public final Provider<Set<TokenHolder<ConfigListener>>> trackerConfigListenerSetProvider;
  public final Provider<Set<TokenHolder<ConfigListener>>> adConfigListenerSetProvider;
  public final Provider<Set<TokenHolder<ConfigListener>>> configListenerSetProvider;
  public final Provider<com.google.android.gms.internal.ads.x2_2> configAggregateProvider;
  public final Provider<InitSource> initSourceProvider;
  public final Provider<com.google.android.gms.ads.internal.a_2> adInitProvider;
  public final Provider<Set<TokenHolder<ShowListener>>> showListenerSetProvider;
  public final Provider<ShowNotifier> showNotifierProvider;
  /**
   * The last binding built, because its seventeen provider inputs include notifiers and sources
   * assigned earlier.
   */
  public final Provider<AdLoadCoordinator> loadCoordinatorProvider;
  
  /**
   * Only wires Provider objects; each final field is set once, and the order of assignments
   * follows the dependencies between bindings.
   */
  public AdComponentGraph(AppComponent appComponent, AppModule dependencies, AdState signalSource, Clock clock)
  {
    this.appComponent = appComponent;
    this.dependencies = dependencies;
    this.bufferPool = new ScopeCache(2);
    this.signalSource = signalSource;
    this.clock = clock;
    // Built up front because InitSourceFactory and AdInitFactory near the end of the constructor
    // take them as direct arguments.
    this.bundleCache = new com.google.android.gms.internal.ads.t1_2(5);
    this.storage = new com.google.android.gms.internal.ads.u4_2(3);
    // Not wrapped in DoubleCheckProvider, unlike sessionProvider, which is built from it next.
    this.signalCollector = new SignalCollectorFactory(signalSource);
    // binding is declared with the raw Provider type so one variable can hold every factory below
    // and be assigned to fields of any element type; the unchecked conversion means a wrong
    // element type only fails where a value is taken out.
    Provider binding = new TripleFactory(dependencies.appContextProvider, this.signalCollector, appComponent.adSettingsProvider, 18);
    Object uninitialized = DoubleCheckProvider.UNINITIALIZED;
    // Every scoped binding is wrapped once so that its value is created only a single time.
    this.sessionProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    // ScopedFactory combines the shared bufferPool with sessionProvider, which therefore has to be
    // assigned first.
    binding = new ScopedFactory(this.bufferPool, this.sessionProvider, 1);
    this.adRequestProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    binding = new UnaryFactory(appComponent.adConfigSourceProvider, 5);
    this.configProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    binding = new SingleSourceFactory(this.signalCollector, 6);
    this.jsonProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    // Draws on signalCollector, the app request config, jsonProvider and a constant instance, so
    // jsonProvider must be built just before it.
    binding = new QuadFactory(this.signalCollector, appComponent.requestConfigProvider, this.jsonProvider, ConstantProviders.INSTANCE, 0);
    this.requestProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    binding = new PairFactory(dependencies.contextProvider, this.requestProvider, 3);
    this.adLoaderProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    binding = new TripleFactory(this.requestProvider, this.configProvider, SharedInstances.INSTANCE, 4);
    this.responseProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    // Gathers configProvider, adLoaderProvider and responseProvider, each built from
    // requestProvider or configProvider just above, and is later reused by signalListProvider,
    // adSignalsListenerProvider, adConfigListenerSetProvider and the load coordinator.
    binding = new AdSignalsFactory(this.configProvider, this.adLoaderProvider, appComponent.taskExecutorProvider, this.responseProvider, appComponent.timeProvider, 1);
    this.adSignalsProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    // Read once into a local and passed to many factories below.
    CommonInstance commonInstance = CommonInstances.INSTANCE;
    // signalListProvider, adSignalsListenerProvider and adConfigListenerSetProvider are all
    // TripleFactory over adSignalsProvider, commonInstance and jsonProvider, differing only in the
    // trailing integer (6, 5, 7) and the field type they land in.
    binding = new TripleFactory(this.adSignalsProvider, commonInstance, this.jsonProvider, 6);
    this.signalListProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    int defaultSize = SetFactory.DEFAULT_SIZE;
    // Each set joins single-element providers (first list) with whole-collection providers (second list).
    List singles = new ArrayList<>(1);
    List collections = new ArrayList<>(3);
    collections.add(dependencies.payloadListenerSetProvider);
    collections.add(dependencies.sharedPayloadListenerSetProvider);
    singles.add(this.adRequestProvider);
    collections.add(this.signalListProvider);
    // Merges one single, adRequestProvider, with three collections, the two dependency sets and
    // signalListProvider; like every SetFactory here it stays unwrapped, and adsProvider is built
    // on top of it.
    this.listenerSetProvider = new SetFactory<>(singles, collections);
    binding = new UnaryFactory(this.listenerSetProvider, 8);
    this.adsProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    // executorProvider starts from DefaultInstances.INSTANCE and, paired with
    // taskExecutorProvider, feeds eight listener bindings: render, impression, signals, event,
    // visibility, click, video and report.
    binding = DefaultInstances.INSTANCE;
    this.executorProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    binding = new PairFactory(this.executorProvider, appComponent.taskExecutorProvider, 6);
    this.renderListenerProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    // Both are built straight from signalSource and left unwrapped; viewSignalsHelper later feeds
    // the presenter, web view and frame source factories.
    this.viewSignalsHelper = new ViewSignalsHelperFactory(signalSource);
    this.nativeFactory = new NativeFactorySupplier(signalSource);
    binding = new QuadFactory(appComponent.reportingServiceProvider, appComponent.pingSenderProvider, this.signalCollector, this.nativeFactory, 28);
    this.viewProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    // The raw intermediate cast lets an AdViewFactory be stored as Provider<View>; nothing is
    // checked here, so the element type is only tested when a value is used as a View.
    this.adView = (Provider<View>) (Provider) new AdViewFactory(clock);
    // Must exist before the loader-based listener holders built from it, which is why it precedes
    // every listener set that includes one of them.
    binding = new AdPresenterFactory(dependencies.contextProvider, commonInstance, appComponent.taskExecutorProvider, appComponent.scheduledExecutorProvider, this.viewSignalsHelper, this.signalCollector, dependencies.timeSourceProvider, this.viewProvider, this.adView, appComponent.eventLoggerProvider, dependencies.settingsProvider, appComponent.webViewSettingsProvider, 0);
    this.loaderProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    // Cast through raw Provider and not wrapped; the loader it reads is already double-checked.
    this.loaderRenderListenerProvider = (Provider<TokenHolder<RenderListener>>) (Provider) new DualFactory(this.loaderProvider, commonInstance, 3);
    singles = new ArrayList<>(3);
    collections = new ArrayList<>(2);
    singles.add(dependencies.renderListenerProvider);
    collections.add(dependencies.renderListenerSetProvider);
    collections.add(dependencies.sharedRenderListenerSetProvider);
    singles.add(this.renderListenerProvider);
    singles.add(this.loaderRenderListenerProvider);
    // Three singles (the dependency render listener, renderListenerProvider and
    // loaderRenderListenerProvider) plus two dependency sets.
    this.renderListenerSetProvider = new SetFactory<>(singles, collections);
    binding = new SingleSourceFactory(this.renderListenerSetProvider, 11);
    // Later read by renderStateProvider and by the load coordinator.
    this.renderProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    // Shares the context, ad size, viewSignalsHelper, signalCollector and reporting inputs with
    // the frame source below, which also takes feature flags and the ad unit id.
    binding = new WebViewSourceFactory(dependencies.contextProvider, appComponent.adSizeProvider, appComponent.cacheStoreProvider, this.viewSignalsHelper, this.signalCollector, appComponent.reportingServiceProvider, 1);
    this.webViewProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    binding = new FrameSourceFactory(dependencies.contextProvider, appComponent.adSizeProvider, this.viewSignalsHelper, this.signalCollector, appComponent.reportingServiceProvider, appComponent.featureFlagsProvider, dependencies.adUnitIdProvider, 2);
    this.frameSourceProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    // Same inputs as the signals, app event and failure listener bindings built later; only the
    // trailing integer (15 here, then 16, 14, 13) and the target field type differ.
    binding = new TripleFactory(this.webViewProvider, commonInstance, this.frameSourceProvider, 15);
    this.webViewImpressionListenerProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    binding = new BiFactory(this.executorProvider, appComponent.taskExecutorProvider, 3);
    this.executorImpressionListenerProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    // Cast through raw Provider like the other loader-derived holders, and not wrapped.
    this.loaderImpressionListenerProvider = (Provider<TokenHolder<ImpressionListener>>) (Provider) new PairFactory(this.loaderProvider, commonInstance, 4);
    singles = new ArrayList<>(5);
    collections = new ArrayList<>(2);
    singles.add(dependencies.impressionListenerProvider);
    singles.add(dependencies.sharedImpressionListenerProvider);
    collections.add(dependencies.impressionListenerSetProvider);
    collections.add(dependencies.sharedImpressionListenerSetProvider);
    singles.add(this.webViewImpressionListenerProvider);
    singles.add(this.executorImpressionListenerProvider);
    singles.add(this.loaderImpressionListenerProvider);
    // Five singles and two collections: the two dependency listeners and their sets, then the web
    // view, executor and loader holders built just above.
    this.impressionListenerSetProvider = new SetFactory<>(singles, collections);
    binding = new SingleSourceFactory(this.impressionListenerSetProvider, 10);
    this.impressionNotifierProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    binding = new TripleFactory(this.webViewProvider, commonInstance, this.frameSourceProvider, 16);
    this.webViewSignalsListenerProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    binding = new BiFactory(this.executorProvider, this.appComponent.taskExecutorProvider, 4);
    this.executorSignalsListenerProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    binding = new PairFactory(this.executorProvider, this.appComponent.taskExecutorProvider, 8);
    // Must come before eventDispatcherProvider, because the dispatcher reads the event listener
    // set that contains it.
    this.eventListenerProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    singles = new ArrayList<>(1);
    collections = new ArrayList<>(1);
    collections.add(this.dependencies.eventListenerSetProvider);
    singles.add(this.eventListenerProvider);
    this.eventListenerSetProvider = new SetFactory<>(singles, collections);
    binding = new DualFactory(this.eventListenerSetProvider, this.signalCollector, 8);
    // Also takes signalCollector; its value is then adapted into the dispatcher signals and click
    // listener holders.
    this.eventDispatcherProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    this.dispatcherSignalsListenerProvider = (Provider<TokenHolder<SignalsListener>>) (Provider) new DualFactory(this.eventDispatcherProvider, commonInstance, 1);
    this.loaderSignalsListenerProvider = (Provider<TokenHolder<SignalsListener>>) (Provider) new PairFactory(this.loaderProvider, commonInstance, 5);
    binding = new TripleFactory(this.adSignalsProvider, commonInstance, this.jsonProvider, 5);
    this.adSignalsListenerProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    singles = new ArrayList<>(6);
    collections = new ArrayList<>(3);
    singles.add(this.dependencies.signalsListenerProvider);
    singles.add(this.dependencies.sharedSignalsListenerProvider);
    collections.add(this.dependencies.signalsListenerSetProvider);
    collections.add(this.dependencies.sharedSignalsListenerSetProvider);
    singles.add(this.webViewSignalsListenerProvider);
    singles.add(this.executorSignalsListenerProvider);
    singles.add(this.dispatcherSignalsListenerProvider);
    singles.add(this.loaderSignalsListenerProvider);
    collections.add(this.adSignalsListenerProvider);
    // Six singles and three collections; it needs the dispatcher and loader holders, so the
    // signals chain can only follow the event dispatcher.
    this.signalsListenerSetProvider = new SetFactory<>(singles, collections);
    binding = new UnaryFactory(this.signalsListenerSetProvider, 7);
    // getSignals returns from this binding, and eventTrackerProvider takes it as an input further
    // down.
    this.signalsProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    binding = new BiFactory(this.signalCollector, this.appComponent.pingSenderProvider, 5);
    this.metadataListenerProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    // The metadata listener is double-checked, then turned into a holder by an unwrapped BiFactory
    // with commonInstance.
    this.metadataListenerHolderProvider = (Provider<TokenHolder<MetadataListener>>) (Provider) new BiFactory(this.metadataListenerProvider, commonInstance, 1);
    singles = new ArrayList<>(1);
    collections = new ArrayList<>(1);
    collections.add(this.dependencies.metadataListenerSetProvider);
    singles.add(this.metadataListenerHolderProvider);
    this.metadataListenerSetProvider = new SetFactory<>(singles, collections);
    binding = new UnaryFactory(this.metadataListenerSetProvider, 13);
    this.metadataNotifierProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    binding = new DualFactory(this.executorProvider, this.appComponent.taskExecutorProvider, 7);
    this.visibilityListenerProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    singles = new ArrayList<>(1);
    collections = new ArrayList<>(1);
    collections.add(this.dependencies.visibilityListenerSetProvider);
    singles.add(this.visibilityListenerProvider);
    this.visibilityListenerSetProvider = new SetFactory<>(singles, collections);
    binding = new SingleSourceFactory(this.visibilityListenerSetProvider, 17);
    this.visibilityNotifierProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    binding = new PairFactory(this.executorProvider, this.appComponent.taskExecutorProvider, 7);
    this.executorClickListenerProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    this.dispatcherClickListenerProvider = new BiFactory(this.eventDispatcherProvider, commonInstance, 0);
    singles = new ArrayList<>(2);
    collections = new ArrayList<>(1);
    collections.add(this.dependencies.clickListenerSetProvider);
    singles.add(this.executorClickListenerProvider);
    singles.add(this.dispatcherClickListenerProvider);
    // Two singles, the executor and dispatcher click holders, plus the dependency click set.
    this.clickListenerSetProvider = new SetFactory<>(singles, collections);
    binding = new SingleSourceFactory(this.clickListenerSetProvider, 12);
    this.clickNotifierProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    // Needs both signalsProvider and clickNotifierProvider, so it can only be built after the
    // signals and click chains.
    binding = new TripleFactory(this.signalCollector, this.signalsProvider, this.clickNotifierProvider, 11);
    this.eventTrackerProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    // Built from clock and the tracker, and added to the lifecycle set as a whole collection
    // rather than as a single.
    this.trackerLifecycleListenerSetProvider = new LifecycleListenerFactory(clock, this.eventTrackerProvider);
    // Here LifecycleListenerFactory takes bufferPool and sessionProvider and yields a single
    // holder, which, unlike the tracker variant, is double-checked.
    binding = new LifecycleListenerFactory(this.bufferPool, this.sessionProvider);
    this.sessionLifecycleListenerProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    this.loaderLifecycleListenerProvider = (Provider<TokenHolder<LifecycleListener>>) (Provider) new DualFactory(this.loaderProvider, commonInstance, 4);
    singles = new ArrayList<>(6);
    collections = new ArrayList<>(4);
    singles.add(this.dependencies.lifecycleListenerProvider);
    singles.add(this.dependencies.sharedLifecycleListenerProvider);
    singles.add(this.dependencies.globalLifecycleListenerProvider);
    collections.add(this.dependencies.lifecycleListenerSetProvider);
    collections.add(this.dependencies.sharedLifecycleListenerSetProvider);
    collections.add(this.dependencies.globalLifecycleListenerSetProvider);
    singles.add(this.dependencies.customLifecycleListenerProvider);
    collections.add(this.trackerLifecycleListenerSetProvider);
    singles.add(this.sessionLifecycleListenerProvider);
    singles.add(this.loaderLifecycleListenerProvider);
    // Six singles and four collections, mixing the dependency listeners with the custom, session
    // and loader holders and the tracker set.
    this.lifecycleListenerSetProvider = new SetFactory<>(singles, collections);
    binding = new UnaryFactory(this.lifecycleListenerSetProvider, 9);
    this.lifecycleNotifierProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    binding = new SingleSourceFactory(this.renderProvider, 9);
    this.renderStateProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    // Reuses the shared bufferPool over renderStateProvider through ScopedFactory and stays
    // unwrapped.
    this.renderVideoListenerProvider = new ScopedFactory(this.bufferPool, this.renderStateProvider, 0);
    binding = new DualFactory(this.executorProvider, this.appComponent.taskExecutorProvider, 6);
    this.executorVideoListenerProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    singles = new ArrayList<>(2);
    collections = new ArrayList<>(1);
    collections.add(this.dependencies.videoListenerSetProvider);
    singles.add(this.renderVideoListenerProvider);
    singles.add(this.executorVideoListenerProvider);
    this.videoListenerSetProvider = new SetFactory<>(singles, collections);
    binding = new UnaryFactory(this.videoListenerSetProvider, 11);
    this.videoNotifierProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    // Collections.emptyList() is immutable, so adding a single provider to this set needs a fresh
    // ArrayList first; the ad listener set is made of the dependency set alone.
    singles = Collections.emptyList();
    collections = new ArrayList<>(1);
    collections.add(this.dependencies.adListenerSetProvider);
    this.adListenerSetProvider = new SetFactory<>(singles, collections);
    binding = new AdListenerNotifierFactory(this.adListenerSetProvider);
    this.adListenerNotifierProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    binding = new TripleFactory(this.webViewProvider, commonInstance, this.frameSourceProvider, 14);
    this.appEventListenerProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    singles = new ArrayList<>(1);
    // No collections: the app event set holds only appEventListenerProvider.
    collections = Collections.emptyList();
    singles.add(this.appEventListenerProvider);
    this.appEventListenerSetProvider = new SetFactory<>(singles, collections);
    binding = new UnaryFactory(this.appEventListenerSetProvider, 12);
    this.appEventNotifierProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    binding = new DualFactory(this.executorProvider, this.appComponent.taskExecutorProvider, 5);
    this.executorReportListenerProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    this.loaderReportListenerProvider = (Provider<TokenHolder<ReportListener>>) (Provider) new BiFactory(this.loaderProvider, commonInstance, 2);
    singles = new ArrayList<>(2);
    collections = new ArrayList<>(1);
    collections.add(this.dependencies.reportListenerSetProvider);
    singles.add(this.executorReportListenerProvider);
    singles.add(this.loaderReportListenerProvider);
    this.reportListenerSetProvider = new SetFactory<>(singles, collections);
    // Not wrapped; failureNotifierProvider below takes it as its first input.
    this.reportNotifierProvider = new ReportNotifierFactory(this.reportListenerSetProvider);
    binding = new TripleFactory(this.webViewProvider, commonInstance, this.frameSourceProvider, 13);
    this.failureListenerProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    singles = new ArrayList<>(1);
    collections = Collections.emptyList();
    singles.add(this.failureListenerProvider);
    this.failureListenerSetProvider = new SetFactory<>(singles, collections);
    // Combines the report notifier, the one-element failure listener set, commonInstance and the
    // scheduled executor.
    binding = new QuadFactory(this.reportNotifierProvider, this.failureListenerSetProvider, commonInstance, this.appComponent.scheduledExecutorProvider, 5);
    this.failureNotifierProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    // Cast through raw Provider to a set of config listener holders; built from clock and the
    // tracker, matching trackerLifecycleListenerSetProvider.
    this.trackerConfigListenerSetProvider = (Provider<Set<TokenHolder<ConfigListener>>>) (Provider) new ConfigListenerFactory(clock, this.eventTrackerProvider);
    binding = new TripleFactory(this.adSignalsProvider, commonInstance, this.jsonProvider, 7);
    this.adConfigListenerSetProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    singles = Collections.emptyList();
    collections = new ArrayList<>(3);
    collections.add(this.dependencies.configListenerSetProvider);
    collections.add(this.trackerConfigListenerSetProvider);
    collections.add(this.adConfigListenerSetProvider);
    // No singles: three whole collections, namely the dependency set, the tracker set and the
    // ad-signals config set.
    this.configListenerSetProvider = new SetFactory<>(singles, collections);
    binding = new TripleFactory(this.dependencies.appContextProvider, this.configListenerSetProvider, this.signalCollector, 19);
    this.configAggregateProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    // Must precede adInitProvider, which reads it, and both must precede the load coordinator,
    // which takes both.
    binding = new InitSourceFactory(this.storage, this.dependencies.appContextProvider, this.appComponent.requestConfigProvider, this.signalCollector, this.appComponent.configurationProvider);
    this.initSourceProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    binding = new AdInitFactory(this.bundleCache, this.dependencies.appContextProvider, this.initSourceProvider);
    this.adInitProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    singles = Collections.emptyList();
    collections = new ArrayList<>(1);
    collections.add(this.dependencies.showListenerSetProvider);
    // Merges only the dependency show set.
    this.showListenerSetProvider = new SetFactory<>(singles, collections);
    binding = new SingleSourceFactory(this.showListenerSetProvider, 13);
    this.showNotifierProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
    // Built last because its seventeen providers include the impression, video, visibility and
    // show notifiers, renderProvider, configAggregateProvider, adSignalsProvider, adInitProvider
    // and initSourceProvider, all assigned above.
    binding = new AdLoadCoordinatorFactory(this.impressionNotifierProvider, this.renderProvider, this.dependencies.appEventsConfigProvider, this.videoNotifierProvider, this.dependencies.rendererConfigProvider, this.appComponent.taskExecutorProvider, this.configAggregateProvider, this.adSignalsProvider, this.adInitProvider, this.initSourceProvider, this.appComponent.eventLoggerProvider, this.showNotifierProvider, this.appComponent.reportingServiceProvider, this.appComponent.pingSenderProvider, this.appComponent.cacheStoreProvider, this.appComponent.featureFlagsProvider, this.visibilityNotifierProvider, 1);
    this.loadCoordinatorProvider = binding instanceof DoubleCheckProvider ? binding : new DoubleCheckProvider(binding);
  }
  
  /**
   * Takes the value from signalsProvider, which rests on the six single and three collection
   * signals listener providers merged in the constructor.
   */
  @Override
  public final Signals getSignals()
  {
    return this.signalsProvider.get();
  }
}
