package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineGroup;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialogFragmentWrapper;
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;

/**
 * Groups member injectors for several screens and the component they draw from. Each injector
 * takes the AppComponent2 when constructed and reads its provider fields on every inject call.
 */
public final class ActivityInjectors {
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
     * Both values for this dialog come from static factory methods, not from component provider
     * fields. Replacing a field on the component does not change what the dialog gets.
     */
    public static final class CheckInternetDialogInjector implements CheckInternetConnectionDialogMembersInjector {
        public final AppComponent2 component;
        public final CheckInternetDialogInjector self;

        public CheckInternetDialogInjector(AppComponent2 appComponent2, CheckInternetConnectionDialog checkInternetConnectionDialog) {
            this.self = this;
            this.component = appComponent2;
        }

        @Override
        public void inject(CheckInternetConnectionDialog checkInternetConnectionDialog) {
            injectCheckInternetConnectionDialog(checkInternetConnectionDialog);
        }

        /**
         * Binds the connectivity checker before the context provider, then returns the same dialog
         * it was given.
         */
        public final CheckInternetConnectionDialog injectCheckInternetConnectionDialog(CheckInternetConnectionDialog checkInternetConnectionDialog) {
            CheckInternetDialogBinder.bindConnectivityChecker(checkInternetConnectionDialog, AppModule_ConnectivityCheckerFactory.connectivityChecker());
            CheckInternetDialogBinder.bindContextProvider(checkInternetConnectionDialog, AppModule_ContextProviderFactory.contextProvider());
            return checkInternetConnectionDialog;
        }
    }

