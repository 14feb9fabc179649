package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.configuration.welcome.WelcomeActivity;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;
import pl.galnovex.common.settings.optinout.OptInOutSettingsActivity;

/**
 * Builders and injectors that connect activity-scoped objects to the shared AppComponent.
 */
public final class ActivityInjectors {

  /**
   * Injects WelcomeActivity from bindings held by the shared component. The activity to fill is
   * the one handed to inject, not one kept by this object.
   */
  public static final class WelcomeActivityInjector implements WelcomeActivitySubcomponent {
    public final WelcomeActivityInjector self = this;
    public final AppComponent component;

    public WelcomeActivityInjector(AppComponent component, WelcomeActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }

    /**
     * Sets the welcome state before the navigator, then returns the same activity so a caller can
     * chain on it.
     */
    public final WelcomeActivity injectWelcomeActivity(WelcomeActivity activity) {
      // Both values come from provider get() at call time. Whether repeated injections share an
      // instance depends on how these providers were bound in AppComponent.
      WelcomeBinder.injectWelcomeState(activity, component.welcomeStateProvider.get());
      WelcomeBinder.injectWelcomeNavigator(activity, component.welcomeNavigatorProvider.get());
      return activity;
    }
  }

  /**
   * Usage contract, shared by every builder below: call seedInstance with the instance first, then
   * build. Both constructors leave only component set; the instance field stays null until seeded.
   */
  public static final class OptInOutSettingsBuilder extends OptInOutSettingsInjector.Builder {
    public OptInOutSettingsActivity activity;
    public final AppComponent component;

    public OptInOutSettingsBuilder(AppComponent component, BuilderAccess access) {
      this(component);
    }

    @Override
    public OptInOutSettingsInjector build() {
      // Stops build from creating a component when seedInstance was never called.
      Providers.requireSet(activity, OptInOutSettingsActivity.class);
      return new OptInOutComponent(component, activity);
    }

    @Override
    public void seedInstance(OptInOutSettingsActivity activity) {
      // A second call replaces the earlier instance; only the last seeded one reaches build.
      this.activity = Providers.requireNonNull(activity);
    }

    public OptInOutSettingsBuilder(AppComponent component) {
      this.component = component;
    }
  }

  /**
   * Same seed-then-build contract as OptInOutSettingsBuilder, for
   * GeneralBillingPreferenceLauncher.
   */
  public static final class GeneralBillingPreferenceLauncherModule extends GeneralBillingPreferenceLauncherMembersInjector.Builder {
    public GeneralBillingPreferenceLauncher launcher;
    public final AppComponent component;

    public GeneralBillingPreferenceLauncherModule(AppComponent component, BuilderAccess access) {
      this(component);
    }

    @Override
    public GeneralBillingPreferenceLauncherMembersInjector build() {
      // build without a prior seedInstance is rejected here, before an injector is created.
      Providers.requireSet(launcher, GeneralBillingPreferenceLauncher.class);
      return new GeneralBillingPreferenceLauncherInjector(component, launcher);
    }

    @Override
    public void seedInstance(GeneralBillingPreferenceLauncher launcher) {
      this.launcher = Providers.requireNonNull(launcher);
    }

    public GeneralBillingPreferenceLauncherModule(AppComponent component) {
      this.component = component;
    }
  }

  /**
   * Produces the WelcomeActivityInjector above; same seed-then-build contract.
   */
  public static final class WelcomeActivityBuilder extends WelcomeActivitySubcomponent.Builder {
    public WelcomeActivity activity;
    public final AppComponent component;

    public WelcomeActivityBuilder(AppComponent component, BuilderAccess access) {
      this(component);
    }

    @Override
    public WelcomeActivitySubcomponent build() {
      Providers.requireSet(activity, WelcomeActivity.class);
      // The injector receives the shared component. The activity passed here is not what inject
      // later fills.
      return new WelcomeActivityInjector(component, activity);
    }

    @Override
    public void seedInstance(WelcomeActivity activity) {
      this.activity = Providers.requireNonNull(activity);
    }

    public WelcomeActivityBuilder(AppComponent component) {
      this.component = component;
    }
  }

  /**
   * Same seed-then-build contract, with a ViewModelOwner as the seeded instance.
   */
  public static final class ViewModelOwnerBuilder extends ActivityInjectorBuilder.Builder {
    public ViewModelOwner owner;
    public final AppComponent component;

