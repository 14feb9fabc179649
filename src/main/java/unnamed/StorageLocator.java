package unnamed;

import java.io.File;

/**
 * Where the app's files are: the storage chosen at configuration (see AppSettings2).
 */
public enum StorageLocator {
    INSTANCE;

    public File getStorageDir() {
        return AppSettings2.getStorageDirectory();
    }

    public File getDirectory() {
        return getStorageDir();
    }
}
