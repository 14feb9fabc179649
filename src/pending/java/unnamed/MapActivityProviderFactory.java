package unnamed;

import pl.galnovex.common.map.ui.MapActivity;

public final class MapActivityProviderFactory implements ObjectProvider<OfflineSearchPlugin2> {
    /**
     * Builds the offline search page channel for the given activity.
     */
    public static OfflineSearchPlugin2 create(MapActivity activity) {
        return Wrappers.wrap(MapChannelFactory.Companion.createOfflineSearchPageChannel(activity));
    }
}
