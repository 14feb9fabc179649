package unnamed;

import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;
import dagger.internal.Preconditions;

public final class ProvidedFeatureConfigFactory implements ObjectProvider<FeatureConfigPresenter.FeatureConfig> {
    /**
     * Builds the feature config from the repository and registry, returned through Preconditions.checkNotNullFromProvides.
     */
    public static FeatureConfigPresenter.FeatureConfig provide(PipRepository pipRepository, ProviderRegistry providerRegistry) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createFeatureConfig(pipRepository, providerRegistry));
    }
}
