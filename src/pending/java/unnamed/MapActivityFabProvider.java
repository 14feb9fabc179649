/*
 * Static provision method that builds the activity holder for a MapActivity through
 * MapChannelFactory and passes it through ProvisionChecks.wrap.
 */
package unnamed;

import pl.galnovex.common.map.ui.MapActivity;

public final class MapActivityFabProvider implements ObjectProvider<MapActivityHolder> {
    public static MapActivityHolder provide(MapActivity activity) {
        return ProvisionChecks.wrap(MapChannelFactory.Companion.createActivityHolder(activity));
    }
}
