package unnamed;

/**
 * The sound state read when navigation starts: the app's sound switch, whether the prompt was
 * skipped, and the system stream.
 */
public final class NavigationStartedAppSoundParams {
    private final boolean appSoundEnabled;
    private final boolean skipped;
    private final boolean systemMuted;
    private final int systemVolume;
    private final int maxVolume;

    public NavigationStartedAppSoundParams(boolean appSoundEnabled, boolean skipped, boolean systemMuted, int systemVolume, int maxVolume) {
        this.appSoundEnabled = appSoundEnabled;
        this.skipped = skipped;
        this.systemMuted = systemMuted;
        this.systemVolume = systemVolume;
        this.maxVolume = maxVolume;
    }

    public boolean isAppSoundEnabled() {
        return appSoundEnabled;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public boolean isSystemMuted() {
        return systemMuted;
    }

    public int getSystemVolume() {
        return systemVolume;
    }

    public int getMaxVolume() {
        return maxVolume;
    }
}
