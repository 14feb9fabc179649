package unnamed;

public final class MapItemFactory implements ObjectProvider<MapItemModel> {
    public static MapItemModel provide(MapItemSource source, MapItemRepository repository) {
        return Providers.checkNotNull(MapItemModule.Companion.create(source, repository));
    }
}
