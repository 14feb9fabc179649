package unnamed;

import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus;
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AndroidAutoService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Static entry point for building screen view models. Each method hands its arguments unchanged,
 * in the same order, to the shared factory. The result is typed only as BaseViewModel, so callers
 * must cast to reach members of the concrete class.
 */
public abstract class ScreenFactories {
    /**
     * One shared instance serves every static method below. It is built through the marker
     * constructor with null, which ignores its argument, so it ends up the same as an instance
     * from the no-arg constructor.
     */
    public static final ScreenFactoryImpl factory = new ScreenFactoryImpl(null);

    public static final BaseViewModel createAnalyticsPresenter(AnalyticsWrapper analyticsWrapper, ProviderRegistry appSchedulers) {
        return factory.createAnalyticsPresenter(analyticsWrapper, appSchedulers);
    }

    /**
     * Has exactly the same parameter list as createAutoMapaUpdatePresenter below. Calling the
     * wrong one still compiles but yields a different view model type with different fixed flags.
     */
    public static final BaseViewModel createAutoMapaPresenter(AutoMapaWrapper autoMapaWrapper, LicenseManagerWrapper licenseManagerWrapper, StringCallback2 toastWrapper, ResourceAccessor resourceProvider, TrafficRepository mapUpdateRepository, EditionUseCase getAutoMapaEditionUseCase, PreferenceStore4 sharedPrefSynchronizedWrapper, MapEngine mapVersionRepository, Presenter2 configWrapper, ProviderRegistry appSchedulers) {
        return factory.createAutoMapaPresenter(autoMapaWrapper, licenseManagerWrapper, toastWrapper, resourceProvider, mapUpdateRepository, getAutoMapaEditionUseCase, sharedPrefSynchronizedWrapper, mapVersionRepository, configWrapper, appSchedulers);
    }

    /**
     * Has the same parameters as createAutoMapaPresenter above. Only the method name decides which
     * view model is built.
     */
    public static final BaseViewModel createAutoMapaUpdatePresenter(AutoMapaWrapper autoMapaWrapper, LicenseManagerWrapper licenseManagerWrapper, StringCallback2 toastWrapper, ResourceAccessor resourceProvider, TrafficRepository mapUpdateRepository, EditionUseCase getAutoMapaEditionUseCase, PreferenceStore4 sharedPrefSynchronizedWrapper, MapEngine mapVersionRepository, Presenter2 configWrapper, ProviderRegistry appSchedulers) {
        return factory.createAutoMapaUpdatePresenter(autoMapaWrapper, licenseManagerWrapper, toastWrapper, resourceProvider, mapUpdateRepository, getAutoMapaEditionUseCase, sharedPrefSynchronizedWrapper, mapVersionRepository, configWrapper, appSchedulers);
    }

    public static final BaseViewModel createBannerPresenter(LocalDataUserAskModel model) {
        return factory.createBannerPresenter(model);
    }

    public static final BaseViewModel createBasicModelPresenter(DashboardModel model) {
        return factory.createBasicModelPresenter(model);
    }

    public static final BaseViewModel createBrandPresenter(ImportModel model, BrandResourcesWrapper brandResourcesWrapper) {
        return factory.createBrandPresenter(model, brandResourcesWrapper);
    }

    public static final BaseViewModel createCarAppPresenter(PointOptionsBarModel pointOptionsBarModel, AndroidAutoService carAppRepository) {
        return factory.createCarAppPresenter(pointOptionsBarModel, carAppRepository);
    }

    public static final BaseViewModel createSearchSessionPresenter(SearchSession model) {
        return factory.createSearchSessionPresenter(model);
    }

    public static final BaseViewModel createCompassConfigPresenter(CompassConfigPresenter.CompassConfigSource config) {
        return factory.createCompassConfigPresenter(config);
    }

    public static final BaseViewModel createConfigPresenter(AppConfig2 config) {
        return factory.createConfigPresenter(config);
    }

    public static final BaseViewModel createMainPresenter(MainModel model) {
        return factory.createMainPresenter(model);
    }

