package unnamed;

import java.io.File;

import pl.galnovex.common.StorageConfig;

/**
 * Where the app's files are: the storage chosen at configuration (see AppSettings2).
 */
public enum StorageLocator {
    INSTANCE;

    public File getStorageDir() {
        return AppSettings2.getStorageDirectory();
    }

    /** The default volume: the default storage, also while another one is chosen (a card is a volume of its own). */
    public File getDirectory() {
        return StorageConfig.getAppFilesStorage().getDir();
    }
}
