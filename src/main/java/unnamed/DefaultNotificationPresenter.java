package unnamed;

import java.io.File;

import pl.galnovex.common.util.ExternalStorageUtil;

/**
 * DeviceStorageInfo over the app's storage (the default volume) and the SD card (a removable
 * volume that is not the default one). The members are named apart from what their callers read:
 * getModel is the internal path and getVersionName the SD card path (the install channel's
 * pathToInternalStorage / pathToSdcard), getUsedSpace the internal free space and getFreeSpace the
 * free space of the install target (the SD card when there is one), as the download screen and the
 * install dialogs compare them.
 */
public final class DefaultNotificationPresenter implements DeviceStorageInfo {
    public final NotificationFactory volumes;

    public DefaultNotificationPresenter(NotificationFactory volumes) {
        this.volumes = volumes;
    }

    public StorageVolume internalVolume() {
        return StorageVolume.getDefault();
    }

    /** The first removable volume outside the default one, or null without a card. */
    public StorageVolume sdCardVolume() {
        for (StorageVolume volume : volumes.getStorageVolumes()) {
            if (volume.isRemovable() && !volume.isInternal()) {
                return volume;
            }
        }
        return null;
    }

    /** Where maps are installed: the SD card when there is one, else the app's storage. */
    public StorageVolume targetVolume() {
        StorageVolume card = sdCardVolume();
        return card != null ? card : internalVolume();
    }

    @Override
    public long getFreeSpace() {
        StorageVolume target = targetVolume();
        return target != null ? target.getFreeSpace() : 0L;
    }

    @Override
    public String getFilesDirPath() {
        StorageVolume target = targetVolume();
        return target != null ? target.getInstallDir() : null;
    }

    @Override
    public String getVersionName() {
        StorageVolume card = sdCardVolume();
        return card != null ? card.getInstallDir() : null;
    }

    @Override
    public String getLabel() {
        StorageVolume target = targetVolume();
        return target != null ? target.getDisplayName() : null;
    }

    @Override
    public String getModel() {
        StorageVolume internal = internalVolume();
        return internal != null ? internal.getPath() : null;
    }

    /** Size of the file at the path; 0 when there is none. */
    @Override
    public long getSizeForPath(String path) {
        File file = new File(path);
        return file.isFile() ? file.length() : 0L;
    }

    @Override
    public long getTotalSpace() {
        StorageVolume internal = internalVolume();
        return internal != null ? internal.getTotalSize() : 0L;
    }

    @Override
    public long getUsedSpace() {
        StorageVolume internal = internalVolume();
        return internal != null ? internal.getFreeSpace() : 0L;
    }

    @Override
    public boolean isExternal() {
        return sdCardVolume() != null;
    }

    /** Size of the folder at the path with all it holds; 0 when there is none. */
    @Override
    public long getSizeOf(String path) {
        return new File(path).isDirectory() ? ExternalStorageUtil.getDirectorySize(path) : 0L;
    }
}
