package unnamed;

import pl.galnovex.common.configuration.model.MapItem;

public final class MapItemVisibilityHandler implements VisibilityApplier {
    @Override
    public void apply(MapItem mapItem, boolean state) {
        Preconditions6.checkNotNullParameter(mapItem, "mapItem");
        // Passes the visibility state unchanged to MapItemCache.activateMap.
        MapItemCache.activateMap(mapItem, state);
    }
}
