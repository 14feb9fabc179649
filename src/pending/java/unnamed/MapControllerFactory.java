package unnamed;

import dagger.internal.Preconditions;

/**
 * Creates the map controller from the given provider.
 */
public final class MapControllerFactory implements InstanceFactory<MapController2> {

    /**
     * The provider is passed straight to ComponentFactory5.createMapController, and the result
     * goes through Preconditions.checkNotNullFromProvides.
     */
    public static MapController2 convert(Provider5<RawResponse> provider) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createMapController(provider));
    }
}
