package unnamed;

import dagger.internal.Preconditions;

/**
 * Wraps the map item provider built from acc via Preconditions.checkNotNullFromProvides.
 */
public final class MapItemProviderFactory implements ObjectProvider<MapItemProvider> {

    public static MapItemProvider convert(ResourceAccessor acc) {
        return Preconditions.checkNotNullFromProvides(UncalledComponentProviders.createMapItemProvider(acc));
    }
}
