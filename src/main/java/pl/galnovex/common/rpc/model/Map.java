package pl.galnovex.common.rpc.model;

/**
 * An installed map sent with update requests, with the licence number when there is one.
 */
public class Map extends MapBase {

    public final String licenseNumber;

    public Map(String subVersion, String dataVersion, int versionMajor, int versionMinor, int compMajor, int compMinor) {
        this(subVersion, dataVersion, versionMajor, versionMinor, compMajor, compMinor, null);
    }

    public Map(String subVersion, String dataVersion, int versionMajor, int versionMinor, int compMajor, int compMinor, String licenseNumber) {
        super(subVersion, dataVersion, versionMajor, versionMinor, compMajor, compMinor);
        this.licenseNumber = licenseNumber;
    }
}
