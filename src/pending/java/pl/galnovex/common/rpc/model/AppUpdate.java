package pl.galnovex.common.rpc.model;

/**
 * An application package offered by the update server.
 */
public class AppUpdate {

    public String type;
    public Version version;
    public UpdateData updateData;
    public Link[] links;
    public FileName[] filesNames;
}
