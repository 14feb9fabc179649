package unnamed;

import dagger.internal.Preconditions;

public final class RouteVisibilityProviderFactory implements ObjectProvider<RouteVisibilityController> {
    /**
     * Builds a new controller on each call and returns it through Preconditions.checkNotNullFromProvides.
     */
    public static RouteVisibilityController provide(LoadingVisibilityStore loadingVisibilityStore, UiControlsManager uiControlsManager, ProviderRegistry appSchedulers) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createRouteVisibilityController(loadingVisibilityStore, uiControlsManager, appSchedulers));
    }
}
