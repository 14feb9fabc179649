/*
 * Builds the objects the map screen wires together: channel handlers, navigators and the
 * configuration objects that feed them, using only the dependencies passed in, since the factory
 * keeps no state of its own. The functions chain by type. createNavigatorConfig feeds
 * createApplicationNavigatorChannel, createMapActivityConfig yields the MainConfig that
 * createApplicationNavigator and createSettingsNavigator need, and createFavoritesChannelConfig
 * feeds createFavoritesChannel. Most of the channels built here are then gathered by
 * createMainScreenConfig into the PanelEngineConfig that createMainScreenChannel consumes. Many
 * products receive the activity through a WeakReference and their own Handler on the main looper,
 * and provideMapControllerState is the one function that reads outside state, the most recently
 * created native map view.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import pl.galnovex.common.map.MapRepository
import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository
import pl.galnovex.common.map.ui.mvvm.navigationpoint.NavigationPointRepository
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.BinaryMessenger
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import pl.galnovex.common.activity.navigator.ApplicationNavigatorImpl
import pl.galnovex.common.androidauto.services.AndroidAutoService
import pl.galnovex.common.info.SplashScreenController
import pl.galnovex.common.info.about.mvvm.data.AutoMapaEditionCache
import pl.galnovex.common.map.ui.MapActivity
import pl.galnovex.common.util.DebugProperties
import pl.galnovex.core.splitscreen.SplitScreenRepository

/**
 * Declared abstract and given no members outside the companion, so callers reach every factory as
 * MapChannelFactory.createX(...) without constructing anything.
 */
abstract class MapChannelFactory {

