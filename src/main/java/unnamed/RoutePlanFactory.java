package unnamed;

import dagger.internal.Preconditions;

public final class RoutePlanFactory implements ObjectProvider<ShowDetourUseCase> {
    /**
     * The detour controller built by FeatureFactory passes through Preconditions.checkNotNullFromProvides
     * before return.
     */
    public static ShowDetourUseCase create(ItemPresenter itemPresenter, AutoMapaWrapper autoMapaWrapper, AnalyticsWrapper analyticsWrapper) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.provideDetourController(itemPresenter, autoMapaWrapper, analyticsWrapper));
    }
}
