package unnamed;

public final class RoadSignsCallbackProvider implements ObjectProvider<RoadSignsCallback> {

    public static RoadSignsCallback provide() {
        // Each call asks FeatureFactory afresh, then passes the result through
        // Providers.requireNonNull.
        return Providers.requireNonNull(FeatureFactory.createRoadSignsCallback());
    }

}
