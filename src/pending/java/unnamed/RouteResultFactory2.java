package unnamed;

/**
 * Provider hook that builds a RouteResult and passes it through Providers.wrap.
 */
public final class RouteResultFactory2 implements ObjectProvider<RouteResult> {
    public static RouteResult create(PreferenceStore4 store, ResourceAccessor accessor) {
        return Providers.wrap(ComponentFactory5.createRouteResult(store, accessor));
    }
}
