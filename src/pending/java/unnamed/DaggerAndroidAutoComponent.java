package unnamed;

import androidx.car.app.CarContext;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineGroup;
import io.flutter.plugin.common.BinaryMessenger;
import io.reactivex.disposables.CompositeDisposable;
import java.util.Collections;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.AppBaseInjector;
import pl.galnovex.common.androidauto.screen.NewAutoRadarObjectScreen;
import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.info.about.mvvm.data.AutoMapaEditionCache;
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;
import pl.galnovex.common.util.DebugProperties;
import pl.galnovex.core.splitscreen.SplitScreenRepository;
import pl.galnovex.core.theme.ThemeManager;
import pl.galnovex.core.theme.ThemeProvider;

/**
 * The application's object graph: what Dagger generates for AndroidAutoComponent. (The first
 * commit's generated copy, ActivityInjectors, implements none of the accessors the app calls and
 * names some 1,100 classes that exist nowhere.) Each binding is made on first use by the app's
 * module (FeatureFactory, ComponentFactory5) or factory classes and shared after that, except
 * the car screen, the car context and the theme view model, which are made on every call.
 * No activity injector is bound yet: androidInjector() serves an empty map.
 */
public final class DaggerAndroidAutoComponent implements AndroidAutoComponent {
    public final AppBase appBase;

