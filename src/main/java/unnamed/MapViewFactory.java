/*
 * Builds the RouteChangeChannel for a MapActivity from the tracking action, view toggle holder and
 * provider registry through MapChannelFactory, and a null result fails Dagger's provision check.
 */
package unnamed;

import pl.galnovex.common.map.ui.MapActivity;
import dagger.internal.Preconditions;

public final class MapViewFactory implements ObjectProvider<RouteChangeChannel> {
    public static RouteChangeChannel create(AllowTrackingAction allowTrackingAction, ViewToggleHolder viewToggleHolder, ProviderRegistry providerRegistry, MapActivity mapActivity) {
        return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createRouteChangeChannel(allowTrackingAction, viewToggleHolder, providerRegistry, mapActivity));
    }
}
