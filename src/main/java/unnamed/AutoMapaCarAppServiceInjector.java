/*
 * Static setters that each store one collaborator into a field of an AutoMapaCarAppService passed
 * in as the target. The class keeps no state of its own, and no method calls another. Each call
 * writes only its own field, so the calls can run in any order. Nothing is checked: a null
 * argument is stored as is, and a second call replaces the value the first one set.
 */
package unnamed;


import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;

/**
 * Every method writes straight into a field of the service, so those fields must be visible from
 * this package. Field names and parameter types often do not match, so when tracing a dependency,
 * follow the declared type rather than the field name.
 */
public final class AutoMapaCarAppServiceInjector {
    /**
     * Despite its name, the second parameter is the LicenseManagerWrapper to store; the service
     * being filled is always the first argument.
     */
    public static void injectLicenseManagerWrapper(AutoMapaCarAppService instance, LicenseManagerWrapper autoMapaCarAppService) {
        instance.licenseManagerWrapper = autoMapaCarAppService;
    }

    /**
     * The map scale field is typed Request3 here, not a numeric scale.
     */
    public static void injectMapScale(AutoMapaCarAppService instance, Request3 mapScale) {
        instance.mapScale = mapScale;
    }

    public static void injectMapScaleChangedUseCase(AutoMapaCarAppService instance, ConditionalSetter mapScaleChangedUseCase) {
        instance.mapScaleChangedUseCase = mapScaleChangedUseCase;
    }

    public static void injectSearchRepository(AutoMapaCarAppService instance, SearchRepository searchRepository) {
        instance.searchRepository = searchRepository;
    }

    /**
     * CarRouteHolder is stored as nextManeuversUseCaseSetNextManeuversAdapter. nextManeuversUseCase is a separate field,
     * set from a SpeedWarningMonitor further down.
     */
    public static void injectNextManeuversAdapter(AutoMapaCarAppService instance, CarRouteHolder carRouteHolder) {
        instance.nextManeuversUseCaseSetNextManeuversAdapter = carRouteHolder;
    }

    /**
     * gotMetricsUseCase receives a TripHolder, so code reading that field gets the trip holder.
     */
    public static void injectGotMetricsUseCase(AutoMapaCarAppService instance, TripHolder tripHolder) {
        instance.gotMetricsUseCase = tripHolder;
    }

    public static void injectBrowsingModeUseCase(AutoMapaCarAppService instance, MapHolder mapHolder) {
        instance.browsingModeUseCase = mapHolder;
    }

    /**
     * mapRotation is filled with a SpeedHolder, not a rotation value.
     */
    public static void injectMapRotation(AutoMapaCarAppService instance, SpeedHolder speedHolder) {
        instance.mapRotation = speedHolder;
    }

    public static void injectInstallChannel(AutoMapaCarAppService instance, InstallChannel installChannel) {
        instance.installChannel = installChannel;
    }

    public static void injectLaneAssistantBitmapRepository(AutoMapaCarAppService instance, BitmapHolder bitmapHolder) {
        instance.laneAssistantBitmapRepository = bitmapHolder;
    }

    public static void injectAppSchedulers(AutoMapaCarAppService instance, ProviderRegistry providerRegistry) {
        instance.appSchedulers = providerRegistry;
    }

    public static void injectStartNavigationUseCase(AutoMapaCarAppService instance, AllowTrackingAction allowTrackingAction) {
        instance.startNavigationUseCase = allowTrackingAction;
    }

    public static void injectSharedPreferences(AutoMapaCarAppService instance, PreferenceStore4 preferences) {
        instance.sharedPreferences = preferences;
    }

    /**
     * mapNavigationMode receives the LoadingVisibilityStore.
     */
    public static void injectMapNavigationMode(AutoMapaCarAppService instance, LoadingVisibilityStore loadingVisibilityStore) {
        instance.mapNavigationMode = loadingVisibilityStore;
    }

    /**
     * The parameter is named resultHolder, but the value stored is a NetworkStateReporter.
     */
    public static void injectUpdatePilotVisibilityUseCase(AutoMapaCarAppService instance, NetworkStateReporter resultHolder) {
        instance.updatePilotVisibilityUseCase = resultHolder;
    }

