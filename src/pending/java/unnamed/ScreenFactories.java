/*
 * Builds screen view models through two layers: the static methods of ScreenFactories forward to
 * one shared ScreenFactoryImpl, and each ScreenFactoryImpl method checks its reference arguments
 * for null, in declaration order, before making one constructor call. Neither layer holds state,
 * so each call returns a new instance and nothing here caches or keeps it; scoping the result is
 * left to the caller. Two AutoMapa methods also feed the constructor values the caller never
 * passes. Both add the result of AppBase.isOnlineVersion(), read at call time, and the update
 * variant also adds two fixed boolean flags.
 */
package unnamed;

import pl.galnovex.common.download.alarm.NightlyUpdateDownloadStatus;
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;

import androidx.lifecycle.ViewModel;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.androidauto.services.AndroidAutoService;
import kotlin.jvm.internal.Intrinsics;
import pl.galnovex.common.map.ui.mvvm.dashboard.viewmodel.DashboardViewModel;
import pl.galnovex.common.mapcloud.activites.localdata.LocalDataUserAskViewModel;
import pl.galnovex.common.download.repository.MapUpdateRepository;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Static entry point for building screen view models. Each method hands its arguments unchanged,
 * in the same order, to the shared factory. The result is typed only as ViewModel, so callers
 * must cast to reach members of the concrete class.
 */
public abstract class ScreenFactories {
    /**
     * Single shared factory, created once when ScreenFactories is initialised. The null goes to
     * the marker constructor, which ignores it and delegates to the no-argument one.
     * ScreenFactoryImpl has no fields, so sharing this instance between callers and threads shares
     * no mutable state. Because the field is public, callers can also skip the static forwarders
     * and call it directly; the null checks still run because they live in the factory.
     */
    public static final ScreenFactoryImpl factory = new ScreenFactoryImpl(null);

    /**
     * Builds a PhoneNumberViewModel. The static forwarders do no checking of their own: a null
     * argument passes this layer untouched and is rejected inside the factory method.
     */
    public static final ViewModel createAnalyticsPresenter(AnalyticsWrapper analyticsWrapper, ProviderRegistry appSchedulers) {
        return factory.createAnalyticsPresenter(analyticsWrapper, appSchedulers);
    }

    /**
     * Builds a LicensedMapUpdater. Its ten parameters have the same types and order as
     * createAutoMapaUpdatePresenter, so calling the wrong one of the two still compiles and
     * silently yields the other class.
     */
    public static final ViewModel createAutoMapaPresenter(AutoMapaWrapper autoMapaWrapper, LicenseManagerWrapper licenseManagerWrapper, StringCallback2 toastWrapper, ResourceAccessor resourceProvider, MapUpdateRepository mapUpdateRepository, EditionUseCase getAutoMapaEditionUseCase, PreferenceStore4 sharedPrefSynchronizedWrapper, MapVersionRepository mapVersionRepository, Presenter2 configWrapper, ProviderRegistry appSchedulers) {
        return factory.createAutoMapaPresenter(autoMapaWrapper, licenseManagerWrapper, toastWrapper, resourceProvider, mapUpdateRepository, getAutoMapaEditionUseCase, sharedPrefSynchronizedWrapper, mapVersionRepository, configWrapper, appSchedulers);
    }

    /**
     * Builds a MapAboutViewModel. The factory inserts three values of its own between toastWrapper
     * and resourceProvider, so this ten-argument list does not line up one-to-one with that
     * constructor's parameters.
     */
    public static final ViewModel createAutoMapaUpdatePresenter(AutoMapaWrapper autoMapaWrapper, LicenseManagerWrapper licenseManagerWrapper, StringCallback2 toastWrapper, ResourceAccessor resourceProvider, MapUpdateRepository mapUpdateRepository, EditionUseCase getAutoMapaEditionUseCase, PreferenceStore4 sharedPrefSynchronizedWrapper, MapVersionRepository mapVersionRepository, Presenter2 configWrapper, ProviderRegistry appSchedulers) {
        return factory.createAutoMapaUpdatePresenter(autoMapaWrapper, licenseManagerWrapper, toastWrapper, resourceProvider, mapUpdateRepository, getAutoMapaEditionUseCase, sharedPrefSynchronizedWrapper, mapVersionRepository, configWrapper, appSchedulers);
    }

