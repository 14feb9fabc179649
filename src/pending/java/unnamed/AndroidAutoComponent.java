package unnamed;

import pl.galnovex.common.AppBase;

/**
 * The application's root object graph, built once by AppBase (ActivityInjectors.builder()
 * .bindAppBase(app).build()) and read through AppBase.getAppComponent(). The accessors are the
 * ones its callers use whose types they show.
 */
public interface AndroidAutoComponent {

    interface Builder {
        Builder bindAppBase(AppBase appBase);

        AndroidAutoComponent build();
    }

    void inject(AppBase appBase);

    unnamed.AnalyticsProvider analyticsProvider();
    unnamed.AnalyticsTracker3 analyticsTracker();
    unnamed.AppState appState();
    unnamed.DialogPresenter dialogPresenter();
    unnamed.ActivityLauncher getActivityLauncher();
    unnamed.AnalyticsWrapper getAnalytics();
    unnamed.AnalyticsEventsChannel getAnalyticsEventsChannel();
    unnamed.AnalyticsHelper getAnalyticsHelper();
    unnamed.AnalyticsTracker3 getAnalyticsTracker();
    unnamed.AnalyticsWrapper getAnalyticsWrapper();
    unnamed.AppSettings getAppSettings();
    unnamed.AutoMapaStarter getAutoMapaStarter();
    unnamed.ChannelRegistry getChannelRegistry();
    unnamed.CompositeDisposable getCompositeDisposable();
    pl.galnovex.common.util.DebugProperties getDebugProperties();
    unnamed.DeliveryRepository getDeliveryRepository();
    pl.galnovex.common.download.DownloadService getDownloadService();
    unnamed.DownloadUtilWrapper getDownloadUtil();
    unnamed.DownloadUtilWrapper getDownloadUtilWrapper();
    unnamed.DualStateFlags getDualStateFlags();
    unnamed.FirebaseAnalyticsTracker getFirebaseTracker();
    unnamed.FlagController getFlagController();
    unnamed.FlutterNavigator getFlutterNavigator();
    unnamed.GpsStateHolder getGpsStateHolder();
    unnamed.GpsTracesSetting getGpsTracesSetting();
    unnamed.LicenseManagerWrapper getLicenseManagerWrapper();
    unnamed.LoadingVisibilityStore getLoadingVisibilityStore();
    pl.galnovex.common.map.multitouch.MapController getMapController();
    unnamed.MapFileUtils getMapFileUtils();
    unnamed.MapAnalyticsTracker getMapTracker();
    unnamed.NavigationInfoProvider getNavigationInfoProvider();
    unnamed.NavigationProvider getNavigationProvider();
    unnamed.NavigationSettingsUpdater getNavigationSettings();
    pl.galnovex.common.androidauto.screen.NewAutoRadarObjectScreen getNewAutoRadarObjectScreen();
    pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository getPipRepository();
    unnamed.FavoritesDialogLauncher getPointShownFromFavoritesUseCase();
    unnamed.ProviderRegistry getProviderRegistry();
    unnamed.RenderingChannel getRenderingChannel();
    unnamed.RouteState getRouteState();
    unnamed.ProviderRegistry getSchedulers();
    pl.galnovex.common.androidauto.services.AndroidAutoService getServiceReference();
    unnamed.SessionStore getSessionStore();
    unnamed.SettingsHolder getSettingsHolder();
    unnamed.StartupController getStartupController();
    unnamed.StateHolder getStateHolder();
    unnamed.SubscriptionDetector getSubscriptionDetector();
    unnamed.SubscriptionHandler getSubscriptionHandler();
    unnamed.PurchaseStore getSubscriptionModelRepository();
    unnamed.Subscriptions getSubscriptions();
    pl.galnovex.core.theme.ThemeManager getThemeManager();
    unnamed.IncludeVehicleDataInRoutesSetting includeVehicleDataInRoutesSetting();
    unnamed.LicenseRepository licenseRepository();
    unnamed.LicenseState licenseState();
    pl.galnovex.common.map.multitouch.MapController mapController();
    unnamed.PermissionHandler permissionHandler();
    unnamed.RouteState routeState();
    unnamed.SessionProvider sessionProvider();
    unnamed.SubscriptionChecker subscriptionChecker();
    unnamed.TruckLengthPreference truckLengthPreference();
    unnamed.TruckSettingPreference truckSettingPreference();

}
