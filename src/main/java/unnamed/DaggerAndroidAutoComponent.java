/*
 * Builds the app's object graph by hand in the shape of a Dagger component. The constructor only
 * assigns providers, most wrapped in DoubleCheck so each object is made at its first get and kept,
 * and the builder supplies the one input, the AppBase. inject(AppBase) sets the application's
 * members and installs the injector map that screens reach through AndroidInjection. Each inject
 * method fills one screen's members, building view models through ViewModelProvider factories and
 * settings through shared(), so a setting changed on one page is the same object on the others.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;

import java.io.File;

import pl.galnovex.automapa.R;
import android.os.Handler;
import android.os.Looper;
import androidx.car.app.CarContext;
import dagger.android.AndroidInjector;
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
import java.util.HashMap;
import java.util.Map;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.AppBaseInjector;
import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository;
import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus;
import pl.galnovex.common.info.SplashScreenController;
import pl.galnovex.common.map.MapRepository;
import pl.galnovex.common.address.activity.AddressListSelectionActivity;
import pl.galnovex.common.androidauto.screen.NewAutoRadarObjectScreen;
import pl.galnovex.common.androidauto.screen.SettingsScreen;
import pl.galnovex.common.androidauto.screen.PointOptionsScreen;
import pl.galnovex.common.map.ui.mvvm.navigationpoint.NavigationPointRepository;
import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.billing.play.activity.PlayOauthActivity;
import pl.galnovex.common.configuration.hwidRequest.ui.HWIDRequestActivity;
import pl.galnovex.common.configuration.licensepromotion.ui.LicensePromotionActivity;
import pl.galnovex.common.configuration.regulation.ui.RegulationActivity;
import pl.galnovex.common.configuration.welcome.WelcomeActivity;
import pl.galnovex.common.configuration.welcomePlayPhoneNumber.ui.WelcomePlayPhoneNumberActivity;
import pl.galnovex.common.dialog.checkInternetConnectionDialog.ui.CheckInternetConnectionDialog;
import pl.galnovex.common.dialog.instantUpdatePermision.mvvm.ui.OnlineInstantUpdateActivity;
import pl.galnovex.common.dialog.instantUpdatePermision.welcome.PopupWelcomeDialog;
import pl.galnovex.common.download.ui.DownloadActivity;
import pl.galnovex.common.flutter.AMFlutterFragmentActivity;
import pl.galnovex.common.flutter.AMFlutterNonRestartableFragmentActivity;
import pl.galnovex.common.flutter.AMFlutterOnlyOneFragmentActivity;
import pl.galnovex.common.info.about.mvvm.data.AutoMapaEditionCache;
import pl.galnovex.common.info.about.mvvm.presentation.AboutActivity;
import pl.galnovex.common.location.services.NmeaLocationService;
import pl.galnovex.common.map.ui.MapActivity;
import pl.galnovex.common.map.ui.mvvm.pip.device.AndroidPipSystemFeature;
import pl.galnovex.common.map.task.NativeTaskExecutor;
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.EnteringPictureInPictureUseCase;
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipModeDisabledUseCase;
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipModeEnabledUseCase;
import pl.galnovex.common.map.ui.mvvm.pip.presentation.PipViewModel;
import pl.galnovex.common.map.ui.mvvm.pointoptionsbar.viewmodel.PointOptionsBarViewModel;
import pl.galnovex.common.map.ui.dialog.OnlyOneDialogFragmentWrapper;
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;
import pl.galnovex.common.map.ui.mvvm.pip.data.PipRepositoryImpl;
import pl.galnovex.common.util.task.SimpleNativeTaskExecutor;
import pl.galnovex.common.billing.google.purchasestate.GooglePlayPurchaseState;
import pl.galnovex.common.mapcloud.LoginActivity;
import pl.galnovex.common.online.offlinemaps.ui.DownloadMapsActivity;
import pl.galnovex.common.placeselection.PlaceSelectionActivity;
import pl.galnovex.common.poi.activity.PoiListSelectionActivity;
import pl.galnovex.common.route.routeselection.RouteSelectionListActivity;
import pl.galnovex.common.searchwindow.view.SearchActivity;
import pl.galnovex.common.settings.SettingsActivity;
import pl.galnovex.common.settings.appearance.functions.AutomaticFunctionsSettingsActivity;
import pl.galnovex.common.settings.appearance.scale.MapScaleSettingsActivity;
import pl.galnovex.common.settings.appearance.visibility.VisibleElementsSettingsActivity;
import pl.galnovex.common.settings.buyupdate.operatorLicenseManagment.OperatorLicenseManagementActivity;
import pl.galnovex.common.settings.buyupdate.store.StoreActivity;
import pl.galnovex.common.settings.details.SettingsDetailsActivity;
import pl.galnovex.common.settings.general.billing.launcher.GeneralBillingPreferenceLauncher;
import pl.galnovex.common.settings.choosemap.ChooseMapSettingsActivity;
import pl.galnovex.common.settings.mapcloud.MapCloudSettingsActivity;
import pl.galnovex.common.settings.optinout.OptInOutSettingsActivity;
import pl.galnovex.common.settings.route.vehicle.VehicleDataSettingsActivity;
import pl.galnovex.common.settings.route.vehicle.limits.VehicleDataSpeedLimitsSettingsActivity;
import pl.galnovex.common.settings.sound.bluetooth.BluetoothSettingsActivity;
import pl.galnovex.common.settings.sound.messages.SoundMessagesSettingsActivity;
import pl.galnovex.common.settings.sound.speed.SpeedExceededSettingActivity;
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
 * androidInjector() binds every class that calls AndroidInjection.inject or DependencyInjector.inject.
 */
public final class DaggerAndroidAutoComponent implements AndroidAutoComponent, pl.galnovex.common.api.service.AutomapaApiCommonImpl.SplitScreenRepositoryEntryPoint {
    /**
     * The application given to the builder and passed to the factories that need a context;
     * inject(AppBase) works on the application passed to it, not on this field.
     */
    public final AppBase appBase;

    /**
     * One bag for every binding that takes a CompositeDisposable (analytics tracker, subscription
     * handler, several Flutter channels, navigation settings updater), so disposing it ends all of
     * their subscriptions together.
     */
    public final Provider<CompositeDisposable> compositeDisposableProvider;
    public final Provider<AnalyticsTracker3> analyticsTracker3Provider;
    public final Provider<AppState> appStateProvider;
    public final Provider<ActivityLauncher> activityLauncherProvider;
    /**
     * The PreferenceStore4 from FeatureFactory.createPreferenceStore. preferenceStore4Provider has
     * the same type but holds a separate ConfigSource, and each binding below names which of the
     * two it takes, so check before swapping one for the other.
     */
    public final Provider<PreferenceStore4> preferenceStoreProvider;
    /**
     * Application settings over preferenceStoreProvider; analytics, the search session, voice
     * search and the main config read this one object.
     */
    public final Provider<AppSettingsStore2> appSettingsStoreProvider;
    /**
     * The engine wrapper; autoMapaWrapper(), getAutoMapa() and getAutoMapaWrapper() all return
     * this kept instance.
     */
    public final Provider<AutoMapaWrapper> autoMapaWrapperProvider;
    /**
     * Typed FlutterRouteNameRepository; the analytics wrapper, the Flutter navigator, the engine
     * controller, the map controls and MapActivity take this one holder.
     */
    public final Provider<FlutterRouteNameRepository> mainActivityHolderProvider;
    /**
     * Built from the app settings store, the engine wrapper and the route name holder;
     * getAnalytics() and getAnalyticsWrapper() return the same object.
     */
    public final Provider<AnalyticsWrapper> analyticsWrapperProvider;
    public final Provider<AnalyticsSession> analyticsSessionProvider;
    /**
     * Assigned in the constructor with a body of its own, since the channel is attached to the
     * graph's messenger right after it is made.
     */
    public final Provider<AnalyticsEventsChannel> analyticsEventsChannelProvider;
    public final Provider<AnalyticsHelper> analyticsHelperProvider;
    public final Provider<AutoMapaStarter> autoMapaStarterProvider;
    public final Provider<DebugProperties> debugPropertiesProvider;
    public final Provider<DeliveryRepository> deliveryRepositoryProvider;
    public final Provider<MapDownloadController> mapDownloadControllerProvider;
    /**
     * Returns the MapDownloadController instance itself, so code that holds it as
     * DownloadUtilWrapper and code that holds MapDownloadController share one object and its
     * state.
     */
    public final Provider<DownloadUtilWrapper> downloadUtilWrapperProvider;
    public final Provider<FeatureFlagChecker> featureFlagCheckerProvider;
    /**
     * The FeatureFlagChecker itself; getDualStateFlags() and getPlatformServiceWrapper() both
     * return it, and storeConfigProviderProvider is a different object of the same type.
     */
    public final Provider<DualStateFlags> dualStateFlagsProvider;
    public final Provider<FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider;
    public final Provider<FlagStore> flagStoreProvider;
    public final Provider<FlagController> flagControllerProvider;
    /**
     * The engine group from which flutterEngineProvider makes the graph's one engine.
     */
    public final Provider<FlutterEngineGroup> flutterEngineGroupProvider;
    public final Provider<FlutterEngine> flutterEngineProvider;
    /**
     * The messenger of that single engine; every method channel that the graph registers goes
     * through it.
     */
    public final Provider<BinaryMessenger> binaryMessengerProvider;
    public final Provider<FlutterNavigator> flutterNavigatorProvider;
    public final Provider<GpsStateHolder> gpsStateHolderProvider;
    public final Provider<GpsTracesSetting> gpsTracesSettingProvider;
    public final Provider<SubscriptionFacade> subscriptionFacadeProvider;
    /**
     * The SubscriptionFacade itself, not the object from subscriptionClientProvider, although both
     * have the LicenseManagerWrapper type.
     */
    public final Provider<LicenseManagerWrapper> licenseManagerWrapperProvider;
    public final Provider<LoadingVisibilityStore> loadingVisibilityStoreProvider;
    public final Provider<CarContext> carContextProvider;
    /**
     * Not kept: each get makes a new screen, each over a car context read afresh from
     * carContextProvider.
     */
    public final Provider<NewAutoRadarObjectScreen> newAutoRadarObjectScreenProvider;
    public final Provider<ResourceAccessor> resourceAccessorProvider;
    public final Provider<OutlineSettingsSink> outlineSettingsSinkProvider;
    /**
     * Typed SimpleNativeTaskExecutor; only the pip repository's config takes it.
     */
    public final Provider<SimpleNativeTaskExecutor> pipSettingsProvider;
    public final Provider<ProviderRegistry> providerRegistryProvider;
    public final Provider<PipRepositoryImpl.Config> defaultPipRepositoryConfigProvider;
    /**
     * One pip repository for the pip view model and its use cases, the main model, the sleep
     * screen manager, the map controls and the map screen's UI and map view channels.
     */
    public final Provider<PipRepository> pipRepositoryProvider;
    /**
     * One focused-icon state shared by the favourites launcher, the voice-search use case, the
     * cancel use case and the point options bar model, so they all see the same focused point.
     */
    public final Provider<FocusedIconState> focusedIconStateProvider;
    public final Provider<FavoritesDialogLauncher> favoritesDialogLauncherProvider;
    public final Provider<PointShownFromVoiceSearchUseCase> pointShownFromVoiceSearchUseCaseProvider;
    public final Provider<ColorModeController> colorModeControllerProvider;
    public final Provider<CacheManager> cacheManagerProvider;
    public final Provider<DownloadServiceConnector> downloadServiceConnectorProvider;
    public final Provider<NightlyUpdateManager> nightlyUpdateManagerProvider;
    public final Provider<CarModeHandler> carModeHandlerProvider;
    public final Provider<CarServiceRestarter> carServiceRestarterProvider;
    public final Provider<MapSession> mapSessionProvider;
    public final Provider<NetworkHandler> networkHandlerProvider;
    public final Provider<AddressStore> addressStoreProvider;
    public final Provider<SearchHistory> searchHistoryProvider;
    public final Provider<ActivityTypeSink> activityTypeSinkProvider;
    public final Provider<SearchConfig> searchConfigProvider;
    public final Provider<MapModeController> mapModeControllerProvider;
    public final Provider<RouteOnStartSettings> routeOnStartSettingsProvider;
    public final Provider<PoiCache> poiCacheProvider;
    public final Provider<RenderingChannel> renderingChannelProvider;
    /**
     * Holds AutoMapaCarAppService.Companion, a static object; getAndroidAutoService(),
     * getCarContextProvider() and getServiceReference() return this same value.
     */
    public final Provider<AndroidAutoService> androidAutoServiceProvider;
    public final Provider<ViewModeHolder> mapViewModeStoreProvider;
    public final Provider<ChangeMapViewModeUseCase> changeMapViewModeUseCaseProvider;
    public final Provider<CancelPointOptionsBarUseCase> cancelPointOptionsBarUseCaseProvider;
    public final Provider<StartupController> startupControllerProvider;
    public final Provider<StateHolder> stateHolderProvider;
    /**
     * From FeatureFactory.provideSubscriptionClient and distinct from
     * licenseManagerWrapperProvider's facade; the billing, map loading, map cloud and license
     * bindings take this one.
     */
    public final Provider<LicenseManagerWrapper> subscriptionClientProvider;
    /**
     * Same type as dualStateFlagsProvider but a separate object from provideStoreConfigProvider;
     * the store-config and license bindings take this one.
     */
    public final Provider<DualStateFlags> storeConfigProviderProvider;
    public final Provider<LicenseState2> storeConfigStateProvider;
    public final Provider<PurchaseStore> purchaseStoreProvider;
    /**
     * Shares the StateQuery type with stateQueryProvider (the FlagProvider) but is a separate
     * object from provideForceUpdateChecker.
     */
    public final Provider<StateQuery> forceUpdateCheckerProvider;
    public final Provider<HuaweiSubscriptionService> licenseStatusCheckerProvider;
    public final Provider<SubscriptionProlongation> subscriptionProlongationProvider;
    public final Provider<SubscriptionCache> subscriptionCacheProvider;
    public final Provider<LicenseSyncState> licenseSyncStateProvider;
    public final Provider<AppComponent2> huaweiPurchaseManagerProvider;
    public final Provider<HuaweiSubscriptionChecker> huaweiLicenseValidatorProvider;
    public final Provider<BrandResourcesWrapper> brandResourcesProvider;
    public final Provider<GooglePlayToAml> purchaseQueueProvider;
    /**
     * Typed GooglePlayPurchaseState despite its name; getSplashHelper() does not return this one.
     */
    public final Provider<GooglePlayPurchaseState> splashHelperProvider;
    /**
     * Typed SplashHelper and built by provideTrafficAlertsSource; getSplashHelper() returns this
     * one.
     */
    public final Provider<SplashHelper> splashScreenStateProvider;
    public final Provider<BooleanToggle> billingActivityStateProvider;
    public final Provider<FinishStoreActivityHandler> billingActivityObserverProvider;
    public final Provider<PurchaseUpdateHandler> purchaseUpdateHandlerProvider;
    public final Provider<BillingClientWrapper> billingClientWrapperProvider;
    public final Provider<BillingProductFactory> billingProductFactoryProvider;
    public final Provider<ProductIdsSubject> productIdsSubjectProvider;
    /**
     * A plain ConfigSource, kept once; SDb() returns it, and the settings pages, the edition
     * cache, the opt-in settings and the car service take it.
     */
    public final Provider<PreferenceStore4> preferenceStore4Provider;
    public final Provider<ConfigFlags> configFlagsProvider;
    public final Provider<GoogleApiSubscriptionChecker> googleApiSubscriptionCheckerProvider;
    public final Provider<DetectGooglePlaySubscriptions> googleLicenseValidatorProvider;
    public final Provider<SubscriptionDetector> licenseFacadeProvider;
    public final Provider<SubscriptionHandler> subscriptionHandlerProvider;
    public final Provider<DeviceLicenseCheck> deviceLicenseCheckProvider;
    public final Provider<Enableable> premiumGateProvider;
    public final Provider<ModelChangeListener> sessionProviderProvider;
    public final Provider<Subscriptions> subscriptionsProvider;
    /**
     * A no-op string listener that only the theme manager takes.
     */
    public final Provider<OnStringResult> onStringResultProvider;
    public final Provider<ThemeProvider> themeProviderProvider;
    public final Provider<LocationChecker> locationCheckerProvider;
    /**
     * The one theme manager; screens get it under names such as colors, theme, horizonSettings or
     * themeRepository, so every holder sees the same theme state.
     */
    public final Provider<ThemeManager> themeManagerProvider;
    public final Provider<NavigationCallback> navigationCallbackProvider;
    public final Provider<IncludeVehicleDataInRoutesSetting> includeVehicleDataInRoutesSettingProvider;
    public final Provider<LicenseRepository> licenseRepositoryProvider;
    /**
     * One trigger shared by the truck length, width, height, weight and axle-load settings and
     * handed to VehicleDataSettingsActivity as syncTask.
     */
    public final Provider<DeferredTrigger> deferredTriggerProvider;
    public final Provider<TruckLengthPreference> truckLengthPreferenceProvider;
    public final Provider<TruckSettingPreference> truckSettingPreferenceProvider;
    public final Provider<DownloadServiceRepository> downloadServiceRepositoryProvider;
    public final Provider<ThemeViewModel> themeViewModelProvider;
    public final Provider<AutoMapaEditionRuleConfig> editionResourcesProvider;
    public final Provider<EditionRule> editionRuleProvider;
    public final Provider<DistributorParser> distributorParserProvider;
    public final Provider<AppSettings3> appSettings3Provider;
    public final Provider<AutoMapaEditionCache> autoMapaEditionCacheProvider;
    public final Provider<FacebookOptInUpdater> facebookOptInUpdaterProvider;
    public final Provider<OptInOutSettings> optInOutSettingsProvider;
    public final Provider<RouteOptionsHolder> routeOptionsHolderProvider;
    public final Provider<SettingsProvider2> settingsProvider2Provider;
    public final Provider<SpeedWarningMonitor> speedWarningMonitorProvider;
    public final Provider<FirebaseOptInController> firebaseOptInControllerProvider;
    public final Provider<AnalyticsOptInController> analyticsOptInControllerProvider;
    public final Provider<GoogleOptInSync> googleOptInSyncProvider;
    public final Provider<ModelRegistrar> modelRegistrarProvider;
    public final Provider<Presenter> presenterProvider;
    public final Provider<PlaybackInfo> playbackInfoProvider;
    public final Provider<SplitScreenRepository> splitScreenRepositoryProvider;
    public final Provider<NavigationStateStore> navigationStateStoreProvider;
    public final Provider<MapContainer> mapContainerProvider;
    public final Provider<StatusBarViewModel> statusBarViewModelProvider;
    public final Provider<LoadCallbacks> loadCallbacksProvider;
    public final Provider<FlagProvider> flagProviderProvider;
    public final Provider<StateQuery> stateQueryProvider;
    /**
     * Built over one theme view model taken at its first get and kept after that, while screens
     * each get a new one; themeResourceWrapperProvider returns this same resolver.
     */
    public final Provider<ThemeStyleResolver> themeStyleResolverProvider;
    public final Provider<ThemeResourceWrapper> themeResourceWrapperProvider;
    public final Provider<ToggleState> toggleStateProvider;
    public final Provider<ReferrerPrefs> referrerPrefsProvider;
    /**
     * A DialogQueue typed DateSelectionListener; dialogsRepository(), MapActivity, the main model,
     * the search screen and several Flutter channels share this one queue.
     */
    public final Provider<DateSelectionListener> dateSelectionListenerProvider;
    /**
     * A MapLauncher serving as the restart wrapper; the navigator channels take its onDestroy as
     * their hook.
     */
    public final Provider<ActivityCallbacks> activityCallbacksProvider;
    public final Provider<DisplaySettings> displaySettingsProvider;
    public final Provider<AutoRadarOption> autoRadarOptionProvider;
    public final Provider<RoadSignsImageHandler> roadSignsImageHandlerProvider;
    public final Provider<LaneAssistantImagePlugin> laneAssistantImagePluginProvider;
    public final Provider<RouteShownUseCase> routeShownUseCaseProvider;
    public final Provider<ChannelRegistry> channelRegistryProvider;
    public final Provider<MapReloader> mapReloaderProvider;
    public final Provider<RouteSinkHolder> routeSinkHolderProvider;
    public final Provider<ContextToggle> contextToggleProvider;
    public final Provider<Notifier> notifierProvider;
    /**
     * Not wrapped in DoubleCheck: each get calls FeatureFactory.provideMapCloudWrapper again, and
     * every kept binding built from it holds the value from its own first get.
     */
    public final Provider<MapCloudSession> mapCloudSessionProvider;
    public final Provider<TruckWidthSetting> truckWidthSettingProvider;
    public final Provider<TruckHeightSetting2> truckHeightSettingProvider;
    public final Provider<AxleLoadSettingsItem> axleLoadSettingsItemProvider;
    public final Provider<PrivilegedTruckSetting> privilegedTruckSettingProvider;
    public final Provider<ApplicationNavigationRepository> applicationNavigationRepositoryProvider;
    public final Provider<ActivityHolder> activityHolderProvider;
    /**
     * Typed ChannelProvider; getNavigationRepository() returns it, and the main model and the
     * route channels take it.
     */
    public final Provider<ChannelProvider> routePointStoreProvider;
    public final Provider<SubscriptionPromptStore> subscriptionPromptStoreProvider;
    public final Provider<MapUpdateRecommendedRepository> mapUpdateRecommendedRepositoryProvider;
    public final Provider<ThemeController2> themeController2Provider;
    public final Provider<SoundsOptionController> soundsOptionControllerProvider;
    public final Provider<NavigationMessagesSetting> navigationMessagesSettingProvider;
    public final Provider<NavigationSettingsUpdater> navigationSettingsUpdaterProvider;
    public final Provider<AutoNightlyUpdatePreference> autoNightlyUpdatePreferenceProvider;
    public final Provider<NightlyUpdateDownloadStatus> nightlyUpdateDownloadStatusProvider;
    public final Provider<DownloadAlarm> downloadAlarmProvider;
    public final Provider<SubscriptionProductsHandler> subscriptionProductsHandlerProvider;
    public final Provider<GooglePlayBillingManager> googlePlayBillingManagerProvider;
    public final Provider<MapVersionRepository> mapVersionRepositoryProvider;
    public final Provider<PlayNetworkWrapper> playNetworkWrapperProvider;
    public final Provider<MapUpdateRepository> mapUpdateRepositoryProvider;
    public final Provider<Presenter2> presenter2Provider;
    public final Provider<LibraryLoader> libraryLoaderProvider;
    public final Provider<MapDataLoader> mapDataLoaderProvider;
    public final Provider<LoadMapRepository> loadMapRepositoryProvider;
    public final Provider<MapLoader> mapLoaderProvider;
    public final Provider<DeliveryStateHolder> deliveryStateHolderProvider;
    public final Provider<SpeedUpdateRepository> speedUpdateRepositoryProvider;
    public final Provider<Radio2DinState> radio2DinStateProvider;
    public final Provider<EditionUseCase> editionUseCaseProvider;
    public final Provider<LoadMapUseCase> loadMapUseCaseProvider;
    public final Provider<RoadBlockUpdateRepository> roadBlockUpdateRepositoryProvider;
    public final Provider<DeviceStorageInfo> deviceStorageInfoProvider;
    public final Provider<MapRepository> mapRepositoryProvider;
    public final Provider<AppConfigChannelConfig> appConfigChannelConfigProvider;
    public final Provider<AppConfigChannel> appConfigChannelProvider;
    public final Provider<ManeuversListStore> maneuversListStoreProvider;
    public final Provider<NavigationChannelHandler> menuChannelProvider;
    public final Provider<FlutterEngineController> flutterEngineControllerProvider;
    public final Provider<CurrentLocationRepository> currentLocationRepositoryProvider;
    public final Provider<DeepLinkStore> deepLinkStoreProvider;
    public final Provider<MapCloudChannelHandler> deliveryStateChannelProvider;
    public final Provider<RouteStateHolder> routeStateHolderProvider;
    public final Provider<TrackingConsentStore> trackingConsentStoreProvider;
    public final Provider<OnChangeStartPointUseCase> onChangeStartPointUseCaseProvider;
    /**
     * Not kept: each get builds a new splash controller over the graph's kept bindings.
     */
    public final Provider<SplashScreenController> splashScreenControllerProvider;
    public final Provider<LocationServicesState> locationServicesStateProvider;
    public final Provider<RouteCalculationListener> routeCalculationListenerProvider;
    public final Provider<SettingsScreen> settingsScreenProvider;
    public final Provider<SearchRepository> searchRepositoryProvider;
    public final Provider<PointOptionsBarModel> pointOptionsBarModelProvider;
    public final Provider<NavigationPointRepository> navigationPointRepositoryProvider;
    /**
     * Not kept: each get makes a new car screen with a fresh car context, while the bar model and
     * search repository under it are kept.
     */
    public final Provider<PointOptionsScreen> pointOptionsScreenProvider;
    public final Provider<MapSettings> mapSettingsProvider;
    public final Provider<VehicleBreakSignSetting> vehicleBreakSignSettingProvider;
    public final Provider<PhysicalObstaclesSettingItem> physicalObstaclesSettingItemProvider;
    public final Provider<TruckLimitSetting> truckLimitSettingProvider;
    public final Provider<ServerResponse> serverResponseProvider;
    public final Provider<TruckPrivilegedSetting> truckPrivilegedSettingProvider;
    public final Provider<SpeedRoadOverallSetting> speedRoadOverallSettingProvider;
    public final Provider<HighwaySpeedSetting> highwaySpeedSettingProvider;
    public final Provider<ExpressRoadSetting> expressRoadSettingProvider;
    public final Provider<RoadSpeedInternationalPreference> roadSpeedInternationalPreferenceProvider;
    public final Provider<RoadSpeedSetting> roadSpeedSettingProvider;
    public final Provider<RoadSecondClassSpeedSetting> roadSecondClassSpeedSettingProvider;
    public final Provider<SpeedRoadCitySetting> speedRoadCitySettingProvider;
    public final Provider<CitySpeedSetting> citySpeedSettingProvider;
    public final Provider<RoadDirtySettingPreference> roadDirtySettingPreferenceProvider;
    public final Provider<FerrySpeedSetting> ferrySpeedSettingProvider;
    public final Provider<CrossCountrySpeedSetting> crossCountrySpeedSettingProvider;
    public final Provider<MapCloudAnalyticsHandler> mapCloudAnalyticsHandlerProvider;
    public final Provider<MapAnalyticsTracker> mapAnalyticsTrackerProvider;
    public final Provider<ActivityActionListener> purchaseControllerProvider;
    public final Provider<AddressSettingsController> addressSettingsControllerProvider;
    /**
     * The download package's MapUpdateRepository, a different class from
     * mapUpdateRepositoryProvider's; MapActivity takes it as trafficRepository and the splash view
     * model as one of its inputs.
     */
    public final Provider<pl.galnovex.common.download.repository.MapUpdateRepository> releaseRepositoryProvider;
    /**
     * A BarcodeScanViewModel kept once and typed DeferredResult; MapActivity's scan use cases, the
     * scanner receiver and the barcode channel share it.
     */
    public final Provider<DeferredResult> barcodeRepositoryProvider;
    public final Provider<RouteUpdatedRepository> routeUpdatedRepositoryProvider;
    public final Provider<RouteProgressHolder> routeProgressHolderProvider;

