package unnamed;

import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus;
import io.reactivex.disposables.CompositeDisposable;

import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.car.app.CarContext;
import androidx.preference.PreferenceManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.flutter.FlutterInjector;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.FlutterEngineGroup;
import io.flutter.embedding.engine.loader.FlutterLoader;
import io.flutter.plugin.common.BinaryMessenger;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.GpsStateAwareApplication;
import pl.galnovex.common.androidauto.screen.NewAutoRadarObjectScreen;
import pl.galnovex.common.androidauto.screen.PointOptionsScreen;
import pl.galnovex.common.androidauto.screen.SettingsScreen;
import pl.galnovex.common.androidauto.services.AutoMapaCarAppService;
import pl.galnovex.common.androidauto.services.CarAppServiceBridge;
import pl.galnovex.common.deliveries.zebra.data.receiver.BarcodeScannerReceiver;
import pl.galnovex.common.info.SplashScreenController;
import pl.galnovex.common.info.about.mvvm.data.AutoMapaEditionCache;
import pl.galnovex.common.info.about.mvvm.data.AutoMapaEditionRepositoryImpl;
import pl.galnovex.common.jni.DeviceType;
import pl.galnovex.common.places.VoiceRecognition;
import pl.galnovex.common.util.DebugProperties;
import pl.galnovex.common.util.ScreenUtils;
import pl.galnovex.core.splitscreen.SplitScreenRepository;
import pl.galnovex.core.theme.ThemeManager;
import pl.galnovex.core.theme.ThemeProvider;
import com.bumptech.glide.manager.RequestTracker;

/**
 * Static factory methods used to wire the application's dependencies.
 */
public abstract class FeatureFactory {
    /**
     * Both flags are volatile so the unlocked checks in initializeFlutterLoader see a write made
     * by another thread inside initLock. This class only ever sets them from false to true.
     * initStarted always becomes true no later than initComplete, because every caller passes the
     * start phase first.
     */
    public static volatile boolean initComplete;
    public static volatile boolean initStarted;
    /**
     * Single monitor for both phases of initializeFlutterLoader. Because start and completion
     * share it, a completion can never overlap a start that is still running on another thread.
     */
    public static final Object initLock = new Object();

    public static MapUpdateRestartGuard provideMapUpdateRestartGuard(RestartFlagSource restartFlagSource) {
        return new MapUpdateRestartGuard(restartFlagSource);
    }

    public static NavigateToPointUseCase provideNavigateToPointUseCase(NavigateToPointConfig navigateToPointConfig) {
        return new NavigateToPointUseCase(navigateToPointConfig);
    }

    public static LicenseFacade provideLicenseFacade(LicenseStatusChecker licenseStatusChecker,
            HuaweiLicenseValidator huaweiLicenseValidator, GoogleLicenseValidator googleLicenseValidator,
            StoreConfigState storeConfigState, SubscriptionProlongation subscriptionProlongation,
            AnalyticsWrapper analyticsWrapper, SubscriptionClient subscriptionClient) {
        return new LicenseFacade(licenseStatusChecker, huaweiLicenseValidator, googleLicenseValidator,
                storeConfigState, subscriptionProlongation, analyticsWrapper, subscriptionClient);
    }

    /**
     * Returns a listener that discards every result, for call sites that require an OnStringResult
     * but need no reaction. Each call returns a new instance.
     */
    public static OnStringResult createNoOpListener() {
        return new OnStringResult() {
            @Override
            public void onResult(String result) {
                // No-op
            }
        };
    }

    public static BarcodeRefresher provideBarcodeRefresher(BarcodeSource barcodeSource) {
        return new BarcodeRefresher(barcodeSource);
    }

    public static MapCloudWrapper provideMapCloudWrapper() {
        // Not constructed here: the application's existing wrapper is returned. Its lifetime is
        // decided by GpsStateAwareApplication, not by the caller.
        return GpsStateAwareApplication.getMapCloudWrapper();
    }

    public static WalkingPositionChecker provideWalkingPositionChecker() {
        return new WalkingPositionChecker();
    }

    public static SessionStateHolder provideSessionStateHolder() {
        return new SessionStateHolder();
    }

    public static LocationCache provideLocationCache() {
        return new LocationCache();
    }

    public static ProviderSupplier provideBridgeServiceSupplier(LazyProvider<BridgeService> provider) {
        // The lambda captures the LazyProvider and never calls it, so building or invoking the
        // supplier never asks the provider for its value. The supplier returns the same
        // LazyProvider object on every call.
        return () -> provider;
    }

    public static LoadCallbacks provideLoadCallbacks(StatusBarViewModel statusBarViewModel) {
        return new StatusBarVisibilityController(statusBarViewModel);
    }

    public static PointActionHandler providePointActionHandler(RouteOptionsConfig routeOptionsConfig) {
        return new PointActionHandler(routeOptionsConfig);
    }

    public static StatusBarRepository provideStatusBarRepository() {
        // Delegates to the class's own instance accessor instead of constructing. Repeated calls
        // do not create separate repositories through this method.
        return StatusBarRepository.getInstance();
    }

    public static BarcodeListModel provideBarcodeListModel(BarcodeSource barcodeSource) {
        return new BarcodeListModel(barcodeSource);
    }

    public static EventDispatcher provideEventDispatcher(EventSubjects eventSubjects, ProviderRegistry providerRegistry) {
        return new EventDispatcher(eventSubjects, providerRegistry);
    }

    public static NavigateToPointConfig provideNavigateToPointConfig(TrackingController trackingController,
            CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase, ThemeManager themeManager) {
        return new NavigateToPointConfig(trackingController, cancelPointOptionsBarUseCase, themeManager);
    }

    public static StoreConfigState provideStoreConfigState(StoreConfigProvider storeConfigProvider) {
        return new StoreConfigState(storeConfigProvider);
    }

    public static ViewStateHolder provideViewStateHolder() {
        return new ViewStateHolder();
    }

    public static DeviceLicenseCheck provideDeviceLicenseCheck(StoreConfigProvider storeConfigProvider,
            SubscriptionClient subscriptionClient, PreferenceStore preferenceStore) {
        // Build.MODEL is a constant for the device. The build type is turned into a String here,
        // so the check receives fixed values from the moment this provider ran.
        return new DeviceLicenseCheck(storeConfigProvider, subscriptionClient, preferenceStore, Build.MODEL,
                AppBase.getBuildWithType().toString());
    }

    public static PipModeDisabledUseCase providePipModeDisabledUseCase(PipModeDisabledUseCase.Config config) {
        return new PipModeDisabledUseCase(config);
    }

    public static ViewToggleController provideViewToggleController(ViewToggleHolder viewToggleHolder) {
        return new ViewToggleController(viewToggleHolder);
    }

    public static CloudControlPresenter provideCloudControlPresenter(PreferenceStore preferenceStore,
            ResourceAccessor resourceAccessor, MapCloudWrapper mapCloudWrapper) {
        return new CloudControlPresenter(preferenceStore, resourceAccessor, mapCloudWrapper);
    }

    public static SearchHistoryModel provideSearchHistoryModel(SearchRepository searchRepository) {
        return new SearchHistoryModel(searchRepository);
    }

    /**
     * Creates and runs a new engine from the shared group. Engines spawned from one group share
     * resources, which makes each extra engine cheaper than a standalone FlutterEngine.
     */
    public static FlutterEngine createFlutterEngine(FlutterEngineGroup flutterEngineGroup, AppBase appBase) {
        // Entrypoint arguments reach the Dart entrypoint as plain strings. The is_tablet value is
        // concatenated once, at creation time, so the engine keeps that value for its whole life
        // and the Dart side must parse the exact spelling produced here. Arrays.asList gives a
        // fixed-size list of exactly these two entries.
        return flutterEngineGroup.createAndRunEngine(new FlutterEngineGroup.Options(appBase.getApplicationContext())
                .setDartEntrypointArgs(Arrays.asList(new String[]{"engine_name=am_flutter_engine",
                "is_tablet=" + ScreenUtils.isTablet()})));
    }

    public static PurchaseStore providePurchaseStore() {
        return new PurchaseStore();
    }

    public static DistinctPointSubject provideDistinctPointSubject() {
        return new DistinctPointSubject();
    }

    public static SpeedDisplayController provideSpeedDisplayController(LoadingVisibilityStore loadingVisibilityStore,
            ChangeMapViewModeUseCase changeMapViewModeUseCase, SpeedHolder speedHolder) {
        return new SpeedDisplayController(loadingVisibilityStore, changeMapViewModeUseCase, speedHolder);
    }

    public static RouteTrackingController provideRouteTrackingController(ViewToggleHolder viewToggleHolder,
            TrackingConsentStore trackingConsentStore) {
        return new RouteTrackingController(viewToggleHolder, trackingConsentStore);
    }

    public static PipSettings providePipSettings() {
        // PipSettings.INSTANCE is a single shared object, so every consumer sees the same PiP
        // settings.
        return PipSettings.INSTANCE;
    }

    public static UnitsModeSource provideUnitsModeSource() {
        return new UnitsModeRepository();
    }

    public static FileSource provideFileSource(PreferenceStore preferenceStore) {
        return new PreferenceFileSource(preferenceStore);
    }

    public static PipStateController providePipStateController(PreferenceStore preferenceStore,
            AutoMapaWrapper autoMapaWrapper, PipRepository pipRepository) {
        return new PipStateController(preferenceStore, autoMapaWrapper, pipRepository);
    }

    public static FocusedIconObserver provideFocusedIconObserver(FocusedIconState focusedIconState) {
        return new FocusedIconObserver(focusedIconState);
    }

    public static DistributorParser provideDistributorParser() {
        return new DistributorParser();
    }

    public static LocationStateObserver provideLocationStateObserver(LocationState locationState) {
        return new LocationStateObserver(locationState);
    }

    public static RouteRepository provideRouteRepository() {
        return new RouteRepository();
    }

    public static FlagController provideFlagController(FlagStore flagStore) {
        return new FlagController(flagStore);
    }

    public static MapEngineObserver provideMapEngineObserver(AutoMapaWrapper autoMapaWrapper) {
        return new MapEngineObserver(autoMapaWrapper);
    }

    /** Returns null while the car app service is not running. */
    public static NewAutoRadarObjectScreen createNewAutoRadarObjectScreen(CarContext carContext) {
        // The bridge may return no Reference at all, and a Reference's get() returns null once it
        // has been cleared. Either case means no screen is built and the caller gets null. The
        // cast throws ClassCastException if the referent is some other type, and casting null is
        // allowed.
        Reference reference = AutoMapaCarAppService.Companion.getServiceReference();
        if (reference != null && (AutoMapaCarAppService) reference.get() != null) {
            // The service object is only tested, not passed on; the screen is built from the
            // caller's carContext.
            return NewAutoRadarObjectScreen.Companion.create(carContext);
        }
        return null;
    }

    public static PointOptionsBarState providePointOptionsBarState() {
        return new PointOptionsBarState();
    }

    public static EventSubjects provideEventSubjects() {
        return new EventSubjects();
    }

    public static MapLoader provideMapLoader(LoadMapRepository loadMapRepository, AnalyticsWrapper analyticsWrapper,
            SubscriptionClient subscriptionClient) {
        return new DefaultMapLoader(loadMapRepository, analyticsWrapper, subscriptionClient);
    }

    public static PermissionManager providePermissionManager() {
        // Delegates to PermissionManager.getInstance() rather than constructing, so permission
        // state is not split across instances by this factory.
        return PermissionManager.getInstance();
    }

    public static AppLogger provideAppLogger(AppBase appBase) {
        return new FileAppLogger(appBase);
    }

    public static FirebaseOptInController provideFirebaseOptInController(PreferenceStore preferenceStore,
            AppBase appBase) {
        return new FirebaseOptInController(preferenceStore, appBase);
    }

    public static AppStartState provideAppStartState() {
        return new AppStartState();
    }

    public static MapDownloadManager provideMapDownloadManager(CountryNameToaster countryNameToaster,
            StartupNavigator startupNavigator, AutoMapaWrapper autoMapaWrapper, LoadMapRepository loadMapRepository,
            CountryPreloader countryPreloader) {
        return new MapDownloadManager(countryNameToaster, startupNavigator, autoMapaWrapper, loadMapRepository,
                countryPreloader);
    }

    public static SearchSuggestionsModel provideSearchSuggestionsModel(SearchRepository searchRepository) {
        return new SearchSuggestionsModel(searchRepository);
    }

    public static SearchSession createSearchSession(SearchRepository searchRepository,
            VoiceRecognition voiceRecognition, ApplicationNavigationRepository navigationRepository,
            MapRepository mapRepository, PermissionManager permissionManager, ResourceAccessor resourceAccessor,
            ProviderRegistry providerRegistry, UserEnteredTextUseCase userEnteredTextUseCase,
            StartedVoiceSearchUseCase startedVoiceSearchUseCase, AppSettingsStore appSettingsStore) {
        return new SearchSession(searchRepository, voiceRecognition, navigationRepository, mapRepository,
                permissionManager, resourceAccessor, providerRegistry, userEnteredTextUseCase,
                startedVoiceSearchUseCase, appSettingsStore);
    }

    public static LabelProvider provideLabelProvider(PlaybackInfo playbackInfo, BrandResources brandResources) {
        return new BrandLabelProvider(playbackInfo, brandResources);
    }

