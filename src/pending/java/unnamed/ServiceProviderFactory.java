package unnamed;

public final class ServiceProviderFactory implements ObjectProvider<ChannelScope> {

    /**
     * Builds the ChannelScope with FeatureFactory, then passes it through Providers.of.
     */
    public static ChannelScope provide(AutoMapaWrapper autoMapaWrapper) {
        return Providers.of(FeatureFactory.createChannelScope(autoMapaWrapper));
    }
}