    public final Provider<CompositeDisposable> compositeDisposableProvider;
    public final Provider<AnalyticsTracker3> analyticsTracker3Provider;
    public final Provider<AppState> appStateProvider;
    public final Provider<ActivityLauncher> activityLauncherProvider;
    public final Provider<PreferenceStore> preferenceStoreProvider;
    public final Provider<AppSettingsStore> appSettingsStoreProvider;
    public final Provider<AutoMapaWrapper> autoMapaWrapperProvider;
    public final Provider<MainActivityHolder> mainActivityHolderProvider;
    public final Provider<AnalyticsWrapper> analyticsWrapperProvider;
    public final Provider<FlutterEngineGroup> flutterEngineGroupProvider;
    public final Provider<FlutterEngine> flutterEngineProvider;
    public final Provider<BinaryMessenger> binaryMessengerProvider;
    public final Provider<AnalyticsEventsChannel> analyticsEventsChannelProvider;
    public final Provider<AnalyticsHelper> analyticsHelperProvider;
    public final Provider<AutoMapaStarter> autoMapaStarterProvider;
    public final Provider<DebugProperties> debugPropertiesProvider;
    public final Provider<DeliveryRepository> deliveryRepositoryProvider;
    public final Provider<DownloadUtilWrapper> downloadUtilWrapperProvider;
    public final Provider<DualStateFlags> dualStateFlagsProvider;
    public final Provider<FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider;
    public final Provider<FlagStore> flagStoreProvider;
    public final Provider<FlagController> flagControllerProvider;
    public final Provider<FlutterNavigator> flutterNavigatorProvider;
    public final Provider<GpsStateHolder> gpsStateHolderProvider;
    public final Provider<GpsTracesSetting> gpsTracesSettingProvider;
    public final Provider<SubscriptionFacade> subscriptionFacadeProvider;
    public final Provider<LicenseManagerWrapper> licenseManagerWrapperProvider;
    public final Provider<LoadingVisibilityStore> loadingVisibilityStoreProvider;
    public final Provider<CarContext> carContextProvider;
    public final Provider<NewAutoRadarObjectScreen> newAutoRadarObjectScreenProvider;
    public final Provider<ResourceAccessor> resourceAccessorProvider;
    public final Provider<OutlineSettingsSink> outlineSettingsSinkProvider;
    public final Provider<PipSettings> pipSettingsProvider;
    public final Provider<ProviderRegistry> providerRegistryProvider;
    public final Provider<DefaultPipRepository.Config> defaultPipRepositoryConfigProvider;
    public final Provider<PipRepository> pipRepositoryProvider;
    public final Provider<FocusedIconState> focusedIconStateProvider;
    public final Provider<FavoritesDialogLauncher> favoritesDialogLauncherProvider;
    public final Provider<RenderingChannel> renderingChannelProvider;
    public final Provider<AndroidAutoService> androidAutoServiceProvider;
    public final Provider<ViewModeHolder> viewModeHolderProvider;
    public final Provider<ChangeMapViewModeUseCase> changeMapViewModeUseCaseProvider;
    public final Provider<CancelPointOptionsBarUseCase> cancelPointOptionsBarUseCaseProvider;
    public final Provider<StartupController> startupControllerProvider;
    public final Provider<StateHolder> stateHolderProvider;
    public final Provider<SubscriptionClient> subscriptionClientProvider;
    public final Provider<StoreConfigProvider> storeConfigProviderProvider;
    public final Provider<StoreConfigState> storeConfigStateProvider;
    public final Provider<PurchaseStore> purchaseStoreProvider;
    public final Provider<ForceUpdateChecker> forceUpdateCheckerProvider;
    public final Provider<LicenseStatusChecker> licenseStatusCheckerProvider;
    public final Provider<SubscriptionProlongation> subscriptionProlongationProvider;
    public final Provider<HuaweiPurchaseManager> huaweiPurchaseManagerProvider;
    public final Provider<HuaweiLicenseValidator> huaweiLicenseValidatorProvider;
    public final Provider<BrandResources> brandResourcesProvider;
    public final Provider<PurchaseQueue> purchaseQueueProvider;
    public final Provider<SplashHelper> splashHelperProvider;
    public final Provider<BillingActivityState> billingActivityStateProvider;
    public final Provider<BillingActivityObserver> billingActivityObserverProvider;
    public final Provider<PurchaseUpdateHandler> purchaseUpdateHandlerProvider;
    public final Provider<BillingClientWrapper> billingClientWrapperProvider;
    public final Provider<BillingProductFactory> billingProductFactoryProvider;
    public final Provider<ProductIdsSubject> productIdsSubjectProvider;
    public final Provider<PreferenceStore4> preferenceStore4Provider;
    public final Provider<ConfigFlags> configFlagsProvider;
    public final Provider<GoogleApiSubscriptionChecker> googleApiSubscriptionCheckerProvider;
    public final Provider<GoogleLicenseValidator> googleLicenseValidatorProvider;
    public final Provider<LicenseFacade> licenseFacadeProvider;
    public final Provider<SubscriptionHandler> subscriptionHandlerProvider;
    public final Provider<Subscriptions> subscriptionsProvider;
    public final Provider<OnStringResult> onStringResultProvider;
    public final Provider<ThemeProvider> themeProviderProvider;
    public final Provider<LocationChecker> locationCheckerProvider;
    public final Provider<ThemeManager> themeManagerProvider;
    public final Provider<NavigationCallback> navigationCallbackProvider;
    public final Provider<IncludeVehicleDataInRoutesSetting> includeVehicleDataInRoutesSettingProvider;
    public final Provider<LicenseRepository> licenseRepositoryProvider;
    public final Provider<DeferredTrigger> deferredTriggerProvider;
    public final Provider<TruckLengthPreference> truckLengthPreferenceProvider;
    public final Provider<TruckSettingPreference> truckSettingPreferenceProvider;
    public final Provider<DownloadServiceRepository> downloadServiceRepositoryProvider;
    public final Provider<ThemeViewModel> themeViewModelProvider;
    public final Provider<EditionResources> editionResourcesProvider;
    public final Provider<EditionRule> editionRuleProvider;
    public final Provider<DistributorParser> distributorParserProvider;
    public final Provider<AppSettings3> appSettings3Provider;
    public final Provider<AutoMapaEditionCache> autoMapaEditionCacheProvider;
    public final Provider<FacebookOptInUpdater> facebookOptInUpdaterProvider;
    public final Provider<OptInOutSettings> optInOutSettingsProvider;
    public final Provider<RouteOptionsHolder> routeOptionsHolderProvider;
    public final Provider<SingletonBase> singletonBaseProvider;
    public final Provider<SpeedWarningMonitor> speedWarningMonitorProvider;
    public final Provider<FirebaseOptInController> firebaseOptInControllerProvider;
    public final Provider<AnalyticsOptInController> analyticsOptInControllerProvider;
    public final Provider<GoogleOptInSync> googleOptInSyncProvider;
    public final Provider<Presenter> presenterProvider;
    public final Provider<PlaybackInfo> playbackInfoProvider;
    public final Provider<SplitScreenRepository> splitScreenRepositoryProvider;
    public final Provider<NavigationStateStore> navigationStateStoreProvider;

