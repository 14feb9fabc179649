package unnamed;


import androidx.lifecycle.ViewModel;
import pl.galnovex.common.map.ui.mvvm.navigationpoint.NavigationPointRepository;
import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository;
import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus;
import io.reactivex.disposables.CompositeDisposable;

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
import com.google.common.collect.ImmutableMap;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import pl.galnovex.automapa.info.SplashScreenActivity;
import pl.galnovex.common.address.activity.AddressListSelectionActivity;
import pl.galnovex.common.androidauto.screen.PointOptionsScreen;
import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.billing.play.activity.PlayOauthActivity;
import pl.galnovex.common.configuration.hwidRequest.ui.HWIDRequestActivity;
import pl.galnovex.common.configuration.licensepromotion.ui.LicensePromotionActivity;
import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;
import pl.galnovex.common.configuration.welcomePlayPhoneNumber.ui.WelcomePlayPhoneNumberActivity;
import pl.galnovex.common.deliveries.zebra.data.receiver.BarcodeScannerReceiver;
import pl.galnovex.common.dialog.instantUpdatePermision.mvvm.ui.OnlineInstantUpdateActivity;
import pl.galnovex.common.download.ui.DownloadActivity;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.location.services.NmeaLocationService;
import pl.galnovex.common.mapcloud.LoginActivity;
import pl.galnovex.common.placeselection.PlaceSelectionActivity;
import pl.galnovex.common.poi.activity.PoiListSelectionActivity;
import pl.galnovex.common.settings.appearance.functions.AutomaticFunctionsSettingsActivity;
import pl.galnovex.common.settings.appearance.scale.MapScaleSettingsActivity;
import pl.galnovex.common.settings.appearance.visibility.VisibleElementsSettingsActivity;
import pl.galnovex.common.settings.buyupdate.operatorLicenseManagment.OperatorLicenseManagementActivity;
import pl.galnovex.common.settings.buyupdate.store.StoreActivity;
import pl.galnovex.common.settings.details.SettingsDetailsActivity;
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;
import pl.galnovex.common.settings.mapcloud.MapCloudSettingsActivity;
import pl.galnovex.common.settings.optinout.OptInOutSettingsActivity;
import pl.galnovex.common.settings.route.vehicle.VehicleDataSettingsActivity;
import pl.galnovex.common.settings.route.vehicle.limits.VehicleDataSpeedLimitsSettingsActivity;
import pl.galnovex.common.settings.sound.bluetooth.BluetoothSettingsActivity;
import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;
import pl.galnovex.common.settings.sound.speed.SpeedExceededSettingActivity;
import pl.galnovex.common.util.activity.BaseAppCompatFragmentActivity;
import pl.galnovex.common.util.activity.BaseAppCompatViewModelActivity;
import pl.galnovex.core.splitscreen.SplitScreenController;
import io.flutter.plugin.common.BinaryMessenger;
import pl.galnovex.common.androidauto.screen.NewAutoRadarObjectScreen;
import pl.galnovex.common.info.about.mvvm.data.AutoMapaEditionCache;
import pl.galnovex.common.places.VoiceRecognition;
import pl.galnovex.core.theme.ThemeManager;
import pl.galnovex.core.theme.ThemeProvider;
import pl.galnovex.common.androidauto.screen.SettingsScreen;
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;
import pl.galnovex.common.flutter.FlutterActivityDelegate;
import pl.galnovex.core.theme.ThemeApplier;
import kotlin.jvm.internal.DefaultConstructorMarker;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import androidx.startup.AppInitializer;
import dagger.Lazy;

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
   * The bind method stores the screen after passing it through Preconditions.checkNotNullFromProvides. The build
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
      this.dialog = Preconditions.checkNotNull(dialog);
    }

    @Override
    public PopupWelcomeDialogSubcomponent build3() {
      Preconditions.checkBuilderRequirement(dialog, PopupWelcomeDialog.class);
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
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public WelcomeActivitySubcomponent build6() {
      Preconditions.checkBuilderRequirement(activity, WelcomeActivity.class);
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
      this.target = Preconditions.checkNotNull(target);
    }

    @Override
    public ActivityInjectorBuilderModule build5() {
      Preconditions.checkBuilderRequirement(target, InjectionTarget.class);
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
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public FlutterActivityInjector build18() {
      Preconditions.checkBuilderRequirement(activity, AMFlutterFragmentActivity.class);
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
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public SettingsActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, SettingsActivity.class);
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
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public MapActivitySubcomponent build7() {
      Preconditions.checkBuilderRequirement(activity, MapActivity.class);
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
      this.appBase = Preconditions.checkNotNull(appBase);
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
      Preconditions.checkBuilderRequirement(appBase, AppBase.class);
      return new AppComponent2(appBase);
    }
  }

  /**
   * Root component. It holds one Provider field per binding and the AppBase it was built from.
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
    public Provider<AboutActivitySubcomponent.Builder> aboutActivitySubcomponentBuilderProvider;
    public Provider<ActivityInjectorBuilderModule.Builder> activityInjectorBuilderModuleBuilderProvider;
    public Provider<AccountRepository> accountRepositoryProvider;
    public Provider<ActivityTracker> activityTrackerProvider;
    public Provider<AddressFormatter> addressFormatterProvider;
    public Provider<SettingsActivitySubcomponent.Builder> settingsActivitySubcomponentBuilderProvider;
    public Provider<AlertManager> alertManagerProvider;
    public Provider<AnalyticsTracker> analyticsTrackerProvider;
    public Provider<ApiClient> apiClientProvider;
    public Provider<AppLifecycleObserver> appLifecycleObserverProvider;
    public Provider<AppSettings> appSettingsProvider;
    public Provider<AudioFocusManager> audioFocusManagerProvider;
    public Provider<AudioPlayer> audioPlayerProvider;
    public Provider<AuthRepository> authRepositoryProvider;
    public Provider<DialogFragmentInjector.Builder> dialogFragmentInjectorBuilderProvider;
    public Provider<AddressSearchActivitySubcomponent.Builder> addressSearchActivitySubcomponentBuilderProvider;
    public Provider<BackgroundTaskScheduler> backgroundTaskSchedulerProvider;
    /**
     * PreferenceEntry is bound many times: here, then in preferenceEntryProvider2 through
     * preferenceEntryProvider36. The type does not tell these bindings apart. A consumer gets a
     * particular entry only through the exact field it reads, so renaming or swapping two of these
     * fields silently changes which entry that consumer receives.
     */
    public Provider<PreferenceEntry> preferenceEntryProvider;
    public Provider<BatteryMonitor> batteryMonitorProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider2;
    public Provider<AlertsActivitySubcomponent.Builder> alertsActivitySubcomponentBuilderProvider;
    public Provider<BillingClientWrapper> billingClientWrapperProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider3;
    public Provider<BluetoothManagerWrapper> bluetoothManagerWrapperProvider;
    public Provider<BookmarkRepository> bookmarkRepositoryProvider;
    public Provider<PopupWelcomeDialogSubcomponent.Builder> popupWelcomeDialogSubcomponentBuilderProvider;
    public Provider<CameraAlertRepository> cameraAlertRepositoryProvider;
    public Provider<CategoryRepository> categoryRepositoryProvider;
    public Provider<SystemClockSource> systemClockSourceProvider;
    public Provider<CompassSensor> compassSensorProvider;
    public Provider<ConfigRepository> configRepositoryProvider;
    public Provider<ConnectivityMonitor> connectivityMonitorProvider;
    public Provider<ContactsRepository> contactsRepositoryProvider;
    public Provider<CoordinateFormatter> coordinateFormatterProvider;
    public Provider<CrashReporter> crashReporterProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider4;
    public Provider<PreferenceEntry> preferenceEntryProvider5;
    public Provider<BluetoothActivitySubcomponent.Builder> bluetoothActivitySubcomponentBuilderProvider;
    public Provider<CurrencyFormatter> currencyFormatterProvider;
    public Provider<DatabaseHelper> databaseHelperProvider;
    public Provider<CategoryActivitySubcomponent.Builder> categoryActivitySubcomponentBuilderProvider;
    public Provider<ContactsActivitySubcomponent.Builder> contactsActivitySubcomponentBuilderProvider;
    public Provider<DateFormatter> dateFormatterProvider;
    public Provider<DeviceInfo> deviceInfoProvider;
    public Provider<DialogManager> dialogManagerProvider;
    public Provider<DistanceFormatter> distanceFormatterProvider;
    public Provider<DownloadActivitySubcomponent.Builder> downloadActivitySubcomponentBuilderProvider;
    public Provider<DownloadManagerWrapper> downloadManagerWrapperProvider;
    public Provider<EventBus2> eventBusProvider;
    public Provider<ExternalStorage> externalStorageProvider;
    public Provider<FavoritesRepository> favoritesRepositoryProvider;
    public Provider<FeatureFlags> featureFlagsProvider;
    public Provider<FileCache> fileCacheProvider;
    public Provider<FavoritesActivitySubcomponent.Builder> favoritesActivitySubcomponentBuilderProvider;
    public Provider<FlavorConfig> flavorConfigProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider6;
    public Provider<PreferenceEntry> preferenceEntryProvider7;
    public Provider<FontManager> fontManagerProvider;
    public Provider<FuelPriceRepository> fuelPriceRepositoryProvider;
    public Provider<GeocoderService> geocoderServiceProvider;
    public Provider<GpsStatusMonitor> gpsStatusMonitorProvider;
    public Provider<HelpActivitySubcomponent.Builder> helpActivitySubcomponentBuilderProvider;
    public Provider<GuidanceController> guidanceControllerProvider;
    public Provider<HistoryRepository> historyRepositoryProvider;
    public Provider<HttpClientFactory> httpClientFactoryProvider;
    public Provider<NavigationMessagesSetting> imageLoaderProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider8;
    public Provider<InstallReferrerTracker> installReferrerTrackerProvider;
    public Provider<IntentFactory> intentFactoryProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider9;
    public Provider<KeyboardController> keyboardControllerProvider;
    public Provider<LaneAssistController> laneAssistControllerProvider;
    public Provider<LanguageManager> languageManagerProvider;
    public Provider<LicenseManager> licenseManagerProvider;
    public Provider<LocaleResolver> localeResolverProvider;
    public Provider<LocationManagerWrapper> locationManagerWrapperProvider;
    public Provider<LocationRepository> locationRepositoryProvider;
    public Provider<LogWriter> logWriterProvider;
    public Provider<MapDataRepository> mapDataRepositoryProvider;
    public Provider<MapDownloader> mapDownloaderProvider;
    public Provider<MapRenderer> mapRendererProvider;
    public Provider<MapStyleManager> mapStyleManagerProvider;
    public Provider<MapViewController> mapViewControllerProvider;
    public Provider<HistoryActivitySubcomponent.Builder> historyActivitySubcomponentBuilderProvider;
    public Provider<MediaSessionController> mediaSessionControllerProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider10;
    public Provider<PreferenceEntry> preferenceEntryProvider11;
    public Provider<MemoryMonitor> memoryMonitorProvider;
    public Provider<MessageRepository> messageRepositoryProvider;
    public Provider<NativeBridge> nativeBridgeProvider;
    public Provider<MapActivitySubcomponent.Builder> mapActivitySubcomponentBuilderProvider;
    public Provider<NavigationController> navigationControllerProvider;
    public Provider<LanguageActivitySubcomponent.Builder> languageActivitySubcomponentBuilderProvider;
    public Provider<NavigationEngine> navigationEngineProvider;
    public Provider<NavigationNotifier> navigationNotifierProvider;
    public Provider<NetworkClient> networkClientProvider;
    public Provider<NotificationManagerWrapper> notificationManagerWrapperProvider;
    public Provider<LicenseActivitySubcomponent.Builder> licenseActivitySubcomponentBuilderProvider;
    public Provider<OfflineMapManager> offlineMapManagerProvider;
    public Provider<OrientationSensor> orientationSensorProvider;
    public Provider<PermissionManager> permissionManagerProvider;
    public Provider<LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;
    public Provider<PoiRepository> poiRepositoryProvider;
    public Provider<PowerManagerWrapper> powerManagerWrapperProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider12;
    public Provider<MapUpdateActivitySubcomponent.Builder> mapUpdateActivitySubcomponentBuilderProvider;
    public Provider<PreferenceStore> preferenceStoreProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider13;
    public Provider<pl.galnovex.core.splitscreen.SplitScreenController> splitScreenControllerProvider;
    public Provider<MessagesActivitySubcomponent.Builder> messagesActivitySubcomponentBuilderProvider;
    public Provider<PurchaseRepository> purchaseRepositoryProvider;
    public Provider<PushMessagingService> pushMessagingServiceProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider14;
    public Provider<RatingPrompter> ratingPrompterProvider;
    public Provider<RecentDestinations> recentDestinationsProvider;
    public Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;
    public Provider<ReportSender> reportSenderProvider;
    public Provider<NavigationServiceSubcomponent.Builder> navigationServiceSubcomponentBuilderProvider;
    public Provider<ResourceResolver> resourceResolverProvider;
    public Provider<RouteCalculator> routeCalculatorProvider;
    public Provider<RouteCache> routeCacheProvider;
    public Provider<RouteExporter> routeExporterProvider;
    public Provider<RouteHistory> routeHistoryProvider;
    public Provider<RouteOptions> routeOptionsProvider;
    public Provider<RoutePlanner> routePlannerProvider;
    public Provider<RouteRepository> routeRepositoryProvider;
    public Provider<RouteRenderer> routeRendererProvider;
    public Provider<SafetyCameraManager> safetyCameraManagerProvider;
    public Provider<ScheduledExecutor> scheduledExecutorProvider;
    public Provider<ScreenStateMonitor> screenStateMonitorProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider15;
    public Provider<NotificationActivitySubcomponent.Builder> notificationActivitySubcomponentBuilderProvider;
    public Provider<SearchEngine> searchEngineProvider;
    public Provider<SearchHistory> searchHistoryProvider;
    public Provider<SearchRepository> searchRepositoryProvider;
    public Provider<SensorManagerWrapper> sensorManagerWrapperProvider;
    public Provider<SessionManager> sessionManagerProvider;
    public Provider<SettingsRepository> settingsRepositoryProvider;
    public Provider<ShortcutManagerWrapper> shortcutManagerWrapperProvider;
    public Provider<SignalQualityMonitor> signalQualityMonitorProvider;
    public Provider<SoundPlayer> soundPlayerProvider;
    public Provider<OnboardingActivitySubcomponent.Builder> onboardingActivitySubcomponentBuilderProvider;
    public Provider<SpeechEngine> speechEngineProvider;
    public Provider<SpeedLimitSource> speedLimitSourceProvider;
    public Provider<SpeedometerController> speedometerControllerProvider;
    public Provider<StatisticsRepository> statisticsRepositoryProvider;
    public Provider<PermissionActivitySubcomponent.Builder> permissionActivitySubcomponentBuilderProvider;
    public Provider<StorageManagerWrapper> storageManagerWrapperProvider;
    public Provider<StoreClient> storeClientProvider;
    public Provider<unnamed.Builder> tdlSubcomponentBuilderProvider;
    /**
     * The whole map is provided as one value keyed by MapKey. A consumer receives the map itself,
     * not a single controller.
     */
    public Provider<Map<MapKey, MapController2>> loadedMapControllersProvider;
    public Provider<StringFormatter> stringFormatterProvider;
    public Provider<SubscriptionManager> subscriptionManagerProvider;
    public Provider<SyncManager> syncManagerProvider;
    public Provider<SystemSettings> systemSettingsProvider;
    public Provider<TaskQueue> taskQueueProvider;
    public Provider<TelemetryCollector> telemetryCollectorProvider;
    public Provider<TextToSpeechWrapper> textToSpeechWrapperProvider;
    public Provider<ThemeResolver> themeResolverProvider;
    public Provider<ThreadPool> threadPoolProvider;
    public Provider<TileCache> tileCacheProvider;
    public Provider<TimeFormatter> timeFormatterProvider;
    public Provider<TokenStore> tokenStoreProvider;
    public Provider<PoiActivitySubcomponent.Builder> poiActivitySubcomponentBuilderProvider;
    public Provider<FlutterActivityInjector.Builder> flutterActivityInjectorBuilderProvider;
    public Provider<ToastPresenter> toastPresenterProvider;
    public Provider<TrafficRepository> trafficRepositoryProvider;
    public Provider<TrafficRenderer> trafficRendererProvider;
    public Provider<TrackRecorder> trackRecorderProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider16;
    public Provider<TripComputer> tripComputerProvider;
    public Provider<TripRepository> tripRepositoryProvider;
    public Provider<UnitConverter> unitConverterProvider;
    public Provider<UpdateChecker> updateCheckerProvider;
    public Provider<UpdateDownloader> updateDownloaderProvider;
    public Provider<UsbConnectionMonitor> usbConnectionMonitorProvider;
    public Provider<UserAgentBuilder> userAgentBuilderProvider;
    public Provider<UserProfileRepository> userProfileRepositoryProvider;
    public Provider<PurchaseActivitySubcomponent.Builder> purchaseActivitySubcomponentBuilderProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider17;
    public Provider<VehicleRepository> vehicleRepositoryProvider;
    public Provider<VersionInfo> versionInfoProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider18;
    public Provider<VibrationController> vibrationControllerProvider;
    public Provider<ViewModelFactory> viewModelFactoryProvider;
    public Provider<VoiceCommandHandler> voiceCommandHandlerProvider;
    public Provider<VoiceGuidance> voiceGuidanceProvider;
    public Provider<VoiceRepository> voiceRepositoryProvider;
    public Provider<WakeLockManager> wakeLockManagerProvider;
    public Provider<WaypointRepository> waypointRepositoryProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider19;
    public Provider<WeatherRepository> weatherRepositoryProvider;
    public Provider<WidgetUpdater> widgetUpdaterProvider;
    public Provider<WifiMonitor> wifiMonitorProvider;
    public Provider<WorkScheduler> workSchedulerProvider;
    public Provider<ZoomController> zoomControllerProvider;
    public Provider<AccessibilityHelper> accessibilityHelperProvider;
    public Provider<AddressRepository> addressRepositoryProvider;
    public Provider<AdvertisingIdReader> advertisingIdReaderProvider;
    public Provider<RouteActivitySubcomponent.Builder> routeActivitySubcomponentBuilderProvider;
    public Provider<RoutePlanActivitySubcomponent.Builder> routePlanActivitySubcomponentBuilderProvider;
    public Provider<AppUpdateManagerWrapper> appUpdateManagerWrapperProvider;
    public Provider<AssetLoader> assetLoaderProvider;
    public Provider<AttributionTracker> attributionTrackerProvider;
    public Provider<pl.galnovex.common.androidauto.services.CarServiceConnection> carServiceConnectionProvider;
    public Provider<AutoZoomController> autoZoomControllerProvider;
    public Provider<BackupManagerWrapper> backupManagerWrapperProvider;
    public Provider<BannerController> bannerControllerProvider;
    /**
     * This is a second ScheduledExecutor binding besides scheduledExecutorProvider. Both have the
     * same type, so which one a consumer gets depends only on the field it reads.
     */
    public Provider<ScheduledExecutor> scheduledExecutorProvider2;
    public Provider<BearingSmoother> bearingSmootherProvider;
    public Provider<BitmapCache> bitmapCacheProvider;
    public Provider<BorderCrossingMonitor> borderCrossingMonitorProvider;
    public Provider<BuildInfo> buildInfoProvider;
    public Provider<CacheCleaner> cacheCleanerProvider;
    public Provider<CarConnectionMonitor> carConnectionMonitorProvider;
    public Provider<CarDisplayController> carDisplayControllerProvider;
    public Provider<CarModeManager> carModeManagerProvider;
    public Provider<ClipboardHelper> clipboardHelperProvider;
    public Provider<ColorSchemeManager> colorSchemeManagerProvider;
    public Provider<CompassController> compassControllerProvider;
    public Provider<ConsentManager> consentManagerProvider;
    public Provider<CoroutineDispatchers> coroutineDispatchersProvider;
    public Provider<CountryRepository> countryRepositoryProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider20;
    public Provider<CrossingController> crossingControllerProvider;
    public Provider<SearchActivitySubcomponent.Builder> searchActivitySubcomponentBuilderProvider;
    public Provider<SoundActivitySubcomponent.Builder> soundActivitySubcomponentBuilderProvider;
    public Provider<DashboardController> dashboardControllerProvider;
    public Provider<DataUsageMonitor> dataUsageMonitorProvider;
    public Provider<DebugLogger> debugLoggerProvider;
    public Provider<DeepLinkHandler> deepLinkHandlerProvider;
    public Provider<DestinationRepository> destinationRepositoryProvider;
    public Provider<DirectionFormatter> directionFormatterProvider;
    public Provider<WelcomeActivitySubcomponent.Builder> welcomeActivitySubcomponentBuilderProvider;
    public Provider<DisplayMetricsHelper> displayMetricsHelperProvider;
    public Provider<DrivingModeDetector> drivingModeDetectorProvider;
    public Provider<EmailComposer> emailComposerProvider;
    public Provider<EnvironmentInfo> environmentInfoProvider;
    public Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;
    public Provider<ErrorReporter> errorReporterProvider;
    public Provider<EtaCalculator> etaCalculatorProvider;
    public Provider<ExitInfoRepository> exitInfoRepositoryProvider;
    public Provider<ExperimentManager> experimentManagerProvider;
    public Provider<ExternalAppLauncher> externalAppLauncherProvider;
    public Provider<FileDownloader> fileDownloaderProvider;
    public Provider<FileStorage> fileStorageProvider;
    public Provider<FirstRunTracker> firstRunTrackerProvider;
    public Provider<FlutterChannelRegistry> flutterChannelRegistryProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider21;
    public Provider<FollowModeController> followModeControllerProvider;
    public Provider<ForegroundServiceController> foregroundServiceControllerProvider;
    public Provider<GeofenceManager> geofenceManagerProvider;
    public Provider<GestureHandler> gestureHandlerProvider;
    public Provider<GoogleServicesChecker> googleServicesCheckerProvider;
    public Provider<PoiItem> poiItemProvider;
    public Provider<GpxExporter> gpxExporterProvider;
    public Provider<HeadingSensor> headingSensorProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider22;
    public Provider<HighwayInfoController> highwayInfoControllerProvider;
    public Provider<HomeScreenController> homeScreenControllerProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider23;
    /**
     * This is a second SpeechEngine binding besides speechEngineProvider. The choice between the
     * two rests only on the field name.
     */
    public Provider<SpeechEngine> speechEngineProvider2;
    public Provider<DebugProperties> debugPropertiesProvider;
    public Provider<HudController> hudControllerProvider;
    public Provider<IconCache> iconCacheProvider;
    public Provider<ImportManager> importManagerProvider;
    public Provider<InAppMessageController> inAppMessageControllerProvider;
    public Provider<IncidentReporter> incidentReporterProvider;
    public Provider<InputValidator> inputValidatorProvider;
    public Provider<FlutterActivityInjector2.Builder> flutterActivityInjector2BuilderProvider;
    public Provider<InstallationIdStore> installationIdStoreProvider;
    public Provider<IntentHandler> intentHandlerProvider;
    public Provider<SpeedCameraActivitySubcomponent.Builder> speedCameraActivitySubcomponentBuilderProvider;
    public Provider<JunctionViewController> junctionViewControllerProvider;
    public Provider<JsonParser> jsonParserProvider;
    public Provider<KeyValueStore> keyValueStoreProvider;
    public Provider<LabelRenderer> labelRendererProvider;
    public Provider<LandmarkRepository> landmarkRepositoryProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider24;
    public Provider<LaneRepository> laneRepositoryProvider;
    public Provider<LastLocationStore> lastLocationStoreProvider;
    public Provider<LayerManager> layerManagerProvider;
    public Provider<LegalNoticeRepository> legalNoticeRepositoryProvider;
    public Provider<SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;
    public Provider<StatisticsActivitySubcomponent.Builder> statisticsActivitySubcomponentBuilderProvider;
    public Provider<LicenseVerifier> licenseVerifierProvider;
    public Provider<LightSensorMonitor> lightSensorMonitorProvider;
    public Provider<LimitWarningController> limitWarningControllerProvider;
    public Provider<StoreActivitySubcomponent.Builder> storeActivitySubcomponentBuilderProvider;
    public Provider<LinkOpener> linkOpenerProvider;
    public Provider<SyncServiceSubcomponent.Builder> syncServiceSubcomponentBuilderProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider25;
    public Provider<LiveTrafficClient> liveTrafficClientProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider26;
    public Provider<LoadingIndicatorController> loadingIndicatorControllerProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider27;
    public Provider<LocationSimulator> locationSimulatorProvider;
    public Provider<LockScreenController> lockScreenControllerProvider;
    public Provider<LogUploader> logUploaderProvider;
    public Provider<MagneticFieldSensor> magneticFieldSensorProvider;
    public Provider<MainThreadExecutor> mainThreadExecutorProvider;
    public Provider<ManeuverFormatter> maneuverFormatterProvider;
    public Provider<MapCameraController> mapCameraControllerProvider;
    public Provider<MapGestureHandler> mapGestureHandlerProvider;
    public Provider<MapLabelManager> mapLabelManagerProvider;
    public Provider<MapLayerRepository> mapLayerRepositoryProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider28;
    public Provider<MapMatcher> mapMatcherProvider;
    public Provider<MapMarkerManager> mapMarkerManagerProvider;
    public Provider<MapModeController> mapModeControllerProvider;
    public Provider<MapOverlayManager> mapOverlayManagerProvider;
    public Provider<MapRegionRepository> mapRegionRepositoryProvider;
    public Provider<MapScaleController> mapScaleControllerProvider;
    public Provider<MapSelectionController> mapSelectionControllerProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider29;
    public Provider<MapSnapshotter> mapSnapshotterProvider;
    public Provider<MapStateStore> mapStateStoreProvider;
    public Provider<TrafficActivitySubcomponent.Builder> trafficActivitySubcomponentBuilderProvider;
    public Provider<MapVersionRepository> mapVersionRepositoryProvider;
    public Provider<MeasurementFormatter> measurementFormatterProvider;
    public Provider<MenuController> menuControllerProvider;
    public Provider<MetricsCollector> metricsCollectorProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider30;
    public Provider<MigrationManager> migrationManagerProvider;
    public Provider<ModeSwitcher> modeSwitcherProvider;
    public Provider<MotionDetector> motionDetectorProvider;
    public Provider<NameFormatter> nameFormatterProvider;
    public Provider<TripActivitySubcomponent.Builder> tripActivitySubcomponentBuilderProvider;
    public Provider<NavigationHistory> navigationHistoryProvider;
    public Provider<NavigationPreferences> navigationPreferencesProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider31;
    public Provider<PreferenceEntry> preferenceEntryProvider32;
    public Provider<NavigationSessionStore> navigationSessionStoreProvider;
    public Provider<NearbySearch> nearbySearchProvider;
    public Provider<NetworkStateMonitor> networkStateMonitorProvider;
    public Provider<NightModeController> nightModeControllerProvider;
    public Provider<NotificationChannelRegistry> notificationChannelRegistryProvider;
    public Provider<ObjectSerializer> objectSerializerProvider;
    public Provider<OfflineSearch> offlineSearchProvider;
    public Provider<OnlineSearch> onlineSearchProvider;
    public Provider<OpeningHoursFormatter> openingHoursFormatterProvider;
    public Provider<TutorialActivitySubcomponent.Builder> tutorialActivitySubcomponentBuilderProvider;
    public Provider<OverlayPermissionChecker> overlayPermissionCheckerProvider;
    public Provider<PackageInfoReader> packageInfoReaderProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider33;
    public Provider<PaletteManager> paletteManagerProvider;
    public Provider<ParkingRepository> parkingRepositoryProvider;
    public Provider<PhoneCallMonitor> phoneCallMonitorProvider;
    public Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;
    public Provider<PlaceDetailsRepository> placeDetailsRepositoryProvider;
    public Provider<UpdateServiceSubcomponent.Builder> updateServiceSubcomponentBuilderProvider;
    public Provider<PlaybackController> playbackControllerProvider;
    public Provider<PoiCategoryRepository> poiCategoryRepositoryProvider;
    public Provider<PoiIconCache> poiIconCacheProvider;
    public Provider<PositionFilter> positionFilterProvider;
    public Provider<PostcodeFormatter> postcodeFormatterProvider;
    public Provider<PrivacyPolicyRepository> privacyPolicyRepositoryProvider;
    public Provider<VehicleActivitySubcomponent.Builder> vehicleActivitySubcomponentBuilderProvider;
    public Provider<ProgressTracker> progressTrackerProvider;
    public Provider<PromotionRepository> promotionRepositoryProvider;
    public Provider<VoiceActivitySubcomponent.Builder> voiceActivitySubcomponentBuilderProvider;
    public Provider<ProximityAlertManager> proximityAlertManagerProvider;
    public Provider<QuickActionController> quickActionControllerProvider;
    public Provider<RadarRepository> radarRepositoryProvider;
    public Provider<RateLimiter> rateLimiterProvider;
    public Provider<pl.galnovex.core.theme.ThemeManager> themeManagerProvider;
    public Provider<ReceiverRegistry> receiverRegistryProvider;
    public Provider<RecentSearches> recentSearchesProvider;
    public Provider<RegionDetector> regionDetectorProvider;
    public Provider<RemoteLogger> remoteLoggerProvider;
    public Provider<WidgetProviderSubcomponent.Builder> widgetProviderSubcomponentBuilderProvider;
    public Provider<AccountFragmentSubcomponent.Builder> accountFragmentSubcomponentBuilderProvider;
    public Provider<RerouteController> rerouteControllerProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider34;
    public Provider<RoadInfoRepository> roadInfoRepositoryProvider;
    public Provider<CheckInternetConnectionDialogMembersInjector.Builder> checkInternetConnectionDialogMembersInjectorBuilderProvider;
    public Provider<RoadSignRenderer> roadSignRendererProvider;
    public Provider<FlutterEngine> flutterEngineProvider;
    public Provider<RouteAlternatives> routeAlternativesProvider;
    public Provider<RouteGuidanceFormatter> routeGuidanceFormatterProvider;
    public Provider<RouteProgressTracker> routeProgressTrackerProvider;
    public Provider<RouteSerializer> routeSerializerProvider;
    public Provider<RouteSharing> routeSharingProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider35;
    public Provider<RouteSimulator> routeSimulatorProvider;
    public Provider<RouteSummaryFormatter> routeSummaryFormatterProvider;
    public Provider<DetailsFragmentSubcomponent.Builder> detailsFragmentSubcomponentBuilderProvider;
    public Provider<SatelliteStatusMonitor> satelliteStatusMonitorProvider;
    public Provider<ListFragmentSubcomponent.Builder> listFragmentSubcomponentBuilderProvider;
    public Provider<ScreenBrightnessController> screenBrightnessControllerProvider;
    public Provider<ScreenshotHelper> screenshotHelperProvider;
    public Provider<SearchSuggestionRepository> searchSuggestionRepositoryProvider;
    public Provider<SecureStorage> secureStorageProvider;
    public Provider<SelectionTracker> selectionTrackerProvider;
    public Provider<PreferenceEntry> preferenceEntryProvider36;
    public Provider<ServiceBinder> serviceBinderProvider;
    public Provider<SessionTimer> sessionTimerProvider;
    public Provider<ShareHelper> shareHelperProvider;
    public Provider<SignpostRenderer> signpostRendererProvider;
    public Provider<SimulationController> simulationControllerProvider;
    public Provider<pl.galnovex.core.theme.ThemeManager> themeRepositoryProvider;
    public Provider<SkinManager> skinManagerProvider;
    public Provider<SnackbarPresenter> snackbarPresenterProvider;
    public Provider<SpeedCameraRepository> speedCameraRepositoryProvider;
    public Provider<MapFragmentSubcomponent.Builder> mapFragmentSubcomponentBuilderProvider;
    public Provider<SpeedWarningController> speedWarningControllerProvider;
    public Provider<StartupTracker> startupTrackerProvider;
    public Provider<StatusBarController> statusBarControllerProvider;
    public Provider<StorageLocationResolver> storageLocationResolverProvider;
    public Provider<StreetNameFormatter> streetNameFormatterProvider;
    public Provider<StyleRepository> styleRepositoryProvider;
    public Provider<SunriseCalculator> sunriseCalculatorProvider;
    public Provider<SurfaceController> surfaceControllerProvider;
    public Provider<SystemUiController> systemUiControllerProvider;
    public Provider<TextFormatter> textFormatterProvider;
    public Provider<SummaryFragmentSubcomponent.Builder> summaryFragmentSubcomponentBuilderProvider;
    public Provider<FlutterEngineGroup> flutterEngineGroupProvider;
    public Provider<TimeZoneResolver> timeZoneResolverProvider;
    public Provider<TollRepository> tollRepositoryProvider;
    public Provider<TrackingConsent> trackingConsentProvider;
    public Provider<TransitionAnimator> transitionAnimatorProvider;
    public Provider<TunnelDetector> tunnelDetectorProvider;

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

    public Provider<MapCloudSettingsActivitySubcomponent.Builder> mapCloudSettingsActivityInjectorProvider;

    public Provider<SezamActivitySubcomponent.Builder> sezamActivityInjectorProvider;

    public Provider<TtsEngine> ttsEngineProvider;

    public Provider<ConnectionMonitor> connectionMonitorProvider;

    public Provider<CacheStore> cacheStoreProvider;

    public Provider<SettingsActivitySubcomponent.Builder> settingsActivityInjectorProvider;

    public Provider<AudioRouter> audioRouterProvider;

    public Provider<GpsReceiver> gpsProvider;

    public Provider<AlertManager> alertProvider;

    public Provider<EventDispatcher> eventDispatcherProvider;

    public Provider<PoiRepository> poiProvider;

    public Provider<SettingsLoader> settingsLoaderProvider;

    public Provider<OfflineQueue> offlineQueueProvider;

    public Provider<DownloadQueue> downloadProvider;

    public Provider<LicenseChecker> licenseProvider;

    public Provider<MapState> mapStateProvider;

    public Provider<CameraController> cameraProvider;

    public Provider<SplitScreenController> splitScreenProvider;

    public Provider<PermissionState> permissionStateProvider;

    public Provider<UpdateManager> updateProvider;

    public Provider<FavoritesRepository> favoritesProvider;

    public Provider<JourneyTracker> journeyTrackerProvider;

    public Provider<PlaybackController> playbackProvider;

    public Provider<TrafficHistory> trafficHistoryProvider;

    public Provider<ImageCache> imageCacheProvider;

    public Provider<ReportSender> reportProvider;

    public Provider<RecentHistory> pastRoutesProvider;

    public Provider<DisplayMetricsHolder> displayMetricsProvider;

    public Provider<ZoneManager> zoneProvider;

    public Provider<SpeedCameraManager> speedCamProvider;

    public Provider<DeviceProfile> deviceProfileProvider;

    public Provider<CompassSensor> compassProvider;

    public Provider<TrackRecorder> trackProvider;

    public Provider<GpsSource> gpsProvider2;

    public Provider<AccountStore> accountProvider;

    public Provider<SoundRepository> soundRepositoryProvider;

    public Provider<DataRepository> dataProvider2;

    public Provider<UserPreferences> userPreferencesProvider;

    public Provider<RadioState> radioStateProvider;

    public Provider<DisplayHandler> displayProvider;

    public Provider<BackgroundDataService> backgroundDataProvider;

    public Provider<BrightnessController> brightnessProvider;

    public Provider<AndroidAutoService> carServiceProvider;

    public Provider<AlertSoundPlayer> alertSoundProvider;

    public Provider<MessageDispatcher> messageDispatcherProvider;

    public Provider<ContextHolder> contextProvider2;

    public Provider<SessionState> sessionStateProvider;

    public Provider<MapController> mapProvider;

    public Provider<DialogManager> dialogProvider;

    public Provider<FirebaseRemoteConfig> remoteConfig;

    public Provider<PlatformConfig> platformConfigProvider;

    public Provider<AppState> appStateProvider;

    public Provider<RecentHistory> historyProvider;

    public Provider<ViewState> viewStateProvider;

    public Provider<SecondaryDisplay> display2Provider;

    public Provider<ServiceRegistry> serviceRegistryProvider;

    public Provider<TouchHandler> touchProvider;

    // Each number selects the binding that the switching provider creates; the result is kept once made.
    public final void initProviders(AppBase appModule) {
      // DoubleCheck.provider makes each binding a single shared instance. The first get()
      // creates it, and every later get() returns that same object. Assigning these fields
      // creates nothing yet, so the order of the lines does not set creation order. A
      // binding may read other fields of this component when it is first requested, so this
      // method must finish before any get() is called.
      this.appStateProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 177));
      this.cameraProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 176));
      this.gpsProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 174));
      this.dataProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 178));
      this.backgroundDataProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 179));
      this.speedCamProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 180));
      this.accountProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 181));
      this.licenseProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 183));
      this.trackProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 182));
      this.userPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 185));
      this.updateCheckerProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 184));
      this.historyProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 186));
      this.reportProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 187));
      this.alertProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 188));
      this.poiProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 189));
      this.zoneProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 190));
      this.mapProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 191));
      this.downloadProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 193));
      this.sessionStateProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 192));
      this.touchProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 194));
      this.display2Provider = DoubleCheck.provider(new SwitchingProvider<>(self, 195));
      this.dialogProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 196));
      this.contextProvider2 = DoubleCheck.provider(new SwitchingProvider<>(self, 197));
      this.routeCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 198));
      this.updateProvider = DoubleCheck.provider(new SwitchingProvider<>(self, 199));
    }

    public RemoteConfigService remoteConfigService() {
      return RemoteConfigProvider_Factory.fromRemoteConfig(remoteConfig.get());
    }

    public AppService serviceProvider() {
      return ServiceProvider_Factory.create(serviceRegistryProvider.get());
    }

    @Override
    public Navigable locationService() {
      // Exposed through the component interface. It wraps whatever the second GPS source
      // provider currently returns.
      return ItemPresenterModule_ProvideLocationServiceFactory.create(gpsProvider2.get());
    }

    public AppService mapService() {
      return MapServiceFactory.create(display2Provider.get());
    }

    public DisplayService displayService() {
      // The three arguments are read from providers at call time, so this method can only be
      // used once those provider fields are set.
      return DisplayServiceFactory.create(platformConfigProvider.get(), featureFlagsProvider.get(), deviceProfileProvider.get());
    }

    /**
     * Arguments are positional and must follow the factory's parameter order exactly. Swapping
     * two of the same type would compile and still wire the wrong object. Helpers such as
     * routingCallbacks(), mapStateObserver() and displayConfig() run again on every call,
     * while the provider arguments return their shared instances.
     */
    public RoutingEngine routingEngine() {
      return RoutingEngineFactory.create(routingConfigProvider.get(), routingCallbacks(), RoutingDefaultsFactory.create(),
          alertSoundProvider.get(), deviceInfoProvider.get(), mapStateObserver(), routeStoreProvider.get(), routeListener(),
          featureFlagsProvider.get(), soundRepositoryProvider.get(), mapFeaturesProvider.get(), widgetUpdaterProvider.get(), speechProvider.get(),
          journeyTrackerProvider.get(), permissionStateProvider.get(),
          costCalculatorProvider.get(), vehicleProfile(), errorReporterProvider.get(), exceptionHandlerProvider.get(),
          messageDispatcherProvider.get(), ProviderFactory22.provide(), bitmapCacheProvider.get(),
          networkProvider.get(), settingsLoaderProvider.get(), displayConfig(),
          mapViewControllerProvider.get(), offlineQueueProvider.get(), gpxExporterProvider.get(),
          ServiceProvider.provide(), positionInterpolator(), LaneFlowFactory.create(),
          platformConfigProvider.get(), vehicleProfileProvider.get(), preferencesBundle(),
          imageCacheProvider.get(), displayMetricsProvider.get(), laneTrackerProvider.get(), carServiceProvider.get(),
          brightnessProvider.get(), eventDispatcherProvider.get(), pastRoutesProvider.get(), fileJobHandlerProvider.get(), playbackProvider.get(),
          compassProvider.get(), trafficHistoryProvider.get(), radioStateProvider.get(), voiceGuidanceSettings(), quickLaunchSettings(),
          infoPanelProvider.get(), deviceProfileProvider.get(), splitScreenProvider.get());
    }

    public DeferredService externalFactory() {
      // The routes repository is wrapped in a Lazy, so it is not requested until the service
      // first asks for it. routesService() below calls get() immediately instead.
      return ExternalServiceFactory.create(DoubleCheck.lazy(routesRepositoryProvider));
    }

    public AppService cloudStorage() {
      return CloudStorageFactory.create(cloudStorageClientProvider.get());
    }

    public RouteGuidance.Handler routeGuidance() {
      return RouteGuidanceFactory.create(routeGuidanceEngineProvider.get(), GuidanceDefaultsFactory.create());
    }

    public AppService voiceService() {
      return VoiceServiceFactory.create(voiceGuidanceProvider.get());
    }

    @Override
    public RouteCalculation routeCalculation() {
      // displayService() and notificationEngine() are called afresh on every call, so each
      // route calculation receives the objects those helpers return at that moment.
      return RouteCalculationFactory.create(displayService(), platformConfigProvider.get(), calculationOptionsProvider.get(), notificationEngine());
    }

    public TrafficService trafficService() {
      return TrafficServiceFactory.create(trafficQueueProvider.get(), trafficZoneProvider.get(), trafficSourceProvider.get(), mapUpdaterProvider.get(), applicationContextProvider.get());
    }

    public AppService speedCameraService() {
      return SpeedCameraServiceFactory.create(speedCameraDatabaseProvider.get());
    }

    public DownloadController downloadManager() {
      return DownloadControllerFactory.create(applicationContextProvider.get(), viewStateProvider.get());
    }

    public SearchEngine searchEngine() {
      // Both the search index and the search history come from helper methods that run on
      // each call.
      return SearchEngineFactory.create(searchIndex(), searchHistory());
    }

    public DispatchingAndroidInjector<Object> androidInjector() {
      // Only the class-keyed map is used. The string-keyed map is always empty. An object
      // whose class has no entry in activityInjectorMap cannot be injected through this
      // injector.
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
    }

    public DeferredService malFactory() {
      // Defers the map layer dependency until the returned service first calls get(), so
      // calling this method alone does not create it.
      return MalServiceFactory.create(DoubleCheck.lazy(mapLayerProvider));
    }

    public BarcodeScannerReceiver barcodeReceiver() {
      // barcodeScannerConfig() is evaluated on each call, so every receiver built here gets
      // the configuration current at that time.
      return BarcodeScannerReceiverFactory.create(barcodeScannerConfig());
    }

    public AppService updateChecker() {
      return UpdateCheckServiceFactory.create(updateSourceProvider.get());
    }

    public BillingLauncher billingLauncher() {
      // Receives the provider itself rather than a value, so the launcher can fetch its
      // dependency when it needs it.
      return BillingLauncherFactory.create(billingLauncherProvider);
    }

    public ZebraScanner zebraScanner() {
      return ZebraScannerFactory.create(deviceProfileProvider.get());
    }

    public AppService routesService() {
      return RoutesServiceFactory.create(routesRepositoryProvider.get());
    }

    @Override
    public PointOptionsScreen pointOptionsScreen() {
      // The point options screen takes new defaults on each call, and pointActions() runs
      // again as well. The repository and car context come from their providers.
      return PointOptionsScreenFactory.create(PointOptionsDefaultsFactory.create(), pointRepositoryProvider.get(), pointActions(), carContextProvider.get());
    }

    @Override
    public MapViewController mapViewController() {
      // Returns whatever the map view controller provider holds. If that provider is scoped,
      // callers share one controller.
      return mapViewControllerProvider.get();
    }

    public AlertDialogBuilder alertDialogBuilder() {
      return AlertDialogBuilderFactory.create(applicationContextProvider.get(), viewStateProvider.get());
    }

    public AppService welcomeDialog() {
      return WelcomeDialogServiceFactory.create(welcomeStateProvider.get());
    }

    public AppService ttsService() {
      return TtsServiceFactory.create(ttsEngineProvider.get());
    }

    public AppService weatherService() {
      return WeatherServiceFactory.create(weatherClientProvider.get());
    }

    public TokenService tokenService() {
      return TokenServiceFactory.create(tokenStoreProvider.get());
    }

    @Override
    public NavigationEvents getNavigationEvents() {
      return navigationEventsProvider.get();
    }

    public NotificationEngine notificationEngine() {
      return NotificationEngineFactory.create(platformConfigProvider.get(), notificationChannelProvider.get());
    }

    public AppService routeHistory() {
      return RouteHistoryServiceFactory.create(mapStateProvider.get());
    }

    public PoiService poiService() {
      return PoiServiceFactory.create(poiDatabaseProvider.get());
    }

    public AppService drivingScoreMgr() {
      return DrivingScoreServiceFactory.create(drivingScoreStoreProvider.get());
    }

    public AppService sessionService() {
      return SessionServiceFactory.create(sessionStoreProvider.get());
    }

    public DeferredService clipFactory() {
      // The clipboard dependency is wrapped in a Lazy and is created only when the service
      // first needs it.
      return ClipServiceFactory.create(DoubleCheck.lazy(clipboardProvider));
    }

    public SearchService searchService() {
      return SearchServiceFactory.create(searchClientProvider.get(), searchSuggestionsProvider.get(), featureFlagsProvider.get());
    }

    public AppService poiReminders() {
      return PoiRemindersServiceFactory.create(poiReminderStoreProvider.get());
    }

    @Override
    public RecentHistory getRecentHistory() {
      // Returns the history provider set in initProviders. It is null before that method
      // runs.
      return historyProvider.get();
    }

    public PrefsService prefsService() {
      // Reads the same remote-config provider as remoteConfigService(), so both wrap the
      // value that provider returns.
      return PrefsServiceFactory.create(remoteConfig.get());
    }

    public StoreService storeService() {
      // storeConfig() is evaluated on every call, so each store service is built from a
      // freshly obtained configuration.
      return StoreServiceFactory.create(storeConfig());
    }

    public AppService backupEngine() {
      return BackupServiceFactory.create(backupStoreProvider.get());
    }

    @Override
    public SearchStore getSearchStore() {
      return searchStoreProvider.get();
    }

    @Override
    public SplashState getSplashState() {
      // Builds the splash state from splashConfig() on each request instead of returning a
      // shared instance.
      return SplashStateFactory.create(splashConfig());
    }

    public AppService fileService() {
      return FileServiceFactory.create(fileStoreProvider.get());
    }

    /**
     * Builds a new immutable map on each call, and androidInjector() calls it each time it is
     * invoked. Lookup is by exact runtime class, so a subclass of a listed class does not
     * match its parent's entry. Keys are not only activities: services, dialogs, a
     * receiver-like launcher and fragments are included too. Guava's builder throws on a
     * duplicate key, so each class may appear only once. The expected size 52 equals the
     * current entry count. It is only a capacity hint, but it should be kept in step when
     * entries are added or removed.
     */
    public Map<Class<?>, Lazy<AndroidInjector.Factory<?>>> activityInjectorMap() {
      return ImmutableMap.<Class<?>, Lazy<AndroidInjector.Factory<?>>>builderWithExpectedSize(52)
          .put(MapActivity.class, mapActivityInjectorProvider).put(SettingsActivity.class, settingsActivityInjectorProvider)
          .put(SettingsDetailsActivity.class, settingsDetailsActivityInjectorProvider).put(SplashScreenActivity.class, splashScreenActivityInjectorProvider)
          .put(AutomaticFunctionsSettingsActivity.class, automaticFunctionsSettingsActivityInjectorProvider)
          .put(MapScaleSettingsActivity.class, mapScaleSettingsActivityInjectorProvider)
          .put(VisibleElementsSettingsActivity.class, visibleElementsSettingsActivityInjectorProvider)
          .put(BluetoothSettingsActivity.class, bluetoothSettingsActivityInjectorProvider)
          .put(SoundMessagesSettingsActivity.class, soundMessagesSettingsActivityInjectorProvider)
          .put(SpeedExceededSettingActivity.class, speedExceededSettingActivityInjectorProvider)
          .put(VehicleDataSettingsActivity.class, vehicleDataSettingsActivityInjectorProvider)
          .put(VehicleDataSpeedLimitsSettingsActivity.class, vehicleDataSpeedLimitsSettingsActivityInjectorProvider)
          .put(OnboardingActivity.class, onboardingActivityInjectorProvider)
          .put(BaseAppCompatFragmentActivity.class, baseAppCompatFragmentActivityInjectorProvider)
          .put(OnlineInstantUpdateActivity.class, onlineInstantUpdateActivityInjectorProvider).put(LoginActivity.class, loginActivityInjectorProvider)
          .put(NmeaLocationService.class, nmeaLocationServiceInjectorProvider).put(MapCloudSettingsActivity.class, mapCloudSettingsActivityInjectorProvider)
          .put(MapCloudAccountActivity.class, mapCloudAccountActivityInjectorProvider).put(DownloadsCityActivity.class, downloadsCityActivityInjectorProvider)
          .put(DownloadsRegionActivity.class, downloadsRegionActivityInjectorProvider)
          .put(DownloadsAllCountriesActivity.class, downloadsAllCountriesActivityInjectorProvider)
          .put(DownloadsContinentActivity.class, downloadsContinentActivityInjectorProvider)
          .put(DownloadsCountryActivity.class, downloadsCountryActivityInjectorProvider)
          .put(OnlyOneDialogFragmentWrapper.class, onlyOneDialogFragmentWrapperInjectorProvider)
          .put(OperatorLicenseManagementActivity.class, operatorLicenseManagementActivityInjectorProvider)
          .put(StoreAddDeviceActivity.class, storeAddDeviceActivityInjectorProvider)
          .put(StoreActivity.class, storeActivityInjectorProvider).put(BaseAppCompatViewModelActivity.class, baseAppCompatViewModelActivityInjectorProvider)
          .put(PlaceSelectionActivity.class, placeSelectionActivityInjectorProvider).put(AddressListSelectionActivity.class, addressListSelectionActivityInjectorProvider)
          .put(PoiListSelectionActivity.class, poiListSelectionActivityInjectorProvider).put(DownloadActivity.class, downloadActivityInjectorProvider)
          .put(RouteOptionsOnboardingActivity.class, routeOptionsOnboardingActivityInjectorProvider)
          .put(WelcomePlayPhoneNumberActivity.class, welcomePlayPhoneNumberActivityInjectorProvider)
          .put(AMFlutterFragmentActivity.class, amFlutterFragmentActivityInjectorProvider)
          .put(AMFlutterOnlyOneFragmentActivity.class, amFlutterOnlyOneFragmentActivityInjectorProvider)
          .put(HWIDRequestActivity.class, hwidRequestActivityInjectorProvider).put(RegulationActivity.class, regulationActivityInjectorProvider)
          .put(LicensePromotionActivity.class, licensePromotionActivityInjectorProvider).put(SezamActivity.class, sezamActivityInjectorProvider)
          .put(RawProvider.class, rawProviderInjectorProvider).put(PrivacyStore.class, privacyStoreInjectorProvider)
          .put(CheckInternetConnectionDialog.class, checkInternetConnectionDialogInjectorProvider).put(WelcomeActivity.class, welcomeActivityInjectorProvider)
          .put(GeneralBillingPreferenceLauncher.class, generalBillingPreferenceLauncherInjectorProvider).put(PlayOauthActivity.class, playOauthActivityInjectorProvider)
          .put(PopupWelcomeDialog.class, popupWelcomeDialogInjectorProvider).put(GeneralSettingsFragment.class, generalSettingsFragmentInjectorProvider)
          .put(OptInOutSettingsActivity.class, optInOutSettingsActivityInjectorProvider).put(AutoMapaCarAppService.class, autoMapaCarAppServiceInjectorProvider)
          .put(IntegrationSelectionFlutterDialog.class, integrationSelectionFlutterDialogInjectorProvider).build();
    }

    public AppService fragmentFactory() {
      return FragmentFactoryServiceFactory.create(fragmentRegistryProvider.get());
    }

    public DeferredService accountService() {
      // Account repository creation is deferred until the returned service first calls get()
      // on the Lazy.
      return AccountServiceFactory.create(DoubleCheck.lazy(accountRepositoryProvider));
    }

    public SensorService sensorService() {
      // Built on each call from the interpolation provider and the sensor manager provider.
      // Neither value is cached in this method.
      return SensorServiceFactory.create(interpolationProvider.get(), sensorManagerProvider.get());
    }

    @Override
    public MapState getMapState() {
      return mapStateProvider.get();
    }

    @Override
    public SettingsStore getSettingsStore() {
      return settingsStoreProvider.get();
    }

    @Override
    public PermissionState getPermissionState() {
      // Goes straight to the permission-state provider. Its scoping decides whether callers
      // share one instance.
      return permissionStateProvider.get();
    }

    public NavigationMessagesSetting imageLoader() {
      return ImageLoaderFactory.create(bitmapCacheProvider.get());
    }

    public AppService navigationStore() {
      return NavigationStoreServiceFactory.create(navigationRepositoryProvider.get());
    }

    public AppService touchService() {
      return TouchServiceFactory.create(touchProvider.get());
    }

    public AppService contactsService() {
      return ContactsServiceFactory.create(contactsRepositoryProvider.get());
    }

    @Override
    public SettingsLoader getSettingsLoader() {
      return settingsLoaderProvider.get();
    }

    public DeferredService intentsFactory() {
      // The intent resolver is requested lazily, on the first get() the service makes, not
      // when this method runs.
      return IntentsServiceFactory.create(DoubleCheck.lazy(intentResolverProvider));
    }

    public AppService displayService2() {
      return SecondaryDisplayServiceFactory.create(secondaryDisplaySourceProvider.get());
    }

    public AppService timerService() {
      return TimerServiceFactory.create(timerSourceProvider.get());
    }

    /**
     * Keys are limited to subtypes of InjectableFragment, and each class may appear only once.
     * The expected size 36 equals the current entry count and should change with it. A fresh
     * map is built on every call.
     */
    public Map<Class<? extends InjectableFragment>, Lazy<InjectableFragment>> fragmentInjectorMap() {
      return ImmutableMap.<Class<? extends InjectableFragment>, Lazy<InjectableFragment>>builderWithExpectedSize(36)
          .put(BasicInfoFragment.class, basicInfoFragmentProvider)
          .put(BasicInfoVpfFragment.class, basicInfoVpfFragmentProvider)
          .put(BasicInfo.class, basicInfoProvider)
          .put(BasicInfoContainer.class, basicInfoContainerProvider)
          .put(NawigatorBasicInfoFragment.class, nawigatorBasicInfoFragmentProvider)
          .put(NawigatorBasicInfoVpfFragment.class, nawigatorBasicInfoVpfFragmentProvider)
          .put(NawigatorBasicInfo.class, nawigatorBasicInfoProvider)
          .put(RouteSummaryFragment.class, routeSummaryFragmentProvider)
          .put(SoundPreferenceSettingsFragment.class, soundPreferenceSettingsFragmentProvider)
          .put(SpeedExceededSettingFragment.class, speedExceededSettingFragmentProvider)
          .put(VehicleDataMainFragment.class, vehicleDataMainFragmentProvider)
          .put(VehicleDataSpeedLimitsFragment.class, vehicleDataSpeedLimitsFragmentProvider)
          .put(BluetoothSettingsFragment.class, bluetoothSettingsFragmentProvider)
          .put(AutomaticFunctionsSettingsFragment.class, automaticFunctionsSettingsFragmentProvider)
          .put(MapScaleSettingsFragment.class, mapScaleSettingsFragmentProvider)
          .put(VisibleElementsSettingsFragment.class, visibleElementsSettingsFragmentProvider)
          .put(OnboardingFragment.class, onboardingFragmentProvider)
          .put(WelcomeFragment.class, welcomeFragmentProvider)
          .put(SettingsFragment.class, settingsFragmentProvider)
          .put(SettingsFragmentVpf.class, settingsFragmentVpfProvider)
          .put(SettingsDetailsFragment.class, settingsDetailsFragmentProvider)
          .put(MapLayoutFragment.class, mapLayoutFragmentProvider)
          .put(IntegrationSelectionDialog.class, integrationSelectionDialogProvider)
          .put(DownloadsOverviewFragment.class, downloadsOverviewFragmentProvider)
          .put(DownloadsCityFragment.class, downloadsCityFragmentProvider)
          .put(DownloadsRegionFragment.class, downloadsRegionFragmentProvider)
          .put(DownloadsAllCountriesFragment.class, downloadsAllCountriesFragmentProvider)
          .put(DownloadsContinentFragment.class, downloadsContinentFragmentProvider)
          .put(DownloadsCountryFragment.class, downloadsCountryFragmentProvider)
          .put(AddressSearchFragment.class, addressSearchFragmentProvider)
          .put(PlaceSearchFragment.class, placeSearchFragmentProvider)
          .put(OnlyOneFragment.class, onlyOneFragmentProvider)
          .put(CloudStorageFragment.class, cloudStorageFragmentProvider)
          .put(CloudAccountFragment.class, cloudAccountFragmentProvider)
          .put(SezamFragment.class, sezamFragmentProvider)
          .put(BasicInfoFlutterViewModelFragment.class, basicInfoFlutterViewModelFragmentProvider)
          .build();
    }

    public Provider<ReportingGateway> reportingGatewayProvider;

    public Provider<SessionTracker> sessionTrackerProvider;

    public Provider<UsageMonitor> usageMonitorProvider;

    public Provider<DownloadScheduler> downloadSchedulerProvider;

    public Provider<AppEnvironment> appEnvironmentProvider;

    public Provider<DisplayController> displayControllerProvider;

    public Provider<StatusNotifier> statusNotifierProvider;

    public Provider<SyncCoordinator> syncCoordinatorProvider;

    public Provider<LicenseStore> licenseStoreProvider;

    public Provider<TaskRunner> taskRunnerProvider;

    public Provider<StorageCleaner> storageCleanerProvider;

    public Provider<CacheRegistry> cacheRegistryProvider;

    public Provider<PermissionChecker> permissionCheckerProvider;

    public Provider<NetworkMonitor> networkMonitorProvider;

    public Provider<AppContext> appContextProvider;

    public Provider<ConnectivityTracker> connectivityTrackerProvider;

    public Provider<ScreenMembersInjector.Builder> screenInjectorBuilderProvider;

    public Provider<unnamed.AMFlutterFragmentActivityMembersInjector.Builder> flutterFragmentActivityInjectorBuilderProvider;

    public Provider<LogCollector> logCollectorProvider;

    public Provider<UserAccountStore> userAccountStoreProvider;

    public Provider<EventBus2> messageBusProvider;

    public Provider<ThemeController> themeControllerProvider;

    public Provider<VoiceController> voiceControllerProvider;

    public Provider<OverlayController> overlayControllerProvider;

    public Provider<AlertScheduler> alertSchedulerProvider;

    public Provider<ProfileStore> profileStoreProvider;

    public Provider<ConfigStore> configStoreProvider;

    public Provider<RouteStore> routeStoreProvider;

    public Provider<LocationSource> locationSourceProvider;

    public Provider<ShortcutController> shortcutControllerProvider;

    public Provider<WidgetController> widgetControllerProvider;

    public Provider<InputHandler> inputHandlerProvider;

    @Override
    public WindowInfo windowInfo() {
      return WindowInfoFactory.create(appContextProvider.get());
    }

    public StorageInfo storageInfo() {
      // No instance is kept here; StorageInfoFactory runs on every call, including each call
      // from injectAppBase.
      return StorageInfoFactory.create(appSettingsProvider.get());
    }

    // The number handed to each SwitchingProvider selects the binding it creates.
    public final void initializeLateProviders(AppBase base) {
      // DoubleCheck.provider does not call its delegate until the first get(). After that it
      // returns the same value every time, and it locks while creating that value, so each
      // binding here yields one object per component. None of these assignments creates an
      // object yet, and a field must be assigned before anything calls get() on it.
      networkMonitorProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 350));
      featureFlagsProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 351));
      historyRepositoryProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 352));
      downloadSchedulerProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 353));
      displayControllerProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 354));
      mapViewControllerProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 355));
      batteryMonitorProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 356));
      speedCameraRepositoryProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 357));
      eventDispatcherProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 358));
      statusNotifierProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 359));
      cacheRegistryProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 360));
      databaseHelperProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 361));
      localeResolverProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 362));
      shortcutControllerProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 363));
      voiceControllerProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 364));
      usageMonitorProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 365));
      updateCheckerProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 366));
      taskRunnerProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 367));
      permissionCheckerProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 368));
      searchRepositoryProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 369));
      sessionTrackerProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 370));
      reportingGatewayProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 371));
      inputHandlerProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 372));
      syncCoordinatorProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 373));
      widgetControllerProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 374));
    }

    public ReportSender reportSender() {
      // Both providers are read on every call, so each of them must be assigned before this
      // runs.
      return ReportSenderFactory.create(analyticsTrackerProvider.get(), errorReporterProvider.get());
    }

    /**
     * Unlike the LazyInitializer methods, each AppInitializer method calls get() at once.
     * Building the initializer therefore already creates, or fetches, the object it wraps.
     */
    public AppInitializer routeStoreInitializer() {
      return RouteStoreInitializerFactory.create(routeStoreProvider.get());
    }

    @Override
    public NotificationAccess notificationAccess() {
      return NotificationAccessFactory.create(appContextProvider.get());
    }

    public ConfigReader configReader() {
      return ConfigReaderFactory.create(configStoreProvider.get());
    }

    public AppInitializer trafficRepositoryInitializer() {
      return TrafficRepositoryInitializerFactory.create(trafficRepositoryProvider.get());
    }

    public AppInitializer storageCleanerInitializer() {
      return StorageCleanerInitializerFactory.create(storageCleanerProvider.get());
    }

    /**
     * DoubleCheck.lazy delays the first get() on locationSourceProvider until the initializer
     * asks the Lazy for it, and the Lazy keeps the value after that. locationSourceProvider is
     * itself wrapped in DoubleCheck in initLegacyProviders, so this path and locationSource()
     * return the same LocationSource.
     */
    public LazyInitializer locationSourceLazyInitializer() {
      return LocationSourceLazyInitializerFactory.create(DoubleCheck.lazy(locationSourceProvider));
    }

    public PoiIndex poiIndex() {
      return PoiIndexFactory.create(poiSource());
    }

    public AppInitializer soundPlayerInitializer() {
      return SoundPlayerInitializerFactory.create(soundPlayerProvider.get());
    }

    @Override
    public ConfigStore configStore() {
      return configStoreProvider.get();
    }

    public EnvironmentSnapshot environmentSnapshot() {
      return EnvironmentSnapshotFactory.create(appEnvironmentProvider.get());
    }

    @Override
    public LicenseStore licenseStore() {
      return licenseStoreProvider.get();
    }

    public AppInitializer connectivityStateInitializer() {
      return ConnectivityStateInitializerFactory.create(connectivityStateProvider.get());
    }

    public StartupCoordinator startupCoordinator() {
      // All of the state providers are read eagerly, and startupOptions() runs again on each
      // call. Every one of those providers must already be assigned, or get() throws
      // NullPointerException.
      return StartupCoordinatorFactory.create(startupConfigProvider.get(), trackStoreProvider.get(), mapStyleSourceProvider.get(), permissionStateProvider.get(), storageStateProvider.get(), migrationStateProvider.get(), splashStateProvider.get(), welcomeStateProvider.get(),
          widgetStateProvider.get(), startupOptions(), application, workSchedulerProvider.get());
    }

    /**
     * This sets the fields of base one by one and returns the same object. Every provider read
     * here must already be assigned, or get() throws NullPointerException.
     * purchaseManagerProvider, for example, is assigned in initLegacyProviders, so that method
     * has to run before this one.
     */
    public final AppBase injectAppBase(AppBase base) {
      pl.galnovex.common.AppBaseInjector.injectSessionHandler(base, sessionHandler());
      pl.galnovex.common.AppBaseInjector.injectErrorHandler(base, errorHandler());
      pl.galnovex.common.AppBaseInjector.injectStartupHandler(base, startupHandler());
      pl.galnovex.common.AppBaseInjector.injectAppStartInfo(base, appStartInfo());
      pl.galnovex.common.AppBaseInjector.injectLifecycleHandler(base, lifecycleHandler());
      pl.galnovex.common.AppBaseInjector.injectActivityTracker(base, activityTracker());
      // storageInfo() is not cached; it goes through StorageInfoFactory again for this call.
      pl.galnovex.common.AppBaseInjector.injectStorageInfo(base, storageInfo());
      pl.galnovex.common.AppBaseInjector.injectErrorReporter(base, errorReporterProvider.get());
      pl.galnovex.common.AppBaseInjector.injectUserSession(base, userSessionProvider.get());
      pl.galnovex.common.AppBaseInjector.injectPreferenceStore(base, preferenceStoreProvider.get());
      pl.galnovex.common.AppBaseInjector.injectLoggingTree(base, loggingTreeProvider.get());
      pl.galnovex.common.AppBaseInjector.injectSplitScreenController(base, splitScreenControllerProvider.get());
      pl.galnovex.common.AppBaseInjector.injectPurchaseManager(base, purchaseManagerProvider.get());
      pl.galnovex.common.AppBaseInjector.injectRemoteLogger(base, remoteLoggerProvider.get());
      return base;
    }

    public AppInitializer displayModeInitializer() {
      return DisplayModeInitializerFactory.create(displayModeProvider.get());
    }

    @Override
    public TimeSource timeSource() {
      return TimeSourceFactory.create(clockSettings());
    }

    @Override
    public TripRecorder tripRecorder() {
      return tripRecorderProvider.get();
    }

    public AppInitializer hudControllerInitializer() {
      return HudControllerInitializerFactory.create(hudControllerProvider.get());
    }

    public AppInitializer downloadQueueInitializer() {
      return DownloadQueueInitializerFactory.create(downloadQueueProvider.get());
    }

    /**
     * This goes through both factories on every call. mapStyleLoader() calls it, and
     * alertEngineBuilder() reaches it through mapStyleLoader(), so neither reuses a config
     * from an earlier call.
     */
    public MapStyleLoader.Config mapStyleLoaderConfig() {
      return MapStyleLoaderConfigFactory.create(mapStyleSourceProvider.get(), MapStyleDefaultsFactory.create());
    }

    public AppInitializer crashHandlerInitializer() {
      return CrashHandlerInitializerFactory.create(crashHandlerProvider.get());
    }

    public FavoritesRepository favoritesRepository() {
      return FavoritesRepositoryFactory.create(appEnvironmentProvider.get(), storageLocationProvider.get(), TimeProviderFactory.create(), offlineDataProvider.get(), routeSettings());
    }

    public AppInitializer encryptionStoreInitializer() {
      return EncryptionStoreInitializerFactory.create(encryptionStoreProvider.get());
    }

    @Override
    public TrafficMonitor trafficMonitor() {
      return trafficMonitorProvider.get();
    }

    @Override
    public AudioFocusAccess audioFocusAccess() {
      return AudioFocusAccessFactory.create(appContextProvider.get());
    }

    public AppInitializer gpsStatusInitializer() {
      return GpsStatusInitializerFactory.create(gpsStatusProvider.get());
    }

    @Override
    public AutoMapaEditionCache autoMapaEditionCache() {
      // The validator and the supplier are recreated on every call, so one returned cache
      // shares nothing with a cache returned earlier except the provider values.
      return AutoMapaEditionCacheFactory.create(autoMapaEditionValidator(), AutoMapaEditionSupplierFactory.create(), appEnvironmentProvider.get(), appSettingsProvider.get());
    }

    public ProfileRepository profileRepository() {
      // TimeProviderFactory runs again here, as it does in favoritesRepository(). The two
      // repositories do not receive a time provider object created by the other call.
      return ProfileRepositoryFactory.create(appEnvironmentProvider.get(), storageLocationProvider.get(), TimeProviderFactory.create(), routeSettings(), profileBackupProvider.get());
    }

    public AppInitializer statusSourceInitializer() {
      return StatusSourceInitializerFactory.create(statusSourceProvider.get());
    }

    public AppInitializer syncCoordinatorInitializer() {
      return SyncCoordinatorInitializerFactory.create(syncCoordinatorProvider.get());
    }

    /**
     * This only delegates to injectAppBase, so the same rule applies: the providers it reads
     * must be assigned first.
     */
    @Override
    public void inject(AppBase base) {
      injectAppBase(base);
    }

    public SettingsExporter settingsExporter() {
      return SettingsExporterFactory.create(appSettingsProvider.get());
    }

    public AppInitializer voiceGuidanceInitializer() {
      return VoiceGuidanceInitializerFactory.create(voiceGuidanceProvider.get());
    }

    @Override
    public RadarRepository radarRepository() {
      return radarRepositoryProvider.get();
    }

    public MapStyleLoader mapStyleLoader() {
      // Each loader gets a config built for that call alone.
      return MapStyleLoaderFactory.create(mapStyleLoaderConfig());
    }

    // The number handed to each SwitchingProvider selects the binding it creates.
    public final void initLegacyProviders(AppBase base) {
      // The ids in this method are not in assignment order: 54 is assigned before 53, and 50
      // comes after 62. Each field is tied to its id, not to its position, so moving a line
      // changes nothing as long as its id stays with its field. Changing an id binds the
      // field to a different object.
      routeGuidanceProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 54));
      tunnelModeProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 53));
      speedWarningProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 56));
      // This one is not wrapped in DoubleCheck, unlike its neighbours. Every get() on
      // announcementQueueProvider goes straight to the SwitchingProvider, and no single
      // instance is kept for the component.
      announcementQueueProvider = new AppComponent2.SwitchingProvider<>(self, 55);
      advertisingIdProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 57));
      // This one is also left unwrapped. adTrackerProvider passes each get() to its
      // SwitchingProvider and keeps no value between calls.
      adTrackerProvider = new AppComponent2.SwitchingProvider<>(self, 58);
      locationSourceProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 59));
      audioMessagesProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 60));
      routePlannerProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 61));
      logRotationProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 62));
      startupTasksProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 50));
      quickActionsProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 63));
      databaseProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 65));
      routeDraftProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 64));
      preferenceCacheProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 67));
      purchaseManagerProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 68));
      licenseCheckProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 69));
      animationSettingsProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 66));
      reportClientProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 71));
      routeDraftFactoryProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 70));
      uploadQueueProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 73));
      routeCalculatorProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 74));
      consentStoreProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 75));
      searchHistoryProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 76));
      exitHandlerProvider = DoubleCheck.provider(new AppComponent2.SwitchingProvider<>(self, 72));
    }

    public UpdatePolicy updatePolicy() {
      return UpdatePolicyFactory.create(appSettingsProvider.get());
    }

    @Override
    public MapLayerController mapLayerController() {
      return MapLayerControllerFactory.create(mapEngineProvider.get());
    }

    /**
     * The route calculator is wrapped in DoubleCheck in initLegacyProviders, so every call
     * returns the same instance once it has been created.
     */
    @Override
    public RouteCalculator routeCalculator() {
      return routeCalculatorProvider.get();
    }

    @Override
    public NavigationState navigationState() {
      return navigationStateProvider.get();
    }

    public RemoteConfigReader remoteConfigReader() {
      return RemoteConfigReaderFactory.create(firebaseRemoteConfigProvider.get());
    }

    @Override
    public LocationSource locationSource() {
      // This returns the same instance that locationSourceLazyInitializer() hands out,
      // because both read the DoubleCheck-wrapped provider.
      return locationSourceProvider.get();
    }

    @Override
    public NavigationSession navigationSession() {
      // This is built through the factory on every call, and nothing is kept here.
      // infoDependencies() calls this method too, so each InfoDependencies gets a
      // NavigationSession of its own.
      return NavigationSessionFactory.create(guidanceEngineProvider.get(), appEnvironmentProvider.get(), positionTrackerProvider.get(), deviceAccess(), appSettingsProvider.get(), tripRecorderProvider.get(), routeHistory(), mapMatcher(), routeOptions());
    }

    @Override
    public pl.galnovex.common.info.InfoDependencies infoDependencies() {
      // Every helper-method argument here, such as deviceAccess(), autoMapaEditionCache(),
      // navigationSession() and routeHistory(), runs again on each call. Only the
      // provider-backed arguments can be shared with other callers.
      return InfoDependenciesFactory.create(deviceAccess(), tripRecorderProvider.get(), BuildInfoFactory.create(), userSessionProvider.get(), splitScreenControllerProvider.get(), radarRepositoryProvider.get(), offlineDataProvider.get(), updateServiceProvider.get(), aboutInfo(),
          appSettingsProvider.get(), appEnvironmentProvider.get(), storageLocationProvider.get(), environmentSnapshot(), guidanceEngineProvider.get(), AdvertisingIdFactory.create(), routeStoreProvider.get(), nightModeManagerProvider.get(),
          mapVersionProvider.get(), autoMapaEditionCache(), navigationStateProvider.get(), AppVersionFactory.create(), DeviceModelFactory.create(), supportContact(), BuildFlavorFactory.create(), changelogProvider.get(), termsProvider.get(), routeHistory(),
          positionTrackerProvider.get(), regionProvider.get(), guidanceSettings(), routeGuidanceProvider.get(), preferenceStoreProvider.get(), themeProvider.get(),
          mapLicenseProvider.get(), reportClientProvider.get(), navigationSession(), privacySettings(), languagePackProvider.get(), accountInfo(), adTargeting(), appRatingProvider.get(), startupStateProvider.get(),
          licenseVerifierProvider.get(), permissionsProvider.get(), vehicleRepositoryProvider.get(), legalInfo());
    }

    public ReminderScheduler reminderScheduler() {
      return ReminderSchedulerFactory.create(reminderSettings());
    }

    @Override
    public LaneAssist laneAssist() {
      return laneAssistProvider.get();
    }

    @Override
    public NewAutoRadarObjectScreen newAutoRadarObjectScreen() {
      // Each call goes through both factories again, so no screen or radar object source is
      // kept between calls.
      return NewAutoRadarObjectScreenFactory.create(RadarObjectSourceFactory.create());
    }

    @Override
    public RouteSharing routeSharing() {
      return RouteSharingFactory.create(routeExporterProvider.get(), routeStoreProvider.get());
    }

    @Override
    public RouteExporter routeExporter() {
      return routeExporterProvider.get();
    }

    @Override
    public MapDownloader mapDownloader() {
      return mapDownloaderProvider.get();
    }

    @Override
    public TripStatistics tripStatistics() {
      return tripStatisticsProvider.get();
    }

    /**
     * The deferral works as in locationSourceLazyInitializer: backgroundSyncProvider is not
     * touched until something calls get() on the Lazy.
     */
    public LazyInitializer backgroundSyncLazyInitializer() {
      return BackgroundSyncLazyInitializerFactory.create(DoubleCheck.lazy(backgroundSyncProvider));
    }

    public AppInitializer appReviewInitializer() {
      return AppReviewInitializerFactory.create(appReviewProvider.get());
    }

    @Override
    public PurchaseManager purchaseManager() {
      // purchaseManagerProvider is assigned in initLegacyProviders, so calling this any
      // earlier throws NullPointerException.
      return purchaseManagerProvider.get();
    }

    @Override
    public TtsEngine ttsEngine() {
      return ttsEngineProvider.get();
    }

    @Override
    public MapRenderer mapRenderer() {
      return mapRendererProvider.get();
    }

    public AppStartInfo appStartInfo() {
      return AppStartInfoFactory.create(appSettingsProvider.get(), application);
    }

    public ShortcutBuilder shortcutBuilder() {
      return ShortcutBuilderFactory.create(shortcutStoreProvider.get());
    }

    public AppInitializer eventDispatcherInitializer() {
      return EventDispatcherInitializerFactory.create(eventDispatcherProvider.get());
    }

    @Override
    public SpeedLimitMonitor speedLimitMonitor() {
      return speedLimitMonitorProvider.get();
    }

    public ViewStateStore viewStateStore() {
      return ViewStateStoreFactory.create(viewStateStoreBuilder());
    }

    public SettingsMigrator settingsMigrator() {
      return SettingsMigratorFactory.create(preferenceStoreProvider.get(), workSchedulerProvider.get());
    }

    public AlertSettings alertSettings() {
      return AlertSettingsFactory.create(alertSettingsBuilder());
    }

    /**
     * Each call returns a new Lazy, and each Lazy caches its own value after its first get().
     * Separate callers end up with one MapCache only if mapCacheProvider itself returns one
     * instance.
     */
    @Override
    public Lazy<MapCache> mapCacheLazy() {
      return DoubleCheck.lazy(mapCacheProvider);
    }

    public TrackLogger trackLogger() {
      return TrackLoggerFactory.create(trackStoreProvider.get());
    }

    public FeedbackSender feedbackSender() {
      return FeedbackSenderFactory.create(appSettingsProvider.get(), deviceIdProvider.get(), httpClientProvider.get(), logUploaderProvider.get(), licenseVerifierProvider.get());
    }

    public AppInitializer displayControllerInitializer() {
      return DisplayControllerInitializerFactory.create(displayControllerProvider.get());
    }

    @Override
    public NightModeManager nightModeManager() {
      return nightModeManagerProvider.get();
    }

    public VehicleProfile vehicleProfile() {
      return VehicleProfileFactory.create(vehicleProfileBuilder());
    }

    public AppInitializer quickActionsInitializer() {
      return QuickActionsInitializerFactory.create(quickActionsProvider.get());
    }

    @Override
    public GuidanceEngine guidanceEngine() {
      return guidanceEngineProvider.get();
    }

    public AppInitializer speechComposerInitializer() {
      // This calls speechComposer() right away, so the composer is created when the
      // initializer is built, not when it runs.
      return SpeechComposerInitializerFactory.create(speechComposer());
    }

    public AppInitializer mapUpdaterInitializer() {
      return MapUpdaterInitializerFactory.create(mapUpdaterProvider.get());
    }

    @Override
    public BuildInfo buildInfo() {
      return BuildInfoFactory.create();
    }

    @Override
    public TimeProvider timeProvider() {
      return TimeProviderFactory.create();
    }

    @Override
    public PoiSearch poiSearch() {
      return poiSearchProvider.get();
    }

    @Override
    public VoiceRecognizer voiceRecognizer() {
      return voiceRecognizerProvider.get();
    }

    @Override
    public DisplaySettings displaySettings() {
      // This is built on every call. It is also used inside themeResolver(), which reads
      // brightnessControllerProvider separately for its own first argument.
      return DisplaySettingsFactory.create(brightnessControllerProvider.get(), screenStateProvider.get(), nightModeManagerProvider.get());
    }

    @Override
    public LicenseVerifier licenseVerifier() {
      return licenseVerifierProvider.get();
    }

    @Override
    public SpeechComposer speechComposer() {
      return SpeechComposerFactory.create(voiceBankProvider.get(), languagePackProvider.get(), appSettingsProvider.get(), preferenceStoreProvider.get());
    }

    @Override
    public ParkingFinder parkingFinder() {
      return parkingFinderProvider.get();
    }

    public AppInitializer trafficEventsInitializer() {
      return TrafficEventsInitializerFactory.create(trafficEventsProvider.get());
    }

    public AppInitializer featureFlagsInitializer() {
      return FeatureFlagsInitializerFactory.create(featureFlagsProvider.get());
    }

    @Override
    public MapPresenter mapPresenter() {
      return MapPresenterFactory.create(mapViewModelProvider.get(), zoomControllerProvider.get(), compassProvider.get());
    }

    public AppInitializer searchRepositoryInitializer() {
      return SearchRepositoryInitializerFactory.create(searchRepositoryProvider.get());
    }

    public AppInitializer memoryMonitorInitializer() {
      return MemoryMonitorInitializerFactory.create(memoryMonitorProvider.get());
    }

    public AppInitializer mapCacheInitializer() {
      return MapCacheInitializerFactory.create(mapCacheProvider.get());
    }

    /**
     * Each call rebuilds alertSettings() and mapStyleLoader() through their factories. Only
     * the workSchedulerProvider value can be shared with other callers.
     */
    public AlertEngine.Builder alertEngineBuilder() {
      return AlertEngineBuilderFactory.create(alertSettings(), alertSoundSettings(), mapStyleLoader(), workSchedulerProvider.get());
    }

    @Override
    public MapTileLoader mapTileLoader() {
      return MapTileLoaderFactory.create(mapEngineProvider.get(), screenStateProvider.get());
    }

    @Override
    public EditionInfo editionInfo() {
      return editionInfoProvider.get();
    }

    public AppInitializer bluetoothStateInitializer() {
      return BluetoothStateInitializerFactory.create(bluetoothStateProvider.get());
    }

    public AppInitializer crashLogInitializer() {
      return CrashLogInitializerFactory.create(crashLogProvider.get());
    }

    public ThemeResolver themeResolver() {
      // displaySettings() is built again here, and it reads brightnessControllerProvider a
      // second time within the same call.
      return ThemeResolverFactory.create(brightnessControllerProvider.get(), displaySettings());
    }

    public BinaryMessenger binaryMessenger() {
      return BinaryMessengerFactory.create(flutterEngineProvider.get());
    }

    public AppInitializer routePlannerInitializer() {
      return RoutePlannerInitializerFactory.create(routePlannerProvider.get());
    }

    public PreferenceMigration preferenceMigration() {
      return PreferenceMigrationFactory.create(preferenceStoreProvider.get());
    }

    @Override
    public PreferenceStore preferenceStore() {
      return preferenceStoreProvider.get();
    }

    @Override
    public VibrationAccess vibrationAccess() {
      return VibrationAccessFactory.create(appContextProvider.get());
    }

    public AppInitializer widgetControllerInitializer() {
      return WidgetControllerInitializerFactory.create(widgetControllerProvider.get());
    }

    /**
     * mapSnapshotProvider is likewise only read when the Lazy is first asked for its value.
     */
    public LazyInitializer mapSnapshotLazyInitializer() {
      return MapSnapshotLazyInitializerFactory.create(DoubleCheck.lazy(mapSnapshotProvider));
    }

    public AppInitializer logRotationInitializer() {
      return LogRotationInitializerFactory.create(logRotationProvider.get());
    }

    @Override
    public UserSession userSession() {
      return userSessionProvider.get();
    }

    @Override
    public MapViewModel mapViewModel() {
      return mapViewModelProvider.get();
    }

    @Override
    public AdTargeting adTargeting() {
      // AdvertisingIdFactory and BuildInfoFactory run again on each call, and consentState()
      // is rebuilt each time as well. Only the provider values can be shared with other
      // callers.
      return AdTargetingFactory.create(AdvertisingIdFactory.create(), appSettingsProvider.get(), preferenceStoreProvider.get(), consentState(), consentStoreProvider.get(), BuildInfoFactory.create());
    }

    public ScreenWakeLock screenWakeLock() {
      return ScreenWakeLockFactory.create(screenStateProvider.get());
    }

    public AppInitializer diagnosticsInitializer() {
      return DiagnosticsInitializerFactory.create(diagnosticsProvider.get());
    }

    public HelpCenter helpCenter() {
      return HelpCenterFactory.create(helpContentProvider.get());
    }

    public ValueProvider<PrivacyStore> privacyStoreProvider;

    public ValueProvider<CancelPointOptionsBarUseCase> cancelPointOptionsBarUseCaseProvider;

    public ValueProvider<FlagController> routeProvider;

    public ValueProvider<SearchRepository> welcomeProvider;

    public ValueProvider<SpeedHolder> speedProvider;

    public ValueProvider<ChangeMapViewModeUseCase> changeMapViewModeProvider;

    public ValueProvider<ViewModeHolder> viewModeHolderProvider;

    public ValueProvider<NetworkStateReporter> networkStateReporterProvider;

    public ValueProvider<ZoomHolder> zoomHolderProvider;

    public ValueProvider<LoadingVisibilityStore> loadingVisibilityStoreProvider;

    public ValueProvider<BinaryMessengerHolder> binaryMessengerHolderProvider;

    public ValueProvider<TruckWidthSetting> clipboardProvider;

    public ValueProvider<SoundReaderSettings> cacheProvider2;

    public ValueProvider<SpeedWarningMonitor> speedWarningMonitorProvider;

    public ValueProvider<CityDriveScaleSetting2> cityDriveScaleProvider;

    public ValueProvider<CarRouteHolder> carRouteHolderProvider;

    public ValueProvider<TripHolder> tripProvider;

    public ValueProvider<NavigationPointRepository> navigationPointRepositoryProvider;

    public ValueProvider<ProviderRegistry> providerRegistryProvider;

    public ValueProvider<ColorModeToggle> colorModeToggleProvider;

    public ValueProvider<RouteOptionsHolder> routeOptionsHolderProvider;

    public ValueProvider<ConditionalSetter> conditionalSetterProvider;

    public ValueProvider<AutoMapaToggleSetting> autoMapaToggleProvider;

    public ValueProvider<DisplayStateHolder> displayStateHolderProvider;

    public ValueProvider<DistinctPointSubject> distinctPointSubjectProvider;

    public ValueProvider<ModeHolder> modeHolderProvider;

    public ValueProvider<NavigateSettingsPreference> navigateSettingsProvider;

    public ValueProvider<OnlineInstantUpdateInjector.Builder> onlineInstantUpdateBuilderProvider;

    public ValueProvider<ImageSourceContract> imageSourceProvider;

    // Creates the cached providers for the bindings with ids 100 to 124.
    public final void initialize(AppBase base) {
      // Each SwitchingProvider stores only this component and an id. The fields a binding
      // reads are looked up when that binding is created, not here. The ids need not be
      // assigned in order (107 comes before 106, 109 before 108). What matters is that every
      // field a binding reads holds its provider before that binding is first created.
      // Calling initialize again replaces every field with a new wrapper.
      routeProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 100));
      welcomeProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 101));
      navigationPointRepositoryProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 102));
      distinctPointSubjectProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 103));
      speedProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 104));
      loadingVisibilityStoreProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 105));
      viewModeHolderProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 107));
      changeMapViewModeProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 106));
      privacyStoreProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 109));
      tripProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 108));
      routeOptionsHolderProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 111));
      modeHolderProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 110));
      zoomHolderProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 112));
      appSettingsProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 114));
      speedWarningMonitorProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 113));
      carRouteHolderProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 115));
      networkStateReporterProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 116));
      displayStateHolderProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 118));
      conditionalSetterProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 117));
      cancelPointOptionsBarUseCaseProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 119));
      autoMapaToggleProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 120));
      binaryMessengerHolderProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 121));
      navigateSettingsProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 122));
      colorModeToggleProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 123));
      cityDriveScaleProvider = ScopedProviders.cached(new AppComponent2.SwitchingProvider<>(self, 124));
    }

    /**
     * Builds a new setting entry on every call from the current value of cacheProvider2.
     */
    public SettingEntry soundReaderSettingEntry() {
      return SoundReaderSettingEntryFactory.create(cacheProvider2.get());
    }

    /**
     * truckWidthSettingEntry() reads the same provider, so the entry wraps whatever this
     * getter would return at that moment.
     */
    @Override
    public TruckWidthSetting getTruckWidthSetting() {
      return this.clipboardProvider.get();
    }

    /**
     * Passes a lazy handle instead of calling get(), so no entry is resolved while the holder
     * is built.
     */
    public EntriesHolder createEntriesHolder() {
      return EntriesHolderFactory.create(ScopedProviders.lazy(entriesProvider));
    }

    @Override
    public BackgroundData getBackgroundData() {
      return this.backgroundDataProvider.get();
    }

    /**
     * Each call builds a new planner. getTripOptions() is called again each time, while the
     * other three arguments come from providers.
     */
    public TripPlanner createTripPlanner() {
      return TripPlannerFactory.create(tripSourceProvider.get(), getTripOptions(), stateStoreProvider.get(), featureStateProvider.get());
    }

    @Override
    public SelectableItem getSelectableItem() {
      return this.selectableItemProvider.get();
    }

    @Override
    public PipRepository getPipRepository() {
      return this.pipRepositoryProvider.get();
    }

    @Override
    public LicenseState2 getLicenseState() {
      return this.licenseStateProvider.get();
    }

    @Override
    public RouteStateHolder getRouteStateHolder() {
      return this.dataProvider2.get();
    }

    /**
     * Builds a new session state on every call from a fresh getSessionBuilder() result.
     */
    public SessionState createSessionState() {
      return SessionStateFactory.create(getSessionBuilder());
    }

    /**
     * Builds a new CssSource on every call. Callers that need the same instance must keep the
     * one they receive.
     */
    public CssSource getCssSource() {
      return CssSourceFactory.create(getCssBuilder());
    }

    @Override
    public ValueStore2 getValueStore() {
      return this.valueStoreProvider.get();
    }

    @Override
    public BooleanSubjectHolder getBooleanSubjectHolder() {
      return this.booleanSubjectHolderProvider.get();
    }

    /**
     * Builds a new entry on each call around the value of clipboardProvider, the same provider
     * getTruckWidthSetting() returns.
     */
    public SettingEntry truckWidthSettingEntry() {
      return TruckWidthSettingEntryFactory.create(clipboardProvider.get());
    }

    /**
     * Not backed by a provider. A new use case is built on each call, including every time
     * cases 317 and 319 run.
     */
    @Override
    public AutoMapaEditionUseCase getAutoMapaEditionUseCase() {
      return AutoMapaEditionUseCaseFactory.create(stateStoreProvider.get(), featureStateProvider.get(), getRouteConfig());
    }

    /**
     * Builds a new entry on each call from permissionSettingProvider's current value.
     */
    public SettingEntry permissionSettingEntry() {
      return PermissionSettingEntryFactory.create(permissionSettingProvider.get());
    }

    @Override
    public AndroidAutoService getAndroidAutoService() {
      return this.carServiceProvider.get();
    }

    /**
     * Creates the object for one binding, chosen by caseIndex. It keeps no instance of its
     * own, so every call to the creation method runs the module method again. Any sharing of
     * one instance has to come from whoever calls it.
     */
    public static final class SwitchingProvider<T> implements ValueProvider<T> {
      /**
       * Holds the component whose providers and methods supply every binding's arguments.
       */
      public final AppComponent2 factoryIndex;
      /**
       * Binding id. It is not checked when the provider is constructed, only when an
       * instance is created. An id with no matching case fails at that point, not earlier.
       */
      public final int caseIndex;

      public SwitchingProvider(AppComponent2 factoryIndex, int caseIndex) {
        this.factoryIndex = factoryIndex;
        this.caseIndex = caseIndex;
      }

      // Creates the instance for the bindings with ids 300 to 399.
      public final T createForIds300To399() {
        // The (T) casts are unchecked and erased at run time, so an id that points at a
        // binding of another type does not fail here. The ClassCastException appears
        // later, where the caller uses the result as its declared type. Java evaluates
        // arguments left to right, so within each case the providers are resolved in the
        // order listed.
        switch (caseIndex) {
          // getConfigWrapper() is the only argument not taken from a provider, so it
          // runs again each time this binding is created.
          case 300:
            return (T) AppModule.create(factoryIndex.loadingVisibilityStoreProvider.get(), factoryIndex.navigationStateProvider.get(), factoryIndex.providerRegistryProvider.get());
          case 301:
            return (T) LicenseModule.create();
          // getCssSource() and createLocationDataService() are method calls, so a new
          // CssSource and location data service are built whenever this binding is
          // created. The remaining arguments come from providers.
          case 302:
            return (T) OverlayButtonsModule2.create(factoryIndex.overlayButtonsProvider.get(), factoryIndex.providerRegistryProvider.get());
          case 303:
            // Both arguments come from method calls, not provider lookups, so they are
            // produced again every time this binding is created.
            return (T) CurrentLocationModule.provide(factoryIndex.routeVisibilityProvider.get(), factoryIndex.navigationPointRepositoryProvider.get(), factoryIndex.loadingVisibilityStoreProvider.get(), factoryIndex.viewModeHolderProvider.get(), factoryIndex.speedProvider.get(),
                factoryIndex.angleGateProvider.get(), factoryIndex.changeMapViewModeProvider.get(), factoryIndex.cameraStateProvider.get(), factoryIndex.getConfigWrapper(), factoryIndex.pipRepositoryProvider.get());
          case 304:
            return (T) GpsLocationModule.create(factoryIndex.loadingVisibilityStoreProvider.get(), factoryIndex.speedProvider.get(), factoryIndex.providerRegistryProvider.get());
          case 305:
            return (T) DefaultsModule.create();
          case 306:
            // Cases 317 and 319 pass identical argument lists to different modules.
            // Each run calls getAutoMapaEditionUseCase(), getPermissionState() and
            // getRouteConfig() again rather than reading a provider.
            return (T) RepositoryClearerModule.create(factoryIndex.mainModelProvider.get());
          // The application base comes from a static accessor given this component, not
          // from a provider.
          case 307:
            return (T) MapScreenModule.provideMapScreen(factoryIndex.createLocationDataService(), factoryIndex.mapDataProvider.get(), factoryIndex.pipRepositoryProvider.get(), factoryIndex.displayStateHolderProvider.get(), factoryIndex.loadingVisibilityStoreProvider.get(),
                factoryIndex.pointsProvider.get(), factoryIndex.getCssSource(), factoryIndex.routeEventsProvider.get(), factoryIndex.booleanSourceProvider.get(), factoryIndex.routeInfoProvider.get(),
                factoryIndex.dataProvider.get(), factoryIndex.providerRegistryProvider.get(), factoryIndex.carServiceProvider.get(), factoryIndex.dataProvider2.get(), factoryIndex.licenseProvider.get(),
                factoryIndex.poiProvider.get(), factoryIndex.layerControllerProvider.get(), factoryIndex.mapThemeProvider.get(), factoryIndex.valueStoreProvider.get(), factoryIndex.getExtraFeaturesStore(), factoryIndex.routeMetricsProvider.get());
          case 308:
            return (T) FcmModule.create();
          case 309:
            return (T) SchedulersModule.create();
          case 310:
            // The widest binding here. Its thirteen arguments mix cached providers
            // assigned in initialize with method calls such as getMapHolder() and
            // getLocationUpdates(), which run again on every creation.
            return (T) RetryWithDelayModule.wrap(factoryIndex.createDisplayComponent(), factoryIndex.createPoiService());
          case 311:
            return (T) MapTypeModule.create(factoryIndex.getCameraConfig());
          case 312:
            return (T) TabAdvRequestModule.createPep(factoryIndex.createNearbyResultsComponent());
          case 313:
            return (T) NavigationUseCaseModule.create(factoryIndex.createTrafficService(), factoryIndex.pipRepositoryProvider.get(), factoryIndex.accountProvider.get(), factoryIndex.addressSettingsProvider.get(), factoryIndex.providerRegistryProvider.get());
          // The static resolve() call is evaluated before navigatorConfigProvider is
          // read.
          case 314:
            return (T) AnalyticsUseCaseModule.create();
          case 315:
            return (T) GpsManagerModule.create();
          case 316:
            return (T) MixModule.create(factoryIndex.licenseStateProvider.get(), factoryIndex.stateStoreProvider.get());
          case 317:
            return (T) ViewModelNoArgsModule.provideViewModel(factoryIndex.sessionStateProvider.get(), factoryIndex.featureStateProvider.get(), factoryIndex.toastWrapperProvider.get(), factoryIndex.resourcesProvider.get(),
                factoryIndex.getAutoMapaEditionUseCase(), factoryIndex.getPermissionState(), factoryIndex.stateStoreProvider.get(), factoryIndex.mapVersionRepositoryProvider.get(), factoryIndex.getRouteConfig(), factoryIndex.providerRegistryProvider.get());
          case 318:
            return (T) BaseLoggerModule.create(AppComponent2.getAppBase(factoryIndex));
          case 319:
            return (T) SFriendListenerModule.create(factoryIndex.sessionStateProvider.get(), factoryIndex.featureStateProvider.get(), factoryIndex.toastWrapperProvider.get(), factoryIndex.resourcesProvider.get(),
                factoryIndex.getAutoMapaEditionUseCase(), factoryIndex.getPermissionState(), factoryIndex.stateStoreProvider.get(), factoryIndex.mapVersionRepositoryProvider.get(), factoryIndex.getRouteConfig(), factoryIndex.providerRegistryProvider.get());
          case 320:
            // createPoiService() is also called by case 310, so these two bindings
            // each get the result of a separate call.
            return (T) RouteModule.create(factoryIndex.providerRegistryProvider.get(), factoryIndex.routeInfoProvider.get(), factoryIndex.historyProvider.get(), factoryIndex.getSwitchDownloadMode(), factoryIndex.createPoiService());
          case 321:
            return (T) DefaultsModule2.create();
          case 322:
            return (T) NavigationModule.create(factoryIndex.createNavigationService());
          case 323:
            return (T) QtModule.create();
          case 324:
            return (T) NotificationsModule.create(factoryIndex.getNotificationConfig());
          case 325:
            return (T) NavigationActivitySubcomponent2Builder2Module.create(factoryIndex.userEventsProvider.get(), factoryIndex.getAnalyticsTracker(), factoryIndex.getDetourReloader(), factoryIndex.getMapQueue(), factoryIndex.layerControllerProvider.get(), factoryIndex.providerRegistryProvider.get());
          case 326:
            return (T) RetryAdvertisementModule.provide(factoryIndex.mapViewModelProvider.get());
          case 327:
            return (T) PowerDrainFactory.create(factoryIndex.routeMetricsProvider.get(), factoryIndex.providerRegistryProvider.get());
          case 328:
            return (T) HazmatFactory.create(factoryIndex.distinctPointSubjectProvider.get(), factoryIndex.getMapHolder(), factoryIndex.speedProvider.get(), factoryIndex.getLocationUpdates(), factoryIndex.getGuidanceSettings(),
                factoryIndex.tripProvider.get(), factoryIndex.modeHolderProvider.get(), factoryIndex.zoomHolderProvider.get(), factoryIndex.speedWarningMonitorProvider.get(), factoryIndex.carRouteHolderProvider.get(),
                factoryIndex.networkStateReporterProvider.get(), factoryIndex.providerRegistryProvider.get(), factoryIndex.conditionalSetterProvider.get());
          case 329:
            return (T) KGConnectorModule.create(factoryIndex.protectionProvider.get());
          case 330:
            return (T) ResourceStateModule.provide(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 331:
            return (T) NavigationPointModule.create(factoryIndex.pointQueueProvider.get(), factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 332:
            return (T) RouteRequestHandlerModule.create(factoryIndex.cameraStateProvider.get());
          case 333:
            return (T) TextToSpeechSpeaker_Factory.create();
          case 334:
            return (T) MapHolderFactory.create();
          case 335:
            return (T) NavigatorModule.create(NavigatorDefaultsModule.resolve(), factoryIndex.navigatorConfigProvider.get());
          case 336:
            return (T) RepositoryModule.create(factoryIndex.downloadsProvider.get(), factoryIndex.mapThemeProvider.get(), factoryIndex.carServiceProvider.get(), factoryIndex.providerRegistryProvider.get());
          case 337:
            return (T) MapsStatusModule.create();
          case 338:
            return (T) TruckProviderModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.sessionStateProvider.get(), factoryIndex.pipRepositoryProvider.get());
          case 339:
            return (T) ProtectionModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 340:
            return (T) CameraSettingsViewModel.provide(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 341:
            return (T) TestUiConfigurationAndroidModule.create();
          case 342:
            return (T) DetailedFragmentModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.attributesProvider.get());
          case 343:
            return (T) FireBaseDeepLinkingHandlerImpl_Factory.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.pointsProvider.get());
          case 344:
            return (T) PepMapToHomeModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.pointsProvider.get());
          case 345:
            return (T) DefaultMapToPepModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.pointsProvider.get());
          case 346:
            return (T) RouteViewModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.sessionStateProvider.get());
          case 347:
            return (T) OverlayModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.pointsProvider.get());
          case 348:
            return (T) MapToGenericModule.map(factoryIndex.resourcesProvider.get(), factoryIndex.stateStoreProvider.get());
          case 349:
            return (T) SearchFactory.provideFactory(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 350:
            return (T) FcmWrapper_Factory.provide(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 351:
            return (T) PurchaseUtilsModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 352:
            return (T) CacheModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 353:
            return (T) InterceptorsModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 354:
            return (T) DetailedActivityModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 355:
            return (T) RouteActivityViewModelModule2.provideRouteModel(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 356:
            return (T) PurchaseModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 357:
            return (T) PurchasesModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 358:
            return (T) DataBindingModule.convert(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 359:
            return (T) PayModule.resolve(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 360:
            return (T) NavigationModule2.provide(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 361:
            return (T) RamModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 362:
            return (T) AppModule2.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 363:
            return (T) AmAutoDeps.create(factoryIndex.resourcesProvider.get(), factoryIndex.stateStoreProvider.get());
          case 364:
            return (T) MapActivityComponent.decode(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 365:
            return (T) CalculatorNetworkModule_Factory.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.distanceUnitsProvider.get());
          case 366:
            return (T) DefaultsModule3.create();
          case 367:
            return (T) NetworkModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.selectableItemProvider.get());
          case 368:
            return (T) RouteSettingsViewModelModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.selectableItemProvider.get());
          case 369:
            return (T) TabPepModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.selectableItemProvider.get());
          case 370:
            return (T) DefaultMapToGenericActivityModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.selectableItemProvider.get());
          case 371:
            return (T) DefaultFrConfigurationAndroidModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 372:
            return (T) OpenGlStatusModule.create();
          case 373:
            return (T) OkHttpModule.provide();
          case 374:
            return (T) BThemeModule_Factory.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 375:
            return (T) PonisModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 376:
            return (T) DeliveryModule.provide(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 377:
            return (T) DefaultVehiclePointConverter_Factory.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 378:
            return (T) TelematicsModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 379:
            return (T) UiModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 380:
            return (T) DefaultViewModelModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 381:
            return (T) RouteLineMapper.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 382:
            return (T) FactoryQueueModule.convert(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.getFirebaseOptInController());
          case 383:
            return (T) EventLoggerModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.getGoogleOptInSync());
          case 384:
            return (T) FailureConverter.provide(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get(), factoryIndex.getOptInController());
          case 385:
            return (T) DefaultWebAndroidModule.provide(factoryIndex.repositoryClearerProvider.get(), factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 386:
            return (T) ViewModelModuleForView.create(factoryIndex.cameraStateProvider.get());
          case 387:
            return (T) PortalModule.fromRouteResult(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 388:
            return (T) NavigationModule3.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 389:
            return (T) RepositoryFactory.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 390:
            return (T) ConvertersModule.resolve(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 391:
            return (T) NetworkMonitorModule_Factory.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 392:
            return (T) MapActivityViewModelNavigatorFactory.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 393:
            return (T) ViewModelFactoryModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 394:
            return (T) ScreenStateModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 395:
            return (T) IntentWrapper.provide(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 396:
            return (T) DefaultStoreModule3.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 397:
            return (T) DataBindingModule4.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 398:
            return (T) RecentDestinationsModelModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          case 399:
            return (T) TelematicsManagerModule.create(factoryIndex.stateStoreProvider.get(), factoryIndex.resourcesProvider.get());
          // Any id not listed above ends here, including ids from other ranges. The
          // AssertionError carries the id so the unmatched binding can be identified.
          default:
            throw new AssertionError(caseIndex);
        }
      }

      public final AppComponent2 component;

      public final int id;

      // Creates the binding for ids 200 to 299.
      public final T getBinding200To299() {
        // The (T) casts are unchecked because of erasure. If a field is wired to the wrong id, the
        // ClassCastException shows up where the value is used, not here.
        switch (id) {
          case 200:
            // Java evaluates arguments left to right, so the dependencies are fetched in the order
            // they are listed, each through its own get() on every call.
            return (T) Binding200.provide(component.preferenceStoreProvider.get(), component.resourceAccessorProvider.get(), component.navigationCallbackProvider.get());
          case 201:
            return (T) Binding201.provide(component.preferenceStoreProvider.get(), component.resourceAccessorProvider.get(), component.navigationCallbackProvider.get());
          case 202:
            return (T) Binding202.provide(component.preferenceStoreProvider.get(), component.resourceAccessorProvider.get(), component.navigationCallbackProvider.get(), component.sessionInfoProvider.get());
          case 203:
            return (T) Binding203.provide(component.analyticsWrapperProvider.get(), component.autoMapaWrapperProvider.get());
          case 204:
            return (T) Binding204.provide();
          case 205:
            return (T) Binding205.provide(component.mapAnalyticsTracker(), component.analyticsWrapperProvider.get(), component.autoMapaWrapperProvider.get());
          case 206:
            return (T) Binding206.provide();
          case 207:
            return (T) Binding207.provide(component.routeViewState());
          case 208:
            return (T) Binding208.provide();
          case 209:
            // Cases 209 to 259 return a new builder on each call, with null as the second
            // constructor argument.
            return (T) new SubcomponentBuilder209(component, null);
          case 210:
            return (T) new SubcomponentBuilder210(component, null);
          case 211:
            return (T) new SubcomponentBuilder211(component, null);
          case 212:
            return (T) new SubcomponentBuilder212(component, null);
          case 213:
            return (T) new SubcomponentBuilder213(component, null);
          case 214:
            return (T) new SubcomponentBuilder214(component, null);
          case 215:
            return (T) new SubcomponentBuilder215(component, null);
          case 216:
            return (T) new SubcomponentBuilder216(component, null);
          case 217:
            return (T) new SubcomponentBuilder217(component, null);
          case 218:
            return (T) new SubcomponentBuilder218(component, null);
          case 219:
            return (T) new SubcomponentBuilder219(component, null);
          case 220:
            return (T) new SubcomponentBuilder220(component, null);
          case 221:
            return (T) new SubcomponentBuilder221(component, null);
          case 222:
            return (T) new SubcomponentBuilder222(component, null);
          case 223:
            return (T) new SubcomponentBuilder223(component, null);
          case 224:
            return (T) new SubcomponentBuilder224(component, null);
          case 225:
            return (T) new SubcomponentBuilder225(component, null);
          case 226:
            return (T) new SubcomponentBuilder226(component, null);
          case 227:
            return (T) new SubcomponentBuilder227(component, null);
          case 228:
            return (T) new SubcomponentBuilder228(component, null);
          case 229:
            return (T) new SubcomponentBuilder229(component, null);
          case 230:
            return (T) new SubcomponentBuilder230(component, null);
          case 231:
            return (T) new SubcomponentBuilder231(component, null);
          case 232:
            return (T) new SubcomponentBuilder232(component, null);
          case 233:
            return (T) new SubcomponentBuilder233(component, null);
          case 234:
            return (T) new SubcomponentBuilder234(component, null);
          case 235:
            return (T) new SubcomponentBuilder235(component, null);
          case 236:
            return (T) new SubcomponentBuilder236(component, null);
          case 237:
            return (T) new SubcomponentBuilder237(component, null);
          case 238:
            return (T) new SubcomponentBuilder238(component, null);
          case 239:
            return (T) new SubcomponentBuilder239(component, null);
          case 240:
            return (T) new SubcomponentBuilder240(component, null);
          case 241:
            return (T) new SubcomponentBuilder241(component, null);
          case 242:
            return (T) new SubcomponentBuilder242(component, null);
          case 243:
            return (T) new SubcomponentBuilder243(component, null);
          case 244:
            return (T) new FlutterActivityInjectorBaseBuilder(component, null);
          case 245:
            return (T) new SubcomponentBuilder245(component, null);
          case 246:
            return (T) new SubcomponentBuilder246(component, null);
          case 247:
            return (T) new SubcomponentBuilder247(component, null);
          case 248:
            return (T) new SubcomponentBuilder248(component, null);
          case 249:
            return (T) new SubcomponentBuilder249(component, null);
          case 250:
            return (T) new SubcomponentBuilder250(component, null);
          case 251:
            return (T) new SubcomponentBuilder251(component, null);
          case 252:
            return (T) new SubcomponentBuilder252(component, null);
          case 253:
            return (T) new SubcomponentBuilder253(component, null);
          case 254:
            return (T) new SubcomponentBuilder254(component, null);
          case 255:
            return (T) new SubcomponentBuilder255(component, null);
          case 256:
            return (T) new SubcomponentBuilder256(component, null);
          case 257:
            return (T) new SubcomponentBuilder257(component, null);
          case 258:
            return (T) new SubcomponentBuilder258(component, null);
          case 259:
            return (T) new SubcomponentBuilder259(component, null);
          case 260:
            // The two-argument SqlFactoryBuilder constructor ignores its token, so null is
            // accepted here.
            return (T) new SqlFactoryBuilder(component, null);
          case 261:
            return (T) Binding261.provide();
          case 262:
            return (T) Binding262.provide(component.flutterEngineControllerProvider.get());
          case 263:
            // Wraps the placeSelection builder in a new DispatchingInjector on each call.
            return (T) new DispatchingInjector(component.placeSelectionBuilder());
          case 264:
            return (T) Binding264.provide(component.itemSourceProvider.get(), component.languageRepositoryProvider.get(), component.routePreviewControllerProvider.get(), component.providerRegistryProvider.get());
          case 265:
            return (T) Binding265.provide(component.appProxyProvider.get(), component.providerRegistryProvider.get());
          case 266:
            return (T) Binding266.provide();
          case 267:
            return (T) Binding267.provide(component.speedWarningMonitorProvider.get(), component.routeVisibilityControllerProvider.get(), component.routePreviewControllerProvider.get(), component.singletonBaseProvider.get(), component.providerRegistryProvider.get());
          case 268:
            // The defaults come from a static factory, not from the component, unlike the two
            // dependencies around them.
            return (T) Binding268.provide(component.routeProgressHolderProvider.get(), RouteProgressDefaults.provide(), component.subscriptionBagProvider.get());
          case 269:
            return (T) Binding269.provide();
          case 270:
            return (T) Binding270.provide(component.analyticsWrapperProvider.get(), component.providerRegistryProvider.get());
          case 271:
            return (T) Binding271.provide(component.providerRegistryProvider.get());
          case 272:
            return (T) Binding272.provide(component.providerRegistryProvider.get());
          case 273:
            return (T) Binding273.provide(component.providerRegistryProvider.get());
          case 274:
            return (T) Binding274.provide(component.appSettingsProvider.get(), component.tripLoggerProvider.get(), component.playbackInfoProvider.get(), component.resourceAccessorProvider.get(),
                component.voiceGuidanceProvider.get(), component.providerRegistryProvider.get());
          case 275:
            return (T) Binding275.provide();
          case 276:
            return (T) Binding276.provide(component.flutterActivityInjectorBuilder(), component.zoneRepository(), component.mapActivityBuilder(), component.tripLoggerProvider.get(), component.backgroundHandlerProvider.get());
          case 277:
            return (T) Binding277.provide(component.updateListManagerProvider.get(), component.mapFeatureSettingsProvider.get(), component.downloadExecutorProvider.get(), component.iconCacheProvider.get(),
                ConnectivityStatusFactory.provide(), component.zoneDetectorProvider.get(), UpdateConfigFactory.provide(), component.providerRegistryProvider.get(), component.mapItemProvider.get());
          case 278:
            return (T) Binding278.provide();
          case 279:
            return (T) Binding279.provide(component.resourceAccessorProvider.get());
          case 280:
            return (T) Binding280.provide(component.providerRegistryProvider.get(), component.resourceAccessorProvider.get());
          case 281:
            return (T) Binding281.provide(component.managedScreenBuilder(), component.androidAutoServiceProvider.get());
          case 282:
            return (T) Binding282.provide(component.locationStatusMonitorProvider.get(), ConnectivityStatusFactory.provide());
          case 283:
            return (T) Binding283.provide(component.bluetoothSettings(), component.straightAheadSoundSetting(), component.carConnectionStateProvider.get(), component.soundQueueProvider.get(), component.resourceAccessorProvider.get(),
                component.providerRegistryProvider.get());
          case 284:
            return (T) Binding284.provide(component.firstCommandSoundSetting());
          case 285:
            return (T) Binding285.provide();
          case 286:
            return (T) Binding286.provide(component.downloadExecutorProvider.get(), component.resourceAccessorProvider.get());
          case 287:
            return (T) Binding287.provide(component.labelProvider.get(), component.downloadListenerProvider.get());
          case 288:
            return (T) Binding288.provide(component.playbackInfoProvider.get(), component.mapFeatureSettingsProvider.get());
          case 289:
            return (T) Binding289.provide(component.playbackInfoProvider.get());
          case 290:
            return (T) Binding290.provide(component.welcomePlayPhoneNumberBuilder());
          case 291:
            return (T) Binding291.provide(component.popupWelcomeDialogBuilder());
          case 292:
            return (T) Binding292.provide(component.dialogFragmentInjectorBuilder());
          case 293:
            return (T) Binding293.provide(component.activityBindingBuilder(), component.mapFeatureSettingsProvider.get());
          case 294:
            return (T) Binding294.provide(component.activityInjectorBuilder());
          case 295:
            return (T) Binding295.provide(component.downloadAlarmProvider.get(), component.requestExecutorProvider.get());
          case 296:
            return (T) Binding296.provide(DialogNavigatorFactory.provide(), component.mapFeatureSettingsProvider.get(), component.routeProgressHolder(), component.providerRegistryProvider.get());
          case 297:
            return (T) Binding297.provide(component.providerRegistryProvider.get(), component.mapFeatureSettingsProvider.get(), component.appSettingsProvider.get());
          case 298:
            return (T) Binding298.provide(component.poiManager());
          case 299:
            return (T) Binding299.provide();
          default:
            // Any id outside 200 to 299 throws AssertionError carrying that id.
            throw new AssertionError(id);
        }
      }
    }

    /**
     * Every field below must be assigned before any case or injector that reads it runs;
     * reading one too early fails with NullPointerException.
     */
    public Provider<AppStateStore> stateStoreProvider;

    public Provider<DnsProviderDns> dnsProvider;

    public Provider<GpsStateHolder> gpsStateHolderProvider;

    public Provider<OperatorLicenseManagementInjector.Builder> operatorLicenseInjectorBuilderProvider;

    public Provider<StoreActivityInjector.Builder> storeActivityInjectorBuilderProvider;

    public Provider<DateSelectionListener> dateSelectionListenerProvider;

    public Provider<AppSettingsStore> appSettingsStoreProvider;

    public Provider<NavigationStatusSource> navigationStatusSourceProvider;

    public Provider<RouteAfterNavigationEndSetting> routeAfterNavigationEndSettingProvider;

    public Provider<RouteLogSource> routeLogSourceProvider;

    public Provider<ErrorChannel> errorChannelProvider;

    public Provider<FeatureUsageSource> featureUsageSourceProvider;

    public Provider<TrafficInfoStore> trafficInfoStoreProvider;

    public Provider<PositionUpdateSource> positionUpdateSourceProvider;

    public Provider<NavigationCallback> navigationCallbackProvider;

    public Provider<BrandResourcesWrapper> brandResourcesWrapperProvider;

    public Provider<HuaweiSubscriptionService> huaweiSubscriptionServiceProvider;

    public Provider<MessengerFactory> messengerFactoryProvider;

    public Provider<RoadSignsCallback> roadSignsCallbackProvider;

    public Provider<MapViewState> mapViewStateProvider;

    public Provider<AppConfigChannel> appConfigPluginProvider;

    public Provider<GooglePlayBillingManager> googlePlayBillingManagerProvider;

    public Provider<DeliveryRepository> deliveryRepositoryProvider;

    public Provider<GoogleApiSubscriptionChecker> googleApiSubscriptionCheckerProvider;

    /**
     * Has the same type as errorChannelProvider, so only the field name tells the two apart.
     * Case 13 passes errorChannelProvider before secondaryErrorChannelProvider, and swapping
     * them would still compile.
     */
    public Provider<ErrorChannel> secondaryErrorChannelProvider;

    public Provider<ManeuversListStore> maneuversListStoreProvider;

    public Provider<BooleanToggle> booleanToggleProvider;

    public Provider<ProductIdsSubject> productIdsSubjectProvider;

    public Provider<LicenseState> licenseStateProvider;

    public Provider<FirebaseRemoteConfig> remoteConfigProvider;

    public Provider<Dispatcher> dispatcherProvider;

    public Provider<LibraryLoader> libraryLoaderProvider;

    public Provider<DeliveryStateHolder> deliveryStateHolderProvider;

    public Provider<DualStateFlags> dualStateFlagsProvider;

    public Provider<BillingProductFactory> billingProductFactoryProvider;

    public Provider<NavigationInfoRepository> navigationInfoRepositoryProvider;

    public Provider<SpeedLimitSetting> speedLimitSettingProvider;

    public Provider<MapAnalyticsTracker> mapAnalyticsTrackerProvider;

    public Provider<LongToStringConverter> longToStringConverterProvider;

    public Provider<MapDownloadManager> mapDownloadManagerProvider;

    public Provider<SoundsOptionController> soundsOptionControllerProvider;

    public Provider<ChannelProvider> routePointStoreProvider;

    public Provider<BitmapHolder> bitmapHolderProvider;

    public Provider<StatusBarViewModel> statusBarViewModelProvider;

    public Provider<GpsTracesSetting> gpsTracesSettingProvider;

    public Provider<NavigationSoundSetting> navigationSoundSettingProvider;

    public Provider<MapSessionInit> mapSessionInitProvider;

    public Provider<CurrentLocationRepository> currentLocationRepositoryProvider;

    public Provider<FinishStoreActivityHandler> finishStoreActivityHandlerProvider;

    public Provider<ConfigFlags> configFlagsProvider;

    public Provider<SubscriptionHandler> subscriptionHandlerProvider;

    public Provider<DeepLinkStore> deepLinkStoreProvider;

    public Provider<pl.galnovex.core.theme.ThemeProvider> themeProvider;

    public Provider<ResourceAccessor> resourceAccessorProvider;

    public Provider<SubscriptionDetector> subscriptionDetectorProvider;

    public Provider<PurchaseStore> purchaseStoreProvider;

    public Provider<DeviceStorageInfo> deviceStorageInfoProvider;

    public Provider<FlutterRouteRegistry> flutterRouteRegistryProvider;

    public Provider<MapEngineWrapper> mapEngineWrapperProvider;

    public Provider<VoiceGuidanceSetting> voiceGuidanceSettingProvider;

    public Provider<HwidRequestInjector.Builder> hwidRequestInjectorBuilderProvider;

    public Provider<ToggleState> toggleStateProvider;

    public Provider<AppBaseService> appBaseServiceProvider;

    public Provider<SoundRouteDistanceSetting> soundRouteDistanceSettingProvider;

    public Provider<NotificationChannelSetup> notificationChannelSetupProvider;

    public Provider<Tracker> trackerProvider;

    public Provider<ContentLoader> contentLoaderProvider;

    public Provider<AnalyticsWrapper> analyticsWrapperProvider;

    public Provider<CompositeDisposable> disposableContainerProvider;

    /**
     * One Provider implementation serves every binding of the component, and caseIndex alone
     * picks which object it builds. It keeps no instance of its own, so every get() calls the
     * factory again. Whether repeated calls share one object depends on the factory, or on how
     * the provider is wrapped before it is stored in a field.
     */
    public static final class SwitchingProvider2<T> implements Provider<T> {
      /**
       * Dependencies are read through this component's provider fields when get() runs, not
       * when the provider is created. So every field a case reads must be assigned before
       * that case is first requested; an unassigned field fails with NullPointerException.
       */
      public final AppComponent2 component;
      /**
       * Must stay within 0 to 499 for the provider's whole life; get() throws AssertionError
       * for anything else.
       */
      public final int caseIndex;

      /**
       * Builds the value for indices 0 to 99. The cast to T is unchecked: Java erases T at
       * run time, so nothing is verified here. If a provider's caseIndex builds a different
       * type than its component field declares, the ClassCastException appears where the
       * caller uses the result, not on this line. So the index given to each provider must
       * match the type of the field it is stored in.
       */
      public final T createFirstHundred() {
        // A case that reads a component field must not be the provider held in that same
        // field, unless that field wraps it. Otherwise get() calls itself until the stack
        // overflows.
        switch (this.caseIndex) {
          case 0:
            // Takes no dependencies, so it can be requested before any component field
            // is assigned. The same holds for every other case built from a bare
            // factory call.
            return (T) OperatorLicenseManagementInjectorFactory.create();

          case 1:
            // Wraps the value read from remoteConfigProvider. Case 2 builds a remote
            // config with no input, which makes it a possible source for that field.
            return (T) AppModule_RemoteConfigProviderFactory.remoteConfig(
                this.component.remoteConfigProvider.get());

          case 2:
            return (T) AppModule_RemoteConfigFactory.remoteConfig();

          case 3:
            // Uses both the repository from remoteConfigRepositoryProvider and a prefs
            // service from createPrefsService. The prefs service is requested each
            // time this case runs.
            return (T) RemoteConfigModule_RemoteConfigRepositoryFactory.remoteConfigRepository(
                this.component.remoteConfigRepositoryProvider.get(), this.component.createPrefsService());

          case 4:
            return (T) FlutterModule_MessengerFactoryFactory.messengerFactory(
                AppModule_FlutterRemoteConfigWrapperFactory.flutterRemoteConfigWrapper(),
                this.component.themeProvider.get(), MessengerOptionsFactory.create());

          case 5:
            return (T) AppModule_ThemeProvider2Factory.themeProvider2(
                AppComponent2.getAppBase(this.component));

          case 6:
            return (T) FlutterModule_ThemeScreenFactoryFactory.themeScreenFactory(
                this.component.themeManagerProvider.get(), this.component.providerRegistryProvider.get());

          case 7:
            return (T) FlutterModule_MapOptionsFactory.mapOptions(
                this.component.providerRegistryProvider.get());

          case 8:
            return (T) FlutterModule_ThemeManagerFactory.themeManager(
                this.component.messengerFactoryProvider.get(), this.component.createMessenger());

          case 9:
            return (T) FlutterModule_MapReloaderFactory.mapReloader();

          case 10:
            return (T) AppModule_RouteRepositoryFactory.routeRepository(
                this.component.flutterEngineGroupProvider.get(),
                AppComponent2.getAppBase(this.component));

          case 11:
            return (T) AppModule_RouteNameSupplierFactory.routeNameSupplier(
                AppComponent2.getAppBase(this.component));

          case 12:
            return (T) FlutterModule_ZebraScannerFactory.zebraScanner();

          case 13:
            // Nine dependencies, each resolved at this moment, so every field listed
            // must already be assigned. Arguments are matched to the factory's
            // parameters by position. The two ErrorChannel arguments share a type, so
            // the compiler does not check their order.
            return (T) FlutterModule_FlutterSetupFactory.flutterSetup(
                this.component.flutterEngineGroupProvider.get(),
                this.component.flutterEngineProvider.get(),
                ModuleOptions_Factory.create(), this.component.appConfigPluginProvider.get(),
                this.component.flutterRouteRegistryProvider.get(),
                this.component.subscriptionHandlerProvider.get(),
                this.component.messengerFactoryProvider.get(),
                this.component.errorChannelProvider.get(),
                this.component.secondaryErrorChannelProvider.get());

          case 14:
            return (T) AppModule_RoutingEngineFactory.routingEngine(
                this.component.createRoutingEngine());

          case 15:
            return (T) SessionProvider2_Factory.create();

          case 16:
            return (T) AppModule_DeliveryStateFactory.deliveryState(
                this.component.deliveryStateHolderProvider.get());

          case 17:
            // FlutterEngine depends on dnsProvider. That field must be set before this
            // case is first requested.
            return (T) AppModule_FlutterEngineFactory.flutterEngine(
                this.component.dnsProvider.get());

          case 18:
            // Needs no arguments, so the DNS binding that cases 17, 19 and 85 rely on
            // can be built first.
            return (T) AppModule_DnsProviderDnsFactory.dnsProviderDns();

          case 19:
            return (T) AppModule_DeliverySyncFactory.deliverySync(this.component.deliveryStateHolderProvider.get(),
                this.component.dnsProvider.get(),
                this.component.disposableContainerProvider.get(),
                this.component.appSettingsProvider.get(),
                this.component.createMessenger());

          case 20:
            return (T) AppModule_AppSettingsFactory.appSettings();

          case 21:
            return (T) FlutterModule_LocationChannelFactory.locationChannel(
                this.component.mapEngineWrapperProvider.get(),
                this.component.currentLocationRepositoryProvider.get(),
                this.component.createMessenger());

          case 22:
            return (T) AppModule_MainDispatcherFactory.mainDispatcher();

          case 23:
            return (T) ErrorsChannelProviderModule_ErrorChannelFactory.errorChannel();

          case 24:
            return (T) FlutterModule_NavigationRouteColorLightFactory.navigationRouteColorLight(
                this.component.createMessenger());

          case 25:
            return (T) FlutterModule_SelectedEvsStationColorOnDetailsScreenFactory.selectedEvsStationColorOnDetailsScreen(
                this.component.createMessenger(),
                this.component.notificationChannelSetupProvider.get());

          case 26:
            return (T) FlutterModule_MapStyleFactory.mapStyle();

          case 27:
            return (T) FlutterModule_CarRouteHolderFactory.carRouteHolder(
                this.component.mapDownloadManagerProvider.get(),
                this.component.libraryLoaderProvider.get(),
                this.component.createMapLoadInfo(),
                this.component.createGpsStateListener(),
                this.component.disposableContainerProvider.get(),
                this.component.createMessenger());

          case 28:
            return (T) FlutterModule_SelectedRouteColorFactory.selectedRouteColor(
                this.component.createStoreService(),
                this.component.libraryLoaderProvider.get(),
                this.component.mapEngineWrapperProvider.get(), this.component.trackerProvider.get(),
                this.component.createCountryService());

          case 29:
            return (T) FlutterModule_MapAnalyticsTrackerFactory.mapAnalyticsTracker(
                AppComponent2.getAppBase(this.component));

          case 30:
            return (T) FlutterModule_NavigationSampleNotificationManagerFactory.navigationSampleNotificationManager(
                this.component.createToggleService(),
                this.component.preferenceStoreProvider.get(),
                this.component.createMapLoadInfo());

          case 31:
            return (T) AppModule_AnalyticsWrapperFactory.analyticsWrapper();

          case 32:
            return (T) Routing1FlutterApiImp_Factory.create();

          case 33:
            return (T) FlutterModule_BillingSetupFactory.billingSetup(
                this.component.appSettingsProvider.get(),
                this.component.preferenceStoreProvider.get(),
                this.component.licenseStateProvider.get(),
                this.component.purchaseStoreProvider.get(),
                this.component.resourceAccessorProvider.get(),
                AppModule_ContextProviderFactory.contextProvider(),
                this.component.subscriptionDetectorProvider.get(),
                this.component.dualStateFlagsProvider.get(),
                this.component.googleApiSubscriptionCheckerProvider.get(),
                this.component.disposableContainerProvider.get());

          case 34:
            return (T) FlutterModule_PrimaryScreenFactory.primaryScreen(
                this.component.dualStateFlagsProvider.get());

          case 35:
            return (T) FlutterModule_EmptyViewModelFactoryFactory.emptyViewModelFactory();

          case 36:
            return (T) FlutterModule_PurchaseStoreFactory.purchaseStore();

          case 37:
            return (T) FlutterModule_RouteDetailsViewModelFactory.routeDetailsViewModel(
                this.component.createSubscriptionService(),
                this.component.createTrackingService(),
                this.component.createRouteService(),
                this.component.licenseStateProvider.get(),
                this.component.createThemeService(),
                this.component.analyticsWrapperProvider.get(),
                this.component.appSettingsProvider.get());

          case 38:
            return (T) AppModule_ComponentSupplierFactory.componentSupplier();

          case 39:
            return (T) FlutterModule_BillingManagerFactory.billingManager(
                this.component.billingClientWrapperProvider.get(),
                this.component.billingProductFactoryProvider.get(),
                this.component.productIdsSubjectProvider.get(),
                this.component.analyticsWrapperProvider.get(),
                this.component.createThemeService(),
                this.component.preferenceStoreProvider.get(),
                this.component.configFlagsProvider.get());

          case 40:
            return (T) PurchaseUpdateHandler_Factory.create(this.component.navigationStatusSourceProvider.get());

          case 41:
            return (T) StoreActivityController_Factory.create(this.component.brandResourcesWrapperProvider.get(),
                StoreIntentFactory.create(),
                this.component.createStoreConfig(),
                this.component.appSettingsProvider.get(),
                this.component.finishStoreActivityHandlerProvider.get());

          case 42:
            return (T) GpsTracesSetting_Factory.create();

          case 43:
            return (T) FlutterModule_BooleanToggleFactory.booleanToggle(
                this.component.booleanToggleProvider.get());

          case 44:
            return (T) AndroidAPIModule_PhoneStateProviderFactory.phoneStateProvider();

          case 45:
            return (T) AndroidAPIModule_InstallationIdRequestInterceptorFactory.installationIdRequestInterceptor();

          case 46:
            return (T) NetworkModule_InstallationProviderFactory.installationProvider();

          case 47:
            return (T) NavigationModule_NavigationSettingsUpdaterFactory.navigationSettingsUpdater(
                this.component.appSettingsStoreProvider.get(),
                this.component.mapEngineWrapperProvider.get(),
                this.component.messengerFactoryProvider.get());

          case 48:
            return (T) NavigationModule_NavigationInfoRepositoryFactory.navigationInfoRepository(
                this.component.preferenceStoreProvider.get());

          case 49:
            return (T) AppModule_ButtonClickInterceptorFactory.create();

          case 50:
            // Eleven dependencies, all of different types, so the compiler catches a
            // reordering here, unlike in case 13.
            return (T) FlutterModule_NavigationCallbackFactory.navigationCallback(
                this.component.disposableContainerProvider.get(),
                this.component.maneuversListStoreProvider.get(), this.component.navigationSoundSettingProvider.get(),
                this.component.soundsOptionControllerProvider.get(),
                this.component.trafficInfoStoreProvider.get(),
                this.component.voiceGuidanceSettingProvider.get(),
                this.component.gpsTracesSettingProvider.get(),
                this.component.soundRouteDistanceSettingProvider.get(),
                this.component.speedLimitSettingProvider.get(),
                this.component.mapEngineWrapperProvider.get(),
                this.component.statusBarViewModelProvider.get());

          case 51:
            return (T) NavigationLoggerI_Factory.create(this.component.preferenceStoreProvider.get(),
                this.component.resourceAccessorProvider.get(),
                this.component.navigationCallbackProvider.get(),
                this.component.analyticsWrapperProvider.get());

          case 52:
            return (T) FlutterModule_EmptyStateProviderFactory.emptyStateProvider();

          case 53:
            return (T) Night_Factory.create(this.component.preferenceStoreProvider.get(),
                this.component.themeControllerProvider.get());

          case 54:
            return (T) FlutterModule_ThemeResultFactory.themeResult(
                this.component.themeManagerProvider.get());

          case 55:
            return (T) FlutterModule_RouteFactory.route(this.component.appBaseServiceProvider.get(),
                this.component.preferenceStoreProvider.get());

          case 56:
            return (T) AppModule_AppBaseFactory.appBase(
                AppComponent2.getAppBase(this.component));

          case 57:
            return (T) NavigationLoggerO_Factory.create(this.component.preferenceStoreProvider.get(),
                this.component.resourceAccessorProvider.get());

          case 58:
            return (T) OnLevelNavigationLogger_Factory.create(
                this.component.preferenceStoreProvider.get());

          case 59:
            return (T) AppModule_TrackRecorderFactory.trackRecorder();

          case 60:
            return (T) AppModule_InternalRoutesFactory.internalRoutes(
                this.component.preferenceStoreProvider.get(),
                this.component.resourceAccessorProvider.get());

          case 61:
            return (T) AppModule_RouteSettingsFactory.routeSettings(
                this.component.preferenceStoreProvider.get(),
                this.component.resourceAccessorProvider.get());

          case 62:
            return (T) AppModule_TaskResultFactory.taskResult(
                this.component.preferenceStoreProvider.get(),
                this.component.resourceAccessorProvider.get());

          case 63:
            return (T) AppModule_RouteLogFactory.routeLog(this.component.routeLogSourceProvider.get(),
                this.component.preferenceStoreProvider.get(),
                this.component.resourceAccessorProvider.get());

          case 64:
            return (T) FlutterModule_TripFactory.trip(this.component.longToStringConverterProvider.get());

          case 65:
            return (T) FlutterModule_LongToStringConverterFactory.longToStringConverter();

          case 66:
            return (T) FlutterModule_RoutePointChannelFactory.routePointChannel(this.component.routePointStoreProvider.get(),
                this.component.navigationInfoRepositoryProvider.get(),
                this.component.positionUpdateSourceProvider.get(),
                this.component.disposableContainerProvider.get(),
                this.component.createMessenger());

          case 67:
            return (T) RoutingAnalyticsFlutterApiImp_Factory.create(this.component.analyticsWrapperProvider.get());

          case 68:
            return (T) AppModule_IdleStateFactory.idleState();

          case 69:
            return (T) FlutterModule_PositionUpdateSourceFactory.positionUpdateSource();

          case 70:
            return (T) FlutterModule_DeepLinkChannelFactory.deepLinkChannel(
                this.component.deepLinkStoreProvider.get(),
                this.component.trackerProvider.get(),
                this.component.providerRegistryProvider.get(),
                this.component.disposableContainerProvider.get(),
                this.component.createMessenger());

          case 71:
            return (T) FlutterModule_CollisionFactory.collision(
                this.component.preferenceStoreProvider.get());

          case 72:
            // The widest case in this block, with fifteen arguments. It mixes
            // component provider fields, helper methods on the component, and static
            // factories called directly. connectivityChecker and contextProvider are
            // not held in any provider field, so each request of this case calls them
            // again.
            return (T) AppModule_AndroidAutoScreenControllerFactory.androidAutoScreenController(
                this.component.createAppModule(), this.component.dispatcherProvider.get(),
                AppModule_ConnectivityCheckerFactory.connectivityChecker(),
                this.component.resourceAccessorProvider.get(),
                AppModule_ContextProviderFactory.contextProvider(),
                this.component.deviceStorageInfoProvider.get(),
                this.component.trackerProvider.get(),
                this.component.contentLoaderProvider.get(),
                this.component.createMessenger(),
                this.component.providerRegistryProvider.get(),
                this.component.libraryLoaderProvider.get(),
                this.component.dateSelectionListenerProvider.get(),
                this.component.appSettingsProvider.get(),
                this.component.createLoadingService(),
                this.component.mapSessionInitProvider.get());

          case 73:
            return (T) AppModule_DispatcherFactory.dispatcher();

          case 74:
            return (T) FlutterModule_LoadResultFactory.loadResult(
                this.component.analyticsWrapperProvider.get(),
                this.component.appSettingsProvider.get());

          case 75:
            return (T) BackgroundTaskFactory.create();

          case 76:
            return (T) FlutterModule_LocaleFactory.locale();

          case 77:
            return (T) FlutterModule_MapOverlayFactory.mapOverlay();

          case 78:
            return (T) FlutterModule_NotificationInitializerFactory.notificationInitializer(
                this.component.dateSelectionListenerProvider.get(),
                this.component.createMessenger());

          case 79:
            return (T) AppModule_LicenseManagerFactory.licenseManager();

          case 80:
            return (T) PlaybackConfig_Factory.create(this.component.preferenceStoreProvider.get());

          case 81:
            return (T) AppModule_AppSettings2Factory.appSettings2(
                this.component.bitmapHolderProvider.get());

          case 82:
            return (T) AppModule_BitmapHolderFactory.bitmapHolder();

          case 83:
            return (T) FlutterModule_ServiceProviderFactory.serviceProvider(
                this.component.mapEngineWrapperProvider.get());

          case 84:
            return (T) AppModule_FlutterEngineGroup1Factory.flutterEngineGroup1(
                this.component.themeManagerProvider.get(),
                this.component.createMessenger(),
                this.component.disposableContainerProvider.get(),
                this.component.providerRegistryProvider.get());

          case 85:
            return (T) FlutterModule_MapProviderFactory.mapProvider(
                this.component.deliveryStateHolderProvider.get(),
                this.component.deliveryRepositoryProvider.get(),
                this.component.dnsProvider.get(),
                this.component.analyticsWrapperProvider.get(),
                this.component.disposableContainerProvider.get(),
                this.component.createMessenger());

          case 86:
            return (T) AppModule_MapaServiceGrpcAPIFactory.mapaServiceGrpcAPI(
                this.component.mapEngineWrapperProvider.get());

          case 87:
            return (T) AppModule_NotificationChannelFactory.notificationChannel(
                this.component.createMessenger(),
                this.component.appSettingsProvider.get(),
                this.component.notificationChannelSetupProvider.get(),
                this.component.disposableContainerProvider.get());

          case 88:
            return (T) FlutterModule_ProductProviderFactory.productProvider();

          case 89:
            return (T) FlutterModule_StatusBarFactory.statusBar(
                this.component.statusBarViewModelProvider.get());

          case 90:
            return (T) FlutterModule_ConverterFactory.converter(
                this.component.preferenceStoreProvider.get(),
                this.component.resourceAccessorProvider.get());

          case 91:
            return (T) AppModule_RouteControlledAdvertisingSystemFactory.routeControlledAdvertisingSystem();

          case 92:
            return (T) InfoPanelFactory.create();

          case 93:
            return (T) DisplayPreferencesFactory.create();

          case 94:
            return (T) FlutterModule_FlutterReadFlagStorageFactory.flutterReadFlagStorage();

          case 95:
            return (T) AppModule_FeatureUsageFactory.featureUsage(
                this.component.featureUsageSourceProvider.get());

          case 96:
            return (T) FeatureUsageSource_Factory.create();

          case 97:
            return (T) FlutterModule_RouteEndChannelFactory.routeEndChannel(
                this.component.routePointStoreProvider.get(),
                this.component.providerRegistryProvider.get(),
                this.component.routeAfterNavigationEndSettingProvider.get(),
                this.component.createHwidService());

          case 98:
            return (T) PlatformViewExtensionModule_FlutterMapViewManagerFactory.flutterMapViewManager(
                this.component.preferenceStoreProvider.get(),
                this.component.resourceAccessorProvider.get());

          case 99:
            return (T) DefaultFlutterPluginFactory.create();

          // In this block only indices from -1 to -99 get here, because every value from
          // 0 to 99 has its own case.
          default:
            throw new AssertionError(this.caseIndex);
        }
      }

      // Indices are grouped in blocks of one hundred, each block handled by its own method.
      @Override
      public T get() {
        // The quotient picks the block. For caseIndex 257, 257 / 100 is 2, so the request
        // goes to createThirdHundred. Java integer division truncates toward zero, so -42
        // / 100 is 0: a small negative index lands in createFirstHundred and fails there
        // in the switch default.
        int i = this.caseIndex / 100;
        if (i == 0) {
          return createFirstHundred();
        }
        if (i == 1) {
          return createSecondHundred();
        }
        if (i == 2) {
          return createThirdHundred();
        }
        if (i == 3) {
          return createFourthHundred();
        }
        if (i == 4) {
          return createFifthHundred();
        }
        // Reached for any caseIndex of 500 or more, or of -100 or less (-150 / 100 is -1).
        // The error carries the raw index, so the bad value shows in the stack trace.
        throw new AssertionError(this.caseIndex);
      }
    }

    public taf<PopupWelcomeDialogSubcomponent.Builder> popupWelcomeDialogBuilderProvider;

    public taf<SessionRepository> sessionRepositoryProvider;

    public taf<MapItemProvider> mapItemProvider;

    public taf<PlaceSelectionSubcomponent.Builder> placeSelectionBuilderProvider;

    public taf<AlarmScheduler> alarmSchedulerProvider;

    public taf<HudDisplayController> hudDisplayControllerProvider;

    public taf<CarConnectionState> carConnectionStateProvider;

    public taf<LanguageRepository> languageRepositoryProvider;

    public taf<RouteProgressHolder> routeProgressHolderProvider;

    public taf<DetourManager> detourManagerProvider;

    public taf<DownloadListener> downloadListenerProvider;

    public taf<BluetoothSettings> bluetoothSettingsProvider;

    public taf<MapActivitySubcomponent.Builder> mapActivityBuilderProvider;

    public taf<RequestExecutor> requestExecutorProvider;

    public taf<JourneyCoordinator> journeyCoordinatorProvider;

    public taf<RouteViewState> routeViewStateProvider;

    public taf<SingletonBase> singletonBaseProvider;

    public taf<ZoneRepository> zoneRepositoryProvider;

    public taf<IncidentMonitor> incidentMonitorProvider;

    public taf<DisplaySettings> displaySettingsProvider;

    public taf<SpeedCameraController> speedCameraControllerProvider;

    public taf<MapFeatureSettings> mapFeatureSettingsProvider;

    public taf<FocusedIconState> focusedIconStateProvider;

    public taf<RenderingChannel> renderingChannelProvider;

    public taf<PoiManager> poiManagerProvider;

    public taf<SpeedUpdatePlugin> speedUpdatePluginProvider;

    public taf<RadioController> radioControllerProvider;

    public taf<PlaybackInfo> playbackInfoProvider;

    public taf<SessionInfo> sessionInfoProvider;

    public taf<MapExplorer> mapExplorerProvider;

    public taf<AndroidAutoService> androidAutoServiceProvider;

    public taf<AppProxyProvider> appProxyProvider;

    public taf<FlutterEngineController> flutterEngineControllerProvider;

    public taf<BackgroundHandler> backgroundHandlerProvider;

    public taf<StraightAheadSoundSetting> straightAheadSoundSettingProvider;

    public taf<WelcomePlayPhoneNumberInjector.Builder> welcomePlayPhoneNumberBuilderProvider;

    public taf<WidgetPresenter> widgetPresenterProvider;

    public taf<ZoneDetector> zoneDetectorProvider;

    public taf<ThemeChannel> themeChannelProvider;

    public taf<TripLogger> tripLoggerProvider;

    public taf<LocationStatusMonitor> locationStatusMonitorProvider;

    public taf<RouteVisibilityController2> routeVisibilityControllerProvider;

    public taf<AutomaticNightModeOptionUseCase> automaticNightModeOptionUseCaseProvider;

    public taf<FirstCommandSoundSetting> firstCommandSoundSettingProvider;

    public taf<ActivityBindingModule.Builder> activityBindingBuilderProvider;

    public taf<ActivityInjector2.Builder> activityInjectorBuilderProvider;

    public taf<DownloadAlarm> downloadAlarmProvider;

    public taf<BackgroundWorkScheduler> backgroundWorkSchedulerProvider;

    public taf<AutoradarChannel> autoradarChannelProvider;

    public taf<InstallChannel> installChannelProvider;

    public taf<RouteShownUseCase> routeShownUseCaseProvider;

    public taf<UpdateListManager> updateListManagerProvider;

    public taf<ItemSource> itemSourceProvider;

    public taf<DownloadExecutor> downloadExecutorProvider;

    public taf<ViewToggleHolder> viewToggleHolderProvider;

    public taf<AutoMapaWrapper> autoMapaWrapperProvider;

    public taf<LabelProvider2> labelProvider;

    public taf<ManagedScreenSubcomponent.Builder> managedScreenBuilderProvider;

    public taf<RoutePreviewController> routePreviewControllerProvider;

    public taf<SoundQueue> soundQueueProvider;

    public taf<SubscriptionBag> subscriptionBagProvider;
  }

  /**
   * Injects the connection-check dialog. It needs only the application component because its two
   * members come from static provide calls.
   */
  public static final class CheckInternetConnectionDialogSubcomponentImpl implements CheckInternetConnectionDialogSubcomponent {
    /**
     * Final alias of this, kept so it can be handed on like any other reference to the
     * component.
     */
    public final CheckInternetConnectionDialogSubcomponentImpl self = this;
    public final AppComponent2 appComponent;

    /**
     * The dialog passed here is not stored. Its members are filled only when inject is called
     * with the instance to populate.
     */
    public CheckInternetConnectionDialogSubcomponentImpl(AppComponent2 appComponent, CheckInternetConnectionDialog dialog) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(CheckInternetConnectionDialog dialog) {
      injectCheckInternetConnectionDialog(dialog);
    }

    /**
     * Writes the factory value and then the service value into the dialog and returns the same
     * dialog, so a caller can chain on it. The dialog must not be null, because both writes
     * dereference it.
     */
    public final CheckInternetConnectionDialog injectCheckInternetConnectionDialog(CheckInternetConnectionDialog dialog) {
      CheckInternetConnectionDialogMembersInjector.injectFactoryValue(dialog, ProviderFactory22.provide());
      CheckInternetConnectionDialogMembersInjector.injectServiceValue(dialog, ServiceProvider.provide());
      return dialog;
    }
  }

  /**
   * Builder for the billing preference launcher injector. Call seedInstance before build.
   * Seeding again replaces the earlier instance, because the field is simply overwritten.
   */
  public static final class GeneralBillingPreferenceLauncherSubcomponentBuilder extends GeneralBillingPreferenceLauncherSubcomponent.Builder {
    public GeneralBillingPreferenceLauncher instance;
    public final AppComponent2 appComponent;

    /**
     * The marker argument is ignored. This overload exists so the builder can be created
     * through a constructor that takes it, and it delegates to the single-argument
     * constructor.
     */
    public GeneralBillingPreferenceLauncherSubcomponentBuilder(AppComponent2 appComponent, ComponentAccessMarker marker) {
      this(appComponent);
    }

    @Override
    public GeneralBillingPreferenceLauncherSubcomponent build() {
      // Refuses to build a subcomponent for a launcher that was never seeded, so a missing
      // seed fails here rather than inside injection.
      Preconditions.checkBuilderRequirement(instance, GeneralBillingPreferenceLauncher.class);
      return new GeneralBillingPreferenceLauncherSubcomponentImpl(appComponent, instance);
    }

    @Override
    public void seedInstance(GeneralBillingPreferenceLauncher launcher) {
      // A null launcher is rejected at seed time, so instance is either unset or non-null.
      instance = Preconditions.checkNotNull(launcher);
    }

    public GeneralBillingPreferenceLauncherSubcomponentBuilder(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Same seed-then-build rules as the other builders, for the single-fragment Flutter activity.
   */
  public static final class AMFlutterOnlyOneFragmentActivitySubcomponentBuilder extends AMFlutterOnlyOneFragmentActivitySubcomponent.Builder {
    public AMFlutterOnlyOneFragmentActivity instance;
    public final AppComponent2 appComponent;

    public AMFlutterOnlyOneFragmentActivitySubcomponentBuilder(AppComponent2 appComponent, ComponentAccessMarker marker) {
      this(appComponent);
    }

    @Override
    public AMFlutterOnlyOneFragmentActivitySubcomponent build() {
      // An unseeded builder fails here instead of producing a subcomponent with a null
      // activity.
      Preconditions.checkBuilderRequirement(instance, AMFlutterOnlyOneFragmentActivity.class);
      return new AMFlutterOnlyOneFragmentActivitySubcomponentImpl(appComponent, instance);
    }

    @Override
    public void seedInstance(AMFlutterOnlyOneFragmentActivity activity) {
      instance = Preconditions.checkNotNull(activity);
    }

    public AMFlutterOnlyOneFragmentActivitySubcomponentBuilder(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Same seed-then-build rules as the other builders, for the general Flutter fragment activity.
   */
  public static final class AMFlutterFragmentActivitySubcomponentBuilder extends AMFlutterFragmentActivitySubcomponent.Builder {
    public AMFlutterFragmentActivity instance;
    public final AppComponent2 appComponent;

    public AMFlutterFragmentActivitySubcomponentBuilder(AppComponent2 appComponent, ComponentAccessMarker marker) {
      this(appComponent);
    }

    @Override
    public AMFlutterFragmentActivitySubcomponent build() {
      // An unseeded builder fails here instead of producing a subcomponent with a null
      // activity.
      Preconditions.checkBuilderRequirement(instance, AMFlutterFragmentActivity.class);
      return new AMFlutterFragmentActivitySubcomponentImpl(appComponent, instance);
    }

    @Override
    public void seedInstance(AMFlutterFragmentActivity activity) {
      instance = Preconditions.checkNotNull(activity);
    }

    public AMFlutterFragmentActivitySubcomponentBuilder(AppComponent2 appComponent) {
      this.appComponent = appComponent;
    }
  }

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
      Preconditions.checkBuilderRequirement(activity, OptInOutSettingsActivity.class);
      return new OptInOutComponent(component, activity);
    }

    @Override
    public void seedInstance(OptInOutSettingsActivity activity) {
      // A second call replaces the earlier instance; only the last seeded one reaches build.
      this.activity = Preconditions.checkNotNull(activity);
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
      Preconditions.checkBuilderRequirement(launcher, GeneralBillingPreferenceLauncher.class);
      return new GeneralBillingPreferenceLauncherInjector(component, launcher);
    }

    @Override
    public void seedInstance(GeneralBillingPreferenceLauncher launcher) {
      this.launcher = Preconditions.checkNotNull(launcher);
    }

    public GeneralBillingPreferenceLauncherModule(AppComponent component) {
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
      Preconditions.checkBuilderRequirement(owner, ViewModelOwner.class);
      return new ViewModelOwnerInjector(component, owner);
    }

    @Override
    public void seedInstance(ViewModelOwner owner) {
      this.owner = Preconditions.checkNotNull(owner);
    }

    public ViewModelOwnerBuilder(AppComponent component) {
      this.component = component;
    }
  }

  /**
   * Root holder for the application-wide bindings. Each Provider field stays null until one of
   * the init*Modules methods assigns it, so every accessor here needs the init method that sets
   * its fields to have run first. Otherwise get() on the field throws NullPointerException.
   */
  public static final class AppComponent implements AppComponent2 {
    public Provider<UsageControl> usageControlProvider;
    public Provider<AnalyticsSetting> analyticsSettingProvider;
    public Provider<SpeedCameraStore> speedCameraStoreProvider;
    public Provider<UserAgreement> userAgreementProvider;
    public Provider<ZoomLevelStore> zoomLevelProvider;
    public Provider<AudioWarningStore> audioWarningProvider;
    public Provider<PermissionState> permissionStateProvider;
    public Provider<HistoryDatabase> historyDatabaseProvider;
    public Provider<AccountKeyStore> accountKeyProvider;
    /**
     * A second PermissionState binding, distinct from permissionStateProvider. Its caching is
     * decided in initMapModules.
     */
    public Provider<PermissionState> secondaryPermissionStateProvider;
    public Provider<TicketStore> ticketStoreProvider;
    public Provider<MapDownloadManager> mapDownloadManagerProvider;
    public Provider<FavoritesManager> favoritesManagerProvider;
    public Provider<WaypointEditor> waypointEditorProvider;
    public Provider<BackgroundWorkerFactory> workerFactoryProvider;
    public Provider<UserWarningHandler> warningHandlerProvider;
    public Provider<SafetyNotifier> safetyNotifierProvider;
    public Provider<LayerStore> layerStoreProvider;
    public Provider<GuidanceQueue> guidanceQueueProvider;
    public Provider<VoiceHandler> voiceHandlerProvider;
    public Provider<UpdateJobTracker> updateJobTrackerProvider;
    public Provider<ClockSource> clockSourceProvider;
    public Provider<ExternalDisplayLink> displayLinkProvider;
    public Provider<IncidentJournal> incidentJournalProvider;
    public Provider<AddressDirectory.Factory> addressDirectoryFactoryProvider;
    public Provider<WidgetOptions> widgetOptionsProvider;
    public Provider<JourneyCoordinator> journeyCoordinatorProvider;
    public Provider<MapUpdateRecommendedRepository> mapUpdateRecommendedProvider;
    public Provider<CameraQueryClient> cameraQueryProvider;
    public Provider<ZoneFilter> zoneFilterProvider;
    public Provider<PreferenceStore4> preferenceStoreProvider;
    public Provider<OverlayKeeper> overlayKeeperProvider;
    public Provider<VehicleBreakSignSetting> vehicleBreakSignProvider;
    public Provider<DeliveryRepository> deliveryRepositoryProvider;
    public Provider<DownloadServiceRepository> downloadServiceProvider;
    public Provider<EventUploadNotifier> eventNotifierProvider;
    public Provider<ParkingZoneIndex> parkingIndexProvider;
    public Provider<MapTileNetwork> tileNetworkProvider;
    public Provider<OfflineHintBanner> hintBannerProvider;
    public Provider<InstallInfo> installInfoProvider;
    public Provider<ViewToggleHolder> viewToggleProvider;
    public Provider<TimeZoneFinder> timeZoneFinderProvider;
    public Provider<AnalyticsWrapper> analyticsWrapperProvider;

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
    public NightlyUpdateDownloadStatus nightlyDownloadStatus() {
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

    public GooglePlaySubscriptionPurchase licenseViewModel() {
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
    public AppComponent2 subscriptionPurchaseManager() {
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
    public ChannelProvider routePointStore() {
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

    public ValueProvider<MapCloudSettingsPreference> mapCloudSettingsProvider;

    /**
     * Numeric suffixes match the integer each field's SwitchingProvider is built with. For
     * example, closableStoreProvider277 gets 277 in initStoreProviders.
     */
    public ValueProvider<ViewModel> closableStoreProvider277;

    public ValueProvider<AnalyticsSession> analyticsSessionProvider;

    public ValueProvider<VisibilityState> visibilityStateProvider;

    public ValueProvider<MapItemProvider> mapItemProviderProvider;

    public ValueProvider<AppSettings> appSettingsProvider;

    public ValueProvider<ViewModel> closableStoreProvider282;

    public ValueProvider<ViewModel> closableStoreProvider281;

    public ValueProvider<DisableMobileAbonamentUseCase> disableMobileAbonamentUseCaseProvider;

    public ValueProvider<ViewModel> closableStoreProvider292;

    public ValueProvider<ViewModel> closableStoreProvider291;

    public ValueProvider<ViewModel> closableStoreProvider276;

    public ValueProvider<ViewModel> closableStoreProvider293;

    public ValueProvider<ReportRepository> reportRepositoryProvider;

    public ValueProvider<NightlyAutoUpdateController> nightlyAutoUpdateControllerProvider;

    public ValueProvider<FeatureGate> featureGateProvider;

    public ValueProvider<ViewModel> closableStoreProvider284;

    public ValueProvider<RenderingChannel> renderingChannelProvider;

    public ValueProvider<ViewModel> closableStoreProvider294;

    public ValueProvider<TruckSettingPreference> truckSettingPreferenceProvider;

    public ValueProvider<ViewModel> closableStoreProvider286;

    public ValueProvider<PlaceSearcherListModel> placeSearcherListModelProvider;

    public ValueProvider<ViewModel> closableStoreProvider290;

    public ValueProvider<ActionHandler.Builder> actionHandlerBuilderProvider;

    public ValueProvider<LongToStringConverter> longToStringConverterProvider;

    public ValueProvider<ApplicationNavigationRepository> applicationNavigationRepositoryProvider;

    public ValueProvider<TrackingConsentStore> trackingConsentStoreProvider;

    public ValueProvider<RemoteConfigRepository> remoteConfigRepositoryProvider;

    public ValueProvider<ViewModel> closableStoreProvider;

    public ValueProvider<TripHolder> tripHolderProvider;

    public ValueProvider<FirstCommandSoundSetting> firstCommandSoundSettingProvider;

    public ValueProvider<NavigationPointRepository> navigationPointRepositoryProvider;

    public ValueProvider<ProviderRegistry> providerRegistryProvider;

    public ValueProvider<ViewModel> closableStoreProvider287;

    public ValueProvider<LocationInput> locationInputProvider;

    public ValueProvider<ChannelProvider> routePointStoreProvider;

    public ValueProvider<ViewModel> closableStoreProvider296;

    public ValueProvider<RouteVisibilityController> routeVisibilityControllerProvider;

    public ValueProvider<UpdateListManager> updateListManagerProvider;

    public ValueProvider<CurrentLocationRepository> currentLocationRepositoryProvider;

    public ValueProvider<FirstCommandPreference> firstCommandPreferenceProvider;

    public ValueProvider<ConfigFlags> configFlagsProvider;

    public ValueProvider<ResourceAccessor> resourceAccessorProvider;

    public ValueProvider<SubscriptionDetector> subscriptionDetectorProvider;

    public ValueProvider<ViewModel> closableStoreProvider297;

    public ValueProvider<AutoMapaWrapper> autoMapaWrapperProvider;

    public ValueProvider<DisableMobileAbonamentDialogMessage> disableMobileAbonamentDialogMessageProvider;

    public ValueProvider<DriveScale3DSettingsSlider> driveScaleSliderProvider;

    public ValueProvider<ViewModel> closableStoreProvider280;

    /**
     * Self-reference handed to every SwitchingProvider created in the init methods.
     */
    public final AppComponent appComponent = this;

    /**
     * Fills the store-related providers with ids 276 to 301. The ViewModel fields get a
     * bare SwitchingProvider. Every other field here is wrapped in ScopedProviders.cached.
     * Keep that split when adding entries, since the two kinds are not interchangeable in the
     * shown code.
     */
    public final void initStoreProviders(AppBase base) {
      // Assigned without ScopedProviders.cached, unlike the non-ViewModel fields below.
      closableStoreProvider276 = new AppComponent.SwitchingProvider<>(appComponent, 276);
      // Assignment order interleaves ids. 278 is assigned before 277, so field order and id
      // order are independent.
      updateListManagerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 278));
      mapItemProviderProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 279));
      closableStoreProvider277 = new AppComponent.SwitchingProvider<>(appComponent, 277);
      closableStoreProvider280 = new AppComponent.SwitchingProvider<>(appComponent, 280);
      closableStoreProvider281 = new AppComponent.SwitchingProvider<>(appComponent, 281);
      placeSearcherListModelProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 283));
      closableStoreProvider282 = new AppComponent.SwitchingProvider<>(appComponent, 282);
      featureGateProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 285));
      closableStoreProvider284 = new AppComponent.SwitchingProvider<>(appComponent, 284);
      closableStoreProvider286 = new AppComponent.SwitchingProvider<>(appComponent, 286);
      disableMobileAbonamentDialogMessageProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 288));
      disableMobileAbonamentUseCaseProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 289));
      closableStoreProvider287 = new AppComponent.SwitchingProvider<>(appComponent, 287);
      closableStoreProvider290 = new AppComponent.SwitchingProvider<>(appComponent, 290);
      closableStoreProvider291 = new AppComponent.SwitchingProvider<>(appComponent, 291);
      closableStoreProvider292 = new AppComponent.SwitchingProvider<>(appComponent, 292);
      closableStoreProvider293 = new AppComponent.SwitchingProvider<>(appComponent, 293);
      nightlyAutoUpdateControllerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 295));
      closableStoreProvider294 = new AppComponent.SwitchingProvider<>(appComponent, 294);
      closableStoreProvider296 = new AppComponent.SwitchingProvider<>(appComponent, 296);
      closableStoreProvider297 = new AppComponent.SwitchingProvider<>(appComponent, 297);
      visibilityStateProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 299));
      routeVisibilityControllerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 300));
      locationInputProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 301));
    }

    @Override
    public AnalyticsSession analyticsSession() {
      return analyticsSessionProvider.get();
    }

    @Override
    public RenderingChannel renderingChannel() {
      return renderingChannelProvider.get();
    }

    @Override
    public SubscriptionDetector subscriptionDetector() {
      return subscriptionDetectorProvider.get();
    }

    @Override
    public UsageReporter usageReporter() {
      // There is no field for UsageReporter. UsageReporterFactory.create is called on every
      // call with the current values of four providers. preferenceStoreProvider and
      // configFlagsProvider are assigned in initUiProviders, so that must have run.
      return UsageReporterFactory.create(preferenceStoreProvider.get(), reportRepositoryProvider.get(), appSettingsProvider.get(), configFlagsProvider.get());
    }

    @Override
    public NavigationPointHandler navigationPointHandler() {
      // Uses autoMapaWrapperProvider directly rather than the autoMapaWrapper() accessor,
      // which reads the same field.
      return NavigationPointHandlerFactory.create(currentLocationRepositoryProvider.get(), autoMapaWrapperProvider.get());
    }

    public SettingEntry mapCloudSettingEntry() {
      return MapCloudSettingEntryFactory.create(mapCloudSettingsProvider.get());
    }

    @Override
    public TruckSettingPreference truckSettingPreference() {
      return truckSettingPreferenceProvider.get();
    }

    public RoutePointsPresenter routePointsPresenter() {
      // Needs featureGateProvider from initStoreProviders and resourceAccessorProvider from
      // initUiProviders, so both init methods must have run. resources() and
      // DefaultRouteOptionsFactory.create() do not go through a provider field.
      return RoutePointsPresenterFactory.create(resources(), featureGateProvider.get(), routePointStoreProvider.get(), resourceAccessorProvider.get(), DefaultRouteOptionsFactory.create(), providerRegistryProvider.get());
    }

    @Override
    public LazyValue<DriveScale3DSettingsSlider> driveScaleSlider() {
      // Wraps the provider itself rather than its value, so get() is not called here.
      // Resolution is left to whoever reads the LazyValue.
      return ScopedProviders.lazy(driveScaleSliderProvider);
    }

    public TruckParametersSaver truckParametersSaver() {
      // truckSettingPreferenceProvider and resourceAccessorProvider are assigned in
      // initUiProviders, which must have run first.
      return TruckParametersSaverFactory.create(preferenceStoreProvider.get(), truckSettingPreferenceProvider.get(), truckWidthSettingProvider.get(), truckHeightSettingProvider.get(), truckLengthSettingProvider.get(), truckAxleLoadSettingProvider.get(), truckWeightSettingProvider.get(),
          resourceAccessorProvider.get());
    }

    /**
     * Assigns ids 400 to 421 in ascending order, one per field. Every field is wrapped in
     * ScopedProviders.cached. A new setting added here should take an id not used by the other
     * init methods.
     */
    public final void initSettingProviders(AppBase base) {
      speedCameraAlertProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 400));
      trafficInfoProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 401));
      poiCategoryProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 402));
      routeSummaryProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 403));
      voiceGuidanceProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 404));
      laneAssistProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 405));
      mapViewSettingsProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 406));
      favoritePlacesProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 407));
      recentDestinationsProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 408));
      speedLimitProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 409));
      nightModeProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 410));
      compassModeProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 411));
      routeOptionsProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 412));
      tollRoadsSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 413));
      mapLabelsSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 414));
      unpavedRoadsSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 415));
      poiOnRouteProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 416));
      warningSoundsProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 417));
      keyboardSettingsProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 418));
      unitsSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 419));
      timeFormatSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 420));
      mapScaleSettingsProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 421));
    }

    public ImportModel importModel() {
      return ImportModelFactory.create(resourceAccessorProvider.get(), providerRegistryProvider.get());
    }

    @Override
    public DrivingMode drivingMode() {
      return drivingModeProvider.get();
    }

    public EditionInfo editionInfo() {
      return EditionInfoFactory.create(editionRepositoryProvider.get());
    }

    public SettingEntry mapLabelsSettingEntry() {
      return MapLabelsSettingEntryFactory.create(mapLabelsSettingProvider.get());
    }

    /**
     * Assigns ids 375 to 399, each wrapped in ScopedProviders.cached.
     * firstCommandPreferenceProvider and firstCommandSoundSettingProvider are declared with
     * the store fields but are only assigned here.
     */
    public final void initPreferenceProviders(AppBase base) {
      sessionStateProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 375));
      lanesSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 376));
      routeAfterCreatingPreferenceProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 377));
      autoZoomSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 378));
      mapPerspectiveSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 379));
      dayNightSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 380));
      textSizeSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 381));
      poiVisibilitySettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 382));
      buildingsSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 383));
      landmarksSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 384));
      // trafficSettingProvider takes 386 and is assigned before alertSoundSettingProvider
      // with 385. The ids are bound to the fields, not to the line order.
      trafficSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 386));
      alertSoundSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 385));
      speedWarningSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 387));
      nightlyUpdateRepositoryProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 388));
      routeColorSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 389));
      voiceVolumeSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 390));
      voiceLanguageSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 391));
      streetNamesSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 392));
      slopeSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 393));
      firstCommandPreferenceProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 394));
      firstCommandSoundSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 395));
      avoidHighwaysSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 396));
      avoidTollsSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 397));
      avoidFerriesSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 398));
      truckRestrictionsSettingProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 399));
    }

    public PreferenceSnapshot preferenceSnapshot() {
      return PreferenceSnapshotFactory.create(preferenceStoreProvider.get());
    }

    public SearchFactory searchFactory() {
      // nightlyAutoUpdateControllerProvider is assigned in initStoreProviders.
      // searchSettings() is another accessor, not a field, and is evaluated on each call.
      return SearchFactories.create(providerRegistryProvider.get(), nightlyAutoUpdateControllerProvider.get(), searchSettings());
    }

    public SettingEntry autoZoomSettingEntry() {
      return AutoZoomSettingEntryFactory.create(autoZoomSettingProvider.get());
    }

    public LazySettingEntry lazyLocationSettingEntry() {
      // Passes the lazily wrapped provider, so locationSettingProvider.get() is not called
      // while the entry is built. Compare locationSettingEntry, which calls get()
      // immediately.
      return LazyLocationSettingEntryFactory.create(ScopedProviders.lazy(locationSettingProvider));
    }

    public SettingEntry gpsSettingEntry() {
      return GpsSettingEntryFactory.create(gpsSettingProvider.get());
    }

    public RemoveAllDetoursUseCase removeAllDetoursUseCase() {
      return RemoveAllDetoursUseCaseFactory.create(mapFacadeProvider.get());
    }

    public SettingEntry screenSettingEntry() {
      return ScreenSettingEntryFactory.create(screenSettingProvider.get());
    }

    public SettingsPresenter.Config settingsPresenterConfig() {
      return SettingsPresenterConfigFactory.create(settingsHandlerProvider.get(), providerRegistryProvider.get());
    }

    public PipController.Builder pipControllerBuilder() {
      // pipVisibilityChecker() and PipDefaultsFactory.create() are evaluated on every call.
      // Each caller gets a builder made from values current at that moment.
      return PipControllerBuilderFactory.create(pipVisibilityChecker(), PipDefaultsFactory.create());
    }

    @Override
    public AnalyticsHelper analyticsHelper() {
      return AnalyticsHelperFactory.create();
    }

    @Override
    public ThemeManager themeManager() {
      return themeManagerProvider.get();
    }

    @Override
    public NavigationEventListener navigationEventListener() {
      return NavigationEventListenerFactory.create(eventSourceProvider.get(), eventTargetProvider.get());
    }

    @Override
    public AlertController alertController() {
      return alertControllerProvider.get();
    }

    public EditionRule editionRule() {
      return EditionRuleFactory.create(EditionSourceFactory.create());
    }

    public EditionChecker editionChecker() {
      return EditionCheckerFactory.create(editionRepositoryProvider.get(), DispatcherFactory.create());
    }

    public EditionUseCaseConfig editionUseCaseConfig() {
      // editionUseCase() is evaluated as an argument, so any work it does runs on every call
      // of this accessor.
      return EditionUseCaseConfigFactory.create(EditionFlagsFactory.create(), editionUseCase(), EditionDefaultsFactory.create());
    }

    public SettingEntry mapColorSettingEntry() {
      return MapColorSettingEntryFactory.create(mapColorSettingProvider.get());
    }

    public SettingEntry auto3dSwitchSettingEntry() {
      return Auto3dSwitchSettingEntryFactory.create(auto3dSwitchSettingProvider.get());
    }

    @Override
    public NavigationEngine navigationEngine() {
      return navigationEngineProvider.get();
    }

    @Override
    public ValueSource valueSource() {
      return valueSourceProvider.get();
    }

    public BundleFilter bundleFilter() {
      return BundleFilterFactory.create(navigationEngineProvider.get());
    }

    @Override
    public MapStyleController mapStyleController() {
      return mapStyleControllerProvider.get();
    }

    @Override
    public Notifier notifier() {
      return NotifierFactory.create();
    }

    public SettingEntry slopeSettingEntry() {
      return SlopeSettingEntryFactory.create(slopeSettingProvider.get());
    }

    public AnalyticsOptInController analyticsOptInController() {
      // Reads the appBase field rather than a provider.
      return AnalyticsOptInControllerFactory.create(preferenceStoreProvider.get(), appBase);
    }

    public SettingEntry routeAfterCreatingSettingEntry() {
      return RouteAfterCreatingSettingEntryFactory.create(routeAfterCreatingPreferenceProvider.get());
    }

    public SettingEntry overburdenAvoidRoadSettingEntry() {
      return OverburdenAvoidRoadSettingEntryFactory.create(overburdenAvoidRoadSettingProvider.get());
    }

    @Override
    public SpeedCameraRepository speedCameraRepository() {
      return speedCameraRepositoryProvider.get();
    }

    public SettingEntry poiDisplaySettingEntry() {
      return PoiDisplaySettingEntryFactory.create(poiDisplaySettingProvider.get());
    }

    @Override
    public AutoMapaWrapper autoMapaWrapper() {
      return autoMapaWrapperProvider.get();
    }

    public SettingEntry truckWeightSettingEntry() {
      return TruckWeightSettingEntryFactory.create(truckWeightSettingProvider.get());
    }

    @Override
    public UserAccount userAccount() {
      return userAccountProvider.get();
    }

    @Override
    public SubscriptionHandler subscriptionHandler() {
      return subscriptionHandlerProvider.get();
    }

    public LazySettingEntry lazySoundSettingEntry() {
      // Lazy counterpart of soundSettingEntry. get() on soundSettingProvider is deferred
      // instead of called here.
      return LazySoundSettingEntryFactory.create(ScopedProviders.lazy(soundSettingProvider));
    }

    @Override
    public NativeBridge nativeBridge() {
      return nativeBridgeProvider.get();
    }

    @Override
    public LazyValue<AtomicFlag> atomicFlag() {
      // Returns a LazyValue over atomicFlagProvider. atomicFlagSettingEntry below calls
      // get() on the same provider eagerly.
      return ScopedProviders.lazy(atomicFlagProvider);
    }

    @Override
    public EditionRepository editionRepository() {
      return editionRepositoryProvider.get();
    }

    public VoiceRecognition voiceRecognition() {
      return VoiceRecognitionFactory.create(appBase);
    }

    public MapUpdateSetting mapUpdateSetting() {
      // Built from the updateSettings() accessor, which is evaluated on every call.
      return MapUpdateSettingFactory.create(updateSettings());
    }

    public SettingEntry voiceSettingEntry() {
      return VoiceSettingEntryFactory.create(voiceSettingProvider.get());
    }

    @Override
    public StoredValue storedValue() {
      // There is no field for StoredValue. Each call goes to StoredValueFactory.create with
      // the current preference store value. preferenceStoreProvider comes from
      // initUiProviders.
      return StoredValueFactory.create(preferenceStoreProvider.get());
    }

    public SettingEntry locationSettingEntry() {
      return LocationSettingEntryFactory.create(locationSettingProvider.get());
    }

    public SettingEntry soundSettingEntry() {
      return SoundSettingEntryFactory.create(soundSettingProvider.get());
    }

    public SettingEntry mapDataSettingEntry() {
      return MapDataSettingEntryFactory.create(mapDataSettingProvider.get());
    }

    @Override
    public NavigationStatus navigationStatus() {
      return navigationStatusProvider.get();
    }

    @Override
    public SplashScreenState splashScreenState() {
      // Like storedValue, this reads preferenceStoreProvider on every call, so
      // initUiProviders must have run.
      return SplashScreenStateFactory.create(preferenceStoreProvider.get());
    }

    @Override
    public ThemeProvider themeProvider() {
      return appThemeProvider.get();
    }

    @Override
    public ReadinessState readinessState() {
      return ReadinessStateFactory.create();
    }

    @Override
    public NavigationChannelHandler navigationChannelHandler() {
      return navigationChannelHandlerProvider.get();
    }

    @Override
    public LazyValue<PendingDownload> pendingDownload() {
      // The provider is wrapped, not resolved, so pendingDownloadProvider.get() is not
      // called here.
      return ScopedProviders.lazy(pendingDownloadProvider);
    }

    public SettingEntry routeColorSettingEntry() {
      return RouteColorSettingEntryFactory.create(routeColorSettingProvider.get());
    }

    public RemoteConfig.Loader remoteConfigLoader() {
      return RemoteConfigLoaderFactory.create(remoteConfigRepositoryProvider.get(), DispatcherFactory.create());
    }

    /**
     * Assigns ids 27 to 52, each wrapped in ScopedProviders.cached, in an order unrelated to
     * the ids. For example, 29 and 31 come before 30. Several accessors read these fields,
     * including usageReporter, storedValue, splashScreenState, truckParametersSaver and
     * routePointsPresenter.
     */
    public final void initUiProviders(AppBase base) {
      resourceAccessorProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 29));
      preferenceStoreProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 31));
      contextFlagsProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 30));
      networkStateProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 32));
      // mapDownloadManagerProvider gets 28 but is assigned after 29 through 32. The id stays
      // with the field if the order changes.
      mapDownloadManagerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 28));
      appLifecycleProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 27));
      navigationEngineProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 35));
      routeCalculatorProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 34));
      mapRendererProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 36));
      billingRepositoryProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 38));
      licenseManagerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 42));
      accountRepositoryProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 44));
      purchaseHistoryProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 43));
      productCatalogProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 41));
      subscriptionStoreProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 40));
      mapsInstallerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 45));
      downloadQueueProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 46));
      storageManagerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 48));
      mapFacadeProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 47));
      configFlagsProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 49));
      permissionsStateProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 39));
      // subscriptionDetector() reads this field, so that accessor fails until this line has
      // run.
      subscriptionDetectorProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 37));
      subscriptionHandlerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 33));
      routePlannerProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 52));
      // truckSettingPreference() and truckParametersSaver both read this field.
      truckSettingPreferenceProvider = ScopedProviders.cached(new AppComponent.SwitchingProvider<>(appComponent, 51));
    }

    public SettingEntry mapWrapperSettingEntry() {
      return MapWrapperSettingEntryFactory.create(mapWrapperSettingProvider.get());
    }

    public SettingEntry routingSettingEntry() {
      return RoutingSettingEntryFactory.create(routingSettingProvider.get());
    }

    public SettingEntry recordingSettingEntry() {
      return RecordingSettingEntryFactory.create(recordingSettingProvider.get());
    }

    public SettingEntry atomicFlagSettingEntry() {
      return AtomicFlagSettingEntryFactory.create(atomicFlagProvider.get());
    }

    public UsageStatsReporter usageStatsReporter() {
      return UsageStatsReporterFactory.create(usageStatsProvider.get());
    }

    @Override
    public GuidanceManager guidanceManager() {
      return guidanceManagerProvider.get();
    }

    public MapaWrapperHolder mapaWrapperHolder() {
      return MapaWrapperHolderFactory.create(autoMapaWrapperProvider.get());
    }

    public BarcodeSubmitter barcodeSubmitter() {
      return BarcodeSubmitterFactory.create(barcodeSourceProvider.get());
    }

    public Provider<PrivacyStore> privacyStoreProvider;

    public Provider<FontSizeMultiplierSetting> fontSizeMultiplierProvider;

    public Provider<AlertSource> alertSourceProvider;

    /**
     * Five fields share the type Provider<ViewModel>: this one, enableEcoModeProvider,
     * nightColorsProvider, autoNightModeProvider and automaticScaleBeforeManeuverProvider. Only
     * the field name tells them apart, so swapping one for another still compiles but wires the
     * wrong store.
     */
    public Provider<ViewModel> navigateDuringSleepProvider;

    public Provider<GpsStateHolder> gpsStateHolderProvider;

    public Provider<UnitsModeSource> unitsModeSourceProvider;

    public Provider<ViewModel> enableEcoModeProvider;

    public Provider<ReadyState> readyStateProvider;

    public Provider<ThemeStateSource> themeStateProvider;

    public Provider<DriveScale2d2Setting> driveScale2d2Provider;

    public Provider<AnalyticsTracker3> analyticsTrackerProvider;

    public Provider<DriveScale3d3Setting> driveScale3d3Provider;

    public Provider<DriveScale3d1Setting> driveScale3d1Provider;

    public Provider<DownloadSource> downloadSourceProvider;

    public Provider<ViewModel> nightColorsProvider;

    public Provider<LicenseSource> licenseSourceProvider;

    public Provider<AutoradarActiveSetting> autoradarActiveProvider;

    public Provider<StorageDirs> storageDirsProvider;

    public Provider<RouteProgressHolder> routeProgressHolderProvider;

    public Provider<DriveScale2d3Setting> driveScale2d3Provider;

    public Provider<MapCloudAnalyticsHandler> mapCloudAnalyticsHandlerProvider;

    public Provider<ViewModel> autoNightModeProvider;

    public Provider<BillingClientWrapper> billingClientWrapperProvider;

    public Provider<TrafficOptionSetting> trafficOptionProvider;

    public Provider<CameraSource> cameraSourceProvider;

    public Provider<AutoNightlyUpdatePreference> autoNightlyUpdatePreferenceProvider;

    public Provider<WindowManagerHolder2> windowManagerHolderProvider;

    public Provider<PlayBillingFlow> playBillingFlowProvider;

    public Provider<RoadOutlinesSetting> roadOutlinesProvider;

    public Provider<ValueProvider3> valueProvider;

    public Provider<SingletonBase> singletonBaseProvider;

    public Provider<UsageStats> usageStatsProvider;

    public Provider<NavigationCallback> navigationCallbackProvider;

    public Provider<ViewModeHolder> viewModeHolderProvider;

    public Provider<SoundModeSetting> soundModeProvider;

    public Provider<FocusedIconState> focusedIconStateProvider;

    public Provider<OptInOutSettings> optInOutSettingsProvider;

    public Provider<CameraPersistedList> cameraPersistedListProvider;

    public Provider<AutosaveGpsTrackSetting> autosaveGpsTrackProvider;

    public Provider<RoadSignsCallback> roadSignsCallbackProvider;

    public Provider<PlaybackInfo> playbackInfoProvider;

    public Provider<AudioFocusState> audioFocusStateProvider;

    public Provider<DeliveryRouteStore> deliveryRouteStoreProvider;

    public Provider<GoogleApiSubscriptionChecker> subscriptionCheckerProvider;

    public Provider<LoadingVisibilityStore> loadingVisibilityStoreProvider;

    public Provider<AppConfig2> appConfigProvider;

    public Provider<DriveScale3d2Setting> driveScale3d2Provider;

    public Provider<GuidanceState> guidanceStateProvider;

    public Provider<SensorSource> sensorSourceProvider;

    public Provider<BillingProductFactory> billingProductFactoryProvider;

    public Provider<BillingProductList> billingProductListProvider;

    public Provider<MapAnalyticsTracker> mapAnalyticsTrackerProvider;

    public Provider<ChannelScope> channelScopeProvider;

    public Provider<DriveScale2d1Setting> driveScale2d1Provider;

    public Provider<CloseupScale3dSetting> closeupScale3dProvider;

    public Provider<DeviceTypeSource> deviceTypeSourceProvider;

    public Provider<RouteOptionsHolder> routeOptionsHolderProvider;

    public Provider<ViewModel> automaticScaleBeforeManeuverProvider;

    public Provider<RoutePointConfig> routePointConfigProvider;

    public Provider<AppComponent2> subscriptionPurchaseManagerProvider;

    public Provider<Request3> requestProvider;

    public Provider<CameraDetector> cameraDetectorProvider;

    public Provider<DayColorsSetting> dayColorsProvider;

    public Provider<pl.galnovex.core.theme.ThemeSource> themeSourceProvider;

    public Provider<LanguageInfo> languageInfoProvider;

    public Provider<PurchaseValidator> purchaseValidatorProvider;

    public Provider<PurchaseStore> purchaseStoreProvider;

    public Provider<PipRepository> pipRepositoryProvider;

    public Provider<pl.galnovex.core.theme.ThemeManager> themeManagerProvider;

    public Provider<ContextArg> contextArgProvider;

    public Provider<AppBaseService> appBaseServiceProvider;

    public Provider<NightModeSetting> nightModeProvider;

    public Provider<DecodedResult> decodedResultProvider;

    public Provider<CompositeDisposable> disposableBagProvider;

    // Creates the binding selected by caseIndex from the component's providers.
    public static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * This back-reference to the component is read on every creation, so the component's
       * provider fields must be set before the first get().
       */
      public final AppComponent component;

      /**
       * This index selects one branch of the switch methods and never changes after construction.
       */
      public final int caseIndex;

      /**
       * Handles only indexes 100 to 199. Any other index reaches the default branch, so the caller
       * must send each index to the method that covers its range.
       */
      public final T createFrom100() {
        // caseIndex is final, so one SwitchingProvider always builds the same binding. Nothing in
        // this method caches the result, so every call runs the selected factory again and calls
        // get() again on each provider it reads.
        switch (caseIndex) {
          case 100: 
            // The (T) casts are unchecked. If a caseIndex is paired with the wrong T, nothing
            // fails here; the ClassCastException appears later, where the caller uses the value as
            // T.
            return (T) UsageViewModelFactory.create(component.usageStatsProvider.get());
          case 101: 
            return (T) RouteCalculatorWrapper_Factory.create(component.getRouteCalculator());
          case 102: 
            return (T) UdsProvider_Factory.provide();
          case 103: 
            return (T) NavigationDataProvider_Factory.provide();
          case 104: 
            return (T) DefaultKeyProvider_Factory.create();
          case 105: 
            return (T) SettingsStateProvider_Factory.create();
          case 106: 
            return (T) ViewModeModule_Factory.create(component.viewModeHolderProvider.get());
          case 107: 
            return (T) LayoutModeProvider_Factory.provide();
          case 108: 
            return (T) TelemetryTokenRepository_Factory.create(component.privacyStoreProvider.get());
          case 109: 
            return (T) LocationStateProvider_Factory.create();
          case 110: 
            return (T) ComponentFactory7_Factory.create(component.routeOptionsHolderProvider.get());
          case 111: 
            return (T) ClockProviderFactory_Factory.provide();
          case 112: 
            return (T) CrmModule_ProvideScreenProvider5Factory.create(component.privacyStoreProvider.get());
          case 113: 
            // Four dependencies are resolved in argument order before the factory runs. If any of
            // those get() calls throws, this factory is never called.
            return (T) RouteProviderFactory_Factory.create(component.loadingVisibilityStoreProvider.get(), component.routeOptionsHolderProvider.get(), component.singletonBaseProvider.get(), component.providerRegistryProvider.get());
          case 114: 
            return (T) StyleProvider_Factory.provide();
          case 115: 
            return (T) GuidanceFactory_Factory.create(component.guidanceStateProvider.get());
          case 116: 
            return (T) PrivacyConsentProvider_Factory.create(component.privacyStoreProvider.get());
          case 117: 
            return (T) ItemFactory_Factory.create(component.requestProvider.get(), component.cameraDetectorProvider.get());
          case 118: 
            return (T) PoiProvider_Factory.create();
          case 119: 
            return (T) FocusedIconFactory_Factory.provide(component.focusedIconStateProvider.get());
          case 120: 
            return (T) ResultFactory3_Factory.create(component.autoMapaWrapperProvider.get(), component.preferenceStoreProvider.get());
          case 121: 
            return (T) ConfigProvider3_Factory.create();
          case 122: 
            return (T) ProfileFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 123: 
            return (T) AudioFocusProvider_Factory.provide(component.audioFocusStateProvider.get());
          case 124: 
            return (T) MapPreferenceFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 125: 
            return (T) NavigationProvider2_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 126: 
            return (T) PreferenceScreenFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 127: 
            return (T) TrackResultMapper_Factory.map(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 128: 
            return (T) ZoomFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 129: 
            return (T) LanguagePreferenceFactory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 130: 
            // Guava's ImmutableMap rejects null keys and null values with a NullPointerException,
            // and build() throws IllegalArgumentException on a duplicate key. Every setting
            // accessor here must therefore return non-null, and each SettingKeys constant may
            // appear only once. The expected size of 20 matches the twenty put calls; it is only a
            // sizing hint, so a 21st entry still works, though the hint should be updated with it.
            // Iteration order follows the order of the put calls.
            return (T) ImmutableMap.builderWithExpectedSize(20).put(SettingKeys.AUTORADAR_ACTIVE, component.autoradarActiveSetting()).put(SettingKeys.TRAFFIC_OPTION, component.trafficOptionSetting()).put(SettingKeys.NAVIGATE_DURING_SLEEP, component.navigateDuringSleepSetting()).put(SettingKeys.AUTOSAVE_GPS_TRACK, component.autosaveGpsTrackSetting()).put(SettingKeys.DAYCOLORS, component.dayColorsSetting()).put(SettingKeys.NIGHCOLORS, component.nightColorsSetting()).put(SettingKeys.ROAD_OUTLINES, component.roadOutlinesSetting()).put(SettingKeys.FONT_SIZE_MULTIPLIER, component.fontSizeMultiplierSetting()).put(SettingKeys.SOUND_MODE, component.soundModeSetting()).put(SettingKeys.ENABLE_ECO_MODE, component.enableEcoModeSetting()).put(SettingKeys.NIGH_MODE, component.nightModeSetting()).put(SettingKeys.AUTO_NIGHT_MODE, component.autoNightModeSetting()).put(SettingKeys.AUTOMATIC_SCALE_BEFORE_MANEUVER, component.automaticScaleBeforeManeuverSetting()).put(SettingKeys.CLOSEUP_SCALE_3D, component.closeupScale3dSetting()).put(SettingKeys.DRIVE_SCALE_2D_1, component.driveScale2d1Setting()).put(SettingKeys.DRIVE_SCALE_2D_2, component.driveScale2d2Setting()).put(SettingKeys.DRIVE_SCALE_2D_3, component.driveScale2d3Setting()).put(SettingKeys.DRIVE_SCALE_3D_1, component.driveScale3d1Setting()).put(SettingKeys.DRIVE_SCALE_3D_2, component.driveScale3d2Setting()).put(SettingKeys.DRIVE_SCALE_3D_3, component.driveScale3d3Setting()).build();
          case 131: 
            return (T) PreferenceMapper_Factory.map(component.preferenceStoreProvider.get());
          case 132: 
            return (T) RoutePointSettingsFactory_Factory.create(component.preferenceStoreProvider.get(), component.storageDirsProvider.get(), component.languageInfoProvider.get(), component.routePointConfigProvider.get());
          case 133: 
            return (T) StringResourcesProvider_Factory.create(component.languageInfoProvider.get());
          case 134: 
            return (T) ConfigProvider2_Factory.create();
          case 135: 
            return (T) ResultConverter6_Factory.convert(component.preferenceStoreProvider.get(), component.storageDirsProvider.get(), component.languageInfoProvider.get(), component.routePointConfigProvider.get());
          case 136: 
            return (T) SyncModuleConfigKeyProvider_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.routePointConfigProvider.get());
          case 137: 
            return (T) ViewModelFactory11_Factory.create(component.languageInfoProvider.get(), component.readyStateProvider.get(), component.valueProvider.get(), component.deviceTypeSourceProvider.get(), component.preferenceStoreProvider.get());
          case 138: 
            return (T) ReadyStateFactory_Factory.create();
          case 139: 
            return (T) WindowFactory_Factory.create(component.languageInfoProvider.get(), component.windowManagerHolderProvider.get());
          case 140: 
            return (T) SchedulerProvider_Factory.create();
          case 141: 
            return (T) DeviceTypeProvider_Factory.provide();
          case 142: 
            return (T) PreferenceWidgetFactory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 143: 
            return (T) LanguageSettingsFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 144: 
            return (T) ServerConfigProvider_Factory.create();
          case 145: 
            return (T) LocationProviderFactory_Factory.provide(component.analyticsWrapperProvider.get());
          case 146: 
            return (T) RouteProgressFactory_Factory.create();
          case 147: 
            return (T) OverlayProviderFactory_Factory.create();
          case 148: 
            return (T) HistoryProvider_Factory.create();
          case 149: 
            return (T) DebugPropertiesProvider_Factory.create();
          case 150: 
            return (T) SensorProvider_Factory.create();
          case 151: 
            return (T) PermissionProvider_Factory.create(component.preferenceStoreProvider.get());
          case 152: 
            // Unlike most cases, this one reads the app base through the static getAppBase helper
            // and takes the format straight from FormatFactory_Factory rather than from a
            // component field.
            return (T) IconFactory_Factory.create(FormatFactory_Factory.provideFormat(), component.preferenceStoreProvider.get(), AppComponent.getAppBase(component));
          case 153: 
            return (T) ResourceConverter_Factory.convert(component.appResources(), component.unitsModeSourceProvider.get());
          case 154: 
            return (T) MapStyleProvider_Factory.create();
          case 155: 
            return (T) RouteProvider3_Factory.create(component.appConfigProvider.get());
          case 156: 
            return (T) StateFactory_Factory.create(component.createSensorService(), component.themeStateProvider.get(), component.themeManagerProvider.get());
          case 157: 
            return (T) QuickDestinationProvider_Factory.create(component.preferenceStoreProvider.get());
          case 158: 
            return (T) ContextWrapperFactory.create(component.contextArgProvider.get());
          case 159: 
            return (T) ThemeStateFactory_Factory.create(component.themeStateProvider.get(), component.themeManagerProvider.get());
          case 160: 
            return (T) ItemProvider_Factory.create(component.optInOutSettingsProvider.get());
          case 161: 
            return (T) SplashFactory_Factory.create(component.deliveryRouteRepository(), component.themeStateProvider.get(), component.themeManagerProvider.get());
          case 162: 
            return (T) RouteConfigProvider_Factory.create(component.optInOutSettingsProvider.get());
          case 163: 
            return (T) ConfigSupplier_Factory.createConfig();
          case 164: 
            return (T) HeartbeatProvider_Factory.create(component.mapCloudAnalyticsHandlerProvider.get(), component.analyticsSettingProvider.get());
          case 165: 
            return (T) ProviderFactory16.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.optInOutController());
          case 166: 
            return (T) ProfileSourceConverter_Factory.convert(component.disposableBagProvider.get());
          case 167: 
            return (T) StatusFactory_Factory.create();
          case 168: 
            return (T) RoutingFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get(), component.cameraPersistedListProvider.get());
          case 169: 
            return (T) CameraListFactory_Factory.create();
          case 170: 
            return (T) RouteFactory4_Factory.provide(component.cameraDetectorProvider.get(), component.createAccountComponent(), component.autoNightlyUpdatePreferenceProvider.get());
          case 171: 
            return (T) ContextProvider3_Factory.provide();
          case 172: 
            return (T) AppSettingsProvider_Factory.provide(component.appSettingsProvider.get());
          case 173: 
            return (T) TaskQueueFactory_Factory.create();
          case 174: 
            return (T) SessionTrackerFactory_Factory.create(component.playBillingFlowProvider.get(), component.cameraSourceProvider.get(), component.subscriptionCheckerProvider.get(), component.billingProductFactoryProvider.get(), component.billingProductListProvider.get());
          case 175: 
            return (T) BillingFlowProvider_Factory.create(component.analyticsWrapperProvider.get(), component.billingClientWrapperProvider.get(), component.pipManager(), component.purchaseStoreProvider.get());
          case 176: 
            return (T) BillingRepository_Factory.create(component.billingClientWrapperProvider.get(), component.purchaseStoreProvider.get(), component.appSettingsProvider.get(), component.purchaseValidatorProvider.get(), component.billingProductListProvider.get());
          case 177: 
            return (T) MetricsProvider_Factory.create();
          case 178: 
            return (T) PlayerFactoryProvider_Factory.create();
          case 179: 
            return (T) PurchaseFlowFactory_Factory.create(component.billingClientWrapperProvider.get(), component.createZebraScanner(), component.appSettingsProvider.get());
          case 180: 
            return (T) SessionFactory10_Factory.create(component.analyticsWrapperProvider.get(), component.autoMapaWrapperProvider.get(), component.preferenceStoreProvider.get());
          case 181: 
            return (T) DebugInfoProvider_Factory.create(component.autoMapaWrapperProvider.get());
          case 182: 
            return (T) BinaryMessengerFactory_Factory.create(component.licenseSourceProvider.get(), component.createMessenger());
          case 183: 
            return (T) ModelProvider_Factory.provide();
          case 184: 
            return (T) RoadTypeProvider_Factory.create(component.roadSignsCallbackProvider.get());
          case 185: 
            return (T) RoadSignsProvider_Factory.provide();
          case 186: 
            return (T) AutoMapaMapper_Factory.map(component.autoMapaWrapperProvider.get());
          case 187: 
            return (T) NoArgViewModelFactory_Factory.create();
          case 188: 
            return (T) WantedListProvider_Factory.provide();
          case 189: 
            return (T) LocationListFactory_Factory.createLocationList();
          case 190: 
            return (T) BatteryProvider_Factory.create();
          case 191: 
            return (T) MusicFactory_Factory.create();
          case 192: 
            return (T) AlertViewModelFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.appBaseServiceProvider.get(), component.alertSourceProvider.get(), component.downloadSourceProvider.get());
          case 193: 
            return (T) NavigationStateFactory_Factory.create(component.preferenceStoreProvider.get(), component.alertSourceProvider.get(), component.languageInfoProvider.get());
          case 194: 
            return (T) NavigationEventFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 195: 
            return (T) RouteEventFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get(), component.cameraPersistedListProvider.get());
          case 196: 
            return (T) RouteSessionFactory.createSession(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get(), component.cameraPersistedListProvider.get());
          case 197: 
            return (T) LoadApiFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get(), component.cameraPersistedListProvider.get());
          case 198: 
            return (T) RouteGuidanceProvider.provide(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get(), component.cameraPersistedListProvider.get());
          case 199: 
            return (T) WaypointFactory_Factory.provide(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          // The AssertionError carries the offending caseIndex, so an index outside 100 to 199
          // shows its value in the failure.
          default: throw new AssertionError(caseIndex);
        }
      }

      /**
       * Handles only indexes 400 to 421, with the same unchecked casts and the same AssertionError
       * for any other index.
       */
      public final T createFrom400() {
        switch (caseIndex) {
          case 400: 
            return (T) PreferenceEntryFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 401: 
            return (T) PreferenceValueProvider_Factory.provide(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 402: 
            return (T) TileProvider_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 403: 
            return (T) HttpRequestFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 404: 
            return (T) TrafficWarningDecoder_Factory.decode(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 405: 
            return (T) JourneyProvider_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 406: 
            return (T) ZoneFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 407: 
            return (T) DataSourceFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 408: 
            return (T) CacheFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 409: 
            return (T) UpdateFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 410: 
            return (T) WebServiceFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 411: 
            return (T) JunctionViewFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 412: 
            return (T) TrafficResultWrapper.wrap(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 413: 
            return (T) OfflineFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 414: 
            return (T) ServiceStateFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get(), component.navigationCallbackProvider.get());
          case 415: 
            return (T) PreferenceLinkFactory_Factory.create(component.preferenceStoreProvider.get(), component.languageInfoProvider.get());
          case 416: 
            return (T) AmenityProvider_Factory.provide();
          case 417: 
            return (T) RegistryViewModel_Factory.provideViewModel(component.providerRegistryProvider.get());
          case 418: 
            return (T) PreferenceLoader.load(component.preferenceStoreProvider.get());
          case 419: 
            return (T) TagProvider_Factory.create(component.playbackInfoProvider.get());
          case 420: 
            return (T) IconCacheFactory.create(component.preferenceStoreProvider.get());
          case 421: 
            return (T) SubscriptionStatusFactory_Factory.create(component.subscriptionPurchaseManagerProvider.get(), component.sensorSourceProvider.get());
          // Any index outside 400 to 421 ends here, and the error reports the index.
          default: throw new AssertionError(caseIndex);
        }
      }

      /**
       * Supplies the app-wide providers and helper methods, while component supplies the
       * settings-screen providers.
       */
      public final AppComponent2 component2;

      /**
       * Fixed when the provider is built, so a given provider instance always creates the same
       * binding.
       */
      public final int id;

      // Creates the instance for the provider ids 0 to 99.
      @SuppressWarnings("unchecked")
      private T createFirstRange() {
        // Each id names exactly one binding, and the unchecked (T) cast relies on the field
        // holding this provider being paired with the matching id. Generics are erased, so a
        // mismatched id passes through here and only fails with ClassCastException where the
        // caller uses the value.
        switch (id) {
          // Most ids come in runs of three. First an entry built from provider35, an item provider
          // and sharedProvider, then the item built from the settings activity and its model, then
          // the model built from scopeProvider, stateProvider and usually provider51. For example,
          // ids 0, 1 and 2 give the entry reading appearanceSettingsProvider, the appearance item
          // reading dataSourceProvider, and the data source from scope and state.
          case 0:
            return (T) FormulaFactory.create(component.provider35.get(), component.appearanceSettingsProvider.get(), component2.sharedProvider.get());

          case 1:
            return (T) AppearanceSettingsItemFactory.create(AppComponent.getSettingsActivity(component), component.dataSourceProvider.get());

          case 2:
            return (T) DataSourceProvider2.create(component2.scopeProvider.get(), component2.stateProvider.get());

          case 3:
            return (T) EntityFactory.create(component.provider35.get(), component.entityProvider.get(), component2.sharedProvider.get());

          case 4:
            return (T) EntitySettingItemFactory.create(AppComponent.getSettingsActivity(component), component.sleepSettingsProvider.get());

          case 5:
            return (T) SleepSettingsCoordinatorFactory.create(component2.scopeProvider.get(), component2.routeOptionsProvider.get(), component2.stateProvider.get(), component.provider51.get());

          case 6:
            // This one stands alone rather than in a run of three. It calls createVoiceService2
            // each time this case runs instead of reading a provider field.
            return (T) SettingsModelFactory.create(AppComponent.getSettingsActivity(component), component2.scopeProvider.get(), component2.repositoryProvider.get(), component2.createVoiceService2(), ProviderFactory4.provide());

          case 7:
            return (T) RouteFactory7.provideRoute(component.nightMapProvider.get(), component.provider35.get(), component2.sharedProvider.get());

          case 8:
            return (T) NightMapSettingFactory.create(AppComponent.getSettingsActivity(component), component.viewModelFactory39Provider.get());

          case 9:
            return (T) ViewModelFactory39Creator.create(component2.fileProvider.get(), component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get());

          case 10:
            return (T) OptionSettingEntryFactory.create(component.provider35.get(), component.provider03.get(), component2.sharedProvider.get());

          case 11:
            return (T) OptionSettingItemFactory.create(AppComponent.getSettingsActivity(component), component.optionSettingModelProvider.get());

          case 12:
            return (T) OptionSettingModelFactory.create(component2.scopeProvider.get(), component.provider51.get(), component2.drive2dScale3.get(), component2.stateProvider.get());

          // Entry for the value read through sourceProvider, paired with the item and model in the
          // next two cases.
          case 13:
            return (T) CredentialFactory.create(component.provider35.get(), component.sourceProvider.get(), component2.sharedProvider.get());

          case 14:
            return (T) SourceFactory.create(AppComponent.getSettingsActivity(component), component.sourceViewModelFactoryProvider.get());

          case 15:
            return (T) SourceViewModelFactoryProvider.provide(component2.scopeProvider.get(), component.provider51.get(), component2.listDataProvider.get(), component2.stateProvider.get());

          case 16:
            return (T) RoadOutlineEntryFactory.create(component.provider35.get(), component.roadOutlineProvider.get(), component2.sharedProvider.get());

          case 17:
            return (T) SettingsFactory5.create(AppComponent.getSettingsActivity(component), component.viewModelFactory24Provider.get());

          case 18:
            return (T) ViewModelFactory24Creator.create(component2.scopeProvider.get(), component.provider51.get(), component2.routesProvider.get(), component2.stateProvider.get());

          case 19:
            return (T) NavigationSettingsEntryFactory.create(component.provider35.get(), component.navigationSettingsProvider.get(), component2.sharedProvider.get());

          case 20:
            return (T) SettingsConverter.convert(AppComponent.getSettingsActivity(component), component.viewModelFactory32Provider.get());

          case 21:
            return (T) ViewModelFactory32Creator.create(component2.scopeProvider.get(), component.provider51.get(), component2.soundPlayerProvider.get(), component2.stateProvider.get());

          case 22:
            return (T) Horizon3dEntryFactory.create(component.provider35.get(), component.horizon3dProvider.get(), component2.sharedProvider.get());

          case 23:
            return (T) Horizon3dSettingFactory.create(AppComponent.getSettingsActivity(component), component.provider44.get());

          case 24:
            return (T) Horizon3dSettingModelFactory.create(component2.scopeProvider.get(), component.provider51.get(), component2.drive3dScale1.get(), component2.stateProvider.get());

          case 25:
            return (T) DisplaySettingEntryFactory.create(component.provider35.get(), component.displaySettingProvider.get(), component2.sharedProvider.get());

          case 26:
            return (T) SettingsProvider3.provide(AppComponent.getSettingsActivity(component), component.viewModelFactory3Provider.get());

          case 27:
            // From here several model factories take provider51 before scopeProvider. Argument
            // order differs between factories, so each call keeps the order its factory declares.
            return (T) ViewModelFactory3Creator.provide(component.provider51.get(), component2.scopeProvider.get(), component2.stateProvider.get());

          case 28:
            return (T) MapScaleEntryFactory.create(component.provider35.get(), component.mapScaleProvider.get(), component2.sharedProvider.get());

          case 29:
            return (T) MapScaleSettingFactory.create(AppComponent.getSettingsActivity(component), component.settingsViewModelFactoryProvider.get());

          case 30:
            return (T) SettingsViewModelFactoryCreator.create(component.provider51.get(), component2.scopeProvider.get(), component2.stateProvider.get());

          case 31:
            return (T) LayoutSettingEntryFactory.create(component.provider35.get(), component.layoutSettingProvider.get(), component2.sharedProvider.get());

          case 32:
            return (T) SettingsProviderFactory3.create(AppComponent.getSettingsActivity(component), component.poiViewModelProvider.get());

          case 33:
            return (T) PoiViewModelFactory2Creator.create(component.provider51.get(), component2.scopeProvider.get(), component2.stateProvider.get());

          case 34:
            return (T) ListSettingEntryFactory.create(component.provider35.get(), component.listSettingProvider.get(), component2.sharedProvider.get());

          case 35:
            return (T) SettingsFactory2.create(AppComponent.getSettingsActivity(component), component.viewModelFactory12Provider.get());

          // The model for this run reads viewDataProvider between scope and state.
          case 36:
            return (T) ServiceFactory3.create(component.provider51.get(), component2.scopeProvider.get(), component2.viewDataProvider.get(), component2.stateProvider.get());

          case 37:
            return (T) MainViewModelEntryFactory.create(component.provider35.get(), component.mainViewModelProvider.get(), component2.sharedProvider.get());

          case 38:
            return (T) SettingsViewModelProvider.provideSettings(AppComponent.getSettingsActivity(component), component.viewModelFactoryProvider.get());

          case 39:
            return (T) ViewModelFactoryCreator.provide(component.provider51.get(), component2.scopeProvider.get(), component2.drive3dScale2.get(), component2.stateProvider.get());

          case 40:
            return (T) ItemFactory3.create(component.provider35.get(), component.queryProvider.get(), component2.sharedProvider.get());

          case 41:
            return (T) SettingsStateFactory2.create(AppComponent.getSettingsActivity(component), component.viewModelFactory42Provider.get());

          case 42:
            // The only model here built from scope and state alone.
            return (T) ViewModelFactory42Creator.create(component2.scopeProvider.get(), component2.stateProvider.get());

          case 43:
            return (T) RouteGuideFactory.create(component.provider35.get(), component.routeViewProvider.get(), component2.sharedProvider.get());

          case 44:
            return (T) RouteViewModelCreator.create(AppComponent.getSettingsActivity(component), component.viewModelFactory27Provider.get());

          case 45:
            return (T) ViewModelFactory27Creator.provide(component2.cacheProvider2.get(), component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get());

          case 46:
            return (T) DefaultProvider.create(component.provider35.get(), component.cloudLicensesProvider.get(), component2.sharedProvider.get());

          case 47:
            return (T) SettingsPresenterFactory.create(AppComponent.getSettingsActivity(component), component.cloudLicensesModelProvider.get());

          case 48:
            // createStatusHolder is called each time this case runs.
            return (T) CloudLicensesModelFactory.provide(component2.createStatusHolder(), component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get());

          case 49:
            return (T) ComponentFactory.create(component.provider35.get(), component.switchSettingProvider.get(), component2.sharedProvider.get());

          case 50:
            return (T) SettingsPresenterFactory3.create(AppComponent.getSettingsActivity(component), component.viewModelProviderFactory.get());

          case 51:
            // First case to read provider50. From here on, most model factories take it last.
            return (T) ViewModelProviderFactoryCreator.create(component2.sensorProvider.get(), component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get(), component.provider50.get());

          case 52:
            // Needs only cacheProvider2, with no scope, state or activity.
            return (T) MediaTrackMapper.map(component2.cacheProvider2.get());

          case 53:
            return (T) ExposureStateFactory.create(component.provider35.get(), component.minimalVolumeProvider.get(), component2.sharedProvider.get());

          case 54:
            return (T) MinimalVolumeSettingFactory.create(AppComponent.getSettingsActivity(component), component.routeViewModelFactory7Provider.get());

          case 55:
            // This model and those after it in the run read sensorProvider together with
            // provider50.
            return (T) RouteViewModelFactory7Creator.create(component2.drive3dScale3.get(), component2.scopeProvider.get(), component2.sensorProvider.get(), component.provider51.get(), component2.stateProvider.get(), component.provider50.get());

          case 56:
            return (T) SoundSettingEntryFactory.map(component.provider35.get(), component.soundSettingProvider.get(), component2.sharedProvider.get());

          case 57:
            return (T) SoundSettingItemFactory.provide(AppComponent.getSettingsActivity(component), component.soundSettingModelProvider.get());

          case 58:
            return (T) ComponentFactory2.provide(component2.formatProvider.get(), component2.scopeProvider.get(), component2.sensorProvider.get(), component.provider51.get(), component2.stateProvider.get(), component.provider50.get());

          case 59:
            return (T) DataSourceFactory3.create(component.provider35.get(), component.maxVolumeProvider.get(), component2.sharedProvider.get());

          case 60:
            return (T) SettingsScreenFactory.create(AppComponent.getSettingsActivity(component), component.routeViewModelProvider.get());

          case 61:
            return (T) SessionProvider.create(component2.bpComponentProvider.get(), component2.sensorProvider.get(), component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get(), component.provider50.get());

          case 62:
            return (T) GuidanceSettingEntryFactory.create(component.provider35.get(), component.guidanceSettingProvider.get(), component2.sharedProvider.get());

          case 63:
            return (T) SettingsFactory.create(AppComponent.getSettingsActivity(component), component.viewModelFactory19Provider.get());

          case 64:
            return (T) ScreenModelFactory.create(component2.announcementProvider.get(), component2.sensorProvider.get(), component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get(), component.provider50.get());

          case 65:
            return (T) AlwaysUseSpeakerEntryFactory.create(component.provider35.get(), component.alwaysUseSpeakerProvider.get(), component2.sharedProvider.get());

          case 66:
            return (T) SettingsViewModelProvider2.provide(AppComponent.getSettingsActivity(component), component.alwaysUseSpeakerModelProvider.get());

          case 67:
            // The model takes indexProvider first, and unlike the volume models it does not read
            // provider50.
            return (T) AlwaysUseSpeakerModelFactory.create(component2.indexProvider.get(), component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get());

          case 68:
            return (T) SoundsWhileCallingEntryFactory.create(component.provider35.get(), component.soundsWhileCallingProvider.get(), component2.sharedProvider.get());

          case 69:
            return (T) SoundsWhileCallingItemFactory.provide(AppComponent.getSettingsActivity(component), component.scopedViewModelProvider.get());

          case 70:
            // The model takes tokenServiceProvider first, and like the previous one it does not
            // read provider50.
            return (T) ScopedViewModelFactory2Creator.create(component2.tokenServiceProvider.get(), component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get());

          case 71:
            return (T) NavigationServiceFactory.provideNavigationService(component.provider35.get(), component.handler2Provider.get(), component2.sharedProvider.get());

          case 72:
            return (T) Handler2Factory.create(AppComponent.getSettingsActivity(component), component.viewModelFactory36Provider.get());

          case 73:
            return (T) ViewModelFactory36Creator.create(component2.fileServiceProvider.get(), component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get(), component.provider50.get());

          case 74:
            return (T) LoaderFactory.create(component.provider35.get(), component.bluetoothSoundProvider.get(), component2.sharedProvider.get());

          case 75:
            return (T) BluetoothSoundSettingsItemFactory.provide(AppComponent.getSettingsActivity(component), component.bluetoothSoundModelProvider.get());

          case 76:
            return (T) BluetoothSoundModelFactory.create(component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get(), component.provider50.get());

          case 77:
            return (T) AlertSettingEntryFactory.create(component.provider35.get(), component.alertSettingProvider.get(), component2.sharedProvider.get());

          case 78:
            return (T) AlertSettingItemFactory.create(AppComponent.getSettingsActivity(component), component.settingsViewModelFactory5Provider.get());

          case 79:
            return (T) GuidanceResultFactory.create(component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get(), component.provider50.get());

          case 80:
            return (T) ServiceFactory5.create(component.provider35.get(), component.speedExceedProvider.get(), component2.sharedProvider.get());

          case 81:
            return (T) SpeedExceedItemFactory.create(AppComponent.getSettingsActivity(component), component.deliveryViewModelProvider.get());

          case 82:
            return (T) ViewModelCreator3.create(component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get(), component.provider50.get());

          case 83:
            return (T) RouteSettingsEntryFactory.create(component.provider35.get(), component.routeSettingsProvider.get(), component2.sharedProvider.get());

          case 84:
            return (T) SettingsActivityProvider3.provide(AppComponent.getSettingsActivity(component), component.settingsActivityProvider.get());

          case 85:
            // Reads provider50 but not provider51, unlike its neighbouring models.
            return (T) RouteSettingsModelFactory.create(component2.scopeProvider.get(), component2.stateProvider.get(), component.provider50.get());

          case 86:
            return (T) ScreenProvider.create(component.provider35.get(), component.vehicleDataMenuProvider.get(), component2.sharedProvider.get());

          case 87:
            return (T) VehicleDataMenuItemFactory.create(AppComponent.getSettingsActivity(component), component.vehicleDataModelProvider.get());

          case 88:
            return (T) VehicleDataModelFactory.create(component2.scopeProvider.get(), component.provider51.get(), component2.stateProvider.get(), component.provider50.get());

          case 89:
            return (T) ScanSettingsEntryFactory.provide(component.provider35.get(), component.scanSettingsProvider.get(), component2.sharedProvider.get());

          case 90:
            return (T) SettingsFactory6.create(AppComponent.getSettingsActivity(component), component.viewModelFactory38Provider.get());

          case 91:
            return (T) ViewModelFactory38Creator.create(component2.scopeProvider.get(), component.provider51.get(), component2.mapThemeProvider.get(), component2.stateProvider.get(), component.provider50.get());

          case 92:
            return (T) TransitionProvider.provide(component.provider35.get(), component.settingsSearchProvider.get(), component2.sharedProvider.get());

          case 93:
            return (T) SearchSettingsFactory.createPresenter(AppComponent.getSettingsActivity(component), component.navigationContextProvider.get());

          case 94:
            // The search settings model reads soundMode from the app component.
            return (T) NavigationContextFactory.create(component2.scopeProvider.get(), component.provider51.get(), component2.soundMode.get(), component2.stateProvider.get(), component.provider50.get());

          case 95:
            return (T) AvoidCrossingBordersEntryFactory.create(component.provider35.get(), component.avoidCrossingBordersProvider.get(), component2.sharedProvider.get());

          case 96:
            return (T) AvoidCrossingBordersItemFactory.create(AppComponent.getSettingsActivity(component), component.avoidCrossingBordersModelProvider.get());

          case 97:
            // The border-crossing model reads queryFilterProvider between provider51 and
            // stateProvider.
            return (T) AvoidCrossingBordersModelFactory.create(component2.scopeProvider.get(), component.provider51.get(), component2.queryFilterProvider.get(), component2.stateProvider.get(), component.provider50.get());

          case 98:
            return (T) ProviderFactory19.create(component.provider35.get(), component.settings2Provider.get(), component2.sharedProvider.get());

          case 99:
            // Ends this id range with an item and no entry after it.
            return (T) Settings2Factory.create(AppComponent.getSettingsActivity(component), component.settings2ModelProvider.get());

          default:
            // An id with no case fails at once with the id as the message, instead of handing back
            // null for a typed binding.
            throw new AssertionError(id);
        }
      }
    }

    public Provider<Itinerary> itineraryProvider;

    public Provider<SettingsEvents> eventsProvider;

    public Provider<ItemLayout> itemLayoutProvider;

    public Provider<MapViewModel> mapViewModelProvider;

    public Provider<ThemeDefaults> themeDefaultsProvider;

    public Provider<QuickToggle> quickToggleProvider;

    public Provider<SettingsGroup> settingsGroupProvider;

    public Provider<ScreenViewModelFactory> screenViewModelFactoryProvider;

    public Provider<VoiceGuidance> voiceGuidanceProvider;

    public Provider<FilterViewModel> filterViewModelProvider;

    public Provider<CloudLicensesItem> cloudLicensesItemProvider;

    public Provider<UpdatesViewModel> updatesViewModelProvider;

    public Provider<ThemedViewModel> themedViewModelProvider;

    public Provider<DslWrapper> dslWrapperProvider;

    public Provider<ThemeViewModelFactory> themeViewModelFactoryProvider;

    public Provider<TimedQuery> timedQueryProvider;

    public Provider<SpeedAlert> speedAlertProvider;

    public Provider<StorageViewModelFactory> storageViewModelFactoryProvider;

    public Provider<JunctionView> junctionViewProvider;

    public Provider<DslVariantI> dslVariantIProvider;

    public Provider<SettingsSummary> summaryProvider;

    public Provider<StorageViewModel> storageViewModelProvider;

    public Provider<PreferenceTree> preferenceTreeProvider;

    public Provider<LicensesViewModel> licensesViewModelProvider;

    public Provider<TileSettings> tileSettingsProvider;

    public Provider<AlwaysUseSpeakerItem> alwaysUseSpeakerItemProvider;

    public Provider<CameraAlert> cameraAlertProvider;

    public Provider<DrawerItem> drawerItemProvider;

    public Provider<SortOrder> sortOrderProvider;

    public Provider<HeaderPresenter> headerPresenterProvider;

    public Provider<MainViewModel> mainViewModelProvider;

    public Provider<MapScaleSetting> mapScaleSettingProvider;

    public Provider<SettingsActivity> settingsActivityProvider;

    public Provider<ViewStateHolder> viewStateHolder2Provider;

    public Provider<BaseNavigationPresenter> baseNavigationPresenterProvider;

    public Provider<SessionDefault> sessionDefaultProvider;

    public Provider<ConfiguredScreenDsl> configuredDsl3Provider;

    public Provider<SettingsViewModelFactory> settingsViewModelFactoryProvider;

    public Provider<DefaultPresenter> defaultPresenterProvider;

    public Provider<MainViewModelFactory> viewModelFactoryProvider;

    public Provider<GeneralViewModelFactory> viewModelFactory19Provider;

    public Provider<RoutingMode> routingModeProvider;

    public Provider<DslVariantL> dslVariantLProvider;

    public Provider<SettingsListAdapter> listAdapterProvider;

    public Provider<SettingsWizard> wizardProvider;

    public Provider<Screen> screenProvider;

    public Provider<ListSettingItem> listSettingItemProvider;

    public Provider<TrackingLayer> trackingLayerProvider;

    public Provider<RouteOptionsViewModelFactory> routeViewModelFactory5Provider;

    public Provider<TimeFormat> timeFormatProvider;

    public Provider<OverlayFilter> overlayFilterProvider;

    public Provider<LanguageSettings> languageSettingsProvider;

    public Provider<ViewStateModel> viewStateModelProvider;

    public Provider<ThemedViewModelHost> themedViewModelHost2Provider;

    public Provider<Personalization> personalizationProvider;

    public Provider<HomePicker> homePickerProvider;

    public Provider<GridSettings> gridSettingsProvider;

    public Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider;

    public Provider<ConfiguredDsl> configuredDslProvider;

    public Provider<ServiceSession> serviceSessionProvider;

    public Provider<VoiceCommands> voiceCommandsProvider;

    public Provider<DataSourceHolder> dataSourceHolderProvider;

    public Provider<BackgroundSetting> backgroundProvider;

    public Provider<IconGuide> iconGuideProvider;

    public Provider<ThemedSettings> themedViewModel2Provider;

    public Provider<NavigationViewModelFactory> viewModelFactory36Provider;

    public Provider<DslImpl> dslImplProvider;

    public Provider<VolumeViewModelFactory> volumeViewModelFactoryProvider;

    public Provider<VoiceViewModelFactory> routeViewModelFactory7Provider;

    public Provider<ScreenItemDsl> screenItemDslProvider;

    public Provider<AccountViewModel> accountViewModelProvider;

    public Provider<InfoBadge> infoBadgeProvider;

    public Provider<AltBaseDslController> altBaseDslControllerProvider;

    public Provider<SearchEngine> searchEngineProvider;

    public Provider<LaneGuidance> laneGuidanceProvider;

    public Provider<PoiViewModelFactory> poiViewModelFactory2Provider;

    public Provider<SettingsStyle> styleProvider;

    public Provider<DisplayViewModelFactory> viewModelFactory12Provider;

    public Provider<FormatSettings> formatProvider;

    public Provider<ExtendedDsl> extendedDsl2Provider;

    public Provider<Query> queryProvider;

    public Provider<EtaOptions> etaOptionsProvider;

    public Provider<ScreenDslAdapter> screenDslAdapterProvider;

    public Provider<ViewModelHost> viewModelHostProvider;

    public Provider<RouteAvoidance> routeAvoidanceProvider;

    public Provider<RouteViewModel> routeViewModelProvider;

    public Provider<SpeakerViewModelFactory> speakerViewModelFactoryProvider;

    public Provider<DialogLauncher> dialogLauncherProvider;

    public Provider<ExternalGps> externalGpsProvider;

    public Provider<RouteViewModelFactory> viewModelFactory27Provider;

    public Provider<TestImportModule> testImportModuleProvider;

    public Provider<NavigationStateModel> navigationViewModel3Provider;

    public Provider<WidgetTools> widgetToolsProvider;

    public Provider<MaxVolumeSetting> maxVolumeSettingProvider;

    public Provider<GeneralSettings> generalSettingsProvider;

    public Provider<TrafficViewModelFactory> trafficViewModelFactoryProvider;

    public Provider<OverviewSettings> overviewProvider;

    public Provider<SoundSettings> soundSettingsProvider;

    public Provider<CustomEntries> customEntriesProvider;

    public Provider<ScreenViewModel> screenViewModelProvider;

    public Provider<JourneyOptions> journeyOptionsProvider;

    public Provider<RingtoneSettings> ringtoneProvider;

    public Provider<UnitsOfMeasure> unitsOfMeasureProvider;

    public Provider<Formula> formulaProvider;

    public Provider<SoundViewModelFactory> soundViewModelFactoryProvider;

    public Provider<ModelLike> modelLike2Provider;

    public Provider<KeyboardLayout> keyboardLayoutProvider;

    public Provider<ViewStateModelFactory> viewModelFactory3Provider;

    public Provider<ScopedViewModelFactory> scopedViewModelFactory2Provider;

    public Provider<LifecycleViewModelHolder> lifecycleViewModelHolderProvider;

    public Provider<DataSourcePresenter> dataSourcePresenterProvider;

    public Provider<IntervalSettings> intervalSettingsProvider;

    public Provider<QueryViewModelFactory> viewModelFactory42Provider;

    public Provider<LogLevel> logLevelProvider;

    /**
     * Set in the field initializer, so self already refers to this component when the constructor
     * body runs the initialize groups and hands self to each SwitchingProvider.
     */
    public final AppComponent self = this;

    public final AppComponent2 component;

    public final SettingsActivity activity;

    /**
     * Runs the initialize groups in a fixed order before returning. Every provider field they
     * assign is therefore in place before injectMembers or injectSettingsActivity can call get()
     * on it.
     */
    public AppComponent(AppComponent2 component, SettingsActivity activity) {
      this.component = component;
      this.activity = activity;
      initializeFirstGroup(activity);
      initializeSecondGroup(activity);
      initializeThirdGroup(activity);
      initializeFourthGroup(activity);
      initializeFifthGroup(activity);
      initializeSixthGroup(activity);
      initializeSeventhGroup(activity);
    }

    /**
     * Static accessor for the activity given to the constructor. The field is final, so every call
     * returns the same object.
     */
    public static SettingsActivity getSettingsActivity(AppComponent appComponent) {
      return appComponent.activity;
    }

    /**
     * Delegates to injectSettingsActivity and drops its return value, which is the same instance
     * passed in.
     */
    @Override
    public void injectMembers(SettingsActivity instance) {
      injectSettingsActivity(instance);
    }

    /**
     * Returns the instance it was given. Bindings read through component come from the parent
     * AppComponent2 and are shared with it. The rest are this component's own fields, filled by
     * the initialize groups, so they must be assigned before this runs.
     */
    public final SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivityInjector.injectResources(instance, component.resourcesProvider.get());
      SettingsActivityInjector.injectConnection(instance, component.connectionProvider.get());
      SettingsActivityInjector.injectLocale(instance, component.localeProvider.get());
      SettingsActivityInjector.injectMapPreferences(instance, component.mapPreferencesProvider.get());
      SettingsActivityInjector.injectDrive2dScale(instance, component.drive2dScale2.get());
      SettingsActivityInjector.injectFeatureFlags(instance, component.featureFlagsProvider.get());
      SettingsActivityInjector.injectTheme(instance, component.themeProvider.get());
      SettingsActivityInjector.injectFormula(instance, formulaProvider.get());
      SettingsActivityInjector.injectDataSourcePresenter(instance, dataSourcePresenterProvider.get());
      SettingsActivityInjector.injectSortOrder(instance, sortOrderProvider.get());
      SettingsActivityInjector.injectConfiguredScreenDsl(instance, configuredDsl3Provider.get());
      SettingsActivityInjector.injectSettingsIndex(instance, indexProvider.get());
      SettingsActivityInjector.injectScreenDslAdapter(instance, screenDslAdapterProvider.get());
      SettingsActivityInjector.injectBackgroundSetting(instance, backgroundProvider.get());
      SettingsActivityInjector.injectSessionDefault(instance, sessionDefaultProvider.get());
      SettingsActivityInjector.injectViewStateHolder(instance, viewStateHolder2Provider.get());
      SettingsActivityInjector.injectTestImportModule(instance, testImportModuleProvider.get());
      SettingsActivityInjector.injectDrawerItem(instance, drawerItemProvider.get());
      SettingsActivityInjector.injectDisplaySettings(instance, displaySettingsProvider.get());
      SettingsActivityInjector.injectMainSettings(instance, mainSettingsProvider.get());
      SettingsActivityInjector.injectTimedQuery(instance, timedQueryProvider.get());
      SettingsActivityInjector.injectRouteSettings(instance, routeSettingsProvider.get());
      SettingsActivityInjector.injectScreenItemDsl(instance, screenItemDslProvider.get());
      SettingsActivityInjector.injectSoundSettings(instance, soundSettingsProvider.get());
      SettingsActivityInjector.injectDslVariantL(instance, dslVariantLProvider.get());
      SettingsActivityInjector.injectVolumeSettings(instance, volumeSettingsProvider.get());
      SettingsActivityInjector.injectDataSourceHolder(instance, dataSourceHolderProvider.get());
      SettingsActivityInjector.injectGeneralSettings(instance, generalSettingsProvider.get());
      SettingsActivityInjector.injectBaseNavigationPresenter(instance, baseNavigationPresenterProvider.get());
      SettingsActivityInjector.injectAltBaseDslController(instance, altBaseDslControllerProvider.get());
      SettingsActivityInjector.injectNavigationSettings(instance, navigationSettingsProvider.get());
      SettingsActivityInjector.injectThemedSettings(instance, themedViewModel2Provider.get());
      SettingsActivityInjector.injectDefaultPresenter(instance, defaultPresenterProvider.get());
      SettingsActivityInjector.injectMapSettings(instance, mapSettingsProvider.get());
      SettingsActivityInjector.injectScreen(instance, screenProvider.get());
      SettingsActivityInjector.injectUpdatesSettings(instance, updatesSettingsProvider.get());
      SettingsActivityInjector.injectStorageSettings(instance, storageSettingsProvider.get());
      SettingsActivityInjector.injectAccountSettings(instance, accountSettingsProvider.get());
      SettingsActivityInjector.injectTrafficSettings(instance, trafficSettingsProvider.get());
      SettingsActivityInjector.injectViewModelHost(instance, viewModelHostProvider.get());
      SettingsActivityInjector.injectRouteTracker(instance, routeTrackerProvider.get());
      SettingsActivityInjector.injectThemedViewModelHost(instance, themedViewModelHost2Provider.get());
      SettingsActivityInjector.injectDslWrapper(instance, dslWrapperProvider.get());
      SettingsActivityInjector.injectTrackingLayer(instance, trackingLayerProvider.get());
      SettingsActivityInjector.injectDslImpl(instance, dslImplProvider.get());
      SettingsActivityInjector.injectDslVariantI(instance, dslVariantIProvider.get());
      SettingsActivityInjector.injectListSettingItem(instance, listSettingItemProvider.get());
      SettingsActivityInjector.injectGridSettings(instance, gridSettingsProvider.get());
      SettingsActivityInjector.injectNavigationStateModel(instance, navigationViewModel3Provider.get());
      SettingsActivityInjector.injectFilterViewModel(instance, filterViewModelProvider.get());
      SettingsActivityInjector.injectItinerary(instance, itineraryProvider.get());
      SettingsActivityInjector.injectConfiguredDsl(instance, configuredDslProvider.get());
      SettingsActivityInjector.injectSettingsExtras(instance, extrasProvider.get());
      SettingsActivityInjector.injectLifecycleViewModelHolder(instance, lifecycleViewModelHolderProvider.get());
      SettingsActivityInjector.injectZoomBehavior(instance, zoomBehaviorProvider.get());
      SettingsActivityInjector.injectCache(instance, component.cacheProvider2.get());
      SettingsActivityInjector.injectLanguageSettings(instance, languageSettingsProvider.get());
      SettingsActivityInjector.injectListViewModel(instance, component.listViewModelProvider.get());
      SettingsActivityInjector.injectIntervalSettings(instance, intervalSettingsProvider.get());
      SettingsActivityInjector.injectPlatform(instance, component.platformProvider.get());
      SettingsActivityInjector.injectBackupSettings(instance, backupProvider.get());
      SettingsActivityInjector.injectThemeDefaults(instance, themeDefaultsProvider.get());
      SettingsActivityInjector.injectExtendedDsl(instance, extendedDsl2Provider.get());
      SettingsActivityInjector.injectQuickHelp(instance, quickHelpProvider.get());
      SettingsActivityInjector.injectServiceSession(instance, serviceSessionProvider.get());
      SettingsActivityInjector.injectGlobalPreferences(instance, globalPreferencesProvider.get());
      SettingsActivityInjector.injectSettingsEvents(instance, eventsProvider.get());
      SettingsActivityInjector.injectFormatSettings(instance, formatProvider.get());
      return instance;
    }

    // Each binding is a cached provider resolved by its switching id.
    public final void initializeSecondGroup(SettingsActivity activity) {
      // Ids are assigned from high to low in runs of three, each a view model factory, then its
      // view model, then the entry built on them: 27, 26, 25 for viewModelFactory3, viewStateModel
      // and viewStateHolder2, or 36, 35, 34 for viewModelFactory12, displayViewModel and
      // displaySettings. 23 and 22 come first, ahead of the first run. An id must stay paired with
      // its field and unique within this component.
      sessionStoreProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 23));
      this.sessionDefaultProvider =
          CachingProviders.cached(new SwitchingProvider<>(component, self, 22));
      viewModelFactory3Provider = CachingProviders.cached(new SwitchingProvider<>(component, self, 27));
      viewStateModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 26));
      viewStateHolder2Provider = CachingProviders.cached(new SwitchingProvider<>(component, self, 25));
      settingsViewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 30));
      mapScaleSettingProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 29));
      testImportModuleProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 28));
      this.poiViewModelFactory2Provider =
          CachingProviders.cached(new SwitchingProvider<>(component, self, 33));
      this.poiViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 32));
      this.drawerItemProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 31));
      this.viewModelFactory12Provider =
          CachingProviders.cached(new SwitchingProvider<>(component, self, 36));
      this.displayViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 35));
      this.displaySettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 34));
      viewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 39));
      mainViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 38));
      mainSettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 37));
      this.viewModelFactory42Provider =
          CachingProviders.cached(new SwitchingProvider<>(component, self, 42));
      queryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 41));
      timedQueryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 40));
      viewModelFactory27Provider = CachingProviders.cached(new SwitchingProvider<>(component, self, 45));
      routeViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 44));
      routeSettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 43));
      licensesViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 48));
      cloudLicensesItemProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 47));
    }

    /**
     * One run of ids crosses the group boundary: 48 and 47 close the second group and 46 opens
     * this one. Reordering the constructor's group calls therefore moves part of a run as well.
     */
    public final void initializeThirdGroup(SettingsActivity activity) {
      screenItemDslProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 46));
      soundViewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 52));
      viewModelProviderFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 51));
      soundViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 50));
      this.soundSettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 49));
      routeViewModelFactory7Provider = CachingProviders.cached(new SwitchingProvider<>(component, self, 55));
      modelLike2Provider = CachingProviders.cached(new SwitchingProvider<>(component, self, 54));
      dslVariantLProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 53));
      volumeViewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 58));
      volumeViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 57));
      volumeSettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 56));
      routeViewModelFactory5Provider = CachingProviders.cached(new SwitchingProvider<>(component, self, 61));
      maxVolumeSettingProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 60));
      dataSourceHolderProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 59));
      viewModelFactory19Provider = CachingProviders.cached(new SwitchingProvider<>(component, self, 64));
      generalViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 63));
      generalSettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 62));
      this.speakerViewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 67));
      this.alwaysUseSpeakerItemProvider =
          CachingProviders.cached(new SwitchingProvider<>(component, self, 66));
      baseNavigationPresenterProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 65));
      scopedViewModelFactory2Provider = CachingProviders.cached(new SwitchingProvider<>(component, self, 70));
      this.scopedViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 69));
      altBaseDslControllerProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 68));
      viewModelFactory36Provider = CachingProviders.cached(new SwitchingProvider<>(component, self, 73));
      navigationViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 72));
    }

    /**
     * Opens with id 71 for navigationSettings. Its companions 73 and 72 are the last two lines of
     * the third group.
     */
    public final void initializeFourthGroup(SettingsActivity activity) {
      navigationSettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 71));
      themeViewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 76));
      themedViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 75));
      themedViewModel2Provider = CachingProviders.cached(new SwitchingProvider<>(component, self, 74));
      presenterFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 79));
      presenterModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 78));
      defaultPresenterProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 77));
      mapViewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 82));
      mapViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 81));
      mapSettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 80));
      screenViewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 85));
      screenViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 84));
      screenProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 83));
      updatesViewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 88));
      updatesViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 87));
      updatesSettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 86));
      storageViewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 91));
      storageViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 90));
      storageSettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 89));
      accountViewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 94));
      accountViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 93));
      accountSettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 92));
      trafficViewModelFactoryProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 97));
      trafficViewModelProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 96));
      trafficSettingsProvider = CachingProviders.cached(new SwitchingProvider<>(component, self, 95));
    }

    /**
     * These fields are public, not final and start as null. Each must be assigned before any
     * SwitchingProvider case that reads it runs.
     */
    public Provider<OptionSettingItem> provider03;

    public Provider<SettingsViewModelFactory5> settingsViewModelFactory5Provider;

    public Provider<Source> sourceProvider;

    public Provider<SoundsWhileCallingItem> soundsWhileCallingProvider;

    public Provider<Handler2> handler2Provider;

    public Provider<ListSettingItem> listSettingProvider;

    public Provider<Settings2Model> settings2ModelProvider;

    public Provider<AdditionalSettingItem> additionalSettingProvider;

    public Provider<VehicleDataModel> vehicleDataModelProvider;

    public Provider<AvoidCrossingBordersItem> avoidCrossingBordersProvider;

    public Provider<SoundSettingItem> soundSettingProvider;

    public Provider<DeliveryViewModel> deliveryViewModelProvider;

    public Provider<NavigationContext> navigationContextProvider;

    public Provider<AlertSettingItem> alertSettingProvider;

    public Provider<SwitchSettingItem> switchSettingProvider;

    public Provider<GuidanceSettingItem> guidanceSettingProvider;

    public Provider<LayoutSettingItem> layoutSettingProvider;

    public Provider<SettingsModuleState> moduleStateProvider;

    public Provider<Horizon3dSetting> horizon3dProvider;

    public Provider<SpeedExceedItem> speedExceedProvider;

    public Provider<ViewModelFactory32> viewModelFactory32Provider;

    public Provider<EntitySettingItem> entityProvider;

    public Provider<SettingsOptions> optionsProvider;

    public Provider<CloudLicensesItem> cloudLicensesProvider;

    public Provider<VehicleDataMenuItem> vehicleDataMenuProvider;

    public Provider<BluetoothSoundSettingsItem> bluetoothSoundProvider;

    public Provider<BluetoothSoundModel> bluetoothSoundModelProvider;

    public Provider<ViewModelFactory38> viewModelFactory38Provider;

    public Provider<DataSource> dataSourceProvider;

    public Provider<ScanSettings> scanSettingsProvider;

    public Provider<CloudLicensesModel> cloudLicensesModelProvider;

    public Provider<SourceViewModelFactory> sourceViewModelFactoryProvider;

    public Provider<AlwaysUseSpeakerItem> alwaysUseSpeakerProvider;

    public Provider<NightMapSetting> nightMapProvider;

    public Provider<MapScaleSetting> mapScaleProvider;

    public Provider<SleepSettingsCoordinator> sleepSettingsProvider;

    /**
     * Its value is the first argument of every entry case, so all entries share whatever this
     * provider returns.
     */
    public Provider<SleepSettingsViewModelFactory> provider35;

    public Provider<DisplaySettingItem> displaySettingProvider;

    public Provider<Settings2> settings2Provider;

    public Provider<ViewModelProviderFactory> viewModelProviderFactory;

    public Provider<SettingsContent> settingsContentProvider;

    public Provider<SoundSettingModel> soundSettingModelProvider;

    public Provider<SettingsSearchPresenter> settingsSearchProvider;

    public Provider<PoiViewModelFactory2> poiViewModelProvider;

    public Provider<RoadOutlineThicknessItem> roadOutlineProvider;

    public Provider<RouteViewModel> routeViewProvider;

    public Provider<AlwaysUseSpeakerModel> alwaysUseSpeakerModelProvider;

    public Provider<AppearanceSettingsItem> appearanceSettingsProvider;

    public Provider<Horizon3dSettingModel> provider44;

    public Provider<ViewModelFactory39> viewModelFactory39Provider;

    public Provider<MaxVolumeSetting> maxVolumeProvider;

    public Provider<AvoidCrossingBordersModel> avoidCrossingBordersModelProvider;

    public Provider<ViewModelFactory24> viewModelFactory24Provider;

    public Provider<RouteSettingsItem> routeSettingsProvider;

    /**
     * Read by most model cases from id 51 on, always as the last argument.
     */
    public Provider<RouteStepCounter> provider50;

    public Provider<MinimalVolumeSetting> minimalVolumeProvider;

    public Provider<NavigationSettingsItem> navigationSettingsProvider;

    public Provider<ScopedViewModelFactory2> scopedViewModelProvider;

    /**
     * Read by nearly every model case, in a position that differs from factory to factory.
     */
    public Provider<NavigationActions> provider51;

    public Provider<OptionSettingModel> optionSettingModelProvider;
  }

  /**
   * seedInstance must be called with a non-null launcher before build(). The other builders in
   * this file follow the same sequence.
   */
  public static final class GeneralBillingPreferenceLauncherBuilder extends GeneralBillingPreferenceLauncherMembersInjector.Builder {
    public GeneralBillingPreferenceLauncher launcher;
    public final AppComponent2 component;

    @Override
    public GeneralBillingPreferenceLauncherMembersInjector build() {
      // checkBuilderRequirement throws IllegalStateException if seedInstance was never
      // called. No injector is built without a launcher.
      Preconditions.checkBuilderRequirement(launcher, GeneralBillingPreferenceLauncher.class);
      // The injector captures both the component and the seeded launcher. Calling build()
      // again creates another injector for the same launcher.
      return new GeneralBillingPreferenceLauncherInjector(component, launcher);
    }

    @Override
    public void seedInstance(GeneralBillingPreferenceLauncher launcher) {
      // checkNotNull throws NullPointerException on null, so the field is never null after
      // this call returns. A second call replaces the earlier launcher.
      this.launcher = Preconditions.checkNotNull(launcher);
    }

    /**
     * The component is stored as given, with no null check, and every injector built by this
     * builder shares it.
     */
    public GeneralBillingPreferenceLauncherBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * The rules are the same as for the launcher builder: seed a non-null activity first, then
   * call build().
   */
  public static final class AMFlutterOnlyOneFragmentActivityBuilder extends unnamed.AMFlutterOnlyOneFragmentActivityMembersInjector.Builder {
    public AMFlutterOnlyOneFragmentActivity activity;
    public final AppComponent2 component;

    @Override
    public unnamed.AMFlutterOnlyOneFragmentActivityMembersInjector build() {
      // This throws IllegalStateException when seedInstance was skipped.
      Preconditions.checkBuilderRequirement(activity, AMFlutterOnlyOneFragmentActivity.class);
      return new AMFlutterOnlyOneFragmentActivityInjector(component, activity);
    }

    @Override
    public void seedInstance(AMFlutterOnlyOneFragmentActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    public AMFlutterOnlyOneFragmentActivityBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * The pattern is the same for AMFlutterFragmentActivity. The component also exposes a provider
   * for this builder type.
   */
  public static final class AMFlutterFragmentActivityBuilder extends unnamed.AMFlutterFragmentActivityMembersInjector.Builder {
    public AMFlutterFragmentActivity activity;
    public final AppComponent2 component;

    @Override
    public unnamed.AMFlutterFragmentActivityMembersInjector build() {
      // This throws IllegalStateException when no activity was seeded.
      Preconditions.checkBuilderRequirement(activity, AMFlutterFragmentActivity.class);
      return new AMFlutterFragmentActivityInjector(component, activity);
    }

    @Override
    public void seedInstance(AMFlutterFragmentActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    public AMFlutterFragmentActivityBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * The builder for InjectionTarget follows the same seed-then-build rule.
   */
  public static final class InjectionTargetBuilder extends InjectionTargetMembersInjector.Builder {
    public InjectionTarget target;
    public final AppComponent2 component;

    @Override
    public InjectionTargetMembersInjector build() {
      // This throws IllegalStateException when no target was seeded.
      Preconditions.checkBuilderRequirement(target, InjectionTarget.class);
      return new InjectionTargetInjector(component, target);
    }

    @Override
    public void seedInstance(InjectionTarget target) {
      this.target = Preconditions.checkNotNull(target);
    }

    public InjectionTargetBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Despite its name, this class is a builder like the others. An activity must be seeded before
   * build().
   */
  public static final class VehicleDataSettingsProvider extends VehicleDataSettingsProviderMembersInjector.Builder {
    public VehicleDataSettingsActivity activity;
    public final AppComponent2 component;

    @Override
    public VehicleDataSettingsProviderMembersInjector build() {
      Preconditions.checkBuilderRequirement(activity, VehicleDataSettingsActivity.class);
      // Unlike the other builders, this one returns a VehicleDataSettingsComponent as the
      // members injector for the activity.
      return new VehicleDataSettingsComponent(component, activity);
    }

    @Override
    public void seedInstance(VehicleDataSettingsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    public VehicleDataSettingsProvider(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Builder for a GeneralBillingPreferenceLauncherMembersInjector. setLauncher must be called
   * before build().
   */
  public static final class BillingPreferenceLauncherModule extends GeneralBillingPreferenceLauncherMembersInjector.Builder {
    public GeneralBillingPreferenceLauncher launcher;
    public final AppComponent appComponent;

    /**
     * The marker is not kept. This overload only delegates, so both constructors leave the
     * builder in the same state.
     */
    public BillingPreferenceLauncherModule(AppComponent appComponent, BuilderMarker marker) {
      this(appComponent);
    }

    @Override
    public GeneralBillingPreferenceLauncherMembersInjector build() {
      Preconditions.checkBuilderRequirement(launcher, GeneralBillingPreferenceLauncher.class);
      return new GeneralBillingPreferenceLauncherInjector(appComponent, launcher);
    }

    @Override
    public void setLauncher(GeneralBillingPreferenceLauncher launcher) {
      // The launcher goes through Preconditions.checkNotNullFromProvides before it is stored. A second call
      // replaces the first launcher.
      this.launcher = Preconditions.checkNotNull(launcher);
    }

    public BillingPreferenceLauncherModule(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builder for a FlutterOnlyOneActivityInjector. amFlutterOnlyOneFragmentActivity must be
   * called before build().
   */
  public static final class FlutterOnlyOneActivityBuilder extends FlutterOnlyOneActivityInjector.Builder {
    public AMFlutterOnlyOneFragmentActivity activity;
    public final AppComponent appComponent;

    /**
     * The marker is ignored, so this matches the single-argument constructor.
     */
    public FlutterOnlyOneActivityBuilder(AppComponent appComponent, BuilderMarker marker) {
      this(appComponent);
    }

    @Override
    public FlutterOnlyOneActivityInjector build() {
      // activity stays null until the setter runs, so build() before the setter reaches
      // checkBuilderSet with null.
      Preconditions.checkBuilderRequirement(activity, AMFlutterOnlyOneFragmentActivity.class);
      return new FlutterActivityComponent(appComponent, activity);
    }

    @Override
    public void amFlutterOnlyOneFragmentActivity(AMFlutterOnlyOneFragmentActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    public FlutterOnlyOneActivityBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
  }

  /**
   * Builder for a SettingsComponent bound to one SettingsInputDialog. settingsInputDialog must
   * be called before build().
   */
  public static final class SettingsInputDialogBuilder extends SettingsComponent.Builder {
    public SettingsInputDialog dialog;
    public final AppComponent appComponent;

    public SettingsInputDialogBuilder(AppComponent appComponent, BuilderMarker marker) {
      this(appComponent);
    }

    @Override
    public SettingsComponent build() {
      // dialog stays null until settingsInputDialog runs, so build() before the setter
      // reaches checkBuilderSet with null.
      Preconditions.checkBuilderRequirement(dialog, SettingsInputDialog.class);
      return new MapSettingsComponent(appComponent, dialog);
    }

    @Override
    public void settingsInputDialog(SettingsInputDialog dialog) {
      this.dialog = Preconditions.checkNotNull(dialog);
    }

    public SettingsInputDialogBuilder(AppComponent appComponent) {
      this.appComponent = appComponent;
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
      Preconditions.checkBuilderRequirement(activity, MapScaleSettingsActivity.class);
      return new MapScaleSettingsActivityComponent(component, activity);
    }

    @Override
    public void setActivity(MapScaleSettingsActivity activity) {
      // Refuses null at the point of setting.
      this.activity = Preconditions.checkNotNull(activity);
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
    public Provider<MapDataService> mapDataServiceProvider;

    public Provider<GpsPositionHolder> gpsPositionHolderProvider;

    public Provider<PlaceSearchSubcomponent.Builder> placeSearchBuilderProvider;

    public Provider<BluetoothSettingsSubcomponent.Builder> bluetoothSettingsBuilderProvider;

    public Provider<PopupWelcomeDialogSubcomponent.Builder> popupWelcomeDialogBuilderProvider;

    public Provider<RouteStateStore> routeStateStoreProvider;

    public Provider<TrafficService> trafficServiceProvider;

    public Provider<SettingEntry> resolutionEntryProvider;

    public Provider<StoreOfferService> storeOfferServiceProvider;

    public Provider<AppSettings> appSettingsProvider;

    public Provider<UserAccountService> userAccountServiceProvider;

    public Provider<AlertService> alertServiceProvider;

    public Provider<SettingsItemContext> settingsItemContextProvider;

    public Provider<UpdateChecker> updateCheckerProvider;

    public Provider<TripStatusHolder> tripStatusHolderProvider;

    public Provider<OverlayController> overlayControllerProvider;

    public Provider<FavoritesRepository> favoritesRepositoryProvider;

    public Provider<ImageCache> imageCacheProvider;

    public Provider<Drive3dScaleSetting> drive3dScaleSettingProvider;

    public Provider<SqlDatabase> sqlDatabaseProvider;

    public Provider<VoiceGuidanceService> voiceGuidanceServiceProvider;

    public Provider<ConfigRepository> configRepositoryProvider;

    public Provider<EventLogger> eventLoggerProvider;

    public Provider<DebugProperties> debugPropertiesProvider;

    public Provider<SearchHistory> searchHistoryProvider;

    public Provider<LocaleManager> localeManagerProvider;

    public Provider<GeocoderService> geocoderServiceProvider;

    public Provider<AnimationHelper> animationHelperProvider;

    public Provider<SettingEntry> storageEntryProvider;

    public Provider<StorageManager> storageManagerProvider;

    public Provider<WaypointStore> waypointStoreProvider;

    public Provider<BackupManager> backupManagerProvider;

    public Provider<PoiRepository> poiRepositoryProvider;

    public Provider<QuickMenuSubcomponent.Builder> quickMenuBuilderProvider;

    public Provider<DisplayStateHolder> displayStateHolderProvider;

    public Provider<PreviewRenderer> previewRendererProvider;

    public Provider<BrightnessManager> brightnessManagerProvider;

    public Provider<ControlledSettingsDummy> controlledSettingsProvider;

    public Provider<RouteIndex> routeIndexProvider;

    public Provider<NotificationFactory> notificationFactoryProvider;

    public Provider<SubscriptionHandler> subscriptionHandlerProvider;

    public Provider<UserExperienceTracker> userExperienceTrackerProvider;

    public Provider<UserEventStore> userEventStoreProvider;

    public Provider<DayNightScheduler> dayNightSchedulerProvider;

    public Provider<NightModeController> nightModeControllerProvider;

    public Provider<BatteryMonitor> batteryMonitorProvider;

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
    public NavigationMessagesSetting imageLoader() {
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

  /**
   * Same contract as WelcomeActivityBuilder, for WelcomePlayPhoneNumberActivity. build() returns
   * a new WelcomePlayPhoneNumberComponentImpl.
   */
  public static final class WelcomePlayPhoneNumberActivityBuilder extends WelcomePlayPhoneNumberInjector.Builder {
    public WelcomePlayPhoneNumberActivity activity;
    public final AppComponent2 component;

    public WelcomePlayPhoneNumberActivityBuilder(AppComponent2 component, BuilderMarker marker) {
      this(component);
    }

    @Override
    public WelcomePlayPhoneNumberInjector build() {
      Preconditions.checkBuilderRequirement(this.activity, WelcomePlayPhoneNumberActivity.class);
      return new WelcomePlayPhoneNumberComponentImpl(component, activity);
    }

    @Override
    public void setActivity(WelcomePlayPhoneNumberActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    public WelcomePlayPhoneNumberActivityBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Keeps only the component and resolves every value at inject time. One injector can therefore
   * fill several launchers, each getting what the providers return at that call.
   */
  public static final class GeneralBillingPreferenceLauncherInjector implements GeneralBillingPreferenceLauncherMembersInjector {
    public final AppComponent2 component;
    public final GeneralBillingPreferenceLauncherInjector self;

    public GeneralBillingPreferenceLauncherInjector(AppComponent2 appComponent2, GeneralBillingPreferenceLauncher generalBillingPreferenceLauncher) {
      this.self = this;
      this.component = appComponent2;
    }

    /**
     * Interface entry point. It delegates to the typed method and drops its return value.
     */
    @Override
    public void inject(GeneralBillingPreferenceLauncher generalBillingPreferenceLauncher) {
      injectGeneralBillingPreferenceLauncher(generalBillingPreferenceLauncher);
    }

    /**
     * Sets four members from the component, calling get() on each provider at this moment. It
     * returns the same instance it was given, so the call can be chained. Calling it again
     * reads every provider anew and passes the new values to the setters again.
     */
    public final GeneralBillingPreferenceLauncher injectGeneralBillingPreferenceLauncher(GeneralBillingPreferenceLauncher generalBillingPreferenceLauncher) {
      // The setter names and provider field names do not match. This pairing decides what
      // the launcher receives, so keep it when editing: purchase state from
      // dualStateFlagsProvider, billing handler from huaweiBillingRestorer, payment info
      // from purchaseStoreProvider, product list from providerRegistryProvider.
      BillingPreferenceBinder.setPurchaseState(generalBillingPreferenceLauncher, this.component.dualStateFlagsProvider.get());
      BillingPreferenceBinder.setBillingHandler(generalBillingPreferenceLauncher, this.component.huaweiBillingRestorer.get());
      BillingPreferenceBinder.setPaymentInfo(generalBillingPreferenceLauncher, this.component.purchaseStoreProvider.get());
      BillingPreferenceBinder.setProductList(generalBillingPreferenceLauncher, this.component.providerRegistryProvider.get());
      return generalBillingPreferenceLauncher;
    }
  }

  /**
   * Builder for the nightly update error dialog subcomponent. It follows the same rules as the
   * launcher builder: setInstance with a non-null fragment first, then build.
   */
  public static final class NightlyUpdateErrorDialogSubcomponentBuilder
      extends NightlyUpdateErrorDialogSubcomponent.Builder {
    public NightlyUpdateErrorDialogFragment instance;

    public final AppComponent component;

    /**
     * Delegates so that the final component field is assigned in one place only.
     */
    public NightlyUpdateErrorDialogSubcomponentBuilder(AppComponent appComponent, AccessMarker marker) {
      this(appComponent);
    }

    @Override
    public NightlyUpdateErrorDialogSubcomponent build() {
      // build fails here if setInstance was never called, so no subcomponent is created without
      // its fragment.
      BuilderChecks.checkBuilderRequirement(instance, NightlyUpdateErrorDialogFragment.class);
      return new ErrorDialogSubcomponentImpl(component, instance);
    }

    @Override
    public void setInstance(NightlyUpdateErrorDialogFragment fragment) {
      // A null fragment is rejected at the setter, and a second call replaces the first fragment.
      this.instance = BuilderChecks.checkNotNull(fragment);
    }

    public NightlyUpdateErrorDialogSubcomponentBuilder(AppComponent appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builds the SqlInjector for one CarSession. setSql must be given the session before create(),
   * since create() hands the stored value on.
   */
  public static final class SqlFactoryBuilder extends SqlInjector.Builder {
    public CarSession sql;
    public final AppComponent2 component;

    /**
     * The token is ignored. This constructor only delegates to the one-argument form, so callers
     * may pass null.
     */
    public SqlFactoryBuilder(AppComponent2 component, ConstructorToken token) {
      this(component);
    }

    @Override
    public SqlInjector create() {
      Preconditions.checkBuilderRequirement(sql, CarSession.class);
      return new NoOpSqlListener(component, sql);
    }

    @Override
    public void setSql(CarSession sql) {
      this.sql = Preconditions.checkNotNull(sql);
    }

    public SqlFactoryBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Satisfies SqlInjector, and its inject leaves the session unchanged.
   */
  public static final class NoOpSqlListener implements SqlInjector {
    public final NoOpSqlListener self = this;
    public final AppComponent2 component;

    /**
     * The session argument is not stored. Only the component is kept.
     */
    public NoOpSqlListener(AppComponent2 component, CarSession sql) {
      this.component = component;
    }

    @Override
    public void inject(CarSession sql) {
    }
  }

  /**
   * Injects the car app service with its dependencies, taken from the component's providers and
   * accessors and from one static factory.
   */
  public static final class CarAppServiceInjector implements AutoMapaCarAppServiceSubcomponent {
    public final CarAppServiceInjector self = this;
    public final AppComponent2 component;

    /**
     * The service argument is not stored. Injection targets the instance passed to inject.
     */
    public CarAppServiceInjector(AppComponent2 component, AutoMapaCarAppService service) {
      this.component = component;
    }

    @Override
    public void inject(AutoMapaCarAppService instance) {
      injectCarAppService(instance);
    }

    /**
     * Members are set one at a time in this order. If any provider's get() throws, the members set
     * before it stay set and the rest stay unset, so the service ends up partly injected.
     */
    public final AutoMapaCarAppService injectCarAppService(AutoMapaCarAppService instance) {
      AutoMapaCarAppServiceInjector.injectWebserviceCallInfoDataSource(instance, component.webserviceCallInfoDataSourceProvider.get());
      AutoMapaCarAppServiceInjector.injectRouteRepository(instance, component.routeRepositoryProvider.get());
      AutoMapaCarAppServiceInjector.injectWidgetDispatcher(instance, component.widgetDispatcherProvider.get());
      AutoMapaCarAppServiceInjector.injectAppProxyProvider(instance, component.appProxyProvider.get());
      AutoMapaCarAppServiceInjector.injectLanguageRepository(instance, component.languageRepositoryProvider.get());
      AutoMapaCarAppServiceInjector.injectCarConnectionState(instance, component.carConnectionStateProvider.get());
      AutoMapaCarAppServiceInjector.injectAutoMapaWrapper(instance, component.autoMapaWrapperProvider.get());
      AutoMapaCarAppServiceInjector.injectTrafficMessageRepository(instance, component.trafficMessageRepositoryProvider.get());
      // The application comes from the static accessor on AppComponent2, not from a provider
      // field, so no get() call is involved here.
      AutoMapaCarAppServiceInjector.injectApplication(instance, AppComponent2.applicationOf(component));
      AutoMapaCarAppServiceInjector.injectPreferenceStore(instance, component.preferenceStoreProvider.get());
      AutoMapaCarAppServiceInjector.injectPurchaseNotifier(instance, component.purchaseNotifierProvider.get());
      AutoMapaCarAppServiceInjector.injectAppSettings(instance, component.appSettingsProvider.get());
      AutoMapaCarAppServiceInjector.injectProviderRegistry(instance, component.providerRegistryProvider.get());
      AutoMapaCarAppServiceInjector.injectAnalyticsWrapper(instance, component.analyticsWrapperProvider.get());
      AutoMapaCarAppServiceInjector.injectLicenseTracker(instance, component.licenseTrackerProvider.get());
      // Built by a static factory, not taken from the component, so this value is the same for
      // every component this injector is used with.
      AutoMapaCarAppServiceInjector.injectCarServiceConfig(instance, CarServiceConfigFactory.provide());
      AutoMapaCarAppServiceInjector.injectPoiNotificationPublisher(instance, component.poiNotificationPublisherProvider.get());
      AutoMapaCarAppServiceInjector.injectZoomController(instance, component.zoomController());
      AutoMapaCarAppServiceInjector.injectCarConnectionListener(instance, component.carConnectionListener());
      AutoMapaCarAppServiceInjector.injectMapUpdateEvents(instance, component.mapUpdateEventsProvider.get());
      AutoMapaCarAppServiceInjector.injectCarPermissionChecker(instance, component.carPermissionChecker());
      AutoMapaCarAppServiceInjector.injectCarInputHandler(instance, component.carInputHandler());
      AutoMapaCarAppServiceInjector.injectStoreActivityBuilder(instance, component.storeActivityBuilderProvider.get());
      AutoMapaCarAppServiceInjector.injectOnlyOneDialogBuilder(instance, component.onlyOneDialogBuilderProvider.get());
      AutoMapaCarAppServiceInjector.injectBillingManager(instance, component.billingManagerProvider.get());
      AutoMapaCarAppServiceInjector.injectSpeedWarningMonitor(instance, component.speedWarningMonitorProvider.get());
      AutoMapaCarAppServiceInjector.injectLogicWrapper(instance, component.logicWrapperProvider.get());
      AutoMapaCarAppServiceInjector.injectVoiceAlerts(instance, component.voiceAlertsProvider.get());
      AutoMapaCarAppServiceInjector.injectNightModeAutomaticSource(instance, component.nightModeAutomaticSourceProvider.get());
      AutoMapaCarAppServiceInjector.injectCarModel(instance, component.carModelProvider.get());
      AutoMapaCarAppServiceInjector.injectNotificationFactory(instance, component.notificationFactoryProvider.get());
      AutoMapaCarAppServiceInjector.injectRouteResourceProvider(instance, component.routeResourceProvider.get());
      AutoMapaCarAppServiceInjector.injectItemSelectionManager(instance, component.itemSelectionManagerProvider.get());
      AutoMapaCarAppServiceInjector.injectInstallChannel(instance, component.installChannelProvider.get());
      return instance;
    }
  }

  /**
   * Per-activity component for the opt-in/out settings screen. It owns its own providers and falls
   * back to the app component for shared ones.
   */
  public static final class OptInOutComponent implements OptInOutSettingsInjector {
    public taf<GoogleAdTargetingOptItem> googleAdTargetingOptItemProvider;
    public taf<AutomapaAnalyticsSettingsItem> automapaAnalyticsSettingsItemProvider;
    public taf<NavigationActions> navigationActionsProvider;
    public taf<OptInOutExternalAnalyticsItem> externalAnalyticsItemProvider;
    public taf<DslAdapter2> externalAnalyticsAdapterProvider;
    public taf<OptInOutSettingsActivity> activityProvider;
    public taf<OptInDefaults> optInDefaultsProvider;
    public taf<AnalyticsViewModelFactory> analyticsViewModelFactoryProvider;
    public taf<SettingsHost> settingsHostProvider;
    public taf<ViewModelFactory41> firebaseViewModelFactoryProvider;
    public taf<CloudControlViewModelFactory> cloudControlViewModelFactoryProvider;
    public taf<FirebaseAnalyticsOptInItem> firebaseAnalyticsOptInItemProvider;
    public taf<DslAdapter> dslAdapterProvider;
    public taf<ConfiguredRouter> configuredRouterProvider;
    public taf<ViewModelFactory23> adTargetingViewModelFactoryProvider;
    public final OptInOutComponent self = this;
    public final AppComponent2 component;
    public final OptInOutSettingsActivity activity;

    public OptInOutComponent(AppComponent2 component, OptInOutSettingsActivity activity) {
      this.component = component;
      this.activity = activity;
      // initialize runs in the constructor, so every provider field is assigned before inject can
      // reach any of them.
      initialize(activity);
    }

    /**
     * Returns the activity captured at construction, not the instance later passed to inject.
     * Provider cases 1, 3, 5, 8 and 11 build their items from this captured activity. If inject is
     * called with a different activity, those items still belong to the first one.
     */
    public static OptInOutSettingsActivity activityOf(OptInOutComponent instance) {
      return instance.activity;
    }

    @Override
    public void inject(OptInOutSettingsActivity instance) {
      injectOptInOutActivity(instance);
    }

    /**
     * The first get() below can resolve a whole chain. configuredRouter (0) needs settingsHost and
     * firebaseAnalyticsOptInItem (1), which needs firebaseViewModelFactory (2), which needs
     * navigationActions (3).
     */
    public final OptInOutSettingsActivity injectOptInOutActivity(OptInOutSettingsActivity instance) {
      OptInOutSettingsBinder.injectResourceAccessor(instance, component.resourceAccessorProvider.get());
      OptInOutSettingsBinder.injectThemeManager(instance, component.themeManagerProvider.get());
      OptInOutSettingsBinder.injectStyleResolver(instance, component.styleResolverProvider.get());
      // The next four members come from this component's own providers. The members above and
      // below them come from the app component.
      OptInOutSettingsBinder.injectConfiguredRouter(instance, configuredRouterProvider.get());
      OptInOutSettingsBinder.injectDslAdapter(instance, dslAdapterProvider.get());
      OptInOutSettingsBinder.injectExternalAnalyticsAdapter(instance, externalAnalyticsAdapterProvider.get());
      OptInOutSettingsBinder.injectOptInDefaults(instance, optInDefaultsProvider.get());
      OptInOutSettingsBinder.injectProviderRegistry(instance, component.providerRegistryProvider.get());
      return instance;
    }

    // Each provider is created from its binding id in OptInOutProvider.
    public final void initialize(OptInOutSettingsActivity activity) {
      // Assigns activityProvider inside the argument, so both fields are set in this one
      // statement, and settingsHostProvider is built from the activity provider.
      settingsHostProvider = aFk.jnn(activityProvider = XJp.gGv(activity));
      // The assignments run in dependency order. Each provider is set only after the providers its
      // get() reads from parent. For example, index 0 reads 1, 1 reads 2, and 2 reads 3, so they
      // are assigned 3, 2, 1, 0. Groups 6-5-4, 9-8-7 and 12-11-10 follow the same pattern. Keep
      // that order when adding or moving entries.
      navigationActionsProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 3));
      firebaseViewModelFactoryProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 2));
      firebaseAnalyticsOptInItemProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 1));
      configuredRouterProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 0));
      analyticsViewModelFactoryProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 6));
      automapaAnalyticsSettingsItemProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 5));
      dslAdapterProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 4));
      cloudControlViewModelFactoryProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 9));
      externalAnalyticsItemProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 8));
      externalAnalyticsAdapterProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 7));
      adTargetingViewModelFactoryProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 12));
      googleAdTargetingOptItemProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 11));
      optInDefaultsProvider = aFk.jnn(new OptInOutComponent.OptInOutProvider<>(component, self, 10));
    }

    /**
     * One provider class serves all thirteen bindings of this component. The index picks the
     * binding, and parent gives access to the other providers and the captured activity.
     */
    public static final class OptInOutProvider<T> implements taf<T> {
      public final AppComponent2 component;

      public final OptInOutComponent parent;

      public final int index;

      public OptInOutProvider(AppComponent2 component, OptInOutComponent parent,
          int index) {
        this.component = component;
        this.parent = parent;
        this.index = index;
      }

      @Override
      public T get() {
        // The four chains have the same shape. The adapter or router (0, 4, 7, 10) is built from
        // settingsHost, an item and the style resolver. The item (1, 5, 8, 11) is built from the
        // activity and a view-model factory. The factory (2, 6, 9, 12) is built from resources,
        // navigationActions, the registry and one extra component dependency.
        switch (index) {
          case 0:
          return (T) ConfiguredRouterModule.provide(parent.settingsHostProvider.get(), parent.firebaseAnalyticsOptInItemProvider.get(), component.styleResolverProvider.get());

          case 1:
          return (T) FirebaseAnalyticsOptInItemModule.provide(OptInOutComponent.activityOf(parent), parent.firebaseViewModelFactoryProvider.get());

          case 2:
          // navigationActions (index 3) is read by all four view-model factories (2, 6, 9 and 12),
          // so it must be assigned before any of them.
          return (T) FirebaseViewModelFactoryModule.provide(component.resourceAccessorProvider.get(), parent.navigationActionsProvider.get(), component.providerRegistryProvider.get(), component.speedControlProvider.get());

          case 3:
          return (T) OptInOutConverter.convert(OptInOutComponent.activityOf(parent), component.resourceAccessorProvider.get(), component.arrowIndicatorSettingProvider.get());

          case 4:
          return (T) DslAdapterModule.provide(parent.settingsHostProvider.get(), parent.automapaAnalyticsSettingsItemProvider.get(), component.styleResolverProvider.get());

          case 5:
          return (T) OptInOutSettingsFactory2.create(OptInOutComponent.activityOf(parent), parent.analyticsViewModelFactoryProvider.get());

          case 6:
          return (T) AnalyticsViewModelFactoryModule.provide(component.resourceAccessorProvider.get(), parent.navigationActionsProvider.get(), component.providerRegistryProvider.get(), component.xmlBridgeUpdateRepositoryProvider.get());

          case 7:
          return (T) ReportProvider.provide(parent.settingsHostProvider.get(), parent.externalAnalyticsItemProvider.get(), component.styleResolverProvider.get());

          case 8:
          return (T) OptInOutSettingsProvider.create(OptInOutComponent.activityOf(parent), parent.cloudControlViewModelFactoryProvider.get());

          case 9:
          return (T) CloudControlViewModelFactoryModule.provide(component.resourceAccessorProvider.get(), parent.navigationActionsProvider.get(), component.providerRegistryProvider.get(), component.doNotDisturbRecommenderProvider.get());

          case 10:
          return (T) OptInDefaultsModule.provide(parent.settingsHostProvider.get(), parent.googleAdTargetingOptItemProvider.get(), component.styleResolverProvider.get());

          case 11:
          return (T) OptInOutSettingsFactory.create(OptInOutComponent.activityOf(parent), parent.adTargetingViewModelFactoryProvider.get());

          case 12:
          return (T) AdTargetingViewModelModule.create(component.resourceAccessorProvider.get(), parent.navigationActionsProvider.get(), component.providerRegistryProvider.get(), component.accountManagerProvider.get());

          // An index outside 0 to 12 fails on the first get(), not when the provider is
          // constructed.
          default: throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * Injects ManagedScreen with the style resolver and a screen helper.
   */
  public static final class ManagedScreenInjector implements ManagedScreenSubcomponent {
    public final ManagedScreenInjector self = this;
    public final AppComponent2 component;

    /**
     * The screen argument is not stored.
     */
    public ManagedScreenInjector(AppComponent2 component, ManagedScreen screen) {
      this.component = component;
    }

    @Override
    public void inject(ManagedScreen instance) {
      injectScreen(instance);
    }

    public final ManagedScreen injectScreen(ManagedScreen instance) {
      ManagedScreenMembersInjector.injectStyleResolver(instance, component.styleResolverProvider.get());
      // A new ScreenHelper is made on every injection, so screens never share one.
      ManagedScreenMembersInjector.injectScreenHelper(instance, new ScreenHelper());
      return instance;
    }
  }

  public static final class PopupWelcomeDialogMembersInjector implements PopupWelcomeDialogSubcomponent {
    public final PopupWelcomeDialogMembersInjector self = this;
    public final AppComponent2 component;

    /**
     * The dialog argument is not stored.
     */
    public PopupWelcomeDialogMembersInjector(AppComponent2 component, PopupWelcomeDialog dialog) {
      this.component = component;
    }

    @Override
    public void inject(PopupWelcomeDialog instance) {
    }
  }

  /**
   * Collects the fragment before creating its subcomponent. seedInstance must run before build.
   */
  public static final class PointOptionsBarMenuFragmentBuilder extends ActivityBindingModule.Builder {
    public final AppComponent2 component;
    public PointOptionsBarMenuFragment fragment;

    @Override
    public void seedInstance(PointOptionsBarMenuFragment fragment) {
      // Null is rejected here, so build can only find this field empty if seedInstance was
      // never called.
      this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public ActivityBindingModule build() {
      // Throws if seedInstance was skipped, so no subcomponent is created without a fragment.
      Preconditions.checkBuilderRequirement(fragment, PointOptionsBarMenuFragment.class);
      return new PointOptionsBarMenuSubcomponent(this.component, fragment);
    }

    public PointOptionsBarMenuFragmentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Injector tied to one LanguageViewModel. The repository it supplies is built from the instance
   * given to the constructor.
   */
  public static final class TargetInjector implements ActivitySubcomponent {
    public final AppComponent2 component;
    public final LanguageViewModel target;
    public final TargetInjector selfRef;
    public Provider<MapUpdatedViewModel> provider;

    /**
     * Static accessor so the nested provider reads the target only when get() runs.
     */
    public static LanguageViewModel getTarget(TargetInjector instance) {
      return instance.target;
    }

    @Override
    public void inject(LanguageViewModel target) {
      this.injectTarget(target);
    }

    /**
     * The request comes from the cached provider, which was built around the constructor's
     * target. Only that same instance should be passed to inject, and repeated injections
     * receive the same object.
     */
    public final LanguageViewModel injectTarget(LanguageViewModel instance) {
      LanguageViewModelSetters.setResponse(instance, this.component.responseProvider.get());
      LanguageViewModelSetters.setRequest(instance, this.provider.get());
      return instance;
    }

    public TargetInjector(AppComponent2 component, LanguageViewModel target) {
      // selfRef must be set before initialize, because initialize hands it to the providers as
      // their owner. If it were set later, they would hold null and fail on get().
      this.selfRef = this;
      this.component = component;
      this.target = target;
      this.initialize(target);
    }

    public final void initialize(LanguageViewModel target) {
      // DoubleCheck wraps the provider, so the repository is created on the first get() and the
      // same instance is returned afterwards.
      this.provider = DoubleCheck.provider(new TargetInjector.SwitchingProvider<>(this.component, this.selfRef, 0));
    }

    // Creates the dependency selected by id.
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponent2 component;
      public final TargetInjector owner;
      public final int id;

      @Override
      public T get() {
        // Only id 0 is defined. Any other id is a wiring mistake and ends in AssertionError.
        if (id == 0) {
          // The cast is unchecked, so id 0 must only back a Provider of the matching type,
          // as initialize arranges.
          return (T) RepositoryFactory2.create(this.component.nightMode.get(), TargetInjector.getTarget(owner));
        } else {
          throw new AssertionError(this.id);
        }
      }

      public SwitchingProvider(AppComponent2 component, TargetInjector owner, int id) {
        this.component = component;
        this.owner = owner;
        this.id = id;
      }
    }
  }

  /**
   * Injector for the nightly update error dialog. It keeps three cached providers, and the main
   * screen view depends on the main config.
   */
  public static final class NightlyUpdateErrorDialogInjector implements InjectorBuilder {
    public final AppComponent2 component;
    public final NightlyUpdateErrorDialogFragment target;
    public final NightlyUpdateErrorDialogInjector selfRef;
    public Provider<NightlyDownloadPresenter> downloadPresenterProvider;
    public Provider<MainConfig> mainConfigProvider;
    public Provider<SearchNavigator> mainScreenViewProvider;

    public static NightlyUpdateErrorDialogFragment getTarget(NightlyUpdateErrorDialogInjector instance) {
      return instance.target;
    }

    @Override
    public void inject(NightlyUpdateErrorDialogFragment target) {
      this.injectTarget(target);
    }

    /**
     * Only the presenter and the main screen view are set on the dialog. mainConfigProvider is
     * read only by provider id 1.
     */
    public final NightlyUpdateErrorDialogFragment injectTarget(NightlyUpdateErrorDialogFragment instance) {
      FieldSetters.setTag(instance, this.component.responseProvider.get());
      FieldSetters.setAction(instance, this.downloadPresenterProvider.get());
      FieldSetters.setOutcome(instance, this.mainScreenViewProvider.get());
      return instance;
    }

    public NightlyUpdateErrorDialogInjector(AppComponent2 component, NightlyUpdateErrorDialogFragment target) {
      this.selfRef = this;
      this.component = component;
      this.target = target;
      this.initialize(target);
    }

    public final void initialize(NightlyUpdateErrorDialogFragment target) {
      this.downloadPresenterProvider = DoubleCheck.provider(new NightlyUpdateErrorDialogInjector.SwitchingProvider<>(this.component, this.selfRef, 0));
      // Ids do not follow field order: 0 is the presenter, 1 the main screen view, 2 the
      // config. An id changed here without its matching case in get() would give a field an
      // object of the wrong type.
      this.mainConfigProvider = DoubleCheck.provider(new NightlyUpdateErrorDialogInjector.SwitchingProvider<>(this.component, this.selfRef, 2));
      // Provider 1 reads owner.mainConfigProvider when get() runs, so the config provider must
      // be assigned before the first injection. Both providers then share one MainConfig.
      this.mainScreenViewProvider = DoubleCheck.provider(new NightlyUpdateErrorDialogInjector.SwitchingProvider<>(this.component, this.selfRef, 1));
    }

    // Creates the dependency selected by id.
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponent2 component;
      public final NightlyUpdateErrorDialogInjector owner;
      public final int id;

      @Override
      public T get() {
        switch(this.id) {
          case 0:
            return (T) LifecycleViewModelFactory.create(this.component.nightMode.get(), NightlyUpdateErrorDialogInjector.getTarget(owner));
          case 1:
            // Goes through the owner's cached config provider, not a new
            // ComponentProviderFactory call, so the view and any other user see the same
            // config.
            return (T) MainScreenViewFactory.create(this.owner.mainConfigProvider.get());
          case 2:
            // Builds the config from the dialog and many app-wide dependencies. Because of
            // the DoubleCheck wrap this runs at most once per injector. Account, permission
            // and settings objects come from direct factory calls, not from component
            // providers.
            return (T) ComponentProviderFactory.create(NightlyUpdateErrorDialogInjector.getTarget(owner), this.component.navigationRepositoryProvider.get(), this.component.flutterNavigatorProvider.get(), this.component.activityHolderProvider.get(), this.component.debugPropertiesProvider.get(), this.component.sessionProvider.get(), this.component.contextProvider2.get(), this.component.optionsProvider.get(), AccountFactory.create(), this.component.storageProvider.get(), this.component.statusProvider.get(), PermissionFactory.create(), SettingsFactory.create(), this.component.messengerProvider.get(), this.component.getConfigWrapper(), this.component.modeProvider.get(), this.component.getSubscriptionPurchaseWrapper(), this.component.getSplashScreenControllerState(), this.component.dataProvider.get());
          default:
            throw new AssertionError(this.id);
        }
      }

      public SwitchingProvider(AppComponent2 component, NightlyUpdateErrorDialogInjector owner, int id) {
        this.component = component;
        this.owner = owner;
        this.id = id;
      }
    }
  }

  /**
   * Injector for the map data update dialog. Its view model is built from the dialog given to the
   * constructor and cached per injector.
   */
  public static final class MapDataUpdateDialogInjector implements ActivityInjectorBuilderModule {
    public final AppComponent2 component;
    public final MapDataUpdateDialog target;
    public final MapDataUpdateDialogInjector selfRef;
    public Provider<MapDataUpdateViewModel> provider;

    public static MapDataUpdateDialog getTarget(MapDataUpdateDialogInjector instance) {
      return instance.target;
    }

    @Override
    public void inject(MapDataUpdateDialog dialog) {
      this.injectTarget(dialog);
    }

    public final MapDataUpdateDialog injectTarget(MapDataUpdateDialog instance) {
      MapDataUpdateDialogSetters.setOwner(instance, this.component.responseProvider.get());
      // Served from the cached provider, so every injection through this injector gets the same
      // view model.
      MapDataUpdateDialogSetters.setOffset(instance, this.provider.get());
      MapDataUpdateDialogSetters.setSegment(instance, this.component.dataUpdateProvider.get());
      return instance;
    }

    public MapDataUpdateDialogInjector(AppComponent2 component, MapDataUpdateDialog target) {
      this.selfRef = this;
      this.component = component;
      this.target = target;
      this.initialize(target);
    }

    public final void initialize(MapDataUpdateDialog target) {
      this.provider = DoubleCheck.provider(new MapDataUpdateDialogInjector.SwitchingProvider<>(this.component, this.selfRef, 0));
    }

    // Creates the dependency selected by id.
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponent2 component;
      public final MapDataUpdateDialogInjector owner;
      public final int id;

      @Override
      public T get() {
        if (id == 0) {
          return (T) MapDataUpdateViewModelFactory.create(this.component.nightMode.get(), MapDataUpdateDialogInjector.getTarget(owner));
        } else {
          throw new AssertionError(this.id);
        }
      }

      public SwitchingProvider(AppComponent2 component, MapDataUpdateDialogInjector owner, int id) {
        this.component = component;
        this.owner = owner;
        this.id = id;
      }
    }
  }

  /**
   * Injector for the HWID request activity. The view model is built from the constructor's
   * activity and cached.
   */
  public static final class HwidRequestActivityInjector implements HwidRequestInjector {
    public final AppComponent2 component;
    public final HWIDRequestActivity activity;
    public final HwidRequestActivityInjector selfRef;
    public Provider<FlagsViewModel> provider;

    public static HWIDRequestActivity getActivity(HwidRequestActivityInjector instance) {
      return instance.activity;
    }

    @Override
    public void inject(HWIDRequestActivity activity) {
      this.injectActivity(activity);
    }

    public final HWIDRequestActivity injectActivity(HWIDRequestActivity instance) {
      HwidRequestBinder.setResponse(instance, this.component.responseProvider.get());
      // createAudioComponent is called on each injection rather than through a cached provider.
      HwidRequestBinder.setAudioComponent(instance, this.component.createAudioComponent());
      HwidRequestBinder.setViewModel(instance, this.provider.get());
      HwidRequestBinder.setHwidHelper(instance, this.component.hwidHelperProvider.get());
      return instance;
    }

    public HwidRequestActivityInjector(AppComponent2 component, HWIDRequestActivity activity) {
      this.selfRef = this;
      this.component = component;
      this.activity = activity;
      this.initialize(activity);
    }

    public final void initialize(HWIDRequestActivity activity) {
      // Like the other injectors, selfRef is already set here, so the provider's owner is never
      // null.
      this.provider = DoubleCheck.provider(new HwidRequestActivityInjector.SwitchingProvider<>(this.component, this.selfRef, 0));
    }

    // Creates the dependency selected by id.
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponent2 component;
      public final HwidRequestActivityInjector owner;
      public final int id;

      @Override
      public T get() {
        if (id == 0) {
          // Only id 0 is defined. Other ids end in AssertionError.
          return (T) HwidRequestViewModelFactory.create(this.component.nightMode.get(), HwidRequestActivityInjector.getActivity(owner));
        } else {
          throw new AssertionError(this.id);
        }
      }

      public SwitchingProvider(AppComponent2 component, HwidRequestActivityInjector owner, int id) {
        this.component = component;
        this.owner = owner;
        this.id = id;
      }
    }
  }

  /**
   * Needs only app-wide dependencies, so it keeps no target and no providers of its own.
   */
  public static final class PlayOauthActivityInjector implements PlayOauthActivityMembersInjector {
    public final AppComponent2 component;
    public final PlayOauthActivityInjector self;

    @Override
    public void inject(PlayOauthActivity activity) {
      this.injectActivity(activity);
    }

    /**
     * Both values come straight from component providers on each injection.
     */
    public final PlayOauthActivity injectActivity(PlayOauthActivity instance) {
      PlayOauthActivityInjection.injectMessenger(instance, this.component.messengerProvider.get());
      PlayOauthActivityInjection.injectFlutterApi(instance, this.component.flutterApiProvider.get());
      return instance;
    }

    public PlayOauthActivityInjector(AppComponent2 component, PlayOauthActivity activity) {
      this.self = this;
      this.component = component;
    }
  }

  /**
   * Collects the activity before creating its subcomponent. seedInstance must run before build.
   */
  public static final class PlaceSelectionActivitySubcomponentBuilder extends PlaceSelectionSubcomponent.Builder {
    public final AppComponent2 component;
    public PlaceSelectionActivity activity;

    @Override
    public void seedInstance(PlaceSelectionActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public PlaceSelectionSubcomponent build() {
      // Throws if seedInstance was skipped, since null was already rejected there.
      Preconditions.checkBuilderRequirement(activity, PlaceSelectionActivity.class);
      return new PlaceSelectionInjector(this.component, activity);
    }

    public PlaceSelectionActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Injector for the license promotion activity. The view model is built from the constructor's
   * activity and cached.
   */
  public static final class LicensePromotionActivityInjector implements LicensePromotionActivitySubcomponent {
    public final AppComponent2 component;
    public final LicensePromotionActivity activity;
    public final LicensePromotionActivityInjector selfRef;
    public Provider<PermissionViewModel> provider;

    public static LicensePromotionActivity getActivity(LicensePromotionActivityInjector instance) {
      return instance.activity;
    }

    @Override
    public void inject(LicensePromotionActivity activity) {
      this.injectActivity(activity);
    }

    /**
     * The audio component is created per call, while the view model comes from the cached
     * provider.
     */
    public final LicensePromotionActivity injectActivity(LicensePromotionActivity instance) {
      LicensePromotionInjector.injectResponse(instance, this.component.responseProvider.get());
      LicensePromotionInjector.injectAudioComponent(instance, this.component.createAudioComponent());
      LicensePromotionInjector.injectViewModel(instance, this.provider.get());
      return instance;
    }

    public LicensePromotionActivityInjector(AppComponent2 component, LicensePromotionActivity activity) {
      this.selfRef = this;
      this.component = component;
      this.activity = activity;
      this.initialize(activity);
    }

    public final void initialize(LicensePromotionActivity activity) {
      this.provider = DoubleCheck.provider(new LicensePromotionActivityInjector.SwitchingProvider<>(this.component, this.selfRef, 0));
    }

    // Creates the dependency selected by id.
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponent2 component;
      public final LicensePromotionActivityInjector owner;
      public final int id;

      @Override
      public T get() {
        if (id == 0) {
          return (T) LicensePromotionFactory.create(this.component.nightMode.get(), LicensePromotionActivityInjector.getActivity(owner));
        } else {
          throw new AssertionError(this.id);
        }
      }

      public SwitchingProvider(AppComponent2 component, LicensePromotionActivityInjector owner, int id) {
        this.component = component;
        this.owner = owner;
        this.id = id;
      }
    }
  }

  /**
   * Injector for the regulation activity. The view model is built from the constructor's activity
   * and cached.
   */
  public static final class RegulationActivityInjector implements RegulationActivitySubcomponent {
    public final AppComponent2 component;
    public final RegulationActivity activity;
    public final RegulationActivityInjector selfRef;
    public Provider<RegulationViewModel> provider;

    public static RegulationActivity getActivity(RegulationActivityInjector instance) {
      return instance.activity;
    }

    @Override
    public void inject(RegulationActivity activity) {
      this.injectActivity(activity);
    }

    public final RegulationActivity injectActivity(RegulationActivity instance) {
      RegulationActivityAccessors.setRegulationConfig(instance, this.component.responseProvider.get());
      // Served from the cached provider, so repeated injections share one view model.
      RegulationActivityAccessors.setCurrentRegulation(instance, this.provider.get());
      return instance;
    }

    public RegulationActivityInjector(AppComponent2 component, RegulationActivity activity) {
      this.selfRef = this;
      this.component = component;
      this.activity = activity;
      this.initialize(activity);
    }

    public final void initialize(RegulationActivity activity) {
      this.provider = DoubleCheck.provider(new RegulationActivityInjector.SwitchingProvider<>(this.component, this.selfRef, 0));
    }

    // Creates the dependency selected by id.
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponent2 component;
      public final RegulationActivityInjector owner;
      public final int id;

      @Override
      public T get() {
        if (id == 0) {
          return (T) RegulationViewModelFactory.create(this.component.nightMode.get(), RegulationActivityInjector.getActivity(owner));
        } else {
          throw new AssertionError(this.id);
        }
      }

      public SwitchingProvider(AppComponent2 component, RegulationActivityInjector owner, int id) {
        this.component = component;
        this.owner = owner;
        this.id = id;
      }
    }
  }

  // Injector for PlaceSelectionActivity; delegates to ActivityFieldInjector, SearchButtonsHelper
  // and PlaceSelectionFieldInjector.
  public static final class PlaceSelectionInjector implements PlaceSelectionSubcomponent {
    public final PlaceSelectionInjector placeSelectionInjector = this;
    public final AppComponent appComponent;

    public PlaceSelectionInjector(AppComponent appComponentObj, PlaceSelectionActivity placeSelectionActivityObj) {
      this.appComponent = appComponentObj;
    }

    @Override
    public void inject(PlaceSelectionActivity placeSelectionActivityObj) {
      injectActivity(placeSelectionActivityObj);
    }

    /**
     * The controller reference and the model are set before the search fields. searchModel()
     * and searchClearer() are taken from component methods, while the other values come from
     * providers. Returns the activity it was given.
     */
    public final PlaceSelectionActivity injectActivity(PlaceSelectionActivity placeSelectionActivityObj) {
      ActivityFieldInjector.injectControllerRef(placeSelectionActivityObj, appComponent.controllerRefProvider.get());
      SearchButtonsHelper.setModel(placeSelectionActivityObj, appComponent.modelProvider.get());
      PlaceSelectionFieldInjector.injectSearchModel(placeSelectionActivityObj, appComponent.searchModel());
      PlaceSelectionFieldInjector.injectSearchClearer(placeSelectionActivityObj, appComponent.searchClearer());
      PlaceSelectionFieldInjector.injectMessenger(placeSelectionActivityObj, appComponent.messengerProvider.get());
      return placeSelectionActivityObj;
    }
  }

  // Injector for VoicePlaceSearchFragment; delegates to RouteStateSetter and FieldInjector.
  public static final class VoicePlaceSearchFragmentInjector implements VoicePlaceSearchFragmentSubcomponent {
    public final VoicePlaceSearchFragmentInjector voicePlaceSearchFragmentInjector = this;
    public final AppComponent component;

    public VoicePlaceSearchFragmentInjector(AppComponent appComponentObj, VoicePlaceSearchFragment voicePlaceSearchFragmentObj) {
      this.component = appComponentObj;
    }

    @Override
    public void inject(VoicePlaceSearchFragment voicePlaceSearchFragmentObj) {
      injectFragment(voicePlaceSearchFragmentObj);
    }

    /**
     * The route state setter receives the value from controllerRefProvider. The clearer,
     * messenger and settings store follow, in that order. Returns the same fragment.
     */
    public final VoicePlaceSearchFragment injectFragment(VoicePlaceSearchFragment voicePlaceSearchFragmentObj) {
      RouteStateSetter.setRouteState(voicePlaceSearchFragmentObj, component.controllerRefProvider.get());
      FieldInjector.injectSearchClearer(voicePlaceSearchFragmentObj, component.searchClearer());
      FieldInjector.injectMessenger(voicePlaceSearchFragmentObj, component.messengerProvider.get());
      FieldInjector.injectSettingsStore(voicePlaceSearchFragmentObj, component.settingsStoreProvider.get());
      return voicePlaceSearchFragmentObj;
    }
  }

  // Builder for PayloadInjector; requires the fragment before creating.
  public static final class RemoveViaFactoryBuilder extends ReceiverHolder.Builder {
    public final AppComponent component;
    public RemoveViaDialogFragment fragment;

    /**
     * Delegates to the one-argument constructor. The token plays no part in what gets built.
     */
    public RemoveViaFactoryBuilder(AppComponent appComponentObj, BuilderToken builderTokenObj) {
      this(appComponentObj);
    }

    /**
     * This must be called before create(). The stored fragment is the one handed to the
     * injector that create() builds.
     */
    @Override
    public void removeViaDialogFragment(RemoveViaDialogFragment removeViaDialogFragmentObj) {
      this.fragment = BuilderChecks.requireNonNull(removeViaDialogFragmentObj);
    }

    /**
     * Runs the builder requirement check on the fragment before building. If the fragment was
     * never set, that check is reached with null.
     */
    @Override
    public ReceiverHolder create() {
      BuilderChecks.checkBuilderRequirement(fragment, RemoveViaDialogFragment.class);
      // Every call builds a new PayloadInjector bound to this builder's component and the
      // current fragment.
      PayloadInjector injectorObj = new PayloadInjector(component, fragment);
      return injectorObj;
    }

    public RemoveViaFactoryBuilder(AppComponent appComponentObj) {
      this.component = appComponentObj;
    }
  }

  // Injector for RemoveViaDialogFragment; delegates to RemoveViaDialogFragmentInjector.
  public static final class PayloadInjector implements ReceiverHolder {
    public final PayloadInjector payloadInjector = this;
    public final AppComponent appComponent;

    public PayloadInjector(AppComponent appComponentObj, RemoveViaDialogFragment removeViaDialogFragmentObj) {
      this.appComponent = appComponentObj;
    }

    @Override
    public void injectMembers(RemoveViaDialogFragment removeViaDialogFragmentObj) {
      inject(removeViaDialogFragmentObj);
    }

    /**
     * The model comes from the component's provider. The view-model factory is constructed
     * with new on every call, so no two fragments share one. Returns the fragment it was
     * given.
     */
    public final RemoveViaDialogFragment inject(RemoveViaDialogFragment removeViaDialogFragmentObj) {
      RemoveViaDialogFragmentInjector.injectModel(removeViaDialogFragmentObj, appComponent.modelProvider.get());
      RemoveViaDialogFragmentInjector.injectViewModelFactory(removeViaDialogFragmentObj, new RemoveViaViewModelFactory());
      return removeViaDialogFragmentObj;
    }
  }

  // Component for AMFlutterOnlyOneFragmentActivity. Each provider wraps a ProvidedValue
  // that builds the object for its id.
  public static final class FlutterActivityComponent implements FlutterActivityInjector {
    /**
     * Every provider field is assigned in initProviders, which the constructor calls. Until
     * the constructor finishes, all of these fields are null.
     */
    public Provider<FlutterActivityDelegate> flutterActivityDelegateProvider;
    public Provider<FlutterActivityDelegate.Config> configProvider;
    public Provider<AmMethodChannels> amMethodChannelsProvider;
    public Provider<ApplicationNavigator> applicationNavigatorProvider;
    public Provider<ApplicationNavigatorChannelConfig> applicationNavigatorChannelConfigProvider;
    public Provider<SearchNavigator> mainScreenViewProvider;
    public Provider<MainConfig> mainConfigProvider;
    public Provider<NavigationActions> navigationActionsProvider;
    public Provider<EngineSettingsChannel> engineSettingsChannelProvider;
    public Provider<RouteChannel> routeChannelProvider;
    public Provider<SearchPlugin> searchPluginProvider;
    public Provider<TrafficChannelHandler> trafficChannelHandlerProvider;
    public Provider<RecommendChannel> recommendChannelProvider;
    public Provider<BillingChannel> billingChannelProvider;
    public Provider<BinaryChannel> binaryChannelProvider;
    public Provider<DeliveriesRouteFetchChannel> deliveriesRouteFetchChannelProvider;
    public Provider<FavoritesBridge> favoritesBridgeProvider;
    public Provider<FavoritesChannelConfig> favoritesChannelConfigProvider;
    public Provider<FlutterPlugin2> unsupportedMapHandlerProvider;
    public Provider<PlaceholderModel> placeholderModelProvider;
    public Provider<OfflineSearchPlugin> offlineSearchPluginProvider;
    public Provider<OnlineSearchPlugin> onlineSearchPluginProvider;
    public Provider<CountryChannelHandler> countryChannelHandlerProvider;
    public Provider<RoadLoadChannelHandler> roadLoadChannelHandlerProvider;
    public Provider<DialogChannelHandler> dialogChannelHandlerProvider;
    public final FlutterActivityComponent flutterActivityComponent = this;
    public final AppComponent appComponent;
    /**
     * This is the activity captured at construction. Every factory reached through
     * ProvidedValue uses it, not the instance later passed to inject().
     */
    public final AMFlutterOnlyOneFragmentActivity activity;

    /**
     * The activity must be stored before initProviders runs. The providers are created now,
     * but none of them is asked for a value here.
     */
    public FlutterActivityComponent(AppComponent appComponentObj, AMFlutterOnlyOneFragmentActivity amFlutterOnlyOneFragmentActivityObj) {
      this.appComponent = appComponentObj;
      this.activity = amFlutterOnlyOneFragmentActivityObj;
      initProviders(amFlutterOnlyOneFragmentActivityObj);
    }

    /**
     * Static accessor used by ProvidedValue.get() to hand the captured activity to the
     * factories that need it.
     */
    public static AMFlutterOnlyOneFragmentActivity activityOf(FlutterActivityComponent flutterActivityComponentObj) {
      return flutterActivityComponentObj.activity;
    }

    @Override
    public void inject(AMFlutterOnlyOneFragmentActivity amFlutterOnlyOneFragmentActivityObj) {
      injectActivity(amFlutterOnlyOneFragmentActivityObj);
    }

    /**
     * Asking flutterActivityDelegateProvider for its value starts the whole chain. Id 0 needs
     * id 1, id 1 needs id 2, and id 2 pulls in ids 3 and 5 and 8 through 24. The engine
     * controller comes straight from the AppComponent.
     */
    public final AMFlutterOnlyOneFragmentActivity injectActivity(AMFlutterOnlyOneFragmentActivity amFlutterOnlyOneFragmentActivityObj) {
      FlutterActivityBinder.setFlutterHelper(amFlutterOnlyOneFragmentActivityObj, flutterActivityDelegateProvider.get());
      FlutterActivityBinder.setEngineController(amFlutterOnlyOneFragmentActivityObj, appComponent.flutterEngineControllerProvider.get());
      return amFlutterOnlyOneFragmentActivityObj;
    }

    /**
     * The order of assignment here does not matter. ProvidedValue reads the other provider
     * fields only when get() runs, so all 25 must be set before the first get(). Each id must
     * match the type of the field it is stored in.
     */
    public final void initProviders(AMFlutterOnlyOneFragmentActivity amFlutterOnlyOneFragmentActivity) {
      // Id 6 builds the main config. Ids 5 (main screen view) and 7 (navigation actions)
      // both depend on it.
      this.mainConfigProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 6));
      this.mainScreenViewProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 5));
      this.navigationActionsProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 7));
      this.applicationNavigatorChannelConfigProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 4));
      this.applicationNavigatorProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 3));
      this.engineSettingsChannelProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 8));
      this.routeChannelProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 9));
      this.searchPluginProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 10));
      this.trafficChannelHandlerProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 11));
      this.recommendChannelProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 12));
      this.billingChannelProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 13));
      this.binaryChannelProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 14));
      this.deliveriesRouteFetchChannelProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 15));
      this.favoritesChannelConfigProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 17));
      this.favoritesBridgeProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 16));
      this.unsupportedMapHandlerProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 18));
      this.placeholderModelProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 19));
      this.offlineSearchPluginProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 20));
      this.onlineSearchPluginProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 21));
      this.countryChannelHandlerProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 22));
      this.roadLoadChannelHandlerProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 23));
      this.dialogChannelHandlerProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 24));
      // Id 2 aggregates almost every other channel. Its get() asks each of those providers
      // in turn, listed in the same order as the factory's arguments.
      this.amMethodChannelsProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 2));
      this.configProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 1));
      // Id 0 depends on id 1, the config, which depends on id 2. Nothing else here depends
      // on id 0.
      this.flutterActivityDelegateProvider = ScopedProviders.wrap(new ProvidedValue<>(appComponent, flutterActivityComponent, 0));
    }

    /**
     * A single class serves all 25 bindings. The id picks the factory call, so one instance
     * stands for one binding.
     */
    public static final class ProvidedValue<T> implements Provider<T> {
      public final AppComponent appComponent;
      public final FlutterActivityComponent flutterActivityComponent;
      public final int id;

      /**
       * The id must lie in the range 0 to 24. Any other value is accepted here but fails on
       * the first get().
       */
      public ProvidedValue(AppComponent appComponentObj, FlutterActivityComponent flutterActivityComponentObj, int i10) {
        this.appComponent = appComponentObj;
        this.flutterActivityComponent = flutterActivityComponentObj;
        this.id = i10;
      }

      /**
       * The (T) casts are unchecked. An id stored in a field of the wrong type does not fail
       * here; it fails with ClassCastException where the caller uses the value.
       */
      @Override
      public T get() {
        // Dependencies are resolved by calling other providers' get() from inside this
        // switch. A chain of ids that leads back to itself would make get() re-enter
        // itself.
        switch (this.id) {
          case 0:
            return (T) FlutterFactory.create(flutterActivityComponent.configProvider.get());
          case 1:
            // This needs the method channels (id 2) together with route, engine and
            // activity values from the AppComponent.
            return (T) FlutterActivityFactory.createFlutterFragment(FlutterActivityComponent.activityOf(flutterActivityComponent), flutterActivityComponent.amMethodChannelsProvider.get(), appComponent.routeStoreProvider.get(), appComponent.flutterEngineControllerProvider.get(), appComponent.activityConfigProvider.get());
          case 2:
            return (T) AmMethodChannelsFactory.create(FlutterActivityComponent.activityOf(flutterActivityComponent), appComponent.pluginProvider.get(), flutterActivityComponent.applicationNavigatorProvider.get(), flutterActivityComponent.engineSettingsChannelProvider.get(), appComponent.stateProvider.get(), appComponent.engineProvider.get(), flutterActivityComponent.routeChannelProvider.get(), appComponent.analyticsEventsChannelProvider.get(), flutterActivityComponent.searchPluginProvider.get(), flutterActivityComponent.trafficChannelHandlerProvider.get(), flutterActivityComponent.recommendChannelProvider.get(), flutterActivityComponent.billingChannelProvider.get(), appComponent.messengerStateProvider.get(), flutterActivityComponent.binaryChannelProvider.get(), flutterActivityComponent.deliveriesRouteFetchChannelProvider.get(), flutterActivityComponent.favoritesBridgeProvider.get(), flutterActivityComponent.unsupportedMapHandlerProvider.get(), flutterActivityComponent.placeholderModelProvider.get(), flutterActivityComponent.offlineSearchPluginProvider.get(), flutterActivityComponent.onlineSearchPluginProvider.get(), flutterActivityComponent.countryChannelHandlerProvider.get(), flutterActivityComponent.roadLoadChannelHandlerProvider.get(), flutterActivityComponent.dialogChannelHandlerProvider.get(), flutterActivityComponent.mainScreenViewProvider.get());
          case 3:
            // Needs the channel config from id 4, which in turn reads ids 5 and 7.
            // Both of those reach id 6.
            return (T) ApplicationNavigatorFactory.create(flutterActivityComponent.applicationNavigatorChannelConfigProvider.get(), appComponent.binaryMessenger());
          case 4:
            // ScreenRouterFactory.create() is called directly. It is not a provider
            // field of this component.
            return (T) ApplicationNavigatorChannelConfig_Factory.create(FlutterActivityComponent.activityOf(flutterActivityComponent), flutterActivityComponent.mainScreenViewProvider.get(), ScreenRouterFactory.create(), flutterActivityComponent.navigationActionsProvider.get(), appComponent.navigationHelper());
          case 5:
            return (T) FlutterViewFactory.create(flutterActivityComponent.mainConfigProvider.get());
          case 6:
            // Takes the captured activity plus nineteen values. AccountFactory,
            // PermissionFactory and DefaultsFactory are called directly; the others
            // come from the AppComponent.
            return (T) FlutterScreenProvider.create(FlutterActivityComponent.activityOf(flutterActivityComponent), appComponent.navigationStateProvider.get(), appComponent.stateProvider.get(), appComponent.routeStoreProvider.get(), appComponent.viewModelFactoryProvider.get(), appComponent.routeEventProvider.get(), appComponent.platformServicesProvider.get(), appComponent.settingsDefaultsItemProvider.get(), AccountFactory.create(), appComponent.mapCloudSettingsItemProvider.get(), appComponent.storageVolumeProvider.get(), PermissionFactory.create(), DefaultsFactory.create(), appComponent.messengerProvider.get(), appComponent.presenter(), appComponent.settingsItemProvider.get(), appComponent.subscriptionPurchaseWrapper(), appComponent.splashScreenControllerState(), appComponent.mapUpdateRepositoryProvider.get());
          case 7:
            return (T) NavigationActionsFactory.create(flutterActivityComponent.mainConfigProvider.get(), appComponent.routeManagerProvider.get());
          case 8:
            return (T) EngineSettingsChannel_Factory.create(appComponent.dslVariantProvider.get(), appComponent.binaryMessenger());
          case 9:
            // Reads mainScreenViewProvider, so building the route channel also reaches
            // id 5 and, through it, id 6.
            return (T) RouteChannel_Factory.create(FlutterActivityComponent.activityOf(flutterActivityComponent), appComponent.routeServiceProvider.get(), appComponent.routeSettingsProvider.get(), appComponent.eventSubjectsProvider.get(), appComponent.placeSearchProvider.get(), appComponent.lifecycleProvider.get(), flutterActivityComponent.mainScreenViewProvider.get(), appComponent.settingsItemProvider.get(), appComponent.routeRepositoryProvider.get(), appComponent.serviceModelProvider.get(), appComponent.storageVolumeProvider.get(), appComponent.routeOptions(), appComponent.routeCalculator(), appComponent.trackRecorder(), appComponent.loadPinRouteUseCaseProvider.get(), appComponent.binaryMessenger());
          case 10:
            return (T) SearchPluginFactory.create(FlutterActivityComponent.activityOf(flutterActivityComponent), appComponent.binaryMessenger());
          case 11:
            return (T) TrafficChannelHandler_Factory.create(appComponent.binaryMessenger(), appComponent.eventSubjectsProvider.get());
          case 12:
            return (T) RecommendChannel_Factory.create(FlutterActivityComponent.activityOf(flutterActivityComponent), appComponent.binaryMessenger());
          case 13:
            // The billing channel also depends on the main screen view, id 5.
            return (T) BillingChannel_Factory.create(flutterActivityComponent.mainScreenViewProvider.get(), appComponent.binaryMessenger());
          case 14:
            return (T) BinaryChannel_Factory.create(appComponent.binaryMessenger());
          case 15:
            return (T) DeliveriesRouteFetchChannel_Factory.create(appComponent.deliveriesRepository(), appComponent.deliveriesApi(), appComponent.binaryMessenger());
          case 16:
            // Needs id 17 first. Id 17 itself reads id 5.
            return (T) FavoritesBridge_Factory.create(flutterActivityComponent.favoritesChannelConfigProvider.get(), appComponent.binaryMessenger());
          case 17:
            return (T) FavoritesChannelConfigFactory.create(FlutterActivityComponent.activityOf(flutterActivityComponent), appComponent.lifecycleProvider.get(), flutterActivityComponent.mainScreenViewProvider.get(), appComponent.eventSubjectsProvider.get(), appComponent.serviceModelProvider.get());
          case 18:
            // MapCheckerFactory.create() is called directly. The activity comes from
            // the captured field.
            return (T) UnsupportedMapHandlerFactory.create(appComponent.eventSubjectsProvider.get(), MapCheckerFactory.create(), FlutterActivityComponent.activityOf(flutterActivityComponent), appComponent.binaryMessenger());
          case 19:
            return (T) PlaceholderModelFactory.create(appComponent.binaryMessenger());
          case 20:
            return (T) OfflineSearchPluginFactory.create(appComponent.binaryMessenger());
          case 21:
            return (T) OnlineSearchPluginFactory.create(FlutterActivityComponent.activityOf(flutterActivityComponent), appComponent.binaryMessenger(), appComponent.eventSubjectsProvider.get(), appComponent.messengerProvider.get());
          case 22:
            return (T) CountryChannelHandlerFactory.create(appComponent.binaryMessenger(), FlutterActivityComponent.activityOf(flutterActivityComponent), appComponent.eventSubjectsProvider.get(), appComponent.countryRepositoryProvider.get(), appComponent.mapDownloadProvider.get());
          case 23:
            return (T) RoadLoadChannelHandlerFactory.create(appComponent.roadLoadRepository(), appComponent.binaryMessenger());
          case 24:
            return (T) DialogChannelHandlerFactory.create(appComponent.dialogPresenterProvider.get(), appComponent.binaryMessenger());
          // Any id outside 0 to 24 ends up here, and the AssertionError carries the bad
          // id.
          default:
            throw new AssertionError(this.id);
        }
      }
    }
  }

  public static final class OnlineInstantUpdateComponentImpl implements OnlineInstantUpdateInjector {
    public final OnlineInstantUpdateComponentImpl self = this;
    public final AppComponent2 component;

    public OnlineInstantUpdateComponentImpl(AppComponent2 component, OnlineInstantUpdateActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(OnlineInstantUpdateActivity activity) {
      this.injectActivity(activity);
    }

    /**
     * Only the night mode is injected, and it is read from the component at call time.
     */
    public final OnlineInstantUpdateActivity injectActivity(OnlineInstantUpdateActivity activity) {
      ActivityFieldInjector.assignNightMode(activity, this.component.nightMode.get());
      return activity;
    }
  }

  public static final class NightlyUpdateSuccessDialogBuilder extends ActivitySubcomponent.SubcomponentBuilder {
    public NightlyUpdateSuccessDialog instance;
    public final AppComponent2 component;

    public NightlyUpdateSuccessDialogBuilder(AppComponent2 component, ModuleStub moduleStub) {
      this(component);
    }

    @Override
    public ActivitySubcomponent build() {
      // build() checks the dialog instance before the injector is made, so instance() must
      // be called first.
      Preconditions.checkBuilderRequirement(this.instance, NightlyUpdateSuccessDialog.class);
      return new TargetInjector(this.component, this.instance);
    }

    @Override
    public void instance(NightlyUpdateSuccessDialog instance) {
      // The instance passes through Preconditions.checkNotNullFromProvides before it is stored.
      this.instance = Preconditions.checkNotNull(instance);
    }

    public NightlyUpdateSuccessDialogBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class NightlyUpdateErrorDialogBuilder extends InjectorBuilder.Builder {
    public NightlyUpdateErrorDialogFragment instance;
    public final AppComponent2 component;

    public NightlyUpdateErrorDialogBuilder(AppComponent2 component, ModuleStub moduleStub) {
      this(component);
    }

    @Override
    public InjectorBuilder build() {
      // build() checks the fragment before the injector is made, so instance() must be
      // called first.
      Preconditions.checkBuilderRequirement(this.instance, NightlyUpdateErrorDialogFragment.class);
      return new NightlyUpdateErrorDialogInjector(this.component, this.instance);
    }

    @Override
    public void instance(NightlyUpdateErrorDialogFragment instance) {
      // The fragment passes through Preconditions.checkNotNullFromProvides before it is stored.
      this.instance = Preconditions.checkNotNull(instance);
    }

    public NightlyUpdateErrorDialogBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class FlutterActivityComponentImpl implements FlutterActivityInjector {
    public TypedResultListener<FavoritesChannelConfig> favoritesChannelConfigProvider;
    public TypedResultListener<CameraSession> cameraSessionProvider;
    public TypedResultListener<OfflineSearchPlugin> offlineSearchPluginProvider;
    public TypedResultListener<DialogChannelHandler2> dialogChannelHandlerProvider;
    public TypedResultListener<OfflineSearchPlugin2> offlineSearchPlugin2Provider;
    public TypedResultListener<NavigationActions> navigationActionsProvider;
    public TypedResultListener<FlutterPlugin2> unsupportedMapHandlerProvider;
    public TypedResultListener<BillingChannel> billingChannelProvider;
    public TypedResultListener<BinaryChannel> binaryChannelProvider;
    public TypedResultListener<MainConfig> mainConfigProvider;
    public TypedResultListener<FavoritesBridge> favoritesBridgeProvider;
    public TypedResultListener<RouteChannel> routeChannelProvider;
    public TypedResultListener<SearchNavigator> mainScreenViewProvider;
    public TypedResultListener<FlutterActivityDelegate.Config> flutterActivityConfigProvider;
    public TypedResultListener<CountryChannelHandler> countryChannelHandlerProvider;
    public TypedResultListener<RoadLoadChannelHandler> roadLoadChannelHandlerProvider;
    public TypedResultListener<ApplicationNavigatorChannelConfig> navigationConfigProvider;
    public TypedResultListener<FlutterActivityDelegate> flutterActivityDelegateProvider;
    public TypedResultListener<RecommendChannel> recommendChannelProvider;
    public TypedResultListener<OnlineSearchPlugin> onlineSearchPluginProvider;
    public TypedResultListener<ApplicationNavigator> applicationNavigatorProvider;
    public TypedResultListener<AmMethodChannels> amMethodChannelsProvider;
    public TypedResultListener<TrafficChannelHandler> trafficChannelHandlerProvider;
    public TypedResultListener<EngineSettingsChannel> engineSettingsChannelProvider;
    public TypedResultListener<DeliveriesRouteFetchChannel> deliveriesRouteFetchChannelProvider;
    /**
     * Passed to each SwitchingProvider so that get() can reach this instance's provider fields
     * and its activity.
     */
    public final FlutterActivityComponentImpl self = this;
    public final AppComponent2 component;
    public final AMFlutterFragmentActivity activity;

    public FlutterActivityComponentImpl(AppComponent2 component, AMFlutterFragmentActivity activity) {
      this.component = component;
      this.activity = activity;
      // initialize() runs before the constructor returns, so every provider field is set
      // before inject() can call get() on any of them.
      initialize(activity);
    }

    /**
     * Factories in SwitchingProvider get the activity captured by the constructor, not the
     * argument later passed to inject().
     */
    public static AMFlutterFragmentActivity getActivity(FlutterActivityComponentImpl injector) {
      return injector.activity;
    }

    @Override
    public void inject(AMFlutterFragmentActivity activity) {
      injectActivity(activity);
    }

    /**
     * Fills the activity's fields one setter at a time from this component's providers and the
     * shared component. The same activity is returned.
     */
    public final AMFlutterFragmentActivity injectActivity(AMFlutterFragmentActivity activity) {
      // The first call to get() on the delegate provider sets off the chain of dependencies
      // described in SwitchingProvider.get().
      ActivityFieldSetters.setFlutterActivityDelegate(activity, this.flutterActivityDelegateProvider.get());
      ActivityFieldSetters.setView(activity, this.component.viewProvider.get());
      ActivityFieldSetters.setSuper(activity, this.component.superProvider.get());
      ActivityFieldSetters.setApplicationNavigatorChannel(activity, this.applicationNavigatorProvider.get());
      ActivityFieldSetters.setSay(activity, this.component.sayProvider.get());
      ActivityFieldSetters.setRouteComponent(activity, this.component.routeComponentProvider.get());
      ActivityFieldSetters.setActivityState(activity, this.component.activityStateProvider.get());
      ActivityFieldSetters.setViewModel(activity, this.component.viewModelProvider.get());
      ActivityFieldSetters.setTheme(activity, this.component.themeProvider.get());
      return activity;
    }

    /**
     * Ids do not follow field order: the delegate is 0 and the main config is 6. To add a
     * binding, use an unused id and add the same id as a case in SwitchingProvider.get();
     * otherwise get() throws AssertionError.
     */
    public final void initialize(AMFlutterFragmentActivity activity) {
      this.mainConfigProvider = aFk.jnn(new SwitchingProvider<MainConfig>(this.component, this.self, 6));
      this.mainScreenViewProvider = aFk.jnn(new SwitchingProvider<SearchNavigator>(this.component, this.self, 5));
      this.navigationActionsProvider = aFk.jnn(new SwitchingProvider<NavigationActions>(this.component, this.self, 7));
      this.navigationConfigProvider = aFk.jnn(new SwitchingProvider<ApplicationNavigatorChannelConfig>(this.component, this.self, 4));
      this.applicationNavigatorProvider = aFk.jnn(new SwitchingProvider<ApplicationNavigator>(this.component, this.self, 3));
      this.engineSettingsChannelProvider = aFk.jnn(new SwitchingProvider<EngineSettingsChannel>(this.component, this.self, 8));
      this.routeChannelProvider = aFk.jnn(new SwitchingProvider<RouteChannel>(this.component, this.self, 9));
      this.offlineSearchPlugin2Provider = aFk.jnn(new SwitchingProvider<OfflineSearchPlugin2>(this.component, this.self, 10));
      this.trafficChannelHandlerProvider = aFk.jnn(new SwitchingProvider<TrafficChannelHandler>(this.component, this.self, 11));
      this.recommendChannelProvider = aFk.jnn(new SwitchingProvider<RecommendChannel>(this.component, this.self, 12));
      this.billingChannelProvider = aFk.jnn(new SwitchingProvider<BillingChannel>(this.component, this.self, 13));
      this.binaryChannelProvider = aFk.jnn(new SwitchingProvider<BinaryChannel>(this.component, this.self, 14));
      this.deliveriesRouteFetchChannelProvider = aFk.jnn(new SwitchingProvider<DeliveriesRouteFetchChannel>(this.component, this.self, 15));
      this.favoritesChannelConfigProvider = aFk.jnn(new SwitchingProvider<FavoritesChannelConfig>(this.component, this.self, 17));
      this.favoritesBridgeProvider = aFk.jnn(new SwitchingProvider<FavoritesBridge>(this.component, this.self, 16));
      this.unsupportedMapHandlerProvider = aFk.jnn(new SwitchingProvider<FlutterPlugin2>(this.component, this.self, 18));
      this.cameraSessionProvider = aFk.jnn(new SwitchingProvider<CameraSession>(this.component, this.self, 19));
      this.offlineSearchPluginProvider = aFk.jnn(new SwitchingProvider<OfflineSearchPlugin>(this.component, this.self, 20));
      this.onlineSearchPluginProvider = aFk.jnn(new SwitchingProvider<OnlineSearchPlugin>(this.component, this.self, 21));
      this.countryChannelHandlerProvider = aFk.jnn(new SwitchingProvider<CountryChannelHandler>(this.component, this.self, 22));
      this.roadLoadChannelHandlerProvider = aFk.jnn(new SwitchingProvider<RoadLoadChannelHandler>(this.component, this.self, 23));
      this.dialogChannelHandlerProvider = aFk.jnn(new SwitchingProvider<DialogChannelHandler2>(this.component, this.self, 24));
      this.amMethodChannelsProvider = aFk.jnn(new SwitchingProvider<AmMethodChannels>(this.component, this.self, 2));
      this.flutterActivityConfigProvider = aFk.jnn(new SwitchingProvider<FlutterActivityDelegate.Config>(this.component, this.self, 1));
      this.flutterActivityDelegateProvider = aFk.jnn(new SwitchingProvider<FlutterActivityDelegate>(this.component, this.self, 0));
    }

    public static final class SwitchingProvider<T> implements TypedResultListener<T> {
      public final AppComponent2 component;
      public final FlutterActivityComponentImpl owner;
      public final int id;

      /**
       * The constructor only stores its arguments and resolves nothing. Dependencies are
       * read in get(), so the order of assignments in initialize() does not decide
       * construction order.
       */
      public SwitchingProvider(AppComponent2 component, FlutterActivityComponentImpl owner, int id) {
        this.component = component;
        this.owner = owner;
        this.id = id;
      }

      @Override
      public T get() {
        // The id picks one binding, so every id passed in initialize() needs a matching
        // case here. Most cases read sibling providers through owner, and those fields
        // must already be assigned when get() runs. Resolving the delegate (0) pulls in
        // config (1), then the method channels (2), then most ids from 3 to 24. For
        // example, 3 needs 4, which needs 5 and 7, and both of those need 6.
        switch (id) {
          case 0:
            // The delegate is built from the config binding (id 1), which in turn
            // needs the method channels (id 2).
            return (T) SessionStateFlutterProvider.provide(owner.flutterActivityConfigProvider.get());
          case 1:
            return (T) FlutterActivityFactory2.create(getActivity(owner), owner.amMethodChannelsProvider.get(), component.defaultProvider.get(), component.superProvider.get(), component.themeProvider.get());
          case 2:
            // This call resolves almost every channel binding at once, so anything
            // that depends on AmMethodChannels builds nearly the whole channel graph.
            return (T) ActivityComponentFactory2.create(getActivity(owner), component.channelDependencyProvider.get(), owner.applicationNavigatorProvider.get(), owner.engineSettingsChannelProvider.get(), component.sessionProvider.get(), component.channelSettingsProvider.get(), owner.routeChannelProvider.get(), component.cacheProvider.get(), owner.offlineSearchPlugin2Provider.get(), owner.trafficChannelHandlerProvider.get(), owner.recommendChannelProvider.get(), owner.billingChannelProvider.get(), component.gmsProvider.get(), owner.binaryChannelProvider.get(), owner.deliveriesRouteFetchChannelProvider.get(), owner.favoritesBridgeProvider.get(), owner.unsupportedMapHandlerProvider.get(), owner.cameraSessionProvider.get(), owner.offlineSearchPluginProvider.get(), owner.onlineSearchPluginProvider.get(), owner.countryChannelHandlerProvider.get(), owner.roadLoadChannelHandlerProvider.get(), owner.dialogChannelHandlerProvider.get(), owner.mainScreenViewProvider.get());
          case 3:
            return (T) PlayOauthActivityFactory.create(owner.navigationConfigProvider.get(), component.createMessenger());
          case 4:
            return (T) ActivityFactory3.create(getActivity(owner), owner.mainScreenViewProvider.get(), ActionsProvider.provide(), owner.navigationActionsProvider.get(), component.createDeliveryComponent());
          case 5:
            // Both the main screen view and the navigation actions (id 7) are built
            // from the same mainConfigProvider (id 6).
            return (T) MainScreenViewFactory.create(owner.mainConfigProvider.get());
          case 6:
            return (T) ActivityComponentFactory.create(getActivity(owner), component.routeRepoProvider.get(), component.sessionProvider.get(), component.defaultProvider.get(), component.pollingProvider.get(), component.configSourceProvider.get(), component.contextProvider2.get(), component.configStoreProvider.get(), AccountFactory.create(), component.storageProvider.get(), component.sharedStateProvider.get(), PermissionFactory.create(), DefaultsFactory.provide(), component.accountStateProvider.get(), component.createRegulationComponent(), component.mapDataProvider.get(), component.createTripComponent(), component.createServicesComponent(), component.dataProvider.get());
          case 7:
            return (T) NavigationActionsFactory.create(owner.mainConfigProvider.get(), component.navigationStateProvider.get());
          case 8:
            return (T) MessengerProvider2.provide(component.binaryMessengerHolderProvider.get(), component.createMessenger());
          case 9:
            return (T) FlutterComponentFactory.create(getActivity(owner), component.servicesProvider.get(), component.routeSettingsProvider.get(), component.coreServiceProvider.get(), component.routeStateProvider.get(), component.mapDataProvider.get(), component.baseEntryProvider.get(), component.routeManagerProvider.get(), component.routePlannerProvider.get(), owner.mainScreenViewProvider.get(), component.sharedStateProvider.get(), component.createRouteOption(), component.createDatabase(), component.createTrackingFactory(), component.viewModelProvider.get(), component.createMessenger());
          case 10:
            return (T) FlutterPluginProvider.create(getActivity(owner), component.createMessenger());
          case 11:
            return (T) NativeComponentFactory.create(component.createMessenger(), component.coreServiceProvider.get());
          case 12:
            return (T) MessengerProviderFactory2.create(getActivity(owner), component.createMessenger());
          case 13:
            return (T) ControllerFactory.create(owner.mainScreenViewProvider.get(), component.createMessenger());
          case 14:
            return (T) FlutterMessengerFactory.create(component.createMessenger());
          case 15:
            return (T) MessengerProvider.provide(component.createRouteFetchComponent(), component.createTrafficComponent(), component.createMessenger());
          case 16:
            // The favorites bridge (16) reads its config from id 17, which is assigned
            // later in initialize(). This is fine because the read happens only inside
            // get().
            return (T) MessengerApiFactory.create(owner.favoritesChannelConfigProvider.get(), component.createMessenger());
          case 17:
            return (T) SwitchFactory.create(getActivity(owner), component.routePlannerProvider.get(), owner.mainScreenViewProvider.get(), component.coreServiceProvider.get(), component.routeManagerProvider.get());
          case 18:
            return (T) FlutterPluginFactory.create(component.coreServiceProvider.get(), ProviderFactory4.provide(), getActivity(owner), component.createMessenger());
          case 19:
            return (T) CameraSessionFactory.create(component.createMessenger());
          case 20:
            return (T) MessengerViewModelFactory.create(component.createMessenger());
          case 21:
            return (T) FlutterChannelProvider.provide(getActivity(owner), component.createMessenger(), component.coreServiceProvider.get(), component.accountStateProvider.get());
          case 22:
            return (T) FlutterServiceFactory.create(component.createMessenger(), getActivity(owner), component.coreServiceProvider.get(), component.viewBinderProvider.get(), component.welcomeProvider.get());
          case 23:
            return (T) MessengerChannelFactory.create(component.createRoadLoadComponent(), component.createMessenger());
          case 24:
            return (T) DialogChannelHandlerFactory.create(component.dialogStateProvider.get(), component.createMessenger());
          default:
            // Reached only for an id with no case, which means initialize() and this
            // switch disagree.
            throw new AssertionError(id);
        }
      }
    }
  }

  public static final class PlayPhoneNumberComponentImpl implements WelcomePlayPhoneNumberInjector {
    public final PlayPhoneNumberComponentImpl self = this;
    public final AppComponent2 component;

    public PlayPhoneNumberComponentImpl(AppComponent2 component, WelcomePlayPhoneNumberActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(WelcomePlayPhoneNumberActivity activity) {
      this.injectActivity(activity);
    }

    /**
     * Night mode is assigned first, then the activity's own fields. All values come from the
     * shared component, and the audio component is created on each call.
     */
    public final WelcomePlayPhoneNumberActivity injectActivity(WelcomePlayPhoneNumberActivity activity) {
      ActivityFieldInjector.assignNightMode(activity, this.component.nightMode.get());
      PlayPhoneNumberFieldSetters.setAnalytics(activity, this.component.handlerProvider.get());
      PlayPhoneNumberFieldSetters.setAudio(activity, this.component.createAudioComponent());
      PlayPhoneNumberFieldSetters.setMessenger(activity, this.component.accountStateProvider.get());
      PlayPhoneNumberFieldSetters.setSearchPlaces(activity, this.component.searchPlacesProvider.get());
      return activity;
    }
  }

  public static final class ChooseDeviceDialogInjector implements ChooseDeviceDialogSubcomponent {
    public TypedResultListener<ChooseDeviceViewModel> chooseDeviceViewModelProvider;
    public final ChooseDeviceDialogInjector self = this;
    public final AppComponent2 component;
    public final ChooseDeviceDialogFragment dialog;

    public ChooseDeviceDialogInjector(AppComponent2 component, ChooseDeviceDialogFragment dialog) {
      this.component = component;
      this.dialog = dialog;
      // As in the other injectors, the provider field is assigned before inject() can read
      // it.
      initialize(dialog);
    }

    /**
     * Used by SwitchingProvider to hand the dialog captured at construction to
     * LifecycleFactory.
     */
    public static ChooseDeviceDialogFragment getDialog(ChooseDeviceDialogInjector injector) {
      return injector.dialog;
    }

    @Override
    public void inject(ChooseDeviceDialogFragment fragment) {
      injectDialog(fragment);
    }

    public final ChooseDeviceDialogFragment injectDialog(ChooseDeviceDialogFragment fragment) {
      FieldSetters2.setHandler(fragment, this.component.handlerProvider.get());
      // The callback is the view model from this injector's own provider (id 0), not from
      // the shared component.
      FieldSetters2.setCallback(fragment, this.chooseDeviceViewModelProvider.get());
      return fragment;
    }

    public final void initialize(ChooseDeviceDialogFragment fragment) {
      this.chooseDeviceViewModelProvider = aFk.jnn(new SwitchingProvider<ChooseDeviceViewModel>(this.component, this.self, 0));
    }

    public static final class SwitchingProvider<T> implements TypedResultListener<T> {
      public final AppComponent2 component;
      public final ChooseDeviceDialogInjector owner;
      public final int id;

      public SwitchingProvider(AppComponent2 component, ChooseDeviceDialogInjector owner, int id) {
        this.component = component;
        this.owner = owner;
        this.id = id;
      }

      @Override
      public T get() {
        // Only id 0 exists here. Any other id means initialize() and this method disagree.
        if (id != 0) {
          throw new AssertionError(id);
        }
        // The view model is built from the night mode value and the dialog this injector
        // was constructed with.
        return (T) LifecycleFactory.create(component.nightMode.get(), ChooseDeviceDialogInjector.getDialog(owner));
      }
    }
  }

  public static final class DownloadActivityMembersInjector implements DownloadActivityInjector {
    public final DownloadActivityMembersInjector self = this;
    public final AppComponent2 component;

    public DownloadActivityMembersInjector(AppComponent2 component, DownloadActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(DownloadActivity activity) {
      this.injectActivity(activity);
    }

    /**
     * Night mode is assigned first. The device info, the factory and the profile come from
     * static providers, and the remaining values come from the component.
     */
    public final DownloadActivity injectActivity(DownloadActivity activity) {
      ActivityFieldInjector.assignNightMode(activity, this.component.nightMode.get());
      DownloadFieldSetters.setDownloadStore(activity, this.component.abstractProvider.get());
      DownloadFieldSetters.setDownloadEngine(activity, this.component.handlerProvider.get());
      DownloadFieldSetters.setDownloadPermission(activity, this.component.permissionProvider.get());
      DownloadFieldSetters.setDownloadDevice(activity, ProviderFactory22.provide());
      DownloadFieldSetters.setDownloadMessenger(activity, this.component.coreServiceProvider.get());
      DownloadFieldSetters.setDownloadTraffic(activity, this.component.trafficProvider.get());
      DownloadFieldSetters.setDownloadAudio(activity, this.component.createAudioComponent());
      DownloadFieldSetters.setDownloadFactory(activity, ProviderFactory4.provide());
      DownloadFieldSetters.setDownloadErrors(activity, this.component.errorsProvider.get());
      DownloadFieldSetters.setDownloadProfile(activity, NavigationInfoProvider.createInstance());
      DownloadFieldSetters.setDownloadTheme(activity, this.component.zoneProvider.get());
      DownloadFieldSetters.setDownloadStorage(activity, this.component.downloadStorageProvider.get());
      return activity;
    }
  }

  public static final class PoiListSelectionMembersInjector implements PoiListSelectionActivitySubcomponent {
    public TypedResultListener<ThemeApplier> themeApplierProvider;
    public final PoiListSelectionMembersInjector self = this;
    public final AppComponent2 component;
    public final PoiListSelectionActivity activity;

    public PoiListSelectionMembersInjector(AppComponent2 component, PoiListSelectionActivity activity) {
      this.component = component;
      this.activity = activity;
      // The theme applier provider must be assigned before inject() reads it, so it is set
      // up in the constructor.
      initialize(activity);
    }

    public static PoiListSelectionActivity getActivity(PoiListSelectionMembersInjector injector) {
      return injector.activity;
    }

    @Override
    public void inject(PoiListSelectionActivity activity) {
      injectActivity(activity);
    }

    public final PoiListSelectionActivity injectActivity(PoiListSelectionActivity activity) {
      ActivityFieldInjector.assignNightMode(activity, this.component.nightMode.get());
      // The theme comes from this injector's provider, while filter and sort are taken
      // directly from the shared component.
      PoiListSelectionInjector.setTheme(activity, this.themeApplierProvider.get());
      PoiListSelectionInjector.setFilter(activity, this.component.getFilter());
      PoiListSelectionInjector.setSort(activity, this.component.getSort());
      return activity;
    }

    public final void initialize(PoiListSelectionActivity activity) {
      this.themeApplierProvider = aFk.jnn(new SwitchingProvider<ThemeApplier>(this.component, this.self, 0));
    }

    public static final class SwitchingProvider<T> implements TypedResultListener<T> {
      public final AppComponent2 component;
      public final PoiListSelectionMembersInjector owner;
      public final int id;

      public SwitchingProvider(AppComponent2 component, PoiListSelectionMembersInjector owner, int id) {
        this.component = component;
        this.owner = owner;
        this.id = id;
      }

      @Override
      public T get() {
        // Only id 0 exists here. Any other id means initialize() and this method disagree.
        if (id != 0) {
          throw new AssertionError(id);
        }
        // The theme applier is tied to the activity captured at construction, combined
        // with the component's theme.
        return (T) ThemeApplierFactory.create(PoiListSelectionMembersInjector.getActivity(owner), component.themeProvider.get());
      }
    }
  }

  /**
   * Builder contract: seedInstance() must be called before build(). build() hands the seeded
   * dialog to a new subcomponent, which keeps it for later injection.
   */
  public static final class MapDataUpdateDialogBuilder extends MapDataUpdateInjector.Builder {
    public MapDataUpdateDialog dialog;
    public final AppComponentImpl component;

    /**
     * The marker argument is ignored. This overload only forwards to the one-argument
     * constructor.
     */
    public MapDataUpdateDialogBuilder(AppComponentImpl component, DefaultConstructorMarker marker) {
      this(component);
    }

    @Override
    public MapDataUpdateInjector build() {
      // Fails here when seedInstance() was never called, instead of passing a null dialog
      // into the subcomponent.
      Preconditions.checkBuilderRequirement(this.dialog, MapDataUpdateDialog.class);
      return new MapDataUpdateDialogSubcomponent(this.component, this.dialog);
    }

    @Override
    public void seedInstance(MapDataUpdateDialog instance) {
      // A null instance is rejected at seeding, so build() never sees one that was
      // explicitly set to null.
      this.dialog = Preconditions.checkNotNull(instance);
    }

    public MapDataUpdateDialogBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Follows the same seed-then-build contract. The seeded activity becomes the subcomponent's
   * target for theme creation.
   */
  public static final class AddressListActivitySubcomponentBuilder extends AddressListSelectionInjector.Builder {
    public AddressListSelectionActivity activity;
    public final AppComponentImpl component;

    public AddressListActivitySubcomponentBuilder(AppComponentImpl component, DefaultConstructorMarker marker) {
      this(component);
    }

    @Override
    public AddressListSelectionInjector build() {
      Preconditions.checkBuilderRequirement(this.activity, AddressListSelectionActivity.class);
      return new AddressListActivitySubcomponent(this.component, this.activity);
    }

    @Override
    public void seedInstance(AddressListSelectionActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    public AddressListActivitySubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Keeps the activity from construction, because the theme applier is created from that
   * instance and not from the argument to inject().
   */
  public static final class AddressListActivitySubcomponent implements AddressListSelectionInjector {
    public Provider<ThemeApplier> themeApplierProvider;
    public final AddressListActivitySubcomponent self = this;
    public final AppComponentImpl component;
    public final AddressListSelectionActivity activity;

    public AddressListActivitySubcomponent(AppComponentImpl component, AddressListSelectionActivity activity) {
      this.component = component;
      this.activity = activity;
      // Runs last, so that `component` and `activity` are assigned before any provider that
      // reads them is created.
      this.initialize(activity);
    }

    /**
     * Static access to the constructor-time target. Providers use it, so what they build is
     * tied to that instance even if inject() later gets a different one.
     */
    public static AddressListSelectionActivity getTarget(AddressListActivitySubcomponent owner) {
      return owner.activity;
    }

    @Override
    public void inject(AddressListSelectionActivity activity) {
      this.injectActivity(activity);
    }

    /**
     * The theme applier comes from this subcomponent's own provider. Every other value is read
     * from the shared component on each call.
     */
    public final AddressListSelectionActivity injectActivity(AddressListSelectionActivity activity) {
      ActivityFieldInjector.injectNightMode(activity, this.component.nightMode.get());
      AddressListBinder.injectThemeApplier(activity, this.themeApplierProvider.get());
      AddressListBinder.injectSearchSession(activity, this.component.searchSession());
      AddressListBinder.injectSearchClearer(activity, this.component.searchClearer());
      AddressListBinder.injectScopeSetup(activity, this.component.scopeSetupProvider.get());
      return activity;
    }

    public final void initialize(AddressListSelectionActivity activity) {
      // Id 0 must match case 0 in SwitchingProvider.get(). The unchecked cast there means a
      // wrong id shows up as a ClassCastException wherever the field is used.
      this.themeApplierProvider = CachedProviders.provider(new AddressListActivitySubcomponent.SwitchingProvider<>(this.component, this.self, 0));
    }

    // Creates the dependency selected by id.
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl component;
      public final AddressListActivitySubcomponent owner;
      public final int id;

      public SwitchingProvider(AppComponentImpl component, AddressListActivitySubcomponent owner, int id) {
        this.component = component;
        this.owner = owner;
        this.id = id;
      }

      @Override
      public T get() {
        switch(this.id) {
          case 0:
            // Built from the constructor-time activity plus the component's theme
            // provider.
            return (T)AddressListSelectionProvider.create(AddressListActivitySubcomponent.getTarget(this.owner), this.component.themeProvider.get());
          default:
            // An unknown id fails only when get() is called, not when the provider is
            // created.
            throw new AssertionError(this.id);
        }
      }
    }
  }

  /**
   * Sets only night mode. Activities that need more fields use their own subcomponents.
   */
  public static final class BaseActivitySubcomponent implements BaseActivityInjector {
    public final AppComponentImpl component;
    public final BaseActivitySubcomponent self = this;

    public BaseActivitySubcomponent(AppComponentImpl component, BaseAppCompatViewModelActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(BaseAppCompatViewModelActivity activity) {
      this.injectActivity(activity);
    }

    public final BaseAppCompatViewModelActivity injectActivity(BaseAppCompatViewModelActivity activity) {
      ActivityFieldInjector.injectNightMode(activity, this.component.nightMode.get());
      return activity;
    }
  }

  /**
   * The view model goes through a provider bound to the activity given at construction. All
   * other fields come from the shared component.
   */
  public static final class StoreActivitySubcomponent implements StoreActivityInjector {
    public Provider<StoreViewModel> storeViewModelProvider;
    public final AppComponentImpl component;
    public final StoreActivity activity;
    public final StoreActivitySubcomponent self = this;

    public StoreActivitySubcomponent(AppComponentImpl component, StoreActivity activity) {
      this.component = component;
      this.activity = activity;
      this.initialize(activity);
    }

    public static StoreActivity getTarget(StoreActivitySubcomponent owner) {
      return owner.activity;
    }

    @Override
    public void inject(StoreActivity activity) {
      this.injectActivity(activity);
    }

    public final StoreActivity injectActivity(StoreActivity activity) {
      StoreActivityFieldSetters.injectScale(activity, this.component.contextProvider.get());
      // Taken from this subcomponent's provider, so every get() goes through the same
      // CachedProviders wrapper created in initialize().
      StoreActivityFieldSetters.injectSelectedValue(activity, this.storeViewModelProvider.get());
      StoreActivityFieldSetters.injectVisible(activity, this.component.connectionObserverProvider.get());
      StoreActivityFieldSetters.injectSubscription(activity, this.component.subscriptionProvider.get());
      StoreActivityFieldSetters.injectRouteEnabled(activity, this.component.gpsProvider.get());
      StoreActivityFieldSetters.injectPreferences(activity, this.component.appStateProvider.get());
      StoreActivityFieldSetters.injectRepository(activity, this.component.apiTokenCheckerProvider.get());
      StoreActivityFieldSetters.injectStore(activity, this.component.mapStyleManagerProvider.get());
      // Obtained through a static call on each injection, not through the component.
      StoreActivityFieldSetters.injectService(activity, ServiceProvider.provide());
      return activity;
    }

    public final void initialize(StoreActivity activity) {
      this.storeViewModelProvider = CachedProviders.provider(new StoreActivitySubcomponent.SwitchingProvider<>(this.component, this.self, 0));
    }

    // Creates the dependency selected by id.
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl component;
      public final StoreActivitySubcomponent owner;
      public final int id;

      public SwitchingProvider(AppComponentImpl component, StoreActivitySubcomponent owner, int id) {
        this.component = component;
        this.owner = owner;
        this.id = id;
      }

      @Override
      public T get() {
        switch(this.id) {
          case 0:
            // Built for the constructor-time activity, which may not be the instance
            // later passed to inject().
            return (T)StoreViewModelFactory.create(this.component.nightMode.get(), StoreActivitySubcomponent.getTarget(this.owner));

          default:
            throw new AssertionError(this.id);
        }
      }
    }
  }

  /**
   * Keeps the dialog given at construction, because the view model provider is built from it.
   */
  public static final class MapWindowSubcomponent implements DisableMobileAbonamentInjector {
    public Provider<DisableMobileAbonamentViewModel> disableMobileAbonamentProvider;
    public final AppComponentImpl component;
    public final DisableMobileAbonamentDialogFragment dialog;
    public final MapWindowSubcomponent self = this;

    public MapWindowSubcomponent(AppComponentImpl component, DisableMobileAbonamentDialogFragment dialog) {
      this.component = component;
      this.dialog = dialog;
      this.initialize(dialog);
    }

    public static DisableMobileAbonamentDialogFragment getTarget(MapWindowSubcomponent owner) {
      return owner.dialog;
    }

    @Override
    public void inject(DisableMobileAbonamentDialogFragment dialog) {
      this.injectDialog(dialog);
    }

    public final DisableMobileAbonamentDialogFragment injectDialog(DisableMobileAbonamentDialogFragment dialog) {
      ActivityTargetSetters.setContext(dialog, this.component.contextProvider.get());
      ActivityTargetSetters.setThemeResourceWrapper(dialog, this.component.themeResourceWrapper());
      // Set after context and theme wrapper. The view model provider is independent of the
      // first two values, so this ordering is not required by them.
      ActivityTargetSetters.setViewModel(dialog, this.disableMobileAbonamentProvider.get());
      return dialog;
    }

    public final void initialize(DisableMobileAbonamentDialogFragment dialog) {
      this.disableMobileAbonamentProvider = CachedProviders.provider(new MapWindowSubcomponent.SwitchingProvider<>(this.component, this.self, 0));
    }

    // Creates the dependency selected by id.
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl component;
      public final MapWindowSubcomponent owner;
      public final int id;

      public SwitchingProvider(AppComponentImpl component, MapWindowSubcomponent owner, int id) {
        this.component = component;
        this.owner = owner;
        this.id = id;
      }

      @Override
      public T get() {
        switch(this.id) {
          case 0:
            return (T)ScreenModelFactory.create(this.component.nightMode.get(), MapWindowSubcomponent.getTarget(this.owner));

          default:
            throw new AssertionError(this.id);
        }
      }
    }
  }

  /**
   * Keeps no target. Night mode, context and subscription all come from the component on each
   * injection.
   */
  public static final class OperatorLicenseActivitySubcomponent implements OperatorLicenseManagementInjector {
    public final AppComponentImpl component;
    public final OperatorLicenseActivitySubcomponent self = this;

    public OperatorLicenseActivitySubcomponent(AppComponentImpl component, OperatorLicenseManagementActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(OperatorLicenseManagementActivity activity) {
      this.injectActivity(activity);
    }

    public final OperatorLicenseManagementActivity injectActivity(OperatorLicenseManagementActivity activity) {
      ActivityFieldInjector.injectNightMode(activity, this.component.nightMode.get());
      LicenseActivityBinder.setLicenseContext(activity, this.component.contextProvider.get());
      LicenseActivityBinder.setLicenseSession(activity, this.component.subscriptionProvider.get());
      return activity;
    }
  }

  /**
   * The permission view model is bound to the dialog given at construction through getTarget().
   */
  public static final class PermissionDialogSubcomponent implements PermissionDialogInjector {
    public Provider<PermissionDialogViewModel> permissionDialogViewModelProvider;
    public final AppComponentImpl component;
    public final PermissionDialog target;
    public final PermissionDialogSubcomponent self = this;

    public PermissionDialogSubcomponent(AppComponentImpl component, PermissionDialog target) {
      this.component = component;
      this.target = target;
      this.initialize(target);
    }

    public static PermissionDialog getTarget(PermissionDialogSubcomponent owner) {
      return owner.target;
    }

    @Override
    public void inject(PermissionDialog dialog) {
      this.injectDialog(dialog);
    }

    public final PermissionDialog injectDialog(PermissionDialog dialog) {
      ImageFieldSetters.setContext(dialog, this.component.contextProvider.get());
      ImageFieldSetters.setViewModel(dialog, this.permissionDialogViewModelProvider.get());
      return dialog;
    }

    public final void initialize(PermissionDialog dialog) {
      this.permissionDialogViewModelProvider = CachedProviders.provider(new PermissionDialogSubcomponent.SwitchingProvider<>(this.component, this.self, 0));
    }

    // Creates the dependency selected by id.
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl component;
      public final PermissionDialogSubcomponent owner;
      public final int id;

      public SwitchingProvider(AppComponentImpl component, PermissionDialogSubcomponent owner, int id) {
        this.component = component;
        this.owner = owner;
        this.id = id;
      }

      @Override
      public T get() {
        switch(this.id) {
          case 0:
            // Combines night mode with the constructor-time dialog. Id 0 is the only
            // valid id.
            return (T)ModelFactoryProvider.create(this.component.nightMode.get(), PermissionDialogSubcomponent.getTarget(this.owner));

          default:
            throw new AssertionError(this.id);
        }
      }
    }
  }

  /**
   * The speed-exceeded state is created for the constructor-time fragment.
   */
  public static final class LocalDataDialogSubcomponent implements ScreenInjector {
    public Provider<pl.galnovex.common.mapcloud.activites.localdata.LocalDataUserAskViewModel> speedExceededStateProvider;
    public final AppComponentImpl component;
    public final LocalDataDialogFragment target;
    public final LocalDataDialogSubcomponent self = this;

    public LocalDataDialogSubcomponent(AppComponentImpl component, LocalDataDialogFragment target) {
      this.component = component;
      this.target = target;
      this.initialize(target);
    }

    public static LocalDataDialogFragment getTarget(LocalDataDialogSubcomponent owner) {
      return owner.target;
    }

    @Override
    public void inject(LocalDataDialogFragment fragment) {
      this.injectFragment(fragment);
    }

    public final LocalDataDialogFragment injectFragment(LocalDataDialogFragment fragment) {
      ProfileSetters.setOwner(fragment, this.component.contextProvider.get());
      ProfileSetters.setTarget(fragment, this.speedExceededStateProvider.get());
      return fragment;
    }

    public final void initialize(LocalDataDialogFragment fragment) {
      this.speedExceededStateProvider = CachedProviders.provider(new LocalDataDialogSubcomponent.SwitchingProvider<>(this.component, this.self, 0));
    }

    // Creates the dependency selected by id.
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl component;
      public final LocalDataDialogSubcomponent owner;
      public final int id;

      public SwitchingProvider(AppComponentImpl component, LocalDataDialogSubcomponent owner, int id) {
        this.component = component;
        this.owner = owner;
        this.id = id;
      }

      @Override
      public T get() {
        switch(this.id) {
          case 0:
            return (T)SpeedExceededStateFactory.create(this.component.nightMode.get(), LocalDataDialogSubcomponent.getTarget(this.owner));

          default:
            throw new AssertionError(this.id);
        }
      }
    }
  }

  /**
   * The merge view model is created for the constructor-time dialog.
   */
  public static final class MergeConflictDialogSubcomponent implements ScreenSubcomponentBuilder {
    public Provider<MapCloudMergeViewModel> mergeViewModelProvider;
    public final AppComponentImpl component;
    public final MergeConflictDialog target;
    public final MergeConflictDialogSubcomponent self = this;

    public MergeConflictDialogSubcomponent(AppComponentImpl component, MergeConflictDialog target) {
      this.component = component;
      this.target = target;
      this.initialize(target);
    }

    public static MergeConflictDialog getTarget(MergeConflictDialogSubcomponent owner) {
      return owner.target;
    }

    @Override
    public void inject(MergeConflictDialog dialog) {
      this.injectDialog(dialog);
    }

    public final MergeConflictDialog injectDialog(MergeConflictDialog dialog) {
      LinkSetters.setPackage(dialog, this.component.contextProvider.get());
      LinkSetters.setSession(dialog, this.mergeViewModelProvider.get());
      return dialog;
    }

    public final void initialize(MergeConflictDialog dialog) {
      this.mergeViewModelProvider = CachedProviders.provider(new MergeConflictDialogSubcomponent.SwitchingProvider<>(this.component, this.self, 0));
    }

    // Creates the dependency selected by id.
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl component;
      public final MergeConflictDialogSubcomponent owner;
      public final int id;

      public SwitchingProvider(AppComponentImpl component, MergeConflictDialogSubcomponent owner, int id) {
        this.component = component;
        this.owner = owner;
        this.id = id;
      }

      @Override
      public T get() {
        switch(this.id) {
          case 0:
            return (T)MapCloudMergeViewModelFactory.create(this.component.nightMode.get(), MergeConflictDialogSubcomponent.getTarget(this.owner));

          default:
            throw new AssertionError(this.id);
        }
      }
    }
  }

  /**
   * Three providers depend on each other: id 1 (main screen view) reads the provider for id 2
   * (main config) when get() is called.
   */
  public static final class PointOptionsBarMenuSubcomponent implements ActivityBindingModule {
    public Provider<SearchNavigator> mainScreenViewProvider;
    public Provider<PointOptionsBarMenuViewModel> pointOptionsViewModelProvider;
    public Provider<MainConfig> mainConfigProvider;
    public final AppComponentImpl component;
    public final PointOptionsBarMenuFragment target;
    public final PointOptionsBarMenuSubcomponent self = this;

    public PointOptionsBarMenuSubcomponent(AppComponentImpl component, PointOptionsBarMenuFragment target) {
      this.component = component;
      this.target = target;
      this.initialize(target);
    }

    public static PointOptionsBarMenuFragment getTarget(PointOptionsBarMenuSubcomponent owner) {
      return owner.target;
    }

    @Override
    public void inject(PointOptionsBarMenuFragment fragment) {
      this.injectFragment(fragment);
    }

    public final PointOptionsBarMenuFragment injectFragment(PointOptionsBarMenuFragment fragment) {
      MessengerSetters.setContext(fragment, this.component.contextProvider.get());
      MessengerSetters.setViewModel(fragment, this.pointOptionsViewModelProvider.get());
      MessengerSetters.setScreen(fragment, this.mainScreenViewProvider.get());
      MessengerSetters.setUseCase(fragment, this.component.cancelPointOptionsBarUseCaseProvider.get());
      return fragment;
    }

    public final void initialize(PointOptionsBarMenuFragment fragment) {
      // Ids do not follow field order: 0 is the view model, 1 the main screen view, 2 the
      // main config.
      this.pointOptionsViewModelProvider = CachedProviders.provider(new PointOptionsBarMenuSubcomponent.SwitchingProvider<>(this.component, this.self, 0));
      // Assigned before mainScreenViewProvider, so mainConfigProvider is never null once a
      // get() on id 1 is possible.
      this.mainConfigProvider = CachedProviders.provider(new PointOptionsBarMenuSubcomponent.SwitchingProvider<>(this.component, this.self, 2));
      this.mainScreenViewProvider = CachedProviders.provider(new PointOptionsBarMenuSubcomponent.SwitchingProvider<>(this.component, this.self, 1));
    }

    // Creates the dependency selected by id.
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl component;
      public final PointOptionsBarMenuSubcomponent owner;
      public final int id;

      public SwitchingProvider(AppComponentImpl component, PointOptionsBarMenuSubcomponent owner, int id) {
        this.component = component;
        this.owner = owner;
        this.id = id;
      }

      @Override
      public T get() {
        switch(this.id) {
          case 0:
            return (T)PointOptionsViewModelFactory.create(this.component.nightMode.get(), PointOptionsBarMenuSubcomponent.getTarget(this.owner));

          case 1:
            // Reads the owner's main config provider, so the first get() here also
            // builds the main config if it does not exist yet.
            return (T)ApplicationNavigatorProvider.create(this.owner.mainConfigProvider.get());

          case 2:
            // AccountFactory, PermissionFactory and OptionsFactory are created anew
            // each time this case runs. Everything else is shared from the component.
            return (T)PointOptionsMainConfigFactory.create(PointOptionsBarMenuSubcomponent.getTarget(this.owner), this.component.appNavigationProvider.get(), this.component.flutterNavigatorProvider.get(), this.component.activityHolderProvider.get(), this.component.debugProperties.get(), this.component.mapResourcesProvider.get(), this.component.platformServicesProvider.get(), this.component.connectionObserverProvider.get(), AccountFactory.create(), this.component.storageProvider.get(), this.component.rideControlProvider.get(), PermissionFactory.create(), OptionsFactory.create(), this.component.scopeSetupProvider.get(), this.component.configWrapper(), this.component.stateCheckerProvider.get(), this.component.actionListener(), this.component.subscriptionPromptStore(), this.component.dataProvider.get());

          default:
            throw new AssertionError(this.id);
        }
      }
    }
  }

  /**
   * Uses the same id scheme as PointOptionsBarMenuSubcomponent: 0 is the click action, 1 the
   * main screen view (which reads id 2), 2 the main config.
   */
  public static final class ViewModelOwnerSubcomponent implements ActivityInjectorBuilder {
    public Provider<SearchNavigator> mainScreenViewProvider;
    public Provider<ClickAction> clickActionProvider;
    public Provider<MainConfig> mainConfigProvider;
    public final AppComponentImpl component;
    public final ViewModelOwner target;
    public final ViewModelOwnerSubcomponent self = this;

    public ViewModelOwnerSubcomponent(AppComponentImpl component, ViewModelOwner target) {
      this.component = component;
      this.target = target;
      this.initialize(target);
    }

    public static ViewModelOwner getTarget(ViewModelOwnerSubcomponent owner) {
      return owner.target;
    }

    @Override
    public void inject(ViewModelOwner viewModelOwner) {
      this.injectOwner(viewModelOwner);
    }

    public final ViewModelOwner injectOwner(ViewModelOwner viewModelOwner) {
      ViewModelSetters.setContext(viewModelOwner, this.component.contextProvider.get());
      ViewModelSetters.setClickAction(viewModelOwner, this.clickActionProvider.get());
      ViewModelSetters.setScreen(viewModelOwner, this.mainScreenViewProvider.get());
      return viewModelOwner;
    }

    public final void initialize(ViewModelOwner viewModelOwner) {
      this.clickActionProvider = CachedProviders.provider(new ViewModelOwnerSubcomponent.SwitchingProvider<>(this.component, this.self, 0));
      // Assigned before mainScreenViewProvider, because case 1 reads this field.
      this.mainConfigProvider = CachedProviders.provider(new ViewModelOwnerSubcomponent.SwitchingProvider<>(this.component, this.self, 2));
      this.mainScreenViewProvider = CachedProviders.provider(new ViewModelOwnerSubcomponent.SwitchingProvider<>(this.component, this.self, 1));
    }

    // Creates the dependency selected by id.
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl component;
      public final ViewModelOwnerSubcomponent owner;
      public final int id;

      public SwitchingProvider(AppComponentImpl component, ViewModelOwnerSubcomponent owner, int id) {
        this.component = component;
        this.owner = owner;
        this.id = id;
      }

      @Override
      public T get() {
        switch(this.id) {
          case 0:
            return (T)LoginViewModelFactory.create(this.component.nightMode.get(), ViewModelOwnerSubcomponent.getTarget(this.owner));

          case 1:
            // Depends on mainConfigProvider, so the main config is built first on the
            // first call.
            return (T)RowMapper.create(this.owner.mainConfigProvider.get());

          case 2:
            // Takes the same argument list as the point-options main config, with the
            // constructor-time owner as the first argument.
            return (T)DashboardViewModelProvider.provide(ViewModelOwnerSubcomponent.getTarget(this.owner), this.component.appNavigationProvider.get(), this.component.flutterNavigatorProvider.get(), this.component.activityHolderProvider.get(), this.component.debugProperties.get(), this.component.mapResourcesProvider.get(), this.component.platformServicesProvider.get(), this.component.connectionObserverProvider.get(), AccountFactory.create(), this.component.storageProvider.get(), this.component.rideControlProvider.get(), PermissionFactory.create(), OptionsFactory.create(), this.component.scopeSetupProvider.get(), this.component.configWrapper(), this.component.stateCheckerProvider.get(), this.component.actionListener(), this.component.subscriptionPromptStore(), this.component.dataProvider.get());

          default:
            throw new AssertionError(this.id);
        }
      }
    }
  }

  /**
   * Keeps no fragment reference. Route state, search clearer, scope setup and settings store are
   * read from the component on each injection.
   */
  public static final class VoicePlaceSearchInjector implements VoicePlaceSearchFragmentInjector {
    public final AppComponentImpl component;
    public final VoicePlaceSearchInjector self = this;

    public VoicePlaceSearchInjector(AppComponentImpl component, VoicePlaceSearchFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(VoicePlaceSearchFragment fragment) {
      this.injectFragment(fragment);
    }

    public final VoicePlaceSearchFragment injectFragment(VoicePlaceSearchFragment fragment) {
      // Night mode is passed as the route state value.
      RouteStateSetter.setRouteState(fragment, this.component.nightMode.get());
      FieldInjector.injectSearchClearer(fragment, this.component.searchClearer());
      FieldInjector.injectScopeSetup(fragment, this.component.scopeSetupProvider.get());
      FieldInjector.injectSettingsStore(fragment, this.component.settingsStoreProvider.get());
      return fragment;
    }
  }

  /**
   * Collects the activity through seedInstance, then builds a component bound to it.
   */
  public static final class BluetoothSettingsInjector extends BluetoothSettingsSubcomponent.Builder {
    public final ActivityInjectors.AppComponent component;

    public BluetoothSettingsActivity activity;

    public BluetoothSettingsInjector(ActivityInjectors.AppComponent component) {
      this.component = component;
    }

    /**
     * seedInstance must run first. Otherwise this.activity is still null when handed to
     * checkBuilderRequirement.
     */
    @Override
    public BluetoothSettingsSubcomponent build() {
      Preconditions.checkBuilderRequirement(this.activity, BluetoothSettingsActivity.class);
      return new ActivityInjectors.BluetoothSettingsComponent(this.component, this.activity);
    }

    /**
     * A null activity is rejected here, so build never receives one that was seeded as null.
     */
    @Override
    public void seedInstance(BluetoothSettingsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  public static final class MapCloudSettingsComponent implements MapCloudSettingsSubcomponent {
    public Provider<MapCloudSettings> mapCloudSettingsProvider;
    public Provider<MapCloudHistoryItem> mapCloudHistoryItemProvider;
    public Provider<NavigationActions> navigationActionsProvider;
    public Provider<PlanViewModelFactory2> planViewModelFactoryProvider;
    public Provider<MapCloudSetting> mapCloudSettingProvider;
    public Provider<ProgressFlowHelper> progressFlowHelperProvider;
    public Provider<MapCloudPlanModel> mapCloudPlanModelProvider;
    public Provider<ExtendedDsl2> extendedDslProvider;
    public Provider<MapCloudSettingsActivity> activityInstanceProvider;
    public Provider<CounterViewModel> counterViewModelProvider;
    public Provider<MapCloudAccountPresenter> mapCloudAccountPresenterProvider;
    public Provider<MapCloudContext> mapCloudContextProvider;
    public Provider<ServiceModel> serviceModelProvider;
    public Provider<PlanPresenter> planPresenterProvider;
    public Provider<ThemeDefaults> themeDefaultsProvider;
    public Provider<MapCloudAccountModel> mapCloudAccountModelProvider;
    public Provider<RemoveMapCloudAccountItem> removeMapCloudAccountItemProvider;
    public Provider<ServiceSession> serviceSessionProvider;
    public Provider<MapCloudPlanPresenter> mapCloudPlanPresenterProvider;
    /**
     * The switches hold this reference so that they can reach the provider fields assigned
     * later in initialize.
     */
    public final MapCloudSettingsComponent self = this;
    public final ActivityInjectors.AppComponent component;
    public final MapCloudSettingsActivity activity;

    /**
     * Both fields are assigned before initialize, because the switches and activityOf read
     * them.
     */
    public MapCloudSettingsComponent(ActivityInjectors.AppComponent component, MapCloudSettingsActivity activity) {
      this.component = component;
      this.activity = activity;
      initialize(activity);
    }

    /**
     * Bindings that need the activity read it through here rather than through inject's
     * argument.
     */
    public static MapCloudSettingsActivity activityOf(MapCloudSettingsComponent subcomponent) {
      return subcomponent.activity;
    }

    @Override
    public void inject(MapCloudSettingsActivity activity) {
      injectMapCloudSettingsActivity(activity);
    }

    /**
     * Each get() runs at injection time. The first call on a subcomponent provider triggers
     * its whole dependency chain, so the presenters are created in the order listed here.
     */
    public final MapCloudSettingsActivity injectMapCloudSettingsActivity(MapCloudSettingsActivity activity) {
      MapCloudSettingsMembers.injectAppState(activity, this.component.appStateProvider.get());
      MapCloudSettingsMembers.injectTheme(activity, this.component.themeProvider.get());
      MapCloudSettingsMembers.injectViewModelStore(activity, this.component.viewModelStoreProvider.get());
      MapCloudSettingsMembers.injectMapCloudAccountPresenter(activity, this.mapCloudAccountPresenterProvider.get());
      MapCloudSettingsMembers.injectPlanPresenter(activity, this.planPresenterProvider.get());
      MapCloudSettingsMembers.injectMapCloudPlanPresenter(activity, this.mapCloudPlanPresenterProvider.get());
      MapCloudSettingsMembers.injectProgressFlowHelper(activity, this.progressFlowHelperProvider.get());
      MapCloudSettingsMembers.injectThemeDefaults(activity, this.themeDefaultsProvider.get());
      MapCloudSettingsMembers.injectAppContext(activity, this.component.appContextProvider.get());
      return activity;
    }

    // Each binding is wired after the bindings it depends on.
    public final void initialize(MapCloudSettingsActivity activity) {
      // The context binding resolves to the activity passed to this constructor, so every
      // presenter built from mapCloudContextProvider shares that same activity.
      this.mapCloudContextProvider = ScopedProviders.memoize(this.activityInstanceProvider = InstanceProviders.of(activity));
      this.mapCloudSettingProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 3));
      // serviceModelProvider and mapCloudSettingProvider feed cases 2, 7, 10, 13 and 16, so
      // both must be assigned before any of those is first read.
      this.serviceModelProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 4));
      this.mapCloudAccountModelProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 2));
      this.serviceSessionProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 1));
      this.mapCloudAccountPresenterProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 0));
      this.planViewModelFactoryProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 7));
      this.removeMapCloudAccountItemProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 6));
      this.planPresenterProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 5));
      this.mapCloudPlanModelProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 10));
      this.extendedDslProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 9));
      this.mapCloudPlanPresenterProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 8));
      this.mapCloudSettingsProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 13));
      this.counterViewModelProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 12));
      this.progressFlowHelperProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 11));
      this.mapCloudHistoryItemProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 16));
      this.navigationActionsProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 15));
      this.themeDefaultsProvider = ScopedProviders.memoize(new ActivityInjectors.MapCloudSettingsComponent.ProviderSwitch<>(this.component, this.self, 14));
    }

    // The id selects which binding this provider creates.
    public static final class ProviderSwitch<T> implements Provider<T> {
      public final ActivityInjectors.AppComponent component;
      public final MapCloudSettingsComponent subcomponent;
      public final int id;

      public ProviderSwitch(ActivityInjectors.AppComponent component, MapCloudSettingsComponent subcomponent, int id) {
        this.component = component;
        this.subcomponent = subcomponent;
        this.id = id;
      }

      @Override
      public T get() {
        // Each id must match the field type it was assigned to in initialize, because the
        // (T) cast is unchecked. A wrong id compiles, and the mismatch only surfaces where
        // the caller uses the value. An id outside 0..16 falls through to the
        // AssertionError carrying that id.
        switch(this.id) {
          case 0:
            // The bindings form chains of three ids: a presenter (0, 5, 8, 11, 14)
            // takes a binding built from the activity (1, 6, 9, 12, 15). That binding
            // in turn takes a model (2, 7, 10, 13, 16). Adding a chain means a new id
            // in both this switch and initialize.
            return (T) MapCloudAccountPresenterFactory.create(this.subcomponent.mapCloudContextProvider.get(), this.subcomponent.serviceSessionProvider.get(), this.component.viewModelStoreProvider.get());
          case 1:
            // activityOf returns the activity the component was constructed with, not
            // the one later passed to inject. These bindings stay tied to the
            // constructor's instance.
            return (T) ServiceSessionFactory.create(ActivityInjectors.MapCloudSettingsComponent.activityOf(this.subcomponent), this.subcomponent.mapCloudAccountModelProvider.get());
          case 2:
            return (T) MapCloudAccountModelFactory.create(this.component.appStateProvider.get(), this.component.appContextProvider.get(), this.subcomponent.mapCloudSettingProvider.get(), this.component.schedulerProvider.get(),
                this.subcomponent.serviceModelProvider.get());
          case 3:
            return (T) MapCloudSettingFactory.create(this.component.settingsStoreProvider.get());
          case 4:
            return (T) ServiceModelFactory.create(ActivityInjectors.MapCloudSettingsComponent.activityOf(this.subcomponent), this.component.appStateProvider.get(), this.component.schedulerProvider.get());
          case 5:
            return (T) PlanPresenterFactory.create(this.subcomponent.mapCloudContextProvider.get(), this.subcomponent.removeMapCloudAccountItemProvider.get(), this.component.viewModelStoreProvider.get());
          case 6:
            return (T) RemoveMapCloudAccountItemFactory.create(ActivityInjectors.MapCloudSettingsComponent.activityOf(this.subcomponent), this.subcomponent.planViewModelFactoryProvider.get());
          case 7:
            return (T) PlanViewModelFactoryModule.create(this.component.planRepositoryProvider.get(), this.component.mapCloudApiProvider.get(), this.component.appStateProvider.get(), this.subcomponent.serviceModelProvider.get(),
                this.component.appContextProvider.get(), this.subcomponent.mapCloudSettingProvider.get());
          case 8:
            return (T) MapCloudPlanPresenterFactory.create(this.subcomponent.mapCloudContextProvider.get(), this.subcomponent.extendedDslProvider.get(), this.component.viewModelStoreProvider.get());
          case 9:
            return (T) ExtendedDslFactory.create(ActivityInjectors.MapCloudSettingsComponent.activityOf(this.subcomponent), this.subcomponent.mapCloudPlanModelProvider.get());
          case 10:
            return (T) MapCloudPlanModelFactory.create(this.component.accountRepositoryProvider.get(), this.component.mapCloudApiProvider.get(), this.component.appStateProvider.get(), this.subcomponent.serviceModelProvider.get(),
                this.component.appContextProvider.get(), this.subcomponent.mapCloudSettingProvider.get());
          case 11:
            return (T) ProgressFlowHelperFactory.create(this.subcomponent.mapCloudContextProvider.get(), this.subcomponent.counterViewModelProvider.get(), this.component.viewModelStoreProvider.get());
          case 12:
            return (T) CounterViewModelFactory.create(ActivityInjectors.MapCloudSettingsComponent.activityOf(this.subcomponent), this.subcomponent.mapCloudSettingsProvider.get());
          case 13:
            return (T) MapCloudSettingsFactory.create(this.component.accountRepositoryProvider.get(), this.component.mapCloudApiProvider.get(), this.component.appStateProvider.get(), this.subcomponent.serviceModelProvider.get(),
                this.component.appContextProvider.get(), this.subcomponent.mapCloudSettingProvider.get(), this.component.schedulerProvider.get());
          case 14:
            return (T) ThemeDefaultsFactory.create(this.subcomponent.mapCloudContextProvider.get(), this.subcomponent.navigationActionsProvider.get(), this.component.viewModelStoreProvider.get());
          case 15:
            return (T) NavigationActionsFactory.create(ActivityInjectors.MapCloudSettingsComponent.activityOf(this.subcomponent), this.subcomponent.mapCloudHistoryItemProvider.get());
          case 16:
            return (T) MapCloudHistoryItemFactory.create(this.component.historyRepositoryProvider.get(), this.component.mapCloudApiProvider.get(), this.component.appStateProvider.get(), this.subcomponent.serviceModelProvider.get(),
                this.component.appContextProvider.get(), this.subcomponent.mapCloudSettingProvider.get());
        }
        throw new AssertionError(this.id);
      }
    }
  }

  public static final class NmeaLocationServiceComponent implements NmeaLocationServiceSubcomponent {
    public Provider<NmeaLocationReader> nmeaLocationReaderProvider;
    public final ActivityInjectors.AppComponent component;
    public final ActivityInjectors.NmeaLocationServiceComponent self = this;
    public final NmeaLocationService service;

    /**
     * service is assigned before initialize so that serviceOf never sees null.
     */
    public NmeaLocationServiceComponent(ActivityInjectors.AppComponent component, NmeaLocationService service) {
      this.component = component;
      this.service = service;
      initialize(service);
    }

    public static NmeaLocationService serviceOf(ActivityInjectors.NmeaLocationServiceComponent subcomponent) {
      return subcomponent.service;
    }

    @Override
    public void inject(NmeaLocationService service) {
      injectNmeaLocationService(service);
    }

    /**
     * locationDispatcherProvider comes from the app component, whereas the reader is scoped to
     * this service's component.
     */
    public final NmeaLocationService injectNmeaLocationService(NmeaLocationService service) {
      NmeaLocationServiceMembers.injectLocationReader(service, this.nmeaLocationReaderProvider.get());
      NmeaLocationServiceMembers.injectLocationDispatcher(service, this.component.locationDispatcherProvider.get());
      return service;
    }

    public final void initialize(NmeaLocationService service) {
      // The reader is created lazily on the first injection, not here.
      this.nmeaLocationReaderProvider = ScopedProviders.memoize(new ActivityInjectors.NmeaLocationServiceComponent.NmeaProviderSwitch<>(this.component, this.self, 0));
    }

    public static final class NmeaProviderSwitch<T> implements Provider<T> {
      public final ActivityInjectors.AppComponent component;
      public final ActivityInjectors.NmeaLocationServiceComponent subcomponent;
      public final int id;

      public NmeaProviderSwitch(ActivityInjectors.AppComponent component, ActivityInjectors.NmeaLocationServiceComponent subcomponent, int id) {
        this.component = component;
        this.subcomponent = subcomponent;
        this.id = id;
      }

      /**
       * Any id other than 0 throws an AssertionError carrying that id.
       */
      @Override
      public T get() {
        switch(this.id) {
          case 0:
            // The reader is built with the service captured by the constructor. If
            // inject is given a different service, that service still receives a
            // reader bound to the first one.
            return (T) NmeaLocationReaderFactory.create(ActivityInjectors.NmeaLocationServiceComponent.serviceOf(this.subcomponent), this.component.nmeaParserProvider.get(), this.component.satelliteStatusProvider.get(), this.component.appContextProvider.get());
        }
        throw new AssertionError(this.id);
      }
    }
  }

  public static final class LoginActivityComponent implements LoginActivitySubcomponent {
    public final ActivityInjectors.AppComponent component;
    public final ActivityInjectors.LoginActivityComponent self = this;
    public Provider<pl.galnovex.core.theme.ThemeApplier> themeApplierProvider;
    public final LoginActivity activity;

    /**
     * initialize runs last so that the activity field is set before any provider can read it.
     */
    public LoginActivityComponent(ActivityInjectors.AppComponent component, LoginActivity activity) {
      this.component = component;
      this.activity = activity;
      initialize(activity);
    }

    public static LoginActivity activityOf(LoginActivityComponent subcomponent) {
      return subcomponent.activity;
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    public final LoginActivity injectLoginActivity(LoginActivity activity) {
      // The theme applier is scoped to this component, while the remaining four members come
      // from app component providers.
      LoginActivityInjector.injectThemeApplier(activity, this.themeApplierProvider.get());
      LoginActivityInjector.injectLoginApi(activity, this.component.loginApiProvider.get());
      LoginActivityInjector.injectSessionManager(activity, this.component.sessionManagerProvider.get());
      LoginActivityInjector.injectUserPreferences(activity, this.component.userPreferencesProvider.get());
      LoginActivityInjector.injectTheme(activity, this.component.themeProvider.get());
      return activity;
    }

    public final void initialize(LoginActivity activity) {
      this.themeApplierProvider = ScopedProviders.memoize(new ActivityInjectors.LoginActivityComponent.LoginActivityProvider<>(this.component, this.self, 0));
    }

    /**
     * Only id 0 is valid. It builds the theme applier from this component's activity and the
     * app theme.
     */
    public static final class LoginActivityProvider<T> implements Provider<T> {
      public final ActivityInjectors.AppComponent component;
      public final ActivityInjectors.LoginActivityComponent subcomponent;
      public final int id;

      public LoginActivityProvider(ActivityInjectors.AppComponent component, ActivityInjectors.LoginActivityComponent subcomponent, int id) {
        this.component = component;
        this.subcomponent = subcomponent;
        this.id = id;
      }

      @Override
      public T get() {
        switch(this.id) {
          case 0:
            return (T) ThemeFactory2.create(ActivityInjectors.LoginActivityComponent.activityOf(this.subcomponent), this.component.themeProvider.get());
        }
        throw new AssertionError(this.id);
      }
    }
  }

  public static final class OnlineInstantUpdateInjector implements OnlineInstantUpdateSubcomponent {
    public final ActivityInjectors.AppComponent component;
    public final ActivityInjectors.OnlineInstantUpdateInjector self = this;

    /**
     * The activity argument is not kept. Injection acts only on the instance later passed to
     * inject.
     */
    public OnlineInstantUpdateInjector(ActivityInjectors.AppComponent component, OnlineInstantUpdateActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(OnlineInstantUpdateActivity activity) {
      injectActivity(activity);
    }

    /**
     * The update manager comes from the app component, so it is not tied to this activity.
     */
    public final OnlineInstantUpdateActivity injectActivity(OnlineInstantUpdateActivity activity) {
      ActivityFieldInjector.injectUpdateManager(activity, this.component.updateManagerProvider.get());
      return activity;
    }
  }

  public static final class BaseActivitySubcomponentBuilder extends ActivityInjector.ActivityInjectorBuilder {
    public final ActivityInjectors.AppComponent component;

    public BaseAppCompatFragmentActivity activity;

    public BaseActivitySubcomponentBuilder(ActivityInjectors.AppComponent component) {
      this.component = component;
    }

    /**
     * seedInstance must come first, or the null activity reaches checkBuilderRequirement.
     */
    @Override
    public ActivityInjector build() {
      Preconditions.checkBuilderRequirement(this.activity, BaseAppCompatFragmentActivity.class);
      return new ActivityInjectors.BaseFragmentActivityInjector(this.component, this.activity);
    }

    @Override
    public void seedInstance(BaseAppCompatFragmentActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  public static final class ChooseDeviceDialogBuilder extends ChooseDeviceDialogSubcomponent.Builder {
    public final ActivityInjectors.AppComponent component;

    public ChooseDeviceDialogFragment fragment;

    public ChooseDeviceDialogBuilder(ActivityInjectors.AppComponent component) {
      this.component = component;
    }

    /**
     * Here the seeded instance is a fragment, not an activity. seedInstance must come first
     * for the same reason as the activity builders.
     */
    @Override
    public ChooseDeviceDialogSubcomponent build() {
      Preconditions.checkBuilderRequirement(this.fragment, ChooseDeviceDialogFragment.class);
      return new ActivityInjectors.ChooseDeviceDialogComponent(this.component, this.fragment);
    }

    /**
     * A null fragment is rejected at seeding time.
     */
    @Override
    public void seedInstance(ChooseDeviceDialogFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }
  }

  public static final class BaseFragmentActivityInjector implements ActivityInjector {
    public final ActivityInjectors.AppComponent component;
    public final ActivityInjectors.BaseFragmentActivityInjector self = this;

    /**
     * The activity argument is not kept. Only the component is used, and inject acts on the
     * instance it receives.
     */
    public BaseFragmentActivityInjector(ActivityInjectors.AppComponent component, BaseAppCompatFragmentActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(BaseAppCompatFragmentActivity activity) {
      injectActivity(activity);
    }

    /**
     * ActivityDefaults.create() is called on every injection, while the other three members
     * come from app component providers.
     */
    public final BaseAppCompatFragmentActivity injectActivity(BaseAppCompatFragmentActivity activity) {
      BaseActivityMembers.injectUpdateManager(activity, this.component.updateManagerProvider.get());
      BaseActivityMembers.injectActivityDefaults(activity, ActivityDefaults.create());
      BaseActivityMembers.injectLifecycleTracker(activity, this.component.lifecycleTrackerProvider.get());
      BaseActivityMembers.injectAppContext(activity, this.component.appContextProvider.get());
      return activity;
    }
  }

  /**
   * Supplies a SettingsInputDialog with its dependencies. The dialog given at construction is
   * fixed for this component's lifetime and feeds the StringCallback.
   */
  public static final class MapSettingsComponent implements SettingsComponent {
    public final AppComponentImpl component;

    /**
     * This is an alias for this, handed to SettingsProvider so the provider can reach the owning
     * component.
     */
    public final MapSettingsComponent self = this;

    public final SettingsInputDialog settings;

    public Provider<StringCallback> settingsProvider;

    public MapSettingsComponent(AppComponentImpl component,
        SettingsInputDialog settings) {
      this.component = component;
      this.settings = settings;
      // applySettings dereferences settingsProvider, so it has to be set before configure can run.
      // The settings argument is not read here; the provider looks up owner.settings lazily.
      initProvider(settings);
    }

    /**
     * Static accessor used by SettingsProvider to read the dialog captured at construction.
     */
    public static SettingsInputDialog getSettings(MapSettingsComponent owner) {
      return owner.settings;
    }

    @Override
    public void configure(SettingsInputDialog dialog) {
      // Delegates to applySettings and drops the returned dialog, which is the same object passed
      // in.
      applySettings(dialog);
    }

    /**
     * Injects the night-mode package, the settings dependency, the key-to-entry map and the string
     * callback. It returns the same dialog so calls can be chained.
     */
    public final SettingsInputDialog applySettings(SettingsInputDialog dialog) {
      // The nightMode and settingsDependencyProvider values are fetched fresh on each call.
      // Whether a fetch returns a shared instance depends on those providers.
      SettingsInputDialogInjector.setPackage(dialog, component.nightMode.get());
      SettingsInputDialogInjector.setSettingsDependency(dialog, component.settingsDependencyProvider.get());
      SettingsInputDialogInjector.setBreaks(dialog, buildSettingsMap());
      // The first call here triggers creation of the memoized StringCallback. Later dialogs
      // receive that same instance.
      SettingsInputDialogInjector.setStringCallback(dialog, settingsProvider.get());
      return dialog;
    }

    /**
     * Maps each setting key to the entry that handles it.
     */
    public Map<SettingKey, SettingEntry> buildSettingsMap() {
      // A new map is built on every call, so each component accessor below runs again each time
      // applySettings is invoked. Every SettingKey appears once. Keys with no entry here have no
      // handler in the dialog.
      return ImmutableMap.<SettingKey, SettingEntry>builderWithExpectedSize(111)
          .put(SettingKey.MAP_DURING_DAY, component.mapDuringDaySetting())
          .put(SettingKey.MAP_DURING_NIGHT, component.mapDuringNightSetting())
          .put(SettingKey.HORIZON, component.horizonSetting())
          .put(SettingKey.INCLINATION, component.inclinationSetting())
          .put(SettingKey.VISIBLE_ELEMENTS_PILOT_DASHBOARD, component.createWeatherService())
          .put(SettingKey.BUILDINGS, component.buildingsSetting())
          .put(SettingKey.INTERFACE, component.createLocationComponent())
          .put(SettingKey.LABEL_FONT, component.createRouteOptions())
          .put(SettingKey.MAP_SCALING, component.mapScalingSetting())
          .put(SettingKey.NAVIGATION, component.navigationSetting())
          .put(SettingKey.ROAD_OUTLINE, component.createStatusComponent())
          .put(SettingKey.VISIBLE_ELEMENTS, component.visibleElementsSetting())
          .put(SettingKey.READER, component.getSettingsHelper())
          .put(SettingKey.LICENSE, component.createAlertComponent())
          .put(SettingKey.MUTE_MUSIC, component.muteMusicSetting())
          .put(SettingKey.MINIMAL_VOLUME_SPEED, component.minimalVolumeSpeedSetting())
          .put(SettingKey.MINIMAL_VOLUME, component.minimalVolumeSetting())
          .put(SettingKey.MAX_VOLUME_SPEED, component.maxVolumeSpeedSetting())
          .put(SettingKey.MAX_VOLUME, component.maxVolumeSetting())
          .put(SettingKey.ALWAYS_USE_SPEAKER, component.createReminderService())
          .put(SettingKey.SOUNDS_WHILE_CALLING, component.soundsWhileCallingSetting())
          .put(SettingKey.CHANGE_VOLUME_ACCORDING_TO_SPEED, component.createPoiComponent())
          .put(SettingKey.AFTER_CALCULATE_ROUTE, component.afterCalculateRouteSetting())
          .put(SettingKey.AFTER_NAVIGATION_END, component.createSensorComponent())
          .put(SettingKey.AUTO_SORTING, component.autoSortingSetting())
          .put(SettingKey.AVOID_CROSSING_BORDERS, component.createLocaleComponent())
          .put(SettingKey.AVOID_DIRT_ROADS, component.avoidDirtRoadsSetting())
          .put(SettingKey.AVOID_U_TURNS, component.createBackupService())
          .put(SettingKey.DELETE_ROUTE, component.deleteRouteSetting())
          .put(SettingKey.COMPENSATE_DEVIATION, component.createContactService())
          .put(SettingKey.IGNORE_GPS_DEVIATION, component.ignoreGpsDeviationSetting())
          .put(SettingKey.DISPLAY_STREETS_ONLY_CITIES, component.createResourceComponent())
          .put(SettingKey.DISPLAY_SYSTEM_NOTIFICATION_BAR, component.displaySystemNotificationBarSetting())
          .put(SettingKey.KEEP_SCREEN_ON, component.createAccountService())
          .put(SettingKey.NAVIGATE_DURING_SLEEP_OPTION, component.navigateDuringSleepSetting())
          .put(SettingKey.SUPPORT_WEARABLES, component.supportWearablesSetting())
          .put(SettingKey.UNIT, component.unitSetting())
          .put(SettingKey.AUTOMATIC_NIGHT_MODE, component.automaticNightModeSetting())
          .put(SettingKey.AUTOMATIC_MAP_ROTATION, component.automaticMapRotationSetting())
          .put(SettingKey.SCREEN_ORIENTATION, component.screenOrientationSetting())
          .put(SettingKey.AUTOMATIC_NEXT_MANEUVER_ZOOM, component.automaticNextManeuverZoomSetting())
          .put(SettingKey.AUTOMATIC_NEXT_MANEUVER_ZOOM_VALUE, component.automaticNextManeuverZoomValueSetting())
          .put(SettingKey.AUTOMATIC_POI_ZOOM, component.createSessionService())
          .put(SettingKey.AUTOMATIC_POI_ZOOM_VALUE, component.automaticPoiZoomValueSetting())
          .put(SettingKey.MAP_SCALE_2D_FIRST_CITY, component.mapScale2dFirstCitySetting())
          .put(SettingKey.MAP_SCALE_2D_SECOND_MIDDLE, component.mapScale2dSecondMiddleSetting())
          .put(SettingKey.MAP_SCALE_2D_THIRD_REVIEW, component.mapScale2dThirdReviewSetting())
          .put(SettingKey.MAP_SCALE_3D_FIRST_CITY, component.createSoundPlayer())
          .put(SettingKey.MAP_SCALE_3D_SECOND_MIDDLE, component.mapScale3dSecondMiddleSetting())
          .put(SettingKey.MAP_SCALE_3D_THIRD_REVIEW, component.mapScale3dThirdReviewSetting())
          .put(SettingKey.VISIBLE_ELEMENTS_COORDINATES, component.visibleCoordinatesSetting())
          .put(SettingKey.VISIBLE_ELEMENTS_HORIZONTAL_LABELS, component.visibleHorizontalLabelsSetting())
          .put(SettingKey.VISIBLE_ELEMENTS_MAP_DIRECTIONS_MARKS, component.visibleMapDirectionsMarksSetting())
          .put(SettingKey.VISIBLE_ELEMENTS_PIQUETAGE, component.visiblePiquetageSetting())
          .put(SettingKey.VISIBLE_ELEMENTS_ESTATE_ENUMERATION, component.createBluetoothComponent())
          .put(SettingKey.VISIBLE_ELEMENTS_TRAFFIC_LIGHTS, component.createSpeedCameraService())
          .put(SettingKey.VISIBLE_ELEMENTS_COMPASS, component.visibleCompassSetting())
          .put(SettingKey.VISIBLE_ELEMENTS_STATUS_BAR, component.visibleStatusBarSetting())
          .put(SettingKey.OPTINOUT_FIREBASE_ANALYTICS, component.createTimerComponent())
          .put(SettingKey.OPTINOUT_AUTOMAPA_ANALYTICS, component.optInOutOwnAnalyticsSetting())
          .put(SettingKey.OPTINOUT_EXTERNAL_ANALYTICS, component.createHistoryComponent())
          .put(SettingKey.OPTINOUT_GOOGLE_ADTARGETING, component.optInOutGoogleAdTargetingSetting())
          .put(SettingKey.VISIBLE_ELEMENTS_AUTOCB, component.visibleAutoCbSetting())
          .put(SettingKey.SOUND_MESSAGES_CORNERS, component.soundMessagesCornersSetting())
          .put(SettingKey.SOUND_MESSAGES_DISABLE_GPS, component.soundMessagesDisableGpsSetting())
          .put(SettingKey.SOUND_MESSAGES_NAVIGATION, component.soundMessagesNavigationSetting())
          .put(SettingKey.SOUND_MESSAGES_POI, component.soundMessagesPoiSetting())
          .put(SettingKey.SOUND_MESSAGES_ROAD_PARAMS, component.createCloudStorage())
          .put(SettingKey.SOUND_MESSAGES_STRAIGHT_AHEAD_NEXT_MANEUVER, component.soundMessagesStraightAheadSetting())
          .put(SettingKey.BLUETOOTH_USE, component.createLicenseChecker())
          .put(SettingKey.BLUETOOTH_DELAY, component.createUpdateChecker())
          .put(SettingKey.SOUND_MESSAGES_WELCOME, component.createMapFactory())
          .put(SettingKey.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE_BEFORE_MANEUVER, component.firstMessageBeforeManeuverSetting())
          .put(SettingKey.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE, component.firstMessageSetting())
          .put(SettingKey.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE_SPEED, component.firstMessageSpeedSetting())
          .put(SettingKey.SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE_BEFORE_MANEUVER, component.createTokenService())
          .put(SettingKey.SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE, component.createFileService())
          .put(SettingKey.SOUND_MESSAGES_SEQUENCE_THIRD_MESSAGE, component.createMapTheme())
          .put(SettingKey.SPEED_EXCEEDED_WARN, component.createNavigationStore())
          .put(SettingKey.SPEED_EXCEEDED_WARN_SPEED, component.createPreferenceComponent())
          .put(SettingKey.SPEED_EXCEEDED_WARN_REPEAT, component.createSettingsComponent())
          .put(SettingKey.VEHICLE_DATA_INCLUDE, component.createTouchService())
          .put(SettingKey.VEHICLE_DATA_SPEED_LIMITS_MAX_SPEED, component.maxSpeedLimitSetting())
          .put(SettingKey.VEHICLE_DATA_SPEED_LIMITS_CITY_ROAD_SPEED, component.cityRoadSpeedSetting())
          .put(SettingKey.VEHICLE_DATA_SPEED_LIMITS_CROSS_COUNTRY_ROAD_SPEED, component.crossCountryRoadSpeedSetting())
          .put(SettingKey.VEHICLE_DATA_SPEED_LIMITS_DIRTY_ROAD_SPEED, component.dirtyRoadSpeedSetting())
          .put(SettingKey.VEHICLE_DATA_SPEED_LIMITS_EXPRESS_ROAD_SPEED, component.createVoiceService())
          .put(SettingKey.VEHICLE_DATA_SPEED_LIMITS_FERRY_ROAD_SPEED, component.ferryRoadSpeedSetting())
          .put(SettingKey.VEHICLE_DATA_SPEED_LIMITS_HIGHWAY_ROAD_SPEED, component.highwayRoadSpeedSetting())
          .put(SettingKey.VEHICLE_DATA_SPEED_LIMITS_INTERNATIONAL_ROAD_SPEED, component.internationalRoadSpeedSetting())
          .put(SettingKey.VEHICLE_DATA_SPEED_LIMITS_CITY_MAIN_ROAD_SPEED, component.cityMainRoadSpeedSetting())
          .put(SettingKey.VEHICLE_DATA_SPEED_LIMITS_MAIN_ROAD_SPEED, component.createDisplayService())
          .put(SettingKey.VEHICLE_DATA_SPEED_LIMITS_SECOND_CLASS_ROAD_SPEED, component.createUpdateComponent())
          .put(SettingKey.VEHICLE_DATA_IS_TRUCK, component.isTruckSetting())
          .put(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_AXLE_LOAD, component.createSearchCacheComponent())
          .put(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_HEIGHT, component.truckHeightSetting())
          .put(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_PRIVILIGED_TRUCK, component.getLocationProvider())
          .put(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_NON_NORMATIVE_HEIGHTS, component.createRouteFinder())
          .put(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_LENGTH, component.createMapService())
          .put(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_WEIGHT, component.createTimerService())
          .put(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_WIDTH, component.getPreferencesHelper())
          .put(SettingKey.VEHICLE_DATA_PRIVILEGED_VEHICLE, component.privilegedVehicleSetting())
          .put(SettingKey.VEHICLE_DATA_IGNORE_BLOCKADE, component.createRouteHistory())
          .put(SettingKey.VEHICLE_DATA_IGNORE_B1_SIGN, component.ignoreB1SignSetting())
          .put(SettingKey.TRAFFIC_LIVE_DRIVE, component.createNotificationComponent())
          .put(SettingKey.SOUND_MESSAGES_ROAD_DISTANCE_INTERVAL, component.roadDistanceIntervalSetting())
          .put(SettingKey.MAP_CLOUD, component.mapCloudSetting())
          .put(SettingKey.MAP_CLOUD_FAVORITES, component.mapCloudFavoritesSetting())
          .put(SettingKey.MAP_CLOUD_HISTORY, component.mapCloudHistorySetting())
          .put(SettingKey.MAP_CLOUD_SETTINGS, component.mapCloudSettingsSetting())
          .put(SettingKey.NIGHTLY_AUTO_UPDATE, component.nightlyAutoUpdateSetting())
          .build();
    }

    public final void initProvider(SettingsInputDialog settings) {
      // Wrapping in DoubleCheck.provider makes the StringCallback get created once, on the first
      // get(), and reused after that. Every dialog this component configures gets that same
      // callback. Index 0 selects the only branch in SettingsProvider.get. The provider is passed
      // self, which already equals this because field initializers run before the constructor
      // body.
      this.settingsProvider = DoubleCheck.provider(new SettingsProvider<>(component, self, 0));
    }

    /**
     * Provider whose get() chooses what to create by index. It reads from owner at call time, not
     * when the provider is constructed.
     */
    public static final class SettingsProvider<T> implements Provider<T> {
      public final AppComponentImpl component;

      public final MapSettingsComponent owner;

      public final int index;

      public SettingsProvider(AppComponentImpl component,
          MapSettingsComponent owner, int index) {
        this.component = component;
        this.owner = owner;
        this.index = index;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (index) {
          case 0:
          // The callback is always built from the dialog this component was constructed with, read
          // through owner.settings when get() runs. It is not built from the dialog passed to
          // configure or applySettings.
          return (T) StringCallbackFactory.create(MapSettingsComponent.getSettings(owner));

          // Only index 0 is wired. Any other value means the provider was constructed wrongly, and
          // the AssertionError carries the bad index.
          default: throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * Every builder in this file follows one rule. seedInstance must be called with the target
   * before build. build then passes the seeded field to checkBuilderRequirement before it
   * creates the injector.
   */
  public static final class InjectionTargetInjectorBuilder extends InjectionTargetInjector.Builder {
    public InjectionTarget target;
    public final AppComponentImpl component;

    /**
     * The marker is not used. This constructor only forwards to the single-argument
     * constructor.
     */
    public InjectionTargetInjectorBuilder(AppComponentImpl component, AccessMarker marker) {
      this(component);
    }

    @Override
    public InjectionTargetInjector build() {
      // If seedInstance was never called, target is still null when it reaches this check.
      InjectionChecks.checkBuilderRequirement(this.target, InjectionTarget.class);
      return new InjectionTargetInjectorImpl(this.component, this.target);
    }

    @Override
    public void seedInstance(InjectionTarget target) {
      // The instance goes through checkNotNull before it is stored, so a null target is
      // stopped here rather than at build time.
      this.target = InjectionChecks.checkNotNull(target);
    }

    public InjectionTargetInjectorBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * This builds the billing launcher injector. The seeded launcher is passed on, but that
   * injector's constructor does not keep it.
   */
  public static final class GeneralBillingPreferenceLauncherInjectorBuilder extends GeneralBillingPreferenceLauncherMembersInjector.Builder {
    public GeneralBillingPreferenceLauncher launcher;
    public final AppComponentImpl component;

    /**
     * The marker is not used here either. This forwards to the single-argument constructor.
     */
    public GeneralBillingPreferenceLauncherInjectorBuilder(AppComponentImpl component, AccessMarker marker) {
      this(component);
    }

    @Override
    public GeneralBillingPreferenceLauncherMembersInjector build() {
      InjectionChecks.checkBuilderRequirement(this.launcher, GeneralBillingPreferenceLauncher.class);
      return new GeneralBillingPreferenceLauncherInjector(this.component, this.launcher);
    }

    @Override
    public void seedInstance(GeneralBillingPreferenceLauncher launcher) {
      this.launcher = InjectionChecks.checkNotNull(launcher);
    }

    public GeneralBillingPreferenceLauncherInjectorBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * This builds the HWIDRequestActivity injector. The seeded activity must be set before build.
   */
  public static final class HWIDRequestActivitySubcomponentBuilder extends HwidRequestInjector.Builder {
    public HWIDRequestActivity activity;
    public final AppComponentImpl component;

    public HWIDRequestActivitySubcomponentBuilder(AppComponentImpl component, AccessMarker marker) {
      this(component);
    }

    @Override
    public HwidRequestInjector build() {
      // The activity field is still null if seedInstance was skipped.
      InjectionChecks.checkBuilderRequirement(this.activity, HWIDRequestActivity.class);
      return new HwidRequestActivityInjector(this.component, this.activity);
    }

    @Override
    public void seedInstance(HWIDRequestActivity activity) {
      this.activity = InjectionChecks.checkNotNull(activity);
    }

    public HWIDRequestActivitySubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * This builds the ChooseDeviceDialogFragment injector, with the same seed-then-build rule.
   */
  public static final class ChooseDeviceDialogInjectorBuilder extends ChooseDeviceDialogInjector.Builder {
    public ChooseDeviceDialogFragment dialog;
    public final AppComponentImpl component;

    public ChooseDeviceDialogInjectorBuilder(AppComponentImpl component, AccessMarker marker) {
      this(component);
    }

    @Override
    public ChooseDeviceDialogInjector build() {
      // The dialog field is still null if seedInstance was skipped.
      InjectionChecks.checkBuilderRequirement(this.dialog, ChooseDeviceDialogFragment.class);
      return new ChooseDeviceDialogInjectorImpl(this.component, this.dialog);
    }

    @Override
    public void seedInstance(ChooseDeviceDialogFragment dialog) {
      this.dialog = InjectionChecks.checkNotNull(dialog);
    }

    public ChooseDeviceDialogInjectorBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * This component lives for one VehicleDataSpeedLimitsSettingsActivity. It pairs that activity
   * with the app-wide component. Road-type bindings come from the provider fields below, while
   * settings, theme, item context, preferences and the navigator are read from the app
   * component.
   */
  public static final class VehicleLimitsComponent implements VehicleLimitsActivitySubcomponent {
    public Provider<InternationalRoadViewModel> internationalRoadViewModelProvider;
    public Provider<MainRoadViewModel> mainRoadViewModelProvider;
    public Provider<MainRoadItem> mainRoadItemProvider;
    public Provider<CrossCountryViewModel> crossCountryViewModelProvider;
    public Provider<ResidentialViewModel> residentialViewModelProvider;
    public Provider<CityViewModelFactory> cityViewModelFactoryProvider;
    public Provider<HighwayViewModel> highwayViewModelProvider;
    public Provider<LifecycleHost> lifecycleOwnerProvider;
    public Provider<MainRoadViewModelFactory> mainRoadViewModelFactoryProvider;
    public Provider<ExpresswayViewModel> expresswayViewModelProvider;
    public Provider<CrossCountryItem> crossCountryItemProvider;
    public Provider<ExpresswayItem> expresswayItemProvider;
    public Provider<FerryViewModel> ferryViewModelProvider;
    public Provider<NavigationActions> navigationActionsProvider;
    public Provider<DirtRoadItem> dirtRoadItemProvider;
    public Provider<ResidentialItem> residentialItemProvider;
    public Provider<InternationalRoadItem> internationalRoadItemProvider;
    public Provider<FerryViewModelFactory> ferryViewModelFactoryProvider;
    public Provider<HighwayViewModelFactory> highwayViewModelFactoryProvider;
    public Provider<VehicleDataSpeedLimitsSettingsActivity> activityProvider;
    public Provider<DirtRoadViewModel> dirtRoadViewModelProvider;
    public Provider<CityItem> cityItemProvider;
    public Provider<CrossCountryViewModelFactory> crossCountryViewModelFactoryProvider;
    public Provider<SecondClassRoadViewModel> secondClassRoadViewModelProvider;
    public Provider<SecondClassRoadItem> secondClassRoadItemProvider;
    public Provider<OverallViewModelFactory> overallViewModelFactoryProvider;
    public Provider<ResidentialViewModelFactory> residentialViewModelFactoryProvider;
    public Provider<FerryItem> ferryItemProvider;
    public Provider<ExpresswayViewModelFactory> expresswayViewModelFactoryProvider;
    public Provider<SecondClassRoadViewModelFactory> secondClassRoadViewModelFactoryProvider;
    public Provider<OverallViewModel> overallViewModelProvider;
    public Provider<CityViewModel> cityViewModelProvider;
    public Provider<DirtRoadViewModelFactory> dirtRoadViewModelFactoryProvider;
    public Provider<HighwayItem> highwayItemProvider;
    public Provider<OverallItem> overallItemProvider;
    public Provider<InternationalRoadViewModelFactory> internationalRoadViewModelFactoryProvider;
    /**
     * self is always this. It is passed to every SwitchingProvider so they can read this
     * component's fields.
     */
    public final VehicleLimitsComponent self = this;
    public final AppComponentImpl component;
    public final VehicleDataSpeedLimitsSettingsActivity activity;

    /**
     * Both setup methods must run before inject is called. Until then, every provider field is
     * null, and any get() would fail.
     */
    public VehicleLimitsComponent(AppComponentImpl component, VehicleDataSpeedLimitsSettingsActivity activity) {
      this.component = component;
      this.activity = activity;
      this.initializeProviders(activity);
      this.initializeLaterProviders(activity);
    }

    /**
     * This is the only way a SwitchingProvider reaches the activity. Navigation actions and
     * every road view model are created with the activity this component was built for, not
     * with whatever instance is later passed to inject.
     */
    public static VehicleDataSpeedLimitsSettingsActivity getActivity(VehicleLimitsComponent instance) {
      return instance.activity;
    }

    /**
     * Shared app-wide values are fetched from component at the moment of injection. Navigation
     * actions and the eleven road items come from this component's own providers. getting an
     * item also builds its view model and that view model's factory, if they were not built
     * already. The android injector is set last. The same instance is returned.
     */
    public final VehicleDataSpeedLimitsSettingsActivity injectVehicleLimits(VehicleDataSpeedLimitsSettingsActivity instance) {
      VehicleLimitsInjector.injectSettings(instance, this.component.settingsProvider.get());
      VehicleLimitsInjector.injectTheme(instance, this.component.themeProvider.get());
      VehicleLimitsInjector.injectItemContext(instance, this.component.itemContextProvider.get());
      VehicleLimitsInjector.injectNavigationActions(instance, this.navigationActionsProvider.get());
      VehicleLimitsInjector.injectOverallItem(instance, this.overallItemProvider.get());
      VehicleLimitsInjector.injectHighwayItem(instance, this.highwayItemProvider.get());
      VehicleLimitsInjector.injectExpresswayItem(instance, this.expresswayItemProvider.get());
      VehicleLimitsInjector.injectInternationalRoadItem(instance, this.internationalRoadItemProvider.get());
      VehicleLimitsInjector.injectMainRoadItem(instance, this.mainRoadItemProvider.get());
      VehicleLimitsInjector.injectSecondClassRoadItem(instance, this.secondClassRoadItemProvider.get());
      VehicleLimitsInjector.injectCityItem(instance, this.cityItemProvider.get());
      VehicleLimitsInjector.injectResidentialItem(instance, this.residentialItemProvider.get());
      VehicleLimitsInjector.injectDirtRoadItem(instance, this.dirtRoadItemProvider.get());
      VehicleLimitsInjector.injectFerryItem(instance, this.ferryItemProvider.get());
      VehicleLimitsInjector.injectCrossCountryItem(instance, this.crossCountryItemProvider.get());
      VehicleLimitsInjector.injectPreferences(instance, this.component.preferencesProvider.get());
      VehicleLimitsInjector.injectAndroidInjector(instance, this.component.androidInjector());
      return instance;
    }

    /**
     * These are the residential view model and item, plus the dirt road, ferry and
     * cross-country groups. They are wired the same way as in initializeProviders. Splitting
     * the work in two does not change how lookups are resolved.
     */
    public final void initializeLaterProviders(VehicleDataSpeedLimitsSettingsActivity activity) {
      this.residentialViewModelProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 23));
      this.residentialItemProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 22));
      this.dirtRoadViewModelFactoryProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 27));
      this.dirtRoadViewModelProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 26));
      this.dirtRoadItemProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 25));
      this.ferryViewModelFactoryProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 30));
      this.ferryViewModelProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 29));
      this.ferryItemProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 28));
      this.crossCountryViewModelFactoryProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 33));
      this.crossCountryViewModelProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 32));
      this.crossCountryItemProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 31));
    }

    @Override
    public void inject(VehicleDataSpeedLimitsSettingsActivity instance) {
      this.injectVehicleLimits(instance);
    }

    /**
     * The two setup methods can assign fields in any order, because a SwitchingProvider reads
     * the other fields only inside get(). For example, the residential factory (24) is set
     * here, while the residential view model (23) and item (22) are set in
     * initializeLaterProviders. This works as long as both methods finish before any get()
     * runs, which the constructor makes sure of.
     */
    public final void initializeProviders(VehicleDataSpeedLimitsSettingsActivity activity) {
      this.navigationActionsProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 0));
      // The activity is wrapped once and stored in activityProvider, and that same wrapped
      // provider also becomes lifecycleOwnerProvider. So every item is tied to the
      // activity's lifecycle. activityProvider gets its value only here, as a side effect of
      // this assignment.
      this.lifecycleOwnerProvider = ScopedProviders.provider(this.activityProvider = ConstantProvider.create(activity));
      this.overallViewModelFactoryProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 3));
      this.overallViewModelProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 2));
      this.overallItemProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 1));
      this.highwayViewModelFactoryProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 6));
      this.highwayViewModelProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 5));
      this.highwayItemProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 4));
      this.expresswayViewModelFactoryProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 9));
      this.expresswayViewModelProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 8));
      this.expresswayItemProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 7));
      this.internationalRoadViewModelFactoryProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 12));
      this.internationalRoadViewModelProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 11));
      this.internationalRoadItemProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 10));
      this.mainRoadViewModelFactoryProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 15));
      this.mainRoadViewModelProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 14));
      this.mainRoadItemProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 13));
      this.secondClassRoadViewModelFactoryProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 18));
      this.secondClassRoadViewModelProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 17));
      this.secondClassRoadItemProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 16));
      this.cityViewModelFactoryProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 21));
      this.cityViewModelProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 20));
      this.cityItemProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 19));
      this.residentialViewModelFactoryProvider = ScopedProviders.provider(new VehicleLimitsComponent.SwitchingProvider<>(this.component, this.self, 24));
    }

    // Creates the binding selected by id; each road type uses a factory, a view model and an item.
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl component;
      public final VehicleLimitsComponent owner;
      public final int id;

      /**
       * owner supplies the activity, the lifecycle owner and the other providers of this
       * screen. component supplies the app-wide values. id chooses what get() builds.
       */
      public SwitchingProvider(AppComponentImpl component, VehicleLimitsComponent owner, int id) {
        this.component = component;
        this.owner = owner;
        this.id = id;
      }

      @Override
      public T get() {
        // Ids come in groups of three per road type: the item at n, its view model at n+1
        // and that view model's factory at n+2. For example, 4 is the highway item, which
        // asks for 5 (the highway view model), which asks for 6 (its factory). Id 0 is the
        // navigation actions and stands alone. A new road type needs three new cases and
        // three new fields that use matching ids.
        switch (this.id) {
          case 0:
            // Each cast to T is unchecked. If a field is given the wrong id, no error
            // happens here; a ClassCastException appears later, wherever the caller
            // first uses the value as its declared type.
            return (T) ProvideNavigationActions.provide(VehicleLimitsComponent.getActivity(this.owner),
                this.component.settingsProvider.get(), this.component.navigatorProvider.get());
          case 1:
            // Every item receives the activity, through the lifecycle provider,
            // together with its own road type's view model and the shared item
            // context.
            return (T) ProvideOverallItem.provide(this.owner.lifecycleOwnerProvider.get(),
                this.owner.overallViewModelProvider.get(), this.component.itemContextProvider.get());
          case 2:
            // Every view model is created from the activity and its own road type's
            // factory, which is the id one higher.
            return (T) ProvideOverallViewModel.provide(VehicleLimitsComponent.getActivity(this.owner),
                this.owner.overallViewModelFactoryProvider.get());
          case 3:
            // Every factory receives the preferences, the settings and the setting
            // provider for its own road type from the app component. Only that last
            // argument differs between road types.
            return (T) ProvideOverallViewModelFactory.provide(this.component.preferencesProvider.get(),
                this.component.settingsProvider.get(), this.component.overallSettingProvider.get());
          case 4:
            return (T) ProvideHighwayItem.provide(this.owner.lifecycleOwnerProvider.get(),
                this.owner.highwayViewModelProvider.get(), this.component.itemContextProvider.get());
          case 5:
            return (T) ProvideHighwayViewModel.provide(VehicleLimitsComponent.getActivity(this.owner),
                this.owner.highwayViewModelFactoryProvider.get());
          case 6:
            return (T) ProvideHighwayViewModelFactory.provide(this.component.preferencesProvider.get(),
                this.component.settingsProvider.get(), this.component.highwaySettingProvider.get());
          case 7:
            return (T) ProvideExpresswayItem.provide(this.owner.lifecycleOwnerProvider.get(),
                this.owner.expresswayViewModelProvider.get(), this.component.itemContextProvider.get());
          case 8:
            return (T) ProvideExpresswayViewModel.provide(VehicleLimitsComponent.getActivity(this.owner),
                this.owner.expresswayViewModelFactoryProvider.get());
          case 9:
            return (T) ProvideExpresswayViewModelFactory.provide(this.component.preferencesProvider.get(),
                this.component.settingsProvider.get(), this.component.expresswaySettingProvider.get());
          case 10:
            return (T) ProvideInternationalRoadItem.provide(this.owner.lifecycleOwnerProvider.get(),
                this.owner.internationalRoadViewModelProvider.get(), this.component.itemContextProvider.get());
          case 11:
            return (T) ProvideInternationalRoadViewModel.provide(VehicleLimitsComponent.getActivity(this.owner),
                this.owner.internationalRoadViewModelFactoryProvider.get());
          case 12:
            return (T) ProvideInternationalRoadViewModelFactory.provide(this.component.preferencesProvider.get(),
                this.component.settingsProvider.get(), this.component.internationalRoadSettingProvider.get());
          case 13:
            return (T) ProvideMainRoadItem.provide(this.owner.lifecycleOwnerProvider.get(),
                this.owner.mainRoadViewModelProvider.get(), this.component.itemContextProvider.get());
          case 14:
            return (T) ProvideMainRoadViewModel.provide(VehicleLimitsComponent.getActivity(this.owner),
                this.owner.mainRoadViewModelFactoryProvider.get());
          case 15:
            return (T) ProvideMainRoadViewModelFactory.provide(this.component.preferencesProvider.get(),
                this.component.settingsProvider.get(), this.component.mainRoadSettingProvider.get());
          case 16:
            return (T) ProvideSecondClassRoadItem.provide(this.owner.lifecycleOwnerProvider.get(),
                this.owner.secondClassRoadViewModelProvider.get(), this.component.itemContextProvider.get());
          case 17:
            return (T) ProvideSecondClassRoadViewModel.provide(VehicleLimitsComponent.getActivity(this.owner),
                this.owner.secondClassRoadViewModelFactoryProvider.get());
          case 18:
            return (T) ProvideSecondClassRoadViewModelFactory.provide(this.component.preferencesProvider.get(),
                this.component.settingsProvider.get(), this.component.secondClassRoadSettingProvider.get());
          case 19:
            return (T) ProvideCityItem.provide(this.owner.lifecycleOwnerProvider.get(),
                this.owner.cityViewModelProvider.get(), this.component.itemContextProvider.get());
          case 20:
            return (T) ProvideCityViewModel.provide(VehicleLimitsComponent.getActivity(this.owner),
                this.owner.cityViewModelFactoryProvider.get());
          case 21:
            return (T) ProvideCityViewModelFactory.provide(this.component.preferencesProvider.get(),
                this.component.settingsProvider.get(), this.component.citySettingProvider.get());
          case 22:
            return (T) ProvideResidentialItem.provide(this.owner.lifecycleOwnerProvider.get(),
                this.owner.residentialViewModelProvider.get(), this.component.itemContextProvider.get());
          case 23:
            return (T) ProvideResidentialViewModel.provide(VehicleLimitsComponent.getActivity(this.owner),
                this.owner.residentialViewModelFactoryProvider.get());
          case 24:
            return (T) ProvideResidentialViewModelFactory.provide(this.component.preferencesProvider.get(),
                this.component.settingsProvider.get(), this.component.residentialSettingProvider.get());
          case 25:
            return (T) ProvideDirtRoadItem.provide(this.owner.lifecycleOwnerProvider.get(),
                this.owner.dirtRoadViewModelProvider.get(), this.component.itemContextProvider.get());
          case 26:
            return (T) ProvideDirtRoadViewModel.provide(VehicleLimitsComponent.getActivity(this.owner),
                this.owner.dirtRoadViewModelFactoryProvider.get());
          case 27:
            return (T) ProvideDirtRoadViewModelFactory.provide(this.component.preferencesProvider.get(),
                this.component.settingsProvider.get(), this.component.dirtRoadSettingProvider.get());
          case 28:
            return (T) ProvideFerryItem.provide(this.owner.lifecycleOwnerProvider.get(),
                this.owner.ferryViewModelProvider.get(), this.component.itemContextProvider.get());
          case 29:
            return (T) ProvideFerryViewModel.provide(VehicleLimitsComponent.getActivity(this.owner),
                this.owner.ferryViewModelFactoryProvider.get());
          case 30:
            return (T) ProvideFerryViewModelFactory.provide(this.component.preferencesProvider.get(),
                this.component.settingsProvider.get(), this.component.ferrySettingProvider.get());
          case 31:
            return (T) ProvideCrossCountryItem.provide(this.owner.lifecycleOwnerProvider.get(),
                this.owner.crossCountryViewModelProvider.get(), this.component.itemContextProvider.get());
          case 32:
            return (T) ProvideCrossCountryViewModel.provide(VehicleLimitsComponent.getActivity(this.owner),
                this.owner.crossCountryViewModelFactoryProvider.get());
          case 33:
            return (T) ProvideCrossCountryViewModelFactory.provide(this.component.preferencesProvider.get(),
                this.component.settingsProvider.get(), this.component.crossCountrySettingProvider.get());
          default:
            // Only ids 0 to 33 have a binding. Any other id fails with an
            // AssertionError that carries the id, but only when get() is called, not
            // when the provider is built.
            throw new AssertionError(this.id);
        }
      }
    }
  }

  /**
   * Builder for SqlInjector. setInstance must be called with a non-null sql before build;
   * otherwise requireBuilderSet fails in build.
   */
  public static final class SqlComponentBuilder extends SqlInjector.Builder {
    public sql instance;
    public final AppComponent2 component;

    /**
     * The module argument is ignored; this constructor only delegates to the one-argument
     * form.
     */
    public SqlComponentBuilder(AppComponent2 component, ModuleStub module) {
      this(component);
    }

    @Override
    public SqlInjector build() {
      Preconditions.checkBuilderRequirement(instance, sql.class);
      return new SqlComponent(component, instance);
    }

    @Override
    public void setInstance(sql instance) {
      // Null is rejected when the value is set, so the error points here rather than at
      // build.
      this.instance = Preconditions.checkNotNull(instance);
    }

    public SqlComponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Builder whose final step is createComponent. It requires a non-null dialog, and its result
   * is a StringCodecs holding the app component and that dialog.
   */
  public static final class ChooseDeviceDialogComponentBuilder extends ChooseDeviceDialogInjector.Builder {
    public ChooseDeviceDialogFragment dialog;
    public final AppComponent2 component;

    /**
     * The module argument is ignored.
     */
    public ChooseDeviceDialogComponentBuilder(AppComponent2 component, ModuleStub module) {
      this(component);
    }

    @Override
    public ChooseDeviceDialogInjector createComponent() {
      Preconditions.checkBuilderRequirement(dialog, ChooseDeviceDialogFragment.class);
      return new StringCodecs(component, dialog);
    }

    @Override
    public void setDialog(ChooseDeviceDialogFragment dialog) {
      this.dialog = Preconditions.checkNotNull(dialog);
    }

    public ChooseDeviceDialogComponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Per-activity component for VehicleDataSettingsActivity. Of its 39 provider fields, 37 are
   * SwitchingProviders with indices 0–36; activityProvider and hostActivityProvider wrap the
   * activity itself.
   */
  public static final class VehicleDataSettingsComponent implements Mix {
    public Provider<TruckHeightsModel> truckHeightsModelProvider;
    public Provider<VehicleDataSettingsViewModel> settingsViewModelProvider;
    public Provider<ObstacleSettingsViewModel> obstacleSettingsProvider;
    public Provider<DerivedTaskBase> derivedTaskProvider;
    public Provider<VehicleMenu> vehicleMenuProvider;
    public Provider<VehicleDataModel> vehicleDataModelProvider;
    public Provider<TruckAxleLoadSetting> truckAxleLoadProvider;
    public Provider<TruckPassageModel> truckPassageModelProvider;
    public Provider<ObservableValue> observableValueProvider;
    public Provider<HostActivity> hostActivityProvider;
    public Provider<ViewModelStoreHolder> viewModelStoreHolderProvider;
    public Provider<TruckVehicleDataItem> truckVehicleDataItemProvider;
    public Provider<ConfiguredDsl2> configuredDsl2Provider;
    public Provider<Component2> component2Provider;
    public Provider<TruckHeightsItem> truckHeightsItemProvider;
    public Provider<NavigationActions> navigationActionsProvider;
    public Provider<ContextBinding> contextBindingProvider;
    public Provider<ExtendedStateHolder> extendedStateHolderProvider;
    public Provider<ConfiguredBase> configuredBaseProvider;
    public Provider<NonNormativeHeightViewModelFactory> nonNormativeHeightProvider;
    public Provider<AuxViewModelFactory> auxViewModelProvider;
    public Provider<VehicleDataSettingsActivity> activityProvider;
    public Provider<TruckParameters> truckParametersProvider;
    public Provider<PositionedLayer> positionedLayerProvider;
    public Provider<SessionModel> sessionModelProvider;
    public Provider<TruckHeightSetting> truckHeightSettingProvider;
    public Provider<RouteModel> routeModelProvider;
    public Provider<ConfigurableComponent> configurableProvider;
    public Provider<Route> routeProvider;
    public Provider<ModuleInstance> moduleInstanceProvider;
    public Provider<VehicleWarnings> vehicleWarningsProvider;
    public Provider<ViewModelFactory10> viewModelFactoryProvider;
    public Provider<PassageModel> passageModelProvider;
    public Provider<VehicleDataIncludeOption> includeOptionProvider;
    public Provider<MappedVehicleData> mappedVehicleDataProvider;
    public Provider<TruckPassageViewModelFactory> truckPassageProvider;
    public Provider<ContextualDrawer> contextualDrawerProvider;
    public Provider<DslHost> dslHostProvider;
    public Provider<ViewModelFactory21> viewModelFactory21Provider;
    public final VehicleDataSettingsComponent self = this;
    public final AppComponent2 component;
    public final VehicleDataSettingsActivity activity;

    public VehicleDataSettingsComponent(AppComponent2 component, VehicleDataSettingsActivity activity) {
      this.component = component;
      this.activity = activity;
      // Both initializers must finish before inject or any get(). The switching providers
      // read sibling fields on self when they run, so a field still unassigned at that point
      // would throw NullPointerException partway through a chain.
      initialize(activity);
      initializeLaterProviders(activity);
    }

    /**
     * Switching providers reach the activity through this accessor. It always returns the
     * constructor's activity, even if inject is later given a different one.
     */
    public static VehicleDataSettingsActivity getActivity(VehicleDataSettingsComponent instance) {
      return instance.activity;
    }

    /**
     * Sets each dependency on the activity and returns the same instance. It mixes app-level
     * providers (component.*) with this component's own, so both initializers must already
     * have run.
     */
    public final VehicleDataSettingsActivity injectActivity(VehicleDataSettingsActivity activity) {
      VehicleDataSettingsInjector.injectThemeManager(activity, component.themeManagerProvider.get());
      VehicleDataSettingsInjector.injectStorage(activity, component.storageProvider.get());
      VehicleDataSettingsInjector.injectResourceProvider(activity, component.resourceProvider.get());
      VehicleDataSettingsInjector.injectNavigationActions(activity, navigationActionsProvider.get());
      VehicleDataSettingsInjector.injectDslHost(activity, dslHostProvider.get());
      VehicleDataSettingsInjector.injectContextualDrawer(activity, contextualDrawerProvider.get());
      VehicleDataSettingsInjector.injectComponent(activity, component2Provider.get());
      VehicleDataSettingsInjector.injectConfiguredBase(activity, configuredBaseProvider.get());
      VehicleDataSettingsInjector.injectDerivedTask(activity, derivedTaskProvider.get());
      VehicleDataSettingsInjector.injectConfigurable(activity, configurableProvider.get());
      VehicleDataSettingsInjector.injectPositionedLayer(activity, positionedLayerProvider.get());
      VehicleDataSettingsInjector.injectExtendedStateHolder(activity, extendedStateHolderProvider.get());
      VehicleDataSettingsInjector.injectContextBinding(activity, contextBindingProvider.get());
      VehicleDataSettingsInjector.injectVehicleWarnings(activity, vehicleWarningsProvider.get());
      VehicleDataSettingsInjector.injectConfiguredDsl(activity, configuredDsl2Provider.get());
      VehicleDataSettingsInjector.injectVehicleMenu(activity, vehicleMenuProvider.get());
      VehicleDataSettingsInjector.injectSharedState(activity, component.sharedStateProvider.get());
      VehicleDataSettingsInjector.injectAndroidInjector(activity, component.androidInjector());
      VehicleDataSettingsInjector.injectActivityExtras(activity, component.activityExtrasProvider.get());
      return activity;
    }

    /**
     * Creates indices 22–36. Only provider objects are created here. Their dependencies,
     * including index 24 from initialize, are looked up on self when get() runs.
     */
    public final void initializeLaterProviders(VehicleDataSettingsActivity activity) {
      truckAxleLoadProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 23));
      extendedStateHolderProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 22));
      truckPassageProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 27));
      truckParametersProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 26));
      contextBindingProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 25));
      nonNormativeHeightProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 30));
      truckHeightsItemProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 29));
      vehicleWarningsProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 28));
      sessionModelProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 33));
      vehicleDataModelProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 32));
      configuredDsl2Provider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 31));
      routeModelProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 36));
      obstacleSettingsProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 35));
      vehicleMenuProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 34));
    }

    /**
     * Delegates to injectActivity and discards the returned activity.
     */
    @Override
    public void inject(VehicleDataSettingsActivity activity) {
      injectActivity(activity);
    }

    public final void initialize(VehicleDataSettingsActivity activity) {
      // Nothing in this method calls get(), so the assignment order here does not matter.
      // Within each group of three, the leaf with the highest index is listed last.
      navigationActionsProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 0));
      // The assignment inside the call also sets activityProvider, so hostActivityProvider
      // and activityProvider are backed by the same activity passed to the constructor.
      hostActivityProvider = MemoizingProviders.provider(activityProvider = InstanceProviders.create(activity));
      routeProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 3));
      includeOptionProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 2));
      dslHostProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 1));
      auxViewModelProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 6));
      observableValueProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 5));
      contextualDrawerProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 4));
      viewModelFactoryProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 9));
      truckVehicleDataItemProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 8));
      component2Provider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 7));
      viewModelFactory21Provider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 12));
      truckHeightsModelProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 11));
      configuredBaseProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 10));
      viewModelStoreHolderProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 15));
      settingsViewModelProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 14));
      derivedTaskProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 13));
      passageModelProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 18));
      truckHeightSettingProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 17));
      configurableProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 16));
      truckPassageModelProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 21));
      mappedVehicleDataProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 20));
      positionedLayerProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 19));
      moduleInstanceProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 24));
    }

    /**
     * One provider class serves all 37 bindings of this component, with the index choosing
     * what get() builds. The field a provider is stored in and the case its index selects must
     * describe the same type.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponent2 component;
      public final VehicleDataSettingsComponent self;
      public final int index;

      public SwitchingProvider(AppComponent2 component, VehicleDataSettingsComponent self, int index) {
        this.component = component;
        this.self = self;
        this.index = index;
      }

      @Override
      public T get() {
        // The index picks one binding. Each case builds one object from app-level
        // providers on component and from sibling providers on self. Example:
        // dslHostProvider (1) needs includeOptionProvider (2), which needs routeProvider
        // (3), which needs navigationActionsProvider (0), so one get() on index 1 walks 1
        // → 2 → 3 → 0.
        switch (index) {
          case 0:
            // The (T) casts are unchecked. If an index is paired with a field of
            // another type in the initializers, nothing fails here; the
            // ClassCastException surfaces where the caller uses the value.
            return (T) VehicleDataSettingsFactory.create(VehicleDataSettingsComponent.getActivity(self), component.resourceProvider.get(), component.navigatorProvider.get());
          case 1:
            return (T) ResultMapper5.map(self.hostActivityProvider.get(), self.includeOptionProvider.get(), component.storageProvider.get());
          case 2:
            return (T) VehicleDataSettingsProvider.provide(VehicleDataSettingsComponent.getActivity(self), self.routeProvider.get());
          case 3:
            return (T) RouteFactory8.create(component.resourceProvider.get(), self.navigationActionsProvider.get(), component.touchProvider.get(), component.sharedStateProvider.get());
          case 4:
            return (T) RoadSignFactory.create(self.hostActivityProvider.get(), self.observableValueProvider.get(), component.storageProvider.get());
          case 5:
            return (T) VehicleMenuFactory.create(VehicleDataSettingsComponent.getActivity(self), self.auxViewModelProvider.get());
          case 6:
            return (T) RouteModelFactory.create(component.resourceProvider.get(), self.navigationActionsProvider.get(), component.sharedStateProvider.get(), component.touchProvider.get());
          case 7:
            return (T) ComponentFactoryImpl.create(self.hostActivityProvider.get(), self.truckVehicleDataItemProvider.get(), component.storageProvider.get());
          case 8:
            return (T) VehicleDataFactory4.createVehicleData(VehicleDataSettingsComponent.getActivity(self), self.viewModelFactoryProvider.get());
          case 9:
            return (T) TruckWidthFactory.create(component.resourceProvider.get(), self.navigationActionsProvider.get(), component.sharedStateProvider.get(), component.moduleOptionsProvider.get());
          case 10:
            return (T) NonNormativeFactory.create(self.hostActivityProvider.get(), self.truckHeightsModelProvider.get(), component.storageProvider.get());
          case 11:
            return (T) TruckHeightsFactory.create(VehicleDataSettingsComponent.getActivity(self), self.viewModelFactory21Provider.get());
          case 12:
            return (T) SessionFactory5.create(component.resourceProvider.get(), component.sharedStateProvider.get(), component.displayProvider.get(), component.moduleOptionsProvider.get());
          case 13:
            return (T) DerivedTaskFactory.create(self.hostActivityProvider.get(), self.settingsViewModelProvider.get(), component.storageProvider.get());
          case 14:
            return (T) VehicleDataSettingsViewModelFactory.create(VehicleDataSettingsComponent.getActivity(self), self.viewModelStoreHolderProvider.get());
          case 15:
            return (T) RouteSessionFactory2.create(component.resourceProvider.get(), component.sharedStateProvider.get(), component.clipboardProvider.get(), component.moduleOptionsProvider.get());
          case 16:
            return (T) RouteItemFactory.create(self.hostActivityProvider.get(), self.truckHeightSettingProvider.get(), component.storageProvider.get());
          case 17:
            return (T) TruckAxleFactory.create(VehicleDataSettingsComponent.getActivity(self), self.passageModelProvider.get());
          case 18:
            return (T) PassageFactory.create(component.resourceProvider.get(), component.sharedStateProvider.get(), component.dialogProvider.get(), component.moduleOptionsProvider.get());
          case 19:
            return (T) RouteProviderFactory3.create(self.hostActivityProvider.get(), self.mappedVehicleDataProvider.get(), component.storageProvider.get());
          case 20:
            return (T) VehicleDataMapper.create(VehicleDataSettingsComponent.getActivity(self), self.truckPassageModelProvider.get());
          case 21:
            return (T) TruckPassageFactory.create(component.resourceProvider.get(), component.sharedStateProvider.get(), component.menuFactoryProvider.get(), component.moduleOptionsProvider.get());
          case 22:
            return (T) ExtendedFactory.create(self.hostActivityProvider.get(), self.truckAxleLoadProvider.get(), component.storageProvider.get());
          case 23:
            // moduleInstanceProvider (24) is assigned in initialize, while this
            // binding is created in initializeLaterProviders. Both run in the
            // constructor before any get(), so the split between the two methods does
            // not have to follow dependency order.
            return (T) VehicleDataFactory2.create(VehicleDataSettingsComponent.getActivity(self), self.moduleInstanceProvider.get());
          case 24:
            return (T) ModuleProvider.create(component.resourceProvider.get(), component.sharedStateProvider.get(), component.routeCacheProvider.get(), component.moduleOptionsProvider.get());
          case 25:
            return (T) new ContextBinding(self.hostActivityProvider.get(), self.truckParametersProvider.get(), component.storageProvider.get());
          case 26:
            return (T) TruckParametersFactory.create(VehicleDataSettingsComponent.getActivity(self), self.truckPassageProvider.get());
          case 27:
            return (T) new TruckPassageViewModelFactory(component.sharedStateProvider.get(), component.resourceProvider.get(), component.updateProvider.get(), component.moduleOptionsProvider.get());
          case 28:
            return (T) new VehicleWarnings(self.hostActivityProvider.get(), self.truckHeightsItemProvider.get(), component.storageProvider.get());
          case 29:
            return (T) VehicleDataSettingsProviderFactory.create(VehicleDataSettingsComponent.getActivity(self), self.nonNormativeHeightProvider.get());
          case 30:
            return (T) new NonNormativeHeightViewModelFactory(component.sharedStateProvider.get(), component.resourceProvider.get(), component.navigationStateProvider.get(), component.moduleOptionsProvider.get());
          case 31:
            return (T) ConfiguredDslFactory.create(self.hostActivityProvider.get(), self.vehicleDataModelProvider.get(), component.storageProvider.get());
          case 32:
            return (T) VehicleDataFactory.create(VehicleDataSettingsComponent.getActivity(self), self.sessionModelProvider.get());
          case 33:
            return (T) SessionFactory6.provide(component.resourceProvider.get(), self.navigationActionsProvider.get(), component.sharedStateProvider.get(), component.eventProvider.get(), component.notificationProvider.get(), component.mapStateProvider.get());
          case 34:
            return (T) PositionFactory.create(self.hostActivityProvider.get(), self.obstacleSettingsProvider.get(), component.storageProvider.get());
          case 35:
            return (T) VehicleDataSettingsProvider2.create(VehicleDataSettingsComponent.getActivity(self), self.routeModelProvider.get());
          case 36:
            return (T) RouteModelFactory2.create(component.resourceProvider.get(), self.navigationActionsProvider.get(), component.sharedStateProvider.get(), component.mapStateProvider.get(), component.notificationProvider.get());
          default:
            // Reached only for an index outside 0–36; every index assigned in the two
            // initializers has a case.
            throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * Per-activity component for SpeedExceededSettingActivity. It uses the same index-keyed scheme
   * as VehicleDataSettingsComponent, but with one initializer and indices 0–9.
   */
  public static final class SpeedExceededSettingComponent implements SpeedExceededSettingInjector {
    public Provider<SpeedLimitWarningSetting> speedLimitWarningProvider;
    public Provider<NavigationActions> navigationActionsProvider;
    public Provider<SpeedLimitRepeatOption> speedLimitRepeatProvider;
    public Provider<BaseDslController> baseDslControllerProvider;
    public Provider<SpeedExceededSettingActivity> activityProvider;
    public Provider<ViewModelFactory16> viewModelFactory16Provider;
    public Provider<HostActivity> hostActivityProvider;
    public Provider<RouteViewModelFactory8> routeViewModelFactoryProvider;
    public Provider<SpeedLimitRepeatViewModelFactory> speedLimitRepeatViewModelFactoryProvider;
    public Provider<SpeedExceededWarnItem> speedExceededWarnItemProvider;
    public Provider<SpeedAlertNotifier> speedAlertNotifierProvider;
    public Provider<SpeedAlertConfig> speedAlertConfigProvider;
    public final SpeedExceededSettingComponent self = this;
    public final AppComponent2 component;
    public final SpeedExceededSettingActivity activity;

    public SpeedExceededSettingComponent(AppComponent2 component, SpeedExceededSettingActivity activity) {
      this.component = component;
      this.activity = activity;
      // Every provider field is assigned before the constructor returns, so inject may be
      // called immediately after construction.
      initialize(activity);
    }

    public static SpeedExceededSettingActivity getActivity(SpeedExceededSettingComponent instance) {
      return instance.activity;
    }

    @Override
    public void inject(SpeedExceededSettingActivity activity) {
      injectActivity(activity);
    }

    /**
     * Only speedAlertConfig, speedAlertNotifier and baseDslController come from this
     * component. Getting each one runs its chain down to navigationActionsProvider (3).
     */
    public final SpeedExceededSettingActivity injectActivity(SpeedExceededSettingActivity activity) {
      SpeedExceededSettingBinder.setAlertSound(activity, component.resourceProvider.get());
      SpeedExceededSettingBinder.setAlertTimer(activity, component.storageProvider.get());
      SpeedExceededSettingBinder.setTheme(activity, component.themeManagerProvider.get());
      SpeedExceededSettingBinder.setAlertConfig(activity, speedAlertConfigProvider.get());
      SpeedExceededSettingBinder.setAlertNotifier(activity, speedAlertNotifierProvider.get());
      SpeedExceededSettingBinder.setAlertDisplay(activity, baseDslControllerProvider.get());
      SpeedExceededSettingBinder.setSpeedLimitSource(activity, component.sharedStateProvider.get());
      return activity;
    }

    public final void initialize(SpeedExceededSettingActivity activity) {
      // hostActivityProvider comes first, but no get() runs in this method, so no order is
      // required among these assignments.
      hostActivityProvider = MemoizingProviders.provider(activityProvider = InstanceProviders.create(activity));
      navigationActionsProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 3));
      routeViewModelFactoryProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 2));
      speedExceededWarnItemProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 1));
      speedAlertConfigProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 0));
      viewModelFactory16Provider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 6));
      speedLimitWarningProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 5));
      speedAlertNotifierProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 4));
      speedLimitRepeatViewModelFactoryProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 9));
      speedLimitRepeatProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 8));
      baseDslControllerProvider = MemoizingProviders.provider(new SwitchingProvider<>(component, self, 7));
    }

    /**
     * Same scheme as the vehicle settings provider: the index selects the binding, and the (T)
     * casts rely on each field being paired with the matching index.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponent2 component;
      public final SpeedExceededSettingComponent self;
      public final int index;

      public SwitchingProvider(AppComponent2 component, SpeedExceededSettingComponent self, int index) {
        this.component = component;
        this.self = self;
        this.index = index;
      }

      @Override
      public T get() {
        // Three chains share navigationActionsProvider (3): 0 → 1 → 2 → 3, 4 → 5 → 6 → 3
        // and 7 → 8 → 9 → 3. A get() on 0 therefore builds 1, 2 and 3 before the alert
        // config itself.
        switch (index) {
          case 0:
            return (T) SpeedAlertConfigFactory.create(self.hostActivityProvider.get(), self.speedExceededWarnItemProvider.get(), component.storageProvider.get());
          case 1:
            return (T) SpeedExceededSettingFactory.create(SpeedExceededSettingComponent.getActivity(self), self.routeViewModelFactoryProvider.get());
          case 2:
            return (T) RouteProviderFactory2.create(component.resourceProvider.get(), self.navigationActionsProvider.get(), component.soundSpeedLimitProvider.get(), component.sharedStateProvider.get());
          case 3:
            return (T) SpeedExceededFactory2.create(SpeedExceededSettingComponent.getActivity(self), component.resourceProvider.get(), component.navigatorProvider.get());
          case 4:
            return (T) SpeedAlertNotifierFactory.create(self.hostActivityProvider.get(), self.speedLimitWarningProvider.get(), component.storageProvider.get());
          case 5:
            return (T) SpeedExceededViewModelFactory.provide(SpeedExceededSettingComponent.getActivity(self), self.viewModelFactory16Provider.get());
          case 6:
            return (T) ClientFactory.create(component.resourceProvider.get(), self.navigationActionsProvider.get(), component.vehicleServiceProvider.get(), component.soundSpeedLimitProvider.get(), component.sharedStateProvider.get());
          case 7:
            return (T) BaseDslControllerFactory.create(self.hostActivityProvider.get(), self.speedLimitRepeatProvider.get(), component.storageProvider.get());
          case 8:
            return (T) SpeedExceededFactory.create(SpeedExceededSettingComponent.getActivity(self), self.speedLimitRepeatViewModelFactoryProvider.get());
          case 9:
            return (T) SpeedLimitRepeatModelFactory.create(component.resourceProvider.get(), self.navigationActionsProvider.get(), component.speedAlertSoundProvider.get(), component.soundSpeedLimitProvider.get(), component.sharedStateProvider.get());
          default:
            // Reached only for an index outside 0–9.
            throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * Builder taking a ChooseDeviceDialogFragment. createComponent() needs setCr to have run first.
   */
  public static final class CrProvider extends WCrInjectorBuilder.Builder {
    public final AppComponent2 appComponent2;

    public ChooseDeviceDialogFragment cr;

    public CrProvider(AppComponent2 appComponent2) {
      this.appComponent2 = appComponent2;
    }

    @Override
    public WCrInjectorBuilder createComponent() {
      BuilderChecks.checkSet(cr, ChooseDeviceDialogFragment.class);
      return new StringCodecs(appComponent2, cr);
    }

    @Override
    public void setCr(ChooseDeviceDialogFragment crOne) {
      this.cr = BuilderChecks.checkNotNull(crOne);
    }
  }

  /**
   * Per-activity component for the visible-elements settings screen. It holds one wrapped provider
   * per binding, and all of them are wired in the constructor.
   */
  public static final class VisibleElementsSettingsActivityComponent implements VisibleElementsSettingsActivityInjector {
    public Provider<TaskDispatcher> taskDispatcherProvider;

    public Provider<VisibilityLogHelper> visibilityLogProvider;

    public Provider<DirMarksSetting> dirMarksSettingProvider;

    public Provider<HorizontalLabelsSetting> horizontalLabelsProvider;

    public Provider<ConfigurableDsl> configurableDslProvider;

    public Provider<SettingsViewModelFactory4> settingsViewModelFactoryProvider;

    public Provider<ExtendedItem> extendedItemProvider;

    public Provider<SettingsScreenHost> lifecycleOwnerProvider;

    public Provider<AutoCbSettingItem> autoCbSettingProvider;

    public Provider<ViewModelFactory28> viewModelFactory28Provider;

    public Provider<ViewModelFactory6> viewModelFactory6Provider;

    public Provider<VisibleElementsSettingsActivity> activityProvider;

    public Provider<AddressItemSetting> addressItemSettingProvider;

    public Provider<DefaultDsl3> defaultDslProvider;

    public Provider<RoadLabelsViewModelFactory> roadLabelsViewModelFactoryProvider;

    public Provider<SettingsDependencies> settingsDependenciesProvider;

    public Provider<ViewModelFactory35> viewModelFactory35Provider;

    public Provider<ChainageSettingsItem> chainageSettingsProvider;

    public Provider<VisibilityMapHelper> visibilityMapProvider;

    public Provider<SelectionViewModelFactory> selectionViewModelFactoryProvider;

    public Provider<ViewModelFactory43> viewModelFactory43Provider;

    public Provider<VisibleElementsModel> visibleElementsModelProvider;

    public Provider<UseCaseViewModelFactory> useCaseViewModelFactoryProvider;

    public Provider<VisibilityPageInjector> visibilityPageProvider;

    public Provider<NavigationActions> navigationActionsProvider;

    public Provider<PlaceViewModelFactory> placeViewModelFactoryProvider;

    public Provider<PilotDashboardItem> pilotDashboardProvider;

    public Provider<FetchOptions> fetchOptionsProvider;

    public Provider<VisibilityDialogHelper> visibilityDialogProvider;

    public Provider<NotificationBarSetting> notificationBarSettingProvider;

    public Provider<VisibilityElementHelper> visibilityElementHelperProvider;

    public Provider<ThemedViewController> themedViewControllerProvider;

    public Provider<CompassSettingsItem> compassSettingsProvider;

    public final VisibleElementsSettingsActivityComponent self = this;

    public final AppComponent2 appComponent2;

    public final VisibleElementsSettingsActivity activity;

    public VisibleElementsSettingsActivityComponent(AppComponent2 appComponent2,
        VisibleElementsSettingsActivity activity) {
      this.appComponent2 = appComponent2;
      this.activity = activity;

      // Providers are dereferenced only inside get(), so neither initializer looks up another
      // binding while it runs. Both must still finish before inject(), because a chain can cross
      // them. CompassSettingsItem (23, set in the later initializer) needs
      // placeViewModelFactoryProvider (24, set in the first). A get() on a field still unassigned
      // would throw NullPointerException.
      initializeProviders(activity);
      initializeLaterProviders(activity);
    }

    /**
     * Reads every dependency through this component's providers or appComponent2. The bindings
     * were built around the constructor's activity, not around the argument passed here. The
     * argument is returned so the call can be chained.
     */
    public final VisibleElementsSettingsActivity injectVisibleElementsSettingsActivity(
        VisibleElementsSettingsActivity visibleElementsSettingsActivity) {
      VisibleElementsSettingsBinder.setResourceAccessor(visibleElementsSettingsActivity, appComponent2.resourceAccessorProvider.get());
      VisibleElementsSettingsBinder.setThemeManager(visibleElementsSettingsActivity, appComponent2.themeManagerProvider.get());
      VisibleElementsSettingsBinder.setLicense(visibleElementsSettingsActivity, appComponent2.licenseFiProvider.get());
      VisibleElementsSettingsBinder.setVisibilityLogHelper(visibleElementsSettingsActivity, visibilityLogProvider.get());
      VisibleElementsSettingsBinder.setThemedViewController(visibleElementsSettingsActivity, themedViewControllerProvider.get());
      VisibleElementsSettingsBinder.setExtendedItem(visibleElementsSettingsActivity, extendedItemProvider.get());
      VisibleElementsSettingsBinder.setVisibilityDialogHelper(visibleElementsSettingsActivity, visibilityDialogProvider.get());
      VisibleElementsSettingsBinder.setVisibilityMapHelper(visibleElementsSettingsActivity, visibilityMapProvider.get());
      VisibleElementsSettingsBinder.setTaskDispatcher(visibleElementsSettingsActivity, taskDispatcherProvider.get());
      VisibleElementsSettingsBinder.setVisibilityElementHelper(visibleElementsSettingsActivity, visibilityElementHelperProvider.get());
      VisibleElementsSettingsBinder.setConfigurableDsl(visibleElementsSettingsActivity, configurableDslProvider.get());
      VisibleElementsSettingsBinder.setVisibilityPageInjector(visibleElementsSettingsActivity, visibilityPageProvider.get());
      VisibleElementsSettingsBinder.setDefaultDsl(visibleElementsSettingsActivity, defaultDslProvider.get());
      VisibleElementsSettingsBinder.setProductList(visibleElementsSettingsActivity, appComponent2.productListProvider.get());
      return visibleElementsSettingsActivity;
    }

    /**
     * Assigns ids 22, 23 and 25 to 30. Their chains reach back into fields assigned by
     * initializeProviders, so this must run after it.
     */
    public final void initializeLaterProviders(VisibleElementsSettingsActivity activityParam) {
      this.compassSettingsProvider = CachingProvider.wrap(new SwitchingProvider<CompassSettingsItem>(appComponent2, self, 23));
      this.configurableDslProvider = CachingProvider.wrap(new SwitchingProvider<ConfigurableDsl>(appComponent2, self, 22));
      this.settingsViewModelFactoryProvider = CachingProvider.wrap(new SwitchingProvider<SettingsViewModelFactory4>(appComponent2, self, 27));
      this.autoCbSettingProvider = CachingProvider.wrap(new SwitchingProvider<AutoCbSettingItem>(appComponent2, self, 26));
      this.visibilityPageProvider = CachingProvider.wrap(new SwitchingProvider<VisibilityPageInjector>(appComponent2, self, 25));
      this.selectionViewModelFactoryProvider = CachingProvider.wrap(new SwitchingProvider<SelectionViewModelFactory>(appComponent2, self, 30));
      this.notificationBarSettingProvider = CachingProvider.wrap(new SwitchingProvider<NotificationBarSetting>(appComponent2, self, 29));
      this.defaultDslProvider = CachingProvider.wrap(new SwitchingProvider<DefaultDsl3>(appComponent2, self, 28));
    }

    @Override
    public void inject(VisibleElementsSettingsActivity visibleElementsSettingsActivity) {
      injectVisibleElementsSettingsActivity(visibleElementsSettingsActivity);
    }

    /**
     * Assigns ids 0 to 21 and 24. The assignment order is free because nothing is created here,
     * only wrapped.
     */
    public final void initializeProviders(VisibleElementsSettingsActivity activityParam) {
      // The activity handed to the constructor backs both activityProvider and
      // lifecycleOwnerProvider. Helper bindings receive it through lifecycleOwnerProvider, while
      // item bindings read it through getActivity.
      this.lifecycleOwnerProvider = CachingProvider.wrap(this.activityProvider = ConstantProvider.of(activityParam));
      this.navigationActionsProvider = CachingProvider.wrap(new SwitchingProvider<NavigationActions>(appComponent2, self, 3));
      this.useCaseViewModelFactoryProvider = CachingProvider.wrap(new SwitchingProvider<UseCaseViewModelFactory>(appComponent2, self, 2));
      this.pilotDashboardProvider = CachingProvider.wrap(new SwitchingProvider<PilotDashboardItem>(appComponent2, self, 1));
      this.visibilityLogProvider = CachingProvider.wrap(new SwitchingProvider<VisibilityLogHelper>(appComponent2, self, 0));
      this.settingsDependenciesProvider = CachingProvider.wrap(new SwitchingProvider<SettingsDependencies>(appComponent2, self, 6));
      this.visibleElementsModelProvider = CachingProvider.wrap(new SwitchingProvider<VisibleElementsModel>(appComponent2, self, 5));
      this.themedViewControllerProvider = CachingProvider.wrap(new SwitchingProvider<ThemedViewController>(appComponent2, self, 4));
      this.viewModelFactory35Provider = CachingProvider.wrap(new SwitchingProvider<ViewModelFactory35>(appComponent2, self, 9));
      this.fetchOptionsProvider = CachingProvider.wrap(new SwitchingProvider<FetchOptions>(appComponent2, self, 8));
      this.extendedItemProvider = CachingProvider.wrap(new SwitchingProvider<ExtendedItem>(appComponent2, self, 7));
      this.roadLabelsViewModelFactoryProvider = CachingProvider.wrap(new SwitchingProvider<RoadLabelsViewModelFactory>(appComponent2, self, 12));
      this.horizontalLabelsProvider = CachingProvider.wrap(new SwitchingProvider<HorizontalLabelsSetting>(appComponent2, self, 11));
      this.visibilityDialogProvider = CachingProvider.wrap(new SwitchingProvider<VisibilityDialogHelper>(appComponent2, self, 10));
      this.viewModelFactory28Provider = CachingProvider.wrap(new SwitchingProvider<ViewModelFactory28>(appComponent2, self, 15));
      this.dirMarksSettingProvider = CachingProvider.wrap(new SwitchingProvider<DirMarksSetting>(appComponent2, self, 14));
      this.visibilityMapProvider = CachingProvider.wrap(new SwitchingProvider<VisibilityMapHelper>(appComponent2, self, 13));
      this.viewModelFactory6Provider = CachingProvider.wrap(new SwitchingProvider<ViewModelFactory6>(appComponent2, self, 18));
      this.chainageSettingsProvider = CachingProvider.wrap(new SwitchingProvider<ChainageSettingsItem>(appComponent2, self, 17));
      this.taskDispatcherProvider = CachingProvider.wrap(new SwitchingProvider<TaskDispatcher>(appComponent2, self, 16));
      this.viewModelFactory43Provider = CachingProvider.wrap(new SwitchingProvider<ViewModelFactory43>(appComponent2, self, 21));
      this.addressItemSettingProvider = CachingProvider.wrap(new SwitchingProvider<AddressItemSetting>(appComponent2, self, 20));
      this.visibilityElementHelperProvider = CachingProvider.wrap(new SwitchingProvider<VisibilityElementHelper>(appComponent2, self, 19));
      this.placeViewModelFactoryProvider = CachingProvider.wrap(new SwitchingProvider<PlaceViewModelFactory>(appComponent2, self, 24));
    }

    /**
     * Static accessor used by the item cases to reach the constructor's activity.
     */
    public static VisibleElementsSettingsActivity getActivity(
        VisibleElementsSettingsActivityComponent visibleElementsSettingsActivityComponent) {
      return visibleElementsSettingsActivityComponent.activity;
    }

    // Creates the binding selected by id, reading its dependencies from the component's providers.
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponent2 appComponent2;

      public final VisibleElementsSettingsActivityComponent visibleElementsSettingsActivityComponent;

      public final int id;

      public SwitchingProvider(AppComponent2 appComponent2,
          VisibleElementsSettingsActivityComponent visibleElementsSettingsActivityComponent,
          int idParam) {
        this.appComponent2 = appComponent2;
        this.visibleElementsSettingsActivityComponent = visibleElementsSettingsActivityComponent;
        this.id = idParam;
      }

      /**
       * Each id selects one binding. The ids and the field each provider is stored in are fixed by
       * the initializer methods, and the cast to T only holds if the two agree. If a
       * SwitchingProvider is built with an id for another type, the unchecked cast passes silently
       * here and the ClassCastException surfaces later, in the caller. Every call re-runs the
       * create method for its id; any reuse comes from the CachingProvider.wrap applied around
       * each instance.
       */
      @Override
      public T get() {
        // Ids form ten groups of three, plus the shared id 3, and each group is a chain. The
        // helper id asks for the item id, and the item id asks for the view-model factory id. For
        // example, 0 reads pilotDashboardProvider (1), 1 reads useCaseViewModelFactoryProvider
        // (2), and 2 reads navigationActionsProvider (3). Adding a binding means adding a case, a
        // field and an initializer line with the same id.
        switch (id) {
          case 0:
          return (T) VisibilityLogHelperModule.create(this.visibleElementsSettingsActivityComponent.lifecycleOwnerProvider.get(), this.visibleElementsSettingsActivityComponent.pilotDashboardProvider.get(), this.appComponent2.licenseFiProvider.get());

          case 1:
          return (T) PilotDashboardItemModule.create(VisibleElementsSettingsActivityComponent.getActivity(this.visibleElementsSettingsActivityComponent), this.visibleElementsSettingsActivityComponent.useCaseViewModelFactoryProvider.get());

          case 2:
          return (T) UseCaseViewModelFactoryModule.create(this.appComponent2.productListProvider.get(), this.appComponent2.resourceAccessorProvider.get(), this.visibleElementsSettingsActivityComponent.navigationActionsProvider.get(), this.appComponent2.speedLimitProvider.get());

          case 3:
          // NavigationActions is the one binding shared across groups. Every view-model factory
          // case and settingsDependencies (6) read it through navigationActionsProvider.
          return (T) NavigationActionsModule.create(VisibleElementsSettingsActivityComponent.getActivity(this.visibleElementsSettingsActivityComponent), this.appComponent2.resourceAccessorProvider.get(), this.appComponent2.navigationSourceProvider.get());

          case 4:
          // This group (4, 5, 6) feeds ThemedViewController through VisibleElementsModel and
          // SettingsDependencies, not through a view-model factory like the other groups.
          return (T) ThemedViewControllerModule.create(this.visibleElementsSettingsActivityComponent.lifecycleOwnerProvider.get(), this.visibleElementsSettingsActivityComponent.visibleElementsModelProvider.get(), this.appComponent2.licenseFiProvider.get());

          case 5:
          return (T) VisibleElementsModelModule.create(VisibleElementsSettingsActivityComponent.getActivity(this.visibleElementsSettingsActivityComponent), this.visibleElementsSettingsActivityComponent.settingsDependenciesProvider.get());

          case 6:
          // Unlike the other factory cases, this one takes resourceAccessor before
          // navigationActions, and it ends with estateSpeedProvider rather than productList. Do
          // not reorder these arguments to match the neighbouring cases.
          return (T) SettingsDependenciesModule.create(this.appComponent2.resourceAccessorProvider.get(), this.visibleElementsSettingsActivityComponent.navigationActionsProvider.get(), this.appComponent2.productListProvider.get(), this.appComponent2.estateSpeedProvider.get());

          case 7:
          return (T) ExtendedItemModule.create(this.visibleElementsSettingsActivityComponent.lifecycleOwnerProvider.get(), this.visibleElementsSettingsActivityComponent.fetchOptionsProvider.get(), this.appComponent2.licenseFiProvider.get());

          case 8:
          return (T) FetchOptionsModule.create(VisibleElementsSettingsActivityComponent.getActivity(this.visibleElementsSettingsActivityComponent), this.visibleElementsSettingsActivityComponent.viewModelFactory35Provider.get());

          case 9:
          return (T) ViewModelFactory35Module.create(this.visibleElementsSettingsActivityComponent.navigationActionsProvider.get(), this.appComponent2.resourceAccessorProvider.get(), this.appComponent2.gpsCoordsProvider.get(), this.appComponent2.productListProvider.get());

          case 10:
          return (T) VisibilityDialogHelperModule.create(this.visibleElementsSettingsActivityComponent.lifecycleOwnerProvider.get(), this.visibleElementsSettingsActivityComponent.horizontalLabelsProvider.get(), this.appComponent2.licenseFiProvider.get());

          case 11:
          return (T) HorizontalLabelsSettingModule.create(VisibleElementsSettingsActivityComponent.getActivity(this.visibleElementsSettingsActivityComponent), this.visibleElementsSettingsActivityComponent.roadLabelsViewModelFactoryProvider.get());

          case 12:
          return (T) RoadLabelsViewModelFactoryModule.create(this.visibleElementsSettingsActivityComponent.navigationActionsProvider.get(), this.appComponent2.resourceAccessorProvider.get(), this.appComponent2.roadLabelsProvider.get(), this.appComponent2.productListProvider.get());

          case 13:
          return (T) VisibilityMapHelperModule.create(this.visibleElementsSettingsActivityComponent.lifecycleOwnerProvider.get(), this.visibleElementsSettingsActivityComponent.dirMarksSettingProvider.get(), this.appComponent2.licenseFiProvider.get());

          case 14:
          return (T) DirMarksSettingModule.create(VisibleElementsSettingsActivityComponent.getActivity(this.visibleElementsSettingsActivityComponent), this.visibleElementsSettingsActivityComponent.viewModelFactory28Provider.get());

          case 15:
          return (T) ViewModelFactory28Module.create(this.visibleElementsSettingsActivityComponent.navigationActionsProvider.get(), this.appComponent2.resourceAccessorProvider.get(), this.appComponent2.showDirMarksProvider.get(), this.appComponent2.productListProvider.get());

          case 16:
          return (T) TaskDispatcherModule.create(this.visibleElementsSettingsActivityComponent.lifecycleOwnerProvider.get(), this.visibleElementsSettingsActivityComponent.chainageSettingsProvider.get(), this.appComponent2.licenseFiProvider.get());

          case 17:
          return (T) ChainageSettingsItemModule.create(VisibleElementsSettingsActivityComponent.getActivity(this.visibleElementsSettingsActivityComponent), this.visibleElementsSettingsActivityComponent.viewModelFactory6Provider.get());

          case 18:
          return (T) ViewModelFactory6Module.create(this.visibleElementsSettingsActivityComponent.navigationActionsProvider.get(), this.appComponent2.resourceAccessorProvider.get(), this.appComponent2.addressListSelectionProvider.get(), this.appComponent2.productListProvider.get());

          case 19:
          return (T) VisibilityElementHelperModule.create(this.visibleElementsSettingsActivityComponent.lifecycleOwnerProvider.get(), this.visibleElementsSettingsActivityComponent.addressItemSettingProvider.get(), this.appComponent2.licenseFiProvider.get());

          case 20:
          return (T) AddressItemSettingModule.create(VisibleElementsSettingsActivityComponent.getActivity(this.visibleElementsSettingsActivityComponent), this.visibleElementsSettingsActivityComponent.viewModelFactory43Provider.get());

          case 21:
          return (T) ViewModelFactory43Module.create(this.visibleElementsSettingsActivityComponent.navigationActionsProvider.get(), this.appComponent2.resourceAccessorProvider.get(), this.appComponent2.addressItemProvider.get(), this.appComponent2.productListProvider.get());

          case 22:
          return (T) ConfigurableDslModule.create(this.visibleElementsSettingsActivityComponent.lifecycleOwnerProvider.get(), this.visibleElementsSettingsActivityComponent.compassSettingsProvider.get(), this.appComponent2.licenseFiProvider.get());

          case 23:
          return (T) CompassSettingsItemModule.create(VisibleElementsSettingsActivityComponent.getActivity(this.visibleElementsSettingsActivityComponent), this.visibleElementsSettingsActivityComponent.placeViewModelFactoryProvider.get());

          case 24:
          return (T) PlaceViewModelFactoryModule.create(this.visibleElementsSettingsActivityComponent.navigationActionsProvider.get(), this.appComponent2.resourceAccessorProvider.get(), this.appComponent2.placeArgsProvider.get(), this.appComponent2.productListProvider.get());

          case 25:
          return (T) VisibilityPageInjectorModule.create(this.visibleElementsSettingsActivityComponent.lifecycleOwnerProvider.get(), this.visibleElementsSettingsActivityComponent.autoCbSettingProvider.get(), this.appComponent2.licenseFiProvider.get());

          case 26:
          return (T) AutoCbSettingItemModule.create(VisibleElementsSettingsActivityComponent.getActivity(this.visibleElementsSettingsActivityComponent), this.visibleElementsSettingsActivityComponent.settingsViewModelFactoryProvider.get());

          case 27:
          return (T) SettingsViewModelFactory4Module.create(this.visibleElementsSettingsActivityComponent.navigationActionsProvider.get(), this.appComponent2.resourceAccessorProvider.get(), this.appComponent2.mapShowAutoCbProvider.get(), this.appComponent2.productListProvider.get());

          case 28:
          return (T) DefaultDsl3Module.create(this.visibleElementsSettingsActivityComponent.lifecycleOwnerProvider.get(), this.visibleElementsSettingsActivityComponent.notificationBarSettingProvider.get(), this.appComponent2.licenseFiProvider.get());

          case 29:
          return (T) NotificationBarSettingModule.create(VisibleElementsSettingsActivityComponent.getActivity(this.visibleElementsSettingsActivityComponent), this.visibleElementsSettingsActivityComponent.selectionViewModelFactoryProvider.get());

          case 30:
          return (T) SelectionViewModelFactoryModule.create(this.visibleElementsSettingsActivityComponent.navigationActionsProvider.get(), this.appComponent2.resourceAccessorProvider.get(), this.appComponent2.selectionSourceProvider.get(), this.appComponent2.productListProvider.get());

          // Reached only for an id outside 0..30, which is an inconsistency between the
          // initializers and this switch.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Each builder holds one seeded object and the AppComponent. build creates a new component on
   * every call, so two builds from one seed give two separate components sharing that object.
   */
  public static final class InjectionTargetComponentBuilder extends InjectionTargetInjector.Builder {
    public InjectionTarget target;
    public final AppComponent component;

    @Override
    public InjectionTargetInjector build() {
      // seedInstance must run before build, because target is null until then. The seeded object
      // is passed with its class to Preconditions.checkBuilderRequirement, then handed together with the shared AppComponent to
      // a new component.
      Preconditions.checkBuilderRequirement(target, InjectionTarget.class);
      return new InjectionTargetComponent(component, target);
    }

    @Override
    public void seedInstance(InjectionTarget target) {
      // A second seedInstance call replaces the stored target, and later builds use the
      // replacement.
      this.target = Preconditions.checkNotNull(target);
    }

    public InjectionTargetComponentBuilder(AppComponent component) {
      this.component = component;
    }
  }

  public static final class DownloadActivitySubcomponentBuilder extends DownloadActivityInjector.Builder {
    public DownloadActivity activity;
    public final AppComponent component;

    @Override
    public DownloadActivityInjector build() {
      Preconditions.checkBuilderRequirement(activity, DownloadActivity.class);
      return new DownloadActivityComponent(component, activity);
    }

    @Override
    public void seedInstance(DownloadActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    public DownloadActivitySubcomponentBuilder(AppComponent component) {
      this.component = component;
    }
  }

  /**
   * Built for one activity. Its providers share the AppComponent and reach each other's fields
   * through self.
   */
  public static final class MapScaleSettingsComponent implements MapScaleSettingsActivityInjector {
    public taf<SettingsObservablePresenter> settingsObservablePresenter;
    public taf<StatisticsRecorderPresenter> statisticsRecorderPresenter;
    public taf<StatisticsRecorder> statisticsRecorder;
    public taf<SettingsApiPresenter> settingsApiPresenter;
    public taf<SettingsRouter> router;
    public taf<StatisticsRecorderInteractor> statisticsRecorderInteractor;
    public taf<SettingsNotificationPresenter> settingsNotificationPresenter;
    public taf<SettingsNotification> settingsNotification;
    public taf<MapScaleSettingsActivity> activityInstance;
    public taf<SettingsObservable> settingsObservable;
    public taf<SettingsApiInteractor> settingsApiInteractor;
    public taf<SettingsScreen> screen;
    public taf<SettingsDependencyPresenter> settingsDependencyPresenter;
    public taf<SettingsDependency> settingsDependency;
    public taf<RouteStateResolverInteractor> routeStateResolverInteractor;
    public taf<SettingsNotificationInteractor> settingsNotificationInteractor;
    public taf<SettingsDependencyInteractor> settingsDependencyInteractor;
    public taf<RouteStateResolverPresenter> routeStateResolverPresenter;
    public taf<SettingsApi> settingsApi;
    public taf<RouteStateResolver> routeStateResolver;
    public taf<SettingsObservableInteractor> settingsObservableInteractor;
    /**
     * Field initializers run before the constructor body, so self already refers to this object
     * when initialize hands it to each SwitchingProvider.
     */
    public final MapScaleSettingsComponent self = this;
    public final AppComponent component;
    public final MapScaleSettingsActivity activity;

    public MapScaleSettingsComponent(AppComponent component, MapScaleSettingsActivity activity) {
      this.component = component;
      this.activity = activity;
      initialize(activity);
    }

    /**
     * Used by provider cases that need the activity. It always returns the activity stored by the
     * constructor.
     */
    public static MapScaleSettingsActivity getActivity(MapScaleSettingsComponent instance) {
      return instance.activity;
    }

    @Override
    public void inject(MapScaleSettingsActivity activity) {
      injectMapScaleSettingsActivity(activity);
    }

    /**
     * Only instance receives fields. Component-wide objects come from AppComponent and
     * screen-local ones from this component's providers. Every screen-local chain ends in
     * router.get(), so one inject call reaches router from several places.
     */
    public final MapScaleSettingsActivity injectMapScaleSettingsActivity(MapScaleSettingsActivity instance) {
      // The fragment injector here is the same AppComponent provider every view factory in this
      // component receives.
      MapScaleSettingsActivityFields.injectFragmentInjector(instance, component.fragmentInjector.get());
      MapScaleSettingsActivityFields.injectThemeManager(instance, component.themeManager.get());
      MapScaleSettingsActivityFields.injectSettingsAssembler(instance, component.settingsAssembler.get());
      MapScaleSettingsActivityFields.injectRouteStateResolver(instance, routeStateResolver.get());
      MapScaleSettingsActivityFields.injectSettingsApi(instance, settingsApi.get());
      MapScaleSettingsActivityFields.injectSettingsNotification(instance, settingsNotification.get());
      MapScaleSettingsActivityFields.injectSettingsObservable(instance, settingsObservable.get());
      MapScaleSettingsActivityFields.injectStatisticsRecorder(instance, statisticsRecorder.get());
      MapScaleSettingsActivityFields.injectSettingsDependency(instance, settingsDependency.get());
      MapScaleSettingsActivityFields.injectAppSchedulers(instance, component.appSchedulers.get());
      MapScaleSettingsActivityFields.injectRouter(instance, router.get());
      return instance;
    }

    /**
     * Called once from the constructor. Afterwards each field holds a provider that the inject
     * method and the other providers read.
     */
    public final void initialize(MapScaleSettingsActivity activity) {
      // screen and activityInstance come from the activity passed in. Constructing a
      // SwitchingProvider reads no field; sibling fields are read only inside its get(). So the
      // order of these assignments matters only in that every field must be set before the first
      // get().
      screen = aFk.jnn(activityInstance = XJp.gGv(activity));
      // The router depends only on the activity and AppComponent values. This keeps the chains
      // acyclic: if any case it builds asked for router again, get() would recurse without end.
      router = aFk.jnn(new SwitchingProvider<>(component, self, 3));
      routeStateResolverInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 2));
      routeStateResolverPresenter = aFk.jnn(new SwitchingProvider<>(component, self, 1));
      routeStateResolver = aFk.jnn(new SwitchingProvider<>(component, self, 0));
      settingsApiInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 6));
      settingsApiPresenter = aFk.jnn(new SwitchingProvider<>(component, self, 5));
      settingsApi = aFk.jnn(new SwitchingProvider<>(component, self, 4));
      settingsNotificationInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 9));
      settingsNotificationPresenter = aFk.jnn(new SwitchingProvider<>(component, self, 8));
      settingsNotification = aFk.jnn(new SwitchingProvider<>(component, self, 7));
      settingsObservableInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 12));
      settingsObservablePresenter = aFk.jnn(new SwitchingProvider<>(component, self, 11));
      settingsObservable = aFk.jnn(new SwitchingProvider<>(component, self, 10));
      statisticsRecorderInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 15));
      statisticsRecorderPresenter = aFk.jnn(new SwitchingProvider<>(component, self, 14));
      statisticsRecorder = aFk.jnn(new SwitchingProvider<>(component, self, 13));
      settingsDependencyInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 18));
      settingsDependencyPresenter = aFk.jnn(new SwitchingProvider<>(component, self, 17));
      settingsDependency = aFk.jnn(new SwitchingProvider<>(component, self, 16));
    }

    // Creates the binding selected by index on demand.
    public static final class SwitchingProvider<T> implements taf<T> {
      public final AppComponent component;
      public final MapScaleSettingsComponent self;
      public final int index;

      public SwitchingProvider(AppComponent component, MapScaleSettingsComponent self, int index) {
        this.component = component;
        this.self = self;
        this.index = index;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The index picks one binding. A view case asks for its presenter, the presenter asks for
        // its interactor, and the interactor asks for the router, so one get() on a view can build
        // four objects. Indices come in triples per feature: view v, presenter v+1, interactor
        // v+2. For example, settingsApi is 4, its presenter 5 and its interactor 6. The router
        // sits alone at 3.
        switch (index) {
          case 0:
            // The cast to T is unchecked and erased at runtime. A case that returns the wrong type
            // for its field fails only where the caller uses the result, as a ClassCastException.
            return (T) RouteStateResolverFactory.create(self.screen.get(), self.routeStateResolverPresenter.get(), component.fragmentInjector.get());
          case 1:
            // getActivity returns the activity captured by the constructor, not the instance given
            // to inject. Presenters and the router are therefore tied to the activity this
            // component was built for, even if inject receives another one.
            return (T) RouteStateResolverPresenterFactory.create(getActivity(self), self.routeStateResolverInteractor.get());
          case 2:
            return (T) RouteStateResolverInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.routeStateResolverRepository.get(), self.router.get());
          case 3:
            return (T) MapScaleSettingsRouterFactory.create(getActivity(self), component.settingsAssembler.get(), component.settingsNavigator.get());
          case 4:
            return (T) SettingsApiFactory.create(self.screen.get(), self.settingsApiPresenter.get(), component.fragmentInjector.get());
          case 5:
            return (T) SettingsApiPresenterFactory.create(getActivity(self), self.settingsApiInteractor.get());
          case 6:
            return (T) SettingsApiInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.settingsApiRepository.get(), self.router.get());
          case 7:
            return (T) SettingsNotificationFactory.create(self.screen.get(), self.settingsNotificationPresenter.get(), component.fragmentInjector.get());
          case 8:
            return (T) SettingsNotificationPresenterFactory.create(getActivity(self), self.settingsNotificationInteractor.get());
          case 9:
            return (T) SettingsNotificationInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.settingsNotificationRepository.get(), self.router.get());
          case 10:
            return (T) SettingsObservableFactory.create(self.screen.get(), self.settingsObservablePresenter.get(), component.fragmentInjector.get());
          case 11:
            return (T) SettingsObservablePresenterFactory.create(getActivity(self), self.settingsObservableInteractor.get());
          case 12:
            return (T) SettingsObservableInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.settingsObservableRepository.get(), self.router.get());
          case 13:
            return (T) StatisticsRecorderFactory.create(self.screen.get(), self.statisticsRecorderPresenter.get(), component.fragmentInjector.get());
          case 14:
            return (T) StatisticsRecorderPresenterFactory.create(getActivity(self), self.statisticsRecorderInteractor.get());
          case 15:
            return (T) StatisticsRecorderInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.statisticsRecorderRepository.get(), self.router.get());
          case 16:
            return (T) SettingsDependencyFactory.create(self.screen.get(), self.settingsDependencyPresenter.get(), component.fragmentInjector.get());
          case 17:
            return (T) SettingsDependencyPresenterFactory.create(getActivity(self), self.settingsDependencyInteractor.get());
          case 18:
            return (T) SettingsDependencyInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.settingsDependencyRepository.get(), self.router.get());
          default:
            // An index with no case fails here, when get() runs rather than when the provider is
            // constructed. A new binding therefore needs both a case and a matching index in
            // initialize.
            throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * Built for one activity, like the map scale component, but with a fourth object per feature
   * group only in the theme initializer group.
   */
  public static final class AutomaticFunctionsSettingsComponent implements AutomaticFunctionsSettingsActivityInjector {
    public taf<AutoFunctionsDependencyPresenter> dependencyPresenter;
    public taf<AutoFunctionsApiPresenter> apiPresenter;
    public taf<AutoFunctionsApi> api;
    public taf<AutoFunctionsThemeInitializerView> themeInitializerView;
    public taf<AutoFunctionsUiPresenter> uiPresenter;
    public taf<SettingsRouter> router;
    public taf<AutoFunctionsApiInteractor> apiInteractor;
    public taf<AutoFunctionsNotificationPresenter> notificationPresenter;
    public taf<AutoFunctionsNotification> notification;
    public taf<AutomaticFunctionsSettingsActivity> activityInstance;
    public taf<AutoFunctionsDependency> dependency;
    public taf<AutoFunctionsUiInteractor> uiInteractor;
    public taf<SettingsScreen> screen;
    public taf<AutoFunctionsThemeInitializerPresenter> themeInitializerPresenter;
    public taf<AutoFunctionsObservablePresenter> observablePresenter;
    public taf<AutoFunctionsObservable> observable;
    public taf<AutoFunctionsNavigationInteractor> navigationInteractor;
    public taf<AutoFunctionsThemeInitializer> themeInitializer;
    public taf<AutoFunctionsNotificationInteractor> notificationInteractor;
    public taf<AutoFunctionsObservableInteractor> observableInteractor;
    public taf<AutoFunctionsNavigationPresenter> navigationPresenter;
    public taf<AutoFunctionsThemeInitializerInteractor> themeInitializerInteractor;
    public taf<AutoFunctionsUi> ui;
    public taf<AutoFunctionsNavigation> navigation;
    public taf<AutoFunctionsDependencyInteractor> dependencyInteractor;
    public final AutomaticFunctionsSettingsComponent self = this;
    public final AppComponent component;
    public final AutomaticFunctionsSettingsActivity activity;

    public AutomaticFunctionsSettingsComponent(AppComponent component,
        AutomaticFunctionsSettingsActivity activity) {
      this.component = component;
      this.activity = activity;
      initialize(activity);
    }

    public static AutomaticFunctionsSettingsActivity getActivity(
        AutomaticFunctionsSettingsComponent instance) {
      return instance.activity;
    }

    @Override
    public void inject(AutomaticFunctionsSettingsActivity activity) {
      injectAutomaticFunctionsSettingsActivity(activity);
    }

    public final AutomaticFunctionsSettingsActivity injectAutomaticFunctionsSettingsActivity(AutomaticFunctionsSettingsActivity instance) {
      // Component-wide values are injected first, then the six feature objects and the router.
      // Each feature get() builds its own presenter and interactor chain and asks for router
      // again.
      AutomaticFunctionsInjector.injectAssembler(instance, component.settingsAssembler.get());
      AutomaticFunctionsInjector.injectFragmentInjector(instance, component.fragmentInjector.get());
      AutomaticFunctionsInjector.injectTheme(instance, component.themeManager.get());
      AutomaticFunctionsInjector.injectNavigation(instance, navigation.get());
      AutomaticFunctionsInjector.injectUi(instance, ui.get());
      AutomaticFunctionsInjector.injectNotification(instance, notification.get());
      AutomaticFunctionsInjector.injectDependency(instance, dependency.get());
      AutomaticFunctionsInjector.injectApi(instance, api.get());
      AutomaticFunctionsInjector.injectObservable(instance, observable.get());
      AutomaticFunctionsInjector.injectThemeInitializer(instance, themeInitializer.get());
      AutomaticFunctionsInjector.injectAppSchedulers(instance, component.appSchedulers.get());
      AutomaticFunctionsInjector.injectRouter(instance, router.get());
      return instance;
    }

    public final void initialize(AutomaticFunctionsSettingsActivity activity) {
      screen = aFk.jnn(activityInstance = XJp.gGv(activity));
      router = aFk.jnn(new SwitchingProvider<>(component, self, 3));
      navigationInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 2));
      navigationPresenter = aFk.jnn(new SwitchingProvider<>(component, self, 1));
      // navigation is index 0 and follows the same order as the other groups: router first, then
      // interactor, presenter and view.
      navigation = aFk.jnn(new SwitchingProvider<>(component, self, 0));
      uiInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 6));
      uiPresenter = aFk.jnn(new SwitchingProvider<>(component, self, 5));
      ui = aFk.jnn(new SwitchingProvider<>(component, self, 4));
      notificationInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 9));
      notificationPresenter = aFk.jnn(new SwitchingProvider<>(component, self, 8));
      notification = aFk.jnn(new SwitchingProvider<>(component, self, 7));
      dependencyInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 12));
      dependencyPresenter = aFk.jnn(new SwitchingProvider<>(component, self, 11));
      dependency = aFk.jnn(new SwitchingProvider<>(component, self, 10));
      apiInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 15));
      apiPresenter = aFk.jnn(new SwitchingProvider<>(component, self, 14));
      api = aFk.jnn(new SwitchingProvider<>(component, self, 13));
      observableInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 18));
      observablePresenter = aFk.jnn(new SwitchingProvider<>(component, self, 17));
      observable = aFk.jnn(new SwitchingProvider<>(component, self, 16));
      themeInitializerView = aFk.jnn(new SwitchingProvider<>(component, self, 21));
      // The theme initializer group breaks the triple pattern. View 21 and interactor 22 both feed
      // presenter 20, which feeds the initializer at 19.
      themeInitializerInteractor = aFk.jnn(new SwitchingProvider<>(component, self, 22));
      themeInitializerPresenter = aFk.jnn(new SwitchingProvider<>(component, self, 20));
      themeInitializer = aFk.jnn(new SwitchingProvider<>(component, self, 19));
    }

    // Creates the binding selected by index on demand.
    public static final class SwitchingProvider<T> implements taf<T> {
      public final AppComponent component;
      public final AutomaticFunctionsSettingsComponent self;
      public final int index;

      public SwitchingProvider(AppComponent component, AutomaticFunctionsSettingsComponent self, int index) {
        this.component = component;
        this.self = self;
        this.index = index;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Same layout as the map scale provider: view v, presenter v+1 and interactor v+2 for each
        // feature, with the router at 3. The exception is the theme initializer group at 19 to 22.
        // Any index above 22 reaches the default.
        switch (index) {
          case 0:
            return (T) AutoFunctionsNavigationFactory.create(self.screen.get(), self.navigationPresenter.get(), component.fragmentInjector.get());
          case 1:
            return (T) AutoFunctionsNavigationPresenterFactory.create(getActivity(self), self.navigationInteractor.get());
          case 2:
            return (T) AutoFunctionsNavigationInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.autoFunctionsNavigationRepository.get(), self.router.get());
          case 3:
            return (T) AutoFunctionsSettingsRouterFactory.create(getActivity(self), component.settingsAssembler.get(), component.settingsNavigator.get());
          case 4:
            return (T) AutoFunctionsUiFactory.create(self.screen.get(), self.uiPresenter.get(), component.fragmentInjector.get());
          case 5:
            return (T) AutoFunctionsUiPresenterFactory.create(getActivity(self), self.uiInteractor.get());
          case 6:
            return (T) AutoFunctionsUiInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.autoFunctionsUiRepository.get(), self.router.get());
          case 7:
            return (T) AutoFunctionsNotificationFactory.create(self.screen.get(), self.notificationPresenter.get(), component.fragmentInjector.get());
          case 8:
            return (T) AutoFunctionsNotificationPresenterFactory.create(getActivity(self), self.notificationInteractor.get());
          case 9:
            return (T) AutoFunctionsNotificationInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.autoFunctionsNotificationRepository.get(), self.router.get());
          case 10:
            return (T) AutoFunctionsDependencyFactory.create(self.screen.get(), self.dependencyPresenter.get(), component.fragmentInjector.get());
          case 11:
            return (T) AutoFunctionsDependencyPresenterFactory.create(getActivity(self), self.dependencyInteractor.get());
          case 12:
            // Unlike its siblings, the dependency interactor also receives the notification
            // repository.
            return (T) AutoFunctionsDependencyInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.autoFunctionsDependencyRepository.get(), self.router.get(),
                component.autoFunctionsNotificationRepository.get());
          case 13:
            return (T) AutoFunctionsApiFactory.create(self.screen.get(), self.apiPresenter.get(), component.fragmentInjector.get());
          case 14:
            return (T) AutoFunctionsApiPresenterFactory.create(getActivity(self), self.apiInteractor.get());
          case 15:
            return (T) AutoFunctionsApiInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.autoFunctionsApiRepository.get(), self.router.get());
          case 16:
            return (T) AutoFunctionsObservableFactory.create(self.screen.get(), self.observablePresenter.get(), component.fragmentInjector.get());
          case 17:
            return (T) AutoFunctionsObservablePresenterFactory.create(getActivity(self), self.observableInteractor.get());
          case 18:
            // The observable interactor also receives the api repository.
            return (T) AutoFunctionsObservableInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.autoFunctionsObservableRepository.get(), self.router.get(),
                component.autoFunctionsApiRepository.get());
          case 19:
            return (T) AutoFunctionsThemeInitializerFactory.create(self.screen.get(), self.themeInitializerPresenter.get(), component.fragmentInjector.get());
          case 20:
            // This presenter takes a separate view as well as its interactor. Its repository comes
            // from a method call on AppComponent rather than from a provider field.
            return (T) AutoFunctionsThemeInitializerPresenterFactory.create(getActivity(self), self.themeInitializerView.get(), self.themeInitializerInteractor.get(), component.autoFunctionsThemeInitializerRepository());
          case 21:
            return (T) AutoFunctionsThemeInitializerViewFactory.create(getActivity(self));
          case 22:
            return (T) AutoFunctionsThemeInitializerInteractorFactory.create(component.appSchedulers.get(), component.settingsAssembler.get(), component.autoFunctionsThemeInitializerRepository(), self.router.get());
          default:
            throw new AssertionError(index);
        }
      }
    }
  }

  public static final class SplashScreenInjector implements SplashScreenComponent {
    public final SplashScreenInjector self = this;
    public final AppComponent component;

    /**
     * The activity argument is not kept. All fields come from AppComponent, some through provider
     * fields and some, such as splashSettings and splashRouter, through method calls.
     */
    public SplashScreenInjector(AppComponent component, SplashScreenActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(SplashScreenActivity instance) {
      injectActivity(instance);
    }

    public final SplashScreenActivity injectActivity(SplashScreenActivity instance) {
      // The base activity field is set before the splash fields, though each setter only receives
      // a value.
      BaseActivityFields.setActivityHelper(instance, component.activityHelper.get());
      SplashScreenFields.setSplashSettings(instance, component.splashSettings());
      // The splash service field is filled from androidAutoService.
      SplashScreenFields.setSplashService(instance, component.androidAutoService.get());
      SplashScreenFields.setSplashProvider(instance, component.splashProvider.get());
      SplashScreenFields.setSplashState(instance, component.splashState.get());
      SplashScreenFields.setSplashRouter(instance, component.splashRouter());
      SplashScreenFields.setSplashLauncher(instance, component.splashLauncher.get());
      SplashScreenFields.setSplashHelper(instance, component.splashHelper.get());
      return instance;
    }
  }

  /**
   * Builds the injector for {@link MapDataUpdateDialog}.
   */
  public static final class MapDataUpdateDialogSubcomponentBuilder extends MapDataUpdateDialogSubcomponent.Builder {
    public final AppComponent component;

    /**
     * seed sets this and build reads it. It stays null until seed is called.
     */
    public MapDataUpdateDialog dialog;

    public MapDataUpdateDialogSubcomponentBuilder(AppComponent component, InjectorConstructorTag tag) {
      this(component);
    }

    public MapDataUpdateDialogSubcomponentBuilder(AppComponent component) {
      this.component = component;
    }

    @Override
    public MapDataUpdateDialogSubcomponent build() {
      // seed must be called before build. Repeated builds each return a new injector holding the
      // same dialog.
      InjectionChecks.checkBuilderRequirement(dialog, MapDataUpdateDialog.class);
      return new MapDataUpdateDialogInjector(component, dialog);
    }

    @Override
    public void seed(MapDataUpdateDialog instance) {
      // A later call replaces the earlier instance.
      this.dialog = InjectionChecks.checkNotNull(instance);
    }
  }

  /**
   * Builds the injector for {@link AMFlutterFragmentActivity}.
   */
  public static final class FlutterActivityInjectorBuilder extends unnamed.FlutterActivitySubcomponent.Builder {
    public final AppComponent component;

    /**
     * setActivity sets this and build reads it. It stays null until setActivity is called.
     */
    public AMFlutterFragmentActivity activity;

    public FlutterActivityInjectorBuilder(final AppComponent component, final InjectorConstructorTag tag) {
      this(component);
    }

    public FlutterActivityInjectorBuilder(final AppComponent component) {
      this.component = component;
    }

    @Override
    public unnamed.FlutterActivitySubcomponent build() {
      // setActivity must be called before build. Each build returns a new component bound to the
      // same activity.
      InjectionChecks.checkBuilderRequirement(activity, AMFlutterFragmentActivity.class);
      return new FlutterActivityInjectorComponent(component, activity);
    }

    @Override
    public void setActivity(final AMFlutterFragmentActivity activity) {
      // A later call replaces the stored activity.
      this.activity = InjectionChecks.checkNotNull(activity);
    }
  }

  /**
   * Injects the dependencies of {@link SettingsDetailsActivity}.
   */
  public static final class SettingsDetailsInjector implements SettingsDetailsActivityModule_BindSettingsDetails {
    public final AppComponent component;

    public final SettingsDetailsActivity activity;

    /**
     * This is a self-reference given to each SettingsDetailsProvider. A field initializer runs
     * before the constructor body, so this is never null when initProviders runs.
     */
    public final SettingsDetailsInjector settingsDetailsInjector = this;

    public TypedResultListener<VoidAction> dataProvider;

    public TypedResultListener<NavigationActions> settingsProvider;

    public SettingsDetailsInjector(final AppComponent component, final SettingsDetailsActivity activity) {
      this.component = component;
      // This activity is the one the data and settings providers use, whatever instance is later
      // passed to inject.
      this.activity = activity;
      // initProviders must stay the last step of the constructor. It reads component, which has to
      // be assigned above it. It also reads settingsDetailsInjector, which its field initializer
      // sets before any constructor statement runs. Moving this call above the component
      // assignment would hand both providers a null component.
      initProviders(activity);
    }

    /**
     * This static accessor lets SettingsDetailsProvider reach the activity through the injector
     * reference. It returns the activity fixed at construction.
     */
    public static SettingsDetailsActivity getSettingsDetailsActivity(SettingsDetailsInjector injector) {
      return injector.activity;
    }

    public final void initProviders(final SettingsDetailsActivity activity) {
      // Index 0 selects the data branch in SettingsDetailsProvider.get and index 1 selects the
      // settings branch. Each index must match the generic type of the field it is stored in. get
      // casts without a check, so a mismatch shows up only as a ClassCastException where the value
      // is used, not here.
      this.dataProvider = CachedProviders.of(new SettingsDetailsProvider<>(component, settingsDetailsInjector, 0));
      this.settingsProvider = CachedProviders.of(new SettingsDetailsProvider<>(component, settingsDetailsInjector, 1));
    }

    /**
     * Each member gets its value from a get call made at that point, so the providers are invoked
     * in the order listed. The data and settings values come from the constructor's activity even
     * if a different instance is passed here. The same instance is returned so callers can chain.
     */
    public final SettingsDetailsActivity injectSettingsDetailsActivity(
        final SettingsDetailsActivity instance) {
      SettingsDetailsActivity_MembersInjector.injectPreferences(instance, component.preferencesProvider.get());
      SettingsDetailsActivity_MembersInjector.injectRoutePopup(instance, component.routePopupProvider.get());
      // A new map is built on every injection, which calls every setting method in
      // buildMapSettings again.
      SettingsDetailsActivity_MembersInjector.injectMapSettings(instance, buildMapSettings());
      SettingsDetailsActivity_MembersInjector.injectWindowManagerHolder(instance, component.windowManagerHolderProvider.get());
      SettingsDetailsActivity_MembersInjector.injectFavoriteSource(instance, component.location2Provider.get());
      SettingsDetailsActivity_MembersInjector.injectDriveScale(instance, component.drive2dScale2.get());
      SettingsDetailsActivity_MembersInjector.injectData(instance, dataProvider.get());
      SettingsDetailsActivity_MembersInjector.injectLiveDrive(instance, component.liveDriveProvider.get());
      SettingsDetailsActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
      SettingsDetailsActivity_MembersInjector.injectSearchStore(instance, component.searchStoreProvider.get());
      SettingsDetailsActivity_MembersInjector.injectCarService(instance, component.carServiceProvider.get());
      return instance;
    }

    @Override
    public void inject(final SettingsDetailsActivity activity) {
      // The return value is dropped because the instance is filled in place.
      injectSettingsDetailsActivity(activity);
    }

    /**
     * This pairs every SettingKey shown with an entry taken from the component, in the listed
     * order. Each call creates a new map and calls each listed component method once. The final
     * call in the chain yields the Map. Adding a key here means adding one more pair before that
     * final call.
     */
    public Map<SettingKey, SettingEntry> buildMapSettings() {
      return ImmutableMap.<SettingKey, SettingEntry>builderWithExpectedSize(111)
          .put(SettingKey.MAP_DURING_DAY, component.mapDuringDaySetting())
          .put(SettingKey.MAP_DURING_NIGHT, component.mapDuringNightSetting())
          .put(SettingKey.HORIZON, component.horizonSetting())
          .put(SettingKey.INCLINATION, component.inclinationSetting())
          .put(SettingKey.VISIBLE_ELEMENTS_PILOT_DASHBOARD, component.createWeatherService())
          .put(SettingKey.BUILDINGS, component.buildingsSetting())
          .put(SettingKey.INTERFACE, component.createLocationComponent())
          .put(SettingKey.LABEL_FONT, component.createRouteOptions())
          .put(SettingKey.MAP_SCALING, component.mapScalingSetting())
          .put(SettingKey.NAVIGATION, component.navigationSetting())
          .put(SettingKey.ROAD_OUTLINE, component.createStatusComponent())
          .put(SettingKey.VISIBLE_ELEMENTS, component.visibleElementsSetting())
          .put(SettingKey.READER, component.readerSetting())
          .put(SettingKey.LICENSE, component.createAlertComponent())
          .put(SettingKey.MUTE_MUSIC, component.muteMusicSetting())
          .put(SettingKey.MINIMAL_VOLUME_SPEED, component.minimalVolumeSpeedSetting())
          .put(SettingKey.MINIMAL_VOLUME, component.minimalVolumeSetting())
          .put(SettingKey.MAX_VOLUME_SPEED, component.maxVolumeSpeedSetting())
          .put(SettingKey.MAX_VOLUME, component.maxVolumeSetting())
          .put(SettingKey.ALWAYS_USE_SPEAKER, component.createReminderService())
          .put(SettingKey.SOUNDS_WHILE_CALLING, component.soundsWhileCallingSetting())
          .put(
              SettingKey.CHANGE_VOLUME_ACCORDING_TO_SPEED,
              component.createPoiComponent()
          )
          .put(SettingKey.AFTER_CALCULATE_ROUTE, component.afterCalculateRouteSetting())
          .put(SettingKey.AFTER_NAVIGATION_END, component.createSensorComponent())
          .put(SettingKey.AUTO_SORTING, component.autoSortingSetting())
          .put(SettingKey.AVOID_CROSSING_BORDERS, component.createLocaleComponent())
          .put(SettingKey.AVOID_DIRT_ROADS, component.avoidDirtRoadsSetting())
          .put(SettingKey.AVOID_U_TURNS, component.createBackupService())
          .put(SettingKey.DELETE_ROUTE, component.deleteRouteSetting())
          .put(SettingKey.COMPENSATE_DEVIATION, component.createContactService())
          .put(SettingKey.IGNORE_GPS_DEVIATION, component.ignoreGpsDeviationSetting())
          .put(
              SettingKey.DISPLAY_STREETS_ONLY_CITIES,
              component.createResourceComponent()
          )
          .put(
              SettingKey.DISPLAY_SYSTEM_NOTIFICATION_BAR,
              component.displaySystemNotificationBarSetting()
          )
          .put(SettingKey.KEEP_SCREEN_ON, component.createAccountService())
          .put(
              SettingKey.NAVIGATE_DURING_SLEEP_OPTION,
              component.navigateDuringSleepSetting()
          )
          .put(SettingKey.SUPPORT_WEARABLES, component.supportWearablesSetting())
          .put(SettingKey.UNIT, component.unitSetting())
          .put(SettingKey.AUTOMATIC_NIGHT_MODE, component.automaticNightModeSetting())
          .put(
              SettingKey.AUTOMATIC_MAP_ROTATION,
              component.automaticMapRotationSetting()
          )
          .put(SettingKey.SCREEN_ORIENTATION, component.screenOrientationSetting())
          .put(SettingKey.AUTOMATIC_NEXT_MANEUVER_ZOOM, component.automaticNextManeuverZoomSetting())
          .put(SettingKey.AUTOMATIC_NEXT_MANEUVER_ZOOM_VALUE, component.automaticNextManeuverZoomValueSetting())
          .put(SettingKey.AUTOMATIC_POI_ZOOM, component.createSessionService())
          .put(SettingKey.AUTOMATIC_POI_ZOOM_VALUE, component.automaticPoiZoomValueSetting())
          .put(SettingKey.MAP_SCALE_2D_FIRST_CITY, component.mapScale2dFirstSetting())
          .put(SettingKey.MAP_SCALE_2D_SECOND_MIDDLE, component.mapScale2dSecondSetting())
          .put(SettingKey.MAP_SCALE_2D_THIRD_REVIEW, component.mapScale2dThirdSetting())
          .put(SettingKey.MAP_SCALE_3D_FIRST_CITY, component.createSoundPlayer())
          .put(SettingKey.MAP_SCALE_3D_SECOND_MIDDLE, component.mapScale3dSecondSetting())
          .put(SettingKey.MAP_SCALE_3D_THIRD_REVIEW, component.mapScale3dThirdSetting())
          .put(
              SettingKey.VISIBLE_ELEMENTS_COORDINATES,
              component.coordinatesSetting()
          )
          .put(
              SettingKey.VISIBLE_ELEMENTS_HORIZONTAL_LABELS,
              component.horizontalLabelsSetting()
          )
          .put(
              SettingKey.VISIBLE_ELEMENTS_MAP_DIRECTIONS_MARKS,
              component.mapDirectionsMarksSetting()
          )
          .put(SettingKey.VISIBLE_ELEMENTS_PIQUETAGE, component.piquetageSetting())
          .put(SettingKey.VISIBLE_ELEMENTS_ESTATE_ENUMERATION, component.createBluetoothComponent())
          .put(SettingKey.VISIBLE_ELEMENTS_TRAFFIC_LIGHTS, component.createSpeedCameraService())
          .put(SettingKey.VISIBLE_ELEMENTS_COMPASS, component.compassSetting())
          .put(SettingKey.VISIBLE_ELEMENTS_STATUS_BAR, component.statusBarSetting())
          .put(SettingKey.OPTINOUT_FIREBASE_ANALYTICS, component.createTimerComponent())
          .put(
              SettingKey.OPTINOUT_AUTOMAPA_ANALYTICS,
              component.optInOutAppAnalyticsSetting()
          )
          .put(
              SettingKey.OPTINOUT_EXTERNAL_ANALYTICS,
              component.createHistoryComponent()
          )
          .put(SettingKey.OPTINOUT_GOOGLE_ADTARGETING, component.googleAdTargetingSetting())
          .put(SettingKey.VISIBLE_ELEMENTS_AUTOCB, component.autocbSetting())
          .put(
              SettingKey.SOUND_MESSAGES_CORNERS,
              component.soundMessagesCornersSetting()
          )
          .put(
              SettingKey.SOUND_MESSAGES_DISABLE_GPS,
              component.soundMessagesDisableGpsSetting()
          )
          .put(
              SettingKey.SOUND_MESSAGES_NAVIGATION,
              component.soundMessagesNavigationSetting()
          )
          .put(SettingKey.SOUND_MESSAGES_POI, component.soundMessagesPoiSetting())
          .put(SettingKey.SOUND_MESSAGES_ROAD_PARAMS, component.createCloudStorage())
          .put(
              SettingKey.SOUND_MESSAGES_STRAIGHT_AHEAD_NEXT_MANEUVER,
              component.straightAheadSetting()
          )
          .put(SettingKey.BLUETOOTH_USE, component.createLicenseChecker())
          .put(SettingKey.BLUETOOTH_DELAY, component.createUpdateChecker())
          .put(SettingKey.SOUND_MESSAGES_WELCOME, component.createMapFactory())
          .put(
              SettingKey.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE_BEFORE_MANEUVER,
              component.sequenceFirstBeforeManeuverSetting()
          )
          .put(
              SettingKey.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE,
              component.sequenceFirstSetting()
          )
          .put(SettingKey.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE_SPEED, component.sequenceFirstSpeedSetting())
          .put(
              SettingKey.SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE_BEFORE_MANEUVER,
              component.createTokenService()
          )
          .put(SettingKey.SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE, component.createFileService())
          .put(SettingKey.SOUND_MESSAGES_SEQUENCE_THIRD_MESSAGE, component.createMapTheme())
          .put(SettingKey.SPEED_EXCEEDED_WARN, component.createNavigationStore())
          .put(SettingKey.SPEED_EXCEEDED_WARN_SPEED, component.createPreferenceComponent())
          .put(SettingKey.SPEED_EXCEEDED_WARN_REPEAT, component.createSettingsComponent())
          .put(SettingKey.VEHICLE_DATA_INCLUDE, component.createTouchService())
          .put(SettingKey.VEHICLE_DATA_SPEED_LIMITS_MAX_SPEED, component.vehicleMaxSpeedSetting())
          .put(SettingKey.VEHICLE_DATA_SPEED_LIMITS_CITY_ROAD_SPEED, component.vehicleCityRoadSpeedSetting())
          .put(SettingKey.VEHICLE_DATA_SPEED_LIMITS_CROSS_COUNTRY_ROAD_SPEED, component.vehicleCrossCountryRoadSpeedSetting())
          .put(SettingKey.VEHICLE_DATA_SPEED_LIMITS_DIRTY_ROAD_SPEED, component.vehicleDirtyRoadSpeedSetting())
          .put(SettingKey.VEHICLE_DATA_SPEED_LIMITS_EXPRESS_ROAD_SPEED, component.vehicleExpressRoadSpeedSetting())
          .put(SettingKey.VEHICLE_DATA_SPEED_LIMITS_FERRY_ROAD_SPEED, component.vehicleFerryRoadSpeedSetting())
          .put(SettingKey.VEHICLE_DATA_SPEED_LIMITS_HIGHWAY_ROAD_SPEED, component.vehicleHighwayRoadSpeedSetting())
          .put(SettingKey.VEHICLE_DATA_SPEED_LIMITS_INTERNATIONAL_ROAD_SPEED, component.vehicleInternationalRoadSpeedSetting())
          .put(SettingKey.VEHICLE_DATA_SPEED_LIMITS_CITY_MAIN_ROAD_SPEED, component.vehicleCityMainRoadSpeedSetting())
          .put(SettingKey.VEHICLE_DATA_SPEED_LIMITS_MAIN_ROAD_SPEED, component.createDisplayService())
          .put(SettingKey.VEHICLE_DATA_SPEED_LIMITS_SECOND_CLASS_ROAD_SPEED, component.createUpdateComponent())
          .put(SettingKey.VEHICLE_DATA_IS_TRUCK, component.vehicleIsTruckSetting())
          .put(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_AXLE_LOAD, component.createSearchCacheComponent())
          .put(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_HEIGHT, component.truckHeightSetting())
          .put(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_PRIVILIGED_TRUCK, component.getLocationProvider())
          .put(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_NON_NORMATIVE_HEIGHTS, component.truckNonNormativeHeightsSetting())
          .put(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_LENGTH, component.createMapService())
          .put(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_WEIGHT, component.createTimerService())
          .put(SettingKey.VEHICLE_DATA_TRUCK_PARAMS_WIDTH, component.getPreferencesHelper())
          .put(SettingKey.VEHICLE_DATA_PRIVILEGED_VEHICLE, component.privilegedVehicleSetting())
          .put(SettingKey.VEHICLE_DATA_IGNORE_BLOCKADE, component.createRouteHistory())
          .put(SettingKey.VEHICLE_DATA_IGNORE_B1_SIGN, component.ignoreB1SignSetting())
          .put(SettingKey.TRAFFIC_LIVE_DRIVE, component.createNotificationComponent())
          .put(SettingKey.SOUND_MESSAGES_ROAD_DISTANCE_INTERVAL, component.roadDistanceIntervalSetting())
          .put(SettingKey.MAP_CLOUD, component.mapCloudSetting())
          .put(SettingKey.MAP_CLOUD_FAVORITES, component.mapCloudFavoritesSetting())
          .put(SettingKey.MAP_CLOUD_HISTORY, component.mapCloudHistorySetting())
          .put(SettingKey.MAP_CLOUD_SETTINGS, component.mapCloudSettingsSetting())
          .put(SettingKey.NIGHTLY_AUTO_UPDATE, component.nightlyAutoUpdateSetting())
          .build();
    }

    /**
     * Creates the activity-bound values: index 0 for the data, index 1 for the settings.
     */
    public static final class SettingsDetailsProvider<T> implements TypedResultListener<T> {
      public final AppComponent component;

      public final SettingsDetailsInjector injector;

      public final int index;

      public SettingsDetailsProvider(final AppComponent component, final SettingsDetailsInjector injector,
          final int index) {
        this.component = component;
        this.injector = injector;
        this.index = index;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The index is fixed at construction, and initProviders only ever creates providers with 0
        // and 1.
        switch (index) {
          // Both branches read the activity given to the injector's constructor, not the instance
          // later passed to inject.
          case 0: return (T) VoidActionFactory.create(getSettingsDetailsActivity(injector));

          case 1: return (T) NavigationActionsFactory.provideSettingsDetails(getSettingsDetailsActivity(injector), component.navigationDataProvider.get(), component.navigationStateProvider.get());

          // Any other index is a wiring error. It fails at once with the index as the message
          // instead of returning null.
          default: throw new AssertionError(index);
        }
      }
    }
  }

  /**
   * Injector for {@link SettingsActivity} holding the providers of its screen sections.
   */
  public static final class SettingsActivityComponent implements SettingsActivitySubcomponent {
    /**
     * These fields are non-final and have no initializer, so each reads null until it is assigned.
     */
    public TypedResultListener<MapSection> mapSectionProvider;
    public TypedResultListener<MapColorsSection> mapColorsSectionProvider;
    public TypedResultListener<HorizonSection> horizonSectionProvider;
    public TypedResultListener<InclinationSection> inclinationSectionProvider;
    public TypedResultListener<BuildingsSection> buildingsSectionProvider;
    public TypedResultListener<InterfaceSection> interfaceSectionProvider;
    public TypedResultListener<LabelFontSection> labelFontSectionProvider;
    public TypedResultListener<MapScalingSection> mapScalingSectionProvider;
    public TypedResultListener<NavigationSection> navigationSectionProvider;
    public TypedResultListener<RoadOutlineSection> roadOutlineSectionProvider;
    public TypedResultListener<VisibleElementsSection> visibleElementsSectionProvider;
    public TypedResultListener<ReaderSection> readerSectionProvider;
    public TypedResultListener<LicenseSection> licenseSectionProvider;
    public TypedResultListener<MuteMusicSection> muteMusicSectionProvider;
    public TypedResultListener<VolumeSection> volumeSectionProvider;
    public TypedResultListener<SpeakerSection> speakerSectionProvider;
    public TypedResultListener<CallingSection> callingSectionProvider;
    public TypedResultListener<RouteCalculationSection> routeCalculationSectionProvider;
    public TypedResultListener<NavigationEndSection> navigationEndSectionProvider;
    public TypedResultListener<SortingSection> sortingSectionProvider;
    public TypedResultListener<BordersSection> bordersSectionProvider;
    public TypedResultListener<DirtRoadsSection> dirtRoadsSectionProvider;
    public TypedResultListener<UTurnsSection> uTurnsSectionProvider;
    public TypedResultListener<DeleteRouteSection> deleteRouteSectionProvider;
    public TypedResultListener<DeviationSection> deviationSectionProvider;
    public TypedResultListener<GpsDeviationSection> gpsDeviationSectionProvider;
    public TypedResultListener<StreetsSection> streetsSectionProvider;
    public TypedResultListener<NotificationBarSection> notificationBarSectionProvider;
    public TypedResultListener<ScreenOnSection> screenOnSectionProvider;
    public TypedResultListener<SleepSection> sleepSectionProvider;
    public TypedResultListener<WearablesSection> wearablesSectionProvider;
    public TypedResultListener<UnitsSection> unitsSectionProvider;
    public TypedResultListener<NightModeSection> nightModeSectionProvider;
    public TypedResultListener<MapRotationSection> mapRotationSectionProvider;
    public TypedResultListener<ScreenOrientationSection> screenOrientationSectionProvider;
    public TypedResultListener<ManeuverZoomSection> maneuverZoomSectionProvider;
    public TypedResultListener<PoiZoomSection> poiZoomSectionProvider;
    public TypedResultListener<MapScaleSection> mapScaleSectionProvider;
    public TypedResultListener<CoordinatesSection> coordinatesSectionProvider;
    public TypedResultListener<CompassSection> compassSectionProvider;
    public TypedResultListener<StatusBarSection> statusBarSectionProvider;
    public TypedResultListener<AnalyticsSection> analyticsSectionProvider;
    public TypedResultListener<AdTargetingSection> adTargetingSectionProvider;
    public TypedResultListener<SoundMessagesSection> soundMessagesSectionProvider;
    public TypedResultListener<BluetoothSection> bluetoothSectionProvider;
    public TypedResultListener<MessageSequenceSection> messageSequenceSectionProvider;
    public TypedResultListener<SpeedWarningSection> speedWarningSectionProvider;
    public TypedResultListener<VehicleDataSection> vehicleDataSectionProvider;
    public TypedResultListener<SpeedLimitsSection> speedLimitsSectionProvider;
    public TypedResultListener<TruckParamsSection> truckParamsSectionProvider;
    public TypedResultListener<BlockadesSection> blockadesSectionProvider;
    public TypedResultListener<LiveDriveSection> liveDriveSectionProvider;
    public TypedResultListener<MapCloudSection> mapCloudSectionProvider;
    public TypedResultListener<AutoUpdateSection> autoUpdateSectionProvider;
    public TypedResultListener<WelcomeSection> welcomeSectionProvider;
    public TypedResultListener<CloudHistorySection> cloudHistorySectionProvider;
  }

  /**
   * Subcomponent for OnlyOneDialogFragmentWrapper. It holds only the parent component.
   */
  public static final class DialogWrapperSubcomponent implements DialogWrapperInjector {
    public final DialogWrapperSubcomponent self = this;

    public final AppComponent2 component;

    public DialogWrapperSubcomponent(AppComponent2 component, OnlyOneDialogFragmentWrapper wrapper) {
      this.component = component;
    }

    // The wrapper has no members to inject.
    @Override
    public void inject(OnlyOneDialogFragmentWrapper wrapper) {}
  }

  /**
   * Builds the DownloadActivity subcomponent. The parent component is fixed at construction and
   * passed unchanged to every subcomponent this builder makes.
   */
  public static final class DownloadActivityBuilder extends DownloadActivityInjector.Builder {
    public final AppComponent2 component;

    public DownloadActivity activity;

    public DownloadActivityBuilder(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public void setActivity(DownloadActivity activity) {
      // The null check runs when the activity is set. The check in build covers the other case,
      // where setActivity was never called.
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public DownloadActivityInjector build() {
      // The activity field starts null, so this stops a build that setActivity did not precede.
      // Each call creates a new subcomponent from whatever activity was set last.
      Preconditions.checkBuilderRequirement(activity, DownloadActivity.class);
      return new DownloadActivitySubcomponent(component, activity);
    }
  }

  /**
   * Builds the StoreActivity subcomponent. setActivity must run before build.
   */
  public static final class StoreActivityBuilder extends StoreActivityInjector.Builder {
    public final AppComponent2 component;

    public StoreActivity activity;

    public StoreActivityBuilder(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public void setActivity(StoreActivity activity) {
      // Null is rejected when the activity is set, separately from the check in build that one was
      // set.
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public StoreActivityInjector build() {
      // Each build creates a new subcomponent. If setActivity runs again, the next build uses the
      // new activity.
      Preconditions.checkBuilderRequirement(activity, StoreActivity.class);
      return new StoreActivitySubcomponent(component, activity);
    }
  }

  /**
   * Builds the LayerScreen subcomponent. setActivity must run before build.
   */
  public static final class LayerScreenBuilder extends LayerScreenInjector.Builder {
    public final AppComponent2 component;

    public LayerScreen activity;

    public LayerScreenBuilder(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public void setActivity(LayerScreen activity) {
      // Null is rejected here, before build ever sees the field.
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public LayerScreenInjector build() {
      // Covers a build without any setActivity, since the field starts null.
      Preconditions.checkBuilderRequirement(activity, LayerScreen.class);
      return new LayerScreenSubcomponent(component, activity);
    }
  }

  /**
   * Here the seed setter is named inject rather than setActivity. The field is named activity but
   * holds a PointOptionsBarMenuFragment.
   */
  public static final class PointOptionsBarMenuBuilder extends ActivityBindingModule.Builder {
    public final AppComponent2 component;

    public PointOptionsBarMenuFragment activity;

    public PointOptionsBarMenuBuilder(AppComponent2 component) {
      this.component = component;
    }

    /**
     * Only stores the fragment and rejects null. Nothing is injected into it at this point.
     */
    @Override
    public void inject(PointOptionsBarMenuFragment activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityBindingModule build() {
      // build depends on inject having run first. Each call creates a new subcomponent.
      Preconditions.checkBuilderRequirement(activity, PointOptionsBarMenuFragment.class);
      return new PointOptionsBarMenuSubcomponent(component, activity);
    }
  }

  /**
   * Builds the PanelScreen subcomponent. The seed is kept in a field named screen, but the setter
   * is still setActivity.
   */
  public static final class PanelScreenBuilder extends PanelScreenInjector.Builder {
    public final AppComponent2 component;

    public PanelScreen screen;

    public PanelScreenBuilder(AppComponent2 component) {
      this.component = component;
    }

    @Override
    public void setActivity(PanelScreen screen) {
      // Null is rejected when the screen is set.
      this.screen = Preconditions.checkNotNull(screen);
    }

    @Override
    public PanelScreenInjector build() {
      // Covers a build without any setActivity, since screen starts null.
      Preconditions.checkBuilderRequirement(screen, PanelScreen.class);
      return new PanelScreenSubcomponent(component, screen);
    }
  }

  /**
   * Builds the component for SoundMessagesSettingsActivity and returns it as a
   * SoundMessagesComponent.
   */
  public static final class SoundMessagesActivityBuilder extends SoundMessagesSettingsComponent.Builder {
    public final AppComponent2 owner;

    public SoundMessagesSettingsActivity activity;

    public SoundMessagesActivityBuilder(AppComponent2 owner) {
      this.owner = owner;
    }

    @Override
    public void setActivity(SoundMessagesSettingsActivity activity) {
      // Null is rejected when the activity is set.
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public SoundMessagesSettingsComponent build() {
      // Covers a build without any setActivity, since the field starts null.
      Preconditions.checkBuilderRequirement(activity, SoundMessagesSettingsActivity.class);
      return new SoundMessagesComponent(owner, activity);
    }
  }

  /**
   * Builds the SplashScreenActivity component and returns it as a SplashScreenComponentImpl.
   */
  public static final class SplashActivityBuilder extends SplashScreenComponent.Builder {
    public final AppComponent2 owner;

    public SplashScreenActivity activity;

    public SplashActivityBuilder(AppComponent2 owner) {
      this.owner = owner;
    }

    @Override
    public void setActivity(SplashScreenActivity activity) {
      // Null is rejected when the activity is set.
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public SplashScreenComponent build() {
      // build depends on setActivity having run first. Each call creates a new component.
      Preconditions.checkBuilderRequirement(activity, SplashScreenActivity.class);
      return new SplashScreenComponentImpl(owner, activity);
    }
  }

  /**
   * Each builder collects one activity through seedInstance and then creates the matching activity
   * component on top of the app component it was constructed with.
   */
  public static final class FlutterOnlyOneActivityComponentBuilder extends FlutterOnlyOneActivityComponent.Builder {
    public AMFlutterOnlyOneFragmentActivity activity;
    public final AppComponentImpl appComponent;

    /**
     * The marker parameter is ignored, and this constructor only delegates to the one-argument
     * form. Both constructors therefore leave the builder in the same state.
     */
    public FlutterOnlyOneActivityComponentBuilder(AppComponentImpl appComponent, ComponentAccessMarker marker) {
      this(appComponent);
    }

    @Override
    public FlutterOnlyOneActivityComponent build() {
      // The component cannot be built until seedInstance has supplied the activity. Calling
      // build() first fails this requirement check instead of creating a component with no
      // activity.
      Checks.checkBuilderRequirement(activity, AMFlutterOnlyOneFragmentActivity.class);
      // Each build() call creates a new component that wraps the shared app component and this
      // builder's current activity. Two builds from one builder share that activity.
      return new FlutterOnlyOneActivityComponentImpl(appComponent, activity);
    }

    @Override
    public void seedInstance(AMFlutterOnlyOneFragmentActivity activity) {
      // A null activity is rejected here, so after a successful seed the field never holds null.
      // The field is not final, so a second seedInstance replaces the first activity, and only the
      // latest one reaches build().
      this.activity = Checks.checkNotNull(activity);
    }

    public FlutterOnlyOneActivityComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  public static final class FlutterActivityComponentBuilder extends FlutterActivityComponent.Builder {
    public AMFlutterFragmentActivity activity;
    public final AppComponentImpl appComponent;

    /**
     * The marker argument is ignored, so this constructor behaves the same as the one-argument
     * constructor below.
     */
    public FlutterActivityComponentBuilder(AppComponentImpl appComponent, ComponentAccessMarker marker) {
      this(appComponent);
    }

    @Override
    public FlutterActivityComponent build() {
      // Same rule as the one-only builder: seedInstance must run before build(), or this
      // requirement check fails.
      Checks.checkBuilderRequirement(activity, AMFlutterFragmentActivity.class);
      return new FlutterActivityComponentImpl(appComponent, activity);
    }

    @Override
    public void seedInstance(AMFlutterFragmentActivity activity) {
      // Null is refused before the field is set. Re-seeding overwrites the earlier activity.
      this.activity = Checks.checkNotNull(activity);
    }

    public FlutterActivityComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }
  }

  public static final class SettingsActivityComponentImpl implements SettingsActivityComponent {
    /**
     * The provider fields are not in id order, and their order has no meaning. The id given to
     * each field's SwitchingProvider is what decides which case it builds.
     */
    public Provider<Setting103Source> setting103SourceProvider;
    public Provider<Setting154Source> setting154SourceProvider;
    public Provider<SettingsOptions> settingsOptionsProvider;
    public Provider<Setting160Interactor> setting160InteractorProvider;
    public Provider<Setting121Interactor> setting121InteractorProvider;
    public Provider<Setting148Source> setting148SourceProvider;
    public Provider<Setting115Interactor> setting115InteractorProvider;
    public Provider<Setting163Interactor> setting163InteractorProvider;
    public Provider<SettingsState> settingsStateProvider;
    public Provider<Setting145Source> setting145SourceProvider;
    public Provider<Setting127Interactor> setting127InteractorProvider;
    public Provider<Setting142Interactor> setting142InteractorProvider;
    public Provider<Setting130Source> setting130SourceProvider;
    public Provider<Setting100Interactor> setting100InteractorProvider;
    public Provider<Setting103Interactor> setting103InteractorProvider;
    public Provider<SettingsHandler> settingsHandlerProvider;
    public Provider<Setting133Interactor> setting133InteractorProvider;
    public Provider<Setting136Source> setting136SourceProvider;
    public Provider<Setting133Source> setting133SourceProvider;
    public Provider<Setting109Interactor> setting109InteractorProvider;
    public Provider<Setting139Interactor> setting139InteractorProvider;
    public Provider<Setting124Source> setting124SourceProvider;
    public Provider<Setting112Interactor> setting112InteractorProvider;
    public Provider<Setting130Interactor> setting130InteractorProvider;
    public Provider<Setting163Source> setting163SourceProvider;
    public Provider<Setting139Source> setting139SourceProvider;
    public Provider<Setting100Source> setting100SourceProvider;
    public Provider<Setting157Interactor> setting157InteractorProvider;
    public Provider<Setting151Source> setting151SourceProvider;
    public Provider<Setting109Source> setting109SourceProvider;
    public Provider<Setting121Source> setting121SourceProvider;
    public Provider<Setting160Source> setting160SourceProvider;
    public Provider<Setting145Interactor> setting145InteractorProvider;
    public Provider<Setting151Interactor> setting151InteractorProvider;
    public Provider<SettingsCoordinator> settingsCoordinatorProvider;
    public Provider<Setting118Source> setting118SourceProvider;
    public Provider<Setting136Interactor> setting136InteractorProvider;
    public Provider<Setting106Interactor> setting106InteractorProvider;
    public Provider<Setting115Source> setting115SourceProvider;
    public Provider<Setting142Source> setting142SourceProvider;
    public Provider<Setting127Source> setting127SourceProvider;
    public Provider<Setting112Source> setting112SourceProvider;
    public Provider<Setting106Source> setting106SourceProvider;
    public Provider<SettingsHelper> settingsHelperProvider;
    public Provider<Setting124Interactor> setting124InteractorProvider;
    public Provider<Setting157Source> setting157SourceProvider;
    public Provider<Setting148Interactor> setting148InteractorProvider;
    public Provider<Setting118Interactor> setting118InteractorProvider;
    public Provider<Setting154Interactor> setting154InteractorProvider;
    public Provider<SettingsLifecycle> settingsLifecycleProvider;
    public Provider<SettingsContext> settingsContextProvider;
    /**
     * The component holds a reference to itself under this name, so code written against a
     * settingsComponent reference works the same way inside and outside the nested provider.
     */
    public final SettingsActivityComponentImpl settingsComponent = this;
    public final AppComponentImpl appComponent;
    public final SettingsActivity settingsActivity;

    /**
     * A single provider class serves many bindings: the int id picks which object get() builds.
     * Both the app-level and the settings-level graphs are reachable through the two component
     * fields.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final AppComponentImpl appComponent;
      public final SettingsActivityComponentImpl settingsComponent;
      public final int id;

      private T get100To199() {
        // Ids come in runs of three per setting N: N builds the source, N + 1 the interactor and N
        // + 2 the view model. For example, 127 is the Setting127 source, 128 its interactor and
        // 129 its view model. Adding a setting means taking the next free run of three and keeping
        // that order.
        switch (id) {
          case 100:
            // Each .get() here goes back through a provider field on one of the components.
            // Dependencies are resolved when this case runs, not when the SwitchingProvider is
            // created.
            return (T) Setting100SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting100DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 101:
            // The interactor reads its own setting's source through setting100SourceProvider
            // rather than calling the source factory directly. Asking for the view model at 102
            // therefore goes through 101 and then 100. A field wired to the wrong id would hand
            // the interactor another setting's source without any error.
            return (T) Setting100InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting100SourceProvider.get(), appComponent.storageProvider.get());
          case 102:
            // Every view model gets the activity this component was built with, through
            // getSettingsActivity, plus the matching interactor provider. Only the setting number
            // changes between these cases.
            return (T) Setting100ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting100InteractorProvider.get());
          case 103:
            return (T) Setting103SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting103DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 104:
            return (T) Setting103InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting103SourceProvider.get(), appComponent.storageProvider.get());
          case 105:
            return (T) Setting103ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting103InteractorProvider.get());
          case 106:
            return (T) Setting106SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting106DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 107:
            return (T) Setting106InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting106SourceProvider.get(), appComponent.storageProvider.get());
          case 108:
            return (T) Setting106ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting106InteractorProvider.get());
          case 109:
            return (T) Setting109SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting109DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 110:
            return (T) Setting109InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting109SourceProvider.get(), appComponent.storageProvider.get());
          case 111:
            return (T) Setting109ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting109InteractorProvider.get());
          case 112:
            // Settings 112 and 121 build their sources from shared state, shared config and
            // lifecycle only. Unlike most sources, they take no settings context and no
            // per-setting data provider.
            return (T) Setting112SourceFactory.create(appComponent.sharedStateProvider.get(), appComponent.sharedConfigProvider.get(), settingsComponent.settingsLifecycleProvider.get());
          case 113:
            return (T) Setting112InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting112SourceProvider.get(), appComponent.storageProvider.get());
          case 114:
            return (T) Setting112ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting112InteractorProvider.get());
          case 115:
            return (T) Setting115SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting115DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 116:
            return (T) Setting115InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting115SourceProvider.get(), appComponent.storageProvider.get());
          case 117:
            return (T) Setting115ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting115InteractorProvider.get());
          case 118:
            return (T) Setting118SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting118DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 119:
            return (T) Setting118InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting118SourceProvider.get(), appComponent.storageProvider.get());
          case 120:
            return (T) Setting118ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting118InteractorProvider.get());
          case 121:
            return (T) Setting121SourceFactory.create(appComponent.sharedStateProvider.get(), appComponent.sharedConfigProvider.get(), settingsComponent.settingsLifecycleProvider.get());
          case 122:
            return (T) Setting121InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting121SourceProvider.get(), appComponent.storageProvider.get());
          case 123:
            return (T) Setting121ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting121InteractorProvider.get());
          case 124:
            return (T) Setting124SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting124DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 125:
            return (T) Setting124InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting124SourceProvider.get(), appComponent.storageProvider.get());
          case 126:
            return (T) Setting124ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting124InteractorProvider.get());
          case 127:
            return (T) Setting127SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting127DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 128:
            return (T) Setting127InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting127SourceProvider.get(), appComponent.storageProvider.get());
          case 129:
            return (T) Setting127ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting127InteractorProvider.get());
          case 130:
            return (T) Setting130SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting130DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 131:
            return (T) Setting130InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting130SourceProvider.get(), appComponent.storageProvider.get());
          case 132:
            return (T) Setting130ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting130InteractorProvider.get());
          case 133:
            return (T) Setting133SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting133DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 134:
            return (T) Setting133InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting133SourceProvider.get(), appComponent.storageProvider.get());
          case 135:
            return (T) Setting133ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting133InteractorProvider.get());
          case 136:
            return (T) Setting136SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting136DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 137:
            return (T) Setting136InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting136SourceProvider.get(), appComponent.storageProvider.get());
          case 138:
            return (T) Setting136ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting136InteractorProvider.get());
          case 139:
            return (T) Setting139SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting139DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 140:
            return (T) Setting139InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting139SourceProvider.get(), appComponent.storageProvider.get());
          case 141:
            return (T) Setting139ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting139InteractorProvider.get());
          case 142:
            // Settings 142, 145 and 166 take the settings context but no per-setting data
            // provider. Setting 166 also passes the context first, so the argument order must
            // follow each factory's own signature, not the neighbouring cases.
            return (T) Setting142SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.sharedConfigProvider.get(), settingsComponent.settingsLifecycleProvider.get());
          case 143:
            return (T) Setting142InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting142SourceProvider.get(), appComponent.storageProvider.get());
          case 144:
            return (T) Setting142ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting142InteractorProvider.get());
          case 145:
            return (T) Setting145SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.sharedConfigProvider.get(), settingsComponent.settingsLifecycleProvider.get());
          case 146:
            return (T) Setting145InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting145SourceProvider.get(), appComponent.storageProvider.get());
          case 147:
            return (T) Setting145ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting145InteractorProvider.get());
          case 148:
            // Settings 148, 151, 154, 157 and 160 also need trafficOption. Setting 148 and setting
            // 157 take extraOptionsProvider last, and settings 154 and 157 start with
            // navigationProvider. Arguments are positional, so swapping two providers of the same
            // type would still compile.
            return (T) Setting148SourceFactory.create(appComponent.trafficOption.get(), appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get(), appComponent.extraOptionsProvider.get());
          case 149:
            return (T) Setting148InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting148SourceProvider.get(), appComponent.storageProvider.get());
          case 150:
            return (T) Setting148ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting148InteractorProvider.get());
          case 151:
            return (T) Setting151SourceFactory.create(appComponent.setting151DataProvider.get(), appComponent.trafficOption.get(), appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(),
                appComponent.sharedConfigProvider.get(), settingsComponent.settingsLifecycleProvider.get());
          case 152:
            return (T) Setting151InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting151SourceProvider.get(), appComponent.storageProvider.get());
          case 153:
            return (T) Setting151ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting151InteractorProvider.get());
          case 154:
            return (T) Setting154SourceFactory.create(appComponent.navigationProvider.get(), appComponent.trafficOption.get(), appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(),
                appComponent.sharedConfigProvider.get(), settingsComponent.settingsLifecycleProvider.get());
          case 155:
            return (T) Setting154InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting154SourceProvider.get(), appComponent.storageProvider.get());
          case 156:
            return (T) Setting154ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting154InteractorProvider.get());
          case 157:
            return (T) Setting157SourceFactory.create(appComponent.navigationProvider.get(), appComponent.trafficOption.get(), appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(),
                appComponent.sharedConfigProvider.get(), settingsComponent.settingsLifecycleProvider.get(), appComponent.extraOptionsProvider.get());
          case 158:
            return (T) Setting157InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting157SourceProvider.get(), appComponent.storageProvider.get());
          case 159:
            return (T) Setting157ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting157InteractorProvider.get());
          case 160:
            return (T) Setting160SourceFactory.create(appComponent.setting160DataProvider.get(), appComponent.trafficOption.get(), appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(),
                appComponent.sharedConfigProvider.get(), settingsComponent.settingsLifecycleProvider.get());
          case 161:
            return (T) Setting160InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting160SourceProvider.get(), appComponent.storageProvider.get());
          case 162:
            return (T) Setting160ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting160InteractorProvider.get());
          case 163:
            return (T) Setting163SourceFactory.create(appComponent.sharedStateProvider.get(), settingsComponent.settingsContextProvider.get(), appComponent.setting163DataProvider.get(), appComponent.sharedConfigProvider.get(),
                settingsComponent.settingsLifecycleProvider.get());
          case 164:
            return (T) Setting163InteractorFactory.create(settingsComponent.settingsCoordinatorProvider.get(), settingsComponent.setting163SourceProvider.get(), appComponent.storageProvider.get());
          case 165:
            return (T) Setting163ViewModelFactory.create(SettingsActivityComponentImpl.getSettingsActivity(settingsComponent), settingsComponent.setting163InteractorProvider.get());
          case 166:
            return (T) Setting166SourceFactory.create(settingsComponent.settingsContextProvider.get(), appComponent.sharedStateProvider.get(), appComponent.sharedConfigProvider.get(), settingsComponent.settingsLifecycleProvider.get());
          // Any id from 100 to 199 without a case ends here, for example 167, because the switch
          // stops at 166. Id 166 has only a source case, with no interactor or view-model id after
          // it.
          default:
            throw new AssertionError(id);
        }
      }

      // Ids are grouped by hundreds, each hundred served by its own method.
      @Override
      public T get() {
        // Dispatch is by integer division, so 157 / 100 = 1 selects get100To199 and 42 / 100 = 0
        // selects get0To99. Java division truncates toward zero, so a negative id from -1 to -99
        // also gives 0 and lands in get0To99, while -100 or below, and 200 or above, fail here
        // with AssertionError.
        int hundred = id / 100;
        if (hundred != 0) {
          if (hundred != 1) {
            throw new AssertionError(id);
          }
          return get100To199();
        }
        return get0To99();
      }
    }
  }

  /**
   * Per-activity graph for MapActivity. The fields are provider handles for objects tied to this
   * activity; the `component` supplies app-wide ones.
   */
  public static final class MapActivityInjector implements MapActivitySubcomponent {
    public ValueProvider<MapDialogs> mapDialogsProvider;
    public ValueProvider<SearchPanel> searchPanelProvider;
    public ValueProvider<SearchPanelState> searchPanelStateProvider;
    public ValueProvider<FavoriteCallout> favoriteCalloutProvider;
    public ValueProvider<LayerVisibility> layerVisibilityProvider;
    public ValueProvider<TrafficLayer> trafficLayerProvider;
    public ValueProvider<MapPanel> mapPanelProvider;
    public ValueProvider<MapDataSource> dataSourceProvider;
    public ValueProvider<RouteOverlay> routeOverlayProvider;
    public ValueProvider<MapOverlay> mapOverlayProvider;
    public ValueProvider<MapControls> mapControlsProvider;
    public ValueProvider<MapWidget> mapWidgetProvider;
    public ValueProvider<MapFab> mapFabProvider;
    public ValueProvider<RenderState> renderStateProvider;
    public ValueProvider<SpeedCamChannel> speedCamChannelProvider;
    public ValueProvider<MapNavigator> mapNavigatorProvider;
    public ValueProvider<ManeuverAnimator> maneuverAnimatorProvider;
    public ValueProvider<MapViewController> mapViewControllerProvider;
    public ValueProvider<MapActivityViewModel> mapActivityViewModelProvider;
    public ValueProvider<ActivityChannel> activityChannelProvider;
    public ValueProvider<MapGui> mapGuiProvider;
    public ValueProvider<MapPanelConfig> mapPanelConfigProvider;
    public ValueProvider<RouteInfoPanel> routeInfoPanelProvider;
    public ValueProvider<NotificationBanner> notificationBannerProvider;
    public ValueProvider<MapActivityState> mapActivityStateProvider;
    public ValueProvider<GestureState> gestureStateProvider;
    public ValueProvider<CameraViewModel> cameraViewModelProvider;
    public ValueProvider<MapScreen> mapScreenProvider;
    public ValueProvider<MapSettings> mapSettingsProvider;
    public ValueProvider<MapViewModel> mapViewModelProvider;
    public ValueProvider<GuiDelegate> guiDelegateProvider;
    public ValueProvider<RouteProgressChannel> routeProgressChannelProvider;
    public ValueProvider<MapPanelState> mapPanelStateProvider;
    public ValueProvider<MapViewState> mapViewStateProvider;
    public ValueProvider<MapStateHolder> mapStateHolderProvider;
    /**
     * Passed to every ProviderSwitch so cases can read sibling provider fields of this same
     * injector.
     */
    public final MapActivityInjector self = this;
    public final AppComponent2 component;
    public final MapActivity activity;

    /**
     * One provider class serves every map-screen binding and picks its product by index. The
     * index given at construction must match the case whose result type equals the field's
     * type. The `(T)` casts are unchecked, so a mismatch does not fail inside `get()`. It
     * surfaces as a ClassCastException wherever the caller uses the value as its declared
     * type.
     */
    public static final class ProviderSwitch<T> implements ValueProvider<T> {
      public final AppComponent2 module;
      public final MapActivityInjector owner;
      public final int index;

      public ProviderSwitch(AppComponent2 module, MapActivityInjector owner, int index) {
        this.module = module;
        this.owner = owner;
        this.index = index;
      }

      @Override
      public T get() {
        // Each case reads the owner's provider fields only when `get()` runs, not when the
        // switch is built. So the order of assignments inside the two init methods does
        // not matter, as long as every field is set before the first `get()`. A null field
        // read here fails with a NullPointerException at that point.
        switch (this.index) {
          case 0:
            return (T) MapActivityFabProvider.provide(MapActivityInjector.getActivity(this.owner));
          case 1:
            return (T) MapActivityProvider2.provideMapActivityViewModel(MapActivityInjector.getActivity(this.owner));
          case 2:
            return (T) DataSourceProvider.provide();
          case 3:
            return (T) MapActivityProvider.provide(MapActivityInjector.getActivity(this.owner));
          case 4:
            // The camera view model needs the widget from case 5, so resolving it at
            // injection time builds the whole widget graph first. No case reachable
            // from case 5 may read cameraViewModelProvider. That would make the
            // resolution call back into itself.
            return (T) CameraViewModelFactory.create(this.owner.mapWidgetProvider.get());
          case 5:
            // Arguments are positional. Swapping two of the same type still compiles
            // but hands each one to the wrong parameter, so keep this list in the
            // factory's parameter order. Resolving it pulls in most other owner
            // providers: panel state (6), which needs the panel (7), view state (8)
            // and view model (9). It also needs screen, overlay, controls, dialogs and
            // the rest.
            return (T) MapWidgetFactory.create(MapActivityInjector.getActivity(this.owner), this.module.createAppStateComponent(), this.module.countryHelperProvider.get(), this.module.sessionsProvider.get(), this.module.extensionsLauncherProvider.get(), this.module.languageProvider.get(), this.module.poiFactoryProvider.get(), this.module.mapUriProvider.get(), this.module.createConnectionComponent(), this.module.purchaseCheckerProvider.get(), this.module.createStaticComponent(), this.module.mapLevelProvider.get(), this.module.appCameraProvider.get(), this.module.paymentInfoProvider.get(), this.module.panelConfigProvider.get(), this.module.purchaseStateProvider.get(), this.module.headerProvider.get(),
                this.module.optInOutBuilderProvider.get(), this.module.optInStateProvider.get(), this.module.quickSettingsPanelProvider.get(), this.module.appThemeProvider.get(),
                this.module.staticProvider.get(), this.module.themeHelperProvider.get(), this.module.phoneProvider.get(),
                this.module.themeThumbnailProvider.get(), this.module.createServicesComponent(),
                AccountFactory.create(), this.module.gestureSettingsProvider.get(), this.module.createPermissionsHelper(), this.module.audioFocusProvider.get(),
                this.module.textStyleProvider.get(), this.owner.mapPanelStateProvider.get(), this.module.createInstanceComponent(),
                this.module.mapHintsProvider.get(), AnalyticsAgentFactory.create(), this.module.unitsProvider.get(),
                ServiceProvider.provide(), this.module.permissionsCheckerProvider.get(), this.module.insufficientPermissionsProvider.get(),
                this.module.backendConnectionProvider.get(), this.module.productPricesProvider.get(), this.module.themeProvider.get(),
                this.module.trafficProvider.get(), this.module.mapEventsProvider.get(), this.module.zoneAccessProvider.get(),
                this.module.gestureViewModelProvider.get(), this.module.createDrawerButtonFactory(), this.module.trainingProvider.get(),
                this.owner.mapScreenProvider.get(), this.owner.mapOverlayProvider.get(),
                this.owner.mapControlsProvider.get(), this.owner.mapStateHolderProvider.get(), this.owner.mapDialogsProvider.get(),
                this.owner.mapNavigatorProvider.get(), this.owner.routeOverlayProvider.get(), this.module.settingsConfigProvider.get(),
                this.module.mapZoomHelperProvider.get(), this.owner.searchPanelStateProvider.get(), this.module.roadUtilityProvider.get(),
                this.owner.mapSettingsProvider.get(), this.module.pinMenuProvider.get(), this.owner.routeInfoPanelProvider.get(),
                this.owner.notificationBannerProvider.get(), this.owner.trafficLayerProvider.get(),
                this.owner.guiDelegateProvider.get(), this.module.geoCommandProvider.get(), this.owner.mapGuiProvider.get(), this.owner.gestureStateProvider.get(),
                this.owner.layerVisibilityProvider.get(), this.owner.speedCamChannelProvider.get(), this.owner.routeProgressChannelProvider.get(), this.owner.activityChannelProvider.get(),
                this.module.voiceProvider.get(), this.module.searcherProvider.get(), this.module.commandBusProvider.get(), this.module.mainConfigProvider.get(),
                this.module.locationSourceProvider.get(), this.module.coordinateTransformProvider.get(), this.module.geoTransformProvider.get(),
                this.module.createInstantEventHandler(), this.module.createCameraManager(), this.module.routeEventsProvider.get(),
                this.module.trafficEventsProvider.get(), this.owner.renderStateProvider.get(), this.owner.maneuverAnimatorProvider.get(),
                this.module.recentSessionsProvider.get(), this.owner.mapViewStateProvider.get(), this.module.weatherProvider.get(), this.module.mapContextProvider.get());
          case 6:
            // Depends on the panel from case 7. Resolving panel state therefore also
            // builds the panel, its view state and the view controller.
            return (T) MapPanelStateFactory.create(this.owner.mapPanelProvider.get());
          case 7:
            // View state and view controller both lead back to the view model of case
            // 9, so that model is built before the panel.
            return (T) MapPanelFactory.create(MapActivityInjector.getActivity(this.owner), this.owner.mapViewStateProvider.get(), WalkingProfileFactory.create(), this.owner.mapViewControllerProvider.get(), this.module.createAppStateComponent());
          case 8:
            // Built from the view model of case 9.
            return (T) MapViewStateFactory.create(this.owner.mapViewModelProvider.get());
          case 9:
            return (T) MapViewModelFactoryWidget.create(MapActivityInjector.getActivity(this.owner), this.module.mapContextRepositoryProvider.get(), this.module.placeHistoryProvider.get(),
                this.module.customCategoriesProvider.get(), this.module.tileCacheProvider.get(), this.module.extensionsLauncherProvider.get(), this.module.purchaseStateProvider.get(),
                this.module.floorChangeListenerProvider.get(), AccountFactory.create(),
                this.module.placeAutocompleteProvider.get(), this.module.mapEventsProvider.get(), MapStyleSourceFactory.create(),
                ActivityHolderFactory.create(), this.module.languageProvider.get(), this.module.createConnectionComponent(),
                this.module.quickSettingsPanelProvider.get(), this.module.createResultHandler(), this.module.createServicesComponent(),
                this.module.mapLayerControllerProvider.get());
          case 10:
            // Shares the view model of case 9 with view state.
            return (T) MapViewControllerFactory.create(this.owner.mapViewModelProvider.get(), this.module.unitsProvider.get());
          case 11:
            return (T) MapScreenFactory.createMapScreen(this.module.gestureViewModelProvider.get(), this.module.zoneProvider.get(), this.module.navigationStateProvider.get(),
                this.module.launchIntentProvider.get(), this.module.trainingProvider.get(), MapActivityInjector.getActivity(this.owner), this.module.productPricesProvider.get());
          case 12:
            return (T) MapOverlayFactory.create(MapActivityInjector.getActivity(this.owner), this.module.smartLockProvider.get(), this.module.gestureViewModelProvider.get(),
                this.module.zoneAccessProvider.get(), this.module.quickActionsLongPressProvider.get(), this.module.navigationStateProvider.get(),
                this.module.exactLocationProvider.get(), this.module.appThemeProvider.get(),
                this.module.toolbarConfigProvider.get(), this.module.releaseTypesProvider.get(),
                this.module.quickSettingsPanelProvider.get(), this.module.longPressLauncherProvider.get(),
                this.module.gridQuickActionsProvider.get(), this.module.blurHelperProvider.get(), this.module.createPoiFactory(),
                this.module.lockStateProvider.get(), LockScreenStateFactory.create(), this.module.attractionsProvider.get(),
                this.module.mapUriProvider.get(), this.module.mapEventsProvider.get(), this.module.connectivityProvider.get(),
                this.module.productPricesProvider.get());
          case 13:
            return (T) MapControlsFactory.create(MapActivityInjector.getActivity(this.owner), this.module.cameraControllerProvider.get(), this.module.navigationEventsProvider.get(),
                this.module.mapUriProvider.get(), this.module.mapLevelProvider.get(), this.module.quickSettingsPanelProvider.get(),
                this.module.trafficAgentProvider.get(), this.module.smartLockProvider.get(), this.module.mapZoomHelperProvider.get(),
                this.owner.mapViewStateProvider.get(), this.module.mapEventsProvider.get(), this.module.createPoiSearch(), this.module.createContextMenuPanel(),
                this.module.createPanelConfig(), this.module.productPricesProvider.get());
          case 14:
            // Takes no inputs, so its order relative to other cases is free.
            return (T) MapStateHolderFactory.create();
          case 15:
            return (T) MapDialogsFactory.create(MapActivityInjector.getActivity(this.owner), this.module.mapUriProvider.get(), this.module.languageProvider.get());
          case 16:
            return (T) MapNavigatorFactory.create(this.module.createPoiFactory(), this.module.routeHistoryProvider.get(), this.module.productPricesProvider.get(), MapActivityInjector.getActivity(this.owner));
          case 17:
            return (T) RouteOverlayFactory.provide(this.module.routeDataProvider.get());
          case 18:
            // Built from the search panel of case 19, which itself needs view state
            // from case 8.
            return (T) SearchPanelStateFactory.create(this.owner.searchPanelProvider.get());
          case 19:
            return (T) SearchPanelFactory.create(MapActivityInjector.getActivity(this.owner), this.module.mapZoomHelperProvider.get(), this.owner.mapViewStateProvider.get(), this.module.mapUriProvider.get(), this.module.smartLockProvider.get());
          case 20:
            return (T) MapSettingsFactory.convert(this.module.createMapSettingsSource());
          case 21:
            return (T) RouteInfoPanelFactory.create(MapActivityInjector.getActivity(this.owner), this.module.mapUriProvider.get(), this.module.instantEventsProvider.get(), this.module.commandDispatcherProvider.get());
          case 22:
            return (T) NotificationBannerFactory.map(this.module.createNotificationSource(), this.module.createNotificationAdsSource());
          case 23:
            return (T) TrafficLayerFactory.create(this.module.trafficProvider.get());
          case 24:
            return (T) GuiDelegateFactory.provide();
          case 25:
            return (T) MapGuiFactory.create(MapActivityInjector.getActivity(this.owner));
          case 26:
            return (T) GestureStateFactory.create();
          case 27:
            return (T) LayerVisibilityFactory.create(this.module.mapUriProvider.get());
          case 28:
            // Speed-camera channel derived from view state (case 8).
            return (T) SpeedCamChannelFactory.convert(this.owner.mapViewStateProvider.get());
          case 29:
            return (T) RouteProgressChannelFactory.create(this.module.mapUriProvider.get(), RouteProgressSourceFactory.create(), MapActivityInjector.getActivity(this.owner), this.module.createRouteProgressConfig());
          case 30:
            return (T) ActivityChannelFactory.provide(MapActivityInjector.getActivity(this.owner));
          case 31:
            return (T) RenderStateFactory.createRenderState(this.module.mapStateProvider.get(), this.module.createMapLayer(), this.module.createRouteMapHelper(), EventLoopFactory.create(),
                this.module.coordinateTransformProvider.get(), this.module.productPricesProvider.get());
          case 32:
            // Also reads view state, so building the maneuver animator resolves cases
            // 8 and 9 if nothing has yet.
            return (T) ManeuverAnimatorFactory.create(MapActivityInjector.getActivity(this.owner), this.module.createManeuverAnimation(), this.owner.mapViewStateProvider.get(),
                this.module.createManeuverResources(), this.module.createManeuverStyle(), this.module.floorSwitcherProvider.get());
          case 33:
            return (T) MapPanelConfigFactory.provide(this.module.panelLayoutProvider.get(), PanelStyleFactory.create());
          case 34:
            return (T) FavoriteCalloutFactory.create(MapActivityInjector.getActivity(this.owner));
          // Only indexes 0 to 34 are valid. A new binding needs a case here plus a field
          // assignment using the same index in one of the init methods.
          default:
            throw new AssertionError(this.index);
        }
      }
    }

    /**
     * The activity is kept because many switch cases build their objects from it through
     * getActivity. The other injectors in this file discard theirs.
     */
    public MapActivityInjector(AppComponent2 component, MapActivity mapActivity) {
      this.component = component;
      this.activity = mapActivity;
      // Both init methods must finish before anything calls `get()` on a field. Cases 4, 5
      // and 28 read providers assigned in either method, such as mapWidgetProvider, which is
      // set only in initSecondaryProviders.
      initPrimaryProviders(mapActivity);
      initSecondaryProviders(mapActivity);
    }

    @Override

    public void inject(MapActivity activity) {
      injectMapActivity(activity);
    }

    /**
     * Covers indexes 0–3 and 6–26. The rest are in initSecondaryProviders.
     */
    public final void initPrimaryProviders(MapActivity mapActivity) {
      // Each field wraps its own switch in ScopedProviders.cache, and every case that needs
      // the same binding reads the same field. So they all share whatever instance that
      // wrapper hands out rather than constructing separately.
      this.mapFabProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 0));
      this.mapActivityViewModelProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 1));
      this.dataSourceProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 2));
      this.mapActivityStateProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 3));
      // The view model (9) is assigned before view state (8), panel (7) before panel state
      // (6), and search panel (19) before its state (18). That follows the dependency
      // direction, but because reads are lazy it is not required.
      this.mapViewModelProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 9));
      this.mapViewStateProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 8));
      this.mapViewControllerProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 10));
      this.mapPanelProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 7));
      this.mapPanelStateProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 6));
      this.mapScreenProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 11));
      this.mapOverlayProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 12));
      this.mapControlsProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 13));
      this.mapStateHolderProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 14));
      this.mapDialogsProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 15));
      this.mapNavigatorProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 16));
      this.routeOverlayProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 17));
      this.searchPanelProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 19));
      this.searchPanelStateProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 18));
      this.mapSettingsProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 20));
      this.routeInfoPanelProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 21));
      this.notificationBannerProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 22));
      this.trafficLayerProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 23));
      this.guiDelegateProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 24));
      this.mapGuiProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 25));
      this.gestureStateProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 26));
    }

    /**
     * Covers 27–34 plus the widget (5) and camera view model (4), which depend on many fields
     * assigned in initPrimaryProviders.
     */
    public final void initSecondaryProviders(MapActivity mapActivity) {
      this.layerVisibilityProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 27));
      this.speedCamChannelProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 28));
      this.routeProgressChannelProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 29));
      this.activityChannelProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 30));
      this.renderStateProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 31));
      this.maneuverAnimatorProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 32));
      this.mapWidgetProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 5));
      this.cameraViewModelProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 4));
      this.mapPanelConfigProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 33));
      this.favoriteCalloutProvider = ScopedProviders.cache(new ProviderSwitch<>(this.component, this.self, 34));
    }

    /**
     * Must be called with the same MapActivity passed to the constructor. The scoped providers
     * and getMapFeatures build from the stored activity, not from `instance`. Passing a
     * different activity would inject it with objects bound to the first one.
     */
    public final MapActivity injectMapActivity(MapActivity instance) {
      // Night mode goes in first, matching the welcome, phone-number and place-selection
      // injectors, which all start with the same shared call.
      ActivityFieldInjector.injectNightMode(instance, this.component.nightMode.get());
      MapActivityFieldInjector.injectSettings(instance, this.component.settingsProvider.get());
      MapActivityFieldInjector.injectMapTools(instance, this.component.mapToolsProvider.get());
      MapActivityFieldInjector.injectTileCache(instance, this.component.tileCacheProvider.get());
      MapActivityFieldInjector.injectTrackPicker(instance, this.component.trackPickerProvider.get());
      MapActivityFieldInjector.injectTrackHelper(instance, this.component.trackHelperProvider.get());
      // These four come from this injector's scoped fields, so each resolves once through
      // its switch case. The `component` providers around them are resolved on every
      // injection call.
      MapActivityFieldInjector.injectMapFab(instance, this.mapFabProvider.get());
      MapActivityFieldInjector.injectViewModel(instance, this.mapActivityViewModelProvider.get());
      MapActivityFieldInjector.injectDataSource(instance, this.dataSourceProvider.get());
      MapActivityFieldInjector.injectMapActivityState(instance, this.mapActivityStateProvider.get());
      // Built from the activity stored at construction; see the note on injectMapActivity.
      MapActivityFieldInjector.injectMapFeatures(instance, getMapFeatures());
      MapActivityFieldInjector.injectMapServices(instance, this.component.createMapServices());
      MapActivityFieldInjector.injectMapInstance(instance, this.component.createMapInstance());
      MapActivityFieldInjector.injectDrawerButtonFactory(instance, this.component.createDrawerButtonFactory());
      MapActivityFieldInjector.injectMapEvents(instance, this.component.mapEventsProvider.get());
      MapActivityFieldInjector.injectMapOptions(instance, this.component.mapOptionsProvider.get());
      MapActivityFieldInjector.injectTraffic(instance, this.component.trafficProvider.get());
      MapActivityFieldInjector.injectSessions(instance, this.component.sessionsProvider.get());
      MapActivityFieldInjector.injectProductPrices(instance, this.component.productPricesProvider.get());
      MapActivityFieldInjector.injectCommandBus(instance, this.component.commandBusProvider.get());
      MapActivityFieldInjector.injectMainConfig(instance, this.component.mainConfigProvider.get());
      MapActivityFieldInjector.injectNotificationAds(instance, this.component.notificationAdsProvider.get());
      MapActivityFieldInjector.injectTripDisplay(instance, this.component.createTripDisplay());
      MapActivityFieldInjector.injectNotificationsFacade(instance, this.component.createNotificationsFacade());
      // This is the first `get()` on cameraViewModelProvider, so it triggers case 4 and,
      // through it, the widget graph of case 5. Any failure there surfaces from this line.
      MapActivityFieldInjector.injectCameraViewModel(instance, this.cameraViewModelProvider.get());
      MapActivityFieldInjector.injectMapPanelState(instance, this.mapPanelStateProvider.get());
      MapActivityFieldInjector.injectMapPanelConfig(instance, this.mapPanelConfigProvider.get());
      MapActivityFieldInjector.injectPlaces(instance, this.component.placesProvider.get());
      MapActivityFieldInjector.injectAppTheme(instance, this.component.appThemeProvider.get());
      MapActivityFieldInjector.injectAnnotationDataSource(instance, this.component.annotationDataSourceProvider.get());
      MapActivityFieldInjector.injectInstantEventHandler(instance, this.component.createInstantEventHandler());
      MapActivityFieldInjector.injectCameraManager(instance, this.component.createCameraManager());
      MapActivityFieldInjector.injectMapState(instance, this.component.mapStateProvider.get());
      MapActivityFieldInjector.injectBluetoothPublisher(instance, this.component.createBluetoothPublisher());
      MapActivityFieldInjector.injectMapContextBinding(instance, this.component.createMapContextBinding());
      MapActivityFieldInjector.injectWearCommunicator(instance, this.component.createWearCommunicator());
      MapActivityFieldInjector.injectMapHolder(instance, this.component.mapHolderProvider.get());
      MapActivityFieldInjector.injectSuggestions(instance, this.component.createSuggestions());
      MapActivityBillingInjector.injectBillingPreference(instance, this.component.billingPreferenceProvider.get());
      MapActivityBillingInjector.injectPoiFactory(instance, this.component.createPoiFactory());
      MapActivityBillingInjector.injectExactLocation(instance, this.component.exactLocationProvider.get());
      MapActivityMembersInjector.injectFavoriteCallout(instance, this.favoriteCalloutProvider.get());
      MapActivityMembersInjector.injectOrientation(instance, this.component.orientationProvider.get());
      MapActivityMembersInjector.injectBatteryManager(instance, this.component.batteryManagerProvider.get());
      MapActivityMembersInjector.injectSpeedMonitor(instance, this.component.createSpeedMonitor());
      MapActivityMembersInjector.injectSyncProgress(instance, this.component.syncProgressProvider.get());
      MapActivityMembersInjector.injectMapStyle(instance, this.component.createMapStyle());
      MapActivityMembersInjector.injectHeaderInput(instance, this.component.createHeaderInput());
      MapActivityMembersInjector.injectRouteLayer(instance, this.component.routeLayerProvider.get());
      MapActivityMembersInjector.injectZone(instance, this.component.zoneProvider.get());
      MapActivityMembersInjector.injectExtensions(instance, this.component.extensionsProvider.get());
      MapActivityMembersInjector.injectTripPanelInfo(instance, this.component.tripPanelInfoProvider.get());
      MapActivityMembersInjector.injectSearchInput(instance, this.component.searchInputProvider.get());
      MapActivityMembersInjector.injectMapLayers(instance, this.component.mapLayersProvider.get());
      MapActivityMembersInjector.injectDisplay(instance, this.component.displayProvider.get());
      MapActivityMembersInjector.injectBatteryUsagePanel(instance, this.component.batteryUsagePanelProvider.get());
      MapActivityMembersInjector.injectLongPressLauncher(instance, this.component.longPressLauncherProvider.get());
      MapActivityMembersInjector.injectVoiceGuidance(instance, this.component.voiceGuidanceProvider.get());
      MapActivityMembersInjector.injectUiUpdateView(instance, this.component.createUiUpdateView());
      MapActivityMembersInjector.injectGridQuickActions(instance, this.component.gridQuickActionsProvider.get());
      MapActivityMembersInjector.injectHelpComponent(instance, this.component.createHelpComponent());
      MapActivityMembersInjector.injectLiveService(instance, this.component.liveServiceProvider.get());
      MapActivityMembersInjector.injectAnalyticsTracker(instance, this.component.createAnalyticsTracker());
      MapActivityMembersInjector.injectQuests(instance, this.component.questsProvider.get());
      MapActivityMembersInjector.injectScreenLock(instance, this.component.createScreenLock());
      MapActivityMembersInjector.injectRouteOptions(instance, this.component.routeOptionsProvider.get());
      MapActivityMembersInjector.injectAnalyticsAgent(instance, AnalyticsAgentFactory.create());
      MapActivityMembersInjector.injectBatteryItemProvider(instance, this.component.createBatteryItemProvider());
      MapActivityMembersInjector.injectMapEvents(instance, this.component.mapEventsProvider.get());
      MapActivityMembersInjector.injectOptInState(instance, this.component.optInStateProvider.get());
      MapActivityMembersInjector.injectMapPanelConfig(instance, this.mapPanelConfigProvider.get());
      MapActivityMembersInjector.injectHomeModePrefs(instance, this.component.homeModePrefsProvider.get());
      MapActivityMembersInjector.injectTraining(instance, this.component.trainingProvider.get());
      MapActivityMembersInjector.injectShortcutsHandler(instance, ShortcutsHandlerFactory.createDefault());
      return instance;
    }

    /**
     * Not cached. Every call asks the factory again with the stored activity.
     */
    public MapFeatures getMapFeatures() {
      return MapFeaturesFactory.create(this.activity);
    }

    /**
     * Static accessor the switch cases use to reach the owner's activity. It returns the
     * stored field, which is never reassigned after construction.
     */
    public static MapActivity getActivity(MapActivityInjector instance) {
      return instance.activity;
    }
  }

  // No members to inject for this target
  public static final class SimpleScreenSubcomponentImpl implements SimpleScreenSubcomponent {
    public final SimpleScreenSubcomponentImpl self = this;

    public final AppComponent2 component;

    public SimpleScreenSubcomponentImpl(AppComponent2 component, SimpleScreen instance) {
      this.component = component;
    }

    @Override
    public void inject(SimpleScreen instance) {
    }
  }

  /**
   * This subcomponent fills RemoveViaDialogFragment with a view model from the component and a
   * factory it creates itself.
   */
  public static final class RemoveViaDialogFragmentSubcomponentImpl implements RemoveViaDialogFragmentSubcomponent {
    public final RemoveViaDialogFragmentSubcomponentImpl self = this;

    public final AppComponent2 component;

    public RemoveViaDialogFragmentSubcomponentImpl(AppComponent2 component, RemoveViaDialogFragment instance) {
      this.component = component;
    }

    @Override
    public void inject(RemoveViaDialogFragment instance) {
      // The returned instance is the same object that was passed in, so dropping the return value
      // here loses nothing.
      injectRemoveViaDialogFragment(instance);
    }

    /**
     * This returns its argument unchanged so callers can chain on it. The view model is set before
     * the factory.
     */
    public final RemoveViaDialogFragment injectRemoveViaDialogFragment(RemoveViaDialogFragment instance) {
      // The provider is asked again on every inject() call and nothing is cached in this
      // subcomponent. So the view model is whatever removeViaViewModelProvider yields at that
      // moment, and its lifetime is decided by AppComponent2.
      RemoveViaDialogFragmentInjector.injectViewModel(instance, component.removeViaViewModelProvider.get());
      // Unlike the view model, the factory is built here with new on every injection. Two
      // fragments injected through this class never share a factory instance.
      RemoveViaDialogFragmentInjector.injectViewModelFactory(instance, new RemoveViaViewModelFactory());
      return instance;
    }
  }

  // No members to inject for this target
  public static final class PopupWelcomeDialogSubcomponentImpl implements PopupWelcomeDialogSubcomponent {
    public final PopupWelcomeDialogSubcomponentImpl self = this;

    public final AppComponent2 component;

    public PopupWelcomeDialogSubcomponentImpl(AppComponent2 component, PopupWelcomeDialog dialog) {
      this.component = component;
    }

    @Override
    public void inject(PopupWelcomeDialog dialog) {
    }
  }

  /**
   * This subcomponent gives PlayOauthActivity its billing client and license service, both taken
   * from AppComponent2.
   */
  public static final class PlayOauthActivitySubcomponentImpl implements PlayOauthActivitySubcomponent {
    public final PlayOauthActivitySubcomponentImpl self = this;

    public final AppComponent2 component;

    public PlayOauthActivitySubcomponentImpl(AppComponent2 component, PlayOauthActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(PlayOauthActivity activity) {
      injectPlayOauthActivity(activity);
    }

    public final PlayOauthActivity injectPlayOauthActivity(PlayOauthActivity activity) {
      // The billing client and the license service both come from component providers, so how long
      // they live is decided by AppComponent2, not by this activity.
      PlayOauthActivityInjector.injectBillingClient(activity, component.billingClientProvider.get());
      PlayOauthActivityInjector.injectLicenseService(activity, component.licenseServiceProvider.get());
      return activity;
    }
  }

  /**
   * The launcher gets purchase state, billing handler, payment info and product list, all through
   * BillingPreferenceBinder and all from AppComponent2.
   */
  public static final class GeneralBillingPreferenceLauncherSubcomponentImpl implements GeneralBillingPreferenceLauncherSubcomponent {
    public final GeneralBillingPreferenceLauncherSubcomponentImpl self = this;

    public final AppComponent2 component;

    public GeneralBillingPreferenceLauncherSubcomponentImpl(AppComponent2 component, GeneralBillingPreferenceLauncher launcher) {
      this.component = component;
    }

    @Override
    public void inject(GeneralBillingPreferenceLauncher launcher) {
      injectLauncher(launcher);
    }

    public final GeneralBillingPreferenceLauncher injectLauncher(GeneralBillingPreferenceLauncher launcher) {
      // All four values are read from AppComponent2 providers and set in this fixed order. A
      // launcher observed between these calls has only some of its billing fields set, so nothing
      // should read them until injectLauncher returns.
      BillingPreferenceBinder.setPurchaseState(launcher, component.purchaseStateProvider.get());
      BillingPreferenceBinder.setBillingHandler(launcher, component.billingHandlerProvider.get());
      BillingPreferenceBinder.setPaymentInfo(launcher, component.paymentInfoProvider.get());
      BillingPreferenceBinder.setProductList(launcher, component.productListProvider.get());
      return launcher;
    }
  }

  /**
   * The welcome activity receives purchase state and referrer preferences from component
   * providers.
   */
  public static final class WelcomeActivitySubcomponentImpl implements WelcomeActivitySubcomponent {
    public final WelcomeActivitySubcomponentImpl self = this;

    public final AppComponent2 component;

    public WelcomeActivitySubcomponentImpl(AppComponent2 component, WelcomeActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }

    public final WelcomeActivity injectWelcomeActivity(WelcomeActivity activity) {
      // purchaseStateProvider also feeds GeneralBillingPreferenceLauncher. Changing that
      // provider's binding in AppComponent2 changes both the welcome screen and the billing
      // launcher together.
      WelcomeBinder.injectPurchaseState(activity, component.purchaseStateProvider.get());
      WelcomeBinder.injectReferrerPrefs(activity, component.referrerPrefsProvider.get());
      return activity;
    }
  }

  // Builders keep the seed instance and create the matching subcomponent once it is set
  public static final class SimpleScreenSubcomponentBuilder extends SimpleScreenSubcomponent.Builder {
    /**
     * The field is public and mutable. Anything that writes it directly bypasses the checkNotNull
     * done in seedInstance().
     */
    public SimpleScreen instance;

    public final AppComponent2 component;

    /**
     * The DefaultConstructorMarker argument is ignored. Both constructors end in the single-argument
     * form, so the two ways of creating the builder behave the same.
     */
    public SimpleScreenSubcomponentBuilder(AppComponent2 component, DefaultConstructorMarker marker) {
      this(component);
    }

    @Override
    public SimpleScreenSubcomponent build() {
      // instance is assigned only in seedInstance(). If build() runs without a prior seed, the
      // field is still null, and requireSet is the point where that is caught, before any Impl
      // exists.
      InjectChecks.requireSet(instance, SimpleScreen.class);
      // Every build() call creates a new Impl. Building twice from one Builder yields two
      // subcomponents that share the same component and the same seeded target.
      return new SimpleScreenSubcomponentImpl(component, instance);
    }

    @Override
    public void seedInstance(SimpleScreen arg0) {
      // A second seedInstance() call overwrites the first seed. Only the target seeded last
      // reaches build().
      instance = InjectChecks.checkNotNull(arg0);
    }

    /**
     * This is the only constructor that stores anything. component is final and must be the
     * AppComponent2 whose providers the built subcomponent will read.
     */
    public SimpleScreenSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * The target here is a service, not an activity or dialog. Seeding and building follow the same
   * rules as the other builders.
   */
  public static final class AutoMapaCarAppServiceSubcomponentBuilder extends AutoMapaCarAppServiceSubcomponent.Builder {
    public AutoMapaCarAppService instance;

    public final AppComponent2 component;

    public AutoMapaCarAppServiceSubcomponentBuilder(AppComponent2 component, DefaultConstructorMarker marker) {
      this(component);
    }

    @Override
    public AutoMapaCarAppServiceSubcomponent build() {
      InjectChecks.requireSet(instance, AutoMapaCarAppService.class);
      return new AutoMapaCarAppServiceSubcomponentImpl(component, instance);
    }

    @Override
    public void seedInstance(AutoMapaCarAppService service) {
      // As with every builder here, the seed replaces any earlier one and must be set before
      // build().
      instance = InjectChecks.checkNotNull(service);
    }

    public AutoMapaCarAppServiceSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class OptInOutSettingsActivitySubcomponentBuilder extends OptInOutSettingsActivitySubcomponent.Builder {
    public OptInOutSettingsActivity activity;

    public final AppComponent2 component;

    public OptInOutSettingsActivitySubcomponentBuilder(AppComponent2 component, DefaultConstructorMarker marker) {
      this(component);
    }

    @Override
    public OptInOutSettingsActivitySubcomponent build() {
      // build() must follow seedInstance(), or requireSet sees the field still null.
      InjectChecks.requireSet(activity, OptInOutSettingsActivity.class);
      return new OptInOutSettingsActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(OptInOutSettingsActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public OptInOutSettingsActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class RemoveViaDialogFragmentSubcomponentBuilder extends RemoveViaDialogFragmentSubcomponent.Builder {
    public RemoveViaDialogFragment instance;

    public final AppComponent2 component;

    public RemoveViaDialogFragmentSubcomponentBuilder(AppComponent2 component, DefaultConstructorMarker marker) {
      this(component);
    }

    @Override
    public RemoveViaDialogFragmentSubcomponent build() {
      InjectChecks.requireSet(instance, RemoveViaDialogFragment.class);
      return new RemoveViaDialogFragmentSubcomponentImpl(component, instance);
    }

    @Override
    public void seedInstance(RemoveViaDialogFragment arg0) {
      instance = InjectChecks.checkNotNull(arg0);
    }

    public RemoveViaDialogFragmentSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class PlayOauthActivitySubcomponentBuilder extends PlayOauthActivitySubcomponent.Builder {
    public PlayOauthActivity activity;

    public final AppComponent2 component;

    public PlayOauthActivitySubcomponentBuilder(AppComponent2 component, DefaultConstructorMarker marker) {
      this(component);
    }

    @Override
    public PlayOauthActivitySubcomponent build() {
      InjectChecks.requireSet(activity, PlayOauthActivity.class);
      return new PlayOauthActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(PlayOauthActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public PlayOauthActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class WelcomeActivitySubcomponentBuilder extends WelcomeActivitySubcomponent.Builder {
    public WelcomeActivity activity;

    public final AppComponent2 component;

    public WelcomeActivitySubcomponentBuilder(AppComponent2 component, DefaultConstructorMarker marker) {
      this(component);
    }

    @Override
    public WelcomeActivitySubcomponent build() {
      InjectChecks.requireSet(activity, WelcomeActivity.class);
      return new WelcomeActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(WelcomeActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public WelcomeActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class CheckInternetConnectionDialogSubcomponentBuilder extends CheckInternetConnectionDialogSubcomponent.Builder {
    public CheckInternetConnectionDialog dialog;

    public final AppComponent2 component;

    public CheckInternetConnectionDialogSubcomponentBuilder(AppComponent2 component, DefaultConstructorMarker marker) {
      this(component);
    }

    @Override
    public CheckInternetConnectionDialogSubcomponent build() {
      InjectChecks.requireSet(dialog, CheckInternetConnectionDialog.class);
      return new CheckInternetConnectionDialogSubcomponentImpl(component, dialog);
    }

    @Override
    public void seedInstance(CheckInternetConnectionDialog arg0) {
      dialog = InjectChecks.checkNotNull(arg0);
    }

    public CheckInternetConnectionDialogSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Like the other dialog builders, this one keeps its seed in a field named instance.
   */
  public static final class NightlyUpdateSuccessDialogSubcomponentBuilder extends NightlyUpdateSuccessDialogSubcomponent.Builder {
    public NightlyUpdateSuccessDialog instance;

    public final AppComponent2 component;

    public NightlyUpdateSuccessDialogSubcomponentBuilder(AppComponent2 component, DefaultConstructorMarker marker) {
      this(component);
    }

    @Override
    public NightlyUpdateSuccessDialogSubcomponent build() {
      InjectChecks.requireSet(instance, NightlyUpdateSuccessDialog.class);
      return new NightlyUpdateSuccessDialogSubcomponentImpl(component, instance);
    }

    @Override
    public void seedInstance(NightlyUpdateSuccessDialog arg0) {
      instance = InjectChecks.checkNotNull(arg0);
    }

    public NightlyUpdateSuccessDialogSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class NightlyUpdateErrorDialogFragmentSubcomponentBuilder extends NightlyUpdateErrorDialogFragmentSubcomponent.Builder {
    public NightlyUpdateErrorDialogFragment instance;

    public final AppComponent2 component;

    public NightlyUpdateErrorDialogFragmentSubcomponentBuilder(AppComponent2 component, DefaultConstructorMarker marker) {
      this(component);
    }

    @Override
    public NightlyUpdateErrorDialogFragmentSubcomponent build() {
      InjectChecks.requireSet(instance, NightlyUpdateErrorDialogFragment.class);
      return new NightlyUpdateErrorDialogFragmentSubcomponentImpl(component, instance);
    }

    @Override
    public void seedInstance(NightlyUpdateErrorDialogFragment arg0) {
      instance = InjectChecks.checkNotNull(arg0);
    }

    public NightlyUpdateErrorDialogFragmentSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class LicensePromotionActivitySubcomponentBuilder extends LicensePromotionActivitySubcomponent.Builder {
    public LicensePromotionActivity activity;

    public final AppComponent2 component;

    public LicensePromotionActivitySubcomponentBuilder(AppComponent2 component, DefaultConstructorMarker marker) {
      this(component);
    }

    @Override
    public LicensePromotionActivitySubcomponent build() {
      InjectChecks.requireSet(activity, LicensePromotionActivity.class);
      return new LicensePromotionActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(LicensePromotionActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public LicensePromotionActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class RegulationActivitySubcomponentBuilder extends RegulationActivitySubcomponent.Builder {
    public RegulationActivity activity;

    public final AppComponent2 component;

    public RegulationActivitySubcomponentBuilder(AppComponent2 component, DefaultConstructorMarker marker) {
      this(component);
    }

    @Override
    public RegulationActivitySubcomponent build() {
      InjectChecks.requireSet(activity, RegulationActivity.class);
      return new RegulationActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(RegulationActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public RegulationActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class WelcomePlayPhoneNumberActivitySubcomponentBuilder extends WelcomePlayPhoneNumberActivitySubcomponent.Builder {
    public WelcomePlayPhoneNumberActivity activity;

    public final AppComponent2 component;

    public WelcomePlayPhoneNumberActivitySubcomponentBuilder(AppComponent2 component, DefaultConstructorMarker marker) {
      this(component);
    }

    @Override
    public WelcomePlayPhoneNumberActivitySubcomponent build() {
      InjectChecks.requireSet(activity, WelcomePlayPhoneNumberActivity.class);
      return new WelcomePlayPhoneNumberActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(WelcomePlayPhoneNumberActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public WelcomePlayPhoneNumberActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class ChooseDeviceDialogFragmentSubcomponentBuilder extends ChooseDeviceDialogFragmentSubcomponent.Builder {
    public ChooseDeviceDialogFragment instance;

    public final AppComponent2 component;

    public ChooseDeviceDialogFragmentSubcomponentBuilder(AppComponent2 component, DefaultConstructorMarker marker) {
      this(component);
    }

    @Override
    public ChooseDeviceDialogFragmentSubcomponent build() {
      InjectChecks.requireSet(instance, ChooseDeviceDialogFragment.class);
      return new ChooseDeviceDialogFragmentSubcomponentImpl(component, instance);
    }

    @Override
    public void seedInstance(ChooseDeviceDialogFragment arg0) {
      instance = InjectChecks.checkNotNull(arg0);
    }

    public ChooseDeviceDialogFragmentSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class PoiListSelectionActivitySubcomponentBuilder extends PoiListSelectionActivitySubcomponent.Builder {
    public PoiListSelectionActivity activity;

    public final AppComponent2 component;

    public PoiListSelectionActivitySubcomponentBuilder(AppComponent2 component, DefaultConstructorMarker marker) {
      this(component);
    }

    @Override
    public PoiListSelectionActivitySubcomponent build() {
      InjectChecks.requireSet(activity, PoiListSelectionActivity.class);
      return new PoiListSelectionActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(PoiListSelectionActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public PoiListSelectionActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class AddressListSelectionActivitySubcomponentBuilder extends AddressListSelectionActivitySubcomponent.Builder {
    public AddressListSelectionActivity activity;

    public final AppComponent2 component;

    public AddressListSelectionActivitySubcomponentBuilder(AppComponent2 component, DefaultConstructorMarker marker) {
      this(component);
    }

    @Override
    public AddressListSelectionActivitySubcomponent build() {
      InjectChecks.requireSet(activity, AddressListSelectionActivity.class);
      return new AddressListSelectionActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(AddressListSelectionActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public AddressListSelectionActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * The target type is the base activity class, so a subclass instance can be seeded here as well.
   */
  public static final class BaseAppCompatViewModelActivitySubcomponentBuilder extends BaseAppCompatViewModelActivitySubcomponent.Builder {
    public BaseAppCompatViewModelActivity activity;

    public final AppComponent2 component;

    public BaseAppCompatViewModelActivitySubcomponentBuilder(AppComponent2 component, DefaultConstructorMarker marker) {
      this(component);
    }

    @Override
    public BaseAppCompatViewModelActivitySubcomponent build() {
      InjectChecks.requireSet(activity, BaseAppCompatViewModelActivity.class);
      return new BaseAppCompatViewModelActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(BaseAppCompatViewModelActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public BaseAppCompatViewModelActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Like every builder in this class, this one holds one activity at a time, and each build()
   * creates a fresh subcomponent.
   */
  public static final class StoreActivitySubcomponentBuilder extends StoreActivitySubcomponent.Builder {
    public StoreActivity activity;

    public final AppComponent2 component;

    public StoreActivitySubcomponentBuilder(AppComponent2 component, DefaultConstructorMarker marker) {
      this(component);
    }

    @Override
    public StoreActivitySubcomponent build() {
      InjectChecks.requireSet(activity, StoreActivity.class);
      return new StoreActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(StoreActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public StoreActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class DisableMobileAbonamentDialogFragmentSubcomponentBuilder extends DisableMobileAbonamentDialogFragmentSubcomponent.Builder {
    public DisableMobileAbonamentDialogFragment instance;

    public final AppComponent2 component;

    public DisableMobileAbonamentDialogFragmentSubcomponentBuilder(AppComponent2 component, DefaultConstructorMarker marker) {
      this(component);
    }

    @Override
    public DisableMobileAbonamentDialogFragmentSubcomponent build() {
      InjectChecks.requireSet(instance, DisableMobileAbonamentDialogFragment.class);
      return new DisableMobileAbonamentDialogFragmentSubcomponentImpl(component, instance);
    }

    @Override
    public void seedInstance(DisableMobileAbonamentDialogFragment arg0) {
      instance = InjectChecks.checkNotNull(arg0);
    }

    public DisableMobileAbonamentDialogFragmentSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class OperatorLicenseManagementActivitySubcomponentBuilder extends OperatorLicenseManagementActivitySubcomponent.Builder {
    public OperatorLicenseManagementActivity activity;

    public final AppComponent2 component;

    public OperatorLicenseManagementActivitySubcomponentBuilder(AppComponent2 component, DefaultConstructorMarker marker) {
      this(component);
    }

    @Override
    public OperatorLicenseManagementActivitySubcomponent build() {
      InjectChecks.requireSet(activity, OperatorLicenseManagementActivity.class);
      return new OperatorLicenseManagementActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(OperatorLicenseManagementActivity arg0) {
      activity = InjectChecks.checkNotNull(arg0);
    }

    public OperatorLicenseManagementActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class OnlyOneDialogFragmentWrapperSubcomponentBuilder extends OnlyOneDialogFragmentWrapperSubcomponent.Builder {
    /**
     * The seed field is named wrapper. Otherwise it follows the same seed-then-build rule, and
     * only the last seed is kept.
     */
    public OnlyOneDialogFragmentWrapper wrapper;

    public final AppComponent2 component;

    public OnlyOneDialogFragmentWrapperSubcomponentBuilder(AppComponent2 component, DefaultConstructorMarker marker) {
      this(component);
    }

    @Override
    public OnlyOneDialogFragmentWrapperSubcomponent build() {
      InjectChecks.requireSet(wrapper, OnlyOneDialogFragmentWrapper.class);
      // The Impl receives the component from this builder, so the subcomponent reads the same
      // providers that created this builder.
      return new OnlyOneDialogFragmentWrapperSubcomponentImpl(component, wrapper);
    }

    @Override
    public void seedInstance(OnlyOneDialogFragmentWrapper arg0) {
      wrapper = InjectChecks.checkNotNull(arg0);
    }

    public OnlyOneDialogFragmentWrapperSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  public static final class ScreenTargetSubcomponentBuilder extends ScreenTargetSubcomponent.Builder {
    public ScreenTarget instance;

    public final AppComponent2 component;

    public ScreenTargetSubcomponentBuilder(AppComponent2 component, DefaultConstructorMarker marker) {
      this(component);
    }

    @Override
    public ScreenTargetSubcomponent build() {
      InjectChecks.requireSet(instance, ScreenTarget.class);
      return new ScreenTargetSubcomponentImpl(component, instance);
    }

    @Override
    public void seedInstance(ScreenTarget arg0) {
      instance = InjectChecks.checkNotNull(arg0);
    }

    public ScreenTargetSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Subcomponent for the splash screen. It sets the largest group of members in this file.
   */
  public static final class SplashScreenActivityInstanceImpl implements SplashScreenComponent {
    public final SplashScreenActivityInstanceImpl self = this;
    public final AppComponent2 component;

    public SplashScreenActivityInstanceImpl(AppComponent2 component, SplashScreenActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(SplashScreenActivity activity) {
      injectSplashScreenActivity(activity);
    }

    /**
     * Night mode is set first, then the splash screen's own members in a fixed order. The view
     * model factory and update checker come from component methods called once per injection;
     * the rest come from provider fields.
     */
    public final SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity activity) {
      NightModeActivityMembersInjector.injectNightMode(activity, component.nightModeProvider.get());
      SplashScreenActivityMembersInjector.injectViewModelFactory(activity, component.startupViewModelFactory());
      SplashScreenActivityMembersInjector.injectAndroidAutoService(activity, component.androidAutoServiceProvider.get());
      SplashScreenActivityMembersInjector.injectMapDataManager(activity, component.mapDataManagerProvider.get());
      SplashScreenActivityMembersInjector.injectLicenseManager(activity, component.licenseManagerProvider.get());
      SplashScreenActivityMembersInjector.injectUpdateChecker(activity, component.updateChecker());
      SplashScreenActivityMembersInjector.injectAccountManager(activity, component.accountManagerProvider.get());
      SplashScreenActivityMembersInjector.injectPermissionChecker(activity, component.permissionCheckerProvider.get());
      return activity;
    }
  }

  /**
   * Builds a ScreenInjectorImpl for a LocalDataDialogFragment under the same seed-then-build
   * contract.
   */
  public static final class ScreenInjectorBuilder extends ScreenInjector.Builder {
    public LocalDataDialogFragment fragment;
    public final AppComponent2 component;

    public ScreenInjectorBuilder(AppComponent2 component, AccessTag tag) {
      this(component);
    }

    @Override
    public ScreenInjector build() {
      Preconditions.checkBuilderRequirement(fragment, LocalDataDialogFragment.class);
      return new ScreenInjectorImpl(component, fragment);
    }

    @Override
    public void seedInstance(LocalDataDialogFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }

    public ScreenInjectorBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Builds a MergeConflictDialogSubcomponentImpl for a MergeConflictDialog. seedInstance must
   * run before build.
   */
  public static final class MergeConflictDialogSubcomponentBuilder extends MergeConflictDialogSubcomponent.Builder {
    public MergeConflictDialog dialog;
    public final AppComponent2 component;

    public MergeConflictDialogSubcomponentBuilder(AppComponent2 component, AccessTag tag) {
      this(component);
    }

    @Override
    public MergeConflictDialogSubcomponent build() {
      Preconditions.checkBuilderRequirement(dialog, MergeConflictDialog.class);
      return new MergeConflictDialogSubcomponentImpl(component, dialog);
    }

    @Override
    public void seedInstance(MergeConflictDialog dialog) {
      this.dialog = Preconditions.checkNotNull(dialog);
    }

    public MergeConflictDialogSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Builds the VoicePlaceSearchInjector defined above. The seeded fragment is passed along, but
   * that injector does not keep it.
   */
  public static final class VoicePlaceSearchFragmentBuilder extends VoicePlaceSearchSubcomponent.Builder {
    public VoicePlaceSearchFragment fragment;
    public final AppComponent2 component;

    public VoicePlaceSearchFragmentBuilder(AppComponent2 component, AccessTag tag) {
      this(component);
    }

    @Override
    public VoicePlaceSearchSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, VoicePlaceSearchFragment.class);
      return new VoicePlaceSearchInjector(component, fragment);
    }

    @Override
    public void seedInstance(VoicePlaceSearchFragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
    }

    public VoicePlaceSearchFragmentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Builds a MapCloudSettingsSubcomponentV2Impl for a MapCloudSettingsActivity. seedInstance
   * must run before build.
   */
  public static final class MapCloudSettingsSubcomponentBuilder extends MapCloudSettingsSubcomponent.Builder {
    public MapCloudSettingsActivity activity;
    public final AppComponent2 component;

    public MapCloudSettingsSubcomponentBuilder(AppComponent2 component, AccessTag tag) {
      this(component);
    }

    @Override
    public MapCloudSettingsSubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, MapCloudSettingsActivity.class);
      return new MapCloudSettingsSubcomponentV2Impl(component, activity);
    }

    @Override
    public void seedInstance(MapCloudSettingsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    public MapCloudSettingsSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Builds a NmeaLocationServiceV2Impl. The seeded object here is a service rather than an
   * activity, but the contract is unchanged.
   */
  public static final class NmeaLocationServiceSubcomponentBuilder extends NmeaLocationServiceSubcomponent.Builder {
    public NmeaLocationService service;
    public final AppComponent2 component;

    public NmeaLocationServiceSubcomponentBuilder(AppComponent2 component, AccessTag tag) {
      this(component);
    }

    @Override
    public NmeaLocationServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(service, NmeaLocationService.class);
      return new NmeaLocationServiceV2Impl(component, service);
    }

    @Override
    public void seedInstance(NmeaLocationService service) {
      this.service = Preconditions.checkNotNull(service);
    }

    public NmeaLocationServiceSubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Builds a LoginActivitySubcomponentImpl for a LoginActivity. seedInstance must run before
   * build.
   */
  public static final class LoginActivitySubcomponentBuilder extends LoginActivitySubcomponent.Builder {
    public LoginActivity activity;
    public final AppComponent2 component;

    public LoginActivitySubcomponentBuilder(AppComponent2 component, AccessTag tag) {
      this(component);
    }

    @Override
    public LoginActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, LoginActivity.class);
      return new LoginActivitySubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(LoginActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    public LoginActivitySubcomponentBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Builds the OnlineInstantUpdateInjector defined above, which sets only night mode.
   */
  public static final class OnlineInstantUpdateInjectorBuilder extends OnlineInstantUpdateSubcomponent.Builder {
    public OnlineInstantUpdateActivity activity;
    public final AppComponent2 component;

    public OnlineInstantUpdateInjectorBuilder(AppComponent2 component, AccessTag tag) {
      this(component);
    }

    @Override
    public OnlineInstantUpdateSubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, OnlineInstantUpdateActivity.class);
      return new OnlineInstantUpdateInjector(component, activity);
    }

    @Override
    public void seedInstance(OnlineInstantUpdateActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    public OnlineInstantUpdateInjectorBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Builds a MapSettingsComponentImpl from a seeded MapSettings instance. Null is refused in
   * seedInstance.
   */
  public static final class MapSettingsBuilder extends MapSettingsComponent.Builder {
    public MapSettings settings;
    public final AppComponent2 component;

    public MapSettingsBuilder(AppComponent2 component, AccessTag tag) {
      this(component);
    }

    @Override
    public MapSettingsComponent build() {
      Preconditions.checkBuilderRequirement(settings, MapSettings.class);
      return new MapSettingsComponentImpl(component, settings);
    }

    @Override
    public void seedInstance(MapSettings settings) {
      this.settings = Preconditions.checkNotNull(settings);
    }

    public MapSettingsBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Builds a VehicleDataSpeedLimitsSubcomponentImpl for a VehicleDataSpeedLimitsSettingsActivity
   * under the same contract.
   */
  public static final class VehicleDataSpeedLimitsActivityBuilder extends VehicleDataSpeedLimitsSubcomponent.Builder {
    public VehicleDataSpeedLimitsSettingsActivity activity;
    public final AppComponent2 component;

    public VehicleDataSpeedLimitsActivityBuilder(AppComponent2 component, AccessTag tag) {
      this(component);
    }

    @Override
    public VehicleDataSpeedLimitsSubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, VehicleDataSpeedLimitsSettingsActivity.class);
      return new VehicleDataSpeedLimitsSubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(VehicleDataSpeedLimitsSettingsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    public VehicleDataSpeedLimitsActivityBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Builds a SpeedExceededSettingInjectorImpl for a SpeedExceededSettingActivity. seedInstance
   * must run before build.
   */
  public static final class SpeedExceededSettingActivityBuilder extends SpeedExceededSettingInjector.Builder {
    public SpeedExceededSettingActivity activity;
    public final AppComponent2 component;

    public SpeedExceededSettingActivityBuilder(AppComponent2 component, AccessTag tag) {
      this(component);
    }

    @Override
    public SpeedExceededSettingInjector build() {
      Preconditions.checkBuilderRequirement(activity, SpeedExceededSettingActivity.class);
      return new SpeedExceededSettingInjectorImpl(component, activity);
    }

    @Override
    public void seedInstance(SpeedExceededSettingActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    public SpeedExceededSettingActivityBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Builds a BluetoothSettingsSubcomponentImpl for a BluetoothSettingsActivity. seedInstance
   * must run before build.
   */
  public static final class BluetoothSettingsActivityBuilder extends BluetoothSettingsSubcomponent.Builder {
    public BluetoothSettingsActivity activity;
    public final AppComponent2 component;

    public BluetoothSettingsActivityBuilder(AppComponent2 component, AccessTag tag) {
      this(component);
    }

    @Override
    public BluetoothSettingsSubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, BluetoothSettingsActivity.class);
      return new BluetoothSettingsSubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(BluetoothSettingsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    public BluetoothSettingsActivityBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Builds a VisibleElementsSubcomponentImpl for a VisibleElementsSettingsActivity. seedInstance
   * must run before build.
   */
  public static final class VisibleElementsSettingsActivityBuilder extends VisibleElementsSubcomponent.Builder {
    public VisibleElementsSettingsActivity activity;
    public final AppComponent2 component;

    public VisibleElementsSettingsActivityBuilder(AppComponent2 component, AccessTag tag) {
      this(component);
    }

    @Override
    public VisibleElementsSubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, VisibleElementsSettingsActivity.class);
      return new VisibleElementsSubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(VisibleElementsSettingsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    public VisibleElementsSettingsActivityBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Builds an AutomaticFunctionsSubcomponentImpl for an AutomaticFunctionsSettingsActivity.
   * seedInstance must run before build.
   */
  public static final class AutomaticFunctionsActivityBuilder extends AutomaticFunctionsSubcomponent.Builder {
    public AutomaticFunctionsSettingsActivity activity;
    public final AppComponent2 component;

    public AutomaticFunctionsActivityBuilder(AppComponent2 component, AccessTag tag) {
      this(component);
    }

    @Override
    public AutomaticFunctionsSubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, AutomaticFunctionsSettingsActivity.class);
      return new AutomaticFunctionsSubcomponentImpl(component, activity);
    }

    @Override
    public void seedInstance(AutomaticFunctionsSettingsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    public AutomaticFunctionsActivityBuilder(AppComponent2 component) {
      this.component = component;
    }
  }

  /**
   * Builds a SettingsDetailsInjector for a SettingsDetailsActivity. seedInstance must run before
   * build.
   */
  public static final class SettingsDetailsActivityBuilder extends SettingsDetailsSubcomponent.Builder {
    public SettingsDetailsActivity activity;
    public final AppComponent2 component;

    public SettingsDetailsActivityBuilder(AppComponent2 component, AccessTag tag) {
      this(component);
    }

    @Override
    public SettingsDetailsSubcomponent build() {
      Preconditions.checkBuilderRequirement(activity, SettingsDetailsActivity.class);
      return new SettingsDetailsInjector(component, activity);
    }

    @Override
    public void seedInstance(SettingsDetailsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    public SettingsDetailsActivityBuilder(AppComponent2 component) {
      this.component = component;
    }
  }
}
