package unnamed;

import pl.galnovex.common.map.ui.MapActivity;

public final class MapViewModelFactory3 implements ObjectProvider<RecommendChannel> {
    /**
     * Passes the channel created for the activity through Providers.requireProvided.
     */
    public static RecommendChannel provide(MapActivity activity) {
        return Providers.requireProvided(MapChannelFactory.Companion.createRecommendChannel(activity));
    }
}
