/*
 * Provider method that builds the Pip mode use-case config from a repository and a work dispatcher
 * through the feature factory, rejecting a null result.
 */
package unnamed;

import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;
import dagger.internal.Preconditions;

public final class ProviderFactory7 implements ObjectProvider<PipModeEnabledUseCase.Config> {
    public static PipModeEnabledUseCase.Config create(PipRepository pipRepository, WorkDispatcher workDispatcher) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createPipModeConfig(pipRepository, workDispatcher));
    }
}