    public static LocationState provideLocationState() {
        return new LocationState();
    }

    public static OnboardingPreferences provideOnboardingPreferences(PreferenceStore preferenceStore) {
        return new OnboardingPreferences(preferenceStore);
    }

    public static SubscriptionInfoProvider provideSubscriptionInfoProvider(SubscriptionClient subscriptionClient,
            BrandResources brandResources, SplashHelper splashHelper) {
        return new SubscriptionInfoProvider(subscriptionClient, brandResources, splashHelper);
    }

    public static ProviderSupplier provideSoundPreferencesSupplier(LazyProvider<SoundPreferences> provider) {
        // Same deferral as provideBridgeServiceSupplier: the LazyProvider is handed out, never
        // asked for its value here.
        return () -> provider;
    }

    public static MapStatusModel provideMapStatusModel(AutoMapaWrapper autoMapaWrapper) {
        return new MapStatusModel(autoMapaWrapper);
    }

    public static PointOptionsBarPresenter providePointOptionsBarPresenter(FocusedIconState focusedIconState) {
        return new PointOptionsBarPresenter(focusedIconState);
    }

    public static PipRepository providePipRepository(DefaultPipRepository.Config config) {
        return new DefaultPipRepository(config);
    }

    public static MainScreenModel provideMainScreenModel(NetworkStateObserver networkStateObserver,
            RouteRepository routeRepository, PipRepository pipRepository, CarAppServiceBridge carAppServiceBridge,
            MapButtonsModel mapButtonsModel, GpsStatusStore gpsStatusStore,
            LocationDisplayOptions locationDisplayOptions, StatusBarRepository statusBarRepository,
            ViewEventsModel viewEventsModel, MapUpdateController mapUpdateController, AppBase appBase,
            ProviderRegistry providerRegistry) {
        // MainScreenModel gets the default SharedPreferences of the application context, fetched
        // when this provider runs. It receives that object directly, not a PreferenceStore.
        return new MainScreenModel(networkStateObserver, routeRepository, pipRepository, carAppServiceBridge,
                mapButtonsModel, gpsStatusStore, locationDisplayOptions, statusBarRepository, viewEventsModel,
                mapUpdateController, PreferenceManager.getDefaultSharedPreferences(appBase.getApplicationContext()),
                providerRegistry);
    }

    public static MapViewNavigationObserver provideMapViewNavigationObserver(MapViewNavigator mapViewNavigator) {
        return new MapViewNavigationObserver(mapViewNavigator);
    }

    public static ThemeProvider provideThemeProvider(AppBase appBase) {
        return new ThemeProvider(appBase);
    }

    public static SubscriptionProlongation provideSubscriptionProlongation(PreferenceStore preferenceStore) {
        return new SubscriptionProlongation(preferenceStore);
    }

    public static DisposableTracker provideDisposableTracker(CompositeDisposable disposableBag) {
        return new DisposableTracker(disposableBag);
    }

    public static MapViewModeController provideMapViewModeController(LoadingVisibilityStore loadingVisibilityStore,
            ChangeMapViewModeUseCase changeMapViewModeUseCase,
            CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase) {
        return new MapViewModeController(loadingVisibilityStore, changeMapViewModeUseCase,
                cancelPointOptionsBarUseCase);
    }

    public static AtomicFlag provideAtomicFlag() {
        return new AtomicFlag();
    }

    public static ForceUpdateDialogModel provideForceUpdateDialogModel(SubscriptionClient subscriptionClient,
            ResourceAccessor resourceAccessor, ForceUpdateChecker forceUpdateChecker) {
        return new ForceUpdateDialogModel(subscriptionClient, resourceAccessor, forceUpdateChecker);
    }

    public static MapControlsUseCase.Config provideMapControlsUseCaseConfig(MapControlsState mapControlsState,
            TaskScheduler taskScheduler) {
        return new MapControlsUseCase.Config(mapControlsState, taskScheduler);
    }

    public static PipModeEnabledUseCase providePipModeEnabledUseCase(PipModeEnabledUseCase.Config config) {
        return new PipModeEnabledUseCase(config);
    }

    public static EditionInfoRepository provideEditionInfoRepository(EditionRule editionRule,
            AutoMapaEditionCache editionCache, EditionService editionService, DeviceInfo deviceInfo,
            DistributorParser distributorParser) {
        return new EditionInfoRepository(editionRule, editionCache, editionService, deviceInfo, distributorParser);
    }

    public static GooglePlayPurchaseController provideGooglePlayPurchaseController(PlayBillingFlow playBillingFlow,
            GooglePlayApiWrapper googlePlayApiWrapper, GoogleApiSubscriptionChecker googleApiSubscriptionChecker,
            BillingProductCache billingProductCache, BillingProductFactory billingProductFactory) {
        return new GooglePlayPurchaseController(playBillingFlow, googlePlayApiWrapper, googleApiSubscriptionChecker,
                billingProductCache, billingProductFactory);
    }

    public static ActivityCallbacks provideActivityCallbacks() {
        return new MapLauncher();
    }

    public static DownloadAlarm provideDownloadAlarm(ConfigFlags configFlags,
            NightlyUpdateDownloadStatus nightlyDownloadStatus, DownloadScheduler downloadScheduler) {
        return new DownloadAlarm(configFlags, nightlyDownloadStatus, downloadScheduler);
    }

    public static LoadingIndicatorModel provideLoadingIndicatorModel(LoadingVisibilityStore loadingVisibilityStore,
            ProviderRegistry providerRegistry) {
        return new LoadingIndicatorModel(loadingVisibilityStore, providerRegistry);
    }

    public static MapUpdatePreferences provideMapUpdatePreferences(PreferenceStore preferenceStore) {
        return new MapUpdatePreferences(preferenceStore);
    }

    public static TaskScheduler provideIoScheduler() {
        // One of three TaskScheduler providers (also provideDefaultScheduler and
        // provideMainScheduler). They share a return type, so which one feeds a dependency decides
        // which threads its work runs on.
        return TaskSchedulers.getIo();
    }

    public static BarcodeScanModel provideBarcodeScanModel(BarcodeSource barcodeSource) {
        return new BarcodeScanModel(barcodeSource);
    }

    public static GoogleApiSubscriptionChecker provideGoogleApiSubscriptionChecker(
            BillingClientWrapper billingClientWrapper, BillingProductCache billingProductCache,
            PurchaseHistory purchaseHistory, AnalyticsWrapper analyticsWrapper,
            SubscriptionProlongation subscriptionProlongation, PreferenceStore preferenceStore,
            ConfigFlags configFlags) {
        return new GoogleApiSubscriptionChecker(billingClientWrapper, billingProductCache, purchaseHistory,
                analyticsWrapper, subscriptionProlongation, preferenceStore, configFlags);
    }

    public static MainChannelHandler provideMainChannelHandler(MethodCallDispatcher methodCallDispatcher,
            BinaryMessenger binaryMessenger) {
        // The handler is created with a Handler on the main looper so its work is posted to the
        // main thread whatever thread messages arrive on. Flutter platform channels must be used
        // from the main thread.
        MainChannelHandler mainChannelHandler = new MainChannelHandler(methodCallDispatcher,
                new Handler(Looper.getMainLooper()));
        // Attaches before returning, so the handler already receives messages by the time it is
        // injected anywhere. Each call to this provider builds and attaches another handler on the
        // same messenger.
        mainChannelHandler.attach(binaryMessenger);
        return mainChannelHandler;
    }

    public static MapOverlayModel provideMapOverlayModel(DistinctPointSubject distinctPointSubject,
            LocationUpdater locationUpdater, SpeedHolder speedHolder, MapViewModeController mapViewModeController,
            SpeedDisplayController speedDisplayController, ConnectivityHolder connectivityHolder,
            LocationDisplayObserver locationDisplayObserver, ZoomHolder zoomHolder,
            SpeedWarningMonitor speedWarningMonitor, SpeedWarningObserver speedWarningObserver,
            NetworkStateReporter networkStateReporter, ProviderRegistry providerRegistry,
            ConditionalSetter conditionalSetter) {
        return new MapOverlayModel(distinctPointSubject, locationUpdater, speedHolder, mapViewModeController,
                speedDisplayController, speedWarningMonitor, networkStateReporter, providerRegistry,
                conditionalSetter);
    }

    public static RequestTracker provideRequestTracker() {
        return new RequestTracker();
    }

    public static GooglePlayApiWrapper provideGooglePlayApiWrapper(BillingClientWrapper billingClientWrapper,
            PurchaseStore purchaseStore, SubscriptionClient subscriptionClient, LicenseFacade licenseFacade,
            BillingProductFactory billingProductFactory) {
        return new GooglePlayApiWrapper(billingClientWrapper, purchaseStore, subscriptionClient, licenseFacade,
                billingProductFactory);
    }

    public static OnlineSearchPresenter provideOnlineSearchPresenter(MapRepository mapRepository,
            RemoteSearchConfig remoteSearchConfig, PreferenceStore preferenceStore,
            SubscriptionClient subscriptionClient) {
        return new OnlineSearchPresenter(mapRepository, remoteSearchConfig, preferenceStore, subscriptionClient);
    }

    public static TrackingConsentStore provideTrackingConsentStore(PreferenceStore preferenceStore) {
        return new TrackingConsentStore(preferenceStore);
    }

    public static PipController.Config providePipControllerConfig(PipSupportedUseCase pipSupportedUseCase,
            PipModeEnabledUseCase pipModeEnabledUseCase, PipModeDisabledUseCase pipModeDisabledUseCase,
            ProviderRegistry providerRegistry) {
        return new PipController.Config(pipSupportedUseCase, pipModeEnabledUseCase, pipModeDisabledUseCase,
                providerRegistry);
    }

    public static RoutePointStore provideRoutePointStore(AnalyticsWrapper analyticsWrapper) {
        return new RoutePointStore(analyticsWrapper);
    }

    public static DetourPanelModel provideDetourPanelModel(DetourModel detourModel,
            DetourController detourController) {
        return new DetourPanelModel(detourModel, detourController);
    }

    public static ViewEventSource provideViewEventSource() {
        return new DefaultViewEventSource();
    }

    public static EventStreams provideEventStreams() {
        return new EventStreams();
    }

    public static EditionRule provideEditionRule(EditionResources editionResources) {
        return new EditionRule(editionResources);
    }

    public static MenuStateHolder provideMenuStateHolder() {
        return new MenuStateHolder();
    }

    public static TimeChangeLock provideTimeChangeLock() {
        // Returned from TimeChangeLock's own accessor; this factory never creates a second lock.
        return TimeChangeLock.getInstance();
    }

    public static DeliveryStateHolder provideDeliveryStateHolder(MapCloudWrapper mapCloudWrapper) {
        return new DeliveryStateHolder(mapCloudWrapper);
    }

    public static SpeedUpdatePlugin provideSpeedUpdatePlugin(BinaryMessenger binaryMessenger) {
        return new SpeedUpdatePlugin(binaryMessenger);
    }

    public static LoadingVisibilityStore provideLoadingVisibilityStore() {
        return new LoadingVisibilityStore();
    }

    public static VoiceSearchState provideVoiceSearchState(SearchRepository searchRepository,
            TaskScheduler taskScheduler) {
        return new VoiceSearchState(searchRepository, taskScheduler);
    }

    public static DownloadServiceRepository provideDownloadServiceRepository() {
        return new DownloadServiceRepository();
    }

    public static SoundPlayer provideSoundPlayer() {
        return new DefaultSoundPlayer();
    }

    public static NotificationSettings provideNotificationSettings(PreferenceStore preferenceStore) {
        return new PreferenceNotificationSettings(preferenceStore);
    }

    public static ForceUpdateChecker provideForceUpdateChecker() {
        return new DefaultForceUpdateChecker();
    }

    public static BackStackHolder provideBackStackHolder() {
        return new BackStackHolder();
    }

    public static RouteChangesObserver provideRouteChangesObserver(RouteRepository routeRepository) {
        return new RouteChangesObserver(routeRepository);
    }

    public static ThemeStateSource provideThemeStateSource(ThemeViewModel themeViewModel) {
        return new ThemeStateAdapter(themeViewModel);
    }

    public static MapDataUpdateDialogModel provideMapDataUpdateDialogModel(ProviderRegistry providerRegistry,
            NightlyUpdateScheduler nightlyUpdateScheduler, MapUpdatePreferences mapUpdatePreferences) {
        return new MapDataUpdateDialogModel(providerRegistry, nightlyUpdateScheduler, mapUpdatePreferences);
    }

    public static UserEnteredTextUseCase provideUserEnteredTextUseCase(SearchQueryState searchQueryState) {
        return new UserEnteredTextUseCase(searchQueryState);
    }

