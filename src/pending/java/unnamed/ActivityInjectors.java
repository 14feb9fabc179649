package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineGroup;

import java.util.Map;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.configuration.welcome.WelcomeActivity;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.dialog.instantUpdatePermision.welcome.PopupWelcomeDialog;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialogFragmentWrapper;
import pl.galnovex.common.settings.SettingsActivity;
import pl.galnovex.common.util.DebugProperties;

// Application component wiring: the root component, its provider fields and the
// builders and injectors for the injected screens.
public final class ActivityInjectors {
  /**
   * Members injector for CheckInternetConnectionDialog. Dependencies are fetched each time a
   * dialog is injected, not when this injector is created.
   */
  public static final class CheckInternetDialogInjector
    implements CheckInternetConnectionDialogMembersInjector {
    public final AppComponent2 appComponent;

    public final CheckInternetDialogInjector self;

    public CheckInternetDialogInjector(AppComponent2 appComponent,
        CheckInternetConnectionDialog dialog) {
      this.self = this;
      this.appComponent = appComponent;
    }

    @Override
    public void injectMembers(CheckInternetConnectionDialog instance) {
      injectCheckInternetConnectionDialog(instance);
    }

    /**
     * Sets two members on the instance and returns that same instance. The values come from
     * ProviderFactory22.provide() and ServiceProvider.provide() at call time. Injecting the same
     * dialog again sets both members again from new calls.
     */
    public final CheckInternetConnectionDialog injectCheckInternetConnectionDialog(
        CheckInternetConnectionDialog instance) {
      CheckInternetConnectionDialog_MembersInjector.bindUsv(instance, ProviderFactory22.provide());
      CheckInternetConnectionDialog_MembersInjector.bindFn(instance, ServiceProvider.provide());
      return instance;
    }
  }

  /**
   * Injector for OnlyOneDialogFragmentWrapper. It holds the root component it was created with.
   */
  public static final class OnlyOneDialogFragmentWrapperInjector
    implements DialogFragmentInjector {
    public final AppComponent2 appComponent;

    public final OnlyOneDialogFragmentWrapperInjector self;

    public OnlyOneDialogFragmentWrapperInjector(AppComponent2 appComponent,
        OnlyOneDialogFragmentWrapper wrapper) {
      this.self = this;
      this.appComponent = appComponent;
    }

    @Override
    public void injectDialog(OnlyOneDialogFragmentWrapper instance) {
    }
  }

  /**
   * Builds the subcomponent for PopupWelcomeDialog. The builders below follow the same contract.
   * The bind method stores the screen after passing it through Providers.checkNotNull. The build
   * method runs Providers.checkBuilderSet on the stored field before it constructs the injector.
   * Bind must therefore come before build; if it hasn't, the field is still null when build checks
   * it. The builder keeps the root component it was created with and gives it to every injector it
   * builds, so all of those injectors share the root's providers.
   */
  public static final class PopupWelcomeDialogSubcomponentBuilder extends PopupWelcomeDialogSubcomponent.Builder {
    public final AppComponent2 appComponent;

    public PopupWelcomeDialog dialog;

    public PopupWelcomeDialogSubcomponentBuilder(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void bindDialog(PopupWelcomeDialog dialog) {
      // A second call replaces the stored dialog. build3 uses whichever dialog was stored last.
      this.dialog = Providers.checkNotNull(dialog);
    }

    @Override
    public PopupWelcomeDialogSubcomponent build3() {
      Providers.checkBuilderSet(dialog, PopupWelcomeDialog.class);
      // Each build3 call creates a new injector. The builder is not reset, so two calls return two
      // injectors for the same dialog.
      return new PopupWelcomeDialogMembersInjector(appComponent, dialog);
    }
  }

  /**
   * Builds the WelcomeActivity subcomponent under the bind-then-build contract described for
   * PopupWelcomeDialogSubcomponentBuilder. The build method here is build6.
   */
  public static final class WelcomeActivityBuilder extends WelcomeActivitySubcomponent.Builder {
    public final AppComponent2 appComponent;

    public WelcomeActivity activity;

    public WelcomeActivityBuilder(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void bindActivity(WelcomeActivity activity) {
      // A second call replaces the stored activity.
      this.activity = Providers.checkNotNull(activity);
    }

    @Override
    public WelcomeActivitySubcomponent build6() {
      Providers.checkBuilderSet(activity, WelcomeActivity.class);
      // Creates a new injector on every call. The same activity and the same root go into each
      // one.
      return new WelcomeActivityInjector(appComponent, activity);
    }
  }

  /**
   * Builder for InjectionTarget under the same bind-then-build contract. build5 is declared to
   * return ActivityInjectorBuilderModule, and the object it actually creates is an
   * InjectionTargetInjector.
   */
  public static final class InjectionTargetSubcomponentBuilder extends ActivityInjectorBuilderModule.Builder {
    public final AppComponent2 appComponent;

    public InjectionTarget target;

