/*
 * Provider for PipModeDisabledUseCase.Config, built from a PipRepository and an AppDispatcher; a
 * null result throws rather than being injected.
 */
package unnamed;

import pl.galnovex.common.map.ui.mvvm.pip.domain.usecase.PipRepository;
import dagger.internal.Preconditions;

public final class PipModeConfigFactory implements ObjectProvider<PipModeDisabledUseCase.Config> {
    /**
     * Builds the config through FeatureFactory and passes it through Preconditions.checkNotNullFromProvides.
     */
    public static PipModeDisabledUseCase.Config provide(final PipRepository pipRepository, final AppDispatcher dispatcher) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createPipModeConfig(pipRepository, dispatcher));
    }
}
