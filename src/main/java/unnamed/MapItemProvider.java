/*
 * Interface exposing one current MapItem and a list of MapItems.
 */
package unnamed;

import java.util.List;

import pl.galnovex.common.configuration.model.MapItem;

public interface MapItemProvider {

    MapItem getMapItem();

    List<MapItem> getMapItems();
}
