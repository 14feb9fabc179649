package unnamed;

public final class MapStateProvider implements ObjectProvider<MapState> {
    /**
     * Wraps the created map state with Providers.of before returning it.
     */
    public static MapState provide(PhysicalObstaclesSettingItem physicalObstaclesSettingItem) {
        return Providers.of(ComponentFactory5.createMapState(physicalObstaclesSettingItem));
    }
}