    /**
     * Holds one Provider3 field per binding; the injectors and SwitchingProvider2 resolve values
     * through these fields. Consumers keep the provider and call get() when they need the value,
     * so what they receive is whatever the provider yields at that moment.
     */
    public static final class AppComponent2 implements AndroidAutoComponent {
        /**
         * Every field below must be assigned before any case or injector that reads it runs;
         * reading one too early fails with NullPointerException.
         */
        public Provider3<AppStateStore> stateStoreProvider;
        public Provider3<DnsProviderDns> dnsProvider;
        public Provider3<GpsStateHolder> gpsStateHolderProvider;
        public Provider3<OperatorLicenseManagementInjector.Builder> operatorLicenseInjectorBuilderProvider;
        public Provider3<StoreActivityInjector.Builder> storeActivityInjectorBuilderProvider;
        public Provider3<AppSettings> appSettingsProvider;
        public Provider3<DateSelectionListener> dateSelectionListenerProvider;
        public Provider3<AppSettingsStore> appSettingsStoreProvider;
        public Provider3<NavigationStatusSource> navigationStatusSourceProvider;
        public Provider3<RouteAfterNavigationEndSetting> routeAfterNavigationEndSettingProvider;
        public Provider3<BillingClientWrapper> billingClientWrapperProvider;
        public Provider3<RouteLogSource> routeLogSourceProvider;
        public Provider3<ErrorChannel> errorChannelProvider;
        public Provider3<FeatureUsageSource> featureUsageSourceProvider;
        public Provider3<TrafficInfoStore> trafficInfoStoreProvider;
        public Provider3<PositionUpdateSource> positionUpdateSourceProvider;
        public Provider3<NavigationCallback> navigationCallbackProvider;
        public Provider3<BrandResourcesWrapper> brandResourcesWrapperProvider;
        public Provider3<PreferenceStore> preferenceStoreProvider;
        public Provider3<HuaweiSubscriptionService> huaweiSubscriptionServiceProvider;
        public Provider3<MessengerFactory> messengerFactoryProvider;
        public Provider3<RoadSignsCallback> roadSignsCallbackProvider;
        public Provider3<MapViewState> mapViewStateProvider;
        public Provider3<ThemeController> themeControllerProvider;
        public Provider3<AppConfigPlugin> appConfigPluginProvider;
        public Provider3<GooglePlayBillingManager> googlePlayBillingManagerProvider;
        public Provider3<DeliveryRepository> deliveryRepositoryProvider;
        public Provider3<GoogleApiSubscriptionChecker> googleApiSubscriptionCheckerProvider;
        public Provider3<LoadingVisibilityStore> loadingVisibilityStoreProvider;
        /**
         * Has the same type as errorChannelProvider, so only the field name tells the two apart.
         * Case 13 passes errorChannelProvider before secondaryErrorChannelProvider, and swapping
         * them would still compile.
         */
        public Provider3<ErrorChannel> secondaryErrorChannelProvider;
        public Provider3<ManeuversListStore> maneuversListStoreProvider;
        public Provider3<BooleanToggle> booleanToggleProvider;
        public Provider3<ProductIdsSubject> productIdsSubjectProvider;
        public Provider3<LicenseState> licenseStateProvider;
        public Provider3<FirebaseRemoteConfig> remoteConfigProvider;
        public Provider3<Dispatcher> dispatcherProvider;
        public Provider3<LibraryLoader> libraryLoaderProvider;
        public Provider3<DeliveryStateHolder> deliveryStateHolderProvider;
        public Provider3<DualStateFlags> dualStateFlagsProvider;
        public Provider3<BillingProductFactory> billingProductFactoryProvider;
        public Provider3<NavigationInfoRepository> navigationInfoRepositoryProvider;
        public Provider3<SpeedLimitSetting> speedLimitSettingProvider;
        public Provider3<MapAnalyticsTracker> mapAnalyticsTrackerProvider;
        public Provider3<CarRouteHolder> carRouteHolderProvider;
        public Provider3<LongToStringConverter> longToStringConverterProvider;
        public Provider3<RemoteConfigRepository> remoteConfigRepositoryProvider;
        public Provider3<MapDownloadManager> mapDownloadManagerProvider;
        public Provider3<ProviderRegistry> providerRegistryProvider;
        public Provider3<SoundsOptionController> soundsOptionControllerProvider;
        public Provider3<RoutePointStore> routePointStoreProvider;
        public Provider3<BitmapHolder> bitmapHolderProvider;
        public Provider3<StatusBarViewModel> statusBarViewModelProvider;
        public Provider3<GpsTracesSetting> gpsTracesSettingProvider;
        public Provider3<NavigationSoundSetting> navigationSoundSettingProvider;
        public Provider3<MapSessionInit> mapSessionInitProvider;
        public Provider3<CurrentLocationRepository> currentLocationRepositoryProvider;
        public Provider3<FinishStoreActivityHandler> finishStoreActivityHandlerProvider;
        public Provider3<ConfigFlags> configFlagsProvider;
        public Provider3<SubscriptionHandler> subscriptionHandlerProvider;
        public Provider3<DeepLinkStore> deepLinkStoreProvider;
        public Provider3<pl.galnovex.core.theme.ThemeProvider> themeProvider;
        public Provider3<ResourceAccessor> resourceAccessorProvider;
        public Provider3<SubscriptionDetector> subscriptionDetectorProvider;
        public Provider3<PurchaseStore> purchaseStoreProvider;
        public Provider3<FlutterEngine> flutterEngineProvider;
        public Provider3<DeviceStorageInfo> deviceStorageInfoProvider;
        public Provider3<FlutterRouteRegistry> flutterRouteRegistryProvider;
        public Provider3<MapEngineWrapper> mapEngineWrapperProvider;
        public Provider3<VoiceGuidanceSetting> voiceGuidanceSettingProvider;
        public Provider3<HwidRequestInjector.Builder> hwidRequestInjectorBuilderProvider;
        public Provider3<ToggleState> toggleStateProvider;
        public Provider3<pl.galnovex.core.theme.ThemeManager> themeManagerProvider;
        public Provider3<AppBaseService> appBaseServiceProvider;
        public Provider3<SoundRouteDistanceSetting> soundRouteDistanceSettingProvider;
        public Provider3<NotificationChannelSetup> notificationChannelSetupProvider;
        public Provider3<Tracker> trackerProvider;
        public Provider3<ContentLoader> contentLoaderProvider;
        public Provider3<FlutterEngineGroup> flutterEngineGroupProvider;
        public Provider3<AnalyticsWrapper> analyticsWrapperProvider;
        public Provider3<DisposableContainer> disposableContainerProvider;

        /**
         * One Provider3 implementation serves every binding of the component, and caseIndex alone
         * picks which object it builds. It keeps no instance of its own, so every get() calls the
         * factory again. Whether repeated calls share one object depends on the factory, or on how
         * the provider is wrapped before it is stored in a field.
         */
        public static final class SwitchingProvider2<T> implements Provider3<T> {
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
    }

    public static final class OnlyOneDialogFragmentWrapperInjector implements DialogFragmentInjector {
        public final AppComponent2 component;
        public final OnlyOneDialogFragmentWrapperInjector self;

        public OnlyOneDialogFragmentWrapperInjector(AppComponent2 appComponent2, OnlyOneDialogFragmentWrapper onlyOneDialogFragmentWrapper) {
            this.self = this;
            this.component = appComponent2;
        }

        /**
         * No member is set on the dialog here; the method returns at once.
         */
        @Override
        public void injectDialog(OnlyOneDialogFragmentWrapper onlyOneDialogFragmentWrapper) {
        }
    }
}
