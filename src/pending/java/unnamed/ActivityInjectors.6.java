package unnamed;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.screen.SettingsScreen;
import pl.galnovex.common.configuration.welcomePlayPhoneNumber.ui.WelcomePlayPhoneNumberActivity;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.settings.appearance.scale.MapScaleSettingsActivity;
import pl.galnovex.common.util.DebugProperties;

// Dependency-injection wiring: the app component that creates the app's providers and the
// injectors and builders for single activities and dialogs.
public final class ActivityInjectors {

  /**
   * Injector for CheckInternetConnectionDialog. Both of its dependencies come from static
   * factories rather than from the app component's providers, so nothing it binds goes through the
   * component's cached instances.
   */
  public static final class CheckInternetDialogInjector implements
      CheckInternetConnectionDialogSubcomponent {
    public final CheckInternetDialogInjector self = this;

    public final AppComponentImpl component;

    /**
     * Only the component is stored. The dialog is taken by inject() later, not kept from here.
     */
    public CheckInternetDialogInjector(AppComponentImpl component,
        CheckInternetConnectionDialog dialog) {
      this.component = component;
    }

    @Override
    public void inject(CheckInternetConnectionDialog dialog) {
      injectDialog(dialog);
    }

    /**
     * Returns the same dialog it was given, after binding, so the result can be used in a chain.
     */
    public final CheckInternetConnectionDialog injectDialog(
        CheckInternetConnectionDialog dialog) {
      CheckInternetDialogBinder.bindConnectionChecker(dialog, ConnectionCheckerFactory.create());
      CheckInternetDialogBinder.bindService(dialog, ServiceProvider.provide());
      return dialog;
    }
  }