    public ViewModelOwnerBuilder(AppComponent component, BuilderAccess access) {
      this(component);
    }

    @Override
    public ActivityInjectorBuilder build() {
      Providers.requireSet(owner, ViewModelOwner.class);
      return new ViewModelOwnerInjector(component, owner);
    }

    @Override
    public void seedInstance(ViewModelOwner owner) {
      this.owner = Providers.requireNonNull(owner);
    }

    public ViewModelOwnerBuilder(AppComponent component) {
      this.component = component;
    }
  }

  /**
   * Same seed-then-build contract, for MapActivity.
   */
  public static final class MapActivityBuilder extends MapActivitySubcomponent.Builder {
    public MapActivity activity;
    public final AppComponent component;

    public MapActivityBuilder(AppComponent component, BuilderAccess access) {
      this(component);
    }

    @Override
    public MapActivitySubcomponent build() {
      Providers.requireSet(activity, MapActivity.class);
      return new MapActivityInjector(component, activity);
    }

    @Override
    public void seedInstance(MapActivity activity) {
      this.activity = Providers.requireNonNull(activity);
    }

    public MapActivityBuilder(AppComponent component) {
      this.component = component;
    }
  }

  /**
   * Root holder for the application-wide bindings. Each Provider3 field stays null until one of
   * the init*Modules methods assigns it, so every accessor here needs the init method that sets
   * its fields to have run first. Otherwise get() on the field throws NullPointerException.
   */
  public static final class AppComponent implements AppComponent2 {
    public Provider3<UsageControl> usageControlProvider;
    public Provider3<AnalyticsSetting> analyticsSettingProvider;
    public Provider3<SpeedCameraStore> speedCameraStoreProvider;
    public Provider3<UserAgreement> userAgreementProvider;
    public Provider3<ZoomLevelStore> zoomLevelProvider;
    public Provider3<AudioWarningStore> audioWarningProvider;
    public Provider3<PermissionState> permissionStateProvider;
    public Provider3<HistoryDatabase> historyDatabaseProvider;
    public Provider3<AccountKeyStore> accountKeyProvider;
    /**
     * A second PermissionState binding, distinct from permissionStateProvider. Its caching is
     * decided in initMapModules.
     */
    public Provider3<PermissionState> secondaryPermissionStateProvider;
    public Provider3<TicketStore> ticketStoreProvider;
    public Provider3<MapDownloadManager> mapDownloadManagerProvider;
    public Provider3<FavoritesManager> favoritesManagerProvider;
    public Provider3<WaypointEditor> waypointEditorProvider;
    public Provider3<BackgroundWorkerFactory> workerFactoryProvider;
    public Provider3<UserWarningHandler> warningHandlerProvider;
    public Provider3<SafetyNotifier> safetyNotifierProvider;
    public Provider3<LayerStore> layerStoreProvider;
    public Provider3<GuidanceQueue> guidanceQueueProvider;
    public Provider3<VoiceHandler> voiceHandlerProvider;
    public Provider3<UpdateJobTracker> updateJobTrackerProvider;
    public Provider3<ClockSource> clockSourceProvider;
    public Provider3<ExternalDisplayLink> displayLinkProvider;
    public Provider3<IncidentJournal> incidentJournalProvider;
    public Provider3<AddressDirectory.Factory> addressDirectoryFactoryProvider;
    public Provider3<WidgetOptions> widgetOptionsProvider;
    public Provider3<JourneyCoordinator> journeyCoordinatorProvider;
    public Provider3<MapUpdateRecommendedRepository> mapUpdateRecommendedProvider;
    public Provider3<CameraQueryClient> cameraQueryProvider;
    public Provider3<ZoneFilter> zoneFilterProvider;
    public Provider3<PreferenceStore4> preferenceStoreProvider;
    public Provider3<OverlayKeeper> overlayKeeperProvider;
    public Provider3<VehicleBreakSignSetting> vehicleBreakSignProvider;
    public Provider3<DeliveryRepository> deliveryRepositoryProvider;
    public Provider3<DownloadServiceRepository> downloadServiceProvider;
    public Provider3<EventUploadNotifier> eventNotifierProvider;
    public Provider3<ParkingZoneIndex> parkingIndexProvider;
    public Provider3<MapTileNetwork> tileNetworkProvider;
    public Provider3<OfflineHintBanner> hintBannerProvider;
    public Provider3<InstallInfo> installInfoProvider;
    public Provider3<ViewToggleHolder> viewToggleProvider;
    public Provider3<TimeZoneFinder> timeZoneFinderProvider;
    public Provider3<AnalyticsWrapper> analyticsWrapperProvider;

