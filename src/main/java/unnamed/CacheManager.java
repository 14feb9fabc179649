package unnamed;

import java.io.File;

import pl.galnovex.common.AppBase;
import pl.galnovex.common.util.ExternalStorageUtil;

/**
 * The app's cache: the files in the cache folder (Context.getCacheDir: shared traces, route files
 * for the API, photos) and the map list kept in memory (MapItemCache). The map empties it when it
 * is finished in the background and after a shutdown.
 */
public final class CacheManager {

    public File getCacheDir() {
        return AppBase.getAppCtx().getCacheDir();
    }

    /**
     * Deletes what the folder holds; the folder itself stays.
     */
    public void clearFor(File dir) {
        ExternalStorageUtil.deleteRecursively(dir, false);
    }

    /**
     * Drops the map list kept in memory, so the next read scans the disk again.
     */
    public void flush() {
        MapItemCache.clearCache();
    }

    public static void clear() {
        CacheManager cacheManager = AppBase.getAppComponent().getCacheManager();
        cacheManager.clearFor(cacheManager.getCacheDir());
        cacheManager.flush();
    }
}
