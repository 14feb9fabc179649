package pl.galnovex.common.jni;

/**
 * The map the engine has loaded: its region ("PL" Poland, "EU" Europe) and its map type.
 */
public class MapVersion {

    public static final MapVersion PL30 = new MapVersion("PL", "PL30");
    public static final MapVersion EU30 = new MapVersion("EU", "EU30");

    private final String mapRegionType;
    private final String mapType;

    public MapVersion(String mapRegionType, String mapType) {
        this.mapRegionType = mapRegionType;
        this.mapType = mapType;
    }

    public String getMapRegionType() {
        return mapRegionType;
    }

    public String getMapType() {
        return mapType;
    }

    @Override
    public String toString() {
        return mapType;
    }
}
