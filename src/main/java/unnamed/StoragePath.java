/*
 * Wraps a path string and derives storage directories from the storage volume that contains it.
 * rootPrefix and regionName scan the locator's volumes in order and use the first one whose path
 * is a string prefix of this path. baseDirectory joins that volume's label with a configured
 * value, and the maps and downloads directories append a fixed subfolder to it.
 */
package unnamed;

import java.io.File;

import pl.galnovex.common.util.PrefKeys;

public class StoragePath {
  public String path;

  public StoragePath(String inPath) {
    path = inPath;
  }

  public String mapsDirectory() {
    return baseDirectory() + "/" + "Maps";
  }

  public String baseDirectory() {
    return regionName() + "/" + PrefKeys.StaticConfig.defaultConfigValue;
  }

  // Path of the storage volume that contains this path, or "" if none does.
  public String rootPrefix() {
    if (path == null) {
      return "";
    }

    for (StorageVolume volume : ObbDirectoryLocator.getInstance().getStorageVolumes()) {
      // This is a plain string prefix test, so when several volume paths match, the one listed
      // first wins.
      if (path.startsWith(volume.getPath())) {
        return volume.getPath();
      }
    }

    return "";
  }

  public String regionName() {
    if (path == null) {
      return "";
    }

    // With no matching volume the label is "", so baseDirectory then starts with "/" followed by
    // the configured value.
    for (StorageVolume volume : ObbDirectoryLocator.getInstance().getStorageVolumes()) {
      if (path.startsWith(volume.getPath())) {
        return volume.getLabel();
      }
    }

    return "";
  }

  public String fileName() {
    return new File(path).getName();
  }

  public String downloadsDirectory() {
    return baseDirectory() + "/" + "Downloads";
  }
}
