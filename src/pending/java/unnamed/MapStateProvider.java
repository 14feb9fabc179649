package unnamed;

import dagger.internal.Preconditions;

public final class MapStateProvider implements ObjectProvider<MapState> {
    /**
     * Wraps the created map state with Preconditions.checkNotNullFromProvides before returning it.
     */
    public static MapState provide(PhysicalObstaclesSettingItem physicalObstaclesSettingItem) {
        return Preconditions.checkNotNullFromProvides(ComponentFactory5.createMapState(physicalObstaclesSettingItem));
    }
}
