/*
 * Dagger-style provider that builds the offline search channel for a MapActivity and rejects a
 * null result through checkNotNullFromProvides.
 */
package unnamed;

import pl.galnovex.common.map.ui.MapActivity;
import dagger.internal.Preconditions;

public final class MapActivityProviderFactory implements ObjectProvider<OfflineSearchPlugin2> {
    public static OfflineSearchPlugin2 create(MapActivity activity) {
        return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createOfflineSearchPageChannel(activity));
    }
}
