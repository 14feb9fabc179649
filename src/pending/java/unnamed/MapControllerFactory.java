package unnamed;

/**
 * Creates the map controller from the given provider.
 */
public final class MapControllerFactory implements InstanceFactory<MapController2> {

    /**
     * The provider is passed straight to ComponentFactory5.createMapController, and the result
     * goes through Providers.requireNonNull.
     */
    public static MapController2 convert(Provider5<RawResponse> provider) {
        return Providers.requireNonNull(ComponentFactory5.createMapController(provider));
    }
}