    public static void injectAmSettingsWrapper(AutoMapaCarAppService instance, OutlineSettingsSink outlineSettingsSink) {
        instance.amSettingsWrapper = outlineSettingsSink;
    }

    public static void injectAnalyticsWrapper(AutoMapaCarAppService instance, AnalyticsWrapper analyticsWrapper) {
        instance.analyticsWrapper = analyticsWrapper;
    }

    /**
     * Writes the field gpsPosition; the setter name refers to GpsPositionHolder, but no field by
     * that name exists.
     */
    public static void injectGpsPositionHolder(AutoMapaCarAppService instance, GpsPositionHolder gpsPositionHolder) {
        instance.gpsPosition = gpsPositionHolder;
    }

    public static void injectAutoMapa(AutoMapaCarAppService instance, AutoMapaWrapper autoMapaWrapper) {
        instance.autoMapa = autoMapaWrapper;
    }

    public static void injectSplashScreenControllerRepository(AutoMapaCarAppService instance, SplashHelper splashHelper) {
        instance.splashScreenControllerRepository = splashHelper;
    }

    public static void injectAppBase(AutoMapaCarAppService instance, AppBase appBase) {
        instance.appBase = appBase;
    }

    public static void injectRoadSignsBitmapRepository(AutoMapaCarAppService instance, RoadSignsCallback roadSignsCallback) {
        instance.roadSignsBitmapRepository = roadSignsCallback;
    }

    public static void injectNavigationPointPosition(AutoMapaCarAppService instance, DistinctPointSubject distinctPointSubject) {
        instance.navigationPointPosition = distinctPointSubject;
    }

    public static void injectNextManeuversUseCase(AutoMapaCarAppService instance, SpeedWarningMonitor speedWarningMonitor) {
        instance.nextManeuversUseCase = speedWarningMonitor;
    }

    /**
     * changeScaleUseCase is filled with an EmptyMarker9 instance.
     */
    public static void injectChangeScaleUseCase(AutoMapaCarAppService instance, EmptyMarker9 emptyMarker9) {
        instance.changeScaleUseCase = emptyMarker9;
    }

    public static void injectScreenTappedUseCase(AutoMapaCarAppService instance, RouteVisibilityController routeVisibilityController) {
        instance.screenTappedUseCase = routeVisibilityController;
    }

    public static void injectGotRouteTypeUseCase(AutoMapaCarAppService instance, ComponentResult componentResult) {
        instance.gotRouteTypeUseCase = componentResult;
    }

    public static void injectNavigationModeUseCase(AutoMapaCarAppService instance, StartupController startupController) {
        instance.navigationModeUseCase = startupController;
    }

    public static void injectCurrentLocationChangedUseCase(AutoMapaCarAppService instance, NavigationPointHandler navigationPointHandler) {
        instance.currentLocationChangedUseCase = navigationPointHandler;
    }

    public static void injectNightModeUseCase(AutoMapaCarAppService instance, ColorModeController colorModeController) {
        instance.nightModeUseCase = colorModeController;
    }

    public static void injectSilenceModeViewModelUseCase(AutoMapaCarAppService instance, SoundsOptionController soundsOptionController) {
        instance.silenceModeViewModelUseCase = soundsOptionController;
    }

    /**
     * The parameter is named zoomHolder but is typed CallbackHolder; it ends up in
     * gotRecalculationResultUseCase.
     */
    public static void injectGotRecalculationResultUseCase(AutoMapaCarAppService instance, CallbackHolder zoomHolder) {
        instance.gotRecalculationResultUseCase = zoomHolder;
    }

    /**
     * Only this setter and injectAppBase take a type imported from outside this package.
     */
    public static void injectCurrentLocationRepository(AutoMapaCarAppService instance, CurrentLocationRepository currentLocationRepository) {
        instance.currentLocationRepository = currentLocationRepository;
    }

    /**
     * The lane assistant gets two separate fields: this resource provider, and the BitmapHolder
     * stored by injectLaneAssistantBitmapRepository.
     */
    public static void injectLaneAssistantResourceProvider(AutoMapaCarAppService instance, LaneAssistResourceProvider laneAssistResourceProvider) {
        instance.laneAssistantResourceProvider = laneAssistResourceProvider;
    }
}
