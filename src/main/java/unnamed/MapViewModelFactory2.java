package unnamed;

import pl.galnovex.common.map.ui.MapActivity;
import dagger.internal.Preconditions;

public final class MapViewModelFactory2 implements ObjectProvider<ActivityNavigatorChannel> {

    /**
     * Passes the channel built for the given activity through Preconditions.checkNotNullFromProvides.
     */
    public static ActivityNavigatorChannel create(MapActivity mapActivity) {
        return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createActivityNavigatorChannel(mapActivity));
    }
}
