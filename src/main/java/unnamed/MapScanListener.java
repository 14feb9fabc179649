package unnamed;

import java.util.Collection;

import pl.galnovex.common.configuration.model.MapItem;

/**
 * Follows ConfigurationTask's look for the maps on the storages and the server's offer.
 */
public interface MapScanListener {

    /** The look begins. */
    void onMapScanReady();

    void onMapScanFailed(String failureReason);

    /** The maps found on the storages. */
    void onMapItemsChanged(Collection<MapItem> mapItems);

    void onMapScanFinished();

    void onMapScanCancelled();
}
