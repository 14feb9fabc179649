package unnamed;

/**
 * Checks the licence again on the engine's thread, after the subscription or the device it is
 * bound to changed.
 */
public class RefreshEvent extends AbstractNativeTask {

    @Override
    public void runInNativeThread() {
        LicenseManager.getOrCreateInstance().refreshLicense();
    }
}
