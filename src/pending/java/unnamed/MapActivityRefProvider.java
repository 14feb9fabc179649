/*
 * Wraps the given MapActivity via MapChannelFactory.Companion.createActivityWrapper;
 * checkNotNullFromProvides throws on a null wrapper, otherwise returns it.
 */
package unnamed;

import pl.galnovex.common.map.ui.MapActivity;
import dagger.internal.Preconditions;

public final class MapActivityRefProvider implements ProviderFactory<MapActivityRef> {

    public static MapActivityRef provideMapActivityViewModel(MapActivity mapActivity) {
        return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createActivityWrapper(mapActivity));
    }
}
