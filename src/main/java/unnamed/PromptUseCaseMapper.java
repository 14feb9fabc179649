package unnamed;

import dagger.internal.Preconditions;

public final class PromptUseCaseMapper implements ObjectProvider<CloseDeliveriesRoutePromptUseCase> {

    public static CloseDeliveriesRoutePromptUseCase toPromptUseCase(final DeliveryRepository store) {
        // The use case is built from the store and passed through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.provideCloseDeliveriesRoutePromptUseCase(store));
    }
}
