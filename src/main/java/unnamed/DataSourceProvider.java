/*
 * Supplies a map zoom controller from the map channel factory's lazy controller state, and the
 * Preconditions check throws if that state is null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DataSourceProvider implements ObjectProvider<MapZoomController> {

    public static MapZoomController provide() {

        return Preconditions.checkNotNullFromProvides(MapChannelFactory.Companion.createLazyMapControllerState());
    }
}
