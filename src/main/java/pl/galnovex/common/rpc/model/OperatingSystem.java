package pl.galnovex.common.rpc.model;

/**
 * The device system sent with update requests: its name ("AND") and version.
 */
public class OperatingSystem {

    public final String name;
    public final Version version;

    public OperatingSystem(String name, Version version) {
        this.name = name;
        this.version = version;
    }
}
