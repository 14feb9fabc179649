/*
 * Scans each storage volume's maps directory for map folders, turns them into MapItem entries and
 * caches the verified list in static fields shared by all callers. loadMapItems(false, …) waits on
 * loadingInProgress, reuses cachedMaps when present, and otherwise builds the list and stores it.
 * loadMapItems(true, …) rescans without verification and leaves the cache alone. activateMap
 * points Automapa at a folder and loads a package first if none is loaded. The delete methods
 * remove folders picked from the same scan, and clearCache makes the next non-all load rescan.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.configuration.model.MapItem;
import pl.galnovex.common.jni.Automapa;
import pl.galnovex.common.util.PrefKeys;
import pl.galnovex.common.util.ExternalStorageUtil;

/**
 * Finds, caches and activates the offline map folders stored on external storage.
 */
public class MapItemCache {

    public static final String logTag = LogUtils2.tagFor(MapItemCache.class);
    /**
     * Full list from the last load with all false, hidden entries included; null means no such
     * load has finished since startup or the last clearCache.
     */
    public static List<MapItem> cachedMaps = null;
    /**
     * Set while a caching load runs, so other callers poll it every 100 ms instead of scanning
     * again.
     */
    public static boolean loadingInProgress = false;

    /**
     * Example: root "/storage/sd" gives "/storage/sd/<defaultConfigValue>/Maps" with the platform
     * separator; each subfolder there is treated as one map.
     */
    public static String mapsPathFor(String externalStorageRoot) {
        String separator = File.separator;
        return externalStorageRoot + separator + PrefKeys.StaticConfig.defaultConfigValue + separator + "Maps";
    }