    public static final ViewModel createBannerPresenter(LocalDataUserAskModel model) {
        return factory.createBannerPresenter(model);
    }

    public static final ViewModel createBasicModelPresenter(DashboardModel model) {
        return factory.createBasicModelPresenter(model);
    }

    /**
     * Builds a PermissionDialogViewModel from the import model and the brand resources, passed in
     * that order.
     */
    public static final ViewModel createBrandPresenter(ImportModel model, BrandResourcesWrapper brandResourcesWrapper) {
        return factory.createBrandPresenter(model, brandResourcesWrapper);
    }

    /**
     * Builds a CarSearchViewModel, with the AndroidAutoService as its second constructor argument.
     */
    public static final ViewModel createCarAppPresenter(PointOptionsBarModel pointOptionsBarModel, AndroidAutoService carAppRepository) {
        return factory.createCarAppPresenter(pointOptionsBarModel, carAppRepository);
    }

    public static final ViewModel createSearchSessionPresenter(SearchSession model) {
        return factory.createSearchSessionPresenter(model);
    }

    /**
     * Builds a MapToggleViewModel from the config alone.
     */
    public static final ViewModel createConfigPresenter(AppConfig2 config) {
        return factory.createConfigPresenter(config);
    }

    /**
     * Builds a DetourViewModel. Several parameter names differ from their types
     * (removeAllDetoursUseCase is an AnalyticsTracker2, toggleDetourButtonsUseCase a
     * DetourAnalyticsTracker), so match arguments by declared type and position when wiring
     * callers.
     */
    public static final ViewModel createDetourPresenter(ItemPresenter detourRepository, AnalyticsTracker2 removeAllDetoursUseCase, HideDetourUseCase hideDetourUseCase, DetourAnalyticsTracker toggleDetourButtonsUseCase, AnalyticsWrapper analyticsWrapper, ProviderRegistry appSchedulers) {
        return factory.createDetourPresenter(detourRepository, removeAllDetoursUseCase, hideDetourUseCase, toggleDetourButtonsUseCase, analyticsWrapper, appSchedulers);
    }

    /**
     * Builds a ChooseDeviceViewModel from the storage info and the resource accessor.
     */
    public static final ViewModel createDiskSpacePresenter(DeviceStorageInfo diskSpaceWrapper, ResourceAccessor resourceProvider) {
        return factory.createDiskSpacePresenter(diskSpaceWrapper, resourceProvider);
    }

    /**
     * Builds a MapDataUpdateViewModel from the dialog model.
     */
    public static final ViewModel createMapDataUpdatePresenter(MapDataUpdateDialogModel model) {
        return factory.createMapDataUpdatePresenter(model);
    }

    /**
     * Builds a LicenseDialogViewModel. It is the only entry with no parameters, so it is the only
     * one that can never fail a null check.
     */
    public static final ViewModel createEmptyPresenter() {
        return factory.createEmptyPresenter();
    }

    /**
     * Builds a MapCloudMergeViewModel from the merge-conflict model.
     */
    public static final ViewModel createMergeConflictPresenter(MergeConflictUserAskModel model) {
        return factory.createMergeConflictPresenter(model);
    }

    /**
     * Builds a ToggleViewModel from the place-selection model.
     */
    public static final ViewModel createPlaceSelectionPresenter(PlaceSelectionModel model) {
        return factory.createPlaceSelectionPresenter(model);
    }