    public DaggerAndroidAutoComponent(AppBase appBase) {
        this.appBase = appBase;
        compositeDisposableProvider = DoubleCheck.provider(() -> FeatureFactory.provideDisposableBag());
        analyticsTracker3Provider = DoubleCheck.provider(() -> new AnalyticsTracker3(compositeDisposableProvider.get()));
        appStateProvider = DoubleCheck.provider(() -> AppState.getInstance());
        activityLauncherProvider = DoubleCheck.provider(() -> ActivityLauncher.getInstance());
        preferenceStoreProvider = DoubleCheck.provider(() -> FeatureFactory.createPreferenceStore());
        appSettingsStoreProvider = DoubleCheck.provider(() -> FeatureFactory.provideAppSettingsStore(preferenceStoreProvider.get()));
        autoMapaWrapperProvider = DoubleCheck.provider(() -> FeatureFactory.provideAutoMapaWrapper());
        mainActivityHolderProvider = DoubleCheck.provider(() -> FeatureFactory.provideMainActivityHolder());
        analyticsWrapperProvider = DoubleCheck.provider(() -> FeatureFactory.provideAnalyticsWrapper(appSettingsStoreProvider.get(), autoMapaWrapperProvider.get(), mainActivityHolderProvider.get()));
        flutterEngineGroupProvider = DoubleCheck.provider(() -> FeatureFactory.createFlutterEngineGroup(appBase));
        flutterEngineProvider = DoubleCheck.provider(() -> FeatureFactory.createFlutterEngine(flutterEngineGroupProvider.get(), appBase));
        binaryMessengerProvider = DoubleCheck.provider(() -> FeatureFactory.getBinaryMessenger(flutterEngineProvider.get()));
        analyticsEventsChannelProvider = DoubleCheck.provider(() -> MessengerProvider.provide(binaryMessengerProvider.get(), analyticsWrapperProvider.get(), autoMapaWrapperProvider.get()));
        analyticsHelperProvider = DoubleCheck.provider(() -> FeatureFactory.provideAnalyticsHelper());
        autoMapaStarterProvider = DoubleCheck.provider(() -> new AutoMapaStarter());
        debugPropertiesProvider = DoubleCheck.provider(() -> FeatureFactory.provideDebugProperties());
        deliveryRepositoryProvider = DoubleCheck.provider(() -> FeatureFactory.provideDeliveryRepository(preferenceStoreProvider.get()));
        downloadUtilWrapperProvider = DoubleCheck.provider(() -> ProviderFactory22.provide());
        dualStateFlagsProvider = DoubleCheck.provider(() -> EmptyViewModelFactory.create());
        firebaseAnalyticsTrackerProvider = DoubleCheck.provider(() -> StatusFactory.create());
        flagStoreProvider = DoubleCheck.provider(() -> FeatureFactory.provideFlagStore());
        flagControllerProvider = DoubleCheck.provider(() -> FeatureFactory.provideFlagController(flagStoreProvider.get()));
        flutterNavigatorProvider = DoubleCheck.provider(() -> FeatureFactory.provideFlutterNavigator(mainActivityHolderProvider.get(), binaryMessengerProvider.get()));
        gpsStateHolderProvider = DoubleCheck.provider(() -> GpsStateHolderProvider.provide());
        gpsTracesSettingProvider = DoubleCheck.provider(() -> GpsTracesSettingFactory.create());
        subscriptionFacadeProvider = DoubleCheck.provider(() -> new SubscriptionFacade());
        licenseManagerWrapperProvider = DoubleCheck.provider(() -> subscriptionFacadeProvider.get());
        loadingVisibilityStoreProvider = DoubleCheck.provider(() -> FeatureFactory.provideLoadingVisibilityStore());
        carContextProvider = () -> FeatureFactory.getCarContextFromService();
        newAutoRadarObjectScreenProvider = () -> FeatureFactory.createNewAutoRadarObjectScreen(carContextProvider.get());
        resourceAccessorProvider = DoubleCheck.provider(() -> FeatureFactory.provideResourceAccessor(appBase));
        outlineSettingsSinkProvider = DoubleCheck.provider(() -> FeatureFactory.provideOutlineSettingsSink());
        pipSettingsProvider = DoubleCheck.provider(() -> FeatureFactory.providePipSettings());
        providerRegistryProvider = DoubleCheck.provider(() -> FeatureFactory.provideProviderRegistry());
        defaultPipRepositoryConfigProvider = DoubleCheck.provider(() -> FeatureFactory.providePipRepositoryConfig(resourceAccessorProvider.get(), outlineSettingsSinkProvider.get(), pipSettingsProvider.get(), analyticsWrapperProvider.get(), providerRegistryProvider.get()));
        pipRepositoryProvider = DoubleCheck.provider(() -> FeatureFactory.providePipRepository(defaultPipRepositoryConfigProvider.get()));
        focusedIconStateProvider = DoubleCheck.provider(() -> FeatureFactory.provideFocusedIconState());
        favoritesDialogLauncherProvider = DoubleCheck.provider(() -> FeatureFactory.provideFavoritesDialogLauncher(focusedIconStateProvider.get()));
        renderingChannelProvider = DoubleCheck.provider(() -> FeatureFactory.provideRenderingChannel(autoMapaWrapperProvider.get()));
        androidAutoServiceProvider = DoubleCheck.provider(() -> AutoMapaCarAppService.Companion);
        viewModeHolderProvider = DoubleCheck.provider(() -> ViewModeHolderProvider.provide());
        changeMapViewModeUseCaseProvider = DoubleCheck.provider(() -> ChangeMapViewModeUseCaseFactory.createChangeMapViewModeUseCase(viewModeHolderProvider.get()));
        cancelPointOptionsBarUseCaseProvider = DoubleCheck.provider(() -> FeatureFactory.provideCancelPointOptionsBarUseCase(focusedIconStateProvider.get()));
        startupControllerProvider = DoubleCheck.provider(() -> StartupControllerProvider.create(loadingVisibilityStoreProvider.get(), changeMapViewModeUseCaseProvider.get(), cancelPointOptionsBarUseCaseProvider.get()));
        stateHolderProvider = DoubleCheck.provider(() -> StateHolderProvider.provide());
        subscriptionClientProvider = DoubleCheck.provider(() -> FeatureFactory.provideSubscriptionClient());
        storeConfigProviderProvider = DoubleCheck.provider(() -> FeatureFactory.provideStoreConfigProvider());
        storeConfigStateProvider = DoubleCheck.provider(() -> FeatureFactory.provideStoreConfigState(storeConfigProviderProvider.get()));
        purchaseStoreProvider = DoubleCheck.provider(() -> FeatureFactory.providePurchaseStore());
        forceUpdateCheckerProvider = DoubleCheck.provider(() -> FeatureFactory.provideForceUpdateChecker());
        licenseStatusCheckerProvider = DoubleCheck.provider(() -> FeatureFactory.provideLicenseStatusChecker(subscriptionClientProvider.get()));
        subscriptionProlongationProvider = DoubleCheck.provider(() -> FeatureFactory.provideSubscriptionProlongation(preferenceStoreProvider.get()));
        huaweiPurchaseManagerProvider = DoubleCheck.provider(() -> FeatureFactory.provideHuaweiPurchaseManager());
        huaweiLicenseValidatorProvider = DoubleCheck.provider(() -> FeatureFactory.provideHuaweiLicenseValidator(subscriptionClientProvider.get(), storeConfigProviderProvider.get(), forceUpdateCheckerProvider.get(), subscriptionProlongationProvider.get(), huaweiPurchaseManagerProvider.get()));
        brandResourcesProvider = DoubleCheck.provider(() -> FeatureFactory.provideBrandResources());
        purchaseQueueProvider = DoubleCheck.provider(() -> FeatureFactory.providePurchaseQueue());
        splashHelperProvider = DoubleCheck.provider(() -> FeatureFactory.provideSplashHelper(preferenceStoreProvider.get()));
        billingActivityStateProvider = DoubleCheck.provider(() -> FeatureFactory.provideBillingActivityState());
        billingActivityObserverProvider = DoubleCheck.provider(() -> FeatureFactory.provideBillingActivityObserver(billingActivityStateProvider.get()));
        purchaseUpdateHandlerProvider = DoubleCheck.provider(() -> FeatureFactory.providePurchaseUpdateHandler(brandResourcesProvider.get(), purchaseQueueProvider.get(), splashHelperProvider.get(), subscriptionClientProvider.get(), billingActivityObserverProvider.get()));
        billingClientWrapperProvider = DoubleCheck.provider(() -> FeatureFactory.provideBillingClientWrapper(purchaseUpdateHandlerProvider.get()));
        billingProductFactoryProvider = DoubleCheck.provider(() -> FeatureFactory.provideBillingProductFactory());
        productIdsSubjectProvider = DoubleCheck.provider(() -> ProductIdsSubjectProvider.provide());
        preferenceStore4Provider = DoubleCheck.provider(() -> new ConfigSource());
        configFlagsProvider = DoubleCheck.provider(() -> FeatureFactory.provideConfigFlags());
        googleApiSubscriptionCheckerProvider = DoubleCheck.provider(() -> ProvidesFactory.create(billingClientWrapperProvider.get(), billingProductFactoryProvider.get(), productIdsSubjectProvider.get(), analyticsWrapperProvider.get(), subscriptionProlongationProvider.get(), preferenceStore4Provider.get(), configFlagsProvider.get()));
        googleLicenseValidatorProvider = DoubleCheck.provider(() -> FeatureFactory.provideGoogleLicenseValidator(subscriptionClientProvider.get(), storeConfigProviderProvider.get(), forceUpdateCheckerProvider.get(), googleApiSubscriptionCheckerProvider.get(), subscriptionProlongationProvider.get()));
        licenseFacadeProvider = DoubleCheck.provider(() -> FeatureFactory.provideLicenseFacade(licenseStatusCheckerProvider.get(), huaweiLicenseValidatorProvider.get(), googleLicenseValidatorProvider.get(), storeConfigStateProvider.get(), subscriptionProlongationProvider.get(), analyticsWrapperProvider.get(), subscriptionClientProvider.get()));
        subscriptionHandlerProvider = DoubleCheck.provider(() -> FeatureFactory.provideSubscriptionHandler(subscriptionClientProvider.get(), preferenceStoreProvider.get(), storeConfigStateProvider.get(), purchaseStoreProvider.get(), resourceAccessorProvider.get(), forceUpdateCheckerProvider.get(), licenseFacadeProvider.get(), storeConfigProviderProvider.get(), googleApiSubscriptionCheckerProvider.get(), compositeDisposableProvider.get()));
        subscriptionsProvider = DoubleCheck.provider(() -> new Subscriptions());
        onStringResultProvider = DoubleCheck.provider(() -> FeatureFactory.createNoOpListener());
        themeProviderProvider = DoubleCheck.provider(() -> FeatureFactory.provideThemeProvider(appBase));
        locationCheckerProvider = DoubleCheck.provider(() -> FeatureFactory.provideLocationChecker());
        themeManagerProvider = DoubleCheck.provider(() -> FeatureFactory.createRegisteredThemeConfig(onStringResultProvider.get(), themeProviderProvider.get(), locationCheckerProvider.get()));
        navigationCallbackProvider = DoubleCheck.provider(() -> ComponentFactory5.createNavigationCallback());
        includeVehicleDataInRoutesSettingProvider = DoubleCheck.provider(() -> ComponentFactory5.createIncludeVehicleDataInRoutesSetting(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get()));
        licenseRepositoryProvider = DoubleCheck.provider(() -> new LicenseRepository());
        deferredTriggerProvider = DoubleCheck.provider(() -> ComponentFactory5.createDeferredTrigger());
        truckLengthPreferenceProvider = DoubleCheck.provider(() -> ComponentFactory5.createTruckLengthPreference(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get(), deferredTriggerProvider.get()));
        truckSettingPreferenceProvider = DoubleCheck.provider(() -> ComponentFactory5.createTruckSettingPreference(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get(), analyticsWrapperProvider.get()));
        downloadServiceRepositoryProvider = DoubleCheck.provider(() -> FeatureFactory.provideDownloadServiceRepository());
        themeViewModelProvider = () -> FeatureFactory.createRegisteredThemeViewModel(themeManagerProvider.get(), providerRegistryProvider.get());
        editionResourcesProvider = DoubleCheck.provider(() -> FeatureFactory.provideEditionResources());
        editionRuleProvider = DoubleCheck.provider(() -> FeatureFactory.provideEditionRule(editionResourcesProvider.get()));
        distributorParserProvider = DoubleCheck.provider(() -> FeatureFactory.provideDistributorParser());
        appSettings3Provider = DoubleCheck.provider(() -> AppSettings3Provider.provide());
        autoMapaEditionCacheProvider = DoubleCheck.provider(() -> new AutoMapaEditionCache(editionRuleProvider.get(), distributorParserProvider.get(), appSettings3Provider.get(), preferenceStore4Provider.get()));
        facebookOptInUpdaterProvider = DoubleCheck.provider(() -> new FacebookOptInUpdater(preferenceStore4Provider.get()));
        optInOutSettingsProvider = DoubleCheck.provider(() -> TrackProvider.get(preferenceStore4Provider.get()));
        routeOptionsHolderProvider = DoubleCheck.provider(() -> ClockProviderFactory.provide());
        singletonBaseProvider = DoubleCheck.provider(() -> SingletonBaseProvider.provide());
        speedWarningMonitorProvider = DoubleCheck.provider(() -> RouteProviderFactory.create(loadingVisibilityStoreProvider.get(), routeOptionsHolderProvider.get(), singletonBaseProvider.get(), providerRegistryProvider.get()));
        firebaseOptInControllerProvider = DoubleCheck.provider(() -> FeatureFactory.provideFirebaseOptInController(preferenceStoreProvider.get(), appBase));
        analyticsOptInControllerProvider = DoubleCheck.provider(() -> AppBaseProvider.provide(preferenceStore4Provider.get(), appBase));
        googleOptInSyncProvider = DoubleCheck.provider(() -> FeatureFactory.provideGoogleOptInSync(preferenceStoreProvider.get()));
        presenterProvider = DoubleCheck.provider(() -> DataFactory2.create());
        playbackInfoProvider = DoubleCheck.provider(() -> FeatureFactory.providePlaybackInfo());
        splitScreenRepositoryProvider = DoubleCheck.provider(() -> FeatureFactory.provideSplitScreenRepository());
        navigationStateStoreProvider = DoubleCheck.provider(() -> new NavigationStateStore());
    }