    /**
     * The companion declares no properties, so each result depends only on the arguments, apart
     * from provideMapControllerState, which reads NativeMapViewFactory.
     */
    companion object {

        /**
         * Accepts a nullable activity but rejects null: the !! below throws NullPointerException
         * before any navigator is built.
         */
        fun createActivityNavigatorChannel(activity: MapActivity?): ActivityNavigatorChannel {
            // A fresh NavigationComponentFactory is made for this one create call; after the !!
            // the compiler smart-casts activity to non-null, which is why the constructor call
            // below can pass it with no further check.
            val navigator = NavigationComponentFactory().create(activity!!)
            // Unlike the factories that wrap the activity in a WeakReference, this one hands the
            // activity itself to the channel, next to the navigator built from it.
            return ActivityNavigatorChannel(
                disposableActivity = activity,
                flutterNavigator = navigator,
            )
        }

        // Resolves the map view of the most recently created platform view.
        fun provideMapControllerState(): ScreenControllable {
            // The as cast throws when get() yields null or a view that is not a MapPlatformView,
            // so this may only run once a map platform view has been created; the lookup reflects
            // whichever view was last recorded at the moment of the call.
            val view = NativeMapViewFactory.lastCreatedView.get() as MapPlatformView
            // Walks uiComponents, mapView, controller and mapView again; the innermost mapView is
            // what is returned as the ScreenControllable, not the platform view itself.
            return view.uiComponents.mapView.controller.mapView
        }

        /**
         * Passes a function reference, not a value, so the lookup in provideMapControllerState
         * does not happen here; it runs only when MapZoomController invokes the reference, and the
         * controller can therefore be created before any map view exists.
         */
        fun createLazyMapControllerState(): MapZoomController {
            return MapZoomController(::provideMapControllerState)
        }

        /**
         * Needs a MainConfig whose activity reference is still live and a non-null
         * resourceAccessor; either condition failing throws NullPointerException while the
         * arguments are evaluated.
         */
        fun createSettingsNavigator(
            config: MainConfig,
            resourceAccessor: ResourceAccessor?,
        ): NavigationActions {
            // activityRef.get() dereferences the weak reference now, so the navigator receives the
            // activity itself; if the activity has already been collected, get() returns null and
            // the !! throws.
            return SettingsNavigatorImpl(
                config.activityRef.get()!!,
                resourceAccessor!!,
                config.mapCloudWrapper
            )
        }

        /**
         * Takes no dependencies and returns a new CameraSession per call, so two calls give two
         * independent instances.
         */
        fun createDetourChannel(): CameraSession {
            return CameraSession()
        }

        /**
         * The activity is wrapped in a WeakReference, which by itself does not keep the activity
         * from being garbage-collected; the three search-related collaborators are passed through
         * unchanged.
         */
        fun createCountriesChannel(
            activity: MapActivity,
            autoMapaWrapper: AutoMapaWrapper,
            aamSearchWrapper: ImageSourceContract,
            searchRepository: SearchRepository
        ): CountryChannelHandler {
            // Handler(Looper.getMainLooper()) is bound to the main thread's looper, so anything
            // posted through it runs on the main thread; every factory that builds one creates a
            // separate Handler instance per call.
            return CountryChannelHandler(
                disposableActivity = WeakReference(activity),
                autoMapaWrapper = autoMapaWrapper,
                amAddressSearchWrapper = aamSearchWrapper,
                searchRepository = searchRepository,
                mainLoopHandler = Handler(Looper.getMainLooper())
            )
        }

        /**
         * Forwards the single DateSelectionListener; it has the same type createMainScreenConfig
         * takes as dialogsRepository, so one instance can be passed to both.
         */
        fun createCommonAlertDialogChannel(
            dialogsRepository: DateSelectionListener,
        ): DialogChannelHandler2 {
            return DialogChannelHandler2(
                dialogsRepository
            )
        }

        /**
         * settingsNavigator has the type createSettingsNavigator returns and applicationNavigator
         * the type createApplicationNavigator returns, so when their products are used here those
         * functions must run first; the result is the input of createApplicationNavigatorChannel.
         */
        fun createNavigatorConfig(
            activity: MapActivity,
            applicationNavigator: SearchNavigator,
            closeWrapper: ActivityCallback,
            settingsNavigator: NavigationActions,
            splashScreenController: SplashScreenController,
        ): ApplicationNavigatorChannelConfig {
            // Arguments are positional and must follow the ApplicationNavigatorChannelConfig
            // constructor's order: the weakly held activity first, a new main-looper Handler last.
            return ApplicationNavigatorChannelConfig(
                WeakReference(activity),
                applicationNavigator,
                closeWrapper,
                settingsNavigator,
                splashScreenController,
                Handler(Looper.getMainLooper())
            )
        }

        /**
         * Throws NullPointerException on a null activity; MapActivityHolder receives the activity
         * itself, not a weak reference.
         */
        fun createActivityHolder(activity: MapActivity?): MapActivityHolder {
            return MapActivityHolder(activity!!)
        }

        /**
         * The CompositeDisposable and ProviderRegistry are passed by reference, so the channel
         * holds the same containers the caller and any other receiver of them hold.
         */
        fun createBarcodeChannel(
            barcodeRepository: DeferredResult,
            enableScannerUseCase: BarcodeRepositoryController,
            disableScannerUseCase: DisableScannerUseCase,
            scannerExistsUseCase: ZebraScanner,
            disposableDelegate: CompositeDisposable,
            appSchedulers: ProviderRegistry,
        ): BarcodeScannerChannel {
            // Caller-supplied arguments keep their declaration order, with a new main-looper
            // Handler appended as the last constructor argument.
            return BarcodeScannerChannel(
                barcodeRepository,
                enableScannerUseCase,
                disableScannerUseCase,
                scannerExistsUseCase,
                disposableDelegate,
                appSchedulers,
                Handler(Looper.getMainLooper())
            )
        }

        /**
         * Needs the FavoritesChannelConfig produced by createFavoritesChannelConfig, so that
         * function has to be called first.
         */
        fun createFavoritesChannel(config: FavoritesChannelConfig): FavoritesBridge {
            val channel = FavoritesBridge(config)
            return channel
        }

        /**
         * The EventSubjects passed as mapViewRepository has the same type createMapViewChannel and
         * createRouteChannel take under that name, so one instance can be shared across all three.
         */
        fun createFavoritesChannelConfig(
            activity: MapActivity,
            routeShownUseCase: RouteShownUseCase,
            applicationNavigator: SearchNavigator,
            autoMapaWrapper: AutoMapaWrapper,
            mapViewRepository: EventSubjects,
        ): FavoritesChannelConfig {
            // Only the activity is transformed, into a WeakReference; the four collaborators
            // follow in the order FavoritesChannelConfig expects.
            return FavoritesChannelConfig(
                WeakReference(activity),
                routeShownUseCase,
                applicationNavigator,
                autoMapaWrapper,
                mapViewRepository
            )
        }

        /**
         * Unlike createOfflineSearchChannel, which takes nothing, this channel receives the weakly
         * held activity, the analytics wrapper and a main-looper Handler.
         */
        fun createOnlineSearchChannel(
            mapActivity: MapActivity,
            autoMapaWrapper: AutoMapaWrapper,
            analyticsWrapper: AnalyticsWrapper
        ): OnlineSearchPlugin {
            return OnlineSearchPlugin(
                activityPtr = WeakReference(mapActivity),
                autoMapaWrapper = autoMapaWrapper,
                analyticsWrapper = analyticsWrapper,
                mainLoopHandler = Handler(Looper.getMainLooper())
            )
        }

        /**
         * Returns OfflineSearchPlugin2, a different type from the OfflineSearchPlugin of
         * createOfflineSearchChannel; it gets only a weak activity reference and a main-looper
         * Handler.
         */
        fun createOfflineSearchPageChannel(
            activity: MapActivity
        ): OfflineSearchPlugin2 {
            return OfflineSearchPlugin2(
                activityRef = WeakReference(activity),
                mainLoopHandler = Handler(Looper.getMainLooper())
            )
        }

        /**
         * The activity is handed over directly rather than wrapped in a WeakReference.
         */
        fun createUiChannel(
            dashboardRepository: PrivacyStore,
            screenTappedUseCase: RouteVisibilityController,
            pipRepository: PipRepository,
            onlineMapDataRepository: VisibilityState,
            carAppRepository: AndroidAutoService,
            disposableActivity: MapActivity,
            appSchedulers: ProviderRegistry
        ): ScreenVisibilityController {
            // Here the main-looper Handler is the first constructor argument rather than the last,
            // as it is in most of the other factories.
            return ScreenVisibilityController(
                Handler(Looper.getMainLooper()),
                dashboardRepository,
                screenTappedUseCase,
                pipRepository,
                onlineMapDataRepository,
                carAppRepository,
                disposableActivity,
                appSchedulers
            )
        }

        /**
         * Parameter order and constructor order differ: the activity is the last parameter but
         * becomes the third argument, weakly wrapped, followed by the schedulers and a new
         * main-looper Handler.
         */
        fun createRouteChangeChannel(
            startNavigationUseCase: AllowTrackingAction,
            routeChangeRepository: ViewToggleHolder,
            appSchedulers: ProviderRegistry,
            mapActivity: MapActivity
        ): RouteChangeChannel {
            return RouteChangeChannel(
                startNavigationUseCase,
                routeChangeRepository,
                WeakReference(mapActivity),
                appSchedulers,
                Handler(Looper.getMainLooper())
            )
        }

        /**
         * Takes most of the channels built by the other functions here, plus many repositories and
         * use cases, so it can only run after those products exist; its PanelEngineConfig is the
         * input of createMainScreenChannel.
         */
        fun createMainScreenConfig(
            mapActivity: MapActivity,
            splashScreenController: SplashScreenController,
            mapCloudListener: AutoLoginController,
            mapCloudRepository: DeliveryStateHolder,
            mapCloudWrapper: MapCloudSession,
            analyticsWrapper: AnalyticsWrapper,
            deliveryRepository: DeliveryRepository,
            autoMapaWrapper: AutoMapaWrapper,
            configWrapper: Presenter2,
            mapsStatusRepository: MapDownloadManager,
            loadMapUseCase: LoadMapUseCase,
            sharedPrefSynchronizedWrapper: PreferenceStore4,
            licenseRepository: LicenseState2,
            subscriptionModelRepository: PurchaseStore,
            subscriptionDetector: SubscriptionDetector,
            platformServicesWrapper: DualStateFlags,
            googlePlaySubscriptionChecker: GoogleApiSubscriptionChecker,
            settingsRepository: NavigationSettingsUpdater,
            nightlyAutoUpdateOptionUseCase: AutoNightlyUpdatePreference,
            navigationRepository: ChannelProvider,
            navigationInfoRepository: NavigationStateStore,
            deepLinkRepository: DeepLinkStore,
            analyticsState: AppSettingsStore2,
            debugPropertiesWrapper: ConfigFlags,
            autoMapaDirectoriesWrapper: ConfigStrings,
            splashScreenControllerState: SubscriptionPromptStore,
            playNetworkWrapper: PlayNetworkWrapper,
            remoteConfigRepository: RemoteConfigRepository,
            updateRemoteConfig: AppVersionConfig,
            silenceModeViewModelUseCase: SoundsOptionController,
            navigationMessagesSettingUseCase: NavigationMessagesSetting,
            applicationNavigatorChannel: ApplicationNavigator,
            installedMapWrapper: MapUpdateRepository,
            downloadServiceRepository: DownloadServiceRepository,
            downloadUtilWrapper: DownloadUtilWrapper,
            resourceProvider: ResourceAccessor,
            networkWrapper: StateQuery,
            diskSpaceWrapper: DeviceStorageInfo,
            loadMapRepository: LoadMapRepository,
            mapRepository: MapRepository,
            appSchedulers: ProviderRegistry,
            firstRunNavigator: LibraryLoader,
            dialogsRepository: DateSelectionListener,
            licenseManagerWrapper: AppSettings3,
            currentLocationRepository: CurrentLocationRepository,
            dashboardRepository: PrivacyStore,
            autoMapaEditionCache: AutoMapaEditionCache,
            autoMapaCarAppRepository: AndroidAutoService,
            uiChannel: ScreenVisibilityController,
            mapViewChannel: MapViewChannel,
            routeChannel: RouteChannel,
            offlineSearchChannel: OfflineSearchPlugin,
            onlineSearchChannel: OnlineSearchPlugin,
            routeChangeChannel: RouteChangeChannel,
            engineSettingsChannel: EngineSettingsChannel,
            laneAssistantImageChannel: LaneAssistantImagePlugin,
            routeShownUseCase: RouteShownUseCase,
            favoritesChannel: FavoritesBridge,
            imageChannel: ChannelScope,
            routeLoadChannel: RoadLoadChannelHandler,
            analyticsEventsChannel: AnalyticsEventsChannel,
            countriesChannel: CountryChannelHandler,
            deliveriesRouteFetchChannel: DeliveriesRouteFetchChannel,
            commonAlertDialogChannel: DialogChannelHandler2,
            detourChannel: CameraSession,
            rateDialogChannel: RateDialogPlugin,
            offlineSearchPageChannel: OfflineSearchPlugin2,
            speedCamChannel: BinaryChannel,
            trafficChannel: TrafficChannelHandler,
            billingChannel: BillingChannel,
            airDialogChannel: FlutterPlugin2,
            recommendChannel: RecommendChannel,
            navigationChannel: NavigationChannelHandler,
            subscriptionsChannel: SubscriptionHandler,
            mapCloudChannel: MapCloudChannelHandler,
            renderingChannel: RenderingChannel,
            themeChannel: ThemeChannel,
            disposableDelegate: CompositeDisposable,
            radio2Din: Radio2DinState,
            systemBeltHideUseCase: SystemBeltRefresher,
            systemBeltShowUseCase: SystemBeltHandler,
            roadBlockadeUpdateRepository: RoadBlockUpdateRepository,
            mapCloudAnalyticsChannel: MapCloudAnalyticsHandler,
            barcodeChannel: BarcodeScannerChannel,
            userDataChannel: UserDataChannel,
            installChannel: InstallChannel,
            applicationNavigator: SearchNavigator,
            automaticNightModeOptionUseCase: AutomaticNightModeOptionUseCase,
            splitScreenRepository: SplitScreenRepository
        ): PanelEngineConfig {
            // Arguments are positional and must stay in exactly the PanelEngineConfig
            // constructor's order; the compiler flags a misplaced argument only when its type
            // differs from the slot it lands in, so a new dependency has to be inserted at the
            // matching position in both lists. Only the activity is transformed, into a
            // WeakReference.
            return PanelEngineConfig(
                WeakReference(mapActivity),
                splashScreenController,
                mapCloudListener,
                mapCloudRepository,
                mapCloudWrapper,
                analyticsWrapper,
                deliveryRepository,
                autoMapaWrapper,
                configWrapper,
                mapsStatusRepository,
                loadMapUseCase,
                sharedPrefSynchronizedWrapper,
                licenseRepository,
                subscriptionModelRepository,
                subscriptionDetector,
                platformServicesWrapper,
                googlePlaySubscriptionChecker,
                settingsRepository,
                nightlyAutoUpdateOptionUseCase,
                navigationRepository,
                navigationInfoRepository,
                deepLinkRepository,
                analyticsState,
                debugPropertiesWrapper,
                autoMapaDirectoriesWrapper,
                splashScreenControllerState,
                playNetworkWrapper,
                remoteConfigRepository,
                updateRemoteConfig,
                silenceModeViewModelUseCase,
                navigationMessagesSettingUseCase,
                applicationNavigatorChannel,
                installedMapWrapper,
                downloadServiceRepository,
                downloadUtilWrapper,
                resourceProvider,
                networkWrapper,
                diskSpaceWrapper,
                loadMapRepository,
                mapRepository,
                appSchedulers,
                firstRunNavigator,
                dialogsRepository,
                licenseManagerWrapper,
                currentLocationRepository,
                dashboardRepository,
                autoMapaEditionCache,
                autoMapaCarAppRepository,
                uiChannel,
                mapViewChannel,
                routeChannel,
                offlineSearchChannel,
                onlineSearchChannel,
                routeChangeChannel,
                engineSettingsChannel,
                laneAssistantImageChannel,
                routeShownUseCase,
                favoritesChannel,
                imageChannel,
                routeLoadChannel,
                analyticsEventsChannel,
                countriesChannel,
                deliveriesRouteFetchChannel,
                commonAlertDialogChannel,
                detourChannel,
                rateDialogChannel,
                offlineSearchPageChannel,
                speedCamChannel,
                trafficChannel,
                billingChannel,
                airDialogChannel,
                recommendChannel,
                navigationChannel,
                subscriptionsChannel,
                mapCloudChannel,
                renderingChannel,
                themeChannel,
                disposableDelegate,
                radio2Din,
                systemBeltHideUseCase,
                systemBeltShowUseCase,
                roadBlockadeUpdateRepository,
                mapCloudAnalyticsChannel,
                barcodeChannel,
                userDataChannel,
                installChannel,
                applicationNavigator,
                automaticNightModeOptionUseCase,
                splitScreenRepository
            )
        }

        /**
         * The BinaryMessengerHolder received as trafficUseCase is forwarded unchanged, together
         * with a new main-looper Handler.
         */
        fun createEngineSettingsChannel(
            trafficUseCase: BinaryMessengerHolder
        ): EngineSettingsChannel {
            return EngineSettingsChannel(
                trafficUseCase,
                Handler(Looper.getMainLooper())
            )
        }

        /**
         * No arguments; each call returns a new BinaryChannel, the type createMainScreenConfig
         * takes as speedCamChannel.
         */
        fun createSpeedCamChannel(): BinaryChannel {
            return BinaryChannel()
        }

        /**
         * Receives a SearchNavigator, the type createApplicationNavigator returns.
         */
        fun createBillingChannel(applicationNavigator: SearchNavigator): BillingChannel {
            return BillingChannel(applicationNavigator)
        }

        /**
         * The activity is passed as is, not in a WeakReference, followed by five collaborators and
         * a main-looper Handler as the last argument.
         */
        fun createUserDataChannel(
            activity: MapActivity,
            userData: UserConsentManager,
            applicationNavigator: SearchNavigator,
            welcomeWrapper: BundleFilter,
            useSubscriptionOnFirstScreenRemoteConfig: FirstScreenRemoteConfig,
            deepLinkChecker: FileSource
        ): UserDataChannel {
            return UserDataChannel(
                activity,
                userData,
                applicationNavigator,
                welcomeWrapper,
                useSubscriptionOnFirstScreenRemoteConfig,
                deepLinkChecker,
                Handler(Looper.getMainLooper())
            )
        }

        /**
         * Pairs the pin-route use case with a new main-looper Handler.
         */
        fun createRouteLoadChannel(loadPinRouteUseCase: LoadPinRouteUseCase): RoadLoadChannelHandler {
            return RoadLoadChannelHandler(loadPinRouteUseCase, Handler(Looper.getMainLooper()))
        }

        /**
         * No dependencies; returns a new OfflineSearchPlugin each time, the type
         * createMainScreenConfig takes as offlineSearchChannel.
         */
        fun createOfflineSearchChannel(): OfflineSearchPlugin {
            return OfflineSearchPlugin()
        }

        /**
         * Both use cases are forwarded positionally; no activity reference or Handler is involved.
         */
        fun createDeliveriesRouteFetchChannel(
            closeDeliveryDialogUseCase: DeliveryRequester,
            closeDeliveriesRoutePromptUseCase: CloseDeliveriesRoutePromptUseCase,
        ): DeliveriesRouteFetchChannel {
            return DeliveriesRouteFetchChannel(
                closeDeliveryDialogUseCase,
                closeDeliveriesRoutePromptUseCase
            )
        }

        /**
         * Only a weak reference to the activity is supplied.
         */
        fun createRecommendChannel(
            activity: MapActivity
        ): RecommendChannel {
            return RecommendChannel(
                WeakReference(activity)
            )
        }

        /**
         * The AutoMapaWrapper is forwarded with a new main-looper Handler as the second argument.
         */
        fun createTrafficChannel(autoMapaWrapper: AutoMapaWrapper): TrafficChannelHandler {
            return TrafficChannelHandler(autoMapaWrapper, Handler(Looper.getMainLooper()))
        }

        /**
         * The dispatcher comes from the caller and is passed unchanged next to the visibility
         * rule; this function selects no dispatcher of its own.
         */
        fun createRemoveViaDialogController(
            removeViaDialogVisibilityRule: ViaPointStateTracker,
            dispatcher: CoroutineDispatcher
        ): NavigationInfoFlow {
            return NavigationInfoFlow(removeViaDialogVisibilityRule, dispatcher)
        }

        /**
         * The MainConfig built here is what createApplicationNavigator and createSettingsNavigator
         * take, so this has to run before either of them.
         */
        fun createMapActivityConfig(
            activity: MapActivity,
            applicationNavigationRepository: ApplicationNavigationRepository?,
            flutterNavigator: FlutterNavigator?,
            activityHolder: ActivityHolder?,
            debugProperties: DebugProperties?,
            settingsItem: MapCloudSession?,
            switchtoForegroundRepository: DualStateFlags?,
            noConnectionCancelDialogViewModelUseCase: PlaybackInfo?,
            playNetworkWrapper: PlayNetworkWrapper?,
            permissionWrapper: TimeChangeLock?,
            licenseManagerWrapper: AppSettings3?,
            turnOnGpsUseCase: ContextToggle?,
            snackBarWrapper: Notifier?,
            analyticsWrapper: AnalyticsWrapper?,
            brandWrapper: Presenter2?,
            carAppRepository: ChannelProvider?,
            activityActionListener: ActivityActionListener?,
            subscriptionPromptStore: SubscriptionPromptStore?,
            mapUpdateRecommendedRepository: MapUpdateRecommendedRepository?
        ): MainConfig {
            // Every dependency except the activity is force-unwrapped. Kotlin evaluates arguments
            // left to right, so the first null in that order throws before MainConfig exists.
            val config = MainConfig(
                WeakReference(activity),
                applicationNavigationRepository!!,
                flutterNavigator!!,
                activityHolder!!,
                debugProperties!!,
                settingsItem!!,
                switchtoForegroundRepository!!,
                noConnectionCancelDialogViewModelUseCase!!,
                playNetworkWrapper!!,
                permissionWrapper!!,
                licenseManagerWrapper!!,
                turnOnGpsUseCase!!,
                snackBarWrapper!!,
                analyticsWrapper!!,
                brandWrapper!!,
                carAppRepository!!,
                activityActionListener!!,
                subscriptionPromptStore!!,
                mapUpdateRecommendedRepository!!
            )
            return config
        }

        /**
         * Unlike the other factories, this one also registers what it builds, so the caller must
         * supply the BinaryMessenger at creation time and receives a FlutterPlugin2 already
         * attached to it.
         */
        fun createAirDialogChannel(
            autoMapaWrapper: AutoMapaWrapper,
            restartApplicationWrapper: ActivityCallbacks,
            activity: MapActivity,
            binaryMessenger: BinaryMessenger
        ): FlutterPlugin2 {
            val handler = FlutterPlugin2(
                autoMapaWrapper,
                restartApplicationWrapper,
                WeakReference(activity)
            )
            // Registration happens before the handler is returned; if registerChannel throws, no
            // handler is handed out.
            handler.registerChannel(binaryMessenger)
            return handler
        }

        /**
         * Throws NullPointerException for a null config; expects the MainConfig from
         * createMapActivityConfig.
         */
        fun createApplicationNavigator(
            config: MainConfig?
        ): SearchNavigator {
            return ApplicationNavigatorImpl(mainConfig = config!!)
        }

        /**
         * Takes the config from createNavigatorConfig; the resulting ApplicationNavigator is what
         * createMainScreenConfig accepts as applicationNavigatorChannel.
         */
        fun createApplicationNavigatorChannel(
            config: ApplicationNavigatorChannelConfig
        ): ApplicationNavigator {
            return ApplicationNavigator(config)
        }

        /**
         * Rejects a null activity with !!, then wraps the activity itself, not a weak reference.
         */
        fun createActivityWrapper(
            activity: MapActivity?
        ): MapActivityRef {
            return MapActivityRef(activity!!)
        }

        /**
         * Same pattern as createActivityWrapper: !! on the activity, then the strong reference
         * goes into ContextHolder2.
         */
        fun createActivityBinder(
            activity: MapActivity?
        ): ContextHolder2 {
            return ContextHolder2(activity!!)
        }

        /**
         * Among the factories taking a nullable activity, only this one forwards it without !! or
         * a cast, so a null activity is not rejected here and reaches MapActivityEventPoster
         * unchanged.
         */
        fun createActivityChannel(
            activity: MapActivity?
        ): MapActivityEventPoster {
            return MapActivityEventPoster(
                activity
            )
        }

        /**
         * Named arguments are used for the constructor call, so it does not depend on parameter
         * order; mainLoopHandler, for instance, is given before compassSettingUseCase.
         */
        fun createMapViewChannel(
            disposableActivity: MapActivity,
            mapViewRepository: EventSubjects,
            dashboardRepository: PrivacyStore,
            currentLocationRepository: CurrentLocationRepository,
            detourRepository: ItemPresenter,
            pipRepository: PipRepository,
            navigationPointRepository: NavigationPointRepository,
            navigationInfoRepository: NavigationStateStore,
            gpsStateRepository: GpsStateHolder,
            pointOptionsBarRepository: FocusedIconState,
            navigationRepository: ChannelProvider,
            mapRotation: SpeedHolder,
            mapNavigationMode: LoadingVisibilityStore,
            switchCurrentLocationViewMode: CoordinateModeCycler,
            startNavigationUseCase: AllowTrackingAction,
            routePreviewSwitchUseCase: RouteVisibilityController2,
            onNavigateToNextRoadPointUseCase: NativeTaskScheduler,
            coordinatesSettingUseCase: GpsCoordsPreference,
            autoMapaWrapper: AutoMapaWrapper,
            licenseManagerWrapper: AppSettings3,
            compassSettingUseCase: PlaceArgs,
            appSchedulers: ProviderRegistry,
        ): MapViewChannel {
            // The activity is weakly held under disposableActivityPtr, and the Handler is the only
            // value created here; every other argument passes through under its own name.
            return MapViewChannel(
                disposableActivityPtr = WeakReference(disposableActivity),
                mapViewRepository = mapViewRepository,
                dashboardRepository = dashboardRepository,
                currentLocationRepository = currentLocationRepository,
                detourRepository = detourRepository,
                pipRepository = pipRepository,
                navigationPointRepository = navigationPointRepository,
                navigationInfoRepository = navigationInfoRepository,
                gpsStateRepository = gpsStateRepository,
                pointOptionsBarRepository = pointOptionsBarRepository,
                navigationRepository = navigationRepository,
                mapRotation = mapRotation,
                mapNavigationMode = mapNavigationMode,
                switchCurrentLocationViewMode = switchCurrentLocationViewMode,
                startNavigationUseCase = startNavigationUseCase,
                routePreviewSwitchUseCase = routePreviewSwitchUseCase,
                onNavigateToNextRoadPointUseCase = onNavigateToNextRoadPointUseCase,
                coordinatesSettingUseCase = coordinatesSettingUseCase,
                autoMapaWrapper = autoMapaWrapper,
                licenseManagerWrapper = licenseManagerWrapper,
                appSchedulers = appSchedulers,
                mainLoopHandler = Handler(Looper.getMainLooper()),
                compassSettingUseCase = compassSettingUseCase
            )
        }

        /**
         * The activity is nullable, but the as cast below to the non-null DisposableEventListener
         * throws if it is null or if the object passed does not implement that interface.
         */
        fun createRouteChannel(
            activity: MapActivity?,
            routeUpdatedRepository: RouteUpdatedRepository,
            routeCalculationRepository: RouteProgressHolder,
            autoMapaWrapper: AutoMapaWrapper,
            sharedPrefSynchronizedWrapper: PreferenceStore4,
            navigationRepository: ChannelProvider,
            allowTrackingRepository: TrackingConsentStore,
            mapViewRepository: EventSubjects,
            routeShownUseCase: RouteShownUseCase,
            applicationNavigator: SearchNavigator,
            licenseManagerWrapper: AppSettings3,
            routeResetUseCase: RouteTrackingController,
            onChangeStartPointUseCase: OnChangeStartPointUseCase,
            truckSettingsUseCase: TruckParametersSaver,
            appSchedulers: ProviderRegistry
        ): RouteChannel {
            // The WeakReference holds the cast DisposableEventListener rather than a MapActivity,
            // and sharedPrefSynchronizedWrapper is forwarded under the constructor name
            // sharedPreferences.
            return RouteChannel(
                disposableActivity = WeakReference(activity as DisposableEventListener),
                routeUpdatedRepository = routeUpdatedRepository,
                routeCalculationRepository = routeCalculationRepository,
                autoMapaWrapper = autoMapaWrapper,
                sharedPreferences = sharedPrefSynchronizedWrapper,
                navigationRepository = navigationRepository,
                allowTrackingRepository = allowTrackingRepository,
                mapViewRepository = mapViewRepository,
                routeShownUseCase = routeShownUseCase,
                applicationNavigator = applicationNavigator,
                licenseManagerWrapper = licenseManagerWrapper,
                routeResetUseCase = routeResetUseCase,
                onChangeStartPointUseCase = onChangeStartPointUseCase,
                truckSettingsUseCase = truckSettingsUseCase,
                appSchedulers = appSchedulers,
                mainLoopHandler = Handler(Looper.getMainLooper())
            )
        }


        /**
         * Last step of the main screen chain: takes the PanelEngineConfig from
         * createMainScreenConfig and returns a new controller built on it.
         */
        fun createMainScreenChannel(config: PanelEngineConfig): PanelEngineController {
            return PanelEngineController(config)
        }
    }
}
