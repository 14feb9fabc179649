package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import java.util.Map;

import pl.galnovex.automapa.info.SplashScreenActivity;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.address.activity.AddressListSelectionActivity;
import pl.galnovex.common.androidauto.screen.PointOptionsScreen;
import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.billing.play.activity.PlayOauthActivity;
import pl.galnovex.common.configuration.hwidRequest.ui.HWIDRequestActivity;
import pl.galnovex.common.configuration.licensepromotion.ui.LicensePromotionActivity;
import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;
import pl.galnovex.common.configuration.welcome.WelcomeActivity;
import pl.galnovex.common.configuration.welcomePlayPhoneNumber.ui.WelcomePlayPhoneNumberActivity;
import pl.galnovex.common.deliveries.zebra.data.receiver.BarcodeScannerReceiver;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.dialog.instantUpdatePermision.mvvm.ui.OnlineInstantUpdateActivity;
import pl.galnovex.common.dialog.instantUpdatePermision.welcome.PopupWelcomeDialog;
import pl.galnovex.common.download.ui.DownloadActivity;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.location.services.NmeaLocationService;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialogFragmentWrapper;
import pl.galnovex.common.mapcloud.LoginActivity;
import pl.galnovex.common.placeselection.PlaceSelectionActivity;
import pl.galnovex.common.poi.activity.PoiListSelectionActivity;
import pl.galnovex.common.settings.SettingsActivity;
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

/**
 * Holds the injector builders and implementations for individual screens and services, plus the
 * application-wide component whose providers they draw on.
 */
public final class ActivityInjectors {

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
     * Application-wide component. Its provider fields are not final and are filled after
     * construction. Any provider assigned in initProviders is null until that method has run, so
     * no accessor that reads such a field may be called before then.
     */
    public static final class AppComponent2 implements AppComponent {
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
        public Provider<FeatureFlags> featureFlagsProvider;
        public Provider<SettingsLoader> settingsLoaderProvider;
        public Provider<OfflineQueue> offlineQueueProvider;
        public Provider<DownloadQueue> downloadProvider;
        public Provider<LicenseChecker> licenseProvider;
        public Provider<RouteCache> routeCacheProvider;
        public Provider<DeviceInfo> deviceInfoProvider;
        public Provider<MapState> mapStateProvider;
        public Provider<CameraController> cameraProvider;
        public Provider<VoiceGuidance> voiceGuidanceProvider;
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
        public Provider<UpdateChecker> updateCheckerProvider;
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
        public Provider<WidgetUpdater> widgetUpdaterProvider;
        public Provider<PlatformConfig> platformConfigProvider;
        public Provider<AppState> appStateProvider;
        public Provider<RecentHistory> historyProvider;
        public Provider<ViewState> viewStateProvider;
        public Provider<SecondaryDisplay> display2Provider;
        public Provider<ServiceRegistry> serviceRegistryProvider;
        public Provider<TouchHandler> touchProvider;
        /**
         * Passed to every switching provider so each one can resolve its binding, and that
         * binding's dependencies, through this same component.
         */
        public final AppComponent2 self = this;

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

        public ImageLoader imageLoader() {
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
    }
}