    public static SplashScreenController provideSplashScreenController(NightlyUpdateDownloadStatus nightlyDownloadStatus,
            DownloadAlarm downloadAlarm, MapDownloadQueue mapDownloadQueue, SpeedWarningMonitor speedWarningMonitor,
            SplitScreenRepository splitScreenRepository, GooglePlayApiWrapper googlePlayApiWrapper,
            GoogleApiSubscriptionChecker googleApiSubscriptionChecker, PurchaseRestorer purchaseRestorer,
            SplashHelper splashHelper, PreferenceStore preferenceStore, SubscriptionClient subscriptionClient,
            StoreConfigProvider storeConfigProvider, LicenseStatusChecker licenseStatusChecker,
            SubscriptionStatusChecker subscriptionStatusChecker, MapUpdateRepository mapUpdateRepository,
            TruckSettingPreference truckSettingPreference, AnalyticsWrapper analyticsWrapper,
            AppSettingsStore appSettingsStore, AutoMapaEditionCache editionCache, FileSource fileSource,
            AnalyticsHelper analyticsHelper, ExternalStorageChecker externalStorageChecker,
            ReviewPromptPreferences reviewPromptPreferences, IntroRepository introRepository,
            StartupNavigator startupNavigator, MapDataUpdateHandler mapDataUpdateHandler, MapLoader mapLoader,
            LoadMapRepository loadMapRepository, LicenseFacade licenseFacade, LoadMapUseCase loadMapUseCase,
            ThemeController themeController, ResourceAccessor resourceAccessor, ThemeManager themeManager,
            ThemeViewModel themeViewModel, DeepLinkPreferences deepLinkPreferences, MapReloader mapReloader,
            PoiPreferences poiPreferences, DeliveryStateHolder deliveryStateHolder,
            NotificationSettings notificationSettings, MapUpdateSource mapUpdateSource,
            SubscriptionHandler subscriptionHandler, MapStatusModel mapStatusModel, AppConfigPlugin appConfigPlugin,
            SessionStateHolder sessionStateHolder, TrafficAlertsSource trafficAlertsSource,
            EditionBadgeModel editionBadgeModel) {
        // Near the end, the arguments follow the constructor's order rather than this method's
        // parameter list: mapReloader comes before deepLinkPreferences, then themeViewModel. With
        // this many parameters, keep each argument matched by type when editing either list.
        return new SplashScreenController(nightlyDownloadStatus, downloadAlarm, mapDownloadQueue, speedWarningMonitor,
                splitScreenRepository, googlePlayApiWrapper, googleApiSubscriptionChecker, purchaseRestorer,
                splashHelper, preferenceStore, subscriptionClient, storeConfigProvider, licenseStatusChecker,
                subscriptionStatusChecker, mapUpdateRepository, truckSettingPreference, analyticsWrapper,
                appSettingsStore, editionCache, fileSource, analyticsHelper, externalStorageChecker,
                reviewPromptPreferences, introRepository, startupNavigator, mapDataUpdateHandler, mapLoader,
                loadMapRepository, licenseFacade, loadMapUseCase, themeController, resourceAccessor, themeManager,
                mapReloader, deepLinkPreferences, themeViewModel, poiPreferences, deliveryStateHolder,
                notificationSettings, mapUpdateSource, subscriptionHandler, mapStatusModel, appConfigPlugin,
                sessionStateHolder, trafficAlertsSource, editionBadgeModel);
    }

    public static MapUpdateRepository provideMapUpdateRepository() {
        return new MapUpdateList();
    }

    public static PlaybackInfo providePlaybackInfo() {
        return new DefaultPlaybackInfo();
    }

    public static SearchPresenter provideSearchPresenter() {
        return new DefaultSearchPresenter();
    }

    public static MapScreenState provideMapScreenState(MapButtonsModel mapButtonsModel,
            PointOptionsState pointOptionsState, LoadingVisibilityStore loadingVisibilityStore,
            MapViewModeStore mapViewModeStore, SpeedHolder speedHolder, SpeedometerModel speedometerModel,
            ChangeMapViewModeUseCase changeMapViewModeUseCase, LayoutModeStore layoutModeStore,
            DetourPanelModel detourPanelModel, PipRepository pipRepository) {
        return new MapScreenState(mapButtonsModel, pointOptionsState, loadingVisibilityStore, mapViewModeStore,
                speedHolder, speedometerModel, changeMapViewModeUseCase, layoutModeStore, detourPanelModel,
                pipRepository);
    }

    public static GoogleLicenseValidator provideGoogleLicenseValidator(SubscriptionClient subscriptionClient,
            StoreConfigProvider storeConfigProvider, ForceUpdateChecker forceUpdateChecker,
            GoogleApiSubscriptionChecker googleApiSubscriptionChecker,
            SubscriptionProlongation subscriptionProlongation) {
        // Only storeConfigProvider.googleConfig() is passed, read when this provider runs, so the
        // validator does not receive the provider itself.
        return new GoogleLicenseValidator(subscriptionClient, storeConfigProvider.googleConfig(), forceUpdateChecker,
                googleApiSubscriptionChecker, subscriptionProlongation);
    }

    public static PipVisibilityUseCase.Config providePipVisibilityUseCaseConfig(PipRepository pipRepository,
            TaskScheduler taskScheduler) {
        return new PipVisibilityUseCase.Config(pipRepository, taskScheduler);
    }

    public static TaskExecutor provideTaskExecutor() {
        return new DefaultTaskExecutor();
    }

    public static CompositeDisposable provideDisposableBag() {
        return new CompositeDisposable();
    }

    public static ToastModel provideToastModel(ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry) {
        return new ToastModel(resourceAccessor, providerRegistry);
    }

    public static MapScreenModel provideMapScreenModel(MapControlsUseCase mapControlsUseCase,
            RoutePointStore routePointStore, PipRepository pipRepository, RequestTracker requestTracker,
            LoadingVisibilityStore loadingVisibilityStore, OutlineSettingsSink outlineSettingsSink,
            PipVisibilityUseCase pipVisibilityUseCase, DeliveryRepository deliveryRepository,
            MapUpdatePrompt mapUpdatePrompt, MapDownloadManager mapDownloadManager,
            MapUpdateRecommendedRepository mapUpdateRecommendedRepository, ProviderRegistry providerRegistry,
            CarAppServiceBridge carAppServiceBridge, ScreenModeHolder screenModeHolder,
            MethodCallDispatcher methodCallDispatcher, SignalEmitter signalEmitter,
            AnalyticsWrapper analyticsWrapper, ForegroundState foregroundState, MapViewNavigator mapViewNavigator,
            MapViewNavigationObserver mapViewNavigationObserver, EventSubjects eventSubjects) {
        return new MapScreenModel(mapControlsUseCase, routePointStore, pipRepository, requestTracker,
                loadingVisibilityStore, outlineSettingsSink, pipVisibilityUseCase, deliveryRepository,
                mapUpdatePrompt, mapDownloadManager, mapUpdateRecommendedRepository, providerRegistry,
                carAppServiceBridge, screenModeHolder, methodCallDispatcher, signalEmitter, analyticsWrapper,
                foregroundState, mapViewNavigator, mapViewNavigationObserver, eventSubjects);
    }

    public static EditionBadgeModel provideEditionBadgeModel(EditionInfoModel editionInfoModel) {
        return new EditionBadgeModel(editionInfoModel);
    }

    public static VoiceRecognition createVoiceRecognition(AppBase appBase) {
        return new VoiceRecognition(appBase.getApplicationContext());
    }

    public static StartedVoiceSearchUseCase provideStartedVoiceSearchUseCase(VoiceSearchState voiceSearchState) {
        return new StartedVoiceSearchUseCase(voiceSearchState);
    }

    public static MapUpdatePrompt provideMapUpdatePrompt(RestartFlagSource restartFlagSource,
            MapDownloadObserver mapDownloadObserver) {
        return new RestartMapUpdatePrompt(restartFlagSource, mapDownloadObserver);
    }

    public static ReferrerPreferences provideReferrerPreferences(PreferenceStore preferenceStore) {
        return new ReferrerPreferences(preferenceStore);
    }

    public static HuaweiBillingRestorer provideHuaweiBillingRestorer(HuaweiPurchaseManager huaweiPurchaseManager,
            StoreConfigProvider storeConfigProvider) {
        return new HuaweiBillingRestorer(huaweiPurchaseManager, storeConfigProvider);
    }

    public static MapControlsUseCase provideMapControlsUseCase(MapControlsUseCase.Config config) {
        return new MapControlsUseCase(config);
    }

    public static LicenseViewModel provideLicenseViewModel(BillingProductFactory billingProductFactory,
            ResourceAccessor resourceAccessor, SubscriptionClient subscriptionClient, PurchaseStore purchaseStore,
            PurchaseHistory purchaseHistory) {
        return new LicenseViewModel(billingProductFactory, resourceAccessor, subscriptionClient, purchaseStore,
                purchaseHistory);
    }

    public static ToggleState provideToggleState() {
        return new ToggleState();
    }

    public static BillingClientWrapper provideBillingClientWrapper(PurchaseUpdateHandler purchaseUpdateHandler) {
        return new BillingClientWrapper(purchaseUpdateHandler);
    }

    public static MapsChannel provideMapsChannel(MapManager mapManager,
            DownloadServiceRepository downloadServiceRepository, MapDownloadQueue mapDownloadQueue,
            ResourceAccessor resourceAccessor, ForceUpdateChecker forceUpdateChecker,
            NotificationPresenter notificationPresenter, LoadMapRepository loadMapRepository,
            MapRepository mapRepository, BinaryMessenger binaryMessenger, ProviderRegistry providerRegistry,
            StartupNavigator startupNavigator, ForegroundState foregroundState, SubscriptionClient subscriptionClient,
            MapReloader mapReloader, UsageTracker usageTracker) {
        // The channel gets its own main-looper Handler so replies and posted work reach Flutter on
        // the main thread.
        MapsChannel mapsChannel = new MapsChannel(mapManager, downloadServiceRepository, mapDownloadQueue,
                resourceAccessor, forceUpdateChecker, notificationPresenter, loadMapRepository, mapRepository,
                providerRegistry, startupNavigator, foregroundState, subscriptionClient, mapReloader, usageTracker,
                new Handler(Looper.getMainLooper()));
        // Registered after construction and before return, so it only starts receiving calls once
        // it is fully built. Every call to this provider registers a new channel.
        mapsChannel.register(binaryMessenger);
        return mapsChannel;
    }

    public static EditionInfoModel provideEditionInfoModel(EditionFeatureList editionFeatureList,
            EditionRepository editionRepository, TaskScheduler taskScheduler) {
        return new EditionInfoModel(editionFeatureList, editionRepository, taskScheduler);
    }

    public static BillingProductCache provideBillingProductCache() {
        return new BillingProductCache();
    }

    public static ResourceAccessor provideResourceAccessor(AppBase appBase) {
        return new ResourceResolver(appBase);
    }

    public static DetourStateObserver provideDetourStateObserver(DetourModel detourModel) {
        return new DetourStateObserver(detourModel);
    }

    public static TaskScheduler provideDefaultScheduler() {
        // Default scheduler; see provideIoScheduler for how the three TaskScheduler providers
        // differ only by source.
        return TaskSchedulers.getDefault();
    }

    public static MapUpdateController provideMapUpdateController(AutoMapaWrapper autoMapaWrapper) {
        return new MapUpdateController(autoMapaWrapper);
    }

    public static SoundPreferences provideSoundPreferences(PreferenceStore preferenceStore) {
        return new SoundPreferences(preferenceStore);
    }

    public static GuidancePreferences provideGuidancePreferences(PreferenceStore preferenceStore) {
        return new GuidancePreferences(preferenceStore);
    }

    public static MethodCallDispatcher provideMethodCallDispatcher() {
        return new DefaultMethodCallDispatcher();
    }

    public static DeliveryChannel provideDeliveryChannel(DeliveryRepository deliveryRepository,
            BinaryMessenger binaryMessenger) {
        return new DeliveryChannel(deliveryRepository, binaryMessenger);
    }

    public static DeliveryStateChannel provideDeliveryStateChannel(DeliveryStateHolder deliveryStateHolder,
            DeliveryRepository deliveryRepository, MapCloudWrapper mapCloudWrapper, AnalyticsWrapper analyticsWrapper,
            CompositeDisposable disposableBag, BinaryMessenger binaryMessenger) {
        // The Handler on the main looper keeps delivery-state traffic to Flutter on the main
        // thread.
        DeliveryStateChannel deliveryStateChannel = new DeliveryStateChannel(deliveryStateHolder, deliveryRepository,
                mapCloudWrapper, analyticsWrapper, new Handler(Looper.getMainLooper()), disposableBag);
        // Registration happens here rather than in the caller, so an injected DeliveryStateChannel
        // is always live on the given messenger.
        deliveryStateChannel.register(binaryMessenger);
        return deliveryStateChannel;
    }

    public static SwitchDownloadModeHolder provideSwitchDownloadModeHolder(DownloadModeState downloadModeState) {
        return new SwitchDownloadModeHolder(downloadModeState);
    }

    public static NetworkStateObserver provideNetworkStateObserver() {
        return new NetworkStateObserver();
    }

    public static ForegroundStateChannel provideForegroundStateChannel(ForegroundState foregroundState,
            BinaryMessenger binaryMessenger) {
        // This channel takes the messenger in its constructor; there is no separate register step
        // here.
        return new ForegroundStateChannel(foregroundState, binaryMessenger, new Handler(Looper.getMainLooper()));
    }

    public static SubscriptionClient provideSubscriptionClient() {
        return new SubscriptionFacade();
    }

    public static MapScaleProvider provideMapScaleProvider(ResourceAccessor resourceAccessor,
            WindowMetricsSource windowMetricsSource) {
        return new MapScaleCalculator(resourceAccessor, windowMetricsSource);
    }

