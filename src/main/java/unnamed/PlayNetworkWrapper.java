package unnamed;

/**
 * Instance face of PlayLicenseManager's Play-operator licence (implemented by PlayLicenseBridge), so
 * the injected screens and tasks can ask it without static calls.
 */
public interface PlayNetworkWrapper {
    /** A Play licence number is known for the operator. */
    boolean isActive();

    /** The SIM's operator is a supported Play partner. */
    boolean isEnabled();

    /** The Play licence number (resolved from the operator when none is stored). */
    String getLicenseNumber();

    void setConfig(String number);

    boolean isReady();
}
