/*
 * Builds the capture-request listener list through AppRegistry.Factory.create, and
 * checkNotNullFromProvides throws if the list is null.
 */
package unnamed;

import java.util.List;
import dagger.internal.Preconditions;

public final class RouteListProvider implements ObjectProvider<List<CaptureRequestInfo.CaptureRequestListener>> {
    public static List<CaptureRequestInfo.CaptureRequestListener> provide(ComponentScope.Value scopeValue, ComponentKey componentKey, ListOptions listOptions) {
        return Preconditions.checkNotNullFromProvides(AppRegistry.Factory.create(scopeValue, componentKey, listOptions));
    }
}
