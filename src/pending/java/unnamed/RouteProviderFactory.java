package unnamed;

import dagger.internal.Preconditions;

public final class RouteProviderFactory implements ObjectProvider<SpeedWarningMonitor> {
    /**
     * Each call builds the monitor through FeatureFactory and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static SpeedWarningMonitor create(LoadingVisibilityStore loadingVisibilityStore, RouteOptionsHolder routeOptionsHolder, SingletonBase singletonBase, ProviderRegistry providerRegistry) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.provideSpeedWarningMonitor(loadingVisibilityStore, routeOptionsHolder, singletonBase, providerRegistry));
    }

    /**
     * Creates a LoadPinRouteUseCase from the three dependencies and wraps it via Preconditions.checkNotNullFromProvides.
     */
    public static LoadPinRouteUseCase create(LicenseManagerWrapper mapFacadeHelper, ResourceAccessor sessionHolder, StateQuery sensorsDataFacade) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createLoadPinRouteUseCase(mapFacadeHelper, sessionHolder, sensorsDataFacade));
    }
}
