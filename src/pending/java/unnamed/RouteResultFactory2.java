package unnamed;

import dagger.internal.Preconditions;

/**
 * Provider hook that builds a RouteResult and passes it through Preconditions.checkNotNullFromProvides.
 */
public final class RouteResultFactory2 implements ObjectProvider<RouteResult> {
    public static RouteResult create(PreferenceStore4 store, ResourceAccessor accessor) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createRouteResult(store, accessor));
    }
}
