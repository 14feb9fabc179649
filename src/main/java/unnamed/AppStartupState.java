package unnamed;

/**
 * Whether the app's start has finished: StartupController marks it ready once the map is shown.
 */
public final class AppStartupState {
    public static final AppStartupState instance = new AppStartupState();
    public volatile boolean ready;

    public static AppStartupState getInstance() {
        return instance;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
