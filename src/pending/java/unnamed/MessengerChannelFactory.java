package unnamed;

import io.flutter.plugin.common.BinaryMessenger;

public final class MessengerChannelFactory implements ObjectProvider<RoadLoadChannelHandler> {
    /**
     * Delegates to ChannelFactory2 with the use case and messenger.
     */
    public static RoadLoadChannelHandler create(LoadPinRouteUseCase useCase, BinaryMessenger messenger) {
        return Providers.of(ChannelFactory2.createRouteLoadChannel(useCase, messenger));
    }
}
