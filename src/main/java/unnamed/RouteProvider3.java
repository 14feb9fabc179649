package unnamed;

import dagger.internal.Preconditions;

public final class RouteProvider3 implements ObjectProvider<NavigateToPointUseCase> {
    /**
     * Builds the use case from the config and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static NavigateToPointUseCase create(NavigateToPointUseCaseConfig navigateToPointConfig) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.provideNavigateToPointUseCase(navigateToPointConfig));
    }
}
