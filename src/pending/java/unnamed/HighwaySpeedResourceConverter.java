package unnamed;

public final class HighwaySpeedResourceConverter implements ProviderFactory<HighwaySpeedProvider> {
    /**
     * Builds the highway speed provider from the setting and passes it through Providers.wrap.
     */
    public static HighwaySpeedProvider convert(final HighwaySpeedSetting hwsEnabledSetting) {
        return Providers.wrap(ComponentFactory5.providerOfHighwaySpeedSetting(hwsEnabledSetting));
    }
}
