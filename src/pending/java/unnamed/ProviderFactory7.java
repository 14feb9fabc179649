package unnamed;

public final class ProviderFactory7 implements ObjectProvider<PipModeEnabledUseCase.Config> {
    /**
     * Builds a new config through FeatureFactory on every call; nothing is cached here.
     */
    public static PipModeEnabledUseCase.Config create(PipRepository pipRepository, WorkDispatcher workDispatcher) {
        return Providers.of(FeatureFactory.createPipModeConfig(pipRepository, workDispatcher));
    }
}