    /**
     * Only assigns providers; no get runs here, so nothing is built until a caller asks. A lambda
     * may read only provider fields already assigned above it, because Java requires a blank final
     * field to be definitely assigned before a lambda reads it, so a new binding goes below the
     * providers it uses.
     */
    public DaggerAndroidAutoComponent(AppBase appBase) {
        this.appBase = appBase;
        // Each DoubleCheck.provider makes its object at the first get, under a lock, and then
        // returns that same object; a bare lambda runs its factory on every get.
        compositeDisposableProvider = DoubleCheck.provider(() -> FeatureFactory.provideDisposableBag());
        // The tracker takes the shared bag, so disposing the bag also stops its subscriptions.
        analyticsTracker3Provider = DoubleCheck.provider(() -> new AnalyticsTracker3(compositeDisposableProvider.get()));
        // Wraps an existing static instance; DoubleCheck only remembers the first reference it
        // gets.
        appStateProvider = DoubleCheck.provider(() -> AppState.getInstance());
        activityLauncherProvider = DoubleCheck.provider(() -> ActivityLauncher.getInstance());
        preferenceStoreProvider = DoubleCheck.provider(() -> FeatureFactory.createPreferenceStore());
        // Built over preferenceStoreProvider, not the ConfigSource.
        appSettingsStoreProvider = DoubleCheck.provider(() -> FeatureFactory.provideAppSettingsStore(preferenceStoreProvider.get()));
        autoMapaWrapperProvider = DoubleCheck.provider(() -> FeatureFactory.provideAutoMapaWrapper());
        mainActivityHolderProvider = DoubleCheck.provider(() -> FeatureFactory.provideMainActivityHolder());
        // Arguments are evaluated left to right, so the first analytics get builds the settings
        // store, the engine wrapper and the route name holder in that order, if they do not exist
        // yet.
        analyticsWrapperProvider = DoubleCheck.provider(() -> FeatureFactory.provideAnalyticsWrapper(appSettingsStoreProvider.get(), autoMapaWrapperProvider.get(), mainActivityHolderProvider.get()));
        // The session reporter is built over the same kept analytics wrapper and engine wrapper.
        analyticsSessionProvider = DoubleCheck.provider(() -> FeatureFactory.provideMapAnalyticsReporter(analyticsWrapperProvider.get(), autoMapaWrapperProvider.get()));
        analyticsHelperProvider = DoubleCheck.provider(() -> FeatureFactory.provideAnalyticsHelper());
        autoMapaStarterProvider = DoubleCheck.provider(() -> new AutoMapaStarter());
        debugPropertiesProvider = DoubleCheck.provider(() -> FeatureFactory.provideDebugProperties());
        deliveryRepositoryProvider = DoubleCheck.provider(() -> FeatureFactory.provideDeliveryRepository(preferenceStoreProvider.get()));
        mapDownloadControllerProvider = DoubleCheck.provider(() -> new MapDownloadController());
        // An alias, not a second object: the same MapDownloadController serves both types.
        downloadUtilWrapperProvider = DoubleCheck.provider(() -> mapDownloadControllerProvider.get());
        featureFlagCheckerProvider = DoubleCheck.provider(() -> new FeatureFlagChecker());
        // An alias: the same FeatureFlagChecker object serves both types.
        dualStateFlagsProvider = DoubleCheck.provider(() -> featureFlagCheckerProvider.get());
        firebaseAnalyticsTrackerProvider = DoubleCheck.provider(() -> new FirebaseAnalyticsTracker());
        flagStoreProvider = DoubleCheck.provider(() -> FeatureFactory.provideFlagStore());
        flagControllerProvider = DoubleCheck.provider(() -> FeatureFactory.provideFlagController(flagStoreProvider.get()));
        // Takes the constructor's appBase; the group exists before any engine is made from it.
        flutterEngineGroupProvider = DoubleCheck.provider(() -> FeatureFactory.createFlutterEngineGroup(appBase));
        // One engine made from that group; the messenger below and the engine controller both use
        // this engine.
        flutterEngineProvider = DoubleCheck.provider(() -> FeatureFactory.createFlutterEngine(flutterEngineGroupProvider.get(), appBase));
        // The first get of any channel binding that needs the messenger starts the whole chain:
        // group, engine, messenger.
        binaryMessengerProvider = DoubleCheck.provider(() -> FeatureFactory.getBinaryMessenger(flutterEngineProvider.get()));
        // The first commit's provider (MessengerProvider) built the channel on the graph engine's messenger: the Flutter pages' analytics calls reach it.
        analyticsEventsChannelProvider = DoubleCheck.provider(() -> {
            // The channel's config holds the dialog launcher, the kept analytics and engine
            // wrappers, and a Handler on the main looper made with this channel.
            AnalyticsEventsChannel channel = new AnalyticsEventsChannel(new AnalyticsEventsChannel.AnalyticsEventsChannelConfig(DialogLauncher.INSTANCE, analyticsWrapperProvider.get(), autoMapaWrapperProvider.get(), new Handler(Looper.getMainLooper())));
            // Attaching to the graph's messenger means the first get of the analytics channel also
            // starts the Flutter engine.
            channel.attachSecondaryChannel(binaryMessengerProvider.get());
            return channel;
        });
        // Over the same route name holder and messenger; getFlutterNavigator() and
        // getFlutterAppNavigationChannel() both return this navigator.
        flutterNavigatorProvider = DoubleCheck.provider(() -> FeatureFactory.provideFlutterNavigator(mainActivityHolderProvider.get(), binaryMessengerProvider.get()));
        gpsStateHolderProvider = DoubleCheck.provider(() -> new GpsStateHolder());
        gpsTracesSettingProvider = DoubleCheck.provider(() -> new GpsTracesSetting());
        subscriptionFacadeProvider = DoubleCheck.provider(() -> new SubscriptionFacade());
        // An alias: the SubscriptionFacade kept above is also the LicenseManagerWrapper.
        licenseManagerWrapperProvider = DoubleCheck.provider(() -> subscriptionFacadeProvider.get());
        loadingVisibilityStoreProvider = DoubleCheck.provider(() -> FeatureFactory.provideLoadingVisibilityStore());
        carContextProvider = () -> FeatureFactory.getCarContextFromService();
        // Not kept: each screen gets a car context read afresh from the service at that get.
        newAutoRadarObjectScreenProvider = () -> FeatureFactory.createNewAutoRadarObjectScreen(carContextProvider.get());
        resourceAccessorProvider = DoubleCheck.provider(() -> FeatureFactory.provideResourceAccessor(appBase));
        outlineSettingsSinkProvider = DoubleCheck.provider(() -> FeatureFactory.provideOutlineSettingsSink());
        pipSettingsProvider = DoubleCheck.provider(() -> FeatureFactory.providePipSettings());
        providerRegistryProvider = DoubleCheck.provider(() -> FeatureFactory.provideProviderRegistry());
        // Assigned before the pip config that reads it; the map settings screen gets this same
        // MapSettings as mapHandle, and getMapSettings() returns it.
        mapSettingsProvider = DoubleCheck.provider(() -> new MapSettings());
        // The pip repository's config is gathered from the resource accessor, map settings, pip
        // settings, analytics and the scheduler registry.
        defaultPipRepositoryConfigProvider = DoubleCheck.provider(() -> FeatureFactory.providePipRepositoryConfig(resourceAccessorProvider.get(), mapSettingsProvider.get(), pipSettingsProvider.get(), analyticsWrapperProvider.get(), providerRegistryProvider.get()));
        pipRepositoryProvider = DoubleCheck.provider(() -> FeatureFactory.providePipRepository(defaultPipRepositoryConfigProvider.get()));
        focusedIconStateProvider = DoubleCheck.provider(() -> FeatureFactory.provideFocusedIconState());
        favoritesDialogLauncherProvider = DoubleCheck.provider(() -> FeatureFactory.provideFavoritesDialogLauncher(focusedIconStateProvider.get()));
        // Reads the same focused-icon state as the favourites launcher, so a point shown from
        // voice search is seen by the bar model too.
        pointShownFromVoiceSearchUseCaseProvider = DoubleCheck.provider(() -> new PointShownFromVoiceSearchUseCase(focusedIconStateProvider.get()));
        renderingChannelProvider = DoubleCheck.provider(() -> FeatureFactory.provideRenderingChannel(autoMapaWrapperProvider.get()));
        // DoubleCheck only keeps the reference to AutoMapaCarAppService.Companion.
        androidAutoServiceProvider = DoubleCheck.provider(() -> AutoMapaCarAppService.Companion);
        mapViewModeStoreProvider = DoubleCheck.provider(() -> FeatureFactory.provideMapViewModeStore());
        changeMapViewModeUseCaseProvider = DoubleCheck.provider(() -> FeatureFactory.provideChangeMapViewModeUseCase(mapViewModeStoreProvider.get()));
        // The cancel use case works on the shared focused-icon state; the startup controller, the
        // bar model, the point options menu and MapActivity all hold this one.
        cancelPointOptionsBarUseCaseProvider = DoubleCheck.provider(() -> FeatureFactory.provideCancelPointOptionsBarUseCase(focusedIconStateProvider.get()));
        // Built from three kept bindings; MapActivity takes it as startupController and the car
        // service as its navigation mode use case.
        startupControllerProvider = DoubleCheck.provider(() -> new StartupController(loadingVisibilityStoreProvider.get(), changeMapViewModeUseCaseProvider.get(), cancelPointOptionsBarUseCaseProvider.get()));
        stateHolderProvider = DoubleCheck.provider(() -> new StateHolder());
        subscriptionClientProvider = DoubleCheck.provider(() -> FeatureFactory.provideSubscriptionClient());
        storeConfigProviderProvider = DoubleCheck.provider(() -> FeatureFactory.provideStoreConfigProvider());
        // Derived from storeConfigProviderProvider, so its first get also builds that provider.
        storeConfigStateProvider = DoubleCheck.provider(() -> FeatureFactory.provideStoreConfigState(storeConfigProviderProvider.get()));
        purchaseStoreProvider = DoubleCheck.provider(() -> FeatureFactory.providePurchaseStore());
        forceUpdateCheckerProvider = DoubleCheck.provider(() -> FeatureFactory.provideForceUpdateChecker());
        licenseStatusCheckerProvider = DoubleCheck.provider(() -> FeatureFactory.provideLicenseStatusChecker(subscriptionClientProvider.get()));
        subscriptionProlongationProvider = DoubleCheck.provider(() -> FeatureFactory.provideSubscriptionProlongation(preferenceStoreProvider.get()));
        // Both the cache and the prolongation it wraps read preferenceStoreProvider.
        subscriptionCacheProvider = DoubleCheck.provider(() -> new SubscriptionCache(preferenceStoreProvider.get(), subscriptionProlongationProvider.get()));
        licenseSyncStateProvider = DoubleCheck.provider(() -> new LicenseSyncState());
        huaweiPurchaseManagerProvider = DoubleCheck.provider(() -> FeatureFactory.provideHuaweiPurchaseManager());
        // Built from the subscription client, store config, force-update checker, prolongation and
        // huaweiPurchaseManagerProvider's value.
        huaweiLicenseValidatorProvider = DoubleCheck.provider(() -> FeatureFactory.provideHuaweiLicenseValidator(subscriptionClientProvider.get(), storeConfigProviderProvider.get(), forceUpdateCheckerProvider.get(), subscriptionProlongationProvider.get(), huaweiPurchaseManagerProvider.get()));
        brandResourcesProvider = DoubleCheck.provider(() -> FeatureFactory.provideBrandResources());
        purchaseQueueProvider = DoubleCheck.provider(() -> FeatureFactory.providePurchaseQueue());
        splashHelperProvider = DoubleCheck.provider(() -> FeatureFactory.provideSplashHelper(preferenceStoreProvider.get()));
        // The SplashHelper comes from provideTrafficAlertsSource.
        splashScreenStateProvider = DoubleCheck.provider(() -> FeatureFactory.provideTrafficAlertsSource());
        billingActivityStateProvider = DoubleCheck.provider(() -> FeatureFactory.provideBillingActivityState());
        // The observer is built over billingActivityStateProvider's toggle, so both hold the same
        // BooleanToggle, and the store view model gets that toggle too.
        billingActivityObserverProvider = DoubleCheck.provider(() -> FeatureFactory.provideBillingActivityObserver(billingActivityStateProvider.get()));
        // Its first get builds brand resources, the purchase queue, the splash helper, the
        // subscription client and the billing activity observer, in that order.
        purchaseUpdateHandlerProvider = DoubleCheck.provider(() -> FeatureFactory.providePurchaseUpdateHandler(brandResourcesProvider.get(), purchaseQueueProvider.get(), splashHelperProvider.get(), subscriptionClientProvider.get(), billingActivityObserverProvider.get()));
        // The billing client wrapper is built on this one update handler, so the purchase updates
        // it gets reach that handler.
        billingClientWrapperProvider = DoubleCheck.provider(() -> FeatureFactory.provideBillingClientWrapper(purchaseUpdateHandlerProvider.get()));
        billingProductFactoryProvider = DoubleCheck.provider(() -> new BillingProductFactory());
        productIdsSubjectProvider = DoubleCheck.provider(() -> new ProductIdsSubject());
        // preferenceStore4Provider is a plain new ConfigSource.
        preferenceStore4Provider = DoubleCheck.provider(() -> new ConfigSource());
        configFlagsProvider = DoubleCheck.provider(() -> FeatureFactory.provideConfigFlags());
        // Built by ProvidesFactory.create from the billing client, the product factory, the
        // product ids subject, analytics, prolongation, the ConfigSource and config flags; its
        // first get starts the whole billing chain above.
        googleApiSubscriptionCheckerProvider = DoubleCheck.provider(() -> ProvidesFactory.create(billingClientWrapperProvider.get(), billingProductFactoryProvider.get(), productIdsSubjectProvider.get(), analyticsWrapperProvider.get(), subscriptionProlongationProvider.get(), preferenceStore4Provider.get(), configFlagsProvider.get()));
        // The second validator takes the subscription checker just built, with the client, store
        // config, force-update checker and prolongation.
        googleLicenseValidatorProvider = DoubleCheck.provider(() -> FeatureFactory.provideGoogleLicenseValidator(subscriptionClientProvider.get(), storeConfigProviderProvider.get(), forceUpdateCheckerProvider.get(), googleApiSubscriptionCheckerProvider.get(), subscriptionProlongationProvider.get()));
        // Combines the status checker and both validators with store state, prolongation,
        // analytics and the client; getSubscriptionDetector() returns it.
        licenseFacadeProvider = DoubleCheck.provider(() -> FeatureFactory.provideLicenseFacade(licenseStatusCheckerProvider.get(), huaweiLicenseValidatorProvider.get(), googleLicenseValidatorProvider.get(), storeConfigStateProvider.get(), subscriptionProlongationProvider.get(), analyticsWrapperProvider.get(), subscriptionClientProvider.get()));
        // The widest billing binding, with ten inputs including the license facade and the shared
        // bag; the engine controller, the splash controller and the app config take it.
        subscriptionHandlerProvider = DoubleCheck.provider(() -> FeatureFactory.provideSubscriptionHandler(subscriptionClientProvider.get(), preferenceStoreProvider.get(), storeConfigStateProvider.get(), purchaseStoreProvider.get(), resourceAccessorProvider.get(), forceUpdateCheckerProvider.get(), licenseFacadeProvider.get(), storeConfigProviderProvider.get(), googleApiSubscriptionCheckerProvider.get(), compositeDisposableProvider.get()));
        deviceLicenseCheckProvider = DoubleCheck.provider(() -> FeatureFactory.provideDeviceLicenseCheck(storeConfigProviderProvider.get(), subscriptionClientProvider.get(), preferenceStoreProvider.get()));
        premiumGateProvider = DoubleCheck.provider(() -> FeatureFactory.providePremiumGate(storeConfigProviderProvider.get(), googleApiSubscriptionCheckerProvider.get()));
        // Built by MapModuleProvider.provide from the device license check, store config, purchase
        // manager and premium gate; sessionProvider() returns it.
        sessionProviderProvider = DoubleCheck.provider(() -> MapModuleProvider.provide(deviceLicenseCheckProvider.get(), storeConfigProviderProvider.get(), huaweiPurchaseManagerProvider.get(), premiumGateProvider.get()));
        subscriptionsProvider = DoubleCheck.provider(() -> new Subscriptions());
        onStringResultProvider = DoubleCheck.provider(() -> FeatureFactory.createNoOpListener());
        themeProviderProvider = DoubleCheck.provider(() -> FeatureFactory.provideThemeProvider(appBase));
        locationCheckerProvider = DoubleCheck.provider(() -> FeatureFactory.provideLocationChecker());
        // The theme manager is made over the no-op listener, a theme provider built on appBase and
        // the location checker.
        themeManagerProvider = DoubleCheck.provider(() -> FeatureFactory.createRegisteredThemeConfig(onStringResultProvider.get(), themeProviderProvider.get(), locationCheckerProvider.get()));
        // One navigation callback for every vehicle and speed setting built below and for the
        // settings hub's exitHandler.
        navigationCallbackProvider = DoubleCheck.provider(() -> ComponentFactory5.createNavigationCallback());
        // Over the ConfigSource, resources and the shared navigation callback.
        includeVehicleDataInRoutesSettingProvider = DoubleCheck.provider(() -> ComponentFactory5.createIncludeVehicleDataInRoutesSetting(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get()));
        licenseRepositoryProvider = DoubleCheck.provider(() -> new LicenseRepository());
        deferredTriggerProvider = DoubleCheck.provider(() -> ComponentFactory5.createDeferredTrigger());
        // Length, width, height, axle load and weight each take the one deferred trigger, so a
        // change to any of them marks the same trigger.
        truckLengthPreferenceProvider = DoubleCheck.provider(() -> ComponentFactory5.createTruckLengthPreference(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get(), deferredTriggerProvider.get()));
        // The truck on/off setting also takes analytics; every truck row of the vehicle data page
        // follows this one instance.
        truckSettingPreferenceProvider = DoubleCheck.provider(() -> ComponentFactory5.createTruckSettingPreference(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get(), analyticsWrapperProvider.get()));
        downloadServiceRepositoryProvider = DoubleCheck.provider(() -> FeatureFactory.provideDownloadServiceRepository());
        themeViewModelProvider = () -> FeatureFactory.createRegisteredThemeViewModel(themeManagerProvider.get(), providerRegistryProvider.get());
        editionResourcesProvider = DoubleCheck.provider(() -> FeatureFactory.provideEditionResources());
        // One edition rule shared by the edition cache and the edition badge chain.
        editionRuleProvider = DoubleCheck.provider(() -> FeatureFactory.provideEditionRule(editionResourcesProvider.get()));
        distributorParserProvider = DoubleCheck.provider(() -> FeatureFactory.provideDistributorParser());
        appSettings3Provider = DoubleCheck.provider(() -> AppSettings3Provider.provide());
        // The edition cache is built from the rule, the distributor parser, the app settings and
        // the ConfigSource.
        autoMapaEditionCacheProvider = DoubleCheck.provider(() -> new AutoMapaEditionCache(editionRuleProvider.get(), distributorParserProvider.get(), appSettings3Provider.get(), preferenceStore4Provider.get()));
        facebookOptInUpdaterProvider = DoubleCheck.provider(() -> new FacebookOptInUpdater(preferenceStore4Provider.get()));
        optInOutSettingsProvider = DoubleCheck.provider(() -> new OptInOutSettings(preferenceStore4Provider.get()));
        routeOptionsHolderProvider = DoubleCheck.provider(() -> new RouteOptionsHolder());
        settingsProvider2Provider = DoubleCheck.provider(() -> new SettingsProvider2());
        // Built from the loading store, route options, settings and schedulers; AppBase, the car
        // service and MapActivity all take this one monitor.
        speedWarningMonitorProvider = DoubleCheck.provider(() -> new SpeedWarningMonitor(loadingVisibilityStoreProvider.get(), routeOptionsHolderProvider.get(), settingsProvider2Provider.get(), providerRegistryProvider.get()));
        // The Firebase opt-in controller uses preferenceStoreProvider, while the external
        // analytics controller below uses the ConfigSource.
        firebaseOptInControllerProvider = DoubleCheck.provider(() -> FeatureFactory.provideFirebaseOptInController(preferenceStoreProvider.get(), appBase));
        analyticsOptInControllerProvider = DoubleCheck.provider(() -> AppBaseProvider.provide(preferenceStore4Provider.get(), appBase));
        googleOptInSyncProvider = DoubleCheck.provider(() -> FeatureFactory.provideGoogleOptInSync(preferenceStoreProvider.get()));
        modelRegistrarProvider = DoubleCheck.provider(() -> new ModelRegistrar());
        // An alias: the ModelRegistrar kept above is the Presenter that AppBase gets as status bar
        // notification wrapper.
        presenterProvider = DoubleCheck.provider(() -> modelRegistrarProvider.get());
        playbackInfoProvider = DoubleCheck.provider(() -> FeatureFactory.providePlaybackInfo());
        splitScreenRepositoryProvider = DoubleCheck.provider(() -> FeatureFactory.provideSplitScreenRepository());
        navigationStateStoreProvider = DoubleCheck.provider(() -> new NavigationStateStore());
        mapContainerProvider = DoubleCheck.provider(() -> MapContainer.getInstance());
        // One status bar view model; the load callbacks, the details page's
        // VISIBLE_ELEMENTS_STATUS_BAR option and the notification bar row all use it.
        statusBarViewModelProvider = DoubleCheck.provider(() -> ComponentFactory5.createStatusBarViewModel(preferenceStore4Provider.get(), resourceAccessorProvider.get()));
        // The load callbacks are built on that view model; MapActivity and the system bar use
        // cases take them.
        loadCallbacksProvider = DoubleCheck.provider(() -> FeatureFactory.provideLoadCallbacks(statusBarViewModelProvider.get()));
        flagProviderProvider = DoubleCheck.provider(() -> new FlagProvider());
        // An alias: the FlagProvider is the StateQuery.
        stateQueryProvider = DoubleCheck.provider(() -> flagProviderProvider.get());
        themeStyleResolverProvider = DoubleCheck.provider(() -> new ThemeStyleResolver(themeViewModelProvider.get()));
        // An alias: the theme style resolver is the theme resource wrapper.
        themeResourceWrapperProvider = DoubleCheck.provider(() -> themeStyleResolverProvider.get());
        toggleStateProvider = DoubleCheck.provider(() -> FeatureFactory.provideToggleState());
        referrerPrefsProvider = DoubleCheck.provider(() -> new ReferrerPrefs(preferenceStore4Provider.get()));
        // The dialog queue is a plain DialogQueue, kept once.
        dateSelectionListenerProvider = DoubleCheck.provider(() -> new DialogQueue());
        activityCallbacksProvider = DoubleCheck.provider(() -> new MapLauncher());
        displaySettingsProvider = DoubleCheck.provider(() -> new DisplaySettings(preferenceStore4Provider.get()));
        autoRadarOptionProvider = DoubleCheck.provider(() -> new AutoRadarOption(preferenceStore4Provider.get()));
        // Each image handler owns a store made here; the car service reads those stores through
        // the handler's repository fields.
        roadSignsImageHandlerProvider = DoubleCheck.provider(() -> new RoadSignsImageHandler(new RoadSignsStore()));
        laneAssistantImagePluginProvider = DoubleCheck.provider(() -> new LaneAssistantImagePlugin(new BitmapSubjectRepository()));
        routeShownUseCaseProvider = DoubleCheck.provider(() -> FeatureFactory.provideFlagObserver(flagStoreProvider.get()));
        channelRegistryProvider = DoubleCheck.provider(() -> new ChannelRegistry());
        loadMapRepositoryProvider = DoubleCheck.provider(() -> FeatureFactory.provideLoadMapRepository());
        // The map loader uses the load-map repository, analytics and the subscription client; the
        // reloader and LoadMapUseCase both wrap this loader.
        mapLoaderProvider = DoubleCheck.provider(() -> FeatureFactory.provideMapLoader(loadMapRepositoryProvider.get(), analyticsWrapperProvider.get(), subscriptionClientProvider.get()));
        nightlyUpdateDownloadStatusProvider = DoubleCheck.provider(() -> new NightlyUpdateDownloadStatus(preferenceStoreProvider.get()));
        // The reloader is built over the client, the load-map repository, the nightly download
        // status and the loader.
        mapReloaderProvider = DoubleCheck.provider(() -> new MapReloader(subscriptionClientProvider.get(), loadMapRepositoryProvider.get(), nightlyUpdateDownloadStatusProvider.get(), mapLoaderProvider.get()));
        routeSinkHolderProvider = DoubleCheck.provider(() -> new RouteSinkHolder());
        contextToggleProvider = DoubleCheck.provider(() -> FeatureFactory.provideContextToggle());
        notifierProvider = DoubleCheck.provider(() -> FeatureFactory.createNotifier());
        // The first get of a binding that takes the session gives that binding whatever
        // provideMapCloudWrapper returns at that moment.
        mapCloudSessionProvider = () -> FeatureFactory.provideMapCloudWrapper();
        truckWidthSettingProvider = DoubleCheck.provider(() -> ComponentFactory5.createTruckWidthSetting(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get(), deferredTriggerProvider.get()));
        truckHeightSettingProvider = DoubleCheck.provider(() -> ComponentFactory5.createTruckHeightSetting2(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get(), deferredTriggerProvider.get()));
        axleLoadSettingsItemProvider = DoubleCheck.provider(() -> ComponentFactory5.createAxleLoadSettingsItem(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get(), deferredTriggerProvider.get()));
        privilegedTruckSettingProvider = DoubleCheck.provider(() -> ComponentFactory5.createPrivilegedTruckSetting(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get()));
        applicationNavigationRepositoryProvider = DoubleCheck.provider(() -> FeatureFactory.provideApplicationNavigationRepository(providerRegistryProvider.get()));
        activityHolderProvider = DoubleCheck.provider(() -> FeatureFactory.provideActivityHolder());
        routePointStoreProvider = DoubleCheck.provider(() -> FeatureFactory.provideRoutePointStore(analyticsWrapperProvider.get()));
        subscriptionPromptStoreProvider = DoubleCheck.provider(() -> FeatureFactory.providePoiPreferences(preferenceStoreProvider.get()));
        mapUpdateRecommendedRepositoryProvider = DoubleCheck.provider(() -> FeatureFactory.provideMapUpdateRecommendedRepository());
        themeController2Provider = DoubleCheck.provider(() -> FeatureFactory.provideThemeController(themeManagerProvider.get()));
        // The audio service is built by FeatureFactory inside the lambda, so the kept controller
        // holds the one made at its first get.
        soundsOptionControllerProvider = DoubleCheck.provider(() -> FeatureFactory.provideSoundsOptionController(FeatureFactory.provideAudioService(appBase), preferenceStoreProvider.get()));
        navigationMessagesSettingProvider = DoubleCheck.provider(() -> new NavigationMessagesSetting(preferenceStoreProvider.get(), resourceAccessorProvider.get()));
        cacheManagerProvider = DoubleCheck.provider(() -> new CacheManager());
        // Uses AppBase.getAppCtx() rather than the appBase field.
        downloadServiceConnectorProvider = DoubleCheck.provider(() -> new DownloadServiceConnector(AppBase.getAppCtx()));
        nightlyUpdateManagerProvider = DoubleCheck.provider(() -> new NightlyUpdateManager());
        carModeHandlerProvider = DoubleCheck.provider(() -> new CarModeHandler());
        carServiceRestarterProvider = DoubleCheck.provider(() -> new CarServiceRestarter());
        mapSessionProvider = DoubleCheck.provider(() -> new MapSession());
        networkHandlerProvider = DoubleCheck.provider(() -> new NetworkHandler());
        // The address store is built over the car app service companion.
        addressStoreProvider = DoubleCheck.provider(() -> new AddressStore(androidAutoServiceProvider.get()));
        searchHistoryProvider = DoubleCheck.provider(() -> new SearchHistory());
        activityTypeSinkProvider = DoubleCheck.provider(() -> new ActivityTypeSink());
        searchConfigProvider = DoubleCheck.provider(() -> new SearchConfig());
        mapModeControllerProvider = DoubleCheck.provider(() -> new MapModeController(autoMapaWrapperProvider.get()));
        routeOnStartSettingsProvider = DoubleCheck.provider(() -> new RouteOnStartSettings());
        poiCacheProvider = DoubleCheck.provider(() -> new PoiCache(autoMapaWrapperProvider.get()));
        // Over preferences and the theme controller; getPreferences() returns it, and the car's
        // night mode use case and the sync map's night mode entry use it.
        colorModeControllerProvider = DoubleCheck.provider(() -> FeatureFactory.provideColorModeController(preferenceStoreProvider.get(), themeController2Provider.get()));
        // Three inputs are made inside the lambda (navigate-during-sleep, route distance and
        // distance interval settings); they are separate objects from those that shared() keeps
        // for the settings pages and from getWindowSettings().
        navigationSettingsUpdaterProvider = DoubleCheck.provider(() -> FeatureFactory.provideNavigationSettingsUpdater(compositeDisposableProvider.get(), truckSettingPreferenceProvider.get(), colorModeControllerProvider.get(), soundsOptionControllerProvider.get(), navigationMessagesSettingProvider.get(), new NavigateDuringSleepUseCase(preferenceStoreProvider.get(), resourceAccessorProvider.get()), gpsTracesSettingProvider.get(), new SoundRouteDistanceSetting(preferenceStoreProvider.get(), resourceAccessorProvider.get()), new DistanceIntervalSettingUseCase(preferenceStoreProvider.get(), resourceAccessorProvider.get()), autoMapaWrapperProvider.get(), statusBarViewModelProvider.get()));
        // The nightly update preference wraps the navigation settings updater; the details page,
        // the storage row and MapActivity use this instance.
        autoNightlyUpdatePreferenceProvider = DoubleCheck.provider(() -> new AutoNightlyUpdatePreference(navigationSettingsUpdaterProvider.get(), preferenceStoreProvider.get(), resourceAccessorProvider.get()));
        // The download alarm reads config flags, the nightly download status and the nightly
        // update preference.
        downloadAlarmProvider = DoubleCheck.provider(() -> FeatureFactory.provideDownloadAlarm(configFlagsProvider.get(), nightlyUpdateDownloadStatusProvider.get(), autoNightlyUpdatePreferenceProvider.get()));
        subscriptionProductsHandlerProvider = DoubleCheck.provider(() -> FeatureFactory.provideGooglePlayApiWrapper(billingClientWrapperProvider.get(), purchaseStoreProvider.get(), subscriptionClientProvider.get(), licenseFacadeProvider.get(), FeatureFactory.provideBillingProductFactory()));
        googlePlayBillingManagerProvider = DoubleCheck.provider(() -> FeatureFactory.providePurchaseRestorer(billingClientWrapperProvider.get(), splashHelperProvider.get(), subscriptionClientProvider.get()));
        mapVersionRepositoryProvider = DoubleCheck.provider(() -> FeatureFactory.provideSubscriptionStatusChecker(subscriptionClientProvider.get()));
        // AccountFactory.create runs once for this provider; getPlayNetworkWrapper() calls it
        // again on each use instead of reading this provider.
        playNetworkWrapperProvider = DoubleCheck.provider(() -> AccountFactory.create());
        // A task executor is built inside the lambda for this map manager alone.
        mapUpdateRepositoryProvider = DoubleCheck.provider(() -> FeatureFactory.provideMapManager(preferenceStoreProvider.get(), FeatureFactory.provideTaskExecutor(), subscriptionClientProvider.get(), configFlagsProvider.get()));
        // The map update source takes the play network wrapper, preferences, resources, the map
        // manager, the dialog queue and the download controller; getConfigWrapper() returns it.
        presenter2Provider = DoubleCheck.provider(() -> FeatureFactory.provideMapUpdateSource(playNetworkWrapperProvider.get(), preferenceStoreProvider.get(), resourceAccessorProvider.get(), mapUpdateRepositoryProvider.get(), dateSelectionListenerProvider.get(), downloadUtilWrapperProvider.get()));
        // The startup navigator gets a consent manager built inside the lambda, plus preferences
        // and the map update source.
        libraryLoaderProvider = DoubleCheck.provider(() -> FeatureFactory.provideStartupNavigator(FeatureFactory.provideUserConsentManager(preferenceStoreProvider.get()), preferenceStoreProvider.get(), presenter2Provider.get()));
        mapDataLoaderProvider = DoubleCheck.provider(() -> FeatureFactory.provideMapDataUpdateHandler(analyticsWrapperProvider.get(), autoMapaWrapperProvider.get(), preferenceStoreProvider.get()));
        deliveryStateHolderProvider = DoubleCheck.provider(() -> FeatureFactory.provideDeliveryStateHolder(mapCloudSessionProvider.get()));
        speedUpdateRepositoryProvider = DoubleCheck.provider(() -> FeatureFactory.provideMapStatusModel(autoMapaWrapperProvider.get()));
        radio2DinStateProvider = DoubleCheck.provider(() -> FeatureFactory.provideSessionStateHolder());
        // Built inside out: info repository, edition repository, info model on the I/O scheduler,
        // then the badge model; only the badge model is kept.
        editionUseCaseProvider = DoubleCheck.provider(() -> FeatureFactory.provideEditionBadgeModel(FeatureFactory.provideEditionInfoModel(editionRuleProvider.get(), FeatureFactory.provideEditionRepository(FeatureFactory.provideEditionInfoRepository(editionRuleProvider.get(), autoMapaEditionCacheProvider.get(), FeatureFactory.provideEditionService(), FeatureFactory.provideDeviceInfo(), distributorParserProvider.get())), FeatureFactory.provideIoScheduler())));
        loadMapUseCaseProvider = DoubleCheck.provider(() -> new LoadMapUseCase(mapLoaderProvider.get()));
        roadBlockUpdateRepositoryProvider = DoubleCheck.provider(() -> FeatureFactory.provideOperationsList());
        deviceStorageInfoProvider = DoubleCheck.provider(() -> FeatureFactory.provideNotificationPresenter(FeatureFactory.provideNotificationFactory()));
        mapRepositoryProvider = DoubleCheck.provider(() -> FeatureFactory.provideMapRepository(analyticsWrapperProvider.get(), subscriptionClientProvider.get()));
        maneuversListStoreProvider = DoubleCheck.provider(() -> FeatureFactory.provideMenuStateHolder());
        // Registers on the graph's messenger, so its first get starts the engine;
        // navigationChannelHandler() returns it.
        menuChannelProvider = DoubleCheck.provider(() -> FeatureFactory.provideMenuChannel(routePointStoreProvider.get(), navigationStateStoreProvider.get(), maneuversListStoreProvider.get(), compositeDisposableProvider.get(), binaryMessengerProvider.get()));
        currentLocationRepositoryProvider = DoubleCheck.provider(() -> FeatureFactory.provideLocationState());
        deepLinkStoreProvider = DoubleCheck.provider(() -> new DeepLinkStore(preferenceStoreProvider.get()));
        // Built from the delivery state holder, delivery repository, map cloud session, analytics,
        // the bag and the messenger; MapActivity takes it as its map cloud channel.
        deliveryStateChannelProvider = DoubleCheck.provider(() -> FeatureFactory.provideDeliveryStateChannel(deliveryStateHolderProvider.get(), deliveryRepositoryProvider.get(), mapCloudSessionProvider.get(), analyticsWrapperProvider.get(), compositeDisposableProvider.get(), binaryMessengerProvider.get()));
        routeStateHolderProvider = DoubleCheck.provider(() -> FeatureFactory.provideScreenModeHolder());
        trackingConsentStoreProvider = DoubleCheck.provider(() -> FeatureFactory.provideTrackingConsentStore(preferenceStoreProvider.get()));
        onChangeStartPointUseCaseProvider = DoubleCheck.provider(() -> FeatureFactory.provideTrackingReporter(trackingConsentStoreProvider.get(), autoMapaWrapperProvider.get()));
        // Gathers the app-wide Flutter channels into one config. Its first get builds most of the
        // graph and registers each channel listed on the messenger; mapDownloadManager() makes a
        // download manager for this config alone.
        appConfigChannelConfigProvider = DoubleCheck.provider(() -> FeatureFactory.provideFlutterChannelsRegistry(compositeDisposableProvider.get(), binaryMessengerProvider.get(), FeatureFactory.provideAppConfigHolder(),
                FeatureFactory.provideDeliveryLoginController(deliveryStateHolderProvider.get()),
                FeatureFactory.provideMapCloudChannel(deliveryStateHolderProvider.get(), mapCloudSessionProvider.get(), compositeDisposableProvider.get(), subscriptionClientProvider.get(), binaryMessengerProvider.get()),
                FeatureFactory.provideDeliveryChannel(deliveryRepositoryProvider.get(), binaryMessengerProvider.get()),
                FeatureFactory.provideLocationChannelHandler(autoMapaWrapperProvider.get(), currentLocationRepositoryProvider.get(), binaryMessengerProvider.get()),
                presenter2Provider.get(), subscriptionClientProvider.get(), FeatureFactory.provideSpeedUpdatePlugin(binaryMessengerProvider.get()),
                FeatureFactory.provideOperationsChannel(binaryMessengerProvider.get(), roadBlockUpdateRepositoryProvider.get()),
                FeatureFactory.provideMapsChannelHandler(mapDownloadManager(), libraryLoaderProvider.get(), presenter2Provider.get(), loadMapUseCaseProvider.get(), compositeDisposableProvider.get(), binaryMessengerProvider.get()),
                subscriptionHandlerProvider.get(), navigationSettingsUpdaterProvider.get(), autoNightlyUpdatePreferenceProvider.get(), libraryLoaderProvider.get(), mapUpdateRepositoryProvider.get(), deviceStorageInfoProvider.get(),
                menuChannelProvider.get(),
                FeatureFactory.provideDeepLinkChannel(deepLinkStoreProvider.get(), loadMapRepositoryProvider.get(), providerRegistryProvider.get(), compositeDisposableProvider.get(), binaryMessengerProvider.get()),
                downloadUtilWrapperProvider.get(), autoMapaWrapperProvider.get(),
                FeatureFactory.provideMapsChannel(mapUpdateRepositoryProvider.get(), downloadServiceRepositoryProvider.get(), downloadUtilWrapperProvider.get(), resourceAccessorProvider.get(), forceUpdateCheckerProvider.get(), deviceStorageInfoProvider.get(), loadMapRepositoryProvider.get(), mapRepositoryProvider.get(), binaryMessengerProvider.get(), providerRegistryProvider.get(), libraryLoaderProvider.get(), dateSelectionListenerProvider.get(), subscriptionClientProvider.get(), mapReloaderProvider.get(), FeatureFactory.provideUsageTracker()),
                appSettingsStoreProvider.get(), autoMapaEditionCacheProvider.get(), configFlagsProvider.get(), FeatureFactory.provideStoragePathSource(), mapRepositoryProvider.get(), forceUpdateCheckerProvider.get(), subscriptionPromptStoreProvider.get(), playNetworkWrapperProvider.get(), storeConfigProviderProvider.get(),
                FeatureFactory.provideMapUpdateRemoteConfig(FeatureFactory.getFirebaseRemoteConfig()), FeatureFactory.provideRemoteFeatureConfig(FeatureFactory.getFirebaseRemoteConfig()),
                FeatureFactory.provideForegroundStateChannel(dateSelectionListenerProvider.get(), binaryMessengerProvider.get()),
                navigationMessagesSettingProvider.get(), soundsOptionControllerProvider.get(), androidAutoServiceProvider.get(), deliveryRepositoryProvider.get(), laneAssistantImagePluginProvider.get(),
                FeatureFactory.provideMapStatusChannel(autoMapaWrapperProvider.get()), FeatureFactory.provideThemeChannel(themeManagerProvider.get(), binaryMessengerProvider.get(), compositeDisposableProvider.get(), providerRegistryProvider.get()),
                deliveryStateChannelProvider.get(),
                renderingChannelProvider.get(), FeatureFactory.provideRoadBlockadeUpdater(binaryMessengerProvider.get(), subscriptionClientProvider.get(), roadBlockUpdateRepositoryProvider.get(), compositeDisposableProvider.get()),
                radio2DinStateProvider.get(), FeatureFactory.provideSystemBarRefresher(loadCallbacksProvider.get()), FeatureFactory.provideStatusBarObserver(loadCallbacksProvider.get()),
                new AutomaticNightModeOptionUseCase(preferenceStoreProvider.get(), resourceAccessorProvider.get()), preferenceStoreProvider.get(), splitScreenRepositoryProvider.get()));
        // The app config plugin over that config; shutdownStartHandler() and shutdownEndHandler()
        // both return it.
        appConfigChannelProvider = DoubleCheck.provider(() -> FeatureFactory.provideAppConfigPlugin(appConfigChannelConfigProvider.get()));
        // The engine controller; lazyInitializer() returns it, inject(AppBase) hands it to AppBase
        // through asEngineControl, and the Flutter screens get it as their engine group.
        flutterEngineControllerProvider = DoubleCheck.provider(() -> FeatureFactory.provideFlutterEngineController(flutterEngineGroupProvider.get(), flutterEngineProvider.get(), FeatureFactory.getFlutterEngineCache(), appConfigChannelProvider.get(), menuChannelProvider.get(), subscriptionHandlerProvider.get(), mainActivityHolderProvider.get(), FeatureFactory.provideErrorChannel(), FeatureFactory.provideSecondErrorChannel()));
        // Not kept: each get makes a new splash controller from the kept bindings plus a few
        // FeatureFactory objects made for that controller alone.
        splashScreenControllerProvider = () -> FeatureFactory.provideSplashScreenController(nightlyUpdateDownloadStatusProvider.get(), downloadAlarmProvider.get(), downloadUtilWrapperProvider.get(), speedWarningMonitorProvider.get(), splitScreenRepositoryProvider.get(), subscriptionProductsHandlerProvider.get(), googleApiSubscriptionCheckerProvider.get(), googlePlayBillingManagerProvider.get(), splashHelperProvider.get(), preferenceStoreProvider.get(), subscriptionClientProvider.get(), storeConfigProviderProvider.get(), licenseStatusCheckerProvider.get(), mapVersionRepositoryProvider.get(), playNetworkWrapperProvider.get(), truckSettingPreferenceProvider.get(), analyticsWrapperProvider.get(), appSettingsStoreProvider.get(), autoMapaEditionCacheProvider.get(), FeatureFactory.provideFileSource(preferenceStoreProvider.get()), analyticsHelperProvider.get(), FeatureFactory.provideExternalStorageChecker(), FeatureFactory.provideReviewPromptPreferences(preferenceStoreProvider.get()), FeatureFactory.provideIntroRepository(), libraryLoaderProvider.get(), mapDataLoaderProvider.get(), mapLoaderProvider.get(), loadMapRepositoryProvider.get(), licenseFacadeProvider.get(), loadMapUseCaseProvider.get(), themeController2Provider.get(), resourceAccessorProvider.get(), themeManagerProvider.get(), themeViewModelProvider.get(), deepLinkStoreProvider.get(), mapReloaderProvider.get(), subscriptionPromptStoreProvider.get(), deliveryStateHolderProvider.get(), FeatureFactory.provideNotificationSettings(preferenceStoreProvider.get()), presenter2Provider.get(), subscriptionHandlerProvider.get(), speedUpdateRepositoryProvider.get(), appConfigChannelProvider.get(), radio2DinStateProvider.get(), splashScreenStateProvider.get(), editionUseCaseProvider.get());
        locationServicesStateProvider = DoubleCheck.provider(() -> new LocationServicesState());
        routeCalculationListenerProvider = DoubleCheck.provider(() -> new RouteCalculationListener());
        // Each car settings screen gets a fresh car context and a settings navigator built over
        // appBase.
        settingsScreenProvider = () -> FeatureFactory.createSettingsScreen(carContextProvider.get(), preferenceStoreProvider.get(), outlineSettingsSinkProvider.get(), FeatureFactory.provideSettingsNavigator(FeatureFactory.provideSettingsIntentFactory(), preferenceStoreProvider.get(), appBase), FeatureFactory.provideSettingsScreenState());
        // The search repository wraps an online search presenter over the map repository, remote
        // search config, preferences and the license wrapper; the car service, the search screens
        // and the point options screen share it.
        searchRepositoryProvider = DoubleCheck.provider(() -> FeatureFactory.provideSearchRepository(FeatureFactory.provideOnlineSearchPresenter(mapRepositoryProvider.get(), FeatureFactory.provideRemoteSearchConfig(FeatureFactory.getFirebaseRemoteConfig()), preferenceStoreProvider.get(), licenseManagerWrapperProvider.get())));
        pointOptionsBarModelProvider = DoubleCheck.provider(() -> {
            // Read once, so the route options config and the tracking controller work on the same
            // consent store.
            TrackingConsentStore trackingConsentStore = trackingConsentStoreProvider.get();
            // One config goes to both the point action handler and its validator.
            AddPointToRouteConfig routeOptionsConfig = FeatureFactory.provideRouteOptionsConfig(FeatureFactory.provideTrackingConsentModel(trackingConsentStore), cancelPointOptionsBarUseCaseProvider.get(), themeManagerProvider.get());
            return FeatureFactory.providePointOptionsBarModel(focusedIconStateProvider.get(), currentLocationRepositoryProvider.get(), FeatureFactory.provideDetourModel(FeatureFactory.provideDetourSettings(resourceAccessorProvider.get()), FeatureFactory.provideUnitsModeSource()), cancelPointOptionsBarUseCaseProvider.get(),
                    FeatureFactory.provideNavigateToPointUseCase(FeatureFactory.provideNavigateToPointConfig(FeatureFactory.provideTrackingController(FeatureFactory.provideTrackingSession(), trackingConsentStore), cancelPointOptionsBarUseCaseProvider.get(), themeManagerProvider.get())),
                    FeatureFactory.provideNavigateWithoutResetUseCase(FeatureFactory.provideNavigateWithoutResetConfig(cancelPointOptionsBarUseCaseProvider.get(), themeManagerProvider.get())), FeatureFactory.providePointActionHandler(routeOptionsConfig), FeatureFactory.providePointActionValidator(routeOptionsConfig),
                    routeShownUseCaseProvider.get(), resourceAccessorProvider.get(), providerRegistryProvider.get(), FeatureFactory.providePointOptionsBarState());
        });
        navigationPointRepositoryProvider = DoubleCheck.provider(() -> FeatureFactory.providePointOptionsState());
        // Not kept: each get makes a new screen over the kept search repository, bar model and
        // point options state.
        pointOptionsScreenProvider = () -> FeatureFactory.createPointOptionsScreen(carContextProvider.get(), searchRepositoryProvider.get(), pointOptionsBarModelProvider.get(), navigationPointRepositoryProvider.get());
        vehicleBreakSignSettingProvider = DoubleCheck.provider(() -> ComponentFactory5.createVehicleBreakSignSetting(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get()));
        // The obstacles item is built over the B1 sign setting, so its first get builds that
        // setting first.
        physicalObstaclesSettingItemProvider = DoubleCheck.provider(() -> ComponentFactory5.createPhysicalObstaclesSettingItem(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get(), vehicleBreakSignSettingProvider.get()));
        truckLimitSettingProvider = DoubleCheck.provider(() -> ComponentFactory5.createTruckLimitSetting(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get(), deferredTriggerProvider.get()));
        serverResponseProvider = DoubleCheck.provider(() -> ComponentFactory5.createServerResponse(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get()));
        // Built with new, while its neighbours come from ComponentFactory5.
        truckPrivilegedSettingProvider = DoubleCheck.provider(() -> new TruckPrivilegedSetting(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get()));
        speedRoadOverallSettingProvider = DoubleCheck.provider(() -> ComponentFactory5.createSpeedRoadOverallSetting(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get()));
        highwaySpeedSettingProvider = DoubleCheck.provider(() -> ComponentFactory5.createHighwaySpeedSetting(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get()));
        expressRoadSettingProvider = DoubleCheck.provider(() -> ComponentFactory5.createExpressRoadSetting(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get()));
        roadSpeedInternationalPreferenceProvider = DoubleCheck.provider(() -> ComponentFactory5.createRoadSpeedInternationalPreference(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get()));
        roadSpeedSettingProvider = DoubleCheck.provider(() -> ComponentFactory5.createRoadSpeedSetting(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get()));
        roadSecondClassSpeedSettingProvider = DoubleCheck.provider(() -> ComponentFactory5.createRoadSecondClassSpeedSetting(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get()));
        speedRoadCitySettingProvider = DoubleCheck.provider(() -> ComponentFactory5.createSpeedRoadCitySetting(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get()));
        citySpeedSettingProvider = DoubleCheck.provider(() -> new CitySpeedSetting(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get()));
        roadDirtySettingPreferenceProvider = DoubleCheck.provider(() -> ComponentFactory5.createRoadDirtySettingPreference(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get()));
        ferrySpeedSettingProvider = DoubleCheck.provider(() -> ComponentFactory5.createFerrySpeedSetting(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get()));
        crossCountrySpeedSettingProvider = DoubleCheck.provider(() -> ComponentFactory5.createCrossCountrySpeedSetting(preferenceStore4Provider.get(), resourceAccessorProvider.get(), navigationCallbackProvider.get()));
        // A map cloud channel kept on its own; the app config lambda builds another one inline
        // from the same inputs.
        mapCloudAnalyticsHandlerProvider = DoubleCheck.provider(() -> FeatureFactory.provideMapCloudChannel(deliveryStateHolderProvider.get(), mapCloudSessionProvider.get(), compositeDisposableProvider.get(), subscriptionClientProvider.get(), binaryMessengerProvider.get()));
        // The map tracker takes that channel and an analytics setting made here, separate from the
        // one the details page keeps.
        mapAnalyticsTrackerProvider = DoubleCheck.provider(() -> new MapAnalyticsTracker(mapCloudAnalyticsHandlerProvider.get(), ComponentFactory5.createAnalyticsSetting(preferenceStore4Provider.get(), resourceAccessorProvider.get(), optInOutSettingsProvider.get())));
        // googlePlayPurchaseController() builds a new Play controller for this kept purchase
        // controller.
        purchaseControllerProvider = DoubleCheck.provider(() -> FeatureFactory.providePurchaseController(googlePlayPurchaseController(), huaweiPurchaseManagerProvider.get()));
        addressSettingsControllerProvider = DoubleCheck.provider(() -> new AddressSettingsController(storeConfigStateProvider.get(), preferenceStore4Provider.get()));
        releaseRepositoryProvider = DoubleCheck.provider(() -> new pl.galnovex.common.download.repository.MapUpdateRepository(preferenceStoreProvider.get(), subscriptionClientProvider.get()));
        barcodeRepositoryProvider = DoubleCheck.provider(() -> new BarcodeScanViewModel());
        routeUpdatedRepositoryProvider = DoubleCheck.provider(() -> FeatureFactory.createOhb());
        routeProgressHolderProvider = DoubleCheck.provider(() -> new RouteProgressHolder());
    }

