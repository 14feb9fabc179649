package unnamed;

/**
 * Marks the time a screen spends in another app it started (a gallery, a camera), so the radio
 * stays connected while the app is in the background for it.
 */
public final class ExternalLaunchTracker {
    private static final ExternalLaunchTracker INSTANCE = new ExternalLaunchTracker();

    public static ExternalLaunchTracker getInstance() {
        return INSTANCE;
    }

    public void onLaunch() {
        ClientStarter.setExternalLaunch(true);
    }

    public void onReturn() {
        ClientStarter.setExternalLaunch(false);
    }
}
