package unnamed;

public final class RouteVisibilityProviderFactory implements ObjectProvider<RouteVisibilityController> {
    /**
     * Builds a new controller on each call and returns it through Providers.wrap.
     */
    public static RouteVisibilityController provide(LoadingVisibilityStore loadingVisibilityStore, UiControlsManager uiControlsManager, ProviderRegistry appSchedulers) {
        return Providers.wrap(FeatureFactory.createRouteVisibilityController(loadingVisibilityStore, uiControlsManager, appSchedulers));
    }
}
