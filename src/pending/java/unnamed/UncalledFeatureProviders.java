/*
 * Static providers that build feature-level objects from the arguments they get. Most call a
 * constructor, so each call returns a new object, often typed as an interface the concrete class
 * implements. A few return an object held elsewhere, a few wrap a dagger Lazy in a Function0 that
 * hands back the Lazy itself, and two connect a channel object to a Flutter BinaryMessenger before
 * returning it. The class has no fields, so objects share state only through the arguments a
 * caller passes. Several providers take another provider's result, such as a Config object, so
 * that one must be built first.
 */
package unnamed;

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
 * FeatureFactory's providers that nothing in the tree calls and whose classes are not in the tree.
 * They stand here, out of the build, so that FeatureFactory builds; nothing else changed in them.
 */
public final class UncalledFeatureProviders {

    /**
     * Takes no arguments and constructs a new LocationCache on every call, so two callers see the
     * same cache only if they are handed the same result.
     */
    public static LocationCache provideLocationCache() {
        return new LocationCache();
    }

    /**
     * Returns the supplier as a raw Function0, so whoever calls it gets an Object back and must
     * cast it to Lazy to use it.
     */
    public static Function0 provideBridgeServiceSupplier(Lazy<BridgeService> provider) {
        // The lambda captures the Lazy and never calls it, so building or invoking the
        // supplier never asks the provider for its value. The supplier returns the same
        // Lazy object on every call.
        return () -> provider;
    }

    /**
     * The DeferredResult is the type provideBarcodeSource returns as a BarcodeStore.
     * provideBarcodeScanModel and provideBarcodeInputModel take the same type, and the three
     * models share barcode state only if they all get one instance.
     */
    public static BarcodeListModel provideBarcodeListModel(DeferredResult barcodeSource) {
        return new BarcodeListModel(barcodeSource);
    }

    /**
     * The method name and the returned type differ; callers get a MapViewModel built from the
     * event subjects and the provider registry.
     */
    public static MapViewModel provideEventDispatcher(EventSubjects eventSubjects, ProviderRegistry providerRegistry) {
        return new MapViewModel(eventSubjects, providerRegistry);
    }

    /**
     * The resulting ComponentConfig is what provideRoutePointsModel takes as its
     * viewToggleController argument, so this provider must run before that one.
     */
    public static ComponentConfig provideViewToggleController(ViewToggleHolder viewToggleHolder) {
        return new ComponentConfig(viewToggleHolder);
    }

    /**
     * The PlacesSearchUseCase built here is the first argument of provideSearchScreenModel, which
     * also takes a SearchRepository. Both see the same repository only if the caller passes one
     * instance to each.
     */
    public static PlacesSearchUseCase provideSearchHistoryModel(SearchRepository searchRepository) {
        return new PlacesSearchUseCase(searchRepository);
    }

    /**
     * The store, wrapper and repository are passed to the constructor in the order received.
     */
    public static PipStateController providePipStateController(PreferenceStore4 preferenceStore,
            AutoMapaWrapper autoMapaWrapper, PipRepository pipRepository) {
        return new PipStateController(preferenceStore, autoMapaWrapper, pipRepository);
    }

    /**
     * provideFocusedIconMapper also takes a FocusedIconState. Observer and mapper refer to the
     * same state only when built from the same instance.
     */
    public static FocusedIconObserver provideFocusedIconObserver(FocusedIconState focusedIconState) {
        return new FocusedIconObserver(focusedIconState);
    }

    /**
     * Wraps the given AutoMapaWrapper in a new MapEngineObserver on each call.
     */
    public static MapEngineObserver provideMapEngineObserver(AutoMapaWrapper autoMapaWrapper) {
        return new MapEngineObserver(autoMapaWrapper);
    }

    /**
     * No dependencies; a new AppStartState is constructed each time.
     */
    public static AppStartState provideAppStartState() {
        return new AppStartState();
    }

    /**
     * Callers get only the LabelProvider interface; the concrete BrandLabelProvider receives the
     * playback info and brand resources in that order.
     */
    public static LabelProvider provideLabelProvider(PlaybackInfo playbackInfo, BrandResourcesWrapper brandResources) {
        return new BrandLabelProvider(playbackInfo, brandResources);
    }

    /**
     * provideOnboardingPreferencesSupplier wraps a Lazy of this same type, which lets a consumer
     * postpone building these preferences.
     */
    public static OnboardingPreferences provideOnboardingPreferences(PreferenceStore4 preferenceStore) {
        return new OnboardingPreferences(preferenceStore);
    }

    /**
     * The wrapped Lazy is typed for NavigationSetting, the class that provideSoundPreferences
     * constructs.
     */
    public static Function0 provideSoundPreferencesSupplier(Lazy<NavigationSetting> provider) {
        // Same deferral as provideBridgeServiceSupplier: the Lazy is handed out, never
        // asked for its value here.
        return () -> provider;
    }

