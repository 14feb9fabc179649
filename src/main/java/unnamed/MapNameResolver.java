package unnamed;

import java.io.File;

import pl.galnovex.common.GpsStateAwareApplication;

/**
 * The name of the map installed in a map directory (e.g. "Polska", "Europe"), as the engine reads
 * it from the directory's map data files.
 */
public final class MapNameResolver {

    /**
     * Reads the first .a data file other than map_head.a and mapparams.a; null when the directory
     * holds none.
     */
    public static String resolveMapName(File directory) {
        File[] files = directory.listFiles();
        if (files == null) {
            return null;
        }
        for (File file : files) {
            String name = file.getName();
            if (name.endsWith(".a") && !name.endsWith("map_head.a") && !name.endsWith("mapparams.a")) {
                return GpsStateAwareApplication.getAutoMapa().getMapNameForMapFile(file.getAbsolutePath());
            }
        }
        return null;
    }
}
