package unnamed;

import dagger.internal.Preconditions;

public final class DataProvider implements ObjectProvider<DeferredData> {

    /**
     * Passes deferredResult to FeatureFactory and returns the result through Preconditions.checkNotNullFromProvides.
     */
    public static DeferredData provide(DeferredResult deferredResult) {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createDeferredData(deferredResult));
    }
}