    /**
     * appBase is used only to reach the application context for the shared preferences; the
     * AppBase itself is not handed to DashboardModel. The other eleven arguments keep their order
     * in the constructor call.
     */
    public static DashboardModel provideMainScreenModel(PrivacyStore networkStateObserver,
            VisibilityState routeRepository, PipRepository pipRepository, AndroidAutoService carAppServiceBridge,
            RouteVisibilityController mapButtonsModel, SpeedLimitAnalyzerUseCase gpsStatusStore,
            RouteOptionsHolder locationDisplayOptions, SingletonBase statusBarRepository,
            RouteVisibilityController2 viewEventsModel, MapaWrapperHolder mapUpdateController, AppBase appBase,
            ProviderRegistry providerRegistry) {
        // DashboardModel gets the default SharedPreferences of the application context, fetched
        // when this provider runs. It receives that object directly, not a PreferenceStore4.
        return new DashboardModel(networkStateObserver, routeRepository, pipRepository, carAppServiceBridge,
                mapButtonsModel, gpsStatusStore, locationDisplayOptions, statusBarRepository, viewEventsModel,
                mapUpdateController, PreferenceManager.getDefaultSharedPreferences(appBase.getApplicationContext()),
                providerRegistry);
    }

    /**
     * provideMapScreenModel takes both a ValueStore2 and the ShowLicenseListUseCase made here.
     * Pass the same ValueStore2 to both if the use case and the screen model are to act on one
     * navigator.
     */
    public static ShowLicenseListUseCase provideMapViewNavigationObserver(ValueStore2 mapViewNavigator) {
        return new ShowLicenseListUseCase(mapViewNavigator);
    }

    /**
     * Constructs a new AtomicFlag with no arguments.
     */
    public static AtomicFlag provideAtomicFlag() {
        return new AtomicFlag();
    }

    /**
     * The three dependencies go to ForceUpdateDialogModel in the order they arrive.
     */
    public static ForceUpdateDialogModel provideForceUpdateDialogModel(LicenseManagerWrapper subscriptionClient,
            ResourceAccessor resourceAccessor, StateQuery forceUpdateChecker) {
        return new ForceUpdateDialogModel(subscriptionClient, resourceAccessor, forceUpdateChecker);
    }

    /**
     * The result feeds provideMapControlsUseCase. Its MapControlsState comes from
     * provideMapControlsState, which needs the Config from provideMapControlsStateConfig, so the
     * order is state config, then state, then this config, then the use case.
     */
    public static LeavingMapScreenUseCase.Config provideMapControlsUseCaseConfig(MapControlsState mapControlsState,
            CoroutineDispatcher taskScheduler) {
        return new LeavingMapScreenUseCase.Config(mapControlsState, taskScheduler);
    }

    /**
     * LoadingVisibilityStore is also an argument of provideMapScreenModel and
     * provideMapControlsStateConfig; the indicator and those objects see one loading state only if
     * they receive the same store.
     */
    public static LoadingIndicatorModel provideLoadingIndicatorModel(LoadingVisibilityStore loadingVisibilityStore,
            ProviderRegistry providerRegistry) {
        return new LoadingIndicatorModel(loadingVisibilityStore, providerRegistry);
    }

    /**
     * Unlike most preference providers here, the updater comes first and the store second, which
     * matches the constructor position for position.
     */
    public static AutoNightlyUpdatePreference provideMapUpdatePreferences(NavigationSettingsUpdater settingsUpdater, PreferenceStore4 preferenceStore, ResourceAccessor resources) {
        return new AutoNightlyUpdatePreference(settingsUpdater, preferenceStore, resources);
    }

    /**
     * Shares its barcode source with the list and input models only when the caller passes the
     * same DeferredResult.
     */
    public static BarcodeScanModel provideBarcodeScanModel(DeferredResult barcodeSource) {
        return new BarcodeScanModel(barcodeSource);
    }

    /**
     * The three PIP use cases and the registry are bundled into one Config in the order given;
     * providePipSupportedUseCase is where the first of them is built.
     */
    public static PipController.Config providePipControllerConfig(PipSupportedUseCase pipSupportedUseCase,
            PipModeEnabledUseCase pipModeEnabledUseCase, PipModeDisabledUseCase pipModeDisabledUseCase,
            ProviderRegistry providerRegistry) {
        return new PipController.Config(pipSupportedUseCase, pipModeEnabledUseCase, pipModeDisabledUseCase,
                providerRegistry);
    }

    /**
     * Callers see only the ViewEventSource interface. The result is one argument of
     * provideViewEventsModel.
     */
    public static ViewEventSource provideViewEventSource() {
        return new DefaultViewEventSource();
    }

    /**
     * The method name and the returned type differ; a new PlaySubscriptionRepository is built with
     * no arguments.
     */
    public static PlaySubscriptionRepository provideEventStreams() {
        return new PlaySubscriptionRepository();
    }

    /**
     * Returns a new DefaultSoundPlayer under the SoundPlayer interface.
     */
    public static SoundPlayer provideSoundPlayer() {
        return new DefaultSoundPlayer();
    }

    /**
     * Constructs a new BackStackHolder with no arguments on every call.
     */
    public static BackStackHolder provideBackStackHolder() {
        return new BackStackHolder();
    }

