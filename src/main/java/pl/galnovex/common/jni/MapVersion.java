package pl.galnovex.common.jni;

/**
 * The map the engine has loaded: its region ("PL" Poland, "EU" Europe), its map type and its
 * build version ("" when not known).
 */
public class MapVersion {

    public static final MapVersion PL30 = new MapVersion("PL", "PL30");
    public static final MapVersion EU30 = new MapVersion("EU", "EU30");

    private final String mapRegionType;
    private final String mapType;
    private final String mapBuildVersion;

    public MapVersion(String mapRegionType, String mapType) {
        this(mapRegionType, mapType, "");
    }

    public MapVersion(String mapRegionType, String mapType, String mapBuildVersion) {
        this.mapRegionType = mapRegionType;
        this.mapType = mapType;
        this.mapBuildVersion = mapBuildVersion;
    }

    public String getMapRegionType() {
        return mapRegionType;
    }

    public String getMapType() {
        return mapType;
    }

    public String getMapBuildVersion() {
        return mapBuildVersion;
    }

    @Override
    public String toString() {
        return mapType;
    }
}
