package unnamed;

import dagger.internal.Preconditions;

/**
 * A provider class with one static create method. A null presenter fails at the Dagger check
 * instead of reaching consumers.
 */
public final class DataFactory2 implements Provider2<Presenter> {
    /**
     * Returns FeatureFactory's presenter, passed through Preconditions.checkNotNullFromProvides.
     */
    public static Presenter create() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.providePresenter());
    }
}
