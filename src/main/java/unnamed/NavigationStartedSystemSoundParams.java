/*
 * Immutable snapshot of four sound values, set once in the constructor and then only read through
 * the getters. Values are stored as given, with no range check on volume and none on systemVolume
 * against maxVolume.
 */
package unnamed;

/**
 * The sound state read when navigation starts: the app's volume (0..1) and the system stream.
 */
public final class NavigationStartedSystemSoundParams {
    private final float volume;
    private final boolean systemMuted;
    private final int systemVolume;
    private final int maxVolume;

    public NavigationStartedSystemSoundParams(float volume, boolean systemMuted, int systemVolume, int maxVolume) {
        this.volume = volume;
        this.systemMuted = systemMuted;
        this.systemVolume = systemVolume;
        this.maxVolume = maxVolume;
    }

    public float getVolume() {
        return volume;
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