    /**
     * provideRouteDetailsProvider takes a VisibilityState too, and provideRouteSummaryModel
     * combines both results, so passing one VisibilityState to both keeps the summary on a single
     * route source.
     */
    public static RouteChangesObserver provideRouteChangesObserver(VisibilityState routeRepository) {
        return new RouteChangesObserver(routeRepository);
    }

    /**
     * Returns a new DefaultSearchPresenter under the SearchPresenter interface.
     */
    public static SearchPresenter provideSearchPresenter() {
        return new DefaultSearchPresenter();
    }

    /**
     * The method name and the returned type differ; callers get a MenuModel built from the
     * accessor and registry.
     */
    public static MenuModel provideToastModel(ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry) {
        return new MenuModel(resourceAccessor, providerRegistry);
    }

    /**
     * Takes twenty-one dependencies and forwards them in the same order. The first is the
     * LeavingMapScreenUseCase from provideMapControlsUseCase, and the StateChannel is the type
     * provideMainChannelHandler also receives.
     */
    public static MainModel provideMapScreenModel(LeavingMapScreenUseCase mapControlsUseCase,
            ChannelProvider routePointStore, PipRepository pipRepository, Request3 requestTracker,
            LoadingVisibilityStore loadingVisibilityStore, OutlineSettingsSink outlineSettingsSink,
            MapViewHiddenUseCase pipVisibilityUseCase, DeliveryRepository deliveryRepository,
            BooleanSource mapUpdatePrompt, MapDownloadManager mapDownloadManager,
            MapUpdateRecommendedRepository mapUpdateRecommendedRepository, ProviderRegistry providerRegistry,
            AndroidAutoService carAppServiceBridge, RouteStateHolder screenModeHolder,
            StateChannel methodCallDispatcher, SignalSource signalEmitter,
            AnalyticsWrapper analyticsWrapper, DateSelectionListener foregroundState, ValueStore2 mapViewNavigator,
            ShowLicenseListUseCase mapViewNavigationObserver, EventSubjects eventSubjects) {
        return new MainModel(mapControlsUseCase, routePointStore, pipRepository, requestTracker,
                loadingVisibilityStore, outlineSettingsSink, pipVisibilityUseCase, deliveryRepository,
                mapUpdatePrompt, mapDownloadManager, mapUpdateRecommendedRepository, providerRegistry,
                carAppServiceBridge, screenModeHolder, methodCallDispatcher, signalEmitter, analyticsWrapper,
                foregroundState, mapViewNavigator, mapViewNavigationObserver, eventSubjects);
    }

    /**
     * Builds ReferrerPreferences on top of the shared preference store passed in.
     */
    public static ReferrerPreferences provideReferrerPreferences(PreferenceStore4 preferenceStore) {
        return new ReferrerPreferences(preferenceStore);
    }

    /**
     * Needs the Config from provideMapControlsUseCaseConfig; the resulting use case is the first
     * argument of provideMapScreenModel.
     */
    public static LeavingMapScreenUseCase provideMapControlsUseCase(LeavingMapScreenUseCase.Config config) {
        return new LeavingMapScreenUseCase(config);
    }

    /**
     * The method name and the returned type differ; the five billing dependencies are passed
     * through in their received order.
     */
    public static GooglePlaySubscriptionPurchase provideLicenseViewModel(BillingProductList billingProductFactory,
            ResourceAccessor resourceAccessor, LicenseManagerWrapper subscriptionClient, PurchaseStore purchaseStore,
            ProductIdsSubject purchaseHistory) {
        return new GooglePlaySubscriptionPurchase(billingProductFactory, resourceAccessor, subscriptionClient, purchaseStore,
                purchaseHistory);
    }

    /**
     * provideDetourNotifier takes an ItemPresenter as well, and the observer and notifier follow
     * the same detour model only if both get one instance.
     */
    public static DetourStateObserver provideDetourStateObserver(ItemPresenter detourModel) {
        return new DetourStateObserver(detourModel);
    }

    /**
     * The method name and the returned type differ; the holder it builds is what
     * provideMainScreenModel receives as mapUpdateController.
     */
    public static MapaWrapperHolder provideMapUpdateController(AutoMapaWrapper autoMapaWrapper) {
        return new MapaWrapperHolder(autoMapaWrapper);
    }

    /**
     * The method name and the returned type differ; the Lazy in provideSoundPreferencesSupplier is
     * typed for this NavigationSetting.
     */
    public static NavigationSetting provideSoundPreferences(PreferenceStore4 preferenceStore) {
        return new NavigationSetting(preferenceStore);
    }

    /**
     * Wraps the preference store in a new GuidancePreferences object.
     */
    public static GuidancePreferences provideGuidancePreferences(PreferenceStore4 preferenceStore) {
        return new GuidancePreferences(preferenceStore);
    }

    /**
     * The DownloadModeState usually comes from provideDownloadModeState, which makes a new state
     * on each call, so holder and state match only if the caller reuses one.
     */
    public static SwitchDownloadModeHolder provideSwitchDownloadModeHolder(DownloadModeState downloadModeState) {
        return new SwitchDownloadModeHolder(downloadModeState);
    }