    /**
     * Passes the provider wrapped in lazy instead of its value, so the tile network binding is not
     * built when the controller is created. The field itself is still read now and must already be
     * set by initRouteModules.
     */
    public MapController2 tileNetworkController() {
      return TileNetworkControllerModule.provide(ScopedProviders.lazy(tileNetworkProvider));
    }

    @Override
    public OfflineHintBanner hintBanner() {
      return hintBannerProvider.get();
    }

    /**
     * Goes through IncidentSummaryModule.provide on every call; nothing here keeps the result
     * between calls. incidentStatistics reads the same journal provider.
     */
    public IncidentSummary incidentSummary() {
      return IncidentSummaryModule.provide(incidentJournalProvider.get());
    }

    public OverlayTracker overlayTracker() {
      // Needs overlayKeeperProvider from initTrafficModules plus analyticsWrapperProvider, so the
      // traffic init must precede this.
      return OverlayTrackerModule.provide(overlayKeeperProvider.get(), analyticsWrapperProvider.get());
    }

    public NavigationService eventNotifierService() {
      return EventNotifierServiceModule.provide(eventNotifierProvider.get());
    }

    @Override
    public UpdateRecommendation updateRecommendation() {
      return UpdateRecommendationModule.provide(mapUpdateRecommendedProvider.get());
    }

    public NavigationService updateJobService() {
      return UpdateJobServiceModule.provide(updateJobTrackerProvider.get());
    }

    public MapController2 zoneFilterController() {
      return ZoneFilterControllerModule.provide(ScopedProviders.lazy(zoneFilterProvider));
    }

    @Override
    public JourneyCoordinator journeyCoordinator() {
      return journeyCoordinatorProvider.get();
    }

    public DeepLinkPreferences deepLinkPreferences() {
      return DeepLinkPreferencesModule.provide(preferenceStoreProvider.get());
    }

    public MapController2 installInfoController() {
      return InstallInfoControllerModule.provide(ScopedProviders.lazy(installInfoProvider));
    }

    public CloseDeliveriesRoutePromptUseCase closeDeliveriesRoutePromptUseCase() {
      return CloseDeliveriesRoutePromptModule.provide(deliveryRepositoryProvider.get());
    }

    @Override
    public AnalyticsSetting analyticsSetting() {
      return analyticsSettingProvider.get();
    }

    @Override
    public ViewToggleHolder viewToggleHolder() {
      return viewToggleProvider.get();
    }

    /**
     * Calls routingSettings(), which runs RoutingSettingsModule.provide again. The service
     * therefore gets RoutingSettings built from the providers' current values on each call.
     */
    public NavigationService routingSettingsService() {
      return RoutingSettingsServiceModule.provide(routingSettings());
    }

    @Override
    public CameraQueryClient cameraQueryClient() {
      return cameraQueryProvider.get();
    }

    public ViewUsagePolicy viewUsagePolicy() {
      // usageControlProvider is assigned in initStorageModules; this policy cannot be built before
      // that runs.
      return ViewUsagePolicyModule.provide(viewToggleProvider.get(), usageControlProvider.get());
    }

    @Override
    public NightlyDownloadStatus nightlyDownloadStatus() {
      // Combines the preference store with the widget options; both are read fresh on every call.
      return NightlyDownloadStatusModule.provide(preferenceStoreProvider.get(), widgetOptionsProvider.get());
    }

    public MapController2 parkingIndexController() {
      return ParkingIndexControllerModule.provide(ScopedProviders.lazy(parkingIndexProvider));
    }

    @Override
    public DownloadServiceRepository downloadServiceRepository() {
      return downloadServiceProvider.get();
    }

    public NavigationService timeZoneService() {
      return TimeZoneServiceModule.provide(timeZoneFinderProvider.get());
    }

    public WidgetRenderer widgetRenderer() {
      return WidgetRendererModule.provide(widgetDataProvider.get());
    }