    public static AndroidAutoComponent.Builder builder() {
        return new Builder();
    }

    public static final class Builder implements AndroidAutoComponent.Builder {
        public AppBase appBase;

        @Override
        public Builder bindAppBase(AppBase appBase) {
            this.appBase = Preconditions.checkNotNull(appBase);
            return this;
        }

        @Override
        public AndroidAutoComponent build() {
            Preconditions.checkBuilderRequirement(appBase, AppBase.class);
            return new DaggerAndroidAutoComponent(appBase);
        }
    }

    public DispatchingAndroidInjector<Object> androidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
    }

    /**
     * Sets the members of AppBase that the graph can build; flutterEngineInitializer and
     * syncSettings are left unset (their bindings need classes the tree does not hold).
     */
    @Override
    public void inject(AppBase appBase) {
        AppBaseInjector.setResourceProvider(appBase, resourceAccessorProvider.get());
        AppBaseInjector.setFacebookAdTargetingOptInOutUpdateUseCase(appBase, facebookOptInUpdaterProvider.get());
        AppBaseInjector.setAutoMapaAnalyticsOptInOutUpdateUseCase(appBase, optInOutSettingsProvider.get());
        AppBaseInjector.setNextManeuversUseCase(appBase, speedWarningMonitorProvider.get());
        AppBaseInjector.setFirebaseAnalyticsOptInOutUpdateUseCase(appBase, firebaseOptInControllerProvider.get());
        AppBaseInjector.setExternalAnalyticsOptInOutUpdateUseCase(appBase, analyticsOptInControllerProvider.get());
        AppBaseInjector.setGoogleAdTargetingOptInOutUpdateUseCase(appBase, googleOptInSyncProvider.get());
        AppBaseInjector.setStatusBarNotificationWrapper(appBase, presenterProvider.get());
        AppBaseInjector.setMobileNetworkWrapper(appBase, playbackInfoProvider.get());
        AppBaseInjector.setSplitScreenRepository(appBase, splitScreenRepositoryProvider.get());
        AppBaseInjector.setNavigationInfoRepository(appBase, navigationStateStoreProvider.get());
        AppBaseInjector.setDispatchingAndroidInjector(appBase, androidInjector());
    }

    @Override
    public AnalyticsTracker3 analyticsTracker() {
        return analyticsTracker3Provider.get();
    }

    @Override
    public AppState appState() {
        return appStateProvider.get();
    }

    @Override
    public AutoMapaWrapper autoMapaWrapper() {
        return autoMapaWrapperProvider.get();
    }

    @Override
    public DownloadServiceRepository downloadServiceRepository() {
        return downloadServiceRepositoryProvider.get();
    }

    @Override
    public ActivityLauncher getActivityLauncher() {
        return activityLauncherProvider.get();
    }

    @Override
    public AnalyticsWrapper getAnalytics() {
        return analyticsWrapperProvider.get();
    }

    @Override
    public AnalyticsEventsChannel getAnalyticsEventsChannel() {
        return analyticsEventsChannelProvider.get();
    }

    @Override
    public AnalyticsHelper getAnalyticsHelper() {
        return analyticsHelperProvider.get();
    }

    @Override
    public AnalyticsTracker3 getAnalyticsTracker() {
        return analyticsTracker3Provider.get();
    }

    @Override
    public AnalyticsWrapper getAnalyticsWrapper() {
        return analyticsWrapperProvider.get();
    }

    @Override
    public AutoMapaWrapper getAutoMapa() {
        return autoMapaWrapperProvider.get();
    }

    @Override
    public AutoMapaStarter getAutoMapaStarter() {
        return autoMapaStarterProvider.get();
    }

    @Override
    public AutoMapaWrapper getAutoMapaWrapper() {
        return autoMapaWrapperProvider.get();
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposableProvider.get();
    }

    @Override
    public DebugProperties getDebugProperties() {
        return debugPropertiesProvider.get();
    }

    @Override
    public DeliveryRepository getDeliveryRepository() {
        return deliveryRepositoryProvider.get();
    }

    @Override
    public DownloadUtilWrapper getDownloadUtil() {
        return downloadUtilWrapperProvider.get();
    }

    @Override
    public DownloadUtilWrapper getDownloadUtilWrapper() {
        return downloadUtilWrapperProvider.get();
    }

    @Override
    public DualStateFlags getDualStateFlags() {
        return dualStateFlagsProvider.get();
    }

    @Override
    public AutoMapaEditionCache getEditionCache() {
        return autoMapaEditionCacheProvider.get();
    }

    @Override
    public FirebaseAnalyticsTracker getFirebaseTracker() {
        return firebaseAnalyticsTrackerProvider.get();
    }

    @Override
    public FlagController getFlagController() {
        return flagControllerProvider.get();
    }

    @Override
    public FlutterNavigator getFlutterNavigator() {
        return flutterNavigatorProvider.get();
    }

    @Override
    public GpsStateHolder getGpsStateHolder() {
        return gpsStateHolderProvider.get();
    }

    @Override
    public GpsTracesSetting getGpsTracesSetting() {
        return gpsTracesSettingProvider.get();
    }

    @Override
    public LicenseManagerWrapper getLicenseManagerWrapper() {
        return licenseManagerWrapperProvider.get();
    }

    @Override
    public LoadingVisibilityStore getLoadingVisibilityStore() {
        return loadingVisibilityStoreProvider.get();
    }

    @Override
    public NewAutoRadarObjectScreen getNewAutoRadarObjectScreen() {
        return newAutoRadarObjectScreenProvider.get();
    }

    @Override
    public PipRepository getPipRepository() {
        return pipRepositoryProvider.get();
    }

    @Override
    public DualStateFlags getPlatformServiceWrapper() {
        return dualStateFlagsProvider.get();
    }

    @Override
    public FavoritesDialogLauncher getPointShownFromFavoritesUseCase() {
        return favoritesDialogLauncherProvider.get();
    }

    @Override
    public ProviderRegistry getProviderRegistry() {
        return providerRegistryProvider.get();
    }

    @Override
    public RenderingChannel getRenderingChannel() {
        return renderingChannelProvider.get();
    }

    @Override
    public ProviderRegistry getSchedulers() {
        return providerRegistryProvider.get();
    }

    @Override
    public AndroidAutoService getServiceReference() {
        return androidAutoServiceProvider.get();
    }

    @Override
    public StartupController getStartupController() {
        return startupControllerProvider.get();
    }

    @Override
    public StateHolder getStateHolder() {
        return stateHolderProvider.get();
    }

    @Override
    public SubscriptionHandler getSubscriptionHandler() {
        return subscriptionHandlerProvider.get();
    }

    @Override
    public PurchaseStore getSubscriptionModelRepository() {
        return purchaseStoreProvider.get();
    }

    @Override
    public Subscriptions getSubscriptions() {
        return subscriptionsProvider.get();
    }

    @Override
    public ThemeManager getThemeManager() {
        return themeManagerProvider.get();
    }

    @Override
    public ThemeViewModel getThemeViewModel() {
        return themeViewModelProvider.get();
    }

    @Override
    public IncludeVehicleDataInRoutesSetting includeVehicleDataInRoutesSetting() {
        return includeVehicleDataInRoutesSettingProvider.get();
    }

    @Override
    public LicenseRepository licenseRepository() {
        return licenseRepositoryProvider.get();
    }

    @Override
    public PreferenceStore4 SDb() {
        return preferenceStore4Provider.get();
    }

    @Override
    public TruckLengthPreference truckLengthPreference() {
        return truckLengthPreferenceProvider.get();
    }

    @Override
    public TruckSettingPreference truckSettingPreference() {
        return truckSettingPreferenceProvider.get();
    }
}
