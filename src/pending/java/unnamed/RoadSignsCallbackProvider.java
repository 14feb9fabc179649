package unnamed;

import dagger.internal.Preconditions;

public final class RoadSignsCallbackProvider implements ObjectProvider<RoadSignsCallback> {

    public static RoadSignsCallback provide() {
        // Each call asks FeatureFactory afresh, then passes the result through
        // Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createRoadSignsCallback());
    }

}
