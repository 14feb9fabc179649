/*
 * Builds the application's object graph from static factory methods: each takes the objects it
 * needs as parameters and returns one newly built object or an existing shared instance, so the
 * parameter types set the order in which objects can be made. A Flutter path runs from
 * createFlutterEngineGroup, which initializes the Flutter loader at most once through initStarted,
 * initComplete and initLock, on to createFlutterEngine and getBinaryMessenger, whose messenger
 * many channel providers take. Several providers act before they return: some register the new
 * object with LibCore, some attach a channel to the messenger. The car-screen factories return
 * null unless the car app service can be reached.
 */
package unnamed;

import pl.galnovex.common.configuration.remote.data.OnlineSearchRulesRemoteConfig;
import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus;
import io.reactivex.disposables.CompositeDisposable;
import dagger.Lazy;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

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
import pl.galnovex.common.deliveries.zebra.data.receiver.BarcodeScannerReceiver;
import pl.galnovex.common.info.SplashScreenController;
import pl.galnovex.common.info.about.mvvm.data.AutoMapaEditionCache;
import pl.galnovex.common.info.about.mvvm.data.AutoMapaEditionRepositoryImpl;
import pl.galnovex.common.jni.DeviceType;
import pl.galnovex.common.places.VoiceRecognition;
import pl.galnovex.common.searchwindow.usecase.StartedVoiceSearchUseCase;
import pl.galnovex.common.searchwindow.usecase.UserEnteredTextUseCase;
import pl.galnovex.common.util.DebugProperties;
import pl.galnovex.common.util.DisplayUtils;
import pl.galnovex.common.util.task.SimpleNativeTaskExecutor;
import pl.galnovex.common.map.ui.mvvm.pip.data.PipRepositoryImpl;
import pl.galnovex.core.splitscreen.SplitScreenRepository;
import pl.galnovex.core.theme.ThemeManager;
import pl.galnovex.core.theme.ThemeProvider;
import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository;
import pl.galnovex.common.billing.google.purchasestate.GooglePlayPurchaseState;
import pl.galnovex.common.map.MapRepository;
import pl.galnovex.common.map.ui.mvvm.main.model.usecase.MapViewHiddenUseCase;
import pl.galnovex.common.map.ui.mvvm.navigationpoint.NavigationPointRepository;

/**
 * Static factory methods used to wire the application's dependencies.
 */
public abstract class FeatureFactory {
    /**
     * Set once the loader's ensureInitializationComplete call has returned. It is volatile so that
     * a thread reading it outside initLock sees the write made inside the lock.
     */
    public static volatile boolean initComplete;
    /**
     * Set inside initLock, after startInitialization returns. If that call throws, the flag stays
     * false and the next initializeFlutterLoader call tries again.
     */
    public static volatile boolean initStarted;
    /**
     * One lock for both initialization steps in initializeFlutterLoader, so two threads racing
     * through either step cannot run it twice.
     */
    public static final Object initLock = new Object();

    /**
     * Takes a Cleanable, the type that provideRestartFlagSource serves with a RestartFlagStore.
     * MapUpdateAfterRestartState and MapUpdateSetting take a Cleanable as well, so when all three
     * receive one instance they read the same restart flag.
     */
    public static MapUpdateRestartGuard provideMapUpdateRestartGuard(Cleanable restartFlagSource) {
        return new MapUpdateRestartGuard(restartFlagSource);
    }

    /**
     * The use case gets its tracking controller, cancel use case and ThemeManager only through
     * this config object, which provideNavigateToPointConfig assembles.
     */
    public static NavigateToPointUseCase provideNavigateToPointUseCase(NavigateToPointUseCaseConfig navigateToPointConfig) {
        return new NavigateToPointUseCase(navigateToPointConfig);
    }

    /**
     * Combines the store-specific validators, LicenseState2, the prolongation store, analytics and
     * the license manager into one SubscriptionDetector. provideGooglePlayApiWrapper,
     * provideSubscriptionHandler and provideSplashScreenController each take that detector in
     * turn. The arguments are passed in the same order as the parameters.
     */
    public static SubscriptionDetector provideLicenseFacade(HuaweiSubscriptionService licenseStatusChecker,
            HuaweiSubscriptionChecker huaweiLicenseValidator, DetectGooglePlaySubscriptions googleLicenseValidator,
            LicenseState2 storeConfigState, SubscriptionProlongation subscriptionProlongation,
            AnalyticsWrapper analyticsWrapper, LicenseManagerWrapper subscriptionClient) {
        return new SubscriptionDetector(licenseStatusChecker, huaweiLicenseValidator, googleLicenseValidator,
                storeConfigState, subscriptionProlongation, analyticsWrapper, subscriptionClient);
    }

    /**
     * An OnStringResult whose onResult ignores its argument. Code that needs this callback type
     * can be built with it, and no result ever causes an effect.
     */
    public static OnStringResult createNoOpListener() {
        return new OnStringResult() {
            @Override
            public void onResult(String result) {
                // No-op
            }
        };
    }

    /**
     * BarcodeRefresher and BarcodeSubmitter both wrap a DeferredResult. When they are handed the
     * same one, they act on a single barcode source.
     */
    public static BarcodeRefresher provideBarcodeRefresher(DeferredResult barcodeSource) {
        return new BarcodeRefresher(barcodeSource);
    }

    /**
     * Builds nothing. It returns the MapCloudSession that GpsStateAwareApplication holds
     * statically, read at the moment of the call.
     */
    public static MapCloudSession provideMapCloudWrapper() {
        return GpsStateAwareApplication.getMapCloudWrapper();
    }

    /**
     * Builds a new GpsStateChecker on each call. It has no dependencies, so it can be created at
     * any point in the graph.
     */
    public static GpsStateChecker provideWalkingPositionChecker() {
        return new GpsStateChecker();
    }

    /**
     * Radio2DinState also reaches provideSplashScreenController and provideFlutterChannelsRegistry
     * as sessionStateHolder. Those two share session state only if they receive the same object
     * from here.
     */
    public static Radio2DinState provideSessionStateHolder() {
        return new Radio2DinState();
    }

    /**
     * Requests for LoadCallbacks are served by a StatusBarVisibilityController bound to the given
     * StatusBarViewModel. provideStatusBarObserver and provideSystemBarRefresher are both built on
     * a LoadCallbacks.
     */
    public static LoadCallbacks provideLoadCallbacks(StatusBarViewModel statusBarViewModel) {
        return new StatusBarVisibilityController(statusBarViewModel);
    }

    /**
     * Returns a ScreenFactory built from the AddPointToRouteConfig. providePointOptionsBarModel
     * receives it as pointActionHandler, and providePointActionValidator builds its
     * ConfigRequestFactory from the same config type.
     */
    public static ScreenFactory providePointActionHandler(AddPointToRouteConfig routeOptionsConfig) {
        return new ScreenFactory(routeOptionsConfig);
    }

    /**
     * Returns the instance that SingletonBase.getInstance() hands out rather than creating one.
     * provideSpeedWarningMonitor receives it as statusBarRepository.
     */
    public static SingletonBase provideStatusBarRepository() {
        return SingletonBase.getInstance();
    }

    /**
     * Bundles three collaborators into the config that provideNavigateToPointUseCase unpacks. The
     * same CancelPointOptionsBarUseCase and ThemeManager types also feed
     * provideNavigateWithoutResetConfig and provideRouteOptionsConfig.
     */
    public static NavigateToPointUseCaseConfig provideNavigateToPointConfig(RouteTrackingController trackingController,
            CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase, ThemeManager themeManager) {
        return new NavigateToPointUseCaseConfig(trackingController, cancelPointOptionsBarUseCase, themeManager);
    }

    /**
     * Wraps the DualStateFlags provider. The resulting LicenseState2 goes on to
     * SubscriptionDetector, SubscriptionHandler and AddressSettingsController.
     */
    public static LicenseState2 provideStoreConfigState(DualStateFlags storeConfigProvider) {
        return new LicenseState2(storeConfigProvider);
    }

    public static StateHolder provideViewStateHolder() {
        return new StateHolder();
    }

    /**
     * Build.MODEL and the build-with-type string are read when this provider runs and passed as
     * plain String values. The check therefore holds copies taken at creation, alongside the store
     * flags, license manager and preference store.
     */
    public static DeviceLicenseCheck provideDeviceLicenseCheck(DualStateFlags storeConfigProvider,
            LicenseManagerWrapper subscriptionClient, PreferenceStore4 preferenceStore) {
        return new DeviceLicenseCheck(storeConfigProvider, subscriptionClient, preferenceStore, Build.MODEL,
                AppBase.getBuildWithType().toString());
    }

    /**
     * The use case receives its PipRepository and dispatcher only through the Config that
     * providePipModeDisabledUseCaseConfig builds.
     */
    public static PipModeDisabledUseCase providePipModeDisabledUseCase(PipModeDisabledUseCase.Config config) {
        return new PipModeDisabledUseCase(config);
    }

    /**
     * Combines the preference store, resource access and a MapCloudSession. MapCloudSession is the
     * type that provideMapCloudWrapper fetches from GpsStateAwareApplication.
     */
    public static CloudControlPresenter provideCloudControlPresenter(PreferenceStore4 preferenceStore,
            ResourceAccessor resourceAccessor, MapCloudSession mapCloudWrapper) {
        return new CloudControlPresenter(preferenceStore, resourceAccessor, mapCloudWrapper);
    }

    /**
     * Creates and starts an engine from the group, passing two key=value Dart entrypoint
     * arguments. On a tablet the list is engine_name=am_flutter_engine and is_tablet=true; on
     * other devices the second entry is is_tablet=false. DisplayUtils.isTablet() is read once,
     * here, so the Dart side sees the value at engine creation. The Options name no entrypoint, so
     * the default Dart entrypoint runs.
     */
    public static FlutterEngine createFlutterEngine(FlutterEngineGroup flutterEngineGroup, AppBase appBase) {
        return flutterEngineGroup.createAndRunEngine(new FlutterEngineGroup.Options(appBase.getApplicationContext())
                .setDartEntrypointArgs(Arrays.asList(new String[]{"engine_name=am_flutter_engine",
                "is_tablet=" + DisplayUtils.isTablet()})));
    }

    /**
     * Builds a new PurchaseStore on each call. provideGooglePlayApiWrapper, providePlayBillingFlow
     * and provideSubscriptionHandler all take a PurchaseStore, and they see the same purchases
     * only when given one instance.
     */
    public static PurchaseStore providePurchaseStore() {
        return new PurchaseStore();
    }

    /**
     * The point subject goes to provideMapOverlayModel as its first constructor argument.
     */
    public static DistinctPointSubject provideDistinctPointSubject() {
        return new DistinctPointSubject();
    }

    /**
     * Returns a MapHolder over loading visibility, the view-mode use case and SpeedHolder.
     * provideMapOverlayModel receives it as speedDisplayController.
     */
    public static MapHolder provideSpeedDisplayController(LoadingVisibilityStore loadingVisibilityStore,
            ChangeMapViewModeUseCase changeMapViewModeUseCase, SpeedHolder speedHolder) {
        return new MapHolder(loadingVisibilityStore, changeMapViewModeUseCase, speedHolder);
    }

    /**
     * provideTrackingController builds the same class from the same parameter types. Which
     * ViewToggleHolder reaches each method, from provideViewToggleHolder or
     * provideTrackingSession, decides whether the two controllers share toggle state.
     */
    public static RouteTrackingController provideRouteTrackingController(ViewToggleHolder viewToggleHolder,
            TrackingConsentStore trackingConsentStore) {
        return new RouteTrackingController(viewToggleHolder, trackingConsentStore);
    }

    public static SimpleNativeTaskExecutor providePipSettings() {
        // SimpleNativeTaskExecutor.INSTANCE is a single shared object, so every consumer sees the same PiP
        // settings.
        return SimpleNativeTaskExecutor.INSTANCE;
    }

    /**
     * Requests for UnitsModeSource are served by UnitsModeRepository. provideDetourModel reads
     * units through it.
     */
    public static UnitsModeSource provideUnitsModeSource() {
        return new UnitsModeRepository();
    }

    /**
     * Requests for FileSource are served by a DefaultDeepLinkChecker built with no arguments.
     * provideSplashScreenController takes the result as fileSource.
     */
    public static FileSource provideFileSource(PreferenceStore4 preferenceStore) {
        return new DefaultDeepLinkChecker();
    }

    /**
     * Built with no dependencies. provideEditionInfoRepository and provideAutoMapaEditionCache
     * each take a DistributorParser.
     */
    public static DistributorParser provideDistributorParser() {
        return new DistributorParser();
    }

    /**
     * Returns a CoordinateModeCycler built over the CurrentLocationRepository, the type that
     * provideLocationState creates.
     */
    public static CoordinateModeCycler provideLocationStateObserver(CurrentLocationRepository locationState) {
        return new CoordinateModeCycler(locationState);
    }

    public static VisibilityState provideRouteRepository() {
        return new VisibilityState();
    }

    /**
     * FlagController wraps a FlagStore. provideFlagObserver and provideMapButtonsModel also take a
     * FlagStore, so given one store, all three work on the same flags.
     */
    public static FlagController provideFlagController(FlagStore flagStore) {
        return new FlagController(flagStore);
    }