    public static final BaseViewModel createDetourPresenter(ItemPresenter detourRepository, AnalyticsTracker2 removeAllDetoursUseCase, DetourReloader hideDetourUseCase, DetourAnalyticsTracker toggleDetourButtonsUseCase, AnalyticsWrapper analyticsWrapper, ProviderRegistry appSchedulers) {
        return factory.createDetourPresenter(detourRepository, removeAllDetoursUseCase, hideDetourUseCase, toggleDetourButtonsUseCase, analyticsWrapper, appSchedulers);
    }

    public static final BaseViewModel createDiskSpacePresenter(DeviceStorageInfo diskSpaceWrapper, ResourceAccessor resourceProvider) {
        return factory.createDiskSpacePresenter(diskSpaceWrapper, resourceProvider);
    }

    public static final BaseViewModel createMapDataUpdatePresenter(MapDataUpdateDialogModel model) {
        return factory.createMapDataUpdatePresenter(model);
    }

    public static final BaseViewModel createDownloadListPresenter(UpdateListManager downloadRepository, BrandResourcesWrapper brandResourcesWrapper, DeviceStorageInfo diskSpaceWrapper, LongToStringConverter convertSizeWrapper, StateQuery networkWrapper, Dispatcher4 downloadServiceRepository, SlideshowPresenter slideShowRepository, ProviderRegistry appSchedulers, MapItemProvider availableMapItemsProvider) {
        return factory.createDownloadListPresenter(downloadRepository, brandResourcesWrapper, diskSpaceWrapper, convertSizeWrapper, networkWrapper, downloadServiceRepository, slideShowRepository, appSchedulers, availableMapItemsProvider);
    }

    public static final BaseViewModel createEmptyPresenter() {
        return factory.createEmptyPresenter();
    }

    public static final BaseViewModel createMergeConflictPresenter(MergeConflictUserAskModel model) {
        return factory.createMergeConflictPresenter(model);
    }

    public static final BaseViewModel createPlaceSelectionPresenter(PlaceSelectionModel model) {
        return factory.createPlaceSelectionPresenter(model);
    }

    public static final BaseViewModel createConfigHolderPresenter(ConfigHolderPresenter.Config config) {
        return factory.createConfigHolderPresenter(config);
    }

    public static final BaseViewModel createLaneAssistantPresenter(ItemSource laneAssistantUseCase, LaneAssistResourceProvider laneAssistantResourceProvider, PipRepository pipRepository, ProviderRegistry schedulers) {
        return factory.createLaneAssistantPresenter(laneAssistantUseCase, laneAssistantResourceProvider, pipRepository, schedulers);
    }

    public static final BaseViewModel createLicensePresenter(ProviderRegistry appSchedulers, BrandResourcesWrapper brandResourcesWrapper, LicenseManagerWrapper licenseManagerWrapper) {
        return factory.createLicensePresenter(appSchedulers, brandResourcesWrapper, licenseManagerWrapper);
    }

    /**
     * One of three methods that take only a ProviderRegistry; the other two are
     * createSchedulerPresenter and createSchedulersOnlyPresenter. They build PermissionViewModel,
     * LanguageViewModel and FlagsViewModel respectively. Swapping them compiles without complaint,
     * so the method name is the only guard.
     */
    public static final BaseViewModel createMainSchedulerPresenter(ProviderRegistry appSchedulers) {
        return factory.createMainSchedulerPresenter(appSchedulers);
    }

    public static final BaseViewModel createMapsStatusPresenter(ProviderRegistry appSchedulers, MapDownloadManager mapsStatusRepository, StateHolder switchDownloadModeRepository, SwitchDownloadModeHolder switchDownloadModeUseCase, MapsStatusController downloadMapsInitUseCase) {
        return factory.createMapsStatusPresenter(appSchedulers, mapsStatusRepository, switchDownloadModeRepository, switchDownloadModeUseCase, downloadMapsInitUseCase);
    }

    public static final BaseViewModel createMenuModelPresenter(MenuModel model) {
        return factory.createMenuModelPresenter(model);
    }

    public static final BaseViewModel createMobileAbonamentDialogPresenter(DisableMobileAbonamentDialogMessage disableMobileAbonamentDialogMessage, UseCaseDisableMobileAbonament useCaseDisableMobileAbonament) {
        return factory.createMobileAbonamentDialogPresenter(disableMobileAbonamentDialogMessage, useCaseDisableMobileAbonament);
    }

