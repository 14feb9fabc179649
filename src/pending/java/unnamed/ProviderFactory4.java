package unnamed;

public final class ProviderFactory4 implements ObjectProvider<ActivityCallbacks> {
    /**
     * Creates activity callbacks through FeatureFactory and passes them through Providers.nonNull.
     */
    public static ActivityCallbacks provide() {
        return Providers.nonNull(FeatureFactory.createActivityCallbacks());
    }
}
