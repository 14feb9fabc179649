package unnamed;

public final class PipFeatureBuilderProvider implements ObjectProvider<PipFeature.Builder> {
    /**
     * Returns a new builder on each call, passed through Providers.wrap.
     */
    public static PipFeature.Builder create(PipVisibilityChecker pipVisibilityChecker, CoroutineDispatcher coroutineDispatcher) {
        return Providers.wrap(FeatureFactory.createPipFeatureBuilder(pipVisibilityChecker, coroutineDispatcher));
    }
}