    public InjectionTargetSubcomponentBuilder(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void bindInjectionTarget(InjectionTarget target) {
      // A second call replaces the stored target.
      this.target = Providers.checkNotNull(target);
    }

    @Override
    public ActivityInjectorBuilderModule build5() {
      Providers.checkBuilderSet(target, InjectionTarget.class);
      return new InjectionTargetInjector(appComponent, target);
    }
  }

  /**
   * Builder for AMFlutterFragmentActivity under the same contract. build18 returns a
   * FlutterActivityInjectorImpl built from the root and the bound activity.
   */
  public static final class FlutterActivityBuilder extends FlutterActivityInjector.Builder {
    public final AppComponent2 appComponent;

    public AMFlutterFragmentActivity activity;

    public FlutterActivityBuilder(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void bindActivity(AMFlutterFragmentActivity activity) {
      // A second call replaces the stored activity.
      this.activity = Providers.checkNotNull(activity);
    }

    @Override
    public FlutterActivityInjector build18() {
      Providers.checkBuilderSet(activity, AMFlutterFragmentActivity.class);
      return new FlutterActivityInjectorImpl(appComponent, activity);
    }
  }

  /**
   * Builder for SettingsActivity under the same contract. Its build method is the plain build(),
   * and the result is an AppComponent constructed from the root component and the bound activity.
   */
  public static final class SettingsActivityBuilder extends SettingsActivitySubcomponent.Builder {
    public final AppComponent2 appComponent;

    public SettingsActivity activity;

    public SettingsActivityBuilder(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void bindActivity(SettingsActivity activity) {
      // A second call replaces the stored activity.
      this.activity = Providers.checkNotNull(activity);
    }

    @Override
    public SettingsActivitySubcomponent build() {
      Providers.checkBuilderSet(activity, SettingsActivity.class);
      return new AppComponent(appComponent, activity);
    }
  }

  /**
   * Builder for MapActivity under the same contract. build7 returns a new MapActivityInjector on
   * each call.
   */
  public static final class MapActivityBuilder extends MapActivitySubcomponent.Builder {
    public final AppComponent2 appComponent;

    public MapActivity activity;

    public MapActivityBuilder(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void bindActivity(MapActivity activity) {
      // A second call replaces the stored activity.
      this.activity = Providers.checkNotNull(activity);
    }

    @Override
    public MapActivitySubcomponent build7() {
      Providers.checkBuilderSet(activity, MapActivity.class);
      return new MapActivityInjector(appComponent, activity);
    }
  }

  /**
   * Entry point for creating the root component. Every call returns a new builder, so separate
   * callers never share a bound AppBase.
   */
  public static AndroidAutoComponent.Builder builder() {
    return new AppBaseBuilder();
  }

  public static final class AppBaseBuilder implements AndroidAutoComponent.Builder {
    public AppBase appBase;

    public AppBaseBuilder() {
    }

    /**
     * Returns this so the bind and build calls can be chained. A second call replaces the stored
     * AppBase.
     */
    @Override
    public AppBaseBuilder bindAppBase(AppBase appBase) {
      this.appBase = Providers.checkNotNull(appBase);
      return this;
    }

    /**
     * bindAppBase has to be called first. The stored appBase goes through
     * Providers.checkBuilderSet before any component is built. Every call constructs a new
     * AppComponent2 and runs all of its init steps again. Two build calls therefore give two
     * separate roots, each with its own provider fields. Build once and keep the result.
     */
    @Override
    public AndroidAutoComponent build() {
      Providers.checkBuilderSet(appBase, AppBase.class);
      return new AppComponent2(appBase);
    }
  }