    /**
     * One of the two inputs of provideRouteSummaryModel, built from the route VisibilityState.
     */
    public static RouteDetailsProvider provideRouteDetailsProvider(VisibilityState routeRepository) {
        return new RouteDetailsProvider(routeRepository);
    }

    /**
     * The SpeedLimitAnalyzerUseCase comes from provideGpsStatusStore and the GpsDialogState from
     * provideGpsDialogState; both are new per call, so the caller decides whether other consumers
     * share them.
     */
    public static GpsStatusModel provideGpsStatusModel(SpeedLimitAnalyzerUseCase gpsStatusStore,
            ObservableFlags observableFlags, GpsDialogState gpsDialogState, RouteVisibilityController mapButtonsModel,
            ResourceAccessor resourceAccessor) {
        return new GpsStatusModel(gpsStatusStore, observableFlags, gpsDialogState, mapButtonsModel,
                resourceAccessor);
    }

    /**
     * Constructs a new FeedbackState with no arguments.
     */
    public static FeedbackState provideFeedbackState() {
        return new FeedbackState();
    }

    /**
     * Callers get the IntentFactory interface, backed by a PhoneNumberIntentFactory over the
     * playback info.
     */
    public static IntentFactory provideIntentFactory(PlaybackInfo playbackInfo) {
        return new PhoneNumberIntentFactory(playbackInfo);
    }

    /**
     * Returns the default implementation of the use case, built from the playback info.
     */
    public static DisableMobileSubscriptionUseCase provideDisableMobileSubscriptionUseCase(
            PlaybackInfo playbackInfo) {
        return new DefaultDisableMobileSubscriptionUseCase(playbackInfo);
    }

    /**
     * Takes the Config from provideMapControlsStateConfig; the state built here is then needed by
     * provideMapControlsUseCaseConfig.
     */
    public static MapControlsState provideMapControlsState(MapControlsState.Config config) {
        return new MapControlsState(config);
    }

    /**
     * The RoadSignsStore returned here is the source provideRoadSignsModel takes.
     */
    public static RoadSignsSource provideRoadSignsSource() {
        return new RoadSignsStore();
    }

    /**
     * Constructs a new EventHolder with no arguments.
     */
    public static EventHolder provideEventHolder() {
        return new EventHolder();
    }

    /**
     * Store, license client and update source are forwarded in that order.
     */
    public static TrafficRepository provideTrafficRepository(PreferenceStore4 preferenceStore,
            LicenseManagerWrapper subscriptionClient, Presenter2 mapUpdateSource) {
        return new TrafficRepository(preferenceStore, subscriptionClient, mapUpdateSource);
    }

    /**
     * Constructs a new NavigationPanelState with no arguments.
     */
    public static NavigationPanelState provideNavigationPanelState() {
        return new NavigationPanelState();
    }

    /**
     * The method name and the returned type differ; callers get a FinalModel.
     */
    public static FinalModel providePermissionsDialogModel(ResourceAccessor resourceAccessor,
            ProviderRegistry providerRegistry) {
        return new FinalModel(resourceAccessor, providerRegistry);
    }

    /**
     * Bundles the PIP repository and the registry into a Config object for PipOverlayPresenter.
     */
    public static PipOverlayPresenter.Config providePipOverlayPresenterConfig(PipRepository pipRepository,
            ProviderRegistry providerRegistry) {
        return new PipOverlayPresenter.Config(pipRepository, providerRegistry);
    }

    /**
     * Each call makes an independent DownloadModeState; see provideSwitchDownloadModeHolder for
     * why reuse matters.
     */
    public static DownloadModeState provideDownloadModeState() {
        return new DownloadModeState();
    }

    /**
     * Callers see the DeliveryEventListener interface; the concrete DeliverySetupHandler gets the
     * repository and the state holder in that order.
     */
    public static DeliveryEventListener provideDeliveryEventListener(DeliveryRepository deliveryRepository,
            DeliveryStateHolder deliveryStateHolder) {
        return new DeliverySetupHandler(deliveryRepository, deliveryStateHolder);
    }

    /**
     * The three billing dependencies go to the constructor in the order given.
     */
    public static SubscriptionOffersModel provideSubscriptionOffersModel(BillingProductList billingProductFactory,
            ResourceAccessor resourceAccessor, LicenseManagerWrapper subscriptionClient) {
        return new SubscriptionOffersModel(billingProductFactory, resourceAccessor, subscriptionClient);
    }

    /**
     * provideLayoutModeModel reads the same CameraStateHolder type, so observer and model track
     * one layout mode only when given one instance.
     */
    public static LayoutModeObserver provideLayoutModeObserver(CameraStateHolder layoutModeStore) {
        return new LayoutModeObserver(layoutModeStore);
    }

    /**
     * The method name and the returned type differ; the result is a new
     * DefaultVehicleProfileSource typed as BitmapHolder.
     */
    public static BitmapHolder provideVehicleProfileSource() {
        return new DefaultVehicleProfileSource();
    }

    /**
     * Constructs a new AppUpdateState with no arguments.
     */
    public static AppUpdateState provideAppUpdateState() {
        return new AppUpdateState();
    }

