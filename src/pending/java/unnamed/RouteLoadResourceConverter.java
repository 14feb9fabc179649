package unnamed;

public final class RouteLoadResourceConverter implements ProviderFactory<RoadLoadChannelHandler>
{
    public static RoadLoadChannelHandler convert(final LoadPinRouteUseCase useCase) {
        // Builds the route load channel for the use case and passes it through Providers.wrap.
        return Providers.wrap(MapChannelFactory.Companion.createRouteLoadChannel(useCase));
    }
}