    /**
     * Returns a new builder; bindAppBase has to be called before build.
     */
    public static AndroidAutoComponent.Builder builder() {
        return new Builder();
    }

    public static final class Builder implements AndroidAutoComponent.Builder {
        public AppBase appBase;

        @Override
        public Builder bindAppBase(AppBase appBase) {
            // checkNotNull throws NullPointerException for a null application.
            this.appBase = Preconditions.checkNotNull(appBase);
            return this;
        }

        @Override
        public AndroidAutoComponent build() {
            // Throws IllegalStateException when bindAppBase was never called.
            Preconditions.checkBuilderRequirement(appBase, AppBase.class);
            return new DaggerAndroidAutoComponent(appBase);
        }
    }

    /**
     * One injector per injected activity, dialog and service class. It sets the members the graph
     * can build; the others stay unset (see the notes of part internals).
     */
    public DispatchingAndroidInjector<Object> androidInjector() {
        // A new map on each call, so each caller (AppBase, the vehicle data pages) gets its own
        // DispatchingAndroidInjector. Entries are looked up by the instance's exact class, so a
        // subclass needs its own line, and a class not listed makes inject throw
        // IllegalArgumentException.
        Map<Class<?>, javax.inject.Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        // Screens and services that call AndroidInjection.inject(this) before their injected members are read
        map.put(pl.galnovex.common.options.OptionsListLegacyActivity.class, injector((pl.galnovex.common.options.OptionsListLegacyActivity instance) -> instance.colors = themeManagerProvider.get()));
        // The new and the legacy options lists both get the shared theme manager as colors.
        map.put(pl.galnovex.common.options.OptionsListActivity.class, injector((pl.galnovex.common.options.OptionsListActivity instance) -> instance.colors = themeManagerProvider.get()));
        // Listed with an empty body so that AndroidInjection.inject finds a factory; nothing is
        // set.
        map.put(pl.galnovex.common.configuration.storage.ConfigurationStorageActivity.class, injector((pl.galnovex.common.configuration.storage.ConfigurationStorageActivity instance) -> { }));
        // Each screen instance gets a new DownloadSource.
        map.put(pl.galnovex.common.settings.general.choosemappreference.GeneralChooseMapPreferenceActivity.class, injector((pl.galnovex.common.settings.general.choosemappreference.GeneralChooseMapPreferenceActivity instance) -> instance.licenseStatus = new DownloadSource()));
        map.put(pl.galnovex.common.settings.general.billing.GeneralBillingDialogActivity.class, injector((pl.galnovex.common.settings.general.billing.GeneralBillingDialogActivity instance) -> instance.licenseStatus = new DownloadSource()));
        map.put(pl.galnovex.common.settings.map.MapSettingsActivity.class, injector((pl.galnovex.common.settings.map.MapSettingsActivity instance) -> { injectMapSettingsActivity(instance); }));
        // Both map settings screens run injectMapSettingsActivity, which takes the common class,
        // so this class compiles here only as its subclass.
        map.put(pl.galnovex.automapa.settings.map.MapSettingsActivity.class, injector((pl.galnovex.automapa.settings.map.MapSettingsActivity instance) -> { injectMapSettingsActivity(instance); }));
        // The controller reads the traffic-layer flag when it runs, not at injection, and posts
        // OnTrafficEnableTask with it.
        map.put(pl.galnovex.common.settings.map.MapShowElementsPreferenceActivity.class, injector((pl.galnovex.common.settings.map.MapShowElementsPreferenceActivity instance) -> instance.elementsController = () -> EventBus2.getInstance().post(new pl.galnovex.common.traffic.task.OnTrafficEnableTask(pl.galnovex.common.settings.map.MapShowElementsPreferenceActivity.isTrafficLayerEnabled()))));
        map.put(pl.galnovex.common.settings.buyupdate.BuyUpdateActivity.class, injector((pl.galnovex.common.settings.buyupdate.BuyUpdateActivity instance) -> { injectBuyUpdateActivity(instance); }));
        map.put(pl.galnovex.common.download.DownloadService.class, injector((pl.galnovex.common.download.DownloadService instance) -> { }));
        // The screen gets a new StateHolder of its own, not the graph's; the method reference
        // takes MapRouteController.getInstance() now, at injection, and calls refresh on that
        // instance later.
        map.put(pl.galnovex.common.gpscoords.GpsCoordsActivity.class, injector((pl.galnovex.common.gpscoords.GpsCoordsActivity instance) -> { instance.stateHolder = new StateHolder(); instance.loader = new AsyncLoader(MapRouteController.getInstance()::refresh); }));
        map.put(pl.galnovex.common.info.WebActivity.class, injector((pl.galnovex.common.info.WebActivity instance) -> { }));
        // Both splash screens run the same method, which takes the common class, so this class has
        // to extend it.
        map.put(pl.galnovex.automapa.info.SplashScreenActivity.class, injector((pl.galnovex.automapa.info.SplashScreenActivity instance) -> { injectSplashScreenActivity(instance); }));
        map.put(AddressListSelectionActivity.class, injector((AddressListSelectionActivity instance) -> { injectAddressListSelectionActivity(instance); }));
        map.put(AutoMapaCarAppService.class, injector((AutoMapaCarAppService instance) -> { injectAutoMapaCarAppService(instance); }));
        // Only the analytics wrapper is set.
        map.put(PlayOauthActivity.class, injector((PlayOauthActivity instance) -> instance.setAnalyticsWrapper(analyticsWrapperProvider.get())));
        map.put(HWIDRequestActivity.class, injector((HWIDRequestActivity instance) -> { injectHWIDRequestActivity(instance); }));
        map.put(LicensePromotionActivity.class, injector((LicensePromotionActivity instance) -> { injectLicensePromotionActivity(instance); }));
        map.put(RegulationActivity.class, injector((RegulationActivity instance) -> { injectRegulationActivity(instance); }));
        map.put(WelcomeActivity.class, injector((WelcomeActivity instance) -> { injectWelcomeActivity(instance); }));
        map.put(pl.galnovex.common.configuration.welcome.ui.WelcomeOnlineActivity.class, injector((pl.galnovex.common.configuration.welcome.ui.WelcomeOnlineActivity instance) -> {
            instance.themeViewModel = themeViewModelProvider.get();
            // ViewModelProvider returns the model already in the screen's store, so a recreated
            // screen keeps its model; the no-argument constructor runs only for the first.
            instance.viewModel = new ViewModelProvider(instance, viewModelFactory(pl.galnovex.common.configuration.welcome.mvvm.model.WelcomeOnlineViewModel::new)).get(pl.galnovex.common.configuration.welcome.mvvm.model.WelcomeOnlineViewModel.class); }));
        map.put(WelcomePlayPhoneNumberActivity.class, injector((WelcomePlayPhoneNumberActivity instance) -> { injectWelcomePlayPhoneNumberActivity(instance); }));
        map.put(CheckInternetConnectionDialog.class, injector((CheckInternetConnectionDialog instance) -> { injectCheckInternetConnectionDialog(instance); }));
        // Only the factory is set, for LicenseDialogViewModel.
        map.put(OnlineInstantUpdateActivity.class, injector((OnlineInstantUpdateActivity instance) -> instance.viewModelFactory = viewModelFactory(LicenseDialogViewModel::new)));
        map.put(PopupWelcomeDialog.class, injector((PopupWelcomeDialog instance) -> { }));
        map.put(DownloadActivity.class, injector((DownloadActivity instance) -> { injectDownloadActivity(instance); }));
        map.put(pl.galnovex.common.info.error.downloadRetry.DownloadRetryAlertActivity.class, injector((pl.galnovex.common.info.error.downloadRetry.DownloadRetryAlertActivity instance) -> instance.themeViewModel = themeViewModelProvider.get()));
        map.put(AMFlutterFragmentActivity.class, injector((AMFlutterFragmentActivity instance) -> { injectAMFlutterFragmentActivity(instance); }));
        // Listed separately because lookup is by exact class; it runs the parent's method.
        map.put(AMFlutterNonRestartableFragmentActivity.class, injector((AMFlutterNonRestartableFragmentActivity instance) -> { injectAMFlutterFragmentActivity(instance); }));
        map.put(AMFlutterOnlyOneFragmentActivity.class, injector((AMFlutterOnlyOneFragmentActivity instance) -> { injectAMFlutterOnlyOneFragmentActivity(instance); }));
        map.put(pl.galnovex.common.info.SplashScreenActivity.class, injector((pl.galnovex.common.info.SplashScreenActivity instance) -> { injectSplashScreenActivity(instance); }));
        // The about screen reuses the splash screen's view model factory.
        map.put(AboutActivity.class, injector((AboutActivity instance) -> instance.viewModelFactory = splashViewModelFactory()));
        // The service gets the graph's current location repository as its location sink.
        map.put(NmeaLocationService.class, injector((NmeaLocationService instance) -> instance.locationSink = currentLocationRepositoryProvider.get()));
        map.put(MapActivity.class, injector((MapActivity instance) -> { injectMapActivity(instance); }));
        map.put(OnlyOneDialogFragmentWrapper.class, injector((OnlyOneDialogFragmentWrapper instance) -> { }));
        map.put(LoginActivity.class, injector((LoginActivity instance) -> { injectLoginActivity(instance); }));
        map.put(DownloadMapsActivity.class, injector((DownloadMapsActivity instance) -> { injectDownloadMapsActivity(instance); }));
        map.put(PlaceSelectionActivity.class, injector((PlaceSelectionActivity instance) -> { injectPlaceSelectionActivity(instance); }));
        map.put(PoiListSelectionActivity.class, injector((PoiListSelectionActivity instance) -> { injectPoiListSelectionActivity(instance); }));
        // A new theme applier for this screen and the shared theme manager as appColors.
        map.put(RouteSelectionListActivity.class, injector((RouteSelectionListActivity instance) -> { instance.themedDelegate = themeApplier(instance); instance.appColors = themeManagerProvider.get(); }));
        map.put(SearchActivity.class, injector((SearchActivity instance) -> { injectSearchActivity(instance); }));
        map.put(SettingsActivity.class, injector((SettingsActivity instance) -> { injectSettingsActivity(instance); }));
        map.put(AutomaticFunctionsSettingsActivity.class, injector((AutomaticFunctionsSettingsActivity instance) -> { injectAutomaticFunctionsSettingsActivity(instance); }));
        map.put(MapScaleSettingsActivity.class, injector((MapScaleSettingsActivity instance) -> { injectMapScaleSettingsActivity(instance); }));
        map.put(VisibleElementsSettingsActivity.class, injector((VisibleElementsSettingsActivity instance) -> { injectVisibleElementsSettingsActivity(instance); }));
        map.put(OperatorLicenseManagementActivity.class, injector((OperatorLicenseManagementActivity instance) -> { injectOperatorLicenseManagementActivity(instance); }));
        map.put(StoreActivity.class, injector((StoreActivity instance) -> { injectStoreActivity(instance); }));
        map.put(SettingsDetailsActivity.class, injector((SettingsDetailsActivity instance) -> { injectSettingsDetailsActivity(instance); }));
        map.put(GeneralBillingPreferenceLauncher.class, injector((GeneralBillingPreferenceLauncher instance) -> { injectGeneralBillingPreferenceLauncher(instance); }));
        map.put(ChooseMapSettingsActivity.class, injector((ChooseMapSettingsActivity instance) -> { injectChooseMapSettingsActivity(instance); }));
        map.put(MapCloudSettingsActivity.class, injector((MapCloudSettingsActivity instance) -> { injectMapCloudSettingsActivity(instance); }));
        map.put(OptInOutSettingsActivity.class, injector((OptInOutSettingsActivity instance) -> { injectOptInOutSettingsActivity(instance); }));
        map.put(VehicleDataSettingsActivity.class, injector((VehicleDataSettingsActivity instance) -> { injectVehicleDataSettingsActivity(instance); }));
        map.put(VehicleDataSpeedLimitsSettingsActivity.class, injector((VehicleDataSpeedLimitsSettingsActivity instance) -> { injectVehicleDataSpeedLimitsSettingsActivity(instance); }));
        map.put(SettingsInputDialog.class, injector((SettingsInputDialog instance) -> { injectSettingsInputDialog(instance); }));
        map.put(BluetoothSettingsActivity.class, injector((BluetoothSettingsActivity instance) -> { injectBluetoothSettingsActivity(instance); }));
        map.put(SoundMessagesSettingsActivity.class, injector((SoundMessagesSettingsActivity instance) -> { injectSoundMessagesSettingsActivity(instance); }));
        map.put(SpeedExceededSettingActivity.class, injector((SpeedExceededSettingActivity instance) -> { injectSpeedExceededSettingActivity(instance); }));
        map.put(pl.galnovex.common.map.ui.dialog.removevia.presentation.RemoveViaDialog.class, injector((pl.galnovex.common.map.ui.dialog.removevia.presentation.RemoveViaDialog instance) -> { injectRemoveViaDialog(instance); }));
        map.put(PointOptionsBarMenuFragment.class, injector((PointOptionsBarMenuFragment instance) -> { injectPointOptionsBarMenuFragment(instance); }));
        // These fragments only need a factory to be found; their bodies set nothing.
        map.put(RecentPlacesFragment.class, injector((RecentPlacesFragment instance) -> { }));
        map.put(FavoritesFragment.class, injector((FavoritesFragment instance) -> { }));
        map.put(LoginFragment.class, injector((LoginFragment instance) -> { }));
        map.put(HWIDHiddenFragment.class, injector((HWIDHiddenFragment instance) -> { }));
        map.put(MergeConflictDialog.class, injector((MergeConflictDialog instance) -> {
            instance.themeViewModel = themeViewModelProvider.get();
            // The merge view model comes from MapCloudMergeViewModelFactory with a factory over a
            // new MergeConflictUserAskModel.
            instance.mergeConflictUserAskViewModel = MapCloudMergeViewModelFactory.create(viewModelFactory(() -> new MapCloudMergeViewModel(
                    new MergeConflictUserAskModel(resourceAccessorProvider.get(), providerRegistryProvider.get()))), instance);
        }));
        map.put(VoicePlaceSearchFragment.class, injector((VoicePlaceSearchFragment instance) -> { injectVoicePlaceSearchFragment(instance); }));
        // Dialog fragments that DependencyInjector injects, with the members their first-commit injectors set
        map.put(ChooseDeviceDialogFragment.class, injector((ChooseDeviceDialogFragment instance) -> { instance.themeViewModel = themeViewModelProvider.get();
            // LifecycleFactory makes the view model for this fragment from a factory over the
            // device storage info and resources.
            instance.chooseDeviceDialogFragmentViewModel = LifecycleFactory.create(viewModelFactory(() -> new ChooseDeviceViewModel(deviceStorageInfoProvider.get(), resourceAccessorProvider.get())), instance); }));
        map.put(LocalDataDialogFragment.class, injector((LocalDataDialogFragment instance) -> { ProfileSetters.setOwner(instance, themeViewModelProvider.get());
            // The local data view model is set through ProfileSetters with the theme view model as
            // owner.
            ProfileSetters.setTarget(instance, SpeedExceededStateFactory.create(viewModelFactory(() -> new pl.galnovex.common.mapcloud.activites.localdata.LocalDataUserAskViewModel(new LocalDataUserAskModel(resourceAccessorProvider.get(), providerRegistryProvider.get()))), instance)); }));
        map.put(NightlyUpdateSuccessDialog.class, injector((NightlyUpdateSuccessDialog instance) -> { LxSetters.setResponse(instance, themeViewModelProvider.get());
            // The update-success view model gets the registry, brand resources and app settings.
            LxSetters.setRequest(instance, RepositoryFactory2.get(viewModelFactory(() -> new MapUpdatedViewModel(providerRegistryProvider.get(), brandResourcesProvider.get(), appSettings3Provider.get())), instance)); }));
        map.put(NightlyUpdateErrorDialogFragment.class, injector((NightlyUpdateErrorDialogFragment instance) -> { FieldSetters.setTag(instance, themeViewModelProvider.get());
            // The presenter comes from the fragment's ViewModelProvider, so a recreated fragment
            // gets the one already in its store.
            FieldSetters.setAction(instance, new ViewModelProvider(instance, viewModelFactory(() -> new NightlyDownloadPresenter(downloadUtilWrapperProvider.get(), brandResourcesProvider.get(),
                    nightlyUpdateDownloadStatusProvider.get(), providerRegistryProvider.get()))).get(NightlyDownloadPresenter.class));
            // requireActivity throws IllegalStateException unless the fragment is attached when it
            // is injected.
            FieldSetters.setOutcome(instance, new NavigationComponentFactory().create(instance.requireActivity())); }));
        map.put(DisableMobileAbonamentDialogFragment.class, injector((DisableMobileAbonamentDialogFragment instance) -> { instance.themeViewModel = themeViewModelProvider.get();
            instance.themeResourceWrapper = themeResourceWrapperProvider.get();
            // The view model takes a label provider and a use case that each get the kept playback
            // info.
            instance.disableMobileAbonamentDialogFragmentViewModel = new ViewModelProvider(instance, viewModelFactory(() -> new DisableMobileAbonamentViewModel(
                    new PlayAbonamentLabelProvider(playbackInfoProvider.get(), brandResourcesProvider.get()), new UseCaseDisableMobileAbonament(playbackInfoProvider.get())))).get(DisableMobileAbonamentViewModel.class); }));
        // Only class keys are used; the string-keyed map is empty.
        return DispatchingAndroidInjector_Factory.newInstance(map, Collections.emptyMap());
    }

    /**
     * The settings screens' navigator (NavigationActions), built as MapChannelFactory.createSettingsNavigator
     * builds it: the screen itself, the resource accessor and the map cloud session.
     */
    public NavigationActions settingsNavigator(Activity activity) {
        // A new navigator on each call, bound to the given activity, with the map cloud session
        // read at this call.
        return new SettingsNavigatorImpl(activity, resourceAccessorProvider.get(), mapCloudSessionProvider.get());
    }

    /**
     * Adapts a member-setting lambda to Dagger's factory map: the Provider makes a Factory whose
     * create ignores the instance and returns the same injector. The cast to Factory<T> is
     * unchecked, with T taken from the lambda's parameter type.
     */
    public static <T> javax.inject.Provider<AndroidInjector.Factory<?>> injector(AndroidInjector<T> injector) {
        return () -> (AndroidInjector.Factory<T>) instance -> injector;
    }

