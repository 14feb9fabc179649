package unnamed;

import pl.galnovex.common.configuration.model.MapItem;

/**
 * The maps found on the device, as MapItemCache lists them.
 */
public class AvailableMapItemsProvider {

    /**
     * Whether one of the maps on the device (hidden versions included) is the Europe map.
     */
    public boolean hasEuropeMap() {
        for (MapItem item : MapItemCache.loadMapItems(false, true)) {
            if (item.isEuropeanUnion()) {
                return true;
            }
        }
        return false;
    }
}
