package unnamed;


import pl.galnovex.common.map.ui.mvvm.currentlocation.model.CurrentLocationRepository;
import dagger.internal.Preconditions;

public final class PointOptionsBarModelFactory implements ObjectProvider<PointOptionsBarModel> {

    /**
     * This static factory passes all twelve dependencies to
     * FeatureFactory.createPointOptionsBarModel in its parameter order and returns the result
     * through Preconditions.checkNotNullFromProvides. Keep that order when changing either signature.
     */
    public static PointOptionsBarModel create(FocusedIconState focusedIconState, CurrentLocationRepository currentLocationRepository, ItemPresenter itemPresenter, CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase, NavigateToPointUseCase navigateToPointUseCase, NavigateToPointWithoutResettingStartUseCase editionRequestSubmitter, ScreenFactory screenFactory, ConfigRequestFactory configRequestFactory, RouteShownUseCase routeShownUseCase, ResourceAccessor resourceAccessor, ProviderRegistry providerRegistry, GpsPositionHolder gpsPositionHolder) {
         return Preconditions.checkNotNullFromProvides(FeatureFactory.createPointOptionsBarModel(focusedIconState, currentLocationRepository, itemPresenter, cancelPointOptionsBarUseCase, navigateToPointUseCase, editionRequestSubmitter, screenFactory, configRequestFactory, routeShownUseCase, resourceAccessor, providerRegistry, gpsPositionHolder));
    }
}
