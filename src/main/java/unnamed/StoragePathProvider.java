/*
 * Supplies the storage entry's title, name, description, subtitle and icon by reading each
 * straight from AppSettings2.
 */
package unnamed;

import java.io.File;

public final class StoragePathProvider implements ConfigStrings {

    @Override
    public String getTitle() {
        String path = AppSettings2.getOnlyPathToMainDirectory();
        return path;
    }

    @Override
    public String getName() {
        return AppSettings2.getStorageName();
    }

    @Override
    public String getDescription() {
        return AppSettings2.getStorageDescription();
    }

    @Override
    public String getSubtitle() {
        // The subtitle is the directory path with a trailing separator, e.g. /sdcard/Maps becomes
        // "/sdcard/Maps/"; it is null when no storage directory is set.
        File directory = AppSettings2.getStorageDirectory();
        if (directory != null) {
            String separator = File.separator;
            return directory + separator;
        }
        return null;
    }

    @Override
    public String getIcon() {
        return AppSettings2.getIconPath();
    }
}