    /**
     * The method name and the returned type differ; a new SpeedLimitAnalyzerUseCase is returned,
     * and both provideGpsStatusModel and provideMainScreenModel take that type.
     */
    public static SpeedLimitAnalyzerUseCase provideGpsStatusStore() {
        return new SpeedLimitAnalyzerUseCase();
    }

    /**
     * Twelve dependencies are packed into one Config in the order received;
     * provideMapControlsState consumes it, and provideScreenOrientationSource supplies the
     * Toggleable.
     */
    public static MapControlsState.Config provideMapControlsStateConfig(
            Toggleable screenOrientationSource, PermissionManager permissionManager,
            GpsStateChecker walkingPositionChecker, LoadingVisibilityStore loadingVisibilityStore,
            ApplicationNavigationRepository navigationRepository, PipRepository pipRepository,
            AndroidAutoService carAppServiceBridge, AutoMapaWrapper autoMapaWrapper,
            SplitScreenRepository splitScreenRepository, Radio2DinState sessionStateHolder,
            NavigationStateStore menuBadgeState, FlutterRouteNameRepository mainActivityHolder) {
        return new MapControlsState.Config(screenOrientationSource, permissionManager, walkingPositionChecker,
                loadingVisibilityStore, navigationRepository, pipRepository, carAppServiceBridge, autoMapaWrapper,
                splitScreenRepository, sessionStateHolder, menuBadgeState, mainActivityHolder);
    }

    /**
     * Its result is the pipSupportChecker argument of providePipSupportedUseCaseConfig.
     */
    public static PipSupportChecker providePipSupportChecker() {
        // Delegates to PipSupportChecker.getInstance() rather than constructing a checker.
        return PipSupportChecker.getInstance();
    }

    /**
     * The method name and the returned type differ; callers get an ImportModel.
     */
    public static ImportModel provideHelpDialogModel(ResourceAccessor resourceAccessor,
            ProviderRegistry providerRegistry) {
        return new ImportModel(resourceAccessor, providerRegistry);
    }

    /**
     * Callers get only the StartupTasks interface; the five collaborators reach AppStartupTasks in
     * the same order.
     */
    public static StartupTasks provideStartupTasks(PreferenceStore4 preferenceStore,
            ConfigStrings storagePathSource, MapCloudSession mapCloudWrapper, Callback6 storageMigration,
            AppConfigChannel appConfigPlugin) {
        return new AppStartupTasks(preferenceStore, storagePathSource, mapCloudWrapper, storageMigration,
                appConfigPlugin);
    }

    public static LoadMapUseCase provideLoadMapUseCase(MapInitPreferences mapInitPreferences, MapLoader mapLoader,
            MapDownloadManager mapDownloadManager) {
        return new LoadMapUseCase(mapLoader);
    }

    /**
     * The ViewEventSource normally comes from provideViewEventSource, and the model built here is
     * the viewEventsModel argument of provideMainScreenModel.
     */
    public static RouteVisibilityController2 provideViewEventsModel(StateHolder viewStateHolder,
            ViewEventSource viewEventSource, CompositeDisposable disposableBag) {
        return new RouteVisibilityController2(viewStateHolder, viewEventSource, disposableBag);
    }

    /**
     * The method name and the returned type differ; a MapUpdateSetting wraps the recommendation
     * repository.
     */
    public static MapUpdateSetting provideMapUpdateRecommendationObserver(
            MapUpdateRecommendedRepository mapUpdateRecommendedRepository) {
        return new MapUpdateSetting(mapUpdateRecommendedRepository);
    }

    /**
     * The SystemTimeSource returned here is what provideDeliveryTimeWindowModel turns into a
     * TimeWindow.
     */
    public static TimeSource provideTimeSource() {
        return new SystemTimeSource();
    }

    /**
     * The result feeds provideMapUpdateReminder. provideMapUpdateReminderSettings takes a
     * RemoteConfigRepository too, so the reminder and its settings read one config only if given
     * the same instance.
     */
    public static MapUpdateReminder.Config provideMapUpdateReminderConfig(RemoteConfigRepository mapUpdateRemoteConfig,
            CoroutineDispatcher taskScheduler) {
        return new MapUpdateReminder.Config(mapUpdateRemoteConfig, taskScheduler);
    }

    public static Function0 provideMapWidgetModelSupplier(Lazy<MapWidgetModel> provider) {
        // Returns the captured Lazy unchanged; nothing of the MapWidgetModel is touched
        // when the supplier is built or called.
        return () -> provider;
    }

    /**
     * Wraps the RoadSignsSource, normally a RoadSignsStore from provideRoadSignsSource.
     */
    public static RoadSignsModel provideRoadSignsModel(RoadSignsSource roadSignsSource) {
        return new RoadSignsModel(roadSignsSource);
    }

    public static DialogCallbacks provideDialogCallbacks(ProviderRegistry providerRegistry) {
        // An anonymous DialogCallbacks with no overrides, so every callback keeps the interface's
        // default behaviour. Each call creates a new instance.
        return new DialogCallbacks() {};
    }

