package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

public final class FlutterChannelFactory implements ObjectProvider<DeliveriesRouteFetchChannel> {
    public FlutterChannelFactory() {
    }

    /**
     * Static, so no factory instance is needed; the created channel goes through
     * Providers.checkNotNull before it is returned.
     */
    public static DeliveriesRouteFetchChannel create(DeliveryRequester deliveryRequester, CloseDeliveriesRoutePromptUseCase closeDeliveriesRoutePromptUseCase, BinaryMessenger binaryMessenger) {
        return Providers.checkNotNull(ChannelRegistry.createDeliveriesRouteChannel(deliveryRequester, closeDeliveriesRoutePromptUseCase, binaryMessenger));
    }

}
