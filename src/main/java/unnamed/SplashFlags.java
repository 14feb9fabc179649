package unnamed;

/**
 * Process-wide flags of the splash screen.
 */
public final class SplashFlags {

    private static final SplashFlags INSTANCE = new SplashFlags();

    private volatile boolean splashStarted;

    public static SplashFlags getInstance() {
        return INSTANCE;
    }

    /** The splash controller has started the startup flow in this process. */
    public void setSplashStarted(boolean started) {
        splashStarted = started;
    }
}