    /** Returns null while the car app service is not running. */
    public static NewAutoRadarObjectScreen createNewAutoRadarObjectScreen(CarContext carContext) {
        Reference reference = AutoMapaCarAppService.Companion.getServiceReference();
        // Both the reference and its referent are checked. The service is held through a
        // java.lang.ref.Reference, and get() returns null once that object has been cleared, so a
        // non-null reference alone does not prove the service exists.
        if (reference != null && (AutoMapaCarAppService) reference.get() != null) {
            return NewAutoRadarObjectScreen.Companion.create(carContext);
        }
        return null;
    }

    /**
     * The holder is passed to providePointOptionsBarModel as pointOptionsBarState.
     */
    public static GpsPositionHolder providePointOptionsBarState() {
        return new GpsPositionHolder();
    }

    public static EventSubjects provideEventSubjects() {
        return new EventSubjects();
    }

    /**
     * Requests for MapLoader are served by DefaultMapLoader over the load-map repository,
     * analytics and the license manager. The splash controller takes the result.
     */
    public static MapLoader provideMapLoader(LoadMapRepository loadMapRepository, AnalyticsWrapper analyticsWrapper,
            LicenseManagerWrapper subscriptionClient) {
        return new DefaultMapLoader(loadMapRepository, analyticsWrapper, subscriptionClient);
    }

    /**
     * Returns the instance that PermissionManager.getInstance() hands out. createSearchSession
     * receives it among its parameters.
     */
    public static PermissionManager providePermissionManager() {
        return PermissionManager.getInstance();
    }

    public static AppLogger provideAppLogger(AppBase appBase) {
        return new AppLogger(appBase);
    }

    /**
     * Built from the preference store and the application object. provideCrashReportingController
     * builds its AnalyticsOptInController from the same two inputs.
     */
    public static FirebaseOptInController provideFirebaseOptInController(PreferenceStore4 preferenceStore,
            AppBase appBase) {
        return new FirebaseOptInController(preferenceStore, appBase);
    }

    /**
     * Composes the download-complete use case, startup navigator, map wrapper, load-map repository
     * and country preloader. provideMapsChannelHandler and provideMapDownloadObserver both take
     * the resulting manager.
     */
    public static MapDownloadManager provideMapDownloadManager(MapDownloadCompleteUseCase countryNameToaster,
            LibraryLoader startupNavigator, AutoMapaWrapper autoMapaWrapper, LoadMapRepository loadMapRepository,
            CountryPreloader countryPreloader) {
        return new MapDownloadManager(countryNameToaster, startupNavigator, autoMapaWrapper, loadMapRepository,
                countryPreloader);
    }

    /**
     * PlacesSearch works on a SearchRepository. provideSearchRepository serves that type with the
     * OnlineSearchPresenter itself.
     */
    public static PlacesSearch provideSearchSuggestionsModel(SearchRepository searchRepository) {
        return new PlacesSearch(searchRepository);
    }

    /**
     * Passes its ten inputs in parameter order. The voice path comes in through VoiceRecognition
     * and StartedVoiceSearchUseCase, which is built on VoiceSearchConfig. The typed path comes in
     * through UserEnteredTextUseCase, which is built on TextSearchConfig; both configs wrap the
     * same SearchRepository type.
     */
    public static SearchSession createSearchSession(SearchRepository searchRepository,
            VoiceRecognition voiceRecognition, ApplicationNavigationRepository navigationRepository,
            MapRepository mapRepository, PermissionManager permissionManager, ResourceAccessor resourceAccessor,
            ProviderRegistry providerRegistry, UserEnteredTextUseCase userEnteredTextUseCase,
            StartedVoiceSearchUseCase startedVoiceSearchUseCase, AppSettingsStore2 appSettingsStore) {
        return new SearchSession(searchRepository, voiceRecognition, navigationRepository, mapRepository,
                permissionManager, resourceAccessor, providerRegistry, userEnteredTextUseCase,
                startedVoiceSearchUseCase, appSettingsStore);
    }

    /**
     * Builds a new CurrentLocationRepository on each call. CoordinateModeCycler,
     * PointOptionsBarModel, LocationChannelHandler and NavigationPointHandler all take one, and
     * they see one location only when given the same instance.
     */
    public static CurrentLocationRepository provideLocationState() {
        return new CurrentLocationRepository();
    }

    /**
     * providePlayBillingFlow receives this checker as subscriptionInfoProvider.
     */
    public static PurchaseLicenseChecker provideSubscriptionInfoProvider(LicenseManagerWrapper subscriptionClient,
            BrandResourcesWrapper brandResources, GooglePlayPurchaseState splashHelper) {
        return new PurchaseLicenseChecker(subscriptionClient, brandResources, splashHelper);
    }

    /**
     * Wraps the AutoMapaWrapper. The splash controller takes the result as mapStatusModel.
     */
    public static SpeedUpdateRepository provideMapStatusModel(AutoMapaWrapper autoMapaWrapper) {
        return new SpeedUpdateRepository(autoMapaWrapper);
    }

    /**
     * Built on FocusedIconState. CancelPointOptionsBarUseCase, PointOptionsBarModel,
     * PointOptionsHolder and FavoritesDialogLauncher are built on that type too.
     */
    public static PointOptionsBarPresenter2 providePointOptionsBarPresenter(FocusedIconState focusedIconState) {
        return new PointOptionsBarPresenter2(focusedIconState);
    }

    /**
     * Requests for PipRepository are served by PipRepositoryImpl with its config from
     * providePipRepositoryConfig. The repository then feeds the configs of the PiP-enabled,
     * PiP-disabled and map-hidden use cases.
     */
    public static PipRepository providePipRepository(PipRepositoryImpl.Config config) {
        return new PipRepositoryImpl(config);
    }

    /**
     * Built from the application object. createRegisteredThemeConfig takes it when building the
     * ThemeManager.
     */
    public static ThemeProvider provideThemeProvider(AppBase appBase) {
        return new ThemeProvider(appBase);
    }

    /**
     * Reads from the preference store. SubscriptionDetector, GoogleApiSubscriptionChecker and both
     * store validators take this prolongation object.
     */
    public static SubscriptionProlongation provideSubscriptionProlongation(PreferenceStore4 preferenceStore) {
        return new SubscriptionProlongation(preferenceStore);
    }

    /**
     * The tracker is given the disposable bag, so disposing that bag also affects what the tracker
     * added to it.
     */
    public static AnalyticsTracker3 provideDisposableTracker(CompositeDisposable disposableBag) {
        return new AnalyticsTracker3(disposableBag);
    }

    /**
     * Combines loading visibility, the view-mode use case and the point-options cancel use case.
     * provideMapOverlayModel receives the result as mapViewModeController.
     */
    public static StartupController provideMapViewModeController(LoadingVisibilityStore loadingVisibilityStore,
            ChangeMapViewModeUseCase changeMapViewModeUseCase,
            CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase) {
        return new StartupController(loadingVisibilityStore, changeMapViewModeUseCase,
                cancelPointOptionsBarUseCase);
    }

    /**
     * The use case gets its PipRepository and dispatcher only through the Config from
     * providePipModeEnabledUseCaseConfig.
     */
    public static PipModeEnabledUseCase providePipModeEnabledUseCase(PipModeEnabledUseCase.Config config) {
        return new PipModeEnabledUseCase(config);
    }

    /**
     * First link of the edition chain. This config goes to provideEditionRepository, which wraps
     * it in AutoMapaEditionRepositoryImpl. That repository feeds provideEditionInfoModel, whose
     * config provideEditionBadgeModel turns into the EditionUseCase the splash controller takes.
     */
    public static AutoMapaEditionRepositoryConfig provideEditionInfoRepository(EditionRule editionRule,
            AutoMapaEditionCache editionCache, EditionService editionService, McDeviceLog deviceInfo,
            DistributorParser distributorParser) {
        return new AutoMapaEditionRepositoryConfig(editionRule, editionCache, editionService, deviceInfo, distributorParser);
    }

    /**
     * The BillingProductFactory parameter is named billingProductCache, and the BillingProductList
     * one is named billingProductFactory. This matches provideBillingProductCache and
     * provideBillingProductFactory, which build those two types.
     */
    public static GooglePlayPurchaseController provideGooglePlayPurchaseController(PlayBillingFlow playBillingFlow,
            SubscriptionProductsHandler googlePlayApiWrapper, GoogleApiSubscriptionChecker googleApiSubscriptionChecker,
            BillingProductFactory billingProductCache, BillingProductList billingProductFactory) {
        return new GooglePlayPurchaseController(playBillingFlow, googlePlayApiWrapper, googleApiSubscriptionChecker,
                billingProductCache, billingProductFactory);
    }

    /**
     * Requests for ActivityCallbacks are served by a MapLauncher built with no arguments.
     */
    public static ActivityCallbacks provideActivityCallbacks() {
        return new MapLauncher();
    }

    /**
     * Built from config flags, the nightly download status and the nightly update preference.
     * provideSplashScreenController and provideNightlyUpdateScheduler both take the resulting
     * alarm.
     */
    public static DownloadAlarm provideDownloadAlarm(ConfigFlags configFlags,
            NightlyUpdateDownloadStatus nightlyDownloadStatus, AutoNightlyUpdatePreference downloadScheduler) {
        return new DownloadAlarm(configFlags, nightlyDownloadStatus, downloadScheduler);
    }

    public static CoroutineDispatcher provideIoScheduler() {
        // One of three CoroutineDispatcher providers (also provideDefaultScheduler and
        // provideMainScheduler). They share a return type, so which one feeds a dependency decides
        // which threads its work runs on.
        return Dispatchers.getIO();
    }

    /**
     * Central billing checker. DetectGooglePlaySubscriptions, GooglePlayPurchaseController,
     * PremiumFeatureGate, SubscriptionHandler and the splash controller all take a
     * GoogleApiSubscriptionChecker. The seven arguments are passed in parameter order.
     */
    public static GoogleApiSubscriptionChecker provideGoogleApiSubscriptionChecker(
            BillingClientWrapper billingClientWrapper, BillingProductFactory billingProductCache,
            ProductIdsSubject purchaseHistory, AnalyticsWrapper analyticsWrapper,
            SubscriptionProlongation subscriptionProlongation, PreferenceStore4 preferenceStore,
            ConfigFlags configFlags) {
        return new GoogleApiSubscriptionChecker(billingClientWrapper, billingProductCache, purchaseHistory,
                analyticsWrapper, subscriptionProlongation, preferenceStore, configFlags);
    }

    /**
     * Builds the native map view factory from the point subject, location updater, speed and
     * map-view holders, speed warning monitor, network reporter and provider registry. The
     * ConditionalSetter comes from provideConditionalSetter over Request3 and ConfigFlags.
     */
    public static NativeMapViewFactory provideMapOverlayModel(DistinctPointSubject distinctPointSubject,
            NavigationPointHandler locationUpdater, SpeedHolder speedHolder, StartupController mapViewModeController,
            MapHolder speedDisplayController, NetworkStateReporter connectivityHolder,
            CallbackHolder zoomHolder, SpeedWarningMonitor speedWarningMonitor,
            NetworkStateReporter networkStateReporter, ProviderRegistry providerRegistry,
            ConditionalSetter conditionalSetter) {
        return new NativeMapViewFactory(distinctPointSubject, locationUpdater, speedHolder, mapViewModeController,
                speedDisplayController, speedWarningMonitor, networkStateReporter, providerRegistry,
                conditionalSetter);
    }

    /**
     * Builds a new Request3 on each call. provideConditionalSetter takes it as requestTracker.
     */
    public static Request3 provideRequestTracker() {
        return new Request3();
    }

    /**
     * Depends on SubscriptionDetector. That detector needs DetectGooglePlaySubscriptions, which
     * needs GoogleApiSubscriptionChecker, so this handler can only be built after that whole chain
     * exists.
     */
    public static SubscriptionProductsHandler provideGooglePlayApiWrapper(BillingClientWrapper billingClientWrapper,
            PurchaseStore purchaseStore, LicenseManagerWrapper subscriptionClient, SubscriptionDetector licenseFacade,
            BillingProductList billingProductFactory) {
        return new SubscriptionProductsHandler(billingClientWrapper, purchaseStore, subscriptionClient, licenseFacade,
                billingProductFactory);
    }

    /**
     * Packs its four inputs into an AppConfig2 and passes only that object to the presenter.
     * provideSearchRepository then exposes the same presenter as the SearchRepository.
     */
    public static OnlineSearchPresenter provideOnlineSearchPresenter(MapRepository mapRepository,
            OnlineSearchRulesRemoteConfig remoteSearchConfig, PreferenceStore4 preferenceStore,
            LicenseManagerWrapper subscriptionClient) {
        return new OnlineSearchPresenter(new AppConfig2(mapRepository, remoteSearchConfig, preferenceStore, subscriptionClient));
    }

    /**
     * Reads consent from the preference store. Both RouteTrackingController providers,
     * AllowTrackingAction and OnChangeStartPointUseCase take a TrackingConsentStore.
     */
    public static TrackingConsentStore provideTrackingConsentStore(PreferenceStore4 preferenceStore) {
        return new TrackingConsentStore(preferenceStore);
    }

    /**
     * Returns a ChannelProvider with analytics. provideMenuChannel receives it as routePointStore.
     */
    public static ChannelProvider provideRoutePointStore(AnalyticsWrapper analyticsWrapper) {
        return new ChannelProvider(analyticsWrapper);
    }

