package unnamed;

public final class PipModeEnabledUseCaseProvider implements ObjectProvider<PipModeEnabledUseCase> {
    /**
     * Returns the factory-built use case passed through Providers.wrap.
     */
    public static PipModeEnabledUseCase get(PipModeEnabledUseCase.Config config) {
        return Providers.wrap(FeatureFactory.createPipModeEnabledUseCase(config));
    }
}
