package unnamed;

import dagger.internal.Preconditions;

public final class OhbProviderFactory implements ObjectProvider<RouteUpdatedRepository> {
    /**
     * Builds the object with FeatureFactory.createOhb and wraps it with Preconditions.checkNotNullFromProvides; keeps no
     * state.
     */
    public static RouteUpdatedRepository create() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createOhb());
    }
}