    /**
     * Combines the ItemPresenter from provideDetourModel (a DetourUnitsViewModel) with the
     * ShowDetourUseCase. provideMapScreenState receives the result as detourPanelModel.
     */
    public static DetourDismisser provideDetourPanelModel(ItemPresenter detourModel,
            ShowDetourUseCase detourController) {
        return new DetourDismisser(detourModel, detourController);
    }

    /**
     * The rule reads its colours and drawables from the AutoMapaEditionRuleConfig that
     * provideEditionResources fills with fixed resource ids.
     */
    public static EditionRule provideEditionRule(AutoMapaEditionRuleConfig editionResources) {
        return new EditionRule(editionResources);
    }

    /**
     * The store is passed to provideMenuChannel as menuStateHolder.
     */
    public static ManeuversListStore provideMenuStateHolder() {
        return new ManeuversListStore();
    }

    /**
     * Returns the instance that TimeChangeLock.getInstance() hands out.
     */
    public static TimeChangeLock provideTimeChangeLock() {
        return TimeChangeLock.getInstance();
    }

    /**
     * Built over the MapCloudSession. MapCloudChannelHandler, MapCloudAnalyticsHandler,
     * AutoLoginController and the splash controller take a DeliveryStateHolder, and they see one
     * delivery state only when given the same one.
     */
    public static DeliveryStateHolder provideDeliveryStateHolder(MapCloudSession mapCloudWrapper) {
        return new DeliveryStateHolder(mapCloudWrapper);
    }

    /**
     * The plugin receives the messenger at construction. No channel is attached here after it is
     * built.
     */
    public static SpeedUpdatePlugin provideSpeedUpdatePlugin(BinaryMessenger binaryMessenger) {
        return new SpeedUpdatePlugin(binaryMessenger);
    }

    /**
     * Read by MapHolder, StartupController, SpeedWarningMonitor, AngleGate,
     * RouteVisibilityController and OverlayButtonsModel. Given one instance, they all react to the
     * same loading visibility.
     */
    public static LoadingVisibilityStore provideLoadingVisibilityStore() {
        return new LoadingVisibilityStore();
    }

    /**
     * The dispatcher is whichever CoroutineDispatcher the graph supplies. This method does not
     * choose between the IO, default and main providers.
     */
    public static VoiceSearchConfig provideVoiceSearchState(SearchRepository searchRepository,
            CoroutineDispatcher taskScheduler) {
        return new VoiceSearchConfig(searchRepository, taskScheduler);
    }

    /**
     * InstallChannel takes this repository as downloadServiceRepository.
     */
    public static DownloadServiceRepository provideDownloadServiceRepository() {
        return new DownloadServiceRepository();
    }

    /**
     * Reads from the preference store. The splash controller takes the result as
     * notificationSettings.
     */
    public static InstallReferrerStore provideNotificationSettings(PreferenceStore4 preferenceStore) {
        return new InstallReferrerStore(preferenceStore);
    }

    /**
     * Requests for StateQuery are served by FlagProvider. It reaches both validators,
     * InstallChannel, SubscriptionHandler and the channel registry as forceUpdateChecker.
     */
    public static StateQuery provideForceUpdateChecker() {
        return new FlagProvider();
    }

    /**
     * Requests for ThemeResourceWrapper are served by ThemeStyleResolver over the ThemeViewModel
     * that createRegisteredThemeViewModel registers with LibCore.
     */
    public static ThemeResourceWrapper provideThemeStateSource(ThemeViewModel themeViewModel) {
        return new ThemeStyleResolver(themeViewModel);
    }

    /**
     * The typed-search use case works through the TextSearchConfig from provideSearchQueryState.
     */
    public static UserEnteredTextUseCase provideUserEnteredTextUseCase(TextSearchConfig searchQueryState) {
        return new UserEnteredTextUseCase(searchQueryState);
    }

