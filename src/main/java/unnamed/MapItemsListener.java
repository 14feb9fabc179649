/*
 * Callback that receives a collection of map items or a reset.
 */
package unnamed;

import java.util.Collection;

import pl.galnovex.common.configuration.model.MapItem;

public interface MapItemsListener {
    void onMapItems(Collection<MapItem> collection);

    void onReset();
}
