package unnamed;

/** Told when the licence server answered a product registration. */
public interface LicenseCallback {

    void onRegisterResponse();
}