    public static MenuBadgeState provideMenuBadgeState() {
        return new MenuBadgeState();
    }

    public static ReviewPromptPreferences provideReviewPromptPreferences(PreferenceStore preferenceStore) {
        return new ReviewPromptPreferences(preferenceStore);
    }

    public static CancelPointOptionsBarUseCase provideCancelPointOptionsBarUseCase(FocusedIconState focusedIconState) {
        return new CancelPointOptionsBarUseCase(focusedIconState);
    }

    public static PointOptionsBarModel providePointOptionsBarModel(FocusedIconState focusedIconState,
            LocationState locationState, DetourModel detourModel,
            CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase, NavigateToPointUseCase navigateToPointUseCase,
            NavigateWithoutResetUseCase navigateWithoutResetUseCase, PointActionHandler pointActionHandler,
            PointActionValidator pointActionValidator, FlagObserver flagObserver, ResourceAccessor resourceAccessor,
            ProviderRegistry providerRegistry, PointOptionsBarState pointOptionsBarState) {
        return new PointOptionsBarModel(focusedIconState, locationState, detourModel, cancelPointOptionsBarUseCase,
                navigateToPointUseCase, navigateWithoutResetUseCase, pointActionHandler, pointActionValidator,
                flagObserver, resourceAccessor, providerRegistry, pointOptionsBarState);
    }

    public static MapUpdateSource provideMapUpdateSource(MapUpdateRepository mapUpdateRepository,
            PreferenceStore preferenceStore, ResourceAccessor resourceAccessor, MapManager mapManager,
            ForegroundState foregroundState, MapDownloadQueue mapDownloadQueue) {
        return new DefaultMapUpdateSource(mapUpdateRepository, preferenceStore, resourceAccessor, mapManager,
                foregroundState, mapDownloadQueue);
    }

    public static RestartFlagSource provideRestartFlagSource(PreferenceStore preferenceStore) {
        return new RestartFlagStore(preferenceStore);
    }

    public static LoadMapRepository provideLoadMapRepository() {
        return new DefaultLoadMapRepository();
    }

    public static BillingProductFactory provideBillingProductFactory() {
        return new DefaultBillingProductFactory();
    }

    public static MapViewModeStore provideMapViewModeStore() {
        return new MapViewModeStore();
    }

    public static PurchaseRestorer providePurchaseRestorer(BillingClientWrapper billingClientWrapper,
            SplashHelper splashHelper, SubscriptionClient subscriptionClient) {
        return new PurchaseRestorer(billingClientWrapper, splashHelper, subscriptionClient);
    }

    public static VehicleProfileChannel provideVehicleProfileChannel(VehicleProfileSource vehicleProfileSource) {
        return new VehicleProfileChannel(vehicleProfileSource);
    }

    public static RouteDetailsProvider provideRouteDetailsProvider(RouteRepository routeRepository) {
        return new RouteDetailsProvider(routeRepository);
    }

    /**
     * Builds a fresh ErrorChannel with its own main-looper Handler. provideSecondErrorChannel
     * builds an identical but separate instance, and the two share nothing through this factory.
     */
    public static ErrorChannel provideErrorChannel() {
        return new ErrorChannel(new Handler(Looper.getMainLooper()));
    }

    public static PreferenceStore createPreferenceStore() {
        SharedPreferenceStore preferenceStore = new SharedPreferenceStore();
        // The new store is also given to AppRegistry before being returned, so code reading
        // AppRegistry and code receiving it by injection share one store as long as this runs
        // once. Each extra call creates another store and hands that one to AppRegistry.
        AppRegistry.getInstance().setPreferenceStore(preferenceStore);
        return preferenceStore;
    }

    public static GpsStatusModel provideGpsStatusModel(GpsStatusStore gpsStatusStore,
            ObservableFlags observableFlags, GpsDialogState gpsDialogState, MapButtonsModel mapButtonsModel,
            ResourceAccessor resourceAccessor) {
        return new GpsStatusModel(gpsStatusStore, observableFlags, gpsDialogState, mapButtonsModel,
                resourceAccessor);
    }

    public static BillingActivityState provideBillingActivityState() {
        return new BillingActivityState();
    }

    public static StoragePathSource provideStoragePathSource() {
        return new StoragePathProvider();
    }

    public static ThemeManager createRegisteredThemeConfig(OnStringResult onStringResult,
            ThemeProvider themeProvider, LocationChecker locationChecker) {
        ThemeManager themeManager = new ThemeManager(onStringResult, themeProvider, locationChecker);
        // The same instance is stored in AppRegistry before return, so injected users and
        // AppRegistry readers see one ThemeManager. Calling this again gives AppRegistry a new
        // manager.
        AppRegistry.getInstance().setThemeManager(themeManager);
        return themeManager;
    }

    public static MapCloudChannel provideMapCloudChannel(DeliveryStateHolder deliveryStateHolder,
            MapCloudWrapper mapCloudWrapper, CompositeDisposable disposableBag, SubscriptionClient subscriptionClient,
            BinaryMessenger binaryMessenger) {
        // subscriptionClient is passed before disposableBag to follow the constructor, not this
        // method's parameter order.
        return new MapCloudChannel(deliveryStateHolder, mapCloudWrapper, subscriptionClient, disposableBag,
                new Handler(Looper.getMainLooper()));
    }

    public static ContextToggle provideContextToggle() {
        return new BillingPreferenceAction();
    }

    public static DeviceTypeSource provideDeviceTypeSource() {
        return new DeviceTypeProvider();
    }

    public static FeedbackState provideFeedbackState() {
        return new FeedbackState();
    }

    public static SpeedHolder provideSpeedHolder() {
        return new SpeedHolder();
    }

    public static DebugFlags provideDebugFlags() {
        return new DebugFlags();
    }

    public static IntentFactory provideIntentFactory(PlaybackInfo playbackInfo) {
        return new PhoneNumberIntentFactory(playbackInfo);
    }

    public static AppConfigPlugin provideAppConfigPlugin(FlutterChannelsRegistry flutterChannelsRegistry) {
        return new AppConfigPlugin(flutterChannelsRegistry);
    }

    public static DisableMobileSubscriptionUseCase provideDisableMobileSubscriptionUseCase(
            PlaybackInfo playbackInfo) {
        return new DefaultDisableMobileSubscriptionUseCase(playbackInfo);
    }

    public static DefaultPipRepository.Config providePipRepositoryConfig(ResourceAccessor resourceAccessor,
            OutlineSettingsSink outlineSettingsSink, PipSettings pipSettings, AnalyticsWrapper analyticsWrapper,
            ProviderRegistry providerRegistry) {
        return new DefaultPipRepository.Config(resourceAccessor, outlineSettingsSink, pipSettings, analyticsWrapper,
                providerRegistry);
    }

    public static MapControlsState provideMapControlsState(MapControlsState.Config config) {
        return new MapControlsState(config);
    }

    public static TrackingConsentModel provideTrackingConsentModel(TrackingConsentStore trackingConsentStore) {
        return new TrackingConsentModel(trackingConsentStore);
    }

    public static BarcodeSubmitter provideBarcodeSubmitter(BarcodeSource barcodeSource) {
        return new BarcodeSubmitter(barcodeSource);
    }

    public static StatusBarObserver provideStatusBarObserver(LoadCallbacks loadCallbacks) {
        return new StatusBarObserver(loadCallbacks);
    }

    public static VoiceSelector provideVoiceSelector(PreferenceStore preferenceStore,
            VoiceFileSource voiceFileSource, ResourceAccessor resourceAccessor) {
        // resourceAccessor and voiceFileSource are passed in constructor order, which is swapped
        // relative to this method's parameters.
        return new DefaultVoiceSelector(preferenceStore, resourceAccessor, voiceFileSource);
    }

    public static ObservableValue<AppConfig> provideAppConfigHolder() {
        // The holder comes from AppConfig.holder() and is not created here, so all injected users
        // observe the same AppConfig value.
        return AppConfig.holder();
    }

    public static PremiumGate providePremiumGate(StoreConfigProvider storeConfigProvider,
            GoogleApiSubscriptionChecker googleApiSubscriptionChecker) {
        return new PremiumFeatureGate(storeConfigProvider, googleApiSubscriptionChecker);
    }

    public static RoadSignsSource provideRoadSignsSource() {
        return new RoadSignsStore();
    }

    public static EventHolder provideEventHolder() {
        return new EventHolder();
    }

    public static TrafficRepository provideTrafficRepository(PreferenceStore preferenceStore,
            SubscriptionClient subscriptionClient, MapUpdateSource mapUpdateSource) {
        return new TrafficRepository(preferenceStore, subscriptionClient, mapUpdateSource);
    }

    public static ViewToggleHolder provideViewToggleHolder() {
        return new ViewToggleHolder();
    }

    public static MapDataUpdateHandler provideMapDataUpdateHandler(AnalyticsWrapper analyticsWrapper,
            AutoMapaWrapper autoMapaWrapper, PreferenceStore preferenceStore) {
        return new MapDataUpdateHandler(analyticsWrapper, autoMapaWrapper, preferenceStore);
    }

    public static RegistryModel provideRegistryModel(ProviderRegistry providerRegistry) {
        return new RegistryModel(providerRegistry);
    }

    public static NavigationPanelState provideNavigationPanelState() {
        return new NavigationPanelState();
    }

    public static SystemBarRefresher provideSystemBarRefresher(LoadCallbacks loadCallbacks) {
        return new SystemBarRefresher(loadCallbacks);
    }

    public static PermissionsDialogModel providePermissionsDialogModel(ResourceAccessor resourceAccessor,
            ProviderRegistry providerRegistry) {
        return new PermissionsDialogModel(resourceAccessor, providerRegistry);
    }

    public static PoiPreferences providePoiPreferences(PreferenceStore preferenceStore) {
        return new PoiPreferences(preferenceStore);
    }

    public static PipOverlayPresenter.Config providePipOverlayPresenterConfig(PipRepository pipRepository,
            ProviderRegistry providerRegistry) {
        return new PipOverlayPresenter.Config(pipRepository, providerRegistry);
    }

    public static DownloadModeState provideDownloadModeState() {
        return new DownloadModeState();
    }

    public static DeliveryEventListener provideDeliveryEventListener(DeliveryRepository deliveryRepository,
            DeliveryStateHolder deliveryStateHolder) {
        return new DeliverySetupHandler(deliveryRepository, deliveryStateHolder);
    }

    public static SubscriptionOffersModel provideSubscriptionOffersModel(BillingProductFactory billingProductFactory,
            ResourceAccessor resourceAccessor, SubscriptionClient subscriptionClient) {
        return new SubscriptionOffersModel(billingProductFactory, resourceAccessor, subscriptionClient);
    }

    public static FocusedIconState provideFocusedIconState() {
        return new FocusedIconState();
    }

    public static MainActivityHolder provideMainActivityHolder() {
        return new MainActivityHolder();
    }

    public static AddressSettingsController provideAddressSettingsController(StoreConfigState storeConfigState,
            PreferenceStore preferenceStore) {
        return new AddressSettingsController(storeConfigState, preferenceStore);
    }

    public static SoundsOptionController provideSoundsOptionController(AudioService audioService,
            PreferenceStore preferenceStore) {
        return new SoundsOptionController(audioService, preferenceStore);
    }

    public static ThemeViewModel createRegisteredThemeViewModel(ThemeManager themeManager,
            ProviderRegistry providerRegistry) {
        ThemeViewModel themeViewModel = new ThemeViewModel(themeManager, providerRegistry);
        // Registered in AppRegistry before being returned, matching createRegisteredThemeConfig;
        // each call hands AppRegistry a new view model.
        AppRegistry.getInstance().setThemeViewModel(themeViewModel);
        return themeViewModel;
    }

    public static MapSettingsController provideMapSettingsController(AutoMapaWrapper autoMapaWrapper,
            PreferenceStore preferenceStore) {
        return new MapSettingsController(autoMapaWrapper, preferenceStore);
    }

    public static ManeuverReportingConfig provideManeuverReportingConfig(FirebaseRemoteConfig firebaseRemoteConfig) {
        return new ManeuverReportingConfig(firebaseRemoteConfig);
    }

    public static SpeedWarningMonitor provideSpeedWarningMonitor(LoadingVisibilityStore loadingVisibilityStore,
            LocationDisplayOptions locationDisplayOptions, StatusBarRepository statusBarRepository,
            ProviderRegistry providerRegistry) {
        return new SpeedWarningMonitor(loadingVisibilityStore, locationDisplayOptions, statusBarRepository,
                providerRegistry);
    }

    public static HuaweiLicenseValidator provideHuaweiLicenseValidator(SubscriptionClient subscriptionClient,
            StoreConfigProvider storeConfigProvider, ForceUpdateChecker forceUpdateChecker,
            SubscriptionProlongation subscriptionProlongation, HuaweiPurchaseManager huaweiPurchaseManager) {
        // Only storeConfigProvider.huaweiConfig() is passed, read once here, mirroring
        // provideGoogleLicenseValidator.
        return new HuaweiLicenseValidator(subscriptionClient, storeConfigProvider.huaweiConfig(), forceUpdateChecker,
                subscriptionProlongation, huaweiPurchaseManager);
    }

    public static NavigateWithoutResetUseCase provideNavigateWithoutResetUseCase(
            NavigateWithoutResetConfig navigateWithoutResetConfig) {
        return new NavigateWithoutResetUseCase(navigateWithoutResetConfig);
    }

