package pl.galnovex.common.rpc.model;

/**
 * An addon (voice, colours, smart routes) offered by the update server; type is the server's
 * addon type name.
 */
public class AddonUpdate {

    public String type;
    public String name;
    public Version version;
    public UpdateData updateData;
    public Link[] links;
    public FileName[] filesNames;
}
