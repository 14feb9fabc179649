package unnamed;

import pl.galnovex.common.map.ui.MapActivity;
import dagger.internal.Preconditions;

public final class MapViewModelFactory3 implements ObjectProvider<RecommendChannel> {
    /**
     * Passes the channel created for the activity through Preconditions.checkNotNullFromProvides.
     */
    public static RecommendChannel provide(MapActivity activity) {
        return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createRecommendChannel(activity));
    }
}
