/*
 * Provider with no inputs that returns the app dispatcher from FeatureFactory, throwing if it is
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class AppDispatcherFactory implements ObjectProvider<AppDispatcher> {

    /**
     * Returns FeatureFactory's dispatcher through Preconditions.checkNotNullFromProvides.
     */
    public static AppDispatcher provide() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createAppDispatcher());
    }
}