    /**
     * Sets the MapMVVMActivity members the graph can build. Not set yet (their bindings need
     * classes the tree does not hold): fragmentHolder, serviceConnector.
     */
    /**
     * The car service's members (AutoMapaCarAppServiceInjector), handed to each car session: the map screen's
     * use cases built as injectMapActivity builds them, the graph's singletons, and the bitmap stores that the
     * Flutter lane-assistant and road-signs plug-ins fill. Trip metrics, route type and the next-maneuvers adapter
     * are only held by the session's NavigationController (no member of them is called anywhere).
     */
    public void injectAutoMapaCarAppService(AutoMapaCarAppService instance) {
        // The setters run in this order. The lane-assist resources, map buttons model, point
        // options state, location updater and distinct point subject are made for this service
        // alone.
        AutoMapaCarAppServiceInjector.injectAmSettingsWrapper(instance, outlineSettingsSinkProvider.get());
        AutoMapaCarAppServiceInjector.injectAppBase(instance, appBase);
        AutoMapaCarAppServiceInjector.injectAutoMapa(instance, autoMapaWrapperProvider.get());
        // The car service gets the ConfigSource as its shared preferences.
        AutoMapaCarAppServiceInjector.injectSharedPreferences(instance, preferenceStore4Provider.get());
        AutoMapaCarAppServiceInjector.injectLicenseManagerWrapper(instance, licenseManagerWrapperProvider.get());
        AutoMapaCarAppServiceInjector.injectAppSchedulers(instance, providerRegistryProvider.get());
        AutoMapaCarAppServiceInjector.injectSilenceModeViewModelUseCase(instance, soundsOptionControllerProvider.get());
        AutoMapaCarAppServiceInjector.injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
        // A new lane-assist resource provider on each injection.
        AutoMapaCarAppServiceInjector.injectLaneAssistantResourceProvider(instance, FeatureFactory.createLaneAssistResourceProvider());
        // A map buttons model built here over the loading store, the flag store and the registry.
        AutoMapaCarAppServiceInjector.injectScreenTappedUseCase(instance, FeatureFactory.provideMapButtonsModel(loadingVisibilityStoreProvider.get(), flagStoreProvider.get(), providerRegistryProvider.get()));
        AutoMapaCarAppServiceInjector.injectGpsPositionHolder(instance, FeatureFactory.providePointOptionsBarState());
        AutoMapaCarAppServiceInjector.injectNightModeUseCase(instance, colorModeControllerProvider.get());
        AutoMapaCarAppServiceInjector.injectSplashScreenControllerRepository(instance, splashScreenStateProvider.get());
        // The same kept search repository as the search screens.
        AutoMapaCarAppServiceInjector.injectSearchRepository(instance, searchRepositoryProvider.get());
        AutoMapaCarAppServiceInjector.injectCurrentLocationRepository(instance, currentLocationRepositoryProvider.get());
        AutoMapaCarAppServiceInjector.injectLaneAssistantBitmapRepository(instance, laneAssistantImagePluginProvider.get().imageRepository);
        AutoMapaCarAppServiceInjector.injectRoadSignsBitmapRepository(instance, roadSignsImageHandlerProvider.get().repository);
        AutoMapaCarAppServiceInjector.injectChangeScaleUseCase(instance, new EmptyMarker9());
        // The tracking consent model is built over the shared consent store.
        AutoMapaCarAppServiceInjector.injectStartNavigationUseCase(instance, FeatureFactory.provideTrackingConsentModel(trackingConsentStoreProvider.get()));
        // The kept startup controller, the same one MapActivity holds.
        AutoMapaCarAppServiceInjector.injectNavigationModeUseCase(instance, startupControllerProvider.get());
        AutoMapaCarAppServiceInjector.injectCurrentLocationChangedUseCase(instance, FeatureFactory.provideLocationUpdater(currentLocationRepositoryProvider.get(), autoMapaWrapperProvider.get()));
        AutoMapaCarAppServiceInjector.injectMapNavigationMode(instance, loadingVisibilityStoreProvider.get());
        AutoMapaCarAppServiceInjector.injectNavigationPointPosition(instance, FeatureFactory.provideDistinctPointSubject());
        // One network state observer feeds both the pilot visibility reporter and the
        // recalculation zoom holder.
        PrivacyStore networkStateObserver = FeatureFactory.provideNetworkStateObserver();
        AutoMapaCarAppServiceInjector.injectUpdatePilotVisibilityUseCase(instance, FeatureFactory.provideNetworkStateReporter(networkStateObserver));
        // Reading the install channel calls appConfigChannelConfigProvider.get(), so the first
        // injection builds the whole app config if nothing has yet.
        AutoMapaCarAppServiceInjector.injectInstallChannel(instance, appConfigChannelConfigProvider.get().getInstallChannel());
        AutoMapaCarAppServiceInjector.injectGotRouteTypeUseCase(instance, new ComponentResult() { });
        AutoMapaCarAppServiceInjector.injectNextManeuversUseCase(instance, speedWarningMonitorProvider.get());
        AutoMapaCarAppServiceInjector.injectGotMetricsUseCase(instance, new TripHolder() { });
        AutoMapaCarAppServiceInjector.injectGotRecalculationResultUseCase(instance, FeatureFactory.provideZoomHolder(networkStateObserver));
        // One request tracker goes to the conditional setter and to the service as its map scale.
        Request3 mapScale = FeatureFactory.provideRequestTracker();
        AutoMapaCarAppServiceInjector.injectMapScaleChangedUseCase(instance, FeatureFactory.provideConditionalSetter(mapScale, configFlagsProvider.get()));
        AutoMapaCarAppServiceInjector.injectMapScale(instance, mapScale);
        // One speed holder goes to the browsing mode controller and to the service as its map
        // rotation.
        SpeedHolder mapRotation = FeatureFactory.provideSpeedHolder();
        AutoMapaCarAppServiceInjector.injectBrowsingModeUseCase(instance, FeatureFactory.provideSpeedDisplayController(loadingVisibilityStoreProvider.get(), changeMapViewModeUseCaseProvider.get(), mapRotation));
        AutoMapaCarAppServiceInjector.injectMapRotation(instance, mapRotation);
        AutoMapaCarAppServiceInjector.injectNextManeuversAdapter(instance, new CarRouteHolder() { });
    }

    /**
     * Order matters: later lines read back fields set here, such as speedHolder for mapHolder, the
     * pip feature for the view model factory, and speedHolder and the belt use cases for the panel
     * channels.
     */
    public void injectMapActivity(MapActivity instance) {
        instance.setNavigationStartRepository(routeStateHolderProvider.get());
        // Set before the panel channels, which read it back through getSystemBeltShowUseCase().
        instance.setSystemBeltShowUseCase(FeatureFactory.provideStatusBarObserver(loadCallbacksProvider.get()));
        // Set before the view model factory, which reads it back through getPipSystemFeature().
        instance.setPipSystemFeature(new AndroidPipSystemFeature(appBase));
        instance.setAutoMapaEditionCache(autoMapaEditionCacheProvider.get());
        instance.setThemeViewModel(themeViewModelProvider.get());
        // The kept delivery state channel serves as the screen's map cloud channel.
        instance.setMapCloudChannel(deliveryStateChannelProvider.get());
        // The restart prompt model is built over a restart flag source on preferenceStoreProvider.
        instance.setMapUpdateAfterRestartCleanUseCase(FeatureFactory.provideRestartPromptModel(FeatureFactory.provideRestartFlagSource(preferenceStoreProvider.get())));
        instance.setFlutterRouteNameRepository(mainActivityHolderProvider.get());
        // Set before the panel channels, which read it back through getSystemBeltHideUseCase().
        instance.setSystemBeltHideUseCase(FeatureFactory.provideSystemBarRefresher(loadCallbacksProvider.get()));
        instance.setDialogRepository(dateSelectionListenerProvider.get());
        instance.setSystemBeltRepository(loadCallbacksProvider.get());
        instance.setMapCloudRepository(deliveryStateHolderProvider.get());
        instance.setDebugProperties(debugPropertiesProvider.get());
        instance.setMapReloader(mapReloaderProvider.get());
        instance.setAppSchedulers(providerRegistryProvider.get());
        instance.setStartupHelper(StartupHelper.INSTANCE);
        // MapActivity's own members: the map screen's use cases are shared by its PopupController and the map view factory.
        instance.androidAutoMonitor = androidAutoServiceProvider.get();
        // The nightly download status, alarm, nightly preference and download controller are the
        // graph's kept objects.
        instance.nightlyDownloadStatus = nightlyUpdateDownloadStatusProvider.get();
        instance.downloadAlarm = downloadAlarmProvider.get();
        instance.autoNightlyUpdatePreference = autoNightlyUpdatePreferenceProvider.get();
        instance.downloadUtilWrapper = downloadUtilWrapperProvider.get();
        instance.trafficRepository = releaseRepositoryProvider.get();
        instance.appSettings = appSettings3Provider.get();
        // A DefaultDownloadServiceWrapper made for this screen, set as soundPlayer.
        instance.soundPlayer = new DefaultDownloadServiceWrapper();
        instance.recheckScheduler = new RecheckScheduler();
        // The sleep screen manager is built over the ConfigSource, the engine wrapper and the pip
        // repository.
        instance.sleepScreenManager = new ScreenManager(preferenceStore4Provider.get(), autoMapaWrapperProvider.get(), pipRepositoryProvider.get());
        // One distinct point subject, location updater and speed holder per screen; the popup
        // controller and the native map view factory both take these same objects.
        instance.distinctPointSubject = FeatureFactory.provideDistinctPointSubject();
        instance.navigationPointHandler = FeatureFactory.provideLocationUpdater(currentLocationRepositoryProvider.get(), autoMapaWrapperProvider.get());
        // Assigned before mapHolder, which is built from it, and read again by the panel's map
        // view channel.
        instance.speedHolder = FeatureFactory.provideSpeedHolder();
        instance.startupController = startupControllerProvider.get();
        instance.mapHolder = FeatureFactory.provideSpeedDisplayController(loadingVisibilityStoreProvider.get(), changeMapViewModeUseCaseProvider.get(), instance.speedHolder);
        instance.speedWarningMonitor = speedWarningMonitorProvider.get();
        // One observer per screen: the network reporter, the zoom holder and the panel channels'
        // dashboard repository all take it.
        PrivacyStore networkStateObserver = FeatureFactory.provideNetworkStateObserver();
        instance.networkStateReporter = FeatureFactory.provideNetworkStateReporter(networkStateObserver);
        instance.callbackHolder = FeatureFactory.provideZoomHolder(networkStateObserver);
        // One request tracker per screen: the conditional setter and the view models' map scale
        // share it.
        Request3 mapScale = FeatureFactory.provideRequestTracker();
        instance.conditionalSetter = FeatureFactory.provideConditionalSetter(mapScale, configFlagsProvider.get());
        // The popup controller takes the fields assigned above, so they must be set before this
        // line.
        instance.mapScreen = new PopupController(instance.distinctPointSubject, instance.navigationPointHandler, instance.speedHolder, instance.startupController, instance.mapHolder, instance.speedWarningMonitor, instance.networkStateReporter, instance.conditionalSetter);
        // The native map view factory takes the same objects plus the zoom holder and the
        // registry.
        instance.setFlutterNativeMapViewFactory(FeatureFactory.provideMapOverlayModel(instance.distinctPointSubject, instance.navigationPointHandler, instance.speedHolder, instance.startupController, instance.mapHolder, instance.networkStateReporter, instance.callbackHolder, instance.speedWarningMonitor, instance.networkStateReporter, providerRegistryProvider.get(), instance.conditionalSetter));
        // The map screen's view models and its Flutter channels share these.
        EventSubjects mapViewRepository = FeatureFactory.provideEventSubjects();
        // One method call dispatcher for the main model and the rate dialog plug-in.
        StateChannel rateDialogRepository = FeatureFactory.provideMethodCallDispatcher();
        // A new map download manager, shared by this screen's main model and its panel channels.
        MapDownloadManager mapsStatusRepository = mapDownloadManager();
        // The view models get the same map scale, pip feature and shared repositories as the
        // channels built below.
        instance.viewModelFactory = mapViewModelFactory(mapScale, instance.getPipSystemFeature(), mapViewRepository, rateDialogRepository, mapsStatusRepository);
        // The kept barcode repository; the scan start and stop use cases and the scanner receiver
        // all work on it.
        instance.setBarcodeRepository(barcodeRepositoryProvider.get());
        instance.setStartScanUseCase(new StartScanUseCase(barcodeRepositoryProvider.get()));
        instance.setStopScanUseCase(new StopScanUseCase(barcodeRepositoryProvider.get()));
        instance.setZebraBroadcastReceiver(FeatureFactory.createBarcodeScannerReceiver(FeatureFactory.provideBarcodeSubmitter(barcodeRepositoryProvider.get())));
        // Navigation info flows through a via-point tracker, built on a remove-via rule over the
        // system clock and on the delivery state holder, on the default scheduler.
        instance.setUpdateNavigationInfoUseCase(new NavigationInfoFlow(new ViaPointStateTracker(RemoveViaDialogRuleConfig.create(new SystemTimeSource2()), deliveryStateHolderProvider.get()), FeatureFactory.provideDefaultScheduler()));
        // Built last, since it reads speedHolder and both belt use cases back from the activity.
        instance.setPanelEngineChannelBuilder(panelEngineController(instance, networkStateObserver, mapViewRepository, rateDialogRepository, mapsStatusRepository));

        // The point options bar gets the shared point state and cancel use case.
        PointOptionsBarInjector.injectNavigationPointRepository(instance, navigationPointRepositoryProvider.get());
        PointOptionsBarInjector.injectCancelPointOptionsBarUseCase(instance, cancelPointOptionsBarUseCaseProvider.get());
    }

