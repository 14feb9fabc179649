/*
 * Static provider that supplies dependency injection with a PipVisibilityChecker.Config built by
 * FeatureFactory. It draws on state sources such as permissions, GPS, loading visibility,
 * navigation, picture-in-picture and split screen. The class keeps no fields of its own.
 */
package unnamed;

import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;

import pl.galnovex.common.androidauto.services.AndroidAutoService;
import pl.galnovex.core.splitscreen.SplitScreenRepository;
import dagger.internal.Preconditions;

public final class PipVisibilityCheckerProviderFactory implements ObjectProvider<PipVisibilityChecker.Config> {
    /**
     * Forwards all twelve collaborators to FeatureFactory in the order received and wraps the new
     * config with Preconditions.checkNotNullFromProvides; no argument is checked here.
     */
    public static PipVisibilityChecker.Config provide(Toggleable toggleable, PermissionManager permissionManager, GpsStateChecker gpsStateChecker, LoadingVisibilityStore loadingVisibilityStore, ApplicationNavigationRepository applicationNavigationRepository, PipRepository pipRepository, AndroidAutoService androidAutoService, AutoMapaWrapper autoMapaWrapper, SplitScreenRepository splitScreenRepository, Radio2DinState radioDinState, NavigationInfoRepository navigationInfoRepository, FlutterRouteNameRepository flutterRouteNameRepository) {
        // checkNotNullFromProvides throws NullPointerException when FeatureFactory returns null,
        // so callers never receive a null config.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createPipVisibilityCheckerConfig(toggleable, permissionManager, gpsStateChecker, loadingVisibilityStore, applicationNavigationRepository, pipRepository, androidAutoService, autoMapaWrapper, splitScreenRepository, radioDinState, navigationInfoRepository, flutterRouteNameRepository));
    }
}
