package unnamed;

public final class RenderingChannelFactory implements ObjectProvider<RenderingChannel> {

    /**
     * Static entry point; delegates creation to FeatureFactory and Providers.of.
     */
    public static RenderingChannel create(ApplicationWrapper wrapper) {
        return Providers.of(
                FeatureFactory.createRenderingChannel(wrapper)
        );
    }

}