    public static final BaseViewModel createNetworkModelPresenter(PlaceSearcherListModel model, StateQuery networkWrapper) {
        return factory.createNetworkModelPresenter(model, networkWrapper);
    }

    public static final BaseViewModel createNextManeuversPresenter(SpeedWarningMonitor nextManeuversUseCase, RouteVisibilityController2 routePreviewSwitchUseCase, PipRepository pipRepository, SingletonBase unitsProvider, ProviderRegistry appSchedulers) {
        return factory.createNextManeuversPresenter(nextManeuversUseCase, routePreviewSwitchUseCase, pipRepository, unitsProvider, appSchedulers);
    }

    public static final BaseViewModel createNightlyDownloadPresenter(DownloadUtilWrapper downloadUtilWrapper, BrandResourcesWrapper brandResourcesWrapper, NightlyUpdateDownloadStatus nightlyUpdateDownloadStatus, ProviderRegistry appSchedulers) {
        return factory.createNightlyDownloadPresenter(downloadUtilWrapper, brandResourcesWrapper, nightlyUpdateDownloadStatus, appSchedulers);
    }

    public static final BaseViewModel createOverlayButtonsPresenter(OverlayButtonsModel overlayButtonsModel, ProviderRegistry appSchedulers) {
        return factory.createOverlayButtonsPresenter(overlayButtonsModel, appSchedulers);
    }

    public static final BaseViewModel createPlaySubscriptionPresenter(LicenseManagerWrapper licenseManagerWrapper, BillingProductList billingProductListWrapper, PlaybackInfo mobileNetworkWrapper, ResourceAccessor resourceProvider, EventStreams playSubscriptionRepository, ProviderRegistry appSchedulers) {
        return factory.createPlaySubscriptionPresenter(licenseManagerWrapper, billingProductListWrapper, mobileNetworkWrapper, resourceProvider, playSubscriptionRepository, appSchedulers);
    }

    public static final BaseViewModel createPurchasePresenter(BillingStatusViewModel mobileOperatorAbonamentPurchase, LicenseStateViewModel googlePlayDisposablePurchase, LicenseViewModel googlePlaySubscriptionPurchase, BillingProductList billingProductListWrapper, BooleanToggle finishStoreActivityRepository) {
        return factory.createPurchasePresenter(mobileOperatorAbonamentPurchase, googlePlayDisposablePurchase, googlePlaySubscriptionPurchase, billingProductListWrapper, finishStoreActivityRepository);
    }

    public static final BaseViewModel createResourcePresenter(ProviderRegistry appSchedulers, ResourceAccessor resourceProvider) {
        return factory.createResourcePresenter(appSchedulers, resourceProvider);
    }

    /**
     * Builds a LanguageViewModel. Its signature is identical to createMainSchedulerPresenter and
     * createSchedulersOnlyPresenter.
     */
    public static final BaseViewModel createSchedulerPresenter(ProviderRegistry appSchedulers) {
        return factory.createSchedulerPresenter(appSchedulers);
    }

    /**
     * Builds a FlagsViewModel. Its signature is identical to createSchedulerPresenter and
     * createMainSchedulerPresenter.
     */
    public static final BaseViewModel createSchedulersOnlyPresenter(ProviderRegistry appSchedulers) {
        return factory.createSchedulersOnlyPresenter(appSchedulers);
    }

    public static final BaseViewModel createSimpleModelPresenter(RoutePointSummaryModel model) {
        return factory.createSimpleModelPresenter(model);
    }

    public static final BaseViewModel createSpeedUpdatePresenter(RouteSettings model, PipRepository pipRepository, SpeedUpdateRepository speedUpdateRepository, AddressSettingsController licenseLimitRepository, ProviderRegistry appSchedulers) {
        return factory.createSpeedUpdatePresenter(model, pipRepository, speedUpdateRepository, licenseLimitRepository, appSchedulers);
    }

    /**
     * Holds the construction logic behind the static methods. It has no fields. Every method
     * creates a new instance with new, so repeated calls never hand out the same view model
     * object.
     */
    public static final class ScreenFactoryImpl {
        public ScreenFactoryImpl() {
        }

