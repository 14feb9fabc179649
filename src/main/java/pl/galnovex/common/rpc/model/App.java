package pl.galnovex.common.rpc.model;

/**
 * The application sent with update requests: product id, system and app version.
 */
public class App {

    public final String productId;
    public final OperatingSystem operatingSystem;
    public final Version version;

    public App(String productId, OperatingSystem operatingSystem, Version version) {
        this.productId = productId;
        this.operatingSystem = operatingSystem;
        this.version = version;
    }
}
