/*
 * Finds storage volumes that hold map data, and removes a chosen storage directory from the app
 * settings. scanMaps lists the mounted volumes as events and flags those whose app Maps folder has
 * at least one entry that passes version loading and verification. getAvailableMaps drops ignored
 * events. hasAnyMap first tries the saved storage path's root, then falls back to the scan result.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import pl.galnovex.common.util.ExternalStorageUtil;
import pl.galnovex.common.util.PrefKeys;

public class MapStorageScanner {
   public static String logTag = PrefKeys.classTag(MapStorageScanner.class);

   public static boolean hasAnyMap() {
      String storagePath = AppSettings2.getStoragePath();
      if (!TextUtils.isEmpty(storagePath)) {
         String rootPath = new StoragePath(storagePath).rootPrefix();
         StorageVolume storage = new StorageVolume(rootPath, rootPath, false, true);
         // The event is built with the same flag scanMaps sets when map files were found.
         if (removeMap(new StorageSelectedEvent(storage, true))) {
            return true;
         }
      }

      ArrayList<StorageSelectedEvent> maps = getAvailableMaps();
      if (maps.isEmpty()) {
         return false;
      }
      // Example: with two or more available entries this returns false without removing anything;
      // only a single unambiguous entry is passed to removeMap.
      return maps.size() == 1 && removeMap(maps.get(0));
   }

   public static boolean hasMapFiles(File root) {
      String appDirName = PrefKeys.StaticConfig.defaultConfigValue;
      if (hasDirectory(root, appDirName)) {
         File appDir = new File(root, appDirName);
         if (hasDirectory(appDir, "Maps")) {
            File mapsDir = new File(appDir, "Maps");
            // list() returns null when the folder cannot be read, hence the check.
            String[] entries = mapsDir.list();
            if (entries != null) {
               for (String entry : entries) {
                  File mapDir = new File(mapsDir, entry);
                  MapVersionContainer container = new MapVersionContainer(mapDir, false);
                  // Returns on the first entry that loads its version file and verifies; later
                  // entries are not examined.
                  if (container.loadVersionFile() && container.verifyQuietly()) {
                     return true;
                  }
               }
            }
         }
      }

      return false;
   }

   public static boolean removeMap(StorageSelectedEvent event) {
      if (event.isIgnored()) {
         return false;
      }
      // Uses the volume label as the directory path; storage settings are cleared only if the
      // removal succeeded.
      boolean removed = AppSettings2.removeStorageDirectory(new File(event.getVolume().getLabel()));
      if (removed) {
         AppSettings2.clearStorageSettings();
      }

      return removed;
   }

   public static boolean hasDirectory(File parent, String name) {
      return (new File(parent, name)).isDirectory();
   }

   public static ArrayList<StorageSelectedEvent> getAvailableMaps() {
      List<StorageSelectedEvent> scanned = scanMaps();
      ArrayList<StorageSelectedEvent> available = new ArrayList<>();
      for (StorageSelectedEvent event : scanned) {
         if (!event.isIgnored()) {
            available.add(event);
         }
      }

      return available;
   }

   public static List<StorageSelectedEvent> scanMaps() {
      LinkedList<StorageSelectedEvent> result = new LinkedList<>();
      if (ExternalStorageUtil.isExternalStorageMounted()) {
         Collection<StorageVolume> volumes = ExternalStorageUtil.getStorageVolumes();
         if (volumes != null) {
            for (StorageVolume volume : volumes) {
               File dir = new File(volume.getLabel());
               // Skips non-directories and hidden, dot-prefixed folders.
               if (dir.isDirectory() && !dir.getName().startsWith(".")) {
                  boolean hasMaps = hasMapFiles(dir);
                  StorageSelectedEvent event = new StorageSelectedEvent(volume, hasMaps);
                  // Relies on StorageSelectedEvent equality to drop duplicate volumes; the check
                  // is a linear scan of the list.
                  if (!result.contains(event)) {
                     // internal storage goes first
                     if (volume.isInternal()) {
                        result.addFirst(event);
                        continue;
                     }
                     result.add(event);
                  }
               }
            }
         }
      }

      return result;
   }
}
