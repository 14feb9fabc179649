package unnamed;

public final class ClockProviderFactory implements ObjectProvider<RouteOptionsHolder> {
    /**
     * Builds a new holder on every call and passes it to Providers.of.
     */
    public static RouteOptionsHolder provide() {
        return Providers.of(FeatureFactory.createRouteOptionsHolder());
    }
}
