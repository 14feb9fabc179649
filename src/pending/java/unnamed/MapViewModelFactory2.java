package unnamed;

import pl.galnovex.common.map.ui.MapActivity;

public final class MapViewModelFactory2 implements ObjectProvider<ActivityNavigatorChannel> {

    /**
     * Passes the channel built for the given activity through Providers.of.
     */
    public static ActivityNavigatorChannel create(MapActivity mapActivity) {
        return Providers.of(MapChannelFactory.Companion.createActivityNavigatorChannel(mapActivity));
    }
}
