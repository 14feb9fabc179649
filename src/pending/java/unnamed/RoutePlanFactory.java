package unnamed;

import dagger.internal.Preconditions;

public final class RoutePlanFactory implements ObjectProvider<DetourController> {
    /**
     * The detour controller built by FeatureFactory passes through Preconditions.checkNotNullFromProvides
     * before return.
     */
    public static DetourController create(ItemPresenter itemPresenter, AutoMapaWrapper autoMapaWrapper, AnalyticsWrapper analyticsWrapper) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createDetourController(itemPresenter, autoMapaWrapper, analyticsWrapper));
    }
}
