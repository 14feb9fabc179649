package pl.galnovex.common.rpc.model;

/**
 * Map identity and version: sub version (map name, e.g. "PL"), data version (e.g. "2014"), the
 * map version major.minor and the compatibility version major.minor.
 */
public class MapBase implements Comparable<MapBase> {

    public String subVersion;
    public String dataVersion;
    public int versionMajor;
    public int versionMinor;
    public int compMajor;
    public int compMinor;

    public MapBase(String subVersion, String dataVersion, int versionMajor, int versionMinor, int compMajor, int compMinor) {
        this.subVersion = subVersion;
        this.dataVersion = dataVersion;
        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
        this.compMajor = compMajor;
        this.compMinor = compMinor;
    }

    /** Orders by data version, then map version major and minor. */
    @Override
    public int compareTo(MapBase other) {
        int result = String.valueOf(dataVersion).compareTo(String.valueOf(other.dataVersion));
        if (result != 0) {
            return result;
        }
        if (versionMajor != other.versionMajor) {
            return Integer.compare(versionMajor, other.versionMajor);
        }
        return Integer.compare(versionMinor, other.versionMinor);
    }
}
