package unnamed;

import java.util.Collection;

/**
 * The volumes as ObbDirectoryLocator finds them, read again on each call so a card put in or taken
 * out is seen.
 */
public final class DefaultNotificationFactory implements NotificationFactory {
    @Override
    public Collection<StorageVolume> getStorageVolumes() {
        return ObbDirectoryLocator.getInstance().getStorageVolumes();
    }
}
