package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.screen.NewAutoRadarObjectScreen;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.info.about.mvvm.data.AutoMapaEditionCache;
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;
import pl.galnovex.common.settings.route.vehicle.VehicleDataSettingsActivity;

/**
 * This holds the builders that create a members injector for one target instance, together with
 * AppComponent2, which each builder takes in its constructor.
 */
public final class ActivityInjectors {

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
     * Each accessor either returns a provider's value or builds its result through a factory on
     * every call, with nothing cached in this class. A provider's value is one shared instance
     * only when the provider is wrapped in DoubleCheck. The provider fields start as null and are
     * filled by the init methods, so an accessor must not run before the fields it reads are
     * assigned.
     */
    public static final class AppComponent2 implements AndroidAutoComponent {
        public Provider<ReportingGateway> reportingGatewayProvider;
        public Provider<SessionTracker> sessionTrackerProvider;
        public Provider<UsageMonitor> usageMonitorProvider;
        public Provider<DownloadScheduler> downloadSchedulerProvider;
        public Provider<AppEnvironment> appEnvironmentProvider;
        public Provider<DisplayController> displayControllerProvider;
        public Provider<StatusNotifier> statusNotifierProvider;
        public Provider<SyncCoordinator> syncCoordinatorProvider;
        public Provider<LicenseStore> licenseStoreProvider;
        public Provider<EventDispatcher> eventDispatcherProvider;
        public Provider<TaskRunner> taskRunnerProvider;
        public Provider<StorageCleaner> storageCleanerProvider;
        public Provider<CacheRegistry> cacheRegistryProvider;
        public Provider<PermissionChecker> permissionCheckerProvider;
        public Provider<UpdateChecker> updateCheckerProvider;
        public Provider<NetworkMonitor> networkMonitorProvider;
        public Provider<BatteryMonitor> batteryMonitorProvider;
        public Provider<AppContext> appContextProvider;
        public Provider<ConnectivityTracker> connectivityTrackerProvider;
        public Provider<ScreenMembersInjector.Builder> screenInjectorBuilderProvider;
        public Provider<unnamed.AMFlutterFragmentActivityMembersInjector.Builder> flutterFragmentActivityInjectorBuilderProvider;
        public Provider<LogCollector> logCollectorProvider;
        public Provider<AppSettings> appSettingsProvider;
        public Provider<UserAccountStore> userAccountStoreProvider;
        public Provider<MessageBus> messageBusProvider;
        public Provider<ThemeController> themeControllerProvider;
        public Provider<VoiceController> voiceControllerProvider;
        public Provider<OverlayController> overlayControllerProvider;
        public Provider<AlertScheduler> alertSchedulerProvider;
        public Provider<ProfileStore> profileStoreProvider;
        public Provider<DeviceInfo> deviceInfoProvider;
        public Provider<LocaleResolver> localeResolverProvider;
        public Provider<ErrorReporter> errorReporterProvider;
        public Provider<FeatureFlags> featureFlagsProvider;
        public Provider<ConfigStore> configStoreProvider;
        public Provider<RouteStore> routeStoreProvider;
        public Provider<MapViewController> mapViewControllerProvider;
        public Provider<TrafficRepository> trafficRepositoryProvider;
        public Provider<AnalyticsTracker> analyticsTrackerProvider;
        public Provider<DatabaseHelper> databaseHelperProvider;
        public Provider<HistoryRepository> historyRepositoryProvider;
        public Provider<WorkScheduler> workSchedulerProvider;
        public Provider<PoiRepository> poiRepositoryProvider;
        public Provider<SearchRepository> searchRepositoryProvider;
        public Provider<LocationSource> locationSourceProvider;
        public Provider<SpeedCameraRepository> speedCameraRepositoryProvider;
        public Provider<SoundPlayer> soundPlayerProvider;
        public Provider<ShortcutController> shortcutControllerProvider;
        public Provider<WidgetController> widgetControllerProvider;
        public Provider<InputHandler> inputHandlerProvider;
        /**
         * This final field holds this component and is handed to every SwitchingProvider created
         * in the init methods.
         */
        public final AppComponent2 self = this;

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
    }
}
