package unnamed;

import dagger.internal.Preconditions;

/**
 * Returns the factory's voice search use case after passing it through Preconditions.checkNotNullFromProvides.
 */
public final class StartedVoiceSearchUseCaseProvider implements ObjectProvider<StartedVoiceSearchUseCase> {
    public static StartedVoiceSearchUseCase provide(VoiceSearchDependency dependency) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createStartedVoiceSearchUseCase(dependency));
    }
}
