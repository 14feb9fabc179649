package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;
import pl.galnovex.common.configuration.model.MapItem;

/**
 * The maps the choose-map screen offers and the one in use. The online version offers Poland and
 * Europe and uses the one of the licence region; the offline version offers the installed maps and
 * uses the one whose directory is the map directory. The list is read once, so the selected item
 * is one of its entries.
 */
public class MapAvailabilityUseCase {

    private List<MapItemOption> items;

    public List<MapItemOption> getItems() {
        if (items == null) {
            List<MapItem> mapItems;
            if (AppBase.isOnlineVersion()) {
                mapItems = new ArrayList<>();
                MapItem mapItem = new MapItem(AppBase.getStringByResId(R.string.s_country_31), "");
                mapItem.setCountryCode("PL");
                mapItems.add(mapItem);
                mapItem = new MapItem(AppBase.getStringByResId(R.string.europe_name), "");
                mapItem.setCountryCode("EU");
                mapItems.add(mapItem);
            } else {
                mapItems = MapItemCache.loadMapItems(false, true);
            }
            items = new ArrayList<>();
            // A null list offers no maps.
            if (mapItems != null) {
                for (MapItem mapItem : mapItems) {
                    items.add(new MapItemOption(mapItem));
                }
            }
        }
        return items;
    }

    /**
     * The entry of the map in use, or null when no entry matches.
     */
    public MapItemOption getSelectedMapItem() {
        File mapsDir = AppSettings2.getMapDirectory();
        String mapLocation = mapsDir != null ? mapsDir.getPath() : "";
        for (MapItemOption option : getItems()) {
            MapItem mapItem = option.getMapItem();
            boolean inUse = AppBase.isOnlineVersion()
                    ? mapItem.getCountryCode().equalsIgnoreCase(LicenseManager.getRegionCode())
                    : mapItem.secondLine().equalsIgnoreCase(mapLocation);
            if (inUse) {
                return option;
            }
        }
        return null;
    }
}
