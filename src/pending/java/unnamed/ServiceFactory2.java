package unnamed;

import dagger.internal.Preconditions;

public final class ServiceFactory2 implements Provider2<ValueStore2> {
    /**
     * Returns FeatureFactory's value store, passed through Preconditions.checkNotNullFromProvides.
     */
    public static ValueStore2 create() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.provideValueStore());
    }
}
