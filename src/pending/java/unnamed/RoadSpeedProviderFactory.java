package unnamed;

import dagger.internal.Preconditions;

public final class RoadSpeedProviderFactory implements ObjectProvider<RoadSpeedProvider> {

    /**
     * Builds the road speed provider from the given setting and passes it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static RoadSpeedProvider create(RoadSpeedSetting setting) {
        return Preconditions.checkNotNullFromProvides(UncalledComponentProviders.providerOfRoadSpeedSetting(setting));
    }

}
