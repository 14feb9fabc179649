/*
 * Creates a MapItemModel from a source and repository through MapItemModule.Companion.create,
 * throwing if that returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class MapItemFactory implements ObjectProvider<MapItemModel> {
    public static MapItemModel provide(MapItemSource source, MapItemRepository repository) {
        return Preconditions.checkNotNullFromProvides(MapItemModule.Companion.create(source, repository));
    }
}
