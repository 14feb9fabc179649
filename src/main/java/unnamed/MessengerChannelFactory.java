/*
 * Provider factory whose static create builds the route-loading channel handler from the use case
 * and the Flutter messenger; it throws if that result is null.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import dagger.internal.Preconditions;

public final class MessengerChannelFactory implements ObjectProvider<RoadLoadChannelHandler> {
    public static RoadLoadChannelHandler create(LoadPinRouteUseCase useCase, BinaryMessenger messenger) {
        return Preconditions.checkNotNullFromProvides(ChannelFactory2.createRouteLoadChannel(useCase, messenger));
    }
}