    public static LayoutModeObserver provideLayoutModeObserver(LayoutModeStore layoutModeStore) {
        return new LayoutModeObserver(layoutModeStore);
    }

    public static VehicleProfileSource provideVehicleProfileSource() {
        return new DefaultVehicleProfileSource();
    }

    public static ConfigFlags provideConfigFlags() {
        return new DefaultConfigFlags();
    }

    public static CrashReportingController provideCrashReportingController(PreferenceStore preferenceStore,
            AppBase appBase) {
        return new CrashReportingController(preferenceStore, appBase);
    }

    public static DebugProperties provideDebugProperties() {
        // DebugProperties comes from its own accessor; provideDebugSettings wraps whatever this
        // returns.
        return DebugProperties.getInstance();
    }

    public static StorePropertiesProvider provideStorePropertiesProvider(StoreConfigProvider storeConfigProvider) {
        return new DefaultStorePropertiesProvider(storeConfigProvider);
    }

    public static VoiceFileSource provideVoiceFileSource() {
        return new VoiceFileProvider();
    }

    public static MapDownloadQueue provideMapDownloadQueue() {
        return new DefaultMapDownloadQueue();
    }

    public static DetourModel provideDetourModel(DetourSettings detourSettings, UnitsModeSource unitsModeSource) {
        return new DetourUnitsViewModel(detourSettings, unitsModeSource);
    }

    public static AppUpdateState provideAppUpdateState() {
        return new AppUpdateState();
    }

    public static FirebaseRemoteConfig getFirebaseRemoteConfig() {
        // Returns the FirebaseRemoteConfig for the default FirebaseApp. The default app must
        // already be initialized, or this call throws.
        return FirebaseRemoteConfig.getInstance();
    }

    public static DetourSettings provideDetourSettings(ResourceAccessor resourceAccessor) {
        return new DetourSettings(resourceAccessor);
    }

    public static ConnectivityHolder provideConnectivityHolder(NetworkStateObserver networkStateObserver) {
        return new ConnectivityHolder(networkStateObserver);
    }

    public static BinaryMessenger getBinaryMessenger(FlutterEngine flutterEngine) {
        // The messenger belongs to the engine's DartExecutor. Channels set up on it only work
        // while that engine is running.
        return flutterEngine.getDartExecutor().getBinaryMessenger();
    }

    public static NightlyUpdateScheduler provideNightlyUpdateScheduler(DownloadAlarm downloadAlarm,
            DownloadScheduler downloadScheduler) {
        return new NightlyUpdateScheduler(downloadAlarm, downloadScheduler);
    }

    /** Returns null while the car app service is not running. */
    public static SettingsScreen createSettingsScreen(CarContext carContext, PreferenceStore preferenceStore,
            OutlineSettingsSink outlineSettingsSink, NavigationActions settingsNavigator,
            SettingsScreenState settingsScreenState) {
        // Same guard as createNewAutoRadarObjectScreen: without a live car app service the method
        // returns null instead of building a SettingsScreen.
        Reference reference = AutoMapaCarAppService.Companion.getServiceReference();
        if (reference != null && (AutoMapaCarAppService) reference.get() != null) {
            return SettingsScreen.Companion.create(carContext, preferenceStore, outlineSettingsSink, settingsNavigator,
                    settingsScreenState);
        }
        return null;
    }

    public static GpsStatusStore provideGpsStatusStore() {
        return new GpsStatusStore();
    }

    public static CountryPreloader provideCountryPreloader(PreferenceStore preferenceStore) {
        return new CountryPreloader(preferenceStore);
    }

    public static FlutterEngineController provideFlutterEngineController(FlutterEngineGroup flutterEngineGroup,
            FlutterEngine flutterEngine, FlutterEngineCache flutterEngineCache, AppConfigPlugin appConfigPlugin,
            MenuChannel menuChannel, SubscriptionHandler subscriptionHandler, MainActivityHolder mainActivityHolder,
            ErrorChannel errorChannel, ErrorChannel secondErrorChannel) {
        // errorChannel and secondErrorChannel have the same type, so the compiler cannot catch
        // them being swapped. Keep them in constructor order: the first comes from
        // provideErrorChannel and the second from provideSecondErrorChannel, depending on how they
        // are wired.
        return new FlutterEngineController(flutterEngineGroup, flutterEngine, flutterEngineCache, appConfigPlugin,
                menuChannel, subscriptionHandler, mainActivityHolder, errorChannel, secondErrorChannel);
    }

    public static AutoMapaEditionCache provideAutoMapaEditionCache(EditionRule editionRule,
            DistributorParser distributorParser, SubscriptionClient subscriptionClient,
            PreferenceStore preferenceStore) {
        return new AutoMapaEditionCache(editionRule, distributorParser, subscriptionClient, preferenceStore);
    }

    public static TaskScheduler provideMainScheduler() {
        // Main scheduler; work given to it runs on the thread TaskSchedulers.getMain() represents,
        // unlike the IO and default ones.
        return TaskSchedulers.getMain();
    }

    public static DetourAnalyticsTracker provideDetourAnalyticsTracker(DetourModel detourModel,
            AnalyticsWrapper analyticsWrapper) {
        return new DetourAnalyticsTracker(detourModel, analyticsWrapper);
    }

    public static MapControlsState.Config provideMapControlsStateConfig(
            ScreenOrientationSource screenOrientationSource, PermissionManager permissionManager,
            WalkingPositionChecker walkingPositionChecker, LoadingVisibilityStore loadingVisibilityStore,
            ApplicationNavigationRepository navigationRepository, PipRepository pipRepository,
            CarAppServiceBridge carAppServiceBridge, AutoMapaWrapper autoMapaWrapper,
            SplitScreenRepository splitScreenRepository, SessionStateHolder sessionStateHolder,
            MenuBadgeState menuBadgeState, MainActivityHolder mainActivityHolder) {
        return new MapControlsState.Config(screenOrientationSource, permissionManager, walkingPositionChecker,
                loadingVisibilityStore, navigationRepository, pipRepository, carAppServiceBridge, autoMapaWrapper,
                splitScreenRepository, sessionStateHolder, menuBadgeState, mainActivityHolder);
    }

    public static PointActionValidator providePointActionValidator(RouteOptionsConfig routeOptionsConfig) {
        return new PointActionValidator(routeOptionsConfig);
    }

    public static PipVisibilityUseCase providePipVisibilityUseCase(PipVisibilityUseCase.Config config) {
        return new PipVisibilityUseCase(config);
    }

    public static PipSupportChecker providePipSupportChecker() {
        // Delegates to PipSupportChecker.getInstance() rather than constructing a checker.
        return PipSupportChecker.getInstance();
    }

    public static HelpDialogModel provideHelpDialogModel(ResourceAccessor resourceAccessor,
            ProviderRegistry providerRegistry) {
        return new HelpDialogModel(resourceAccessor, providerRegistry);
    }

    public static StartupTasks provideStartupTasks(PreferenceStore preferenceStore,
            StoragePathSource storagePathSource, MapCloudWrapper mapCloudWrapper, StorageMigration storageMigration,
            AppConfigPlugin appConfigPlugin) {
        return new AppStartupTasks(preferenceStore, storagePathSource, mapCloudWrapper, storageMigration,
                appConfigPlugin);
    }

    public static LoadMapUseCase provideLoadMapUseCase(MapInitPreferences mapInitPreferences, MapLoader mapLoader,
            MapDownloadManager mapDownloadManager) {
        return new LoadMapUseCase(mapInitPreferences, mapLoader, mapDownloadManager);
    }

    public static EditionService provideEditionService() {
        // Obtained from the companion accessor, not constructed; lifetime is managed by
        // EditionService.
        return EditionService.Companion.getInstance();
    }

    public static MapZoomController provideMapZoomController(AutoMapaWrapper autoMapaWrapper) {
        return new MapZoomController(autoMapaWrapper);
    }

    public static AutoMapaWrapper provideAutoMapaWrapper() {
        // Returns the application's AutoMapaWrapper rather than a new one, so every provider
        // taking an AutoMapaWrapper shares it.
        return GpsStateAwareApplication.getAutoMapa();
    }

    public static MenuChannel provideMenuChannel(RoutePointStore routePointStore, MenuBadgeState menuBadgeState,
            MenuStateHolder menuStateHolder, CompositeDisposable disposableBag, BinaryMessenger binaryMessenger) {
        // The main-looper Handler keeps menu updates sent to Flutter on the main thread.
        MenuChannel menuChannel = new MenuChannel(routePointStore, menuBadgeState, menuStateHolder, disposableBag,
                new Handler(Looper.getMainLooper()));
        // Registered before return, as with the other channels that have a separate register step.
        menuChannel.register(binaryMessenger);
        return menuChannel;
    }

    public static ViewEventsModel provideViewEventsModel(ViewStateHolder viewStateHolder,
            ViewEventSource viewEventSource, CompositeDisposable disposableBag) {
        return new ViewEventsModel(viewStateHolder, viewEventSource, disposableBag);
    }

    public static StorageMigration provideStorageMigration() {
        return new DefaultStorageMigration();
    }

    public static MapUpdateRecommendationObserver provideMapUpdateRecommendationObserver(
            MapUpdateRecommendedRepository mapUpdateRecommendedRepository) {
        return new MapUpdateRecommendationObserver(mapUpdateRecommendedRepository);
    }

    public static TimeSource provideTimeSource() {
        return new SystemTimeSource();
    }

    public static MapUpdateReminder.Config provideMapUpdateReminderConfig(MapUpdateRemoteConfig mapUpdateRemoteConfig,
            TaskScheduler taskScheduler) {
        return new MapUpdateReminder.Config(mapUpdateRemoteConfig, taskScheduler);
    }

    public static CountryNameProvider provideCountryNameProvider(ResourceAccessor resourceAccessor) {
        return new DefaultCountryNameProvider(resourceAccessor);
    }

    public static FlutterChannelsRegistry provideFlutterChannelsRegistry(CompositeDisposable disposableBag,
            BinaryMessenger binaryMessenger, ObservableValue<AppConfig> appConfigHolder,
            DeliveryLoginController deliveryLoginController, MapCloudChannel mapCloudChannel,
            DeliveryChannel deliveryChannel, LocationChannelHandler locationChannelHandler,
            MapUpdateSource mapUpdateSource, SubscriptionClient subscriptionClient,
            SpeedUpdatePlugin speedUpdatePlugin, OperationsChannel operationsChannel,
            MapsChannelHandler mapsChannelHandler, SubscriptionHandler subscriptionHandler,
            NavigationSettingsUpdater navigationSettingsUpdater, DownloadScheduler downloadScheduler,
            StartupNavigator startupNavigator, MapManager mapManager, NotificationPresenter notificationPresenter,
            MenuChannel menuChannel, DeepLinkChannel deepLinkChannel, MapDownloadQueue mapDownloadQueue,
            AutoMapaWrapper autoMapaWrapper, MapsChannel mapsChannel, AppSettingsStore appSettingsStore,
            AutoMapaEditionCache editionCache, ConfigFlags configFlags, StoragePathSource storagePathSource,
            MapRepository mapRepository, ForceUpdateChecker forceUpdateChecker, PoiPreferences poiPreferences,
            MapUpdateRepository mapUpdateRepository, StoreConfigProvider storeConfigProvider,
            MapUpdateRemoteConfig mapUpdateRemoteConfig, RemoteFeatureConfig remoteFeatureConfig,
            ForegroundStateChannel foregroundStateChannel, SpeedCameraSettings speedCameraSettings,
            SoundsOptionController soundsOptionController, CarAppServiceBridge carAppServiceBridge,
            DeliveryRepository deliveryRepository, VehicleProfileChannel vehicleProfileChannel,
            MapStatusChannel mapStatusChannel, ThemeChannel themeChannel, DeliveryStateChannel deliveryStateChannel,
            RenderingChannel renderingChannel, RoadBlockadeUpdater roadBlockadeUpdater,
            SessionStateHolder sessionStateHolder, SystemBarRefresher systemBarRefresher,
            StatusBarObserver statusBarObserver, SettingsChannel settingsChannel, PreferenceStore preferenceStore,
            SplitScreenRepository splitScreenRepository) {
        // Some arguments are passed in a different order from this method's parameters
        // (subscriptionClient before mapUpdateSource, soundsOptionController before
        // speedCameraSettings). The constructor's order governs here, and distinct types keep the
        // compiler checking it. The literal false and the main-looper Handler are fixed here and
        // cannot be chosen by callers.
        return new FlutterChannelsRegistry(disposableBag, binaryMessenger, appConfigHolder, deliveryLoginController,
                mapCloudChannel, deliveryChannel, locationChannelHandler, subscriptionClient, mapUpdateSource,
                speedUpdatePlugin, operationsChannel, mapsChannelHandler, subscriptionHandler,
                navigationSettingsUpdater, downloadScheduler, startupNavigator, mapManager, notificationPresenter,
                menuChannel, deepLinkChannel, mapDownloadQueue, autoMapaWrapper, mapsChannel, appSettingsStore,
                editionCache, configFlags, storagePathSource, mapRepository, forceUpdateChecker, poiPreferences,
                mapUpdateRepository, storeConfigProvider, mapUpdateRemoteConfig, remoteFeatureConfig,
                foregroundStateChannel, soundsOptionController, speedCameraSettings, carAppServiceBridge,
                deliveryRepository, vehicleProfileChannel, mapStatusChannel, themeChannel, deliveryStateChannel,
                renderingChannel, roadBlockadeUpdater, sessionStateHolder, systemBarRefresher, statusBarObserver,
                settingsChannel, preferenceStore, splitScreenRepository, false, new Handler(Looper.getMainLooper()));
    }

