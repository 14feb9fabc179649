/*
 * Declares the object graph as a list of accessors, each handing out one ready-built object of its
 * return type. A builder takes the AppBase, and inject fills members of that AppBase. Callers get
 * the built component from AppBase and call the accessor for the type they need. Several types
 * have more than one accessor under different names, so the return type, not the name, decides
 * what a call hands back.
 */
package unnamed;

import pl.galnovex.common.AppBase;

/**
 * The application's root object graph, built once by AppBase (DaggerAndroidAutoComponent.builder()
 * .bindAppBase(app).build()) and read through AppBase.getAppComponent(). The accessors are the
 * ones its callers use whose types they show.
 */
public interface AndroidAutoComponent {

    /**
     * bindAppBase returns a Builder so the call chains straight into build. The AppBase bound
     * there is the one the finished graph is made with.
     */
    interface Builder {
        Builder bindAppBase(AppBase appBase);

        AndroidAutoComponent build();
    }

    /**
     * Fills the injectable members of the AppBase passed in. The graph receives that object from
     * outside rather than creating it, so this runs on the application instance after the
     * component is built.
     */
    void inject(AppBase appBase);

    unnamed.EngineControl lazyInitializer();

    unnamed.NavigationSettingsUpdater getNavigationSettings();
    unnamed.SplashHelper getSplashHelper();
    /**
     * getNavigationInfoPublisher returns this same NavigationStateStore type; how the graph scopes
     * that type decides whether both calls share one instance.
     */
    unnamed.NavigationStateStore getNavigation();
    unnamed.NavigationChannelHandler navigationChannelHandler();
    unnamed.ManeuversListStore maneuversListStore();
    unnamed.SubscriptionProlongation subscriptionProlongation();
    unnamed.SubscriptionCache subscriptionCache();
    unnamed.LicenseSyncState licenseSyncState();
    unnamed.OnChangeStartPointUseCase startPointListener();
    unnamed.PointOptionsBarPresenter2 getRecentLocations();
    unnamed.DownloadAlarm getDownloadAlarm();
    pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus getNightlyDownloadStatus();
    unnamed.Presenter2 getConfigWrapper();
    /**
     * Two MapUpdateRepository types exist: this one in the unnamed package, and the one
     * getReleaseRepository returns from the common download package. The import a caller uses
     * decides which one it gets.
     */
    unnamed.MapUpdateRepository getMapUpdateRepository();

