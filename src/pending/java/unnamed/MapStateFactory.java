package unnamed;

public final class MapStateFactory implements ObjectProvider<MapState> {

    /**
     * Passes a newly created MapState through Providers.of.
     */
    public static MapState create() {
        return Providers.of(FeatureFactory.createMapState());
    }
}
