package unnamed;

import dagger.internal.Preconditions;

public final class EventMapper implements ObjectProvider<DeliveriesRouteFetchChannel> {

    public static DeliveriesRouteFetchChannel map(
            DeliveryRequester deliveryRequester,
            CloseDeliveriesRoutePromptUseCase closeDeliveriesRoutePromptUseCase
    ) {
        // Static; the channel is built from the requester and the prompt use case, then wrapped by
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createDeliveriesRouteFetchChannel(deliveryRequester, closeDeliveriesRoutePromptUseCase));
    }

}