    public TicketValidator ticketValidator() {
      return TicketValidatorModule.provide(ticketStoreProvider.get());
    }

    public MapController2 locationFeedController() {
      return LocationFeedControllerModule.provide(ScopedProviders.lazy(locationFeedProvider));
    }

    public NavigationService exitPromptService() {
      return ExitPromptServiceModule.provide(exitPromptProvider.get());
    }

    @Override
    public FlutterNavigator flutterNavigator() {
      return flutterNavigatorProvider.get();
    }

    public DeliverySyncBridge deliverySyncBridge() {
      return DeliverySyncBridgeModule.provide(deliveryRepositoryProvider.get(), syncSettings());
    }

    @Override
    public EventSubjects eventSubjects() {
      return eventSubjectsProvider.get();
    }

    public LicenseViewModel licenseViewModel() {
      return LicenseViewModelModule.provide(licenseSourceProvider.get(), routeSessionProvider.get(), licenseGuardProvider.get(), purchaseStoreProvider.get(), entitlementProvider.get());
    }

    public NavigationService exportNoticeService() {
      return ExportNoticeServiceModule.provide(exportNoticeProvider.get());
    }

    // Cached bindings are created once; the others give a new instance on each get().
    public final void initMapModules(AppBase base) {
      // Each SwitchingProvider gets an integer that selects its binding. Every id appears once
      // across the init methods here, so reusing or renumbering one would make two fields share a
      // binding. Nothing in these init methods calls get(), so no binding is built while the
      // fields are being assigned.
      premiumStatusProvider = new AppComponent.SwitchingProvider<>(self, 298);
      accountKeyProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 304));
      positionStoreProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 305));
      locationRelayProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 303));
      locationWatcherProvider = new AppComponent.SwitchingProvider<>(self, 302);
      rawAudioPlayerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 308));
      safetyNotifierProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 309));
      gpsStateCheckerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 310));
      timerServiceProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 307));
      dateUtilsProvider = new AppComponent.SwitchingProvider<>(self, 306);
      dayNightPresenterProvider = new AppComponent.SwitchingProvider<>(self, 311);
      nightTimerProvider = new AppComponent.SwitchingProvider<>(self, 312);
      timeFormatProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 314));
      nightModeSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 315));
      textPersonalizationProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 316));
      // Kept apart from permissionStateProvider even though both have the same type. This one is
      // not cached, so merging the two fields would change whether callers share an instance.
      secondaryPermissionStateProvider = new AppComponent.SwitchingProvider<>(self, 313);
      systemTrayProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 318));
      codecProvider = new AppComponent.SwitchingProvider<>(self, 317);
      batteryListenerProvider = new AppComponent.SwitchingProvider<>(self, 319);
      heightControllerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 321));
      activationTrackerProvider = new AppComponent.SwitchingProvider<>(self, 320);
      topShiftControlProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 323));
      colorThemeProvider = new AppComponent.SwitchingProvider<>(self, 322);
      permissionRequestProvider = new AppComponent.SwitchingProvider<>(self, 324);
      popupDataProvider = new AppComponent.SwitchingProvider<>(self, 325);
    }

    public MapController2 cloudLayerController() {
      return CloudLayerControllerModule.provide(ScopedProviders.lazy(cloudLayerProvider));
    }

    @Override
    public SpeedUnitHolder speedUnitHolder() {
      return speedUnitProvider.get();
    }

    public NavigationService routeLibraryService() {
      return RouteLibraryServiceModule.provide(routeLibraryProvider.get());
    }

    public StartupSequence.Factory startupSequenceFactory() {
      // Reads fields from both initMapModules (rawAudioPlayer, safetyNotifier) and
      // initStorageModules (installationId, scopeState, navigatorBridge), plus others set
      // elsewhere. Both of those init methods must have run before this factory is requested.
      return StartupSequenceModule.provide(startupConfiguration(), rawAudioPlayerProvider.get(), safetyNotifierProvider.get(), billingStateProvider.get(), installationIdProvider.get(), vehicleConfigProvider.get(), routeBreakProvider.get(),
              scopeStateProvider.get(), networkCheckerProvider.get(), radioStateProvider.get(), gpsStatusProvider.get(), navigatorBridgeProvider.get());
    }

    public NavigationService workerFactoryService() {
      return WorkerFactoryServiceModule.provide(workerFactoryProvider.get());
    }

    public DisplayAdapter.Factory displayAdapterFactory() {
      // DisplayMetricsModule.provide takes no arguments, so only vehicleConfig and topShiftControl
      // tie this factory to component state. topShiftControl comes from initMapModules.
      return DisplayAdapterModule.provide(vehicleConfigProvider.get(), topShiftControlProvider.get(), DisplayMetricsModule.provide());
    }

    @Override
    public KeyboardPreferences keyboardPreferences() {
      return keyboardPreferencesProvider.get();
    }

    public NavigationService quickViewService() {
      return QuickViewServiceModule.provide(quickViewProvider.get());
    }

    /**
     * All bindings in this method are wrapped in cached, so each resolves to one shared instance.
     */
    public final void initStorageModules(AppBase base) {
      providerRegistryProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 0));
      remoteConfigSourceProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 2));
      appPreferencesProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 1));
      audioDuckingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 3));
      pictureProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 5));
      keyStoreProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 4));
      themeViewModelProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 6));
      installationIdProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 7));
      navigatorBridgeProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 9));
      dispatchersProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 11));
      proposedRouteProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 10));
      flutterNavigatorProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 8));
      subscriptionManagerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 12));
      searchRepositoryProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 15));
      usageControlProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 18));
      deliveryStateProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 17));
      urlCacheProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 16));
      licenseGuardProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 20));
      clockSourceProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 19));
      scopeStateProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 22));
      reportControllerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 23));
      ipCacheProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 21));
      userActionProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 24));
      applicationProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 26));
      screenStateProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 25));
    }

    public BluetoothSession bluetoothSession() {
      return BluetoothSessionModule.provide(bluetoothProvider.get());
    }

    public NavigationService preferenceEntryService() {
      return PreferenceEntryServiceModule.provide(preferenceEntryProvider.get());
    }

    public NavigationService bluetoothRadioService() {
      return BluetoothRadioServiceModule.provide(bluetoothRadioProvider.get());
    }

    public Cleanable cleanable() {
      // Shares preferenceStoreProvider with deepLinkPreferences, nightlyUpdateRepository and
      // nightlyDownloadStatus. These all see whatever that provider returns.
      return CleanableModule.provide(preferenceStoreProvider.get());
    }

    public NavigationService guidanceQueueService() {
      return GuidanceQueueServiceModule.provide(guidanceQueueProvider.get());
    }

    public NavigationService quickTipService() {
      return QuickTipServiceModule.provide(quickTipProvider.get());
    }

    @Override
    public InputMethodHelper inputMethodHelper() {
      // Reads no provider field, so it works even before any init method has run.
      return InputMethodHelperModule.provide();
    }

    public RoutingSettings routingSettings() {
      // Not cached: every call reads five providers, two of which (usageControl and licenseGuard)
      // are set in initStorageModules.
      return RoutingSettingsModule.provide(preferenceStoreProvider.get(), routeSessionProvider.get(), vehicleProfileProvider.get(), usageControlProvider.get(), licenseGuardProvider.get());
    }

    @Override
    public TruckPrivilegedSetting truckPrivilegedSetting() {
      return truckPrivilegedSettingProvider.get();
    }

    @Override
    public TrackingConsentStore trackingConsentStore() {
      return trackingConsentProvider.get();
    }

    public NavigationService tollMapService() {
      return TollMapServiceModule.provide(tollMapProvider.get());
    }

    public EditionUseCase editionUseCase() {
      return EditionUseCaseModule.provide(editionConfiguration());
    }

    @Override
    public DeliveryStateHolder deliveryStateHolder() {
      return deliveryStateProvider.get();
    }

    public AppVersionConfig appVersionConfig() {
      // Built straight from the cached remote config source (id 2 in initStorageModules) without
      // going through a module; a new config is created on each call.
      return RemoteConfigFactory.createUpdateRemoteConfig(remoteConfigSourceProvider.get());
    }

    public NavigationService brandingService() {
      return BrandingServiceModule.provide(brandingProvider.get());
    }

    /**
     * Sets the route-related providers. Accessors such as parkingIndexController,
     * tileNetworkController and zoneFilterService depend on this having run.
     */
    public final void initRouteModules(AppBase base) {
      shellModeProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 125));
      parkingIndexProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 126));
      tileNetworkProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 127));
      pointOfViewProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 128));
      movableLayoutProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 129));
      installInfoProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 131));
      layerStoreProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 133));
      debugFlowProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 134));
      layoutAdaptationProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 132));
      zoneFilterProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 135));
      routeLibraryProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 136));
      offlineErrorProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 138));
      offlineMapServiceProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 140));
      offlineMapStoreProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 139));
      mapDispatchProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 141));
      downloadQueueProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 137));
      satelliteSignalProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 142));
      disposablesProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 143));
      // The only binding in initRouteModules that is not wrapped in cached. Per the note above
      // initMapModules, each get() gives a new shell state.
      shellStateProvider = new AppComponent.SwitchingProvider<>(self, 130);
      playbackInfoProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 144));
      coreStateProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 145));
      voiceHandlerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 146));
      hintBannerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 147));
      overlaySignalProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 148));
      gestureProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 149));
    }

    public CargoSpace.Factory cargoSpaceFactory() {
      // CargoUnitsModule.provide takes no arguments; only the vehicle configuration comes from
      // component state.
      return CargoSpaceModule.provide(vehicleConfigProvider.get(), CargoUnitsModule.provide());
    }

    @Override
    public SoundPlayer2 soundPlayer() {
      return soundPlayerProvider.get();
    }

    public ThemeAppearance themeAppearance() {
      return ThemeAppearanceModule.provide(themeViewModelProvider.get());
    }

    @Override
    public SubscriptionPurchaseManager subscriptionPurchaseManager() {
      return subscriptionPurchaseProvider.get();
    }

    public MapController2 routeLibraryController() {
      // The lazy wrapper defers building the route library. routeLibraryService, by contrast,
      // calls get() at once.
      return RouteLibraryControllerModule.provide(ScopedProviders.lazy(routeLibraryProvider));
    }

    @Override
    public RateDialogPlugin rateDialogPlugin() {
      return rateDialogProvider.get();
    }

    public SessionReporter.Factory sessionReporterFactory() {
      // Mixes fields from initRouteModules (debugFlowProvider) and initStorageModules
      // (providerRegistryProvider). The factory cannot be built until both have run.
      return SessionReporterModule.provide(routeSessionProvider.get(), debugFlowProvider.get(), ReportClockModule.provide(), analyticsWrapperProvider.get(), providerRegistryProvider.get());
    }

    @Override
    public StartupController startupController() {
      return StartupControllerModule.provide(billingStateProvider.get(), mapUsageProvider.get(), featureUnlockProvider.get());
    }

    @Override
    public MapCloudChannelHandler mapCloudChannelHandler() {
      return mapCloudChannelProvider.get();
    }

    public NavigationService zoneFilterService() {
      // Calls get() at once, unlike zoneFilterController, which wraps the same field in lazy.
      return ZoneFilterServiceModule.provide(zoneFilterProvider.get());
    }

    @Override
    public FlutterEngineController flutterEngineController() {
      return flutterEngineProvider.get();
    }

    @Override
    public ProviderRegistry providerRegistry() {
      return providerRegistryProvider.get();
    }

    public NavigationService locationFeedService() {
      return LocationFeedServiceModule.provide(locationFeedProvider.get());
    }

    public NightlyUpdateRepository nightlyUpdateRepository() {
      return NightlyUpdateRepositoryModule.provide(preferenceStoreProvider.get());
    }

    @Override
    public VehicleBreakSignSetting vehicleBreakSignSetting() {
      return vehicleBreakSignProvider.get();
    }

    public NavigationService notificationBuilderService() {
      return NotificationBuilderServiceModule.provide(notificationBuilderProvider.get());
    }

    @Override
    public LaneAssistantImagePlugin laneAssistantImagePlugin() {
      return laneAssistantProvider.get();
    }

    public LicenseStateViewModel licenseStateViewModel() {
      // Uses the first three of the five providers licenseViewModel reads. A change to one of
      // these three bindings affects both view models.
      return LicenseStateViewModelModule.provide(licenseSourceProvider.get(), routeSessionProvider.get(), licenseGuardProvider.get());
    }

    public NavigationService iconCacheService() {
      return IconCacheServiceModule.provide(iconCacheProvider.get());
    }

    @Override
    public PreferenceStore4 preferenceStore() {
      return preferenceStoreProvider.get();
    }

    @Override
    public RoutePointStore routePointStore() {
      return routePointProvider.get();
    }

    public IncidentStatistics incidentStatistics() {
      return IncidentStatisticsModule.provide(incidentJournalProvider.get());
    }

    public NavigationService itineraryService() {
      return ItineraryServiceModule.provide(itineraryProvider.get());
    }

    public PlaceSelectionModel placeSelectionModel() {
      return PlaceSelectionModelModule.provide(providerRegistryProvider.get());
    }

    @Override
    public SplashHelper splashHelper() {
      return splashHelperProvider.get();
    }

    @Override
    public PurchaseStore purchaseStore() {
      return purchaseStoreProvider.get();
    }

    public NavigationService gazetteerService() {
      return GazetteerServiceModule.provide(gazetteerProvider.get());
    }

    @Override
    public NavigationPointRepository navigationPointRepository() {
      return navigationPointProvider.get();
    }

    /**
     * Sets the traffic-related providers, all cached. mapUpdateRecommendedProvider,
     * analyticsSettingProvider and splashHelperProvider are assigned here, so their accessors need
     * this method to have run.
     */
    public final void initTrafficModules(AppBase base) {
      warningHandlerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 150));
      emergencyProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 151));
      navigationBaseProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 152));
      navigationImplProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 154));
      overlayKeeperProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 153));
      trackingConsentProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 157));
      timeLayerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 156));
      baseDispatcherProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 155));
      listenerDispatchProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 159));
      listenerRegistryProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 158));
      listenerGateProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 161));
      datasourceProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 160));
      devicesProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 162));
      trailerRepositoryProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 163));
      analyticsSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 165));
      consentTrackerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 164));
      bestPositionProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 166));
      waypointEditorProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 167));
      notificationUtilProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 169));
      geocoderProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 168));
      indicatorProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 170));
      mapUpdateRecommendedProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 171));
      analyticsReferenceProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 172));
      splashHelperProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 173));
      authManagerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(self, 175));
    }

    public DataExchangeService dataExchangeService() {
      return DataExchangeServiceModule.provide(dataExchangeProvider.get());
    }

    @Override
    public MapUpdateRecommendedRepository mapUpdateRecommendedRepository() {
      return mapUpdateRecommendedProvider.get();
    }

    public LicenseNotifier licenseNotifier() {
      // NotifierChannelModule.provide takes no arguments, so the channel is not shared through any
      // component field.
      return LicenseNotifierModule.provide(licenseGuardProvider.get(), routeSessionProvider.get(), NotifierChannelModule.provide());
    }

    @Override
    public PlaybackInfo playbackInfo() {
      return playbackInfoProvider.get();
    }

    public CountryNameProvider countryNameProvider() {
      return CountryNameProviderModule.provide(routeSessionProvider.get());
    }

    @Override
    public TruckLengthPreference truckLengthPreference() {
      return truckLengthProvider.get();
    }

    @Override
    public ThemeViewModel themeViewModel() {
      return themeViewModelProvider.get();
    }

    public NavigationService routeTrackService() {
      return RouteTrackServiceModule.provide(routeTrackProvider.get());
    }

    public MapController2 laneTileController() {
      return LaneTileControllerModule.provide(ScopedProviders.lazy(laneTileProvider));
    }

    @Override
    public Radio2DinState radio2DinState() {
      return radioStateProvider.get();
    }

    @Override
    public ResultHolder resultHolder() {
      return resultHolderProvider.get();
    }

    public NavigationService legalNoticeService() {
      return LegalNoticeServiceModule.provide(legalNoticeProvider.get());
    }

    public SettingsSynchronizer settingsSynchronizer() {
      // Builds a new SettingsSynchronizer on every call. shellStateProvider is wrapped in lazy
      // rather than read, so no shell state is requested while the synchronizer is being
      // constructed.
      return new SettingsSynchronizer(appBase, preferenceStoreProvider.get(), ScopedProviders.lazy(shellStateProvider), settingsSyncSourceProvider.get());
    }

    @Override
    public RouteShownUseCase routeShownUseCase() {
      return routeShownProvider.get();
    }
  }
}
