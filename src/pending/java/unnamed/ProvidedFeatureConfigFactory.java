package unnamed;

public final class ProvidedFeatureConfigFactory implements ObjectProvider<FeatureConfigPresenter.FeatureConfig> {
    /**
     * Builds the feature config from the repository and registry, returned through Providers.wrap.
     */
    public static FeatureConfigPresenter.FeatureConfig provide(PipRepository pipRepository, ProviderRegistry providerRegistry) {
        return Providers.wrap(FeatureFactory.createFeatureConfig(pipRepository, providerRegistry));
    }
}