        /**
         * The marker is never read and may be null. It only gives this overload a signature
         * distinct from the no-arg constructor.
         */
        public ScreenFactoryImpl(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Method names in this class follow the argument types rather than the class created; this
         * one builds a MapToggleViewModel. When looking for the factory of a given screen, search
         * by the returned type.
         */
        public final BaseViewModel createConfigPresenter(AppConfig2 config) {
            // Every factory method checks each parameter, in declaration order, before the
            // constructor call. The string passed is the parameter's own name, so it must be
            // updated along with any rename.
            Intrinsics.checkNotNullParameter(config, "config");
            return new MapToggleViewModel(config);
        }

        /**
         * Builds a NightlyDownloadPresenter. The arguments reach the constructor in the same order
         * they are declared here.
         */
        public final BaseViewModel createNightlyDownloadPresenter(DownloadUtilWrapper downloadUtilWrapper, BrandResourcesWrapper brandResourcesWrapper, NightlyUpdateDownloadStatus nightlyUpdateDownloadStatus, ProviderRegistry appSchedulers) {
            Intrinsics.checkNotNullParameter(downloadUtilWrapper, "downloadUtilWrapper");
            Intrinsics.checkNotNullParameter(brandResourcesWrapper, "brandResourcesWrapper");
            Intrinsics.checkNotNullParameter(nightlyUpdateDownloadStatus, "nightlyUpdateDownloadStatus");
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            return new NightlyDownloadPresenter(downloadUtilWrapper, brandResourcesWrapper, nightlyUpdateDownloadStatus, appSchedulers);
        }

        /**
         * Builds a MapUpdatedViewModel, with schedulers first, unlike most methods here.
         */
        public final BaseViewModel createLicensePresenter(ProviderRegistry appSchedulers, BrandResourcesWrapper brandResourcesWrapper, LicenseManagerWrapper licenseManagerWrapper) {
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            Intrinsics.checkNotNullParameter(brandResourcesWrapper, "brandResourcesWrapper");
            Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
            return new MapUpdatedViewModel(appSchedulers, brandResourcesWrapper, licenseManagerWrapper);
        }

        public final BaseViewModel createSchedulerPresenter(ProviderRegistry appSchedulers) {
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            return new LanguageViewModel(appSchedulers);
        }

        /**
         * Builds an OnlineSearchViewModel from the search list model and the network state query.
         */
        public final BaseViewModel createNetworkModelPresenter(PlaceSearcherListModel model, StateQuery networkWrapper) {
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(networkWrapper, "networkWrapper");
            return new OnlineSearchViewModel(model, networkWrapper);
        }

        /**
         * Builds a LaneAssistantPresenter. Here the scheduler parameter is named schedulers, not
         * appSchedulers, and the checked name string follows that.
         */
        public final BaseViewModel createLaneAssistantPresenter(ItemSource laneAssistantUseCase, LaneAssistResourceProvider laneAssistantResourceProvider, PipRepository pipRepository, ProviderRegistry schedulers) {
            Intrinsics.checkNotNullParameter(laneAssistantUseCase, "laneAssistantUseCase");
            Intrinsics.checkNotNullParameter(laneAssistantResourceProvider, "laneAssistantResourceProvider");
            Intrinsics.checkNotNullParameter(pipRepository, "pipRepository");
            Intrinsics.checkNotNullParameter(schedulers, "schedulers");
            return new LaneAssistantPresenter(laneAssistantUseCase, laneAssistantResourceProvider, pipRepository, schedulers);
        }

        /**
         * Nine dependencies go to DownloadsViewModel in exactly this order. Because several of
         * them are distinct wrapper types, a reordering in the constructor shows up as a compile
         * error rather than a silent swap.
         */
        public final BaseViewModel createDownloadListPresenter(UpdateListManager downloadRepository, BrandResourcesWrapper brandResourcesWrapper, DeviceStorageInfo diskSpaceWrapper, LongToStringConverter convertSizeWrapper, StateQuery networkWrapper, Dispatcher4 downloadServiceRepository, SlideshowPresenter slideShowRepository, ProviderRegistry appSchedulers, MapItemProvider availableMapItemsProvider) {
            Intrinsics.checkNotNullParameter(downloadRepository, "downloadRepository");
            Intrinsics.checkNotNullParameter(brandResourcesWrapper, "brandResourcesWrapper");
            Intrinsics.checkNotNullParameter(diskSpaceWrapper, "diskSpaceWrapper");
            Intrinsics.checkNotNullParameter(convertSizeWrapper, "convertSizeWrapper");
            Intrinsics.checkNotNullParameter(networkWrapper, "networkWrapper");
            Intrinsics.checkNotNullParameter(downloadServiceRepository, "downloadServiceRepository");
            Intrinsics.checkNotNullParameter(slideShowRepository, "slideShowRepository");
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            Intrinsics.checkNotNullParameter(availableMapItemsProvider, "availableMapItemsProvider");
            return new DownloadsViewModel(downloadRepository, brandResourcesWrapper, diskSpaceWrapper, convertSizeWrapper, networkWrapper, downloadServiceRepository, slideShowRepository, appSchedulers, availableMapItemsProvider);
        }

        /**
         * Builds a ManeuverViewModel; schedulers come last.
         */
        public final BaseViewModel createNextManeuversPresenter(SpeedWarningMonitor nextManeuversUseCase, RouteVisibilityController2 routePreviewSwitchUseCase, PipRepository pipRepository, SingletonBase unitsProvider, ProviderRegistry appSchedulers) {
            Intrinsics.checkNotNullParameter(nextManeuversUseCase, "nextManeuversUseCase");
            Intrinsics.checkNotNullParameter(routePreviewSwitchUseCase, "routePreviewSwitchUseCase");
            Intrinsics.checkNotNullParameter(pipRepository, "pipRepository");
            Intrinsics.checkNotNullParameter(unitsProvider, "unitsProvider");
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            return new ManeuverViewModel(nextManeuversUseCase, routePreviewSwitchUseCase, pipRepository, unitsProvider, appSchedulers);
        }

        /**
         * Builds a SpeedExceededState from the user-ask model.
         */
        public final BaseViewModel createBannerPresenter(LocalDataUserAskModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            return new SpeedExceededState(model);
        }

        /**
         * Builds a MainViewModel2.
         */
        public final BaseViewModel createMainPresenter(MainModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            return new MainViewModel2(model);
        }

        /**
         * The three purchase view models are passed in already built and only forwarded. This
         * method does not create or check their internal state, only that none is null.
         */
        public final BaseViewModel createPurchasePresenter(BillingStatusViewModel mobileOperatorAbonamentPurchase, LicenseStateViewModel googlePlayDisposablePurchase, LicenseViewModel googlePlaySubscriptionPurchase, BillingProductList billingProductListWrapper, BooleanToggle finishStoreActivityRepository) {
            Intrinsics.checkNotNullParameter(mobileOperatorAbonamentPurchase, "mobileOperatorAbonamentPurchase");
            Intrinsics.checkNotNullParameter(googlePlayDisposablePurchase, "googlePlayDisposablePurchase");
            Intrinsics.checkNotNullParameter(googlePlaySubscriptionPurchase, "googlePlaySubscriptionPurchase");
            Intrinsics.checkNotNullParameter(billingProductListWrapper, "billingProductListWrapper");
            Intrinsics.checkNotNullParameter(finishStoreActivityRepository, "finishStoreActivityRepository");
            return new StoreViewModel(mobileOperatorAbonamentPurchase, googlePlayDisposablePurchase, googlePlaySubscriptionPurchase, billingProductListWrapper, finishStoreActivityRepository);
        }

        /**
         * Builds a DetourViewModel. The four detour collaborators are forwarded positionally ahead
         * of analytics and schedulers.
         */
        public final BaseViewModel createDetourPresenter(ItemPresenter detourRepository, AnalyticsTracker2 removeAllDetoursUseCase, DetourReloader hideDetourUseCase, DetourAnalyticsTracker toggleDetourButtonsUseCase, AnalyticsWrapper analyticsWrapper, ProviderRegistry appSchedulers) {
            Intrinsics.checkNotNullParameter(detourRepository, "detourRepository");
            Intrinsics.checkNotNullParameter(removeAllDetoursUseCase, "removeAllDetoursUseCase");
            Intrinsics.checkNotNullParameter(hideDetourUseCase, "hideDetourUseCase");
            Intrinsics.checkNotNullParameter(toggleDetourButtonsUseCase, "toggleDetourButtonsUseCase");
            Intrinsics.checkNotNullParameter(analyticsWrapper, "analyticsWrapper");
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            return new DetourViewModel(detourRepository, removeAllDetoursUseCase, hideDetourUseCase, toggleDetourButtonsUseCase, analyticsWrapper, appSchedulers);
        }

        /**
         * Builds a SpeedUpdatePresenter; the route settings model comes first and schedulers
         * last.
         */
        public final BaseViewModel createSpeedUpdatePresenter(RouteSettings model, PipRepository pipRepository, SpeedUpdateRepository speedUpdateRepository, AddressSettingsController licenseLimitRepository, ProviderRegistry appSchedulers) {
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(pipRepository, "pipRepository");
            Intrinsics.checkNotNullParameter(speedUpdateRepository, "speedUpdateRepository");
            Intrinsics.checkNotNullParameter(licenseLimitRepository, "licenseLimitRepository");
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            return new SpeedUpdatePresenter(model, pipRepository, speedUpdateRepository, licenseLimitRepository, appSchedulers);
        }

        /**
         * Builds a ClickAction from the route point summary model.
         */
        public final BaseViewModel createSimpleModelPresenter(RoutePointSummaryModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            return new ClickAction(model);
        }

        /**
         * Builds a MapCloudMergeViewModel for the merge-conflict model.
         */
        public final BaseViewModel createMergeConflictPresenter(MergeConflictUserAskModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            return new MapCloudMergeViewModel(model);
        }

        public final BaseViewModel createAutoMapaPresenter(AutoMapaWrapper autoMapaWrapper, LicenseManagerWrapper licenseManagerWrapper, StringCallback2 toastWrapper, ResourceAccessor resourceProvider, TrafficRepository mapUpdateRepository, EditionUseCase getAutoMapaEditionUseCase, PreferenceStore4 sharedPrefSynchronizedWrapper, MapEngine mapVersionRepository, Presenter2 configWrapper, ProviderRegistry appSchedulers) {
            Intrinsics.checkNotNullParameter(autoMapaWrapper, "autoMapaWrapper");
            Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
            Intrinsics.checkNotNullParameter(toastWrapper, "toastWrapper");
            Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
            Intrinsics.checkNotNullParameter(mapUpdateRepository, "mapUpdateRepository");
            Intrinsics.checkNotNullParameter(getAutoMapaEditionUseCase, "getAutoMapaEditionUseCase");
            Intrinsics.checkNotNullParameter(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
            Intrinsics.checkNotNullParameter(mapVersionRepository, "mapVersionRepository");
            Intrinsics.checkNotNullParameter(configWrapper, "configWrapper");
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            // The online-version flag is not a parameter. AppBase is queried on every call, so
            // each view model gets the value current when it is built. The flag fills the fourth
            // constructor slot, between toastWrapper and resourceProvider, and moving it would
            // shift every later argument.
            return new LicensedMapUpdater(autoMapaWrapper, licenseManagerWrapper, toastWrapper, AppBase.isOnlineVersion(), resourceProvider, mapUpdateRepository, getAutoMapaEditionUseCase, sharedPrefSynchronizedWrapper, mapVersionRepository, configWrapper, appSchedulers);
        }

        public final BaseViewModel createAutoMapaUpdatePresenter(AutoMapaWrapper autoMapaWrapper, LicenseManagerWrapper licenseManagerWrapper, StringCallback2 toastWrapper, ResourceAccessor resourceProvider, TrafficRepository mapUpdateRepository, EditionUseCase getAutoMapaEditionUseCase, PreferenceStore4 sharedPrefSynchronizedWrapper, MapEngine mapVersionRepository, Presenter2 configWrapper, ProviderRegistry appSchedulers) {
            Intrinsics.checkNotNullParameter(autoMapaWrapper, "autoMapaWrapper");
            Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
            Intrinsics.checkNotNullParameter(toastWrapper, "toastWrapper");
            Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
            Intrinsics.checkNotNullParameter(mapUpdateRepository, "mapUpdateRepository");
            Intrinsics.checkNotNullParameter(getAutoMapaEditionUseCase, "getAutoMapaEditionUseCase");
            Intrinsics.checkNotNullParameter(sharedPrefSynchronizedWrapper, "sharedPrefSynchronizedWrapper");
            Intrinsics.checkNotNullParameter(mapVersionRepository, "mapVersionRepository");
            Intrinsics.checkNotNullParameter(configWrapper, "configWrapper");
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            // Takes the same ten dependencies as createAutoMapaPresenter but builds a
            // MapAboutViewModel. Two fixed flags, true then false, sit ahead of the AppBase online
            // flag. Callers cannot change them, so a variant that needs other values needs its own
            // factory method.
            return new MapAboutViewModel(autoMapaWrapper, licenseManagerWrapper, toastWrapper, true, false, AppBase.isOnlineVersion(), resourceProvider, mapUpdateRepository, getAutoMapaEditionUseCase, sharedPrefSynchronizedWrapper, mapVersionRepository, configWrapper, appSchedulers);
        }

        /**
         * Builds a ChooseDeviceViewModel from storage info and resources.
         */
        public final BaseViewModel createDiskSpacePresenter(DeviceStorageInfo diskSpaceWrapper, ResourceAccessor resourceProvider) {
            Intrinsics.checkNotNullParameter(diskSpaceWrapper, "diskSpaceWrapper");
            Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
            return new ChooseDeviceViewModel(diskSpaceWrapper, resourceProvider);
        }

        /**
         * Builds a PermissionDialogViewModel from the import model and brand resources.
         */
        public final BaseViewModel createBrandPresenter(ImportModel model, BrandResourcesWrapper brandResourcesWrapper) {
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(brandResourcesWrapper, "brandResourcesWrapper");
            return new PermissionDialogViewModel(model, brandResourcesWrapper);
        }

        /**
         * Builds a DisableMobileAbonamentViewModel from the dialog message and its use case.
         */
        public final BaseViewModel createMobileAbonamentDialogPresenter(DisableMobileAbonamentDialogMessage disableMobileAbonamentDialogMessage, UseCaseDisableMobileAbonament useCaseDisableMobileAbonament) {
            Intrinsics.checkNotNullParameter(disableMobileAbonamentDialogMessage, "disableMobileAbonamentDialogMessage");
            Intrinsics.checkNotNullParameter(useCaseDisableMobileAbonament, "useCaseDisableMobileAbonament");
            return new DisableMobileAbonamentViewModel(disableMobileAbonamentDialogMessage, useCaseDisableMobileAbonament);
        }

        /**
         * Builds a SettingsInputViewModel. Schedulers come before resources here, the reverse of
         * createDiskSpacePresenter's data-then-resources order.
         */
        public final BaseViewModel createResourcePresenter(ProviderRegistry appSchedulers, ResourceAccessor resourceProvider) {
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
            return new SettingsInputViewModel(appSchedulers, resourceProvider);
        }

        /**
         * Builds a NavigationViewModel2.
         */
        public final BaseViewModel createBasicModelPresenter(DashboardModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            return new NavigationViewModel2(model);
        }

        /**
         * Builds a PointOptionsBarMenuViewModel.
         */
        public final BaseViewModel createMenuModelPresenter(MenuModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            return new PointOptionsBarMenuViewModel(model);
        }

        /**
         * Builds an OverlayButtonsViewModel.
         */
        public final BaseViewModel createOverlayButtonsPresenter(OverlayButtonsModel overlayButtonsModel, ProviderRegistry appSchedulers) {
            Intrinsics.checkNotNullParameter(overlayButtonsModel, "overlayButtonsModel");
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            return new OverlayButtonsViewModel(overlayButtonsModel, appSchedulers);
        }

        /**
         * The config type is nested in CompassConfigPresenter, so that class and this factory
         * change together.
         */
        public final BaseViewModel createCompassConfigPresenter(CompassConfigPresenter.CompassConfigSource config) {
            Intrinsics.checkNotNullParameter(config, "config");
            // The concrete CompassConfigPresenter is built here, and it goes back to callers typed
            // as BaseViewModel.
            return new CompassConfigPresenter(config);
        }

        /**
         * Builds a MapDownloadModeViewModel. The download-mode repository and use case are
         * separate arguments and must not be swapped, though their distinct types make a swap a
         * compile error.
         */
        public final BaseViewModel createMapsStatusPresenter(ProviderRegistry appSchedulers, MapDownloadManager mapsStatusRepository, StateHolder switchDownloadModeRepository, SwitchDownloadModeHolder switchDownloadModeUseCase, MapsStatusController downloadMapsInitUseCase) {
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            Intrinsics.checkNotNullParameter(mapsStatusRepository, "mapsStatusRepository");
            Intrinsics.checkNotNullParameter(switchDownloadModeRepository, "switchDownloadModeRepository");
            Intrinsics.checkNotNullParameter(switchDownloadModeUseCase, "switchDownloadModeUseCase");
            Intrinsics.checkNotNullParameter(downloadMapsInitUseCase, "downloadMapsInitUseCase");
            return new MapDownloadModeViewModel(appSchedulers, mapsStatusRepository, switchDownloadModeRepository, switchDownloadModeUseCase, downloadMapsInitUseCase);
        }

        /**
         * Builds a CarSearchViewModel. The Android Auto service is forwarded as the car app
         * repository.
         */
        public final BaseViewModel createCarAppPresenter(PointOptionsBarModel pointOptionsBarModel, AndroidAutoService carAppRepository) {
            Intrinsics.checkNotNullParameter(pointOptionsBarModel, "pointOptionsBarModel");
            Intrinsics.checkNotNullParameter(carAppRepository, "carAppRepository");
            return new CarSearchViewModel(pointOptionsBarModel, carAppRepository);
        }

        /**
         * Builds a PhoneNumberViewModel.
         */
        public final BaseViewModel createAnalyticsPresenter(AnalyticsWrapper analyticsWrapper, ProviderRegistry appSchedulers) {
            Intrinsics.checkNotNullParameter(analyticsWrapper, "analyticsWrapper");
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            return new PhoneNumberViewModel(analyticsWrapper, appSchedulers);
        }

        public final BaseViewModel createMainSchedulerPresenter(ProviderRegistry appSchedulers) {
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            return new PermissionViewModel(appSchedulers);
        }

        /**
         * Builds a SubscriptionViewModel2 from six dependencies in declaration order.
         */
        public final BaseViewModel createPlaySubscriptionPresenter(LicenseManagerWrapper licenseManagerWrapper, BillingProductList billingProductListWrapper, PlaybackInfo mobileNetworkWrapper, ResourceAccessor resourceProvider, EventStreams playSubscriptionRepository, ProviderRegistry appSchedulers) {
            Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
            Intrinsics.checkNotNullParameter(billingProductListWrapper, "billingProductListWrapper");
            Intrinsics.checkNotNullParameter(mobileNetworkWrapper, "mobileNetworkWrapper");
            Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
            Intrinsics.checkNotNullParameter(playSubscriptionRepository, "playSubscriptionRepository");
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            return new SubscriptionViewModel2(licenseManagerWrapper, billingProductListWrapper, mobileNetworkWrapper, resourceProvider, playSubscriptionRepository, appSchedulers);
        }

        public final BaseViewModel createSchedulersOnlyPresenter(ProviderRegistry appSchedulers) {
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            return new FlagsViewModel(appSchedulers);
        }

        /**
         * Builds a ToggleViewModel.
         */
        public final BaseViewModel createPlaceSelectionPresenter(PlaceSelectionModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            return new ToggleViewModel(model);
        }

        /**
         * Builds the search window's SearchViewModel.
         */
        public final BaseViewModel createSearchSessionPresenter(SearchSession model) {
            Intrinsics.checkNotNullParameter(model, "model");
            return new pl.galnovex.common.searchwindow.viewmodel.SearchViewModel(model);
        }

        /**
         * As with the compass factory, the config type is nested in the class it configures.
         */
        public final BaseViewModel createConfigHolderPresenter(ConfigHolderPresenter.Config config) {
            Intrinsics.checkNotNullParameter(config, "config");
            return new ConfigHolderPresenter(config);
        }

        /**
         * This is the only method with no parameters and therefore no checks. It returns a fresh
         * LicenseDialogViewModel on every call.
         */
        public final BaseViewModel createEmptyPresenter() {
            return new LicenseDialogViewModel();
        }

        /**
         * Builds a MapDataUpdateViewModel for the map data update dialog model.
         */
        public final BaseViewModel createMapDataUpdatePresenter(MapDataUpdateDialogModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            return new MapDataUpdateViewModel(model);
        }
    }
}
