package unnamed;

import java.util.Collection;

/**
 * Source of the storage volumes the device offers (the app's own storage and any SD card), read by
 * the graph's DeviceStorageInfo.
 */
public interface NotificationFactory {
    Collection<StorageVolume> getStorageVolumes();
}
