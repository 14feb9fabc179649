package unnamed;

/**
 * Returns the factory's voice search use case after passing it through Providers.checkProvided.
 */
public final class StartedVoiceSearchUseCaseProvider implements ObjectProvider<StartedVoiceSearchUseCase> {
    public static StartedVoiceSearchUseCase provide(VoiceSearchDependency dependency) {
        return Providers.checkProvided(FeatureFactory.createStartedVoiceSearchUseCase(dependency));
    }
}
