/*
 * Static Dagger provide method that builds a PipModeEnabledUseCase from its Config.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class PipModeEnabledUseCaseProvider implements ObjectProvider<PipModeEnabledUseCase> {
    /**
     * Returns the factory-built use case passed through Preconditions.checkNotNullFromProvides.
     */
    public static PipModeEnabledUseCase get(PipModeEnabledUseCase.Config config) {
        // A null factory result throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createPipModeEnabledUseCase(config));
    }
}
