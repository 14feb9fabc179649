package unnamed;

import dagger.internal.Preconditions;

public final class ClockProviderFactory implements ObjectProvider<RouteOptionsHolder> {
    /**
     * Builds a new holder on every call and passes it to Preconditions.checkNotNullFromProvides.
     */
    public static RouteOptionsHolder provide() {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createRouteOptionsHolder());
    }
}
