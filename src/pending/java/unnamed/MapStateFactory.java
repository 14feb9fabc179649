package unnamed;

import dagger.internal.Preconditions;

public final class MapStateFactory implements ObjectProvider<MapState> {

    /**
     * Passes a newly created MapState through Preconditions.checkNotNullFromProvides.
     */
    public static MapState create() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createMapState());
    }
}