  /**
   * Root component. It holds one Provider3 field per binding and the AppBase it was built from.
   * Every builder in this file takes an instance of it as the parent it passes on.
   */
  public static final class AppComponent2 implements AndroidAutoComponent {
    /**
     * These fields are public and not final. Java starts each one as null, and the init steps in
     * the constructor assign them. Declaration order has no effect on when a field is set, because
     * none of them has an initializer. Code that replaces a field after construction changes what
     * every later lookup through that field returns. Builder providers for subcomponents are mixed
     * in with service providers, and only the type parameter tells them apart.
     */
    public Provider3<AboutActivitySubcomponent.Builder> aboutActivitySubcomponentBuilderProvider;
    public Provider3<ActivityInjectorBuilderModule.Builder> activityInjectorBuilderModuleBuilderProvider;
    public Provider3<AccountRepository> accountRepositoryProvider;
    public Provider3<ActivityTracker> activityTrackerProvider;
    public Provider3<AddressFormatter> addressFormatterProvider;
    public Provider3<SettingsActivitySubcomponent.Builder> settingsActivitySubcomponentBuilderProvider;
    public Provider3<AlertManager> alertManagerProvider;
    public Provider3<AnalyticsTracker> analyticsTrackerProvider;
    public Provider3<ApiClient> apiClientProvider;
    public Provider3<AppLifecycleObserver> appLifecycleObserverProvider;
    public Provider3<AppSettings> appSettingsProvider;
    public Provider3<AudioFocusManager> audioFocusManagerProvider;
    public Provider3<AudioPlayer> audioPlayerProvider;
    public Provider3<AuthRepository> authRepositoryProvider;
    public Provider3<DialogFragmentInjector.Builder> dialogFragmentInjectorBuilderProvider;
    public Provider3<AddressSearchActivitySubcomponent.Builder> addressSearchActivitySubcomponentBuilderProvider;
    public Provider3<BackgroundTaskScheduler> backgroundTaskSchedulerProvider;
    /**
     * PreferenceEntry is bound many times: here, then in preferenceEntryProvider2 through
     * preferenceEntryProvider36. The type does not tell these bindings apart. A consumer gets a
     * particular entry only through the exact field it reads, so renaming or swapping two of these
     * fields silently changes which entry that consumer receives.
     */
    public Provider3<PreferenceEntry> preferenceEntryProvider;
    public Provider3<BatteryMonitor> batteryMonitorProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider2;
    public Provider3<AlertsActivitySubcomponent.Builder> alertsActivitySubcomponentBuilderProvider;
    public Provider3<BillingClientWrapper> billingClientWrapperProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider3;
    public Provider3<BluetoothManagerWrapper> bluetoothManagerWrapperProvider;
    public Provider3<BookmarkRepository> bookmarkRepositoryProvider;
    public Provider3<PopupWelcomeDialogSubcomponent.Builder> popupWelcomeDialogSubcomponentBuilderProvider;
    public Provider3<CameraAlertRepository> cameraAlertRepositoryProvider;
    public Provider3<CategoryRepository> categoryRepositoryProvider;
    public Provider3<SystemClockSource> systemClockSourceProvider;
    public Provider3<CompassSensor> compassSensorProvider;
    public Provider3<ConfigRepository> configRepositoryProvider;
    public Provider3<ConnectivityMonitor> connectivityMonitorProvider;
    public Provider3<ContactsRepository> contactsRepositoryProvider;
    public Provider3<CoordinateFormatter> coordinateFormatterProvider;
    public Provider3<CrashReporter> crashReporterProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider4;
    public Provider3<PreferenceEntry> preferenceEntryProvider5;
    public Provider3<BluetoothActivitySubcomponent.Builder> bluetoothActivitySubcomponentBuilderProvider;
    public Provider3<CurrencyFormatter> currencyFormatterProvider;
    public Provider3<DatabaseHelper> databaseHelperProvider;
    public Provider3<CategoryActivitySubcomponent.Builder> categoryActivitySubcomponentBuilderProvider;
    public Provider3<ContactsActivitySubcomponent.Builder> contactsActivitySubcomponentBuilderProvider;
    public Provider3<DateFormatter> dateFormatterProvider;
    public Provider3<DeviceInfo> deviceInfoProvider;
    public Provider3<DialogManager> dialogManagerProvider;
    public Provider3<DistanceFormatter> distanceFormatterProvider;
    public Provider3<DownloadActivitySubcomponent.Builder> downloadActivitySubcomponentBuilderProvider;
    public Provider3<DownloadManagerWrapper> downloadManagerWrapperProvider;
    public Provider3<EventBus> eventBusProvider;
    public Provider3<ExternalStorage> externalStorageProvider;
    public Provider3<FavoritesRepository> favoritesRepositoryProvider;
    public Provider3<FeatureFlags> featureFlagsProvider;
    public Provider3<FileCache> fileCacheProvider;
    public Provider3<FavoritesActivitySubcomponent.Builder> favoritesActivitySubcomponentBuilderProvider;
    public Provider3<FlavorConfig> flavorConfigProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider6;
    public Provider3<PreferenceEntry> preferenceEntryProvider7;
    public Provider3<FontManager> fontManagerProvider;
    public Provider3<FuelPriceRepository> fuelPriceRepositoryProvider;
    public Provider3<GeocoderService> geocoderServiceProvider;
    public Provider3<GpsStatusMonitor> gpsStatusMonitorProvider;
    public Provider3<HelpActivitySubcomponent.Builder> helpActivitySubcomponentBuilderProvider;
    public Provider3<GuidanceController> guidanceControllerProvider;
    public Provider3<HistoryRepository> historyRepositoryProvider;
    public Provider3<HttpClientFactory> httpClientFactoryProvider;
    public Provider3<ImageLoader> imageLoaderProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider8;
    public Provider3<InstallReferrerTracker> installReferrerTrackerProvider;
    public Provider3<IntentFactory> intentFactoryProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider9;
    public Provider3<KeyboardController> keyboardControllerProvider;
    public Provider3<LaneAssistController> laneAssistControllerProvider;
    public Provider3<LanguageManager> languageManagerProvider;
    public Provider3<LicenseManager> licenseManagerProvider;
    public Provider3<LocaleResolver> localeResolverProvider;
    public Provider3<LocationManagerWrapper> locationManagerWrapperProvider;
    public Provider3<LocationRepository> locationRepositoryProvider;
    public Provider3<LogWriter> logWriterProvider;
    public Provider3<MapDataRepository> mapDataRepositoryProvider;
    public Provider3<MapDownloader> mapDownloaderProvider;
    public Provider3<MapRenderer> mapRendererProvider;
    public Provider3<MapStyleManager> mapStyleManagerProvider;
    public Provider3<MapViewController> mapViewControllerProvider;
    public Provider3<HistoryActivitySubcomponent.Builder> historyActivitySubcomponentBuilderProvider;
    public Provider3<MediaSessionController> mediaSessionControllerProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider10;
    public Provider3<PreferenceEntry> preferenceEntryProvider11;
    public Provider3<MemoryMonitor> memoryMonitorProvider;
    public Provider3<MessageRepository> messageRepositoryProvider;
    public Provider3<NativeBridge> nativeBridgeProvider;
    public Provider3<MapActivitySubcomponent.Builder> mapActivitySubcomponentBuilderProvider;
    public Provider3<NavigationController> navigationControllerProvider;
    public Provider3<LanguageActivitySubcomponent.Builder> languageActivitySubcomponentBuilderProvider;
    public Provider3<NavigationEngine> navigationEngineProvider;
    public Provider3<NavigationNotifier> navigationNotifierProvider;
    public Provider3<NetworkClient> networkClientProvider;
    public Provider3<NotificationManagerWrapper> notificationManagerWrapperProvider;
    public Provider3<LicenseActivitySubcomponent.Builder> licenseActivitySubcomponentBuilderProvider;
    public Provider3<OfflineMapManager> offlineMapManagerProvider;
    public Provider3<OrientationSensor> orientationSensorProvider;
    public Provider3<PermissionManager> permissionManagerProvider;
    public Provider3<LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;
    public Provider3<PoiRepository> poiRepositoryProvider;
    public Provider3<PowerManagerWrapper> powerManagerWrapperProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider12;
    public Provider3<MapUpdateActivitySubcomponent.Builder> mapUpdateActivitySubcomponentBuilderProvider;
    public Provider3<PreferenceStore> preferenceStoreProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider13;
    public Provider3<pl.galnovex.core.splitscreen.SplitScreenController> splitScreenControllerProvider;
    public Provider3<MessagesActivitySubcomponent.Builder> messagesActivitySubcomponentBuilderProvider;
    public Provider3<PurchaseRepository> purchaseRepositoryProvider;
    public Provider3<PushMessagingService> pushMessagingServiceProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider14;
    public Provider3<RatingPrompter> ratingPrompterProvider;
    public Provider3<RecentDestinations> recentDestinationsProvider;
    public Provider3<RemoteConfigRepository> remoteConfigRepositoryProvider;
    public Provider3<ReportSender> reportSenderProvider;
    public Provider3<NavigationServiceSubcomponent.Builder> navigationServiceSubcomponentBuilderProvider;
    public Provider3<ResourceResolver> resourceResolverProvider;
    public Provider3<RouteCalculator> routeCalculatorProvider;
    public Provider3<RouteCache> routeCacheProvider;
    public Provider3<RouteExporter> routeExporterProvider;
    public Provider3<RouteHistory> routeHistoryProvider;
    public Provider3<RouteOptions> routeOptionsProvider;
    public Provider3<RoutePlanner> routePlannerProvider;
    public Provider3<RouteRepository> routeRepositoryProvider;
    public Provider3<RouteRenderer> routeRendererProvider;
    public Provider3<SafetyCameraManager> safetyCameraManagerProvider;
    public Provider3<ScheduledExecutor> scheduledExecutorProvider;
    public Provider3<ScreenStateMonitor> screenStateMonitorProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider15;
    public Provider3<NotificationActivitySubcomponent.Builder> notificationActivitySubcomponentBuilderProvider;
    public Provider3<SearchEngine> searchEngineProvider;
    public Provider3<SearchHistory> searchHistoryProvider;
    public Provider3<SearchRepository> searchRepositoryProvider;
    public Provider3<SensorManagerWrapper> sensorManagerWrapperProvider;
    public Provider3<SessionManager> sessionManagerProvider;
    public Provider3<SettingsRepository> settingsRepositoryProvider;
    public Provider3<ShortcutManagerWrapper> shortcutManagerWrapperProvider;
    public Provider3<SignalQualityMonitor> signalQualityMonitorProvider;
    public Provider3<SoundPlayer> soundPlayerProvider;
    public Provider3<OnboardingActivitySubcomponent.Builder> onboardingActivitySubcomponentBuilderProvider;
    public Provider3<SpeechEngine> speechEngineProvider;
    public Provider3<SpeedLimitSource> speedLimitSourceProvider;
    public Provider3<SpeedometerController> speedometerControllerProvider;
    public Provider3<StatisticsRepository> statisticsRepositoryProvider;
    public Provider3<PermissionActivitySubcomponent.Builder> permissionActivitySubcomponentBuilderProvider;
    public Provider3<StorageManagerWrapper> storageManagerWrapperProvider;
    public Provider3<StoreClient> storeClientProvider;
    public Provider3<unnamed.Builder> tdlSubcomponentBuilderProvider;
    /**
     * The whole map is provided as one value keyed by MapKey. A consumer receives the map itself,
     * not a single controller.
     */
    public Provider3<Map<MapKey, MapController2>> loadedMapControllersProvider;
    public Provider3<StringFormatter> stringFormatterProvider;
    public Provider3<SubscriptionManager> subscriptionManagerProvider;
    public Provider3<SyncManager> syncManagerProvider;
    public Provider3<SystemSettings> systemSettingsProvider;
    public Provider3<TaskQueue> taskQueueProvider;
    public Provider3<TelemetryCollector> telemetryCollectorProvider;
    public Provider3<TextToSpeechWrapper> textToSpeechWrapperProvider;
    public Provider3<ThemeResolver> themeResolverProvider;
    public Provider3<ThreadPool> threadPoolProvider;
    public Provider3<TileCache> tileCacheProvider;
    public Provider3<TimeFormatter> timeFormatterProvider;
    public Provider3<TokenStore> tokenStoreProvider;
    public Provider3<PoiActivitySubcomponent.Builder> poiActivitySubcomponentBuilderProvider;
    public Provider3<FlutterActivityInjector.Builder> flutterActivityInjectorBuilderProvider;
    public Provider3<ToastPresenter> toastPresenterProvider;
    public Provider3<TrafficRepository> trafficRepositoryProvider;
    public Provider3<TrafficRenderer> trafficRendererProvider;
    public Provider3<TrackRecorder> trackRecorderProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider16;
    public Provider3<TripComputer> tripComputerProvider;
    public Provider3<TripRepository> tripRepositoryProvider;
    public Provider3<UnitConverter> unitConverterProvider;
    public Provider3<UpdateChecker> updateCheckerProvider;
    public Provider3<UpdateDownloader> updateDownloaderProvider;
    public Provider3<UsbConnectionMonitor> usbConnectionMonitorProvider;
    public Provider3<UserAgentBuilder> userAgentBuilderProvider;
    public Provider3<UserProfileRepository> userProfileRepositoryProvider;
    public Provider3<PurchaseActivitySubcomponent.Builder> purchaseActivitySubcomponentBuilderProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider17;
    public Provider3<VehicleRepository> vehicleRepositoryProvider;
    public Provider3<VersionInfo> versionInfoProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider18;
    public Provider3<VibrationController> vibrationControllerProvider;
    public Provider3<ViewModelFactory> viewModelFactoryProvider;
    public Provider3<VoiceCommandHandler> voiceCommandHandlerProvider;
    public Provider3<VoiceGuidance> voiceGuidanceProvider;
    public Provider3<VoiceRepository> voiceRepositoryProvider;
    public Provider3<WakeLockManager> wakeLockManagerProvider;
    public Provider3<WaypointRepository> waypointRepositoryProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider19;
    public Provider3<WeatherRepository> weatherRepositoryProvider;
    public Provider3<WidgetUpdater> widgetUpdaterProvider;
    public Provider3<WifiMonitor> wifiMonitorProvider;
    public Provider3<WorkScheduler> workSchedulerProvider;
    public Provider3<ZoomController> zoomControllerProvider;
    public Provider3<AccessibilityHelper> accessibilityHelperProvider;
    public Provider3<AddressRepository> addressRepositoryProvider;
    public Provider3<AdvertisingIdReader> advertisingIdReaderProvider;
    public Provider3<RouteActivitySubcomponent.Builder> routeActivitySubcomponentBuilderProvider;
    public Provider3<RoutePlanActivitySubcomponent.Builder> routePlanActivitySubcomponentBuilderProvider;
    public Provider3<AppUpdateManagerWrapper> appUpdateManagerWrapperProvider;
    public Provider3<AssetLoader> assetLoaderProvider;
    public Provider3<AttributionTracker> attributionTrackerProvider;
    public Provider3<pl.galnovex.common.androidauto.services.CarServiceConnection> carServiceConnectionProvider;
    public Provider3<AutoZoomController> autoZoomControllerProvider;
    public Provider3<BackupManagerWrapper> backupManagerWrapperProvider;
    public Provider3<BannerController> bannerControllerProvider;
    /**
     * This is a second ScheduledExecutor binding besides scheduledExecutorProvider. Both have the
     * same type, so which one a consumer gets depends only on the field it reads.
     */
    public Provider3<ScheduledExecutor> scheduledExecutorProvider2;
    public Provider3<BearingSmoother> bearingSmootherProvider;
    public Provider3<BitmapCache> bitmapCacheProvider;
    public Provider3<BorderCrossingMonitor> borderCrossingMonitorProvider;
    public Provider3<BuildInfo> buildInfoProvider;
    public Provider3<CacheCleaner> cacheCleanerProvider;
    public Provider3<CarConnectionMonitor> carConnectionMonitorProvider;
    public Provider3<CarDisplayController> carDisplayControllerProvider;
    public Provider3<CarModeManager> carModeManagerProvider;
    public Provider3<ClipboardHelper> clipboardHelperProvider;
    public Provider3<ColorSchemeManager> colorSchemeManagerProvider;
    public Provider3<CompassController> compassControllerProvider;
    public Provider3<ConsentManager> consentManagerProvider;
    public Provider3<CoroutineDispatchers> coroutineDispatchersProvider;
    public Provider3<CountryRepository> countryRepositoryProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider20;
    public Provider3<CrossingController> crossingControllerProvider;
    public Provider3<SearchActivitySubcomponent.Builder> searchActivitySubcomponentBuilderProvider;
    public Provider3<SoundActivitySubcomponent.Builder> soundActivitySubcomponentBuilderProvider;
    public Provider3<DashboardController> dashboardControllerProvider;
    public Provider3<DataUsageMonitor> dataUsageMonitorProvider;
    public Provider3<DebugLogger> debugLoggerProvider;
    public Provider3<DeepLinkHandler> deepLinkHandlerProvider;
    public Provider3<DestinationRepository> destinationRepositoryProvider;
    public Provider3<DirectionFormatter> directionFormatterProvider;
    public Provider3<WelcomeActivitySubcomponent.Builder> welcomeActivitySubcomponentBuilderProvider;
    public Provider3<DisplayMetricsHelper> displayMetricsHelperProvider;
    public Provider3<DrivingModeDetector> drivingModeDetectorProvider;
    public Provider3<EmailComposer> emailComposerProvider;
    public Provider3<EnvironmentInfo> environmentInfoProvider;
    public Provider3<FirebaseRemoteConfig> firebaseRemoteConfigProvider;
    public Provider3<ErrorReporter> errorReporterProvider;
    public Provider3<EtaCalculator> etaCalculatorProvider;
    public Provider3<ExitInfoRepository> exitInfoRepositoryProvider;
    public Provider3<ExperimentManager> experimentManagerProvider;
    public Provider3<ExternalAppLauncher> externalAppLauncherProvider;
    public Provider3<FileDownloader> fileDownloaderProvider;
    public Provider3<FileStorage> fileStorageProvider;
    public Provider3<FirstRunTracker> firstRunTrackerProvider;
    public Provider3<FlutterChannelRegistry> flutterChannelRegistryProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider21;
    public Provider3<FollowModeController> followModeControllerProvider;
    public Provider3<ForegroundServiceController> foregroundServiceControllerProvider;
    public Provider3<GeofenceManager> geofenceManagerProvider;
    public Provider3<GestureHandler> gestureHandlerProvider;
    public Provider3<GoogleServicesChecker> googleServicesCheckerProvider;
    public Provider3<PoiItem> poiItemProvider;
    public Provider3<GpxExporter> gpxExporterProvider;
    public Provider3<HeadingSensor> headingSensorProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider22;
    public Provider3<HighwayInfoController> highwayInfoControllerProvider;
    public Provider3<HomeScreenController> homeScreenControllerProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider23;
    /**
     * This is a second SpeechEngine binding besides speechEngineProvider. The choice between the
     * two rests only on the field name.
     */
    public Provider3<SpeechEngine> speechEngineProvider2;
    public Provider3<DebugProperties> debugPropertiesProvider;
    public Provider3<HudController> hudControllerProvider;
    public Provider3<IconCache> iconCacheProvider;
    public Provider3<ImportManager> importManagerProvider;
    public Provider3<InAppMessageController> inAppMessageControllerProvider;
    public Provider3<IncidentReporter> incidentReporterProvider;
    public Provider3<InputValidator> inputValidatorProvider;
    public Provider3<FlutterActivityInjector2.Builder> flutterActivityInjector2BuilderProvider;
    public Provider3<InstallationIdStore> installationIdStoreProvider;
    public Provider3<IntentHandler> intentHandlerProvider;
    public Provider3<SpeedCameraActivitySubcomponent.Builder> speedCameraActivitySubcomponentBuilderProvider;
    public Provider3<JunctionViewController> junctionViewControllerProvider;
    public Provider3<JsonParser> jsonParserProvider;
    public Provider3<KeyValueStore> keyValueStoreProvider;
    public Provider3<LabelRenderer> labelRendererProvider;
    public Provider3<LandmarkRepository> landmarkRepositoryProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider24;
    public Provider3<LaneRepository> laneRepositoryProvider;
    public Provider3<LastLocationStore> lastLocationStoreProvider;
    public Provider3<LayerManager> layerManagerProvider;
    public Provider3<LegalNoticeRepository> legalNoticeRepositoryProvider;
    public Provider3<SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;
    public Provider3<StatisticsActivitySubcomponent.Builder> statisticsActivitySubcomponentBuilderProvider;
    public Provider3<LicenseVerifier> licenseVerifierProvider;
    public Provider3<LightSensorMonitor> lightSensorMonitorProvider;
    public Provider3<LimitWarningController> limitWarningControllerProvider;
    public Provider3<StoreActivitySubcomponent.Builder> storeActivitySubcomponentBuilderProvider;
    public Provider3<LinkOpener> linkOpenerProvider;
    public Provider3<SyncServiceSubcomponent.Builder> syncServiceSubcomponentBuilderProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider25;
    public Provider3<LiveTrafficClient> liveTrafficClientProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider26;
    public Provider3<LoadingIndicatorController> loadingIndicatorControllerProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider27;
    public Provider3<LocationSimulator> locationSimulatorProvider;
    public Provider3<LockScreenController> lockScreenControllerProvider;
    public Provider3<LogUploader> logUploaderProvider;
    public Provider3<MagneticFieldSensor> magneticFieldSensorProvider;
    public Provider3<MainThreadExecutor> mainThreadExecutorProvider;
    public Provider3<ManeuverFormatter> maneuverFormatterProvider;
    public Provider3<MapCameraController> mapCameraControllerProvider;
    public Provider3<MapGestureHandler> mapGestureHandlerProvider;
    public Provider3<MapLabelManager> mapLabelManagerProvider;
    public Provider3<MapLayerRepository> mapLayerRepositoryProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider28;
    public Provider3<MapMatcher> mapMatcherProvider;
    public Provider3<MapMarkerManager> mapMarkerManagerProvider;
    public Provider3<MapModeController> mapModeControllerProvider;
    public Provider3<MapOverlayManager> mapOverlayManagerProvider;
    public Provider3<MapRegionRepository> mapRegionRepositoryProvider;
    public Provider3<MapScaleController> mapScaleControllerProvider;
    public Provider3<MapSelectionController> mapSelectionControllerProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider29;
    public Provider3<MapSnapshotter> mapSnapshotterProvider;
    public Provider3<MapStateStore> mapStateStoreProvider;
    public Provider3<TrafficActivitySubcomponent.Builder> trafficActivitySubcomponentBuilderProvider;
    public Provider3<MapVersionRepository> mapVersionRepositoryProvider;
    public Provider3<MeasurementFormatter> measurementFormatterProvider;
    public Provider3<MenuController> menuControllerProvider;
    public Provider3<MetricsCollector> metricsCollectorProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider30;
    public Provider3<MigrationManager> migrationManagerProvider;
    public Provider3<ModeSwitcher> modeSwitcherProvider;
    public Provider3<MotionDetector> motionDetectorProvider;
    public Provider3<NameFormatter> nameFormatterProvider;
    public Provider3<TripActivitySubcomponent.Builder> tripActivitySubcomponentBuilderProvider;
    public Provider3<NavigationHistory> navigationHistoryProvider;
    public Provider3<NavigationPreferences> navigationPreferencesProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider31;
    public Provider3<PreferenceEntry> preferenceEntryProvider32;
    public Provider3<NavigationSessionStore> navigationSessionStoreProvider;
    public Provider3<NearbySearch> nearbySearchProvider;
    public Provider3<NetworkStateMonitor> networkStateMonitorProvider;
    public Provider3<NightModeController> nightModeControllerProvider;
    public Provider3<NotificationChannelRegistry> notificationChannelRegistryProvider;
    public Provider3<ObjectSerializer> objectSerializerProvider;
    public Provider3<OfflineSearch> offlineSearchProvider;
    public Provider3<OnlineSearch> onlineSearchProvider;
    public Provider3<OpeningHoursFormatter> openingHoursFormatterProvider;
    public Provider3<TutorialActivitySubcomponent.Builder> tutorialActivitySubcomponentBuilderProvider;
    public Provider3<OverlayPermissionChecker> overlayPermissionCheckerProvider;
    public Provider3<PackageInfoReader> packageInfoReaderProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider33;
    public Provider3<PaletteManager> paletteManagerProvider;
    public Provider3<ParkingRepository> parkingRepositoryProvider;
    public Provider3<PhoneCallMonitor> phoneCallMonitorProvider;
    public Provider3<PhoneNumberFormatter> phoneNumberFormatterProvider;
    public Provider3<PlaceDetailsRepository> placeDetailsRepositoryProvider;
    public Provider3<UpdateServiceSubcomponent.Builder> updateServiceSubcomponentBuilderProvider;
    public Provider3<PlaybackController> playbackControllerProvider;
    public Provider3<PoiCategoryRepository> poiCategoryRepositoryProvider;
    public Provider3<PoiIconCache> poiIconCacheProvider;
    public Provider3<PositionFilter> positionFilterProvider;
    public Provider3<PostcodeFormatter> postcodeFormatterProvider;
    public Provider3<PrivacyPolicyRepository> privacyPolicyRepositoryProvider;
    public Provider3<VehicleActivitySubcomponent.Builder> vehicleActivitySubcomponentBuilderProvider;
    public Provider3<ProgressTracker> progressTrackerProvider;
    public Provider3<PromotionRepository> promotionRepositoryProvider;
    public Provider3<VoiceActivitySubcomponent.Builder> voiceActivitySubcomponentBuilderProvider;
    public Provider3<ProximityAlertManager> proximityAlertManagerProvider;
    public Provider3<QuickActionController> quickActionControllerProvider;
    public Provider3<RadarRepository> radarRepositoryProvider;
    public Provider3<RateLimiter> rateLimiterProvider;
    public Provider3<pl.galnovex.core.theme.ThemeManager> themeManagerProvider;
    public Provider3<ReceiverRegistry> receiverRegistryProvider;
    public Provider3<RecentSearches> recentSearchesProvider;
    public Provider3<RegionDetector> regionDetectorProvider;
    public Provider3<RemoteLogger> remoteLoggerProvider;
    public Provider3<WidgetProviderSubcomponent.Builder> widgetProviderSubcomponentBuilderProvider;
    public Provider3<AccountFragmentSubcomponent.Builder> accountFragmentSubcomponentBuilderProvider;
    public Provider3<RerouteController> rerouteControllerProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider34;
    public Provider3<RoadInfoRepository> roadInfoRepositoryProvider;
    public Provider3<CheckInternetConnectionDialogMembersInjector.Builder> checkInternetConnectionDialogMembersInjectorBuilderProvider;
    public Provider3<RoadSignRenderer> roadSignRendererProvider;
    public Provider3<FlutterEngine> flutterEngineProvider;
    public Provider3<RouteAlternatives> routeAlternativesProvider;
    public Provider3<RouteGuidanceFormatter> routeGuidanceFormatterProvider;
    public Provider3<RouteProgressTracker> routeProgressTrackerProvider;
    public Provider3<RouteSerializer> routeSerializerProvider;
    public Provider3<RouteSharing> routeSharingProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider35;
    public Provider3<RouteSimulator> routeSimulatorProvider;
    public Provider3<RouteSummaryFormatter> routeSummaryFormatterProvider;
    public Provider3<DetailsFragmentSubcomponent.Builder> detailsFragmentSubcomponentBuilderProvider;
    public Provider3<SatelliteStatusMonitor> satelliteStatusMonitorProvider;
    public Provider3<ListFragmentSubcomponent.Builder> listFragmentSubcomponentBuilderProvider;
    public Provider3<ScreenBrightnessController> screenBrightnessControllerProvider;
    public Provider3<ScreenshotHelper> screenshotHelperProvider;
    public Provider3<SearchSuggestionRepository> searchSuggestionRepositoryProvider;
    public Provider3<SecureStorage> secureStorageProvider;
    public Provider3<SelectionTracker> selectionTrackerProvider;
    public Provider3<PreferenceEntry> preferenceEntryProvider36;
    public Provider3<ServiceBinder> serviceBinderProvider;
    public Provider3<SessionTimer> sessionTimerProvider;
    public Provider3<ShareHelper> shareHelperProvider;
    public Provider3<SignpostRenderer> signpostRendererProvider;
    public Provider3<SimulationController> simulationControllerProvider;
    public Provider3<pl.galnovex.core.theme.ThemeRepository> themeRepositoryProvider;
    public Provider3<SkinManager> skinManagerProvider;
    public Provider3<SnackbarPresenter> snackbarPresenterProvider;
    public Provider3<SpeedCameraRepository> speedCameraRepositoryProvider;
    public Provider3<MapFragmentSubcomponent.Builder> mapFragmentSubcomponentBuilderProvider;
    public Provider3<SpeedWarningController> speedWarningControllerProvider;
    public Provider3<StartupTracker> startupTrackerProvider;
    public Provider3<StatusBarController> statusBarControllerProvider;
    public Provider3<StorageLocationResolver> storageLocationResolverProvider;
    public Provider3<StreetNameFormatter> streetNameFormatterProvider;
    public Provider3<StyleRepository> styleRepositoryProvider;
    public Provider3<SunriseCalculator> sunriseCalculatorProvider;
    public Provider3<SurfaceController> surfaceControllerProvider;
    public Provider3<SystemUiController> systemUiControllerProvider;
    public Provider3<TextFormatter> textFormatterProvider;
    public Provider3<SummaryFragmentSubcomponent.Builder> summaryFragmentSubcomponentBuilderProvider;
    public Provider3<FlutterEngineGroup> flutterEngineGroupProvider;
    public Provider3<TimeZoneResolver> timeZoneResolverProvider;
    public Provider3<TollRepository> tollRepositoryProvider;
    public Provider3<TrackingConsent> trackingConsentProvider;
    public Provider3<TransitionAnimator> transitionAnimatorProvider;
    public Provider3<TunnelDetector> tunnelDetectorProvider;

    public final AppComponent2 self;

    public final AppBase appBase;

    // The providers are set up in several steps, in this order.
    public AppComponent2(AppBase appBase) {
      // self and appBase are both assigned before the first init step, so every step can reach
      // them through the object as well as through its appBase argument.
      this.self = this;
      this.appBase = appBase;
      // Each provider field is null until the init step that assigns it has run, and these steps
      // run only here, once, in this order. A step that wires a provider from another field reads
      // that field as it stands at that moment. Move a step ahead of the step that fills a field
      // it uses and it receives null. A new step belongs after every step whose fields it reads.
      initStorageModules(appBase);
      initUiProviders(appBase);
      initLegacyProviders(appBase);
      initDataModules(appBase);
      initialize(appBase);
      initRouteModules(appBase);
      initTrafficModules(appBase);
      initProviders(appBase);
      initSearchModules(appBase);
      initSettingsModules(appBase);
      initStatusModules(appBase);
      initCoreProviders(appBase);
      initMapModules(appBase);
      initBluetoothModules(appBase);
      initProviders2(appBase);
      initNavigationProviders(appBase);
      initPlaceProviders(appBase);
    }
  }
}
