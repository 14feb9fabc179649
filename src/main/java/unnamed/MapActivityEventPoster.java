/*
 * Wraps the map activity given at construction in a MapActivityEvent. It posts a new event on the
 * shared EventBus2 instance each time post is called.
 */
package unnamed;

import pl.galnovex.common.map.ui.MapActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MapActivityEventPoster {
    public final MapActivity mapActivity;

    public MapActivityEventPoster(MapActivity mapActivity) {
        Intrinsics.checkNotNull(mapActivity,"mapActivity");
        this.mapActivity = mapActivity;
    }
    public final void post() {
       MapActivityEvent event = new MapActivityEvent(this.mapActivity);
       EventBus2.getInstance().post(event);
    }

}
