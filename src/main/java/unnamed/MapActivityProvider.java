/*
 * Provider that builds the MapActivityEventPoster for an activity through MapChannelFactory,
 * rejecting a null result.
 */
package unnamed;

import pl.galnovex.common.map.ui.MapActivity;
import dagger.internal.Preconditions;

public final class MapActivityProvider implements ObjectProvider<MapActivityEventPoster> {
    public static MapActivityEventPoster provide(MapActivity activity) {
        return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createActivityChannel(activity));
    }
}
