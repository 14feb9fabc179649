package unnamed;

import dagger.internal.Preconditions;

public final class RouteLoadResourceConverter implements ProviderFactory<RoadLoadChannelHandler>
{
    public static RoadLoadChannelHandler convert(final LoadPinRouteUseCase useCase) {
        // Builds the route load channel for the use case and passes it through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createRouteLoadChannel(useCase));
    }
}
