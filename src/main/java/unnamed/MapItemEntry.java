/*
 * Wraps a MapItem together with the id, title and selection flag that BaseEntry keeps, and widens
 * BaseEntry's equality so that the wrapped MapItem must also match.
 */
package unnamed;

import pl.galnovex.common.configuration.model.MapItem;

public class MapItemEntry extends BaseEntry {

    public final MapItem mapItem;

    /**
     * mapItem is not checked here, but equals and hashCode dereference it, so it must not be null.
     */
    public MapItemEntry(MapItem mapItem, String id, String title, boolean selected) {
        super(id, title, selected);
        this.mapItem = mapItem;
    }

    public MapItem getMapItem() {
        return mapItem;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MapItemEntry)) return false;
        if (!super.equals(o)) return false;

        MapItemEntry mapItemEntry = (MapItemEntry) o;
        return mapItem.equals(mapItemEntry.mapItem);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + mapItem.hashCode();
        return result;
    }
}
