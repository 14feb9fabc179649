package unnamed;

public final class FeatureServiceFactory implements ObjectProvider<FeatureService> {
    /**
     * Returns FeatureFactory's service through Providers.checkNotNull.
     */
    public static FeatureService provide() {
        return Providers.checkNotNull(FeatureFactory.createFeatureService());
    }
}
