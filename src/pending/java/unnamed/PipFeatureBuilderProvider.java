/*
 * Provides a PipFeature.Builder made by FeatureFactory from a visibility checker and a dispatcher;
 * checkNotNullFromProvides throws if the factory returns null.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Preconditions;

public final class PipFeatureBuilderProvider implements ObjectProvider<PipFeature.Builder> {
    /**
     * Returns a new builder on each call, passed through Preconditions.checkNotNullFromProvides.
     */
    public static PipFeature.Builder create(PipVisibilityChecker pipVisibilityChecker, CoroutineDispatcher coroutineDispatcher) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createPipFeatureBuilder(pipVisibilityChecker, coroutineDispatcher));
    }
}
