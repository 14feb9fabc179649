package unnamed;

import dagger.internal.Preconditions;

public final class HighwaySpeedResourceConverter implements ProviderFactory<HighwaySpeedProvider> {
    /**
     * Builds the highway speed provider from the setting and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static HighwaySpeedProvider convert(final HighwaySpeedSetting hwsEnabledSetting) {
        return Preconditions.checkNotNullFromProvides(UncalledComponentProviders.providerOfHighwaySpeedSetting(hwsEnabledSetting));
    }
}