    public static PromotionOffer providePromotionOffer(DeviceLicenseCheck deviceLicenseCheck,
            DualStateFlags storeConfigProvider, AppComponent2 huaweiPurchaseManager,
            Enableable premiumGate) {
        // AppBase.askForHuaweiMonthlyPromotion() is evaluated once here and its result passed in.
        // The offer keeps that answer for the life of the instance.
        return new HuaweiPromotionOffer(deviceLicenseCheck, storeConfigProvider, huaweiPurchaseManager, premiumGate,
                AppBase.askForHuaweiMonthlyPromotion());
    }

    /**
     * Returns the default StorageDirsProvider built over the resource accessor.
     */
    public static StorageDirsProvider provideStorageDirsProvider(ResourceAccessor resourceAccessor) {
        return new DefaultStorageDirsProvider(resourceAccessor);
    }

    /**
     * This is the type whose Lazy provideNavigationVoicePreferencesSupplier hands out.
     */
    public static NavigationVoicePreferences provideNavigationVoicePreferences(PreferenceStore4 preferenceStore,
            ResourceAccessor resourceAccessor) {
        return new NavigationVoicePreferences(preferenceStore, resourceAccessor);
    }

    /**
     * Wraps the given FirebaseRemoteConfig instance; this method does not obtain one itself.
     */
    public static FeatureRemoteConfig provideFeatureRemoteConfig(FirebaseRemoteConfig firebaseRemoteConfig) {
        return new FeatureRemoteConfig(firebaseRemoteConfig);
    }

    public static Function0 provideRouteExclusionModelSupplier(Lazy<RouteExclusionModel> provider) {
        // Defers like the other suppliers; the route exclusion model is not requested here.
        return () -> provider;
    }

    /**
     * Constructs a new EditionFeatureList with no arguments.
     */
    public static EditionFeatureList provideEditionFeatureList() {
        return new EditionFeatureList();
    }

    /**
     * Takes the Config from provideMapUpdateReminderConfig, so that provider must run first.
     */
    public static MapUpdateReminder provideMapUpdateReminder(MapUpdateReminder.Config config) {
        return new MapUpdateReminder(config);
    }

    public static MapReloader provideMapReloader(MapVersionRepository subscriptionStatusChecker,
            LicenseManagerWrapper subscriptionClient, LoadMapRepository loadMapRepository,
            NightlyUpdateDownloadStatus nightlyDownloadStatus, PreferenceStore4 preferenceStore, DownloadAlarm downloadAlarm,
            MapLoader mapLoader, MapCloudToggle mapCloudToggle, UserConsentManager userConsentManager) {
        return new MapReloader(subscriptionClient, loadMapRepository, nightlyDownloadStatus, mapLoader);
    }

    /**
     * The third barcode model over a DeferredResult, alongside the list and scan models.
     */
    public static BarcodeInputModel provideBarcodeInputModel(DeferredResult barcodeSource) {
        return new BarcodeInputModel(barcodeSource);
    }

    /**
     * Callers see the BooleanCondition interface; the truck weight setting and truck preference
     * are passed to DefaultTruckModeCondition in that order.
     */
    public static BooleanCondition provideTruckModeCondition(TruckWeightSetting truckProfile,
            TruckSettingPreference truckSettingPreference) {
        return new DefaultTruckModeCondition(truckProfile, truckSettingPreference);
    }

    /**
     * Wraps the AnalyticsWrapper in a new AnalyticsTracker.
     */
    public static AnalyticsTracker provideAnalyticsTracker(AnalyticsWrapper analyticsWrapper) {
        return new AnalyticsTracker(analyticsWrapper);
    }

    /**
     * The first argument is the PlacesSearchUseCase from provideSearchHistoryModel; all six are
     * forwarded in order.
     */
    public static PlaceSearcherListModel provideSearchScreenModel(PlacesSearchUseCase searchHistoryModel,
            PlacesSearch searchSuggestionsModel, SearchRepository searchRepository,
            MapRepository mapRepository, ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry) {
        return new PlaceSearcherListModel(searchHistoryModel, searchSuggestionsModel, searchRepository, mapRepository,
                resourceAccessor, providerRegistry);
    }

    /**
     * Combines the remote config repository with the maneuver reporting config, in that order.
     */
    public static MapUpdateReminderSettings provideMapUpdateReminderSettings(
            RemoteConfigRepository mapUpdateRemoteConfig, ManeuverReportingConfig maneuverReportingConfig) {
        return new MapUpdateReminderSettings(mapUpdateRemoteConfig, maneuverReportingConfig);
    }

    /**
     * Built over the same state type as provideFocusedIconObserver.
     */
    public static FocusedIconMapper provideFocusedIconMapper(FocusedIconState focusedIconState) {
        return new FocusedIconMapper(focusedIconState);
    }

    /**
     * The DebugSettings argument is what provideDebugSettings returns; all six dependencies keep
     * their order.
     */
    public static DebugMenuModel provideDebugMenuModel(DebugSettings debugSettings, DebugFlags debugFlags,
            ChannelProvider routePointStore, ResourceAccessor resourceAccessor, UnitsConfig unitsConfig,
            ProviderRegistry providerRegistry) {
        return new DebugMenuModel(debugSettings, debugFlags, routePointStore, resourceAccessor, unitsConfig,
                providerRegistry);
    }