    /**
     * Builds a LaneAssistantPresenter. Unlike the other methods, the scheduler parameter here is
     * named schedulers, and that is the name a failed null check reports.
     */
    public static final ViewModel createLaneAssistantPresenter(ItemSource laneAssistantUseCase, LaneAssistResourceProvider laneAssistantResourceProvider, PipRepository pipRepository, ProviderRegistry schedulers) {
        return factory.createLaneAssistantPresenter(laneAssistantUseCase, laneAssistantResourceProvider, pipRepository, schedulers);
    }

    /**
     * Builds a MapUpdatedViewModel. The schedulers come first here, not last as in most other
     * methods.
     */
    public static final ViewModel createLicensePresenter(ProviderRegistry appSchedulers, BrandResourcesWrapper brandResourcesWrapper, LicenseManagerWrapper licenseManagerWrapper) {
        return factory.createLicensePresenter(appSchedulers, brandResourcesWrapper, licenseManagerWrapper);
    }

    /**
     * Builds a PermissionViewModel. createSchedulerPresenter and createSchedulersOnlyPresenter
     * have this exact signature but build LanguageViewModel and FlagsViewModel, so only the method
     * name selects the class, and the compiler will not catch a mix-up.
     */
    public static final ViewModel createMainSchedulerPresenter(ProviderRegistry appSchedulers) {
        return factory.createMainSchedulerPresenter(appSchedulers);
    }

    /**
     * Builds a MapDownloadModeViewModel with the schedulers first, followed by the four
     * download-mode collaborators in the same order as here.
     */
    public static final ViewModel createMapsStatusPresenter(ProviderRegistry appSchedulers, MapDownloadManager mapsStatusRepository, StateHolder switchDownloadModeRepository, SwitchDownloadModeHolder switchDownloadModeUseCase, MapsStatusController downloadMapsInitUseCase) {
        return factory.createMapsStatusPresenter(appSchedulers, mapsStatusRepository, switchDownloadModeRepository, switchDownloadModeUseCase, downloadMapsInitUseCase);
    }

    /**
     * Builds a PointOptionsBarMenuViewModel from the menu model.
     */
    public static final ViewModel createMenuModelPresenter(MenuModel model) {
        return factory.createMenuModelPresenter(model);
    }

    /**
     * Builds an OnlineSearchViewModel from the list model and the StateQuery.
     */
    public static final ViewModel createNetworkModelPresenter(PlaceSearcherListModel model, StateQuery networkWrapper) {
        return factory.createNetworkModelPresenter(model, networkWrapper);
    }

    /**
     * Builds a NightlyDownloadPresenter; its constructor receives the four arguments in this same
     * order.
     */
    public static final ViewModel createNightlyDownloadPresenter(DownloadUtilWrapper downloadUtilWrapper, BrandResourcesWrapper brandResourcesWrapper, NightlyUpdateDownloadStatus nightlyUpdateDownloadStatus, ProviderRegistry appSchedulers) {
        return factory.createNightlyDownloadPresenter(downloadUtilWrapper, brandResourcesWrapper, nightlyUpdateDownloadStatus, appSchedulers);
    }

    /**
     * Builds an OverlayButtonsViewModel from the overlay model and the schedulers.
     */
    public static final ViewModel createOverlayButtonsPresenter(OverlayButtonsModel overlayButtonsModel, ProviderRegistry appSchedulers) {
        return factory.createOverlayButtonsPresenter(overlayButtonsModel, appSchedulers);
    }

    /**
     * Builds a SubscriptionViewModel2. The PlaybackInfo parameter is named mobileNetworkWrapper,
     * and its null-check message uses that name.
     */
    public static final ViewModel createPlaySubscriptionPresenter(LicenseManagerWrapper licenseManagerWrapper, BillingProductList billingProductListWrapper, PlaybackInfo mobileNetworkWrapper, ResourceAccessor resourceProvider, PlaySubscriptionRepository playSubscriptionRepository, ProviderRegistry appSchedulers) {
        return factory.createPlaySubscriptionPresenter(licenseManagerWrapper, billingProductListWrapper, mobileNetworkWrapper, resourceProvider, playSubscriptionRepository, appSchedulers);
    }

