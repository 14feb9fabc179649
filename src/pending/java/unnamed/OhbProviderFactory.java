package unnamed;

public final class OhbProviderFactory implements ObjectProvider<RouteUpdatedRepository> {
    /**
     * Builds the object with FeatureFactory.createOhb and wraps it with Providers.wrap; keeps no
     * state.
     */
    public static RouteUpdatedRepository create() {
        return Providers.wrap(FeatureFactory.createOhb());
    }
}