    /**
     * With all true, every folder is rescanned without manifest checks and the cache is neither
     * read nor written; with includeHidden false, entries whose edition is not supported are
     * dropped from the result.
     */
    public static List<MapItem> loadMapItems(boolean all, boolean includeHidden) {
        boolean filter = !includeHidden;
        if (!all) {
            // Wait for a load in progress, then reuse its cached result
            while (loadingInProgress) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                }
            }
            List<MapItem> cached = cachedMaps;
            if (cached != null) {
                return filterVisible(cached, filter);
            }
            // Claimed only on the caching path and released only after the scan below completes.
            loadingInProgress = true;
        }
        List<MapItem> resultMaps = new LinkedList<>();
        int[] visibleVersions = MapConstants.SUPPORTED_MAP_VERSIONS;
        for (File mapRoot : findMapFolders()) {
            if (!all) {
                MapVersionContainer manifest = new MapVersionContainer(mapRoot, false);
                // Folders whose version file cannot be loaded or that fail verifyWith(false) are
                // skipped and never reach the cache.
                if (!manifest.loadVersionFile() || !manifest.verifyWith(false)) {
                    continue;
                }
            }
            MapItem entry = new MapItem(mapRoot.getName(), mapRoot.getPath());
            // readMapInfo runs for every folder that gets this far, and its edition decides
            // visibility below.
            int versionNumber = MapFileUtils.readMapInfo(mapRoot.getPath()).edition;
            // The prefix match ignores case: "PolskaMini" gets "PL" and "EuropeFull" gets "EU",
            // while other names get no setCountryCode call.
            if (mapRoot.getName().toLowerCase().startsWith("polska")) {
                entry.setCountryCode("PL");
            } else if (mapRoot.getName().toLowerCase().startsWith("europe")) {
                entry.setCountryCode("EU");
            }
            // Hidden entries are still added, so the list keeps them and filterVisible decides per
            // call whether they are returned.
            entry.setVisible(ArrayUtils2.containsInt(visibleVersions,
                                                           versionNumber));
            resultMaps.add(entry);
        }
        if (!all) {
            // The cache stores the unfiltered list, so later calls with a different includeHidden
            // still get the right entries.
            cachedMaps = resultMaps;
            loadingInProgress = false;
        }
        return filterVisible(resultMaps, filter);
    }

    /**
     * Activates the given offline map, loading its package first when none is loaded.
     *
     * @param item map to activate
     * @param reset passed on to the package loading and the activation
     * @return true when activating the map was successful
     */
    public static boolean activateMap(MapItem item, boolean reset) {
        String mapPath = item.secondLine();
        StoragePath paths = new StoragePath(mapPath);
        // Automapa gets the base directory derived from the map path before any package load or
        // activation.
        Automapa.setMapsDirectory(paths.baseDirectory());

        // A package is loaded only when the loaded package name or version is empty; a package
        // that is already loaded is kept even if it came from another map.
        if (TextUtils.isEmpty(Automapa.getLoadedPackage()) || TextUtils
                .isEmpty(Automapa.getLoadedVersion())) {
            // Cuts the path before separator + defaultConfigValue, so
            // "/storage/sd/<cfg>/Maps/Polska" becomes "/storage/sd". A path without that segment
            // makes indexOf return -1, and substring then throws.
            String packageWithVersionPath = mapPath.substring(0, mapPath
                    .indexOf(File.separator + PrefKeys.StaticConfig.defaultConfigValue));
            Automapa.loadPackage(new File(packageWithVersionPath), reset);
        }

        return Automapa.activateMap(item.secondLine(), item.firstLine(), reset);
    }

    /**
     * Activates the only visible offline map, if exactly one is found.
     *
     * @return true when that map was activated
     */
    public static boolean activateSoleMap() {
        // Uses the cached, verified list with hidden maps removed; zero or several visible maps
        // both return false without activating anything.
        List<MapItem> onlyVisibleMaps = loadMapItems(false, false);
        if (onlyVisibleMaps.size() == 1) {
            return activateMap(onlyVisibleMaps.get(0), false);
        }

        return false;
    }

    /**
     * Volumes are scanned in the order ExternalStorageUtil returns them, and folders from all
     * volumes are merged into one list.
     */
    public static List<File> findMapFolders() {
        List<File> result = new ArrayList<>();

        for (StorageVolume volume : ExternalStorageUtil.getStorageVolumes()) {
            String mapsDir = mapsPathFor(volume.getPath());

            if (!TextUtils.isEmpty(mapsDir)) {
                File maps = new File(mapsDir);

                // A maps directory that is missing, is not a directory or is not writable is
                // skipped, and so is one whose list() returns null.
                if (maps.isDirectory() && maps.canWrite()) {
                    String[] entries = maps.list();
                    if (entries == null) {
                        continue;
                    }

                    for (String entry : entries) {
                        File candidate = new File(maps, entry);
                        // Plain files in the maps directory are ignored; only subfolders count as
                        // maps.
                        if (candidate.isDirectory()) {
                            result.add(candidate);
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * With filter false, the given list itself is returned, so a caller asking for hidden maps on
     * the caching path receives the cachedMaps object.
     */
    public static List<MapItem> filterVisible(List<MapItem> maps, boolean filter) {
        if (!filter) {
            return maps;
        }

        List<MapItem> visible = new LinkedList<>();

        maps.forEach(map -> {
            if (map.isVisible()) {
                visible.add(map);
            }
        });
        return visible;
    }

    /**
     * Deletes every folder whose name starts with "polska" or "europe" in any letter case, the
     * same prefixes that set the PL and EU codes; cachedMaps is not cleared here.
     */
    public static void deletePolishAndEuropeMaps() {
        for (File mapRoot : findMapFolders()) {
            if (mapRoot.getName().toLowerCase()
                       .startsWith("Polska".toLowerCase()) || mapRoot.getName().toLowerCase()
                                                                   .startsWith("Europe"
                                                                                       .toLowerCase())) {
                ExternalStorageUtil.deleteRecursively(mapRoot, true);
            }
        }
    }

    public static void deleteUnsupportedMaps() {
        // Does nothing when AppBase.isOnlineVersion() is true; otherwise it removes each folder
        // whose map info MapFileUtils does not accept as supported.
        if (!AppBase.isOnlineVersion()) {
            for (File mapRoot : findMapFolders()) {
                if (!MapFileUtils.isSupportedVersion(MapFileUtils.readMapInfo(mapRoot.getPath()))) {
                    ExternalStorageUtil.deleteRecursively(mapRoot, true);
                }
            }
        }
    }

    /**
     * Resetting the flag releases any caller sleeping in loadMapItems; that caller then sees a
     * null cache and starts its own scan.
     */
    public static void clearCache() {
        cachedMaps = null;
        loadingInProgress = false;
    }
}
