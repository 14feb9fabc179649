package unnamed;

public final class RoutePlanFactory implements ObjectProvider<DetourController> {
    /**
     * The detour controller built by FeatureFactory passes through Providers.requireProvided
     * before return.
     */
    public static DetourController create(ItemPresenter itemPresenter, AutoMapaWrapper autoMapaWrapper, AnalyticsWrapper analyticsWrapper) {
        return Providers.requireProvided(FeatureFactory.createDetourController(itemPresenter, autoMapaWrapper, analyticsWrapper));
    }
}
