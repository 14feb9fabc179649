package unnamed;

public final class MapControllerProvider implements ObjectProvider<MapController2> {
    /**
     * Static factory that wraps the controller FeatureFactory builds from the given provider.
     */
    public static MapController2 provide(Provider5<MapControllerDependency> provider) {
        return Providers.of(FeatureFactory.createMapController(provider));
    }
}
