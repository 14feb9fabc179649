package unnamed;

import dagger.internal.Preconditions;

public final class RenderingChannelFactory implements ObjectProvider<RenderingChannel> {

    /**
     * Static entry point; delegates creation to FeatureFactory and Preconditions.checkNotNullFromProvides.
     */
    public static RenderingChannel create(ApplicationWrapper wrapper) {
        return Preconditions.checkNotNullFromProvides(
                FeatureFactory.createRenderingChannel(wrapper)
        );
    }

}
