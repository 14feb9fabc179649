package unnamed;

import pl.galnovex.common.configuration.model.MapItem;

/**
 * One map the choose-map list offers: the map item, shown by its two lines (name, then where it
 * lies).
 */
public class MapItemOption {

    private final MapItem mapItem;

    public MapItemOption(MapItem mapItem) {
        this.mapItem = mapItem;
    }

    public MapItem getMapItem() {
        return mapItem;
    }

    public String getTitle() {
        return mapItem.firstLine();
    }

    public String getSubtitle() {
        return mapItem.secondLine();
    }
}