    /**
     * getAnalyticsTracker returns the same AnalyticsTracker3 type; as with the other repeated
     * types, the graph's scoping decides whether the calls share one object.
     */
    unnamed.AnalyticsTracker3 analyticsTracker();
    unnamed.AppState appState();
    /**
     * AutoMapaWrapper is reachable through three accessors: this one, getAutoMapa and
     * getAutoMapaWrapper.
     */
    unnamed.AutoMapaWrapper autoMapaWrapper();
    unnamed.DownloadServiceRepository downloadServiceRepository();
    unnamed.ActivityLauncher getActivityLauncher();
    unnamed.AnalyticsWrapper getAnalytics();
    unnamed.AnalyticsEventsChannel getAnalyticsEventsChannel();
    unnamed.AnalyticsHelper getAnalyticsHelper();
    unnamed.AnalyticsTracker3 getAnalyticsTracker();
    unnamed.AnalyticsWrapper getAnalyticsWrapper();
    /**
     * AndroidAutoService is returned by three accessors of the same type: this one,
     * getCarContextProvider and getServiceReference.
     */
    pl.galnovex.common.androidauto.services.AndroidAutoService getAndroidAutoService();
    unnamed.AutoMapaWrapper getAutoMapa();
    unnamed.AutoMapaStarter getAutoMapaStarter();
    unnamed.AutoMapaWrapper getAutoMapaWrapper();
    pl.galnovex.common.androidauto.services.AndroidAutoService getCarContextProvider();
    /**
     * Hands out a CompositeDisposable from the graph; disposables added to it are released
     * together when it is cleared or disposed.
     */
    io.reactivex.disposables.CompositeDisposable getCompositeDisposable();
    pl.galnovex.common.util.DebugProperties getDebugProperties();
    unnamed.DeliveryRepository getDeliveryRepository();
    /**
     * getDownloadUtilWrapper returns this same DownloadUtilWrapper type.
     */
    unnamed.DownloadUtilWrapper getDownloadUtil();
    unnamed.DownloadUtilWrapper getDownloadUtilWrapper();
    /**
     * getPlatformServiceWrapper returns this same DualStateFlags type as well.
     */
    unnamed.DualStateFlags getDualStateFlags();
    pl.galnovex.common.info.about.mvvm.data.AutoMapaEditionCache getEditionCache();
    unnamed.FirebaseAnalyticsTracker getFirebaseTracker();
    unnamed.FlagController getFlagController();
    /**
     * getFlutterAppNavigationChannel returns this same FlutterNavigator type.
     */
    unnamed.FlutterNavigator getFlutterNavigator();
    unnamed.GpsStateHolder getGpsStateHolder();
    unnamed.GpsTracesSetting getGpsTracesSetting();
    unnamed.LicenseManagerWrapper getLicenseManagerWrapper();
    unnamed.ConfigFlags getConfigFlags();
    unnamed.LoadingVisibilityStore getLoadingVisibilityStore();
    /**
     * getNavigator returns a MapContainer, a different type from getNavigation's
     * NavigationStateStore despite the close names.
     */
    unnamed.MapContainer getNavigator();
    pl.galnovex.common.androidauto.screen.NewAutoRadarObjectScreen getNewAutoRadarObjectScreen();
    pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository getPipRepository();
    unnamed.DualStateFlags getPlatformServiceWrapper();
    unnamed.FavoritesDialogLauncher getPointShownFromFavoritesUseCase();
    /**
     * Gives out a bare AtomicBoolean rather than a wrapper type, so callers read and change the
     * flag with get, set or compareAndSet.
     */
    java.util.concurrent.atomic.AtomicBoolean getShowPointOnMapState();
    /**
     * getSchedulers returns this same ProviderRegistry type.
     */
    unnamed.ProviderRegistry getProviderRegistry();
    unnamed.RenderingChannel getRenderingChannel();
    unnamed.ProviderRegistry getSchedulers();
    pl.galnovex.common.androidauto.services.AndroidAutoService getServiceReference();
    unnamed.StartupController getStartupController();
    unnamed.StateHolder getStateHolder();
    unnamed.SubscriptionHandler getSubscriptionHandler();
    unnamed.PurchaseStore getSubscriptionModelRepository();
    unnamed.Subscriptions getSubscriptions();
    /**
     * getThemeProvider returns this same ThemeManager type.
     */
    pl.galnovex.core.theme.ThemeManager getThemeManager();
    pl.galnovex.core.theme.ThemeManager getThemeProvider();
    unnamed.ThemeViewModel getThemeViewModel();
    unnamed.ColorModeToggle getThemeSwitcher();
    unnamed.IncludeVehicleDataInRoutesSetting includeVehicleDataInRoutesSetting();
    unnamed.LicenseRepository licenseRepository();
    unnamed.AnalyticsSession navigationSessionTracker();
    unnamed.PreferenceStore4 SDb();
    unnamed.TruckLengthPreference truckLengthPreference();
    unnamed.TruckSettingPreference truckSettingPreference();
    unnamed.AutoRadarOption autoRadarOption();
    unnamed.TrackingConsentStore allowTrackingRepository();
    unnamed.DateSelectionListener dialogsRepository();
    unnamed.DisplaySettings displaySettings();
    unnamed.ActivityCallbacks restartApplicationWrapper();
    unnamed.GoogleApiSubscriptionChecker subscriptionChecker();
    unnamed.ModelChangeListener sessionProvider();
    unnamed.AppComponent2 getSubscriptionPurchaseManager();
    unnamed.SubscriptionDetector getSubscriptionDetector();
    unnamed.BillingProductList getBillingProductListWrapper();
    unnamed.PlayNetworkWrapper getPlayNetworkWrapper();
    unnamed.LicenseState2 getLicenseState();
    unnamed.RoadSignsImageHandler roadSignsImageHandler();
    unnamed.LaneAssistantImagePlugin laneAssistantImagePlugin();
    /**
     * routeShownUseCase returns this same type under a name without get.
     * pointShownFromVoiceSearchUseCase pairs with getPointShownFromVoiceSearchUseCase in the same
     * way.
     */
    unnamed.RouteShownUseCase getRouteShownUseCase();
    unnamed.RouteShownUseCase routeShownUseCase();
    unnamed.ChannelRegistry getChannelRegistry();
    unnamed.NavigationStateStore getNavigationInfoPublisher();
    unnamed.RouteSinkHolder routeSinkHolder();
    unnamed.ApplicationNavigationRepository getApplicationNavigationRepository();
    unnamed.FlutterNavigator getFlutterAppNavigationChannel();
    unnamed.ActivityHolder getFlutterPluginRegistryIssueWorkaround();
    unnamed.PlaybackInfo getMobileNetworkWrapper();
    unnamed.ChannelProvider getNavigationRepository();
    unnamed.SubscriptionPromptStore getSplashScreenControllerState();
    unnamed.MapUpdateRecommendedRepository getMapUpdateRecommendedRepository();
    unnamed.TimeChangeLock getGeneralBillingStatusSingleton();
    unnamed.ContextToggle getGeneralBillingPreferenceLauncherWrapper();
    unnamed.Notifier getSystemNavigator();
    unnamed.MapCloudSession getMapCloudWrapper();
    unnamed.DeliveryStateHolder getMapCloudComponent();
    unnamed.StorageComponent getStorageComponent();
    unnamed.TruckWidthSetting truckWidthPreference();
    unnamed.TruckHeightSetting2 truckHeightPreference();
    unnamed.AxleLoadSettingsItem truckAxleLoadPreference();
    unnamed.TruckLimitSetting truckWeightPreference();
    unnamed.ServerResponse nonNormativeHeightsPreference();
    unnamed.PrivilegedTruckSetting truckIsPrivilegedPreference();
    pl.galnovex.common.info.SplashScreenController infoComponent();
    unnamed.LocationServicesState locationState();
    unnamed.RouteCalculationListener routeCalculationListener();
    pl.galnovex.common.androidauto.screen.SettingsScreen settingsScreen();
    pl.galnovex.common.androidauto.screen.PointOptionsScreen pointOptionsScreen();
    unnamed.SearchRepository getCountryRepository();
    unnamed.SearchClearer searchClearer();
    unnamed.MapReloader getMapReloader();
    unnamed.VehicleBreakSignSetting truckBreakB1SignPreference();
    unnamed.PhysicalObstaclesSettingItem physicalObstaclesPreference();
    unnamed.MapAnalyticsTracker getMapTracker();
    unnamed.MapSettings getMapSettings();
    unnamed.ActivityActionListener getSubscriptionPurchaseWrapper();
    unnamed.AutoNightlyUpdatePreference getUpdateNightMapDataService();
    unnamed.AddressSettingsController getLicenseUpdater();
    pl.galnovex.common.download.repository.MapUpdateRepository getReleaseRepository();
    unnamed.LoadMapRepository getNativeLib();
    unnamed.PointShownFromVoiceSearchUseCase getPointShownFromVoiceSearchUseCase();
    unnamed.PointShownFromVoiceSearchUseCase pointShownFromVoiceSearchUseCase();
    unnamed.ColorModeController getPreferences();
    unnamed.CacheManager getCacheManager();
    unnamed.DownloadServiceConnector getDownloadService();
    unnamed.NightlyUpdateManager getNightlyUpdateManager();
    unnamed.PermissionManager getPermissionsManager();
    unnamed.NetworkHandler getNetworkHandler();
    unnamed.AddressStore getAddressStore();
    unnamed.SearchHistory getSearchHistory();
    unnamed.ActivityTypeSink getActivityTypeSink();
    unnamed.SessionStore getSessionStore();
    unnamed.SearchConfig getSearchConfig();
    unnamed.MapModeController getMapModeController();
    unnamed.RouteOnStartSettings getAppSettings();
    unnamed.PoiCache getPoiCache();
    unnamed.MapCloudAnalyticsHandler getEuropeUsageReporter();
    /**
     * This and shutdownEndHandler both return AppConfigChannel, and neither carries a qualifier,
     * so they resolve to the same binding.
     */
    unnamed.AppConfigChannel shutdownStartHandler();
    unnamed.AppConfigChannel shutdownEndHandler();
    unnamed.CarModeHandler getCarModeHandler();
    unnamed.CarServiceRestarter getCarServiceRestarter();
    unnamed.MapSession getMapSession();
    unnamed.NavigateDuringSleepUseCase getWindowSettings();
    unnamed.NavigateToPointUseCase getPinNavigator();

    // The six drive-scale settings TrackingConfigurationBuilder reads on each build (2D I-III, 3D I-III).
    unnamed.Provider5<unnamed.CityDriveScaleSetting2> showNavigation();
    /**
     * Like showNavigation, returns its setting wrapped in Provider5; the setting type, not the
     * accessor's name, says which of the six scales it is.
     */
    unnamed.Provider5<unnamed.MiddleScale2dSetting> showAutomapa2();
    unnamed.Provider5<unnamed.ReviewScale2dSetting> showProlongation2();
    unnamed.Provider5<unnamed.RawResponse> showContextMenuAddEditFavoriteDialog();
    unnamed.Provider5<unnamed.DriveScale3DSettingsSlider> openAutoRadar();
    unnamed.Provider5<unnamed.DriveScale3DSetting2> showInternetConnectionDialog();

}
