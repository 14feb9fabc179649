/*
 * A static factory that builds a StartupController through FeatureFactory from the three arguments
 * and returns the result of Preconditions.checkNotNullFromProvides.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class StartupControllerProvider implements ObjectProvider<StartupController> {
    public static StartupController create(LoadingVisibilityStore visibilityStore, ChangeMapViewModeUseCase changeMapViewModeUseCase, CancelPointOptionsBarUseCase cancelPointOptionsBarUseCase) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createStartupController(visibilityStore, changeMapViewModeUseCase, cancelPointOptionsBarUseCase));
    }
}
