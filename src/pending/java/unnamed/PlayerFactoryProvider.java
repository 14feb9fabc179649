/*
 * Provider whose static get returns FeatureFactory's RouteStateHolder and throws if that factory
 * returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class PlayerFactoryProvider implements Provider2<RouteStateHolder>
{
    public static RouteStateHolder get()
    {
        return Preconditions.checkNotNullFromProvides(FeatureFactory.createRouteStateHolder());
    }
}
