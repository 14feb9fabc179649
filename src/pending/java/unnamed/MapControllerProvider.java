package unnamed;

public final class MapControllerProvider implements ObjectProvider<MapController2> {

    /**
     * Hands the provider itself, not a resolved controller, to the factory.
     */
    public static MapController2 provide(Provider5<SoundsOptionController> useCaseProvider) {
        return Providers.of(FeatureFactory.createMapController(useCaseProvider));
    }
}
