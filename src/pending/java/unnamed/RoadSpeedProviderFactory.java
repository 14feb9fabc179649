package unnamed;

public final class RoadSpeedProviderFactory implements ObjectProvider<RoadSpeedProvider> {

    /**
     * Builds the road speed provider from the given setting and passes it through
     * Providers.singleton.
     */
    public static RoadSpeedProvider create(RoadSpeedSetting setting) {
        return Providers.singleton(ComponentFactory5.providerOfRoadSpeedSetting(setting));
    }

}