    public static MapsChannelHandler provideMapsChannelHandler(MapDownloadManager mapDownloadManager,
            StartupNavigator startupNavigator, MapUpdateSource mapUpdateSource, LoadMapUseCase loadMapUseCase,
            CompositeDisposable disposableBag, BinaryMessenger binaryMessenger) {
        return new MapsChannelHandler(mapDownloadManager, startupNavigator, mapUpdateSource, loadMapUseCase,
                disposableBag, binaryMessenger, new Handler(Looper.getMainLooper()));
    }

    public static AudioService provideAudioService(AppBase appBase) {
        return new AppAudioService(appBase);
    }

    public static DeepLinkPreferences provideDeepLinkPreferences(PreferenceStore preferenceStore) {
        return new DeepLinkPreferences(preferenceStore);
    }

    public static EditionResources provideEditionResources() {
        // The resource ids are compile-time constants from R, so these edition visuals are fixed
        // per build and no Context is needed to build them.
        return new EditionResources(R.color.colorAccentText, R.drawable.ic_about_edition_dpd,
                R.drawable.ic_about_edition_dhl);
    }

    public static FlagObserver provideFlagObserver(FlagStore flagStore) {
        return new FlagObserver(flagStore);
    }

    public static ProviderSupplier provideMapWidgetModelSupplier(LazyProvider<MapWidgetModel> provider) {
        // Returns the captured LazyProvider unchanged; nothing of the MapWidgetModel is touched
        // when the supplier is built or called.
        return () -> provider;
    }

    public static SpeedometerModel provideSpeedometerModel(LoadingVisibilityStore loadingVisibilityStore,
            SpeedHolder speedHolder, ProviderRegistry providerRegistry) {
        return new SpeedometerModel(loadingVisibilityStore, speedHolder, providerRegistry);
    }

    public static NavigationActions provideSettingsNavigator(SettingsIntentFactory settingsIntentFactory,
            PreferenceStore preferenceStore, AppBase appBase) {
        return new NavigationActions(settingsIntentFactory, preferenceStore, appBase);
    }

    public static ThemeChannel provideThemeChannel(ThemeManager themeManager, BinaryMessenger binaryMessenger,
            CompositeDisposable disposableBag, ProviderRegistry providerRegistry) {
        // The main-looper Handler keeps theme messages to Flutter on the main thread.
        ThemeChannel themeChannel = new ThemeChannel(themeManager, disposableBag, providerRegistry,
                new Handler(Looper.getMainLooper()));
        // Registered before return so theme changes can flow as soon as the channel is injected.
        themeChannel.register(binaryMessenger);
        return themeChannel;
    }

    public static DetourController provideDetourController(DetourModel detourModel, AutoMapaWrapper autoMapaWrapper,
            AnalyticsWrapper analyticsWrapper) {
        return new DetourController(detourModel, autoMapaWrapper, analyticsWrapper);
    }

    public static MapManager provideMapManager(PreferenceStore preferenceStore, TaskExecutor taskExecutor,
            SubscriptionClient subscriptionClient, ConfigFlags configFlags) {
        return new DefaultMapManager(preferenceStore, taskExecutor, subscriptionClient, configFlags);
    }

    public static FlutterEngineCache getFlutterEngineCache() {
        // FlutterEngineCache is a process-wide map of engines by id. Engines put into it stay
        // alive until they are removed, independent of any activity.
        return FlutterEngineCache.getInstance();
    }

    public static ThemeModeObserver provideThemeModeObserver(ThemeController themeController) {
        return new ThemeModeObserver(themeController);
    }

    public static PipModeEnabledUseCase.Config providePipModeEnabledUseCaseConfig(PipRepository pipRepository,
            TaskScheduler taskScheduler) {
        return new PipModeEnabledUseCase.Config(pipRepository, taskScheduler);
    }

    public static RoadSignsModel provideRoadSignsModel(RoadSignsSource roadSignsSource) {
        return new RoadSignsModel(roadSignsSource);
    }

    public static DialogCallbacks provideDialogCallbacks(ProviderRegistry providerRegistry) {
        // An anonymous DialogCallbacks with no overrides, so every callback keeps the interface's
        // default behaviour. Each call creates a new instance.
        return new DialogCallbacks() {};
    }

    public static PromotionOffer providePromotionOffer(DeviceLicenseCheck deviceLicenseCheck,
            StoreConfigProvider storeConfigProvider, HuaweiPurchaseManager huaweiPurchaseManager,
            PremiumGate premiumGate) {
        // AppBase.askForHuaweiMonthlyPromotion() is evaluated once here and its result passed in.
        // The offer keeps that answer for the life of the instance.
        return new HuaweiPromotionOffer(deviceLicenseCheck, storeConfigProvider, huaweiPurchaseManager, premiumGate,
                AppBase.askForHuaweiMonthlyPromotion());
    }

    public static StoreConfigProvider provideStoreConfigProvider() {
        return new DefaultStoreConfigProvider();
    }

    public static MapViewNavigator provideMapViewNavigator() {
        return new DefaultMapViewNavigator();
    }

    public static SplashHelper provideSplashHelper(PreferenceStore preferenceStore) {
        return new SplashHelper(preferenceStore);
    }

    public static NightlyUpdateDownloadStatus provideNightlyDownloadStatus(PreferenceStore preferenceStore,
            DownloadScheduler downloadScheduler) {
        return new NightlyUpdateDownloadStatus(preferenceStore, downloadScheduler);
    }

    public static MapButtonsModel provideMapButtonsModel(LoadingVisibilityStore loadingVisibilityStore,
            FlagStore flagStore, ProviderRegistry providerRegistry) {
        return new MapButtonsModel(loadingVisibilityStore, flagStore, providerRegistry);
    }

    public static TrafficAlertsSource provideTrafficAlertsSource() {
        return new DefaultTrafficAlertsSource();
    }

    public static LicenseStatusChecker provideLicenseStatusChecker(SubscriptionClient subscriptionClient) {
        return new LicenseStatusChecker(subscriptionClient);
    }

    public static FlutterNavigator provideFlutterNavigator(MainActivityHolder mainActivityHolder,
            BinaryMessenger binaryMessenger) {
        // The navigator gets the messenger first and the holder last, following the constructor
        // rather than this method's parameter order.
        return new FlutterNavigator(binaryMessenger, new Handler(Looper.getMainLooper()), mainActivityHolder);
    }

    public static StorageDirsProvider provideStorageDirsProvider(ResourceAccessor resourceAccessor) {
        return new DefaultStorageDirsProvider(resourceAccessor);
    }

    public static NavigationVoicePreferences provideNavigationVoicePreferences(PreferenceStore preferenceStore,
            ResourceAccessor resourceAccessor) {
        return new NavigationVoicePreferences(preferenceStore, resourceAccessor);
    }

    public static ProviderSupplier provideSoundsOptionControllerSupplier(
            LazyProvider<SoundsOptionController> provider) {
        // Defers like the other suppliers; the SoundsOptionController is not requested here.
        return () -> provider;
    }

    public static FeatureRemoteConfig provideFeatureRemoteConfig(FirebaseRemoteConfig firebaseRemoteConfig) {
        return new FeatureRemoteConfig(firebaseRemoteConfig);
    }

    public static ProviderSupplier provideRouteExclusionModelSupplier(LazyProvider<RouteExclusionModel> provider) {
        // Defers like the other suppliers; the route exclusion model is not requested here.
        return () -> provider;
    }

    public static CloseDeliveriesRoutePromptUseCase provideCloseDeliveriesRoutePromptUseCase(
            DeliveryRepository deliveryRepository) {
        return new CloseDeliveriesRoutePromptUseCase(deliveryRepository);
    }

    public static EditionFeatureList provideEditionFeatureList() {
        return new EditionFeatureList();
    }

    public static MapUpdateReminder provideMapUpdateReminder(MapUpdateReminder.Config config) {
        return new MapUpdateReminder(config);
    }

    public static MapReloader provideMapReloader(SubscriptionStatusChecker subscriptionStatusChecker,
            SubscriptionClient subscriptionClient, LoadMapRepository loadMapRepository,
            NightlyUpdateDownloadStatus nightlyDownloadStatus, PreferenceStore preferenceStore, DownloadAlarm downloadAlarm,
            MapLoader mapLoader, MapCloudToggle mapCloudToggle, UserConsentManager userConsentManager) {
        return new MapReloader(subscriptionStatusChecker, subscriptionClient, loadMapRepository,
                nightlyDownloadStatus, preferenceStore, downloadAlarm, mapLoader, mapCloudToggle, userConsentManager);
    }

    public static BarcodeInputModel provideBarcodeInputModel(BarcodeSource barcodeSource) {
        return new BarcodeInputModel(barcodeSource);
    }

    public static SettingsScreenState provideSettingsScreenState() {
        return new SettingsScreenState();
    }

    public static MapDownloadObserver provideMapDownloadObserver(MapDownloadManager mapDownloadManager) {
        return new MapDownloadObserver(mapDownloadManager);
    }

    public static TruckModeCondition provideTruckModeCondition(TruckProfile truckProfile,
            TruckSettingPreference truckSettingPreference) {
        return new DefaultTruckModeCondition(truckProfile, truckSettingPreference);
    }

    public static UsageTracker provideUsageTracker() {
        return new UsageTracker();
    }

    public static SubscriptionStatusChecker provideSubscriptionStatusChecker(SubscriptionClient subscriptionClient) {
        return new SubscriptionStatusChecker(subscriptionClient);
    }

    public static RemoteFeatureConfig provideRemoteFeatureConfig(FirebaseRemoteConfig firebaseRemoteConfig) {
        return new RemoteFeatureConfig(firebaseRemoteConfig);
    }

    public static TrackingSession provideTrackingSession() {
        return new TrackingSession();
    }

    public static ConditionalSetter provideConditionalSetter(RequestTracker requestTracker, ConfigFlags configFlags) {
        return new ConditionalSetter(requestTracker, configFlags);
    }

    public static DeviceInfo provideDeviceInfo() {
        // The device id and client id are read when this provider runs and passed as constructor
        // arguments. If AppRegistry has no client id yet at that point, DeviceInfo receives
        // whatever AppRegistry holds then.
        return new DeviceInfo(AppBase.getAutomapaDeviceId(), AppRegistry.getInstance().getClientId());
    }

    public static CarAppStateController provideCarAppStateController(MainActivityHolder mainActivityHolder,
            ForegroundState foregroundState, CarAppServiceBridge carAppServiceBridge,
            ProviderRegistry providerRegistry) {
        return new CarAppStateController(mainActivityHolder, foregroundState, carAppServiceBridge, providerRegistry);
    }

    public static AnalyticsTracker provideAnalyticsTracker(AnalyticsWrapper analyticsWrapper) {
        return new AnalyticsTracker(analyticsWrapper);
    }

    public static RemoteSearchConfig provideRemoteSearchConfig(FirebaseRemoteConfig firebaseRemoteConfig) {
        return new RemoteSearchConfig(firebaseRemoteConfig);
    }

    public static SearchScreenModel provideSearchScreenModel(SearchHistoryModel searchHistoryModel,
            SearchSuggestionsModel searchSuggestionsModel, SearchRepository searchRepository,
            MapRepository mapRepository, ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry) {
        return new SearchScreenModel(searchHistoryModel, searchSuggestionsModel, searchRepository, mapRepository,
                resourceAccessor, providerRegistry);
    }

    public static OfflineMapsState provideOfflineMapsState() {
        return new OfflineMapsState();
    }

    public static MapUpdateRemoteConfig provideMapUpdateRemoteConfig(FirebaseRemoteConfig firebaseRemoteConfig) {
        return new FirebaseMapUpdateRemoteConfig(firebaseRemoteConfig);
    }

    public static MapStatusChannel provideMapStatusChannel(AutoMapaWrapper autoMapaWrapper) {
        return new MapStatusChannel(autoMapaWrapper, new Handler(Looper.getMainLooper()));
    }

    public static ExternalStorageChecker provideExternalStorageChecker() {
        return new DefaultExternalStorageChecker();
    }

    public static StartupNavigator provideStartupNavigator(UserConsentManager userConsentManager,
            PreferenceStore preferenceStore, MapUpdateSource mapUpdateSource) {
        return new StartupRouter(userConsentManager, preferenceStore, mapUpdateSource);
    }

