package unnamed;

public final class RouteProviderFactory implements ObjectProvider<LoadPinRouteUseCase> {
    /**
     * Creates a LoadPinRouteUseCase from the three dependencies and wraps it via Wrappers.wrap.
     */
    public static LoadPinRouteUseCase create(LicenseManagerWrapper mapFacadeHelper, ResourceAccessor sessionHolder, StateQuery sensorsDataFacade) {
        return Wrappers.wrap(FeatureFactory.createLoadPinRouteUseCase(mapFacadeHelper, sessionHolder, sensorsDataFacade));
    }
}