  /**
   * Injector for WelcomePlayPhoneNumberActivity. Every value it sets comes from the app component,
   * so that component's providers must already be assigned when inject() runs.
   */
  public static final class WelcomePlayPhoneNumberComponentImpl
      implements WelcomePlayPhoneNumberInjector {
    public final WelcomePlayPhoneNumberComponentImpl self = this;

    public final AppComponentImpl component;

    public WelcomePlayPhoneNumberComponentImpl(AppComponentImpl component,
        WelcomePlayPhoneNumberActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(WelcomePlayPhoneNumberActivity activity) {
      injectActivity(activity);
    }

    /**
     * Returns the same activity after all five fields are set, not a copy.
     */
    public final WelcomePlayPhoneNumberActivity injectActivity(
        WelcomePlayPhoneNumberActivity activity) {
      ActivityFieldInjector.injectNightModeController(activity,
          component.nightModeControllerProvider.get());
      BaseActivityInjector.injectEventBus(activity, component.eventBusProvider.get());
      BaseActivityInjector.injectGuidanceAnnouncer(activity, component.guidanceAnnouncer());
      BaseActivityInjector.injectFlutterBridge(activity, component.flutterBridgeProvider.get());
      BaseActivityInjector.injectPermissionHelper(activity,
          component.permissionHelperProvider.get());
      return activity;
    }
  }

  /**
   * setActivity must be called before build(). Each build() call creates a new component, and
   * every such component holds the same app component and the same activity.
   */
  public static final class FlutterOnlyOneActivityBuilder extends
      FlutterOnlyOneActivityInjector.Builder {
    public AMFlutterOnlyOneFragmentActivity activity;

    public final AppComponentImpl component;

    /**
     * Only delegates to the one-argument constructor, and the access argument does not reach any
     * field.
     */
    public FlutterOnlyOneActivityBuilder(AppComponentImpl component, ComponentAccess access) {
      this(component);
    }

    @Override
    public FlutterOnlyOneActivityInjector build() {
      // Rejects a build before setActivity has run, so the component is never created with a null
      // activity.
      Providers.requireSet(activity, AMFlutterOnlyOneFragmentActivity.class);
      return new FlutterOnlyOneActivityComponent(component, activity);
    }

    @Override
    public void setActivity(AMFlutterOnlyOneFragmentActivity activity) {
      // A null activity is refused here rather than at build(), so the failure surfaces at the
      // call that passed it.
      this.activity = Providers.requireNonNull(activity);
    }

    public FlutterOnlyOneActivityBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same contract as FlutterOnlyOneActivityBuilder: set the activity, then build; each build
   * returns a new component.
   */
  public static final class FlutterActivityBuilder extends FlutterActivityInjector.Builder {
    public AMFlutterFragmentActivity activity;

    public final AppComponentImpl component;

    public FlutterActivityBuilder(AppComponentImpl component, ComponentAccess access) {
      this(component);
    }

    @Override
    public FlutterActivityInjector build() {
      // Fails if setActivity was never called.
      Providers.requireSet(activity, AMFlutterFragmentActivity.class);
      return new FlutterActivityComponent(component, activity);
    }

    @Override
    public void setActivity(AMFlutterFragmentActivity activity) {
      // Refuses null at the point of setting.
      this.activity = Providers.requireNonNull(activity);
    }

    public FlutterActivityBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Same contract as the other builders: setActivity first, then build().
   */
  public static final class MapScaleSettingsActivityBuilder extends
      MapScaleSettingsActivityInjector.Builder {
    public MapScaleSettingsActivity activity;

    public final AppComponentImpl component;

    public MapScaleSettingsActivityBuilder(AppComponentImpl component, ComponentAccess access) {
      this(component);
    }

    @Override
    public MapScaleSettingsActivityInjector build() {
      // Fails if setActivity was never called.
      Providers.requireSet(activity, MapScaleSettingsActivity.class);
      return new MapScaleSettingsActivityComponent(component, activity);
    }

    @Override
    public void setActivity(MapScaleSettingsActivity activity) {
      // Refuses null at the point of setting.
      this.activity = Providers.requireNonNull(activity);
    }

    public MapScaleSettingsActivityBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Holds one provider field per binding. A field stays null until something assigns it, as the
   * initialize* methods below do for theirs, so an accessor that calls get() before that
   * assignment throws NullPointerException.
   */
  public static final class AppComponentImpl implements AndroidAutoComponent {
    public InstanceProvider<MapDataService> mapDataServiceProvider;

    public InstanceProvider<GpsPositionHolder> gpsPositionHolderProvider;

    public InstanceProvider<PlaceSearchSubcomponent.Builder> placeSearchBuilderProvider;

    public InstanceProvider<BluetoothSettingsSubcomponent.Builder> bluetoothSettingsBuilderProvider;

    public InstanceProvider<PopupWelcomeDialogSubcomponent.Builder> popupWelcomeDialogBuilderProvider;

    public InstanceProvider<RouteStateStore> routeStateStoreProvider;

    public InstanceProvider<TrafficService> trafficServiceProvider;

    public InstanceProvider<SettingEntry> resolutionEntryProvider;

    public InstanceProvider<StoreOfferService> storeOfferServiceProvider;

    public InstanceProvider<AppSettings> appSettingsProvider;

    public InstanceProvider<UserAccountService> userAccountServiceProvider;

    public InstanceProvider<AlertService> alertServiceProvider;

    public InstanceProvider<SettingsItemContext> settingsItemContextProvider;

    public InstanceProvider<UpdateChecker> updateCheckerProvider;

    public InstanceProvider<TripStatusHolder> tripStatusHolderProvider;

    public InstanceProvider<OverlayController> overlayControllerProvider;

    public InstanceProvider<FavoritesRepository> favoritesRepositoryProvider;

    public InstanceProvider<ImageCache> imageCacheProvider;

    public InstanceProvider<Drive3dScaleSetting> drive3dScaleSettingProvider;

    public InstanceProvider<SqlDatabase> sqlDatabaseProvider;

    public InstanceProvider<VoiceGuidanceService> voiceGuidanceServiceProvider;

    public InstanceProvider<ConfigRepository> configRepositoryProvider;

    public InstanceProvider<EventLogger> eventLoggerProvider;

    public InstanceProvider<DebugProperties> debugPropertiesProvider;

    public InstanceProvider<SearchHistory> searchHistoryProvider;

    public InstanceProvider<LocaleManager> localeManagerProvider;

    public InstanceProvider<GeocoderService> geocoderServiceProvider;

    public InstanceProvider<AnimationHelper> animationHelperProvider;

    public InstanceProvider<SettingEntry> storageEntryProvider;

    public InstanceProvider<StorageManager> storageManagerProvider;

    public InstanceProvider<WaypointStore> waypointStoreProvider;

    public InstanceProvider<BackupManager> backupManagerProvider;

    public InstanceProvider<PoiRepository> poiRepositoryProvider;

    public InstanceProvider<QuickMenuSubcomponent.Builder> quickMenuBuilderProvider;

    public InstanceProvider<DisplayStateHolder> displayStateHolderProvider;

    public InstanceProvider<PreviewRenderer> previewRendererProvider;

    public InstanceProvider<BrightnessManager> brightnessManagerProvider;

    public InstanceProvider<ControlledSettingsDummy> controlledSettingsProvider;

    public InstanceProvider<RouteIndex> routeIndexProvider;

    public InstanceProvider<NotificationFactory> notificationFactoryProvider;

    public InstanceProvider<SubscriptionHandler> subscriptionHandlerProvider;

    public InstanceProvider<UserExperienceTracker> userExperienceTrackerProvider;

    public InstanceProvider<UserEventStore> userEventStoreProvider;

    public InstanceProvider<DayNightScheduler> dayNightSchedulerProvider;

    public InstanceProvider<NightModeController> nightModeControllerProvider;

    public InstanceProvider<BatteryMonitor> batteryMonitorProvider;

    public final AppComponentImpl self = this;

    // Each switching provider resolves its instance by the binding id passed here;
    // wrapped ones are created once and then reused.
    public final void initializeServiceProviders(AppBase base) {
      // The binding ids are plain ints, so the compiler cannot check that an id yields the type of
      // the field it is stored in, and a wrong id only shows up when get() is first called. The
      // lines do not run in id order (332 comes before 331), so reordering them does not change
      // which binding a field gets.
      storageManagerProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 327));
      // Unlike its neighbours this provider is not wrapped in ScopedProviders.singleton, so it
      // gets none of the create-once reuse the wrapper adds.
      storageEntryProvider = new AppComponentImpl.SwitchingProvider<>(self, 326);
      nightModeControllerProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 263));
      sqlDatabaseProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 328));
      trafficServiceProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 329));
      configRepositoryProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 330));
      backupManagerProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 332));
      geocoderServiceProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 331));
      dayNightSchedulerProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 333));
      tripStatusHolderProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 334));
      overlayControllerProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 335));
      mapDataServiceProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 336));
      favoritesRepositoryProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 337));
      searchHistoryProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 338));
      poiRepositoryProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 339));
      userAccountServiceProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 340));
      userExperienceTrackerProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 341));
      updateCheckerProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 342));
      routeStateStoreProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 343));
      settingsItemContextProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 344));
      userEventStoreProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 345));
      drive3dScaleSettingProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 346));
      eventLoggerProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 347));
      alertServiceProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 348));
      voiceGuidanceServiceProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 349));
    }

    @Override
    public AppSettings appSettings() {
      return appSettingsProvider.get();
    }

    /**
     * A new loader is made by the factory on every call. Only the ImageCache behind it comes from
     * a provider.
     */
    public ImageLoader imageLoader() {
      return ImageLoaderFactory.create(imageCacheProvider.get());
    }

    public DebugReporter debugReporter() {
      return DebugReporterFactory.create(debugPropertiesProvider.get());
    }

    @Override
    public BatteryMonitor batteryMonitor() {
      return batteryMonitorProvider.get();
    }

    @Override
    public LocationSnapshot locationSnapshot() {
      // Both providers are read again on every call, and a new snapshot is built from them each
      // time.
      return LocationSnapshotFactory.create(gpsPositionHolderProvider.get(), waypointStoreProvider.get());
    }

    @Override
    public AnimationHelper animationHelper() {
      return animationHelperProvider.get();
    }

    public final void initializeFeatureProviders(AppBase base) {
      // The builder and factory providers here are left unwrapped. The ones passed to
      // ScopedProviders.singleton further down are the ones reused across calls.
      placeSearchBuilderProvider = new AppComponentImpl.SwitchingProvider<>(self, 250);
      bookmarksProvider = new AppComponentImpl.SwitchingProvider<>(self, 251);
      checkInternetDialogFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 252);
      estimatedArrivalProvider = new AppComponentImpl.SwitchingProvider<>(self, 253);
      bluetoothSettingsBuilderProvider = new AppComponentImpl.SwitchingProvider<>(self, 254);
      blockInputSpeedFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 255);
      popupWelcomeDialogBuilderProvider = new AppComponentImpl.SwitchingProvider<>(self, 256);
      warningsFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 257);
      keyBindingsFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 258);
      nearbyPoiProvider = new AppComponentImpl.SwitchingProvider<>(self, 259);
      free3dExitFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 260);
      storeOfferServiceProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 261));
      hourPickProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 262));
      hideCursorProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 265));
      colorModeProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 266));
      // Id 264 is assigned after 265 and 266, which is harmless because each field is paired with
      // its id explicitly.
      colorModeEntryProvider = new AppComponentImpl.SwitchingProvider<>(self, 264);
      heightUnitsProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 268));
      languagePreferenceProvider = new AppComponentImpl.SwitchingProvider<>(self, 267);
      mapOverlayProvider = new AppComponentImpl.SwitchingProvider<>(self, 269);
      nightRouteProvider = new AppComponentImpl.SwitchingProvider<>(self, 270);
      routeSortInsertEntryProvider = new AppComponentImpl.SwitchingProvider<>(self, 271);
      routeSortAlongEntryProvider = new AppComponentImpl.SwitchingProvider<>(self, 272);
      // resolutionEntryProvider and storageEntryProvider share the type SettingEntry and differ
      // only by id, so swapping 273 and 326 would still compile and give each field the other
      // entry.
      resolutionEntryProvider = new AppComponentImpl.SwitchingProvider<>(self, 273);
      lastVisitedPagesProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 275));
      issuesReportProvider = new AppComponentImpl.SwitchingProvider<>(self, 274);
    }

    @Override
    public VolumeMeterStatus volumeMeterStatus() {
      return volumeMeterStatusProvider.get();
    }

    @Override
    public DebugProperties debugProperties() {
      return debugPropertiesProvider.get();
    }

    public final void initializeSubcomponentProviders(AppBase base) {
      trafficInfoFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 225);
      averageSpeedFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 226);
      showGsaFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 227);
      helpVideosProvider = new AppComponentImpl.SwitchingProvider<>(self, 228);
      junctionViewProvider = new AppComponentImpl.SwitchingProvider<>(self, 229);
      surveyProvider = new AppComponentImpl.SwitchingProvider<>(self, 230);
      baseRouteFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 231);
      laneChangeProvider = new AppComponentImpl.SwitchingProvider<>(self, 232);
      pkwSettingFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 233);
      voiceArrivalFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 234);
      walkingSectionProvider = new AppComponentImpl.SwitchingProvider<>(self, 235);
      fuelStationsFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 236);
      favoritesFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 237);
      hintsFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 238);
      offlineMapsProvider = new AppComponentImpl.SwitchingProvider<>(self, 239);
      fullMapScaleFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 240);
      nightThemeProvider = new AppComponentImpl.SwitchingProvider<>(self, 241);
      exitSettingsFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 242);
      unlockScreenProvider = new AppComponentImpl.SwitchingProvider<>(self, 243);
      clockStatusProvider = new AppComponentImpl.SwitchingProvider<>(self, 244);
      speakerSettingsProvider = new AppComponentImpl.SwitchingProvider<>(self, 245);
      speakerManagerFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 246);
      routePointsFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 247);
      highwayFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 248);
      autoFollowFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 249);
    }

    /**
     * The options object comes from its factory on every call, and only the navigation state comes
     * from a provider.
     */
    public NavigationFacade navigationFacade() {
      return NavigationFacadeFactory.create(navigationStateProvider.get(), NavigationOptionsFactory.create());
    }

    public CacheCleaner cacheCleaner() {
      // Passes a lazy handle instead of calling get(), so obtaining the edition data is left to
      // the cleaner rather than done here.
      return CacheCleanerFactory.create(ScopedProviders.lazy(editionDataProvider));
    }

    public ThemeHandler themeHandler() {
      // Relies on roundLimitProvider, which is assigned in initializeStatusProviders.
      return ThemeHandlerFactory.create(roundLimitProvider.get(), themePreferenceProvider.get());
    }

    @Override
    public GuidanceSession guidanceSession() {
      // guidanceRoute() and guidanceVoice() are called again for every session. Only the engine
      // comes from a provider.
      return GuidanceSessionFactory.create(guidanceRoute(), guidanceVoice(), guidanceEngineProvider.get());
    }

    @Override
    public UiEventBus uiEventBus() {
      return uiEventBusProvider.get();
    }

    @Override
    public OfflineQueue offlineQueue() {
      return offlineQueueProvider.get();
    }

    @Override
    public InputInterceptor inputInterceptor() {
      return inputInterceptorProvider.get();
    }

    @Override
    public KeyboardController keyboardController() {
      // No provider stands behind this accessor: every call goes back to the factory, and no
      // instance is kept here.
      return KeyboardControllerFactory.create();
    }

    @Override
    public RequestQueue requestQueue() {
      // As with keyboardController(), each call goes straight to the factory.
      return RequestQueueFactory.create();
    }

    public final void initializeSettingsProviders(AppBase base) {
      // The sync and export sources are wrapped here, so syncStartupTask() and exportWriter()
      // build a new object on each call around the same cached source.
      trackRecorderProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 200));
      syncSourceProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 201));
      layerVisibilityProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 202));
      engineStateProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 203));
      exportSourceProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 204));
      widgetStateProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 205));
      routeMatcherProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 206));
      viewControllerProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 207));
      cycleModeProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 208));
      languageSettingsFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 209);
      mapAppearanceFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 210);
      navigationAlertsFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 211);
      soundSettingsFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 212);
      speedCamerasFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 213);
      infoPanelProvider = new AppComponentImpl.SwitchingProvider<>(self, 214);
      mapColorsFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 215);
      quickMenuBuilderProvider = new AppComponentImpl.SwitchingProvider<>(self, 216);
      twoChoicesTurnsProvider = new AppComponentImpl.SwitchingProvider<>(self, 217);
      keyboardSettingsProvider = new AppComponentImpl.SwitchingProvider<>(self, 218);
      soundGpsJamProvider = new AppComponentImpl.SwitchingProvider<>(self, 219);
      basicRouteStatusProvider = new AppComponentImpl.SwitchingProvider<>(self, 220);
      directSoundAlongProvider = new AppComponentImpl.SwitchingProvider<>(self, 221);
      closedPathFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 222);
      waypointSettingsProvider = new AppComponentImpl.SwitchingProvider<>(self, 223);
      privacySettingsFactoryProvider = new AppComponentImpl.SwitchingProvider<>(self, 224);
    }

    public final void initializeStatusProviders(AppBase base) {
      // Every provider in this group is wrapped, so each binding here is created once and reused.
      mapRendererProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 77));
      gpsStatusProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 78));
      compassProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 79));
      directionArrowProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 80));
      heightDisplayProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 82));
      pairingStatusProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 81));
      jamsDisplayProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 83));
      roadOutlineProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 84));
      routePreviewProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 85));
      speedLimitProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 86));
      weatherDisplayProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 87));
      zoomControllerProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 88));
      laneAssistProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 89));
      mapInfoProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 90));
      splitScreenProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 91));
      welcomeScreenProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 14));
      oldSearchProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 92));
      cancelActionProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 93));
      orientationStatusProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 13));
      homeWidgetsProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 94));
      pathInsideProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 96));
      homeShortcutsProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 95));
      drive2dScaleProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 98));
      // This one wrapped instance is shared by themeHandler() and globalMessenger(), so
      // initializeStatusProviders must run before either of them is called.
      roundLimitProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 99));
      showJamsProvider = ScopedProviders.singleton(new AppComponentImpl.SwitchingProvider<>(self, 97));
    }

    public StartupTask mapStartupTask() {
      return MapStartupTaskFactory.create(mapSourceProvider.get());
    }

    public StartupTask syncStartupTask() {
      return SyncStartupTaskFactory.create(syncSourceProvider.get());
    }

    public StartupTask editionStartupTask() {
      return EditionStartupTaskFactory.create(editionDataProvider.get());
    }

    public MapViewHost mapViewHost() {
      return MapViewHostFactory.create(mapViewHostBuilder());
    }

    public StartupTask accountStartupTask() {
      return AccountStartupTaskFactory.create(accountSourceProvider.get());
    }

    @Override
    public JourneyInfo journeyInfo() {
      return journeyInfoProvider.get();
    }

    @Override
    public WidgetController widgetController() {
      return widgetControllerProvider.get();
    }

    @Override
    public SettingsScreen settingsScreen() {
      // A new car context is created for every settings screen. The other four arguments come from
      // providers.
      return SettingsScreenFactory.create(CarContextFactory.create(), carSessionProvider.get(),
          carNavigatorProvider.get(), carIconsProvider.get(), carSettingsProvider.get());
    }

    @Override
    public ScreenLayoutManager screenLayoutManager() {
      return screenLayoutManagerProvider.get();
    }

    @Override
    public ErrorReporter errorReporter() {
      return errorReporterProvider.get();
    }

    @Override
    public EditorGateway editorGateway() {
      return editorGatewayProvider.get();
    }

    public StartupTask licenseStartupTask() {
      return LicenseStartupTaskFactory.create(licenseSourceProvider.get());
    }

    public StartupTask loggingStartupTask() {
      return LoggingStartupTaskFactory.create(loggingSourceProvider.get());
    }

    public StartupTask voiceStartupTask() {
      return VoiceStartupTaskFactory.create(voiceSourceProvider.get());
    }

    public GlobalMessenger globalMessenger() {
      // Shares the roundLimitProvider instance with themeHandler().
      return GlobalMessengerFactory.create(roundLimitProvider.get());
    }

    public ExportWriter exportWriter() {
      return ExportWriterFactory.create(exportSourceProvider.get());
    }

    public HomeScreenPresenter homeScreenPresenter() {
      // The twelve arguments are positional, so their order must match
      // HomeScreenPresenterFactory.create. offlineQueueProvider also backs offlineQueue(), and
      // localeManagerProvider also feeds searchController().
      return HomeScreenPresenterFactory.create(homeWidgetsProvider.get(), homeRoutesProvider.get(),
          voiceSearchSourceProvider.get(), homeMapProvider.get(), offlineQueueProvider.get(),
          homeTrafficProvider.get(), homeWeatherProvider.get(), homeContactsProvider.get(),
          homeShortcutsProvider.get(), sessionStateProvider.get(), localeManagerProvider.get(),
          homeSettingsProvider.get());
    }

    public FeatureFlags featureFlags() {
      // featureFlags(), billingQuery() and notificationHelper() are each built from
      // carSessionProvider.get().
      return FeatureFlagsFactory.create(carSessionProvider.get());
    }

    @Override
    public JobLauncher jobLauncher() {
      return jobLauncherProvider.get();
    }

    @Override
    public LazyInstance<AppMessage> appMessages() {
      // Returns a lazy handle around the provider rather than its instance, and a new handle on
      // every call.
      return ScopedProviders.lazy(appMessageProvider);
    }

    public FollowLocationController followLocationController() {
      // Reads the same appSettingsProvider as appSettings(), and calls locationSource() again on
      // every call.
      return FollowLocationControllerFactory.create(appSettingsProvider.get(), followModeProvider.get(),
          locationSource());
    }

    public NetworkTracker networkTracker() {
      // The three policies come straight from their factories on every call. Only the settings and
      // the edition cache come from other accessors.
      return NetworkTrackerFactory.create(networkSettings(), autoMapaEditionCache(),
          NetworkPolicyFactory.create(), RetryPolicyFactory.create(), TimeoutPolicyFactory.create());
    }

    public StartupTask scaleStartupTask() {
      // Uses the drive3dScaleSettingProvider wrapped as a singleton in initializeServiceProviders.
      return ScaleStartupTaskFactory.create(drive3dScaleSettingProvider.get());
    }

    @Override
    public ConnectivityMonitor connectivityMonitor() {
      return connectivityMonitorProvider.get();
    }

    public StartupTask routingStartupTask() {
      return RoutingStartupTaskFactory.create(routingSourceProvider.get());
    }

    @Override
    public LazyInstance<MapTheme> mapThemes() {
      // Like appMessages(), hands out a new lazy handle around the provider on each call.
      return ScopedProviders.lazy(mapThemeProvider);
    }

    public StartupTask poiStartupTask() {
      return PoiStartupTaskFactory.create(poiSourceProvider.get());
    }

    public StartupTask updateStartupTask() {
      return UpdateStartupTaskFactory.create(updateSourceProvider.get());
    }

    @Override
    public BillingQuery billingQuery() {
      return BillingQueryFactory.create(carSessionProvider.get());
    }

    public SearchController searchController() {
      // The ten arguments are positional and must stay in the order SearchControllerFactory.create
      // expects. searchHistoryStore(), searchRanking() and searchFilters() are called again for
      // every controller.
      return SearchControllerFactory.create(navigationStateProvider.get(), searchHistoryStore(),
          screenLayoutManagerProvider.get(), searchIndexProvider.get(), searchEngineProvider.get(),
          sessionStateProvider.get(), localeManagerProvider.get(), searchRanking(), searchFilters(),
          searchSettingsProvider.get());
    }

    @Override
    public VoiceSearchController voiceSearchController() {
      return VoiceSearchControllerFactory.create(voiceSearchSourceProvider.get());
    }

    public NotificationHelper notificationHelper() {
      return NotificationHelperFactory.create(carSessionProvider.get());
    }
  }
}
