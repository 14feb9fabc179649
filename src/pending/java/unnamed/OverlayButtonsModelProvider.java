package unnamed;

import pl.galnovex.common.map.ui.mvvm.navigationpoint.NavigationPointRepository;
import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;
import dagger.internal.Preconditions;

public final class OverlayButtonsModelProvider implements ObjectProvider<OverlayButtonsModel> {
    /**
     * Builds a new overlay buttons model on every call. All ten dependencies go straight to
     * FeatureFactory in the same order, then through Preconditions.checkNotNullFromProvides.
     */
    public static OverlayButtonsModel provide(RouteVisibilityController routeVisibilityController, NavigationPointRepository menuRepository, LoadingVisibilityStore navigationLoadingVisibilityStore, ViewModeHolder viewModeHolder, SpeedHolder speedHolder, AngleGate angleGate, ChangeMapViewModeUseCase changeMapViewModeUseCase, CameraStateHolder cameraActionsHolder, DetourDismisser detourUseCase, PipRepository getPopupFeatureUseCase) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createOverlayButtonsModel(routeVisibilityController, menuRepository, navigationLoadingVisibilityStore, viewModeHolder, speedHolder, angleGate, changeMapViewModeUseCase, cameraActionsHolder, detourUseCase, getPopupFeatureUseCase));
    }
}
