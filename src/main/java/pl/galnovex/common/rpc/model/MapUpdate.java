package pl.galnovex.common.rpc.model;

/**
 * A map offered by the update server, with its release data, download links and files.
 */
public class MapUpdate extends MapBase {

    public UpdateData updateData;
    public Link[] links;
    public FileName[] filesNames;

    public MapUpdate(String subVersion, String dataVersion, int versionMajor, int versionMinor, UpdateData updateData) {
        super(subVersion, dataVersion, versionMajor, versionMinor, 0, 0);
        this.updateData = updateData;
    }
}