    /**
     * Builds a StoreViewModel. Parameter names do not follow their types (a BillingStatusViewModel
     * arrives as mobileOperatorAbonamentPurchase, a LicenseStateViewModel as
     * googlePlayDisposablePurchase), so go by type and position.
     */
    public static final ViewModel createPurchasePresenter(BillingStatusViewModel mobileOperatorAbonamentPurchase, LicenseStateViewModel googlePlayDisposablePurchase, GooglePlaySubscriptionPurchase googlePlaySubscriptionPurchase, BillingProductList billingProductListWrapper, BooleanToggle finishStoreActivityRepository) {
        return factory.createPurchasePresenter(mobileOperatorAbonamentPurchase, googlePlayDisposablePurchase, googlePlaySubscriptionPurchase, billingProductListWrapper, finishStoreActivityRepository);
    }

    /**
     * Builds a SettingsInputViewModel, with the schedulers first.
     */
    public static final ViewModel createResourcePresenter(ProviderRegistry appSchedulers, ResourceAccessor resourceProvider) {
        return factory.createResourcePresenter(appSchedulers, resourceProvider);
    }

    /**
     * Builds a LanguageViewModel; see createMainSchedulerPresenter for the other methods with the
     * same signature.
     */
    public static final ViewModel createSchedulerPresenter(ProviderRegistry appSchedulers) {
        return factory.createSchedulerPresenter(appSchedulers);
    }

    /**
     * Builds a FlagsViewModel from the schedulers alone.
     */
    public static final ViewModel createSchedulersOnlyPresenter(ProviderRegistry appSchedulers) {
        return factory.createSchedulersOnlyPresenter(appSchedulers);
    }

    /**
     * Builds a SpeedUpdatePresenter. The AddressSettingsController goes in under the name
     * licenseLimitRepository, and a null there is reported by that name.
     */
    public static final ViewModel createSpeedUpdatePresenter(RouteSettings model, PipRepository pipRepository, SpeedUpdateRepository speedUpdateRepository, AddressSettingsController licenseLimitRepository, ProviderRegistry appSchedulers) {
        return factory.createSpeedUpdatePresenter(model, pipRepository, speedUpdateRepository, licenseLimitRepository, appSchedulers);
    }

    /**
     * Does the actual construction. Each method runs one Intrinsics.checkNotNullParameter call per
     * parameter in declaration order, then makes a single constructor call and returns the result
     * typed as ViewModel. Because the checks run first, a null argument throws before any view
     * model exists, and only the first null is reported. For example,
     * createLicensePresenter(schedulers, brand, null) passes two checks, then throws naming
     * licenseManagerWrapper.
     */
    public static final class ScreenFactoryImpl {
        /**
         * Plain constructor; the class has no fields to set.
         */
        public ScreenFactoryImpl() {
        }