    /**
     * Builds the engine group only after FlutterLoader has been started and completed with the
     * switches below. FlutterLoader takes its switches only on the first completed initialization,
     * so they have to reach it here before the FlutterEngineGroup constructor gets a chance to
     * initialize it without them. If anything else completed initialization earlier, none of the
     * switches built here take effect.
     */
    public static FlutterEngineGroup createFlutterEngineGroup(AppBase appBase) {
        // The application context is used for both the loader and the group so neither keeps an
        // activity alive beyond its lifetime.
        Context applicationContext = appBase.getApplicationContext();
        List<String> list = new ArrayList<>();
        // This switch is added only when DeviceType asks for it; otherwise the engine's default
        // renderer choice stands.
        if (DeviceType.shouldDisableImpeller()) {
            list.add("--enable-impeller=false");
        }
        // These two switches are always added, so every engine group built here starts with
        // verbose logging and startup tracing, whatever DeviceType reports.
        list.add("--verbose-logging");
        list.add("--trace-startup");
        // load() runs first so isEnabled() reflects the loaded value. When the flag is on it is
        // reset to FALSE before the loader and the group start; when it is off it is left
        // unchanged.
        FeatureFlagsHolder.load();
        if (FeatureFlagsHolder.isEnabled()) {
            FeatureFlagsHolder.setFlag(Boolean.FALSE);
        }
        // This goes through initializeFlutterLoader rather than calling the loader directly. A
        // second call to this method therefore does not start or complete the loader twice, and on
        // such a repeat the list built above is ignored.
        initializeFlutterLoader(FlutterInjector.instance().flutterLoader(), applicationContext, list);
        return new FlutterEngineGroup(applicationContext);
    }

    public static TrackingController provideTrackingController(TrackingSession trackingSession,
            TrackingConsentStore trackingConsentStore) {
        return new TrackingController(trackingSession, trackingConsentStore);
    }

    public static GoogleOptInSync provideGoogleOptInSync(PreferenceStore preferenceStore) {
        return new GoogleOptInSync(preferenceStore);
    }

    public static HuaweiPurchaseManager provideHuaweiPurchaseManager() {
        return new HuaweiPurchaseManager();
    }

    public static NetworkStateReporter provideNetworkStateReporter(NetworkStateObserver networkStateObserver) {
        return new NetworkStateReporter(networkStateObserver);
    }

    public static MapUpdateReminderSettings provideMapUpdateReminderSettings(
            MapUpdateRemoteConfig mapUpdateRemoteConfig, ManeuverReportingConfig maneuverReportingConfig) {
        return new MapUpdateReminderSettings(mapUpdateRemoteConfig, maneuverReportingConfig);
    }

    public static FocusedIconMapper provideFocusedIconMapper(FocusedIconState focusedIconState) {
        return new FocusedIconMapper(focusedIconState);
    }

    public static DebugMenuModel provideDebugMenuModel(DebugSettings debugSettings, DebugFlags debugFlags,
            RoutePointStore routePointStore, ResourceAccessor resourceAccessor, UnitsConfig unitsConfig,
            ProviderRegistry providerRegistry) {
        return new DebugMenuModel(debugSettings, debugFlags, routePointStore, resourceAccessor, unitsConfig,
                providerRegistry);
    }

    public static PurchaseHistory providePurchaseHistory() {
        return new PurchaseHistory();
    }

    public static AppIconSource provideAppIconSource() {
        return new DefaultAppIconSource();
    }

    public static MapAnalyticsReporter provideMapAnalyticsReporter(AnalyticsWrapper analyticsWrapper,
            AutoMapaWrapper autoMapaWrapper) {
        return new MapAnalyticsReporter(analyticsWrapper, autoMapaWrapper);
    }

    public static PipSupportedUseCase providePipSupportedUseCase(PipSupportedUseCase.Config config) {
        return new PipSupportedUseCase(config);
    }

    public static NotificationChannelSetup provideNotificationChannelSetup() {
        return new DefaultNotificationChannelSetup();
    }

    public static LocationChannelHandler provideLocationChannelHandler(AutoMapaWrapper autoMapaWrapper,
            LocationState locationState, BinaryMessenger binaryMessenger) {
        return new LocationChannelHandler(autoMapaWrapper, locationState, binaryMessenger,
                new Handler(Looper.getMainLooper()));
    }

    /** Returns null while the car app service is not running. */
    public static PointOptionsScreen createPointOptionsScreen(CarContext carContext, SearchRepository searchRepository,
            PointOptionsBarModel pointOptionsBarModel, PointOptionsState pointOptionsState) {
        // Same guard as the other car screens: with no reference or a cleared referent, null is
        // returned and no PointOptionsScreen is created.
        Reference reference = AutoMapaCarAppService.Companion.getServiceReference();
        if (reference != null && (AutoMapaCarAppService) reference.get() != null) {
            return PointOptionsScreen.Companion.create(carContext, searchRepository, pointOptionsBarModel,
                    pointOptionsState);
        }
        return null;
    }

    public static PointOptionsBarVisibility providePointOptionsBarVisibility(FocusedIconState focusedIconState) {
        return new PointOptionsBarVisibility(focusedIconState);
    }

    public static DeepLinkChannel provideDeepLinkChannel(DeepLinkPreferences deepLinkPreferences,
            LoadMapRepository loadMapRepository, ProviderRegistry providerRegistry, CompositeDisposable disposableBag,
            BinaryMessenger binaryMessenger) {
        return new DeepLinkChannel(deepLinkPreferences, loadMapRepository, providerRegistry, disposableBag,
                binaryMessenger);
    }

    public static ScreenModeHolder provideScreenModeHolder() {
        return new ScreenModeHolder();
    }

    public static ShortcutSource provideShortcutSource() {
        return new DefaultShortcutSource();
    }

    public static SearchResultsModel provideSearchResultsModel(SearchRepository searchRepository) {
        return new SearchResultsModel(searchRepository);
    }

    public static WidgetState provideWidgetState() {
        return new WidgetState();
    }

    public static ThemeController provideThemeController(ThemeManager themeManager) {
        return new ThemeController(themeManager);
    }

    public static AudioModeState provideAudioModeState() {
        return new AudioModeState();
    }

    public static ChangeMapViewModeUseCase provideChangeMapViewModeUseCase(MapViewModeStore mapViewModeStore) {
        return new ChangeMapViewModeUseCase(mapViewModeStore);
    }

    public static BrandResources provideBrandResources() {
        return new DefaultBrandResources();
    }

    public static ForegroundState provideForegroundState() {
        return new DefaultForegroundState();
    }

    public static ExitDialogModel provideExitDialogModel(ResourceAccessor resourceAccessor,
            ProviderRegistry providerRegistry) {
        return new ExitDialogModel(resourceAccessor, providerRegistry);
    }

    public static IntroRepository provideIntroRepository() {
        return new DefaultIntroRepository();
    }

    public static AnalyticsHelper provideAnalyticsHelper() {
        return new AnalyticsHelper();
    }

    public static RouteSummaryModel provideRouteSummaryModel(RouteDetailsProvider routeDetailsProvider,
            RouteChangesObserver routeChangesObserver) {
        return new RouteSummaryModel(routeDetailsProvider, routeChangesObserver);
    }

    public static TrackingReporter provideTrackingReporter(TrackingConsentStore trackingConsentStore,
            AutoMapaWrapper autoMapaWrapper) {
        return new TrackingReporter(trackingConsentStore, autoMapaWrapper);
    }

    public static DebugSettings provideDebugSettings(DebugProperties debugProperties) {
        return new DebugPropertiesSettings(debugProperties);
    }

    public static LocationUpdater provideLocationUpdater(LocationState locationState,
            AutoMapaWrapper autoMapaWrapper) {
        return new LocationUpdater(locationState, autoMapaWrapper);
    }

    public static PlayBillingFlow providePlayBillingFlow(AnalyticsWrapper analyticsWrapper,
            BillingClientWrapper billingClientWrapper, SubscriptionInfoProvider subscriptionInfoProvider,
            PurchaseStore purchaseStore) {
        return new PlayBillingFlow(analyticsWrapper, billingClientWrapper, subscriptionInfoProvider, purchaseStore);
    }

    public static ActivityHolder provideActivityHolder() {
        return new ActivityHolder();
    }

    /**
     * Returns the static bridge that the car-screen factories above consult. Injected code and
     * those checks therefore look at the same service reference.
     */
    public static CarAppServiceBridge provideCarAppServiceBridge() {
        return AutoMapaCarAppService.Companion;
    }

    public static OutlineSettingsSink provideOutlineSettingsSink() {
        return new OutlineSettingsStore();
    }

    public static EditionRepository provideEditionRepository(EditionInfoRepository editionInfoRepository) {
        return new AutoMapaEditionRepositoryImpl(editionInfoRepository);
    }

    public static LocationDisplayOptions provideLocationDisplayOptions() {
        return new LocationDisplayOptions();
    }

    /**
     * Builds a MapStatusChannel identical to provideMapStatusChannel but as a separate object with
     * its own Handler. State set on one is not seen through the other via this factory.
     */
    public static MapStatusChannel provideAlternateMapStatusChannel(AutoMapaWrapper autoMapaWrapper) {
        return new MapStatusChannel(autoMapaWrapper, new Handler(Looper.getMainLooper()));
    }

    public static LayoutModeModel provideLayoutModeModel(LayoutModeStore layoutModeStore) {
        return new LayoutModeModel(layoutModeStore);
    }

    public static ObservableFlags provideObservableFlags() {
        return new ObservableFlags();
    }

    public static SpeedWarningObserver provideSpeedWarningObserver(SpeedWarningMonitor speedWarningMonitor) {
        return new SpeedWarningObserver(speedWarningMonitor);
    }

    public static OperationsList provideOperationsList() {
        return new OperationsList();
    }

    public static FileLogger provideFileLogger() {
        return new DefaultFileLogger();
    }

    public static SearchQueryState provideSearchQueryState(SearchRepository searchRepository,
            TaskScheduler taskScheduler) {
        return new SearchQueryState(searchRepository, taskScheduler);
    }

    public static ZoomHolder provideZoomHolder(NetworkStateObserver networkStateObserver) {
        return new ZoomHolder(networkStateObserver);
    }

    public static ProviderSupplier provideOfflineMapsStateSupplier(LazyProvider<OfflineMapsState> provider) {
        // Defers like the other suppliers; OfflineMapsState is not requested here.
        return () -> provider;
    }

    public static WindowMetricsSource provideWindowMetricsSource() {
        return new WindowManagerHolder();
    }

    public static MapRepository provideMapRepository(AnalyticsWrapper analyticsWrapper,
            SubscriptionClient subscriptionClient) {
        return new MapRepository(analyticsWrapper, subscriptionClient);
    }

    public static BillingActivityObserver provideBillingActivityObserver(BillingActivityState billingActivityState) {
        return new BillingActivityObserver(billingActivityState);
    }

    public static UserConsentManager provideUserConsentManager(PreferenceStore preferenceStore) {
        return new UserConsentManager(preferenceStore);
    }

    public static LanguagePreferences provideLanguagePreferences(PreferenceStore preferenceStore) {
        return new LanguagePreferences(preferenceStore);
    }

    public static OperationsChannel provideOperationsChannel(BinaryMessenger binaryMessenger,
            OperationsList operationsList) {
        return new OperationsChannel(binaryMessenger, operationsList, new Handler(Looper.getMainLooper()));
    }

    public static NavigationChannel provideNavigationChannel(BinaryMessenger binaryMessenger,
            AnalyticsWrapper analyticsWrapper, AutoMapaWrapper autoMapaWrapper) {
        // The config bundles NavigationEvents.INSTANCE, a single shared object, so every
        // NavigationChannel built here observes the same events.
        NavigationChannel navigationChannel = new NavigationChannel(new NavigationChannel.Config(
                NavigationEvents.INSTANCE, analyticsWrapper, autoMapaWrapper, new Handler(Looper.getMainLooper())));
        // Bound before return, mirroring the register step of the other channels.
        navigationChannel.bind(binaryMessenger);
        return navigationChannel;
    }

    public static PaginationState providePaginationState() {
        return new PaginationState();
    }

    public static ProviderSupplier provideUgcReportsModelSupplier(LazyProvider<UgcReportsModel> provider) {
        // Defers like the other suppliers; the LazyProvider is returned as is.
        return () -> provider;
    }

    public static PipSupportedUseCase.Config providePipSupportedUseCaseConfig(PipRepository pipRepository,
            PipSupportChecker pipSupportChecker, TaskScheduler taskScheduler) {
        return new PipSupportedUseCase.Config(pipRepository, pipSupportChecker, taskScheduler);
    }

    public static BarcodeScannerReceiver createBarcodeScannerReceiver(BarcodeSubmitter barcodeSubmitter) {
        return new BarcodeScannerReceiver(barcodeSubmitter);
    }

    public static CountryNameToaster provideCountryNameToaster(CountryNameProvider countryNameProvider) {
        return new CountryNameToaster(countryNameProvider);
    }

    public static RenderingChannel provideRenderingChannel(AutoMapaWrapper autoMapaWrapper) {
        return new RenderingChannel(autoMapaWrapper, new Handler(Looper.getMainLooper()));
    }

    public static ProviderSupplier provideSettingsScreenStateSupplier(LazyProvider<SettingsScreenState> provider) {
        // Defers like the other suppliers; SettingsScreenState is not requested here.
        return () -> provider;
    }

    public static AccountEvents provideAccountEvents(AnalyticsWrapper analyticsWrapper) {
        return new AccountCallbacks(analyticsWrapper);
    }

    public static AnalyticsWrapper provideAnalyticsWrapper(AppSettingsStore appSettingsStore,
            AutoMapaWrapper autoMapaWrapper, MainActivityHolder mainActivityHolder) {
        return new DefaultAnalyticsWrapper(appSettingsStore, autoMapaWrapper, mainActivityHolder);
    }

