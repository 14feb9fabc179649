package unnamed;

import dagger.internal.Preconditions;

public final class ServiceProviderFactory implements ObjectProvider<ChannelScope> {

    /**
     * Builds the ChannelScope with FeatureFactory, then passes it through Preconditions.checkNotNullFromProvides.
     */
    public static ChannelScope provide(AutoMapaWrapper autoMapaWrapper) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createChannelScope(autoMapaWrapper));
    }
}
