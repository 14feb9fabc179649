package unnamed;

public final class PipModeConfigFactory implements ObjectProvider<PipModeDisabledUseCase.Config> {
    /**
     * Builds the config through FeatureFactory and passes it through Providers.checkNotNull.
     */
    public static PipModeDisabledUseCase.Config provide(final PipRepository pipRepository, final AppDispatcher dispatcher) {
        return Providers.checkNotNull(FeatureFactory.createPipModeConfig(pipRepository, dispatcher));
    }
}
