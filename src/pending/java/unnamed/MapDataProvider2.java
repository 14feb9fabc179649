package unnamed;

import dagger.internal.Preconditions;

public final class MapDataProvider2 implements ObjectProvider<MapDataSource> {
   public static MapDataSource createInstance(MapDataFactory factory) {
      // Creates a map data source from the given factory, wrapped by Preconditions.checkNotNullFromProvides.
      return Preconditions.checkNotNullFromProvides(ComponentFactory5.createMapDataSource(factory));
   }
}
