package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

public final class FlutterChannelFactory implements ObjectProvider<DeliveriesRouteFetchChannel> {
    public FlutterChannelFactory() {
    }

    /**
     * Static, so no factory instance is needed; the created channel goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static DeliveriesRouteFetchChannel create(DeliveryRequester deliveryRequester, CloseDeliveriesRoutePromptUseCase closeDeliveriesRoutePromptUseCase, BinaryMessenger binaryMessenger) {
        return Preconditions.checkNotNullFromProvides(ChannelRegistry.createDeliveriesRouteChannel(deliveryRequester, closeDeliveriesRoutePromptUseCase, binaryMessenger));
    }

}