    public static BarcodeSource provideBarcodeSource() {
        return new BarcodeStore();
    }

    public static NightModePreferences provideNightModePreferences(PreferenceStore preferenceStore) {
        return new NightModePreferences(preferenceStore);
    }

    /**
     * A second, independent ErrorChannel; FlutterEngineController receives it as a distinct
     * parameter alongside the first.
     */
    public static ErrorChannel provideSecondErrorChannel() {
        return new ErrorChannel(new Handler(Looper.getMainLooper()));
    }

    public static MapUpdateRecommendedRepository provideMapUpdateRecommendedRepository() {
        return new DefaultMapUpdateRecommendedRepository();
    }

    public static LayoutModeStore provideLayoutModeStore() {
        return new LayoutModeStore();
    }

    public static SettingsIntentFactory provideSettingsIntentFactory() {
        return new DefaultSettingsIntentFactory();
    }

    public static FavoritesDialogLauncher provideFavoritesDialogLauncher(FocusedIconState focusedIconState) {
        return new FavoritesDialogLauncher(focusedIconState);
    }

    public static DeliveryTimeWindowModel provideDeliveryTimeWindowModel(TimeSource timeSource,
            DeliveryStateHolder deliveryStateHolder) {
        // The window is built from the time source before the model exists; the model receives
        // that TimeWindow, not the TimeSource.
        TimeWindow timeWindow = TimeWindow.from(timeSource);
        return new DeliveryTimeWindowModel(timeWindow, deliveryStateHolder);
    }

    public static NavigateWithoutResetConfig provideNavigateWithoutResetConfig(
            CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase, ThemeManager themeManager) {
        return new NavigateWithoutResetConfig(cancelPointOptionsBarUseCase, themeManager);
    }

    public static SubscriptionHandler provideSubscriptionHandler(SubscriptionClient subscriptionClient,
            PreferenceStore preferenceStore, StoreConfigState storeConfigState, PurchaseStore purchaseStore,
            ResourceAccessor resourceAccessor, ForceUpdateChecker forceUpdateChecker, LicenseFacade licenseFacade,
            StoreConfigProvider storeConfigProvider, GoogleApiSubscriptionChecker googleApiSubscriptionChecker,
            CompositeDisposable disposableBag) {
        return new SubscriptionHandler(subscriptionClient, preferenceStore, storeConfigState, purchaseStore,
                resourceAccessor, forceUpdateChecker, licenseFacade, storeConfigProvider,
                googleApiSubscriptionChecker, disposableBag, new Handler(Looper.getMainLooper()));
    }

    /**
     * Starts the Flutter loader and waits for its initialization, each at most once per process.
     */
    public static void initializeFlutterLoader(FlutterLoader flutterLoader, Context context, List<String> list) {
        // The first phase calls startInitialization at most once per process. The unlocked
        // volatile read lets later calls skip the lock. The second read inside the lock stops a
        // thread that waited on initLock from starting the loader again after another thread
        // already did. initStarted is set only after startInitialization returns, so if that call
        // throws the flag stays false and the next caller tries again.
        if (!initStarted) {
            synchronized (initLock) {
                if (!initStarted) {
                    flutterLoader.startInitialization(context);
                    initStarted = true;
                }
            }
        }
        // Fast path for every call after the first successful completion. It reads the volatile
        // flag without taking the lock, so repeated engine setup costs no synchronization.
        if (initComplete) {
            return;
        }
        // Completion takes the same lock as the start phase. A caller that arrives while another
        // thread is still inside ensureInitializationComplete blocks here until that call
        // finishes, then finds initComplete true and returns without calling the loader again.
        // Only the list from the first caller to get this far is ever handed to the loader;
        // switches in lists passed by later callers are dropped silently.
        synchronized (initLock) {
            if (!initComplete) {
                // The list is copied into a new String array, and an empty list becomes an empty
                // array. FlutterLoader requires this call on the main thread and blocks that
                // thread until loading is done, so the caller's thread decides where the wait
                // happens.
                flutterLoader.ensureInitializationComplete(context, list.toArray(new String[0]));
                // Set only after the call returns normally. An exception leaves the flag false, so
                // a later call retries completion with its own list.
                initComplete = true;
                return;
            }
        }
    }

    public static DeliveryRequester provideDeliveryRequester(DeliveryRepository deliveryRepository) {
        return new DeliveryRequester(deliveryRepository);
    }

    public static NotificationFactory provideNotificationFactory() {
        return new DefaultNotificationFactory();
    }

    public static NotificationPresenter provideNotificationPresenter(NotificationFactory notificationFactory) {
        return new DefaultNotificationPresenter(notificationFactory);
    }

    public static AddressSearch provideAddressSearch() {
        // Returns the address search held by AppBase rather than creating one.
        return AppBase.getAmAddressSearch();
    }

    /**
     * Returns the CarContext of the car app service currently held by the bridge, or null when
     * there is no Reference or its referent has been cleared. Callers must handle null.
     */
    public static CarContext getCarContextFromService() {
        Reference reference = AutoMapaCarAppService.Companion.getServiceReference();
        if (reference != null) {
            // The referent is read once into a local, so the object checked for null is the one
            // used on the next line, even if the Reference is cleared between the two.
            AutoMapaCarAppService service = (AutoMapaCarAppService) reference.get();
            if (service != null) {
                return service.getCarContext();
            }
        }
        return null;
    }

    public static ColorModeController provideColorModeController(PreferenceStore preferenceStore,
            ThemeController themeController) {
        return new ColorModeController(preferenceStore, themeController);
    }

    public static SearchRepository provideSearchRepository(OnlineSearchPresenter onlineSearchPresenter) {
        return new OnlineSearchRepository(onlineSearchPresenter);
    }

    public static ScreenOrientationSource provideScreenOrientationSource(AppBase appBase) {
        return new AppScreenOrientationSource(appBase);
    }

    public static ProviderSupplier provideNavigationVoicePreferencesSupplier(
            LazyProvider<NavigationVoicePreferences> provider) {
        // Defers like the other suppliers; NavigationVoicePreferences is not requested here.
        return () -> provider;
    }

    public static UnitsConfig provideUnitsConfig() {
        // Delegates to UnitsConfig.getInstance() rather than constructing.
        return UnitsConfig.getInstance();
    }

    public static PointOptionsState providePointOptionsState() {
        return new PointOptionsState();
    }

    /**
     * Returns the same controller object typed as EngineControl. No new object is made, so code
     * holding either type shares one controller.
     */
    public static EngineControl asEngineControl(FlutterEngineController flutterEngineController) {
        return flutterEngineController;
    }

    public static DeliveryRepository provideDeliveryRepository(PreferenceStore preferenceStore) {
        return new DeliveryRepository(preferenceStore);
    }

    public static DeliveryLoginController provideDeliveryLoginController(DeliveryStateHolder deliveryStateHolder) {
        return new DeliveryLoginController(deliveryStateHolder);
    }

    public static DetourNotifier provideDetourNotifier(DetourModel detourModel) {
        return new DetourNotifier(detourModel);
    }

    public static PipModeDisabledUseCase.Config providePipModeDisabledUseCaseConfig(PipRepository pipRepository,
            TaskScheduler taskScheduler) {
        return new PipModeDisabledUseCase.Config(pipRepository, taskScheduler);
    }

    public static PurchaseQueue providePurchaseQueue() {
        return new PurchaseQueue();
    }

    public static SplitScreenRepository provideSplitScreenRepository() {
        // The repository is fetched through an entry point keyed by the application context rather
        // than built here. Every caller therefore gets the instance owned by that component, not a
        // new one per call.
        return EntryPointAccessor.get(AppBase.getAppCtx(), SplitScreenEntryPoint.class).splitScreenRepository();
    }

    public static MapCloudToggle provideMapCloudToggle(ViewToggleHolder viewToggleHolder,
            MapCloudWrapper mapCloudWrapper) {
        return new MapCloudToggle(viewToggleHolder, mapCloudWrapper);
    }

    public static RoadBlockadeUpdater provideRoadBlockadeUpdater(BinaryMessenger binaryMessenger,
            SubscriptionClient subscriptionClient, OperationsList operationsList, CompositeDisposable disposableBag) {
        return new RoadBlockadeUpdater(binaryMessenger, subscriptionClient, operationsList, disposableBag);
    }

    public static NavigationSettingsUpdater provideNavigationSettingsUpdater(CompositeDisposable disposableBag,
            TruckSettingPreference truckSettingPreference, ColorModeController colorModeController,
            SoundsOptionController soundsOptionController, SpeedCameraSettings speedCameraSettings,
            SoundPreferences soundPreferences, OfflineMapsState offlineMapsState, SpeechSettings speechSettings,
            NavigationInfoSource navigationInfoSource, AutoMapaWrapper autoMapaWrapper,
            StatusBarViewModel statusBarViewModel) {
        return new SoundSettingsRepository(disposableBag, truckSettingPreference, colorModeController,
                soundsOptionController, speedCameraSettings, soundPreferences, offlineMapsState, speechSettings,
                navigationInfoSource, autoMapaWrapper, statusBarViewModel);
    }

    public static TruckParametersSaver provideTruckParametersSaver(PreferenceStore preferenceStore,
            TruckSettingPreference truckSettingPreference, TruckDimensionsFormatter truckDimensionsFormatter,
            TruckAxlesFormatter truckAxlesFormatter, TruckProfile truckProfile, TruckParameters truckParameters,
            TruckHazmatOptions truckHazmatOptions, ResourceAccessor resourceAccessor) {
        return new TruckParametersSaver(preferenceStore, truckSettingPreference, truckDimensionsFormatter,
                truckAxlesFormatter, truckProfile, truckParameters, truckHazmatOptions, resourceAccessor);
    }

    public static LocationDisplayObserver provideLocationDisplayObserver(
            LocationDisplayOptions locationDisplayOptions) {
        return new LocationDisplayObserver(locationDisplayOptions);
    }

    public static MapAnalyticsTracker provideMapAnalyticsTracker(MapCloudChannel mapCloudChannel,
            MapEventsSource mapEventsSource) {
        return new MapAnalyticsTracker(mapCloudChannel, mapEventsSource);
    }

    public static RestartPromptModel provideRestartPromptModel(RestartFlagSource restartFlagSource) {
        return new RestartPromptModel(restartFlagSource);
    }

    public static FlagStore provideFlagStore() {
        return new FlagStore();
    }

    public static GpsDialogState provideGpsDialogState() {
        return new GpsDialogState();
    }

    public static RoutePointsModel provideRoutePointsModel(RoutePointStore routePointStore,
            ProviderRegistry providerRegistry, RoutePointFormatter routePointFormatter,
            ViewToggleController viewToggleController) {
        return new RoutePointsModel(routePointStore, providerRegistry, routePointFormatter, viewToggleController);
    }

    public static ScreenMarker provideScreenMarker() {
        return new ScreenMarker();
    }

    public static LocationChecker provideLocationChecker() {
        return new LocationChecker();
    }

    public static AppSettingsStore provideAppSettingsStore(PreferenceStore preferenceStore) {
        return new AppSettingsStore(preferenceStore);
    }

    public static ProviderRegistry provideProviderRegistry() {
        return new ProviderRegistry();
    }

    public static MapInitPreferences provideMapInitPreferences(PreferenceStore preferenceStore) {
        return new MapInitPreferences(preferenceStore);
    }

    public static PurchaseUpdateHandler providePurchaseUpdateHandler(BrandResources brandResources,
            PurchaseQueue purchaseQueue, SplashHelper splashHelper, SubscriptionClient subscriptionClient,
            BillingActivityObserver billingActivityObserver) {
        return new PurchaseUpdateHandler(brandResources, purchaseQueue, splashHelper, subscriptionClient,
                billingActivityObserver);
    }

    public static PlaybackLicenseModel providePlaybackLicenseModel(BillingProductFactory billingProductFactory,
            PlaybackInfo playbackInfo) {
        return new PlaybackLicenseModel(billingProductFactory, playbackInfo);
    }

    public static ApplicationNavigationRepository provideApplicationNavigationRepository(
            ProviderRegistry providerRegistry) {
        return new DefaultApplicationNavigationRepository(providerRegistry);
    }

    public static PurchaseController providePurchaseController(
            GooglePlayPurchaseController googlePlayPurchaseController, HuaweiPurchaseManager huaweiPurchaseManager) {
        return new CombinedPurchaseController(googlePlayPurchaseController, huaweiPurchaseManager);
    }

    public static ProviderSupplier provideOnboardingPreferencesSupplier(LazyProvider<OnboardingPreferences> provider) {
        // Defers like the other suppliers; OnboardingPreferences is not requested here.
        return () -> provider;
    }

    public static SignalEmitter provideSignalEmitter() {
        return new BooleanSignalEmitter();
    }

    public static RouteOptionsConfig provideRouteOptionsConfig(TrackingConsentModel trackingConsentModel,
            CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase, ThemeManager themeManager) {
        return new RouteOptionsConfig(trackingConsentModel, cancelPointOptionsBarUseCase, themeManager);
    }

    /**
     * The entry-point interface passed to EntryPointAccessor.get. Its single method is how
     * provideSplitScreenRepository reaches the repository.
     */
    public interface SplitScreenEntryPoint {
        SplitScreenRepository splitScreenRepository();
    }
}
