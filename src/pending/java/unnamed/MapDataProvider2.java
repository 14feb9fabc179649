package unnamed;

public final class MapDataProvider2 implements ObjectProvider<MapDataSource> {
   public static MapDataSource createInstance(MapDataFactory factory) {
      // Creates a map data source from the given factory, wrapped by Providers.of.
      return Providers.of(ComponentFactory5.createMapDataSource(factory));
   }
}