    /**
     * Its dependencies are passed positionally and mostly in parameter order. The exception is
     * mapReloader, deepLinkPreferences and themeViewModel, which go in the reverse of their
     * parameter order. A new or moved argument must therefore follow the constructor's order, not
     * this method's.
     */
    public static SplashScreenController provideSplashScreenController(NightlyUpdateDownloadStatus nightlyDownloadStatus,
            DownloadAlarm downloadAlarm, DownloadUtilWrapper mapDownloadQueue, SpeedWarningMonitor speedWarningMonitor,
            SplitScreenRepository splitScreenRepository, SubscriptionProductsHandler googlePlayApiWrapper,
            GoogleApiSubscriptionChecker googleApiSubscriptionChecker, GooglePlayBillingManager purchaseRestorer,
            GooglePlayPurchaseState splashHelper, PreferenceStore4 preferenceStore, LicenseManagerWrapper subscriptionClient,
            DualStateFlags storeConfigProvider, HuaweiSubscriptionService licenseStatusChecker,
            MapVersionRepository subscriptionStatusChecker, PlayNetworkWrapper mapUpdateRepository,
            TruckSettingPreference truckSettingPreference, AnalyticsWrapper analyticsWrapper,
            AppSettingsStore2 appSettingsStore, AutoMapaEditionCache editionCache, FileSource fileSource,
            AnalyticsHelper analyticsHelper, InstallFromMarket externalStorageChecker,
            DeepLinkOpenedByStoreStatus reviewPromptPreferences, PermissionsWrapper introRepository,
            LibraryLoader startupNavigator, MapDataLoader mapDataUpdateHandler, MapLoader mapLoader,
            LoadMapRepository loadMapRepository, SubscriptionDetector licenseFacade, LoadMapUseCase loadMapUseCase,
            ThemeController2 themeController, ResourceAccessor resourceAccessor, ThemeManager themeManager,
            ThemeViewModel themeViewModel, DeepLinkStore deepLinkPreferences, MapReloader mapReloader,
            SubscriptionPromptStore poiPreferences, DeliveryStateHolder deliveryStateHolder,
            InstallReferrerStore notificationSettings, Presenter2 mapUpdateSource,
            SubscriptionHandler subscriptionHandler, SpeedUpdateRepository mapStatusModel, AppConfigChannel appConfigPlugin,
            Radio2DinState sessionStateHolder, SplashHelper trafficAlertsSource,
            EditionUseCase editionBadgeModel) {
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

    /**
     * Requests for PlayNetworkWrapper are served by PlayLicenseBridge. provideMapUpdateSource and
     * the splash controller take it as mapUpdateRepository.
     */
    public static PlayNetworkWrapper provideMapUpdateRepository() {
        return new PlayLicenseBridge();
    }

    /**
     * Requests for PlaybackInfo are served by PlaybackInfoImpl.
     */
    public static PlaybackInfo providePlaybackInfo() {
        return new PlaybackInfoImpl();
    }

    /**
     * Combines ten map-screen collaborators in parameter order, including the DetourDismisser and
     * the PipRepository.
     */
    public static OverlayButtonsModel provideMapScreenState(RouteVisibilityController mapButtonsModel,
            NavigationPointRepository pointOptionsState, LoadingVisibilityStore loadingVisibilityStore,
            ViewModeHolder mapViewModeStore, SpeedHolder speedHolder, AngleGate speedometerModel,
            ChangeMapViewModeUseCase changeMapViewModeUseCase, CameraStateHolder layoutModeStore,
            DetourDismisser detourPanelModel, PipRepository pipRepository) {
        return new OverlayButtonsModel(mapButtonsModel, pointOptionsState, loadingVisibilityStore, mapViewModeStore,
                speedHolder, speedometerModel, changeMapViewModeUseCase, layoutModeStore, detourPanelModel,
                pipRepository);
    }

    /**
     * The validator built here is what SubscriptionDetector receives as its
     * googleLicenseValidator.
     */
    public static DetectGooglePlaySubscriptions provideGoogleLicenseValidator(LicenseManagerWrapper subscriptionClient,
            DualStateFlags storeConfigProvider, StateQuery forceUpdateChecker,
            GoogleApiSubscriptionChecker googleApiSubscriptionChecker,
            SubscriptionProlongation subscriptionProlongation) {
        // Only storeConfigProvider.isPrimaryActive() is passed, read when this provider runs, so the
        // validator does not receive the provider itself.
        return new DetectGooglePlaySubscriptions(subscriptionClient, storeConfigProvider.isPrimaryActive(), forceUpdateChecker,
                googleApiSubscriptionChecker, subscriptionProlongation);
    }

    /**
     * The map-hidden use case reads its PipRepository and dispatcher from this config.
     */
    public static MapViewHiddenUseCase.Config providePipVisibilityUseCaseConfig(PipRepository pipRepository,
            CoroutineDispatcher taskScheduler) {
        return new MapViewHiddenUseCase.Config(pipRepository, taskScheduler);
    }

    /**
     * Requests for ChooseMapWrapper are served by DefaultChooseMapWrapper. provideMapManager takes
     * it as taskExecutor.
     */
    public static ChooseMapWrapper provideTaskExecutor() {
        return new DefaultChooseMapWrapper();
    }

    /**
     * An empty RxJava CompositeDisposable. When many providers here receive the same bag, one
     * dispose() call ends every subscription added to it. Anything added after that is disposed at
     * once.
     */
    public static CompositeDisposable provideDisposableBag() {
        return new CompositeDisposable();
    }

    /**
     * The EditionUseCase reads through GetAutoMapaEditionUseCaseConfig. The splash controller
     * takes it as editionBadgeModel.
     */
    public static EditionUseCase provideEditionBadgeModel(GetAutoMapaEditionUseCaseConfig editionInfoModel) {
        return new EditionUseCase(editionInfoModel);
    }

    /**
     * Uses the application context, not an activity context, so the recognizer is tied to the
     * process rather than to any one screen.
     */
    public static VoiceRecognition createVoiceRecognition(AppBase appBase) {
        return new VoiceRecognition(appBase.getApplicationContext());
    }

    /**
     * The voice-search use case works through VoiceSearchConfig.
     */
    public static StartedVoiceSearchUseCase provideStartedVoiceSearchUseCase(VoiceSearchConfig voiceSearchState) {
        return new StartedVoiceSearchUseCase(voiceSearchState);
    }

    /**
     * Requests for BooleanSource are served by MapUpdateAfterRestartState. It combines the restart
     * flag with the MapsStatusController from provideMapDownloadObserver.
     */
    public static BooleanSource provideMapUpdatePrompt(Cleanable restartFlagSource,
            MapsStatusController mapDownloadObserver) {
        return new MapUpdateAfterRestartState(restartFlagSource, mapDownloadObserver);
    }

    /**
     * The restarter gets the store flags object itself, not a flag value read from it.
     */
    public static HuaweiBillingRestorer provideHuaweiBillingRestorer(AppComponent2 huaweiPurchaseManager,
            DualStateFlags storeConfigProvider) {
        return new HuaweiBillingRestorer(huaweiPurchaseManager, storeConfigProvider);
    }

    public static ToggleState provideToggleState() {
        return new ToggleState();
    }

    /**
     * The billing client wraps a PurchaseUpdateHandler. That handler in turn needs
     * FinishStoreActivityHandler, which needs the BooleanToggle from provideBillingActivityState.
     */
    public static BillingClientWrapper provideBillingClientWrapper(PurchaseUpdateHandler purchaseUpdateHandler) {
        return new BillingClientWrapper(purchaseUpdateHandler);
    }

    public static InstallChannel provideMapsChannel(MapUpdateRepository mapManager,
            DownloadServiceRepository downloadServiceRepository, DownloadUtilWrapper mapDownloadQueue,
            ResourceAccessor resourceAccessor, StateQuery forceUpdateChecker,
            DeviceStorageInfo notificationPresenter, LoadMapRepository loadMapRepository,
            MapRepository mapRepository, BinaryMessenger binaryMessenger, ProviderRegistry providerRegistry,
            LibraryLoader startupNavigator, DateSelectionListener foregroundState, LicenseManagerWrapper subscriptionClient,
            MapReloader mapReloader, MapSessionInitUseCase usageTracker) {
        // The messenger is not a constructor argument here. The handler gets a main-looper Handler
        // as its last argument and is attached to the messenger on the next line.
        InstallChannel mapsChannel = new InstallChannel(mapManager, downloadServiceRepository, mapDownloadQueue,
                resourceAccessor, forceUpdateChecker, notificationPresenter, loadMapRepository, mapRepository,
                providerRegistry, startupNavigator, foregroundState, subscriptionClient, mapReloader, usageTracker,
                new Handler(Looper.getMainLooper()));
        // Attached before return, so anything injected with this InstallChannel gets one that is
        // already registered on the messenger.
        mapsChannel.attachMainChannel(binaryMessenger);
        return mapsChannel;
    }

    /**
     * Combines the edition rule, the edition repository and a dispatcher. provideEditionBadgeModel
     * wraps the result.
     */
    public static GetAutoMapaEditionUseCaseConfig provideEditionInfoModel(EditionRule editionFeatureList,
            AutoMapaEditionRepository editionRepository, CoroutineDispatcher taskScheduler) {
        return new GetAutoMapaEditionUseCaseConfig(editionFeatureList, editionRepository, taskScheduler);
    }

    /**
     * The class is BillingProductFactory, although the method and its later parameter names say
     * cache. provideGoogleApiSubscriptionChecker and provideGooglePlayPurchaseController take it.
     */
    public static BillingProductFactory provideBillingProductCache() {
        return new BillingProductFactory();
    }

    /**
     * Requests for ResourceAccessor are served by ResourceResolver over the application object.
     * Many providers here take this type.
     */
    public static ResourceAccessor provideResourceAccessor(AppBase appBase) {
        return new ResourceResolver(appBase);
    }

    public static CoroutineDispatcher provideDefaultScheduler() {
        // Default scheduler; see provideIoScheduler for how the three CoroutineDispatcher providers
        // differ only by source.
        return Dispatchers.getDefault();
    }

    /**
     * Requests for StateChannel are served by VisibilityRelay, built with no arguments.
     */
    public static StateChannel provideMethodCallDispatcher() {
        return new VisibilityRelay();
    }

    /**
     * Unlike the attach-style channels, this bridge receives the messenger in its constructor.
     */
    public static DeliverySyncBridge provideDeliveryChannel(DeliveryRepository deliveryRepository,
            BinaryMessenger binaryMessenger) {
        return new DeliverySyncBridge(deliveryRepository, binaryMessenger);
    }

    public static MapCloudChannelHandler provideDeliveryStateChannel(DeliveryStateHolder deliveryStateHolder,
            DeliveryRepository deliveryRepository, MapCloudSession mapCloudWrapper, AnalyticsWrapper analyticsWrapper,
            CompositeDisposable disposableBag, BinaryMessenger binaryMessenger) {
        // Besides the delivery state and session, this handler gets the DeliveryRepository and a
        // new main-looper Handler created on each call.
        MapCloudChannelHandler deliveryStateChannel = new MapCloudChannelHandler(deliveryStateHolder, deliveryRepository,
                mapCloudWrapper, analyticsWrapper, new Handler(Looper.getMainLooper()), disposableBag);
        // Registration happens here rather than in the caller, so an injected MapCloudChannelHandler
        // is always live on the given messenger.
        deliveryStateChannel.attachMainChannel(binaryMessenger);
        return deliveryStateChannel;
    }

    /**
     * Built with no arguments. Both NetworkStateReporter providers and provideZoomHolder take this
     * PrivacyStore as networkStateObserver.
     */
    public static PrivacyStore provideNetworkStateObserver() {
        return new PrivacyStore();
    }

    /**
     * Receives the messenger and a new main-looper Handler at construction, together with the
     * dialog queue from provideForegroundState.
     */
    public static DialogChannelHandler provideForegroundStateChannel(DateSelectionListener foregroundState,
            BinaryMessenger binaryMessenger) {
        return new DialogChannelHandler(foregroundState, binaryMessenger, new Handler(Looper.getMainLooper()));
    }

    /**
     * Requests for LicenseManagerWrapper are served by SubscriptionFacade. It is the most widely
     * taken license dependency in this factory, so every holder of it shares license state only
     * when given one instance.
     */
    public static LicenseManagerWrapper provideSubscriptionClient() {
        return new SubscriptionFacade();
    }

    /**
     * Requests for ValueProvider3 are served by MapScaleCalculator. It combines resource access
     * with the WindowManagerHolder that provideWindowMetricsSource returns.
     */
    public static ValueProvider3 provideMapScaleProvider(ResourceAccessor resourceAccessor,
            WindowManagerHolder2 windowMetricsSource) {
        return new MapScaleCalculator(resourceAccessor, windowMetricsSource);
    }

    /**
     * The state goes to provideMenuChannel as menuBadgeState.
     */
    public static NavigationStateStore provideMenuBadgeState() {
        return new NavigationStateStore();
    }

    /**
     * Built with no arguments. The splash controller takes it as reviewPromptPreferences.
     */
    public static DeepLinkOpenedByStoreStatus provideReviewPromptPreferences(PreferenceStore4 preferenceStore) {
        return new DeepLinkOpenedByStoreStatus();
    }

    /**
     * Built on FocusedIconState. It is passed to the navigate configs, the route-options config,
     * StartupController and PointOptionsBarModel.
     */
    public static CancelPointOptionsBarUseCase provideCancelPointOptionsBarUseCase(FocusedIconState focusedIconState) {
        return new CancelPointOptionsBarUseCase(focusedIconState);
    }

    /**
     * Passes its twelve inputs in parameter order. The two navigate use cases, ScreenFactory and
     * ConfigRequestFactory all derive from configs that share the cancel use case and
     * ThemeManager.
     */
    public static PointOptionsBarModel providePointOptionsBarModel(FocusedIconState focusedIconState,
            CurrentLocationRepository locationState, ItemPresenter detourModel,
            CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase, NavigateToPointUseCase navigateToPointUseCase,
            NavigateToPointWithoutResettingStartUseCase navigateWithoutResetUseCase, ScreenFactory pointActionHandler,
            ConfigRequestFactory pointActionValidator, RouteShownUseCase flagObserver, ResourceAccessor resourceAccessor,
            ProviderRegistry providerRegistry, GpsPositionHolder pointOptionsBarState) {
        return new PointOptionsBarModel(focusedIconState, locationState, detourModel, cancelPointOptionsBarUseCase,
                navigateToPointUseCase, navigateWithoutResetUseCase, pointActionHandler, pointActionValidator,
                flagObserver, resourceAccessor, providerRegistry, pointOptionsBarState);
    }

    /**
     * Requests for Presenter2 are served by MapUpdateSource. provideStartupNavigator,
     * provideMapsChannelHandler, the splash controller and the channel registry all take it.
     */
    public static Presenter2 provideMapUpdateSource(PlayNetworkWrapper mapUpdateRepository,
            PreferenceStore4 preferenceStore, ResourceAccessor resourceAccessor, MapUpdateRepository mapManager,
            DateSelectionListener foregroundState, DownloadUtilWrapper mapDownloadQueue) {
        return new MapUpdateSource(mapUpdateRepository, preferenceStore, resourceAccessor, mapManager,
                foregroundState, mapDownloadQueue);
    }

    /**
     * Requests for Cleanable are served by RestartFlagStore over the preference store. The restart
     * guard, the update prompt and the restart prompt model read it.
     */
    public static Cleanable provideRestartFlagSource(PreferenceStore4 preferenceStore) {
        return new RestartFlagStore(preferenceStore);
    }

    /**
     * Requests for LoadMapRepository are served by DefaultLoadMapRepository, built with no
     * arguments.
     */
    public static LoadMapRepository provideLoadMapRepository() {
        return new DefaultLoadMapRepository();
    }

    /**
     * Requests for BillingProductList are served by BillingProductCatalog.
     */
    public static BillingProductList provideBillingProductFactory() {
        return new BillingProductCatalog();
    }

    /**
     * ChangeMapViewModeUseCase and OverlayButtonsModel both take a ViewModeHolder. They see one
     * view mode only when given the same holder.
     */
    public static ViewModeHolder provideMapViewModeStore() {
        return new ViewModeHolder();
    }

    /**
     * Returns a GooglePlayBillingManager. The splash controller receives it as purchaseRestorer.
     */
    public static GooglePlayBillingManager providePurchaseRestorer(BillingClientWrapper billingClientWrapper,
            GooglePlayPurchaseState splashHelper, LicenseManagerWrapper subscriptionClient) {
        return new GooglePlayBillingManager(billingClientWrapper, splashHelper, subscriptionClient);
    }

    /**
     * The plugin wraps a BitmapHolder. The channel registry takes it as vehicleProfileChannel.
     */
    public static LaneAssistantImagePlugin provideVehicleProfileChannel(BitmapHolder vehicleProfileSource) {
        return new LaneAssistantImagePlugin(vehicleProfileSource);
    }

    /**
     * Each call builds an ErrorChannel with its own main-looper Handler. provideSecondErrorChannel
     * builds another, and FlutterEngineController receives both.
     */
    public static ErrorChannel provideErrorChannel() {
        return new ErrorChannel(new Handler(Looper.getMainLooper()));
    }

    public static PreferenceStore4 createPreferenceStore() {
        // The concrete ConfigSource is only visible here. Callers see it as PreferenceStore4.
        ConfigSource preferenceStore = new ConfigSource();
        // The new store is also given to LibCore before being returned, so code reading
        // LibCore and code receiving it by injection share one store as long as this runs
        // once. Each extra call creates another store and hands that one to LibCore.
        LibCore.getInstance().setActivityProvider(preferenceStore);
        return preferenceStore;
    }

    /**
     * Built with no arguments. FinishStoreActivityHandler wraps it.
     */
    public static BooleanToggle provideBillingActivityState() {
        return new BooleanToggle();
    }

    /**
     * Requests for ConfigStrings are served by StoragePathProvider. The channel registry takes it
     * as storagePathSource.
     */
    public static ConfigStrings provideStoragePathSource() {
        return new StoragePathProvider();
    }

    /**
     * The ThemeManager built here feeds ThemeController2, ThemeViewModel, ThemeChannel and the
     * navigate and route-options configs.
     */
    public static ThemeManager createRegisteredThemeConfig(OnStringResult onStringResult,
            ThemeProvider themeProvider, LocationChecker locationChecker) {
        ThemeManager themeManager = new ThemeManager(onStringResult, themeProvider, locationChecker);
        // The same instance is stored in LibCore before return, so injected users and
        // LibCore readers see one ThemeManager. Calling this again gives LibCore a new
        // manager.
        LibCore.getInstance().setThemeSettings(themeManager);
        return themeManager;
    }

    /**
     * The arguments are not in parameter order: subscriptionClient is passed before disposableBag,
     * followed by a new main-looper Handler.
     */
    public static MapCloudAnalyticsHandler provideMapCloudChannel(DeliveryStateHolder deliveryStateHolder,
            MapCloudSession mapCloudWrapper, CompositeDisposable disposableBag, LicenseManagerWrapper subscriptionClient,
            BinaryMessenger binaryMessenger) {
        return new MapCloudAnalyticsHandler(deliveryStateHolder, mapCloudWrapper, subscriptionClient, disposableBag,
                new Handler(Looper.getMainLooper()));
    }

    /**
     * provideSettingsIntentFactory builds the same DebugStartupRunner class. Each call yields its
     * own Notifier.
     */
    public static Notifier createNotifier() {
        return new DebugStartupRunner();
    }

    /**
     * Requests for ContextToggle are served by BillingPreferenceAction.
     */
    public static ContextToggle provideContextToggle() {
        return new BillingPreferenceAction();
    }

    /**
     * Requests for DeviceTypeSource are served by DeviceTypeProvider.
     */
    public static DeviceTypeSource provideDeviceTypeSource() {
        return new DeviceTypeProvider();
    }

    /**
     * MapHolder, NativeMapViewFactory, OverlayButtonsModel and AngleGate all take a SpeedHolder.
     * They see one speed only when given the same instance.
     */
    public static SpeedHolder provideSpeedHolder() {
        return new SpeedHolder();
    }

    /**
     * The arrow drawn for each lane (the car's lanes image, the lane assistant's rows). Lanes share
     * arrows as LaneIcon groups them: invalid, wrong and leaving lanes one, both straight kinds one.
     */
    public static LaneAssistResourceProvider createLaneAssistResourceProvider() {
        // The lambda keeps no state, so one returned provider can map any number of lane codes.
        return laneCode -> {
            // The null test must come first, because switching on a null enum throws
            // NullPointerException. Null and codes whose isValid() is false both map to
            // lane_invalid.
            if (laneCode == null || !laneCode.isValid()) {
                return R.drawable.lane_invalid;
            }
            switch (laneCode) {
                case LEFT:
                    return R.drawable.lane_left;
                case RIGHT:
                    return R.drawable.lane_right;
                case LEFT_STRAIGHT:
                    return R.drawable.lane_left_straight;
                case RIGHT_STRAIGHT:
                    return R.drawable.lane_right_straight;
                case LEFT_RIGHT_STRAIGHT:
                    return R.drawable.lane_left_right_straight;
                // Any valid code other than the five named cases lands here and maps to
                // lane_straight.
                default:
                    return R.drawable.lane_straight;
            }
        };
    }

    public static DebugFlags provideDebugFlags() {
        return new DebugFlags();
    }

    /**
     * The plugin receives the registry config built by provideFlutterChannelsRegistry.
     * FlutterEngineController and the splash controller take it as appConfigPlugin.
     */
    public static AppConfigChannel provideAppConfigPlugin(AppConfigChannelConfig flutterChannelsRegistry) {
        return new AppConfigChannel(flutterChannelsRegistry);
    }

    /**
     * The pipSettings argument is the shared SimpleNativeTaskExecutor.INSTANCE from
     * providePipSettings, so every PiP config built here points at the same object.
     */
    public static PipRepositoryImpl.Config providePipRepositoryConfig(ResourceAccessor resourceAccessor,
            MapSettings mapSettings, SimpleNativeTaskExecutor pipSettings, AnalyticsWrapper analyticsWrapper,
            ProviderRegistry providerRegistry) {
        return new PipRepositoryImpl.Config(resourceAccessor, mapSettings, pipSettings, analyticsWrapper,
                providerRegistry);
    }

    /**
     * Built over TrackingConsentStore. provideRouteOptionsConfig takes it as trackingConsentModel.
     */
    public static AllowTrackingAction provideTrackingConsentModel(TrackingConsentStore trackingConsentStore) {
        return new AllowTrackingAction(trackingConsentStore);
    }

    /**
     * createBarcodeScannerReceiver wraps this submitter.
     */
    public static BarcodeSubmitter provideBarcodeSubmitter(DeferredResult barcodeSource) {
        return new BarcodeSubmitter(barcodeSource);
    }

    /**
     * SystemBeltHandler wraps a LoadCallbacks. The channel registry takes it as statusBarObserver.
     */
    public static SystemBeltHandler provideStatusBarObserver(LoadCallbacks loadCallbacks) {
        return new SystemBeltHandler(loadCallbacks);
    }

    /**
     * The arguments are not in parameter order: resourceAccessor is passed before voiceFileSource.
     */
    public static VoiceSelector provideVoiceSelector(PreferenceStore4 preferenceStore,
            ValueSource voiceFileSource, ResourceAccessor resourceAccessor) {
        return new DefaultVoiceSelector(preferenceStore, resourceAccessor, voiceFileSource);
    }

    public static ValueHolder4<AppConfig> provideAppConfigHolder() {
        // The holder wraps the one AppConfig instance, so all injected users observe the same
        // AppConfig value.
        return new ResolvedLazy<>(AppConfig.getInstance());
    }

    /**
     * Requests for Enableable are served by PremiumFeatureGate over the store flags and the Google
     * Play checker. createModelChangeListener takes it.
     */
    public static Enableable providePremiumGate(DualStateFlags storeConfigProvider,
            GoogleApiSubscriptionChecker googleApiSubscriptionChecker) {
        return new PremiumFeatureGate(storeConfigProvider, googleApiSubscriptionChecker);
    }

    /**
     * AppBase.isPlay() is read once, when this provider runs, and passed as a value along with the
     * license check, store flags and purchase manager.
     */
    public static ModelChangeListener createModelChangeListener(DeviceLicenseCheck deviceLicenseCheck,
            DualStateFlags storeConfigProvider, AppComponent2 huaweiPurchaseManager, Enableable premiumGate) {
        // Google billing is used when the app was installed from Google Play.
        return new LifetimePromotionChecker(deviceLicenseCheck, storeConfigProvider, huaweiPurchaseManager, premiumGate,
                AppBase.isPlay());
    }

    /**
     * provideTrackingSession builds the same class. Each method yields a separate
     * ViewToggleHolder.
     */
    public static ViewToggleHolder provideViewToggleHolder() {
        return new ViewToggleHolder();
    }

    /**
     * Combines analytics, the map wrapper and the preference store. The splash controller takes
     * the result as mapDataUpdateHandler.
     */
    public static MapDataLoader provideMapDataUpdateHandler(AnalyticsWrapper analyticsWrapper,
            AutoMapaWrapper autoMapaWrapper, PreferenceStore4 preferenceStore) {
        return new MapDataLoader(analyticsWrapper, autoMapaWrapper, preferenceStore);
    }

    public static PlaceSelectionModel provideRegistryModel(ProviderRegistry providerRegistry) {
        return new PlaceSelectionModel(providerRegistry);
    }

    /**
     * Built on the same LoadCallbacks type as provideStatusBarObserver. Both end up in the channel
     * registry.
     */
    public static SystemBeltRefresher provideSystemBarRefresher(LoadCallbacks loadCallbacks) {
        return new SystemBeltRefresher(loadCallbacks);
    }

    /**
     * Reads from the preference store. The splash controller and the channel registry take it as
     * poiPreferences.
     */
    public static SubscriptionPromptStore providePoiPreferences(PreferenceStore4 preferenceStore) {
        return new SubscriptionPromptStore(preferenceStore);
    }

    /**
     * Built with no arguments. Many point-options classes take it, and they see one focused icon
     * only when given the same instance.
     */
    public static FocusedIconState provideFocusedIconState() {
        return new FocusedIconState();
    }

    /**
     * FlutterEngineController, FlutterNavigator, CarAppStateController and AnalyticsEventTracker
     * all take this repository as mainActivityHolder.
     */
    public static FlutterRouteNameRepository provideMainActivityHolder() {
        return new FlutterRouteNameRepository();
    }

    public static AddressSettingsController provideAddressSettingsController(LicenseState2 storeConfigState,
            PreferenceStore4 preferenceStore) {
        return new AddressSettingsController(storeConfigState, preferenceStore);
    }

    /**
     * The AppBaseService comes from provideAudioService as an AppAudioService.
     */
    public static SoundsOptionController provideSoundsOptionController(AppBaseService audioService,
            PreferenceStore4 preferenceStore) {
        return new SoundsOptionController(audioService, preferenceStore);
    }

    /**
     * Needs a ThemeManager, so createRegisteredThemeConfig must already have run. Afterwards
     * LibCore holds both the manager and this view model.
     */
    public static ThemeViewModel createRegisteredThemeViewModel(ThemeManager themeManager,
            ProviderRegistry providerRegistry) {
        ThemeViewModel themeViewModel = new ThemeViewModel(themeManager, providerRegistry);
        // Registered in LibCore before being returned, matching createRegisteredThemeConfig;
        // each call hands LibCore a new view model.
        LibCore.getInstance().setCurrentModel(themeViewModel);
        return themeViewModel;
    }

    /**
     * Combines the map wrapper and the preference store.
     */
    public static AutoMapaToggleSetting provideMapSettingsController(AutoMapaWrapper autoMapaWrapper,
            PreferenceStore4 preferenceStore) {
        return new AutoMapaToggleSetting(autoMapaWrapper, preferenceStore);
    }

    /**
     * Built over the FirebaseRemoteConfig from getFirebaseRemoteConfig.
     */
    public static ManeuverReportingConfig provideManeuverReportingConfig(FirebaseRemoteConfig firebaseRemoteConfig) {
        return new ManeuverReportingConfig(firebaseRemoteConfig);
    }

    /**
     * Combines loading visibility, route options, the SingletonBase instance and the provider
     * registry.
     */
    public static SpeedWarningMonitor provideSpeedWarningMonitor(LoadingVisibilityStore loadingVisibilityStore,
            RouteOptionsHolder locationDisplayOptions, SingletonBase statusBarRepository,
            ProviderRegistry providerRegistry) {
        return new SpeedWarningMonitor(loadingVisibilityStore, locationDisplayOptions, statusBarRepository,
                providerRegistry);
    }

    public static HuaweiSubscriptionChecker provideHuaweiLicenseValidator(LicenseManagerWrapper subscriptionClient,
            DualStateFlags storeConfigProvider, StateQuery forceUpdateChecker,
            SubscriptionProlongation subscriptionProlongation, AppComponent2 huaweiPurchaseManager) {
        // Only storeConfigProvider.isSecondaryActive() is passed, read once here, mirroring
        // provideGoogleLicenseValidator.
        return new HuaweiSubscriptionChecker(subscriptionClient, storeConfigProvider.isSecondaryActive(), forceUpdateChecker,
                subscriptionProlongation, huaweiPurchaseManager);
    }

    /**
     * The ContextArg comes from provideNavigateWithoutResetConfig, which bundles the cancel use
     * case and ThemeManager.
     */
    public static NavigateToPointWithoutResettingStartUseCase provideNavigateWithoutResetUseCase(
            ContextArg navigateWithoutResetConfig) {
        return new NavigateToPointWithoutResettingStartUseCase(navigateWithoutResetConfig);
    }

    /**
     * Requests for ConfigFlags are served by DebugPropertiesProvider2. DownloadAlarm, MapManager,
     * ConditionalSetter, GoogleApiSubscriptionChecker and the channel registry read it.
     */
    public static ConfigFlags provideConfigFlags() {
        return new DebugPropertiesProvider2();
    }

    public static AnalyticsOptInController provideCrashReportingController(PreferenceStore4 preferenceStore,
            AppBase appBase) {
        return new AnalyticsOptInController(preferenceStore, appBase);
    }

    /**
     * Returns the instance that DebugProperties.getInstance() hands out.
     */
    public static DebugProperties provideDebugProperties() {
        return DebugProperties.getInstance();
    }

    /**
     * Requests for BundleFilter are served by WelcomeBundleHandler over the store flags.
     */
    public static BundleFilter provideStorePropertiesProvider(DualStateFlags storeConfigProvider) {
        return new WelcomeBundleHandler(storeConfigProvider);
    }

    /**
     * Requests for ValueSource are served by VoiceFileProvider. provideVoiceSelector takes it.
     */
    public static ValueSource provideVoiceFileSource() {
        return new VoiceFileProvider();
    }

    /**
     * Requests for DownloadUtilWrapper are served by MapDownloadController. It reaches
     * InstallChannel, MapUpdateSource, the splash controller and the channel registry as
     * mapDownloadQueue.
     */
    public static DownloadUtilWrapper provideMapDownloadQueue() {
        return new MapDownloadController();
    }

    /**
     * Requests for ItemPresenter are served by DetourUnitsViewModel, combining DetourSettings with
     * the units source.
     */
    public static ItemPresenter provideDetourModel(DetourSettings detourSettings, UnitsModeSource unitsModeSource) {
        return new DetourUnitsViewModel(detourSettings, unitsModeSource);
    }

    /**
     * Returns the FirebaseRemoteConfig of the default Firebase app. The four remote-config
     * wrappers here all read from this one object.
     */
    public static FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    public static DetourSettings provideDetourSettings(ResourceAccessor resourceAccessor) {
        return new DetourSettings(resourceAccessor);
    }

    /**
     * provideNetworkStateReporter builds the same class from the same input. Each call yields a
     * separate reporter.
     */
    public static NetworkStateReporter provideConnectivityHolder(PrivacyStore networkStateObserver) {
        return new NetworkStateReporter(networkStateObserver);
    }

    /**
     * The messenger belongs to the engine's DartExecutor. Every provider here that takes a
     * BinaryMessenger talks to the Dart side of that engine.
     */
    public static BinaryMessenger getBinaryMessenger(FlutterEngine flutterEngine) {
        return flutterEngine.getDartExecutor().getBinaryMessenger();
    }

    /**
     * Combines the alarm with the nightly update preference. provideMapDataUpdateDialogModel takes
     * the result.
     */
    public static NightlyAutoUpdateController provideNightlyUpdateScheduler(DownloadAlarm downloadAlarm,
            AutoNightlyUpdatePreference downloadScheduler) {
        return new NightlyAutoUpdateController(downloadAlarm, downloadScheduler);
    }

    /** Returns null while the car app service is not running. */
    public static SettingsScreen createSettingsScreen(CarContext carContext, PreferenceStore4 preferenceStore,
            OutlineSettingsSink outlineSettingsSink, RouteParamsSettings settingsNavigator,
            BinaryMessengerHolder settingsScreenState) {
        Reference reference = AutoMapaCarAppService.Companion.getServiceReference();
        // The reference and its referent are checked separately. A Reference whose service has
        // been cleared returns null from get(), which also yields no screen.
        if (reference != null && (AutoMapaCarAppService) reference.get() != null) {
            return SettingsScreen.Companion.create(carContext, preferenceStore, outlineSettingsSink, settingsNavigator,
                    settingsScreenState);
        }
        return null;
    }

    /**
     * Reads from the preference store. provideMapDownloadManager takes the result.
     */
    public static CountryPreloader provideCountryPreloader(PreferenceStore4 preferenceStore) {
        return new CountryPreloader(preferenceStore);
    }

    /**
     * Receives both ErrorChannels, from provideErrorChannel and provideSecondErrorChannel, with
     * the engine, group, cache and channel handlers, in parameter order.
     */
    public static FlutterEngineController provideFlutterEngineController(FlutterEngineGroup flutterEngineGroup,
            FlutterEngine flutterEngine, FlutterEngineCache flutterEngineCache, AppConfigChannel appConfigPlugin,
            NavigationChannelHandler menuChannel, SubscriptionHandler subscriptionHandler, FlutterRouteNameRepository mainActivityHolder,
            ErrorChannel errorChannel, ErrorChannel secondErrorChannel) {
        return new FlutterEngineController(flutterEngineGroup, flutterEngine, flutterEngineCache, appConfigPlugin,
                menuChannel, subscriptionHandler, mainActivityHolder, errorChannel, secondErrorChannel);
    }

    /**
     * Combines the edition rule, distributor parser, license manager and preference store. The
     * splash controller and the channel registry take it as editionCache.
     */
    public static AutoMapaEditionCache provideAutoMapaEditionCache(EditionRule editionRule,
            DistributorParser distributorParser, LicenseManagerWrapper subscriptionClient,
            PreferenceStore4 preferenceStore) {
        return new AutoMapaEditionCache(editionRule, distributorParser, subscriptionClient, preferenceStore);
    }

    public static CoroutineDispatcher provideMainScheduler() {
        // Main scheduler; work given to it runs on the thread Dispatchers.getMain() represents,
        // unlike the IO and default ones.
        return Dispatchers.getMain();
    }

    /**
     * Pairs the detour model with analytics.
     */
    public static DetourAnalyticsTracker provideDetourAnalyticsTracker(ItemPresenter detourModel,
            AnalyticsWrapper analyticsWrapper) {
        return new DetourAnalyticsTracker(detourModel, analyticsWrapper);
    }

    /**
     * Built from the same AddPointToRouteConfig type as ScreenFactory. providePointOptionsBarModel
     * takes it as pointActionValidator.
     */
    public static ConfigRequestFactory providePointActionValidator(AddPointToRouteConfig routeOptionsConfig) {
        return new ConfigRequestFactory(routeOptionsConfig);
    }

    /**
     * Wraps the config from providePipVisibilityUseCaseConfig.
     */
    public static MapViewHiddenUseCase providePipVisibilityUseCase(MapViewHiddenUseCase.Config config) {
        return new MapViewHiddenUseCase(config);
    }

    /**
     * Returns the instance held by EditionService's companion getInstance().
     */
    public static EditionService provideEditionService() {
        return EditionService.Companion.getInstance();
    }

    /**
     * Returns the AutoMapaWrapper that GpsStateAwareApplication holds statically at call time.
     * Nothing is constructed.
     */
    public static AutoMapaWrapper provideAutoMapaWrapper() {
        return GpsStateAwareApplication.getAutoMapa();
    }

    public static NavigationChannelHandler provideMenuChannel(ChannelProvider routePointStore, NavigationStateStore menuBadgeState,
            ManeuversListStore menuStateHolder, CompositeDisposable disposableBag, BinaryMessenger binaryMessenger) {
        // The handler receives a new main-looper Handler, but not the messenger. The messenger is
        // used only by attachMainChannel below.
        NavigationChannelHandler menuChannel = new NavigationChannelHandler(routePointStore, menuBadgeState, menuStateHolder, disposableBag,
                new Handler(Looper.getMainLooper()));
        // Attached before return, so the injected NavigationChannelHandler is already registered
        // on the messenger.
        menuChannel.attachMainChannel(binaryMessenger);
        return menuChannel;
    }

    /**
     * Requests for Callback6 are served by ActionRunner.
     */
    public static Callback6 provideStorageMigration() {
        return new ActionRunner();
    }

    /**
     * Requests for CountryNameProvider are served by DefaultCountryNameProvider.
     * provideCountryNameToaster wraps it.
     */
    public static CountryNameProvider provideCountryNameProvider(ResourceAccessor resourceAccessor) {
        return new DefaultCountryNameProvider(resourceAccessor);
    }

    public static AppConfigChannelConfig provideFlutterChannelsRegistry(CompositeDisposable disposableBag,
            BinaryMessenger binaryMessenger, ValueHolder4<AppConfig> appConfigHolder,
            AutoLoginController deliveryLoginController, MapCloudAnalyticsHandler mapCloudChannel,
            DeliverySyncBridge deliveryChannel, LocationChannelHandler locationChannelHandler,
            Presenter2 mapUpdateSource, LicenseManagerWrapper subscriptionClient,
            SpeedUpdatePlugin speedUpdatePlugin, AutoradarChannel operationsChannel,
            MapsChannelHandler mapsChannelHandler, SubscriptionHandler subscriptionHandler,
            NavigationSettingsUpdater navigationSettingsUpdater, AutoNightlyUpdatePreference downloadScheduler,
            LibraryLoader startupNavigator, MapUpdateRepository mapManager, DeviceStorageInfo notificationPresenter,
            NavigationChannelHandler menuChannel, DeepLinkChannel deepLinkChannel, DownloadUtilWrapper mapDownloadQueue,
            AutoMapaWrapper autoMapaWrapper, InstallChannel mapsChannel, AppSettingsStore2 appSettingsStore,
            AutoMapaEditionCache editionCache, ConfigFlags configFlags, ConfigStrings storagePathSource,
            MapRepository mapRepository, StateQuery forceUpdateChecker, SubscriptionPromptStore poiPreferences,
            PlayNetworkWrapper mapUpdateRepository, DualStateFlags storeConfigProvider,
            RemoteConfigRepository mapUpdateRemoteConfig, AppVersionConfig remoteFeatureConfig,
            DialogChannelHandler foregroundStateChannel, NavigationMessagesSetting speedCameraSettings,
            SoundsOptionController soundsOptionController, AndroidAutoService carAppServiceBridge,
            DeliveryRepository deliveryRepository, LaneAssistantImagePlugin vehicleProfileChannel,
            ChannelScope mapStatusChannel, ThemeChannel themeChannel, MapCloudChannelHandler deliveryStateChannel,
            RenderingChannel renderingChannel, RoadBlockadeUpdater roadBlockadeUpdater,
            Radio2DinState sessionStateHolder, SystemBeltRefresher systemBarRefresher,
            SystemBeltHandler statusBarObserver, AutomaticNightModeOptionUseCase settingsChannel, PreferenceStore4 preferenceStore,
            SplitScreenRepository splitScreenRepository) {
        // The arguments are positional and not all in parameter order: subscriptionClient goes
        // before mapUpdateSource, and soundsOptionController before speedCameraSettings. The
        // constant false and a new main-looper Handler close the list, so edits must follow the
        // constructor's order.
        return new AppConfigChannelConfig(disposableBag, binaryMessenger, appConfigHolder, deliveryLoginController,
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
            LibraryLoader startupNavigator, Presenter2 mapUpdateSource, LoadMapUseCase loadMapUseCase,
            CompositeDisposable disposableBag, BinaryMessenger binaryMessenger) {
        // Receives the messenger and a new main-looper Handler in its constructor, rather than
        // attaching afterwards.
        return new MapsChannelHandler(mapDownloadManager, startupNavigator, mapUpdateSource, loadMapUseCase,
                disposableBag, binaryMessenger, new Handler(Looper.getMainLooper()));
    }

    /**
     * Requests for AppBaseService are served by AppAudioService over the application object.
     */
    public static AppBaseService provideAudioService(AppBase appBase) {
        return new AppAudioService(appBase);
    }

    public static DeepLinkPreferences provideDeepLinkPreferences(PreferenceStore4 preferenceStore) {
        return new DeepLinkPreferences(preferenceStore);
    }

    /**
     * Three fixed resource ids: the accent text colour followed by two edition drawables.
     * EditionRule receives them through this config.
     */
    public static AutoMapaEditionRuleConfig provideEditionResources() {
        return new AutoMapaEditionRuleConfig(R.color.colorAccentText, R.drawable.ic_about_edition_dpd,
                R.drawable.ic_about_edition_dhl);
    }

    /**
     * Built on FlagStore. providePointOptionsBarModel takes it as flagObserver.
     */
    public static RouteShownUseCase provideFlagObserver(FlagStore flagStore) {
        return new RouteShownUseCase(flagStore);
    }

    /**
     * Combines loading visibility, SpeedHolder and the provider registry. provideMapScreenState
     * takes the result as speedometerModel.
     */
    public static AngleGate provideSpeedometerModel(LoadingVisibilityStore loadingVisibilityStore,
            SpeedHolder speedHolder, ProviderRegistry providerRegistry) {
        return new AngleGate(loadingVisibilityStore, speedHolder, providerRegistry);
    }

    /**
     * Takes the Notifier, preference store and application object. createSettingsScreen receives
     * the result as settingsNavigator.
     */
    public static RouteParamsSettings provideSettingsNavigator(Notifier settingsIntentFactory,
            PreferenceStore4 preferenceStore, AppBase appBase) {
        return new RouteParamsSettings(settingsIntentFactory, preferenceStore, appBase);
    }

    public static ThemeChannel provideThemeChannel(ThemeManager themeManager, BinaryMessenger binaryMessenger,
            CompositeDisposable disposableBag, ProviderRegistry providerRegistry) {
        ThemeChannel themeChannel = new ThemeChannel(themeManager, disposableBag, providerRegistry,
                new Handler(Looper.getMainLooper()));
        // Registered on the messenger before return, as with the attach-style channels.
        themeChannel.register(binaryMessenger);
        return themeChannel;
    }

    /**
     * Combines the detour model, the map wrapper and analytics. provideDetourPanelModel takes it
     * as detourController.
     */
    public static ShowDetourUseCase provideDetourController(ItemPresenter detourModel, AutoMapaWrapper autoMapaWrapper,
            AnalyticsWrapper analyticsWrapper) {
        return new ShowDetourUseCase(detourModel, autoMapaWrapper, analyticsWrapper);
    }

    /**
     * Requests for MapUpdateRepository are served by MapManager. It reaches InstallChannel,
     * MapUpdateSource and the channel registry as mapManager.
     */
    public static MapUpdateRepository provideMapManager(PreferenceStore4 preferenceStore, ChooseMapWrapper taskExecutor,
            LicenseManagerWrapper subscriptionClient, ConfigFlags configFlags) {
        return new MapManager(preferenceStore, taskExecutor, subscriptionClient, configFlags);
    }

    /**
     * Returns Flutter's process-wide FlutterEngineCache. FlutterEngineController receives it.
     */
    public static FlutterEngineCache getFlutterEngineCache() {
        return FlutterEngineCache.getInstance();
    }

    /**
     * Built over ThemeController2.
     */
    public static ColorModeToggle provideThemeModeObserver(ThemeController2 themeController) {
        return new ColorModeToggle(themeController);
    }

    /**
     * Carries the PipRepository and dispatcher that PipModeEnabledUseCase reads.
     */
    public static PipModeEnabledUseCase.Config providePipModeEnabledUseCaseConfig(PipRepository pipRepository,
            CoroutineDispatcher taskScheduler) {
        return new PipModeEnabledUseCase.Config(pipRepository, taskScheduler);
    }

    /**
     * Requests for DualStateFlags are served by FeatureFlagChecker. The two validator providers
     * each read one of its flags once, while other providers keep the object itself.
     */
    public static DualStateFlags provideStoreConfigProvider() {
        return new FeatureFlagChecker();
    }

    /**
     * Requests for ValueStore2 are served by LicenseRepository.
     */
    public static ValueStore2 provideMapViewNavigator() {
        return new LicenseRepository();
    }

    /**
     * Reads from the preference store. It is taken by the purchase checker, billing manager,
     * update handler and the splash controller.
     */
    public static GooglePlayPurchaseState provideSplashHelper(PreferenceStore4 preferenceStore) {
        return new GooglePlayPurchaseState(preferenceStore);
    }

    /**
     * Reads from the preference store. DownloadAlarm and the splash controller take it.
     */
    public static NightlyUpdateDownloadStatus provideNightlyDownloadStatus(PreferenceStore4 preferenceStore) {
        return new NightlyUpdateDownloadStatus(preferenceStore);
    }

    /**
     * Combines loading visibility, FlagStore and the provider registry. provideMapScreenState
     * takes it as mapButtonsModel.
     */
    public static RouteVisibilityController provideMapButtonsModel(LoadingVisibilityStore loadingVisibilityStore,
            FlagStore flagStore, ProviderRegistry providerRegistry) {
        return new RouteVisibilityController(loadingVisibilityStore, flagStore, providerRegistry);
    }

    /**
     * Requests for SplashHelper are served by SplashScreenState. The splash controller takes it as
     * trafficAlertsSource.
     */
    public static SplashHelper provideTrafficAlertsSource() {
        return new SplashScreenState();
    }

    public static HuaweiSubscriptionService provideLicenseStatusChecker(LicenseManagerWrapper subscriptionClient) {
        return new AdyenSubscriptionService(subscriptionClient);
    }

    /**
     * The arguments are reordered for the constructor: the messenger first, then a new main-looper
     * Handler, then the repository.
     */
    public static FlutterNavigator provideFlutterNavigator(FlutterRouteNameRepository mainActivityHolder,
            BinaryMessenger binaryMessenger) {
        return new FlutterNavigator(binaryMessenger, new Handler(Looper.getMainLooper()), mainActivityHolder);
    }

    /**
     * The function returns the dagger Lazy itself, so the SoundsOptionController is built only
     * when a caller of the function calls get() on it, and at most once per Lazy.
     */
    public static Function0 provideSoundsOptionControllerSupplier(
            Lazy<SoundsOptionController> provider) {
        return () -> provider;
    }

    /**
     * Built over the DeliveryRepository.
     */
    public static CloseDeliveriesRoutePromptUseCase provideCloseDeliveriesRoutePromptUseCase(
            DeliveryRepository deliveryRepository) {
        return new CloseDeliveriesRoutePromptUseCase(deliveryRepository);
    }

    /**
     * Built with no arguments. createSettingsScreen takes it as settingsScreenState, and
     * provideSettingsScreenStateSupplier defers it.
     */
    public static BinaryMessengerHolder provideSettingsScreenState() {
        return new BinaryMessengerHolder();
    }

    /**
     * Wraps the MapDownloadManager. provideMapUpdatePrompt takes the result.
     */
    public static MapsStatusController provideMapDownloadObserver(MapDownloadManager mapDownloadManager) {
        return new MapsStatusController(mapDownloadManager);
    }

    public static MapSessionInitUseCase provideUsageTracker() {
        return new MapSessionInitUseCase();
    }

    /**
     * Requests for MapVersionRepository are served by LicensedMapVersionRepository over the
     * license manager.
     */
    public static MapVersionRepository provideSubscriptionStatusChecker(LicenseManagerWrapper subscriptionClient) {
        return new LicensedMapVersionRepository(subscriptionClient);
    }

    /**
     * Reads through FirebaseRemoteConfig. The channel registry takes it as remoteFeatureConfig.
     */
    public static AppVersionConfig provideRemoteFeatureConfig(FirebaseRemoteConfig firebaseRemoteConfig) {
        return new AppVersionConfig(firebaseRemoteConfig);
    }

    /**
     * Builds a separate ViewToggleHolder from the one provideViewToggleHolder returns.
     * provideTrackingController takes it as trackingSession.
     */
    public static ViewToggleHolder provideTrackingSession() {
        return new ViewToggleHolder();
    }

    /**
     * Combines Request3 with the config flags. provideMapOverlayModel takes the result.
     */
    public static ConditionalSetter provideConditionalSetter(Request3 requestTracker, ConfigFlags configFlags) {
        return new ConditionalSetter(requestTracker, configFlags);
    }

    public static McDeviceLog provideDeviceInfo() {
        // The device id and the app code (Map Cloud's "app" of a device) are read when this
        // provider runs and passed as constructor arguments; getAppCode throws until LibCore is
        // initialized.
        return new McDeviceLog(AppBase.getAutomapaDeviceId(), LibCore.getInstance().getAppCode());
    }

    /**
     * The AndroidAutoService argument is the companion object that provideCarAppServiceBridge
     * returns.
     */
    public static CarAppStateController provideCarAppStateController(FlutterRouteNameRepository mainActivityHolder,
            DateSelectionListener foregroundState, AndroidAutoService carAppServiceBridge,
            ProviderRegistry providerRegistry) {
        return new CarAppStateController(mainActivityHolder, foregroundState, carAppServiceBridge, providerRegistry);
    }

    /**
     * Reads through FirebaseRemoteConfig. provideOnlineSearchPresenter packs it into its
     * AppConfig2.
     */
    public static OnlineSearchRulesRemoteConfig provideRemoteSearchConfig(FirebaseRemoteConfig firebaseRemoteConfig) {
        return new OnlineSearchRulesRemoteConfig(firebaseRemoteConfig);
    }

    /**
     * Built with no arguments. provideNavigationSettingsUpdater takes it as offlineMapsState, and
     * provideOfflineMapsStateSupplier defers it.
     */
    public static GpsTracesSetting provideOfflineMapsState() {
        return new GpsTracesSetting();
    }

    /**
     * Requests for RemoteConfigRepository are served by FirebaseMapUpdateRemoteConfig.
     */
    public static RemoteConfigRepository provideMapUpdateRemoteConfig(FirebaseRemoteConfig firebaseRemoteConfig) {
        return new FirebaseMapUpdateRemoteConfig(firebaseRemoteConfig);
    }

    /**
     * Wraps the map wrapper with a new main-looper Handler.
     */
    public static ChannelScope provideMapStatusChannel(AutoMapaWrapper autoMapaWrapper) {
        return new ChannelScope(autoMapaWrapper, new Handler(Looper.getMainLooper()));
    }

    public static InstallFromMarket provideExternalStorageChecker() {
        return new InstallFromMarket();
    }

    /**
     * Requests for LibraryLoader are served by StartupRouter over consent, preferences and the map
     * update source.
     */
    public static LibraryLoader provideStartupNavigator(UserConsentManager userConsentManager,
            PreferenceStore4 preferenceStore, Presenter2 mapUpdateSource) {
        return new StartupRouter(userConsentManager, preferenceStore, mapUpdateSource);
    }

    public static FlutterEngineGroup createFlutterEngineGroup(AppBase appBase) {
        Context applicationContext = appBase.getApplicationContext();
        List<String> list = new ArrayList<>();
        // Impeller is turned off only when DeviceType says so. Otherwise no renderer flag is
        // added.
        if (DeviceType.shouldDisableImpeller()) {
            list.add("--enable-impeller=false");
        }
        // These two flags are added on every device. The list therefore holds three entries when
        // Impeller is disabled, for example [--enable-impeller=false, --verbose-logging,
        // --trace-startup], and two otherwise.
        list.add("--verbose-logging");
        list.add("--trace-startup");
        // Loads the flag state before reading it. setFlag(Boolean.FALSE) is called only when
        // isEnabled() reports true; when it reports false, nothing is written.
        FeatureFlagsHolder.load();
        if (FeatureFlagsHolder.isEnabled()) {
            FeatureFlagsHolder.setFlag(Boolean.FALSE);
        }
        // The loader is started and completed with this list before the group is built, so engines
        // from the returned group run on an initialized loader. On a repeated call, the first
        // call's arguments stay in force.
        initializeFlutterLoader(FlutterInjector.instance().flutterLoader(), applicationContext, list);
        return new FlutterEngineGroup(applicationContext);
    }

    /**
     * Same construction as provideRouteTrackingController, but fed the ViewToggleHolder from
     * provideTrackingSession.
     */
    public static RouteTrackingController provideTrackingController(ViewToggleHolder trackingSession,
            TrackingConsentStore trackingConsentStore) {
        return new RouteTrackingController(trackingSession, trackingConsentStore);
    }

    /**
     * Reads from the preference store.
     */
    public static GoogleOptInSync provideGoogleOptInSync(PreferenceStore4 preferenceStore) {
        return new GoogleOptInSync(preferenceStore);
    }

    public static AppComponent2 provideHuaweiPurchaseManager() {
        return new AppComponent2();
    }

    /**
     * Builds another NetworkStateReporter over the same PrivacyStore type. provideMapOverlayModel
     * takes two parameters of this type.
     */
    public static NetworkStateReporter provideNetworkStateReporter(PrivacyStore networkStateObserver) {
        return new NetworkStateReporter(networkStateObserver);
    }

    /**
     * GoogleApiSubscriptionChecker takes this subject as purchaseHistory.
     */
    public static ProductIdsSubject providePurchaseHistory() {
        return new ProductIdsSubject();
    }

    /**
     * Pairs analytics with the map wrapper.
     */
    public static AnalyticsSession provideMapAnalyticsReporter(AnalyticsWrapper analyticsWrapper,
            AutoMapaWrapper autoMapaWrapper) {
        return new AnalyticsSession(analyticsWrapper, autoMapaWrapper);
    }

    /**
     * Receives the messenger and a new main-looper Handler in its constructor.
     */
    public static LocationChannelHandler provideLocationChannelHandler(AutoMapaWrapper autoMapaWrapper,
            CurrentLocationRepository locationState, BinaryMessenger binaryMessenger) {
        return new LocationChannelHandler(autoMapaWrapper, locationState, binaryMessenger,
                new Handler(Looper.getMainLooper()));
    }

    /** Returns null while the car app service is not running. */
    public static PointOptionsScreen createPointOptionsScreen(CarContext carContext, SearchRepository searchRepository,
            PointOptionsBarModel pointOptionsBarModel, NavigationPointRepository pointOptionsState) {
        Reference reference = AutoMapaCarAppService.Companion.getServiceReference();
        // The same two-level check as the other car screens. The screen is created only while the
        // service object is still reachable through the reference.
        if (reference != null && (AutoMapaCarAppService) reference.get() != null) {
            return PointOptionsScreen.Companion.create(carContext, searchRepository, pointOptionsBarModel,
                    pointOptionsState);
        }
        return null;
    }

    /**
     * Built on FocusedIconState.
     */
    public static PointOptionsHolder providePointOptionsBarVisibility(FocusedIconState focusedIconState) {
        return new PointOptionsHolder(focusedIconState);
    }

    /**
     * Receives the messenger in its constructor. No Handler is passed.
     */
    public static DeepLinkChannel provideDeepLinkChannel(DeepLinkStore deepLinkPreferences,
            LoadMapRepository loadMapRepository, ProviderRegistry providerRegistry, CompositeDisposable disposableBag,
            BinaryMessenger binaryMessenger) {
        return new DeepLinkChannel(deepLinkPreferences, loadMapRepository, providerRegistry, disposableBag,
                binaryMessenger);
    }

    public static RouteStateHolder provideScreenModeHolder() {
        return new RouteStateHolder();
    }

    /**
     * Builds a new RouteUpdatedRepository with no arguments.
     */
    public static RouteUpdatedRepository createOhb() {
        return new RouteUpdatedRepository();
    }

    /**
     * Built over the SearchRepository.
     */
    public static SearchClearer provideSearchResultsModel(SearchRepository searchRepository) {
        return new SearchClearer(searchRepository);
    }

    /**
     * Built over the ThemeManager. The splash controller, ColorModeToggle and ColorModeController
     * take it.
     */
    public static ThemeController2 provideThemeController(ThemeManager themeManager) {
        return new ThemeController2(themeManager);
    }

    /**
     * Built over ViewModeHolder. MapHolder, StartupController and OverlayButtonsModel take the use
     * case.
     */
    public static ChangeMapViewModeUseCase provideChangeMapViewModeUseCase(ViewModeHolder mapViewModeStore) {
        return new ChangeMapViewModeUseCase(mapViewModeStore);
    }

    /**
     * Requests for BrandResourcesWrapper are served by DefaultBrandResources.
     */
    public static BrandResourcesWrapper provideBrandResources() {
        return new DefaultBrandResources();
    }

    /**
     * Requests for DateSelectionListener are served by DialogQueue. InstallChannel,
     * MapUpdateSource, DialogChannelHandler and CarAppStateController take it as foregroundState.
     */
    public static DateSelectionListener provideForegroundState() {
        return new DialogQueue();
    }

    /**
     * Combines resource access and the provider registry.
     */
    public static LocalDataUserAskModel provideExitDialogModel(ResourceAccessor resourceAccessor,
            ProviderRegistry providerRegistry) {
        return new LocalDataUserAskModel(resourceAccessor, providerRegistry);
    }

    public static PermissionsWrapper provideIntroRepository() {
        return new PermissionsWrapper();
    }

    public static AnalyticsHelper provideAnalyticsHelper() {
        return new AnalyticsHelper();
    }

    /**
     * Combines tracking consent with the map wrapper.
     */
    public static OnChangeStartPointUseCase provideTrackingReporter(TrackingConsentStore trackingConsentStore,
            AutoMapaWrapper autoMapaWrapper) {
        return new OnChangeStartPointUseCase(trackingConsentStore, autoMapaWrapper);
    }

    /**
     * Combines the location repository with the map wrapper. provideMapOverlayModel takes the
     * result as locationUpdater.
     */
    public static NavigationPointHandler provideLocationUpdater(CurrentLocationRepository locationState,
            AutoMapaWrapper autoMapaWrapper) {
        return new NavigationPointHandler(locationState, autoMapaWrapper);
    }

    /**
     * Combines analytics, the billing client, the purchase checker and PurchaseStore.
     * provideGooglePlayPurchaseController takes it.
     */
    public static PlayBillingFlow providePlayBillingFlow(AnalyticsWrapper analyticsWrapper,
            BillingClientWrapper billingClientWrapper, PurchaseLicenseChecker subscriptionInfoProvider,
            PurchaseStore purchaseStore) {
        return new PlayBillingFlow(analyticsWrapper, billingClientWrapper, subscriptionInfoProvider, purchaseStore);
    }

    public static ActivityHolder provideActivityHolder() {
        return new ActivityHolder();
    }

    /**
     * Returns the Kotlin companion object of AutoMapaCarAppService, a single object per class. It
     * is also the object whose getServiceReference the car-screen factories read.
     */
    public static AndroidAutoService provideCarAppServiceBridge() {
        return AutoMapaCarAppService.Companion;
    }

    /**
     * Requests for OutlineSettingsSink are served by OutlineSettingsStore. createSettingsScreen
     * takes it.
     */
    public static OutlineSettingsSink provideOutlineSettingsSink() {
        return new OutlineSettingsStore();
    }

    /**
     * Wraps the config from provideEditionInfoRepository.
     */
    public static AutoMapaEditionRepository provideEditionRepository(AutoMapaEditionRepositoryConfig editionInfoRepository) {
        return new AutoMapaEditionRepositoryImpl(editionInfoRepository);
    }

    public static RouteOptionsHolder provideLocationDisplayOptions() {
        return new RouteOptionsHolder();
    }

    public static ObservableFlags provideObservableFlags() {
        return new ObservableFlags();
    }

    /**
     * AutoradarChannel and RoadBlockadeUpdater both take this repository as operationsList. They
     * see one list only when given the same instance.
     */
    public static RoadBlockUpdateRepository provideOperationsList() {
        return new RoadBlockUpdateRepository();
    }

    /**
     * The typed-search config pairs the repository with whichever dispatcher is supplied.
     */
    public static TextSearchConfig provideSearchQueryState(SearchRepository searchRepository,
            CoroutineDispatcher taskScheduler) {
        return new TextSearchConfig(searchRepository, taskScheduler);
    }

    /**
     * Built over the PrivacyStore. provideMapOverlayModel takes a CallbackHolder parameter.
     */
    public static CallbackHolder provideZoomHolder(PrivacyStore networkStateObserver) {
        return new CallbackHolder(networkStateObserver);
    }

    public static Function0 provideOfflineMapsStateSupplier(Lazy<GpsTracesSetting> provider) {
        // Defers like the other suppliers; GpsTracesSetting is not requested here.
        return () -> provider;
    }

    /**
     * Requests for WindowManagerHolder2 are served by WindowManagerHolder. provideMapScaleProvider
     * takes it.
     */
    public static WindowManagerHolder2 provideWindowMetricsSource() {
        return new WindowManagerHolder();
    }

    public static MapRepository provideMapRepository(AnalyticsWrapper analyticsWrapper,
            LicenseManagerWrapper subscriptionClient) {
        return new MapRepository();
    }

    /**
     * Wraps the BooleanToggle. providePurchaseUpdateHandler takes the result.
     */
    public static FinishStoreActivityHandler provideBillingActivityObserver(BooleanToggle billingActivityState) {
        return new FinishStoreActivityHandler(billingActivityState);
    }

    /**
     * Reads from the preference store. provideStartupNavigator takes it.
     */
    public static UserConsentManager provideUserConsentManager(PreferenceStore4 preferenceStore) {
        return new UserConsentManager(preferenceStore);
    }

    /**
     * Receives the messenger, the operations list and a new main-looper Handler at construction.
     */
    public static AutoradarChannel provideOperationsChannel(BinaryMessenger binaryMessenger,
            RoadBlockUpdateRepository operationsList) {
        return new AutoradarChannel(binaryMessenger, operationsList, new Handler(Looper.getMainLooper()));
    }

    /**
     * The receiver hands scanned barcodes on through the BarcodeSubmitter it wraps.
     */
    public static BarcodeScannerReceiver createBarcodeScannerReceiver(BarcodeSubmitter barcodeSubmitter) {
        return new BarcodeScannerReceiver(barcodeSubmitter);
    }

    /**
     * Wraps the country name provider. provideMapDownloadManager takes the result as
     * countryNameToaster.
     */
    public static MapDownloadCompleteUseCase provideCountryNameToaster(CountryNameProvider countryNameProvider) {
        return new MapDownloadCompleteUseCase(countryNameProvider);
    }

    /**
     * Wraps the map wrapper with a new main-looper Handler.
     */
    public static RenderingChannel provideRenderingChannel(AutoMapaWrapper autoMapaWrapper) {
        return new RenderingChannel(autoMapaWrapper, new Handler(Looper.getMainLooper()));
    }

    public static Function0 provideSettingsScreenStateSupplier(Lazy<BinaryMessengerHolder> provider) {
        // Defers like the other suppliers; BinaryMessengerHolder is not requested here.
        return () -> provider;
    }

    /**
     * Requests for AnalyticsWrapper are served by AnalyticsEventTracker. Many providers here take
     * this type.
     */
    public static AnalyticsWrapper provideAnalyticsWrapper(AppSettingsStore2 appSettingsStore,
            AutoMapaWrapper autoMapaWrapper, FlutterRouteNameRepository mainActivityHolder) {
        return new AnalyticsEventTracker(appSettingsStore, autoMapaWrapper, mainActivityHolder);
    }

    /**
     * A second, separate ErrorChannel with its own main-looper Handler, distinct from
     * provideErrorChannel's.
     */
    public static ErrorChannel provideSecondErrorChannel() {
        return new ErrorChannel(new Handler(Looper.getMainLooper()));
    }

    /**
     * Requests for MapUpdateRecommendedRepository are served by BooleanStateHolder.
     */
    public static MapUpdateRecommendedRepository provideMapUpdateRecommendedRepository() {
        return new BooleanStateHolder();
    }

    public static CameraStateHolder provideLayoutModeStore() {
        return new CameraStateHolder();
    }

    /**
     * Builds a separate DebugStartupRunner from createNotifier's. provideSettingsNavigator takes a
     * Notifier.
     */
    public static Notifier provideSettingsIntentFactory() {
        return new DebugStartupRunner();
    }

    public static FavoritesDialogLauncher provideFavoritesDialogLauncher(FocusedIconState focusedIconState) {
        return new FavoritesDialogLauncher(focusedIconState);
    }

    /**
     * Bundles the cancel use case and ThemeManager for provideNavigateWithoutResetUseCase.
     */
    public static ContextArg provideNavigateWithoutResetConfig(
            CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase, ThemeManager themeManager) {
        return new ContextArg(cancelPointOptionsBarUseCase, themeManager);
    }

    /**
     * Passes its ten inputs in parameter order, then appends a new main-looper Handler.
     */
    public static SubscriptionHandler provideSubscriptionHandler(LicenseManagerWrapper subscriptionClient,
            PreferenceStore4 preferenceStore, LicenseState2 storeConfigState, PurchaseStore purchaseStore,
            ResourceAccessor resourceAccessor, StateQuery forceUpdateChecker, SubscriptionDetector licenseFacade,
            DualStateFlags storeConfigProvider, GoogleApiSubscriptionChecker googleApiSubscriptionChecker,
            CompositeDisposable disposableBag) {
        return new SubscriptionHandler(subscriptionClient, preferenceStore, storeConfigState, purchaseStore,
                resourceAccessor, forceUpdateChecker, licenseFacade, storeConfigProvider,
                googleApiSubscriptionChecker, disposableBag, new Handler(Looper.getMainLooper()));
    }

    /**
     * Starts the Flutter loader and waits for its initialization, each at most once per process.
     */
    public static void initializeFlutterLoader(FlutterLoader flutterLoader, Context context, List<String> list) {
        // The unlocked check is a fast path once initStarted is true. The check repeated inside
        // initLock stops two threads that both saw false from starting the loader twice.
        if (!initStarted) {
            synchronized (initLock) {
                if (!initStarted) {
                    // Must run before ensureInitializationComplete below, which in Flutter's
                    // loader requires startInitialization to have been called.
                    flutterLoader.startInitialization(context);
                    // Set only after the call returns, so an exception leaves the flag false.
                    initStarted = true;
                }
            }
        }
        // Once complete, later calls return here without reading their list. Only the first
        // completing call's shell arguments take effect.
        if (initComplete) {
            return;
        }
        synchronized (initLock) {
            if (!initComplete) {
                // The list is copied to the String[] the loader takes. For example,
                // [--verbose-logging, --trace-startup] becomes a two-element array.
                flutterLoader.ensureInitializationComplete(context, list.toArray(new String[0]));
                initComplete = true;
                return;
            }
        }
    }

    /**
     * Built over the DeliveryRepository.
     */
    public static DeliveryRequester provideDeliveryRequester(DeliveryRepository deliveryRepository) {
        return new DeliveryRequester(deliveryRepository);
    }

    public static NotificationFactory provideNotificationFactory() {
        return new DefaultNotificationFactory();
    }

    /**
     * Requests for DeviceStorageInfo are served by DefaultNotificationPresenter over the factory
     * above. InstallChannel and the channel registry take it as notificationPresenter.
     */
    public static DeviceStorageInfo provideNotificationPresenter(NotificationFactory notificationFactory) {
        return new DefaultNotificationPresenter(notificationFactory);
    }

    /**
     * Same lookup as the car-screen factories, but returns the service's own CarContext. It yields
     * null when no reference is stored or the service object has been cleared.
     */
    public static CarContext getCarContextFromService() {
        Reference reference = AutoMapaCarAppService.Companion.getServiceReference();
        if (reference != null) {
            AutoMapaCarAppService service = (AutoMapaCarAppService) reference.get();
            if (service != null) {
                return service.getCarContext();
            }
        }
        return null;
    }

    /**
     * Combines the preference store with ThemeController2. provideNavigationSettingsUpdater takes
     * the result.
     */
    public static ColorModeController provideColorModeController(PreferenceStore4 preferenceStore,
            ThemeController2 themeController) {
        return new ColorModeController(preferenceStore, themeController);
    }

    /**
     * Builds nothing. The presenter passed in is returned as the SearchRepository, so code asking
     * for either type gets one object when the same presenter is supplied.
     */
    public static SearchRepository provideSearchRepository(OnlineSearchPresenter onlineSearchPresenter) {
        return onlineSearchPresenter;
    }

    public static UnitsConfig provideUnitsConfig() {
        // A new config in the units mode the shared instance reads from the settings.
        return UnitsConfig.create();
    }

    public static NavigationPointRepository providePointOptionsState() {
        return new NavigationPointRepository();
    }

    /**
     * Returns the controller itself under its EngineControl type. No wrapper is made.
     */
    public static EngineControl asEngineControl(FlutterEngineController flutterEngineController) {
        return flutterEngineController;
    }

    /**
     * Reads from the preference store. It is taken by the delivery bridge, channel handler,
     * requester, prompt use case and the channel registry.
     */
    public static DeliveryRepository provideDeliveryRepository(PreferenceStore4 preferenceStore) {
        return new DeliveryRepository(preferenceStore);
    }

    /**
     * Built over DeliveryStateHolder.
     */
    public static AutoLoginController provideDeliveryLoginController(DeliveryStateHolder deliveryStateHolder) {
        return new AutoLoginController(deliveryStateHolder);
    }

    /**
     * Carries the PipRepository and dispatcher that PipModeDisabledUseCase reads.
     */
    public static PipModeDisabledUseCase.Config providePipModeDisabledUseCaseConfig(PipRepository pipRepository,
            CoroutineDispatcher taskScheduler) {
        return new PipModeDisabledUseCase.Config(pipRepository, taskScheduler);
    }

    /**
     * Built with no arguments. providePurchaseUpdateHandler takes it as purchaseQueue.
     */
    public static GooglePlayToAml providePurchaseQueue() {
        return new GooglePlayToAml();
    }

    /**
     * Two casts must hold. AppBase.getAppCtx() must implement GeneratedComponentSource, and its
     * generatedComponent() must be a SplitScreenComponent; otherwise this throws
     * ClassCastException.
     */
    public static SplitScreenRepository provideSplitScreenRepository() {
        // The application's split-screen component owns the one instance, which the split-screen
        // services are injected with too, so every caller shares its state.
        return ((SplitScreenComponent) ((GeneratedComponentSource) AppBase.getAppCtx()).generatedComponent()).splitScreenRepository();
    }

    /**
     * Receives the messenger, the license manager, the operations list and the disposable bag at
     * construction.
     */
    public static RoadBlockadeUpdater provideRoadBlockadeUpdater(BinaryMessenger binaryMessenger,
            LicenseManagerWrapper subscriptionClient, RoadBlockUpdateRepository operationsList, CompositeDisposable disposableBag) {
        return new RoadBlockadeUpdater(binaryMessenger, subscriptionClient, operationsList, disposableBag);
    }

    /**
     * Requests for NavigationSettingsUpdater are served by SettingsRepositoryImpl. Its eleven
     * inputs are passed in parameter order.
     */
    public static NavigationSettingsUpdater provideNavigationSettingsUpdater(CompositeDisposable disposableBag,
            TruckSettingPreference truckSettingPreference, ColorModeController colorModeController,
            SoundsOptionController soundsOptionController, NavigationMessagesSetting speedCameraSettings,
            NavigateDuringSleepUseCase soundPreferences, GpsTracesSetting offlineMapsState, SoundRouteDistanceSetting speechSettings,
            DistanceIntervalSettingUseCase navigationInfoSource, AutoMapaWrapper autoMapaWrapper,
            StatusBarViewModel statusBarViewModel) {
        return new SettingsRepositoryImpl(disposableBag, truckSettingPreference, colorModeController,
                soundsOptionController, speedCameraSettings, soundPreferences, offlineMapsState, speechSettings,
                navigationInfoSource, autoMapaWrapper, statusBarViewModel);
    }

    /**
     * Reads the same Cleanable type as the restart guard and the update prompt.
     */
    public static MapUpdateSetting provideRestartPromptModel(Cleanable restartFlagSource) {
        return new MapUpdateSetting(restartFlagSource);
    }

    /**
     * Built with no arguments. FlagController, RouteShownUseCase and RouteVisibilityController
     * each take a FlagStore.
     */
    public static FlagStore provideFlagStore() {
        return new FlagStore();
    }

    /**
     * createRegisteredThemeConfig takes this checker when building the ThemeManager.
     */
    public static LocationChecker provideLocationChecker() {
        return new LocationChecker();
    }

    /**
     * Reads from the preference store. SearchSession, AnalyticsEventTracker, the splash controller
     * and the channel registry take it.
     */
    public static AppSettingsStore2 provideAppSettingsStore(PreferenceStore4 preferenceStore) {
        return new AppSettingsStore2(preferenceStore);
    }

    /**
     * Built with no arguments and taken by many providers here. They share registered providers
     * only when given the same instance.
     */
    public static ProviderRegistry provideProviderRegistry() {
        return new ProviderRegistry();
    }

    /**
     * Combines brand resources, the purchase queue, purchase state, the license manager and the
     * billing activity handler. provideBillingClientWrapper takes the result.
     */
    public static PurchaseUpdateHandler providePurchaseUpdateHandler(BrandResourcesWrapper brandResources,
            GooglePlayToAml purchaseQueue, GooglePlayPurchaseState splashHelper, LicenseManagerWrapper subscriptionClient,
            FinishStoreActivityHandler billingActivityObserver) {
        return new PurchaseUpdateHandler(brandResources, purchaseQueue, splashHelper, subscriptionClient,
                billingActivityObserver);
    }

    /**
     * Requests for ApplicationNavigationRepository are served by
     * DefaultApplicationNavigationRepository. createSearchSession takes it.
     */
    public static ApplicationNavigationRepository provideApplicationNavigationRepository(
            ProviderRegistry providerRegistry) {
        return new DefaultApplicationNavigationRepository(providerRegistry);
    }

    /**
     * Requests for ActivityActionListener are served by BillingRouter, which holds both store
     * purchase managers.
     */
    public static ActivityActionListener providePurchaseController(
            GooglePlayPurchaseController googlePlayPurchaseController, AppComponent2 huaweiPurchaseManager) {
        return new BillingRouter(googlePlayPurchaseController, huaweiPurchaseManager);
    }

    /**
     * Bundles tracking consent, the cancel use case and ThemeManager. ScreenFactory and
     * ConfigRequestFactory are both built from this config.
     */
    public static AddPointToRouteConfig provideRouteOptionsConfig(AllowTrackingAction trackingConsentModel,
            CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase, ThemeManager themeManager) {
        return new AddPointToRouteConfig(trackingConsentModel, cancelPointOptionsBarUseCase, themeManager);
    }

    /**
     * Declares the same accessor name that provideSplitScreenRepository calls on
     * SplitScreenComponent.
     */
    public interface SplitScreenEntryPoint {
        SplitScreenRepository splitScreenRepository();
    }

    /**
     * Combines the provider registry, the nightly update controller and the nightly update
     * preference.
     */
    public static MapDataUpdateDialogModel provideMapDataUpdateDialogModel(ProviderRegistry providerRegistry,
            NightlyAutoUpdateController nightlyUpdateScheduler, AutoNightlyUpdatePreference mapUpdatePreferences) {
        return new MapDataUpdateDialogModel(providerRegistry, nightlyUpdateScheduler, mapUpdatePreferences);
    }
}
