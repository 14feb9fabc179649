package unnamed;

public final class ErrorChannelProvider implements ObjectProvider<ErrorChannel> {
    public static ErrorChannel create() {
        // Creates the error channel through FeatureFactory and returns it through Providers.wrap.
        return Providers.wrap(FeatureFactory.createErrorChannel());
    }
}
