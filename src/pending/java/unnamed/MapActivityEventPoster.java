package unnamed;

import pl.galnovex.common.map.ui.MapActivity;

public final class MapActivityEventPoster {
    public final MapActivity mapActivity;

    public MapActivityEventPoster(MapActivity mapActivity) {
        Preconditions6.checkNotNull(mapActivity,"mapActivity");
        this.mapActivity = mapActivity;
    }
    /**
     * Each call posts a new MapActivityEvent for the held activity on EventBus2.
     */
    public final void post() {
       MapActivityEvent event = new MapActivityEvent(this.mapActivity);
       EventBus2.getInstance().post(event);
    }

}