    /**
     * Returns a new DefaultAppIconSource under the AppIconSource interface.
     */
    public static AppIconSource provideAppIconSource() {
        return new DefaultAppIconSource();
    }

    /**
     * Needs the Config from providePipSupportedUseCaseConfig; the use case is then one of the
     * three parts of providePipControllerConfig.
     */
    public static PipSupportedUseCase providePipSupportedUseCase(PipSupportedUseCase.Config config) {
        return new PipSupportedUseCase(config);
    }

    /**
     * Returns a new DefaultNotificationChannelSetup under its interface.
     */
    public static NotificationChannelSetup provideNotificationChannelSetup() {
        return new DefaultNotificationChannelSetup();
    }

    /**
     * Returns a new DefaultShortcutSource under the ShortcutSource interface.
     */
    public static ShortcutSource provideShortcutSource() {
        return new DefaultShortcutSource();
    }

    /**
     * Constructs a new WidgetState with no arguments.
     */
    public static WidgetState provideWidgetState() {
        return new WidgetState();
    }

    /**
     * Constructs a new AudioModeState with no arguments.
     */
    public static AudioModeState provideAudioModeState() {
        return new AudioModeState();
    }

    /**
     * Both inputs come from providers built on a VisibilityState, provideRouteDetailsProvider and
     * provideRouteChangesObserver, so those run first.
     */
    public static RouteSummaryModel provideRouteSummaryModel(RouteDetailsProvider routeDetailsProvider,
            RouteChangesObserver routeChangesObserver) {
        return new RouteSummaryModel(routeDetailsProvider, routeChangesObserver);
    }

    /**
     * Callers get the DebugSettings interface, backed by the given DebugProperties.
     */
    public static DebugSettings provideDebugSettings(DebugProperties debugProperties) {
        return new DebugPropertiesSettings(debugProperties);
    }

    /**
     * Builds a ChannelScope identical to provideMapStatusChannel but as a separate object with
     * its own Handler. State set on one is not seen through the other via this factory.
     */
    public static ChannelScope provideAlternateMapStatusChannel(AutoMapaWrapper autoMapaWrapper) {
        // The Handler is tied to the main looper, so anything the channel posts through it runs on
        // the main thread whichever thread calls this provider.
        return new ChannelScope(autoMapaWrapper, new Handler(Looper.getMainLooper()));
    }

    /**
     * Reads the same CameraStateHolder type as provideLayoutModeObserver.
     */
    public static LayoutModeModel provideLayoutModeModel(CameraStateHolder layoutModeStore) {
        return new LayoutModeModel(layoutModeStore);
    }

    /**
     * Wraps the given SpeedWarningMonitor in a new observer.
     */
    public static SpeedWarningObserver provideSpeedWarningObserver(SpeedWarningMonitor speedWarningMonitor) {
        return new SpeedWarningObserver(speedWarningMonitor);
    }

    /**
     * Returns a new DefaultFileLogger under the FileLogger interface.
     */
    public static FileLogger provideFileLogger() {
        return new DefaultFileLogger();
    }

    /**
     * Builds LanguagePreferences over the given preference store.
     */
    public static LanguagePreferences provideLanguagePreferences(PreferenceStore4 preferenceStore) {
        return new LanguagePreferences(preferenceStore);
    }

    /**
     * The messenger is not part of the Config; it is used only for the bind call. Each channel
     * gets its own main-looper Handler.
     */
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

    /**
     * Constructs a new PaginationState with no arguments.
     */
    public static PaginationState providePaginationState() {
        return new PaginationState();
    }

    public static Function0 provideUgcReportsModelSupplier(Lazy<UgcReportsModel> provider) {
        // Defers like the other suppliers; the Lazy is returned as is.
        return () -> provider;
    }

    /**
     * Its pipSupportChecker normally comes from providePipSupportChecker; the resulting Config is
     * required by providePipSupportedUseCase.
     */
    public static PipSupportedUseCase.Config providePipSupportedUseCaseConfig(PipRepository pipRepository,
            PipSupportChecker pipSupportChecker, CoroutineDispatcher taskScheduler) {
        return new PipSupportedUseCase.Config(pipRepository, pipSupportChecker, taskScheduler);
    }

    /**
     * Callers see AccountEvents; the concrete AccountCallbacks receives the analytics wrapper.
     */
    public static AccountEvents provideAccountEvents(AnalyticsWrapper analyticsWrapper) {
        return new AccountCallbacks(analyticsWrapper);
    }

    /**
     * Each call makes a new BarcodeStore; reuse one result for the list, scan and input models to
     * give them a common source.
     */
    public static DeferredResult provideBarcodeSource() {
        return new BarcodeStore();
    }

    /**
     * Builds NightModePreferences over the given preference store.
     */
    public static NightModePreferences provideNightModePreferences(PreferenceStore4 preferenceStore) {
        return new NightModePreferences(preferenceStore);
    }

    public static DeliveryTimeWindowModel provideDeliveryTimeWindowModel(TimeSource timeSource,
            DeliveryStateHolder deliveryStateHolder) {
        // The window is built from the time source before the model exists; the model receives
        // that TimeWindow, not the TimeSource.
        TimeWindow timeWindow = TimeWindow.from(timeSource);
        return new DeliveryTimeWindowModel(timeWindow, deliveryStateHolder);
    }

