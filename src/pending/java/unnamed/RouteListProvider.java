package unnamed;

import java.util.List;

public final class RouteListProvider implements ObjectProvider<List<CaptureRequestInfo.CaptureRequestListener>> {
    /**
     * Builds the listener list from the scope, key and options, then wraps it.
     */
    public static List<CaptureRequestInfo.CaptureRequestListener> provide(ComponentScope.Value scopeValue, ComponentKey componentKey, ListOptions listOptions) {
        return Providers.of(AppRegistry.Factory.create(scopeValue, componentKey, listOptions));
    }
}
