package unnamed;

import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * ScreenFactories' factory methods that nothing in the tree calls and whose classes are not in the
 * tree. They stand here, out of the build, so that ScreenFactories builds; nothing else changed in
 * them.
 */
public final class UncalledScreenFactories {
    public static final ScreenFactoryImpl factory = new ScreenFactoryImpl();

    public static final BaseViewModel createCompassConfigPresenter(CompassConfigPresenter.CompassConfigSource config) {
        return factory.createCompassConfigPresenter(config);
    }

    public static final BaseViewModel createConfigHolderPresenter(ConfigHolderPresenter.Config config) {
        return factory.createConfigHolderPresenter(config);
    }

    public static final BaseViewModel createDownloadListPresenter(UpdateListManager downloadRepository, BrandResourcesWrapper brandResourcesWrapper, DeviceStorageInfo diskSpaceWrapper, LongToStringConverter convertSizeWrapper, StateQuery networkWrapper, Dispatcher4 downloadServiceRepository, SlideshowPresenter slideShowRepository, ProviderRegistry appSchedulers, MapItemProvider availableMapItemsProvider) {
        return factory.createDownloadListPresenter(downloadRepository, brandResourcesWrapper, diskSpaceWrapper, convertSizeWrapper, networkWrapper, downloadServiceRepository, slideShowRepository, appSchedulers, availableMapItemsProvider);
    }

    public static final BaseViewModel createMobileAbonamentDialogPresenter(DisableMobileAbonamentDialogMessage disableMobileAbonamentDialogMessage, UseCaseDisableMobileAbonament useCaseDisableMobileAbonament) {
        return factory.createMobileAbonamentDialogPresenter(disableMobileAbonamentDialogMessage, useCaseDisableMobileAbonament);
    }

    public static final BaseViewModel createMainPresenter(MainModel model) {
        return factory.createMainPresenter(model);
    }

    public static final BaseViewModel createNextManeuversPresenter(NavigationStateStore nextManeuversUseCase, RouteVisibilityController2 routePreviewSwitchUseCase, PipRepository pipRepository, SingletonBase unitsProvider, ProviderRegistry appSchedulers) {
        return factory.createNextManeuversPresenter(nextManeuversUseCase, routePreviewSwitchUseCase, pipRepository, unitsProvider, appSchedulers);
    }

    public static final BaseViewModel createSimpleModelPresenter(RoutePointSummaryModel model) {
        return factory.createSimpleModelPresenter(model);
    }

    public static final class ScreenFactoryImpl {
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
         * As with the compass factory, the config type is nested in the class it configures.
         */
        public final BaseViewModel createConfigHolderPresenter(ConfigHolderPresenter.Config config) {
            Intrinsics.checkNotNullParameter(config, "config");
            return new ConfigHolderPresenter(config);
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
         * Builds a DisableMobileAbonamentViewModel from the dialog message and its use case.
         */
        public final BaseViewModel createMobileAbonamentDialogPresenter(DisableMobileAbonamentDialogMessage disableMobileAbonamentDialogMessage, UseCaseDisableMobileAbonament useCaseDisableMobileAbonament) {
            Intrinsics.checkNotNullParameter(disableMobileAbonamentDialogMessage, "disableMobileAbonamentDialogMessage");
            Intrinsics.checkNotNullParameter(useCaseDisableMobileAbonament, "useCaseDisableMobileAbonament");
            return new DisableMobileAbonamentViewModel(disableMobileAbonamentDialogMessage, useCaseDisableMobileAbonament);
        }

        /**
         * Builds a MainViewModel2.
         */
        public final BaseViewModel createMainPresenter(MainModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            return new MainViewModel2(model);
        }

        /**
         * Builds a ManeuverViewModel; schedulers come last.
         */
        public final BaseViewModel createNextManeuversPresenter(NavigationStateStore nextManeuversUseCase, RouteVisibilityController2 routePreviewSwitchUseCase, PipRepository pipRepository, SingletonBase unitsProvider, ProviderRegistry appSchedulers) {
            Intrinsics.checkNotNullParameter(nextManeuversUseCase, "nextManeuversUseCase");
            Intrinsics.checkNotNullParameter(routePreviewSwitchUseCase, "routePreviewSwitchUseCase");
            Intrinsics.checkNotNullParameter(pipRepository, "pipRepository");
            Intrinsics.checkNotNullParameter(unitsProvider, "unitsProvider");
            Intrinsics.checkNotNullParameter(appSchedulers, "appSchedulers");
            return new ManeuverViewModel(nextManeuversUseCase, routePreviewSwitchUseCase, pipRepository, appSchedulers);
        }

        /**
         * Builds a ClickAction from the route point summary model.
         */
        public final BaseViewModel createSimpleModelPresenter(RoutePointSummaryModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            return new ClickAction(model);
        }

    }
}
