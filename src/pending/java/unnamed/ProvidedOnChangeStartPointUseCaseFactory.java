package unnamed;

public final class ProvidedOnChangeStartPointUseCaseFactory implements ObjectProvider<OnChangeStartPointUseCase> {
    /**
     * Creates the start-point change use case from tracking consent and the AutoMapa wrapper.
     */
    public static OnChangeStartPointUseCase provide(TrackingConsentStore trackingConsentStore, AutoMapaWrapper autoMapaWrapper) {
        return Providers.wrap(FeatureFactory.createOnChangeStartPointUseCase(trackingConsentStore, autoMapaWrapper));
    }
}
