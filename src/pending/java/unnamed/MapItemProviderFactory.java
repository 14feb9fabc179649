package unnamed;

/**
 * Wraps the map item provider built from acc via Providers.of.
 */
public final class MapItemProviderFactory implements ObjectProvider<MapItemProvider> {

    public static MapItemProvider convert(ResourceAccessor acc) {
        return Providers.of(ComponentFactory5.createMapItemProvider(acc));
    }
}
