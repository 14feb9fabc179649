package unnamed;

public final class PromptUseCaseMapper implements ObjectProvider<CloseDeliveriesRoutePromptUseCase> {

    public static CloseDeliveriesRoutePromptUseCase toPromptUseCase(final DeliveryRouteStore store) {
        // The use case is built from the store and passed through Providers.checkProvided.
        return Providers.checkProvided(FeatureFactory.createPromptUseCase(store));
    }
}