        /**
         * Takes a DefaultConstructorMarker, ignores it and delegates to the no-argument
         * constructor. The shared factory field is created through this form, with null.
         */
        public ScreenFactoryImpl(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final ViewModel createConfigPresenter(AppConfig2 config) {
            // The name handed to checkNotNullParameter is a string literal. Renaming a parameter
            // without updating it leaves failure messages naming the old parameter.
            Intrinsics.checkNotNullParameter(config, "config");
            return new MapToggleViewModel(config);
        }

        public final ViewModel createNightlyDownloadPresenter(DownloadUtilWrapper downloadUtilWrapper, BrandResourcesWrapper brandResourcesWrapper, NightlyUpdateDownloadStatus nightlyUpdateDownloadStatus, ProviderRegistry appSchedulers) {
            Intrinsics.checkNotNullParameter(downloadUtilWrapper, "downloadUtilWrapper");
            Intrinsics.checkNotNullParameter(brandResourcesWrapper, "brandResourcesWrapper");
            Intrinsics.checkNotNullParameter(nightlyUpdateDownloadStatus, "nightlyUpdateDownloadStatus");
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            return new NightlyDownloadPresenter(downloadUtilWrapper, brandResourcesWrapper, nightlyUpdateDownloadStatus, appSchedulers);
        }

        public final ViewModel createLicensePresenter(ProviderRegistry appSchedulers, BrandResourcesWrapper brandResourcesWrapper, LicenseManagerWrapper licenseManagerWrapper) {
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            Intrinsics.checkNotNullParameter(brandResourcesWrapper, "brandResourcesWrapper");
            Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
            return new MapUpdatedViewModel(appSchedulers, brandResourcesWrapper, licenseManagerWrapper);
        }

        public final ViewModel createSchedulerPresenter(ProviderRegistry appSchedulers) {
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            // Only the schedulers are checked and passed; LanguageViewModel gets no other input
            // from this factory.
            return new LanguageViewModel(appSchedulers);
        }

        public final ViewModel createNetworkModelPresenter(PlaceSearcherListModel model, StateQuery networkWrapper) {
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(networkWrapper, "networkWrapper");
            return new OnlineSearchViewModel(model, networkWrapper);
        }

        public final ViewModel createLaneAssistantPresenter(ItemSource laneAssistantUseCase, LaneAssistResourceProvider laneAssistantResourceProvider, PipRepository pipRepository, ProviderRegistry schedulers) {
            Intrinsics.checkNotNullParameter(laneAssistantUseCase, "laneAssistantUseCase");
            Intrinsics.checkNotNullParameter(laneAssistantResourceProvider, "laneAssistantResourceProvider");
            Intrinsics.checkNotNullParameter(pipRepository, "pipRepository");
            Intrinsics.checkNotNullParameter(schedulers, "schedulers");
            return new LaneAssistantPresenter(laneAssistantUseCase, laneAssistantResourceProvider, pipRepository, schedulers);
        }

        /**
         * Builds a LocalDataUserAskViewModel from the user-ask model.
         */
        public final ViewModel createBannerPresenter(LocalDataUserAskModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            return new LocalDataUserAskViewModel(model);
        }

        public final ViewModel createPurchasePresenter(BillingStatusViewModel mobileOperatorAbonamentPurchase, LicenseStateViewModel googlePlayDisposablePurchase, GooglePlaySubscriptionPurchase googlePlaySubscriptionPurchase, BillingProductList billingProductListWrapper, BooleanToggle finishStoreActivityRepository) {
            Intrinsics.checkNotNullParameter(mobileOperatorAbonamentPurchase, "mobileOperatorAbonamentPurchase");
            Intrinsics.checkNotNullParameter(googlePlayDisposablePurchase, "googlePlayDisposablePurchase");
            Intrinsics.checkNotNullParameter(googlePlaySubscriptionPurchase, "googlePlaySubscriptionPurchase");
            Intrinsics.checkNotNullParameter(billingProductListWrapper, "billingProductListWrapper");
            Intrinsics.checkNotNullParameter(finishStoreActivityRepository, "finishStoreActivityRepository");
            return new StoreViewModel(mobileOperatorAbonamentPurchase, googlePlayDisposablePurchase, googlePlaySubscriptionPurchase, billingProductListWrapper, finishStoreActivityRepository);
        }

        public final ViewModel createDetourPresenter(ItemPresenter detourRepository, AnalyticsTracker2 removeAllDetoursUseCase, HideDetourUseCase hideDetourUseCase, DetourAnalyticsTracker toggleDetourButtonsUseCase, AnalyticsWrapper analyticsWrapper, ProviderRegistry appSchedulers) {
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
        public final ViewModel createSpeedUpdatePresenter(RouteSettings model, PipRepository pipRepository, SpeedUpdateRepository speedUpdateRepository, AddressSettingsController licenseLimitRepository, ProviderRegistry appSchedulers) {
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(pipRepository, "pipRepository");
            Intrinsics.checkNotNullParameter(speedUpdateRepository, "speedUpdateRepository");
            Intrinsics.checkNotNullParameter(licenseLimitRepository, "licenseLimitRepository");
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            return new SpeedUpdatePresenter(model, pipRepository, speedUpdateRepository, licenseLimitRepository, appSchedulers);
        }

        public final ViewModel createMergeConflictPresenter(MergeConflictUserAskModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            return new MapCloudMergeViewModel(model);
        }

        public final ViewModel createAutoMapaPresenter(AutoMapaWrapper autoMapaWrapper, LicenseManagerWrapper licenseManagerWrapper, StringCallback2 toastWrapper, ResourceAccessor resourceProvider, MapUpdateRepository mapUpdateRepository, EditionUseCase getAutoMapaEditionUseCase, PreferenceStore4 sharedPrefSynchronizedWrapper, MapVersionRepository mapVersionRepository, Presenter2 configWrapper, ProviderRegistry appSchedulers) {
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
            // AppBase.isOnlineVersion() is read on each call and passed as the fourth constructor
            // argument, right after toastWrapper. Callers have no parameter through which to
            // supply or override it.
            return new LicensedMapUpdater(autoMapaWrapper, licenseManagerWrapper, toastWrapper, AppBase.isOnlineVersion(), resourceProvider, mapUpdateRepository, getAutoMapaEditionUseCase, sharedPrefSynchronizedWrapper, mapVersionRepository, configWrapper, appSchedulers);
        }

        public final ViewModel createAutoMapaUpdatePresenter(AutoMapaWrapper autoMapaWrapper, LicenseManagerWrapper licenseManagerWrapper, StringCallback2 toastWrapper, ResourceAccessor resourceProvider, MapUpdateRepository mapUpdateRepository, EditionUseCase getAutoMapaEditionUseCase, PreferenceStore4 sharedPrefSynchronizedWrapper, MapVersionRepository mapVersionRepository, Presenter2 configWrapper, ProviderRegistry appSchedulers) {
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
            // Same checks as createAutoMapaPresenter, but three values go in between toastWrapper
            // and resourceProvider: the literals true and false in fourth and fifth place, then
            // AppBase.isOnlineVersion() in sixth. Swapping the two literals still compiles, since
            // both are booleans.
            return new MapAboutViewModel(autoMapaWrapper, licenseManagerWrapper, toastWrapper, true, false, AppBase.isOnlineVersion(), resourceProvider, mapUpdateRepository, getAutoMapaEditionUseCase, sharedPrefSynchronizedWrapper, mapVersionRepository, configWrapper, appSchedulers);
        }

        public final ViewModel createDiskSpacePresenter(DeviceStorageInfo diskSpaceWrapper, ResourceAccessor resourceProvider) {
            Intrinsics.checkNotNullParameter(diskSpaceWrapper, "diskSpaceWrapper");
            Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
            return new ChooseDeviceViewModel(diskSpaceWrapper, resourceProvider);
        }

        public final ViewModel createBrandPresenter(ImportModel model, BrandResourcesWrapper brandResourcesWrapper) {
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(brandResourcesWrapper, "brandResourcesWrapper");
            return new PermissionDialogViewModel(model, brandResourcesWrapper);
        }

        public final ViewModel createResourcePresenter(ProviderRegistry appSchedulers, ResourceAccessor resourceProvider) {
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
            return new SettingsInputViewModel(appSchedulers, resourceProvider);
        }

        /**
         * Builds a DashboardViewModel.
         */
        public final ViewModel createBasicModelPresenter(DashboardModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            return new DashboardViewModel(model);
        }

        public final ViewModel createMenuModelPresenter(MenuModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            return new PointOptionsBarMenuViewModel(model);
        }

        public final ViewModel createOverlayButtonsPresenter(OverlayButtonsModel overlayButtonsModel, ProviderRegistry appSchedulers) {
            Intrinsics.checkNotNullParameter(overlayButtonsModel, "overlayButtonsModel");
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            return new OverlayButtonsViewModel(overlayButtonsModel, appSchedulers);
        }

        public final ViewModel createMapsStatusPresenter(ProviderRegistry appSchedulers, MapDownloadManager mapsStatusRepository, StateHolder switchDownloadModeRepository, SwitchDownloadModeHolder switchDownloadModeUseCase, MapsStatusController downloadMapsInitUseCase) {
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            Intrinsics.checkNotNullParameter(mapsStatusRepository, "mapsStatusRepository");
            Intrinsics.checkNotNullParameter(switchDownloadModeRepository, "switchDownloadModeRepository");
            Intrinsics.checkNotNullParameter(switchDownloadModeUseCase, "switchDownloadModeUseCase");
            Intrinsics.checkNotNullParameter(downloadMapsInitUseCase, "downloadMapsInitUseCase");
            return new MapDownloadModeViewModel(appSchedulers, mapsStatusRepository, switchDownloadModeRepository, switchDownloadModeUseCase, downloadMapsInitUseCase);
        }

        public final ViewModel createCarAppPresenter(PointOptionsBarModel pointOptionsBarModel, AndroidAutoService carAppRepository) {
            Intrinsics.checkNotNullParameter(pointOptionsBarModel, "pointOptionsBarModel");
            Intrinsics.checkNotNullParameter(carAppRepository, "carAppRepository");
            // The AndroidAutoService is passed through as received; this factory only checks that
            // it is not null.
            return new CarSearchViewModel(pointOptionsBarModel, carAppRepository);
        }

        public final ViewModel createAnalyticsPresenter(AnalyticsWrapper analyticsWrapper, ProviderRegistry appSchedulers) {
            Intrinsics.checkNotNullParameter(analyticsWrapper, "analyticsWrapper");
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            return new PhoneNumberViewModel(analyticsWrapper, appSchedulers);
        }

        public final ViewModel createMainSchedulerPresenter(ProviderRegistry appSchedulers) {
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            // Builds a PermissionViewModel from the schedulers, the same single input that
            // LanguageViewModel and FlagsViewModel receive in their factory methods.
            return new PermissionViewModel(appSchedulers);
        }

        public final ViewModel createPlaySubscriptionPresenter(LicenseManagerWrapper licenseManagerWrapper, BillingProductList billingProductListWrapper, PlaybackInfo mobileNetworkWrapper, ResourceAccessor resourceProvider, PlaySubscriptionRepository playSubscriptionRepository, ProviderRegistry appSchedulers) {
            Intrinsics.checkNotNullParameter(licenseManagerWrapper, "licenseManagerWrapper");
            Intrinsics.checkNotNullParameter(billingProductListWrapper, "billingProductListWrapper");
            Intrinsics.checkNotNullParameter(mobileNetworkWrapper, "mobileNetworkWrapper");
            Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
            Intrinsics.checkNotNullParameter(playSubscriptionRepository, "playSubscriptionRepository");
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            return new SubscriptionViewModel2(licenseManagerWrapper, billingProductListWrapper, mobileNetworkWrapper, resourceProvider, playSubscriptionRepository, appSchedulers);
        }

        public final ViewModel createSchedulersOnlyPresenter(ProviderRegistry appSchedulers) {
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            return new FlagsViewModel(appSchedulers);
        }

        public final ViewModel createPlaceSelectionPresenter(PlaceSelectionModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            return new ToggleViewModel(model);
        }

        /**
         * Builds the search window's SearchViewModel.
         */
        public final ViewModel createSearchSessionPresenter(SearchSession model) {
            Intrinsics.checkNotNullParameter(model, "model");
            // SearchViewModel is named by its full package path here rather than through an
            // import.
            return new pl.galnovex.common.searchwindow.viewmodel.SearchViewModel(model);
        }

        public final ViewModel createEmptyPresenter() {
            // There is no input to check; each call builds and returns a new
            // LicenseDialogViewModel.
            return new LicenseDialogViewModel();
        }

        public final ViewModel createMapDataUpdatePresenter(MapDataUpdateDialogModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            // Like every other factory method, this one returns a new instance on each call and
            // keeps no reference to it.
            return new MapDataUpdateViewModel(model);
        }
    }
}
