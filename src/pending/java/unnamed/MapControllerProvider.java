package unnamed;

import dagger.internal.Preconditions;

public final class MapControllerProvider implements ObjectProvider<MapController2> {

    /**
     * Static factory that wraps the controller FeatureFactory builds from the given provider.
     * Hands the provider itself, not a resolved controller, to the factory.
     */
    public static MapController2 provide(Provider5<SoundsOptionController> useCaseProvider) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createMapController(useCaseProvider));
    }
}