    public static AddressSearch provideAddressSearch() {
        // Returns the address search held by AppBase rather than creating one.
        return AppBase.getAmAddressSearch();
    }

    /**
     * The Toggleable built here is the screenOrientationSource argument of
     * provideMapControlsStateConfig.
     */
    public static Toggleable provideScreenOrientationSource(AppBase appBase) {
        return new AppScreenOrientationSource(appBase);
    }

    public static Function0 provideNavigationVoicePreferencesSupplier(
            Lazy<NavigationVoicePreferences> provider) {
        // Defers like the other suppliers; NavigationVoicePreferences is not requested here.
        return () -> provider;
    }

    /**
     * Shares its detour model with provideDetourStateObserver only when given the same
     * ItemPresenter.
     */
    public static DetourNotifier provideDetourNotifier(ItemPresenter detourModel) {
        return new DetourNotifier(detourModel);
    }

    /**
     * Combines the view toggle holder and the cloud session, in that order.
     */
    public static MapCloudToggle provideMapCloudToggle(ViewToggleHolder viewToggleHolder,
            MapCloudSession mapCloudWrapper) {
        return new MapCloudToggle(viewToggleHolder, mapCloudWrapper);
    }

    /**
     * Eight dependencies, passed position for position; the parameter names differ from their
     * types, so match by type when changing either side.
     */
    public static TruckParametersSaver provideTruckParametersSaver(PreferenceStore4 preferenceStore,
            TruckSettingPreference truckSettingPreference, AxleLoadSettingsItem truckDimensionsFormatter,
            TruckLengthPreference truckAxlesFormatter, TruckWeightSetting truckProfile, TruckWidthSetting truckParameters,
            TruckHeightSetting2 truckHazmatOptions, ResourceAccessor resourceAccessor) {
        return new TruckParametersSaver(preferenceStore, truckSettingPreference, truckDimensionsFormatter,
                truckAxlesFormatter, truckProfile, truckParameters, truckHazmatOptions, resourceAccessor);
    }

    /**
     * RouteOptionsHolder is also an argument of provideMainScreenModel, so observer and dashboard
     * share display options only with one instance.
     */
    public static LocationDisplayObserver provideLocationDisplayObserver(
            RouteOptionsHolder locationDisplayOptions) {
        return new LocationDisplayObserver(locationDisplayOptions);
    }

    /**
     * Forwards the cloud analytics handler first and the events source second.
     */
    public static MapAnalyticsTracker provideMapAnalyticsTracker(MapCloudAnalyticsHandler mapCloudChannel,
            MapEventsSource mapEventsSource) {
        return new MapAnalyticsTracker(mapCloudChannel, mapEventsSource);
    }

    /**
     * Each call returns a new GpsDialogState; provideGpsStatusModel takes one as its third
     * argument.
     */
    public static GpsDialogState provideGpsDialogState() {
        return new GpsDialogState();
    }

    /**
     * The ComponentConfig argument comes from provideViewToggleController; the four inputs keep
     * their order.
     */
    public static ComponentInstance provideRoutePointsModel(ChannelProvider routePointStore,
            ProviderRegistry providerRegistry, RoutePointFormatter routePointFormatter,
            ComponentConfig viewToggleController) {
        return new ComponentInstance(routePointStore, providerRegistry, routePointFormatter, viewToggleController);
    }

    /**
     * Constructs a new ScreenMarker with no arguments.
     */
    public static ScreenMarker provideScreenMarker() {
        return new ScreenMarker();
    }

    /**
     * Builds MapInitPreferences over the given preference store.
     */
    public static MapInitPreferences provideMapInitPreferences(PreferenceStore4 preferenceStore) {
        return new MapInitPreferences(preferenceStore);
    }

    /**
     * Combines the billing product list with the playback info.
     */
    public static PlaybackLicenseModel providePlaybackLicenseModel(BillingProductList billingProductFactory,
            PlaybackInfo playbackInfo) {
        return new PlaybackLicenseModel(billingProductFactory, playbackInfo);
    }

    public static Function0 provideOnboardingPreferencesSupplier(Lazy<OnboardingPreferences> provider) {
        // Defers like the other suppliers; OnboardingPreferences is not requested here.
        return () -> provider;
    }

    /**
     * Returns a new BooleanSignalEmitter typed as SignalSource; provideMapScreenModel takes a
     * SignalSource as signalEmitter.
     */
    public static SignalSource provideSignalEmitter() {
        return new BooleanSignalEmitter();
    }

    /**
     * The StateChannel here is the same type provideMapScreenModel takes, so dispatcher messages
     * reach that model only when both get one instance.
     */
    public static MainChannelHandler provideMainChannelHandler(StateChannel methodCallDispatcher,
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

    /**
     * Wraps the AutoMapaWrapper in a new MapZoomController on every call.
     */
    public static MapZoomController provideMapZoomController(AutoMapaWrapper autoMapaWrapper) {
        return new MapZoomController(autoMapaWrapper);
    }
}