    /**
     * The map screen's view models (MapMVVMActivity's viewModels()): the point options bar, picture-in-picture
     * and the screen's own model. The map controls' first member,
     * a Toggleable that nothing implements, is the picture-in-picture feature: the same Config
     * (PipVisibilityChecker) names it pipSystemFeature.
     */
    public ViewModelProvider.Factory mapViewModelFactory(Request3 mapScale, PipSystemFeature pipSystemFeature, EventSubjects mapViewRepository,
            StateChannel rateDialogRepository, MapDownloadManager mapDownloadManager) {
        // Each create builds a new model, but ViewModelProvider calls create only when the
        // screen's store lacks that class.
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // Classes are compared by identity, so a subclass of a listed model falls through
                // to the main model.
                if (modelClass == PointOptionsBarViewModel.class) {
                    // The view model wraps the kept bar model, the same one that the car's point
                    // options screen uses.
                    return modelClass.cast(new PointOptionsBarViewModel(pointOptionsBarModelProvider.get()));
                }
                if (modelClass == PipViewModel.class) {
                    // Each of the three pip use cases gets its own Config over the same pip
                    // repository and the default scheduler.
                    return modelClass.cast(new PipViewModel(new PipViewModel.Config(
                            new EnteringPictureInPictureUseCase(new EnteringPictureInPictureUseCase.Config(pipRepositoryProvider.get(), NativeTaskExecutor.getInstance(), FeatureFactory.provideDefaultScheduler())),
                            new PipModeEnabledUseCase(new PipModeEnabledUseCase.Config(pipRepositoryProvider.get(), FeatureFactory.provideDefaultScheduler())),
                            new PipModeDisabledUseCase(new PipModeDisabledUseCase.Config(pipRepositoryProvider.get(), FeatureFactory.provideDefaultScheduler())),
                            providerRegistryProvider.get())));
                }
                // Any class other than the two above gets MainViewModel, and an unrelated class
                // makes the cast throw ClassCastException. The bound method reference reads
                // pipSystemFeature now, so a null feature throws here.
                MapControlsState mapControlsState = new MapControlsState(new MapControlsState.Config(pipSystemFeature::isPipStateSupported,
                        FeatureFactory.providePermissionManager(), FeatureFactory.provideWalkingPositionChecker(), loadingVisibilityStoreProvider.get(),
                        applicationNavigationRepositoryProvider.get(), pipRepositoryProvider.get(), androidAutoServiceProvider.get(), autoMapaWrapperProvider.get(),
                        splitScreenRepositoryProvider.get(), radio2DinStateProvider.get(), navigationStateStoreProvider.get(), mainActivityHolderProvider.get()));
                // One license list repository for both the main model and its show-license use
                // case.
                ValueStore2 licenseListRepository = FeatureFactory.provideMapViewNavigator();
                // The main model gets this screen's map scale, map view repository, rate dialog
                // repository and download manager, the same objects as the panel channels.
                return modelClass.cast(new pl.galnovex.common.map.ui.mvvm.main.viewmodel.MainViewModel(new MainModel(
                        new LeavingMapScreenUseCase(new LeavingMapScreenUseCase.Config(mapControlsState, FeatureFactory.provideDefaultScheduler())),
                        routePointStoreProvider.get(), pipRepositoryProvider.get(), mapScale, loadingVisibilityStoreProvider.get(), outlineSettingsSinkProvider.get(),
                        FeatureFactory.providePipVisibilityUseCase(FeatureFactory.providePipVisibilityUseCaseConfig(pipRepositoryProvider.get(), FeatureFactory.provideDefaultScheduler())),
                        deliveryRepositoryProvider.get(),
                        FeatureFactory.provideMapUpdatePrompt(FeatureFactory.provideRestartFlagSource(preferenceStoreProvider.get()), FeatureFactory.provideMapDownloadObserver(mapDownloadManager)),
                        mapDownloadManager, mapUpdateRecommendedRepositoryProvider.get(), providerRegistryProvider.get(), androidAutoServiceProvider.get(),
                        routeStateHolderProvider.get(), rateDialogRepository, new BooleanSignalEmitter(), analyticsWrapperProvider.get(),
                        dateSelectionListenerProvider.get(), licenseListRepository, new ShowLicenseListUseCase(licenseListRepository), mapViewRepository)));
            }
        };
    }

    /**
     * MapMVVMActivity.panelEngineChannelBuilder: the map screen's Flutter channels, built as MapChannelFactory builds them.
     * The map screen's shared repositories (dashboard, map view, rate dialog, maps status) are the ones its view models hold.
     */
    public PanelEngineController panelEngineController(MapActivity activity, PrivacyStore dashboardRepository, EventSubjects mapViewRepository,
            StateChannel rateDialogRepository, MapDownloadManager mapsStatusRepository) {
        // Each call builds the map screen's channels afresh around one activity.
        MapChannelFactory.Companion factory = MapChannelFactory.Companion;
        // The splash controller provider is not kept, so it is read once here to give the main
        // config and the navigator channel the same controller.
        SplashScreenController splashScreenController = splashScreenControllerProvider.get();
        // The main config is built from this component's own accessors.
        MainConfig mainConfig = factory.createMapActivityConfig(activity, getApplicationNavigationRepository(), getFlutterAppNavigationChannel(), getFlutterPluginRegistryIssueWorkaround(), getDebugProperties(), getMapCloudWrapper(), getPlatformServiceWrapper(), getMobileNetworkWrapper(), getPlayNetworkWrapper(), getGeneralBillingStatusSingleton(), getLicenseManagerWrapper(), getGeneralBillingPreferenceLauncherWrapper(), getSystemNavigator(), getAnalyticsWrapper(), getConfigWrapper(), getNavigationRepository(), getSubscriptionPurchaseWrapper(), getSplashScreenControllerState(), getMapUpdateRecommendedRepository());
        // One application navigator for the navigator, route, favourites, billing and user data
        // channels.
        SearchNavigator applicationNavigator = factory.createApplicationNavigator(mainConfig);
        // The restart wrapper's onDestroy becomes the navigator's hook, and the air dialog channel
        // takes the wrapper itself.
        ActivityCallbacks restartApplicationWrapper = activityCallbacksProvider.get();
        // One tracking consent model for the map view channel and the route change channel.
        AllowTrackingAction startNavigationUseCase = FeatureFactory.provideTrackingConsentModel(trackingConsentStoreProvider.get());
        // One view toggle holder shared by the route tracking controller and the route change
        // channel.
        ViewToggleHolder routeChangeRepository = FeatureFactory.provideViewToggleHolder();
        // The kept barcode repository goes to the barcode channel, its controller and the
        // disable-scanner use case.
        DeferredResult barcodeRepository = barcodeRepositoryProvider.get();
        // Arguments are evaluated left to right, so kept bindings that do not exist yet are built
        // in this order on the first map screen; the maps channel is built again here instead of
        // taken from the app config.
        return factory.createMainScreenChannel(factory.createMainScreenConfig(activity, splashScreenController,
                FeatureFactory.provideDeliveryLoginController(deliveryStateHolderProvider.get()), deliveryStateHolderProvider.get(), mapCloudSessionProvider.get(),
                analyticsWrapperProvider.get(), deliveryRepositoryProvider.get(), autoMapaWrapperProvider.get(), presenter2Provider.get(), mapsStatusRepository,
                loadMapUseCaseProvider.get(), preferenceStoreProvider.get(), storeConfigStateProvider.get(), purchaseStoreProvider.get(), licenseFacadeProvider.get(),
                storeConfigProviderProvider.get(), googleApiSubscriptionCheckerProvider.get(), navigationSettingsUpdaterProvider.get(), autoNightlyUpdatePreferenceProvider.get(),
                routePointStoreProvider.get(), navigationStateStoreProvider.get(), deepLinkStoreProvider.get(), appSettingsStoreProvider.get(), configFlagsProvider.get(),
                FeatureFactory.provideStoragePathSource(), subscriptionPromptStoreProvider.get(), playNetworkWrapperProvider.get(),
                FeatureFactory.provideMapUpdateRemoteConfig(FeatureFactory.getFirebaseRemoteConfig()), FeatureFactory.provideRemoteFeatureConfig(FeatureFactory.getFirebaseRemoteConfig()),
                soundsOptionControllerProvider.get(), navigationMessagesSettingProvider.get(),
                factory.createApplicationNavigatorChannel(factory.createNavigatorConfig(activity, applicationNavigator, restartApplicationWrapper::onDestroy,
                        factory.createSettingsNavigator(mainConfig, resourceAccessorProvider.get()), splashScreenController)),
                mapUpdateRepositoryProvider.get(), downloadServiceRepositoryProvider.get(), downloadUtilWrapperProvider.get(), resourceAccessorProvider.get(),
                forceUpdateCheckerProvider.get(), deviceStorageInfoProvider.get(), loadMapRepositoryProvider.get(), mapRepositoryProvider.get(), providerRegistryProvider.get(),
                libraryLoaderProvider.get(), dateSelectionListenerProvider.get(), licenseManagerWrapperProvider.get(), currentLocationRepositoryProvider.get(), dashboardRepository,
                autoMapaEditionCacheProvider.get(), androidAutoServiceProvider.get(),
                factory.createUiChannel(dashboardRepository, FeatureFactory.provideMapButtonsModel(loadingVisibilityStoreProvider.get(), flagStoreProvider.get(), providerRegistryProvider.get()),
                        pipRepositoryProvider.get(), FeatureFactory.provideRouteRepository(), androidAutoServiceProvider.get(), activity, providerRegistryProvider.get()),
                factory.createMapViewChannel(activity, mapViewRepository, dashboardRepository, currentLocationRepositoryProvider.get(),
                        FeatureFactory.provideDetourModel(FeatureFactory.provideDetourSettings(resourceAccessorProvider.get()), FeatureFactory.provideUnitsModeSource()),
                        pipRepositoryProvider.get(), navigationPointRepositoryProvider.get(), navigationStateStoreProvider.get(), gpsStateHolderProvider.get(),
                        focusedIconStateProvider.get(), routePointStoreProvider.get(), activity.speedHolder, loadingVisibilityStoreProvider.get(),
                        FeatureFactory.provideLocationStateObserver(currentLocationRepositoryProvider.get()), startNavigationUseCase,
                        new RouteVisibilityController2(routeProgressHolderProvider.get(), new EventPoster(), compositeDisposableProvider.get()), new NativeTaskScheduler(),
                        new GpsCoordsPreference(preferenceStoreProvider.get(), resourceAccessorProvider.get()), autoMapaWrapperProvider.get(), licenseManagerWrapperProvider.get(),
                        shared(PlaceArgs.class, () -> new PlaceArgs(preferenceStoreProvider.get(), resourceAccessorProvider.get())), providerRegistryProvider.get()),
                factory.createRouteChannel(activity, routeUpdatedRepositoryProvider.get(), routeProgressHolderProvider.get(), autoMapaWrapperProvider.get(), preferenceStoreProvider.get(),
                        routePointStoreProvider.get(), trackingConsentStoreProvider.get(), mapViewRepository, routeShownUseCaseProvider.get(), applicationNavigator,
                        licenseManagerWrapperProvider.get(), FeatureFactory.provideRouteTrackingController(routeChangeRepository, trackingConsentStoreProvider.get()),
                        onChangeStartPointUseCaseProvider.get(), new TruckParametersSaver(preferenceStore4Provider.get(), truckSettingPreferenceProvider.get(),
                                axleLoadSettingsItemProvider.get(), truckLengthPreferenceProvider.get(), truckLimitSettingProvider.get(), truckWidthSettingProvider.get(),
                                truckHeightSettingProvider.get(), resourceAccessorProvider.get()), providerRegistryProvider.get()),
                factory.createOfflineSearchChannel(), factory.createOnlineSearchChannel(activity, autoMapaWrapperProvider.get(), analyticsWrapperProvider.get()),
                factory.createRouteChangeChannel(startNavigationUseCase, routeChangeRepository, providerRegistryProvider.get(), activity),
                factory.createEngineSettingsChannel(FeatureFactory.provideSettingsScreenState()), laneAssistantImagePluginProvider.get(), routeShownUseCaseProvider.get(),
                factory.createFavoritesChannel(factory.createFavoritesChannelConfig(activity, routeShownUseCaseProvider.get(), applicationNavigator, autoMapaWrapperProvider.get(), mapViewRepository)),
                FeatureFactory.provideMapStatusChannel(autoMapaWrapperProvider.get()),
                factory.createRouteLoadChannel(new PinRouteLoader(licenseManagerWrapperProvider.get(), resourceAccessorProvider.get(), stateQueryProvider.get())),
                analyticsEventsChannelProvider.get(),
                factory.createCountriesChannel(activity, autoMapaWrapperProvider.get(), new CountrySearchWrapper(), searchRepositoryProvider.get()),
                factory.createDeliveriesRouteFetchChannel(FeatureFactory.provideDeliveryRequester(deliveryRepositoryProvider.get()), FeatureFactory.provideCloseDeliveriesRoutePromptUseCase(deliveryRepositoryProvider.get())),
                factory.createCommonAlertDialogChannel(dateSelectionListenerProvider.get()), factory.createDetourChannel(),
                new RateDialogPlugin(rateDialogRepository, new Handler(Looper.getMainLooper())), factory.createOfflineSearchPageChannel(activity), factory.createSpeedCamChannel(),
                factory.createTrafficChannel(autoMapaWrapperProvider.get()), factory.createBillingChannel(applicationNavigator),
                factory.createAirDialogChannel(autoMapaWrapperProvider.get(), restartApplicationWrapper, activity, binaryMessengerProvider.get()),
                factory.createRecommendChannel(activity), menuChannelProvider.get(), subscriptionHandlerProvider.get(), deliveryStateChannelProvider.get(), renderingChannelProvider.get(),
                FeatureFactory.provideThemeChannel(themeManagerProvider.get(), binaryMessengerProvider.get(), compositeDisposableProvider.get(), providerRegistryProvider.get()),
                compositeDisposableProvider.get(), radio2DinStateProvider.get(), activity.getSystemBeltHideUseCase(), activity.getSystemBeltShowUseCase(),
                roadBlockUpdateRepositoryProvider.get(), mapCloudAnalyticsHandlerProvider.get(),
                factory.createBarcodeChannel(barcodeRepository, new BarcodeRepositoryController(barcodeRepository), new DisableScannerUseCase(barcodeRepository), new ZebraScanner(),
                        compositeDisposableProvider.get(), providerRegistryProvider.get()),
                factory.createUserDataChannel(activity, FeatureFactory.provideUserConsentManager(preferenceStoreProvider.get()), applicationNavigator,
                        FeatureFactory.provideStorePropertiesProvider(storeConfigProviderProvider.get()), new FirstScreenRemoteConfig(FeatureFactory.getFirebaseRemoteConfig()),
                        FeatureFactory.provideFileSource(preferenceStoreProvider.get())),
                FeatureFactory.provideMapsChannel(mapUpdateRepositoryProvider.get(), downloadServiceRepositoryProvider.get(), downloadUtilWrapperProvider.get(), resourceAccessorProvider.get(), forceUpdateCheckerProvider.get(), deviceStorageInfoProvider.get(), loadMapRepositoryProvider.get(), mapRepositoryProvider.get(), binaryMessengerProvider.get(), providerRegistryProvider.get(), libraryLoaderProvider.get(), dateSelectionListenerProvider.get(), subscriptionClientProvider.get(), mapReloaderProvider.get(), FeatureFactory.provideUsageTracker()),
                applicationNavigator, new AutomaticNightModeOptionUseCase(preferenceStoreProvider.get(), resourceAccessorProvider.get()), splitScreenRepositoryProvider.get()));
    }

    /**
     * Sets the screen's shared members, then builds its channels and delegate.
     */
    public void injectAMFlutterFragmentActivity(AMFlutterFragmentActivity instance) {
        ActivityFieldSetters.setSplashScreenRepository(instance, splashScreenStateProvider.get());
        ActivityFieldSetters.setAppSchedulers(instance, providerRegistryProvider.get());
        ActivityFieldSetters.setSharedChannel(instance, loadCallbacksProvider.get());
        ActivityFieldSetters.setThemeRepository(instance, themeManagerProvider.get());
        // The engine controller goes in as the engine group.
        ActivityFieldSetters.setEngineGroup(instance, flutterEngineControllerProvider.get());
        // The air channel comes from the app config, which its first get builds.
        ActivityFieldSetters.setAirChannel(instance, appConfigChannelConfigProvider.get().getAirChannel());
        ActivityFieldSetters.setSubscriptionChannel(instance, subscriptionHandlerProvider.get());
        flutterActivityDelegate(instance);
    }

    /**
     * The Flutter screen's delegate and its method channels (AmMethodChannels), built as ChannelFactory2
     * builds them on the engine's messenger; the application navigator channel is also the screen's
     * applicationNavigatorChannel. Restarting from Flutter ("restartApp") is the restart wrapper's
     * restart after delay.
     */
    public void flutterActivityDelegate(AMFlutterFragmentActivity activity) {
        ChannelFactory2.ChannelFactoryImpl factory = ChannelFactory2.Companion;
        // Every channel below registers on the graph's one messenger.
        BinaryMessenger messenger = binaryMessengerProvider.get();
        // The main config is built from the component's accessors, as for the map screen.
        MainConfig mainConfig = factory.createMainConfig(activity, getApplicationNavigationRepository(), getFlutterAppNavigationChannel(),
                getFlutterPluginRegistryIssueWorkaround(), getDebugProperties(), getMapCloudWrapper(), getPlatformServiceWrapper(),
                getMobileNetworkWrapper(), getPlayNetworkWrapper(), getGeneralBillingStatusSingleton(), getLicenseManagerWrapper(),
                getGeneralBillingPreferenceLauncherWrapper(), getSystemNavigator(), getAnalyticsWrapper(), getConfigWrapper(),
                getNavigationRepository(), getSubscriptionPurchaseWrapper(), getSplashScreenControllerState(), getMapUpdateRecommendedRepository());
        // One application navigator for the navigator channel, the route and favourites channels,
        // billing and the method channels.
        SearchNavigator applicationNavigator = factory.createApplicationNavigator(mainConfig);
        ActivityCallbacks restartWrapper = activityCallbacksProvider.get();
        // The navigator channel is built once, then set on the activity and passed to the method
        // channels.
        ApplicationNavigator applicationNavigatorChannel = factory.createApplicationNavigatorChannel(factory.createSplashScreenController(activity,
                applicationNavigator, restartWrapper::onDestroy, factory.createSettingsNavigator(mainConfig, resourceAccessorProvider.get()),
                splashScreenControllerProvider.get()), messenger);
        ActivityFieldSetters.setApplicationNavigatorChannel(activity, applicationNavigatorChannel);
        // The app config supplies the autoradar and install channels.
        AppConfigChannelConfig channels = appConfigChannelConfigProvider.get();
        // One map view repository shared by the route calculation error channel and the favourites
        // channel.
        EventSubjects mapViewRepository = FeatureFactory.provideEventSubjects();
        // The truck parameter saver works on the graph's kept truck settings, the same objects
        // that the vehicle data page shows.
        TruckParametersSaver truckParametersSaver = new TruckParametersSaver(preferenceStore4Provider.get(), truckSettingPreferenceProvider.get(),
                axleLoadSettingsItemProvider.get(), truckLengthPreferenceProvider.get(), truckLimitSettingProvider.get(), truckWidthSettingProvider.get(),
                truckHeightSettingProvider.get(), resourceAccessorProvider.get());
        // Gathers all of the screen's method channels in one object.
        AmMethodChannels amMethodChannels = factory.createMethodChannels(activity, appConfigChannelProvider.get(), applicationNavigatorChannel,
                factory.createEngineSettingsChannel(FeatureFactory.provideSettingsScreenState(), messenger), flutterNavigatorProvider.get(),
                channels.autoradarChannel,
                factory.createRouteCalculationErrorChannel(activity, routeUpdatedRepositoryProvider.get(), routeProgressHolderProvider.get(),
                        autoMapaWrapperProvider.get(), preferenceStore4Provider.get(), routePointStoreProvider.get(), trackingConsentStoreProvider.get(),
                        mapViewRepository, routeShownUseCaseProvider.get(), applicationNavigator, licenseManagerWrapperProvider.get(),
                        FeatureFactory.provideTrackingController(FeatureFactory.provideTrackingSession(), trackingConsentStoreProvider.get()),
                        onChangeStartPointUseCaseProvider.get(), truckParametersSaver, providerRegistryProvider.get(), messenger),
                analyticsEventsChannelProvider.get(), factory.createOfflineSearchPageChannel(activity, messenger),
                factory.createTrafficChannel(messenger, autoMapaWrapperProvider.get()), factory.createRecommendChannel(activity, messenger),
                factory.createBillingChannel(applicationNavigator, messenger), channels.getInstallChannel(), factory.createSpeedCamChannel(messenger),
                factory.createDeliveriesRouteFetchChannel(FeatureFactory.provideDeliveryRequester(deliveryRepositoryProvider.get()),
                        FeatureFactory.provideCloseDeliveriesRoutePromptUseCase(deliveryRepositoryProvider.get()), messenger),
                factory.createFavoritesChannel(factory.createRouteShownChannel(activity, routeShownUseCaseProvider.get(), applicationNavigator,
                        autoMapaWrapperProvider.get(), mapViewRepository), messenger),
                factory.createAirDialogChannel(autoMapaWrapperProvider.get(), restartWrapper, activity, messenger), factory.createDetourChannel(messenger),
                factory.createOfflineSearchChannel(messenger), factory.createOnlineSearchChannel(activity, messenger, autoMapaWrapperProvider.get(), analyticsWrapperProvider.get()),
                factory.createCountriesChannel(messenger, activity, autoMapaWrapperProvider.get(), new CountrySearchWrapper(), searchRepositoryProvider.get()),
                factory.createRouteLoadChannel(new PinRouteLoader(licenseManagerWrapperProvider.get(), resourceAccessorProvider.get(), stateQueryProvider.get()), messenger),
                factory.createCommonAlertDialogChannel(dateSelectionListenerProvider.get(), messenger), applicationNavigator);
        // The plugin host takes those channels, the activity holder, the engine controller and the
        // theme manager.
        ActivityFieldSetters.setDelegate2(activity, factory.createFlutterPluginHost(factory.createFlutterConfig(activity, amMethodChannels,
                activityHolderProvider.get(), flutterEngineControllerProvider.get(), themeManagerProvider.get())));
    }

    /** The screen's theme applier (ThemeFactory/ThemeViewFactory build it from the screen and the theme manager). */
    public pl.galnovex.core.theme.ThemeApplier themeApplier(Activity activity) {
        // A new applier on each call.
        return new pl.galnovex.core.theme.ThemeApplier(activity, themeManagerProvider.get());
    }

    /** A view model factory that makes the screen's one view model. */
    public static ViewModelProvider.Factory viewModelFactory(javax.inject.Provider<? extends ViewModel> viewModel) {
        // The factory ignores which class is asked for: it calls the provider and casts, so a
        // request for any other class throws ClassCastException.
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The provider runs once per create, and ViewModelProvider calls create only when
                // its store lacks the model.
                return modelClass.cast(viewModel.get());
            }
        };
    }

    /**
     * The search screens' session (FeatureFactory.createSearchSession) over the graph's search and map
     * repositories; its text and voice searches run on the I/O dispatcher.
     */
    public SearchSession searchSession() {
        // A new session on each call; the text and voice use cases each get a state over the same
        // search repository on the I/O scheduler.
        return FeatureFactory.createSearchSession(searchRepositoryProvider.get(), FeatureFactory.createVoiceRecognition(appBase),
                applicationNavigationRepositoryProvider.get(), mapRepositoryProvider.get(), PermissionManager.getInstance(), resourceAccessorProvider.get(),
                providerRegistryProvider.get(), FeatureFactory.provideUserEnteredTextUseCase(FeatureFactory.provideSearchQueryState(searchRepositoryProvider.get(), FeatureFactory.provideIoScheduler())),
                FeatureFactory.provideStartedVoiceSearchUseCase(FeatureFactory.provideVoiceSearchState(searchRepositoryProvider.get(), FeatureFactory.provideIoScheduler())),
                appSettingsStoreProvider.get());
    }

    public void injectAddressListSelectionActivity(AddressListSelectionActivity instance) {
        // The screen gets a new theme applier, a new search session and a new results model.
        AddressListBinder.bindThemeHolder(instance, themeApplier(instance));
        AddressListBinder.bindSearchTracker(instance, analyticsWrapperProvider.get());
        AddressListBinder.bindSearchSession(instance, searchSession());
        AddressListBinder.bindResultsView(instance, searchClearer());
    }

    public void injectLoginActivity(LoginActivity instance) {
        LoginActivityInjector.injectTheme(instance, themeManagerProvider.get());
        LoginActivityInjector.injectAppSettings(instance, appSettings3Provider.get());
        LoginActivityInjector.injectMapCloudRepository(instance, deliveryStateHolderProvider.get());
        // The themed delegate is made by ThemeViewFactory from the screen and the theme manager.
        LoginActivityInjector.injectThemedActivityDelegate(instance, ThemeViewFactory.create(instance, themeManagerProvider.get()));
        // The login screen gets the ConfigSource as its preference store.
        LoginActivityInjector.injectPreferenceStore(instance, preferenceStore4Provider.get());
    }

    public void injectPlaceSelectionActivity(PlaceSelectionActivity instance) {
        // The theme view model goes in as searchSettings and the analytics wrapper as
        // progressHelper.
        instance.searchSettings = themeViewModelProvider.get();
        instance.sessionManager = searchSession();
        instance.navigator = searchClearer();
        instance.progressHelper = analyticsWrapperProvider.get();
        // The toggle view model is built over a registry model from the shared registry.
        instance.viewModelFactory = viewModelFactory(() -> new ToggleViewModel(FeatureFactory.provideRegistryModel(providerRegistryProvider.get())));
    }

    public void injectPoiListSelectionActivity(PoiListSelectionActivity instance) {
        // A new theme applier, a new session and a new results model, as for the address list.
        PoiListSelectionInjector.setTheme(instance, themeApplier(instance));
        PoiListSelectionInjector.setFilter(instance, searchSession());
        PoiListSelectionInjector.setSort(instance, searchClearer());
    }

    /** The search window: its theme applier, the base screen's members and its SearchViewModel over a search session. */
    public void injectSearchActivity(SearchActivity instance) {
        instance.themedActivityDelegate = themeApplier(instance);
        instance.appSchedulers = providerRegistryProvider.get();
        instance.dialogsRepository = dateSelectionListenerProvider.get();
        instance.restartApplicationWrapper = activityCallbacksProvider.get();
        // The session is built when the factory creates the view model, so a kept view model keeps
        // its first session.
        instance.viewModelFactory = viewModelFactory(() -> new pl.galnovex.common.searchwindow.viewmodel.SearchViewModel(searchSession()));
    }

    /** The single Flutter dialog screen: its delegate built as the Flutter screen's, through ChannelRegistry. */
    public void injectAMFlutterOnlyOneFragmentActivity(AMFlutterOnlyOneFragmentActivity activity) {
        // Uses ChannelRegistry's static factories, not the graph's ChannelRegistry instance, and
        // sets the engine controller before building the channels.
        FlutterActivityBinder.setSuperHelper(activity, flutterEngineControllerProvider.get());
        BinaryMessenger messenger = binaryMessengerProvider.get();
        MainConfig mainConfig = ChannelRegistry.createApplicationState(activity, getApplicationNavigationRepository(), getFlutterAppNavigationChannel(),
                getFlutterPluginRegistryIssueWorkaround(), getDebugProperties(), getMapCloudWrapper(), getPlatformServiceWrapper(),
                getMobileNetworkWrapper(), getPlayNetworkWrapper(), getGeneralBillingStatusSingleton(), getLicenseManagerWrapper(),
                getGeneralBillingPreferenceLauncherWrapper(), getSystemNavigator(), getAnalyticsWrapper(), getConfigWrapper(),
                getNavigationRepository(), getSubscriptionPurchaseWrapper(), getSplashScreenControllerState(), getMapUpdateRecommendedRepository());
        SearchNavigator applicationNavigator = ChannelRegistry.createApplicationNavigator(mainConfig);
        ActivityCallbacks restartWrapper = activityCallbacksProvider.get();
        ApplicationNavigator applicationNavigatorChannel = ChannelRegistry.createApplicationNavigatorChannel(ChannelRegistry.createSplashScreenController(activity,
                applicationNavigator, restartWrapper::onDestroy, ChannelRegistry.createSettingsNavigator(mainConfig, resourceAccessorProvider.get()),
                splashScreenControllerProvider.get()), messenger);
        AppConfigChannelConfig channels = appConfigChannelConfigProvider.get();
        EventSubjects mapViewRepository = FeatureFactory.provideEventSubjects();
        TruckParametersSaver truckParametersSaver = new TruckParametersSaver(preferenceStore4Provider.get(), truckSettingPreferenceProvider.get(),
                axleLoadSettingsItemProvider.get(), truckLengthPreferenceProvider.get(), truckLimitSettingProvider.get(), truckWidthSettingProvider.get(),
                truckHeightSettingProvider.get(), resourceAccessorProvider.get());
        // The same channel set as the Flutter screen, built through ChannelRegistry on the same
        // messenger.
        AmMethodChannels amMethodChannels = ChannelRegistry.createMethodChannels(activity, appConfigChannelProvider.get(), applicationNavigatorChannel,
                ChannelRegistry.createEngineSettingsChannel(FeatureFactory.provideSettingsScreenState(), messenger), flutterNavigatorProvider.get(),
                channels.autoradarChannel,
                ChannelRegistry.createRouteCalculationChannel(activity, routeUpdatedRepositoryProvider.get(), routeProgressHolderProvider.get(),
                        autoMapaWrapperProvider.get(), preferenceStore4Provider.get(), routeShownUseCaseProvider.get(), applicationNavigator,
                        routePointStoreProvider.get(), trackingConsentStoreProvider.get(), mapViewRepository, licenseManagerWrapperProvider.get(),
                        FeatureFactory.provideTrackingController(FeatureFactory.provideTrackingSession(), trackingConsentStoreProvider.get()),
                        onChangeStartPointUseCaseProvider.get(), truckParametersSaver, providerRegistryProvider.get(), messenger),
                analyticsEventsChannelProvider.get(), ChannelRegistry.createOfflineSearchPageChannel(activity, messenger),
                ChannelRegistry.createTrafficChannel(messenger, autoMapaWrapperProvider.get()), ChannelRegistry.createRecommendChannel(activity, messenger),
                ChannelRegistry.createBillingChannel(applicationNavigator, messenger), channels.getInstallChannel(), ChannelRegistry.createSpeedCamChannel(messenger),
                ChannelRegistry.createDeliveriesRouteChannel(FeatureFactory.provideDeliveryRequester(deliveryRepositoryProvider.get()),
                        FeatureFactory.provideCloseDeliveriesRoutePromptUseCase(deliveryRepositoryProvider.get()), messenger),
                ChannelRegistry.createFavoritesChannel(ChannelRegistry.createChannelConfig(activity, routeShownUseCaseProvider.get(), applicationNavigator,
                        autoMapaWrapperProvider.get(), mapViewRepository), messenger),
                ChannelRegistry.createAirDialogChannel(autoMapaWrapperProvider.get(), restartWrapper, activity, messenger), ChannelRegistry.createDetourChannel(messenger),
                ChannelRegistry.createOfflineSearchChannel(messenger), ChannelRegistry.createOnlineSearchChannel(activity, messenger, autoMapaWrapperProvider.get(), analyticsWrapperProvider.get()),
                ChannelRegistry.createCountriesChannel(messenger, activity, autoMapaWrapperProvider.get(), new CountrySearchWrapper(), searchRepositoryProvider.get()),
                ChannelRegistry.createRouteLoadChannel(new PinRouteLoader(licenseManagerWrapperProvider.get(), resourceAccessorProvider.get(), stateQueryProvider.get()), messenger),
                ChannelRegistry.createCommonAlertDialogChannel(dateSelectionListenerProvider.get(), messenger), applicationNavigator);
        FlutterActivityBinder.setFlutterHelper(activity, ChannelRegistry.createFlutterEngine(ChannelRegistry.createFlutterEngineConfig(activity, amMethodChannels,
                activityHolderProvider.get(), flutterEngineControllerProvider.get(), themeManagerProvider.get())));
    }

    public void injectRemoveViaDialog(pl.galnovex.common.map.ui.dialog.removevia.presentation.RemoveViaDialog instance) {
        // A new factory for the remove-via view model.
        instance.setRemoveViaDialogViewModelFactory(new RemoveViaViewModelFactory());
        instance.setThemeViewModel(themeViewModelProvider.get());
    }

    /** The search window's place search list: its OnlineSearchViewModel over the graph's search repository. */
    public void injectVoicePlaceSearchFragment(VoicePlaceSearchFragment instance) {
        // The search repository is read once and reused inside the factory.
        SearchRepository searchRepository = searchRepositoryProvider.get();
        instance.viewModelFactory = viewModelFactory(() -> new OnlineSearchViewModel(new PlaceSearcherListModel(new QueryPlacesUseCase(searchRepository),
                new PlacesSearch(searchRepository), searchRepository, mapRepositoryProvider.get(), resourceAccessorProvider.get(), providerRegistryProvider.get()),
                stateQueryProvider.get()));
        // A new results model set as mapController.
        instance.mapController = searchClearer();
        instance.voiceInputState = appSettingsStoreProvider.get();
        instance.voiceSearchCallback = analyticsWrapperProvider.get();
    }

    /**
     * The point options menu: its view model (over a MenuModel) kept by the fragment, and the host
     * screen's application navigator (NavigationComponentFactory, as the base activities build theirs).
     */
    public void injectPointOptionsBarMenuFragment(PointOptionsBarMenuFragment instance) {
        // The menu view model is kept in the fragment's store, and its MenuModel is made only with
        // it.
        instance.setPointOptionsBarMenuViewModel(new ViewModelProvider(instance, viewModelFactory(() -> new PointOptionsBarMenuViewModel(
                new MenuModel(resourceAccessorProvider.get(), providerRegistryProvider.get())))).get(PointOptionsBarMenuViewModel.class));
        instance.setThemeViewModel(themeViewModelProvider.get());
        // requireActivity throws IllegalStateException unless the fragment is attached when it is
        // injected.
        instance.setApplicationNavigator(new NavigationComponentFactory().create(instance.requireActivity()));
        instance.setCancelPointOptionsBarUseCase(cancelPointOptionsBarUseCaseProvider.get());
    }

    /**
     * The downloads screen and its two view models: the download list (its maps are the choose-map
     * screen's, MapAvailabilityUseCase, as a MapItemProvider) and the download mode, over the map
     * download manager built as the map screen's.
     */
    public void injectDownloadActivity(DownloadActivity instance) {
        instance.appWrapper = autoMapaWrapperProvider.get();
        instance.downloadServiceRepository = downloadServiceRepositoryProvider.get();
        instance.downloadUtilWrapper = downloadUtilWrapperProvider.get();
        instance.diskSpaceWrapper = deviceStorageInfoProvider.get();
        // A new formatter, toast presenter, restart wrapper and status repository for this screen.
        instance.convertSizeWrapper = new PrettyUnitBytesFormatter();
        instance.toastWrapper = new ToastPresenter();
        instance.restartApplicationWrapper = new RestartApplicationWrapper();
        instance.brandResourcesWrapper = brandResourcesProvider.get();
        instance.activityStatusRepository = new DownloadActivityStatusRepository();
        instance.themeViewModel = themeViewModelProvider.get();
        instance.themeResourceWrapper = themeResourceWrapperProvider.get();
        // The factory makes the download list model for DownloadsViewModel and the download mode
        // model for any other class.
        instance.viewModelFactory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                if (modelClass == DownloadsViewModel.class) {
                    // One availability use case per created model, read by the item provider
                    // below.
                    MapAvailabilityUseCase maps = new MapAvailabilityUseCase();
                    MapItemProvider mapItems = new MapItemProvider() {
                        @Override
                        public pl.galnovex.common.configuration.model.MapItem getMapItem() {
                            // No map in use: the view model takes NoSuchElementException as "no current item".
                            MapItemOption selected = maps.getSelectedMapItem();
                            if (selected == null) {
                                throw new java.util.NoSuchElementException();
                            }
                            return selected.getMapItem();
                        }

                        @Override
                        public java.util.List<pl.galnovex.common.configuration.model.MapItem> getMapItems() {
                            // A new list on each call, copied from the use case's items at that
                            // moment.
                            java.util.List<pl.galnovex.common.configuration.model.MapItem> items = new java.util.ArrayList<>();
                            for (MapItemOption option : maps.getItems()) {
                                items.add(option.getMapItem());
                            }
                            return items;
                        }
                    };
                    // The list model gets a new update list manager and slideshow presenter plus
                    // the graph's storage info, flag provider and download repository.
                    return modelClass.cast(new DownloadsViewModel(new UpdateListManager(), brandResourcesProvider.get(), deviceStorageInfoProvider.get(),
                            new PrettyUnitBytesFormatter(), stateQueryProvider.get(), downloadServiceRepositoryProvider.get(), new SlideshowPresenter(),
                            providerRegistryProvider.get(), mapItems));
                }
                // Any other class gets the mode model over a new download manager.
                MapDownloadManager mapDownloadManager = mapDownloadManager();
                // The graph's StateHolder goes both to the model and to the switch holder, so both
                // see the same state.
                return modelClass.cast(new MapDownloadModeViewModel(providerRegistryProvider.get(), mapDownloadManager, stateHolderProvider.get(),
                        new SwitchDownloadModeHolder(stateHolderProvider.get()), FeatureFactory.provideMapDownloadObserver(mapDownloadManager)));
            }
        };
    }

    /** The offline maps list: its two view models take no arguments. */
    public void injectDownloadMapsActivity(DownloadMapsActivity instance) {
        instance.themeViewModel = themeViewModelProvider.get();
        // A new download wrapper and a new adapter per screen.
        instance.runDownloadActivityWrapper = new RunDownloadActivityWrapper();
        instance.downloadMapsAdapter = new DownloadMapsAdapter();
        ((pl.galnovex.common.util.activity.BaseAppCompatViewModelActivity) instance).viewModelFactory = new ViewModelProvider.NewInstanceFactory();
    }

    /** The map settings screen's events carry the graph's map settings; its reload also the theme. */
    public void injectMapSettingsActivity(pl.galnovex.common.settings.map.MapSettingsActivity instance) {
        // The theme manager goes in as horizonSettings and the graph's MapSettings as mapHandle.
        instance.horizonSettings = themeManagerProvider.get();
        instance.mapHandle = mapSettingsProvider.get();
    }

    /** A new map download manager, as the map screen, the download screen and the store build it. */
    private MapDownloadManager mapDownloadManager() {
        // A new manager on each call, so the map screen, the app config, the buy/update screen and
        // each download mode model get their own.
        return FeatureFactory.provideMapDownloadManager(
                FeatureFactory.provideCountryNameToaster(FeatureFactory.provideCountryNameProvider(resourceAccessorProvider.get())),
                libraryLoaderProvider.get(), autoMapaWrapperProvider.get(), loadMapRepositoryProvider.get(), FeatureFactory.provideCountryPreloader(preferenceStoreProvider.get()));
    }

    /**
     * The buy/update screen: its map switch is the map manager's, its map actions the application navigator's over
     * the screen. Not set: settingsHelper and preferenceHelper (never read).
     */
    public void injectBuyUpdateActivity(pl.galnovex.common.settings.buyupdate.BuyUpdateActivity instance) {
        // The view model is made directly, not through a ViewModelProvider, so it lives as long as
        // this screen instance.
        instance.setBuyUpdateViewModel(new BuyUpdateViewModel(licenseManagerWrapperProvider.get()));
        instance.setMapStatusRepository(mapDownloadManager());
        instance.setAnalyticsWrapper(analyticsWrapperProvider.get());
        // The EU switch takes the license wrapper, the feature flags, an available map items
        // provider and a new billing product list.
        instance.setSimplySwitchToEu(new pl.galnovex.common.settings.buyupdate.helpers.SimplySwitchToEu(licenseManagerWrapperProvider.get(),
                dualStateFlagsProvider.get(), new AvailableMapItemsProvider(), getBillingProductListWrapper()));
        instance.setRunDownloadActivityWrapper(new RunDownloadActivityWrapper());
        instance.setThemeViewModel(themeViewModelProvider.get());
        // The cast requires mapUpdateRepositoryProvider's object to implement MapSwitcher;
        // otherwise it throws ClassCastException here.
        instance.setMapSwitcher((MapSwitcher) mapUpdateRepositoryProvider.get());
        instance.setMapActions((MapActions) new NavigationComponentFactory().create(instance)); // the screen's application navigator
    }

    /*
     * The settings screens below get their navigator, theme, schedulers, resources, header view model and (for the
     * screens that host fragments) the app's injector; their rows (chain interceptors) are not built yet: see the
     * notes of s10inject.
     */
    /** The voice settings (voice catalogue, audio service, voice selector), as the settings screen lists them. */
    public SoundReaderSettings soundReaderSettings() {
        // voiceFiles is made on every call, but only the first call's source goes into the kept
        // settings; later calls return that same settings object.
        ValueSource voiceFiles = FeatureFactory.provideVoiceFileSource();
        return shared(SoundReaderSettings.class, () -> new SoundReaderSettings(preferenceStore4Provider.get(), resourceAccessorProvider.get(), FeatureFactory.provideAudioService(appBase), voiceFiles,
                FeatureFactory.provideVoiceSelector(preferenceStore4Provider.get(), voiceFiles, resourceAccessorProvider.get())));
    }

    /**
     * The map colour files (the ".colors" files with a listed prefix in the colour folder, as the legacy map
     * settings list them) that the day and night colour rows read; none without the folder.
     */
    public StorageDirsProvider colorFiles() {
        // A new provider on each call; the folder is listed each time it is asked, so files added
        // later show up.
        return () -> {
            // The prefixes are read from resources at each listing.
            String[] prefixes = appBase.getResources().getStringArray(R.array.settings_map_color_file_names);
            // listFiles returns null when the folder is missing or cannot be read.
            File[] files = new File(AppSettings2.getColorDirectory()).listFiles((dir, name) -> {
                for (String prefix : prefixes) {
                    // The prefix test ignores case but the suffix test does not, and the first
                    // matching prefix decides. With a prefix "night", "Night_1.colors" is kept,
                    // while "Night_1.COLORS" and "night.txt" are not.
                    if (name.toLowerCase().startsWith(prefix.toLowerCase())) return name.endsWith(".colors");
                }
                return false;
            });
            // No folder gives an empty array, never null.
            return files != null ? files : new File[0];
        };
    }

    /** The hub registers its voice groups here; the details page finds them here (dynamic options). */
    public final ItemCollectionRegistry settingsRegistry = ComponentFactory5.createQprRegistry();

    public void injectSettingsActivity(SettingsActivity instance) {
        // The hub's navigator also holds the reset's two wrappers: the factory defaults (AppStartupTasks, built as
        // provideStartupTasks builds it) and the app's restart.
        instance.appHelper = unnamed.Builder.createService05(instance, resourceAccessorProvider.get(), mapCloudSessionProvider.get(),
                new AppStartupTasks(preferenceStoreProvider.get(), FeatureFactory.provideStoragePathSource(), mapCloudSessionProvider.get(),
                        FeatureFactory.provideStorageMigration(), appConfigChannelProvider.get()), activityCallbacksProvider.get());
        // The kept voice settings; the row counter below counts from them.
        instance.settingsProvider = soundReaderSettings();
        instance.themeManager = themeManagerProvider.get();
        // The registry goes in as preferenceHost and the resource accessor as actionBarSettings.
        instance.preferenceHost = providerRegistryProvider.get();
        instance.actionBarSettings = resourceAccessorProvider.get();
        instance.searchSettings = themeViewModelProvider.get();
        // The screen serves as its own lifecycle owner.
        instance.lifecycleOwner = instance;
        // The hub and the details page share this component's one registry.
        instance.menuRegistry = settingsRegistry;
        // The shared navigation callback serves as exitHandler.
        instance.exitHandler = navigationCallbackProvider.get();
        instance.screenManager = FeatureFactory.provideWindowMetricsSource();
        // The rows: each item is the screen's view model from the settings module's factories (Builder), its
        // row binding over the item; the rows after the voice rows are counted from the voice settings.
        PreferenceStore4 p = preferenceStore4Provider.get();
        // These locals read back fields assigned above, so those field lines must come first.
        ResourceAccessor r = resourceAccessorProvider.get();
        ProviderRegistry g = providerRegistryProvider.get();
        ThemeViewModel t = instance.searchSettings;
        NavigationActions n = instance.appHelper;
        // Counts the rows after the voice rows from the kept voice settings.
        RouteStepCounter c = unnamed.Builder.createService06(instance.settingsProvider);
        MapCloudSession mc = mapCloudSessionProvider.get();
        // The kept map cloud presenter and history config; the details page's MAP_CLOUD and
        // MAP_CLOUD_HISTORY keys hold the same objects.
        CloudControlPresenter cloud = shared(CloudControlPresenter.class, () -> FeatureFactory.provideCloudControlPresenter(p, r, mc));
        ApiConfig2 apiConfig = shared(ApiConfig2.class, () -> new ApiConfig2(p, r, mc));
        OutlineSettingsSink sink = outlineSettingsSinkProvider.get();
        // The kept volume-by-speed presenter, also the details page's
        // CHANGE_VOLUME_ACCORDING_TO_SPEED option; the volume and speed rows below share it.
        SoundControlPresenter sound = shared(SoundControlPresenter.class, () -> new SoundControlPresenter(p, r, sink));
        // The kept notification-bar and keep-screen-on settings, set before the notification and
        // feedback rows that reuse them; the details page holds the same objects.
        instance.userSettings = shared(ToolbarSettingPreference.class, () -> new ToolbarSettingPreference(p, r));
        instance.cameraSettings = shared(KeepScreenOnSetting.class, () -> new KeepScreenOnSetting(p, r));
        // Each row nests three Builder calls: createService over the row's inputs, getViewModel
        // over the screen and that result, and createUseCase over the screen, that result and the
        // theme view model.
        instance.mainSettings = unnamed.Builder.createUseCase32(instance, unnamed.Builder.getViewModel21(instance, unnamed.Builder.createService55(r, g)), t);
        // The same kept DayMapColorsSetting as the details page's MAP_DURING_DAY; the colorFiles()
        // passed here counts only if this call makes it.
        instance.unitSettings = unnamed.Builder.createUseCase20(instance, unnamed.Builder.getViewModel52(instance, unnamed.Builder.createService33(r, shared(DayMapColorsSetting.class, () -> new DayMapColorsSetting(p, colorFiles(), r, sink)), g, n)), t);
        // OverburdenAvoidRoadSetting is also the details page's AVOID_DIRT_ROADS option.
        instance.inputSettings = unnamed.Builder.createUseCase46(instance, unnamed.Builder.getViewModel45(instance, unnamed.Builder.createService48(r, n, shared(OverburdenAvoidRoadSetting.class, () -> new OverburdenAvoidRoadSetting(p, r)), g, c)), t);
        // DayThemeSetting, the INTERFACE option, takes the graph's theme controller.
        instance.dataSettings = unnamed.Builder.createUseCase11(instance, unnamed.Builder.getViewModel11(instance, unnamed.Builder.createService36(r, n, shared(DayThemeSetting.class, () -> new DayThemeSetting(p, r, themeController2Provider.get())), g)), t);
        // SourcePreference is also the LABEL_FONT option.
        instance.connectionSettings = unnamed.Builder.createUseCase30(instance, unnamed.Builder.getViewModel15(instance, unnamed.Builder.createService53(r, n, shared(SourcePreference.class, () -> new SourcePreference(p, r)), g)), t);
        // NavigationHost is also the ROAD_OUTLINE option.
        instance.locationSettings = unnamed.Builder.createUseCase03(instance, unnamed.Builder.getViewModel32(instance, unnamed.Builder.createService39(r, n, shared(NavigationHost.class, () -> new NavigationHost(p, r, sink)), g)), t);
        // The MAX_VOLUME_SPEED setting together with the shared volume presenter.
        instance.alertSettings = unnamed.Builder.createUseCase06(instance, unnamed.Builder.getViewModel50(instance, unnamed.Builder.createService08(shared(MaxSpeedSoundSetting.class, () -> new MaxSpeedSoundSetting(p, r)), sound, r, n, g, c)), t);
        // SettingsItemContext is also the HORIZON option.
        instance.reminderSettings = unnamed.Builder.createUseCase36(instance, unnamed.Builder.getViewModel54(instance, unnamed.Builder.createService40(r, n, shared(SettingsItemContext.class, () -> new SettingsItemContext(p, r, sink)), g)), t);
        // SlopeSettingsPresenter is also the INCLINATION option.
        instance.navigationSettings = unnamed.Builder.createUseCase52(instance, unnamed.Builder.getViewModel33(instance, unnamed.Builder.createService45(n, r, shared(SlopeSettingsPresenter.class, () -> new SlopeSettingsPresenter(p, r, sink)), g)), t);
        // BuildingHeightSetting, the BUILDINGS option, takes the engine wrapper.
        instance.aboutSettings = unnamed.Builder.createUseCase53(instance, unnamed.Builder.getViewModel36(instance, unnamed.Builder.createService28(n, r, shared(BuildingHeightSetting.class, () -> new BuildingHeightSetting(p, r, autoMapaWrapperProvider.get())), g)), t);
        // This row and the next three are built from the navigator, resources and registry alone.
        instance.trafficSettings = unnamed.Builder.createUseCase55(instance, unnamed.Builder.getViewModel02(instance, unnamed.Builder.createService31(n, r, g)), t);
        instance.routeCalcSettings = unnamed.Builder.createUseCase23(instance, unnamed.Builder.getViewModel26(instance, unnamed.Builder.createService17(n, r, g)), t);
        instance.tripSettings = unnamed.Builder.createUseCase49(instance, unnamed.Builder.getViewModel03(instance, unnamed.Builder.createService18(n, r, g)), t);
        instance.weatherSettings = unnamed.Builder.createUseCase08(instance, unnamed.Builder.getViewModel04(instance, unnamed.Builder.createService09(r, g)), t);
        // The share row takes the kept voice settings.
        instance.shareSettings = unnamed.Builder.createUseCase50(instance, unnamed.Builder.getViewModel38(instance, unnamed.Builder.createService34(instance.settingsProvider, r, n, g)), t);
        // The fuel row shares the volume presenter and the row counter.
        instance.fuelSettings = unnamed.Builder.createUseCase28(instance, unnamed.Builder.getViewModel30(instance, unnamed.Builder.createService51(sound, r, n, g, c)), t);
        // SoundVolumeMinSpeedPreference is also the MINIMAL_VOLUME option.
        instance.pushSettings = unnamed.Builder.createUseCase05(instance, unnamed.Builder.getViewModel37(instance, unnamed.Builder.createService15(shared(SoundVolumeMinSpeedPreference.class, () -> new SoundVolumeMinSpeedPreference(p, r)), r, sound, n, g, c)), t);
        // MinSpeedSoundSetting is also the MINIMAL_VOLUME_SPEED option.
        instance.dataLayerSettings = unnamed.Builder.createUseCase41(instance, unnamed.Builder.getViewModel10(instance, unnamed.Builder.createService21(shared(MinSpeedSoundSetting.class, () -> new MinSpeedSoundSetting(p, r)), r, sound, n, g, c)), t);
        // MaxSpeedVolumeSetting is also the MAX_VOLUME option.
        instance.tollSettings = unnamed.Builder.createUseCase15(instance, unnamed.Builder.getViewModel42(instance, unnamed.Builder.createService03(shared(MaxSpeedVolumeSetting.class, () -> new MaxSpeedVolumeSetting(p, r)), sound, r, n, g, c)), t);
        // The kept ContentRepository is also the details page's MAP_DURING_NIGHT option. Here the
        // screen is createUseCase10's second argument, not its first.
        instance.poiSettings = unnamed.Builder.createUseCase10(unnamed.Builder.getViewModel24(instance, unnamed.Builder.createService11(shared(ContentRepository.class, () -> new ContentRepository(p, colorFiles(), r, sink)), r, n, g)), instance, t);
        // SpeakerOptionSettings is also the ALWAYS_USE_SPEAKER option.
        instance.hintSettings = unnamed.Builder.createUseCase43(instance, unnamed.Builder.getViewModel53(instance, unnamed.Builder.createService56(shared(SpeakerOptionSettings.class, () -> new SpeakerOptionSettings(p, r)), r, n, g)), t);
        // SoundsWhileCallingOption is also the SOUNDS_WHILE_CALLING option.
        instance.backupSettings = unnamed.Builder.createUseCase13(instance, unnamed.Builder.getViewModel39(instance, unnamed.Builder.createService41(shared(SoundsWhileCallingOption.class, () -> new SoundsWhileCallingOption(p, r)), r, n, g)), t);
        // TurnDownMusicSetting is also the MUTE_MUSIC option.
        instance.mapModeSettings = unnamed.Builder.createUseCase09(instance, unnamed.Builder.getViewModel01(instance, unnamed.Builder.createService37(shared(TurnDownMusicSetting.class, () -> new TurnDownMusicSetting(p, r)), r, n, g, c)), t);
        instance.phoneSettings = unnamed.Builder.createUseCase44(instance, unnamed.Builder.getViewModel19(instance, unnamed.Builder.createService30(r, n, g, c)), t);
        instance.mapStyleSettings = unnamed.Builder.createUseCase37(instance, unnamed.Builder.getViewModel23(instance, unnamed.Builder.createService16(r, n, g, c)), t);
        instance.profileSettings = unnamed.Builder.createUseCase12(instance, unnamed.Builder.getViewModel12(instance, unnamed.Builder.createService14(r, n, g, c)), t);
        instance.mapDataSettings = unnamed.Builder.createUseCase47(instance, unnamed.Builder.getViewModel16(instance, unnamed.Builder.createService52(r, g, c)), t);
        instance.vehicleSettings = unnamed.Builder.createUseCase31(instance, unnamed.Builder.getViewModel09(instance, unnamed.Builder.createService10(r, n, g, c)), t);
        // RouteOverburdenToAvoidReverseSetting is also the AVOID_U_TURNS option.
        instance.displaySettings = unnamed.Builder.createUseCase19(instance, unnamed.Builder.getViewModel55(instance, unnamed.Builder.createService43(r, n, shared(RouteOverburdenToAvoidReverseSetting.class, () -> new RouteOverburdenToAvoidReverseSetting(p, r)), g, c)), t);
        // The graph's nightly update preference, also the NIGHTLY_AUTO_UPDATE option.
        instance.storageSettings = unnamed.Builder.createUseCase24(instance, unnamed.Builder.getViewModel17(instance, unnamed.Builder.createService35(r, n, autoNightlyUpdatePreferenceProvider.get(), g, c)), t);
        // CrossBordersOverburdenSetting is also the AVOID_CROSSING_BORDERS option.
        instance.routingSettings = unnamed.Builder.createUseCase26(instance, unnamed.Builder.getViewModel05(instance, unnamed.Builder.createService07(r, n, shared(CrossBordersOverburdenSetting.class, () -> new CrossBordersOverburdenSetting(p, r)), g, c)), t);
        // AutoDeleteWhenFinishSetting is also the DELETE_ROUTE option.
        instance.satelliteSettings = unnamed.Builder.createUseCase07(instance, unnamed.Builder.getViewModel31(instance, unnamed.Builder.createService27(r, n, shared(AutoDeleteWhenFinishSetting.class, () -> new AutoDeleteWhenFinishSetting(p, r)), g, c)), t);
        // SettingsSource2 is also the DISPLAY_STREETS_ONLY_CITIES option.
        instance.planningSettings = unnamed.Builder.createUseCase25(instance, unnamed.Builder.getViewModel07(instance, unnamed.Builder.createService57(r, n, shared(SettingsSource2.class, () -> new SettingsSource2(p, r)), g, c)), t);
        // RouteAfterNavigationEndSetting is also the AFTER_NAVIGATION_END option.
        instance.displayUnitSettings = unnamed.Builder.createUseCase27(instance, unnamed.Builder.getViewModel35(instance, unnamed.Builder.createService23(r, n, shared(RouteAfterNavigationEndSetting.class, () -> new RouteAfterNavigationEndSetting(p, r)), g, c)), t);
        // RouteSortOnInsertSetting is also the AUTO_SORTING option.
        instance.voiceSettings = unnamed.Builder.createUseCase45(instance, unnamed.Builder.getViewModel29(instance, unnamed.Builder.createService25(r, n, shared(RouteSortOnInsertSetting.class, () -> new RouteSortOnInsertSetting(p, r)), g, c)), t);
        instance.speedSettings = unnamed.Builder.createUseCase17(instance, unnamed.Builder.getViewModel27(instance, unnamed.Builder.createService19(r, g, c)), t);
        // LocationData is also the IGNORE_GPS_DEVIATION option.
        instance.remoteSettings = unnamed.Builder.createUseCase16(instance, unnamed.Builder.getViewModel51(instance, unnamed.Builder.createService46(r, n, shared(LocationData.class, () -> new LocationData(p, r)), g, c)), t);
        // GpsLatencyCompensationPreference is also the COMPENSATE_DEVIATION option.
        instance.signalSettings = unnamed.Builder.createUseCase38(instance, unnamed.Builder.getViewModel18(instance, unnamed.Builder.createService24(r, n, shared(GpsLatencyCompensationPreference.class, () -> new GpsLatencyCompensationPreference(p, r)), g, c)), t);
        instance.downloadSettings = unnamed.Builder.createUseCase48(instance, unnamed.Builder.getViewModel43(instance, unnamed.Builder.createService22(r, g, c)), t);
        // Auto3dSwitchSetting, also the NAVIGATION option, takes the settings sink.
        instance.instructionSettings = unnamed.Builder.createUseCase21(instance, unnamed.Builder.getViewModel13(instance, unnamed.Builder.createService26(r, n, shared(Auto3dSwitchSetting.class, () -> new Auto3dSwitchSetting(p, r, sink)), g)), t);
        // RouteAfterCreatingPreference is also the AFTER_CALCULATE_ROUTE option.
        instance.routeSettings = unnamed.Builder.createUseCase29(instance, unnamed.Builder.getViewModel34(instance, unnamed.Builder.createService38(r, n, shared(RouteAfterCreatingPreference.class, () -> new RouteAfterCreatingPreference(p, r)), g, c)), t);
        // NavigateSettingsPreference is also the NAVIGATE_DURING_SLEEP_OPTION option.
        instance.serviceSettings = unnamed.Builder.createUseCase18(instance, unnamed.Builder.getViewModel40(instance, unnamed.Builder.createService49(r, n, shared(NavigateSettingsPreference.class, () -> new NavigateSettingsPreference(p, r)), g, c)), t);
        // Reuses cameraSettings, the kept keep-screen-on setting assigned above.
        instance.feedbackSettings = unnamed.Builder.createUseCase01(instance, unnamed.Builder.getViewModel49(instance, unnamed.Builder.createService42(r, n, instance.cameraSettings, g, c)), t);
        instance.sessionHandler = unnamed.Builder.createUseCase33(instance, unnamed.Builder.getViewModel46(instance, unnamed.Builder.createService04(r, n, g, c)), t);
        // wifiSettings holds the getViewModel result itself, and contactSettings on the next line
        // wraps it, so this line must come first.
        instance.wifiSettings = unnamed.Builder.getViewModel25(instance, unnamed.Builder.createService44(cloud, r, n, g, c, mc));
        instance.contactSettings = unnamed.Builder.createUseCase22(instance, instance.wifiSettings, t);
        // CloudFavoritesSetting is also the MAP_CLOUD_FAVORITES option.
        instance.soundSettings = unnamed.Builder.createUseCase54(instance, unnamed.Builder.getViewModel06(instance, unnamed.Builder.createService47(shared(CloudFavoritesSetting.class, () -> new CloudFavoritesSetting(p, r, mc)), cloud, r, n, g, c)), t);
        // The history row uses the kept ApiConfig2 and presenter.
        instance.cacheSettings = unnamed.Builder.createUseCase35(instance, unnamed.Builder.getViewModel08(instance, unnamed.Builder.createService13(apiConfig, cloud, r, n, g, c)), t);
        instance.privacySettings = unnamed.Builder.createUseCase04(instance, unnamed.Builder.getViewModel14(instance, unnamed.Builder.createService32(apiConfig, cloud, r, n, g, c, mc)), t);
        // MapCloudSettingsPreference is also the MAP_CLOUD_SETTINGS option.
        instance.mapSettings = unnamed.Builder.createUseCase14(instance, unnamed.Builder.getViewModel20(instance, unnamed.Builder.createService12(shared(MapCloudSettingsPreference.class, () -> new MapCloudSettingsPreference(p, r, mc)), cloud, r, n, g, c)), t);
        // Reuses userSettings, the kept notification-bar setting assigned above.
        instance.notificationSettings = unnamed.Builder.createUseCase39(instance, unnamed.Builder.getViewModel47(instance, unnamed.Builder.createService20(r, n, instance.userSettings, g, c)), t);
        instance.helpSettings = unnamed.Builder.createUseCase51(instance, unnamed.Builder.getViewModel48(instance, unnamed.Builder.createService50(r, n, g, c)), t);
    }

    /** The details page: dynamic options from the hub's registry, the others from the options map. */
    public void injectSettingsDetailsActivity(SettingsDetailsActivity instance) {
        // A new navigator bound to this page.
        instance.wraithHolder = settingsNavigator(instance);
        instance.windowHolder = FeatureFactory.provideWindowMetricsSource();
        // The same kept notification-bar and keep-screen-on settings as the hub, so a change on
        // either page affects one object.
        instance.settings = shared(ToolbarSettingPreference.class, () -> new ToolbarSettingPreference(preferenceStore4Provider.get(), resourceAccessorProvider.get()));
        instance.configHolder = shared(KeepScreenOnSetting.class, () -> new KeepScreenOnSetting(preferenceStore4Provider.get(), resourceAccessorProvider.get()));
        // A new options map for each page instance, over the kept settings.
        instance.optionsMap = settingsOptions();
        // The hub's registry, read for the dynamic options.
        instance.optionRepository = settingsRegistry;
        instance.optionsMapProvider = providerRegistryProvider.get();
        instance.viewModelProvider = themeViewModelProvider.get();
        // A finisher bound to this page.
        instance.vph = new ActivityFinisher(instance);
        instance.autoSession = androidAutoServiceProvider.get();
    }

    /**
     * The options map of the details page: each key with the setting that its row shows (the row's getPosition
     * names the key, the setting's preference key the option; the first commit's map lists the same keys). A new
     * map on every injection, as the first commit's, over the shared settings (the details page holds the same
     * notification-bar and keep-screen-on settings).
     * No setting in the tree: traffic lights.
     */
    public Map<SettingKey2, ItemCollectionProvider> settingsOptions() {
        // Each binding is read once into a local and reused by every lambda below.
        PreferenceStore4 p = preferenceStore4Provider.get();
        ResourceAccessor r = resourceAccessorProvider.get();
        NavigationCallback nav = navigationCallbackProvider.get();
        OutlineSettingsSink sink = outlineSettingsSinkProvider.get();
        MapCloudSession mc = mapCloudSessionProvider.get();
        // The graph's B1 sign setting, kept by its provider.
        VehicleBreakSignSetting b1 = vehicleBreakSignSettingProvider.get();
        // One entry per key; putting a key twice would keep only the later setting.
        Map<SettingKey2, ItemCollectionProvider> map = new HashMap<>();
        // ComponentFactory5.providerOf adapts the settings it covers; option() covers the rest.
        map.put(SettingKey2.MAP_DURING_DAY, ComponentFactory5.providerOfDayMapColorsSetting(shared(DayMapColorsSetting.class, () -> new DayMapColorsSetting(p, colorFiles(), r, sink))));
        // The night colours repository is the same kept object as the hub's poi row.
        map.put(SettingKey2.MAP_DURING_NIGHT, option(shared(ContentRepository.class, () -> new ContentRepository(p, colorFiles(), r, sink))));
        map.put(SettingKey2.INTERFACE, ComponentFactory5.providerOfDayThemeSetting(shared(DayThemeSetting.class, () -> new DayThemeSetting(p, r, themeController2Provider.get()))));
        map.put(SettingKey2.LABEL_FONT, option(shared(SourcePreference.class, () -> new SourcePreference(p, r))));
        map.put(SettingKey2.ROAD_OUTLINE, option(shared(NavigationHost.class, () -> new NavigationHost(p, r, sink))));
        map.put(SettingKey2.NAVIGATION, ComponentFactory5.providerOfAuto3dSwitchSetting(shared(Auto3dSwitchSetting.class, () -> new Auto3dSwitchSetting(p, r, sink))));
        map.put(SettingKey2.HORIZON, option(shared(SettingsItemContext.class, () -> new SettingsItemContext(p, r, sink))));
        map.put(SettingKey2.INCLINATION, ComponentFactory5.providerOfSlopeSettingsPresenter(shared(SlopeSettingsPresenter.class, () -> new SlopeSettingsPresenter(p, r, sink))));
        map.put(SettingKey2.BUILDINGS, ComponentFactory5.providerOfBuildingHeightSetting(shared(BuildingHeightSetting.class, () -> new BuildingHeightSetting(p, r, autoMapaWrapperProvider.get()))));
        // The voice settings are the hub's kept ones from soundReaderSettings().
        map.put(SettingKey2.READER, ComponentFactory5.providerOfSoundReaderSettings(soundReaderSettings()));
        map.put(SettingKey2.CHANGE_VOLUME_ACCORDING_TO_SPEED, ComponentFactory5.providerOfSoundControlPresenter(shared(SoundControlPresenter.class, () -> new SoundControlPresenter(p, r, sink))));
        map.put(SettingKey2.MINIMAL_VOLUME, ComponentFactory5.providerOfSoundVolumeMinSpeedPreference(shared(SoundVolumeMinSpeedPreference.class, () -> new SoundVolumeMinSpeedPreference(p, r))));
        map.put(SettingKey2.MINIMAL_VOLUME_SPEED, ComponentFactory5.providerOfMinSpeedSoundSetting(shared(MinSpeedSoundSetting.class, () -> new MinSpeedSoundSetting(p, r))));
        map.put(SettingKey2.MAX_VOLUME, ComponentFactory5.providerOfMaxSpeedVolumeSetting(shared(MaxSpeedVolumeSetting.class, () -> new MaxSpeedVolumeSetting(p, r))));
        map.put(SettingKey2.MAX_VOLUME_SPEED, ComponentFactory5.providerOfMaxSpeedSoundSetting(shared(MaxSpeedSoundSetting.class, () -> new MaxSpeedSoundSetting(p, r))));
        map.put(SettingKey2.ALWAYS_USE_SPEAKER, ComponentFactory5.providerOfSpeakerOptionSettings(shared(SpeakerOptionSettings.class, () -> new SpeakerOptionSettings(p, r))));
        map.put(SettingKey2.SOUNDS_WHILE_CALLING, ComponentFactory5.providerOfSoundsWhileCallingOption(shared(SoundsWhileCallingOption.class, () -> new SoundsWhileCallingOption(p, r))));
        map.put(SettingKey2.MUTE_MUSIC, ComponentFactory5.providerOfTurnDownMusicSetting(shared(TurnDownMusicSetting.class, () -> new TurnDownMusicSetting(p, r))));
        map.put(SettingKey2.BLUETOOTH_USE, option(shared(BluetoothSettings.class, () -> new BluetoothSettings(p, r))));
        map.put(SettingKey2.BLUETOOTH_DELAY, option(shared(SoundDelayUseCase.class, () -> new SoundDelayUseCase(p, r))));
        map.put(SettingKey2.TRAFFIC_LIVE_DRIVE, ComponentFactory5.providerOfLiveDataRangeSetting(shared(LiveDataRangeSetting.class, () -> new LiveDataRangeSetting(p, r))));
        map.put(SettingKey2.AVOID_U_TURNS, option(shared(RouteOverburdenToAvoidReverseSetting.class, () -> new RouteOverburdenToAvoidReverseSetting(p, r))));
        map.put(SettingKey2.AVOID_DIRT_ROADS, ComponentFactory5.providerOfOverburdenAvoidRoadSetting(shared(OverburdenAvoidRoadSetting.class, () -> new OverburdenAvoidRoadSetting(p, r))));
        map.put(SettingKey2.AVOID_CROSSING_BORDERS, ComponentFactory5.providerOfCrossBordersOverburdenSetting(shared(CrossBordersOverburdenSetting.class, () -> new CrossBordersOverburdenSetting(p, r))));
        map.put(SettingKey2.DELETE_ROUTE, ComponentFactory5.providerOfAutoDeleteWhenFinishSetting(shared(AutoDeleteWhenFinishSetting.class, () -> new AutoDeleteWhenFinishSetting(p, r))));
        map.put(SettingKey2.AFTER_CALCULATE_ROUTE, ComponentFactory5.providerOfRouteAfterCreatingPreference(shared(RouteAfterCreatingPreference.class, () -> new RouteAfterCreatingPreference(p, r))));
        map.put(SettingKey2.AFTER_NAVIGATION_END, ComponentFactory5.providerOfRouteAfterNavigationEndSetting(shared(RouteAfterNavigationEndSetting.class, () -> new RouteAfterNavigationEndSetting(p, r))));
        map.put(SettingKey2.AUTO_SORTING, ComponentFactory5.providerOfRouteSortOnInsertSetting(shared(RouteSortOnInsertSetting.class, () -> new RouteSortOnInsertSetting(p, r))));
        map.put(SettingKey2.IGNORE_GPS_DEVIATION, ComponentFactory5.providerOfLocationData(shared(LocationData.class, () -> new LocationData(p, r))));
        map.put(SettingKey2.COMPENSATE_DEVIATION, ComponentFactory5.providerOfGpsLatencyCompensationPreference(shared(GpsLatencyCompensationPreference.class, () -> new GpsLatencyCompensationPreference(p, r))));
        // The presenter is made by FeatureFactory when this map is the first to ask for it.
        map.put(SettingKey2.MAP_CLOUD, ComponentFactory5.providerOfCloudControlPresenter(shared(CloudControlPresenter.class, () -> FeatureFactory.provideCloudControlPresenter(p, r, mc))));
        map.put(SettingKey2.MAP_CLOUD_FAVORITES, ComponentFactory5.providerOfCloudFavoritesSetting(shared(CloudFavoritesSetting.class, () -> new CloudFavoritesSetting(p, r, mc))));
        map.put(SettingKey2.MAP_CLOUD_HISTORY, option(shared(ApiConfig2.class, () -> new ApiConfig2(p, r, mc))));
        map.put(SettingKey2.MAP_CLOUD_SETTINGS, ComponentFactory5.providerOfMapCloudSettingsPreference(shared(MapCloudSettingsPreference.class, () -> new MapCloudSettingsPreference(p, r, mc))));
        // CloudLicensesSource::new serves as the Supplier, so the source needs a no-argument
        // constructor.
        map.put(SettingKey2.LICENSE, option(shared(CloudLicensesSource.class, CloudLicensesSource::new)));
        map.put(SettingKey2.DISPLAY_STREETS_ONLY_CITIES, option(shared(SettingsSource2.class, () -> new SettingsSource2(p, r))));
        map.put(SettingKey2.NAVIGATE_DURING_SLEEP_OPTION, ComponentFactory5.providerOfNavigateSettingsPreference(shared(NavigateSettingsPreference.class, () -> new NavigateSettingsPreference(p, r))));
        map.put(SettingKey2.DISPLAY_SYSTEM_NOTIFICATION_BAR, ComponentFactory5.providerOfToolbarSettingPreference(shared(ToolbarSettingPreference.class, () -> new ToolbarSettingPreference(p, r))));
        map.put(SettingKey2.SUPPORT_WEARABLES, option(shared(SettingsParams.class, () -> new SettingsParams(p, r))));
        map.put(SettingKey2.KEEP_SCREEN_ON, ComponentFactory5.providerOfKeepScreenOnSetting(shared(KeepScreenOnSetting.class, () -> new KeepScreenOnSetting(p, r))));
        // The units controller takes the units mode source from FeatureFactory.
        map.put(SettingKey2.UNIT, ComponentFactory5.providerOfUnitsPreferenceController(shared(UnitsPreferenceController.class, () -> new UnitsPreferenceController(p, r, FeatureFactory.provideUnitsModeSource()))));
        map.put(SettingKey2.NIGHTLY_AUTO_UPDATE, ComponentFactory5.providerOfAutoNightlyUpdatePreference(autoNightlyUpdatePreferenceProvider.get()));
        map.put(SettingKey2.AUTOMATIC_NIGHT_MODE, ComponentFactory5.providerOfAutomaticNightModeOptionUseCase(shared(AutomaticNightModeOptionUseCase.class, () -> new AutomaticNightModeOptionUseCase(p, r))));
        map.put(SettingKey2.AUTOMATIC_NEXT_MANEUVER_ZOOM, option(shared(SettingsObservable.class, () -> new SettingsObservable(p, r))));
        map.put(SettingKey2.AUTOMATIC_NEXT_MANEUVER_ZOOM_VALUE, option(shared(SettingItemHost.class, () -> new SettingItemHost(p, r))));
        map.put(SettingKey2.AUTOMATIC_POI_ZOOM, ComponentFactory5.providerOfAutoZoomPoiWarnerSetting(shared(AutoZoomPoiWarnerSetting.class, () -> new AutoZoomPoiWarnerSetting(p, r))));
        map.put(SettingKey2.AUTOMATIC_POI_ZOOM_VALUE, ComponentFactory5.providerOfPoiDriveScaleSetting(shared(PoiDriveScaleSetting.class, () -> new PoiDriveScaleSetting(p, r))));
        map.put(SettingKey2.AUTOMATIC_MAP_ROTATION, ComponentFactory5.providerOfAutoRotateToDirectionSetting(shared(AutoRotateToDirectionSetting.class, () -> new AutoRotateToDirectionSetting(p, r))));
        map.put(SettingKey2.SCREEN_ORIENTATION, option(shared(ScreenOrientationPreference.class, () -> new ScreenOrientationPreference(p, r))));
        map.put(SettingKey2.MAP_SCALE_2D_FIRST_CITY, ComponentFactory5.providerOfCityDriveScaleSetting2(shared(CityDriveScaleSetting2.class, () -> new CityDriveScaleSetting2(p, r))));
        map.put(SettingKey2.MAP_SCALE_2D_SECOND_MIDDLE, option(shared(MiddleScale2dSetting.class, () -> new MiddleScale2dSetting(p, r))));
        map.put(SettingKey2.MAP_SCALE_2D_THIRD_REVIEW, option(shared(ReviewScale2dSetting.class, () -> new ReviewScale2dSetting(p, r))));
        map.put(SettingKey2.MAP_SCALE_3D_FIRST_CITY, option(shared(RawResponse.class, () -> new RawResponse(p, r))));
        map.put(SettingKey2.MAP_SCALE_3D_SECOND_MIDDLE, ComponentFactory5.providerOfDriveScale3DSettingsSlider(shared(DriveScale3DSettingsSlider.class, () -> new DriveScale3DSettingsSlider(p, r))));
        map.put(SettingKey2.MAP_SCALE_3D_THIRD_REVIEW, ComponentFactory5.providerOfDriveScale3DSetting2(shared(DriveScale3DSetting2.class, () -> new DriveScale3DSetting2(p, r))));
        // For a class kept by shared(), whichever supplier runs first decides the object: this
        // page uses new for GpsCoordsPreference, RoadLabelsSetting, ShowDirMarksSetting and
        // EstateNumerationSpeedSetting, while the visible elements page uses ComponentFactory5.
        map.put(SettingKey2.VISIBLE_ELEMENTS_COORDINATES, ComponentFactory5.providerOfGpsCoordsPreference(shared(GpsCoordsPreference.class, () -> new GpsCoordsPreference(p, r))));
        map.put(SettingKey2.VISIBLE_ELEMENTS_HORIZONTAL_LABELS, ComponentFactory5.providerOfRoadLabelsSetting(shared(RoadLabelsSetting.class, () -> new RoadLabelsSetting(p, r))));
        map.put(SettingKey2.VISIBLE_ELEMENTS_MAP_DIRECTIONS_MARKS, ComponentFactory5.providerOfShowDirMarksSetting(shared(ShowDirMarksSetting.class, () -> new ShowDirMarksSetting(p, r))));
        map.put(SettingKey2.VISIBLE_ELEMENTS_PIQUETAGE, option(shared(ChainageSettings.class, () -> new ChainageSettings(p, r))));
        map.put(SettingKey2.VISIBLE_ELEMENTS_COMPASS, option(shared(PlaceArgs.class, () -> new PlaceArgs(p, r))));
        // MapShowAutoCbSetting takes a new RepositoryClearer over the layout mode store.
        map.put(SettingKey2.VISIBLE_ELEMENTS_AUTOCB, ComponentFactory5.providerOfMapShowAutoCbSetting(shared(MapShowAutoCbSetting.class, () -> new MapShowAutoCbSetting(new RepositoryClearer(FeatureFactory.provideLayoutModeStore()), p, r))));
        map.put(SettingKey2.VISIBLE_ELEMENTS_ESTATE_ENUMERATION, ComponentFactory5.providerOfEstateNumerationSpeedSetting(shared(EstateNumerationSpeedSetting.class, () -> new EstateNumerationSpeedSetting(p, r))));
        map.put(SettingKey2.VISIBLE_ELEMENTS_PILOT_DASHBOARD, option(shared(DashboardVisibilitySetting.class, () -> new DashboardVisibilitySetting(p, r))));
        // The graph's status bar view model, the same one the notification bar row uses.
        map.put(SettingKey2.VISIBLE_ELEMENTS_STATUS_BAR, ComponentFactory5.providerOfStatusBarViewModel(statusBarViewModelProvider.get()));
        // The four opt-in settings each sit over their graph controller; the opt-in page's
        // switches use these same kept objects.
        map.put(SettingKey2.OPTINOUT_FIREBASE_ANALYTICS, ComponentFactory5.providerOfFirebaseAnalyticsSetting(shared(FirebaseAnalyticsSetting.class, () -> ComponentFactory5.createFirebaseAnalyticsSetting(p, r, firebaseOptInControllerProvider.get()))));
        map.put(SettingKey2.OPTINOUT_AUTOMAPA_ANALYTICS, ComponentFactory5.providerOfAnalyticsSetting(shared(AnalyticsSetting.class, () -> ComponentFactory5.createAnalyticsSetting(p, r, optInOutSettingsProvider.get()))));
        map.put(SettingKey2.OPTINOUT_EXTERNAL_ANALYTICS, ComponentFactory5.providerOfExternalAnalyticsSetting(shared(ExternalAnalyticsSetting.class, () -> ComponentFactory5.createExternalAnalyticsSetting(p, r, analyticsOptInControllerProvider.get()))));
        map.put(SettingKey2.OPTINOUT_GOOGLE_ADTARGETING, ComponentFactory5.providerOfGoogleAdTargetingSetting(shared(GoogleAdTargetingSetting.class, () -> ComponentFactory5.createGoogleAdTargetingSetting(p, r, googleOptInSyncProvider.get()))));
        map.put(SettingKey2.SOUND_MESSAGES_WELCOME, option(shared(Options.class, () -> new Options(p, r))));
        // The graph's navigation messages setting, adapted by providerOfImageLoader.
        map.put(SettingKey2.SOUND_MESSAGES_NAVIGATION, ComponentFactory5.providerOfImageLoader(navigationMessagesSettingProvider.get()));
        // The sound message settings from here on are kept objects that the sound messages page
        // also takes, built there through ComponentFactory5 when it runs first.
        map.put(SettingKey2.SOUND_MESSAGES_CORNERS, ComponentFactory5.providerOfSoundCornersPreference(shared(SoundCornersPreference.class, () -> new SoundCornersPreference(p, r))));
        map.put(SettingKey2.SOUND_MESSAGES_STRAIGHT_AHEAD_NEXT_MANEUVER, ComponentFactory5.providerOfStraightAheadSoundSetting(shared(StraightAheadSoundSetting.class, () -> new StraightAheadSoundSetting(p, r))));
        map.put(SettingKey2.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE, ComponentFactory5.providerOfFirstCommandSoundSetting(shared(FirstCommandSoundSetting.class, () -> new FirstCommandSoundSetting(p, r))));
        map.put(SettingKey2.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE_BEFORE_MANEUVER, ComponentFactory5.providerOfFirstCommandPreference(shared(FirstCommandPreference.class, () -> new FirstCommandPreference(p, r))));
        map.put(SettingKey2.SOUND_MESSAGES_SEQUENCE_FIRST_MESSAGE_SPEED, ComponentFactory5.providerOfSoundNavigationFirstOnlyPreference(shared(SoundNavigationFirstOnlyPreference.class, () -> new SoundNavigationFirstOnlyPreference(p, r))));
        map.put(SettingKey2.SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE, option(shared(DecodedResult.class, () -> new DecodedResult(p, r))));
        map.put(SettingKey2.SOUND_MESSAGES_SEQUENCE_SECOND_MESSAGE_BEFORE_MANEUVER, ComponentFactory5.providerOfSecondsBeforeManoeuvrePreference(shared(SecondsBeforeManoeuvrePreference.class, () -> new SecondsBeforeManoeuvrePreference(p, r))));
        map.put(SettingKey2.SOUND_MESSAGES_SEQUENCE_THIRD_MESSAGE, option(shared(SoundSequenceValue.class, () -> new SoundSequenceValue(p, r))));
        map.put(SettingKey2.SOUND_MESSAGES_POI, ComponentFactory5.providerOfActiveCommandPoiSetting(shared(ActiveCommandPoiSetting.class, () -> new ActiveCommandPoiSetting(p, r))));
        map.put(SettingKey2.SOUND_MESSAGES_DISABLE_GPS, option(shared(SettingModel.class, () -> new SettingModel(p, r))));
        map.put(SettingKey2.SOUND_MESSAGES_ROAD_PARAMS, ComponentFactory5.providerOfSoundRouteDistanceSetting(shared(SoundRouteDistanceSetting.class, () -> new SoundRouteDistanceSetting(p, r))));
        map.put(SettingKey2.SOUND_MESSAGES_ROAD_DISTANCE_INTERVAL, option(shared(DistanceIntervalSettingUseCase.class, () -> new DistanceIntervalSettingUseCase(p, r))));
        // The speed warning settings are the ones the speed exceeded page keeps, with the same
        // first-supplier rule.
        map.put(SettingKey2.SPEED_EXCEEDED_WARN, ComponentFactory5.providerOfSoundSpeedLimitWarningSetting(shared(SoundSpeedLimitWarningSetting.class, () -> new SoundSpeedLimitWarningSetting(p, r))));
        map.put(SettingKey2.SPEED_EXCEEDED_WARN_SPEED, ComponentFactory5.providerOfSoundSpeedLimitSetting(shared(SoundSpeedLimitSetting.class, () -> new SoundSpeedLimitSetting(p, r))));
        map.put(SettingKey2.SPEED_EXCEEDED_WARN_REPEAT, option(shared(SpeedLimitRepeatSetting.class, () -> new SpeedLimitRepeatSetting(p, r))));
        // From here on the vehicle keys take the graph's kept settings, the same objects as the
        // vehicle data pages, the input dialog and accessors such as truckLengthPreference().
        map.put(SettingKey2.VEHICLE_DATA_INCLUDE, ComponentFactory5.providerOfIncludeVehicleDataInRoutesSetting(includeVehicleDataInRoutesSettingProvider.get()));
        map.put(SettingKey2.VEHICLE_DATA_SPEED_LIMITS_MAX_SPEED, option(speedRoadOverallSettingProvider.get()));
        map.put(SettingKey2.VEHICLE_DATA_SPEED_LIMITS_HIGHWAY_ROAD_SPEED, option(highwaySpeedSettingProvider.get()));
        map.put(SettingKey2.VEHICLE_DATA_SPEED_LIMITS_EXPRESS_ROAD_SPEED, option(expressRoadSettingProvider.get()));
        map.put(SettingKey2.VEHICLE_DATA_SPEED_LIMITS_INTERNATIONAL_ROAD_SPEED, option(roadSpeedInternationalPreferenceProvider.get()));
        map.put(SettingKey2.VEHICLE_DATA_SPEED_LIMITS_MAIN_ROAD_SPEED, option(roadSpeedSettingProvider.get()));
        map.put(SettingKey2.VEHICLE_DATA_SPEED_LIMITS_SECOND_CLASS_ROAD_SPEED, option(roadSecondClassSpeedSettingProvider.get()));
        map.put(SettingKey2.VEHICLE_DATA_SPEED_LIMITS_CITY_MAIN_ROAD_SPEED, option(speedRoadCitySettingProvider.get()));
        map.put(SettingKey2.VEHICLE_DATA_SPEED_LIMITS_CITY_ROAD_SPEED, option(citySpeedSettingProvider.get()));
        map.put(SettingKey2.VEHICLE_DATA_SPEED_LIMITS_DIRTY_ROAD_SPEED, option(roadDirtySettingPreferenceProvider.get()));
        map.put(SettingKey2.VEHICLE_DATA_SPEED_LIMITS_FERRY_ROAD_SPEED, option(ferrySpeedSettingProvider.get()));
        map.put(SettingKey2.VEHICLE_DATA_SPEED_LIMITS_CROSS_COUNTRY_ROAD_SPEED, option(crossCountrySpeedSettingProvider.get()));
        map.put(SettingKey2.VEHICLE_DATA_IS_TRUCK, ComponentFactory5.providerOfTruckSettingPreference(truckSettingPreferenceProvider.get()));
        map.put(SettingKey2.VEHICLE_DATA_TRUCK_PARAMS_LENGTH, ComponentFactory5.providerOfTruckLengthPreference(truckLengthPreferenceProvider.get()));
        map.put(SettingKey2.VEHICLE_DATA_TRUCK_PARAMS_WIDTH, ComponentFactory5.providerOfTruckWidthSetting(truckWidthSettingProvider.get()));
        map.put(SettingKey2.VEHICLE_DATA_TRUCK_PARAMS_HEIGHT, ComponentFactory5.providerOfTruckHeightSetting2(truckHeightSettingProvider.get()));
        map.put(SettingKey2.VEHICLE_DATA_TRUCK_PARAMS_WEIGHT, option(truckLimitSettingProvider.get()));
        map.put(SettingKey2.VEHICLE_DATA_TRUCK_PARAMS_AXLE_LOAD, ComponentFactory5.providerOfAxleLoadSettingsItem(axleLoadSettingsItemProvider.get()));
        map.put(SettingKey2.VEHICLE_DATA_TRUCK_PARAMS_PRIVILIGED_TRUCK, ComponentFactory5.providerOfTruckPrivilegedSetting(truckPrivilegedSettingProvider.get()));
        map.put(SettingKey2.VEHICLE_DATA_TRUCK_PARAMS_NON_NORMATIVE_HEIGHTS, option(serverResponseProvider.get()));
        map.put(SettingKey2.VEHICLE_DATA_PRIVILEGED_VEHICLE, ComponentFactory5.providerOfPrivilegedTruckSetting(privilegedTruckSettingProvider.get()));
        map.put(SettingKey2.VEHICLE_DATA_IGNORE_B1_SIGN, ComponentFactory5.providerOfVehicleBreakSignSetting(b1));
        map.put(SettingKey2.VEHICLE_DATA_IGNORE_BLOCKADE, ComponentFactory5.providerOfPhysicalObstaclesSettingItem(physicalObstaclesSettingItemProvider.get()));
        return map;
    }

    /** An option that no ComponentFactory5.providerOf* covers: the one setting, as providerOf* hands it. */
    private static ItemCollectionProvider option(ItemCollection setting) {
        // Returns the same setting on every call.
        return () -> setting;
    }

    /**
     * The settings of the hub's pages, the details page and the map: one per class for the app, as the first commit's
     * app component held them (ScopedProviders.cached), so a value picked on the details page reaches the rows and the
     * map through the setting's flow.
     */
    private final Map<Class<?>, Object> sharedSettings = new HashMap<>();

    /**
     * Synchronized on the component, so two threads asking for one class get one object. Keyed by
     * class alone: the first supplier for a class wins and later suppliers are never run. A
     * supplier that returns null stores null, so the next call runs a supplier again.
     */
    private synchronized <T> T shared(Class<T> type, java.util.function.Supplier<? extends T> make) {
        Object kept = sharedSettings.get(type);
        if (kept == null) {
            kept = make.get();
            sharedSettings.put(type, kept);
        }
        return type.cast(kept);
    }

    public void injectVisibleElementsSettingsActivity(VisibleElementsSettingsActivity instance) {
        instance.themeProvider = themeManagerProvider.get();
        instance.screenHelper = themeViewModelProvider.get();
        instance.navigatorHelper = providerRegistryProvider.get();
        // The resource accessor goes in as presenter, the registry as navigatorHelper and the
        // theme view model as screenHelper; the locals below read them back.
        instance.presenter = resourceAccessorProvider.get();
        // The rows the page lists (ActivityInjectors VisibleElementsSettingsActivityComponent): each binding over its
        // item, the item the screen's view model over its setting; the status bar row (tablets) over the graph's one.
        // Not set (not in the page's list): pageInjector, elementHelper.
        PreferenceStore4 p = preferenceStore4Provider.get();
        ResourceAccessor r = instance.presenter;
        ProviderRegistry g = instance.navigatorHelper;
        // A new navigator bound to this page.
        NavigationActions n = settingsNavigator(instance);
        ThemeViewModel t = instance.screenHelper;
        // Each row asks the screen's ViewModelProvider for its class, so a recreated screen keeps
        // its row models, and the factory runs only for a missing one.
        instance.logHelper = new VisibilityLogHelper(instance, new ViewModelProvider(instance, viewModelFactory(() -> new PilotDashboardItem(r, shared(DashboardVisibilitySetting.class, () -> new DashboardVisibilitySetting(p, r)), g, n))).get(PilotDashboardItem.class), t);
        instance.eventBus = new ThemedViewController(instance, new ViewModelProvider(instance, viewModelFactory(() -> new VisibleElementsModel(r, n, shared(EstateNumerationSpeedSetting.class, () -> ComponentFactory5.createEstateNumerationSpeedSetting(p, r)), g))).get(VisibleElementsModel.class), t);
        instance.resourceHelper = new ExtendedItem(instance, new ViewModelProvider(instance, viewModelFactory(() -> new FetchOptions(r, n, shared(GpsCoordsPreference.class, () -> ComponentFactory5.createGpsCoordsPreference(p, r)), g))).get(FetchOptions.class), t);
        instance.dialogHelper = new VisibilityDialogHelper(instance, new ViewModelProvider(instance, viewModelFactory(() -> new HorizontalLabelsSetting(r, n, shared(RoadLabelsSetting.class, () -> ComponentFactory5.createRoadLabelsSetting(p, r)), g))).get(HorizontalLabelsSetting.class), t);
        instance.mapHelper = new VisibilityMapHelper(instance, new ViewModelProvider(instance, viewModelFactory(() -> new DirMarksSetting(r, n, shared(ShowDirMarksSetting.class, () -> ComponentFactory5.createShowDirMarksSetting(p, r)), g))).get(DirMarksSetting.class), t);
        instance.preferenceStore = new TaskDispatcher(instance, new ViewModelProvider(instance, viewModelFactory(() -> new ChainageSettingsItem(r, n, shared(ChainageSettings.class, () -> new ChainageSettings(p, r)), g))).get(ChainageSettingsItem.class), t);
        instance.navigator = new ConfigurableDsl(instance, new ViewModelProvider(instance, viewModelFactory(() -> new CompassSettingsItem(r, n, shared(PlaceArgs.class, () -> new PlaceArgs(p, r)), g))).get(CompassSettingsItem.class), t);
        // The notification bar row sits on the graph's status bar view model.
        instance.visibilityHelper = new DefaultPickerViewModel(instance, new ViewModelProvider(instance, viewModelFactory(() -> new NotificationBarSetting(r, n, statusBarViewModelProvider.get(), g))).get(NotificationBarSetting.class), t);
    }

    public void injectVehicleDataSettingsActivity(VehicleDataSettingsActivity instance) {
        // A new navigator bound to this page.
        instance.binding = settingsNavigator(instance);
        instance.theme = themeManagerProvider.get();
        instance.settingsTreeRoot = providerRegistryProvider.get();
        instance.screen = resourceAccessorProvider.get();
        instance.toolbarProvider = themeViewModelProvider.get();
        // A new injector map for the fragments hosted by this screen.
        instance.androidInjector = androidInjector();
        // The trigger the truck settings mark on a change: onStop then posts TruckParametersChangedEvent once.
        instance.syncTask = deferredTriggerProvider.get();
        // The rows (ActivityInjectors VehicleDataSettingsComponent, ModuleBuilder): each binding over its item, the item
        // the screen's view model over the graph's vehicle settings (the ones the details page and the input dialog
        // change); the truck rows follow the truck on/off setting.
        ResourceAccessor r = instance.screen;
        // instance.screen holds the resource accessor and instance.toolbarProvider the theme view
        // model, so these locals depend on those assignments above.
        ProviderRegistry g = instance.settingsTreeRoot;
        NavigationActions n = instance.binding;
        ThemeViewModel t = instance.toolbarProvider;
        // The truck on/off setting, the privileged flag and the B1 sign setting are read once and
        // shared by the rows below.
        TruckSettingPreference truck = truckSettingPreferenceProvider.get();
        PrivilegedTruckSetting privileged = privilegedTruckSettingProvider.get();
        VehicleBreakSignSetting b1 = vehicleBreakSignSettingProvider.get();
        instance.switches = new DslHost(instance, new ViewModelProvider(instance, viewModelFactory(() -> new VehicleDataIncludeOption(r, n, includeVehicleDataInRoutesSettingProvider.get(), g))).get(VehicleDataIncludeOption.class), t);
        instance.preferences = new ContextualDrawer(instance, new ViewModelProvider(instance, viewModelFactory(() -> new AuxViewModel(r, n, includeVehicleDataInRoutesSettingProvider.get(), g))).get(AuxViewModel.class), t);
        instance.defaults = new Component2(instance, new ViewModelProvider(instance, viewModelFactory(() -> new TruckVehicleDataItem(r, n, truck, g))).get(TruckVehicleDataItem.class), t);
        instance.alerts = new ExtendedStateHolder(instance, new ViewModelProvider(instance, viewModelFactory(() -> new TruckAxleLoadSetting(r, axleLoadSettingsItemProvider.get(), truck, g))).get(TruckAxleLoadSetting.class), t);
        instance.vehicleTree = new DerivedTaskBase(instance, new ViewModelProvider(instance, viewModelFactory(() -> new TruckWidthSetting2(r, truckWidthSettingProvider.get(), truck, g))).get(TruckWidthSetting2.class), t);
        instance.speedItems = new ConfigurableComponent(instance, new ViewModelProvider(instance, viewModelFactory(() -> new TruckHeightSetting(r, truckHeightSettingProvider.get(), truck, g))).get(TruckHeightSetting.class), t);
        instance.unitsItems = new PositionedLayer(instance, new ViewModelProvider(instance, viewModelFactory(() -> new TruckWeightItem(r, truckLimitSettingProvider.get(), truck, g))).get(TruckWeightItem.class), t);
        instance.fuelItems = new ConfiguredBase(instance, new ViewModelProvider(instance, viewModelFactory(() -> new TruckLengthViewModel(r, truckLengthPreferenceProvider.get(), truck, g))).get(TruckLengthViewModel.class), t);
        // The title and subtitle are read from resources when the model is created.
        instance.limitsItems = new ContextBinding(instance, new ViewModelProvider(instance, viewModelFactory(() -> new TruckPassageViewModel(r.getString(R.string.settings_vehicle_data_truck_favored_passage),
                r.getString(R.string.settings_vehicle_data_privileged_truck_subtitle), truckPrivilegedSettingProvider.get(), truck, g))).get(TruckPassageViewModel.class), t);
        instance.warnings = new VehicleWarnings(instance, new ViewModelProvider(instance, viewModelFactory(() -> new TruckHeightsItem(r.getString(R.string.settings_vehicle_data_truck_non_normative_height),
                r.getString(R.string.settings_vehicle_data_non_normative_heights_subtitle), serverResponseProvider.get(), truck, g))).get(TruckHeightsItem.class), t);
        // The privileged flag goes to both this row and the obstacles row.
        instance.extras = new ConfiguredDsl2(instance, new ViewModelProvider(instance, viewModelFactory(() -> new DslViewModel(r, n, b1, privileged, g))).get(DslViewModel.class), t);
        instance.menu = new VehicleMenu(instance, new ViewModelProvider(instance, viewModelFactory(() -> new ObstacleSettingsViewModel(r, n, physicalObstaclesSettingItemProvider.get(), privileged, g))).get(ObstacleSettingsViewModel.class), t);
    }

    public void injectVehicleDataSpeedLimitsSettingsActivity(VehicleDataSpeedLimitsSettingsActivity instance) {
        // A new navigator bound to this page.
        instance.binding = settingsNavigator(instance);
        instance.screen = themeViewModelProvider.get();
        instance.toolbarProvider = themeManagerProvider.get();
        // Here instance.theme holds the resource accessor and instance.screen the theme view
        // model; the locals below depend on that.
        instance.theme = resourceAccessorProvider.get();
        instance.settingsTree = providerRegistryProvider.get();
        instance.androidInjector = androidInjector();
        // The eleven road class rows: each item the screen's view model over the graph's speed setting, the one the
        // details page changes (the route is recalculated through the graph's navigation callback when a speed changes).
        ResourceAccessor r = instance.theme;
        ProviderRegistry g = instance.settingsTree;
        ThemeViewModel t = instance.screen;
        // Each speed item takes the resources, the graph's speed setting and the registry, with no
        // navigator.
        instance.switches = new DefaultSessionHandler(instance, new ViewModelProvider(instance, viewModelFactory(() -> new SpeedRoadOverallItem(r, speedRoadOverallSettingProvider.get(), g))).get(SpeedRoadOverallItem.class), t);
        instance.toggles = new LimitsToggle(instance, new ViewModelProvider(instance, viewModelFactory(() -> new HighwaySpeedItem(r, highwaySpeedSettingProvider.get(), g))).get(HighwaySpeedItem.class), t);
        instance.defaults = new ParentHandler(instance, new ViewModelProvider(instance, viewModelFactory(() -> new ViewModel2(r, expressRoadSettingProvider.get(), g))).get(ViewModel2.class), t);
        instance.alerts = new NavigationRequest(instance, new ViewModelProvider(instance, viewModelFactory(() -> new InternationalRoadSpeedLimit(r, roadSpeedInternationalPreferenceProvider.get(), g))).get(InternationalRoadSpeedLimit.class), t);
        instance.alertsTree = new ForwardingSource(instance, new ViewModelProvider(instance, viewModelFactory(() -> new MainRoadSpeedSetting(r, roadSpeedSettingProvider.get(), g))).get(MainRoadSpeedSetting.class), t);
        instance.unitsTree = new SlideshowViewModel(instance, new ViewModelProvider(instance, viewModelFactory(() -> new SecondClassRoadSpeedLimit(r, roadSecondClassSpeedSettingProvider.get(), g))).get(SecondClassRoadSpeedLimit.class), t);
        instance.speedItems = new CachedRouteLoader(instance, new ViewModelProvider(instance, viewModelFactory(() -> new CitySpeedLimitItem(r, speedRoadCitySettingProvider.get(), g))).get(CitySpeedLimitItem.class), t);
        instance.fuelItems = new LimitsFuel(instance, new ViewModelProvider(instance, viewModelFactory(() -> new CitySpeedItem(r, citySpeedSettingProvider.get(), g))).get(CitySpeedItem.class), t);
        instance.unitsItems = new LifecycleBoundAction(instance, new ViewModelProvider(instance, viewModelFactory(() -> new DirtyRoadSpeedItem(r, roadDirtySettingPreferenceProvider.get(), g))).get(DirtyRoadSpeedItem.class), t);
        instance.warnings = new LimitsWarnings(instance, new ViewModelProvider(instance, viewModelFactory(() -> new SpeedLimitFerryRoadItem(r, ferrySpeedSettingProvider.get(), g))).get(SpeedLimitFerryRoadItem.class), t);
        instance.extras = new LimitsExtras(instance, new ViewModelProvider(instance, viewModelFactory(() -> new CrossCountryRoadSpeedItem(r, crossCountrySpeedSettingProvider.get(), g))).get(CrossCountryRoadSpeedItem.class), t);
    }

    /**
     * The number input the vehicle data page's truck rows open (length, width, height, weight, axle load): the
     * options map (the first commit's MapSettingsComponent: the details page's map), the hint toast over the
     * dialog, the screen's theme and its view model.
     */
    public void injectSettingsInputDialog(SettingsInputDialog instance) {
        instance.inputListener = themeViewModelProvider.get();
        // The input view model takes the registry and resources.
        instance.viewModelFactory = viewModelFactory(() -> new SettingsInputViewModel(providerRegistryProvider.get(), resourceAccessorProvider.get()));
        // A new options map over the kept settings, so the value entered changes the same object
        // that the row shows.
        instance.optionValues = settingsOptions();
        // requireContext throws IllegalStateException unless the dialog is attached when it is
        // injected.
        instance.unit = new ContextSession(instance.requireContext());
    }

    public void injectSoundMessagesSettingsActivity(SoundMessagesSettingsActivity instance) {
        instance.binding = settingsNavigator(instance);
        instance.theme = themeManagerProvider.get();
        instance.settingsTreeRoot = providerRegistryProvider.get();
        instance.screen = resourceAccessorProvider.get();
        instance.toolbarProvider = themeViewModelProvider.get();
        // The navigation settings updater goes in as preferences.
        instance.preferences = navigationSettingsUpdaterProvider.get();
        // The rows (SoundSettingsFactories: each binding over its item, the item the screen's view model over its
        // setting); the sequence rows share the first-command and second-message settings they follow.
        PreferenceStore4 p = preferenceStore4Provider.get();
        // instance.screen holds the resource accessor and instance.toolbarProvider the theme view
        // model; the locals below rely on that.
        ResourceAccessor r = instance.screen;
        ProviderRegistry g = instance.settingsTreeRoot;
        NavigationActions n = instance.binding;
        ThemeViewModel t = instance.toolbarProvider;
        // First command is shared by the units, commands and navigation commands rows; second
        // message by those three plus the voice and sequence rows.
        FirstCommandSoundSetting firstCommand = shared(FirstCommandSoundSetting.class, () -> ComponentFactory5.createFirstCommandSoundSetting(p, r));
        DecodedResult secondMessage = shared(DecodedResult.class, () -> new DecodedResult(p, r));
        instance.menu = new MessagesMenu(instance, new ViewModelProvider(instance, viewModelFactory(() -> new SoundWelcomeSettingsItem(r, n, shared(Options.class, () -> new Options(p, r)), g))).get(SoundWelcomeSettingsItem.class), t);
        instance.messagesTree = new LifecycleBoundSubscription(instance, new ViewModelProvider(instance, viewModelFactory(() -> new SoundStraightAheadSetting(r, n, shared(StraightAheadSoundSetting.class, () -> new StraightAheadSoundSetting(p, r)), g))).get(SoundStraightAheadSetting.class), t);
        instance.switches = new MessagesUnits(instance, new ViewModelProvider(instance, viewModelFactory(() -> new SoundUnitsSetting(r, n, firstCommand, secondMessage, g))).get(SoundUnitsSetting.class), t);
        instance.extras = new SoundCommandsPickerViewModel(instance, new ViewModelProvider(instance, viewModelFactory(() -> new SoundCommandsSetting(r, n, shared(FirstCommandPreference.class, () -> ComponentFactory5.createFirstCommandPreference(p, r)), firstCommand, secondMessage, g))).get(SoundCommandsSetting.class), t);
        instance.alertsItems = new MessagesAlerts(instance, new ViewModelProvider(instance, viewModelFactory(() -> new SoundNavigationCommandsViewModel(r, n, shared(SoundNavigationFirstOnlyPreference.class, () -> ComponentFactory5.createSoundNavigationFirstOnlyPreference(p, r)), firstCommand, secondMessage, g))).get(SoundNavigationCommandsViewModel.class), t);
        instance.voiceItems = new MessagesVoice(instance, new ViewModelProvider(instance, viewModelFactory(() -> new SoundVoiceSetting(r, n, secondMessage, g))).get(SoundVoiceSetting.class), t);
        instance.warnings = new DslSubclass(instance, new ViewModelProvider(instance, viewModelFactory(() -> new SoundMessageSequencePreference(r, n, shared(SecondsBeforeManoeuvrePreference.class, () -> ComponentFactory5.createSecondsBeforeManoeuvrePreference(p, r)), secondMessage, g))).get(SoundMessageSequencePreference.class), t);
        instance.units = new ScaleSliderItem(instance, new ViewModelProvider(instance, viewModelFactory(() -> new SoundSequenceThirdCommandSetting(r, n, shared(SoundSequenceValue.class, () -> new SoundSequenceValue(p, r)), g))).get(SoundSequenceThirdCommandSetting.class), t);
        instance.toggle = new ExtendedPickerViewModel(instance, new ViewModelProvider(instance, viewModelFactory(() -> new SoundCornersItem(r, n, shared(SoundCornersPreference.class, () -> ComponentFactory5.createSoundCornersPreference(p, r)), g))).get(SoundCornersItem.class), t);
        instance.speechItems = new SettingsDataSource(instance, new ViewModelProvider(instance, viewModelFactory(() -> new PoiSoundSettingsItem(r, n, shared(ActiveCommandPoiSetting.class, () -> ComponentFactory5.createActiveCommandPoiSetting(p, r)), g))).get(PoiSoundSettingsItem.class), t);
        instance.defaults = new UpdateLoader(instance, new ViewModelProvider(instance, viewModelFactory(() -> new GpsSoundCommandSetting(r, n, shared(SettingModel.class, () -> new SettingModel(p, r)), g))).get(GpsSoundCommandSetting.class), t);
        instance.tts = new ExtendedDsl3(instance, new ViewModelProvider(instance, viewModelFactory(() -> new RouteDistanceSoundSetting(r, n, shared(SoundRouteDistanceSetting.class, () -> ComponentFactory5.createSoundRouteDistanceSetting(p, r)), g))).get(RouteDistanceSoundSetting.class), t);
        instance.volume = new ThemedViewModel(instance, new ViewModelProvider(instance, viewModelFactory(() -> new ThemedSettingItem(r, n, shared(DistanceIntervalSettingUseCase.class, () -> new DistanceIntervalSettingUseCase(p, r)), g))).get(ThemedSettingItem.class), t);
    }

    public void injectAutomaticFunctionsSettingsActivity(AutomaticFunctionsSettingsActivity instance) {
        // The navigator goes in as pageInjector, set first because the rows read it back.
        instance.pageInjector = settingsNavigator(instance);
        AutomaticFunctionsInjector.injectTheme(instance, themeManagerProvider.get());
        AutomaticFunctionsInjector.injectProviderRegistry(instance, providerRegistryProvider.get());
        AutomaticFunctionsInjector.injectResourceAccessor(instance, resourceAccessorProvider.get());
        AutomaticFunctionsInjector.injectThemeViewModel(instance, themeViewModelProvider.get());
        // The seven rows: each item is the screen's view model over its preference (matched by preference key); the
        // scale-before-manoeuvre and POI-zoom value rows follow their on/off settings.
        PreferenceStore4 preferences = preferenceStore4Provider.get();
        ResourceAccessor resources = resourceAccessorProvider.get();
        ProviderRegistry registry = providerRegistryProvider.get();
        NavigationActions navigator = instance.pageInjector;
        ThemeViewModel theme = themeViewModelProvider.get();
        // The scale-before-manoeuvre and POI-zoom switches are read once and passed to both their
        // item and their value row.
        SettingsObservable scaleBeforeManeuver = shared(SettingsObservable.class, () -> new SettingsObservable(preferences, resources));
        AutoZoomPoiWarnerSetting poiZoom = shared(AutoZoomPoiWarnerSetting.class, () -> ComponentFactory5.createAutoZoomPoiWarnerSetting(preferences, resources));
        // The rotation row's change locks this screen's orientation 1.5 s later (first commit's provideDelayedTimer).
        shared(ScreenOrientationPreference.class, () -> new ScreenOrientationPreference(preferences, resources)).setChanger(new ActivityTimeoutTimer(instance, 1500L));
        // One factory for seven classes, matched by identity.
        ViewModelProvider models = new ViewModelProvider(instance, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                if (modelClass == Params.class) {
                    return modelClass.cast(new Params(resources, shared(AutomaticNightModeOptionUseCase.class, () -> ComponentFactory5.createAutomaticNightModeOptionUseCase(preferences, resources)), registry, navigator));
                }
                if (modelClass == ScaleBeforeManeuverItem.class) {
                    return modelClass.cast(new ScaleBeforeManeuverItem(resources, scaleBeforeManeuver, registry, navigator));
                }
                if (modelClass == MapScaleBeforeManeuverSetting.class) {
                    return modelClass.cast(new MapScaleBeforeManeuverSetting(resources, navigator, shared(SettingItemHost.class, () -> new SettingItemHost(preferences, resources)), scaleBeforeManeuver, registry));
                }
                if (modelClass == PoiZoomItem.class) {
                    return modelClass.cast(new PoiZoomItem(resources, poiZoom, registry, navigator));
                }
                if (modelClass == AutomaticPoiZoomSetting.class) {
                    return modelClass.cast(new AutomaticPoiZoomSetting(resources, navigator, shared(PoiDriveScaleSetting.class, () -> ComponentFactory5.createPoiDriveScaleSetting(preferences, resources)), poiZoom, registry));
                }
                if (modelClass == AutoRotateSetting.class) {
                    return modelClass.cast(new AutoRotateSetting(resources, shared(AutoRotateToDirectionSetting.class, () -> ComponentFactory5.createAutoRotateToDirectionSetting(preferences, resources)), registry, navigator));
                }
                // Any class not listed gets the rotation row, over the kept
                // ScreenOrientationPreference whose changer was just set to this screen's timer;
                // the preference is app-wide, so it keeps the timer of the latest injected screen.
                return modelClass.cast(new AutoScreenRotationSetting(resources, navigator, shared(ScreenOrientationPreference.class, () -> new ScreenOrientationPreference(preferences, resources)), registry));
            }
        });
        // Each helper asks for its class once; the screen's store keeps the models.
        AutomaticFunctionsInjector.injectLegacyAdapter(instance, new LegacyAdapter(instance, models.get(Params.class), theme));
        AutomaticFunctionsInjector.injectMapHelper(instance, new MapHelper(instance, models.get(ScaleBeforeManeuverItem.class), theme));
        AutomaticFunctionsInjector.injectDetailViewModel(instance, new DetailViewModel(instance, models.get(MapScaleBeforeManeuverSetting.class), theme));
        AutomaticFunctionsInjector.injectSubViewModelHolder(instance, new SubViewModelHolder(instance, models.get(PoiZoomItem.class), theme));
        AutomaticFunctionsInjector.injectDialogHelper(instance, new DialogHelper(instance, models.get(AutomaticPoiZoomSetting.class), theme));
        AutomaticFunctionsInjector.injectEventBus(instance, new EventBus(instance, models.get(AutoRotateSetting.class), theme));
        AutomaticFunctionsInjector.injectThemedViewModelHost(instance, new ThemedViewModelHost(instance, models.get(AutoScreenRotationSetting.class), theme));
    }

    public void injectBluetoothSettingsActivity(BluetoothSettingsActivity instance) {
        // binding is set first, since the row factories read it when they run.
        instance.binding = settingsNavigator(instance);
        BluetoothSettingsBinder.injectScreen(instance, resourceAccessorProvider.get());
        BluetoothSettingsBinder.injectTheme(instance, themeManagerProvider.get());
        BluetoothSettingsBinder.injectSettingsTree(instance, providerRegistryProvider.get());
        BluetoothSettingsBinder.injectServiceHost(instance, androidAutoServiceProvider.get());
        BluetoothSettingsBinder.injectToolbarProvider(instance, themeViewModelProvider.get());
        // Its two rows (use Bluetooth, sound delay): the items are the screen's view models over their settings.
        ResourceAccessor resources = resourceAccessorProvider.get();
        // The Bluetooth row uses the kept BluetoothSettings, which is also the BLUETOOTH_USE
        // option.
        BluetoothSettingsBinder.injectSwitches(instance, new ThemedLifecycleViewModel(instance, new ViewModelProvider(instance, viewModelFactory(() -> new BluetoothUseSetting(resources,
                instance.binding, shared(BluetoothSettings.class, () -> new BluetoothSettings(preferenceStore4Provider.get(), resources)), providerRegistryProvider.get()))).get(BluetoothUseSetting.class), themeViewModelProvider.get()));
        // The delay row uses the kept SoundDelayUseCase, which is also the BLUETOOTH_DELAY option.
        BluetoothSettingsBinder.injectPreferences(instance, new BluetoothPreferences(instance, new ViewModelProvider(instance, viewModelFactory(() -> new SoundBluetoothDelayItem(resources,
                instance.binding, shared(SoundDelayUseCase.class, () -> new SoundDelayUseCase(preferenceStore4Provider.get(), resources)), providerRegistryProvider.get()))).get(SoundBluetoothDelayItem.class), themeViewModelProvider.get()));
    }

    public void injectCheckInternetConnectionDialog(CheckInternetConnectionDialog instance) {
        // The dialog's update info is the FlagProvider from stateQueryProvider.
        CheckInternetDialogBinder.bindUpdateInfo(instance, stateQueryProvider.get());
    }

    public void injectChooseMapSettingsActivity(ChooseMapSettingsActivity instance) {
        instance.setSettingsNavigator(settingsNavigator(instance));
        instance.setResourceProvider(resourceAccessorProvider.get());
        // A method reference to getLifecycle serves as the owner.
        instance.setLifecycleOwner(instance::getLifecycle);
        // A new availability use case per screen.
        instance.setAvailableMapItemsUseCase(new MapAvailabilityUseCase());
        instance.setThemeViewModel(themeViewModelProvider.get());
        instance.setThemeRepository(themeManagerProvider.get());
        instance.setAppSchedulers(providerRegistryProvider.get());
    }

    public void injectGeneralBillingPreferenceLauncher(GeneralBillingPreferenceLauncher instance) {
        BillingPreferenceBinder.setPurchaseState(instance, dualStateFlagsProvider.get());
        // The billing handler is made from the purchase manager and the feature flags.
        BillingPreferenceBinder.setBillingHandler(instance, HuaweiBillingRestorerFactory.create(huaweiPurchaseManagerProvider.get(), dualStateFlagsProvider.get()));
        BillingPreferenceBinder.setPaymentInfo(instance, purchaseStoreProvider.get());
        BillingPreferenceBinder.setProductList(instance, providerRegistryProvider.get());
    }

    public void injectHWIDRequestActivity(HWIDRequestActivity instance) {
        HwidRequestBinder.injectThemeViewModel(instance, themeViewModelProvider.get());
        HwidRequestBinder.injectViewModelHolder(instance, themeResourceWrapperProvider.get());
        // The view model comes from HwidViewModels.obtainViewModel with a factory for
        // FlagsViewModel.
        HwidRequestBinder.injectHwidRequestViewModel(instance, HwidViewModels.obtainViewModel(viewModelFactory(() -> new FlagsViewModel(providerRegistryProvider.get())), instance));
        HwidRequestBinder.injectSharedPrefSynchronizedWrapper(instance, preferenceStore4Provider.get());
    }

    public void injectWelcomePlayPhoneNumberActivity(WelcomePlayPhoneNumberActivity instance) {
        // PhoneNumberViewModel takes analytics and the registry.
        instance.viewModelFactory = viewModelFactory(() -> new PhoneNumberViewModel(analyticsWrapperProvider.get(), providerRegistryProvider.get()));
        instance.setThemeViewModel(themeViewModelProvider.get());
        instance.setThemeResourceWrapper(themeResourceWrapperProvider.get());
        instance.setAnalyticsWrapper(analyticsWrapperProvider.get());
    }

    public void injectLicensePromotionActivity(LicensePromotionActivity instance) {
        LicensePromotionInjector.injectViewModelHolder(instance, themeResourceWrapperProvider.get());
        LicensePromotionInjector.injectThemeViewModel(instance, themeViewModelProvider.get());
        // The promotion view model is made through LicensePromotionViewModelFactory with a factory
        // for PermissionViewModel.
        LicensePromotionInjector.injectLicensePromotionViewModel(instance, LicensePromotionViewModelFactory.createViewModel(viewModelFactory(() -> new PermissionViewModel(providerRegistryProvider.get())), instance));
    }

    public void injectMapCloudSettingsActivity(MapCloudSettingsActivity instance) {
        MapCloudSettingsInjector.injectSettingsTree(instance, providerRegistryProvider.get());
        MapCloudSettingsInjector.injectScreen(instance, resourceAccessorProvider.get());
        MapCloudSettingsInjector.injectTheme(instance, themeManagerProvider.get());
        MapCloudSettingsInjector.injectToolbarProvider(instance, themeViewModelProvider.get());
        // The five rows: each item is the screen's view model from the settings module's factories (Builder),
        // placed after the voice rows (RouteStepCounter over the voice settings, as the settings screen counts them).
        PreferenceStore4 preferences = preferenceStore4Provider.get();
        ResourceAccessor resources = resourceAccessorProvider.get();
        MapCloudSession mapCloud = mapCloudSessionProvider.get();
        // A new navigator bound to this page.
        NavigationActions navigator = settingsNavigator(instance);
        // A row counter over the kept voice settings, as the hub builds it; its count is read when
        // MapCloudSetting is created.
        RouteStepCounter rows = unnamed.Builder.createService06(soundReaderSettings());
        // The same kept presenter and history config as the hub and the details page.
        CloudControlPresenter presenter = shared(CloudControlPresenter.class, () -> FeatureFactory.provideCloudControlPresenter(preferences, resources, mapCloud));
        ApiConfig2 apiConfig = shared(ApiConfig2.class, () -> new ApiConfig2(preferences, resources, mapCloud));
        // This provider's factory makes only MapCloudSetting.
        ViewModelProvider models = new ViewModelProvider(instance, viewModelFactory(() -> new MapCloudSetting(resources, providerRegistryProvider.get(), mapCloud, navigator, rows.getCount())));
        MapCloudSettingsInjector.injectBinding(instance, new ProgressFlowHelper(instance, models.get(MapCloudSetting.class), themeViewModelProvider.get()));
        // The other rows use the same Builder factories as the hub's rows, so both screens share
        // their settings objects.
        MapCloudSettingsInjector.injectCloudPreferences(instance, unnamed.Builder.createUseCase35(instance, new ViewModelProvider(instance,
                unnamed.Builder.createService13(apiConfig, presenter, resources, navigator, providerRegistryProvider.get(), rows)).get(MapCloudHistoryItem.class), themeViewModelProvider.get()));
        MapCloudSettingsInjector.injectThemeDefaults(instance, unnamed.Builder.createUseCase54(instance, new ViewModelProvider(instance,
                unnamed.Builder.createService47(shared(CloudFavoritesSetting.class, () -> new CloudFavoritesSetting(preferences, resources, mapCloud)), presenter, resources, navigator, providerRegistryProvider.get(), rows)).get(CloudFavoritesEntry.class), themeViewModelProvider.get()));
        MapCloudSettingsInjector.injectDefaultsProvider(instance, unnamed.Builder.createUseCase14(instance, new ViewModelProvider(instance,
                unnamed.Builder.createService12(shared(MapCloudSettingsPreference.class, () -> new MapCloudSettingsPreference(preferences, resources, mapCloud)), presenter, resources, navigator, providerRegistryProvider.get(), rows)).get(CloudSettingsItem.class), themeViewModelProvider.get()));
        MapCloudSettingsInjector.injectDefaultsHolder(instance, unnamed.Builder.createUseCase04(instance, new ViewModelProvider(instance,
                unnamed.Builder.createService32(apiConfig, presenter, resources, navigator, providerRegistryProvider.get(), rows, mapCloud)).get(RemoveMapCloudAccountItem.class), themeViewModelProvider.get()));
    }

    public void injectMapScaleSettingsActivity(MapScaleSettingsActivity instance) {
        // A new navigator bound to this page.
        instance.navigator = settingsNavigator(instance);
        MapScaleSettingsActivityInjector.injectScreenHelper(instance, themeViewModelProvider.get());
        MapScaleSettingsActivityInjector.injectAppSchedulers(instance, providerRegistryProvider.get());
        MapScaleSettingsActivityInjector.injectSettingsSession(instance, resourceAccessorProvider.get());
        MapScaleSettingsActivityInjector.injectTheme(instance, themeManagerProvider.get());
        // The six scale rows, 2D and 3D levels I-III (city, middle, review): each item is the screen's view model over its
        // scale setting, the graph's showNavigation()...showInternetConnectionDialog() settings (their preference keys).
        ResourceAccessor resources = resourceAccessorProvider.get();
        // The locals capture bindings read once; the factory below uses them whenever it runs.
        ProviderRegistry registry = providerRegistryProvider.get();
        NavigationActions navigator = instance.navigator;
        ThemeViewModel theme = themeViewModelProvider.get();
        ViewModelProvider models = new ViewModelProvider(instance, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                if (modelClass == MapScale2DSettingItem.class) {
                    // Each call to showNavigation() and its siblings makes a new setting over
                    // preferenceStoreProvider, not a kept one, so these rows do not hold the
                    // details page's scale objects.
                    return modelClass.cast(new MapScale2DSettingItem(resources, showNavigation().get(), registry, navigator));
                }
                if (modelClass == MapScale2DSecondItem.class) {
                    return modelClass.cast(new MapScale2DSecondItem(resources, showAutomapa2().get(), registry, navigator));
                }
                if (modelClass == MapScale2DThirdItem.class) {
                    return modelClass.cast(new MapScale2DThirdItem(resources, showProlongation2().get(), registry, navigator));
                }
                if (modelClass == Store.class) {
                    return modelClass.cast(new Store(resources, showContextMenuAddEditFavoriteDialog().get(), registry, navigator));
                }
                if (modelClass == Settings3.class) {
                    return modelClass.cast(new Settings3(resources, openAutoRadar().get(), registry, navigator));
                }
                // Any class not listed gets the 3D level III item.
                return modelClass.cast(new MapScale3DThirdItem(resources, showInternetConnectionDialog().get(), registry, navigator));
            }
        });
        MapScaleSettingsActivityInjector.injectDialogHelper(instance, new MapScaleDialogHelper(instance, models.get(MapScale2DSettingItem.class), theme));
        MapScaleSettingsActivityInjector.injectMapHelper(instance, new MapScaleMapHelper(instance, models.get(MapScale2DSecondItem.class), theme));
        MapScaleSettingsActivityInjector.injectMapScaleHelper(instance, new ComponentHolder(instance, models.get(MapScale2DThirdItem.class), theme));
        MapScaleSettingsActivityInjector.injectLogHelper(instance, new DslWrapper2(instance, models.get(Store.class), theme));
        MapScaleSettingsActivityInjector.injectEventBus(instance, new CustomDsl(instance, models.get(Settings3.class), theme));
        MapScaleSettingsActivityInjector.injectResourceHelper(instance, new MapSettingItem(instance, models.get(MapScale3DThirdItem.class), theme));
    }

    public void injectOperatorLicenseManagementActivity(OperatorLicenseManagementActivity instance) {
        LicenseActivityBinder.setThemeViewModel(instance, themeViewModelProvider.get());
        LicenseActivityBinder.setLicenseSession(instance, new OperatorAbonamentIntentCreator(playbackInfoProvider.get()));
        // The subscription view model takes a new billing product list and a new
        // PlaySubscriptionRepository.
        instance.viewModelFactory = viewModelFactory(() -> new SubscriptionViewModel2(appSettings3Provider.get(), getBillingProductListWrapper(),
                playbackInfoProvider.get(), resourceAccessorProvider.get(), new PlaySubscriptionRepository(), providerRegistryProvider.get()));
    }

    public void injectOptInOutSettingsActivity(OptInOutSettingsActivity instance) {
        OptInOutSettingsBinder.bindScreen(instance, resourceAccessorProvider.get());
        OptInOutSettingsBinder.bindSettingsTree(instance, providerRegistryProvider.get());
        OptInOutSettingsBinder.bindTheme(instance, themeManagerProvider.get());
        OptInOutSettingsBinder.bindToolbarProvider(instance, themeViewModelProvider.get());
        // The four switches: each item is the screen's view model (ViewModelFactory41 and its kin) over its setting.
        ResourceAccessor resources = resourceAccessorProvider.get();
        // A new navigator bound to this page.
        NavigationActions navigator = settingsNavigator(instance);
        // Each switch shares its kept setting with the details page's matching OPTINOUT key.
        OptInOutSettingsBinder.bindBinding(instance, new ConfiguredRouter(instance, new ViewModelProvider(instance, viewModelFactory(() -> new FirebaseAnalyticsOptInItem(resources, navigator,
                shared(FirebaseAnalyticsSetting.class, () -> ComponentFactory5.createFirebaseAnalyticsSetting(preferenceStore4Provider.get(), resources, firebaseOptInControllerProvider.get())), providerRegistryProvider.get()))).get(FirebaseAnalyticsOptInItem.class), themeViewModelProvider.get()));
        OptInOutSettingsBinder.bindSwitches(instance, new DslAdapter(instance, new ViewModelProvider(instance, viewModelFactory(() -> new AutomapaAnalyticsSettingsItem(resources, navigator,
                shared(AnalyticsSetting.class, () -> ComponentFactory5.createAnalyticsSetting(preferenceStore4Provider.get(), resources, optInOutSettingsProvider.get())), providerRegistryProvider.get()))).get(AutomapaAnalyticsSettingsItem.class), themeViewModelProvider.get()));
        OptInOutSettingsBinder.bindPreferences(instance, new SimplePickerViewModel(instance, new ViewModelProvider(instance, viewModelFactory(() -> new OptInOutExternalAnalyticsItem(resources, navigator,
                shared(ExternalAnalyticsSetting.class, () -> ComponentFactory5.createExternalAnalyticsSetting(preferenceStore4Provider.get(), resources, analyticsOptInControllerProvider.get())), providerRegistryProvider.get()))).get(OptInOutExternalAnalyticsItem.class), themeViewModelProvider.get()));
        OptInOutSettingsBinder.bindDefaults(instance, new OptInDefaults(instance, new ViewModelProvider(instance, viewModelFactory(() -> new GoogleAdTargetingOptItem(resources, navigator,
                shared(GoogleAdTargetingSetting.class, () -> ComponentFactory5.createGoogleAdTargetingSetting(preferenceStore4Provider.get(), resources, googleOptInSyncProvider.get())), providerRegistryProvider.get()))).get(GoogleAdTargetingOptItem.class), themeViewModelProvider.get()));
    }

    public void injectRegulationActivity(RegulationActivity instance) {
        RegulationActivityAccessors.setRegulationConfig(instance, themeViewModelProvider.get());
        // A new LanguageViewModel per screen, set directly rather than through a
        // ViewModelProvider.
        RegulationActivityAccessors.setCurrentRegulation(instance, new LanguageViewModel(providerRegistryProvider.get()));
    }

    public void injectSpeedExceededSettingActivity(SpeedExceededSettingActivity instance) {
        SpeedExceededSettingBinder.setTheme(instance, themeManagerProvider.get());
        SpeedExceededSettingBinder.setSpeedLimitSource(instance, providerRegistryProvider.get());
        SpeedExceededSettingBinder.setAlertTimer(instance, themeViewModelProvider.get());
        SpeedExceededSettingBinder.setAlertSound(instance, resourceAccessorProvider.get());
        // The warning's on/off row and the "exceeded by" and repeat rows that follow its setting (ActivityInjectors
        // SpeedExceededSettingComponent ids 4-9).
        PreferenceStore4 preferences = preferenceStore4Provider.get();
        ResourceAccessor resources = resourceAccessorProvider.get();
        // A new navigator bound to this page.
        NavigationActions navigator = settingsNavigator(instance);
        // One kept warning setting for the on/off, exceeded-by and repeat rows, also the
        // SPEED_EXCEEDED_WARN option.
        SoundSpeedLimitWarningSetting warning = shared(SoundSpeedLimitWarningSetting.class, () -> ComponentFactory5.createSoundSpeedLimitWarningSetting(preferences, resources));
        SpeedExceededSettingBinder.setAlertConfig(instance, new DefaultPickerViewModel(instance, new ViewModelProvider(instance, viewModelFactory(() -> new SpeedExceededWarnItem(resources,
                navigator, warning, providerRegistryProvider.get()))).get(SpeedExceededWarnItem.class), themeViewModelProvider.get()));
        SpeedExceededSettingBinder.setAlertNotifier(instance, new SpeedLimitWarningPickerViewModel(instance, new ViewModelProvider(instance, viewModelFactory(() -> new SpeedLimitWarningSetting(resources,
                navigator, shared(SoundSpeedLimitSetting.class, () -> ComponentFactory5.createSoundSpeedLimitSetting(preferences, resources)), warning, providerRegistryProvider.get()))).get(SpeedLimitWarningSetting.class), themeViewModelProvider.get()));
        SpeedExceededSettingBinder.setAlertDisplay(instance, new BaseDslController(instance, new ViewModelProvider(instance, viewModelFactory(() -> new SpeedLimitRepeatOption(resources,
                navigator, shared(SpeedLimitRepeatSetting.class, () -> new SpeedLimitRepeatSetting(preferences, resources)), warning, providerRegistryProvider.get()))).get(SpeedLimitRepeatOption.class), themeViewModelProvider.get()));
    }

    public void injectSplashScreenActivity(pl.galnovex.common.info.SplashScreenActivity instance) {
        SplashScreenFields.setSplashSettings(instance, toggleStateProvider.get());
        SplashScreenFields.setSplashService(instance, androidAutoServiceProvider.get());
        SplashScreenFields.setSplashHelper(instance, splashScreenStateProvider.get());
        SplashScreenFields.setSplashProvider(instance, analyticsWrapperProvider.get());
        SplashScreenFields.setSplashRouter(instance, presenter2Provider.get());
        // A new splash controller for each screen.
        SplashScreenFields.setSplashScreenController(instance, splashScreenControllerProvider.get());
        instance.viewModelFactory = splashViewModelFactory();
    }

    /** The splash and about screens' view model: its map-update model, built as the screen factories build it. */
    public ViewModelProvider.Factory splashViewModelFactory() {
        // AppBase.isOnlineVersion() is read when the view model is created, not when the factory
        // is made.
        return viewModelFactory(() -> new LicensedMapUpdater(autoMapaWrapperProvider.get(), licenseManagerWrapperProvider.get(),
                FeatureFactory.provideAppLogger(appBase), AppBase.isOnlineVersion(), resourceAccessorProvider.get(),
                releaseRepositoryProvider.get(), editionUseCaseProvider.get(), preferenceStore4Provider.get(),
                mapVersionRepositoryProvider.get(), presenter2Provider.get(), providerRegistryProvider.get()));
    }

    public void injectStoreActivity(StoreActivity instance) {
        StoreActivityInjector2.injectNetworkWrapper(instance, stateQueryProvider.get());
        StoreActivityInjector2.injectVisible(instance, playbackInfoProvider.get());
        StoreActivityInjector2.injectRepository(instance, resourceAccessorProvider.get());
        StoreActivityInjector2.injectScale(instance, themeViewModelProvider.get());
        // The purchase side: operator intents, the product list, Huawei and Play purchases and the screen's view model.
        BillingProductList products = getBillingProductListWrapper();
        StoreActivityInjector2.injectSubscription(instance, new OperatorAbonamentIntentCreator(playbackInfoProvider.get()));
        // The product list read just above, one object for the operator, store and view model
        // parts of this screen.
        StoreActivityInjector2.injectPreferences(instance, products);
        StoreActivityInjector2.injectStore(instance, huaweiPurchaseManagerProvider.get());
        // A new Play purchase controller for this screen.
        StoreActivityInjector2.injectRouteEnabled(instance, googlePlayPurchaseController());
        // The store view model's three parts all work on that one product list.
        StoreActivityInjector2.injectSelectedValue(instance, new ViewModelProvider(instance, viewModelFactory(() -> new StoreViewModel(
                new BillingStatusViewModel(products, playbackInfoProvider.get()),
                new LicenseStateViewModel(products, resourceAccessorProvider.get(), subscriptionClientProvider.get()),
                new GooglePlaySubscriptionPurchase(products, resourceAccessorProvider.get(), subscriptionClientProvider.get(), purchaseStoreProvider.get(), productIdsSubjectProvider.get()),
                products, billingActivityStateProvider.get()))).get(StoreViewModel.class));
    }

    /** The Play purchases (store screen and the purchase controller). */
    public GooglePlayPurchaseController googlePlayPurchaseController() {
        // New on each call: a billing flow over analytics, the billing client, subscription info
        // and the purchase store, plus the kept product handler and subscription checker.
        return FeatureFactory.provideGooglePlayPurchaseController(FeatureFactory.providePlayBillingFlow(analyticsWrapperProvider.get(), billingClientWrapperProvider.get(), FeatureFactory.provideSubscriptionInfoProvider(subscriptionClientProvider.get(), brandResourcesProvider.get(), splashHelperProvider.get()), purchaseStoreProvider.get()), subscriptionProductsHandlerProvider.get(), googleApiSubscriptionCheckerProvider.get(), billingProductFactoryProvider.get(), FeatureFactory.provideBillingProductFactory());
    }

    public void injectWelcomeActivity(WelcomeActivity instance) {
        WelcomeBinder.injectPromoController(instance, referrerPrefsProvider.get());
        WelcomeBinder.injectDeviceInfo(instance, dualStateFlagsProvider.get());
    }

    /**
     * The Map Cloud settings sync's cached settings (the first commit's synced-settings map, keyed by SettingKeys):
     * the settings in the tree that hold their value as a TokenHolder under the key's preference; the other keys
     * (traffic, night colours, road outlines, font size, eco mode, auto night mode, scale before manoeuvre) have no
     * TokenHolder here, so the synchronizer reads and writes them in the preferences.
     */
    public Map<SettingKeys, MapController2> syncedSettings() {
        // The locals are read once and reused by the new settings below.
        PreferenceStore4 p = preferenceStore4Provider.get();
        ResourceAccessor r = resourceAccessorProvider.get();
        Map<SettingKeys, MapController2> map = new HashMap<>();
        // Auto-radar, GPS traces and sound mode are the graph's kept objects; the other entries
        // are new instances just for this map, separate from those shared() keeps.
        map.put(SettingKeys.AUTORADAR_ACTIVE, synced(autoRadarOptionProvider.get()));
        map.put(SettingKeys.NAVIGATE_DURING_SLEEP, synced(new NavigateSettingsPreference(p, r)));
        map.put(SettingKeys.AUTOSAVE_GPS_TRACK, synced(gpsTracesSettingProvider.get()));
        map.put(SettingKeys.DAYCOLORS, synced(new DayMapColorsSetting(p, colorFiles(), r, outlineSettingsSinkProvider.get())));
        map.put(SettingKeys.SOUND_MODE, synced(soundsOptionControllerProvider.get()));
        // The night mode entry looks up the colour mode controller through the method reference
        // each time it is asked.
        map.put(SettingKeys.NIGH_MODE, ComponentFactory5.listProviderOfColorModeController(colorModeControllerProvider::get));
        map.put(SettingKeys.CLOSEUP_SCALE_3D, synced(new SettingItemHost(p, r)));
        map.put(SettingKeys.DRIVE_SCALE_2D_1, synced(new CityDriveScaleSetting2(p, r)));
        map.put(SettingKeys.DRIVE_SCALE_2D_2, synced(new MiddleScale2dSetting(p, r)));
        map.put(SettingKeys.DRIVE_SCALE_2D_3, synced(new ReviewScale2dSetting(p, r)));
        map.put(SettingKeys.DRIVE_SCALE_3D_1, synced(new RawResponse(p, r)));
        map.put(SettingKeys.DRIVE_SCALE_3D_2, synced(new DriveScale3DSettingsSlider(p, r)));
        map.put(SettingKeys.DRIVE_SCALE_3D_3, synced(new DriveScale3DSetting2(p, r)));
        return map;
    }

    /**
     * Two nested suppliers that always return the setting given here.
     */
    private static MapController2 synced(TokenHolder setting) {
        return () -> () -> setting;
    }

    /**
     * Sets the members of AppBase that the graph can build; syncSettings as the first commit's settingsSynchronizer()
     * (its synced-settings map built once, on first use).
     */
    @Override
    public void inject(AppBase appBase) {
        // DoubleCheck around syncedSettings means the map is built at the synchronizer's first
        // read and kept after that.
        Provider<Map<SettingKeys, MapController2>> synced = DoubleCheck.provider(this::syncedSettings);
        // The synchronizer gets the ConfigSource and the theme controller.
        AppBaseInjector.setSyncSettings(appBase, new SettingsSynchronizer(appBase, preferenceStore4Provider.get(), synced::get, themeController2Provider.get()));
        AppBaseInjector.setResourceProvider(appBase, resourceAccessorProvider.get());
        // The engine controller is adapted to EngineControl for the application.
        AppBaseInjector.setFlutterEngineInitializer(appBase, FeatureFactory.asEngineControl(flutterEngineControllerProvider.get()));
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
        // The injector map is built here, after the other members are set.
        AppBaseInjector.setDispatchingAndroidInjector(appBase, androidInjector());
    }

    @Override
    public AnalyticsTracker3 analyticsTracker() {
        // analyticsTracker() and getAnalyticsTracker() return the same kept tracker.
        return analyticsTracker3Provider.get();
    }

    @Override
    public SplashHelper getSplashHelper() {
        // Returns splashScreenStateProvider's SplashHelper, not splashHelperProvider's purchase
        // state.
        return splashScreenStateProvider.get();
    }

    @Override
    public NavigationStateStore getNavigation() {
        // getNavigation() and getNavigationInfoPublisher() return the same store.
        return navigationStateStoreProvider.get();
    }

    @Override
    public NavigationChannelHandler navigationChannelHandler() {
        // The menu channel, registered on the graph's messenger.
        return menuChannelProvider.get();
    }

    @Override
    public ManeuversListStore maneuversListStore() {
        return maneuversListStoreProvider.get();
    }

    @Override
    public SubscriptionProlongation subscriptionProlongation() {
        return subscriptionProlongationProvider.get();
    }

    @Override
    public SubscriptionCache subscriptionCache() {
        return subscriptionCacheProvider.get();
    }

    @Override
    public LicenseSyncState licenseSyncState() {
        return licenseSyncStateProvider.get();
    }

    @Override
    public OnChangeStartPointUseCase startPointListener() {
        return onChangeStartPointUseCaseProvider.get();
    }

    @Override
    public PointOptionsBarPresenter2 getRecentLocations() {
        // A new presenter on each call, over the kept focused-icon state.
        return FeatureFactory.providePointOptionsBarPresenter(focusedIconStateProvider.get());
    }

    @Override
    public DownloadAlarm getDownloadAlarm() {
        return downloadAlarmProvider.get();
    }

    @Override
    public NightlyUpdateDownloadStatus getNightlyDownloadStatus() {
        return nightlyUpdateDownloadStatusProvider.get();
    }

    @Override
    public Presenter2 getConfigWrapper() {
        // The map update source from presenter2Provider.
        return presenter2Provider.get();
    }

    @Override
    public MapUpdateRepository getMapUpdateRepository() {
        return mapUpdateRepositoryProvider.get();
    }

    @Override
    public NavigationSettingsUpdater getNavigationSettings() {
        return navigationSettingsUpdaterProvider.get();
    }

    @Override
    public EngineControl lazyInitializer() {
        // The engine controller, the same one AppBase gets.
        return flutterEngineControllerProvider.get();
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
        // The same wrapper as getAnalyticsWrapper().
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
    public AndroidAutoService getAndroidAutoService() {
        // The car app service companion, as getCarContextProvider() and getServiceReference() also
        // return.
        return androidAutoServiceProvider.get();
    }

    @Override
    public AutoMapaWrapper getAutoMapa() {
        // The same engine wrapper as autoMapaWrapper() and getAutoMapaWrapper().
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
    public AndroidAutoService getCarContextProvider() {
        // Returns the car app service companion, not a car context.
        return androidAutoServiceProvider.get();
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
        // Both download accessors return the MapDownloadController.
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
    public ConfigFlags getConfigFlags() {
        return configFlagsProvider.get();
    }

    @Override
    public LoadingVisibilityStore getLoadingVisibilityStore() {
        return loadingVisibilityStoreProvider.get();
    }

    /**
     * Returns MapContainer.getInstance(), kept by its provider.
     */
    @Override
    public MapContainer getNavigator() {
        return mapContainerProvider.get();
    }

    @Override
    public NewAutoRadarObjectScreen getNewAutoRadarObjectScreen() {
        // A new screen on each call.
        return newAutoRadarObjectScreenProvider.get();
    }

    @Override
    public PipRepository getPipRepository() {
        return pipRepositoryProvider.get();
    }

    @Override
    public DualStateFlags getPlatformServiceWrapper() {
        // Returns the FeatureFlagChecker, not storeConfigProviderProvider's value.
        return dualStateFlagsProvider.get();
    }

    @Override
    public FavoritesDialogLauncher getPointShownFromFavoritesUseCase() {
        return favoritesDialogLauncherProvider.get();
    }

    /** Raised when a search result is shown on the map from the car; one flag for the whole graph. */
    public final java.util.concurrent.atomic.AtomicBoolean showPointOnMapState = new java.util.concurrent.atomic.AtomicBoolean();

    @Override
    public java.util.concurrent.atomic.AtomicBoolean getShowPointOnMapState() {
        // The one flag object; callers change it in place.
        return showPointOnMapState;
    }

    @Override
    public ProviderRegistry getProviderRegistry() {
        // The same registry as getSchedulers().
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
    public AnalyticsSession navigationSessionTracker() {
        return analyticsSessionProvider.get();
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
    public ThemeManager getThemeProvider() {
        // The same theme manager as getThemeManager().
        return themeManagerProvider.get();
    }

    @Override
    public ThemeViewModel getThemeViewModel() {
        // A new theme view model on each call.
        return themeViewModelProvider.get();
    }

    @Override
    public ColorModeToggle getThemeSwitcher() {
        // A new observer on each call, over the kept theme controller.
        return FeatureFactory.provideThemeModeObserver(themeController2Provider.get());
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
        // Returns the ConfigSource.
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

    @Override
    public SplitScreenRepository splitScreenRepository() {
        return splitScreenRepositoryProvider.get();
    }

    @Override
    public DateSelectionListener dialogsRepository() {
        return dateSelectionListenerProvider.get();
    }

    @Override
    public ActivityCallbacks restartApplicationWrapper() {
        return activityCallbacksProvider.get();
    }

    @Override
    public DisplaySettings displaySettings() {
        return displaySettingsProvider.get();
    }

    @Override
    public AutoRadarOption autoRadarOption() {
        return autoRadarOptionProvider.get();
    }

    @Override
    public TrackingConsentStore allowTrackingRepository() {
        return trackingConsentStoreProvider.get();
    }

    @Override
    public GoogleApiSubscriptionChecker subscriptionChecker() {
        return googleApiSubscriptionCheckerProvider.get();
    }

    @Override
    public ModelChangeListener sessionProvider() {
        return sessionProviderProvider.get();
    }

    @Override
    public AppComponent2 getSubscriptionPurchaseManager() {
        return huaweiPurchaseManagerProvider.get();
    }

    @Override
    public SubscriptionDetector getSubscriptionDetector() {
        return licenseFacadeProvider.get();
    }

    @Override
    public BillingProductList getBillingProductListWrapper() {
        // FeatureFactory builds the product list on each call, so a caller that needs one list
        // reads it once, as the store screen does.
        return FeatureFactory.provideBillingProductFactory();
    }

    @Override
    public PlayNetworkWrapper getPlayNetworkWrapper() {
        // Calls AccountFactory.create on each use instead of reading playNetworkWrapperProvider.
        return AccountFactory.create();
    }

    @Override
    public LicenseState2 getLicenseState() {
        return storeConfigStateProvider.get();
    }

    @Override
    public RoadSignsImageHandler roadSignsImageHandler() {
        return roadSignsImageHandlerProvider.get();
    }

    @Override
    public LaneAssistantImagePlugin laneAssistantImagePlugin() {
        return laneAssistantImagePluginProvider.get();
    }

    @Override
    public RouteShownUseCase getRouteShownUseCase() {
        return routeShownUseCaseProvider.get();
    }

    @Override
    public RouteShownUseCase routeShownUseCase() {
        return routeShownUseCaseProvider.get();
    }

    @Override
    public ChannelRegistry getChannelRegistry() {
        return channelRegistryProvider.get();
    }

    @Override
    public NavigationStateStore getNavigationInfoPublisher() {
        return navigationStateStoreProvider.get();
    }

    @Override
    public RouteSinkHolder routeSinkHolder() {
        return routeSinkHolderProvider.get();
    }

    @Override
    public ApplicationNavigationRepository getApplicationNavigationRepository() {
        return applicationNavigationRepositoryProvider.get();
    }

    @Override
    public FlutterNavigator getFlutterAppNavigationChannel() {
        return flutterNavigatorProvider.get();
    }

    @Override
    public ActivityHolder getFlutterPluginRegistryIssueWorkaround() {
        return activityHolderProvider.get();
    }

    @Override
    public PlaybackInfo getMobileNetworkWrapper() {
        return playbackInfoProvider.get();
    }

    @Override
    public ChannelProvider getNavigationRepository() {
        return routePointStoreProvider.get();
    }

    @Override
    public SubscriptionPromptStore getSplashScreenControllerState() {
        return subscriptionPromptStoreProvider.get();
    }

    @Override
    public MapUpdateRecommendedRepository getMapUpdateRecommendedRepository() {
        return mapUpdateRecommendedRepositoryProvider.get();
    }

    @Override
    public TimeChangeLock getGeneralBillingStatusSingleton() {
        // Returns the static TimeChangeLock instance.
        return TimeChangeLock.getInstance();
    }

    @Override
    public ContextToggle getGeneralBillingPreferenceLauncherWrapper() {
        return contextToggleProvider.get();
    }

    @Override
    public Notifier getSystemNavigator() {
        return notifierProvider.get();
    }

    @Override
    public MapCloudSession getMapCloudWrapper() {
        return mapCloudSessionProvider.get();
    }

    @Override
    public DeliveryStateHolder getMapCloudComponent() {
        return deliveryStateHolderProvider.get();
    }

    @Override
    public StorageComponent getStorageComponent() {
        // A new StorageComponent on each call, with a new storage migration.
        return new StorageComponent(FeatureFactory.provideStorageMigration());
    }

    @Override
    public TruckWidthSetting truckWidthPreference() {
        return truckWidthSettingProvider.get();
    }

    @Override
    public TruckHeightSetting2 truckHeightPreference() {
        return truckHeightSettingProvider.get();
    }

    @Override
    public AxleLoadSettingsItem truckAxleLoadPreference() {
        return axleLoadSettingsItemProvider.get();
    }

    @Override
    public TruckLimitSetting truckWeightPreference() {
        return truckLimitSettingProvider.get();
    }

    @Override
    public ServerResponse nonNormativeHeightsPreference() {
        return serverResponseProvider.get();
    }

    @Override
    public PrivilegedTruckSetting truckIsPrivilegedPreference() {
        return privilegedTruckSettingProvider.get();
    }

    @Override
    public SplashScreenController infoComponent() {
        // A new splash controller on each call.
        return splashScreenControllerProvider.get();
    }

    @Override
    public LocationServicesState locationState() {
        return locationServicesStateProvider.get();
    }

    @Override
    public RouteCalculationListener routeCalculationListener() {
        return routeCalculationListenerProvider.get();
    }

    @Override
    public SettingsScreen settingsScreen() {
        // A new car settings screen on each call.
        return settingsScreenProvider.get();
    }

    @Override
    public PointOptionsScreen pointOptionsScreen() {
        // A new point options screen on each call, over the kept bar model.
        return pointOptionsScreenProvider.get();
    }

    @Override
    public SearchRepository getCountryRepository() {
        // The country repository is the search repository.
        return searchRepositoryProvider.get();
    }

    @Override
    public SearchClearer searchClearer() {
        // A new results model on each call.
        return FeatureFactory.provideSearchResultsModel(searchRepositoryProvider.get());
    }

    @Override
    public MapReloader getMapReloader() {
        return mapReloaderProvider.get();
    }

    @Override
    public LoadMapRepository getNativeLib() {
        return loadMapRepositoryProvider.get();
    }

    @Override
    public VehicleBreakSignSetting truckBreakB1SignPreference() {
        return vehicleBreakSignSettingProvider.get();
    }

    @Override
    public PhysicalObstaclesSettingItem physicalObstaclesPreference() {
        return physicalObstaclesSettingItemProvider.get();
    }

    @Override
    public MapAnalyticsTracker getMapTracker() {
        return mapAnalyticsTrackerProvider.get();
    }

    @Override
    public MapSettings getMapSettings() {
        return mapSettingsProvider.get();
    }

    @Override
    public ActivityActionListener getSubscriptionPurchaseWrapper() {
        return purchaseControllerProvider.get();
    }

    @Override
    public AutoNightlyUpdatePreference getUpdateNightMapDataService() {
        return autoNightlyUpdatePreferenceProvider.get();
    }

    @Override
    public AddressSettingsController getLicenseUpdater() {
        return addressSettingsControllerProvider.get();
    }

    @Override
    public pl.galnovex.common.download.repository.MapUpdateRepository getReleaseRepository() {
        return releaseRepositoryProvider.get();
    }

    @Override
    public PointShownFromVoiceSearchUseCase getPointShownFromVoiceSearchUseCase() {
        return pointShownFromVoiceSearchUseCaseProvider.get();
    }

    @Override
    public PointShownFromVoiceSearchUseCase pointShownFromVoiceSearchUseCase() {
        return pointShownFromVoiceSearchUseCaseProvider.get();
    }

    @Override
    public ColorModeController getPreferences() {
        return colorModeControllerProvider.get();
    }

    @Override
    public CacheManager getCacheManager() {
        return cacheManagerProvider.get();
    }

    @Override
    public DownloadServiceConnector getDownloadService() {
        return downloadServiceConnectorProvider.get();
    }

    @Override
    public NightlyUpdateManager getNightlyUpdateManager() {
        return nightlyUpdateManagerProvider.get();
    }

    @Override
    public CarModeHandler getCarModeHandler() {
        return carModeHandlerProvider.get();
    }

    @Override
    public CarServiceRestarter getCarServiceRestarter() {
        return carServiceRestarterProvider.get();
    }

    @Override
    public MapSession getMapSession() {
        return mapSessionProvider.get();
    }

    @Override
    public NavigateDuringSleepUseCase getWindowSettings() {
        // A new use case on each call, over preferenceStoreProvider.
        return new NavigateDuringSleepUseCase(preferenceStoreProvider.get(), resourceAccessorProvider.get());
    }

    @Override
    public AppConfigChannel shutdownEndHandler() {
        // The same app config plugin as shutdownStartHandler().
        return appConfigChannelProvider.get();
    }

    @Override
    public PermissionManager getPermissionsManager() {
        // Returns the static permission manager.
        return PermissionManager.getInstance();
    }

    @Override
    public NetworkHandler getNetworkHandler() {
        return networkHandlerProvider.get();
    }

    @Override
    public AddressStore getAddressStore() {
        return addressStoreProvider.get();
    }

    @Override
    public SearchHistory getSearchHistory() {
        return searchHistoryProvider.get();
    }

    @Override
    public ActivityTypeSink getActivityTypeSink() {
        return activityTypeSinkProvider.get();
    }

    @Override
    public SessionStore getSessionStore() {
        // Returns the static SessionStore instance.
        return SessionStore.instance;
    }

    @Override
    public SearchConfig getSearchConfig() {
        return searchConfigProvider.get();
    }

    @Override
    public MapModeController getMapModeController() {
        return mapModeControllerProvider.get();
    }

    @Override
    public RouteOnStartSettings getAppSettings() {
        return routeOnStartSettingsProvider.get();
    }

    @Override
    public PoiCache getPoiCache() {
        return poiCacheProvider.get();
    }

    @Override
    public MapCloudAnalyticsHandler getEuropeUsageReporter() {
        return mapCloudAnalyticsHandlerProvider.get();
    }

    @Override
    public AppConfigChannel shutdownStartHandler() {
        return appConfigChannelProvider.get();
    }

    @Override
    public NavigateToPointUseCase getPinNavigator() {
        // The first call builds the point options bar model; each call returns that model's
        // navigate use case.
        return pointOptionsBarModelProvider.get().getNavigateToPointUseCase();
    }

    @Override
    public Provider5<CityDriveScaleSetting2> showNavigation() {
        // Each get builds a new scale setting over preferenceStoreProvider; the map scale page
        // calls these, and the siblings below work the same way.
        return () -> new CityDriveScaleSetting2(preferenceStoreProvider.get(), resourceAccessorProvider.get());
    }

    @Override
    public Provider5<MiddleScale2dSetting> showAutomapa2() {
        return () -> new MiddleScale2dSetting(preferenceStoreProvider.get(), resourceAccessorProvider.get());
    }

    @Override
    public Provider5<ReviewScale2dSetting> showProlongation2() {
        return () -> new ReviewScale2dSetting(preferenceStoreProvider.get(), resourceAccessorProvider.get());
    }

    @Override
    public Provider5<RawResponse> showContextMenuAddEditFavoriteDialog() {
        return () -> new RawResponse(preferenceStoreProvider.get(), resourceAccessorProvider.get());
    }

    @Override
    public Provider5<DriveScale3DSettingsSlider> openAutoRadar() {
        return () -> new DriveScale3DSettingsSlider(preferenceStoreProvider.get(), resourceAccessorProvider.get());
    }

    @Override
    public Provider5<DriveScale3DSetting2> showInternetConnectionDialog() {
        return () -> new DriveScale3DSetting2(preferenceStoreProvider.get(), resourceAccessorProvider.get());
    }
}
