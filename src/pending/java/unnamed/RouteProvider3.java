package unnamed;

public final class RouteProvider3 implements ObjectProvider<NavigateToPointUseCase> {
    /**
     * Builds the use case from the config and passes it through Providers.wrap.
     */
    public static NavigateToPointUseCase create(NavigateToPointConfig navigateToPointConfig) {
        return Providers.wrap(FeatureFactory.createNavigateToPointUseCase(navigateToPointConfig));
    }
}
